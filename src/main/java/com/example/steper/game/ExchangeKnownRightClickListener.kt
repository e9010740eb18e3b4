/*
 * Right handler for that nonzero-code exchange dialog; its click is empty.
 */
package com.example.steper.game

import com.cj.common.ui.dialog.RightClickListener

class ExchangeKnownRightClickListener :
    RightClickListener {
    override fun click() {

    }
}
