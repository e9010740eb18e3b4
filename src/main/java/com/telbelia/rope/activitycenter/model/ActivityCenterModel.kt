package com.telbelia.rope.activitycenter.model

/**
 * Every field is non-null, so an instance needs all values supplied, including those without a
 * comment.
 */
data class ActivityCenterModel(
    val activityStatus: String,//活动状态
    val activityType: String,//活动类型
    val androidBackImg: String,//安卓背景图
    val androidWordImg: String,//安卓文案图
    val coverImg: String,//图片地址
    val contentId: Int,
    val couponId: Int,
    val courseId: Int,
    val endTime: Long,//结束时间
    val id: Int,
    val imgUrl: String,//图片地址
    val info: String,//活动说明
    val name: String,//活动名称
    val period: Int,//打卡周期
    val ruleUrl: String,//规则url
    val h5Url: String,//h5跳转链接
    val startTime: Long,//开始时间
    val target: Int,
    val targetType: String
)
