/*
 * Draws each day of a single-week calendar row, reading a day's scheme string as a progress
 * percentage. A scheme day gets a blue disc with a grey or white wedge covering all but the
 * completed share. The selected day gets a small blue dot at the bottom of the row, and the day
 * number, or "今" for today, is drawn on top. onPreviewHook sets the radii used by the draw
 * methods, and no vertical offset is added because the row fills the view.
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
import com.haibin.calendarview.WeekView;
import com.telbelia.sdb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SportWeekView extends WeekView {


    private int mRadius;
    private int mDotRadius;
    private final Paint mDotPaint = new Paint();
    private final Paint mPointPaint = new Paint();
    /**
     * Its color is switched between white and grey on every scheme draw, so each drawArc sets it
     * first.
     */
    private final Paint mProgressPaint = new Paint();

    /**
     * Holds the wedge bounds, reset for each scheme day.
     */
    private final RectF mRectF = new RectF();

    public SportWeekView(Context context) {
        super(context);

        //选中
        mDotPaint.setColor(Color.parseColor("#5AB7FA"));
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.parseColor("#5AB7FA"));

        //进度条
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setTextAlign(Paint.Align.CENTER);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.grey_A6F6F8FC));


        //当月文字
        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666));     //当月日期颜色
        // Paint.setTextSize takes pixels, so these 13 px text sizes are not scaled by screen
        // density.
        mCurMonthTextPaint.setTextSize(13.0F);
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));

        //带标记文字
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setStyle(Paint.Style.FILL);
        // Only a starting color: onDrawText sets this paint's color again for every scheme day.
        mSchemeTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mSchemeTextPaint.setTextSize(13.0F);
        mSchemeTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));

    }

    @Override
    protected void onPreviewHook() {
        // At density 3, 35dp is 105 px, halved to 52 by integer division; the 5dp dot's 15 px
        // gives 7.
        mRadius = AutoSizeUtils.dp2px(getContext(), 35) / 2;
        mDotRadius = AutoSizeUtils.dp2px(getContext(), 5) / 2;
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        float cx = x + mItemWidth / 2;

        //画选择日期底部的圆点
        canvas.drawCircle(cx, mItemHeight - mDotRadius, mDotRadius, mDotPaint);
        // Returning true lets the library still draw the scheme for a selected day, so the dot is
        // added to the progress disc.
        return true;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        String scheme = calendar.getScheme();
        // The scheme must be a numeric string; Float.parseFloat throws on anything else, including
        // null.
        float aFloat = Float.parseFloat(scheme);
        float progress = aFloat / 100;

        float angle = progress * 360;

        // Inset 5 px on each side so a blue ring of that width stays around the wedge.
        mRectF.set(cx - mRadius + 5, cy - mRadius + 5, cx + mRadius - 5, cy + mRadius -5 );

        canvas.drawCircle(cx, cy, mRadius, mPointPaint);

        // With zero progress, a full white disc leaves only the blue ring.
        if (progress == 0){

            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            canvas.drawArc(mRectF,  -90, 360, true, mProgressPaint);

        }else {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(),R.color.grey_A6F6F8FC));

            // Sweeps counterclockwise from the top over the remaining share; scheme "40" gives
            // angle 144, so a 216 degree grey wedge leaves 144 degrees of blue clockwise from
            // twelve o'clock.
            canvas.drawArc(mRectF,  -90, -(360-angle), true, mProgressPaint);


        }


    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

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
            // otherwise.
            if (aFloat == 0){
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_666666));
            }else {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

            }


            // Scheme days outside the current month fall back to the other-month paint.
            canvas.drawText(text,
                    cx,
                    mTextBaseLine,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Days without a scheme use the current-month paint whatever month they belong to.
            canvas.drawText(text,
                    cx,
                    mTextBaseLine,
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
