/*
 * Receives a dumbbell command result, overwrites the activity's macAweightSuccessed flag with
 * whether it succeeded, then logs it with the device mac.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.bluetooth.BluetoothGatt

import com.blankj.utilcode.util.LogUtils
import com.cj.common.ble.text.OnCommandReturnListener

internal class DumbbellDealCallback3(private val activity: ScheduleTrainingNewActivity) : OnCommandReturnListener {
    override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
        activity.macAweightSuccessed = isSucceed
        LogUtils.dTag(activity.tag, "调重2 ,isSucceed = $isSucceed , mac = $mac")
    }
}
