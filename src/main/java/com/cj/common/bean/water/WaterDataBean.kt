package com.cj.common.bean.water

/**
 * 喝水动作总数据
 */
data class WaterDataBean(var target:Int, var progress:Int, var lastDrinkId:Int, var drinkList:ArrayList<DrinkBean>, var detailList:ArrayList<DrinkBean>) {
}
