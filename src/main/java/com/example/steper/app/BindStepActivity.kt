/*
 * Runs the screen that binds a step machine over Bluetooth LE: it gets the runtime permissions the
 * Android version needs, scans, connects to a discovered device, then registers that device's MAC
 * with the server and stores it locally. Permission success leads to askAuth, which creates the
 * BLEManager with managerDelegate and wires the click handlers and two LiveEventBus observers.
 * Discovery callbacks and the "InBindPagerFindDevice" event feed connectDevice, and a MAC string
 * on "stepConnect" feeds connectNet. While this runs, ProgressRunnable ticks progressNum on the
 * shared handler. isBindSuccessed, isConnect and state link the ticking, the retry button and the
 * result set when the screen closes.
 */
package com.example.steper.app

import android.animation.Animator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils as CommonLogUtils
import com.cj.base.utils.ToastUitls
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.BindFlag
import com.cj.common.bean.upload.DeviceUploadBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.AnimateLayout
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.R
import com.example.steper.app.ble.BlePermissionUtil
import com.example.steper.app.ble.StepBleManage
import com.example.steper.app.ble.StepDataDelegate
import com.example.steper.app.ble.StepDevice
import com.belneno.bluetooth.BLEDevice
import com.belneno.bluetooth.BLEManager
import com.belneno.bluetooth.BLEObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class BindStepActivity : BaseActivity() {
    /**
     * Stays null until askAuth gets a permission grant, so every use checks it for null first.
     */
    private var ble: BLEManager<BLEObject>? = null
    /**
     * Set after a connect attempt, so later discoveries are ignored; viewAnimVisible and the retry
     * button clear it.
     */
    private var isConnect = false
    /**
     * Sent back as the "state" extra by result(); only the delayed block in dealNetSuccess sets it
     * true.
     */
    private var state = false
    /**
     * Set when the user is sent to the system settings page after a permanent denial; onStart
     * reads it on return to run askAuth once.
     */
    private var awaitingSettingsGrant = false
    /**
     * Milliseconds between progress ticks, so 100 ticks take about 100 × 150 = 15 000 ms before
     * the screen counts it as a timeout.
     */
    private val SCAN_INTERVAL = 150
    private val progressRunnable: ProgressRunnable = ProgressRunnable()
    private var progressNum = 1
    /**
     * Shared by the progress ticks and the delayed finish, so each
     * removeCallbacksAndMessages(null) cancels both.
     */
    private var handler: Handler? = Handler()
    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        setContentView(R.layout.step_bind_layout)
        // From API 31 the scan and connect permissions are asked for directly, after an
        // explanation dialog whose left button closes the screen.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            if (!XXPermissions.isGranted(
                    this,
                    Permission.BLUETOOTH_SCAN,
                    Permission.BLUETOOTH_CONNECT
                )
            ) {
                DialogCenterFactory(this).showSyncDataDialog("取消",
                    "设置",
                    "StepMate请求获取蓝牙权限，以便连接到设备",
                    LeftClickListener {
                        finish()
                    },
                    RightClickListener {
                        XXPermissions.with(this)
                            .permission(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: List<String?>,
                                    allGranted: Boolean,
                                ) {
                                    // A partial grant counts as failure and closes the screen.
                                    if (allGranted) {
                                        askAuth()
                                    } else {
                                        ToastUitls.showShortToast(activity,
                                            converText("权限未正常授予"))
                                        finish()
                                    }
                                }

                                override fun onDenied(
                                    permissions: List<String?>,
                                    doNotAskAgain: Boolean,
                                ) {
                                    super.onDenied(permissions, doNotAskAgain)
                                    // A permanent denial opens the app's permission settings
                                    // instead of closing; onStart resumes once the grant is seen.
                                    if (doNotAskAgain) {
                                        awaitingSettingsGrant = true
                                        ToastUitls.showShortToast(activity,
                                            converText("被永久拒绝授权，请手动授予扫描附近设备权限"))
                                        XXPermissions.startPermissionActivity(
                                            activity,
                                            permissions
                                        )
                                    } else {
                                        ToastUitls.showShortToast(activity,
                                            converText("获取权限失败"))
                                        finish()
                                    }
                                }
                            })
                    })
            } else {
                askAuth()
            }
        } else if (android.os.Build.VERSION.SDK_INT >= 23) {
            PermissionCommonUtil.toShowTopDiglog("位置权限使用说明", "获取位置权限用于蓝牙扫描、连接")
            if (checkSelfPermission(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            }
        }
        findViewById<Button>(R.id.again).setText(converText("重新连接"))
        // The retry button starts pushed down by 30% of the screen height; viewAnimVisible slides
        // it back to 0 and viewAnimGone pushes it down again.
        findViewById<Button>(R.id.again).setTranslationY(ScreenTranslateUtils.getScreenH(activity)
            .times(0.3).toFloat())

        findViewById<TextView>(R.id.bind_ripe_title).setText(converText("开启连接踏步机"))
        findViewById<TextView>(R.id.below_tv).setText("与踏步机尽量靠近")
        // Starts the looping hint text one second after the layout is set.
        findViewById<TextView>(R.id.below_tv).postDelayed({
            detailAlphaAnim()
        }, 1000)
        // Below API 31 askAuth runs here directly, including below API 23.
        if (android.os.Build.VERSION.SDK_INT < 31) {
            askAuth()
        }
    }

    private var isBindSuccessed = false
    /**
     * When the permission check grants, it starts the progress animation, builds the manager with
     * the delegate, attaches the click handlers and subscribes to the two bus events for this
     * activity's lifecycle. When it refuses, the screen closes.
     */
    internal fun askAuth() {
        BlePermissionUtil().askForPermission(this@BindStepActivity) { granted ->
            if (granted) {
                openAnim()
                ble = BLEManager.manager(activity, BLEDevice::class.java)
                if (ble != null) {

                    CommonLogUtils.showCoutomMessage("BLEManager", "设置回调代理")
                    ble!!.setDelegate(managerDelegate)
                }
                viewClick()
                val stepConnect = LiveEventBus.get("stepConnect", String::class.java)
                // A MAC string posted on this event starts the server bind.
                stepConnect.observe(this@BindStepActivity, { s: String -> connectNet(s) })
                LiveEventBus.get("InBindPagerFindDevice", BLEDevice::class.java).observe(this@BindStepActivity, Observer { bleDevice: BLEDevice? ->
                    CommonLogUtils.showCoutomMessage("BLEManager", "绑定页面,去连接,isConnect=$isConnect")
                    // Devices from this event go through the same guards in connectDevice as scan
                    // results.
                    connectDevice(bleDevice!!)
                })
            } else {
                finish()
            }
        }
    }

    private fun viewClick() {
        findViewById<ImageView>(R.id.connect_close).setOnClickListener(View.OnClickListener {
            result()
            finish()
        })
        // Retry restarts scanning, clears isConnect and isBindSuccessed, resets progress to 1,
        // hides the button and restarts the animation. The network check only warns and does not
        // block the retry.
        findViewById<Button>(R.id.again).setOnClickListener(View.OnClickListener { v: View ->
            if (AntiShakeUtils.isInvalidClick(v)) return@OnClickListener
            if (ble != null) {
                ble!!.stopScan()
            }
            isConnect = false
            if (ble != null) {
                ble!!.startScan()
            }
            progressNum = 1
            viewAnimGone()
            isBindSuccessed = false
            openAnim()
            if (!NetworkUtils.isConnected()) {
                TelbeliaToast.show(this@BindStepActivity, "网络似乎断开了", Toast.LENGTH_SHORT)
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each time the screen becomes visible the scan restarts. stopScan runs first so a scan
     * already in progress is not started twice.
     */
    override fun onStart() {
        super.onStart()
        if (android.os.Build.VERSION.SDK_INT < 31) {
            if (BlePermissionUtil().haveBlePermission()) {
                if (ble != null) {
                    ble!!.stopScan()
                    ble!!.startScan()
                    CommonLogUtils.showCoutomMessage("BLEManager", "开始扫描")
                }
            }
        } else {
            if (XXPermissions.isGranted(
                    this,
                    Permission.BLUETOOTH_SCAN,
                    Permission.BLUETOOTH_CONNECT
                )
            ) {
                // Handles the return from the settings page: the flag is cleared first so askAuth
                // runs only once for that visit.
                if (awaitingSettingsGrant) {
                    awaitingSettingsGrant = false
                    askAuth()
                }
                if (ble != null) {
                    ble!!.stopScan()
                    ble!!.startScan()
                    CommonLogUtils.showCoutomMessage("BLEManager", "开始扫描")
                }
            }
        }
    }

    /**
     * Scanning stops whenever the screen is no longer visible and resumes in onStart.
     */
    override fun onStop() {
        super.onStop()
        if (ble != null) {
            ble!!.stopScan()
            CommonLogUtils.showCoutomMessage("BLEManager", "停止扫描")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending progress tick and the delayed finish after a successful bind.
        if (handler != null) handler!!.removeCallbacksAndMessages(null)
    }

    private fun viewAnimGone() {
        findViewById<Button>(R.id.again)
            .animate()
            .setDuration(500).translationY(
                ScreenTranslateUtils.getScreenH(activity)
                    .times(0.3).toFloat())
    }

    /**
     * State 0 is the value used when progress starts; 1 and 2 are set on success and on failure or
     * timeout. Pending callbacks are removed before posting so only one chain of ticks runs.
     */
    fun openAnim() {
        findViewById<AnimateLayout>(R.id.animate_layout).setState(0)
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
            handler!!.post(progressRunnable)
        }
    }

    private fun viewAnimVisible() {
        isConnect = false
        findViewById<Button>(R.id.again)
            .animate()
            .setDuration(500).translationY(
                0f)
    }

    /**
     * Does nothing if the activity is finishing, a connect is already in progress, or
     * StepBleManage already holds a device with this module name. Otherwise the other connections
     * are dropped through disconnectNotDelegate before this device connects with a new
     * StepDataDelegate.
     */
    private fun connectDevice(device: BLEDevice) {
        if (!isFinishing && !isConnect) {
            if (StepBleManage.instance.haveDevice(device.module.name)) {
                return
            }
            LogUtils.iTag(TAG, "调用，disconnectNotDelegate12")
            StepBleManage.instance.disconnectNotDelegate()
            device.connect(StepDataDelegate())
            isConnect = true
        }
    }

    /**
     * Colons are stripped for the upload, so "AA:BB:CC" is sent as "AABBCC". The other fields are
     * sent as the fixed values shown, and the body is posted as JSON to bindRopeHardware.
     */
    private fun connectNet(mac: String) {

        val body: DeviceUploadBean =
            DeviceUploadBean(mac.replace(":", ""),
                "",
                13,
                ""
            )
        val string = gson.toJson(body)

        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            string
        )


        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java).bindRopeHardware(requestBody)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver<BaseData<BindFlag>>(object : CommonNetCallback<BaseData<BindFlag>> {
                override fun onSuccessed(bean: BaseData<BindFlag>) {
                    // Only code 0 counts as success. An exception while storing the device is
                    // printed, but dealNetSuccess still runs.
                    if (bean.code == 0) {
                        try {
                            val name: String = bean.data.deviceName
                            val id: Long = bean.data.id.toLong()
                            val stepDevice: StepDevice =
                                StepDevice(name, 1, mac, id)
                            StepBleManage.instance.addDevice(stepDevice)
                            StepBleManage.instance
                                .setCurrentDevice(stepDevice.mac, 1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dealNetSuccess()
                    } else {
                        // A non-zero server code is handled the same way as a transport failure.
                        dealNetFailOrError(mac)
                    }
                }

                override fun onFailed(errorMsg: String) {
                    dealNetFailOrError(mac)
                }
            })))
    }

    /**
     * Each tick shows progressNum, then reposts itself every SCAN_INTERVAL until the value reaches
     * 100. At 100 it stops ticking, shows the retry button and sets state 2. Once isBindSuccessed
     * is true it only clears the handler.
     */
    private inner class ProgressRunnable : Runnable {
        override fun run() {
            findViewById<AnimateLayout>(R.id.animate_layout).setProgressNum(progressNum)
            if (!isBindSuccessed) {
                if (progressNum == 100) {
                    if (handler != null) handler!!.removeCallbacksAndMessages(null)
                    if (!isFinishing) {
                        viewAnimVisible()
                        findViewById<AnimateLayout>(R.id.animate_layout).setState(2)
                    }
                } else {
                    if (handler != null) handler!!.postDelayed(this, SCAN_INTERVAL.toLong())
                }
                // Increments even on the final tick, leaving 101 until the retry button resets it
                // to 1.
                progressNum++
            } else {
                if (handler != null) handler!!.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * The failure path shows state 2 and the retry button; viewAnimVisible also clears isConnect
     * so a new device can connect. The local entry for this MAC is removed, and any error from
     * that is printed.
     */
    internal fun dealNetFailOrError(mac: String) {
        if (!isFinishing) findViewById<AnimateLayout>(R.id.animate_layout).setState(2)
        viewAnimVisible()
        try {
            StepBleManage.instance.deleteDevice(mac)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setting isBindSuccessed stops ProgressRunnable. After one second the block posts
     * "closeAddDeviceList", sets state true, stores the result and closes the screen. Nothing runs
     * if the activity is already finishing.
     */
    internal fun dealNetSuccess() {
        isBindSuccessed = true
        if (!isFinishing) {
            viewAnimGone()
            findViewById<AnimateLayout>(R.id.animate_layout).setState(1)
            if (handler != null) handler!!.removeCallbacksAndMessages(null)
            if (handler != null) handler!!.postDelayed({
                LiveEventBus.get("closeAddDeviceList", String::class.java).post("closeAddDeviceList")
                state = true
                result()
                finish()
            }, 1000)
        }
    }


    /**
     * Only the two discovery callbacks act, and both pass the device to connectDevice; removal and
     * state changes are ignored.
     */
    private val managerDelegate: BLEManager.Delegate<*> = object : BLEManager.Delegate<BLEDevice>() {

        override fun didRemoveDevice(manager: BLEManager<*>?,
                                     device: BLEDevice,
                                     option: Int) {

        }

        override fun didManagerState(manager: BLEManager<*>, state: Int) {

        }

        override fun didDiscoverDevice(manager: BLEManager<*>?,
                                       device: BLEDevice) {
            LogUtils.iTag("stepInfo",
                "didDiscoverDevice...绑定...搜索设备...device=" + device.module.name + ",...已经绑定过的设备列表=" + StepBleManage.instance.deviceNameList)
            connectDevice(device)
        }

        override fun didNearestDevice(manager: BLEManager<*>?, device: BLEDevice, rssi: Int) {
            CommonLogUtils.showCoutomMessage("stepInfo",
                "绑定页面,didNearestDevice..device=" + device)
            connectDevice(device)
        }
    }

    /**
     * Loops the hint: fade out over 1 s, restore full alpha with the first text, switch text after
     * 1.5 s, then repeat after another 1.5 s, about 4 s per cycle. The delays are posted on the
     * view, not on handler, so onDestroy's handler clearing does not cancel them.
     */
    private fun detailAlphaAnim() {
        findViewById<TextView>(R.id.below_tv).setText("踏动踏板唤醒踏步机")
        findViewById<TextView>(R.id.below_tv).animate().alpha(0f).setDuration(1000L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    findViewById<TextView>(R.id.below_tv).setAlpha(1f)
                    findViewById<TextView>(R.id.below_tv).setText("与踏步机尽量靠近")
                    findViewById<TextView>(R.id.below_tv).postDelayed({
                        findViewById<TextView>(R.id.below_tv).setText("踏动踏板唤醒踏步机")
                        findViewById<TextView>(R.id.below_tv).postDelayed({
                            detailAlphaAnim()
                        }, 1500)
                    }, 1500)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
    }


    /**
     * Always uses result code 9981. The "state" extra is false unless dealNetSuccess's delayed
     * block ran first.
     */
    private fun result() {
        val intent: Intent = Intent()
        intent.putExtra("state", state)
        setResult(9981, intent)
    }

    /**
     * Back also stores the result, so the caller gets the 9981 code on every exit path shown.
     */
    override fun onBackPressed() {
        result()
        super.onBackPressed()
    }

    /**
     * Every exit, including the close button and the permission failures, uses the activity_down
     * exit animation with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_down)
    }
}
