/*
 * Bundles a schedule's detail entries, start and end times, totals and progress; modelId and both
 * mac fields are optional and reassignable.
 */
package com.cj.common.bean.fitnessLog

data class ScheduleUploadInfo(
    val detail: List<Detail>,
    val endTime: Long,
    val planId: Int,
    val progress: Int,
    val startTime: Long,
    val totalCapacity: Float,
    val totalTime: Long,
    var modelId:String?="null",
    var macA:String?=null,
    var macB:String?=null
)
