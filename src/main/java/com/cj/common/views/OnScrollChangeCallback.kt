/*
 * Listener that receives a view's new and previous horizontal and vertical scroll offsets.
 */
package com.cj.common.views

interface OnScrollChangeCallback {
    fun onScrollChange(l: Int, t: Int, oldl: Int, oldt: Int)
}
