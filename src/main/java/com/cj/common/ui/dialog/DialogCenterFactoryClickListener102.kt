/*
 * A click listener that captures a factory, an integer type and three strings, and on every click
 * passes them with the clicked view to handleClick102.
 */
package com.cj.common.ui.dialog

import android.view.View

class DialogCenterFactoryClickListener102(
    private val factory: DialogCenterFactory,
    private val type: Int,
    private val newName: String,
    private val act: String,
    private val desId: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        handleClick102(factory, type, newName, act, desId, v)
    }
}
