/*
 * A countdown step posted on the cancel TextView. Each run lowers the shared counter and reposts
 * itself one second later. At zero it dismisses the dialog and calls consumed instead.
 */
package com.cj.common.ui.dialog

import android.widget.TextView
import com.cj.base.log.LogUtils
import com.example.lib_dialog.v3.CustomDialog
import kotlin.jvm.internal.Ref

class DialogCenterFactorySyncTimeRunnable(
    private val num: Ref.IntRef,
    private val dialog: CustomDialog,
    private val consumed: TimeConsumedListener,
    private val cancle: TextView,
    private val factory: DialogCenterFactory
) : Runnable {
    override fun run() {
        num.element--
        if (num.element == 0) {
            LogUtils.showCoutomMessage("RopeInfoService", "倒计时${num.element}")
            dialog.doDismiss()
            consumed.consumed()
        } else {
            cancle.postDelayed(this, 1000)
        }
        // Starting at 3, the label shows 取消(2), then 取消(1), then 取消(0), and the last label is set
        // after the dismissal.
        factory.activity.runOnUiThread { cancle.text = "取消(${num.element})" }
    }
}
