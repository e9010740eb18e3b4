/*
 * Describes a plan or schedule entry with course details; only cyclePlan is non-nullable, so every
 * construction must supply it.
 */
package com.cj.common.bean.sport

data class HomeSportInfo(
    val ifSelected: Boolean?,
    val isOfficial: Boolean?,
    val planId: Int?,
    val planName: String?,
    val scheduleId: Int?,
    val scheduleType: String?,
    val courseUrl: String?,
    val courseId: String?,//官方课程id
    val model: String?,
    val time: Int?,
    val num: Int?,
    val cyclePlan:Boolean


)
