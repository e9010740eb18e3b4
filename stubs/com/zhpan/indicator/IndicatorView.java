// Stand-in for the viewpagerindicator library's (com.zhpan.indicator) IndicatorView: draws one slider per page
// (circles, dashes or round rects) and the checked slider over the current page, moving with the scroll.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.enums.IndicatorStyle;

public class IndicatorView extends BaseIndicatorView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean shown() {
        return pageSize > 1 || (pageSize == 1 && showIndicatorOneItem);
    }

    private float slotWidth() {
        return Math.max(normalSliderWidth, checkedSliderWidth);
    }

    private float itemHeight() {
        return indicatorStyle == IndicatorStyle.CIRCLE ? slotWidth() : sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = shown() ? pageSize * slotWidth() + (pageSize - 1) * sliderGap : 0;
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(itemHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown()) {
            return;
        }
        for (int i = 0; i < pageSize; i++) {
            drawSlider(canvas, centerX(i), normalSliderWidth, normalColor);
        }
        float from = centerX(currentPosition);
        float to = centerX(Math.min(currentPosition + 1, pageSize - 1));
        // Every mode other than NORMAL slides the checked slider here at its fixed width between
        // the two page centres, whereas the library's WORM mode stretches it toward the next page
        // and then shrinks it.
        drawSlider(canvas, from + (to - from) * slideProgress, checkedSliderWidth, checkedColor);
    }

    private float centerX(int position) {
        return getPaddingLeft() + position * (slotWidth() + sliderGap) + slotWidth() / 2;
    }

    private void drawSlider(Canvas canvas, float centerX, float width, int color) {
        paint.setColor(color);
        float centerY = getPaddingTop() + itemHeight() / 2;
        if (indicatorStyle == IndicatorStyle.CIRCLE) {
            canvas.drawCircle(centerX, centerY, width / 2, paint);
        } else {
            float radius = indicatorStyle == IndicatorStyle.ROUND_RECT ? sliderHeight / 2 : 0;
            canvas.drawRoundRect(centerX - width / 2, centerY - sliderHeight / 2, centerX + width / 2,
                    centerY + sliderHeight / 2, radius, radius, paint);
        }
    }
}
