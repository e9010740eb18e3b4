/*
 * Holds whether a schedule exists, its optional plan, reminder text, and optional reminder hour,
 * minute and time list.
 */
package com.cj.common.bean.fitnessLog

data class ScheduleInfo(
    //远端是否有计划
    var ifExist: Boolean,
    //计划数据
    var motionPlanV3Param: SchedulePlanInfo?,
    //推送文案
    var remindWords: String,
    var scheduleId: Int?,
    var remindHour: Int?,
    var remindMinute: Int?,
    var timeDims: List<Int>?
)
