/*
 * Receives the chosen share target as an integer code, such as the codes 1 to 5 handled by the
 * share type listener.
 */
package com.cj.common.ui.dialog

interface ShareTypeClickListener {
    fun click(type: Int)
}
