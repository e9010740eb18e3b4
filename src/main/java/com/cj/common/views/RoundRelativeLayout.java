/*
 * Clips a RelativeLayout's whole drawing, background and children both, to a rounded rectangle.
 * onSizeChanged rebuilds the outline path whenever the size changes, and draw uses it on every
 * frame, so the clip follows the last size set by layout.
 */
package com.cj.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.cj.common.R;

/**
 * RelativeLayout whose background and children are clipped to a rounded rectangle of the radius
 * given in the layout.
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        mRadius = array.getDimension(R.styleable.RoundRelativeLayout_radius, 0);
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        // The path is cleared before the new rectangle is added, so it holds only the current
        // size.
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // With no radius the clip is skipped.
        if (mRadius <= 0) {
            super.draw(canvas);
            return;
        }
        // Overriding draw instead of onDraw puts the clip around the background and the children
        // alike, and restore removes the clip before the parent goes on drawing.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restore();
    }
}
