/*
 * Draws a bar chart for a share card. onSizeChanged fixes the plot area, setData stores the values
 * with their maximum and a rounded top value, and setAbscissaData stores the x labels and redraws.
 * onDraw paints, in order, the dashed grid, the x labels, the y labels, the bars, the value labels
 * and a white strip. getY turns values into heights using partY, which drawBarChar recomputes from
 * HEIGHT and higherThousand.
 */
package com.telbelia.sdb.mvvm.views.newstatistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.cj.base.log.LogUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.telbelia.rope.utils.file.toWanRounded

/**
 * 分享卡片中的统计图
 */
class WalkShareBarCharView(context: Context,attr: AttributeSet):View(context,attr)  {

    /**
     * Left offset of the grid, reset by drawLines each frame before the label and bar passes read
     * it.
     */
    private var startX = 0f

    //横坐标的数据
    private var horizontalCoordinateData :List<String>  = mutableListOf()


    private var tag = "柱状图"
    private var HEIGHT = 0
    private var WIDTH = 0



    /**
     * Pixels left free above the plot. BOTTOM_SPACE does the same below it and holds the x labels.
     */
    private val TOP_SPACE = 40

    private val BOTTOM_SPACE = 40

    //2个x轴数据之间的间隔
    private var SPACESIDE = ScreenTranslateUtils.dp2px(context, 1f)

    private var data : List<Int> = mutableListOf()
    private var maxData : Int = 0//数据中的最大值

    private var perColor = Color.parseColor("#CDDAFF")
    /**
     * Read only by drawText, when two bars are shown.
     */
    private var perData :List<Int> = mutableListOf()//上期数据

    private val rect_chart = RectF()//虚线边框

    private val rect = Rect()


    //每单位数值对应的高度
    private var partY = 0f


    //最大的一千取整数值
    private var higherThousand = 0

    /**
     * When true, the y-axis text is skipped and a value label is drawn over each column.
     */
    private var isShowTwoBar = false

    private val paint_line = Paint(Paint.ANTI_ALIAS_FLAG)

    private val paint_tv = Paint(Paint.ANTI_ALIAS_FLAG)

    private lateinit var paintBar: Paint

    private val paintWhite = Paint(Paint.ANTI_ALIAS_FLAG)


    init {
        paint_line.color = Color.WHITE
        paint_line.strokeWidth = 1f
        paint_line.style = Paint.Style.STROKE
        // Grid lines are drawn as 22px dashes with 11px gaps.
        paint_line.pathEffect = DashPathEffect(floatArrayOf(22f, 11f), 0f)

        paint_tv.style = Paint.Style.FILL
        paint_tv.color = Color.parseColor("#666666")
        paint_tv.textSize = ConvertUtils.sp2px(12f).toFloat()
        paint_tv.textAlign = Paint.Align.CENTER

        paintBar = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#3080FC")
        }
        paintBar.style = Paint.Style.FILL

