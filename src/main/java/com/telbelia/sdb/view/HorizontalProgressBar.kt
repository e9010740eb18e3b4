/*
 * Draws a horizontal rounded bar whose filled width is progress divided by maxProgress times the
 * view width, over a lighter background bar. Each setter changes a colour, the maximum or the
 * value and requests a redraw; progress is clamped to whatever maximum is current when it is set.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * HorizontalProgressBar 自定义进度条
 */
class HorizontalProgressBar : View {

    private var bgColor = Color.parseColor("#DCEAFF")
    private var progressColor = Color.BLACK
    private var paint = Paint()
    //进度最大值
    private var maxProgress = 0
    //进度值
    private var progress = 0

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = bgColor
        // A default maximum of 100 lets setProgress take percentages without a call to
        // setMaxProgress.
        maxProgress = 100
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = bgColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(),15f, 15f, paint)
        paint.color = progressColor
        // Example: width 300 px, maxProgress 100 and progress 40 give a 3 px unit and a 120 px
        // fill.
        val oneProgressWidth = width.toFloat()/maxProgress.toFloat()
        canvas.drawRoundRect(0f, 0f, progress*oneProgressWidth, height.toFloat(),15f, 15f, paint)
    }

    /**
     * 设置进度最大值
     */
    fun setMaxProgress(maxProgress: Int){
        // The range runs from 0 to the argument itself, so a non-negative value passes unchanged
        // and a negative one makes coerceIn throw, as its minimum exceeds its maximum. Progress
        // already set is not re-clamped.
        this.maxProgress = maxProgress.coerceIn(0, maxProgress)
        invalidate()
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int){
        this.progress = progress.coerceIn(0, maxProgress)
        invalidate()
    }

    fun setBgColor(colorString: String){
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        bgColor = Color.parseColor(colorString)
        invalidate()
    }

    fun setProgressColor(colorString: String){
        progressColor = Color.parseColor(colorString)
        invalidate()
    }
}
