/*
 * Right-click counterpart of the back-reward handler: runs receiveReward, shows loading and
 * reloads the game home URL, then sets StepCons.isNotScan to false.
 */
package com.example.steper.game

import com.cj.common.ui.dialog.RightClickListener
import com.example.steper.app.ext.StepCons

class BluetoothDisconnectRightClickListener(private val activity: SteperGameActivity) :
    RightClickListener {
    override fun click() {
        activity.runOnUiThread {
            activity.webView!!.evaluateJavascript("javascript:receiveReward()") { }
            activity.showLoading()
            activity.webView!!.loadUrl(activity.gameHomeUrl)
            StepCons.isNotScan = false;
        }
    }
}
