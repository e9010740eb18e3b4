/*
 * Offers a retry for dumbbells whose firmware update failed, while a lifecycle owner is resumed.
 * The observer collects failed device addresses from a LiveEventBus channel into otaDevices and
 * calls startTask, which shows one of two retry dialogs only once. Confirming the dialog sets
 * isOTA, fixes path to firmware/1.zip under the app's external files, downloads the package
 * through getOTAPackege if it is absent, and then calls ota. ota opens a two-row progress dialog
 * and starts one Nordic DFU run per device: the first with DfuService and the second with
 * DfuService2. OTAProgress routes progress to the matching bar and closes the dialog once every
 * address has completed.
 */
package com.cj.common.ble.text

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.common.bean.FirmwareBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ropeble.DfuService
import com.cj.common.ropeble.DfuService2
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.ProgressViewCallback
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.TargetProgressView
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * The fields below are shared by the dialog callbacks, the download thread and the DFU listener,
 * so they live on the instance rather than being passed between calls.
 */
class DumbbellOTAFailDealObserver : DefaultLifecycleObserver {
    /**
     * Address of the device started with DfuService. onProgressChanged compares against it to
     * choose a bar, so until ota sets it, all progress goes to the second bar.
     */
    private var firstOtaMac = ""
    /**
     * A single instance, so ota's unregister/register pair always acts on the same listener
     * object.
     */
    private val oTAProgress: OTAProgress = OTAProgress()
    private var detailTwoBtnBackDialog: CustomDialog? = null
    private var progressDialog: CustomDialog? = null
    private var progressBar: TargetProgressView? = null
    private var progressViewMac2: TargetProgressView? = null
    /**
     * Set by both dialog confirm callbacks before any DFU start. Every setZip(path!!) throws if a
     * start is reached before a confirm has run.
     */
    private var path: String? = null
    private val tag = "ota升级"
    private var mac2Name: TextView? = null
    private var progress2Layout: FrameLayout? = null
    /**
     * A set, so a device reported twice is held once. first() and last() follow the set's
     * iteration order, not the order the events arrived in, and are the same element when the set
     * holds one address.
     */
    private var otaDevices = HashSet<String>()
    private var owner: LifecycleOwner? = null
    /**
     * Set on the first event and not reset here, so each instance shows at most one retry dialog.
     */
    private var isShow = false
    /**
     * Becomes true when the user confirms a retry. Later events then skip the dialog and go
     * straight to a DfuService2 run in startTask.
     */
    private var isOTA = false
    /**
     * Stores the owner and subscribes the observer with that owner each time the host resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        this.owner = owner
        //主页面的恢复，回到前台
        LiveEventBus.get("dumbbellFailOTATask", DumbbellOTAEvent::class.java)
            .observe(owner, observer
            )
    }

    /**
     * Null events are skipped. Posting null on the same key therefore reaches this observer
     * without starting another task.
     */
    val observer = Observer<DumbbellOTAEvent> {
        if (it != null) {
            otaDevices.add(it.otaMac)
            LogUtils.showCoutomMessage(tag, "失败的升级 = $it")
            LiveEventBus.get("dumbbellFailOTATask", String::class.java).post(null)
            startTask(it.otaType)
        }
    }
    /**
     * type 0 shows the two-button dialog, and any other value shows the single-button one. If a
     * retry was already confirmed, the device just added is flashed right away through
     * DfuService2. For example, with {A} updating and B then reported, the set becomes {A, B} and
     * last() is whichever element the set iterates last.
     */
    private fun startTask(type: Int) {
        LogUtils.showCoutomMessage(tag, "otaDevices = ${otaDevices}")
        if (!isShow) {
            isShow = true
            if (type == 0) {
                otaFailDialog()
            } else {
                openAppOtaFailDialog()
            }

        }
        if (isOTA) {
            // Reveals the second row of the progress dialog. These views are null until ota's
            // viewCallback has stored them, and the ?. calls do nothing in that case.
            progress2Layout?.visibility = View.VISIBLE
            mac2Name?.visibility = View.VISIBLE
            mac2Name?.text = DumbbellDeviceManager.getMacB()?.netWorkName
            // Settings shared by every DFU start in this class: 5 retries, no forced DFU, bond not
            // kept, buttonless Secure DFU without bond enabled, packet receipt notifications off,
            // and a 400 ms delay before each data object.
            DfuServiceInitiator(otaDevices.last())
                .setDeviceName(otaDevices.last())
                .setNumberOfRetries(5)
                .setForceDfu(false)
                .setKeepBond(false)
                .setForceScanningForNewAddressInLegacyDfu(false)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPrepareDataObjectDelay(400)
                .setZip(path!!)// 媳妇升级
                .start(MyApplication.gContext, DfuService2::class.java)
        }
    }

