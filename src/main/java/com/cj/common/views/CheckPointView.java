/*
 * Draws a horizontal rounded bar whose vertical position follows a heart-rate value and whose
 * width is the line length in a CheckPointData. The bar is a grey fill, then red sub-ranges from
 * getkSizeInfo, then a light outline on top. setData either lays the view out again, when the line
 * length and so the measured width changes, or only redraws.
 */
package com.cj.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cj.common.bean.CheckPointData;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CheckPointView extends View {

    private Paint mPaint;
    public int lineHeight;
    private int viewHeight;
    private CheckPointData mData;
    private Paint mHeadPaint;
    private int lineLength;
    private Bitmap mHeadBitmap;

    public CheckPointView(Context context) {
        super(context);
        init();
    }

    public CheckPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CheckPointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        viewHeight = AutoSizeUtils.dp2px(getContext(), 40);
        lineHeight = AutoSizeUtils.dp2px(getContext(), 20);
        mHeadPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is exactly the data's line length, or 0 when there is no data or the length is not
        // positive, and height is always 40dp.
        if(mData != null && mData.getLineLength() > 0)
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(mData.getLineLength(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
        else
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.isNoData())
            return;
        int margin = 3;
        int halfLine = lineHeight / 2;
        // bpm 160 gives top = 20dp - 10dp = 10dp, which centres the 20dp bar. At bpm 200 or 120
        // the bar's centre falls on the top or bottom edge, so half of it lies outside the view.
        float top = (200 - mData.getBpm() * 1f) / 80 * viewHeight - halfLine;

        mPaint.setColor(0xFFACA9A9);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The 3px margin insets both ends of the bar from the view's edges.
        canvas.drawRoundRect(margin, top, mData.getLineLength() - margin, top + lineHeight, 50, 50, mPaint);

        if (mData.getkSizeInfo() != null) {
            mPaint.setColor(0xFFFF2900);
            // Each entry is a pair of x positions {start, end}, inset by the same margin.
            for (int[] i : mData.getkSizeInfo()) {
                canvas.drawRoundRect(i[0] + margin, top, i[1] - margin, top + lineHeight, 50, 50, mPaint);
            }
        }

        // The outline is drawn last so it covers the ends of the red segments.
        mPaint.setColor(0xFFFCFBE7);
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(margin, top, mData.getLineLength() - margin, top + lineHeight, 50, 50, mPaint);
    }


    public void setData(CheckPointData data) {
        // The same length means the measured width is unchanged, so a redraw is enough. Otherwise
        // requestLayout lets onMeasure apply the new width. The argument is read here whenever
        // earlier data exists, so it is expected to be non-null.
        if (mData != null && mData.getLineLength() == data.getLineLength()) {
            mData = data;
            invalidate();
        } else {
            mData = data;
            requestLayout();
        }
    }
}
