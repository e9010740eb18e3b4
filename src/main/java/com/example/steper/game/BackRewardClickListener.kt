/*
 * On a left click, runs the page's receiveReward script, shows loading and reloads the game home
 * URL, all on the UI thread.
 */
package com.example.steper.game

import com.cj.common.ui.dialog.LeftClickListener

class BackRewardClickListener(private val activity: SteperGameActivity) :
    LeftClickListener {
    override fun click() {
        activity.runOnUiThread {
            activity.webView!!.evaluateJavascript("javascript:receiveReward()") { }
            activity.showLoading()
            activity.webView!!.loadUrl(activity.gameHomeUrl)
        }
    }
}
