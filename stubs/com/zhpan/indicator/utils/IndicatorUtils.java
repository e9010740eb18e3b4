// Stand-in for the viewpagerindicator library's (com.zhpan.indicator) IndicatorUtils: unit conversion.
package com.zhpan.indicator.utils;

import android.content.res.Resources;

public class IndicatorUtils {

    public static int dp2px(int dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
