/*
 * Draws the day cells of a multi-select month grid from the haibin calendar library, showing only
 * each day's text. onPreviewHook sets the sizes and init sets up the paints, then onDrawText
 * colours each day: today shows 今 instead of its number, and scheme days get grey or white text
 * from their numeric scheme value. The scheme and selection hooks draw nothing, so selecting a day
 * changes nothing in its cell.
 */
package com.telbelia.sdb.mvvm.fragments

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.LogUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MultiMonthView
import com.telbelia.sdb.R

import me.jessyan.autosize.utils.AutoSizeUtils

class CustomStatisticsMonthView(context: Context?) : MultiMonthView(context) {
    /**
     * 圆形-半径
     */
    private var mRadius = 0

    /**
     * 下标指示点-半径
     */
    private var mDotRadius = 0

    private val mPointPaint = Paint()
    private val mDotPaint = Paint()
    private val mProgressPaint = Paint()

    /**
     * 矩形
     */
    private val mRectF = RectF()
    override fun onPreviewHook() {
        // Integer division halves the converted pixel size, so if 5dp converts to 15px the dot
        // radius is 7.
        mRadius = AutoSizeUtils.dp2px(context, 35f) / 2
        mDotRadius = AutoSizeUtils.dp2px(context, 5f) / 2
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean) {
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        LogUtils.dTag("statis_log", "day=" + calendar.month + "-" + calendar.day)
        // Horizontal centre of the cell, e.g. x 100 with mItemWidth 60 gives 130.
        val cx = x + mItemWidth / 2
        val scheme = calendar.scheme
        val text =
            if (calendar.isCurrentDay) "今" else calendar.day.toString()
        if (hasScheme) {
            // The scheme string must parse as a number or toFloat throws; 0 gives grey text and
            // any other value, such as 1200, gives white.
            if (scheme.toFloat() == 0.0f) {
                mSchemeTextPaint.color = ContextCompat.getColor(context, R.color.black_666666)
            } else {
                mSchemeTextPaint.color = ContextCompat.getColor(context, R.color.white)
            }
            // Outside the current month a scheme day uses mOtherMonthTextPaint, so the colour
            // chosen above has no effect there.
            canvas.drawText(
                text,
                cx.toFloat(),
                (mTextBaseLine + y).toFloat(),
                if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            // Days without a scheme always use mCurMonthTextPaint, even outside the current month.
            canvas.drawText(
                text,
                cx.toFloat(),
                (mTextBaseLine + y).toFloat(),
                mCurMonthTextPaint
            )

        }

    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
        isSelectNext: Boolean
    ): Boolean {
        return false

    }

    companion object {
        private fun dipToPx(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }

    init {
        // This runs after the paint fields above are created, because Kotlin runs initializers in
        // declaration order; a null context throws here.
        mDotPaint.color = ContextCompat.getColor(context!!, R.color.orange_ff7e1c)
        mDotPaint.isAntiAlias = true
        mDotPaint.style = Paint.Style.FILL

        mProgressPaint.isAntiAlias = true
        mProgressPaint.style = Paint.Style.FILL
        mProgressPaint.color = ContextCompat.getColor(context, R.color.grey_A6F6F8FC)

        //月份文字
        mCurMonthTextPaint.isAntiAlias = true
        mCurMonthTextPaint.style = Paint.Style.FILL
        mCurMonthTextPaint.color = ContextCompat.getColor(context, R.color.black_666666)
        // Paint text size is in raw pixels, so 13 is not scaled by screen density.
        mCurMonthTextPaint.textSize = 13f
        mCurMonthTextPaint.typeface = ResourcesCompat.getFont(context, R.font.din_bold)

        //小点
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.color = ContextCompat.getColor(context, R.color.orange_ff7e1c)
    }
}
