/*
 * Extension functions that turn strings, counts, floats and timestamps into display text. They
 * cover truncation with an ellipsis, "w" abbreviations for large numbers, a "99+" cap, trimmed
 * decimals and a relative practice-time label. Each one depends only on its receiver and the
 * current clock or locale.
 */
package com.telbelia.rope.utils.file

import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 限制文字长度，用省略号表示
 */
fun String.subString(number: Int): String {
    var str = this
    if (!TextUtils.isEmpty(str))
        // Trims only when longer than number, so "abcdef".subString(3) gives "abc...".
        if (str.length > number)
            str = str.substring(0, number) + "..."
    return str
}

fun Long.toMillis2String(): String {
    return this.toString()
}


//整数 → 带 w 的字符串
fun Int.toWanRounded(): String {
    return if (this > 99999) {
        // Rounds to one decimal of ten-thousands: 123456 becomes 12.3456, then 123.456, rounds to
        // 123, then 12.3, giving "12.3w"; 150000 gives 15.0 and prints as "15w".
        val result = ((this / 10000.0) * 10).roundToInt() / 10.0
        if (result % 1.0 == 0.0) {
            result.toInt().toString()
        } else {
            result.toString()
        } + "w"
    } else {
        toString()
    }
}

fun Int.toHundredPlus(): String {
    return if (this > 99) "99+" else toString()
}

fun Float.toWanRounded(): String {
    // Threshold differs from the Int version: 10001f rounds to 1.0 and gives "1w", while values up
    // to 10000 are truncated toward zero by toInt.
    return if (this > 10000) {
        val result = ((this / 10000.0) * 10).roundToInt() / 10.0
        if (result % 1.0 == 0.0) {
            result.toInt().toString()
        } else {
            result.toString()
        } + "w"
    } else {
        toInt().toString()
    }
}



fun Float.formatNumberFloat(): String {
    val formatted = if (this % 1 == 0f) {
        // Int
        String.format("%.0f", this)
    } else {
        // Float
        String.format("%.1f", this)
    }

    // Rounding can still produce ".0" (2.96f formats as "3.0"), so that suffix is stripped to give
    // "3".
    return if (!TextUtils.isEmpty(formatted) && formatted.endsWith(".0")) {
        formatted.dropLast(2).toInt().toString()
    } else formatted
}

/**
 * Renaming the JVM name keeps this top-level function from clashing with the extension's static
 * formatNumberFloat(float) signature when called from Java.
 */
@JvmName("formatNumberFloatOf")
fun formatNumberFloat(value: Float): String = value.formatNumberFloat()

/**
 * 将当前时间戳和历史时间戳进行比较，然后转换成对比的数值
 * @receiver Long
 */
fun Long.toPracticeStatus(): String {
    val historyDate = Date(this)
    val currentDate = Date()
    val diff = currentDate.time - historyDate.time
    // A zero timestamp, or one that is not in the past, yields the never-practised label.
    if (!(this != 0L && diff > 0))
        return "未练过"
    return when {
        diff < 60 * 1000 -> "刚刚练过"
        // Integer division truncates, so a 90-minute gap falls in the next branch and shows 1
        // hour.
        diff < 60 * 60 * 1000 -> "${(diff / (60 * 1000)).toInt()}分钟前练过"
        diff < 24 * 60 * 60 * 1000 -> "${(diff / (60 * 60 * 1000)).toInt()}小时前练过"
        // Past one day, the label shows month and day if the year matches the current year,
        // otherwise year and month; trimIndent removes the raw string's indentation and blank edge
        // lines.
        SimpleDateFormat(
            "yyyy", Locale.getDefault()
        ).format(historyDate) == SimpleDateFormat(
            "yyyy", Locale.getDefault()
        ).format(currentDate) -> """
                    ${SimpleDateFormat("M月d日", Locale.getDefault()).format(historyDate)}练过
                """.trimIndent()

        else -> """
                    ${
            SimpleDateFormat(
                "yyyy年M月", Locale.getDefault()
            ).format(historyDate)
        }练过
                """.trimIndent()
    }
}
