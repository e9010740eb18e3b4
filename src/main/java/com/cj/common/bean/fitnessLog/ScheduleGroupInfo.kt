/*
 * Bundles a nullable list of ScheduleMotionGroupInfo entries with a name and two totals.
 */
package com.cj.common.bean.fitnessLog

data class ScheduleGroupInfo(
    var motionGroupV3DO: List<ScheduleMotionGroupInfo>?,
    var funcGroupName: String,
    var totalGroupNum: Int,
    var totalActNum: Int
)
