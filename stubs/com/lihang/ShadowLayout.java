// Stand-in for ShadowLayout (com.lihang.ShadowLayout): a FrameLayout on a white rounded card with a soft shadow
// around it; the children sit inside the shadow's margin.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float shadowSize;
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shadow size, corner radius and colors are fixed here, unlike ShadowLayout, which
        // reads them from its hl_ XML attributes.
        float density = getResources().getDisplayMetrics().density;
        shadowSize = 5 * density;
        cornerRadius = 8 * density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadowSize, 0, 0, 0x2A000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int inset = (int) shadowSize;
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingRight() + inset, getPaddingBottom() + inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(shadowSize, shadowSize, getWidth() - shadowSize, getHeight() - shadowSize,
                cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
