package com.cj.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左边drawable与文字整体居中显示
 */
public class LeftDrawableCenterTextView extends AppCompatTextView {

    public LeftDrawableCenterTextView(Context context) {
        this(context, null);
    }

    public LeftDrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With left gravity plus the shift in onDraw, the left drawable and the text end up
        // centered together.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Index 0 is the left drawable, in left, top, right, bottom order.
        Drawable leftDrawable = getCompoundDrawables()[0];
        if (leftDrawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + getCompoundDrawablePadding() + leftDrawable.getIntrinsicWidth();
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
