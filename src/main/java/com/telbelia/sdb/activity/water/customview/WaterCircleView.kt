/*
 * Draws a filled circle with a 5dp outer ring in a second colour and a short white label centred
 * inside. Both colours and the label come from XML attributes read once at construction.
 * onSizeChanged caches the size and text metrics that onDraw then uses.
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
import com.telbelia.sdb.R

/**
 * 自定义饮水类别View
 */
class WaterCircleView(
    context: Context,
    attrs: AttributeSet? = null,

) : View(context, attrs) {
    private var width = 0
    private var height = 0
    /**
     * As an ARGB int, -1 is opaque white, which is the fallback when the attribute is absent.
     */
    private var mInnerColor = -1
    private var mOutSideColor = -1
    private var textWidth = 0
    private var textHeight = 0
    private var text = ""
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val TAG = this.javaClass.simpleName

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WaterCircleView, 0, 0)
        mInnerColor = array.getColor(R.styleable.WaterCircleView_mInnerColor, -1)
        mOutSideColor = array.getColor(R.styleable.WaterCircleView_mOutSideColor, -1)
        // The string template turns a missing text attribute into the literal text null.
        text="${array.getString(R.styleable.WaterCircleView_android_text)}"
        array.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        paint.textSize=ConvertUtils.sp2px(10f).toFloat()
        textWidth = paint.measureText(text).toInt()
        LogUtils.showCoutomMessage(TAG,"textWidth="+textWidth)
        // Ascent is negative, so this difference is the full line height.
        textHeight = paint.descent().toInt() - paint.ascent().toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        paint.color = mOutSideColor
        canvas.drawCircle((width / 2).toFloat(), (height / 2.0).toFloat(), width / 2f, paint)
        paint.color = mInnerColor
        canvas.drawCircle((width / 2).toFloat(), (height / 2.0).toFloat(), width / 2f-ConvertUtils.dp2px(5f), paint)
        paint.color = Color.WHITE
        // Integer division centres the text: a width of 100 and a textWidth of 30 put its left
        // edge at 35. The baseline sits half a line below the centre, raised by 2dp.
        canvas.drawText(text, (width / 2 - textWidth / 2).toFloat(), (height / 2 + textHeight / 2).toFloat() - ConvertUtils.dp2px(2f), paint);
    }
}
