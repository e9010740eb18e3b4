/*
 * Draws each day cell of a month calendar, reading a day's scheme string as a progress percentage.
 * A scheme day gets a blue disc, and a grey or white wedge covers all of it but the completed
 * share. The selected day gets a small blue dot at the bottom of its cell, and the day number, or
 * "今" for today, is drawn on top. onPreviewHook sets the radii that the draw methods use.
 */
package com.telbelia.sdb.mvvm.fragments;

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

public class SportMonthView extends MonthView {



    /**
     * ball radius
     */
    private int mRadius;

    /**
     * 圆点半径
     */
    private int mDotRadius;



    /**
     * Paints the full blue disc that shows through where no wedge covers it.
     */
    private final Paint mPointPaint = new Paint();

    /**
     * 圆点
     */
    private final Paint mDotPaint = new Paint();


    /**
     * Its color is switched between white and grey on every scheme draw, so it is set again before
     * each drawArc.
     */
    private final Paint mProgressPaint = new Paint();

    /**
     * Holds the wedge bounds, reset for each scheme day.
     */
    private final RectF mRectF = new RectF();

    public SportMonthView(Context context) {
        super(context);

        mDotPaint.setColor(Color.parseColor("#5AB7FA"));
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);

        //进度条
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.grey_A6F6F8FC));

        //当月文字
        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666));     //当月日期颜色
        // Paint.setTextSize takes pixels, so this size is not scaled by screen density.
        mCurMonthTextPaint.setTextSize(13.0F);
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(Color.parseColor("#5AB7FA"));


    }


    @Override
    protected void onPreviewHook() {
        // Rounds the 35dp diameter to pixels, then halves it; at density 3, 105 px gives a radius
        // of 52 after integer division, and the 5dp dot's 15 px gives 7.
        mRadius = AutoSizeUtils.dp2px(getContext(), 35) / 2;
        mDotRadius = AutoSizeUtils.dp2px(getContext(), 5) / 2;
    }


    /**
     * 选择的日期
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        //画选择日期底部的圆点
        canvas.drawCircle(cx, y + mItemHeight - mDotRadius, mDotRadius, mDotPaint);

        // Returning true lets the library still draw the scheme for a selected day, so the dot is
        // added to the progress disc rather than replacing it.
        return true;

    }

    /**
     * 不是被选择的日期还是有scheme
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        String scheme = calendar.getScheme();
        // The scheme must be a numeric string; Float.parseFloat throws on anything else, including
        // null.
        float aFloat = Float.parseFloat(scheme);
        float progress = aFloat / 100;

        // For example, scheme "25" gives progress 0.25 and an angle of 90.
        float angle = progress * 360;

        // Inset 5 px on each side so a blue ring of that width stays visible around the wedge.
        mRectF.set(cx - mRadius + 5, cy - mRadius + 5, cx + mRadius - 5, cy + mRadius -5 );

        canvas.drawCircle(cx, cy, mRadius, mPointPaint);

        // With no progress, the whole inner disc is white, leaving only the blue ring.
        if (progress == 0){

            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            canvas.drawArc(mRectF,  -90, 360, true, mProgressPaint);

        }else {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(),R.color.grey_A6F6F8FC));

            // Starts at the top (-90) and sweeps counterclockwise over the remaining share; for
            // 25, a 270 degree grey wedge leaves the quarter from twelve to three o'clock blue.
            canvas.drawArc(mRectF,  -90, -(360-angle), true, mProgressPaint);


        }



    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        String text;
        if (calendar.isCurrentDay()) {
            text = "今";
        } else {
            text = String.valueOf(calendar.getDay());
        }
        String scheme = calendar.getScheme();
        if (hasScheme) {

            float aFloat = Float.parseFloat(scheme);
            // Dark text for zero progress stands out on the white disc, and white text stands out
            // otherwise on the blue and grey fill.
            if (aFloat == 0){
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_666666));
            }else {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

            }

            // Days outside the shown month use the other-month paint even when they have a scheme.
            canvas.drawText(text,
                    cx,
                    mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {

            // Days without a scheme use the current-month paint whether or not they belong to the
            // shown month.
            canvas.drawText(text,
                    cx,
                    mTextBaseLine + y,
                    mCurMonthTextPaint);

        }

    }

    /**
     * dp * scale + 0.5f
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
