/*
 * Draws a 64 dp round countdown-style badge: a black filled disc, a white 2 dp ring 50 dp across,
 * centred mm:ss text, and a green rounded arc laid over the ring whose length follows the progress
 * fraction. setProgress stores the fraction and the seconds, then invalidates. onDraw sets up all
 * paints again on every frame before drawing.
 */
package com.cj.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.cj.common.R

import me.jessyan.autosize.utils.AutoSizeUtils

class CircleProgressBar : View {
    private val progressPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private var progress: Float = 0f
    private var sweepAngle: Float = 0f
    /**
     * Canvas angles run clockwise from 3 o'clock, so 90° starts the arc at 6 o'clock.
     */
    private val startAngle: Float = 90f
    private val oval: RectF = RectF()
    private val bounds: Rect = Rect()

    // 要显示的文本内容
    private var timeText = "00:00"

    // Background dimensions
    private var backgroundSize = AutoSizeUtils.dp2px(context,64f)
    /**
     * Matches the 50 dp used in init, so the white ring and the progress arc share the same
     * circle.
     */
    private var circleSize = AutoSizeUtils.dp2px(context,50f)

    /**
     * This is the only constructor, so the view must be created with an AttributeSet, as when
     * inflating from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Runs after backgroundSize is initialised, because Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    init {
        // padding = (64−50)/2 = 7 dp, so the oval spans 7–57 dp and is centred in the 64 dp view.
        val padding = (backgroundSize - AutoSizeUtils.dp2px(context,50f)) / 2
        oval.set(
            padding.toFloat(),
            padding.toFloat(),
            (backgroundSize - padding).toFloat(),
            (backgroundSize - padding).toFloat()
        )
    }

    /**
     * progress is a fraction where 0.25 gives a 90° arc and 1 gives a full circle. time is in
     * seconds, so 125 is shown as "02:05".
     */
    fun setProgress(progress: Float, time: Int) {
        this.progress = progress
        this.sweepAngle = 360 * progress
        var min = time / 60
        var sec = time % 60
        this.timeText = String.format("%02d:%02d", min, sec)
        invalidate()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(backgroundSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(backgroundSize, MeasureSpec.EXACTLY)
        )
    }
    private var useCenter: Boolean = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses the fixed 64 dp size rather than the measured size. The two agree because onMeasure
        // forces that size.
        val width = AutoSizeUtils.dp2px(context,64f)
        val height = width
        backgroundPaint.color = ContextCompat.getColor(context, R.color.black)
        backgroundPaint.style = Paint.Style.FILL
        val centerX = width / 2f
        val centerY = height / 2f
        canvas.drawCircle(centerX, centerY, width / 2f, backgroundPaint)
        // Draw Circle
        backgroundPaint.color = ContextCompat.getColor(context, R.color.white)
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = AutoSizeUtils.dp2px(context,2f).toFloat()
        canvas.drawCircle(centerX, centerY, circleSize / 2f, backgroundPaint)

        textPaint.color = ContextCompat.getColor(context, R.color.white)
        textPaint.textSize = AutoSizeUtils.sp2px(context,18f).toFloat()
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.dincond_bold)
        textPaint.textAlign = Paint.Align.CENTER

        val x = this.width / 2f
        // Moves the baseline down by half of ascent+descent so the glyphs are vertically centred
        // on the view's middle.
        val y = this.height / 2f - (textPaint.ascent() + textPaint.descent()) / 2f
        canvas.drawText(timeText, x, y, textPaint)
        progressPaint.color = Color.parseColor("#1DCF47")
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = AutoSizeUtils.dp2px(context,5f).toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND

        // 添加阴影效果
        progressPaint.setShadowLayer(10f, 5f, 5f, Color.parseColor("#525086"))

        // Because useCenter is false, only the stroked arc is drawn, with no wedge back to the
        // centre.
        canvas.drawArc(oval, startAngle, sweepAngle, useCenter, progressPaint)
    }

}
