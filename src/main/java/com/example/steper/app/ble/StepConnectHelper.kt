/*
 * Runs repeated BLE scanning so that a saved step device keeps being found and connected. connect
 * posts a runnable that reschedules itself every SCANTIME and calls scan. scan reconfigures the
 * shared BLEManager with a StepBleManagerDelegate and restarts scanning. stopDeal ends the loop.
 */
package com.example.steper.app.ble

import android.os.Handler
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.belneno.bluetooth.BLEDevice
import com.belneno.bluetooth.BLEManager
import com.belneno.bluetooth.BLEObject

/**
 * Description:连接设备，持续连接设备步数
 */
class StepConnectHelper {

    private val TAG="stepInfo"
    private var ble: BLEManager<BLEObject>? = null
    private var deviceName: String? = null
    private var isConnect: Boolean = false
    /**
     * 10 * 1000 ms, so scanning restarts every 10 seconds.
     */
    private val SCANTIME: Long = 10 * 1000
    /**
     * Bound to the looper of the thread that builds the singleton; every scan call runs on that
     * thread.
     */
    private val handler = Handler()
    private var  stepBleManagerDelegate:StepBleManagerDelegate? = null
    companion object{
        fun getInstance() = SingletonHolder.sSingle
    }

    private object SingletonHolder{
        val sSingle = StepConnectHelper()
    }

   fun connect(deviceName:String?){
       this.deviceName=deviceName
       toConnect()
       LogUtils.showCoutomMessage(TAG, "要连接的设备"+deviceName)
   }

    fun connect(){
        // An empty name makes the delegate connect to any saved device.
        deviceName=""
        toConnect()
        LogUtils.showCoutomMessage(TAG, "无差别连接")
    }

    fun stopDeal(){
        // Removes every pending callback on this handler, which stops the repeating scan runnable.
        handler.removeCallbacksAndMessages(null)
    }

    private fun toConnect(){
        handler.post(object : Runnable {
            override fun run() {
                // Clearing first leaves only one pending run even when connect is called again, so
                // scan loops never stack up.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(this, SCANTIME)
                scan()
            }

        })
    }

    private fun scan(){
        if (stepBleManagerDelegate == null) {
            stepBleManagerDelegate = StepBleManagerDelegate()
        }

        // Without Bluetooth permission this round is skipped, but the runnable keeps rescheduling
        // itself.
        if(BlePermissionUtil().haveBlePermission()){
            try{
                if(ble==null){
                    ble = BLEManager.manager(MyApplication.gContext, BLEDevice::class.java)
                }
                if(null!=ble){
                    ble!!.setDelegate(stepBleManagerDelegate!!)
                    LogUtils.showCoutomMessage(TAG, "开始扫描,StepConnectHelper,devices+" + ble!!.devices.toString())
                    // Also resets the delegate's isConnect flag on each scan.
                    stepBleManagerDelegate!!.setConnectDeviceName(deviceName)
                    ble!!.devices.clear()
                    ble!!.stopScan()
                    // Stopping before starting restarts any scan still running from the previous
                    // cycle.
                    ble!!.startScan()
                }
            }catch ( e:Exception){
                com.blankj.utilcode.util.LogUtils.iTag("踏步机错误","e.message=" + e.message)
            }

        }

    }
}
