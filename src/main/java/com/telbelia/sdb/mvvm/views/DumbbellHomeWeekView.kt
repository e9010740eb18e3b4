/*
 * Draws one week row of the dumbbell plan calendar. Each day cell gets its day number, a small
 * label above it, a rounded background when selected, and a mark below the number chosen by the
 * day's scheme string. Bitmaps and paints are built once in init and reused for every cell.
 * onPreviewHook sets the dot radius that the "Incomplete" mark needs, so that radius stays 0 until
 * it runs. The draw callbacks recolor inherited paints that all cells share, so each call sets the
 * color it needs before drawing.
 */
package com.telbelia.sdb.mvvm.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import com.telbelia.sdb.R

import me.jessyan.autosize.utils.AutoSizeUtils

class DumbbellHomeWeekView(context: Context) : WeekView(context) {
    /**
     * Fill paint for the "Incomplete" dot.
     */
    private val mDotPaint: Paint
    private val mRestTextPaint: Paint
    private var mRadius = 0
    private var mDotRadius = 0
    private val mLockBitmap: Bitmap
    private val mCompleteBitmap: Bitmap

    init {
        mDotPaint = Paint()
        mDotPaint.setColor(ContextCompat.getColor(context, R.color.black_666666))
        mDotPaint.setAntiAlias(true)
        mDotPaint.setStyle(Paint.Style.FILL)

        mRestTextPaint = Paint()
        mRestTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666))
        mRestTextPaint.setAntiAlias(true)
        mRestTextPaint.setStyle(Paint.Style.FILL)
        mRestTextPaint.setTextSize(AutoSizeUtils.sp2px(context, 8f).toFloat())
        mRestTextPaint.setTextAlign(Paint.Align.CENTER) // 设置文字居中对齐

        // 加载小锁图片
        val bitmap =
            BitmapFactory.decodeResource(getResources(), R.drawable.ic_dumbbell_plan_lock)
        // Scaled to 12 by 15 dp converted to pixels; onDrawScheme uses the same 15 dp height to
        // centre the lock vertically.
        mLockBitmap = resizeBitmap(
            bitmap, AutoSizeUtils.dp2px(context, 12f),
            AutoSizeUtils.dp2px(context, 15f)
        )

        val bitmap2 =
            BitmapFactory.decodeResource(getResources(), R.drawable.ic_dumbbell_plan_complete)
        // Scaled to 13 by 10 dp in pixels; the 10 dp height is reused in onDrawScheme to centre
        // the mark.
        mCompleteBitmap = resizeBitmap(
            bitmap2, AutoSizeUtils.dp2px(context, 13f),
            AutoSizeUtils.dp2px(context, 10f)
        )
    }

    override fun onPreviewHook() {
        // Both radii halve an integer pixel size, so odd sizes truncate: at density 3, 5 dp is 15
        // px and mDotRadius becomes 7.
        mRadius = AutoSizeUtils.dp2px(getContext(), 35f) / 2
        // 小点的半径
        mDotRadius = AutoSizeUtils.dp2px(getContext(), 5f) / 2
    }


    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        // The inherited selected paint is recolored on every call, replacing whatever color it
        // held, before the rounded rectangle fills the whole cell with 20 px corners.
        mSelectedPaint.setColor(Color.parseColor("#F4F6FA"))
        canvas.drawRoundRect(
            x.toFloat(),
            0f,
            (x + mItemWidth).toFloat(),
            mItemHeight.toFloat(),
            20f,
            20f,
            mSelectedPaint
        )

        // Returns true for every cell, whatever its scheme.
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        // cx is the cell's horizontal centre; cy lies midway between the day number's baseline and
        // the cell bottom, e.g. baseline 40 in an 80 px cell gives 60.
        val cx = x + mItemWidth / 2f
        val cy =
            (mTextBaseLine + (mItemHeight - mTextBaseLine) / 2)
        val fontMetricsRest = mRestTextPaint.getFontMetrics()
        // Half the line height plus the descent, of which only half is added to cy: top -10,
        // bottom 3 and descent 2 give 8.5, so the rest label's baseline sits 4.25 px below cy.
        val textOffsetYRest = (fontMetricsRest.bottom - fontMetricsRest.top) / 2 + fontMetricsRest.descent
        // Only these four scheme strings draw anything; any other scheme, or none, leaves the area
        // empty.
        when (calendar.getScheme()) {
            "Rest" -> {
                // 绘制"休"字
                canvas.drawText("休", cx, cy + textOffsetYRest / 2, mRestTextPaint)
            }

            "Lock" -> {
                // 绘制锁
                canvas.drawBitmap(
                    mLockBitmap,
                    cx - mLockBitmap.getWidth() / 2f,
                    cy - AutoSizeUtils.dp2px(context, 15f) / 2f, null
                )
            }

            "Completed" -> {
                // 绘制完成标记
                canvas.drawBitmap(
                    mCompleteBitmap,
                    cx - mCompleteBitmap.width / 2f,
                    cy - AutoSizeUtils.dp2px(context, 10f) / 2f, null
                )
            }

            "Incomplete" -> {
                // Draws nothing visible until onPreviewHook has set mDotRadius above 0.
                canvas.drawCircle(cx, cy, mDotRadius.toFloat(), mDotPaint)
            }
        }
    }

    /**
     * 绘制文本
     *
     * @param canvas      canvas
     * @param calendar    日历日历calendar
     * @param x           日历Card x起点坐标
     * @param hasScheme   是否有标记
     * @param isSelected  是否选中
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        // Integer centre of the cell; the text paints used below are inherited and shared by all
        // cells.
        val cx = x + mItemWidth / 2
        val day = (if (calendar == null) "" else calendar.getDay()).toString()
        // The shared paint keeps the last color set on it, so both branches are needed or today's
        // color would carry over to later cells.
        if (calendar.isCurrentDay) {
            mCurMonthTextPaint.setColor(Color.parseColor("#FF8020"))
        } else {
            mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_333333))
        }
        // Font and size are applied again on every call before the day is drawn on the inherited
        // baseline.
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold))

        mCurMonthTextPaint.setTextSize(AutoSizeUtils.sp2px(context, 13f).toFloat())
        canvas.drawText(day, cx.toFloat(), mTextBaseLine, mCurMonthTextPaint)
        mSchemeTextPaint.setTextSize(AutoSizeUtils.sp2px(context, 11f).toFloat())
        mSchemeTextPaint.setColor(ContextCompat.getColor(context, R.color.g_999999))
        // Places the label in the band above the day number: with baseline 40 and day metrics top
        // -14, bottom 4, descent 3, textOffsetY is (40 - 15) / 2 = 12.5; label metrics top -12,
        // bottom 3, descent 2 then give a label baseline of 7.5 + 10.5 = 18.
        val textOffsetY =
            (mTextBaseLine - (mCurMonthTextPaint.getFontMetrics().bottom - mCurMonthTextPaint.getFontMetrics().top - mCurMonthTextPaint.getFontMetrics().descent)) / 2
        val fontMetrics = mSchemeTextPaint.getFontMetrics()
        val textOffsetYo =
            (fontMetrics.bottom - fontMetrics.top) / 2 + (textOffsetY - fontMetrics.descent)
        // Today shows 今 instead of its weekday.
        canvas.drawText(
            if (calendar.isCurrentDay) "今" else getWeekString(calendar.week),
            cx.toFloat(), textOffsetYo, mSchemeTextPaint
        )
    }

    private fun resizeBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Filtering is on, so the scaled icons are smoothed.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Maps the calendar's week index to a Chinese weekday character, 1 to 6 in order and 0 to 日;
     * any other value returns an empty string, so no label is drawn.
     */
    private fun getWeekString(week: Int): String {
        val s = when (week) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            0 -> "日"
            else -> ""
        }
        return s
    }
}
