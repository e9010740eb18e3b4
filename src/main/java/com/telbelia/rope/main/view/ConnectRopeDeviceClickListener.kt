/*
 * Left-button handler for a connect-now dialog. It first sets the before_Show_userInfo_dialog
 * preference to true, then opens BindRopeActivity with a bottom-to-top animation.
 */
package com.telbelia.rope.main.view

import com.blankj.utilcode.util.SPUtils
import com.cj.common.activitys.base.AnimateAction
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.ui.dialog.LeftClickListener
import com.telbelia.rope.entry.views.BindRopeActivity

/**
 * 立即连接
 */
class ConnectRopeDeviceClickListener(private val fragment: RopeMainFragment) : LeftClickListener {

    override fun click() {
        SPUtils.getInstance().put("before_Show_userInfo_dialog", true)

        // 立即连接
        val anim: AnimateAction = AnimateActionBottomTop()
        // Passing the fragment's registered launcher means the bind result is delivered back to
        // that fragment.
        fragment.openActivityForResult(
            BindRopeActivity::class.java,
            anim,
            fragment.registerForActivityResult
        )
    }
}
