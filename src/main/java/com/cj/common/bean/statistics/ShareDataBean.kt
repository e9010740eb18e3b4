package com.cj.common.bean.statistics

//分享使用到的数据
data class ShareDataBean(
    val backgroundImg: String,
    var timeList: MutableList<BarCharCapacity>,
    var data: StatisticsDataBean
)
