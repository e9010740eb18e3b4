/*
 * Pairs a string id with one card's statistics data bean.
 */
package com.cj.common.bean.statistics

data class StatisticsCardList(
    val id: String,
    val data: StatisticsDataBean
)
