package com.cj.common.bean.statistics

/**
 * 日历数据
 */
data class CalenderData(val timeDim: String?, val dataList: List<Long>?)
