/*
 * Custom View that draws a fixed ring with a gradient arc over it, the arc growing clockwise from
 * the top. A self-rescheduling Handler drives the animation. onDraw draws the white full ring and
 * an arc of redius1 degrees, then queues message 1001 for one second later; each message advances
 * redius1 in drawArcs and requests a redraw. onSizeChanged drops the cached gradients so onDraw
 * rebuilds them around the new centre, and onDetachedFromWindow removes the pending message to end
 * the loop.
 */
package com.cj.common.ui.scale_circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cj.common.R;

public class ScaleCircleProgressView extends View {
    private ValueAnimator animatorRotation;
    /**
     * Inset of the arc rectangle from each view edge, read from the arc_out_width attribute; 0
     * when unset.
     */
    private int arc_out_width = 0;
    private Paint mPaint_circlr1, mPaint_circlr2, mPaint_circlr3, mPaint_circlr4;
    /**
     * Current sweep of the gradient arc in degrees, measured clockwise from 270, the top of the
     * oval.
     */
    private int redius1 = 0;
    private int redius2 = 100;
    private RectF rectF1 = new RectF();
    private RectF rectF2 = new RectF();
    private RectF rectF3 = new RectF();
    private RectF rectF4 = new RectF();
    private Shader radialGradient, radialGradient_inside;
    /**
     * Colours of the sweep gradient around the view centre. The first and last entries match, so
     * the colour wraps without a jump where the gradient starts, at the 3 o'clock direction rather
     * than at the arc's start at the top.
     */
    private int[] colors1 = {
            Color.parseColor("#264be7"),
            Color.parseColor("#ff1a45"),
            Color.parseColor("#204beb"),
            Color.parseColor("#264be7")
    };

    Paint mPaint_inside_circle;
    /**
     * Stroke width of the ring and the arc. The stroke is centred on the oval, so 20 px of it lies
     * outside rectF2 and is clipped at the view edge when arc_out_width is below 20.
     */
    private int strokeWidth1 = 40;

    public ScaleCircleProgressView(Context context) {
        this(context, null);
    }

    public ScaleCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.ScaleCircleProgressView);
        // The dimension is converted to pixels and truncated to an int.
        arc_out_width = (int) typedArray.getDimension(R.styleable.ScaleCircleProgressView_arc_out_width, 0);
        typedArray.recycle();

        init();
    }

    private void init() {
        mPaint_circlr1 = new Paint();
        mPaint_circlr1.setAntiAlias(true);
        mPaint_circlr1.setStrokeWidth(strokeWidth1);
        mPaint_circlr1.setStyle(Paint.Style.STROKE);
        mPaint_circlr2 = new Paint();
        mPaint_circlr2.setAntiAlias(true);
        mPaint_circlr2.setColor(Color.WHITE);
        mPaint_circlr2.setStrokeWidth(strokeWidth1);
        mPaint_circlr2.setStyle(Paint.Style.STROKE);
        mPaint_circlr3 = new Paint();
        mPaint_circlr3.setAntiAlias(true);
        mPaint_circlr3.setColor(Color.RED);
        mPaint_circlr3.setStrokeWidth(2);
        mPaint_circlr3.setStyle(Paint.Style.STROKE);
        mPaint_circlr4 = new Paint();
        mPaint_circlr4.setAntiAlias(true);
        mPaint_circlr4.setColor(Color.RED);
        mPaint_circlr4.setStrokeWidth(2);
        mPaint_circlr4.setStyle(Paint.Style.STROKE);

        mPaint_inside_circle = new Paint();
        mPaint_inside_circle.setAntiAlias(true);
        mPaint_inside_circle.setColor(Color.WHITE);
        mPaint_inside_circle.setStrokeWidth(60);
        mPaint_inside_circle.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken whatever the mode, so wrap_content gets all the space the
        // parent offers.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rectF1.top = 0;
        rectF1.bottom = getHeight();
        rectF1.left = 0;
        rectF1.right = getWidth();

        rectF2.top = arc_out_width;
        rectF2.bottom = getHeight() - arc_out_width;
        rectF2.left = arc_out_width;
        rectF2.right = getWidth() - arc_out_width;

        // Gradients are built from the laid-out size. A later size change rebuilds them with the new
        // centre.
        if (radialGradient == null) {
            radialGradient = new SweepGradient(getWidth() / 2, getHeight() / 2, colors1, null);
        }
        if (radialGradient_inside == null) {
            radialGradient_inside = new SweepGradient(getWidth() / 2, getHeight() / 2, colors1, null);
        }
        mPaint_circlr1.setShader(radialGradient);
        Log.e("ss", "redius1=" + redius1);
        // The full white ring is drawn first so the gradient arc drawn next covers it from the
        // top.
        canvas.drawArc(rectF2, 270, 360, false, mPaint_circlr2);
        canvas.drawArc(rectF2, 270, redius1, false, mPaint_circlr1);
        // Every draw queues another tick; duplicates pile up only until the handler's
        // removeMessages collapses them.
        mHandler.sendEmptyMessageDelayed(1001, 1000);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        radialGradient = null;
        radialGradient_inside = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the handler would keep rescheduling itself after the view leaves the
        // window.
        mHandler.removeMessages(1001);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                drawArcs();
                // Drops any extra 1001 messages that onDraw queued, so only one tick stays
                // pending.
                removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    };

    private void drawArcs() {
        // The loop runs while the view is attached. After about 120 ticks it alternates between
        // 360 and 363, and both draw as a full ring.
        if (redius1 > 360) {
            redius1 = 360;
        } else {
            // Each ++ adds 1, but += 0.6 on an int casts the sum back to int and adds nothing, so
            // one tick grows the sweep by 3 degrees, for example from 0 to 3. postInvalidate only
            // requests a redraw, so the frame shows the value after all the steps.
            redius1++;
            postInvalidate();
            redius1++;
            postInvalidate();
            redius1++;
            postInvalidate();
            redius1 += 0.6;
            postInvalidate();
        }
    }


}
