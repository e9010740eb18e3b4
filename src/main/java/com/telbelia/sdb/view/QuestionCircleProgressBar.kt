/*
 * Draws a ring progress indicator with the current percentage as centered text. setProgress clamps
 * the value to 0..maxProgress and requests a redraw, and onDraw reads that value to paint a pale
 * full ring, a blue arc over it, and the number followed by a smaller "%". The shared paint is
 * recolored between the two ring passes, so those steps must stay in that order.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.telbelia.sdb.R
import me.jessyan.autosize.utils.AutoSizeUtils

class QuestionCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress: Int = 0
    private val maxProgress: Int = 100
    private val progressColor: Int = Color.parseColor("#2d6fff")
    private val backgroundColor: Int = Color.parseColor("#e1f4fc")
    private val strokeWidth: Float = 25f

    // 使用 val 声明不可变属性
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@QuestionCircleProgressBar.strokeWidth
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), Typeface.BOLD)
        textAlign = Paint.Align.CENTER
        textSize = AutoSizeUtils.sp2px(context, 35f).toFloat()
    }

    private val percentTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), Typeface.BOLD)
        textAlign = Paint.Align.LEFT
        textSize = AutoSizeUtils.sp2px(context, 20f).toFloat()
    }

    private val ovalRect: RectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // Subtracting strokeWidth keeps the stroke, which is centered on the radius, inside the
        // view; e.g. 300×200 gives (200 − 25) / 2 = 87.5.
        val radius = (minOf(width, height) - strokeWidth) / 2f

        // 绘制背景圆环
        paint.color = backgroundColor
        canvas.drawCircle(cx, cy, radius, paint)

        // 绘制进度圆环
        paint.color = progressColor
        ovalRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // progress 25 of 100 gives 90°; starting at -90° puts the start of the arc at the top, and
        // it grows clockwise.
        val sweepAngle = 360f * progress / maxProgress
        canvas.drawArc(ovalRect, -90f, sweepAngle, false, paint)

        // 绘制进度数字和百分比符号
        val progressText = progress.toString()

        val textX = cx // 数字和百分比的水平中心点
        // ascent is negative, so this moves the baseline down by half the text height to center
        // the digits on cy.
        val textY = cy - (textPaint.descent() + textPaint.ascent()) / 2

        // The digits are shifted left by half the "%" width so the number and sign together sit
        // around the center; "%" then begins 10 px past the right edge of the digits.
        canvas.drawText(progressText, textX - (percentTextPaint.measureText("%") / 2), textY, textPaint)
        canvas.drawText("%", textX - (percentTextPaint.measureText("%") / 2) + (textPaint.measureText(progressText) / 2) + 10, textY, percentTextPaint)
    }

    fun setProgress(progress: Int) {
        // Out-of-range values are clamped, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = progress.coerceIn(0, maxProgress)
        invalidate()
    }
}
