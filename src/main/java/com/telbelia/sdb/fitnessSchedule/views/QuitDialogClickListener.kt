/*
 * Left-button handler for the quit dialog that deliberately does nothing.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.common.ui.dialog.LeftClickListener

/**
 * 退出弹窗左侧按钮点击监听，不做任何处理
 */
internal class QuitDialogClickListener : LeftClickListener {
    override fun click() {
    }
}
