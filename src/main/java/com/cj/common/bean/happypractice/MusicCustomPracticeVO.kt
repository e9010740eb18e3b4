package com.cj.common.bean.happypractice

//我的动作列表
data class MusicCustomPracticeVO(
    val calorie: Double,
    val cyclicFlag: Boolean,
    val id: Int,
    val name: String,
    val num: Int,
    val restTime: Int,
    val time: Int,
    val trainNum: Int,
    val trainCount: Int
)
