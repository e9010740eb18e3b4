/*
 * A click listener that holds two names, a factory and two more strings, and on each click
 * forwards them with the clicked view to handleClick126.
 */
package com.cj.common.ui.dialog

import android.view.View

class DialogCenterFactoryClickListener126(
    private val leftName: String,
    private val rightName: String,
    private val factory: DialogCenterFactory,
    private val needCut: String,
    private val input: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        handleClick126(leftName, rightName, factory, needCut, input, v)
    }
}