    /**
     * The cast throws ClassCastException if the top activity is not a FragmentActivity. DFU is
     * started from inside viewCallback, so the progress views exist before any progress arrives.
     */
    private fun ota() {
        val mActivity=ActivityUtils.getTopActivity() as FragmentActivity
        val factory=DialogCenterFactory(mActivity).showTwoProgressCanCancleDialog("","", object : ProgressViewCallback {
            override fun viewCallback(
                progressView1: TargetProgressView,
                progressView2: TargetProgressView,
                progressTv1: TextView,
                progressTv2: TextView,
                progressLayout2: FrameLayout
            ) {
                // Kept in fields so startTask and OTAProgress can update the second row later.
                progressViewMac2 = progressView2
                mac2Name = progressTv2
                progress2Layout = progressLayout2

                // Row 1 is labelled with getMacA's name and row 2 with getMacB's, independent of
                // which address otaDevices.first() returns.
                progressTv1.text = DumbbellDeviceManager.getMacA()?.netWorkName
                // Any size other than 1 takes the two-device branch. On an empty set, first()
                // throws NoSuchElementException.
                if (otaDevices.size == 1) {
                    // 只有一个设备需要升级
                    progressTv2.visibility = View.GONE
                    progressLayout2.visibility = View.GONE
                    firstOtaMac = otaDevices.first()
                    com.blankj.utilcode.util.LogUtils.iTag(tag, "升级的第一个设备 = ${otaDevices.first()}")
                    DfuServiceInitiator(otaDevices.first())
                        .setDeviceName(otaDevices.first())
                        .setNumberOfRetries(5)
                        .setForceDfu(false)
                        .setKeepBond(false)
                        .setForceScanningForNewAddressInLegacyDfu(false)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                        .setPacketsReceiptNotificationsEnabled(false)
                        .setPrepareDataObjectDelay(400)
                        .setZip(path!!)// 自已升级
                        .start(MyApplication.gContext, DfuService::class.java)
                    // Unregistering first keeps the listener from being added twice when ota runs
                    // more than once.
                    DfuServiceListenerHelper.unregisterProgressListener(
                        MyApplication.gContext,
                        oTAProgress
                    ) //注消
                    DfuServiceListenerHelper.registerProgressListener(
                        MyApplication.gContext,
                        oTAProgress
                    )
                } else {
                    // 两个设备都需要升级
                    progress2Layout?.visibility = View.VISIBLE
                    mac2Name?.visibility = View.VISIBLE
                    mac2Name?.text = DumbbellDeviceManager.getMacB()?.netWorkName
                    firstOtaMac = otaDevices.first()
                    com.blankj.utilcode.util.LogUtils.iTag(tag, "升级的第一个设备 = ${otaDevices.first()}")
                    // Both runs start immediately one after the other: otaDevices.first() on
                    // DfuService and otaDevices.last() on DfuService2, both with the same package.
                    DfuServiceInitiator(otaDevices.first())
                        .setDeviceName(otaDevices.first())
                        .setNumberOfRetries(5)
                        .setForceDfu(false)
                        .setKeepBond(false)
                        .setForceScanningForNewAddressInLegacyDfu(false)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                        .setPacketsReceiptNotificationsEnabled(false)
                        .setPrepareDataObjectDelay(400)
                        .setZip(path!!)// 自已升级
                        .start(MyApplication.gContext, DfuService::class.java)

                    com.blankj.utilcode.util.LogUtils.iTag(tag, "升级的第二个设备 = ${otaDevices.last()} , mac2Name= ${mac2Name}")
                    // 媳妇升级
                    DfuServiceInitiator(otaDevices.last())
                        .setDeviceName(otaDevices.last())
                        .setNumberOfRetries(5)
                        .setForceDfu(false)
                        .setKeepBond(false)
                        .setForceScanningForNewAddressInLegacyDfu(false)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                        .setPacketsReceiptNotificationsEnabled(false)
                        .setPrepareDataObjectDelay(400)
                        .setZip(path!!)// 媳妇升级
                        .start(MyApplication.gContext, DfuService2::class.java)
                    DfuServiceListenerHelper.unregisterProgressListener(
                        MyApplication.gContext,
                        oTAProgress
                    ) //注消
                    DfuServiceListenerHelper.registerProgressListener(
                        MyApplication.gContext,
                        oTAProgress
                    )
                }
            }

        })
        // Read after the show call. onDfuCompleted dismisses progressDialog, and onProgressChanged
        // writes to progressBar.
        progressDialog=factory.progressView
        progressBar=factory.progressBar
    }


