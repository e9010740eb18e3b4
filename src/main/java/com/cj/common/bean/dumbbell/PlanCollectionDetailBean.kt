/*
 * Detailed plan collection combining the current DumbbellScheduleBean with mutable GuideBean and
 * PlanBean lists, plus a questionnaire flag.
 */
package com.cj.common.bean.dumbbell

data class PlanCollectionDetailBean(
    val fitnessGoal:String,
    val planCollectionName:String,
    val img:String,
    val questionnaire:Boolean,
    val currentSchedule:DumbbellScheduleBean,
    val guideList:MutableList<GuideBean>,
    val planList:MutableList<PlanBean>
) {

}
