package com.cj.common.ui.dialog

/**
 * Identical in shape to LeftClickListener, but not interchangeable with it by type.
 */
interface RightClickListener {
    fun click()
}
