package com.cj.common.bean.fitnessLog

//运动计划
data class MotionPlanParam(
     var  groupList:List<Group>,
    var planImg:String,
    var planName:String,
    var canShare:Boolean?,
    var planNote:String,
    var planVideoUrl:String?,
    var scanPlanId:Int?,
    var warmUpNote:String,
    var id:Int=0,
    var  planId:Int?
)
