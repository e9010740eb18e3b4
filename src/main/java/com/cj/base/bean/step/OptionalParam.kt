/*
 * Holds optional extra values for a step record as a mutable, Serializable data class; every field
 * has a default except rewards, which callers must pass, even as null.
 */
package com.cj.base.bean.step

import java.io.Serializable

/**
 * @description
 * 对应"runPathSave":{"optionalParam":{}}字段的参数对象
 */
data class OptionalParam(
    var macAddress: String = "",//设备mac地址
    var rewards: UpdateStepPrizeList?,//奖励数据,只上线发送;离线储存至 StepBean.userRewardList
    var videoPlayTime: String = "",//视频播放时间,HIIT裁课字段

    var exerciseDetail: String = "",//动作详情,HIIT裁课字段
    var isOffline: Boolean = false,

    /**
     * 课程id,离线字段
     */
    var scheduleId: String? = null,// 课程id,离线字段

    /**
     * 教练id,离线字段
     */
    var planId: String? = null,  // 教练id,离线字段

    /**
     * 计划名称，主要用于离线跑步记录
     */
    var planName: String? = null, // 计划名称，主要用于离线跑步记录
    var progress: Int = 0 // 跑步进度
) : Serializable {
    /**
     * Needs only the offline flag, passing null rewards and leaving every other field at its
     * default.
     */
    constructor(isOffline: Boolean) : this(
        macAddress = "",
        rewards = null,
        videoPlayTime = "",
        exerciseDetail = "",
        isOffline = isOffline
    )

    companion object{
        // A fixed version keeps serialized instances readable after compatible class changes.
        private const val serialVersionUID = -2501109236560123636L
    }
}
