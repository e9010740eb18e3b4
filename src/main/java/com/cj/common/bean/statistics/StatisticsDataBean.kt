/*
 * Holds one statistics result as a data class whose fields are all nullable, so any value left
 * unset arrives as null and every reader must check it.
 */
package com.cj.common.bean.statistics

/**
 * Figures for two compared periods sit in paired date1 and date2 fields, and data-class equality
 * compares every field, lists element by element.
 */
data class StatisticsDataBean(
    val bodyPosition: String?,
    val bodyPositionName: String?,
    val date1Title: String?,
    val date2Title: String?,
    val date1Value: String?,
    val date2Value: String?,
    val date1Desc: String?,
    val date2Desc: String?,
    val hasMore: Boolean?,
    val moreUrl: String?,
    val dataList: List<DataListBean>?,
    val date1List: List<BarCharCapacity>?,
    val date2List: List<BarCharCapacity>?,
    val frontBodyPositionList: List<BodyPosition>?,
    val bodyPositionList: List<BodyPosition>?,
    val behindBodyPositionList: List<BodyPosition>?,
    val positionRecoveryInfoList: List<PositionRecoveryInfo>?,
    val colourList: List<String>?,
    val icon: String?,
    val positionCountCompareSingleList: List<LineCharCompareBean>?
)