    /**
     * The left button only records a tracking event. The right button performs the retry.
     */
    private fun otaFailDialog() {
        val mActivity=ActivityUtils.getTopActivity() as FragmentActivity
        DialogCenterFactory(mActivity).showTitleDetailTwoBtnDialog("下次再说", "重新升级", "升级失败", "1、手机/平板和“设备名称”电量充足\n2、升级过程中请勿关闭应用程序\n3、升级过程中请保证手机平板和“设备名称”\n一直处于连接状态", {
            CommonBuryPointUtil.buryPointData("hardware_update_cancel","app_update","rope_skipping_page_android")
        }) {
            isOTA = true
            // 开启升级
            val dir = File(MyApplication.getContext().getExternalFilesDir(""), "firmware")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Both the download and this check use the fixed name 1.zip, so a previously
            // downloaded package is reused.
            val file = File(dir, "1.zip")
            path = file.absolutePath
            LogUtils.showCoutomMessage(tag, "文件是否存在 = ${file.exists()} ")
            //判断下载的文件是否已经存在了
            if (!file.exists()) {
                // The download is asynchronous and returns at once, so the exists() check below is
                // still false. In that case ota is started by the download thread when it
                // finishes.
                getOTAPackege()
            }
            // The package is already on disk, so flashing starts at once.
            if (file.exists()) {
                ota()
            }
        }


    }

