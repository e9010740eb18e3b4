/*
 * Holds optional extras for a step record: device MAC address, rewards, video play time, exercise
 * detail and offline flag.
 */
package com.cj.common.bean.step

import java.io.Serializable

data class OptionalParam(
    var macAddress: String = "",
    var rewards: UpdateStepPrizeList?,
    //视频播放时间
    var videoPlayTime: String = "",
    //运动详情
    var exerciseDetail: String = "",
    var isOffline: Boolean = false
) : Serializable {
    /**
     * Offline-only constructor: the strings stay empty and rewards stays null.
     */
    constructor(isOffline: Boolean) : this("", null, "", "", isOffline)

    companion object {
        private const val serialVersionUID = -2501109746560123636L
    }
}
