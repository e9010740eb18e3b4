/*
 * Extends WebView to forward scroll changes to one optional OnScrollChangeCallback and to
 * broadcast over-scroll state on a LiveEventBus channel. The callback is held in a single field,
 * so each setOnScrollChangeCallback call replaces the previous listener. Each onOverScrolled call
 * logs the vertical position and posts whether the vertical scroll was clamped.
 */
package com.cj.common.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.cj.base.log.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class OneWebView : WebView {

    private var onScrollChangeCallback: OnScrollChangeCallback? = null

    fun setOnScrollChangeCallback(onScrollChangeCallback: OnScrollChangeCallback) {
        this.onScrollChangeCallback = onScrollChangeCallback
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // The callback sees the offsets before the WebView's own handling runs.
        onScrollChangeCallback?.onScrollChange(l, t, oldl, oldt)
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Both branches reduce to clampedY alone, so the posted flag is true whenever the vertical
        // scroll hit an edge, at the top or the bottom.
        val overScroll = (scrollY != 0 && clampedY) || (scrollY == 0 && clampedY)
        LogUtils.showCoutomMessage("OneWebView", "滑动  onOverScrolled =$scrollY")
        LogUtils.showCoutomMessage(
            "OneWebView",
            "滑动  isOverScroll = $overScroll,scrollY = $scrollY , clampedY = $clampedY"
        )
        // Subscribers to the "webViewOverScrolled" key receive this Boolean on every over-scroll
        // event, including repeats of the same value.
        LiveEventBus.get("webViewOverScrolled", Boolean::class.java).post(overScroll)
    }
}
