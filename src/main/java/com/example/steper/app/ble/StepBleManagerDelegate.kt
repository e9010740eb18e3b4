/*
 * Handles BLE scan callbacks and decides which discovered device to connect to. While the bind
 * screen is on top, each found device is forwarded over LiveEventBus and nothing is connected.
 * Otherwise it connects to the named saved device, or, when no name is set, to the first saved
 * device found. Each connection gets a new StepDataDelegate.
 */
package com.example.steper.app.ble

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.cj.base.log.LogUtils
import com.belneno.bluetooth.BLEDevice
import com.belneno.bluetooth.BLEManager
import com.belneno.bluetooth.BLEObject
import com.jeremyliao.liveeventbus.LiveEventBus

class StepBleManagerDelegate:BLEManager.Delegate<BLEDevice>()  {
    private var deviceName: String? = null
    /**
     * Limits the no-name mode to a single connect until setConnectDeviceName resets the flag.
     */
    private var isConnect: Boolean = false
    private  val TAG="stepInfo"

    override fun didDiscoverDevice(manager: BLEManager<*>?, device: BLEDevice?) {
        super.didDiscoverDevice(manager, device)
        device?.let {
            LogUtils.showCoutomMessage(
                "BLEManager",
                "找到了设备,didDiscoverDevice,name=" + it.module.name + ",当前设备列表," + StepBleManage.instance.deviceNameList
                        .toString() + ",要连接的设备=" + deviceName
            )
            //绑定界面连接
            if(ActivityUtils.getTopActivity()?.javaClass?.simpleName.equals("BindStepActivity")){
                // The bind screen handles the device itself; this key must match the one its
                // subscriber uses.
                LiveEventBus.get("InBindPagerFindDevice", BLEObject::class.java).post(it)
            }else if(!TextUtils.isEmpty(deviceName)){/***  只连接当前设备 start  */
                // Both checks must hold: the name must be in the saved list and must equal the
                // requested name.
                if(StepBleManage.instance.haveDevice(it.module.name)&& TextUtils.equals(it.module.name,deviceName)){
                    //从保存的设备中找到,只连接指定的设备
                    LogUtils.showCoutomMessage(it.TAG,"找到了设备,只连接指定的设备，连接"+it.module.name)
                    it.connect(StepDataDelegate())
                }
            }else{
                //从保存的设备中找到
                if(StepBleManage.instance.haveDevice(it.module.name)){
                    // Without this flag, every saved device reported during a scan would trigger
                    // its own connect.
                    if(!isConnect){
                        LogUtils.showCoutomMessage(it.TAG,"找到了设备,连接"+it.module.name)
                        it.connect(StepDataDelegate())
                        isConnect=true
                    }
                }
            }
            /***    end  */
        }
    }
    override fun didManagerState(manager: BLEManager<*>?, state: Int) {
        super.didManagerState(manager, state)
    }

    /**
     * Only logs; this callback never makes a connection.
     */
    override fun didNearestDevice(manager: BLEManager<*>?, device: BLEDevice?, rssi: Int) {
        super.didNearestDevice(manager, device, rssi)
        device?.let {

            LogUtils.showCoutomMessage(
                it.TAG,
                "找到了设备,didNearestDevice,macAddress=" + it.module.name + ",当前设备列表," + StepBleManage.instance.deviceNameList
            )
        }

    }

    /**
     * StepConnectHelper calls this before every scan, so in no-name mode a connect can happen
     * again once per scan cycle.
     */
    fun setConnectDeviceName(deviceName: String?) {
        isConnect=false
        this.deviceName=deviceName
    }

}
