/*
 * Runs firmware upgrades for one or two dumbbells when a "dumbbellOTATask" string arrives on
 * LiveEventBus while no training is running. The first task shows a confirm dialog, and confirming
 * starts DumbbellOtaManage on a dialog with two progress bars. DumbbellOtaManage2 runs a second
 * device at the same time, either straight away or on a later event. Each listener routes progress
 * to a bar by comparing DFU addresses and counts outcomes in OTATaskManager's task and fail
 * queues. When the counts show the run is over, the listener closes the dialog, restores the
 * DumbbellConstants flags and posts failed devices on "dumbbellFailOTATask".
 * detailTwoBtnBackDialog marks whether a session has started.
 */
package com.cj.common.ble.text

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils as Log
import com.cj.base.log.LogUtils
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.ProgressViewCallback
import com.cj.common.views.TargetProgressView
import com.example.lib_ble.utils.RopeMathUtil
import com.example.lib_dialog.v3.CustomDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 哑铃OTA升级观察者
 */
class DumbbellOTAObserver : DefaultLifecycleObserver {

    // 属性
    private val tag = "ota升级"     // 日志标记
    /**
     * Set by the two-progress dialog's viewCallback, together with mac2Name and progress2Layout;
     * until then every use goes through ?. and does nothing.
     */
    private var progressViewMac2: TargetProgressView? = null // 第二个进度条
    private var mac2Name: TextView? = null       // 第二个显示的设备名称
    private var progress2Layout: FrameLayout? = null // 第二个进度条布局
    /**
     * Every completion or all-failed branch dismisses this dialog, so it must hold the dialog
     * created for the current session.
     */
    private var progressDialog: CustomDialog? = null // 进度对话框
    private var progressBar: TargetProgressView? = null             // 进度条
    /**
     * Non-null means an upgrade session has begun, and executeTask then takes its second-device
     * branch. It is reset to null only when the last task completes, when all tasks fail, or when
     * the first device is found disconnected.
     */
    private var detailTwoBtnBackDialog: CustomDialog? = null // 双按钮确认对话框
    /**
     * Only assigned in onResume. The observer is registered there too, so it cannot read this
     * before it is set; textOTA would throw if it were called before the first onResume.
     */
    private lateinit var owner: LifecycleOwner // 生命周期所有者
    
    // 收到dumbbellOTATask事件后开始升级任务
    val observer = Observer<String> { event ->
        if (event != null && !DumbbellConstants.ISINTRAINING) {
            Log.dTag(tag, "收到了dumbbellOTATask,开始任务 owner = $owner")
            // Clears the task event by posting null on the same key. The null check above makes
            // this observer ignore that post if it comes back to it.
            LiveEventBus.get("dumbbellOTATask", String::class.java).post(null)
            startTask()
        }
    }
    
    /**
     * 页面可见时注册dumbbellOTATask事件的观察
     */
    override fun onResume(owner: LifecycleOwner) {
        // Called on every resume, so the observer is bound to whichever owner resumed most
        // recently.
        super.onResume(owner)
        this.owner = owner
        // Observing with the owner ties delivery to that owner's lifecycle, so events are handled
        // only while it is active.
        LiveEventBus.get("dumbbellOTATask", String::class.java).observe(owner, observer)
    }
    
    /**
     * 开始OTA升级任务
     */
    private fun startTask() {
        // 从OTATaskManager获取下一个有序的升级任务
        val task = OTATaskManager.getNextOTATask()
        // If OTATaskManager has no pending task, the event is dropped and no dialog is shown.
        if (task != null) {
            executeTask(task)
        }
    }
    
