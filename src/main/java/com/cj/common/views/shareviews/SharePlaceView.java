/*
 * Empty spacer view for share layouts, always measured as full screen width by a fixed 15 dp
 * height.
 */
package com.cj.common.views.shareviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class SharePlaceView extends View {

    /**
     * Converted from dp to pixels once per instance, at construction.
     */
    private int height = ConvertUtils.dp2px(15);

    public SharePlaceView(Context context) {
        super(context, null);
    }

    public SharePlaceView(Context context, AttributeSet attrs) {
        // Unlike the other share views, these constructors call super directly rather than
        // chaining through this.
        super(context, attrs, -1);
    }

    public SharePlaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's specs are ignored, so any XML width or height has no effect on the final
        // size.
        setMeasuredDimension(ScreenUtils.getScreenWidth(),height);
    }
}
