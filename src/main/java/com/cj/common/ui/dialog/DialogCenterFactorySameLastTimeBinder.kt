/*
 * Relabels the tvCancel and tvQuestion buttons of the given layout as a choice between redoing the
 * questionnaire and keeping the last answers. Each button dismisses the dialog before running its
 * own callback.
 */
package com.cj.common.ui.dialog

import android.view.View
import android.widget.TextView
import com.cj.common.R
import com.cj.common.ext.onClick
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DialogCenterFactorySameLastTimeBinder(
    private val reQuestion: () -> Unit,
    private val same: () -> Unit,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
        val tvQuestion = v.findViewById<TextView>(R.id.tvQuestion)
        // The question button reads "same as last time" and runs same. The cancel button reads
        // "redo questionnaire" and runs reQuestion.
        tvQuestion.text = "同上次"
        tvCancel.text = "重新问卷"
        tvCancel.onClick(block = DialogCenterFactoryReQuestionDismiss(dialog = dialog, reQuestion = reQuestion))
        tvQuestion.onClick(block = DialogCenterFactorySameDismiss(dialog = dialog, same = same))
    }
}
