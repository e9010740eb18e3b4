/*
 * Right handler for the exchange-success dialog: calls the componentAPP component's
 * showIntegralGifts action through the CC component builder.
 */
package com.example.steper.game

import com.billy.cc.core.component.CC
import com.cj.common.ui.dialog.RightClickListener

class ExchangeSuccessRightClickListener :
    RightClickListener {
    override fun click() {
        CC.obtainBuilder("componentAPP")
            .setActionName("showIntegralGifts")
            .build()
            .call()
    }
}
