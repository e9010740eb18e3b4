/*
 * Holds one run's summary figures: pace, speed, calorie, distance, training time, tips and start
 * and end times, all nullable.
 */
package com.cj.common.bean.sport

data class RecordParam(
        val averagePace: Int?,
        val runningTips: String?,
        val averageSpeed: Double?,
        val calorie: Double?,
        val distance: Double?,
        val endTime: Long?,
        val endTimestamp: Long?,
        val startTime: Long?,
        val startTimestamp: Long?,
        val trainingTime: Int?
)
