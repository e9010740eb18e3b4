/*
 * Handles the reply to a weight-setting command: a failure updates the weight text and image on
 * the UI thread, and a success is only logged.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.bluetooth.BluetoothGatt
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.cj.common.ble.text.DumbbellCommond
import com.cj.common.ble.text.OnCommandReturnListener
import com.telbelia.sdb.R

internal class DumbbellSetOneWeightCallback1(private val activity: ScheduleTrainingNewActivity) :
    OnCommandReturnListener {
    override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
        LogUtils.dTag(activity.tag, "调重 ,isSucceed = $isSucceed , mac = $mac , reason = $reason")
        if (!isSucceed) {
            activity.runOnUiThread {
                // Reason "2" shows the repeat message without resending; a null or any other
                // reason goes to the else branch.
                if (TextUtils.equals(reason, "2")) {
                    activity.viewDataBinding.dumbbellWeightTv.text = "未放平稳，拿起重放！"
                    activity.viewDataBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_repeat)
                } else {
                    // Resends nextWeight to the same gatt before the failure message is shown, and
                    // throws if nextWeight is null.
                    DumbbellCommond.setWight(activity.nextWeight!!, gatt)
                    activity.viewDataBinding.dumbbellWeightTv.text = "调重失败，拿起重放"
                    activity.viewDataBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_fail)
                }
            }
        }
    }

}
