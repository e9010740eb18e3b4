/*
 * A horizontal BMI bar: a thin rounded strip filled with a red, orange, yellow and green gradient,
 * plus a round marker whose x position and fill colour follow where bmi falls between 10 and 40.
 * setBMI maps the value to a clamped 0..1 progress, picks the matching gradient colour and
 * invalidates. onSizeChanged rebuilds the strip shader for the new width, and onDraw draws the
 * strip, then the marker fill, then its white outline. Both the strip and the marker are centred
 * at y = radius, so everything is drawn within the top 16dp of the view.
 */
package com.telbelia.sdb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.LogUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class BMIView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {


    // 用于圆角背景的画笔
    private val paint = Paint()
    // 用于进度圆点的画笔
    private val progressPaint = Paint()
    // 用于描边的画笔
    private val strokePaint = Paint()

    // 背景圆角和高度、描边宽度
    private val radius = AutoSizeUtils.dp2px(context, 8f).toFloat()
    /**
     * The marker is drawn with radius 8dp − 1dp = 7dp. The 2dp white stroke is centred on that
     * edge and reaches out to exactly 8dp, so the outlined marker fits within 2 × radius.
     */
    private val strokeWidth = AutoSizeUtils.dp2px(context, 1f).toFloat()
    /**
     * The strip is 6dp thick, centred on y = radius, so it spans 5dp to 11dp from the top.
     */
    private val bgHeight = AutoSizeUtils.dp2px(context, 6f).toFloat()
    // 绘制矩形的位置
    private val rectF = RectF()

    // 当前 BMI 值和最小最大值
    private var bmi = 18.5f
    /**
     * Together with maxBMI this gives progress = (bmi − 10) / 30. For example, 25 maps to 0.5, the
     * middle of the bar.
     */
    private val minBMI = 10f
    private val maxBMI = 40f
    // 当前进度
    private var progress = 0f
    private val colorsArray = intArrayOf(
        Color.parseColor("#F22D37"),
        Color.parseColor("#F57335"),
        Color.parseColor("#FDEF37"),
        Color.parseColor("#33CF62")
    )

    /**
     * Sets up the marker for the default bmi 18.5 without clamping: progress = 8.5 / 30 ≈ 0.283.
     */
    init {
        // 初始化背景画笔
        paint.isAntiAlias = true

        // 初始化进度圆点画笔

        // 计算当前进度
        progress = (bmi - minBMI) / (maxBMI - minBMI)

        // At 0.283 the scaled value is 0.85, which lies in segment 0, so the marker starts 85% of
        // the way from red toward orange.
        progressPaint.color = getLinearGradientColor( colorsArray , progress)
        progressPaint.strokeWidth = AutoSizeUtils.dp2px(context, 1f).toFloat()
        progressPaint.style = Paint.Style.FILL

        // 初始化描边画笔
        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = AutoSizeUtils.dp2px(context, 2f).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 初始化渐变色
        val positions = floatArrayOf(0f, 0.3333f, 0.66666f, 1f)
        // Placing the four colours at 0, 1/3, 2/3 and 1 matches the equal three segments used by
        // getLinearGradientColor, so the marker colour agrees with the strip beneath it.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, colorsArray, positions, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景

        rectF.set(
            0f,
            radius - bgHeight / 2,
            width.toFloat(),
            radius + bgHeight / 2
        )
        canvas.drawRoundRect(rectF, 50f, 50f, paint)

        // 计算进度圆点的位置

        var progressX = width * progress
        // Keeps the whole marker inside the view. Progress 0 would centre it at x = 0, so it is
        // moved in to x = radius, and it is likewise held back from the right edge.
        if (progressX < radius) {
            progressX = radius
        } else if (progressX > width - radius) {
            progressX = (width - radius)
        }
        canvas.drawCircle(progressX, radius, radius - strokeWidth, progressPaint)

        // 绘制描边

        canvas.drawCircle(progressX, radius, radius - strokeWidth, strokePaint)

    }

    /**
     * 根据 BMI 值更新进度条和颜色
     */
    fun setBMI(bmi: Float) {
        this.bmi = bmi

        // 计算当前进度
        val _progress = ((bmi - minBMI) / (maxBMI - minBMI))
        progress = _progress
        // Out-of-range values pin the marker to the ends. For example, BMI 45 gives 1.167 and
        // becomes 1, and BMI 5 gives −0.167 and becomes 0.
        if (progress < 0) {
            progress = 0f
        } else if (progress > 1) {
            progress = 1f
        }

        // 计算进度点颜色
        val color = getLinearGradientColor( colorsArray , progress)
        LogUtils.dTag("bmi_log", "progress=$progress , color=$color")
        progressPaint.color = color

        // Requests a redraw so onDraw uses the new progress and colour.
        invalidate()
    }





    /**
     * 颜色插值函数
     */
    private fun interpolateColor(color1: Int, color2: Int, factor: Float): Int {
        // Blends each channel linearly by factor. Alpha is dropped, and Color.rgb returns an
        // opaque colour.
        val r = (Color.red(color1) + (Color.red(color2) - Color.red(color1)) * factor).toInt()
        val g = (Color.green(color1) + (Color.green(color2) - Color.green(color1)) * factor).toInt()
        val b = (Color.blue(color1) + (Color.blue(color2) - Color.blue(color1)) * factor).toInt()
        return Color.rgb(r, g, b)
    }

    /**
     * 获取线性渐变颜色
     */
    private fun getLinearGradientColor(colors: IntArray, position: Float): Int {
        // With four colours there are three segments. For position 0.5, scaled is 1.5, segment is
        // 1 and the fraction is 0.5, giving the colour halfway between orange and yellow.
        val count = colors.size - 1
        val scaled = position * count
        val segment = scaled.toInt()
        val segmentPercent = scaled - segment

        // At position 1, scaled equals count, so segment + 1 would index past the array; the last
        // colour is returned instead.
        if (scaled >= count) {
            return colors[count]
        }

        val startColor = colors[segment]
        val endColor = colors[segment + 1]
        return interpolateColor(startColor, endColor, segmentPercent)
    }
}
