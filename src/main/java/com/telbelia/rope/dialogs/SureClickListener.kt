/*
 * Callback that passes a single integer back to the listener.
 */
package com.telbelia.rope.dialogs

interface SureClickListener {
    /**
     * 点击回调
     */
    fun click(value: Int)
}
