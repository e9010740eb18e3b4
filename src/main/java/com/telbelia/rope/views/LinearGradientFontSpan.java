/*
 * A span that replaces its range with the same text drawn through a two-colour gradient. The
 * gradient runs horizontally across the span's width or vertically across the font's line height.
 * getSize measures the range and stores the width in mSize. draw uses mSize as the horizontal
 * gradient length, so the measurement must come before the draw.
 */
package com.telbelia.rope.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 一段代码在TextView的中使用Spannable实现渐变色的实例
 *
 */
public class LinearGradientFontSpan extends ReplacementSpan {
    private int startColor = Color.BLUE;//默认颜色
    private int endColor = Color.RED;//默认颜色
    private boolean isLeftToRight = true;//默认只有横向渐变
    /**
     * The width in pixels of the range last measured by getSize, truncated to an int.
     */
    private int mSize;

    public LinearGradientFontSpan() {
    }

    public LinearGradientFontSpan(int fistColor, int secondColor, boolean isHorizontal) {
        this.startColor = fistColor;
        this.endColor = secondColor;
        this.isLeftToRight = isHorizontal;
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height stays that of the incoming paint.
        mSize = (int) paint.measureText(text, start, end);
        return mSize;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Shader shader;
        if (isLeftToRight) {//先左右渐变
            // The gradient is anchored at x, the start of the span. REPEAT tiles it every mSize
            // pixels.
            shader = new LinearGradient(x, 0, x + mSize, 0, startColor, endColor, Shader.TileMode.REPEAT);
        } else {//先上下渐变
            // The vertical gradient runs from y=0 to the font height in canvas coordinates, not
            // from top or from the baseline. With REPEAT, a font height of 40 repeats the colour
            // band every 40 px.
            shader = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), startColor, endColor, Shader.TileMode.REPEAT);
        }
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, (float) y, paint);
    }

    /**
     * The setters only change fields. They do not redraw, so a new value shows up on the next
     * draw.
     */
    public void setLeftToRight(boolean leftToRight) {
        isLeftToRight = leftToRight;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
