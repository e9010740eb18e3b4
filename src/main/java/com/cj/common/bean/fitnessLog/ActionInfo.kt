package com.cj.common.bean.fitnessLog

/**
 * One performed action; capacity is measured in the given unit.
 */
data class ActionInfo(
        val actName: String,//动作名称
        val capacity: Float,
        val number: Int,//次数
        val time: Int,//时间秒
        val unit: String//负重单位
)
