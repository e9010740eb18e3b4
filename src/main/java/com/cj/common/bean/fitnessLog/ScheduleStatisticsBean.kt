/*
 * Summarizes a plan session's statistics: times, total capacity, total time, and detail entries.
 */
package com.cj.common.bean.fitnessLog

/**
 * feel, ifOfficial and ifDirect are nullable and may be absent.
 */
data class ScheduleStatisticsBean(
    val createTime: Long,
    val detail: List<Detail>,
    val endTime: Long,
    val planId: Int,
    val planImg: String,
    val planName: String,
    val feel: String?,
    val startTime: Long,
    val totalCapacity: Double,
    val totalTime: Int,
    val ifOfficial: Boolean?,
    val ifDirect: Boolean?,
) {
}
