/*
 * Draws a progress ring with a number in its middle from a single field, score, which setScore
 * sets before it triggers a redraw. The ring width and both text sizes are read once from XML
 * attributes with fallbacks. Each onDraw fits the ring into the largest centred square.
 */
package com.example.lib_common_ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.example.lib_common_ui.R;

/**
 * 分数圆环：灰色底环上按 score/100 画出进度弧，中间是分数，下面一行小字"分"。
 * 例如 75 分画出四分之三圈；超出 0~100 的值按 0 或 100 画弧，数字照原样显示。
 */
public class ScoreView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final float ringWidth;
    private final float valueTextSize;
    private final float tipTextSize;
    private double score;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreView);
        // Fallbacks are 5dp for the ring, 11sp for the number and 7sp for the tip text, converted
        // to pixels with the display metrics.
        ringWidth = a.getDimension(R.styleable.ScoreView_score_view_ring_width, toPx(TypedValue.COMPLEX_UNIT_DIP, 5));
        valueTextSize = a.getDimension(R.styleable.ScoreView_score_value_textSize, toPx(TypedValue.COMPLEX_UNIT_SP, 11));
        tipTextSize = a.getDimension(R.styleable.ScoreView_score_tip_textSize, toPx(TypedValue.COMPLEX_UNIT_SP, 7));
        // The TypedArray must be recycled after use, so all three values are read into fields
        // first.
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置分数并重绘
     */
    public void setScore(double score) {
        this.score = score;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float half = ringWidth / 2;
        // The stroke is centred on the oval's edge, so an inset of half its width keeps it inside
        // the view. For a 100x60 view with a 10px ring, size is 60, left is 20+5=25, top is 5, and
        // the oval runs from 25,5 to 75,55.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        ringRect.set(left, top, left + size - ringWidth, top + size - ringWidth);

        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FF4B4B"));
        float sweep = (float) (Math.max(0, Math.min(100, score)) * 360 / 100);
        // A start angle of -90 puts the arc's start at the top, running clockwise.
        canvas.drawArc(ringRect, -90, sweep, false, ringPaint);

        // Whole scores drop the ".0": 80.0 shows "80" and 80.5 shows "80.5".
        String value = score == Math.floor(score) ? String.valueOf((long) score) : String.valueOf(score);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(valueTextSize);
        // The number's baseline is the view centre, so it sits above the centre; the tip text goes
        // below it by its own size plus half the ring width.
        canvas.drawText(value, centerX, centerY, textPaint);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(tipTextSize);
        canvas.drawText("分", centerX, centerY + tipTextSize + ringWidth / 2, textPaint);
    }
}
