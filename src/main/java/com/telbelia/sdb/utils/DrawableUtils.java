/*
 * Maps one digit character to the drawable resource id of the matching white number image, so a
 * number can be drawn one image per digit.
 */
package com.telbelia.sdb.utils;

import com.telbelia.sdb.R;

public class DrawableUtils {

    /**
     * 白色数字
     */
    public static int giveIntegralNumberDrawable(char c) {
        switch (c) {
            case '0':
                return R.drawable.num_white_0;
            case '1':
                return R.drawable.num_white_1;
            case '2':
                return R.drawable.num_white_2;
            case '3':
                return R.drawable.num_white_3;
            case '4':
                return R.drawable.num_white_4;
            case '5':
                return R.drawable.num_white_5;
            case '6':
                return R.drawable.num_white_6;
            case '7':
                return R.drawable.num_white_7;
            case '8':
                return R.drawable.num_white_8;
            case '9':
                return R.drawable.num_white_9;
            // Any character other than '0' to '9', such as a sign or separator, falls back to the
            // zero image.
            default:
                return R.drawable.num_white_0;
        }
    }
}
