/*
 * Carries one training plan's display data: an optional warm-up group and an optional stretch
 * group alongside a list of training groups, plus counts, notes, media links and layout heights.
 */
package com.cj.common.bean.fitnessLog

/**
 * Only trainingMode, instrumentList, ryHeight and ryTopHeight are var and can change after
 * construction; nullable fields such as scheduleId and finished may be absent.
 */
data class SchedulePlanInfo(
    val planId: Int,
    val scheduleId: Int?,

    val isOfficial: Boolean,
    val canShare: Boolean,
    val finished: Boolean?,
    /**
     * 封面图
     */
    val planImg: String,
    /**
     * 跟练plan名称
     */
    val planName: String,
    val planNote: String,
    /**
     * 总行动数
     */
    val totalActNum: Int,
    /**
     * 总组数
     */
    val totalGroupNum: Int,
    val planNoteH5Url: String?,
    val planVideoUrl: String?,
    val videoId: Int?,
    /**
     * 拉伸组
     */
    val stretchGroup: ScheduleGroupInfo?,
    /**
     * 热身组
     */
    val warmUpGroup: ScheduleGroupInfo?,
    /**
     * 跟练组动作
     */
    val trainingGroup: List<ScheduleGroupInfo>,
    /**
     * 热身运动前备注
     */
    val warmUpNote: String,

    var trainingMode:Int,
    var instrumentList: List<Instrument> ,
    var ryHeight:Int,
    var ryTopHeight:Int,
)