        paintWhite.color = Color.WHITE
        paintBar.style = Paint.Style.FILL

    }

    /**
     * SPACESIDE is subtracted from the width and half of it is added before the first slot, so
     * this widens the side margins to 50dp.
     */
    fun setIsShowBothBar(isShowBoth:Boolean){
        SPACESIDE = ScreenTranslateUtils.dp2px(context, 50f)
        isShowTwoBar = isShowBoth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The area is set only while HEIGHT or WIDTH is still zero, so later size changes keep the
        // first layout.
        if (HEIGHT == 0 || WIDTH == 0){
            rect.left = 0
            rect.right = w
            rect.top = TOP_SPACE
            rect.bottom = h - BOTTOM_SPACE
            WIDTH = w
            chartSumWidth = w
            // For example, a 300px-tall view gives HEIGHT 220 and a plot from y 40 to y 260.
            HEIGHT = h - BOTTOM_SPACE - TOP_SPACE
            LogUtils.showCoutomMessage(tag,"onSizeChanged ... HEIGHT=$HEIGHT,rect=$rect,w=$w,h=$h")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //画虚线
        drawLines(canvas)

        drawAbscissa(canvas)

        drawOrdinateText(canvas)

        drawBarChar(canvas)

        drawText(canvas)

        drawSupplement(canvas)
    }



    /**
     * 画纵坐标文字
     */
    private fun drawOrdinateText(canvas: Canvas) {
        if(maxData > 0 && !isShowTwoBar) {
            paint_tv.textAlign = Paint.Align.LEFT
            val valueNumber = maxData / 2.0
            // 文字对齐中线
            val fontHeight = paint_tv.ascent() - paint_tv.descent() + 5

            paint_tv.color = Color.parseColor("#456F9E")
            paint_tv.textSize = ConvertUtils.sp2px(10f).toFloat()

            // Above 1000, the top line shows the rounded maximum and the middle line half of it.
            // Otherwise the top line reads 1000, the floor that closestHigherThousand returns.
            if (higherThousand > 1000) {
                LogUtils.showCoutomMessage(tag, "valueNumber = $valueNumber , higherThousand = $maxData")
                canvas.drawText(
                    (higherThousand.toFloat().toWanRounded()), 20f,
                    TOP_SPACE + 1f - fontHeight / 2, paint_tv
                )

                canvas.drawText(
                    ((higherThousand.div(2.0)).toFloat().toWanRounded()), 20f,
                    (rect.height() / 4) * 2 + TOP_SPACE - fontHeight / 2, paint_tv
                )

            } else {
                if(higherThousand >0){
                    canvas.drawText(1000.toString(), 20f,TOP_SPACE + 1f - fontHeight / 2, paint_tv)
                }
            }
        }

    }




    /**
     * 画数字字文字
     */
    private fun drawText(canvas: Canvas) {
        if(isShowTwoBar){
            paint_tv.textAlign = Paint.Align.CENTER
            // This is an integer step. For example, 720px width, a SPACESIDE of 150px and 7 labels
            // give (720-150)/6 = 95.
            var x = (WIDTH - SPACESIDE)/(horizontalCoordinateData.size - 1)
            paint_tv.textSize = ConvertUtils.sp2px(12f).toFloat()
            val fontHeight = ConvertUtils.dp2px(13f).toFloat()
            data.forEachIndexed { i, item ->
                if(item >= perData[i]){
                    if(item > 0)
                        canvas.drawText ("$item", SPACESIDE/2 +x*i+fontHeight/2,getY(item)-20, paint_tv)
                }else{
                    if(item > 0)
                        canvas.drawText ("$item", SPACESIDE/2 +x*i-fontHeight/2,getY(perData[i])-20, paint_tv)
                }
            }
        }

    }




    /**
     * Paints a 4dp white strip just under the plot. It reuses paintBar, which drawBarChar
     * recolours at the start of each frame.
     */
    private fun drawSupplement(canvas: Canvas) {
        paintBar.color = Color.WHITE
        canvas.drawRect(0f,rect.height() + 1 + TOP_SPACE.toFloat(),
            chartSumWidth.toFloat(),(rect.height() + 1 + TOP_SPACE.toFloat())+ ConvertUtils.dp2px(4f),paintBar)
    }

    //这个图表内容的宽度
    private var chartSumWidth = 0

    /**
     * 画柱状图
     */
    private fun drawBarChar(canvas: Canvas) {
        // x 轴刻度的间隔距离
        var x = (WIDTH - SPACESIDE - startX) / (data.size - 1)
        //y轴每单位数值对应的像素高度
        partY =  (HEIGHT.toFloat()/higherThousand)
        paintBar.color = Color.parseColor("#396494")
        // Bars are 4px wide and run from the chart bottom up to getY(item). They are spaced like
        // the x axis labels.
        if(data.isNotEmpty()){
            // WIDTH 720, SPACESIDE 3, startX 40 and 7 values give a step of 677/6 ≈ 112.83, so bar
            // i spans about 2px either side of 41 + 112.83i.
            data.forEachIndexed { i, item ->
                canvas.drawRect(startX/2 + 20 + SPACESIDE/2 + (i*x) - 2, (rect.height() + TOP_SPACE).toFloat(),
                    startX/2 + 20 + SPACESIDE/2 + (i*x) + 2 , getY(item),paintBar)
            }
        }

    }

    /**
     * 0 sits at the plot bottom and higherThousand at TOP_SPACE. HEIGHT 220 and higherThousand
     * 2000 put 1000 at y 150. drawText runs after drawBarChar, so it uses this frame's partY.
     */
    private fun getY(value: Int): Float {
        return TOP_SPACE + HEIGHT - (value*partY)
    }

    /**
     * 画x轴数据
     */
    private fun drawAbscissa(canvas: Canvas) {
        // This uses the same step and offsets as drawBarChar, so with equal counts each label sits
        // under its bar, 30px below the plot.
        var x = (WIDTH - SPACESIDE - startX) / (horizontalCoordinateData.size - 1)
        paint_tv.textAlign = Paint.Align.CENTER
        paint_tv.color = Color.parseColor("#456F9E")
        paint_tv.textSize = ConvertUtils.sp2px(10f).toFloat()
        horizontalCoordinateData.forEachIndexed { i, item ->
            // 文字对齐中线
            canvas.drawText(
                item, startX/2 + 20 + SPACESIDE/2 + (i*x),
                rect.bottom + BOTTOM_SPACE/2 + 10f,
                paint_tv)
        }
    }

    /**
     * 画虚线横线和纵轴线
     */
    private fun drawLines(canvas: Canvas) {
        // The width is measured with paint_tv as the earlier passes left it, so the text size used
        // can differ between frames.
        startX = 0f
        if (maxData> 0){
            startX = paint_tv.measureText(maxData.toString()) + 20
        }
        // These are the top, middle and bottom lines. rect.height()/2 is an integer, so 221 gives
        // offsets 0, 110 and 220, each shifted by 1 + TOP_SPACE.
        repeat(3){
            canvas.drawLine(startX,rect.height()/2 * it + 1 + TOP_SPACE.toFloat(),WIDTH - 20f,rect.height()/2 * it + 1 + TOP_SPACE.toFloat(),paint_line)
        }
        // This is the vertical axis at startX, running from the top grid line to the bottom one.
        canvas.drawLine(startX,1 + TOP_SPACE.toFloat(),startX,rect.height()/2 * 2 + 1 + TOP_SPACE.toFloat(),paint_line)
    }


    fun setAbscissaData(horizontals:List<String>){
        LogUtils.showCoutomMessage(tag,"horizontals = $horizontals")
        horizontalCoordinateData = horizontals.toMutableList()
        LogUtils.showCoutomMessage(tag,"horizontalCoordinateData = $horizontalCoordinateData")
        invalidate()
    }



    /**
     * 柱状数值
     */
    fun setData(data :List<Int>){
        // setData does not call invalidate, so the new values show only on the next draw.
        this.data = data
        data.max().let {
            maxData = it
            higherThousand = closestHigherThousand(it)
            LogUtils.showCoutomMessage(tag,"data.size = ${data.size} , higherThousand = $higherThousand")
        }

    }

    /**
     * 上期数值
     */
    fun setPreData(preData :List<Int>){
        this.perData = preData
    }


    /**
     * 获取目标数字大于1000的最小的一个整数或者整百数
     */

    private fun closestHigherThousand(num : Int): Int {
         // Rounds up to the next hundred above 1000: 1234 becomes 1300 and 2000 stays 2000. 1000
         // and below give 1000.
         return if(num > 1000){
             (Math.ceil((num / 100.0)) * 100).toInt()
         }else{
             1000
         }
    }
}
