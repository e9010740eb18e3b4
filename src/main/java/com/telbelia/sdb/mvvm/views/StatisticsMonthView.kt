/*
 * Draws a month grid for range selection on a statistics screen. onPreviewHook styles the
 * inherited paints. onDrawSelected outlines selected days with a stroked shape chosen by whether
 * the days before and after are selected too, so a run of days reads as one rounded band.
 * onDrawScheme puts a filled circle behind scheme days, and onDrawText picks the text paint by
 * scheme and range. mRadius is both the corner radius and the circle radius, and one Path is reset
 * and rebuilt for each shape.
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

class StatisticsMonthView(context: Context) : RangeMonthView(context) {

    /**
     * 10 dp in pixels, shared by the outline corners and the scheme circle.
     */
    private val mRadius = AutoSizeUtils.dp2px(context, 10f).toFloat()
    /**
     * Reused across calls; each branch that draws a path resets it first so earlier shapes are not
     * drawn again.
     */
    private val path = Path()

    /**
     * 只是初始化了一些常用的画笔
     * 还有大量属性没有初始化
     * 自定义时实现 protected abstract void onPreviewHook(); 对剩余属性初始化即可
     */
    override fun onPreviewHook() {
        // With no context the paints keep their base settings.
        val context = context ?: return

        mSchemePaint.color = ContextCompat.getColor(context, R.color.orange_FF7C3B)

        // Stroke style makes the selection an outline 1.5 dp wide instead of a filled cell.
        mSelectedPaint.style = Paint.Style.STROKE
        mSelectedPaint.strokeWidth = AutoSizeUtils.dp2px(context, 1.5f).toFloat()
        mSelectedPaint.color = ContextCompat.getColor(context, R.color.orange_FF7C3B)

        mCurMonthTextPaint.textSize = AutoSizeUtils.sp2px(context, 13f).toFloat()
        // All three text paints take din_bold with bold style at 13 sp and differ only in color.
        mCurMonthTextPaint.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), Typeface.BOLD)
        mCurMonthTextPaint.color =
            ContextCompat.getColor(context, R.color.black_666666)

        mOtherMonthTextPaint.textSize = AutoSizeUtils.sp2px(context, 13f).toFloat()
        mOtherMonthTextPaint.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), Typeface.BOLD)
        mOtherMonthTextPaint.color = ContextCompat.getColor(context, R.color.color_cdcdcd)

        mSchemeTextPaint.textSize = AutoSizeUtils.sp2px(context, 13f).toFloat()
        mSchemeTextPaint.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.din_bold), Typeface.BOLD)
        mSchemeTextPaint.color =
            ContextCompat.getColor(context, R.color.white)
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelectedPre: Boolean,
        isSelectedNext: Boolean
    ): Boolean {
        val centerX = x + mItemWidth / 2f

        // 下移1像素，避免描边被裁掉（仅右侧相邻选中时按原y绘制）
        val top = y + 1
        // Logs both neighbour flags for every selected cell drawn.
        LogUtils.showCoutomMessage(
            "新统计",
            "isSelectedPre = " + isSelectedPre + " , isSelectedNext = " + isSelectedNext
        )
        // A middle day draws only its top and bottom edges, the last day of a run closes its right
        // side, the first day closes its left side, and a lone day gets a full rounded outline.
        if (isSelectedPre) {
            if (isSelectedNext) {
                // With no side edges, these lines join the matching lines of the neighbouring
                // cells into one band.
                canvas.drawLine(
                    x.toFloat(),
                    top.toFloat(),
                    (x + mItemWidth).toFloat(),
                    top.toFloat(),
                    mSelectedPaint
                )
                canvas.drawLine(
                    x.toFloat(),
                    (top + mItemHeight).toFloat(),
                    (x + mItemWidth).toFloat(),
                    (top + mItemHeight).toFloat(),
                    mSelectedPaint
                )
            } else {
                // Open on the left: with x 0, width 100, height 100, top 1 and radius 30, the top
                // edge runs to (70, 1), curves with control (100, 1) to (100, 31), runs down to
                // the lower corner and back along the bottom to (0, 101).
                path.reset()
                path.moveTo(x.toFloat(), top.toFloat())
                path.lineTo(x + mItemWidth - mRadius, top.toFloat())
                path.quadTo(
                    (x + mItemWidth).toFloat(),
                    top.toFloat(),
                    (x + mItemWidth).toFloat(),
                    top + mRadius
                )
                path.lineTo((x + mItemWidth).toFloat(), top + mItemHeight - mRadius)
                path.quadTo(
                    (x + mItemWidth).toFloat(),
                    (top + mItemHeight).toFloat(),
                    x + mItemWidth - mRadius,
                    (top + mItemHeight).toFloat()
                )
                path.lineTo(x.toFloat(), top + mItemHeight.toFloat())
                canvas.drawPath(path, mSelectedPaint)
            }
        } else {
            if (isSelectedNext) {
                path.reset()
                // Mirror of the end shape, open on the right, with both curves on the left side.
                path.moveTo((x + mItemWidth).toFloat(), y.toFloat())
                path.lineTo(x + mRadius, y.toFloat())
                path.quadTo(x.toFloat(), y.toFloat(), x.toFloat(), y + mRadius)
                path.lineTo(x.toFloat(), y + mItemHeight - mRadius)
                path.quadTo(
                    x.toFloat(), (y + mItemHeight).toFloat(),
                    x + mRadius, (y + mItemHeight).toFloat()
                )
                path.lineTo((x + mItemWidth).toFloat(), y + mItemHeight.toFloat())
                canvas.drawPath(path, mSelectedPaint)
            } else {
                // A closed outline that starts and ends at the top centre; each quadTo uses the
                // cell corner as its control point, so every corner becomes a curve of mRadius.
                path.reset()
                path.moveTo(centerX, top.toFloat())
                path.lineTo(x + mItemWidth - mRadius, top.toFloat())
                path.quadTo(
                    (x + mItemWidth).toFloat(),
                    top.toFloat(),
                    (x + mItemWidth).toFloat(),
                    top + mRadius
                )
                path.lineTo((x + mItemWidth).toFloat(), top + mItemHeight - mRadius)
                path.quadTo(
                    (x + mItemWidth).toFloat(),
                    (top + mItemHeight).toFloat(),
                    x + mItemWidth - mRadius,
                    (top + mItemHeight).toFloat()
                )
                path.lineTo(x + mRadius, (top + mItemHeight).toFloat())
                path.quadTo(
                    x.toFloat(), (top + mItemHeight).toFloat(),
                    x.toFloat(), top + mItemHeight - mRadius
                )
                path.lineTo(x.toFloat(), top + mRadius)
                path.quadTo(x.toFloat(), top.toFloat(), x + mRadius, top.toFloat())
                path.lineTo(centerX, top.toFloat())
                canvas.drawPath(path, mSelectedPaint)
            }
        }
        // Returns true in every case.
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean) {
        // Centred in the cell with the corner radius, drawn the same whether or not the day is
        // selected.
        canvas.drawCircle(
            x + mItemWidth / 2f,
            y + mItemHeight / 2f,
            mRadius,
            mSchemePaint
        )
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // Logs each cell's scheme flag and day number.
        LogUtils.showCoutomMessage(
            "新统计",
            "hasScheme = " + hasScheme + " , calendar.day.toString() = " + calendar.day.toString()
        )
        val centerX = x + mItemWidth / 2f

        val textY = y + mTextBaseLine

        // Today is labelled 今 instead of its number.
        val text = if (calendar.isCurrentDay) "今" else calendar.day.toString()
        // A scheme day uses the scheme text paint, drawn over its circle; other days use the
        // current-month paint when isInRange returns true and the other-month paint otherwise.
        canvas.drawText(
            text,
            centerX,
            textY,
            if (hasScheme) mSchemeTextPaint else if (isInRange(calendar)) mCurMonthTextPaint else mOtherMonthTextPaint
        )
    }

}
