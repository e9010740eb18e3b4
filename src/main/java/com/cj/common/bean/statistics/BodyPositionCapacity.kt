package com.cj.common.bean.statistics

/**
 * 体位容量
 */
data class BodyPositionCapacity(
    val abscissa: String,
    val ordinate: Float)
