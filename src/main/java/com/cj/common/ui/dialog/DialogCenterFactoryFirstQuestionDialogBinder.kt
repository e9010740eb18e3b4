/*
 * Binds a DialogX custom layout that has two buttons. Cancel only dismisses the dialog, while the
 * question button dismisses it and then runs goQuestion.
 */
package com.cj.common.ui.dialog

import android.view.View
import android.widget.TextView
import com.cj.common.R
import com.cj.common.ext.onClick
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DialogCenterFactoryFirstQuestionDialogBinder(
    private val goQuestion: () -> Unit,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // The layout given as layoutId has to contain the views tvCancel and tvQuestion.
        val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
        val tvQuestion = v.findViewById<TextView>(R.id.tvQuestion)
        tvCancel.onClick(block = DialogCenterFactoryFirstQuestionDismiss(dialog = dialog))
        tvQuestion.onClick(block = DialogCenterFactoryFirstQuestionGo(dialog = dialog, goQuestion = goQuestion))
    }
}
