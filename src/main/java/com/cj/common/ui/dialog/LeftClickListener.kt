package com.cj.common.ui.dialog

/**
 * Argument-free click callback; unlike SureClickListener it carries no value.
 */
interface LeftClickListener {
    fun click()
}
