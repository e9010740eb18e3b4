/*
 * Pairs a plan id and name with nested RecordParam run figures.
 */
package com.cj.common.bean.sport

data class HomeRunStatisticsInfo(
        val planId: Int?,
        val planName: String?,
        val recordParam: RecordParam?
)
