/*
 * Fills half of an oval, red by default, against the view's left edge. The oval spans from -width
 * to +width, so only its right half falls inside the view. The result is a half-disc whose flat
 * side is the left edge. setColor swaps the fill colour and redraws.
 */
package com.telbelia.rope.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomSemiCircleView extends View {

    private Paint paint;

    public CustomSemiCircleView(Context context) {
        super(context);
        init(context);
    }

    public CustomSemiCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSemiCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 100 and height 60 give an oval from x=-100 to x=100 centred on x=0. It
        // bulges out to x=100 at y=30.
        canvas.drawOval(-getWidth(),0,getWidth(),getHeight(),paint);
    }

    /**
     * This takes a colour resource id, not a colour int. An id that does not resolve makes
     * getColor throw Resources.NotFoundException.
     */
    public void setColor(int resColorId){
        paint.setColor(getResources().getColor(resColorId));
        invalidate();
    }


}
