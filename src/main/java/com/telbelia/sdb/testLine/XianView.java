/*
 * Draws one heart-rate segment as a horizontal band whose height places its target bpm, plus the
 * offset runs recorded in its kSizeInfo. Its width equals the segment's line length, so setData
 * re-measures only when that length changes and otherwise just redraws. Segments flagged as having
 * no data keep their width but draw nothing.
 */
package com.telbelia.sdb.testLine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.common.bean.CheckPointData;

public class XianView extends View {
    private Paint mPaint;
    private CheckPointData mData;
    private RectF mRectF;
    /**
     * Stroke width in pixels for the run lines; half of it is also added, in dp, to the runs' y
     * position.
     */
    private int lineHeight = 30;

    public XianView(Context context) {
        super(context);
        initData();
    }

    public XianView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public XianView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public XianView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 300 dp when a length is set; without data or with a non-positive length the
        // view takes zero width and a 300 px height.
        if (mData != null && mData.getLineLength() > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(mData.getLineLength(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dp2px(300), MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        }
    }

    private void initData() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(lineHeight);
        mRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.isNoData()) {
            return;
        }
        int lineHeightHalf = lineHeight / 2;
        mPaint.setColor(0xFFACA9A9);
        mPaint.setStyle(Paint.Style.FILL);
        // The band spans dp(300 - bpm) to dp(308 - bpm), so a 160 bpm target fills 140 dp to 148
        // dp, inset 3 px at each end with 50 px corners.
        canvas.drawRoundRect(3, dp2px(300 - mData.getBpm()), mData.getLineLength() - 3, dp2px(300 - mData.getBpm() + 8), 50, 50, mPaint);

        mPaint.setColor(0xFFFCFBE7);
        // This width is for the band's outline; the run lines below set their own width.
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.STROKE);
        // The same rectangle is drawn again as a 3 px light outline over the grey fill.
        canvas.drawRoundRect(3, dp2px(300 - mData.getBpm()), mData.getLineLength() - 3, dp2px(300 - mData.getBpm() + 8), 50, 50, mPaint);

        if (mData.getkSizeInfo() != null) {
            mPaint.setColor(0xFFFF00FF);
            mPaint.setStrokeWidth(lineHeight);
            for (int[] sizeInfo : mData.getkSizeInfo()) {
                // Each int pair is a start and end x within the segment; for 160 bpm the line sits
                // at 155 dp with a 30 px stroke.
                canvas.drawLine(sizeInfo[0], dp2px(300 - mData.getBpm() + lineHeightHalf), sizeInfo[1], dp2px(300 - mData.getBpm() + lineHeightHalf), mPaint);

            }
        }


    }

    public void setData(CheckPointData data) {
        // Width depends on line length, so only a length change needs requestLayout; the first
        // call, with mData still null, always takes the layout path.
        if (mData != null && mData.getLineLength() == data.getLineLength()) {
            mData = data;
            invalidate();
        } else {
            mData = data;
            requestLayout();
        }

    }

    private int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
