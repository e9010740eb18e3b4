/*
 * Attaches a click listener that ignores clicks arriving within wait milliseconds of the last
 * accepted click.
 */
package com.cj.common.ext

import android.os.SystemClock
import android.view.View
import com.cj.common.R

fun View.onClick(wait: Long = 200L, block: (View) -> Unit) {
    val clickListenerWrapper = throttleClick(wait, block)
    setOnClickListener(clickListenerWrapper)
}

private fun throttleClick(wait: Long = 200L, block: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { v ->
        val currentClickTime = SystemClock.uptimeMillis()
        // A view with no stored tag counts as last clicked at 0, so its first click is normally
        // accepted.
        val lastClickTime = (v.getTag(R.id.click_time_stamp) as? Long) ?: 0L
        val elapsedTime = currentClickTime - lastClickTime
        // With wait = 200 and clicks at 1000 and 1150, the second is ignored, and because rejected
        // clicks store no time, the window does not grow.
        if (elapsedTime > wait) {
            v.setTag(R.id.click_time_stamp, currentClickTime)
            block(v) //回调到外部
        }
    }
}
