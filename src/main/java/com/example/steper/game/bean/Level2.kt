package com.example.steper.game.bean

/**
 * 代表关卡奖励
 */
data class Level2(
    val couponUrl: String,
    val info: String,
    val type: Int,
    val vlue: String
)
