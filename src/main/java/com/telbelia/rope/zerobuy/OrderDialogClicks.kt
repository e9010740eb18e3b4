/*
 * Three right-button listeners for the order dialogs: one submits the tid it was built with and
 * one opens the fill-in dialog, both through ZeroBuyActivity, and the third does nothing.
 */
package com.telbelia.rope.zerobuy

import com.cj.common.ui.dialog.RightClickListener

/**
 * 确认订单号后提交
 */
class FillInputConfirmCallback(private val activity: ZeroBuyActivity, private val tid: String) : RightClickListener {
    override fun click() {
        activity.submitOrderTid(tid)
    }
}

/**
 * 立即填写订单号
 */
class SubmitOrderRightClickCallback(private val activity: ZeroBuyActivity) : RightClickListener {
    override fun click() {
        activity.showFillInputDialog()
    }
}

/**
 * 报名提示只有确定按钮，点击后仅关闭弹窗
 */
class SignUpMessageCallback : RightClickListener {
    override fun click() {
    }
}