    /**
     * 执行OTA升级任务
     * @param task OTA升级任务
     */
    private fun executeTask(task: OTATask) {
        LogUtils.showCoutomMessage(tag, "doWork =${DumbbellConstants.ISINOTA} ，detailTwoBtnBackDialog = $detailTwoBtnBackDialog")
        // 可以继续升级
        if (detailTwoBtnBackDialog == null) {
            // 第一个设备升级
            Log.dTag(tag, "第一个升级设备,task = $task")
            // Cancelling goes through nextTime, which leaves detailTwoBtnBackDialog set. Later
            // events then reach the second-device branch, find ISINOTA false and start nothing.
            showInquireUpgradeDialg(task, { nextTime() }, {
                // Set before the connection check. It is reset when the device turns out to be
                // disconnected, and by nextTime().
                DumbbellConstants.ISINOTA = true
                // 可以开始升级
                // 检查设备是否连接
                if (DumbbellDeviceManager.isGattConnected(DumbbellDeviceManager.getDevice(task.mac)?.gatt)) {
                    // Scanning stays off for the whole upgrade and is switched back on in
                    // otaComplete once the task queue is empty, or when every queued upgrade fails.
                    DumbbellConstants.IS_CAN_SCAN = false
                    // 获取当前Activity并显示两个进度条的对话框
                    val topActivity = ActivityUtils.getTopActivity()
                    // The cast throws if the top activity is not a FragmentActivity. The returned
                    // factory supplies the dialog and first bar read just below.
                    val dialogCenterFactory = DialogCenterFactory(topActivity as FragmentActivity).showTwoProgressCanCancleDialog("", "", object :
                        ProgressViewCallback {
                        override fun viewCallback(
                            progressView1: TargetProgressView,
                            progressView2: TargetProgressView,
                            progressTv1: TextView,
                            progressTv2: TextView,
                            progressLayout2: FrameLayout
                        ) {
                            // Stored in fields so the second device's listeners, which may run
                            // from a later executeTask call, can still reach these views.
                            progressViewMac2 = progressView2
                            mac2Name = progressTv2
                            progress2Layout = progressLayout2
                            progressTv1.text = DumbbellDeviceManager.getDevice(task.mac)?.netWorkName
                        }
                    })
                    // Keeping the dialog lets every listener branch dismiss the same dialog.
                    progressDialog = dialogCenterFactory.progressView
                    progressBar = dialogCenterFactory.progressBar
                    LogUtils.showCoutomMessage(tag,"进度条 = progressBar = ${progressBar != null}")
                    // 创建OTA管理器并开始升级
                    DumbbellOtaManage()
                        .setOtaMac(task.mac)
                        .setOtaNetFile(task.netUrl).setPergressLintener(object : OTAProgressListener {
                        // 升级进度回调
                        override fun progress(progress: Double, mac: String) {
                            // Progress can come from either device, so the reported mac is checked
                            // against the DFU address of task.mac.
                            LogUtils.showCoutomMessage(tag,"形动1 , progress = $progress , mac = $mac")
                            // 根据设备MAC地址更新对应的进度条
                            if (BleCommonUtil.getMacDfuAddress(task.mac) == mac) {
                                LogUtils.showCoutomMessage(tag,"更新进度progressBar = $progressBar")
                                // A match goes to the first bar, and any other address goes to the
                                // second bar.
                                progressBar?.setRatio(progress)
                            } else {
                                LogUtils.showCoutomMessage(tag,"更新进度progressViewMac2 = $progressViewMac2")
                                progressViewMac2?.setRatio(progress)
                            }
                        }

                        // 升级失败回调
                        override fun otaFail(deviceAddress: String, message: String?) {
                            // Records the failure under the reported address with placeholder
                            // version fields; only the mac is read back later.
                            OTATaskManager.addOTAFailTask(OTATask(deviceAddress, "1.0.0", false, ""))
                            Log.dTag(tag,"otaFail , ${OTATaskManager.getOtaFailQueue().size} , ${OTATaskManager.oTATasks().size}")
                            // Every task has failed once the fail queue matches the task list in
                            // size, for example 2 failures against 2 tasks, or 1 against 1.
                            if (OTATaskManager.getOtaFailQueue().size == OTATaskManager.oTATasks().size) {
                                LogUtils.showCoutomMessage(tag,"--> ++++ 都升级失败1")
                                //弹框取消，显示升级失败的弹框
                                progressDialog?.doDismiss()
                                DumbbellConstants.IS_CAN_SCAN = true
                                DumbbellConstants.ISINOTA = false
                                detailTwoBtnBackDialog = null
                                // toList() copies the queue, so posting events cannot disturb the
                                // loop even if the queue changes meanwhile.
                                OTATaskManager.getOtaFailQueue().toList().forEach { failTask ->
                                    LiveEventBus.get("dumbbellFailOTATask",
                                        DumbbellOTAEvent::class.java).post(DumbbellOTAEvent(failTask.mac, 0))
                                }
                            }
                        }

                        // 升级完成回调
                        override fun otaComplete() {
                            LogUtils.showCoutomMessage(tag,"otaComplete","i")
                            // Done before the checks below, so both counts already reflect this
                            // device finishing.
                            OTATaskManager.completeOTATask()
                            LogUtils.showCoutomMessage(tag,"-->升级完成,当前任务数=${OTATaskManager.oTATasks().size}")
                            // An empty task list means nothing is left running, so scanning is
                            // turned back on and the session marker is cleared for the next event.
                            if (!OTATaskManager.hasOTATasks()) {
                                DumbbellConstants.IS_CAN_SCAN = true
                                progressDialog?.doDismiss()
                                detailTwoBtnBackDialog = null
                            }
                            // This sum reaching 2 is taken to mean one device succeeded and one
                            // failed, for example 1 failure plus 1 remaining task. The dialog
                            // closes and a retry event is posted.
                            if (OTATaskManager.getOtaFailQueue().size + OTATaskManager.oTATasks().size == 2) {
                                LogUtils.showCoutomMessage(tag,"--> ++++ 有1个升级失败，去调用重新升级方法1")
                                progressDialog?.doDismiss()
                                // The event's mac is the DFU address of the task returned by a
                                // second completeOTATask call. If that call returns null, null is
                                // posted.
                                LiveEventBus.get("dumbbellFailOTATask",
                                    DumbbellOTAEvent::class.java).post(OTATaskManager.completeOTATask()?.mac?.let { BleCommonUtil.getMacDfuAddress(it) }?.let { DumbbellOTAEvent(it, 0) })
                            }
                        }
                    }).start()
                    
                    // 如果有两个设备需要升级，同时升级第二个设备
                    if (OTATaskManager.oTATasks().size == 2) {
                        // The second bar's row is shown only when two tasks are queued. The views
                        // come from viewCallback, so nothing is shown if it has not run yet.
                        progress2Layout?.visibility = View.VISIBLE
                        mac2Name?.visibility = View.VISIBLE
                        // The second device is taken from the end of the queue, and the first
                        // device from getNextOTATask.
                        OTATaskManager.getLastOTATask()?.let { lastTask ->
                            mac2Name?.text = DumbbellDeviceManager.getDevice(lastTask.mac)?.netWorkName
                            DumbbellOtaManage2()
                                .setOtaMac(lastTask.mac)
                                .setOtaNetFile(lastTask.netUrl).setPergressLintener(object : OTAProgressListener {
                                // Routing is the mirror of the first listener: a match with
                                // lastTask's DFU address goes to the second bar.
                                override fun progress(progress: Double, mac: String) {
                                    LogUtils.showCoutomMessage(tag,"形动2 , progress = $progress , mac = $mac")
                                    if (BleCommonUtil.getMacDfuAddress(lastTask.mac) == mac) {
                                        progressViewMac2?.setRatio(progress)
                                    } else {
                                        progressBar?.setRatio(progress)
                                    }
                                }

                                // Same failure accounting as the first device's listener, so
                                // whichever device fails last sees the counts match and does the
                                // cleanup.
                                override fun otaFail(deviceAddress: String, message: String?) {
                                    OTATaskManager.addOTAFailTask(OTATask(deviceAddress, "1.0.0", false, ""))
                                    Log.dTag(tag,"otaFail , ${OTATaskManager.getOtaFailQueue().size} , ${OTATaskManager.oTATasks().size}")

                                    if (OTATaskManager.getOtaFailQueue().size == OTATaskManager.oTATasks().size) {
                                        LogUtils.showCoutomMessage(tag,"--> ++++  都升级失败2")
                                        //弹框取消，显示升级失败的弹框
                                        progressDialog?.doDismiss()
                                        DumbbellConstants.IS_CAN_SCAN = true
                                        DumbbellConstants.ISINOTA = false
                                        detailTwoBtnBackDialog = null
                                        OTATaskManager.getOtaFailQueue().toList().forEach { failTask ->
                                            LiveEventBus.get("dumbbellFailOTATask",
                                                DumbbellOTAEvent::class.java).post(DumbbellOTAEvent(failTask.mac, 0))
                                        }
                                    }
                                }

                                // Same completion logic as the first device, except the retry
                                // event uses the newest fail-queue entry instead of the return
                                // value of completeOTATask.
                                override fun otaComplete() {
                                    LogUtils.showCoutomMessage(tag,"otaComplete","i")
                                    OTATaskManager.completeOTATask()
                                    LogUtils.showCoutomMessage(tag,"-->升级完成2,当前任务=${OTATaskManager.oTATasks()}")
                                    if (!OTATaskManager.hasOTATasks()) {
                                        DumbbellConstants.IS_CAN_SCAN = true
                                        progressDialog?.doDismiss()
                                        detailTwoBtnBackDialog = null
                                    }
                                    if (OTATaskManager.getOtaFailQueue().size + OTATaskManager.oTATasks().size == 2) {
                                        LogUtils.showCoutomMessage(tag,"-->  ++++ 有1个升级失败，去调用重新升级方法2")
                                        progressDialog?.doDismiss()
                                        // Called before the event is built; its result is not
                                        // used, and the mac is read from the fail queue instead.
                                        OTATaskManager.completeOTATask()
                                        LiveEventBus.get("dumbbellFailOTATask",
                                            DumbbellOTAEvent::class.java).post(OTATaskManager.getOtaFailQueue().lastOrNull()?.let { DumbbellOTAEvent(it.mac, 0) })
                                    }
                                }
                            }).start()
                        }
                    }
                } else {
                    // 设备未连接，显示升级失败提示
                    DumbbellConstants.ISINOTA = false
                    // Clearing the marker lets the next task event ask again instead of going to
                    // the second-device branch.
                    detailTwoBtnBackDialog = null
                    // A null device name is passed on as null. The default argument applies only
                    // when the parameter is left out.
                    otaFailTip(DumbbellDeviceManager.getDevice(task.mac)?.netWorkName)
                }
            })
        } else {
            // 第二个升级设备
            Log.dTag(tag,"第二个升级设备")
            // A later event can add a device to a session only while an upgrade is in progress;
            // otherwise the event is dropped.
            if (DumbbellConstants.ISINOTA) {
                // 获取最新的升级任务
                val lastTask = OTATaskManager.getLastOTATask()
                // getLastOTATask is used instead of the task passed in, on the assumption that the
                // new device was appended to the queue.
                LogUtils.showCoutomMessage(tag,"第二个升级设备...1 task = $lastTask")
                lastTask?.let {
                    // The name is set before the connection check, so it shows even when the
                    // device turns out to be disconnected.
                    mac2Name?.text = DumbbellDeviceManager.getDevice(it.mac)?.netWorkName
                    // 检查设备是否连接
                    if (DumbbellDeviceManager.isGattConnected(DumbbellDeviceManager.getDevice(it.mac)?.gatt)) {
                        // The row is revealed only for a connected device, so a disconnected one
                        // leaves just the first bar on screen.
                        progress2Layout?.visibility = View.VISIBLE
                        mac2Name?.visibility = View.VISIBLE
                        DumbbellOtaManage2()
                            .setOtaMac(it.mac)
                            .setOtaNetFile(it.netUrl).setPergressLintener(object : OTAProgressListener {
                                override fun progress(progress: Double, mac: String) {
                                    LogUtils.showCoutomMessage(tag,"形动2 , progress = $progress , mac = $mac")
                                    // Here `it` is the lastTask from the let block above, so a
                                    // match updates the second bar.
                                    if (BleCommonUtil.getMacDfuAddress(it.mac) == mac) {
                                        progressViewMac2?.setRatio(progress)
                                    } else {
                                        progressBar?.setRatio(progress)
                                    }
                                }

                                // Failure handling is the same as in the two listeners above.
                                override fun otaFail(deviceAddress: String, message: String?) {
                                    OTATaskManager.addOTAFailTask(OTATask(deviceAddress, "1.0.0", false, ""))
                                    Log.dTag(tag,"otaFail , ${OTATaskManager.getOtaFailQueue().size} , ${OTATaskManager.oTATasks().size}")

                                    // Because both devices share the queues, cleanup happens only
                                    // in whichever listener records the failure that makes the
                                    // counts equal.
                                    if (OTATaskManager.getOtaFailQueue().size == OTATaskManager.oTATasks().size) {
                                        LogUtils.showCoutomMessage(tag,"-->  ++++ 都升级失败3")
                                        //弹框取消，显示升级失败的弹框
                                        progressDialog?.doDismiss()
                                        DumbbellConstants.IS_CAN_SCAN = true
                                        DumbbellConstants.ISINOTA = false
                                        detailTwoBtnBackDialog = null
                                        OTATaskManager.getOtaFailQueue().toList().forEach { failTask ->
                                            LiveEventBus.get("dumbbellFailOTATask",
                                                DumbbellOTAEvent::class.java).post(DumbbellOTAEvent(failTask.mac, 0))
                                        }
                                    }
                                }

                                // Completion handling is the same as DumbbellOtaManage2's listener
                                // in the first branch.
                                override fun otaComplete() {
                                    LogUtils.showCoutomMessage(tag,"otaComplete","i")
                                    OTATaskManager.completeOTATask()
                                    LogUtils.showCoutomMessage(tag,"--> 升级完成3,当前任务数=${OTATaskManager.oTATasks().size}")
                                    if (!OTATaskManager.hasOTATasks()) {
                                        DumbbellConstants.IS_CAN_SCAN = true
                                        progressDialog?.doDismiss()
                                        detailTwoBtnBackDialog = null
                                    }
                                    if (OTATaskManager.getOtaFailQueue().size + OTATaskManager.oTATasks().size == 2) {
                                        LogUtils.showCoutomMessage(tag,"--> ++++ 有1个升级失败，去调用重新升级方法3")
                                        progressDialog?.doDismiss()
                                        // As in the other second-device listener, this call drops
                                        // a task before the newest fail entry is posted.
                                        OTATaskManager.completeOTATask()
                                        LiveEventBus.get("dumbbellFailOTATask",
                                            DumbbellOTAEvent::class.java).post(OTATaskManager.getOtaFailQueue().lastOrNull()?.let { failTask -> DumbbellOTAEvent(failTask.mac, 0) })
                                    }
                                }
                            }).start()
                    } else {
                        // 设备未连接，显示升级失败提示
                        otaFailTip(DumbbellDeviceManager.getDevice(it.mac)?.netWorkName)
                    }
                }
            }
        }
    }

