/*
 * Receives a week of step readings as a JSON string and passes it to the fragment's stepModel for
 * upload.
 */
package com.telbelia.sdb.mvvm.fragmentnew

import com.blankj.utilcode.util.StringUtils
import com.cj.base.log.LogUtils
import com.telbelia.pedometer.huawei.HwStepManager

/**
 * description:华为数据上传回调
 */
class HuaweiWeekStepCallback(private val fragment: StatisticsHomeFragment) : HwStepManager.ReadWeekStepCallback {

    override fun onSuccess(weekJson: String) {
        // 有步数数据时才上传
        if (!StringUtils.isEmpty(weekJson) && !StringUtils.equals(weekJson, "[]")) {
            LogUtils.showCoutomMessage(fragment.tag, "华为步数 = $weekJson")
            // stepModel must be set before this callback fires, or the !! throws
            // NullPointerException.
            fragment.stepModel!!.updateStep(weekJson)
        }
    }

    override fun onFailure(e: Exception?) {

    }

    override fun onSuccessToday(step: Int) {

    }
}
