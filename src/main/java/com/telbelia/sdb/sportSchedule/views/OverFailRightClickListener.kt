/*
 * Handles the end-failure dialog's right button; clicking it does nothing.
 */
package com.telbelia.sdb.sportSchedule.views

import com.cj.common.ui.dialog.RightClickListener

/**
 * 结束失败弹窗 右侧按钮，无操作
 */
class OverFailRightClickListener: RightClickListener {
    override fun click() {
    }

}
