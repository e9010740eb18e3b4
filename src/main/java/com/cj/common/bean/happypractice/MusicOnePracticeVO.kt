package com.cj.common.bean.happypractice

//集锦训练项
data class MusicOnePracticeVO(
    val customTime: List<Int>,
    val fixedTime: List<Int>,
    val restTime: List<Int>
)
