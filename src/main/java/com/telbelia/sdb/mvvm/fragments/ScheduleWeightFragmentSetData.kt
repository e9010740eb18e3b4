/*
 * Extension that fills the weight page from a HomeWeightInfo reply. It syncs the last detailList
 * entry's weight to the user client, or reloads user info when there are no entries. It then sets
 * the BMI, goal distance and body-fat texts, records the last measurement time, and starts the
 * calendar load and the height check.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.user.UserInfoManage
import com.cj.base.bean.weight.HomeWeightInfo
import com.cj.base.log.LogUtils
import com.telbelia.rope.utils.file.formatNumberFloat

/**
 * 获取体重数据之后，给页面布局赋值
 */
fun ScheduleWeightFragment.showWeightData(homeWeightInfo: HomeWeightInfo) {
    // 体重
    if (homeWeightInfo?.detailList?.isNotEmpty() == true) {
        //把体重同步到客户端
        UserInfoManage.getInstance().getUserClient().setWeight(homeWeightInfo.detailList!!.last().weight.toFloat())
        setWeight()   // 更新 一下 当前展示 的 体重了。
    } else {
        getUserInfo()
    }

    LogUtils.showCoutomMessage("weight_data", "homeWeight=" + homeWeightInfo + " ， bmi = " + homeWeightInfo?.bmi)
    // bmi不是体重，是bmi指数
    binding.weightBmiUnit.text = homeWeightInfo?.bmiInfo ?: "-"
    // Each numeric field shows "-" when its value is null or formatNumberFloat returns null.
    binding.tvWeightBmi.text = if (homeWeightInfo?.bmi != null) formatNumberFloat(homeWeightInfo.bmi!!.toFloat()) ?: "-" else "-"

    // 最后一次测量体重的时间
    if (homeWeightInfo?.detailList?.isNotEmpty() == true) lastWeightTime = homeWeightInfo.detailList?.last()?.createTime
    binding.tvWeightGoal.text = if (homeWeightInfo?.distance != null) formatNumberFloat(homeWeightInfo.distance!!.toFloat()) ?: "-" else "-"
    binding.tvWeightBody.text = if (homeWeightInfo?.bodyFat != null) formatNumberFloat(homeWeightInfo.bodyFat!!.toFloat()) ?: "-" else "-"
    //仪表盘、运动记录
    getCalendarDataAll()
    //是否测量过身高
    measureHeight()
}
