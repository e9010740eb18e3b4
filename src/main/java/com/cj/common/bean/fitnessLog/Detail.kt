package com.cj.common.bean.fitnessLog

/**
 * 每个轮回
 */
data class Detail(
    val actName: String,//动作名称
    val actType: String,
    val groupList: List<GroupInfo>
)
