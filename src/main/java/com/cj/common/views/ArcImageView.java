/*
 * Image view that paints an orange left-to-right gradient over its image after the normal draw,
 * either over the whole view or, when the isDrawArc attribute is true, as a rectangle plus a
 * downward half-ellipse.
 */
package com.cj.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cj.common.R;

/**
 * 弧形ImageView
 */

public class ArcImageView extends AppCompatImageView {
    private boolean mIsDrawArc = false;

    private final int[] colors;
    private final float[] positions;
    private LinearGradient gradientDrawable;

    private Paint paint;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Two stops at positions 0 and 1, so the gradient runs from the first color at the left
        // edge to the second at the right edge.
        colors = new int[]{Color.parseColor("#FB9E45"), Color.parseColor("#FF5D26")};
        positions = new float[2];
        positions[0] = 0;
        positions[1] = 1;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView);
        mIsDrawArc = typedArray.getBoolean(R.styleable.ArcImageView_isDrawArc, false);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient is built once, from the size at the first draw; a later size change keeps
        // the old gradient.
        if (gradientDrawable == null) {
            gradientDrawable = new LinearGradient(0, getHeight(), getWidth(), getHeight(), colors, positions, Shader.TileMode.CLAMP);
        }
        if (mIsDrawArc) {
            paint.setShader(gradientDrawable);
            // With height 400 the rectangle ends at y 300; the arc's oval spans y 250 to 350, and
            // the 0 to 180 degree sweep draws its lower half from 300 down to 350, leaving the
            // bottom 50 px unpainted.
            canvas.drawRect(0, 0, getWidth(), getHeight() - 100, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(0, getHeight() - 150, getWidth(), getHeight() - 50, 0, 180, true, paint);
        } else {
            paint.setShader(gradientDrawable);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
