/*
 * Keeps a process-wide registry of saved step devices and the currently selected device. Each
 * added device goes into deviceList and its mac into deviceNameItems, and lookups, counts and
 * deletes work on those two lists. The current device is published through LiveData, so observers
 * get updates on the main thread. The disconnect paths close StepCons.stepBLEDevice and post an
 * empty StepDevice in place of the current one.
 */
package com.example.steper.app.ble

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cj.base.log.LogUtils
import com.example.steper.app.ext.StepCons

class StepBleManage private constructor(){


    /**
     * Created lazily on the first addDevice and null until then, which haveDevice treats as having
     * no devices.
     */
    private  var deviceList: ArrayList<StepDevice>? = null
    /**
     * Holds the mac of each added device in insertion order; add never checks for an existing
     * entry, so duplicates are kept.
     */
    private  var deviceNameItems: ArrayList<String?>? = null
    private val mutableCurrentDevice= MutableLiveData<StepDevice>()
    val currentDevice: LiveData<StepDevice>
        get() = mutableCurrentDevice


    companion object{
        /**
         * Exposed as a static field for Java callers; getInstance returns this same object.
         */
        @JvmField
        val instance= SingletonHolder.sSingle
        fun getInstance() = instance
    }

    private object SingletonHolder{
        val sSingle = StepBleManage()
    }

    /**
     * 根据mac设置设备状态
     */
    fun setCurrentDevice(name: String, state: Int): LiveData<StepDevice>?
    {
        // Updates the state of every stored device whose mac equals name and posts it. The return
        // value is always null, so callers must observe currentDevice instead.
        deviceList?.let {
            it.forEach {//判断当前连接的设备
                if(it.mac==name){
                    it.state=state
                    // postValue delivers on the main thread, so currentDevice.value does not
                    // change immediately after this call.
                    mutableCurrentDevice.postValue(it)
                }
            }
        }
       return null
    }

    /**
     * 设置当前连 接设备
     */
    fun setCurrentDevice(t: StepDevice): LiveData<StepDevice>? {
        mutableCurrentDevice.postValue(t)
       return null
    }

    /**
     * 添加设备
     */
    fun addDevice(device: StepDevice) {
        if(deviceList==null){
            deviceList= ArrayList()
        }
        deviceList?.add(device)
        if(deviceNameItems==null){
           deviceNameItems= ArrayList()
        }

        deviceNameItems?.add(device.mac)
        LogUtils.showCoutomMessage("stepInfo","添加设备deviceNameList="+deviceNameItems)
    }

    val deviceNameList :List<String?>?
    get() = deviceNameItems


    fun haveDevice(name: String): Boolean {
        if(deviceList==null){
            return false
        }
        // Searches the mac list, so name only matches when it is a mac.
        return  deviceNameItems?.contains(name) ?: false
    }

    fun disconnect() {
        StepCons.stepBLEDevice?.let {
            it.disconnect()
            it.setDelegate(null)
            com.blankj.utilcode.util.LogUtils.dTag("stepInfo","关闭gatt1")
        }
        // Posting a fresh StepDevice instead of null replaces the current device for observers,
        // even when no BLE device was held.
        mutableCurrentDevice.postValue(StepDevice())
    }

    /**
     * Same as disconnect, but the delegate stays attached to the BLE device.
     */
    fun disconnectNotDelegate(){
        StepCons.stepBLEDevice?.let {
            it.disconnect()
            com.blankj.utilcode.util.LogUtils.dTag("stepInfo","关闭gatt2")
        }

        mutableCurrentDevice.postValue(StepDevice())
    }

    fun deleteDevice(name: String) {
        LogUtils.showCoutomMessage("stepInfo","删除设备，name="+name)
        deviceNameItems?.let {
            it.remove(name)
        }
        LogUtils.showCoutomMessage("stepInfo","删除设备,currentDevice.value="+currentDevice.value)
        //删除的是当前连接的设备就断开
        currentDevice.value?.let {current->
            if(current.mac== name){
               disconnect()
            }
        }
        // Removes only the first device whose mac matches, just as remove drops only one entry
        // from the name list.
        deviceList?.let {
            var length=it.size
            var index=0
            while (index<length){
                if(TextUtils.equals(it.get(index).mac,name)){
                    // The break is required because length is not updated; continuing after
                    // removeAt would index past the end of the shrunk list.
                    it.removeAt(index)
                    break
                }
                index++
            }
        }
    }

    fun isHaveDevice(): Boolean {
        return deviceNameItems?.let {
            return@let it.size>0
        }?: false
    }

    fun isConnected(): Boolean {
        currentDevice.value ?.let {
            // State 1 counts as connected; any other value, or no current device, gives false.
            return it.state ==1
        }
        return false
    }

    /**
     * 有多少个设备
     */
    fun haveHowMachStepDevice(): Int {
       return deviceNameItems?.size ?: 0
    }

    fun cleanDevices() {
        LogUtils.showCoutomMessage("stepInfo","设备清空")
        deviceNameItems?.clear()
        currentDevice.value?.let {
             disconnect()
        }
        // The length is captured before removal, so removing index 0 that many times empties the
        // list; for example, 3 devices take three removeAt(0) calls.
        var length=deviceList?.size ?: 0
        var index=0
        deviceList?.let {
            while (index<length){
                it.removeAt(0)
                index++
            }
        }
    }

}
