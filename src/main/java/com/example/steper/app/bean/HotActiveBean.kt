package com.example.steper.app.bean

/**
 * 推广位活动, 由 getHotActives 按推广位返回
 */
data class HotActiveBean(
    val imgUrl: String?,
    val entityId: Int,
    val entityType: String,
    val status: String?,
    val likeNum: Int = 0
)
