/*
 * Pairs a url with an optional music url and an activity type.
 */
package com.cj.common.bean

class HtmlUrlData(
    val url: String,
    val musicUrl: String?,
    /**
     * 活动类型
     */
    val activityType: String,
)
