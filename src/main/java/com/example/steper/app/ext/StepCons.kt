/*
 * Holds app-wide state for the stepper BLE device in a companion object and sends it the start
 * command. start() first uploads pending sync data, then picks an action from the device state.
 * stop() only clears the training flag and sends nothing to the device.
 */
package com.example.steper.app.ext

import com.blankj.utilcode.util.LogUtils
import com.example.steper.app.ble.SynchronizeDataHelper
import com.belneno.bluetooth.BLEDevice

class StepCons {

    companion object {

        //步行机  BLE 硬件
        var stepBLEDevice: BLEDevice? = null

        //音乐播放状态
        var stepMusic: Boolean = false

        var lastCalories: Float = 0f
        var lastRecordCount: Int = 0
        var lastDistance: Int = 0  // m

        //是否未扫描到外设
        var isNotScan = false

        //步行机 是否在训练中
        var isInTrain = false

        //开始训练
        fun start() {
            LogUtils.iTag("stepInfo", "发送开始指令之前...上传同步数据")
            // The upload runs before any command, even when no device is set.
            SynchronizeDataHelper.uploadSynchronizeData()
            stepBLEDevice?.let {
                LogUtils.iTag("stepInfo", "踏步机训练页面..." + it.state)
                // State 0 calls start, state 3 leaves the device untouched, and any other state
                // calls stop.
                when (it.state) {
                    3 -> {

                    }
                    0 -> {
                        it.start()
                    }
                    else -> {
                        it.stop()
                    }
                }

            }
        }

        //结束训练
        fun stop() {
            isInTrain = false
        }
    }
}
