/*
 * Left-button dialog handler whose click body is empty, so it has no effect.
 */
package com.example.steper.game

import com.cj.common.ui.dialog.LeftClickListener

class InitLocationLeftClickListener :
    LeftClickListener {
    override fun click() {

    }
}
