package com.cj.common.bean.water

/**
 * 喝水动作记录
 */
data class DrinkRecordBean(var drinkId:Int, var record:Int) {
}
