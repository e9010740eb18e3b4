// Stand-in for the viewpagerindicator library's (com.zhpan.indicator) IndicatorStyle: the shape of the sliders.
package com.zhpan.indicator.enums;

public class IndicatorStyle {

    public static final int CIRCLE = 0;
    public static final int ROUND_RECT = 4;
}
