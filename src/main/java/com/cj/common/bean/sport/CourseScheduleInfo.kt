package com.cj.common.bean.sport

//自动排课课程列表
data class CourseScheduleInfo(
    val calorie: String?,
    val courseCategory: String?,
    val courseName: String?,
    val coverImg: String?,
    val id: Int?,
    val isActivity: Boolean?,
    val level: String?,
    val levelName: String?,
    val time: Int?,
    var select: Boolean = false
)
