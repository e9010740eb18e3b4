package com.cj.common.bean.statistics

/**
 * 体位信息
 */
data class BodyPosition(
    var bodyPosition: String?,
    var bodyPositionName: String?,
    var duration: String?,
    var colour: String?,
    var bodyPositionCapacityList: List<BodyPositionCapacity>?)
