package com.telbelia.rope.dialogs

/**
 * Confirm-click callback that delivers a duration as separate minute and second values.
 */
interface TimeSureClickListener {
    /**
     * 点击回调
     *
     * @param minute 分钟
     * @param second 秒
     */
    fun click(minute: Int, second: Int)
}
