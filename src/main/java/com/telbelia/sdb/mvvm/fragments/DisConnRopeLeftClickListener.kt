/*
 * Gives the disconnect-rope dialog's left button a click handler whose body is empty.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.common.ui.dialog.LeftClickListener

/**
 * 断开绳子链接的弹框左侧按钮回调
 */
class DisConnRopeLeftClickListener :LeftClickListener{
    override fun click() {

    }
}
