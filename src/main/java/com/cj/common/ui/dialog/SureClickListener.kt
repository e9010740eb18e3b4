/*
 * Receives a confirmed value given as a string.
 */
package com.cj.common.ui.dialog

interface SureClickListener {
    fun click(value: String)
}
