/*
 * A no-argument listener for a left button press, which can take a Kotlin lambda because it is a
 * fun interface.
 */
package com.cj.common.ui.dialog

fun interface LeftClickListener {
    fun click()
}
