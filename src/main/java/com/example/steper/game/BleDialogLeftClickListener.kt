/*
 * Left-button dialog handler whose click has an empty body and does nothing.
 */
package com.example.steper.game

import com.cj.common.ui.dialog.LeftClickListener

class BleDialogLeftClickListener :
    LeftClickListener {
    override fun click() {

    }
}
