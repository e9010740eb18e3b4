/*
 * A fun interface that receives a confirmed value as an integer.
 */
package com.cj.common.ui.dialog

fun interface SureIntClickListener {
    fun click(value: Int)
}
