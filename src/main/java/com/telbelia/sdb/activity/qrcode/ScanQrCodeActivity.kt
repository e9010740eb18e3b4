/*
 * Runs a camera QR scanner. It turns a scanned or album-picked JSON payload into a plan or
 * template id, checks that id with the server, and opens CreateSchedulePlanActivity with it.
 * onCreate reads the intent's type, sets up the views, asks for the camera permission and starts
 * the analyzer, then registers a light sensor that shows the torch toggle in dim light. Camera and
 * album results go through the same JSON checks, verify calls and showScanFailedDialog. The flags
 * isScanContent and isStopScan decide which camera results are acted on. The group QR dialog
 * pauses scanning until it is closed or saved.
 */
package com.telbelia.sdb.activity.qrcode

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.databinding.ScheduleShareDialogBinding
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.utils.share.BitmapUtils
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.google.zxing.Result
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.QRCodeAnalyzer
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ScanqrcpdeLayoutBinding
import com.telbelia.sdb.fitnessSchedule.views.CreateSchedulePlanActivity

import org.json.JSONObject

/**
 * Holds the screen state: a camera scanner that exists only after camera permission is granted, a
 * light sensor and listener pair that onDestroy unregisters, a torch flag, and two flags that gate
 * scan results.
 */
class ScanQrCodeActivity<T> : BaseActivity() {
    private lateinit var binding: ScanqrcpdeLayoutBinding
    /**
     * Stays null until the camera permission is granted. Until then the safe calls in openLight
     * and closeLight do nothing.
     */
    private var mCameraScan: CameraScan<Result>? = null
    private var sensorManager: SensorManager? = null
    private var lightSensor: Sensor? = null
    /**
     * Records the last torch command this class sent. The lightLayout click handler reads it to
     * choose between on and off, without asking the camera.
     */
    private var isOpenLight = false

