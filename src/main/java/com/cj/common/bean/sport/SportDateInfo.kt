package com.cj.common.bean.sport

/**
 * Describe: 跑步提醒日期
 */
data class SportDateInfo(
    var remindHour: String?,
    var remindMinute: String?,
    var date: MutableList<Long>?
)
