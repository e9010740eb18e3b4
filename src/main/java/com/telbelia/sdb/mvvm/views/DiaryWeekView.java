/*
 * Draws a single-row week strip for the CalendarView library with the same look as the month grid:
 * a progress disc for each day with a scheme, a small dot under the selected day, and the day
 * number or 今 on top. The library passes only x, so every vertical position is taken from
 * mItemHeight and mTextBaseLine alone. onPreviewHook sets the radii, which are 0 before it runs,
 * and onDrawText sets the scheme text colour each time, because that paint is shared by all days.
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
import com.haibin.calendarview.WeekView;
import com.telbelia.sdb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DiaryWeekView extends WeekView {

    //记录标记圆点大小
    private int mRadius, mDotRadius;
    /**
     * Colours the selection dot under a day.
     */
    private final Paint mDotPaint = new Paint();
    /**
     * Fills the full disc; mProgressPaint paints over it to hide the unfinished share.
     */
    private final Paint mPointPaint = new Paint();
    private final Paint mProgressPaint = new Paint();
    private final RectF mRectF = new RectF();

    public DiaryWeekView(Context context) {
        super(context);

        mDotPaint.setColor(Color.parseColor("#95A4F5"));
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.parseColor("#95A4F5"));

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setTextAlign(Paint.Align.CENTER);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.grey_A6F6F8FC));

        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666));
        mCurMonthTextPaint.setTextSize(13);
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));

        // Starts white for the coloured sector; onDrawText switches it to dark grey for days with
        // zero progress.
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setStyle(Paint.Style.FILL);
        mSchemeTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        // Raw pixel size, as Paint.setTextSize takes pixels.
        mSchemeTextPaint.setTextSize(13);
        mSchemeTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));

    }

    @Override
    protected void onPreviewHook() {
        // Halves 35dp and 5dp diameters with integer division; e.g. 5dp at density 3 is 15px,
        // giving a dot radius of 7.
        mRadius = AutoSizeUtils.dp2px(getContext(), 35) / 2;
        mDotRadius = AutoSizeUtils.dp2px(getContext(), 5) / 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The dot is kept inside the strip's bottom edge by its radius; returning true lets the
        // library also draw the scheme on a selected day.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mDotRadius, mDotRadius, mDotPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // A scheme that does not parse as a float throws here; "50" gives 0.5 and an angle of 180.
        float progress = Float.parseFloat(calendar.getScheme());
        float newProgress = progress / 100;
        float angle = newProgress * 360;
        // Insetting the sector 5px from the disc keeps an accent-coloured ring visible around it.
        mRectF.set(cx - mRadius + 5, cy - mRadius + 5, cx + mRadius - 5, cy + mRadius - 5);
        canvas.drawCircle(cx, cy, mRadius, mPointPaint);
        // A zero value whitens the whole inner area, so the day reads as not started.
        if (newProgress == 0) {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            canvas.drawArc(mRectF, -90, 360, true, mProgressPaint);
        } else {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_A6F6F8FC));
            // The grey sector runs counter-clockwise from 12 o'clock over 360 - angle degrees; at
            // 180 it hides the left half, leaving the right half coloured.
            canvas.drawArc(mRectF, -90, -(360 - angle), true, mProgressPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = mItemHeight / 2;
        String day;
        if (calendar.isCurrentDay()) {
            day = "今";
        } else {
            day = String.valueOf(calendar.getDay());
        }
        String progress = calendar.getScheme();
        if (hasScheme) {
            // Dark grey text on the white disc for zero progress, white on the sector otherwise.
            if (Float.parseFloat(progress) == 0) {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_666666));
            } else {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            // One row only, so the library's baseline is used without a row offset.
            canvas.drawText(day,
                    cx,
                    mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(day,
                    cx,
                    mTextBaseLine,
                    mCurMonthTextPaint);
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
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; 3dp at density 2.75 gives
        // 8.25 + 0.5, so 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
