package com.example.steper.app.main.bean

//主界面数据
data class MainBean(
    val title: String,
    val num: Long,
    val numText: String,
    val time: Long,
    val timeText: String,
    val calorie: Double,
    val calorieText: String
)
