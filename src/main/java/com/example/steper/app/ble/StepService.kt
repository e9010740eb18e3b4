/*
 * A singleton that rescans for BLE devices every five seconds on the main looper while
 * StepBleManage remembers a device that is not connected. The BLEManager is created only if the
 * BLE permission is present when the singleton is built. scan() also requires the Android 12
 * permission set and a remembered device; it then installs StepBleManagerDelegate, clears earlier
 * results and starts scanning.
 */
package com.example.steper.app.ble

import android.os.Handler
import android.os.Looper
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.common.ropeble.BlePermissionsUtil
import com.belneno.bluetooth.BLEDevice
import com.belneno.bluetooth.BLEManager
import com.belneno.bluetooth.BLEObject

/**
 *  步绳的服务，负责开启扫描
 */
class StepService {
    private val TAG = "stepInfo"
    private var ble //蓝牙对象
            : BLEManager<BLEObject>? = null
    private val hanlder = Handler(Looper.getMainLooper())
    private val SCAN_TIME = 5 * 1000L

    /**
     * 权限获取类
     */
    private var permissionsUtil: BlePermissionsUtil? = null

    /**
     * Holding the instance in an object makes construction, and so the init scan loop, happen
     * once, on first getInstance.
     */
    object InstanceHelper {
        val sSingle = StepService()
    }

    init {
        init()
    }

    companion object {
        fun getInstance(): StepService {
            return InstanceHelper.sSingle
        }
    }

    private fun init() {
        LogUtils.showCoutomMessage(TAG, "StepService ... onCreate")
        if (BlePermissionUtil().haveBlePermission()) {
            ble = BLEManager.manager(MyApplication.gContext, BLEDevice::class.java)
        }
        //扫描蓝牙设备
        hanlder.post(object : Runnable {
            override fun run() {
                if (StepBleManage.getInstance().isHaveDevice()) {
                    if (!StepBleManage.getInstance().isConnected()) {
                        // Clearing pending callbacks before re-posting keeps only one scan tick
                        // queued. A connected device, or no remembered device, stops the loop
                        // because nothing is re-posted.
                        hanlder.removeCallbacksAndMessages(null)
                        // The same runnable is re-posted to run again after SCAN_TIME.
                        hanlder.postDelayed(this::run, SCAN_TIME)
                        scan()
                    }
                } else {
                    hanlder.removeCallbacksAndMessages(null)
                }
            }
        })
    }


    /**
     * 扫描设备
     */
    fun scan() {
        if (permissionsUtil == null) {
            permissionsUtil = BlePermissionsUtil()
        }
        if (permissionsUtil!!.haveBleAndroidVersion12Permission()) {
            if (StepBleManage.getInstance().isHaveDevice()) {
                // ble is assigned only in init, so if the permission was missing then, scan does
                // nothing.
                if (ble != null) {
                    ble!!.setDelegate(StepBleManagerDelegate())
                    LogUtils.showCoutomMessage(TAG, "开始扫描,service五秒1次")
                    LogUtils.showCoutomMessage("BLEManager", "startScan在service中调用")
                    ble!!.devices.clear()
                    ble!!.startScan()
                }
            }
        }
    }

}
