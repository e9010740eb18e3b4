/*
 * Receives left and right button presses together with the current remind flag.
 */
package com.cj.common.ui.dialog

interface RemindClickLstener {
    fun leftClick(remind: Boolean)
    fun rightClick(remind: Boolean)
}
