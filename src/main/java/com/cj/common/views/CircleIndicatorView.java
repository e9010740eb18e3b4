/*
 * An indicator view that draws a filled circle with a slash centred in it. Its size depends only
 * on radius, and the setters only store values, which take effect at the next measure or draw.
 */
package com.cj.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

import dev.utils.app.SizeUtils;

public class CircleIndicatorView extends BaseIndicatorView {

    private int radius = SizeUtils.dp2px(20);
    private int backgroundColor = Color.parseColor("#88FF5252");
    private int textColor = Color.WHITE;
    private int textSize = SizeUtils.dp2px(13);
    private Paint mPaint;

    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        // An instance initializer runs before every constructor body, so the paint exists
        // whichever constructor is used.
        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size from the parent's specs is replaced with a square twice the radius on each
        // side, 40dp by default.
        setMeasuredDimension(radius * 2, radius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(backgroundColor);
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, radius, mPaint);

        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        int w = (int) mPaint.measureText("/");
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // This centres the text box vertically. Because top is negative and bottom positive,
        // (height - (bottom - top)) / 2 is the box's top edge, and subtracting top moves down to
        // the baseline.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText("/", (getWidth() - w) / 2, baseline, mPaint);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
