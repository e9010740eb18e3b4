package com.example.steper.app.main.bean

//设置实体
data class StepSetBean(
    val target: Int,//目标
    val music: Boolean //音乐是否开启
)