    /**
     * A single-button variant of otaFailDialog with the same confirm steps: set isOTA, resolve
     * path, then download or flash.
     */
    private fun openAppOtaFailDialog() {
        val mActivity=ActivityUtils.getTopActivity() as FragmentActivity
        DialogCenterFactory(mActivity).showMemoDumbbellDialog("发现上次升级失败的固件版本", "1、手机/平板和设备电量充足\n2、升级过程中请勿关闭应用程序\n3、升级过程中请保证手机平板和设备\n一直处于连接状态", "重新升级", {
            isOTA = true
            // 开启升级
            val dir = File(MyApplication.getContext().getExternalFilesDir(""), "firmware")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, "1.zip")
            path = file.absolutePath
            LogUtils.showCoutomMessage(tag, "文件是否存在 = ${file.exists()} ")
            //判断下载的文件是否已经存在了
            if (!file.exists()) {
                getOTAPackege()
            }
            if (file.exists()) {
                ota()
            }
        })
    }

    /**
     * Requests firmware info with the fixed arguments "1" and "1.0.0". A success with code 0 and
     * non-null data downloads flushbonadingPath on a new thread. onFailed does nothing, so no
     * progress dialog appears after a failed request.
     */
    private fun getOTAPackege() {
        val apiService =
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
        val flowable = apiService.updateFirmware("1", "1.0.0")
        flowable.compose(CommonRetrofitManager.getInstance().applySchedulers(
            CommonObserver<BaseData<FirmwareBean>>(object : CommonNetCallback<BaseData<FirmwareBean>> {
                override fun onSuccessed(bean: BaseData<FirmwareBean>) {
                    // Declared outside the thread so the finally block can close whatever was
                    // opened.
                    var input: InputStream? = null
                    var output: OutputStream? = null
                    try {
                        com.blankj.utilcode.util.LogUtils.iTag("LogInterceptor", "获取固件版本，bean=$bean")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (bean.code == 0 && bean.data != null) {
                        val path = bean.data.flushbonadingPath
                        //在子线程下载
                        Thread {
                            var file: File? = null
                            try {
                                //创建连接
                                val url = URL(path)
                                val connection = url.openConnection() as HttpURLConnection
                                connection.connect()
                                // Set after connect(), so it bounds the stream reads, at 50000 ms
                                // each.
                                connection.readTimeout = 50000

                                //获取文件大小
                                val length = connection.contentLength
                                LogUtils.showCoutomMessage(tag, "文件大小=$length")

                                //创建输入流
                                input = connection.inputStream
                                val dir = File(MyApplication.getContext().getExternalFilesDir(""), "firmware")
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                file = File(dir, "1.zip")
                                // Copies in 1024-byte chunks until read returns -1, writing only
                                // the len bytes actually read.
                                val bytes = ByteArray(1024)
                                var len = 0
                                output = FileOutputStream(file)
                                //写入到文件
                                while (input!!.read(bytes).also { len = it } != -1) {
                                    output!!.write(bytes, 0, len)
                                }
                                //下载完成，开始升级
                                ThreadUtils.runOnUiThread { ota() }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtils.showCoutomMessage(tag, "下载异常=1" + e.message)
                                // A package cut short is not kept, so a retry downloads it anew
                                // instead of flashing it.
                                file?.delete()
                            } finally {
                                // Runs on success and failure alike. A failure to close is only
                                // logged.
                                if (input != null) {
                                    try {
                                        input.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                                if (output != null) {
                                    try {
                                        output.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }.start()
                    }
                }

                override fun onFailed(msg: String) {
                    //获取版本号失败
                }
            })))
    }


    /**
     * An inner class so it can reach the progress views, firstOtaMac and otaDevices. Most
     * callbacks only log.
     */
    private inner class OTAProgress : DfuProgressListener {
        override fun onDeviceConnecting(deviceAddress: String) {
            LogUtils.showCoutomMessage(tag, "onDeviceConnecting ,$deviceAddress")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            LogUtils.showCoutomMessage(tag, "onDeviceConnected ,$deviceAddress")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            LogUtils.showCoutomMessage(tag, "onDfuProcessStarting ,$deviceAddress")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            LogUtils.showCoutomMessage(tag, "onDfuProcessStarting ,$deviceAddress")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            LogUtils.showCoutomMessage(tag, "onEnablingDfuMode ,$deviceAddress")
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            LogUtils.showCoutomMessage(tag,"onProgressChanged ,$percent"+" ,  mac = "+deviceAddress)
            // 判断是自己的升级，还是媳妇的升级
            if (TextUtils.equals(firstOtaMac, deviceAddress)) {
                progressBar?.setRatio(percent / 100.0)
            } else {
                progressViewMac2?.setRatio(percent / 100.0)
            }

        }

        override fun onFirmwareValidating(deviceAddress: String) {
            LogUtils.showCoutomMessage(tag, "onFirmwareValidating ,$deviceAddress")
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            LogUtils.showCoutomMessage(tag, "onFirmwareValidating ,$deviceAddress")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            LogUtils.showCoutomMessage(tag, "onDeviceDisconnected ,$deviceAddress")
        }

        /**
         * Each completed address leaves the set. Only when none remain is the dialog dismissed and
         * scanning allowed again. For example, with {A, B}, A's completion leaves {B} and the
         * dialog stays open.
         */
        override fun onDfuCompleted(deviceAddress: String) {
            otaDevices.remove(deviceAddress)
            com.blankj.utilcode.util.LogUtils.iTag(tag, "升级成功 = $otaDevices")
            if (otaDevices.isEmpty()) {
                progressDialog?.doDismiss()
                DumbbellConstants.IS_CAN_SCAN = true
            }
            // DFU callbacks may arrive off the main thread, so the toast is posted to the UI
            // thread.
            ThreadUtils.runOnUiThread {
                ToastUtils.showShort("升级成功")
            }

            LogUtils.showCoutomMessage(tag, "onDfuCompleted ,$deviceAddress")
            // Cleared on every single completion, even while another device in the set is still
            // updating.
            DumbbellConstants.ISINOTA = false
        }

        /**
         * Only logged. The address stays in otaDevices, so the dialog is not dismissed.
         */
        override fun onDfuAborted(deviceAddress: String) {
            LogUtils.showCoutomMessage(tag, "onDfuAborted ,$deviceAddress")

        }

        /**
         * Errors are only logged. The address stays in otaDevices and the progress dialog remains
         * open.
         */
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            LogUtils.showCoutomMessage(tag, "onError ,$deviceAddress ,error=$error , errorType=$errorType , message=$message")
        }
    }
}
