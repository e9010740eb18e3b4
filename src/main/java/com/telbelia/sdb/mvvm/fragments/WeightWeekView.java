/*
 * Draws each day cell of the calendar library's single-row week view. It uses the same colours,
 * radii, progress wedge and "今" label as the month view. The draw hooks receive only an x
 * position, so every vertical position is measured from the top of the view. onPreviewHook sets
 * the radii in pixels before the draw hooks use them. The constructor also sets up the scheme text
 * paint, which onDrawText recolours on each call.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.telbelia.sdb.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WeightWeekView extends WeekView {
    // 绘制圆点的画笔
    private final Paint mDotPaint = new Paint();
    // 绘制标记底圆的画笔
    private final Paint mPointPaint = new Paint();
    /**
     * Recoloured on every onDrawScheme call, white at 0 progress and grey otherwise.
     */
    private final Paint mProgressPaint = new Paint();
    /**
     * Reused for each wedge so drawing allocates no rectangle per day.
     */
    private final RectF mRectF = new RectF();
    /**
     * Half of 35dp in pixels; the wedge rectangle sits 5px inside it.
     */
    private int mRadius;
    /**
     * Half of 5dp in pixels, used for the selection dot.
     */
    private int mDotRadius;

    public WeightWeekView(Context context) {
        super(context);
        mDotPaint.setColor(ContextCompat.getColor(context, R.color.green_00ca56));//初始化圆点画笔颜色
        mDotPaint.setAntiAlias(true);
        mDotPaint.setStyle(Paint.Style.FILL);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(ContextCompat.getColor(context, R.color.green_00ca56));

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setTextAlign(Paint.Align.CENTER);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.grey_A6F6F8FC));

        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.black_666666));
        // Paint sizes are in pixels, so this text is 13px on every screen density.
        mCurMonthTextPaint.setTextSize(13);
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));

        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setStyle(Paint.Style.FILL);
        // Set to white here, but onDrawText picks its colour again for each day.
        mSchemeTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mSchemeTextPaint.setTextSize(13);
        mSchemeTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.din_bold));
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the cast to round to the nearest pixel; e.g. 10dp at density 2.75 gives
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 在绘制日历之前调用
     * 比如，设置圆点的半径，位置坐标
     */
    @Override
    protected void onPreviewHook() {
        // Integer division drops the remainder; e.g. 35dp at 96px gives 48.
        mRadius = AutoSizeUtils.dp2px(getContext(),35.0f)/2;//单位是dp，转化成像素px
        mDotRadius = AutoSizeUtils.dp2px(getContext(),5.0f)/2;
    }

    /**
     * 绘制选中的日子x是日子的位置ture可以画标记
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x,
                                     boolean hasScheme) {

        // With one row there is no y offset, so the dot's centre sits one dot radius above the
        // view's bottom.
        canvas.drawCircle(x + mItemWidth / 2,  mItemHeight - mDotRadius, mDotRadius, mDotPaint);//在日期底部画圆点标记选中
        return true;
    }

    /**
     * 绘制标记
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        // The disc is centred vertically on the whole row height.
        int cy = mItemHeight/2;

        // Throws if the scheme is not numeric; e.g. "80" gives progress 0.8 and a sweep of 288.
        float progress=Float.parseFloat(calendar.getScheme())/100;
        float sweepAngle=progress*360;

        // The 5px inset leaves a green rim around the white or grey inner wedge.
        mRectF.set(cx - mRadius + 5, cy - mRadius + 5, cx + mRadius - 5, cy + mRadius - 5);
        canvas.drawCircle(cx,cy,mRadius, mPointPaint);
        // At 0 the inside is fully white; otherwise grey runs counterclockwise from the top, e.g.
        // 80 gives -72, so the 288° clockwise from the top stays green.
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
    protected void onDrawText(Canvas canvas, Calendar calendar, int x,
                              boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        // The library's baseline is used directly since every day is on the same row.
        float top1 = mTextBaseLine;
        int top = mItemHeight / 2;
        String dayorjin="";
        // Today's cell shows "今" instead of its number.
        if (calendar.isCurrentDay()){
            dayorjin="今";
        }else{
            dayorjin= String.valueOf(calendar.getDay());
        }

        if (hasScheme) {
            String extraStr=calendar.getScheme();
            // A zero scheme gets dark text to read on the white disc; any other value gets white
            // text on green.
            if (Float.parseFloat(extraStr)==0){
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black_666666));
            }else{
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            canvas.drawText(
                    dayorjin,
                    cx,
                    top1,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Days without a scheme always use the current-month paint.
            canvas.drawText(dayorjin, cx, top1,
                    mCurMonthTextPaint );
        }

    }


}
