/*
 * Draws a filled disc with a label and, behind it, two expanding stroke rings that ripple outward
 * once each time startRippling is called. Two one-shot animators of different lengths grow the
 * ring radii from zero. onDraw hides each ring once it reaches the outer limit given by
 * checkRadius.
 */
package com.telbelia.sdb.activity.water.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.ConvertUtils
import com.cj.base.log.LogUtils

/**
 * 饮水中心的view
 */
class WaterRipplingView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var width = 0
    private var height =0
    private var textWidth = 0
    private var textHeight = 0
    /**
     * xOffset is driven by the animator in start2, and xOffset2 by the animator in start1.
     */
    private var xOffset = 0
    private var xOffset2 = 0
    private var xOffsetAnimator: ValueAnimator? = null
    private var xOffsetAnimator2: ValueAnimator? = null
    private val text = "记一杯"
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        paint.textSize = ConvertUtils.dp2px(13f).toFloat()
        textWidth = paint.measureText(text).toInt()
        textHeight = paint.descent().toInt() - paint.ascent().toInt()
        // xOffset2 starts at 10dp until its animator first runs.
        xOffset2 = ConvertUtils.dp2px(10f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtils.showCoutomMessage("draw","xOffset = $xOffset")
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#FFBB00")
        paint.strokeWidth = ConvertUtils.dp2px(5f).toFloat()
        // Rings are drawn before the disc, so any part smaller than the disc radius is covered by
        // it.
        if (xOffset < checkRadius()) {
            canvas.drawCircle(width / 2f, height / 2f, xOffset.toFloat(), paint)
        }
        if (xOffset2 < checkRadius()) {
            canvas.drawCircle(width / 2f, height / 2f, xOffset2.toFloat(), paint)
        }
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#FBB03B")
        // The disc radius is half the width less 15dp, and checkRadius is half the width less 5dp,
        // so rings show only in a 10dp band.
        canvas.drawCircle(width / 2f, height / 2f, (width / 2).toFloat() - ConvertUtils.dp2px(15f), paint)
        paint.color = Color.parseColor("#111111")
        canvas.drawText(text, (width / 2 - textWidth / 2).toFloat(), (height / 2 + textHeight / 2).toFloat() - ConvertUtils.dp2px(2f), paint);
    }

    /**
     * Outer ring limit: a view 200px wide at 2px per dp gives 100 - 10 = 90.
     */
    private fun checkRadius() = (width / 2).toFloat() - ConvertUtils.dp2px(5f)


    /**
     * 开始播放水动画
     */
    fun startRippling() {
        // Call this after layout, because each animator reads its end radius from checkRadius when
        // first created and keeps it for later calls, and before layout the width is 0. Calling it
        // again replays both rings from zero.
        start1()
        start2()
    }

    private fun start2() {
        if (xOffsetAnimator2 == null) {
            xOffsetAnimator2 =
                ValueAnimator.ofInt(0, checkRadius().toInt())
            xOffsetAnimator2?.addUpdateListener {
                xOffset = it.animatedValue as Int
                LogUtils.showCoutomMessage("draw","checkRadius = ${checkRadius()}")
                postInvalidate()
            }
            xOffsetAnimator2?.interpolator = LinearInterpolator()
            xOffsetAnimator2?.duration = 1000
            xOffsetAnimator2?.repeatCount = 0
        }
        xOffsetAnimator2?.start()
    }

    private fun start1() {
        if (xOffsetAnimator == null) {
            xOffsetAnimator = ValueAnimator.ofInt(0, checkRadius().toInt())
            xOffsetAnimator?.addUpdateListener {
                xOffset2 = it.animatedValue as Int
                postInvalidate()
            }
            xOffsetAnimator?.interpolator = LinearInterpolator()
            xOffsetAnimator?.duration = 1500
            xOffsetAnimator?.repeatCount = 0
        }
        xOffsetAnimator?.start()
    }
}
