/*
 * Puts a mutable list of statistics actions under a name, with actType defaulting to "SINGLE".
 */
package com.cj.common.bean.fitnessLog

data class ScheduleStatisticsGroup(
    var actName: String? = "",
    var actType: String? = "SINGLE",
    var actionList: MutableList<ScheduleStatisticsAction>,
)
