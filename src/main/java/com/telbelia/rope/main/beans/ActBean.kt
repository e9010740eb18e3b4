/*
 * Activity item data, where likeNum is 0 when not given.
 */
package com.telbelia.rope.main.beans

data class ActBean(
    val imgUrl: String?,
    val id: Int,
    val entityType: String,
    val status: String?,
    val likeNum: Int =0,
)
