/*
 * Holds one exercise session's type, name, totals, averages, start and end times, and optional
 * extras. All are mutable and the class is Serializable, like its nested OptionalParam.
 */
package com.cj.common.bean.step

import java.io.Serializable

data class StepBean(
    var trainingType: Int,//运动类型
    var trainingName: String,//运动名称
    var trainingTime: Int,//运动时间
    var steps: Int,//步数
    var calorie: Float,//卡路里
    var distance: Int,
    var avgSpeed: Float,// 平均速度
    var avgPace: Float,//平均配速
    var avgStepFreq: Float,// 平均步频
    var power: Int,//平均功率
    var startTime: Long,
    var endTime: Long,
    var detailsMap: String?,//步速
    var optionalParam: OptionalParam? = null,
    var userRewardList: List<UserRewardList>? = null,
    var trainingId: String = "",
    var equipmentType: String = ""
) : Serializable {
    /**
     * The no-argument constructor sets every number to zero and every name to empty. It sets
     * detailsMap and optionalParam to null and leaves the last three fields at their defaults.
     */
    constructor() : this(0, "", 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0, 0, 0, null, null)

    companion object {
        private const val serialVersionUID: Long = -2501109746560183636L
    }
}
