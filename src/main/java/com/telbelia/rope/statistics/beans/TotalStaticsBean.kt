package com.telbelia.rope.statistics.beans

/**
 * 总结统计页面
 */
data class TotalStaticsBean(
    val name: String,
    val value: String,
    val date: Long,
)
