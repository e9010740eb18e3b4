/*
 * Reminder entry within a drink plan, ordered by its time of day.
 */
package com.cj.common.bean.water

/**
 * 喝水计划内单条记录
 */
data class DrinkRemindBean(var id:Int, var remindTime:String,  var ifClose:Boolean):Comparable<DrinkRemindBean>{
    override fun compareTo(other: DrinkRemindBean): Int {
        // Joins hour and minute text, so "08:30" gives "0830", compared as 830; text without a
        // colon or with non-digit parts throws.
        val sourceTime = remindTime.split(":")[0] +remindTime.split(":")[1]
        val targetTime = other.remindTime.split(":")[0] +other.remindTime.split(":")[1]
        // Equal times compare as 0.
        return if(sourceTime.toInt() - targetTime.toInt()<0){
            -1
        }else if(sourceTime.toInt() == targetTime.toInt()){
            0
        }else {
            1
        }
    }


}
