/*
 * Draws each day cell of a month grid as a progress ring, with a small orange dot at the bottom of
 * the selected day. A day's scheme string is read as a percentage. onDrawScheme paints an orange
 * disc and then covers the unfinished share with a grey pie slice. onDrawText picks a text color
 * that contrasts with whatever that slice left showing. The paints are created once and recolored
 * during drawing, so each branch sets the color it needs, and the radii stay zero until
 * onPreviewHook sets them.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.telbelia.sdb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CustomMonthView extends MonthView {

    /**
     * Orange disc drawn under every day that has a scheme; the progress slice is painted on top of
     * it.
     */
    private final Paint mPointPaint = new Paint();
    private final Paint mDotPaint = new Paint();
    private final Paint mProgressPaint = new Paint();
    private final RectF mRectF = new RectF();
    //圆形半径
    private int mRadius;
    //圆点半径
    private int mDotRadius;

    /**
     * 传入 Context,内部会初始化一些基础画笔
     *
     * @param context context
     */
    public CustomMonthView(Context context) {
        super(context);

        mDotPaint.setColor(ContextCompat.getColor(context, R.color.orange_ff7e1c));
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.grey_A6F6F8FC));

        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666));
        mCurMonthTextPaint.setTextSize(13f);
        // mCurMonthTextPaint draws the numbers of days without a scheme.
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(ContextCompat.getColor(context, R.color.orange_ff7e1c));
    }

    /**
     * Integer division halves the pixel size of 35 dp and rounds down an odd count, so 105 px
     * gives a radius of 52.
     */
    @Override
    protected void onPreviewHook() {
        //计算原形半径
        mRadius = AutoSizeUtils.dp2px(getContext(), 35) / 2;
        //计算圆点半径
        mDotRadius = AutoSizeUtils.dp2px(getContext(), 5) / 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //绘制选中的日子
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        //绘制小圆点在item底部
        cy = y + mItemHeight - mDotRadius;
        // The dot's center sits one dot radius above the cell's bottom edge, so the whole dot
        // stays inside the cell.
        canvas.drawCircle(cx, cy, mDotRadius, mDotPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //绘制背景颜色以及进度背景
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The scheme must be numeric text such as "25", and parseFloat throws on anything else;
        // "25" gives progress 0.25 and angle 90.
        float progress = Float.parseFloat(calendar.getScheme()) / 100;
        float angle = 360 * progress;
        // The slice rectangle is inset 5 px on every side, so a 5 px orange ring stays visible
        // around it whatever the progress.
        mRectF.set(cx - mRadius + 5, cy - mRadius + 5, cx + mRadius - 5, cy + mRadius - 5);
        canvas.drawCircle(cx, cy, mRadius, mPointPaint);
        // At 0 the whole inner disc turns white, leaving only the orange ring.
        if (progress == 0) {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            canvas.drawArc(mRectF, -90, 360, true, mProgressPaint);
        } else {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_A6F6F8FC));
            // A negative sweep runs counterclockwise from 12 o'clock over 360 − angle degrees. For
            // angle 90 the grey covers 270°, and the quarter from 12 to 3 o'clock stays orange. At
            // 100 the sweep is 0 and the disc stays fully orange.
            canvas.drawArc(mRectF, -90, -(360 - angle), true, mProgressPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //参照上面的 onDrawScheme 源码分析，这里 + mItemWidth / 2 得到View的中心点X坐标
        int cx = x + mItemWidth / 2;
        //参照上面的 onDrawScheme 源码分析，这里 + mItemHeight / 2 得到View的中心点Y坐标
        int cy = y + mItemHeight / 2;
        final String scheme = calendar.getScheme();
        //如果这一天是今天显示：今
        //最后如果都不符合上面的则显示日历上的 1 - 30 几号
        String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        // Days outside the shown month use mOtherMonthTextPaint even when they have a scheme, so
        // the color chosen below affects only current-month days.
        if (hasScheme) {
            // Dark text goes on the white disc at 0 and white text on the orange otherwise; the
            // color is set each time because one paint serves all cells.
            if (Float.parseFloat(scheme) == 0) {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_666666));
            } else {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            //如果存在标记，则用标记画笔绘制文本
            canvas.drawText(text, cx, mTextBaseLine + y, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            //如果没有标记则用默认的画笔绘制文本
            canvas.drawText(text, cx, mTextBaseLine + y, mCurMonthTextPaint);
        }
    }

    /**
     * dp转换成px
     */
    private static int dipToPx(Context context, float dip) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, so 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

}
