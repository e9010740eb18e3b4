/*
 * Gives the end-failure dialog's right button a click handler whose body is empty.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.common.ui.dialog.RightClickListener

/**
 * 结束失败弹框的右侧按钮回调
 */
class OverFailRightClickListener : RightClickListener {
    override fun click() {
    }
}
