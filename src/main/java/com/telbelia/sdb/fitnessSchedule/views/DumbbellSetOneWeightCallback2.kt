/*
 * Handles replies the same way as DumbbellSetOneWeightCallback1, except that it posts the whole
 * reply to the UI thread, so a success also posts a task. Its log line also leaves out the reason.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.bluetooth.BluetoothGatt
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.cj.common.ble.text.DumbbellCommond
import com.cj.common.ble.text.OnCommandReturnListener
import com.telbelia.sdb.R

internal class DumbbellSetOneWeightCallback2(private val activity: ScheduleTrainingNewActivity) :
    OnCommandReturnListener {
    override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
        activity.runOnUiThread {
            LogUtils.dTag(activity.tag, "调重 ,isSucceed = $isSucceed , mac = $mac")
            if (!isSucceed) {
                // Reason "2" shows the repeat message and image with no resend; a null or any
                // other reason falls through to the resend.
                if (TextUtils.equals(reason, "2")) {
                    activity.viewDataBinding.dumbbellWeightTv.text = "未放平稳，拿起重放！"
                    activity.viewDataBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_repeat)
                } else {
                    // The !! throws on the UI thread if nextWeight is null when the reply arrives.
                    DumbbellCommond.setWight(activity.nextWeight!!, gatt)
                    activity.viewDataBinding.dumbbellWeightTv.text = "调重失败，拿起重放"
                    activity.viewDataBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_fail)
                }
            }
        }
    }

}
