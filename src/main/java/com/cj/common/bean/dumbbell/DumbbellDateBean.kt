/*
 * Holds one date's time value, finished flag, type code and an optional schedule list that
 * defaults to null.
 */
package com.cj.common.bean.dumbbell

data class DumbbellDateBean(
    val timeDim: Int,
    val finished: Boolean,
    val type: Int,
    val scheduleInfoList: List<ScheduleInfo>? = null,
)
