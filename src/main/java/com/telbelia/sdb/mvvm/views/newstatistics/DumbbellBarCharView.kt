/*
 * Draws a bar chart on a canvas: five horizontal grid lines, category labels underneath, and
 * either one series of bars with maximum and half-way value labels on the left, or, in two-bar
 * mode, pairs of previous and current bars with the larger value printed above each pair. Callers
 * should call setData, then setPreData, which can only raise the maximum that setData set, then
 * setAbscissaData, whose invalidate triggers the redraw. onSizeChanged fixes the plotting area
 * once. The onDraw steps then run in a fixed order because they share state: drawLines computes
 * startX for the label and bar steps, and drawBarChar sets partY, which getY and drawText read.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ConvertUtils.dp2px
import com.blankj.utilcode.util.ConvertUtils.sp2px
import com.cj.base.log.LogUtils.showCoutomMessage
import com.cj.common.utils.ScreenTranslateUtils

/**
 *  使用圆角矩形
 * - 柱状图
 */
class DumbbellBarCharView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    //上下左右边距
    private val TOP_SPACE = 100
    /**
     * TOP_SPACE and BOTTOM_SPACE are raw pixels, not dp. They bound the plotting area vertically
     * in onSizeChanged and getY.
     */
    private val BOTTOM_SPACE = 100
    /**
     * Horizontal margin split across both sides: every bar and label position starts at
     * SPACESIDE/2.
     */
    private var SPACESIDE: Int = ScreenTranslateUtils.dp2px(context, 30f)
    private var CHARTSPACE: Int = ScreenTranslateUtils.dp2px(context, 30f)

    //坐标点对应的数据
    private var data: List<Int> = ArrayList()

    //坐标轴对应的文本
    private var horizontalCoordinateData: List<String> = ArrayList()

    /**
     * 对比用的上期数据
     */
    private var perData :List<Int> = ArrayList()

    /**
     * 柱状图的颜色
     */
    private var barCharColor  = 0


    private var tag = "柱状图"

    /**
     * Right end of the grid lines; drawLines raises it to at least WIDTH on every draw.
     */
    private var chartSumWidth = 0
    /**
     * Shared value maximum, set by setData and possibly raised by setPreData. It feeds the
     * ordinate labels, startX and the two-bar scaling.
     */
    private var maxData = 0
    private var WIDTH = 0
    private var HEIGHT = 0
    /**
     * Pixels per unit of value. drawBarChar recomputes it each frame and getY reads it, so
     * drawText must run after drawBarChar.
     */
    private var partY = 0f
    private var paint_line: Paint
    private var paint_tv: Paint
    private var rect: Rect
    private var rect_chart: RectF
    /**
     * Width of the widest ordinate label, set at the start of each frame by drawLines. Lines,
     * labels and single-series bars shift right by it so they clear the labels drawn at x = 0.
     */
    private var startX = 0f

    /**
     *  是否显示两组柱状图(上期和本期对比)
     */
    private var isShowTwoBar = false

    /**
     * 上期柱状图颜色
     */
    private var perColor = Color.parseColor("#CDDAFF")
    private lateinit var paintBar : Paint
    private lateinit var paintWhite : Paint

    /**
     * - 显示两组柱状图，并加大两侧间距
     */
    fun setIsShowBothBar(isShowBoth : Boolean){
        // The margin widens to 50dp whatever the argument is, so it also happens when false is
        // passed.
        SPACESIDE = ScreenTranslateUtils.dp2px(context, 50f)
        isShowTwoBar = isShowBoth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first size is kept; once WIDTH and HEIGHT are non-zero, later size changes
        // leave the layout untouched.
        if (HEIGHT == 0 || WIDTH == 0) {

            rect.left = 0
            rect.right = w
            rect.top = TOP_SPACE
            rect.bottom = h - BOTTOM_SPACE
            WIDTH = w
            // Plot height excludes both margins: h = 1000 gives HEIGHT 800 and a baseline at y =
            // 900.
            HEIGHT = h - BOTTOM_SPACE - TOP_SPACE
            showCoutomMessage(tag, "onSizeChanged ... HEIGHT=$HEIGHT,rect=$rect,w=$w,h=$h")
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画线(四条灰色的,一条蓝色的)
        drawLines(canvas)
        //画横坐标
        drawAbscissa(canvas)
        //画纵坐标
        drawOrdinateText(canvas)
        //画柱状图
        drawBarChar(canvas)
        //画文本
        drawText(canvas)
        //底部补一条白色
        drawSupplement(canvas)

    }


    /**
     * 画纵坐标(最大值和中间值)
     * 只在显示单组柱状图时绘制
     */
    private fun drawOrdinateText(canvas: Canvas) {
        //最大训练组数
        if (maxData > 0) {
            if (!isShowTwoBar) {
                paint_tv.textAlign = Paint.Align.LEFT
                // A quarter of the maximum; doubled below, it gives the half-way label, so maxData
                // 25 yields "12.5".
                val value = maxData / 4.0
                // ascent() is negative, so v is about minus the text height plus 5. Subtracting
                // v/2 moves the baseline down so the text sits centred on its grid line.
                val v = paint_tv.ascent() - paint_tv.descent() + 5
                canvas.drawText(maxData.toString(), 0f, TOP_SPACE + 1 - v / 2, paint_tv)
                canvas.drawText(
                    getShowText(value.toFloat() * 2),
                    0f,
                    TOP_SPACE + rect.height() / 4 * 2 - v / 2,
                    paint_tv
                )
            }
        }
    }

    /**
     * 在柱形图上显示的文字
     */
    private fun drawText(canvas: Canvas) {
        //两根柱形图
        if (isShowTwoBar){
            paint_tv.textAlign = Paint.Align.CENTER
            // Integer slot width between label positions. WIDTH 1000, SPACESIDE 150 and 6 labels
            // give 170, so slot i is centred at 75 + 170 * i.
            val threshold = (WIDTH - SPACESIDE) / (horizontalCoordinateData.size - 1).coerceAtLeast(1) //每个刻度部分
            paint_tv.textSize = sp2px(12f).toFloat()
            // Same 13dp as each bar's width in drawBarChar, so offsetting by half of it centres
            // the text over one bar.
            val textMeasureWidth = dp2px(13f).toFloat()
            for ((i, number) in data.withIndex()) {
                //文字需要判断是本周还是上周的数据
                showCoutomMessage(tag, "number = $number , perData[i] = ${perData[i]}")
                // Ties are labelled over the current bar. Only the taller bar of each pair gets a
                // label, and zero values get none. perData needs at least as many entries as data.
                if (number >= perData[i])
                {
                    if (number > 0){
                        // Centred half a bar right of the slot position, over the current bar, 20
                        // px above its top.
                        canvas.drawText(
                            getShowText(number),
                            SPACESIDE/2 + i * threshold + textMeasureWidth/2  ,
                            getY(number) - 20,
                            paint_tv
                        )
                    }
                }else{
                    if (perData[i] > 0){
                        // Centred half a bar left of the slot position, over the previous-period
                        // bar.
                        canvas.drawText(
                            getShowText(perData[i]),
                            SPACESIDE/2 + i * threshold - textMeasureWidth/2,
                            getY(perData[i]) - 20,
                            paint_tv
                        )
                    }

                }

            }
        }
    }

    /**
     * 底部补一条白色
     */
    private fun drawSupplement(canvas: Canvas) {
        //补4dp
        paintBar.color = Color.WHITE
        // Bars end below the axis by their corner radius, 3dp in two-bar mode. This white strip,
        // starting 1 px under the axis, covers those rounded lower corners so the bars look square
        // at the base. It also leaves paintBar white, which is why drawBarChar sets the colour
        // again each frame.
        canvas.drawRect(
            0f,
            (rect.height() + 1 + TOP_SPACE).toFloat(),
            chartSumWidth.toFloat(),
            (rect.height() + 1 + TOP_SPACE).toFloat() + ConvertUtils.dp2px(4f),
            paintBar
        )
    }



    /**
     * 画柱状图
     */
    private fun drawBarChar(canvas: Canvas) {
        // Each slot position x = SPACESIDE/2 + i * threshold splits a pair: the previous bar spans
        // x − 13dp to x, the current bar x to x + 13dp.
        if (isShowTwoBar){
            val threshold = (WIDTH - SPACESIDE) / (horizontalCoordinateData.size - 1).coerceAtLeast(1) //每个刻度部分
            val textMeasureWidth = dp2px(13f).toFloat()
            //先画颜色较浅的(perData)
            for ((i, number) in perData.withIndex()) {
                // Both series scale against the shared maxData, so the tallest bar in the chart
                // reaches TOP_SPACE; HEIGHT 800 and maxData 40 give 20 px per unit.
                partY = 1f * HEIGHT / maxData
                paintBar.color = perColor
                //不超过就从最大开始画
                canvas.drawRoundRect(
                    (SPACESIDE/2 + i * threshold).toFloat() - textMeasureWidth,
                    (rect.height() + TOP_SPACE).toFloat() + dp2px(3f),
                    (SPACESIDE/2 + i * threshold).toFloat(),
                    getY(number),
                    dp2px(3f).toFloat(),
                    dp2px(3f).toFloat(),
                    paintBar
                )
            }
            //再画颜色较深的(data)
            for ((i, number) in data.withIndex()) {
                partY = 1f * HEIGHT / maxData
                paintBar.color = Color.parseColor("#3080FC")
                //不超过就从最大开始画
                canvas.drawRoundRect(
                    (SPACESIDE/2 + i * threshold).toFloat(),
                    (rect.height() + TOP_SPACE).toFloat() + dp2px(3f),
                    (SPACESIDE/2 + i * threshold).toFloat() + textMeasureWidth,
                    getY(number),
                    dp2px(3f).toFloat(),
                    dp2px(3f).toFloat(),
                    paintBar
                )
            }

        }else{
            //画对应x轴，画半个
            val threshold = if (data.size>12) {
                (WIDTH - SPACESIDE/2 - startX.toInt()) / (data.size - 1)
            }else{
                (WIDTH - SPACESIDE - startX.toInt()) / (data.size - 1).coerceAtLeast(1) //每个刻度部分
            } //每个刻度部分
            // Single mode scales to the largest value in data alone, ignoring perData; the default
            // 1 applies when data is empty.
            var max = 1
            data.maxOrNull()?.let {
                max = it
            }
            partY = 1f * HEIGHT / max
            // Falls back to the default blue unless barCharColor is non-zero.
            if (barCharColor != 0){
                paintBar.color = barCharColor
            }else{
                paintBar.color = Color.parseColor("#3080FC")
            }
            if (data.isNotEmpty()){
                var spaceThreshold = 0
                // Bar width and corner radius depend on the bar count: 7 bars are 20dp wide with
                // 4dp corners, 12 bars are 10dp with 2dp, any other count 6dp with 1dp.
                val space = when (data.size) {
                    7 -> {
                        spaceThreshold = ConvertUtils.dp2px(20f)
                        ConvertUtils.dp2px(4f)
                    }
                    12 -> {
                        spaceThreshold = ConvertUtils.dp2px(10f)
                        ConvertUtils.dp2px(2f)
                    }
                    else -> {
                        spaceThreshold = ConvertUtils.dp2px(6f)
                        ConvertUtils.dp2px(1f)
                    } }
                // Each bar is centred on SPACESIDE/2 + startX + i * threshold, the formula
                // drawAbscissa uses for labels. With 12 or fewer bars and as many labels, the two
                // differ only by integer truncation of threshold.
                for ((i, number) in data.withIndex()) {
                    //不超过就从最大开始画
                    canvas.drawRoundRect(
                        (SPACESIDE/2 + i * threshold).toFloat() - spaceThreshold/2 + startX,
                        (rect.height() + TOP_SPACE).toFloat() + space,
                        (SPACESIDE/2 + i * threshold).toFloat() + spaceThreshold/2 + startX,
                        getY(number),
                        space.toFloat(),
                        space.toFloat(),
                        paintBar
                    )
                }
            }

        }

    }

    /**
     * 柱状图高度
     * @return y
     */
    private fun getY(value: Int): Float {
        // Value 0 lands on the baseline TOP_SPACE + HEIGHT, and the value partY was built from
        // lands on TOP_SPACE. With TOP_SPACE 100, HEIGHT 800 and partY 20, value 10 gives y = 700.
        return TOP_SPACE + HEIGHT - value * partY
    }

    /**
     * 画下方文字
     */
    private fun drawAbscissa(canvas: Canvas) {
        //画对应x轴
        val threshold = (WIDTH - SPACESIDE - startX) / (horizontalCoordinateData.size - 1).coerceAtLeast(1) //每个刻度部分
        // Reset each frame because drawOrdinateText leaves paint_tv left-aligned.
        paint_tv.textAlign = Paint.Align.CENTER
        for ((i, s) in horizontalCoordinateData.withIndex()) {
            // Labels sit halfway into the bottom margin.
            canvas.drawText(
                s,
                SPACESIDE/2 + startX + i * threshold,
                rect.bottom + BOTTOM_SPACE / 2f,
                paint_tv
            )
        }
    }


    /**
     * 画线
     */
   private fun drawLines(canvas: Canvas) {
        // Reset each frame so two-bar mode, which has no ordinate labels, draws from x = 0.
        startX = 0f
        if (!isShowTwoBar){
            // Measures the same two strings drawOrdinateText draws, so startX is the wider of
            // them.
            if (maxData > 0) {
            //        测量数据大
            startX = Math.max(
                paint_tv.measureText(getShowText(maxData / 4f * 2)),
                paint_tv.measureText(maxData.toString())
            )
        }
        }
        // Five lines at quarters of rect.height() using integer division: height 803 gives spacing
        // 200, so the bottom line sits at TOP_SPACE + 800, slightly above getY(0).
        for (i in 0..4) {
            if (chartSumWidth == 0||chartSumWidth < WIDTH){
                chartSumWidth = WIDTH
            }
            showCoutomMessage(tag,"drawLines...chartSumWidth=$chartSumWidth","i")
            when (i) {
                0 -> {
                    // Top line is shifted down 1 px, and drawOrdinateText matches that offset for
                    // the maximum label.
                    paint_line.color = Color.parseColor("#B8B8B8")
                    canvas.drawLine(
                        startX,
                        (rect.height() / 4 * i + 1 + TOP_SPACE).toFloat(),
                        chartSumWidth.toFloat(),
                        (rect.height() / 4 * i + 1 + TOP_SPACE).toFloat(),
                        paint_line
                    )
                }
                4 -> {
                    // Bottom line marks the axis in its own colour.
                    paint_line.color = Color.parseColor("#2949E2")
                    canvas.drawLine(
                        startX,
                        (rect.height() / 4 * i + TOP_SPACE).toFloat(),
                        chartSumWidth.toFloat(),
                        (rect.height() / 4 * i + TOP_SPACE).toFloat(),
                        paint_line
                    )
                }
                else -> {
                    paint_line.color = Color.parseColor("#B8B8B8")
                    canvas.drawLine(
                        startX,
                        (rect.height() / 4 * i + TOP_SPACE).toFloat(),
                        chartSumWidth.toFloat(),
                        (rect.height() / 4 * i + TOP_SPACE).toFloat(),
                        paint_line
                    )
                }
            }
        }

    }

    /**
     * 设置底部(对应横轴)刻度数据
     *
     * @param horizontals :需要时间/日期
     */
    fun setAbscissaData(horizontals: List<String>) {
        showCoutomMessage(tag, "horizontals = $horizontals")
        // Copies the list, so later changes to the caller's list do not alter the labels.
        horizontalCoordinateData = horizontals.toMutableList()
        showCoutomMessage(tag, "horizontalCoordinateData = $horizontalCoordinateData")
        // Only this setter invalidates; setData and setPreData show up on the next redraw.
        invalidate()
    }

    /**
     * 设置纵坐标点对应的值
     */
    fun setData(data: List<Int>) {
        // data must be non-empty, because max() throws NoSuchElementException on an empty list.
        // maxData is overwritten here, so this must come before setPreData.
        this.data = data
        maxData = data.max()
        showCoutomMessage(tag, "data = $data ,\t maxData = $maxData")

    }

    fun setBarCharColor(color: String) {
        // Used only in single-series mode; parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        this.barCharColor = Color.parseColor(color)
    }

    /**
     * 上周的时候的数据
     */
    fun setPreData(preData: List<Int>) {
        this.perData = preData
        // Only raises maxData; an empty preData also makes max() throw.
        if(maxData < perData.max()){
            maxData = perData.max()
        }
        showCoutomMessage(tag, "perData = $perData \t maxData = $maxData")
    }

    /**
     *  根据传入的数字处理就按照以下逻辑展示，最大显示5位数，1万做为分割点，1万以内的数字原样显示，1万及以上的数字显示成以万为单位，保留小数点后一位的形式，小数点为0的话去掉，后面跟w作为单位
     */
    private fun getShowText(number: Int): String {
        var result: String? = null
        if (number < 10000) {
            result = number.toString() + ""
        } else {
            // 12345 becomes "1.2w" and 20000 becomes "2w", while 9999 stays "9999".
            val value = number / 10000.0
            result = String.format("%.1f", value)
            if (result.endsWith(".0")) {
                result = result.substring(0, result.length - 2) + "w"
            } else {
                result += "w"
            }
        }
        return result
    }

    /**
     * Unlike the Int version, this keeps one decimal below 10000, so 12.5 gives "12.5" and 20f
     * gives "20". It formats the half-way ordinate label.
     */
    private fun getShowText(number: Float): String {
        var result: String? = null
        if (number < 10000) {
            result = String.format("%.1f", number)
            if (result.endsWith(".0")) {
                result = result.substring(0, result.length - 2)
            }
        } else {
            val value = number / 10000.0
            result = String.format("%.1f", value)
            if (result.endsWith(".0")) {
                result = result.substring(0, result.length - 2) + "w"
            } else {
                result += "w"
            }
        }
        return result
    }

    init {
        //横线
        paint_line = Paint(Paint.ANTI_ALIAS_FLAG)
        paint_line.color = Color.parseColor("#B8B8B8")
        paint_line.strokeWidth = 1f // 当前 Paint 的画刷宽度
        paint_line.style = Paint.Style.STROKE
        //坐标文本
        paint_tv = Paint(Paint.ANTI_ALIAS_FLAG)
        paint_tv.color = Color.parseColor("#666666")
        paint_tv.style = Paint.Style.FILL
        paint_tv.textSize = sp2px(12f).toFloat()
        paint_tv.textAlign = Paint.Align.CENTER
        rect = Rect()
        rect_chart = RectF()
        //柱状图
        paintBar = Paint(Paint.ANTI_ALIAS_FLAG)
        paintBar.color = Color.parseColor("#3080FC")
        paintBar.style = Paint.Style.FILL
        paintWhite = Paint(Paint.ANTI_ALIAS_FLAG)
        paintWhite.color = Color.WHITE
        paintBar.style = Paint.Style.FILL
    }
}
