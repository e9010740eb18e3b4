package com.cj.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.cj.common.R;

/**
 * Horizontal bar with rounded ends that fills from the left to the given ratio of the target
 * (0 = empty, 1 = full); used for upgrade and download progress and for the BMI scale.
 */
public class TargetProgressView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRatio;

    public TargetProgressView(Context context) {
        this(context, null);
    }

    public TargetProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TargetProgressView);
        mBgPaint.setColor(array.getColor(R.styleable.TargetProgressView_progress_bg_color, 0xFFE5E5E5));
        mProgressPaint.setColor(array.getColor(R.styleable.TargetProgressView_progress_color, 0xFFF53C59));
        array.recycle();
    }

    public float getRatio() {
        return mRatio;
    }

    /**
     * Values outside 0..1 are drawn as empty or full. May be called from any thread.
     */
    public void setRatio(float ratio) {
        mRatio = Math.max(0f, Math.min(1f, ratio));
        postInvalidate();
    }

    public void setRatio(double ratio) {
        setRatio((float) ratio);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        if (mRatio > 0) {
            mRect.right = left + Math.max(radius * 2, (right - left) * mRatio);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
