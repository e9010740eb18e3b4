/*
 * Draws a compact week row of the dumbbell calendar. Each cell shows its day number, a weekday
 * label at a fixed height and a vertical line, plus a rounded background when selected and a large
 * circle or a completed icon taken from its scheme. Paints and the two bitmaps are set up once in
 * init, with sizes given in raw pixels rather than converted from dp, and onPreviewHook sets the
 * circle radius. Colors that depend on the day are set again on the shared paints for each draw.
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

class DumbbellWeekView(context: Context) : WeekView(context) {
    /**
     * Serves only as the selection background paint here; its initial color is replaced by the
     * first onDrawSelected call.
     */
    private val mDotPaint: Paint
    private var mRadius = 0
    /**
     * Fill paint for the "Incomplete" circle.
     */
    private val mPointPaint: Paint
    private var mDotRadius = 0
    private var mLockBitmap: Bitmap
    private var mCompleteBitmap: Bitmap


    init {
        mDotPaint = Paint()
        mDotPaint.color = Color.parseColor("#5AB7FA")
        mDotPaint.isAntiAlias = true
        mDotPaint.style = Paint.Style.FILL

        mPointPaint = Paint()
        mPointPaint.isAntiAlias = true
        mPointPaint.setStyle(Paint.Style.FILL)
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = Color.parseColor("#5AB7FA")

        // 解码出的图片不可变，需缩放出新图片
        val bitmap =
            BitmapFactory.decodeResource(getResources(), R.drawable.ic_dumbbell_plan_lock)
        // 12 by 15 px, fixed in pixels, so the drawn size does not follow screen density.
        mLockBitmap = Bitmap.createScaledBitmap(bitmap, 12, 15, true)

        val bitmap2 =
            BitmapFactory.decodeResource(getResources(), R.drawable.ic_dumbbell_plan_complete)
        // 13 by 10 px; onDrawScheme's offsets of 7 and 15 px are measured against these fixed
        // sizes.
        mCompleteBitmap = Bitmap.createScaledBitmap(bitmap2, 13, 10, true)

        // Configures inherited paints; 13f and 11f are pixel sizes, and onDrawText still sets the
        // day color again for each cell.
        mCurMonthTextPaint.setAntiAlias(true)
        mCurMonthTextPaint.setStyle(Paint.Style.FILL)
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666))
        mCurMonthTextPaint.setTextSize(13f)
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold))

        mSchemeTextPaint.setAntiAlias(true)
        mSchemeTextPaint.setStyle(Paint.Style.FILL)
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER)
        mSchemeTextPaint.setColor(ContextCompat.getColor(context, R.color.g_999999))
        mSchemeTextPaint.setTextSize(11f)
    }


    override fun onPreviewHook() {
        // Radii are integer halves: at density 3, 35 dp is 105 px, so the "Incomplete" circle has
        // radius 52.
        mRadius = AutoSizeUtils.dp2px(getContext(), 35f) / 2
        // 小点的半径
        mDotRadius = AutoSizeUtils.dp2px(getContext(), 5f) / 2
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        // Recolors mDotPaint on every call, then fills the whole cell with 20 px corners; the
        // method always returns true.
        mDotPaint.setColor(Color.parseColor("#F4F6FA"))
        canvas.drawRoundRect(
            x.toFloat(),
            0f,
            (x + mItemWidth).toFloat(),
            mItemHeight.toFloat(),
            20f,
            20f,
            mDotPaint
        )
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        // Integer centre of the cell, with top at its vertical middle; only the "Incomplete" and
        // "Completed" schemes draw here.
        val cx = x + mItemWidth / 2
        val top = mItemHeight / 2
        when (calendar.getScheme()) {
            "Incomplete" -> {
                canvas.drawCircle(
                    cx.toFloat(),
                    top.toFloat(),
                    mRadius.toFloat(),
                    mPointPaint
                )
            }

            "Completed" -> {
                // Top-left at cx - 7 and 15 px above the bottom, so the 13 by 10 px icon spans cx
                // - 7 to cx + 6 and ends 5 px above the cell's bottom edge.
                canvas.drawBitmap(
                    mCompleteBitmap,
                    (cx - 7).toFloat(),
                    (mItemHeight - 15).toFloat(), null
                )
            }
        }
    }

    /**
     * @param isSelected     是否选中
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        // Today's label is 今; other days get their weekday character.
        val title =
            if (calendar == null) "" else if (calendar.isCurrentDay()) "今" else getWeekString(
                calendar.getWeek()
            )
        val day = (if (calendar == null) "" else calendar.getDay()).toString()
        // Both branches set the color because the paint is shared across cells.
        if (calendar.isCurrentDay) {
            mCurMonthTextPaint.setColor(Color.parseColor("#FF8020"))
        } else {
            mCurMonthTextPaint.setColor(Color.parseColor("#333333"))
        }
        canvas.drawText(day, cx.toFloat(), mTextBaseLine, mCurMonthTextPaint)
        val fontMetrics = mSchemeTextPaint.getFontMetrics()
        // The baseline sits 50 px below the cell top, adjusted by the label's metrics and
        // independent of mTextBaseLine: top -12, bottom 3 and descent 2 give 7.5 + 48 = 55.5.
        val textOffsetYo =
            (fontMetrics.bottom - fontMetrics.top) / 2 + (50 - fontMetrics.descent)
        canvas.drawText(title, cx.toFloat(), textOffsetYo, mSchemeTextPaint)
        // The line runs down the cell's own centre.
        canvas.drawLine(
            cx.toFloat(),
            0f,
            cx.toFloat(),
            mItemHeight.toFloat(),
            mSchemeTextPaint
        )
    }

    /**
     * Maps 1 to 6 and 0 to weekday characters; any other value yields an empty label.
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
