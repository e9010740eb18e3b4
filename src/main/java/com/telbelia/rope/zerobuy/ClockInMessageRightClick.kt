/*
 * Supplies a dialog right-button listener whose click() runs no code.
 */
package com.telbelia.rope.zerobuy

import com.cj.common.ui.dialog.RightClickListener

class ClockInMessageRightClick : RightClickListener {
    override fun click() {
    }
}
