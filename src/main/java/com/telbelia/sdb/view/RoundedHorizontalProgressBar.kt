/*
 * Draws a horizontal bar with rounded ends: a blue-gray rect filling the view and a white rect
 * whose width is the progress fraction of the canvas width. Both rects are set on size change and
 * redrawn whenever progress is assigned.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RoundedHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint: Paint = Paint().apply {
        color = Color.parseColor("#94b5fb") // 设置默认背景颜色
        isAntiAlias = true
    }

    private val progressPaint: Paint = Paint().apply {
        color = Color.parseColor("#ffffff") // 设置默认进度颜色
        isAntiAlias = true
    }

    private val rectFBackground: RectF = RectF()
    private val rectFProgress: RectF = RectF()
    private val cornerRadius = 20f // 圆角半径

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectFBackground.set(0f, 0f, w.toFloat(), h.toFloat())
        // Only left, top and bottom matter here, since onDraw overwrites right on every frame.
        rectFProgress.set(0f, 0f, 0f, h.toFloat()) // 初始化进度矩形
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景
        canvas.drawRoundRect(rectFBackground, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制进度条
        val progressWidth = canvas.width * progress
        rectFProgress.right = progressWidth
        canvas.drawRoundRect(rectFProgress, cornerRadius, cornerRadius, progressPaint)
    }

    var progress: Float = 0f
        set(value) {
            // For example, 1.5 becomes 1 and -0.2 becomes 0.
            field = value.coerceIn(0f, 1f) // 确保进度在0到1之间
            invalidate() // 请求重绘
        }
}
