/*
 * Draws a small ring meter: a gray full circle with a red arc on top. setProgress sets the arc
 * length directly from a progress fraction, without animation, and onDraw paints it. The bounds
 * are fixed in init to a 75 dp square inset by half the 5 dp stroke.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import me.jessyan.autosize.utils.AutoSizeUtils

class SportStopView (context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private val paint = Paint()

    private val bgPaint = Paint()

    private var startProgress = 0f

    private var sweepAngle = 0f

    private val colors = intArrayOf(
        Color.parseColor("#9c9da9"),
        Color.parseColor("#ee1114")
    )

    private val size = AutoSizeUtils.dp2px(
        context, 75f).toFloat()

    private val strokeWidth = AutoSizeUtils.dp2px(context,5f).toFloat()

    private val rectF = RectF()


    // 公共初始化方法
    init {

        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#ee1114")

        bgPaint.strokeWidth = strokeWidth
        bgPaint.strokeCap = Paint.Cap.ROUND
        bgPaint.style = Paint.Style.STROKE
        bgPaint.color = Color.parseColor("#9c9da9")

        rectF.set(
            strokeWidth / 2,
            strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rectF, -84f, 360f, false, bgPaint)
        // Drawn after the background so the red arc sits on top; both arcs start at -84°, just
        // right of the top.
        canvas.drawArc(rectF, -84f, sweepAngle, false, paint)
    }

    fun setProgress(progress: Float) {
        // For example, 0.25 gives 90°; values above 1 draw a full circle because the sweep passes
        // 360°.
        sweepAngle = progress * 360
        invalidate()
    }
}
