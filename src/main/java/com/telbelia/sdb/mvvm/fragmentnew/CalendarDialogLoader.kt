/*
 * Loads calendar data for the fragment's time dimension, then shows a day calendar for DAY or WEEK
 * and a year-month picker otherwise; null data shows nothing.
 */
package com.telbelia.sdb.mvvm.fragmentnew

import com.blankj.utilcode.util.StringUtils

/**
 * 日、周维度显示日历弹窗，其余显示年月弹窗
 */
suspend fun StatisticsHomeFragment.loadCalendarDialog() {
    val txtIndex = viewModel.getCalendarData(
        timeDim,
        time.toString(),
        statisticsTag
    )
    if (StringUtils.equals("DAY", timeDim) || StringUtils.equals("WEEK", timeDim)) {
        txtIndex?.let { showCalendarDialog(it) }
    } else {
        txtIndex?.let { showCalendarYearMonthDialog(it) }
    }
}
