/*
 * When the text is narrower than a 50dp slot, shifts it right by half of the leftover width, so it
 * sits centred within that slot. The width is measured with the view's own paint on every draw, so
 * a text change is picked up at the next redraw.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;

public class CustomEndTextView extends AppCompatTextView {

    private final String TAG = "CustomStartTextView";
    private int placeWidth = ConvertUtils.dp2px(50);
    private float textWidth;
    private TextPaint textPaint;

    public CustomEndTextView(Context context) {
        this(context, null);
    }

    public CustomEndTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEndTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = getPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textWidth = textPaint.measureText(getText().toString());
        LogUtils.showCoutomMessage(TAG, "text=" + getText().toString());
        LogUtils.showCoutomMessage(TAG, "textWidth=" + textWidth);

        if (textWidth < placeWidth) {
            // Text 30dp wide leaves 20dp, giving a 10dp shift. Text at or over 50dp is drawn
            // without a shift.
            float v = (placeWidth - textWidth) / 2;
            canvas.translate(v, 0);
        }

        super.onDraw(canvas);
    }
}
