/*
 * Groups statistics card list with its parameters and sharing data.
 */
package com.cj.common.bean.statistics

data class HomeStatisticsBean(
    val cardList: List<StatisticsCardList>,
    val param: StatisticsParam,
    val shareData: ShareDataBean
)
