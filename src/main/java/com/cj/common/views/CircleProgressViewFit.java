package com.cj.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.cj.common.ui.circleprogress.CircleProgressView;

/**
 * Ring progress that only draws the rim and the arc, fitted to the view's size, for screens that
 * show their own countdown text inside the ring.
 */
public class CircleProgressViewFit extends CircleProgressView {

    public CircleProgressViewFit(Context context) {
        this(context, null);
    }

    public CircleProgressViewFit(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShowText = false;
    }
}
