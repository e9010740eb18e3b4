/*
 * Draws a round ratio chart: a white ring, a blue-grey disc inside it, and a white pie sector that
 * sweeps clockwise from twelve o'clock by the fraction set through setRadio. The radii come from
 * half the view's width.
 */
package com.cj.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cj.base.log.LogUtils;

public class CircleRatioView extends View {

    private final float START_DEGREE = -90;
    private Point  centreCircle=new Point();
    private Paint  paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is a fraction of a full turn, so 0.25 sweeps 90 degrees.
     */
    private double radio;
    private RectF rectF = new RectF();
    public CircleRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleRatioView(Context context) {
        this(context, null);
    }

    public CircleRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setRadio(double radio) {
            LogUtils.showCoutomMessage("比例","i="+radio);
            this.radio = radio;

            // Only the drawing depends on the ratio, so a redraw is enough and no layout pass is
            // needed.
            invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //定义圆心
        centreCircle.x=getWidth()/2;
        centreCircle.y=getHeight()/2;

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.STROKE);
        // A radius of w/2 - 2.5 with a 5px stroke puts the ring's outer edge on the view's left
        // and right edges.
        canvas.drawCircle(centreCircle.x,centreCircle.y,centreCircle.x - 2.5F,paint);

        paint.setColor(Color.parseColor("#9AABDD"));
        paint.setStyle(Paint.Style.FILL);
        // The disc ends where the ring's inner edge begins.
        canvas.drawCircle(centreCircle.x,centreCircle.y,centreCircle.x - 5,paint);
        drawSector(canvas);
    }
    private void drawSector(Canvas canvas) {
        rectF.left = 0;
        rectF.top = 0;
        // The bounds cover the whole canvas, so the sector also covers the ring.
        rectF.right = canvas.getWidth();
        rectF.bottom = canvas.getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // A sweep of 360 degrees or more, from a ratio of 1 or above, draws the full circle.
        canvas.drawArc(rectF, START_DEGREE, ((float) radio) * 360, true, paint);
    }
}
