/*
 * Opens the wallet screen by looking up its class by name at runtime; a failed lookup is only
 * printed.
 */
package com.telbelia.rope.zerobuy

import com.cj.common.ui.dialog.RightClickListener

/**
 * 打开钱包
 */

class ObtainRewardRightClick(val activity: ZeroBuyActivity) : RightClickListener {
    override fun click() {
        try {
            activity.openActivity(Class.forName("com.telbelia.sdb.mywallet.WalletActivity"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
