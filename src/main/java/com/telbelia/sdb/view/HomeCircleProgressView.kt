/*
 * Draws two concentric ring progress indicators, an outer calorie ring and an inner duration ring
 * set 10dp further in. onMeasure sizes both rectangles from the measure spec sizes. onDraw paints
 * full background circles and then each progress arc clockwise from the top. setProgress turns
 * fractions into sweep angles and requests a redraw.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.SizeUtils

/**
 * 卡路里与时长双环进度
 */
class HomeCircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    //画笔
    private var kcalPaint = Paint()
    private var timePaint = Paint()
    private var kcalBgPaint = Paint()
    private var timeBgPaint = Paint()

    //矩形绘制区域
    private var kcalRectF = RectF()
    private var timeRectF = RectF()

    /**
     * All four paints use a 6dp round-capped stroke; each ring has a pale background colour and a
     * stronger progress colour.
     */
    init {
        kcalBgPaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
        kcalBgPaint.style = Paint.Style.STROKE
        kcalBgPaint.color = Color.parseColor("#f6c6be")
        kcalBgPaint.isAntiAlias = true
        kcalBgPaint.strokeCap = Paint.Cap.ROUND

        kcalPaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
        kcalPaint.style = Paint.Style.STROKE
        kcalPaint.color = Color.parseColor("#F95427")
        kcalPaint.isAntiAlias = true
        kcalPaint.strokeCap = Paint.Cap.ROUND


        timeBgPaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
        timeBgPaint.style = Paint.Style.STROKE
        timeBgPaint.color = Color.parseColor("#bbcbf2")
        timeBgPaint.isAntiAlias = true
        timeBgPaint.strokeCap = Paint.Cap.ROUND

        timePaint.strokeWidth = SizeUtils.dp2px(6f).toFloat()
        timePaint.style = Paint.Style.STROKE
        timePaint.color = Color.parseColor("#4467D8")
        timePaint.isAntiAlias = true
        timePaint.strokeCap = Paint.Cap.ROUND
    }

    private var kcalAngle = 0f  // 卡路里进度角度（0~360）
    private var timeAngle = 0f  // 时长进度角度（0~360）

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rectangles use the spec sizes, not the dimensions chosen by super.onMeasure.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Strokes are centred on the path, so insetting by half the 6dp stroke keeps the outer
        // ring inside the view's bounds.
        val padding = SizeUtils.dp2px(6f) / 2f
        kcalRectF.set(
            padding,
            padding,
            width - padding,
            height - padding
        )
        // The inner ring is inset a further 10dp, leaving a 4dp gap between the two 6dp strokes.
        timeRectF.set(
            padding + SizeUtils.dp2px(10f),
            padding + SizeUtils.dp2px(10f),
            width - (padding + SizeUtils.dp2px(10f)),
            height - (padding + SizeUtils.dp2px(10f))
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(kcalRectF, 0f, 360f, false, kcalBgPaint)
        canvas.drawArc(timeRectF, 0f, 360f, false, timeBgPaint)
        // 绘制进度（-90 表示从顶部开始顺时针旋转）
        if (kcalAngle > 0) {
            canvas.drawArc(kcalRectF, -90f, kcalAngle, false, kcalPaint)
        }
        if (timeAngle > 0) {
            canvas.drawArc(timeRectF, -90f, timeAngle, false, timePaint)
        }
    }

    /**
     * 设置进度（0.0 ~ 1.0）
     * @param kcalProgress 卡路里进度
     * @param timeProgress 时长进度
     */
    fun setProgress(kcalProgress: Double, timeProgress: Double) {
        // Only values above 1 are capped; a negative fraction gives a negative angle, which onDraw
        // skips. Example: 0.25 becomes 90 degrees, a quarter ring.
        val kcalPer = if (kcalProgress > 1) 1.0 else kcalProgress
        val timePer = if (timeProgress > 1) 1.0 else timeProgress
        this.kcalAngle = (360f * kcalPer).toFloat()  // 转换为角度（360° 为 100%）
        this.timeAngle = (360f * timePer).toFloat() // 转换为角度（360° 为 100%）
        invalidate()       // 触发重绘
    }
}
