package com.cj.base.bean.step

import java.io.Serializable

/**
 * @description  如果是动感单车则步数字段为 圈数
 */
data class StepBean(
    var trainingType: Int,//运动种类(见StepTypeNew)
    var trainingName: String,//计划名称
    var trainingTime: Int,//运动时间(单位:s)
    var steps: Int,//运动总步数(动感单车为圈数)
    var calorie: Float,//运动消耗卡路里
    var distance: Int,//运动公里

    var avgSpeed: Float,//运动平均速度
    var avgPace: Float,//运动平均配速
    var avgStepFreq: Float,//运动平均步频
    var power: Int,//运动平均功率(瓦特)
    var startTime: Long,//运动开始时间
    var endTime: Long,//运动结束时间
    var detailsMap: String?,//曲线

    var optionalParam: OptionalParam? = null,//额外字段
    var userRewardList: List<UserRewardList>? = null,//服务器返回

    var trainingId: String = "",//记录运动ID

    var equipmentType: String = "",//运动类别

    var modelId: String? = null, //设备编号
    var macA: String? = null,//主蓝牙mac地址
    var macB: String? = null//复合蓝牙mac地址
) : Serializable {
    /**
     * All numbers are zero and detailsMap, optionalParam and userRewardList are null. modelId,
     * macA and macB become empty strings here, not their null defaults.
     */
    constructor():this(0,"",0,0,
        0f,0,0f,
        0f,0f,0,0L,
        0L,null,null,null,"",
        "","","","")

    companion object{
        // Changing this stops previously serialized StepBeans from being read back.
        private const val serialVersionUID = -2501109746560183636L
    }
}
