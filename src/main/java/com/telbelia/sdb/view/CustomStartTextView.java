/*
 * When the text is narrower than a 50dp slot, moves the canvas left by half of the unused width
 * before the normal draw. The width is measured with the view's own paint each time it draws.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.log.LogUtils;

public class CustomStartTextView extends AppCompatTextView {

    private final String TAG = "CustomStartTextView";
    /**
     * The 50dp slot is converted to pixels once, when the view is created.
     */
    private int placeWidth = ConvertUtils.dp2px(50);
    private float textWidth;
    private TextPaint textPaint;

    public CustomStartTextView(Context context) {
        this(context, null);
    }

    public CustomStartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = getPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textWidth = textPaint.measureText(getText().toString());
        LogUtils.showCoutomMessage(TAG,"text="+getText().toString());
        LogUtils.showCoutomMessage(TAG,"textWidth="+textWidth);

        if (textWidth < placeWidth) {
            float v = (placeWidth - textWidth) / 2;
            // A negative translation moves the text toward the left; for 30dp of text the shift is
            // 10dp.
            canvas.translate(-v, 0);
        }

        super.onDraw(canvas);
    }
}
