package com.telbelia.rope.statistics.beans

/**
 * 普通统计页面
 */
data class NormalStaticsBean(
    val score: Int,
    val number: Int,
    val trainingTime: Double,
    val calorie: Double,
    val time: Long,
)
