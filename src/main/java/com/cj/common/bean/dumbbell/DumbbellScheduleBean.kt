/*
 * Holds a nullable date list, today's time value and plans, a schedule id, and the reminder hour
 * and minute as strings.
 */
package com.cj.common.bean.dumbbell

data class DumbbellScheduleBean(
    val dateList: List<DumbbellDateBean>?,
    val todayTimeDim: Int,
    val todayTrainingDetails: List<DumbbellPlanBean>,
    val scheduleId: Int,
    val remindHour: String,
    val remindMinute: String
)
