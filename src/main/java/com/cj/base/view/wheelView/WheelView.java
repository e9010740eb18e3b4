package com.cj.base.view.wheelView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel the {@link OnWheelChangedListener} callbacks name: a vertical wheel of items that
 * scrolls, flings and settles on one item.
 */
public class WheelView extends com.contrarywind.view.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
