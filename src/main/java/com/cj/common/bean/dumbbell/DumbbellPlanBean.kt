/*
 * Wraps a SchedulePlanInfo with two titles, an icon, a type code, and a cycle plan name and flag.
 */
package com.cj.common.bean.dumbbell

import com.cj.common.bean.fitnessLog.SchedulePlanInfo

data class DumbbellPlanBean(
    val title1: String,
    val title2: String,
    val icon: String,
    val type: Int,
    val plan: SchedulePlanInfo,
    val cyclePlanName: String,
    val cyclePlan: Boolean
)
