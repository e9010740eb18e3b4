/*
 * Plan collection summary record; id is its only non-string field.
 */
package com.cj.common.bean.dumbbell

data class PlanCollection(
    val id:Int,
    val fitnessGoal:String,
    val img:String,
    val trackerPoint:String,
    val gender:String
) {

}
