/*
 * A click handler that dismisses its dialog and then runs the same callback. It is wired to the
 * question button of the same-as-last-time dialog.
 */
package com.cj.common.ui.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

internal class DialogCenterFactorySameDismiss(
    private val dialog: CustomDialog,
    private val same: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        same()
    }
}
