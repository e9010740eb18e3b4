/*
 * A no-argument callback whose invocation does nothing.
 */
package com.cj.common.ui.dialog

object DialogCenterFactoryBottomRecyclerViewCallback : () -> Unit {
    override fun invoke() {
        // 不做事情
    }
}
