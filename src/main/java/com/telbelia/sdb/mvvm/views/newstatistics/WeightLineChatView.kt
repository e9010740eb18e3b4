/*
 * A custom Android View draws a line chart: five horizontal grid lines, x-axis labels, a polyline
 * through the data values scaled so the largest value reaches the top of the plot area, a gradient
 * fill under the line, and value labels above chosen points. Callers pass labels through
 * setAbscissa and values through setData; only setData asks for a redraw. onSizeChanged must run
 * before the first draw, because it sets WIDTH, HEIGHT and rect and creates both lateinit
 * gradients. Inside onDraw, drawChatPath sets partY, and drawTextView then uses it through getY.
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

class WeightLineChatView(context: Context, attrs: AttributeSet): View(context, attrs) {

    /**
     * Pixels kept free above the plot area; BOTTOM_SPACE does the same below it, and the x-axis
     * labels are drawn in that lower band.
     */
    private val TOP_SPACE = 100
    private val BOTTOM_SPACE = 100
    private val colors = intArrayOf( Color.parseColor("#ff2FD475"),Color.parseColor("#ff2FD475"))
    private val colorTrans = intArrayOf( Color.parseColor("#ffffffff"),Color.parseColor("#64ffffff"))
    private val tag = "折线图"
    private  var horizontalCoordinateData: List<String> = arrayListOf()
    private val points = mutableListOf<PointF>()
    private val textList: List<String> = ArrayList()
    private var values: List<Float> = ArrayList()
    /**
     * Half of this side margin is the x position of the first point and the first label.
     */
    private val SPACESIDE = ScreenTranslateUtils.dp2px(context, 30f)
    private val leftAxisWidth = 7
    private val topAxisHeight = 7
    private val payLoadHeight = ConvertUtils.dp2px(190f)
    private val rect = Rect()
    private val paint_line: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paint_tv: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val pathRegion = Path()
    private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintLine = Paint(Paint.ANTI_ALIAS_FLAG)

    private var WIDTH = 0
    private var HEIGHT = 0
    /**
     * Pixels per data unit, recomputed in drawChatPath on every draw.
     */
    private var partY = 0f
    private lateinit var linearGradient: LinearGradient
    private lateinit var linearGradientTransparent: LinearGradient

    init {
        paint_line.color = Color.parseColor("#B8B8B8")
        paint_line.strokeWidth = 1f // 线宽
        paint_line.style = Paint.Style.STROKE
        paint_tv.textAlign = Paint.Align.CENTER
        paint_tv.color = Color.parseColor("#666666")
        paint_tv.style = Paint.Style.FILL
        paint_tv.textSize = ConvertUtils.sp2px(12f).toFloat()
        paintBg.style = Paint.Style.FILL
        paintLine.style = Paint.Style.STROKE
        paintLine.color = Color.parseColor("#2FD475")
        LogUtils.showCoutomMessage(tag, "1.5f="+ScreenTranslateUtils.dp2px(context,1.5f))
        paintLine.strokeWidth = ScreenTranslateUtils.dp2px(context,1.5f).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Geometry is set only on the first non-zero size, so later size changes keep the first
        // WIDTH, HEIGHT and rect. For example, h=600 gives rect.top=100, rect.bottom=500 and
        // HEIGHT=400.
        if (HEIGHT == 0 || WIDTH == 0) {
            rect.left = 0
            rect.right = w
            rect.top = TOP_SPACE
            rect.bottom = h - BOTTOM_SPACE
            WIDTH = w
            HEIGHT = h - BOTTOM_SPACE - TOP_SPACE
            LogUtils.showCoutomMessage(tag, "onSizeChanged ... HEIGHT=" + HEIGHT + ",rect=" + rect + ",w="+w+",h="+h)
        }
        // Both stops have the same green, so this horizontal gradient paints one solid colour.
        linearGradient = LinearGradient(
            0F,
            0F,
            WIDTH.toFloat(),
            0F,
            colors,
            floatArrayOf(0F, 1f),
            Shader.TileMode.CLAMP
        )
        // Runs from opaque white at y=HEIGHT up to translucent white at y=0. CLAMP keeps
        // everything below HEIGHT opaque white, so the band from HEIGHT down to rect.bottom stays
        // fully white.
        linearGradientTransparent = LinearGradient(
            0F,
            HEIGHT.toFloat(),
            0F,
            0F,
            colorTrans,
            floatArrayOf(0F, 1f),
            Shader.TileMode.CLAMP
        )
    }

    /**
     * The order matters: grid first, the line over the grid, and value labels last. drawChatPath
     * must run before drawTextView because it sets the partY that getY reads.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLines(canvas)
        drawAbscissa(canvas)
        drawChatPath(canvas)
        drawTextView(canvas)
    }

    private fun drawTextView(canvas: Canvas) {
        // Integer spacing between points. It must match drawChatPath, which also adds 15dp when
        // there are 5 labels. Example: WIDTH=1080 and SPACESIDE=90 with 12 values gives
        // (1080-90)/11 = 90 px.
        val unitWidth = (WIDTH - SPACESIDE + (if (horizontalCoordinateData.size == 5) ScreenTranslateUtils.dp2px(context,15f) else 0)) / maxOf(values.size-1, 1)
        paint_tv.textSize = ConvertUtils.sp2px(13f).toFloat()
        if (horizontalCoordinateData.isEmpty()){
            return
        }
        // With 12 labels, only points 0, 3, 6 and 9 get a label, plus the first point that holds
        // the maximum.
        if (horizontalCoordinateData.size == 12){
            //取最大值
            var index = -1
            // Stores the first index equal to the maximum. The maximum is recomputed on each pass,
            // but the result does not change.
            for (i in values.indices){
                val maxValue:Float = values.maxOrNull()?:0f
                if (values[i] == maxValue){
                    index = i
                    break
                }
            }
            for (i in values.indices) {
                if (i==0||i==3||i==6||i==9||i==index){
                    // Zero and negative values never get a label.
                    if (values[i]>0){
                        canvas.drawText(
                            getShowText(values[i]),
                            (SPACESIDE / 2 + unitWidth * i).toFloat(),
                            getY(values[i]) - 20,
                            paint_tv
                        )
                    }
                }

            }
           return
        }

        if (horizontalCoordinateData.size == 5){
            //取最大值
            var index = -1
            for (i in values.indices){
                val maxValue:Float = values.maxOrNull()?:0f
                if (values[i] == maxValue){
                    index = i
                    break
                }
            }
            for (i in values.indices) {
                // With 5 labels, every seventh point gets a label, plus the last point and the
                // first maximum.
                if (i==0||i==7||i==14||i==21||i==values.size-1||i==index){
                    if (values[i]>0){
                        canvas.drawText(
                            getShowText(values[i]),
                            (SPACESIDE / 2 + unitWidth * i).toFloat(),
                            getY(values[i]) - 20,
                            paint_tv
                        )
                    }
                }

            }
            return
        }
         // With any other label count, every positive value gets a label.
         for (i in values.indices) {
             if (values[i]>0){
                 canvas.drawText(
                     getShowText(values[i]),
                     (SPACESIDE / 2 + unitWidth * i).toFloat(),
                     getY(values[i]) - 20,
                     paint_tv
                 )
             }
        }
    }

    private fun drawChatPath(canvas: Canvas) {
        if (values.isEmpty()){
            return
        }
        val unitWidth: Int = if (horizontalCoordinateData.size == 5){
            (WIDTH - SPACESIDE+ScreenTranslateUtils.dp2px(context,15f)) / maxOf(values.size - 1, 1)
        }else{
            (WIDTH - SPACESIDE) / maxOf(values.size - 1, 1)
        }
        // An empty list or a zero maximum falls back to 1, which avoids dividing by zero. Example:
        // HEIGHT=400 and max=80 give partY=5, so a value of 40 is drawn at y = 100+400-200 = 300.
        val max = values.maxOrNull()?.takeIf { it != 0f }?:1f
        partY = HEIGHT / max

        points.clear()
        for (i in values.indices) {
            points.add(PointF(0f, 0f))
        }

        path.reset()
        pathRegion.reset()
        // The outline starts at the first point. The loop below also does lineTo at the same point
        // for i=0, which adds a zero-length segment.
        path.moveTo(SPACESIDE / 2f, getY(values[0]))
        // The fill region starts one pixel above rect.bottom at the first x. It rises through
        // every point, drops back to the baseline at the last x, and then closes.
        pathRegion.moveTo(SPACESIDE / 2f, (rect.height() + TOP_SPACE-1).toFloat())
        for (i in values.indices) {
            val x = (SPACESIDE / 2 + unitWidth * i).toFloat()
            val y = getY(values[i])
            LogUtils.showCoutomMessage(tag, "x = $x , y = $y")
            path.lineTo(x, y)
            pathRegion.lineTo(x, y)
        }
        val x1 = (SPACESIDE / 2 + unitWidth * (values.size - 1)).toFloat()
        pathRegion.lineTo(x1, (rect.height() + TOP_SPACE-1).toFloat())
        pathRegion.close()

        // The same region is filled twice: first solid green, then the white gradient on top,
        // which fades the fill toward the baseline.
        paintBg.shader = linearGradient
        canvas.drawPath(pathRegion, paintBg)
        paintBg.shader = linearGradientTransparent
        canvas.drawPath(pathRegion, paintBg)

        // The outline is stroked last so it stays visible above the fill.
        canvas.drawPath(path, paintLine)
    }

    /**
     * Maps a value to canvas y: 0 lands on the plot bottom (TOP_SPACE+HEIGHT), and the maximum
     * lands on TOP_SPACE.
     */
    private fun getY(value: Float):Float {
        return (TOP_SPACE + HEIGHT - value * partY)
    }

    /**
     * Length of the grid lines. It only ever grows, and never below WIDTH.
     */
    private var chartSumWidth = 0

    /**
     * Draws lines at quarter steps of rect.height(), using integer division. The top line is
     * shifted down 1 px, and the bottom line (i=4) is green instead of grey.
     */
    private fun drawLines(canvas: Canvas) {
        for (i in 0..4) {
            if (chartSumWidth == 0||chartSumWidth < WIDTH){
                chartSumWidth = WIDTH
            }
            LogUtils.showCoutomMessage(tag, "drawLines...chartSumWidth=" + chartSumWidth, "i")
            if (i==0){
                paint_line.color = Color.parseColor("#B8B8B8")
                canvas.drawLine(
                    0F,
                    (rect.height() / 4 * i + 1 + TOP_SPACE).toFloat(),
                    (chartSumWidth).toFloat(), // 横坐标长度
                    (rect.height() / 4 * i + 1 + TOP_SPACE).toFloat(),
                    paint_line
                )
            } else if(i==4){
                // The colour is set again in every branch because paint_line is shared across all
                // five lines.
                paint_line.color = Color.parseColor("#2FD475")
                canvas.drawLine(
                    0F,
                    (rect.height() / 4 * i + TOP_SPACE).toFloat(),
                    (chartSumWidth).toFloat(), // 横坐标长度
                    (rect.height() / 4 * i + TOP_SPACE).toFloat(),
                    paint_line
                )
            }else{
                paint_line.color = Color.parseColor("#B8B8B8")
                canvas.drawLine(
                    0F,
                    (rect.height() / 4 * i + TOP_SPACE).toFloat(),
                    (chartSumWidth).toFloat(), // 横坐标长度
                    (rect.height() / 4 * i + TOP_SPACE).toFloat(),
                    paint_line
                )
            }

        }
    }

    private fun drawAbscissa(canvas: Canvas) {
        // Label spacing comes from the number of labels, not the number of values, so labels fall
        // under the points only when the two counts match.
        val unitWidth = (WIDTH - SPACESIDE) / maxOf(horizontalCoordinateData.size - 1, 1)
        paint_tv.textSize = ConvertUtils.sp2px(12f).toFloat()
        for (i in horizontalCoordinateData.indices) {
            val item = horizontalCoordinateData[i]
            canvas.drawText(
                item,
                (SPACESIDE / 2 + unitWidth * i).toFloat(),
                (rect.bottom + BOTTOM_SPACE / 2).toFloat(),
                paint_tv
            )
        }
    }

    /**
     * 设置横坐标
     */
    fun setAbscissa(sbscissaTexts: List<String>) {
        // Stores the list without calling invalidate, so new labels appear only at the next
        // redraw, for example after setData.
        horizontalCoordinateData = sbscissaTexts

    }

    fun setData(data: List<Float>) {
        // Keeps the caller's list as given and schedules a redraw with invalidate.
        values = data
        invalidate()
    }

    /**
     * Values below 10000 are shown as plain integers. Larger values are divided by 10000, given
     * one decimal and a "w" suffix: 25000 becomes "2.5w", and 30000 becomes "3.0", is trimmed to
     * "3" and is shown as "3w".
     */
    private fun getShowText(week:Int):String{
        return if (week<10000){
            "" + week
        }else {
            var text = String.format("%.1f", week / 10000.0)
            if (text.endsWith(".0")){
                text = text.substring(0, text.length - 2)
            }
            text += "w"
            text
        }
    }

    private fun getShowText(bodyFat:Float):String{
        return if (bodyFat<10000){
            // Rounds to one decimal and drops a trailing ".0": 61.37 becomes "61.4", and 62.0
            // becomes "62".
            var text =   String.format("%.1f", bodyFat)
            if (text.endsWith(".0")){
                text = text.substring(0, text.length - 2)
            }
            text
        }else {
            // Uses the same scaling and "w" suffix as the Int overload, applied to the float
            // value.
            var text = String.format("%.1f", bodyFat / 10000.0)
            if (text.endsWith(".0")){
                text = text.substring(0, text.length - 2)
            }
            text += "w"
            text
        }
    }
}