    /**
     * 显示询问是否升级对话框
     * @param task OTA升级任务
     * @param negativeAction 否取消的回调
     * @param positiveAction 确认升级的回调
     */
    private fun showInquireUpgradeDialg(task: OTATask, negativeAction: () -> Unit, positiveAction: () -> Unit) {
        // 根据任务是否强制升级，设置不同的文本
        val negativeText = if (task.isForceUpdate) "" else "下次再说"
        // The dialog is shown on whatever activity is on top at the time the task arrives.
        val topActivity = ActivityUtils.getTopActivity()
        // Saving the returned dialog starts the session, so any task arriving while this dialog is
        // open takes the second-device branch. Forced tasks pass an empty negative text in place
        // of the later option.
        detailTwoBtnBackDialog = DialogCenterFactory(topActivity as FragmentActivity).showTitleDetailTwoBtnBackDialog(
            negativeText, "确认升级", "确认升级", "1、手机/平板和哑铃电量充足 \n2、升级过程中请勿关闭应用程序 \n3、升级过程中请保证手机/平板和哑铃一直处于连接状态",
            { negativeAction() }, { positiveAction() })
    }
    
    /**
     * 选择下次升级操作
     */
    private fun nextTime() {
        // Only the in-progress flag is reset; the task stays queued in OTATaskManager.
        DumbbellConstants.ISINOTA = false
        val topActivity = ActivityUtils.getTopActivity()
        // A one-button notice with no action, shown after the user postpones the upgrade.
        DialogCenterFactory(topActivity as FragmentActivity).showSyncOneButtonDialog("我知道了", "您可以在下次再升级或前往设备详情页进行升级", null)
    }

