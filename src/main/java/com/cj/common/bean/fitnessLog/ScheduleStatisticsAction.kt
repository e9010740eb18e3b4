/*
 * Groups statistics content entries under one action name and type.
 */
package com.cj.common.bean.fitnessLog

data class ScheduleStatisticsAction(
    var actName: String? = "",
    var actType: String? = "SINGLE",
    var contentList: List<ScheduleStatisticsContent>,
)
