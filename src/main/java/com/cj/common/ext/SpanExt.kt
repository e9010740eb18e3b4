/*
 * Sets a TextView's text to "name （info）". The name is bold and the info is shown in smaller grey
 * type. Within the info, the first number is red when the timestamp falls on today and grey
 * otherwise. Span offsets add 1 to skip the space between the two parts.
 */
package com.cj.common.ext

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.common.R


fun TextView.toDumbbellTitle(title1: String, title2: String, currentTimeMillis: Long) {
    // A name over 10 characters keeps its first 10, so a 12-character name becomes 10 characters
    // plus "...".
    val dumbbellType = if (title1.length > 10) title1.substring(0, 10) + "..." else title1
    val daysInfo =
        "（" + title2.replace("周期", "") + "）"
    val totalText = "$dumbbellType $daysInfo"
    val spannableString = SpannableString(totalText)
    val isToday = TimeUtils.isToday(currentTimeMillis)
    val highlightColor = if (isToday) ColorUtils.getColor(R.color.red_f53c59) else ColorUtils.getColor(R.color.black_666666)
    //字体颜色
    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), dumbbellType.length + 1, dumbbellType.length + 1 + daysInfo.length, 0)
    //字体大小
    spannableString.setSpan(AbsoluteSizeSpan(11, true), dumbbellType.length + 1, dumbbellType.length + 1 + daysInfo.length, 0)
    //加粗
    spannableString.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, dumbbellType.length, 0) // 设置加粗
    // 查找数字的位置
    val numberPattern = Regex("（(\\d+)/(\\d+)天）")
    // The pattern matches only the exact "（n/m天）" form, and any other info gets no highlight.
    val matchResult = numberPattern.find(daysInfo, 0)
    matchResult?.let {
        val firstNumberStr = matchResult.groupValues[1] // 第一个数字
        // For "（3/7天）", start = 1 and end = 2, so the "3" is colored.
        val start = daysInfo.indexOf(firstNumberStr)
        val end = start + firstNumberStr.length
        spannableString.setSpan(ForegroundColorSpan(highlightColor), dumbbellType.length + 1 + start, dumbbellType.length + 1 + end, 0)
    }

    this.text = spannableString
}
