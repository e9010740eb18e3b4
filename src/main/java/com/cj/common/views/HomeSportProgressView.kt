/*
 * Draws a home-screen progress bar: a 10 dp track with a blue gradient fill, and a 45 by 22 dp
 * badge that slides along it showing the percentage. setProgress turns a percentage into a
 * fraction, formats the label and rebuilds both gradient shaders, whose end points depend on that
 * fraction. onDraw only places the shapes and text from this state.
 */
package com.cj.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.cj.common.R
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 首页运动量进度条
 */
class HomeSportProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Fraction of the full width, 0 to 1 for inputs of 0 to 100.
     */
    private var progress = 0f

    private val bgPaint = Paint()
    private val progressPaint = Paint()
    private val pointPaint = Paint()
    private val textPaint = Paint()

    private val bgRectF = RectF()
    private val progressRectF = RectF()
    private val pointRectF = RectF()

    /**
     * Sizes are fixed in dp, independent of the measured view size.
     */
    private val width = AutoSizeUtils.dp2px(context, 320f)
    private val height = AutoSizeUtils.dp2px(context, 10f)
    private val pointWidth = AutoSizeUtils.dp2px(context, 45f)
    private val pointHeight = AutoSizeUtils.dp2px(context, 22f)

    private var text = "0%"

    private val colors = intArrayOf(
        Color.parseColor("#48C6EF"),
        Color.parseColor("#6F86D6")
    )

    init {
        bgPaint.color = Color.parseColor("#d5f6ff")
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.FILL
        // The track is centred vertically on the badge: with a 22 dp badge and a 10 dp track, it
        // starts 6 dp down.
        bgRectF.set(0f, (pointHeight - height) / 2f, width.toFloat(), (pointHeight - height) / 2f + height)

        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL

        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        textPaint.textSize = AutoSizeUtils.sp2px(context, 13f).toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), Typeface.BOLD)

        pointPaint.isAntiAlias = true
        pointPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(bgRectF, 30f, 30f, bgPaint)
        progressRectF.set(
            0f, (pointHeight - height) / 2f, width * progress,
            (pointHeight - height) / 2f + height
        )
        canvas.drawRoundRect(progressRectF, 50f, 50f, progressPaint)
        // The badge travels over the width minus its own width. At 0 it starts at the left edge,
        // and at 100 it ends flush with the right edge.
        pointRectF.set(
            (width - pointWidth) * progress, 0f, (width - pointWidth) * progress + pointWidth,
            pointHeight.toFloat()
        )
        canvas.drawRoundRect(pointRectF, 30f, 30f, pointPaint)

        val dx = (width - pointWidth) * progress + pointWidth / 2f
        // Subtracting half of descent plus ascent moves the baseline so the text sits centred
        // vertically in the badge.
        val dy = pointHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, dx, dy, textPaint)
    }

    fun setProgress(progress: Float) {
        this.progress = progress / 100
        // Rounds to a whole number, so 42.6 shows as "43%".
        text = String.format("%.0f%%", progress)
        // gradients use the 0..1 fraction, matching the rects drawn in onDraw
        progressPaint.shader = LinearGradient(
            0f, 0f, width * this.progress, 0f, colors,
            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
        // The badge gradient spans only the badge, so the badge always shows both colours in full.
        pointPaint.shader = LinearGradient(
            (width - pointWidth) * this.progress, 0f, (width - pointWidth) * this.progress + pointWidth, 0f, colors,
            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
        invalidate()
    }
}
