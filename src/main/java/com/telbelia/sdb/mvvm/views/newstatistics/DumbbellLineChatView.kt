/*
 * Draws a line chart: five horizontal grid lines, x-axis labels, a filled area under a polyline of
 * the values, and value labels above chosen points. Callers supply labels with setAbscissa and
 * values with setData. onSizeChanged fixes the drawing rect and height on the first usable size
 * and builds the gradients. onDraw then draws the grid, the labels, the filled path and the value
 * text, in that order. drawChatPath sets partY, the scale that getY and drawTextView depend on, so
 * it must run before the value text is drawn.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.cj.base.log.LogUtils
import com.cj.common.utils.ScreenTranslateUtils

/**
 * 折线图表
 */
class DumbbellLineChatView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * HEIGHT and WIDTH are set only while either is still zero. HEIGHT is the view height minus
     * TOP_SPACE and BOTTOM_SPACE, so it matches rect's height.
     */
    private var HEIGHT = 0
    private var WIDTH = 0
    private var chartSumWidth = 0
    private lateinit var linearGradient : LinearGradient
    private lateinit var linearGradientTransparent : LinearGradient
    /**
     * Pixels per unit of value, recomputed in each drawChatPath. While it is 0, getY puts every
     * value on the baseline.
     */
    private var partY = 0f

    private val TOP_SPACE = 100
    private val BOTTOM_SPACE = 100
    private val colors = intArrayOf(Color.parseColor("#ff638BFF"), Color.parseColor("#ff638BFF"))
    private val colorTrans = intArrayOf(Color.parseColor("#ffffffff"), Color.parseColor("#64ffffff"))
    private var tag = "折线图"
    /**
     * The number of labels (12, 5 or any other) decides which values get text in drawTextView.
     */
    private var horizontalCoordinateData: List<String> = ArrayList()

    private var points: MutableList<PointF> = ArrayList()
    private var textList: List<String> = ArrayList()
    private var values: List<Float> = ArrayList()


    //左右间隔
    private var SPACESIDE = ScreenTranslateUtils.dp2px(context, 30f)

    //左边坐标轴的宽度
    private var leftAxisWidth = 7

    //顶部坐标轴的高度
    private var topAxisHeight = 7

    //具体显示的部分高度
    private var payLoadHeight = ConvertUtils.dp2px(190f)

    /**
     * Spans the full width, from TOP_SPACE down to h - BOTTOM_SPACE. The grid lines and the fill
     * baseline are measured from it.
     */
    private var rect: Rect? = Rect()

    //横坐标轴的画笔
    private val paint_line: Paint

    private val paint_tv = Paint(Paint.ANTI_ALIAS_FLAG)
    /* 折线的路径 */
    private val path: Path = Path()

    /* 填充部分的路径 */
    private val pathRegion = Path()
    private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)

    private val paintLine = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint_line = Paint(Paint.ANTI_ALIAS_FLAG)
        paint_line.color = Color.parseColor("#B8B8B8")

        paint_line.strokeWidth = 1f
        paint_line.style = Paint.Style.STROKE
        paint_tv.textAlign = Paint.Align.CENTER
        paint_tv.color = Color.parseColor("#666666")
        paint_tv.style = Paint.Style.FILL

        paint_tv.textSize = ConvertUtils.sp2px(12f).toFloat()
        paintBg.style = Paint.Style.FILL
        paintLine.style = Paint.Style.STROKE
        paintLine.color = Color.parseColor("#638BFF")
        LogUtils.showCoutomMessage(tag, "1.5f=" + ScreenTranslateUtils.dp2px(context, 1.5f))
        paintLine.strokeWidth = ScreenTranslateUtils.dp2px(context, 1.5f).toFloat()
    }

    /**
     * Later size changes do not move rect, WIDTH or HEIGHT once both are nonzero. The gradients
     * are still rebuilt from the stored sizes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (HEIGHT == 0 || WIDTH == 0) {
            rect?.left = 0
            rect?.right = w
            rect?.top = TOP_SPACE
            rect?.bottom = h - BOTTOM_SPACE
            WIDTH = w
            HEIGHT = h - BOTTOM_SPACE - TOP_SPACE
            LogUtils.showCoutomMessage(tag, "onSizeChanged ... HEIGHT=" + HEIGHT + ",rect=" + rect + ",w=" + w + ",h=" + h)
        }
        // Both lateinit gradients are read by drawChatPath, so this must run before the first draw
        // with data. The first gradient has the same colour at both ends, so it fills solid blue.
        // The second fades vertically from opaque white at y=HEIGHT to translucent white at y=0.
        linearGradient = LinearGradient(
            0F,0F,
            WIDTH.toFloat(),0f, colors,
            floatArrayOf(0F,1F),
            Shader.TileMode.CLAMP)
        linearGradientTransparent = LinearGradient(
            0F,HEIGHT.toFloat(),
            0F,0f, colorTrans,
            floatArrayOf(0F,1F),
            Shader.TileMode.CLAMP)
    }

    /**
     * Order matters: the fill and the line are painted over the grid, and drawChatPath sets partY
     * before drawTextView uses it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLines(canvas)
        drawAbscissa(canvas)
        drawChatPath(canvas)
        drawTextView(canvas)
    }

    /**
     * 画 Y 值
     */
    private fun drawTextView(canvas: Canvas) {
        // Integer spacing between points. For example, WIDTH 1080, SPACESIDE 90 and 12 values give
        // 990/11 = 90 px. The coerceAtLeast(1) avoids dividing by zero when there are 0 or 1
        // values.
        val gap = (WIDTH - SPACESIDE) / (values.size - 1).coerceAtLeast(1)

        paint_tv.textSize = ConvertUtils.sp2px(13f).toFloat()
        if (horizontalCoordinateData.isNotEmpty()) {
            val size = horizontalCoordinateData.size
            // With 12 labels, only indices 0, 3, 6 and 9 and the first index of the maximum get
            // text, and only for positive values.
            if (size == 12) {



                val maxValue = values.maxOrNull()
                val indexOfMax = if (maxValue !=null) values.indexOf(maxValue) else -1

                values.forEachIndexed { index, fl ->
                    if ((index == 0 || index == 3 || index == 6 || index == 9 || index == indexOfMax)) {
                        if (fl > 0) {
                            // The text baseline sits 20 px above the point, centred on its x.
                            canvas.drawText(getShowText(fl), SPACESIDE / 2 + index * gap.toFloat(), getY(values[index]) - 20, paint_tv)
                        }
                    }


                }
                return
            }
            else if(horizontalCoordinateData.size == 5){

                val maxValue = values.maxOrNull()
                val indexOfMax = if (maxValue !=null) values.indexOf(maxValue) else -1

                values.forEachIndexed { index, fl ->
                    if ((index == 0 || index == 7 || index == 14 || index == 21 || index== values.size-1 || index == indexOfMax)) {
                        if (fl > 0) {
                            canvas.drawText(getShowText(fl), SPACESIDE / 2 + index * gap.toFloat(), getY(values[index]) - 20, paint_tv)
                        }
                    }


                }
                return
            }
            // Any other label count writes every positive value. An empty label list writes
            // nothing.
            values.forEachIndexed { index, fl ->
                if (fl > 0) {
                    canvas.drawText(getShowText(fl), SPACESIDE / 2 + index * gap.toFloat(), getY(values[index]) - 20, paint_tv)
                }
            }
        }
    }

    private fun drawChatPath(canvas: Canvas) {
        if (values.isEmpty())
            return
        //算出单位份数,确定单位值
        var maxDataOfMark: Float = values.maxOrNull()?.takeIf { it > 0F } ?: 1F
        val gap = (WIDTH - SPACESIDE) / (values.size - 1).coerceAtLeast(1)
        partY = HEIGHT / maxDataOfMark;

        points.clear()
        for ((index,value) in values.withIndex()){
            points.add(PointF(0F,0F))
        }
        /* 绘制路径 */
        path.reset()
        pathRegion.reset()
        path.moveTo(SPACESIDE / 2f, getY(values[0]))
        // The region starts 1 px above the rect bottom, follows the polyline, drops back down at
        // the last x, and closes. This encloses the area under the line.
        pathRegion.moveTo(SPACESIDE / 2f, (rect!!.height() + TOP_SPACE).toFloat() - 1f)
        for ((index, fl) in values.withIndex()) {
            val x: Float = SPACESIDE / 2 + index * gap.toFloat()
            val y = getY(fl)
            LogUtils.showCoutomMessage(tag, "x = $x , y = $y")
            path.lineTo(x, y)
            pathRegion.lineTo(x, y)
        }
        pathRegion.lineTo(
            SPACESIDE / 2 + (values.size - 1) * gap.toFloat(),
            rect!!.height() + TOP_SPACE - 1f
        )
        pathRegion.close()
        /* 绘制渐变区域 */
        paintBg.setShader(linearGradient)
        canvas.drawPath(pathRegion, paintBg)
        paintBg.setShader(linearGradientTransparent)
        canvas.drawPath(pathRegion, paintBg)
        /* 绘制路线 */
        canvas.drawPath(path, paintLine)
    }


    /**
     * 获取y坐标
     * @param value
     * @return
     */
    private fun getY(value: Float): Float {
        // Value 0 maps to the baseline TOP_SPACE+HEIGHT, and the maximum maps to TOP_SPACE. With
        // partY 5, the value 40 gives 100+400-200 = 300.
        return (TOP_SPACE + HEIGHT - value * partY)
    }

    /**
     * 画线
     * @param canvas
     */
    private fun drawLines(canvas: Canvas) {
        // Five lines at quarters of rect height, using integer division. A height of 400 gives y =
        // 101, 200, 300, 400, 500. The top line is shifted 1 px and the bottom line is drawn in a
        // different colour.
        for (i in 0..4) {
            // chartSumWidth only grows, to at least WIDTH.
            if (chartSumWidth == 0 || chartSumWidth < WIDTH)
                chartSumWidth = WIDTH

            LogUtils.showCoutomMessage(tag, "drawLines...chartSumWidth=$chartSumWidth","i")
            if (i == 0) {
                paint_line.color = Color.parseColor("#B8B8B8")
                canvas.drawLine(
                    0F, (rect!!.height() / 4 * i + 1 + TOP_SPACE).toFloat(), chartSumWidth.toFloat(),
                    (rect!!.height() / 4 * i + 1 + TOP_SPACE).toFloat(), paint_line
                )
            } else if (i == 4) {
                paint_line.color = Color.parseColor("#2949E2")
                canvas.drawLine(
                    0F, (rect!!.height() / 4 * i + TOP_SPACE).toFloat(), chartSumWidth.toFloat(),
                    (rect!!.height() / 4 * i + TOP_SPACE).toFloat(), paint_line
                )
            } else {
                paint_line.color = Color.parseColor("#B8B8B8")
                canvas.drawLine(
                    0F, (rect!!.height() / 4 * i + TOP_SPACE).toFloat(), chartSumWidth.toFloat(),
                    (rect!!.height() / 4 * i + TOP_SPACE).toFloat(), paint_line
                )
            }
        }
    }


    /**
     * 画横坐标
     */
    private fun drawAbscissa(canvas: Canvas) {
        // Labels are spaced by their own count, so they line up with the points only when the
        // label count equals the value count. They are drawn halfway into the bottom space.
        val gap = (WIDTH - SPACESIDE) / (horizontalCoordinateData.size-1).coerceAtLeast(1)
        paint_tv.textSize = ConvertUtils.sp2px(12f).toFloat()
        val size = horizontalCoordinateData.size

        for (i in 0 until size) {
            val text = horizontalCoordinateData[i]
            canvas.drawText(
                text, (SPACESIDE / 2 + gap * i).toFloat(),
                (rect!!.bottom + BOTTOM_SPACE / 2).toFloat(), paint_tv
            )
        }
    }


    /**
     * Does not call invalidate, so the new labels appear on the next redraw, such as the one
     * setData triggers.
     */
    fun setAbscissa(sbscissaTexts: List<String>) {
        horizontalCoordinateData = sbscissaTexts
    }

    /**
     * Keeps the caller's list and requests a redraw.
     */
    fun setData(data: List<Float>) {
        this.values = data
        invalidate()
    }


    /**
     * Values of 10000 or more are shown in units of 10000 with a "w" suffix. For example, 25000
     * gives "2.5w" and 30000 gives "3w".
     */
    private fun getShowText(number: Int): String {
        if (number < 10000) {
            return number.toString()
        }else{
            val data = String.format("%.1f", number/10000.0)
            return if(data.endsWith(".0")){
                data.substring(0,data.length-2) + "w"
            }else{
                "${data}w"
            }
        }
    }
    /**
     * Below 10000, one decimal place is kept and a trailing ".0" is dropped: 12.0 gives "12" and
     * 12.34 gives "12.3". At 10000 and above, 15000 gives "1.5w".
     */
    private fun getShowText(number: Float): String {
        if (number < 10000) {
            val data = String.format("%.1f", number)
            return if(data.endsWith(".0")){
                data.substring(0,data.length-2)
            }else{
                "${data}"
            }
        }else{
            val data = String.format("%.1f", number/10000.0)
            return if(data.endsWith(".0")){
                data.substring(0,data.length-2) + "w"
            }else{
                "${data}w"
            }
        }
    }
}
