/*
 * Runs a page that scans for dumbbell advertisements over BLE, lists matching devices that are not
 * already stored, lets the user connect to at most two of them, and then registers the connected
 * MACs with the server before saving them through DumbbellDeviceManager. onCreate walks through
 * the permission and Bluetooth-enable checks in stepOneBlePermission, which ends in scan(). Scan
 * results add rows to the adapter or refresh them, and a one-second timer removes rows that have
 * not been seen for ten seconds. Row taps go to connect or disConnect, which share
 * isChooseDumbbellNum, deviceMacs and mBleDeal with unBind. Connected beans arrive separately
 * through a LiveEventBus event and are kept in bleConnectBeans until the connect button binds them
 * or back closes them.
 */
package com.telbelia.sdb.device.tempbell

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.cj.base.bean.BaseBean
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.utils.ToastUitls
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.BindFlag
import com.cj.common.bean.upload.DeviceUploadBean
import com.cj.common.ble.text.BleDeal
import com.cj.common.ble.text.DumbbellConstants
import com.cj.common.ble.text.DumbbellDeviceBean
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.ble.text.GattConnectCallback
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.permission.PermissionCommonUtil
import com.example.lib_ble.utils.HexUtil
import com.example.lib_ble.utils.RopeUtil
import com.example.lib_dialog.v3.MessageDialog
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.lib_login.newimpl.net.CommonNetListener
import com.telbelia.lib_login.newimpl.net.CommonOberver
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.DumbbellBindMainLayoutBinding
import com.telbelia.sdb.device.tempbell.bean.DeviceBean

import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The fields below are shared between the scan callback, the timer, the GATT callbacks and the
 * click handlers, so a change to one path usually affects the others.
 */
class DumbbellMainActivity : BaseActivity() {

