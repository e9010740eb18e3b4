/*
 * Polls for known dumbbell devices over Bluetooth LE and connects to them when they advertise. A
 * single instance starts a main-looper tick once permission is granted. Every 5 s the tick hands a
 * scan start or stop to a single-thread pool, depending on DumbbellConstants.IS_CAN_SCAN. Scan
 * results are moved to the UI thread and filtered by their manufacturer data. Matching devices
 * from DumbbellDeviceManager get a GATT connection when they are not already connected, and then a
 * network version request. While scanning is allowed, matching advertisers in the OTA list also
 * trigger a failed-OTA event. Two flags, isScanning and isConnecting, keep one scan and one
 * connection attempt in progress at a time.
 */
package com.cj.common.ble.text

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.ToastUitls
import com.example.lib_ble.utils.HexUtil
import com.example.lib_ble.utils.RopeUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import dev.utils.app.AppUtils

class DumbbellService {
    private val TAG: String = "dumbbellInfo"

    companion object {
        /**
         * Every caller shares the one instance held by InstanceHelper, so the polling loop runs
         * once per process.
         */
        fun getInstance(): DumbbellService {
            return InstanceHelper.sSingle
        }
    }

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var scanner: BluetoothLeScanner? = null
    /**
     * Set just before a connect call and cleared only in its two callbacks; while it is true,
     * every advertisement is dropped.
     */
    private var isConnecting = false
    /**
     * Written from the pool thread and from scan callback threads, hence volatile.
     */
    @Volatile
    private var isScanning = false
    private val hanlder: Handler = Handler(Looper.getMainLooper())
    private val SCAN_TIME = 5000L

    object InstanceHelper {
        val sSingle: DumbbellService = DumbbellService()
    }

    /**
     * The polling loop starts only after BlePermission runs this lambda.
     */
    init {
        BlePermission.askPermission {
            init()
        }
    }
    

