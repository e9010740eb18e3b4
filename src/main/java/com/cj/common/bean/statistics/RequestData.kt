/*
 * Mutable holder; by default the tag is null, assignment flag true.
 */
package com.cj.common.bean.statistics

data class RequestData(
    var statisticsTag: String? = null,              //统计标签
    var isNeedAssignStatisticsTag: Boolean = true,  //是否需要赋值的标签
)
