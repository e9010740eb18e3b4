/*
 * A click listener that keeps a factory, a bitmap, three strings and a lib_dialog v3 CustomDialog,
 * and on each click hands all of them and the view to handleClick135.
 */
package com.cj.common.ui.dialog

import android.graphics.Bitmap
import android.view.View
import com.example.lib_dialog.v3.CustomDialog

class DialogCenterFactoryClickListener135(
    private val factory: DialogCenterFactory,
    private val bitmap: Bitmap,
    private val newName: String,
    private val act: String,
    private val desId: String,
    private val dialog: CustomDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        handleClick135(factory, bitmap, newName, act, desId, dialog, v)
    }
}
