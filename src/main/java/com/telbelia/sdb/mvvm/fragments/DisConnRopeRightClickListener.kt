/*
 * Gives the disconnect-rope dialog's right button a click handler whose body is empty.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.common.ui.dialog.RightClickListener

/**
 * 断开绳子链接的弹框右侧按钮回调
 */
class DisConnRopeRightClickListener : RightClickListener {
    override fun click() {
    }

}
