/*
 * A no-argument listener for a right button press, which can take a Kotlin lambda because it is a
 * fun interface.
 */
package com.cj.common.ui.dialog

fun interface RightClickListener {
    fun click()
}
