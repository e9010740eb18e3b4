// Stand-in for AndroidPicker's (com.github.gzuliyujiang) BaseWheelLayout: a row of wheels that share one look.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BaseWheelLayout extends LinearLayout {

    private final List<WheelView> wheels = new ArrayList<>();
    private boolean indicatorEnabled = true;
    private int indicatorColor = 0xFFDDDDDD;

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        wheel.setCyclic(false);
        wheel.setDividerColor(indicatorColor);
        wheels.add(wheel);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
        setIndicatorColor(indicatorColor);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(indicatorEnabled ? indicatorColor : Color.TRANSPARENT);
        }
    }

    public void setTextColor(int textColor) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(textColor);
        }
    }

    public void setSelectedTextColor(int selectedTextColor) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(selectedTextColor);
        }
    }

    /** Size in pixels. */
    public void setTextSize(int textSize) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(textSize / getResources().getDisplayMetrics().density);
        }
    }

    public void setSelectedTextBold(boolean bold) {
        for (WheelView wheel : wheels) {
            wheel.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** The wheels draw every item in one size with thin lines, flat and centred, so the setters below have no effect. */
    public void setSelectedTextSize(int textSize) {
    }

    /**
     * AndroidPicker passes the selected text size, indicator size, curve, curve angle and text
     * alignment on to each of its wheels, but these empty bodies drop them.
     */
    public void setIndicatorSize(float size) {
    }

    public void setCurvedEnabled(boolean curvedEnabled) {
    }

    public void setCurvedMaxAngle(int angle) {
    }

    public void setTextAlign(int align) {
    }
}