    // 是否扫描到正常的内容
    private var isScanContent: Boolean = false
    /**
     * Compared with the sensor's first value. A reading of 12.5 shows lightLayout and a reading of
     * 35 hides it.
     */
    private val darknessThreshold = 20 // 定义一个表示“暗”的阈值，具体值根据实际情况调整
    private var lightSensorListener: SensorEventListener? = null
    /**
     * Comes from the intent extra "type" and defaults to 0 when the extra is absent. 0 accepts
     * only plan codes, 1 only template codes, and 2 accepts either, choosing by the payload's
     * scanType field.
     */
    private var type: Int = 0
    private var isStopScan: Boolean = false // 是否停止扫描

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.BLACK)
        BarUtils.setStatusBarLightMode(this, false)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.scanqrcpde_layout,
            )
        // Read before initView and scan(), because both the header text and the result dispatch
        // depend on it.
        type = intent.getIntExtra("type", 0)
        if (type == 1) {
            binding.fix1.text = "扫描模板二维码，获取对应计划"
        }
        // setContentView must run first, since every later step uses binding. Because click() runs
        // after initView(), its back listener replaces the one set in initView.
        initView()
        click()
        scan()
        judgeLight()
    }

    /**
     * Registers a listener for the default light sensor and shows the torch toggle only while the
     * reading is below darknessThreshold. onDestroy unregisters the same listener and sensor pair.
     */
    private fun judgeLight() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        lightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
        lightSensorListener =
            object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    // For a light sensor Android reports illuminance in lux in values[0], which is
                    // the only value read here.
                    val lightLevel = event.values[0]
                    LogUtils.showCoutomMessage(TAG, "lightLevel = $lightLevel")
                    if (lightLevel < darknessThreshold) {
                        binding.lightLayout.visibility = View.VISIBLE
                    } else {
                        binding.lightLayout.visibility = View.GONE
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
                }
            }
        sensorManager?.registerListener(lightSensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun scan() {
        // The top explanation dialog is shown before the system prompt and dismissed in both
        // onGranted and onDenied.
        PermissionCommonUtil.toShowTopDiglog(0)
        XXPermissions.with(this)
            .permission(
                Permission.CAMERA,
            ).request(
                object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean,
                    ) {
                        PermissionCommonUtil.dismissTopDialog()
                        if (allGranted) {
                            // 初始化二维码扫描逻辑
                            mCameraScan = BaseCameraScan(this@ScanQrCodeActivity, binding.surface)
                            mCameraScan?.setAnalyzer(createAnalyzer())?.setOnScanResultCallback {
                                // 扫描到二维码后会回调该接口
                                LogUtils.showCoutomMessage(TAG, "result = ${it.result.text}")
                                // The result callback can fire for many frames in a row.
                                // isScanContent lets only the first accepted result through.
                                // isStopScan blocks results while the group QR dialog is open.
                                // Both are cleared only by the failure dialog's confirm button,
                                // and the dialog's close button or a successful save clears
                                // isStopScan.
                                if (isStopScan || isScanContent) {
                                    return@setOnScanResultCallback
                                }
                                isScanContent = true
                                // With type 0 or 1 the raw text goes straight to a single handler.
                                // With type 2 scanType picks the handler, and that handler parses
                                // the same text again to read its id.
                                when (type) {
                                    0 -> jumpToCreateSchemePager(it.result.text)
                                    1 -> jumpToCreateTemplatePager(it.result.text)
                                    2 -> {
                                        try {
                                            // For example {"scanType":"TEMPLATE","id":7} goes to
                                            // jumpToCreateTemplatePager. Text that is not JSON
                                            // throws and lands in the catch.
                                            val jsonObj = JSONObject(it.result.text)
                                            val scanType = jsonObj.optString("scanType")
                                            if (TextUtils.equals("PLAN", scanType)) {
                                                jumpToCreateSchemePager(it.result.text)
                                            } else if (TextUtils.equals("TEMPLATE", scanType)) {
                                                jumpToCreateTemplatePager(it.result.text)
                                            } else {
                                                showScanFailedDialog("识别失败")
                                            }
                                        } catch (e: Exception) {
                                            showScanFailedDialog("识别失败")
                                        }
                                    }
                                }
                            }
                            // Started only after the analyzer and result callback are attached, so
                            // the first decoded frame already reaches the callback.
                            mCameraScan?.startCamera()
                        } else {
                            TelbeLiaToast2.show("权限未正常授予")
                        }
                    }

                    override fun onDenied(
                        permissions: List<String>,
                        doNotAskAgain: Boolean,
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
                        PermissionCommonUtil.dismissTopDialog()
                        // When the user chose not to be asked again, the app shows a toast and
                        // opens the permission settings page instead of asking again.
                        if (doNotAskAgain) {
                            ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予相机权限"))
                            XXPermissions.startPermissionActivity(
                                activity!!,
                                permissions,
                            )
                        } else {
                            ToastUitls.showShortToast(activity, converText("获取权限失败"))
                        }
                    }
                },
            )
    }

    /**
     * Accepts only a JSON payload with scanType "PLAN" and a non-zero planId. For example
     * {"scanType":"PLAN","planId":42} calls verifyCode(42), and on success opens
     * CreateSchedulePlanActivity with planId 42 and isQrCode true. Any other shape shows the
     * failure dialog, which also lets scanning resume.
     */
    private fun jumpToCreateSchemePager(text: String) {
        try {
            val jsonObj = JSONObject(text)
            // optInt returns the default 0 when the key is missing or its value cannot be read as
            // a number, so 0 is treated as no valid id.
            val planId = jsonObj.optInt("planId", 0)
            val scanType = jsonObj.optString("scanType")
            if (TextUtils.equals("PLAN", scanType)) {
                if (planId != 0) {
                    // The lambda runs only after the server answers with code 0. The navigation
                    // therefore waits for the network response and never starts on parse alone.
                    verifyCode(planId) {
                        val intent = Intent(this, CreateSchedulePlanActivity::class.java)
                        intent.putExtra("planId", planId)
                        intent.putExtra("isQrCode", true)
                        ActivityUtils.startActivity(intent)
                        // Closing the scanner means back from the plan screen skips it. This goes
                        // through the overridden finish(), so the slide-down exit animation plays.
                        finish()
                    }
                } else {
                    showScanFailedDialog("识别失败")
                }
            } else {
                showScanFailedDialog("识别失败")
            }
        } catch (e: Exception) {
            showScanFailedDialog("识别失败")
        }
    }

    /**
     * Same checks as the plan path, but the scanType must be "TEMPLATE" and the id comes from the
     * key "id". A payload {"scanType":"TEMPLATE","id":7} calls verifyTemplateCode(7) and then
     * opens CreateSchedulePlanActivity with isQrCode false and type 1.
     */
    private fun jumpToCreateTemplatePager(text: String) {
        try {
            val jsonObj = JSONObject(text)
            val planId = jsonObj.optInt("id", 0)
            val scanType = jsonObj.optString("scanType")
            if (TextUtils.equals("TEMPLATE", scanType)) {
                if (planId != 0) {
                    verifyTemplateCode(planId) {
                        val intent = Intent(this, CreateSchedulePlanActivity::class.java)
                        intent.putExtra("planId", planId)
                        intent.putExtra("isQrCode", false)
                        intent.putExtra("type", 1) // 从模版来
                        ActivityUtils.startActivity(intent)
                        finish()
                    }
                } else {
                    showScanFailedDialog("识别失败")
                }
            } else {
                showScanFailedDialog("识别失败")
            }
        } catch (e: Exception) {
            showScanFailedDialog("识别失败")
        }
    }

    /**
     * Styles the header for the dark camera screen and starts the scan-line animation.
     */
    private fun initView() {
        binding.statusBar.root.setBackgroundColor(Color.parseColor("#101010"))
        binding.statusBar.back.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.statusBar.titleTv.text = "扫一扫"
        binding.statusBar.titleTv.setTextColor(Color.WHITE)
        binding.statusBar.titleTv.textSize = 16f
        binding.statusBar.line?.visibility = View.VISIBLE
        binding.statusBar.line?.setBackgroundColor(Color.parseColor("#666464"))
        // Moves the line vertically from the parent's top to 90% of its height. In a 1000 px
        // parent it runs from 0 to 900 px, and then restarts every 1500 ms at a constant speed.
        val animation =
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.90f,
            )
        animation.duration = 1500
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        animation.interpolator = LinearInterpolator()
        binding.qrLine.animation = animation
        binding.statusBar.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Wires the album, group-QR and torch controls. isStopScan set here is cleared only by the
     * group dialog's close button or a successful save.
     */
    private fun click() {
        binding.statusBar.back.setOnClickListener { finish() }
        binding.chooseByAlbum.setOnClickListener { takePhoto() }
        binding.tv1.setOnClickListener {
            isStopScan = true // 阻止解析二维码
            showOfficialDailog()
        }
        binding.lightLayout.setOnClickListener {
            // The choice rests on isOpenLight and not on the camera's real torch state. Before the
            // scanner exists the flag still flips while no torch command takes effect.
            if (isOpenLight) {
                closeLight()
            } else {
                openLight()
            }
        }
    }

    private fun closeLight() {
        mCameraScan?.enableTorch(false)
        isOpenLight = false
    }

    private fun openLight() {
        mCameraScan?.enableTorch(true)
        isOpenLight = true
    }

    /**
     * Shows the media-permission explanation only when the permission is missing. onGranted does
     * not dismiss it. It stays up until the picker returns through onResult or onCancel, or until
     * onDenied dismisses it.
     */
    private fun takePhoto() {
        if (XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES).not()) {
            PermissionCommonUtil.toShowTopDiglog(1)
        }
        XXPermissions.with(this)
            .permission(
                Permission.READ_MEDIA_IMAGES,
            ).request(
                object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean,
                    ) {
                        if (allGranted) {
                            takePhotoPermission()
                        } else {
                            TelbeLiaToast2.show("权限未正常授予")
                        }
                    }

                    override fun onDenied(
                        permissions: List<String>,
                        doNotAskAgain: Boolean,
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
                        PermissionCommonUtil.dismissTopDialog()
                        if (doNotAskAgain) {
                            ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予媒体权限"))
                            XXPermissions.startPermissionActivity(
                                activity!!,
                                permissions,
                            )
                        } else {
                            ToastUitls.showShortToast(activity, converText("获取权限失败"))
                        }
                    }
                },
            )
    }

    /**
     * Opens a single-image gallery picker without the camera entry. The chosen file is decoded and
     * searched for a QR code, and the result goes through the same type rules as camera scans.
     */
    private fun takePhotoPermission() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        PermissionCommonUtil.dismissTopDialog()
                        result?.let {
                            for (local in it) {
                                LogUtils.showCoutomMessage(TAG, "补充...local.path=${local.path}")
                                LogUtils.showCoutomMessage(TAG, "补充...local.realPath=${local.realPath}")
                                LogUtils.showCoutomMessage(TAG, "补充...Uri.parse(path)=${Uri.parse(local.path).path}")

                                // decodeFile returns null when the path cannot be decoded. In that
                                // case nothing further runs for this item and no dialog is shown.
                                BitmapFactory.decodeFile(local.realPath)?.let {
                                    LogUtils.showCoutomMessage(TAG, "补充...it=${it}")
                                    // A null result from CodeUtils.parseCode becomes an empty
                                    // string, so an image without a readable code ends in the
                                    // failure dialog.
                                    val result = CodeUtils.parseCode(it) ?: ""
                                    if (!TextUtils.isEmpty(result)) {
                                        LogUtils.showCoutomMessage(TAG, "result=$result")
                                        // The type 0 branch repeats the plan checks of
                                        // jumpToCreateSchemePager inline: scanType "PLAN", a
                                        // non-zero planId, then verifyCode before navigating.
                                        if (type == 0) {
                                            try {
                                                val jsonObj = JSONObject(result)
                                                val planId = jsonObj.optInt("planId", 0)
                                                val scanType = jsonObj.optString("scanType")
                                                if (TextUtils.equals("PLAN", scanType)) {
                                                    if (planId != 0) {
                                                        verifyCode(planId) {
                                                            val intent =
                                                                Intent(
                                                                    this@ScanQrCodeActivity,
                                                                    CreateSchedulePlanActivity::class.java,
                                                                )
                                                            intent.putExtra("planId", planId)
                                                            intent.putExtra("isQrCode", true)
                                                            ActivityUtils.startActivity(intent)
                                                            finish()
                                                        }
                                                    } else {
                                                        showScanFailedDialog("识别失败")
                                                    }
                                                } else {
                                                    showScanFailedDialog("识别失败")
                                                }
                                            } catch (e: Exception) {
                                                showScanFailedDialog("识别失败")
                                            }
                                        } else if (type == 1) {
                                            // For templates the album path reuses
                                            // jumpToCreateTemplatePager directly.
                                            jumpToCreateTemplatePager(result)
                                        } else if (type == 2) {
                                            // For type 2, an album payload whose scanType is
                                            // neither PLAN nor TEMPLATE shows the failure
                                            // dialog, as does invalid JSON through the catch.
                                            try {
                                                val jsonObj = JSONObject(result)
                                                val scanType = jsonObj.optString("scanType")
                                                if (TextUtils.equals("PLAN", scanType)) {
                                                    jumpToCreateSchemePager(result)
                                                } else if (TextUtils.equals("TEMPLATE", scanType)) {
                                                    jumpToCreateTemplatePager(result)
                                                } else {
                                                    showScanFailedDialog("识别失败")
                                                }
                                            } catch (e: Exception) {
                                                showScanFailedDialog("识别失败")
                                            }
                                        }
                                    } else {
                                        showScanFailedDialog("识别失败")
                                    }
                                }
                            }
                        }
                    }

                    override fun onCancel() {
                        PermissionCommonUtil.dismissTopDialog()
                    }
                },
            )
    }

    // 展示官方二维码
    private fun showOfficialDailog() {
        // Inflates the share layout without a parent so CustomDialog can host its root view. The
        // binding result is forced non-null.
        val bind =
            DataBindingUtil.bind<ScheduleShareDialogBinding>(
                LayoutInflater.from(activity)
                    .inflate(R.layout.schedule_share_dialog, null, false),
            )!!
        val img: ImageView = bind.qrcode
        // The group QR image loads asynchronously into img while the dialog is being built.
        getQRCode(img)
        bind.prompt.text = "FitMind健身交流群"
        bind.prompt.letterSpacing = 0f
        bind.tips2.gravity = Gravity.CENTER
        // setCancelable(false) means only the close button or a successful save dismisses the
        // dialog. Both paths clear isStopScan, which lets camera results through again.
        CustomDialog
            .build(activity as FragmentActivity, bind.root) { dialog, _ ->
                bind.save.setOnClickListener {
                    // The save button is hidden and the tip text set before mainView is captured,
                    // so the saved PNG shows the tip and not the button.
                    bind.save.visibility = View.GONE
                    bind.tips2.text = "微信扫码进群，每天推送健身计划"
                    BitmapUtils.getBitmapMeasure(bind.mainView)?.let {
                        // ImageUtils.save2Album returns the saved file on success and null on
                        // failure, which picks one of the two branches below.
                        ImageUtils.save2Album(it, "FidMind", Bitmap.CompressFormat.PNG)?.let {
                            TelbeLiaToast2.show("保存完成")
                            isStopScan = false
                            dialog.doDismiss()
                        } ?: let {
                            TelbeLiaToast2.show("保存失败，请稍后再试")
                            bind.save.visibility = View.VISIBLE
                        }
                    }
                }
                bind.tips2.text = "微信扫码进群，每天推送健身计划"
                bind.close.setOnClickListener {
                    isStopScan = false
                    dialog.doDismiss()
                }
            }.setCancelable(false)
            .setFullScreen(false)
            .setWidthRadio(0.75f)
            .show()
    }

    /**
     * 获取店铺微信二维码
     */
    private fun getQRCode(img: ImageView) {
        // Requests the group QR image URL with the fixed key "yiqun". When code is 0, data is read
        // as the URL and Glide loads it into img. Any other code, or a request failure, shows a
        // toast and leaves the image empty.
        CommonRetrofitManager
            .getInstance()
            .createRetrofitService(RopeService::class.java)
            .getWechatShopUrl("yiqun")
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<*>> {
                            override fun onSuccessed(baseBean: BaseData<*>) {
                                if (baseBean.code != 0) {
                                    showToast(baseBean.message)
                                    return
                                }
                                Glide.with(img).load(baseBean.data as String).into(img)
                            }

                            override fun onFailed(msg: String) {
                                showToast(msg)
                            }
                        },
                    ),
                ),
            )
    }

    /**
     * Asks the server for the schedule behind planId. A waiting dialog covers the request and is
     * dismissed in both callbacks. Code 0 shows a toast, records a scan event and runs
     * gotoActivity. Any other code shows the server's message in the failure dialog. A request
     * failure shows the fixed failure text.
     */
    private fun verifyCode(
        planId: Int,
        gotoActivity: () -> Unit,
    ) {
        showEasyDialog()
        CommonRetrofitManager
            .getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getScheduleInfoByQrCode(planId.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<ScheduleInfo>> {
                            override fun onSuccessed(baseBean: BaseData<ScheduleInfo>) {
                                dismissEasyDialog()
                                if (baseBean.code == 0) {
                                    showToast("获取成功")
                                    // Only plan verifications record this scan event.
                                    // verifyTemplateCode skips it.
                                    CommonBuryPointUtil.buryPointData("scan_successful", "scan", "homepage_record")
                                    gotoActivity.invoke()
                                } else {
                                    showScanFailedDialog(baseBean.message)
                                }
                            }

                            override fun onFailed(msg: String) {
                                dismissEasyDialog()
                                showScanFailedDialog("识别失败")
                            }
                        },
                    ),
                ),
            )
    }

    /**
     * Works like verifyCode but calls the template endpoint and records no scan event. A failure
     * dialog from either callback clears both scan flags once confirmed.
     */
    private fun verifyTemplateCode(
        planId: Int,
        gotoActivity: () -> Unit,
    ) {
        showEasyDialog()
        CommonRetrofitManager
            .getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getTemplateInfoByQrCode(planId.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<ScheduleInfo>> {
                            override fun onSuccessed(baseBean: BaseData<ScheduleInfo>) {
                                dismissEasyDialog()
                                if (baseBean.code == 0) {
                                    showToast("获取成功")
                                    gotoActivity.invoke()
                                } else {
                                    showScanFailedDialog(baseBean.message)
                                }
                            }

                            override fun onFailed(msg: String) {
                                dismissEasyDialog()
                                showScanFailedDialog("识别失败")
                            }
                        },
                    ),
                ),
            )
    }

    /**
     * Every exit from this screen runs this override, including the finish() calls after a
     * successful verification. Each one replaces the default exit transition with the slide-down
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_down)
    }

    /**
     * Returns an analyzer limited to QR codes that searches the whole frame and not only a central
     * box. Only the camera path uses it. Album images are decoded through CodeUtils.parseCode.
     */
    fun createAnalyzer(): Analyzer<Result> {
        val config =
            DecodeConfig()
                .apply {
                    // DecodeFormatManager.QR_CODE_HINTS 二维码识别
                    // DecodeFormatManager.BARCODE_HINTS 条形码识别
                    // DecodeFormatManager.ALL_HINTS 所有码制类型
                    setHints(DecodeFormatManager.QR_CODE_HINTS)

                    // 设置是否全区域识别
                    setFullAreaScan(true)
                }
        return QRCodeAnalyzer(config)
    }

    /**
     * Unregisters the light listener registered in judgeLight so sensor events stop after the
     * screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(lightSensorListener, lightSensor)
    }

    /**
     * Shows a confirm-only dialog with the given message. Its confirm button is the only place
     * where isScanContent is reset, so after any failure the camera stays blocked until the user
     * confirms.
     */
    fun showScanFailedDialog(content: String) {
        DialogCenterFactory(this).showConfirmDialog(
            "",
            "我知道了",
            content,
            8,
            null,
            object : RightClickListener {
                override fun click() {
                    isStopScan = false
                    isScanContent = false
                }
            },
        )
    }
}
