/*
 * Like DumbbellDealCallback3 but for macBweightSuccessed: it logs the command result and mac
 * first, then overwrites that flag with whether the command succeeded.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.bluetooth.BluetoothGatt

import com.blankj.utilcode.util.LogUtils
import com.cj.common.ble.text.OnCommandReturnListener

internal class DumbbellDealCallback4(private val activity: ScheduleTrainingNewActivity) : OnCommandReturnListener {
    override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
        LogUtils.dTag(activity.tag, "调重3 ,isSucceed = $isSucceed , mac = $mac")
        activity.macBweightSuccessed = isSucceed
    }

}
