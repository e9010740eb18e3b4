/*
 * Plain data holder; number defaults to 0, and only successDayTimes can be reassigned after
 * construction.
 */
package com.telbelia.rope.zerobuy.bean

data class ZeroBuyShareBean(
    val number: Int? = 0,
    var successDayTimes: List<Long>?,
    val shareUrl: String,
    val type: String
)
