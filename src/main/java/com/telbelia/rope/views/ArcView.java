/*
 * Draws a clockwise arc that starts at 12 o'clock, over an optional full white ring. The arc
 * colour and the ring come from XML attributes. setRadio turns a 0–1 fraction into degrees and
 * redraws, and onDraw sweeps that many degrees.
 */
package com.telbelia.rope.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.rope.R;

public class ArcView extends View {

    private Paint paint, paintStoke;
    private boolean isDrawWhite;
    private float radio;
    private int color;
    private final int dp1;


    /**
     * This is the only constructor, so the view can only be inflated from XML. Without arc_color,
     * color is -1, which as an ARGB int is opaque white.
     */
    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        color = typedArray.getColor(R.styleable.ArcView_arc_color, -1);
        isDrawWhite = typedArray.getBoolean(R.styleable.ArcView_arc_is_white, false);
        dp1 = ScreenTranslateUtils.dp2px(context,1);

        typedArray.recycle();

        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The 5 px stroke is centred on the oval, and onDraw insets the oval by 5 px, so the ring
        // stays inside the view.
        paint.setStrokeWidth(5);
    }

    /**
     *
     * @param radio 0-1
     */
    public void setRadio(float radio){
      // For example, 0.25 becomes 90 degrees, a quarter ring. Values are not clamped, and a sweep
      // of 360 or more draws a full circle.
      this.radio = radio*360f;
      invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isDrawWhite){
            paint.setColor(Color.WHITE);
            // A -90 start angle is 12 o'clock. For a width of 100 with no padding, the oval spans
            // x from 5 to 95.
            canvas.drawArc(getPaddingLeft()+5, getPaddingTop()+5, getPaddingLeft()+getWidth()-5, getPaddingTop()+getHeight()-5, -90, 360,
                    false, paint);
        }



        paint.setColor(color);
        canvas.drawArc(getPaddingLeft()+5, getPaddingTop()+5, getPaddingLeft()+getWidth()-5, getPaddingTop()+getHeight()-5, -90, radio,
                false, paint);
    }
}
