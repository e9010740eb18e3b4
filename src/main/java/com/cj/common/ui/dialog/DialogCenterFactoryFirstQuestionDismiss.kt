/*
 * A click handler that only dismisses the DialogX dialog it was built with and ignores the clicked
 * view.
 */
package com.cj.common.ui.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class DialogCenterFactoryFirstQuestionDismiss(
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
