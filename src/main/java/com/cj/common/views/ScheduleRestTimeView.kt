/*
 * Draws a circular countdown: a light full ring, a blue arc for current out of max, and the
 * current number in the middle. setMax and setCurrent only store the value and invalidate, so all
 * geometry is recomputed from the view size on each onDraw. Nothing clamps current to max or
 * rejects negative values.
 */
package com.cj.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.cj.common.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ScheduleRestTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Stroke width in pixels, shared by both ring paints and also used as the ring's inset from
     * the view edges.
     */
    private var progressWidth = AutoSizeUtils.dp2px(context, 12F).toFloat()

    private val progressPaint = Paint().apply {
        color = Color.parseColor("#2F6FF9")
        strokeWidth = progressWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    private val bgPaint = Paint().apply {
        color = Color.parseColor("#ecf0fc")
        strokeWidth = progressWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint = Paint().apply {
        color = Color.parseColor("#333333")
        textSize = AutoSizeUtils.sp2px(context, 60F).toFloat()
        isAntiAlias = true
        typeface = ResourcesCompat.getFont(context, R.font.din_bold)
        textAlign = Paint.Align.CENTER
    }

    private var max: Int = 0
    private var current: Int = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2F
        val centerY = height / 2F
        val startAngle = -90F
        // The background ring radius is half the width minus the stroke width, so on a non-square
        // view the circle is sized by width alone.
        canvas.drawCircle(centerX, centerY, centerX - progressWidth, bgPaint)
        // Skipped when max is zero to avoid dividing by it. The sweep is negative, so the arc runs
        // counter-clockwise from 12 o'clock; for example, current 15 of max 60 sweeps -90 degrees.
        if (max != 0) {
            canvas.drawArc(progressWidth,
                progressWidth,
                width - progressWidth,
                height - progressWidth,
                startAngle,
                -360 * (current.toFloat() / max),
                false,
                progressPaint)
        }
        val fontMetrics = textPaint.fontMetrics
        // Moving down from the centre by a quarter of the font's full height puts the baseline
        // where the digits appear roughly vertically centred.
        val baseLineY = centerY + (fontMetrics.bottom - fontMetrics.top) / 2 / 2
        canvas.drawText(current.toString(), centerX, baseLineY, textPaint)
    }

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun setCurrent(current: Int) {
        this.current = current
        invalidate()
    }
}
