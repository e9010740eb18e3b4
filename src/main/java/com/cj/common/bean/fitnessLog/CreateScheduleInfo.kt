/*
 * Carries a motion plan plus reminder time, a nullable id and time dimensions.
 */
package com.cj.common.bean.fitnessLog

data class CreateScheduleInfo(
    var motionPlanParam: MotionPlanParam,
    var remindHour: Int,//提醒小时
    var remindMinute: Int,//提醒分钟
    var scheduleId: Int?,//id
    var timeDims: List<Int>//时间维度
)
