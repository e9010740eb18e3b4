/*
 * Describes one action group in a schedule plan, with its rest times, group count and actions.
 */
package com.cj.common.bean.fitnessLog

/**
 * Only select has a default (false); every other property must be passed when constructing.
 */
data class ScheduleMotionGroupInfo(
    //动作组名称
    var actGroupName: String,
    //组间休息时长
    var interGroupRest: Int,
    //组后休息时长
    var afterGroupRest: Int,
    //组数
    var groupNum: Int,
    //动作类型
    var motionGroupActType: String,
    var select: Boolean = false,
    var isMerged: Boolean,
    var actList: List<ScheduleActionInfo>
)
