/*
 * A click handler that dismisses its dialog and then runs reQuestion. The same-as-last-time binder
 * wires it to the cancel button.
 */
package com.cj.common.ui.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class DialogCenterFactoryReQuestionDismiss(
    private val dialog: CustomDialog,
    private val reQuestion: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        reQuestion()
    }
}
