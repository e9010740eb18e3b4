/*
 * Draws month-grid cells for the CalendarView library: a day with a scheme becomes a progress
 * disc, the selected day gets a small dot at the cell bottom, and the day number, or 今 for today,
 * goes on top. The scheme string is read as a percentage; onDrawScheme turns it into a coloured
 * sector and onDrawText picks a text colour that contrasts with it. The radii stay 0 until
 * onPreviewHook has run.
 */
package com.telbelia.sdb.mvvm.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.telbelia.sdb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 月视图
 */
public class DiaryMonthView extends MonthView {

    //自定义选中标签样式
    private int mRadius, mDotRadius;
    /**
     * Fills the whole disc in the accent colour; mProgressPaint then covers the unfinished part.
     */
    private final Paint mPointPaint = new Paint();
    private final Paint mDotPaint = new Paint();
    private final Paint mProgressPaint = new Paint();
    private final RectF mRectF = new RectF();

    public DiaryMonthView(final Context context) {
        super(context);
        mDotPaint.setColor(Color.parseColor("#95A4F5"));
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.grey_A6F6F8FC));

        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666));
        // Paint.setTextSize takes pixels, so 13 is a raw pixel size, not scaled by density.
        mCurMonthTextPaint.setTextSize(13);
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));


        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(Color.parseColor("#95A4F5"));

    }

    @Override
    protected void onPreviewHook() {
        // Integer division halves the diameters; e.g. 35dp at density 3 is 105px, giving radius
        // 52.
        mRadius = AutoSizeUtils.dp2px(getContext(), 35) / 2;
        mDotRadius = AutoSizeUtils.dp2px(getContext(), 5) / 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The dot sits inside the bottom edge of the cell by its own radius; returning true lets
        // the library also draw the scheme for a selected day.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mDotRadius, mDotRadius, mDotPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The scheme must parse as a float or this throws; e.g. "25" gives newProgress 0.25 and
        // angle 90.
        float progress = Float.parseFloat(calendar.getScheme());
        float newProgress = progress / 100;
        float angle = newProgress * 360;
        // The sector rectangle is inset 5px from the disc, leaving a thin ring of accent colour
        // around it.
        mRectF.set(cx - mRadius + 5, cy - mRadius + 5, cx + mRadius - 5, cy + mRadius - 5);
        canvas.drawCircle(cx, cy, mRadius, mPointPaint);
        // Zero progress paints the whole inner area white instead of grey.
        if (newProgress == 0) {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            canvas.drawArc(mRectF, -90, 360, true, mProgressPaint);
        } else {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_A6F6F8FC));
            // Starting at 12 o'clock and sweeping counter-clockwise by 360 - angle, grey covers
            // the unfinished part; at angle 90 it covers 270°, leaving 12 to 3 o'clock
            // accent-coloured, and at 100 the sweep is 0.
            canvas.drawArc(mRectF, -90, -(360 - angle), true, mProgressPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        String day;
        String progress = calendar.getScheme();
        if (calendar.isCurrentDay()) {
            day = "今";
        } else {
            day = String.valueOf(calendar.getDay());
        }
        if (hasScheme) {
            // Zero progress sits on a white disc, so the number is dark grey, otherwise white on
            // the sector; mSchemeTextPaint is shared by all cells, so its colour is set again for
            // each.
            if (Float.parseFloat(progress) == 0) {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_666666));
            } else {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            // Adding y to the baseline places the text in this cell's row; days outside the
            // current month use the library's other-month paint.
            canvas.drawText(day, cx, mTextBaseLine + y, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(day, cx, mTextBaseLine + y, mCurMonthTextPaint);
        }
    }

    /**
     * dp 转 px
     *
     * @param context context
     * @param dpValue dp
     * @return px
     */
    private static int dipToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 + 0.5 = 8.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
