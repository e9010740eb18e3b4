/*
 * Draws a circular score gauge. It has a ring across the top of a square view, a highlighted arc
 * marking a bpm window, a bar marker pointing at the current bpm, and the score with a label. All
 * geometry is computed once in init from the screen width. onDraw then maps bpm values in the
 * 120–200 range onto an arc centred at the top of the circle. setbpmRange and setBpm animate their
 * values over 200 ms and invalidate on every frame, so onDraw recomputes the arc start and marker
 * rotation from the latest animated value. setBpmInterval and setPointScroe change state and
 * redraw directly, and in edit mode nothing is set up, so the view measures zero.
 */
package com.telbelia.rope.happyexciting

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.ScreenUtils
import com.telbelia.rope.R

import me.jessyan.autosize.utils.AutoSizeUtils

import kotlin.math.acos

/**
 * Everything is drawn around (centerX, radius) in view coordinates, and centerX comes from the
 * screen width, not from the view's measured width.
 */
class BeatTrackerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val innerPaint = Paint()
    private val middlePaint = Paint()
    private val middlePaintSecond = Paint()
    private val outerPaint = Paint()
    private val rangePaint = Paint()
    private val bpmPaint = Paint()
    private val scorePaint = Paint()
    private val scorePaintText = Paint()
    //间隔
    private var bpmInterval: Int = 5
    //角度间隔
    private var angleBpm: Int = 160
    /**
     * Bpm the marker points at; 160 leaves it unrotated at the top of the circle.
     */
    private var pointBpm: Int = 160
    //内圆颜色
    private val innerColors = intArrayOf(Color.parseColor("#99077fa3"), Color.parseColor("#1db5da"))
    //中圆颜色
    private val middleColors = intArrayOf(
        Color.parseColor("#ff00ac"),
        Color.parseColor("#e6ff00ac"),
        Color.parseColor("#b3c00e90"),
        Color.parseColor("#738f389b")
    )
    private val middleColors2 = intArrayOf(
        Color.parseColor("#32ceff"),
        Color.parseColor("#4d32ceff")
    )
    //外圆颜色
    private val outColor = Color.parseColor("#4DFFFFFF")
    //弧线颜色
    private val rangeColors = intArrayOf(Color.parseColor("#66ddfa"), Color.parseColor("#23acd1"))
    //bpm颜色
    private val bpmColors = intArrayOf(
        Color.parseColor("#00f9e386"),
        Color.parseColor("#4df9e386"),
        Color.parseColor("#f9e386"),
        Color.parseColor("#f9e386"),
        Color.parseColor("#4df9e386"),
        Color.parseColor("#00f9e386")
    )


    /**
     * 屏幕尺寸
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    //中心x坐标
    private var centerX: Int = 0

    private var centerY: Int = 0

    //最大圆半径
    private var radius: Float = 0f
    //外圆大小
    private var outerSize: Int = 0
    //中圆大小
    private var middleSize: Int = 0
    //内圆大小
    private var innerSize: Int = 0
    //bpm高度
    private var bpmSize: Int = 0
    //文字大小
    private var textScoreSize: Int = 0
    private var textHeight: Int = 0
    private var textHeightText: Int = 0

    //比例计算后的角度（因为可能小数）
    private var angleSize: Double = 0.0
    //开始接触点的角度
    private var startPointAngleSize: Double = 0.0
    //浮标表示的角度范围
    private var bpmAngleSize: Float = 0f;
    //当前浮标的角度
    private var currentAngleSize: Float = 0f
    //当前浮标的Bpm
    private var currentBpmSize: Float = 0f

    /**
     * Ignores the parent's constraints and always requests an exact square of side 2 × radius;
     * radius stays 0 in edit mode, so the view is 0 × 0 there.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec((radius * 2).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((radius * 2).toInt(), MeasureSpec.EXACTLY)
        )
    }

    /**
     * Runs once per instance; radius and the ring sizes must be set before the shaders and angles
     * below that read them.
     */
    init {
        if (!isInEditMode) {
            screenWidth = ScreenUtils.getAppScreenWidth()
            screenHeight = ScreenUtils.getAppScreenHeight()
            centerX = screenWidth / 2
            centerY = screenHeight / 2
            // For a 1080 px wide screen this gives 864, so the view measures 1728 px square.
            radius = screenWidth * 0.80f
            outerSize = AutoSizeUtils.dp2px(context, 8f)
            middleSize = AutoSizeUtils.dp2px(context, 27f)
            innerSize = AutoSizeUtils.dp2px(context, 35f)
            bpmSize = AutoSizeUtils.dp2px(context, 32f)
            textScoreSize = AutoSizeUtils.dp2px(context, 52f)
            // The inner fill shades vertically between 45 dp and 123 dp; CLAMP repeats the end
            // colours outside that band.
            innerPaint.shader = LinearGradient(
                0f,
                AutoSizeUtils.dp2px(context, 45f).toFloat(),
                0f,
                AutoSizeUtils.dp2px(context, 123f).toFloat(),
                innerColors,
                floatArrayOf(0f, 1.0f),
                Shader.TileMode.CLAMP
            )
            innerPaint.style = Paint.Style.FILL
            innerPaint.isAntiAlias = true

            // Centred on the circle centre, reaching the ring's outer edge at radius − outerSize;
            // the colour changes only over the outer 10% of that radius, where the middle ring's
            // stroke lies.
            var radialGradient = RadialGradient(
                centerX.toFloat(), radius, radius - outerSize,
                intArrayOf(Color.parseColor("#cc32ceff"), Color.parseColor("#1a32ceff")),
                floatArrayOf(0.9f, 1F), Shader.TileMode.CLAMP
            )
            // A second glow centred 67.5 dp below the top and reaching 125 dp, fading to
            // transparent, so it brightens only the top of the ring.
            var radialGradient2 = RadialGradient(
                centerX.toFloat(), AutoSizeUtils.dp2px(context, 135f) / 2f,
                AutoSizeUtils.dp2px(context, 250f) / 2f,
                intArrayOf(Color.parseColor("#cc32ceff"), Color.parseColor("#00000000")),
                floatArrayOf(0.0f, 1.0f), Shader.TileMode.CLAMP
            )
            // Both middle paints stroke the same oval with width middleSize; onDraw draws this one
            // first and the glow pass over it.
            middlePaint.shader = radialGradient
            middlePaint.style = Paint.Style.STROKE
            middlePaint.strokeWidth = middleSize.toFloat()
            middlePaint.isAntiAlias = true

            middlePaintSecond.shader = radialGradient2
            middlePaintSecond.style = Paint.Style.STROKE
            middlePaintSecond.strokeWidth = middleSize.toFloat()
            middlePaintSecond.isAntiAlias = true

            outerPaint.color = outColor
            // With this 4 px stroke, onDraw draws the outer circle at radius − 2, so the stroke's
            // outer edge lands on radius.
            outerPaint.strokeWidth = 4f
            outerPaint.style = Paint.Style.STROKE
            outerPaint.isAntiAlias = true

            rangePaint.shader = RadialGradient(
                centerX.toFloat(), radius, radius - outerSize,
                rangeColors,
                floatArrayOf(0.9f, 1F), Shader.TileMode.CLAMP
            )
            rangePaint.style = Paint.Style.STROKE
            rangePaint.strokeWidth = AutoSizeUtils.dp2px(context, 27f).toFloat()
            // Round caps extend the range arc past its sweep by half the stroke width at each end.
            rangePaint.strokeCap = Paint.Cap.ROUND
            rangePaint.isAntiAlias = true

            // The gradient spans the marker bar's width at centerX; since the canvas is rotated
            // before the bar is drawn, the gradient turns with it.
            bpmPaint.shader = LinearGradient(
                centerX - bpmSize / 2f, 0f,
                centerX + bpmSize / 2f, 0f,
                bpmColors,
                floatArrayOf(0f, 0.1f, 0.4f, 0.6f, 0.9f, 1.0f),
                Shader.TileMode.CLAMP
            )
            bpmPaint.style = Paint.Style.FILL
            bpmPaint.isAntiAlias = true

            //计分文字
            scorePaint.color = Color.WHITE
            // Style 3 is Typeface.BOLD_ITALIC; the label below uses 2, Typeface.ITALIC.
            scorePaint.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), 3)
            scorePaint.textSize = AutoSizeUtils.sp2px(context, 40f).toFloat()
            scorePaint.textAlign = Paint.Align.CENTER
            // ascent is negative, so leading − ascent is a positive height added to the baseline
            // to push the text down by its own height.
            textHeight = scorePaint.fontMetricsInt.leading - scorePaint.fontMetricsInt.ascent

            scorePaintText.color = Color.WHITE
            scorePaintText.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_medium), 2)
            scorePaintText.textSize = AutoSizeUtils.sp2px(context, 15f).toFloat()
            scorePaintText.textAlign = Paint.Align.CENTER
            textHeightText = scorePaintText.fontMetricsInt.leading - scorePaintText.fontMetricsInt.ascent

            //计算120-200的角度
            angleSize = calculateAngles(
                screenWidth.toDouble() - middleSize / 2,
                (radius - outerSize - middleSize / 2).toDouble(),
                (radius - outerSize - middleSize / 2).toDouble()
            )

            // In Canvas angles 0° is at 3 o'clock and angles grow clockwise, so 270° is the top;
            // with angleSize 80 the span runs from 230° to 310°.
            startPointAngleSize = 270.0F - angleSize / 2.0

            // The span stands for 80 bpm (120 to 200), so angleSize / 80 is degrees per bpm, and
            // the arc covers bpmInterval on each side: angleSize 80 and interval 5 give 10°.
            bpmAngleSize = (angleSize / 80.0f * bpmInterval.toDouble() * 2).toFloat()

            // Values below 120 clamp to 0; nothing clamps above 200.
            var bpmSizeC = if (angleBpm - 120f < 0) 0f else angleBpm - 120f

            // Scaling by angleSize − bpmAngleSize makes the arc end meet the span end at 200; with
            // angleSize 80 and the default 160 the arc starts at 230 + 40/80 × 70 = 265 and covers
            // 265°–275°, centred on the top.
            currentAngleSize = (startPointAngleSize + bpmSizeC / 80.0f * (angleSize - bpmAngleSize)).toFloat()

            currentBpmSize = 0f
        }
    }

    /**
     * Order sets layering: ring passes, outer circle, inner fill, range arc, text, and the marker
     * last, on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(
            centerX - radius + outerSize + middleSize / 2f, //左
            outerSize + middleSize / 2f, //top
            centerX + radius - outerSize - middleSize / 2f, //right
            radius * 2 - outerSize - middleSize / 2f, //bottom
            0f,
            360F,
            false,
            middlePaint
        )
        canvas.drawArc(
            centerX - radius + outerSize + middleSize / 2f, //左
            outerSize + middleSize / 2f, //top
            centerX + radius - outerSize - middleSize / 2f, //right
            radius * 2 - outerSize - middleSize / 2f, //bottom
            0f,
            360F,
            false,
            middlePaintSecond
        )
        //外圆环
        canvas.drawCircle(centerX.toFloat(), radius, radius - 2, outerPaint)
        //内圆
        canvas.drawCircle(centerX.toFloat(), radius, radius - innerSize, innerPaint)
        //浮标的范围
        var rangeBpm = if (angleBpm - 120f < 0) 0f else angleBpm - 120f

        // Recomputed from angleBpm on every frame, so each value written by the setbpmRange
        // animator moves the arc.
        currentAngleSize = (startPointAngleSize + rangeBpm / 80.0f * (angleSize - bpmAngleSize)).toFloat()
        canvas.drawArc(
            centerX - radius + outerSize + middleSize / 2f, //左
            outerSize + middleSize / 2f, //top
            centerX + radius - outerSize - middleSize / 2f, //right
            radius * 2 - outerSize - middleSize / 2f, //bottom
            currentAngleSize, //开始角度
            bpmAngleSize,
            false,
            rangePaint
        )
        //文字
        canvas.drawText(
            pointScore.toString(),
            centerX.toFloat(),
            (textScoreSize + textHeight).toFloat(),
            scorePaint
        )
        // The label baseline sits 94 dp plus its text height from the top.
        canvas.drawText(
            "score",
            centerX.toFloat(),
            (AutoSizeUtils.dp2px(getContext(), 94f) + textHeightText).toFloat(),
            scorePaintText
        )
        //浮标
        canvas.save()

        // At 160 the marker points straight up; below, pointBpm is clamped at 120, giving at most
        // −angleSize/2; above, nothing clamps. With angleSize 80, a pointBpm of 180 gives (20/40)
        // × 40 = 20°, and 200 gives the span's end.
        currentBpmSize = if (pointBpm < 160) {
            (0f - ((160f - maxOf(pointBpm, 120)) / 40f) * (angleSize / 2.0f)).toFloat()
        } else {
            (((pointBpm - 160f) / 40f) * (angleSize / 2.0f)).toFloat()
        }

        // Rotates about the circle centre; the bar is drawn at the top edge, from y 2 to
        // innerSize, so rotation swings it along the rim, and save/restore keeps the rotation off
        // later draws.
        canvas.rotate(currentBpmSize, centerX.toFloat(), radius)
        canvas.drawRect(
            centerX - bpmSize / 2f, 2f,
            centerX + bpmSize / 2f,
            innerSize.toFloat(), bpmPaint
        )
        canvas.restore()
    }

    /**
     * Drawn as given by setPointScroe, with no formatting.
     */
    private var pointScore: Int = 0

    /**
     * 设置间隔
     */
    fun setBpmInterval(bpmInterval: Int) {
        this.bpmInterval = bpmInterval
        // Uses the same formula as init; the new width appears on the next draw without animation.
        bpmAngleSize = (angleSize / 80.0f * bpmInterval.toDouble() * 2).toFloat()
        invalidate()
    }

    /**
     * Last target passed to setbpmRange; it starts at 0, so the first call animates up from 0 even
     * though angleBpm starts at 160.
     */
    private var startAngleBpm: Int = 0

    /**
     * Last target passed to setBpm, starting at 0 like startAngleBpm.
     */
    private var startPointBpm: Int = 0

    /**
     * 设置浮标最大值
     */
    fun setbpmRange(bpm: Int) {
        // A repeated target is ignored.
        if (bpm != startAngleBpm) {
            // Animates integers over 200 ms from the previous target, not from the value currently
            // shown.
            var valueAnimator = ValueAnimator.ofInt(startAngleBpm, bpm).setDuration(200)
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { valueAnimator ->
                angleBpm = valueAnimator?.animatedValue as Int
                invalidate()
            }
            valueAnimator.start()
            // Stored right after start, so a repeated call with the same value during the
            // animation is skipped.
            startAngleBpm = bpm
        }
    }

    /**
     * 设置浮标位置
     */
    fun setBpm(bpm: Int) {
        // Same pattern as setbpmRange, driving pointBpm and so the marker rotation.
        if (startPointBpm != bpm) {
            var valueAnimator = ValueAnimator.ofInt(startPointBpm, bpm).setDuration(200)
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { valueAnimator ->
                pointBpm = valueAnimator?.animatedValue as Int
                invalidate()
            }
            valueAnimator.start()
            startPointBpm = bpm
        }
    }

    /**
     * 设置分数
     */
    fun setPointScroe(pointScore: Int) {
        // Applied at once, without animation.
        this.pointScore = pointScore
        invalidate()
    }


    /**
     * 根据三边计算a边所对的角度
     */
    private fun calculateAngles(a: Double, b: Double, c: Double): Double {
        // Law of cosines: gives the angle opposite side a. init passes the ring radius as b and c,
        // so a acts as a chord; if a equals b the cosine is 0.5 and the result is 60°.
        return degrees(acos((b * b + c * c - a * a) / (2 * b * c)))
    }

    /**
     * 弧度转角度
     */

    private fun degrees(radians: Double): Double {
        // Converts radians to degrees: π/3 gives 60.
        return radians * 180 / Math.PI
    }
}
