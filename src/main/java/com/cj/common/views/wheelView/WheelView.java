package com.cj.common.views.wheelView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical wheel used by the training-time and count/weight pickers: items come from an adapter,
 * the wheel scrolls, flings and settles on one item, and reports that index.
 */
public class WheelView extends com.contrarywind.view.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
