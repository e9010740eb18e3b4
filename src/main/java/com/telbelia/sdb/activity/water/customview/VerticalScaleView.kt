/*
 * Draws a vertical ruler of 26 horizontal ticks and paints the lowest ones orange to show a level
 * set through setScale. Tick spacing is computed from the view height in onSizeChanged. onDraw
 * first draws every tick grey, then redraws the highlighted range on top in orange.
 */
package com.telbelia.sdb.activity.water.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.cj.base.log.LogUtils

class VerticalScaleView(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var paint = Paint()

    /**
     * Number of highlighted steps; -1 means none, because the orange loop then runs over the empty
     * range 26..25.
     */
    private var scale=-1
    private val dp2 = ConvertUtils.dp2px(2f)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private var space = 0f
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.strokeWidth = ConvertUtils.dp2px(2f).toFloat()
        // The 26 ticks leave 25 gaps across the height less 3dp, and the first tick sits 2dp from
        // the top.
        space=(height-ConvertUtils.dp2px(3f))/25f
    }
    fun setScale(scale:Int){
        LogUtils.showCoutomMessage("刻度","scale="+scale)
     // Zero or negative input is stored as -1, so no tick is highlighted.
     if (scale<=0){
         this.scale = -1
     }else{
         this.scale = scale
     }
        postInvalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = Color.parseColor("#80616060")
        for (i in 0..25) {
            // Every fifth tick (indices 0, 5, ... 25) is drawn 67dp long, and the others 40dp.
            if (i%5==0){
                canvas.drawLine(0f,dp2+i*space, ConvertUtils.dp2px(67f).toFloat(),dp2+i*space,paint)
            }else
            canvas.drawLine(0f,dp2+i*space, ConvertUtils.dp2px(40f).toFloat(),dp2+i*space,paint)
        }
        paint.color = Color.parseColor("#FF8A00")
        // A scale of 5 covers indices 20..25, which is six ticks counted from the bottom.
        for (i in 25-scale..25) {
            if (i%5==0){
                canvas.drawLine(0f,dp2+i*space, ConvertUtils.dp2px(67f).toFloat(),dp2+i*space,paint)
            }else
                canvas.drawLine(0f,dp2+i*space, ConvertUtils.dp2px(40f).toFloat(),dp2+i*space,paint)
        }

    }
}
