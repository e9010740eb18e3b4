/*
 * Ignores the changed value and asks StepBleManage whether its device is connected, then calls the
 * matching method on iBleStateView if one is set.
 */
package com.example.steper.app.viewmodel

import androidx.fragment.app.FragmentActivity

import com.cj.common.utils.ble.BleDeviceStatusViewModel
import com.example.steper.app.ble.StepBleManage

/**
 * 踏步机页面的蓝牙状态: 设备变动时按踏步机当前设备的连接状态回调
 */
class StepBleDeviceStatusViewModel(activity: FragmentActivity) : BleDeviceStatusViewModel(activity) {

    override fun onChanged(s: String?) {
        if (StepBleManage.instance.isConnected()) {
            iBleStateView?.bleConnected()
        } else {
            iBleStateView?.bleDisConnected()
        }
    }
}
