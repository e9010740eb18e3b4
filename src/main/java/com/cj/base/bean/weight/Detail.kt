/*
 * One weight entry with required id, createTime and weight; bmi, bmiInfo, different and bodyFat
 * may be null.
 */
package com.cj.base.bean.weight

data class Detail(
        val id: Long,
        val bmi: Double?,
        val bmiInfo: String?,
        val createTime: Long,
        val different: Double?,
        val differentImg: String,
        val weight: Double,
        val bodyFat:Double?
)
