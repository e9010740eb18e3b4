// Stand-in for AndroidPicker's (com.github.gzuliyujiang) LinkageWheelLayout: three wheels side by side whose
// contents depend on the wheel before.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;

public class LinkageWheelLayout extends BaseWheelLayout {

    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    /**
     * Only adds three empty wheels, and nothing here fills or links them, unlike AndroidPicker's
     * setData.
     */
    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstWheelView = addWheel();
        secondWheelView = addWheel();
        thirdWheelView = addWheel();
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
