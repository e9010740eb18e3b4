/*
 * Draws one tab title directly on a canvas rather than through a TextView. The text is measured
 * with a 16sp paint plus horizontal padding, drawn centred, and painted in one of two colours
 * depending on the view's selected state. The navigator's onSelected and onDeselected calls set
 * that state. Each setter triggers a redraw, and setText also requests a new layout because the
 * text width changes.
 */
package com.telbelia.lib_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * A tab title drawn as text: in the clip colour while its page is selected, in the text colour
 * otherwise.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor = Color.BLACK;
    private int clipColor = Color.WHITE;

    public ClipPagerTitleView(Context context) {
        super(context);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // This 10 dp of horizontal padding is truncated to whole pixels, and onMeasure adds it to
        // the text width.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight();
        // Ascent is negative, so descent minus ascent is the full height of a line of text.
        int height = (int) (metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most constraint from the parent override the size
        // derived from the text.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setColor(isSelected() ? clipColor : textColor);
        // The baseline is placed so the text's vertical middle sits at the view's middle: with
        // height 100, ascent -30 and descent 8, baseline = (100 + 30 - 8) / 2 = 61, and the text
        // then spans 31 to 69, centred on 50.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - metrics.ascent - metrics.descent) / 2f, paint);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }
}
