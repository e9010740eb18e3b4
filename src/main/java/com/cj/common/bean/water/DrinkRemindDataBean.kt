package com.cj.common.bean.water

/**
 * 喝水计划数据
 */
data class DrinkRemindDataBean(var ifOpen:Boolean, var remindList:ArrayList<DrinkRemindBean>) {
}
