/*
 * Holds one statistics record whose timing and measurement fields are read-only, while its display
 * fields such as title, colours, percent and the select flag can be changed after construction.
 */
package com.cj.common.bean.statistics

/**
 * Every parameter except select is nullable and has no default, so each must be passed, even as
 * null; select starts false, and equals and copy include it.
 */
data class DataListBean(
    val recordId: Int?,
    val recordName: String?,
    val recordType: String?,
    val duration: Int?,
    val calorie: Float?,
    val count: Int?,
    val frequency: Float?,
    val capacity: Float?,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val trainingType: Int?,
    val scheduleType: String?,
    var timeDim: String?, // 多维度时间
    var title: String?,    // 标题
    var statisticsTag: String?,  //标签
    var desc: String?,  //描述
    var percent: Int?,  //完成百分比
    var id: String?,
    var value: String? ,  //值
    var unselectedColour: String?, // 未选中颜色
    var selectedColour: String?,  //选中颜色
    var select: Boolean = false
)