    private lateinit var binding: DumbbellBindMainLayoutBinding
    /**
     * Stays null on phones without Bluetooth, and onCreate then stops early; scan() reads it again
     * each time it runs.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * scan() clears and refills this list, so calling scan more than once does not pile up
     * duplicate filters.
     */
    private val scanFilterList: MutableList<ScanFilter> = ArrayList()
    private var scanner: BluetoothLeScanner? = null
    private var adapter = DeviceAdapter()
    /**
     * Timeout of 10,000 ms. A row whose lastScanTime is at least this old is removed by
     * checkDeviceTimeout, unless it is checked or a tap is still being handled.
     */
    private val countDown = (10 * 1000).toLong()
    private var timer: Timer? = null
    /**
     * Counts the devices chosen toward the limit of two that the item click enforces. It starts
     * from whatever DumbbellDeviceManager.haveDeviceNumber() returns, so those devices count
     * against the same limit.
     */
    private var isChooseDumbbellNum = DumbbellDeviceManager.haveDeviceNumber()
    /**
     * Receives the result of the Bluetooth-enable request made from the permission dialog.
     * RESULT_OK runs the permission step again, and RESULT_CANCELED closes the page.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private val map = LinkedHashMap<String, String>()
    /**
     * MACs whose GATT connection succeeded on this page. The connect button sends them to the
     * server, and unBind removes them.
     */
    val deviceMacs = mutableListOf<String>()
    /**
     * Filled from the connectSucceedBackToBindPager event, not by connect(). Each entry's gatt is
     * closed on back or in unBind, and the entries are saved only after every bind call succeeds.
     */
    val bleConnectBeans = hashSetOf<DumbbellDeviceBean>()
    /**
     * True from a row tap until the connect succeeds, gives up, or unBind runs. While it is true,
     * checkDeviceTimeout removes nothing, so the position held by an open connect callback still
     * points at the same row.
     */
    private var mBleDeal = false
    /**
     * Counts gattFailed retries for the current tap and is reset to 0 on each new connect tap. See
     * gattFailed for the limit.
     */
    private var reConnectTime = 0
    /**
     * Set on back so that gattFailed stops starting new connection attempts after the page closes.
     */
    private var isClosePage = false
    /**
     * Set when the user is sent to the system permission screen; onResume then reruns the
     * permission step once the permissions are granted.
     */
    private var waitBlePermission = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dumbbell_bind_main_layout)
        click()
        // Stays false while this page is alive and is set back to true in onDestroy.
        DumbbellConstants.IS_CAN_SCAN = false;
        binding.ry.adapter = adapter
        Glide.with(binding.bindSearch).load(R.drawable.dumbbell_circle).into(binding.bindSearch)
        // Must be registered here in onCreate, because activity result launchers cannot be
        // registered after the activity has started.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.showCoutomMessage(TAG, "it = $it")
            if (it.resultCode == RESULT_OK) {
                stepOneBlePermission()
            } else if (it.resultCode == RESULT_CANCELED) {
                finish()
            }
        }
        // 判断当前的手机是否支持蓝牙
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        // Returning here means no permission request, timer, back handler or event observer is set
        // up.
        if (bluetoothAdapter == null) {
            ToastUitls.showShortToast(this, "您的手机不支持蓝牙")
            return
        }
        stepOneBlePermission()
        // The first tick runs immediately and the next ones every 1000 ms on the Timer's own
        // thread; onDestroy cancels it.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                checkDeviceTimeout()
            }
        }, 0, 1000)
        backLogic()
        liveBusEventRevice()
    }

    /**
     * The observer is tied to this activity's lifecycle. Each event calls dismiss(), the same call
     * made when connect gives up, and records the bean that a later bind or back press acts on.
     */
    private fun liveBusEventRevice() {
        LiveEventBus.get("connectSucceedBackToBindPager", DumbbellDeviceBean::class.java)
            .observe(this@DumbbellMainActivity) { bean ->
                dismiss()
                bleConnectBeans.add(bean)
                LogUtils.showCoutomMessage(
                    TAG, "连接成功 bleConnectBeans.add = $bleConnectBeans"
                )
            }
    }

    /**
     * Reads the manufacturer data under ID 0x02b9. Byte 0 goes to RopeUtil.getHeight4, byte 1 to
     * byte2String, and bytes 2 to 5 are copied out in reversed order and formatted as productId.
     * Payloads shorter than 6 bytes are ignored.
     */
    private val bleScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val scanRecord = result.scanRecord!!
            val bytes = scanRecord.getManufacturerSpecificData(0x02b9)
            val mac = ByteArray(4)
            if (bytes != null && bytes.size >= 2 + mac.size) {
                val hexString: String
                System.arraycopy(bytes, 2, mac, 0, 4)
                hexString = HexUtil.formatHexString(bytes)
                val productId = HexUtil.formatHexString(HexUtil.bytesReverseOrder(mac))
                val msfk = HexUtil.byte2String(bytes[1])
                val height4 = RopeUtil.getHeight4(bytes[0])
                //是否有绑定的设备
                val isNoExists = DumbbellDeviceManager.getDevices()
                    .map { it.mac }.any { TextUtils.equals(it, result.device.address) }
                com.blankj.utilcode.util.LogUtils.iTag(
                    TAG,
                    "绑定页面...蓝牙搜索类型是=,bytes=$hexString,mac地址=${result.device.address} \n ,productId=$productId,Subtype 类型=...$height4,fmsk = $msfk,product=${
                        Arrays.toString(mac)
                    }是否有绑定的设备 = $isNoExists"
                )
                // A row is added or refreshed only when all four checks pass: the product string,
                // the "0" flag byte, the subtype value 8, and not already stored.
                if (TextUtils.equals("02b90101", productId) && TextUtils.equals(
                        msfk,
                        "0"
                    ) && !isNoExists && height4 == 8
                ) {
                    // A device that is already listed only gets a new lastScanTime, which keeps
                    // checkDeviceTimeout from removing it. The "1" payload asks the adapter for a
                    // partial rebind.
                    val isAnyMatch = adapter.data.any {
                        it.deviceMac == result.device.address
                    }
                    if (isAnyMatch) {
                        val index = adapter.data.indexOfFirst {
                            it.deviceMac == result.device.address
                        }
                        if (index == -1) {
                            return
                        }
                        adapter.data[index].lastScanTime = System.currentTimeMillis()
                        adapter.notifyItemChanged(index, "1")
                    } else {
                        com.cj.base.log.LogUtils.showCoutomMessage(
                            TAG,
                            "添加"
                        )
                        // A newly seen device becomes an unchecked row with a fixed model label
                        // and the current time as its last-seen time.
                        adapter.addData(
                            DeviceBean(
                                result.device.address,
                                "PRO-ZNYL01-25",
                                false,
                                System.currentTimeMillis()
                            )
                        )
                    }
                }
            }
        }

        // A failed scan is only logged; the list keeps its rows, and the timer removes them after
        // ten seconds.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            LogUtils.showCoutomMessage(TAG, "onScanFailed...errorCode = $errorCode", "i")
        }
    }

    /**
     * Android 12 and later need BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older versions need the two
     * location permissions. This step runs again from the launcher result and from onResume, and
     * every successful path ends in scan().
     */
    private fun stepOneBlePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogUtils.showCoutomMessage(TAG, "版本号>=12")
            if (!XXPermissions.isGranted(
                    this,
                    Permission.BLUETOOTH_SCAN,
                    Permission.BLUETOOTH_CONNECT
                )
            ) {
                // The top hint dialog opened here is closed in both onGranted and onDenied.
                PermissionCommonUtil.toShowTopDiglog(4)
                XXPermissions.with(this).permission(Permission.BLUETOOTH_CONNECT)
                    .permission(Permission.BLUETOOTH_SCAN).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            PermissionCommonUtil.dismissTopDialog()
                            if (allGranted) {
                                LogUtils.showCoutomMessage(TAG, "版本号>=12，且获取扫描权限，开始扫描")
                                // Even with permission granted, a disabled adapter shows a dialog.
                                // Cancel finishes the page, and Settings launches
                                // ACTION_REQUEST_ENABLE through launcher, whose result returns
                                // here.
                                if (!bluetoothAdapter!!.isEnabled) {
                                    DialogCenterFactory(activity as FragmentActivity).showSyncDataDialog(
                                        "取消",
                                        "设置",
                                        "FitMind请求打开蓝牙，以便搜索连接智能设备",
                                        LeftClickListener { finish() }) {                             // 请求打开蓝牙
                                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                                        launcher.launch(intent)
                                    }
                                } else {
                                    scan()
                                }
                            } else {
                                ToastUitls.showShortToast(activity, converText("权限未正常授予"))
                                finish()
                            }
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            PermissionCommonUtil.dismissTopDialog()
                            // On a permanent denial, waitBlePermission is set and the settings
                            // screen opens after 3000 ms, posted on the connect button's view;
                            // onResume continues once the permissions are granted.
                            if (doNotAskAgain) {
                                ToastUitls.showShortToast(
                                    activity,
                                    converText("被拒绝授权，请手动授予\"附近设备\"权限")
                                )
                                waitBlePermission = true
                                binding.connect.postDelayed({
                                    XXPermissions.startPermissionActivity(
                                        activity, permissions
                                    )
                                }, 3000L)
                            } else {
                                ToastUitls.showShortToast(activity, converText("获取权限失败"))
                                finish()
                            }
                        }
                    })
            } else {
                scan()
            }
        } else {
            LogUtils.showCoutomMessage(TAG, "Android版本小于12")
            // Below Android 12, a dialog that cannot be cancelled explains the location
            // requirement first. Its cancel button finishes the page, and its OK button makes the
            // request.
            if (!XXPermissions.isGranted(
                    this,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
            ) {
                MessageDialog.show(
                    this,
                    converText("提示"),
                    converText("Android6.0及其以上版本使用蓝牙需要获取位置权限"),
                    converText("点击获取"),
                    converText("取消")
                ).setCancelable(false).setOnCancelButtonClickListener { baseDialog, v ->
                    finish()
                    false
                }.setOnOkButtonClickListener { baseDialog, v ->
                    XXPermissions.with(this).permission(
                            Permission.ACCESS_FINE_LOCATION,
                            Permission.ACCESS_COARSE_LOCATION
                        )
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                if (allGranted) {
                                    scan()
                                } else {
                                    ToastUitls.showShortToast(
                                        activity, converText("权限未正常授予")
                                    )
                                    finish()
                                }
                            }

                            override fun onDenied(
                                permissions: List<String>, doNotAskAgain: Boolean
                            ) {
                                if (doNotAskAgain) {
                                    ToastUitls.showShortToast(
                                        activity, converText("被永久拒绝授权，请手动授予定位权限")
                                    )
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    waitBlePermission = true
                                    // Unlike the Android 12 path, this opens the settings screen
                                    // at once, without a delay.
                                    XXPermissions.startPermissionActivity(
                                        activity, permissions
                                    )
                                } else {
                                    ToastUitls.showShortToast(activity, converText("获取权限失败"))
                                    finish()
                                }
                            }
                        })
                    return@setOnOkButtonClickListener false
                }.show()
            } else {
                LogUtils.showCoutomMessage(TAG, "Android版本小于12,有了定位权限，开始扫描")
                scan()
            }
        }
    }

    private fun click() {
        // Tells other pages to close their add-device list, then runs the callback registered in
        // backLogic.
        binding.rlUpper.setOnClickListener {
            LiveEventBus.get("closeAddDeviceList", String::class.java).post("closeAddDeviceList")
            onBackPressedDispatcher.onBackPressed()
        }
        // Taps are ignored during anti-shake and while the easy dialog from the bind step is
        // showing. Otherwise a tap toggles the row: connect when it is unchecked, disconnect when
        // it is checked.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShakeUtils.isInvalidClick(adapter.recyclerView)) return@setOnItemClickListener
            if (isEasyDialogShow()) return@setOnItemClickListener
            if (!this@DumbbellMainActivity.adapter.data[position].isCheck) {
                com.cj.base.log.LogUtils.showCoutomMessage(
                    TAG,
                    "isChooseDumbbellNum = $isChooseDumbbellNum"
                )
                // The limit is two. For example, with a count of 1, a tap raises it to 2 and
                // connects, and the next tap on an unchecked row only shows the toast.
                if (isChooseDumbbellNum < 2) {
                    reConnectTime = 0
                    isChooseDumbbellNum++
                    mBleDeal = true
                    connect(position)
                } else {
                    showToast("连接的哑铃设备已超过上线")
                }
            } else {
                isChooseDumbbellNum--
                mBleDeal = true
                disConnect(position)
            }
        }

        // The button acts only when it is selected. gattConnectSucessed selects it, and unBind
        // deselects it once the count drops to 0 or below.
        binding.connect.setOnClickListener(View.OnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@OnClickListener
            if (!it.isSelected) {
                return@OnClickListener
            }
            lifecycleScope.launch {
                showEasyDialog()
                // One IO coroutine per connected MAC, run in parallel. Each returns "" when the
                // bind succeeds and the MAC itself when it fails.
                val deferredList = deviceMacs.map { mac ->
                    async(Dispatchers.IO) {
                        macBindToService(mac)
                    }
                }
                val result = deferredList.map { it.await() }
                dismissEasyDialog()
                LogUtils.showCoutomMessage(
                    TAG, "result = $result"
                )
                // With no MACs, the dialog is just dismissed and the page stays open.
                if (result.isNotEmpty()) {
                    val isAllEmpty = result.all { TextUtils.isEmpty(it) }
                    // Only when every bind returns "" are the beans saved, the version request
                    // sent, the add-device list closed and the page finished.
                    if (isAllEmpty) {
                        if (bleConnectBeans.isNotEmpty()) {
                            for (bean in bleConnectBeans) {
                                DumbbellDeviceManager.addDevice(bean)
                            }
                        }
                        BleDeal.requestNetVersion(deviceMacs)
                        LiveEventBus.get("closeAddDeviceList", String::class.java)
                            .post("closeAddDeviceList")
                        finish()
                    } else {
                        LogUtils.showCoutomMessage(
                            TAG,
                            "接口绑定失败，断开蓝牙"
                        )
                        // Each failed MAC lowers the count and is disconnected through its row, or
                        // through unBind directly if the row is gone. MACs that bound successfully
                        // in a mixed result are left connected.
                        result.forEach { mac ->
                            if (!TextUtils.isEmpty(mac)) {
                                val index = adapter.data.indexOfFirst { it.deviceMac == mac }
                                isChooseDumbbellNum--
                                if (index != -1) disConnect(index) else unBind(mac)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun backLogic() {
        // Enabled from the start, so every back press comes here. It disconnects and closes each
        // bean's gatt, marks the page closed so gattFailed stops retrying, and finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                com.cj.base.log.LogUtils.showCoutomMessage(
                    TAG,
                    "返回 = " + (!bleConnectBeans.isNullOrEmpty())
                )
                if (!bleConnectBeans.isNullOrEmpty()) {
                    bleConnectBeans.forEach {
                        com.cj.base.log.LogUtils.showCoutomMessage(
                            TAG,
                            "返回,gatt断开," + it.gatt.device.address
                        )
                        it.gatt.disconnect()
                        it.gatt.close()
                        isClosePage = true
                    }
                }
                finish()
            }
        })
    }

    /**
     * This is called on the timer thread, so both gathering and removal run on the UI thread,
     * where the list is also changed by scan results.
     */
    private fun checkDeviceTimeout() {
        runOnUiThread {
            val currentTime = System.currentTimeMillis()
            val needRemoveDevices = mutableListOf<DeviceBean>()
            adapter.data.forEach {
                // For example, a row last seen at time t is removed at the first tick at or after
                // t + 10000. Checked rows are kept, and while mBleDeal is true no row is removed.
                if (currentTime - it.lastScanTime >= countDown && !it.isCheck && !mBleDeal) {
                    if (adapter.data.map { it.deviceMac }.any { item -> item == it.deviceMac }) {
                        needRemoveDevices.add(it)
                    }
                }
            }

            // Rows to remove are collected first and then removed, so adapter.data is not changed
            // while forEach is still walking it.
            needRemoveDevices.forEach {
                val index = adapter.data.indexOf(it)
                if (index != -1) {
                    adapter.data.removeAt(index = index)
                }
            }
            // Redraws the whole list on every tick, even when nothing was removed.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Resetting lastScanTime gives the unchecked row a full ten seconds before it can be removed.
     * unBind then closes the GATT and clears mBleDeal.
     */
    private fun disConnect(position: Int) {
        adapter.data[position].isCheck = false
        adapter.data[position].lastScanTime = System.currentTimeMillis()
        adapter.notifyItemChanged(position)
        unBind(adapter.data[position].deviceMac)
    }


    /**
     * position is captured by the callbacks below, so they rely on the row not moving. Timeout
     * removal is paused by mBleDeal, and a size check guards the write.
     */
    private fun connect(position: Int) {
        showProgressDialog()
        val device = bluetoothAdapter!!.getRemoteDevice(adapter.data[position].deviceMac)
        com.cj.base.log.LogUtils.showCoutomMessage(
            TAG,
            "连接设备 = $device"
        )
        DumbbellDeviceManager
            .connect(device, object : GattConnectCallback {
                override fun gattConnectSucessed(gatt: BluetoothGatt) {
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        TAG,
                        "连接成功 , position = $position"
                    )
                    // Adapter and view updates are moved to the UI thread. Any success marks the
                    // row checked, selects the connect button and records the MAC for binding.
                    runOnUiThread {
                        if (adapter.data.size > position) {
                            adapter.data[position].isCheck = true
                            adapter.notifyItemRangeChanged(0, adapter.data.size, "")
                            binding.connect.isSelected = true
                            deviceMacs.add(adapter.data[position].deviceMac)
                            mBleDeal = false
                        }
                    }
                }

                override fun gattFailed() {
                    // Retries happen only while Bluetooth is on, the activity is not finishing and
                    // the page was not closed; otherwise the failure is dropped.
                    if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled && !isFinishing && !isClosePage) {
                        com.cj.base.log.LogUtils.showCoutomMessage(
                            TAG,
                            "页面连接失败 , position = $position , reConnectTime = $reConnectTime"
                        )
                        // The counter goes up on each failure. Failures 1 to 6 retry, and the 7th
                        // makes it 7, which is above 6, so the code gives up: seven attempts in
                        // total.
                        reConnectTime++
                        if (reConnectTime > 6) {
                            runOnUiThread {
                                isChooseDumbbellNum--
                                com.cj.base.log.LogUtils.showCoutomMessage(
                                    TAG,
                                    "连接失败"
                                )
                                showToast("连接失败请重试")
                                dismiss()
                                mBleDeal = false
                            }
                        } else {
                            // Retries reuse this same callback object, so the counter and position
                            // carry across attempts.
                            DumbbellDeviceManager
                                .connect(device, this)
                        }
                    }
                }
            })
    }


    /**
     * Runs in a lifecycle-scoped IO coroutine. It reads the adapter again, asks to enable
     * Bluetooth with request code 8801 when it is off, and otherwise starts a low-latency scan.
     */
    fun scan() {
        lifecycleScope.launch(Dispatchers.IO) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "scan")
            val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothAdapter = bluetoothManager.adapter
            if (bluetoothAdapter == null) {
                ToastUitls.showShortToast(this@DumbbellMainActivity, "不支持蓝牙")
                return@launch
            }
            if (bluetoothAdapter?.isEnabled == false) {
                // 请求打开蓝牙
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intent, 8801)
                return@launch
            } else {
                scanner = bluetoothAdapter?.getBluetoothLeScanner()
                scanFilterList.clear()
                // An empty data array with manufacturer ID 0x02b9 limits results to advertisements
                // that carry data under that ID.
                var builder = ScanFilter.Builder().setManufacturerData(0x02b9, byteArrayOf())
                scanFilterList.add(builder.build())
                val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build()
                // If getBluetoothLeScanner returned null, no scan starts and no error is shown.
                scanner?.startScan(scanFilterList, settings, bleScanCallback)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the 8801 enable request made in scan(). Any result other than RESULT_OK finishes
        // the page.
        if (requestCode == 8801) {
            LogUtils.showCoutomMessage(TAG, "resultCode=$resultCode")
            if (resultCode == Activity.RESULT_OK) {
                scan()
            } else {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks the same permission set that stepOneBlePermission asks for on this Android
        // version, and runs that step again only after a settings-screen detour.
        if (waitBlePermission && XXPermissions.isGranted(this, *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                arrayOf(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT)
                else arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)))) {
            waitBlePermission = false
            stepOneBlePermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer here means checkDeviceTimeout is not scheduled after the page is
        // destroyed.
        timer?.cancel()
        if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
            // 停止蓝牙扫描
            scanner?.stopScan(bleScanCallback)
        }
        DumbbellConstants.IS_CAN_SCAN = true
    }

    /**
     * Turns the callback-based bind request into a suspend function using a CompletableDeferred.
     * The version comes from a matching connected bean, or "1.0.0" if none matches. For example,
     * "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF".
     */
    suspend fun macBindToService(macAddress: String): String {
        val version = if (bleConnectBeans.isNotEmpty()) bleConnectBeans.firstOrNull {
            it.mac == macAddress
        }?.version
            ?: "1.0.0"
        else "1.0.0"
        val bean = DeviceUploadBean(macAddress.replace(":", ""), "", 1, version)
        val deferred = CompletableDeferred<String>()
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).bindRopeHardware(
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), gson.toJson(bean))
        ).compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<BaseData<BindFlag>>(object :
                        CommonNetCallback<BaseData<BindFlag>> {
                        override fun onSuccessed(data: BaseData<BindFlag>?) {
                            dismissEasyDialog()
                            data?.let {
                                // Response code 0 completes with "", meaning success; any other
                                // code, like onFailed, completes with the MAC, which the connect
                                // button treats as a failure.
                                if (it.code == 0) deferred.complete("")
                                else deferred.complete(macAddress)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            deferred.complete(macAddress)
                        }
                    })
                )
            )
        return deferred.await()
    }

    /**
     * Only local cleanup: it removes the MAC from the bind list, closes and removes the matching
     * bean's gatt, and clears mBleDeal. The connect button is deselected only once the count is 0
     * or below.
     */
    fun unBind(mac: String) {
        dismissEasyDialog()
        deviceMacs.remove(mac)
        val bean = bleConnectBeans.firstOrNull { it.mac == mac }
        bean?.let {
            it.gatt?.run {
                disconnect()
                close()
                bleConnectBeans.remove(it)
            }
        }
        mBleDeal = false
        if (isChooseDumbbellNum <= 0) {
            binding.connect.isSelected = false
        }
    }

    /**
     * Sends the unbind request with an empty body, using the JSON media type. Both the success and
     * the error callback dismiss the easy dialog.
     */
    private fun unBindFromService() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).unbindRopeDevice(
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), "")
        ).compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonOberver<BaseBean<*>>(object : CommonNetListener<BaseBean<*>>() {
                        override fun errorCallback(error: String) {
                            dismissEasyDialog()
                        }

                        override fun successCallback(t: BaseBean<*>?) {
                            dismissEasyDialog()
                            t?.let {
                                it.code
                            }
                        }
                    })
                )
            )
    }

}
