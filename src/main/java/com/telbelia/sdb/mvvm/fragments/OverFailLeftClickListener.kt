/*
 * Gives the end-failure dialog's left button a click handler whose body is empty.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.common.ui.dialog.LeftClickListener

/**
 * 结束失败弹框的左侧按钮回调
 */
class OverFailLeftClickListener : LeftClickListener {
    override fun click() {
    }
}
