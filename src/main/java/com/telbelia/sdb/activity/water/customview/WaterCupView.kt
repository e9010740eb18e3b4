/*
 * Draws a liquid fill with a wavy surface whose height follows a value set through setProgress and
 * whose wave slides sideways without end. One looping animator shifts the wave's start left by up
 * to the view width. Another animator eases the fill level to each new target. Both trigger
 * redraws, which onDraw turns into a single closed path. The looping animator is started on size
 * change and on attach, and cancelled on detach.
 */
package com.telbelia.sdb.activity.water.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.cj.base.log.LogUtils

class WaterCupView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var xOffsetAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    private var clipPath = Path()
    private var path = Path()
    private var cX = 0f
    private var cY = 0f
    private var mHeight = 0
    private var mWidth = 0
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var xOffset = 0f
    private var progress = 0
    private var left = 0f
    private var top = 0f
    private var right = 0f
    private var bottom = 0f

    fun startAnima() {
        if (xOffsetAnimator == null) {
            // The range is fixed to the width at first creation, and later size changes reuse it.
            xOffsetAnimator = ValueAnimator.ofInt(0, width)
            xOffsetAnimator?.addUpdateListener {
                xOffset = (-(it.animatedValue as Int)).toFloat()
                postInvalidate()
            }
            xOffsetAnimator?.interpolator = LinearInterpolator()
            xOffsetAnimator?.duration = 1000
            xOffsetAnimator?.repeatCount = ValueAnimator.INFINITE
        }

        xOffsetAnimator?.start()
    }

    fun setProgress(p: Int) {
        // Input is scaled by four and capped: 10 gives 40, while 25 or more gives 96.
        var i = p * 4
        if (i >= 100) {
            i = 96
        }
        LogUtils.showCoutomMessage("水杯","p="+i+",progress="+progress)
        // Cancelling first lets the new animation start from whatever level the previous one had
        // reached.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(progress, i)
        progressAnimator?.addUpdateListener {
            progress = it.animatedValue as Int
            LogUtils.showCoutomMessage("水杯","progress="+progress)
            postInvalidate()
        }
        progressAnimator?.interpolator = LinearInterpolator()
        progressAnimator?.duration = 500
        progressAnimator?.repeatCount = 0
        progressAnimator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At zero, no water is drawn at all.
        if (progress<=0){
            return
        }
        paint.color = Color.parseColor("#FBB03B")
        val dx = mWidth / 4f
        val dy = mHeight / 10f
        // Progress 40 on a view 200px high puts the surface 120px from the top.
        val level = ((100 - progress) / 100f) * height
        val p1 = floatArrayOf(xOffset, level)
        val p2 = floatArrayOf(dx, -dy)
        val p3 = floatArrayOf(2 * dx, 0f)
        val p4 = floatArrayOf(dx, dy)
        val p5 = floatArrayOf(2 * dx, 0f)
        val p6 = floatArrayOf(dx, -dy)
        val p7 = floatArrayOf(2 * dx, 0f)
        val p8 = floatArrayOf(dx, dy)
        val p9 = floatArrayOf(2 * dx, 0f)
        paint.style = Paint.Style.FILL
        // Four quadratic segments, each 2dx wide with control points alternating dy above and
        // below, together span twice the width. Shifting the start left by one width therefore
        // still covers the view, and the wave repeats seamlessly.
        path.reset()
        // 波浪形水面，再向下封闭到底部
        path.moveTo(p1[0], p1[1])
        path.rQuadTo(p2[0], p2[1], p3[0], p3[1])
        path.rQuadTo(p4[0], p4[1], p5[0], p5[1])
        path.rQuadTo(p6[0], p6[1], p7[0], p7[1])
        path.rQuadTo(p8[0], p8[1], p9[0], p9[1])
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close();

        clipPath.reset()
        left = 0f
        top = 0f
        right = mWidth.toFloat()
        bottom = height.toFloat()
        clipPath.addArc(left,top, right,bottom, 0f, 360f)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        cX = (w / 2).toFloat()
        cY = (h / 2).toFloat()
        startAnima()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        xOffsetAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animator so it no longer posts redraws for a detached view.
        xOffsetAnimator?.cancel()
        super.onDetachedFromWindow()
    }


}
