package com.cj.common.bean.fitnessLog

/**
 * actList is nested: each inner list holds its own ScheduleActionInfo entries.
 */
data class Group(//每组动作
    var actList: List<List<ScheduleActionInfo>>,//动作信息
    var funcGroupName: String,//组名称
    var groupType: String//组类型
)
