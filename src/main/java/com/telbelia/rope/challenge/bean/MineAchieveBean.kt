package com.telbelia.rope.challenge.bean

/**
 * Achievement counts; every field is a required Int.
 */
data class MineAchieveBean(
    val goldMedalNumber : Int,    // 金牌数
    val silverMedalNumber : Int,  // 银牌数
    val bronzeMedalNumber : Int,  // 铜牌数
    val battleWins : Int, //PK敢赢总场次
    val teamMedalNumber: Int, //团队赛奖牌数
)
