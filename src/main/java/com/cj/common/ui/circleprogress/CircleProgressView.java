/*
 * Draws a square ring centred in the padded area: a full rim, then a round-capped arc for the
 * current value, then, when mShowText is set, the rounded value with a percent sign.
 * setValueAnimated runs a ValueAnimator from the value shown now to the clamped target. Each frame
 * stores the value and redraws. Detaching cancels any running animation.
 */
package com.cj.common.ui.circleprogress;

import android.animation.ValueAnimator;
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
 * Ring progress for a value of 0..100: a grey rim, an arc that fills clockwise from 12 o'clock and
 * the value as a percentage in the middle. setValueAnimated moves the arc to the new value.
 */
public class CircleProgressView extends View {

    private static final float MAX_VALUE = 100f;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ValueAnimator mAnimator;
    private float mValue;
    protected boolean mShowText = true;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two ring colours come from the styleable attributes, with grey and red defaults. The
        // array is recycled once they are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        mRimPaint.setColor(array.getColor(R.styleable.CircleProgressView_progress_bg_color, 0xFFE5E5E5));
        mBarPaint.setColor(array.getColor(R.styleable.CircleProgressView_progress_color, 0xFFF53C59));
        array.recycle();
        float density = getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(8 * density);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(8 * density);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Moves the arc from the value shown now to value (0..100) over 800 ms.
     */
    public void setValueAnimated(float value) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The target is clamped to 0..100, so 150 animates to 100 and -5 to 0. The start is
        // mValue, so an interrupted animation continues from where it stopped.
        mAnimator = ValueAnimator.ofFloat(mValue, Math.max(0f, Math.min(MAX_VALUE, value)));
        mAnimator.setDuration(800);
        mAnimator.addUpdateListener(animation -> {
            mValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops update callbacks from invalidating a view that has left the
        // window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float half = mBarPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        // The square is inset by half the stroke so that the stroke stays inside the view. For 200
        // × 120 with no padding and a 16 px stroke, size is 120, left is 40, and the rect is 48,
        // 8, 152, 112.
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRect, 0, 360, false, mRimPaint);
        // A start angle of -90 is 12 o'clock, and the sweep is proportional to the value. For
        // example, a value of 25 gives a 90° arc.
        canvas.drawArc(mRect, -90, 360 * mValue / MAX_VALUE, false, mBarPaint);
        if (mShowText) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Subtracting half of ascent plus descent moves the baseline so that the glyphs are
            // vertically centred on the ring's centre.
            canvas.drawText(Math.round(mValue) + "%", mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
