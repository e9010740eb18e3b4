/*
 * Holds string keys naming the kinds of cards on the sports statistics page: overview, pie chart,
 * calendar, dumbbell time, three dumbbell body-position views, the log list and the middle tab
 * selector. Each value is identical to its constant's name, so a key that is compared or logged
 * reads the same as the code that refers to it.
 */
package com.telbelia.sdb.mvvm.viewmodels

object StatisticsCrad {

    /**
     * 概览
     */
    const val SPORT_LOG_STATS_OVERVIEW_CARD = "SPORT_LOG_STATS_OVERVIEW_CARD"

    /**
     * 饼状图
     */
    const val SPORT_LOG_STATS_PIE_CHART_CARD = "SPORT_LOG_STATS_PIE_CHART_CARD"


    /**
     * 日历
     */
    const val SPORT_LOG_STATS_CALENDAR_CARD = "SPORT_LOG_STATS_CALENDAR_CARD"

    /**
     * 哑铃时长
     */
    const val SPORT_LOG_STATS_DUMBBELL_TIME_CARD = "SPORT_LOG_STATS_DUMBBELL_TIME_CARD"

    /**
     * 部位统计，频次
     */
    const val SPORT_LOG_STATS_DUMBBELL_POSITION_FREQUENCY_CARD =
        "SPORT_LOG_STATS_DUMBBELL_POSITION_FREQUENCY_CARD"

    /**
     * 部位统计，容量
     */
    const val SPORT_LOG_STATS_DUMBBELL_POSITION_CAPACITY_CARD =
        "SPORT_LOG_STATS_DUMBBELL_POSITION_CAPACITY_CARD"

    /**
     * 部位次数对比
     */
    const val SPORT_LOG_STATS_DUMBBELL_POSITION_COUNT_COMPARE_CARD =
        "SPORT_LOG_STATS_DUMBBELL_POSITION_COUNT_COMPARE_CARD"

    /**
     * 列表
     */
    const val SPORT_LOG_LIST_CARD = "SPORT_LOG_LIST_CARD"

    /**
     * 中间选择
     */
    const val SPORT_LOG_MIDDLE_TAB_CARD = "SPORT_LOG_MIDDLE_TAB_CARD"

}
