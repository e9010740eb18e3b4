/*
 * Turns a color string into a color int, using the default string whenever the input is empty or
 * not seven characters starting with "#".
 */
package com.cj.common.utils

import android.graphics.Color
import android.text.TextUtils

object ColorUtils {
    fun strToHexColor(color: String?, defaultColor: String): Int {
        return if (TextUtils.isEmpty(color)) {
            Color.parseColor(defaultColor)
        } else if (!TextUtils.isEmpty(color) && color!!.length == 7 && color.startsWith("#")) {
            Color.parseColor(color)
        } else {
            Color.parseColor(defaultColor)
        }
    }
}
