/*
 * Custom month cell for a range calendar. onPreviewHook sets up the paints first: an orange 1.5dp
 * stroke for selection, and three 8sp bold text paints for scheme, in-range and out-of-range days.
 * Each cell then gets a filled 8dp dot from onDrawScheme when it has a scheme, and its day number
 * from onDrawText in the paint that matches its state. onDrawSelected draws nothing itself and
 * returns true.
 */
package com.telbelia.sdb.mvvm.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.cj.base.log.LogUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView
import com.telbelia.sdb.R

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 统计分享日历的月视图
 */
class StatisticsShareMonthView(context: Context) : RangeMonthView(context) {

    /**
     * 日期点的半径
     */
    private val mRadius: Float = AutoSizeUtils.dp2px(context, 8f).toFloat()

    private val path:Path = Path()


    override fun onPreviewHook() {
        context?.let {
            mSelectedPaint.style = Paint.Style.STROKE
            // The stroke width is converted from dp so the outline keeps the same physical
            // thickness on any screen density.
            mSelectedPaint.strokeWidth = AutoSizeUtils.dp2px(it, 1.5f).toFloat()
            mSelectedPaint.color =
                ContextCompat.getColor(it, R.color.orange_FF7C3B)

            //当月的日期
            mCurMonthTextPaint.textSize = AutoSizeUtils.sp2px(it, 8f).toFloat()
            // Typeface.create with the BOLD style still yields a bold face if getFont returns
            // null, because a null family falls back to the default typeface.
            mCurMonthTextPaint.typeface = Typeface.create(ResourcesCompat.getFont(it, R.font.din_bold), Typeface.BOLD)
            mCurMonthTextPaint.color = ContextCompat.getColor(it, R.color.black_666666)
            //不在范围内的日期
            mOtherMonthTextPaint.textSize = AutoSizeUtils.sp2px(it, 8f).toFloat()
            mOtherMonthTextPaint.typeface = Typeface.create(ResourcesCompat.getFont(it, R.font.din_bold), Typeface.BOLD)
            mOtherMonthTextPaint.color = ContextCompat.getColor(it, R.color.color_cdcdcd)

            //有日程的日期
            mSchemeTextPaint.textSize = AutoSizeUtils.sp2px(it, 8f).toFloat()
            mSchemeTextPaint.typeface = Typeface.create(ResourcesCompat.getFont(it, R.font.din_bold), Typeface.BOLD)
            // White is used for scheme days so the number stays readable on top of the filled dot.
            mSchemeTextPaint.color = ContextCompat.getColor(it, R.color.white)
        }


    }

    /**
     * The argument is only logged. No paint is changed, so the redraw repaints with the current
     * colors.
     */
    fun setColor(color: String) {
        LogUtils.showCoutomMessage("日历", "color = $color")
        invalidate()
    }

    /**
     * 选中日期
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelectedPre: Boolean,
        isSelectedNext: Boolean
    ): Boolean {
        return true
    }

    /**
     * 绘制日期下面的点
     */
    override fun onDrawScheme(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        isSelected: Boolean
    ) {
        // The dot is centred in the cell. For example, a 40×48 cell at x=80, y=0 gives centre
        // (100, 24).
        canvas.drawCircle(
            x + mItemWidth.toFloat() / 2,
            y + mItemHeight.toFloat() / 2,
            mRadius,
            mSchemePaint
        )
    }

    /**
     * 绘制日期
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        LogUtils.showCoutomMessage("日历","hasScheme = "+hasScheme+" , calendar.day.toString() = "+calendar.day)

        // Only the horizontal centre is computed. The vertical position comes from mTextBaseLine,
        // a baseline offset within the cell that is added to the row's top y.
        val cx = x + mItemWidth.toFloat() / 2
        // Paint priority is scheme first, then in range, then out of range, so a scheme day is
        // always drawn white even when it lies outside the range.
        canvas.drawText(
            calendar.day.toString(),
            cx,
            mTextBaseLine + y,
            if (hasScheme) mSchemeTextPaint else if (isInRange(calendar)) mCurMonthTextPaint else mOtherMonthTextPaint
        )
    }

}
