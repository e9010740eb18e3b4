/*
 * Draws a TextView's text and its right drawable as one block centred across the width. init
 * aligns the content to the right. onDraw then moves the canvas left by half the empty space, so
 * the block ends up in the middle.
 */
package com.telbelia.sdb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字整体居中，右边drawable居中显示
 */
public class RightDrawableCenterTextView extends AppCompatTextView {

    private boolean isDraw = true;

    public RightDrawableCenterTextView(Context context) {
        this(context, null);
    }

    public RightDrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDrawableCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When isDraw is false, the text and the drawables are all skipped, so the view draws only
        // its background.
        if (!isDraw) {
            return;
        }

        // The array is ordered left, top, right, bottom, so index 2 is the right drawable.
        Drawable rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth;
            drawableWidth = rightDrawable.getMinimumWidth();
            float bodyWidth = 0f;
            bodyWidth = textWidth + drawablePadding + drawableWidth;
            // For a 300 width, 100 of text, 10 of drawable padding, a 20-wide drawable and no side
            // padding: the block is 130 wide, so the shift is (130 - 300) / 2 = -85. The block
            // then spans 85 to 215, centred on 150.
            canvas.translate(((bodyWidth + getPaddingLeft() + getPaddingRight()) - getWidth()) / 2, 0);
        }

        super.onDraw(canvas);
    }

    public void setDrawable(boolean b) {
        isDraw = b;
        // postInvalidate lets this toggle be called from a thread other than the UI thread.
        postInvalidate();
    }

}