    private fun init() {

        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "StepService ... onCreate")
        com.cj.base.log.LogUtils.showCoutomMessage("后台扫描", "StepService ... onCreate")
        // Each tick first removes every pending message and then posts itself again, so at most
        // one tick stays queued. When the manager has no devices, the tick removes everything and
        // does not repost, which ends the loop; nothing in this class starts it again.
        hanlder.post(object : Runnable {
            override fun run() {
                if (DumbbellDeviceManager.isHaveDevices()) {
                    hanlder.removeCallbacksAndMessages(null)
                    hanlder.postDelayed(this, SCAN_TIME)
                    // Scanner calls run on the single pool, off the main thread.
                    ThreadUtils.getSinglePool().submit {
                        run {
                            LogUtils.dTag("后台扫描", "IS_CAN_SCAN = " + DumbbellConstants.IS_CAN_SCAN)
                            if (DumbbellConstants.IS_CAN_SCAN) {
                                scan()
                            } else {
                                // Resetting the flag lets the next permitted tick start a fresh
                                // scan.
                                scanner?.stopScan(scanCallback)
                                isScanning = false
                            }
                        }
                    }
                } else {
                    hanlder.removeCallbacksAndMessages(null)
                }
            }

        })
    }

    /**
     * The result depends on the device count. With 0 or 3+ devices it is true. With 1 device it is
     * the LiveData value, and null counts as false. With 2 devices only an explicit false makes it
     * false, so a null value counts as connected.
     */
    fun isAllDeviceConnect(): Boolean {
        var isAllConnect = true
        if (DumbbellDeviceManager.getDevices().size == 1) {
            isAllConnect = DumbbellDeviceManager.getDevices()[0].isConnect?.value ?: false
        }
        if (DumbbellDeviceManager.getDevices().size == 2) {
            for (bean in DumbbellDeviceManager.getDevices()) {
                if (bean.isConnect.value == false) {
                    isAllConnect = false
                }
            }
        }
        return isAllConnect
    }

    /**
     * Only cancels the pending ticks; it does not call stopScan on a running scan.
     */
    fun closeScan() {
        hanlder.removeCallbacksAndMessages(null)
    }


    private fun scan() {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "scan")
        // The adapter and scanner are looked up again on every call.
        bluetoothAdapter =
            (AppUtils.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (bluetoothAdapter == null) {
            ToastUitls.showShortToast(MyApplication.gContext, "不支持蓝牙")
            return
        }
        scanner = bluetoothAdapter?.bluetoothLeScanner
        if (scanner == null) {
            isScanning = false
            return
        }
        // The 5 s tick calls this repeatedly. A scan that is already running is left going,
        // since Android limits how often scans may be started.
        if (isScanning) {
            return
        }
        // stopScan comes before startScan so the same callback is not registered twice.
        scanner?.stopScan(scanCallback)
        scanner?.startScan(scanCallback)
        isScanning = true
    }

    private val scanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)

            // logic runs on the UI thread, so isConnecting and the device checks are read there.
            ThreadUtils.runOnUiThread { logic(result) }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // Clearing the flag lets the next tick call startScan again.
            isScanning = false
            LogUtils.iTag("后台扫描", "onScanFailed=$errorCode")
            LogUtils.iTag("哑铃回调", "onScanFailed=$errorCode")

        }
    }

    /**
     * Accepts only advertisements whose manufacturer data under id 697 has at least 6 bytes. Byte
     * 1 is the lock type, and bytes 2 to 5 are reversed before hex formatting. A device is
     * connected only if its mac is known to DumbbellDeviceManager and its GATT link is not already
     * connected.
     */
    private fun logic(result: ScanResult) {

        // Throws if the result carries no scan record.
        val scanRecord = result.scanRecord!!
        val manufacturerSpecificData: ByteArray? =
            scanRecord.getManufacturerSpecificData(697)
        val position =
            ByteArray(4)
        //有厂商数据
        if (manufacturerSpecificData != null && manufacturerSpecificData.size >= 2 + position.size) {
            // Because of the reversal, stored byte 5 becomes the first hex pair of the compared
            // string.
            System.arraycopy(manufacturerSpecificData, 2, position, 0, 4)
            val hexSlaveNum = HexUtil.formatHexString(
                HexUtil.bytesReverseOrder(position)
            )
            val lockType =
                HexUtil.byte2String(manufacturerSpecificData[1])
            RopeUtil.getHeight4(manufacturerSpecificData[0])

            // Both the identifier string and a lock type of "0" must match, or the advertisement
            // is ignored.
            if (TextUtils.equals("02b90101", hexSlaveNum) && TextUtils.equals(
                    lockType,
                    "0"
                )
            ) {
                var isValidData = false
                com.cj.base.log.LogUtils.showCoutomMessage(
                    TAG,
                    "DumbbellDeviceManager.getDevices()=" + DumbbellDeviceManager.getDevices()
                )
                // The mac must match a device already registered with the manager.
                for (bean in DumbbellDeviceManager.getDevices()) {
                    if (bean.mac == result.device.address) {
                        isValidData = true
                    }
                }
                if (isValidData) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "找到了......macAddress=" + result.device.address)
                    if (DumbbellDeviceManager.getDevice(result.device.address) != null) {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "找到了2......macAddress=" + result.device.address)
                        val remoteDevice = bluetoothAdapter?.getRemoteDevice(result.device.address)
                        try {
                            // 正在连接时本次广播整体忽略
                            if (isConnecting) {
                                return
                            }

                            // A device whose stored gatt is still connected is not connected
                            // again.
                            if (!DumbbellDeviceManager.isGattConnected(
                                    DumbbellDeviceManager.getDevice(result.device.address)?.gatt
                                )
                            ) {
                                LogUtils.iTag(TAG, "连接1......macAddress=" + result.device.address)
                                LogUtils.iTag(
                                    "后台扫描",
                                    "连接......macAddress=" + result.device.address
                                )

                                // If neither callback ever fires, this stays true and blocks all
                                // later connections.
                                isConnecting = true
                                remoteDevice?.apply {
                                    DumbbellDeviceManager.connect(
                                        this,
                                        object : GattConnectCallback {
                                            override fun gattConnectSucessed(gatt: BluetoothGatt) {
                                                com.cj.base.log.LogUtils.showCoutomMessage(
                                                    TAG,
                                                    "连接成功...DumbbellBluetoothGattCallback.....macAddress=" + gatt.device.address
                                                )
                                                // The gatt is stored against the mac before the
                                                // version request for that device begins.
                                                DumbbellDeviceManager.setGatt(
                                                    gatt.device.address,
                                                    gatt
                                                )
                                                LogUtils.iTag(
                                                    TAG,
                                                    "连接成功，获取网络版本，查看是否需要升级,电量 = " + DumbbellDeviceManager.getDevice(remoteDevice.address)?.power.toString()
                                                )

                                                BleDeal.requestNetVersion(result.device.address)
                                                isConnecting = false
                                            }

                                            override fun gattFailed() {
                                                isConnecting = false
                                            }
                                        })
                                }
                            }
                        } catch (e: Exception) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "发生错误 = " + e.message)

                        }
                    }
                }


                // Runs for every matching advertisement that got past the isConnecting check,
                // including macs not in the device list. It posts otaType 1 once per such
                // advertisement, so it repeats on every scan hit.
                if (DumbbellConstants.IS_CAN_SCAN) {
                    //是否为ota设备列表中的设备
                    var isValidData = false
                    for (bean in DumbbellDeviceManager.getOTADevices()) {
                        if (bean == result.device.address) {
                            isValidData = true
                        }
                    }
                    if (isValidData) {
                        com.cj.base.log.LogUtils.showCoutomMessage(
                            "ota升级",
                            "发送失败升级弹窗，来自service"
                        )
                        LiveEventBus.get("dumbbellFailOTATask", DumbbellOTAEvent::class.java)
                            .post(DumbbellOTAEvent(result.device.address, 1))
                    }
                }
            }



        }
    }


}
