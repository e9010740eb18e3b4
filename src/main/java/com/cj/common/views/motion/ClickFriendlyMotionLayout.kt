/*
 * Extends MotionLayout with the usual view constructors and keeps per-instance touch state: the
 * scaled touch slop, the last touch-down coordinates and a scrolling flag.
 */
package com.cj.common.views.motion

import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration

import androidx.constraintlayout.motion.widget.MotionLayout

class ClickFriendlyMotionLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MotionLayout(context, attributeSet, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var mScrolling = false
}
