/*
 * Callback that receives a single checked or unchecked state as a boolean.
 */
package com.cj.common.ui.dialog

interface CheckListener {
    fun check(isCheck: Boolean)
}
