/*
 * Keeps one registry, shared across the app, of up to two dumbbell devices, the MAC addresses
 * marked for OTA, and one repetition count per device, and publishes them through LiveData.
 * scanGatt turns the callback-based BLE scan into a suspend call: a CompletableDeferred is
 * completed by the first matching advertisement or by a scan failure. Connecting, setting
 * conditions and resetting the algorithm are passed on to DumbbellBluetoothGattCallback.instance.
 * The order in which devices are added decides which one is A (first) and which is B (second), and
 * the weight and reset commands go to each of them that has a gatt. The lists change on the
 * calling thread, and LiveData values are set on the UI thread through ThreadUtils.
 */
package com.cj.common.ble.text

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.cj.base.log.LogUtils
import com.example.lib_ble.utils.HexUtil
import com.example.lib_ble.utils.RopeUtil

import dev.utils.app.AppUtils

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object DumbbellDeviceManager {
    var tag = "哑铃回调"
    /**
     * This same list instance is the LiveData's value and is also returned by getDevices, so every
     * reader sees changes made in place.
     */
    private val devices = mutableListOf<DumbbellDeviceBean>()
    private val otaDevices = mutableListOf<String>()
    private val devicesLiveData = MutableLiveData<List<DumbbellDeviceBean>>(devices)
    private val numberALiveData = MutableLiveData<Int>()
    private val numberBLiveData = MutableLiveData<Int>()
    private val mediatorLiveData = MaxValueLiveData(numberALiveData, numberBLiveData)

    fun connect(device: BluetoothDevice, bleCallback: GattConnectCallback) {
        DumbbellBluetoothGattCallback.instance.connectBle(device, bleCallback)
    }

    fun getDevice(mac: String): DumbbellDeviceBean? {
        return devices.find { it.mac == mac }
    }

    fun addOTADevice(otaMac: String) {
        if (!otaDevices.contains(otaMac))
            otaDevices.add(otaMac)
    }

    fun getOTADevices(): List<String> {
        return otaDevices
    }

    /**
     * Setting the same list reference again makes LiveData dispatch again, so observers learn
     * about changes made in place.
     */
    fun sysnDevicesLiveData() {
        ThreadUtils.runOnUiThread {
            devicesLiveData.value = devices
        }
    }

    fun getDevices(): List<DumbbellDeviceBean> {
        return devices
    }

    fun getDevicesLiveData(): LiveData<List<DumbbellDeviceBean>> {
        return devicesLiveData
    }


    fun setCondition(condition: Int, actionName: String? = null) {
        DumbbellBluetoothGattCallback.instance.setCondition(condition, actionName)
    }

    fun setCondition(condition: Int) {
        DumbbellBluetoothGattCallback.instance.setCondition(condition)
    }

    fun resetAlgorithm() {
        DumbbellBluetoothGattCallback.instance.resetAlgorithm()
    }

    fun addDevice(bean: DumbbellDeviceBean) {
        // Once two devices are registered, any further bean is dropped without a LiveData update.
        if (devices.size >= 2) return
        // The MAC is normalized before the duplicate check, so getDevice and setGatt, which
        // compare MACs exactly, must be given the same form.
        bean.mac = BleCommonUtil.addColonToMacAddress(bean.mac)
        if (devices.none { it.mac == bean.mac }) {
            devices.add(bean)
        }
        ThreadUtils.runOnUiThread {
            devicesLiveData.value = devices
        }
        LogUtils.showCoutomMessage(tag, "devices = ${devices}")
    }

    /**
     * The filter argument is only logged. An empty mac accepts the first advertisement that
     * matches, and fmsk must equal the string form of the advertisement's second byte.
     */
    suspend fun scanGatt(filter: String = "", mac: String = "", fmsk: String = "0"): BluetoothDevice? {
        val bluetoothManager =
            AppUtils.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        val deferred = CompletableDeferred<BluetoothDevice?>()
        if (bluetoothAdapter == null) {
            ToastUtils.showShort("不支持蓝牙")
            deferred.complete(null)
        } else {
            val bleScanner = bluetoothAdapter.bluetoothLeScanner
            val filters = mutableListOf<ScanFilter>()
            LogUtils.showCoutomMessage(tag, "开始搜索 = $filter")
            // Limits results to advertisements that carry manufacturer data under id 0x02B9, the
            // same id read back in onScanResult.
            val scanFilter: ScanFilter = ScanFilter.Builder()
                .setManufacturerData(0x02B9, byteArrayOf())
                .build()
            filters.add(scanFilter)
            val settings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .build()

            val scanCallback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    super.onScanResult(callbackType, result)
                    LogUtils.showCoutomMessage(tag, "搜索")
                    val manufacturerData = result.scanRecord!!.getManufacturerSpecificData(0x02B9)
                    // Expected layout: byte 0 gives the subtype nibble, byte 1 gives the fmsk, and
                    // bytes 2..5 give the product id in reverse order, so bytes 01 01 B9 02 are
                    // read as 02b90101. Shorter payloads are ignored.
                    if (manufacturerData != null && manufacturerData.size >= 6) {
                        //品类id
                        val data2 = ByteArray(4)
                        System.arraycopy(manufacturerData, 2, data2, 0, data2.size)
                        val productID = HexUtil.formatHexString(HexUtil.bytesReverseOrder(data2))
                        //用来判断升级模式
                        val deviceFmsk = HexUtil.byte2String(manufacturerData[1])
                        val height4 = RopeUtil.getHeight4(manufacturerData[0])
                        com.blankj.utilcode.util.LogUtils.iTag(tag, "蓝牙搜索类型是=,bytes=${HexUtil.formatHexString(manufacturerData)},mac地址=${result.device.address},productId=${productID},Subtype 类型=...${height4},fmsk = $deviceFmsk,product=${data2.contentToString()}")
                        if (TextUtils.equals("02b90101", productID) && TextUtils.equals(fmsk, deviceFmsk)) {
                            if (!TextUtils.isEmpty(mac)) {
                                if (TextUtils.equals(mac, result.device.address)) {
                                    // The scan is stopped before completing. A later callback that
                                    // calls complete again does not change the result, because the
                                    // deferred is already completed.
                                    bleScanner.stopScan(this)
                                    deferred.complete(result.device)
                                }
                            } else {
                                bleScanner.stopScan(this)
                                deferred.complete(result.device)
                            }
                        }
                    }
                }

                override fun onScanFailed(errorCode: Int) {
                    super.onScanFailed(errorCode)
                    bleScanner.stopScan(this)
                    deferred.complete(null)
                }
            }
            bleScanner.startScan(filters, settings, scanCallback)
            // If the awaiting coroutine is cancelled before any result, the finally block stops
            // the scan so the callback does not keep running.
            try {
                return deferred.await()
            } finally {
                if (!deferred.isCompleted) bleScanner.stopScan(scanCallback)
            }
        }
        // Reached only when there is no adapter. The deferred already holds null, so await returns
        // at once.
        return deferred.await()
    }

    /**
     * Does nothing for a MAC that is not registered. Otherwise it stores the gatt and marks the
     * bean connected.
     */
    fun setGatt(mac: String, gatt: BluetoothGatt) {
        val bean = devices.find { it.mac == mac }
        bean?.setGatt(gatt)
        bean?.setIsConnect(true)
    }


    fun haveDeviceNumber() = devices.size

    /**
     * The bean is marked disconnected before its gatt is disconnected and closed. It stays in the
     * list until deleteDevice removes it.
     */
    fun closeGatt(mac: String) {
        val device = getDevice(mac)
        device?.let {
            LogUtils.showCoutomMessage(tag, "closeGatt有设备 ， this.gatt = ${it.gatt}")
            it.setIsConnect(false)
            val gatt = it.gatt
            if (gatt != null) {
                LogUtils.showCoutomMessage(tag, "closeGatt...关闭gatt")
                gatt.disconnect()
                gatt.close()
            }
        }
    }

    /**
     * Works with raw or normalized MACs. Removing a missing bean has no effect. The OTA entry is
     * removed under the DFU form of the MAC passed in.
     */
    fun deleteDevice(mac: String) {
        val formatMac = BleCommonUtil.addColonToMacAddress(mac)
        val removeBean = devices.find { it.mac == formatMac }
        devices.remove(removeBean)
        otaDevices.remove(BleCommonUtil.getMacDfuAddress(mac))
        LogUtils.showCoutomMessage(tag, "移除服务器设备后的devices = ${devices}")
        ThreadUtils.runOnUiThread {
            devicesLiveData.value = devices
        }
    }

    fun isHaveDevices() = devices.isNotEmpty()

    /**
     * A is always index 0 and B is index 1, in the order addDevice accepted them.
     */
    fun getMacA() = if (devices.isNotEmpty()) devices[0] else null

    fun getMacB() = if (devices.isNotEmpty() && devices.size > 1) devices[1] else null

    /**
     * A gatt counts as connected only after its services have been discovered, which means the
     * services list is non-empty.
     */
    fun isGattConnected(gatt: BluetoothGatt?): Boolean {
        return !(gatt == null || gatt.device == null || gatt.services.isEmpty())
    }

    /**
     * The command goes to each registered device that has a gatt. A missing device or a null gatt
     * is skipped.
     */
    fun setBothWight(wight: Float, commandReturn: OnCommandReturnListener? = null) {
        getMacA()?.gatt?.let {
            DumbbellCommond.setWight(wight, it)
        }
        getMacB()?.gatt?.let {
            DumbbellCommond.setWight(wight, it)
        }
    }


    fun resetBothWight() {
        getMacA()?.gatt?.let {
            DumbbellCommond.reset(it)
        }
        getMacB()?.gatt?.let {
            DumbbellCommond.reset(it)
        }
    }

    /**
     * Scans for a fixed MAC in fmsk "1" mode, then connects. On success it sends the upgrade
     * command. On failure it reconnects with the same callback as long as the command has not been
     * sent.
     */
    fun textUpgade() {
        MainScope().launch {
            val device = scanGatt(mac = "DA:77:B8:B1:6A:55", fmsk = "1")
            var isSend = false
            LogUtils.showCoutomMessage(tag, "device = $device")
            device?.let {
                connect(device, object : GattConnectCallback {
                    override fun gattConnectSucessed(gatt: BluetoothGatt) {
                        LogUtils.showCoutomMessage(tag, "升级gattConnectSucessed")
                        DumbbellCommond.upgradeToIntellectMindDevice(gatt)
                        isSend = true
                        this@launch.cancel()
                    }

                    override fun gattFailed() {
                        LogUtils.showCoutomMessage(tag, "升级gattFailed")
                        if (!isSend) {
                            connect(device, this)
                        }
                    }
                })
            }
        }
    }

    /**
     * A missing device counts as 0. For example, A at 5.0 with no B gives 5.0. When both are
     * equal, A's weight is returned.
     */
    fun getMaxHeaviestWeight(): Float {
        val maxA = if (getMacA() != null) getMacA()!!.weight else 0f
        val maxB = if (getMacB() != null) getMacB()!!.weight else 0f
        return if (maxA > maxB) maxA else if (maxA < maxB) maxB else maxA
    }

    //两个设备计数中的较大值
    fun obtainCurrentMaxNumber():LiveData<Int>{
        return mediatorLiveData
    }

    /**
     * Posted to the UI thread because LiveData.value may only be set there. This count is one of
     * the two inputs to mediatorLiveData.
     */
    fun updateDeviceANumber(number:Int){
        ThreadUtils.runOnUiThread {
            numberALiveData.value=number
        }
    }

    fun getMacANumberLiveData():LiveData<Int>{
        return numberALiveData
    }

    fun getMacBNumberLiveData():LiveData<Int>{
        return numberBLiveData
    }

    /**
     * Posted to the UI thread for the same reason as updateDeviceANumber. This is device B's input
     * to mediatorLiveData.
     */
    fun updateDeviceBNumber(number:Int){
        ThreadUtils.runOnUiThread {
            numberBLiveData.value=number
        }
    }
}