    /**
     * 显示OTA升级失败提示
     * @param dumbbellName 设备名称
     */
    private fun otaFailTip(dumbbellName: String? = "PRO-ZNYL01-25") {
        // Like the other dialogs, this one needs the top activity to be a FragmentActivity.
        val topActivity = ActivityUtils.getTopActivity()
        // The device name is cut with RopeMathUtil.subString to length 10 before it is quoted in
        // the message.
        DialogCenterFactory(topActivity as FragmentActivity).showMemoCenterDialog(
            "升级失败",
            "\"" + RopeMathUtil.subString(dumbbellName, 10) + "\"与手机断开连接，下次连接成功后会为您继续升级。",
            "我知道了",
            null
        )
    }
    
    /**
     * 模拟OTA升级过程
     * @param listener 进度更新监听器
     * @param complete 完成回调
     */
    private fun textOTA(listener: (Float) -> Unit, complete: () -> Unit) {
        // Runs on the IO dispatcher inside the owner's lifecycleScope. Both callbacks run on that
        // background context, and the job is cancelled when the owner is destroyed.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // 设置60秒超时
            withTimeout(60000) {
                // 模拟进度更新
                var progress = 0
                // The check comes before the increment, so the listener receives 0.01 through 1.01
                // over 101 steps.
                while (progress <= 100) {
                    progress++
                    LogUtils.showCoutomMessage(tag,"progress = $progress , progress2Layout = ${progress2Layout}")
                    // 更新进度
                    listener(progress / 100.0f)
                    // 101 steps at 500 ms each take about 50.5 s, under the 60 s timeout. If the
                    // timeout fires, withTimeout throws and complete() is never called.
                    delay(500) // 每500毫秒更新一次
                }
            }
            // 完成回调
            complete()
        }
    }
}
