// Stand-in for the viewpagerindicator library's (com.zhpan.indicator) IndicatorSlideMode: how the checked slider moves.
package com.zhpan.indicator.enums;

public class IndicatorSlideMode {

    public static final int NORMAL = 0;
    public static final int WORM = 3;
}
