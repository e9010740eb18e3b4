/*
 * A no-argument callback that does nothing when called.
 */
package com.cj.common.ui.dialog

internal object DialogCenterFactoryFirstQuestionCallback : () -> Unit {
    override fun invoke() {}
}
