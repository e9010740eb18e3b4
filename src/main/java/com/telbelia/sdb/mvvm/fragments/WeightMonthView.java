/*
 * Draws each day cell of a month grid for the calendar library. A day shows its number, or "今" for
 * today. A day carrying a scheme also gets a green disc, with a white or grey inner wedge showing
 * the scheme as a percentage. The selected day gets a small dot at the bottom of its cell.
 * onPreviewHook sets the two radii in pixels, and the draw hooks share those radii and one
 * reusable rectangle.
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

public class WeightMonthView extends MonthView {
    // 绘制标记底圆的画笔
    private final Paint mPointPaint = new Paint();
    /**
     * Fills the selection dot.
     */
    private final Paint mDotPaint = new Paint();
    /**
     * Recoloured on every onDrawScheme call, so its constructor colour is only the starting value.
     */
    private final Paint mProgressPaint = new Paint();
    /**
     * Reused for each wedge so no rectangle is allocated per draw.
     */
    private final RectF mRectF = new RectF();
    /**
     * Half of 35dp in pixels, set in onPreviewHook.
     */
    private int mRadius;
    private int mDotRadius;

    public WeightMonthView(Context context) {
        super(context);
        mDotPaint.setColor(ContextCompat.getColor(context, R.color.green_00ca56));//初始化圆点画笔颜色
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.grey_A6F6F8FC));

        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666));
        // Paint text size is in pixels, so this is 13px regardless of density.
        mCurMonthTextPaint.setTextSize(13);
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(ContextCompat.getColor(context, R.color.green_00ca56));

    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; e.g. 5dp at density 3 gives 15.5, cast to 15.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 在绘制日历之前调用比如，设置圆点的半径，位置坐标
     */
    @Override
    protected void onPreviewHook() {
        // Integer division truncates; e.g. 35dp at 105px gives a radius of 52.
        mRadius = AutoSizeUtils.dp2px(getContext(),35.0f)/2;//单位是dp，转化成像素px
        mDotRadius = AutoSizeUtils.dp2px(getContext(),5.0f)/2;
    }

    /**
     * 绘制选中的日子x,y是日子的位置ture可以画标记
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                     boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        // The centre sits one dot radius above the cell's bottom edge, so the dot touches that
        // edge.
        canvas.drawCircle(cx, y + mItemHeight - mDotRadius, mDotRadius, mDotPaint);//在日期底部画圆点标记选中
        return true;
    }

    /**
     * 绘制标记
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The scheme string must parse as a number, or Float.parseFloat throws; e.g. "25" gives
        // progress 0.25 and a sweep of 90.
        float progress=Float.parseFloat(calendar.getScheme())/100;
        float sweepAngle=progress*360;

        // Inset 5px inside the disc, so a green rim always stays visible around the wedge.
        mRectF.set(cx - mRadius + 5, cy - mRadius + 5, cx + mRadius - 5, cy + mRadius - 5);
        canvas.drawCircle(cx,cy,mRadius, mPointPaint);
        // At 0 a full white disc covers the inside; otherwise grey runs counterclockwise from the
        // top, e.g. 25 gives -270, leaving the 90° clockwise from the top green; at 100 the sweep
        // is 0 and the disc stays all green.
        if (progress==0){
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            canvas.drawArc(mRectF, -90, 360.0F, true, mProgressPaint);
        }else {
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_A6F6F8FC));
            canvas.drawArc(mRectF, -90, -(360.0F-sweepAngle), true, mProgressPaint);
        }
    }
    /**
     * 绘制文本
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                              boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = mItemHeight / 2;
        String month="";
        // Today shows "今" instead of its day number.
        if (calendar.isCurrentDay()){
            month="今";
        }else{
            month=String.valueOf(calendar.getDay());
        }
        if (hasScheme) {
            String extraStr=calendar.getScheme();
            // Dark text on the white disc at 0, white text on green otherwise; days outside the
            // current month use the other-month paint instead.
            if (Float.parseFloat(extraStr)==0){
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_666666));
            }else{
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            canvas.drawText(
                    month,
                    cx,
                    mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Days without a scheme use the current-month paint even when they belong to another
            // month.
            canvas.drawText(month, cx, mTextBaseLine + y,
                    mCurMonthTextPaint);
        }
    }




}
