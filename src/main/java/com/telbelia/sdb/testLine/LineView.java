/*
 * Draws a narrow vertical scale with a dot whose height tracks a heart rate. The view is always 30
 * px wide and 104 dp tall, whatever the parent offers. setBpm animates the bpm field toward each
 * new value, and every animation frame triggers onDraw, which maps bpm onto the dot's vertical
 * position.
 */
package com.telbelia.sdb.testLine;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LineView extends View {
    private Paint linePaint;
    private int bpm = 0;
    private int startBpm;
    private Path mPath;
    /**
     * Not read anywhere in this class.
     */
    private int x;

    public LineView(Context context) {
        super(context);
        initData();
    }

    public LineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public LineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public LineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initData();
    }

    private void initData() {
        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(2);
        startBpm = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; the fixed 30 px width matches the centre line at
        // x = 15 and the 15 px dot radius.
        super.onMeasure(MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(getContext(), 104), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //划线
        linePaint.setColor(Color.BLACK);
        canvas.drawLine(15, 0, 15, AutoSizeUtils.dp2px(getContext(), 104), linePaint);
        linePaint.setColor(0xFF4E6EF2);
        //划点
        if (bpm == 0) {
            // Zero bpm parks the dot on the bottom edge.
            canvas.drawCircle(15, AutoSizeUtils.dp2px(getContext(), 104), 15, linePaint);
        } else {
            // Maps 120..200 bpm onto bottom..top: 200 gives y = -3.5 dp, 160 gives half the height
            // minus 3.5 dp, and 120 gives the full height minus 3.5 dp; values under 120 fall
            // below the view.
            canvas.drawCircle(15, (200 - bpm) / 80f * AutoSizeUtils.dp2px(getContext(), 104) - AutoSizeUtils.dp2px(getContext(), 7) / 2f, 15, linePaint);
        }
    }

    public void setBpm(int bpm) {
        // Starts from the last requested target rather than the value currently drawn; startBpm is
        // updated right away, so a quick second call starts from the first target even while the
        // first animation is still running.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startBpm, bpm).setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            this.bpm = animatedValue;

            invalidate();
        });
        valueAnimator.start();
        startBpm = bpm;

    }

    private int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
