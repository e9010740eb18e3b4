/*
 * Immutable pairing of an integer schedule id with a plan id.
 */
package com.cj.common.bean.dumbbell

data class ScheduleInfo(
    val scheduleId:Int,
    val planId:Int
) {

}
