/*
 * Clips the image to an outline from buildClipPath before the normal ImageView drawing runs.
 * onDraw clears the reused path on every frame and asks buildClipPath for the shape at the current
 * size. Subclasses override buildClipPath to supply other outlines, and a false return skips
 * clipping.
 */
package com.cj.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.cj.common.R;

/**
 * ImageView whose picture is clipped to a rounded rectangle of the radius given in the layout.
 */
public class RadiuImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiuImageView);
        // The radius from the layout is in pixels; it is 0 when the attribute is missing, which
        // turns clipping off.
        mRadius = array.getDimension(R.styleable.RadiuImageView_radius, 0);
        array.recycle();
    }

    /**
     * Puts the outline the picture is clipped to into path; false when nothing is clipped.
     */
    protected boolean buildClipPath(Path path, int width, int height) {
        // Without a radius nothing is clipped, so onDraw draws the plain image.
        if (mRadius <= 0) {
            return false;
        }
        mRect.set(0, 0, width, height);
        path.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        return true;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The path object is reused, so it is cleared first; otherwise outlines would pile up from
        // frame to frame.
        mClipPath.reset();
        if (!buildClipPath(mClipPath, getWidth(), getHeight())) {
            super.onDraw(canvas);
            return;
        }
        // save and restore limit the clip to this view's drawing.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
