/*
 * A click handler that first asks its dialog to dismiss and then calls goQuestion, so the
 * follow-up action always comes after the dismiss request.
 */
package com.cj.common.ui.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class DialogCenterFactoryFirstQuestionGo(
    private val dialog: CustomDialog,
    private val goQuestion: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        goQuestion()
    }
}
