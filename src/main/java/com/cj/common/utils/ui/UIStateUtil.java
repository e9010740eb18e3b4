/*
 * Stateless lookups that turn measurement results into display values: convertDrawable picks a
 * trend icon from the sign of a change, and getState maps an indicator type plus a status code to
 * a Chinese status word.
 */
package com.cj.common.utils.ui;

import com.cj.common.R;

/**
 * 用于返回不同情况的判断值
 */

public class UIStateUtil {
    /**
     * 根据变化值返回对应的趋势图标
     */
    public static int convertDrawable(double date) {
        // Zero maps to the flat icon, positive to up and negative to down; the final else is
        // reached only for NaN, because every comparison with NaN is false, so NaN also gets the
        // flat icon.
        int drawable;
        if (date == 0)
            drawable = R.drawable.user_data_fair_trend;
        else if (date > 0)
            drawable = R.drawable.user_data_up_trend;
        else if (date < 0)
            drawable = R.drawable.user_data_down_trend;
        else drawable = R.drawable.user_data_fair_trend;
        return drawable;
    }

    /**
     * 根据类型和状态值返回对应的状态文字
     */
    public static String getState(int type, int status) {
        // Stays "-" when the type has no case or the status matches none of that type's branches,
        // e.g. getState(1, 3) or getState(10, 0).
        String state = "-";
        switch (type) {
            // Type 3 has five levels and, unlike types 1 and 2, status 0 means 瘦 and status 2
            // means 偏瘦.
            case 3:
                if (status == 1) {
                    state = "标准";
                } else if (status == 0) {
                    state = "瘦";
                } else if (status == 2) {
                    state = "偏瘦";
                } else if (status == 3) {
                    state = "偏胖";
                } else if (status == 4) {
                    state = "肥胖";
                }
                break;
            case 1:
                if (status == 0) {
                    state = "偏瘦";
                } else if (status == 1) {
                    state = "标准";
                } else if (status == 2) {
                    state = "偏胖";
                }
                break;
            case 4:
                // For type 4, and likewise types 5, 6, 8 and 9 below, the label starts as 偏低, so
                // any status other than 1 or 2, such as 0 or 7, yields 偏低 instead of "-".
                state = "偏低";
                if (status == 1) {
                    state = "标准";
                } else if (status == 2) {
                    state = "偏高";
                }
                break;
            case 5:
            case 6:
            case 8:
            case 9:
                state = "偏低";
                if (status == 1) {
                    state = "标准";
                } else if (status == 2) {
                    state = "理想";
                }
                break;
            case 7:
                if (status == 0) {
                    state = "警戒";
                }else if (status == 1) {
                    state = "标准";
                } else if (status == 2) {
                    state = "稍多";
                } else if (status == 3) {
                    state = "危险";
                }
                break;
            case 2:
                if (status == 0) {
                    state = "偏瘦";
                } else if (status == 1) {
                    state = "标准";
                } else if (status == 2) {
                    state = "偏胖";
                } else if (status == 3) {
                    state = "肥胖";
                }
                break;
        }
        return state;
    }


}
