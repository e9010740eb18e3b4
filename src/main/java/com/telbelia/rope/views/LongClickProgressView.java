/*
 * A square view that fills a ring clockwise while the user holds a long press. It tells a listener
 * when the press lasted more than 2.5 s. A long click starts a Timer that bumps the shared
 * AtomicInteger mCount every mDelayMilliseconds and posts redraws from the timer thread. onDraw
 * turns the count into an arc angle. On finger up, an AsyncTask cancels the timer in the
 * background, then on the main thread either calls longClickFinish or resets the count and
 * redraws.
 */
package com.telbelia.rope.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;
import com.telbelia.rope.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class LongClickProgressView extends View {
    private static final String TAG = "LongClickView";

    /**
     * This listener is optional, and every call to it is null-checked.
     */
    private LoneClickListener mMyClickListener;

    private float mAnnulusWidth;
    private int mAnnulusColor;
    /**
     * The seconds the ring takes to fill; the maxSeconds attribute defaults to 2.5.
     */
    private float mMaxSeconds;

    private SweepGradient sweepGradient;

    private RectF rectF;
    private Paint mAngleCirclePaint, grayCirclePaint, mMinCirclePaint;
    private int mWidthSize;
    private long mStartTime;
    private long mEndTime;
    private Matrix matrix = new Matrix();
    /**
     * The ring's inset from the view edge. At 3dp it is more than half of the 5dp stroke, so the
     * stroke stays inside the view.
     */
    private float mMinOvalR = ConvertUtils.dp2px(3);
    /**
     * The tick period in milliseconds, also used as the Timer period. Timer.schedule throws
     * IllegalArgumentException for a period of 0 or less.
     */
    private int mDelayMilliseconds;
    private Timer mTimer;

    public LongClickProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);
        initView();
    }

    public void setMyClickListener(LoneClickListener myClickListener) {
        mMyClickListener = myClickListener;
    }

    public LongClickProgressView(Context context) {
        this(context, null);
    }

    public LongClickProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These defaults are read by getAttrs during construction. Field initialisers run right after
     * super(), so the values are set before getAttrs reads them. Changing them later has no
     * effect.
     */
    public float DEFAULT_MAX_SECONDS = 2.5f;
    public int DEFAULT_ANNULUS_WIDTH = 5;
    public int DEFAULT_ANNULUS_COLOR;
    public int DEFAULT_RATE = 50;

    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LongClickView);
        mMaxSeconds = typedArray.getFloat(R.styleable.LongClickView_maxSeconds, DEFAULT_MAX_SECONDS);
        mAnnulusWidth = typedArray.getInt(R.styleable.LongClickView_annulusWidth, DEFAULT_ANNULUS_WIDTH);
        // The default colour is resolved from the resource before it is used as the fallback for
        // annulusColor.
        DEFAULT_ANNULUS_COLOR = context.getResources().getColor(R.color.gray_CCD0D3);
        mAnnulusColor = typedArray.getColor(R.styleable.LongClickView_annulusColor, DEFAULT_ANNULUS_COLOR);
        mDelayMilliseconds = typedArray.getInt(R.styleable.LongClickView_delayMilliseconds, DEFAULT_RATE);
    }

    private void initView() {
        mAngleCirclePaint = new Paint();
        grayCirclePaint = new Paint();
        mMinCirclePaint = new Paint();

        mMinCirclePaint.setColor(mAnnulusColor);
        mMinCirclePaint.setAntiAlias(true);

        // The gray track and the progress ring both use a 5dp stroke, so the progress arc covers
        // the track exactly.
        grayCirclePaint.setStrokeWidth(ConvertUtils.dp2px(5));
        grayCirclePaint.setAntiAlias(true);
        grayCirclePaint.setColor(Color.parseColor("#E2E2E2"));
        grayCirclePaint.setStyle(Paint.Style.STROKE);

        mAngleCirclePaint.setStrokeWidth(ConvertUtils.dp2px(5));
        mAngleCirclePaint.setAntiAlias(true);
        mAngleCirclePaint.setColor(mAnnulusColor);
        mAngleCirclePaint.setStyle(Paint.Style.STROKE);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Resetting the count makes every long press start from an empty ring. Each press
                // creates a new Timer and replaces the earlier reference.
                mCount.set(0);
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the timer thread. postInvalidate is used because invalidate
                        // may only be called on the UI thread, and the AtomicInteger makes the
                        // count visible to onDraw.
                        mCount.addAndGet(1);
                        postInvalidate();
                        // With a 50 ms delay and 2.5 s, this stops once count*50 >= 2500, at count
                        // 50. cancel() stops only this task, and the reset empties the ring.
                        if (mCount.get() * mDelayMilliseconds >= mMaxSeconds * 1000) {
                            mCount.set(0);
                            cancel();

                            postInvalidate();
                        }
                    }
                }, 0, mDelayMilliseconds);
                // Returning true consumes the long click.
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽度调整为一样
        mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(mWidthSize, mWidthSize);
        // This runs only on the first measure. For example, at width 300 px and density 3 the
        // inset is 9 px, giving a rect from 9 to 291.
        if (rectF == null) {
            rectF = new RectF(mMinOvalR, mMinOvalR, mWidthSize - mMinOvalR, mWidthSize - mMinOvalR);
            // Rotating the shader -90 degrees about the centre moves the sweep's start from 3
            // o'clock to 12 o'clock, matching the arc's start angle.
            matrix.setRotate(-90, mWidthSize / 2f, mWidthSize / 2f);
        }
    }

    private boolean isFirst = true;
    private AtomicInteger mCount = new AtomicInteger(0);

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.showCoutomMessage(TAG, "isFirst = " + isFirst);
        super.onDraw(canvas);
        // The full gray track is always drawn, even when there is no progress.
        canvas.drawArc(rectF, 0, 360, false, grayCirclePaint);

        if (mCount.get() > 0) {
            if (sweepGradient == null) {
                // The gradient is built once, with its three colours spread evenly around the
                // sweep because positions is null.
                sweepGradient = new SweepGradient(canvas.getWidth() / 2, canvas.getHeight() / 2, new int[]{0x1AC92138, 0x80C92138, 0xFFC92138}, null);
                sweepGradient.setLocalMatrix(matrix);
                mAngleCirclePaint.setShader(sweepGradient);
            }
            // This gives degrees per tick. For example, 360 / 2.5 / (1000/50) = 7.2, so 50 ticks
            // make a full 360.
            float angle = 360 / mMaxSeconds / (1000f / mDelayMilliseconds);
            canvas.drawArc(rectF, -90, mCount.get() * angle, false, mAngleCirclePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On finger up, the end time is stamped and the timer is cancelled off the main thread.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mEndTime = System.currentTimeMillis();
            new MyAsyncTask().execute();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mStartTime = System.currentTimeMillis();
        }

        // touch() fires for every touch event, including each move.
        if (mMyClickListener != null) mMyClickListener.touch();
        // The superclass still handles the event, which is needed for long-click detection to
        // trigger onLongClick.
        return super.onTouchEvent(event);
    }

    //这个类的耗时操作，只是用来结束当前计时器的
    public class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Timer.cancel stops future ticks, but a tick already running may still finish.
            if (mTimer != null) mTimer.cancel();
            return null;
        }

        @Override
        protected void onPostExecute(Void o) {
            // The threshold is a fixed 2500 ms, independent of mMaxSeconds. Shorter presses clear
            // the ring, and longer ones leave it as it is and report completion.
            if (mEndTime - mStartTime > 2500L) {
                if (mMyClickListener != null) mMyClickListener.longClickFinish();
            } else {
                mCount.set(0);
                invalidate();
            }
        }
    }

    /**
     * touch is called for every touch event on the view, and longClickFinish is called after a
     * press held longer than 2.5 s.
     */
    public interface LoneClickListener {
        void touch();

        void longClickFinish();

        void longClickCancel();
    }
}
