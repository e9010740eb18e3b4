package com.cj.common.bean.statistics

/**
 * 容量柱状图
 */
data class BarCharCapacity(val abscissa: String,
                           val ordinate: String)
