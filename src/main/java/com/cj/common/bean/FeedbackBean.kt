/*
 * Serializable record of one user feedback entry: content, an optional reply, a handled flag and
 * Long timestamps.
 */
package com.cj.common.bean

import java.io.Serializable

data class FeedbackBean(
    val createTime: Long,
    val feedbackContent: String,
    val reply: String?,
    val id: Int,
    val ifHandle: Boolean,
    val updateTime: Long,
    val userId: Int
) :Serializable{
    companion object {
        private const val serialVersionUID: Long = -2505496246346193636
    }
}
