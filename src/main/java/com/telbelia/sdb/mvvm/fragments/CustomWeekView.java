/*
 * Draws the single-row week strip of the calendar with the same progress-ring look as the month
 * grid. A scheme string holding a percentage becomes an orange disc partly covered by a grey
 * slice, and the selected day gets a small dot at the bottom of its cell. The strip has one row,
 * so vertical positions come from mItemHeight alone, while x gives each day's left edge. The
 * constructor prepares the paints, onPreviewHook sizes the radii, and the draw methods recolor the
 * shared paints for each cell.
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

public class CustomWeekView extends WeekView {

    private final Paint mDotPaint = new Paint();
    private final Paint mPointPaint = new Paint();
    private final Paint mProgressPaint = new Paint();
    private final RectF mRectF = new RectF();
    //圆形半径
    private int mRadius;
    //圆点半径
    private int mDotRadius;

    /**
     * Paint colors and fonts are fixed here; only the progress and scheme-text colors change
     * later, per cell.
     */
    public CustomWeekView(Context context) {
        super(context);
        mDotPaint.setColor(Color.parseColor("#FF7E1C"));
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(ContextCompat.getColor(context, R.color.orange_ff7e1c));

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setTextAlign(Paint.Align.CENTER);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.grey_A6F6F8FC));

        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666));
        mCurMonthTextPaint.setTextSize(13f);
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));

        // The scheme text paint starts white for text on the orange disc, and onDrawText recolors
        // it for each day.
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setStyle(Paint.Style.FILL);
        mSchemeTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mSchemeTextPaint.setTextSize(13);
        mSchemeTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));
    }

    /**
     * Radii are half the pixel size of 35 dp and 5 dp, rounded down by integer division, and stay
     * zero until this runs.
     */
    @Override
    protected void onPreviewHook() {
        //计算原形半径
        mRadius = AutoSizeUtils.dp2px(getContext(), 35) / 2;
        //计算圆点半径
        mDotRadius = AutoSizeUtils.dp2px(getContext(), 5) / 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        //绘制选中的日子
        int cx = x + mItemWidth / 2;
        int cy = x + mItemHeight / 2;
        //绘制小圆点在item底部
        cy = mItemHeight - mDotRadius;
        // With one row there is no row offset, so the dot sits one dot radius above the strip's
        // bottom edge.
        canvas.drawCircle(cx, cy, mDotRadius, mDotPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //绘制背景颜色以及进度背景
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The scheme must parse as a number; "60" gives progress 0.6 and angle 216.
        float progress = Float.parseFloat(calendar.getScheme()) / 100;
        float angle = 360 * progress;
        // A 5 px inset on every side keeps an orange ring visible around the slice.
        mRectF.set(cx - mRadius + 5, cy - mRadius + 5, cx + mRadius - 5, cy + mRadius - 5);
        canvas.drawCircle(cx, cy, mRadius, mPointPaint);
        // At 0 a full white inner disc leaves only the orange ring.
        if (progress == 0) {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            canvas.drawArc(mRectF, -90, 360, true, mProgressPaint);
        } else {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_A6F6F8FC));
            // A counterclockwise sweep from 12 o'clock over 360 − angle degrees; for angle 216 the
            // grey covers 144°, so 216° running clockwise from the top stays orange, and at 100
            // nothing is covered.
            canvas.drawArc(mRectF, -90, -(360 - angle), true, mProgressPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        //参照上面的 onDrawScheme 源码分析，这里 + mItemWidth / 2 得到View的中心点X坐标
        int cx = x + mItemWidth / 2;
        //参照上面的 onDrawScheme 源码分析，这里 + mItemHeight / 2 得到View的中心点Y坐标
        int cy = mItemHeight / 2;
        //如果这一天是今天显示：今
        //最后如果都不符合上面的则显示日历上的 1 - 30 几号
        String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());

        final String scheme = calendar.getScheme();

        // Other-month days with a scheme are drawn with mOtherMonthTextPaint, so the recoloring
        // below matters only inside the current month.
        if (hasScheme) {
            // Dark text on the white disc at 0 and white text on orange otherwise; it is reset
            // every call because the paint is shared by all cells.
            if (Float.parseFloat(scheme) == 0) {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_666666));
            } else {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            //如果存在标记，则用标记画笔绘制文本
            canvas.drawText(text,
                    cx, mTextBaseLine + 0,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            //如果没有标记则用默认的画笔绘制文本
            canvas.drawText(text, cx, mTextBaseLine + 0, mCurMonthTextPaint);
        }
    }

    /**
     * dp转换成px
     */
    private static int dipToPx(Context context, float dip) {
        // Converts dp to px by rounding to the nearest pixel: 5 dp at density 3 gives 15.5,
        // truncated to 15.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }


}
