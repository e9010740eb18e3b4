/*
 * Left-button handler that behaves the same as ConnectRopeDeviceClickListener. It sets
 * before_Show_userInfo_dialog to true, then opens BindRopeActivity bottom-to-top through the
 * fragment's result launcher.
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
class SecondConnectRopeDeviceClickListener(private val fragment: RopeMainFragment) : LeftClickListener {
    override fun click() {
        SPUtils.getInstance().put("before_Show_userInfo_dialog", true)
        // 立即连接
        val anim: AnimateAction = AnimateActionBottomTop()
        fragment.openActivityForResult(
            BindRopeActivity::class.java,
            anim, fragment.registerForActivityResult
        )
    }
}
