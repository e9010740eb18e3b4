/*
 * Mutable record for one drink action, comparable by seq so sorting places entries in ascending
 * sequence; each comparison logs both seq values.
 */
package com.cj.common.bean.water

import com.cj.base.log.LogUtils

/**
 * 喝水动作单条数据信息
 */
data class DrinkBean(var id:Int, var drinkId:Int, var seq:Int, var drinkCapacity:Int, var drinkName:String, var iconImg:String, var createTime:Long, var record:Int, var recordId:Int,  var isCheck:Boolean):Comparable<DrinkBean>{
    override fun compareTo(other: DrinkBean): Int {
        LogUtils.showCoutomMessage("compareTo", "compareTo,other.seq = ${other.seq}")
        LogUtils.showCoutomMessage("compareTo", "this.seq = ${seq}")
        // Negative when this seq is smaller, e.g. seq 2 against 5 yields -3.
        return seq - other.seq
    }

}
