/*
 * A draggable magnet view whose content comes from the ble_for_text layout, with fixed layout
 * parameters for placing it in a FrameLayout.
 */
package com.cj.common.ble.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cj.common.R;
import com.imuxuan.floatingview.FloatingMagnetView;

public class EnFloatingBleView extends FloatingMagnetView {

    public EnFloatingBleView(Context context) {
        this(context, null);
    }

    public EnFloatingBleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root adds the inflated layout as this view's child.
        inflate(context, R.layout.ble_for_text, this);
    }


    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Built fresh on every call: wrap content, at the start edge and centred vertically, with
        // 50 px right and bottom margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, 50, 50);
        return params;
    }
}
