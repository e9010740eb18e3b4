/*
 * Acts as a vertical nested-scroll parent for its children: it accepts only vertical scrolls, and
 * in the pre-scroll pass it scrolls itself and consumes the delta before the child sees it. It
 * does this either to move up while scrollY is under 500 or to move back once the child cannot
 * scroll further toward its top. onMeasure stretches the content child to this layout's own
 * height, and scrollTo keeps the offset from going below zero. Children with ids backgroundImg,
 * gd1, content and vp2 are looked up once inflation finishes, so onMeasure relies on
 * onFinishInflate having run first.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.ScreenUtils
import com.cj.base.log.LogUtils
import com.telbelia.sdb.R

class ScheduleLayout : ConstraintLayout, NestedScrollingParent2 {

    private lateinit var backgroundImg:ImageView
    private lateinit var gd1:View
    private lateinit var content:View
    private lateinit var vp2:View



    private val tag = "ScheduleLayout"

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onFinishInflate() {
        super.onFinishInflate()
        backgroundImg = findViewById(R.id.backgroundImg)
        gd1 = findViewById(R.id.gd1)
        content = findViewById(R.id.content)
        vp2 = findViewById(R.id.vp2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass yields measuredHeight; content is then sized to it, and the second pass
        // measures the children with that height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layoutParams = content.layoutParams
        LogUtils.showCoutomMessage(tag,"measuredHeight = ${measuredHeight} , 屏幕高度 = ${ScreenUtils.getScreenHeight()}")
        layoutParams.height = measuredHeight
        content.layoutParams = layoutParams
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        LogUtils.showCoutomMessage(tag,"onStartNestedScroll ... ${axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0} , child = ${child.javaClass.simpleName}")
        // Returning false for horizontal-only scrolls means no nested callbacks reach this layout
        // for them.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        LogUtils.showCoutomMessage(tag,"onNestedScrollAccepted ... axes = ${axes}")
    }

    override fun onStopNestedScroll(target: View, type: Int) {

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        LogUtils.showCoutomMessage(tag,"onNestedScroll ... target = ${target.javaClass.simpleName}")

    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        LogUtils.showCoutomMessage(tag,"onNestedPreScroll ... target = ${target.javaClass.simpleName} , dy = ${dy}")
        // dy > 0 scrolls toward the bottom of the content; the whole dy is consumed, so scrollY
        // 480 with dy 40 ends at 520.
        val relativelay = dy > 0 && scrollY < 500
        // The reverse direction is taken here only when the child is already at its top, so the
        // child scrolls its own content back first.
        val rv = dy < 0 && scrollY >= 0 && !target.canScrollVertically(-1)
        if (relativelay || rv) {
            scrollBy(0, dy)
            // Index 1 is the vertical component; reporting it tells the child not to scroll by
            // that amount itself.
            consumed[1] = dy
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        // Negative targets are clamped to 0, e.g. scrollY 10 with dy -30 lands at 0 rather than
        // -20.
        super.scrollTo(x, when {
            y < 0 -> 0
            else -> y
        })
    }

}
