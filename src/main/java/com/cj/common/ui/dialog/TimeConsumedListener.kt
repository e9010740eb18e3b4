/*
 * Called once a countdown reaches zero, as the sync-time runnable does after it dismisses its
 * dialog.
 */
package com.cj.common.ui.dialog

interface TimeConsumedListener {
    fun consumed()
}
