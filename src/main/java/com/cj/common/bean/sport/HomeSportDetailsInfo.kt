/*
 * Holds a plan name with model, count, num and time, all nullable.
 */
package com.cj.common.bean.sport

data class HomeSportDetailsInfo(
    val count: Int?,
    val model: String?,
    val num: Int?,
    val planName: String?,
    val time: Int?
)
