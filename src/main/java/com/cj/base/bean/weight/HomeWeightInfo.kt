/*
 * Summary with nullable bmi, distance, target, bodyFat and an optional list of Detail entries.
 */
package com.cj.base.bean.weight

data class HomeWeightInfo(
        val bmi: Double?,
        val bmiInfo: String?,
        val detailList: List<Detail>?,
        val distance: Double?,
        val target: Double?,
        val bodyFat:Double?
)
