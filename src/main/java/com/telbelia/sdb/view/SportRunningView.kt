/*
 * Draws a gradient arc whose length animates to a progress fraction. setProgress runs a one-second
 * linear animation from the previous target to the new one, and each frame rebuilds the sweep
 * gradient, updates sweepAngle and invalidates so onDraw paints the arc. The arc bounds are fixed
 * in init to a 208 dp square rather than taken from the view size.
 */
package com.telbelia.sdb.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import me.jessyan.autosize.utils.AutoSizeUtils

class SportRunningView (context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private val paint = Paint()

    /**
     * Holds the last requested target, not the value currently shown on screen.
     */
    private var startProgress = 0f

    private var sweepAngle = 0f

    private val colors = intArrayOf(
        Color.parseColor("#ffd0d8"),
        Color.parseColor("#f64364")
    )

    private val strokeWidth = AutoSizeUtils.dp2px(context,20f).toFloat()

    private val size = AutoSizeUtils.dp2px(
        context, 208f).toFloat()

    private val rectF = RectF()

    // 公共初始化方法
    init {
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        // Inset by half the stroke so the stroke fits in the square; e.g. a stroke of 20 and a
        // size of 208 give bounds from 10 to 198.
        rectF.set(
            strokeWidth / 2,
            strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rectF, -84f, sweepAngle, false, paint)
    }

    fun setProgress(progress: Float) {
        val animator = ValueAnimator.ofFloat(startProgress, progress).setDuration(1000)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Float
            val shader = SweepGradient(
                size / 2, size / 2, colors,
                floatArrayOf(0f, animatedValue)
            )
            val matrix = Matrix()
            // SweepGradient starts at the 3 o'clock position; rotating by -90° about the center
            // moves its start to the top, near the arc's -84° start.
            matrix.setRotate(-90f, size / 2, size / 2)
            shader.setLocalMatrix(matrix)
            paint.shader = shader
            // For example, 0.5 gives a 180° sweep.
            sweepAngle = animatedValue * 360
            invalidate()
        }
        // 启动动画
        animator.start()
        // Set right after start, so a later call animates from this target even if the earlier
        // animation is still running.
        startProgress = progress
    }

}
