package com.cj.common.bean.statistics

/**
 * 统计请求
 */
data class StatisticsParam(
    val middleTab: String,
    val timeDim: String,
    val time: Long,
    val bodyPosition: String,
    val statisticsTag: String
)
