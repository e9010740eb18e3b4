/*
 * Pairs a content string with its unit; either may be null.
 */
package com.cj.common.bean.fitnessLog

data class Text(
    val content: String?,
    val unit: String?
)
