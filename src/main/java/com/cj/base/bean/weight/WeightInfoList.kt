/*
 * Pairs a required Detail list with a required isLast flag; neither accepts null.
 */
package com.cj.base.bean.weight

data class WeightInfoList(
        val isLast: Boolean,
        val detailList: List<Detail>
)
