/*
 * Gives the completion dialog's left button a click handler whose body is empty.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.common.ui.dialog.LeftClickListener

/**
 * 完成弹框的左侧按钮回调
 */
class CompleteDialogLeftClickListener : LeftClickListener {
    override fun click() {
    }
}
