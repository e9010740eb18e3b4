/*
 * Formats a float to one decimal with US symbols, so the ".0" check works, and then strips that
 * suffix: 3.0 gives "3" and 2.46 gives "2.5".
 */
package com.cj.common.utils

import java.util.Locale

object TextUtil {
    // Float 转字符串，保留一位小数，如果是 Int 则不带小数
    fun formatFloat(value: Float): String {
        val formatted = String.format(Locale.US, "%.1f", value) // "123.0"
        return if (formatted.endsWith(".0")) formatted.substring(
            0,
            formatted.length - 2
        ) else formatted
    }
}
