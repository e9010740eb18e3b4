package com.cj.common.ui.dialog

/**
 * Stateless no-op, usable wherever a () -> Unit must be supplied.
 */
internal object DialogCenterFactorySameLastTimeCallback : () -> Unit {
    override fun invoke() {}
}
