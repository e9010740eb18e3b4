/*
 * Holds one statistics entry's numbers and unit; only actName can be reassigned after
 * construction.
 */
package com.cj.common.bean.fitnessLog

data class ScheduleStatisticsContent(
    var actName: String? = "",
    val capacity: Float,
    val groupNumber: Int,
    val number: Int,
    val time: Int,
    val unit: String
)
