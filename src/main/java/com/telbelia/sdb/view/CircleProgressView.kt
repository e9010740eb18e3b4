/*
 * Draws two concentric arcs across the top of the view: an outer calorie arc and an inner time
 * arc, each with a faded background track and a solid progress arc above it. setProgress turns
 * each fraction into a sweep angle and calls invalidate; onMeasure sizes the bounding rectangles
 * from the view size; onDraw paints the tracks first and then the progress arcs. In edit mode init
 * is skipped, so the rectangles stay null and onDraw draws nothing.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.telbelia.sdb.R

class CircleProgressView : View {

    /**
     * A progress of 1.0 sweeps this many degrees, which matches the 170-degree background track
     * drawn in onDraw.
     */
    private var maxAngle = 170.0f  // 最大角度为170度

    private lateinit var kcalPaintBg: Paint
    private lateinit var kcalPaint: Paint
    private lateinit var timePaintBg: Paint
    private lateinit var timePaint: Paint

    private var kcalRectFBg: RectF? = null
    private var kcalRectF: RectF? = null
    private var timeRectFBg: RectF? = null
    private var timeRectF: RectF? = null

    /**
     * Sweep angles in degrees, written only by setProgress and read in onDraw.
     */
    private var timeAngle = 0F
    private var kcalAngle = 0F

    constructor(context: Context) : super(context) {
        if (!isInEditMode) init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        if (!isInEditMode) init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int)
            : super(context, attrs, defStyle, defStyleRes) {
        if (!isInEditMode) init()
    }

    private fun init() {
        kcalPaintBg = Paint()
        kcalPaintBg.isAntiAlias = true
        kcalPaintBg.style = Paint.Style.STROKE
        kcalPaintBg.color = ColorUtils.getColor(R.color.orange_33F95427)
        kcalPaintBg.strokeWidth = SizeUtils.dp2px(10F).toFloat()
        kcalPaintBg.strokeCap = Paint.Cap.ROUND

        kcalPaint = Paint()
        kcalPaint.isAntiAlias = true
        kcalPaint.style = Paint.Style.STROKE
        kcalPaint.color = ColorUtils.getColor(R.color.orange_F95427)
        kcalPaint.strokeWidth = SizeUtils.dp2px(10F).toFloat()
        kcalPaint.strokeCap = Paint.Cap.ROUND

        timePaintBg = Paint()
        timePaintBg.isAntiAlias = true
        timePaintBg.style = Paint.Style.STROKE
        timePaintBg.color = ColorUtils.getColor(R.color.orange_334467D8)
        timePaintBg.strokeWidth = SizeUtils.dp2px(10F).toFloat()
        timePaintBg.strokeCap = Paint.Cap.ROUND

        timePaint = Paint()
        timePaint.isAntiAlias = true
        timePaint.style = Paint.Style.STROKE
        timePaint.color = ColorUtils.getColor(R.color.orange_4467D8)
        timePaint.strokeWidth = SizeUtils.dp2px(10F).toFloat()
        timePaint.strokeCap = Paint.Cap.ROUND

        kcalRectFBg = RectF()
        kcalRectF = RectF()
        timeRectFBg = RectF()
        timeRectF = RectF()
    }

    /**
     * 设置设置圈加载进度
     * @param kcalProgress 消耗卡路里进度
     * @param timeProgress 运动时间进度
     */
    fun setProgress(kcalProgress: Double, timeProgress: Double) {
        // Only values above 1.0 are capped. For example, 0.5 gives 0.5 × 170 = 85 degrees and 1.4
        // gives 170. A negative value gives a negative angle, which onDraw skips.
        val kcalNewProgress = if (kcalProgress > 1.0) 1.0 else kcalProgress
        val timeNewProgress = if (timeProgress > 1.0) 1.0 else timeProgress
        kcalAngle = (kcalNewProgress * maxAngle).toFloat()
        timeAngle = (timeNewProgress * maxAngle).toFloat()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // This equals the 10dp stroke width set in init, so the insets below depend on that width.
        val width1 = SizeUtils.dp2px(10F)

        // The half-stroke inset keeps the stroke inside the view. The outer oval is twice the view
        // height, so its upper arc fills the full height.
        val offset1 = width1 / 2 + 0F
        kcalRectFBg?.set(
            offset1, offset1, width - offset1,
            height * 2F
        )

        kcalRectF?.set(
            offset1, offset1, width - offset1,
            height * 2F
        )

        // The inner ring sits two stroke widths further in. If 10dp is 30px, offset1 is 15 and
        // offset2 is 75, which leaves a 30px gap between the rings.
        val offset2 = width1 * 2 + offset1
        // Both edges use width, so the inner oval is a circle no matter what the view height is.
        timeRectFBg?.set(
            offset2, offset2, width - offset2,
            width - offset2
        )

        timeRectF?.set(
            offset2, offset2, width - offset2,
            width - offset2
        )

        setMeasuredDimension(width, height)
    }

    /**
     * Angles run clockwise from 3 o'clock. A start of -175 sits 5 degrees above the left
     * horizontal, and a sweep of 170 ends 5 degrees above the right horizontal.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        kcalRectFBg?.let {
            canvas.drawArc(
                it, -175F, 170F, false,
                kcalPaintBg
            )
        }

        timeRectFBg?.let {
            canvas.drawArc(
                it, -175F, 170F, false,
                timePaintBg
            )
        }

        // Only a positive angle draws an arc, so zero or negative progress shows just the track.
        if (kcalAngle > 0F) {
            kcalRectF?.let {
                canvas.drawArc(
                    it, -175F, kcalAngle, false,
                    kcalPaint
                )
            }
        }

        if (timeAngle > 0F) {
            timeRectF?.let {
                canvas.drawArc(
                    it, -175F, timeAngle, false,
                    timePaint
                )
            }
        }
    }

}
