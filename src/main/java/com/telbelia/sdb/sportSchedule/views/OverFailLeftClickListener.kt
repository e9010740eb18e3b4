/*
 * Handles the end-failure dialog's left button; clicking it does nothing.
 */
package com.telbelia.sdb.sportSchedule.views

import com.cj.common.ui.dialog.LeftClickListener

/**
 * 结束失败弹窗 左侧按钮，无操作
 */
class OverFailLeftClickListener: LeftClickListener {
    override fun click() {
    }
}
