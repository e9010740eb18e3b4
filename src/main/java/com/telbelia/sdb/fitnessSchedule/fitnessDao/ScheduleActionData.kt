package com.telbelia.sdb.fitnessSchedule.fitnessDao

/**
 * 健身行程动作占位表实体数据类
 *
 * motionPosition：表示动作在组内的位置
 * groupPosition：表示在当前第几组
 * actId：动作 id
 * actName：动作名称
 * actType：动作类型
 * afterGroupRest：组后休息
 * interGroupRest：组间休息
 * capacity：是否为超大动作
 * groupNum：动作组数
 * isMerged：是否为合并动作
 * select：是否已选择由左边添加到右边 select = true 已选择，没选择走库动作
 * motionSelect：是否已选择动作 motionSelect = true 已选择，可切换库
 * number：动作数量
 * unit：单位，次/s
 * weight：重量 kg  体重便能浮点
 * videoPath：视频路径
 * actPicPath：动作分解器
 * actNamePath：动作语音路径
 * isComplete：是否完成
 * algorithmId：代表切换库的动作id
 * lumbarDiseases：腰椎疾病
 * instrumentList：器械添加库
 * ifAlternate：是否允许被替换
 *
 */
data class ScheduleActionData(
    val uid: Int = 0,
    var motionPosition: Int,
    var groupPosition: Int,
    var actId: Int,
    var actName: String,
    var actType: String,
    var afterGroupRest: Int,
    var interGroupRest: Int,
    var capacity: Boolean,
    var groupNum: Int,
    var isMerged: Boolean,
    var select: Boolean,
    var motionSelect: Boolean,
    var number: Int,
    var unit: String,
    var weight: Float,
    var tempWeight: Float,
    var videoPath: String,
    var actPicPath: String,
    var actNamePath: String,
    var isComplete: Boolean,
    var userId: Long = 0L,
    var algorithmId: Int,
    var lumbarDiseases: Boolean,
    var instrumentList: String,
    var ifAlternate: Boolean
)
