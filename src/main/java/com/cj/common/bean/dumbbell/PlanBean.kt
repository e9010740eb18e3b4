/*
 * Plan entry holding two title and string-number pairs, tied to planCollectionPlanId.
 */
package com.cj.common.bean.dumbbell

data class PlanBean(
    val planName:String,
    val title1:String,
    val title1Num:String,
    val title2:String,
    val title2Num:String,
    val planCollectionPlanId:Int
) {

}
