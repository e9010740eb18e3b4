/*
 * Pairs a nullable body position with two integer date titles.
 */
package com.cj.common.bean.statistics

data class LineCharCompareBean(
    val bodyPosition: String?,
    val bodyPositionName: String?,
    val date1Title: Int,
    val date2Title: Int
)
