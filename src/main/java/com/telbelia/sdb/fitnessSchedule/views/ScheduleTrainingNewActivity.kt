/*
 * Runs a live dumbbell training session for a schedule. The plan is held as a three-level list of
 * groups, motions (sets) and actions, and the current position in it is kept in selectGroup,
 * selectMotion and selectAction. That position moves when the rep or time target is met, when the
 * user taps a row, or when a rest countdown ends. Plan data arrives in onNetworkResponded,
 * insertDataBase writes it to the local schedule database when needed, and initData rebuilds the
 * list and the totals from that database; most later changes are written back through IO
 * coroutines that are not awaited. A one-second RxJava timer drives elapsed time, timed actions
 * and saving, a second timer runs the rest countdown from initRest, and connected dumbbells report
 * reps and weight through DumbbellDeviceManager live data and LiveEventBus; how many were
 * connected when dumbbellDeal ran decides which device paths apply.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.constant.SpUtilConstant
import com.cj.base.log.LogUtils.showCoutomMessage
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.adapter.PlanEquipmentAdapter
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellConstants
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.ble.text.DumbbellEvent
import com.cj.common.ui.dialog.DialogCenterFactory
import com.example.lib_audio.AudioPlayer
import com.example.lib_audio.PlayAudio
import com.example.lib_dialog.v3.CustomDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ActionDragAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.bean.NextActionInfo
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainTimeData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainingInfo
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aitsuki.swipe.SwipeMenuLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.log.LogUtils as BaseLogUtils
import com.cj.common.bean.dumbbell.ActionActBean
import com.cj.common.bean.fitnessLog.Instrument
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.ble.DumbbellCommonUtil
import com.cj.common.ble.text.DumbbellCommond
import com.cj.common.ble.text.OnCommandReturnListener
import com.cj.common.ext.onClick
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.SaveUtils
import com.cj.common.utils.SpUtils
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.ColorDividerItemDecoration
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.reflect.TypeToken
import com.telbelia.rope.utils.file.subString
import com.telbelia.rope.utils.file.toHundredPlus
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.dumbell.action.ActionActivity
import com.telbelia.sdb.fitnessSchedule.adapter.train.ActionMoreClickListener
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleDataChangeListener
import com.telbelia.sdb.fitnessSchedule.dataupload.ScheduleUpload
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject

/**
 * The activity keeps all session state in its own fields, and the companion-object handlers and
 * adapter callbacks read and write those same fields. selectGroup, selectMotion and selectAction
 * must therefore be valid indices into mAdapter.data whenever any of them runs.
 */
class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {


    /**
     * Log tag used by most log calls here, including those in the companion-object handlers.
     */
    var tag = "drag_log" //日志tag
    /**
     * Heaviest weight last reported by DumbbellDeviceManager. It is overwritten only when that
     * report is above zero, so a zero reading keeps the previous value. It is compared with
     * nextWeight to decide whether a single dumbbell still needs adjusting.
     */
    private var mDumbbellWeight = 0f
    /**
     * Assigned in onViewCreated before initTraining and before any other database use. Because it
     * is lateinit, touching it earlier throws.
     */
    lateinit var scheduleDao: ScheduleTrainDao

    //用户uid
    val userId = UserInfoManage.getInstance().userClient.id

    /**
     * This user's training-state row. initTraining loads or creates it on an IO coroutine and
     * uploadData marks it as no longer training. It stays null until that coroutine finishes,
     * which is why every use goes through a null check.
     */
    var userTraining: ScheduleTrainingInfo? = null

    //动作时长
    private var actionTime = 0

    //计划时间
    private var totalTime = 0

    //训练时间记录
    private var trainTimeData: ScheduleTrainTimeData? = null

    /**
     * Adapter over the plan's groups. Its data list is the in-memory plan that the three selection
     * indices point into, and each change to it is written to the database by a separate call.
     */
    lateinit var mAdapter: ScheduleTrainAdapter //正常adapter
    /**
     * Adapter for the reorder panel clDrag. The drag listener in initAdapter only records start
     * and end positions and animates the row colour.
     */
    lateinit var mDragAdapter: ActionDragAdapter
    /**
     * Plays action-name and count prompts. It is created in initAdapter, before anything can play,
     * and released in onDestroy.
     */
    lateinit var mAudioPlayer: AudioPlayer //语音

    /**
     * Index into mAdapter.data of the group that changeGroupData replaces when an edited action
     * arrives on the update channel.
     */
    var changePosition = 0  // 换组 顺 还逆序
    private var dragStartPos = 0 // 拖拽开始
    private var dragEndPos = 0 // 拖拽结束
    /**
     * Running capacity shown in tvCapacity. capacityProgressChange adds the heaviest dumbbell
     * weight once per counted rep. progressChange replaces it with its own sum whenever it also
     * updates the capacity text.
     */
    var mSumCapacity = 0f //总容量

    /**
     * planId is passed to the view model and stored on every group row and on the training row.
     * scheduleId goes only into the training row.
     */
    private var planId = 0 // 训练计划课表id
    private var scheduleId = 0 // 训练计划课表id
    /**
     * True when the intent says the session resumes a stored schedule. onNetworkResponded then
     * reads the stored data without rebuilding it, and playAction skips the first-action automatic
     * weight adjustment.
     */
    private var scheduleTraining = false // 是否从训练课表进入--- false从休息区进入

    //定位相关
    var selectGroup = 0
    /**
     * selectGroup, selectAction and selectMotion index mAdapter.data, then that group's
     * scheduleMotionGroupList, then that motion's scheduleActionList. Lookups use them without
     * bounds checks, so every insertion or deletion has to move them so they stay in range.
     */
    var selectAction = 0
    var selectMotion = 0

    //目标相关
    var goalGroup = 0 //目标组别
    /**
     * goalGroup and goalAction count each motion and action read in initData. goalAction is the
     * total shown after the slash in the action progress text.
     */
    var goalAction = 0 //目标动作
    /**
     * Planned total weight shown after the slash by capacityProgressChange. It is summed in
     * initData and increased by addGroupData.
     */
    var goalWeight = 0f//目标重量

    /**
     * Set by playAction. It is true only for a SINGLE action measured in SECOND, and then the
     * one-second timer drives the progress ring and the halfway and end prompts.
     */
    private var isTime = false // 是否是根据时间记录动作用量

    /**
     * Rep totals for dumbbell A (mANumber) and B (mBNumber), each including originDumbbellNumber.
     * For alternating actions both the baseline and the device count are counted in half-reps.
     */
    private var mANumber = 0 // A个数
    private var mBNumber = 0 // B个数

    /**
     * Reps credited to the current motion. It is restored from the motion's dumbbellNumber on
     * selection and written back to the motion and the database as reps arrive.
     */
    var mDumbbellNumber = 0 // 哑铃个数
    /**
     * Baseline copied from mDumbbellNumber by setDumbbellNumber. Device counts restart from zero,
     * so they are added onto the reps already recorded for the motion.
     */
    private var originDumbbellNumber = 0 // 原始哑铃个数

    /**
     * Whether the current action is merged, refreshed by playAction. On timed actions it makes the
     * timer play the side-change prompt at half time.
     */
    private var isMerged = false // 是否合并
    /**
     * Set by updateData2 once the last motion of the last group has been prepared.
     * getNumberAndWeight consumes it once, skipping one algorithm push and clearing the flag.
     */
    private var isLastAction = false // 是否是最后一个动作

    /**
     * Highest raw counts seen from A and B since the last reset. A report not larger than these is
     * ignored, and both are zeroed whenever the device algorithm is reset.
     */
    private var lastANumbler = 0
    private var lastmBNumber = 0

    /**
     * nextNumber through nextUnit describe the action that counting and weight setting target.
     * getNumberAndWeight fills them from the current action and updateData2 from the upcoming one.
     * Between an updateData2 call and the next getNumberAndWeight call they therefore already
     * refer to the next action.
     */
    private var nextNumber: Int? = 0
    var nextWeight: Float? = 0f
    private var nextPlayImage: String? = null
    private var nextActionName: String? = null
    private var algorithmId: Int? = 0
    private var nextAlgorithmId: Int? = 0
    private var ifAlternate: Boolean? = false
    private var nextGroupActType: String? = ""
    /**
     * Rest-screen preview entries built by updateData2, one per action of the upcoming motion. The
     * weight text reads like 5.0kg, or is empty when the weight is zero.
     */
    private var nextPlayImages: MutableList<NextActionInfo> = arrayListOf()
    private var nextUnit: String? = null

    /**
     * Prompt player created in initAdapter with the zh locale. It plays the rest countdown and
     * side-change keys, and the skip button resets it.
     */
    private var mPlayAudio: PlayAudio? = null

    //视频正在播放还是休息阶段
    var restTime = -1//记录当前预备时间
    /**
     * Gate for the one-second timer. totalTime, actionTime and the device timing rule only advance
     * while this is true.
     */
    private var playIng = true

    //蓝牙相关
    var macAweightSuccessed = false // mac1 返回重量就认为成功了
    /**
     * Results of the rest-time weight commands for dumbbell A and B, written by the listeners
     * built in initRest.
     */
    var macBweightSuccessed = false
    /**
     * Number of dumbbells connected when dumbbellDeal starts. At 0 the disconnect dialogs, weight
     * setting and counted-weight sync are skipped. A value of 1 or 2 selects the single or paired
     * weight checks, and onDestroy resets the device algorithm only when it is above zero.
     */
    var beginningNumberConnections = 0  //初始话时的连接设备数

    //是否重量智能适配
    private var isCloseAutoSetWeight = false

    /**
     * Recreated by equipmentInit each time an instrument list is shown.
     */
    private var adapterEquipment: PlanEquipmentAdapter? = null

    /**
     * Unit used by onDumbbellWeightSet for the spoken count word. initUnit sets it to a lone
     * action's unit, or to NUMBER when several actions share a motion.
     */
    private var unit = "NUMBER"

    // 最大动作时长
    private var maxActionTime = 0

    /**
     * Creation time of the activity. The training timer uploads and stops itself four hours after
     * this moment.
     */
    private var currentClickTime = System.currentTimeMillis()

    /**
     * 是不是在休息中
     */
    private var restIng = false //是否在休息中

    /**
     * 休息时间
     */
    private var restDisposable: Disposable? = null // 休息
    /**
     * restDisposable runs the rest countdown, restPlayDisposable rotates the rest preview images
     * and trainDisposable is the session timer. All three are disposed in onDestroy, and the first
     * two also when a rest ends.
     */
    private var restPlayDisposable: Disposable? = null // 休息阶段
    private var trainDisposable: Disposable? = null // 训练

    private var countdownDisposable: Disposable? = null
    private var isCountdown = true // 是否是倒计时

    /**
     * Pending auto-collapse of the control panel started by startCollapsedControl. A collapse
     * through setControl cancels it.
     */
    private var controlJob: Job? = null

    // 设备断开时的重连弹窗
    private var showDialog1: CustomDialog? = null
    /**
     * showDialog1 to showDialog3 hold one dialog per disconnect case: one of two lost, both lost,
     * and the only one lost. Each is shown at most once at a time, and all are dismissed when the
     * connection count returns to its starting value.
     */
    private var showDialog2: CustomDialog? = null
    private var showDialog3: CustomDialog? = null



    /**
     * The intent extras are read here because the factory below needs planId. The view model is
     * built with planId and 0, and ViewModelProvider returns the same instance for this activity
     * afterwards.
     */
    override fun getViewModel(): ScheduleTrainViewModel {

        scheduleTraining = intent.getBooleanExtra("scheduleTraining", false) //是否从训练课表进入 , true从,false休息
        planId = intent.getIntExtra("planId", 0)
        scheduleId = intent.getIntExtra("scheduleId", 0)

        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(
                    ScheduleTrainViewModel(
                        planId,
                        0
                    )
                )!!
            }
        }).get(ScheduleTrainViewModel::class.java)
    }

    override fun getLoadSirView(): View {

        return viewDataBinding.clAll
    }

    /**
     * Setup order matters. scheduleDao must exist before initTraining, and initAdapter must create
     * mAdapter and the audio players before dumbbellDeal disables editing and before any device
     * callback can play audio. The session timer starts here, independently of when the plan data
     * arrives.
     */
    override fun onViewCreated() {

        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Makes the status bar transparent and pushes several top views down by its height so
        // nothing is drawn under it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)// 沉浸式状态栏
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.tvTips)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.tvActionProgress)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clCollapsed)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.vTop)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.vTopBar)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clRestFirst)

        GSYVideoType.setShowType(-7)

        // Reads the auto-weight setting with a default of true. When it is false, initRest sends
        // no rest-time weight commands in the cases described there, and playAction skips the
        // first-action adjustment.
        isCloseAutoSetWeight = SPUtils.getInstance().getBoolean(SpUtilConstant.IS_DUMBBELL_AUTO_OPEN, true)
        LogUtils.dTag(tag, "训练存储的是否自动调重 = $isCloseAutoSetWeight")

        scheduleDao = ScheduleDataBase.get(this).scheduleTrainDao()

        initViewAndClick()

        initAdapter()

        initEventBus()

        initTraining()

        startTrainingTime() //开始计算计划时间

        // Global device flags mark training in progress and stop scanning. onDestroy sets them
        // back, and a disconnect turns scanning on again.
        DumbbellConstants.ISINTRAINING = true
        DumbbellConstants.IS_CAN_SCAN = false

        dumbbellDeal() // 监听哑铃个数、连接状态和重量

        // A back press asks whether to end the plan instead of closing the screen directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showQuitDialog()
            }
        })

    }


    /**
     * Restores the global device flags, releases the audio player and stops all timers. The device
     * algorithm is reset only if dumbbells were connected at the start.
     */
    override fun onDestroy() {
        super.onDestroy()

        //非训练状态
        DumbbellConstants.ISINTRAINING = false
        DumbbellConstants.IS_CAN_SCAN = true

        mAudioPlayer.release()

        trainDisposable?.dispose() // 清除训练计时序列
        restDisposable?.dispose() //销毁动作备点时间
        restPlayDisposable?.dispose() // 休息序列
        countdownDisposable?.dispose()

        if (beginningNumberConnections > 0) {

            //重置A/B数据
            DumbbellDeviceManager.resetAlgorithm()

        }
    }


    /**
     * Counts the connected dumbbells once, then registers observers bound to this activity's
     * lifecycle. They watch the A and B rep counts, the device list, shelf events and weight
     * changes.
     */
    private fun dumbbellDeal() {

        //获取初始连接数
        for (bean in DumbbellDeviceManager.getDevices()) {
            if (bean.isConnect.value == true) beginningNumberConnections++
        }

        showCoutomMessage(tag, "初始连接个数 = $beginningNumberConnections")

        // With dumbbells connected, the plan is locked against editing and the Bluetooth hint icon
        // is hidden.
        if (beginningNumberConnections > 0) {

            mAdapter.setCanEdit(false)

            viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
        }

        //实时统计A\B设备的数量

        /**
         * 本次A\B设备代表数量
         */
        DumbbellDeviceManager.getMacANumberLiveData().observe(this) { aNumber ->

            if (aNumber <= lastANumbler) return@observe
            // Only a count larger than the last one passes, so repeated or lower reports are
            // dropped. setDumbbellNumber and getNumberAndWeight zero lastANumbler, so a device
            // count that restarts at 1 is accepted again.
            lastANumbler = aNumber

            // Alternating actions count each side separately, so the baseline is doubled into
            // half-reps. With a baseline of 5 and aNumber 3 this gives 13; a normal action gives
            // 8.
            mANumber = if (ifAlternate == true) {
                originDumbbellNumber * 2 + aNumber
            } else {
                originDumbbellNumber + aNumber
            }

            showCoutomMessage(
                tag,"mANumber = $mANumber , originDumbbellNumber = $originDumbbellNumber , numberB = $mBNumber " +
                        ", 是否是交替动作 = $ifAlternate , numberA = $aNumber"
            )


            if (ifAlternate == true) { //交替动作

                // Only the side that moves ahead of the other advances the count, so when both
                // dumbbells report the same rep the second report is dropped. With A and B both at
                // 5, A reaching 6 counts, and B then reaching 6 does not.
                if (mANumber > 0 && mANumber > mBNumber) {

                    // Two half-reps make one rep. A total of 14 becomes 7 and is passed on; 13
                    // becomes 6.5 and waits for the next report.
                    val halfNumber = mANumber / 2f
                    LogUtils.dTag(tag, "组合动作个数 number A = $halfNumber")

                    //交替动作两次计为一个
                    if (halfNumber.isInteger()) {
                        dumbbellDataNextAction(halfNumber.toInt(),aNumber,"A")
                    }
                }

            } else {

                // For non-alternating actions the combined total itself is the rep count.
                if (mANumber > 0 && mANumber > mBNumber) {
                    dumbbellDataNextAction(mANumber,aNumber,"A")
                }

            }

        }

        // Mirror of the A observer for dumbbell B. It uses lastmBNumber and compares against
        // mANumber.
        DumbbellDeviceManager.getMacBNumberLiveData().observe(this) { bNumber ->

            if (bNumber <= lastmBNumber) return@observe
            lastmBNumber = bNumber

            mBNumber = if (ifAlternate == true) {
                originDumbbellNumber * 2 + bNumber
            } else {
                originDumbbellNumber + bNumber
            }

            showCoutomMessage(
                tag,"mBNumber = $mBNumber , originDumbbellNumber = $originDumbbellNumber , mANumber = $mANumber " +
                        ", 是否是交替动作 = $ifAlternate , numberB = $bNumber"
            )


            if (ifAlternate == true) { //交替动作

                if (mBNumber > 0 && mBNumber > mANumber) {

                    val halfNumber = mBNumber / 2f
                    LogUtils.dTag(tag, "组合动作个数 number B = $halfNumber")

                    //交替动作两次计为一个
                    if (halfNumber.isInteger()) {
                        dumbbellDataNextAction(halfNumber.toInt(),bNumber,"B")
                    }
                }

            } else {

                if (mBNumber > 0 && mBNumber > mANumber) {
                    dumbbellDataNextAction(mBNumber,bNumber,"B")
                }

            }

        }


        /**
         * 设备连接状态
         */
        DumbbellDeviceManager.getDevicesLiveData().observe(this) { devices ->

            var connectDevicesNumber = 0

            // Recounts the connected devices on every device-list change; a null list counts as
            // zero.
            devices?.forEach {
                if (it.isConnect.value == true) {
                    connectDevicesNumber++
                }
            }

            LogUtils.dTag(TAG, "connectDevicesNumber = $connectDevicesNumber")
            showCoutomMessage(tag, "连接个数 = $connectDevicesNumber")

            //初始没有连接, 就不走下面流程
            if (beginningNumberConnections == 0) return@observe

            //判断设备是否在训练时断开

            //现在的链接数量和训练开始的链接数量相同
            if (beginningNumberConnections == connectDevicesNumber) {

                // All starting devices are back, so scanning stops again and any open reconnect
                // dialog is closed.
                DumbbellConstants.IS_CAN_SCAN = false

                showDialog1?.doDismiss()
                showDialog2?.doDismiss()
                showDialog3?.doDismiss()
            }

            // Started with two: one left shows the first dialog, none left shows the second, which
            // opens the connect screen with type two. Started with one: losing it shows the third
            // dialog.
            if (beginningNumberConnections == 2) {

                if (connectDevicesNumber == 1) { //断开一个

                    // Scanning is allowed again so the lost dumbbell can be found.
                    DumbbellConstants.IS_CAN_SCAN = true //允许扫描

                    // The dialog appears 200 ms later, and only if the same dialog is not already
                    // showing, so repeated device-list updates do not stack dialogs. Its buttons
                    // either end the plan through showQuitDialog or open the connect screen.
                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            if (showDialog1?.isShow != true) {
                                showDialog1 = DialogCenterFactory(this).showSyncDataDialog(
                                    "结束训练",
                                    "重新连接",
                                    "设备连接已断开",
                                    { showQuitDialog() },
                                    { openDumbbellConnectActivity() })
                            }

                        }
                        , 200
                    )

                } else if (connectDevicesNumber == 0) { //断开两个

                    DumbbellConstants.IS_CAN_SCAN = true //允许扫描

                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            if (showDialog2?.isShow != true) {
                                showDialog2 = DialogCenterFactory(this).showSyncDataDialog(
                                    "结束训练",
                                    "重新连接",
                                    "设备连接已断开",
                                    { showQuitDialog() },
                                    {
                                        try {
                                            // The connect screen is loaded by class name. If
                                            // loading or opening fails, the exception message is
                                            // only logged.
                                            val cls = Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity")
                                            val b = Bundle()
                                            b.putString("type", "two")
                                            openActivity(cls, b, AnimateActionBottomTop())
                                        } catch (e: Exception) {
                                            showCoutomMessage(tag, "e = " + e.message)
                                        }
                                    })
                            }

                        }
                        , 200
                    )

                }

            } else if (beginningNumberConnections == 1) {

                if (connectDevicesNumber == 0) { //就断开了一个

                    DumbbellConstants.IS_CAN_SCAN = true //允许扫描

                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            if (showDialog3?.isShow != true) {
                                showDialog3 = DialogCenterFactory(this).showSyncDataDialog(
                                    "结束训练",
                                    "重新连接",
                                    "设备连接已断开",
                                    { showQuitDialog() },
                                    { openDumbbellConnectActivity() })
                            }

                        }
                        , 200
                    )

                }

            }


        }


        // Shelf events drive weight setting during rest or while the first-action panel is
        // showing. Weight-change events drive the success checks in dumbbellDealWeight.
        LiveEventBus.get("dumbbellRevicedE3Event", DumbbellEvent::class.java)
            .observe(this) { event ->
                dumbbellDealEvent(this, event)
            }

        LiveEventBus.get("dumbbellWeightChange", Float::class.java)
            .observe(this) { weight ->
                dumbbellDealWeight(this, weight)
            }

    }

    /**
     * Handlers used by the observers. They take the activity as a parameter and work only on its
     * fields.
     */
    companion object {

        private fun dumbbellDealOpenConnect(activity: ScheduleTrainingNewActivity) {
            activity.openDumbbellConnectActivity()
        }

        /**
         * A successful E3 event for a dumbbell sends nextWeight to that dumbbell through the
         * single-argument dumbbellSetOneWeight. This happens only while resting or while the
         * first-action panel is visible.
         */
        private fun dumbbellDealEvent(activity: ScheduleTrainingNewActivity, event: DumbbellEvent) {
            if (event.isSucceed && (activity.restIng || (activity.viewDataBinding as ActivityScheduleTrainingNewBinding).clRestFirst.visibility == View.VISIBLE)) {
                activity.dumbbellSetOneWeight(event.mac)
            }
        }

        // 重量改变
        private fun dumbbellDealWeight(activity: ScheduleTrainingNewActivity, f: Float) {
            // One device: the heaviest reading is refreshed when positive. Success is shown when
            // it equals nextWeight or getNearbyWeight(nextWeight). Otherwise the rack prompt is
            // shown and, during rest, the weight is sent again to each connected dumbbell.
            if (activity.beginningNumberConnections == 1) {
                if (DumbbellDeviceManager.getMaxHeaviestWeight() > 0) {
                    activity.mDumbbellWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                }
                LogUtils.dTag(activity.tag, "mDumbbellWeight = " + activity.mDumbbellWeight + " , nextWeight = " + activity.nextWeight)
                if (activity.mDumbbellWeight != activity.nextWeight) {
                    if (activity.mDumbbellWeight != DumbbellCommonUtil.getNearbyWeight(activity.nextWeight!!)) {
                        activity.dumbbellSetWeight()

                        // Commands are resent only during rest; while training, the panel just
                        // asks the user to rack the dumbbell.
                        if (activity.restIng) {
                            val macA = DumbbellDeviceManager.getMacA()
                            if (macA != null && macA.isConnect.value == true) {
                                activity.dumbbellSetOneWeight(macA.mac)
                            }
                            val macB = DumbbellDeviceManager.getMacB()
                            if (macB != null && macB.isConnect.value == true) {
                                activity.dumbbellSetOneWeight(macB.mac)
                            }
                        }
                    } else {
                        activity.dumbbellSetWeightSucceed()
                    }
                } else {
                    activity.dumbbellSetWeightSucceed()
                }
            } else if (activity.beginningNumberConnections == 2) {
                // Two devices: both must read nextWeight, or both must read its nearby weight,
                // before success is shown.
                if (DumbbellDeviceManager.getMacA()?.weight == activity.nextWeight && DumbbellDeviceManager.getMacB()?.weight == activity.nextWeight) {
                    activity.dumbbellSetWeightSucceed()
                } else if (DumbbellDeviceManager.getMacA()?.weight == DumbbellCommonUtil.getNearbyWeight(
                        activity.nextWeight!!) && DumbbellDeviceManager.getMacB()?.weight == DumbbellCommonUtil.getNearbyWeight(
                        activity.nextWeight!!)
                ) {
                    activity.dumbbellSetWeightSucceed()
                } else {
                    activity.dumbbellSetWeight()
                    // During rest each dumbbell gets the weight again, with a listener that
                    // rereads both weights and shows success under the same two conditions.
                    if (activity.restIng) {
                        val macA = DumbbellDeviceManager.getMacA()?.mac
                        val macB = DumbbellDeviceManager.getMacB()?.mac
                        activity.dumbbellSetOneWeight(macA, object : OnCommandReturnListener { override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
                            if (DumbbellDeviceManager.getMaxHeaviestWeight() > 0) {
                                activity.mDumbbellWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                            }
                            LogUtils.dTag(activity.tag, "---- mDumbbellWeight = " + activity.mDumbbellWeight + " , nextWeight = " + activity.nextWeight)
                            if (activity.mDumbbellWeight == activity.nextWeight && DumbbellDeviceManager.getMacA()?.weight == activity.nextWeight && DumbbellDeviceManager.getMacB()?.weight == activity.nextWeight) {
                                activity.dumbbellSetWeightSucceed()
                            } else if (DumbbellDeviceManager.getMacA()?.weight == DumbbellCommonUtil.getNearbyWeight(
                                    activity.nextWeight!!) && DumbbellDeviceManager.getMacB()?.weight == DumbbellCommonUtil.getNearbyWeight(
                                    activity.nextWeight!!)
                            ) {
                                activity.dumbbellSetWeightSucceed()
                            }
                        } })
                        activity.dumbbellSetOneWeight(macB, object : OnCommandReturnListener { override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
                            if (DumbbellDeviceManager.getMaxHeaviestWeight() > 0) {
                                activity.mDumbbellWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                            }
                            LogUtils.dTag(activity.tag, "---- mDumbbellWeight = " + activity.mDumbbellWeight + " , nextWeight = " + activity.nextWeight)
                            if (activity.mDumbbellWeight == activity.nextWeight && DumbbellDeviceManager.getMacA()?.weight == activity.nextWeight && DumbbellDeviceManager.getMacB()?.weight == activity.nextWeight) {
                                activity.dumbbellSetWeightSucceed()
                            } else if (DumbbellDeviceManager.getMacA()?.weight == DumbbellCommonUtil.getNearbyWeight(
                                    activity.nextWeight!!) && DumbbellDeviceManager.getMacB()?.weight == DumbbellCommonUtil.getNearbyWeight(
                                    activity.nextWeight!!)
                            ) {
                                activity.dumbbellSetWeightSucceed()
                            }
                        } })
                    }
                }
            }
            // Outside rest, a counted (NUMBER) action in a non-COMBINE group that has a device
            // algorithm takes the current heaviest weight as its tempWeight. The motion row is
            // refreshed and the action is saved, and dumbbellDataNextAction later copies this
            // tempWeight into weight when reps are credited.
            if (!activity.restIng && activity.mAdapter.data.isNotEmpty()) {
                val actionData: ScheduleActionData? =
                    activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList?.get(
                        activity.selectMotion)?.scheduleActionList?.get(activity.selectAction)
                if (actionData != null) {
                    if (activity.mAdapter.data
                            .isNotEmpty() && TextUtils.equals(actionData.unit,
                            "NUMBER") && actionData.algorithmId > 0 && activity.beginningNumberConnections > 0
                    ) {
                        if (!TextUtils.equals("COMBINE",
                                activity.mAdapter.data[activity.selectGroup].motionGroupActType)
                        ) {
                            actionData.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()

                            if (activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList?.isNotEmpty() == true) {
                                activity.mAdapter.setActionData(activity.selectMotion,
                                    activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList!![activity.selectMotion])
                            }

                            activity.updateActionData(actionData)
                        }
                    }
                }
            }
        }

    }

    /**
     * Opens the dumbbell connect screen by class name with the bottom-to-top animation. Any
     * failure to find or open it is logged and ignored.
     */
    private fun openDumbbellConnectActivity() {
        try {
            openActivity(
                Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity"),
                AnimateActionBottomTop())
        } catch (e: Exception) {
            com.cj.base.log.LogUtils.showCoutomMessage(tag, "e = " + e.message)
        }
    }

    /**
     * Credits a rep count from dumbbell A or B to the current motion and may advance the session.
     * number is the rep total, already halved for alternating actions. dumellNumber is the raw
     * device count, and dumbellTypeAOrB picks which device is sent passToNumber.
     */
    private fun dumbbellDataNextAction(
        number: Int,
        dumbellNumber: Int,
        dumbellTypeAOrB: String = "A",
    ) {
        // The rep bookkeeping runs only while a plan is loaded; the advance check below runs
        // either way.
        if (mAdapter.data.isNotEmpty()) {

            // Capacity grows once per call in which the count rises, by the heaviest weight at
            // that moment. For example, 40 kg so far with a 5 kg dumbbell becomes 45.
            if (number > mDumbbellNumber) {
                //重量进度改变
                capacityProgressChange()
            }
            mDumbbellNumber = number
            com.cj.base.log.LogUtils.showCoutomMessage(tag,
                "-->  mDumbbellNumber = " + mDumbbellNumber + " , mAdapter.data = " + mAdapter.data.size + " , selectGroup = " + selectGroup)

            // The count is stored on the motion so it survives reselection and is the value
            // initData restores.
            mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.dumbbellNumber =
                mDumbbellNumber
            val data: ScheduleActionData? =
                mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(
                    selectAction)
            // Copies tempWeight into weight, so the weight recorded for this action replaces the
            // planned one.
            if (data != null) {
                data.weight =
                    mAdapter.data[selectGroup].scheduleMotionGroupList?.get(
                        selectMotion)?.scheduleActionList?.get(selectAction)?.tempWeight!!
            }
            mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(
                selectAction)?.apply {
                updateActionData(this)
            }

            // Sends passToNumber only to the device whose report produced this count.
            if (TextUtils.equals("A", dumbellTypeAOrB)) {
                DumbbellDeviceManager.getMacA()?.let {
                    DumbbellCommond.passToNumber(it.gatt)
                }
            } else if (TextUtils.equals("B", dumbellTypeAOrB)) {
                DumbbellDeviceManager.getMacB()?.let {
                    DumbbellCommond.passToNumber(it.gatt)
                }
            }
            LogUtils.dTag(tag, "更新个数 dumbbellDataNextAction = " + mDumbbellNumber)

            (viewDataBinding as ActivityScheduleTrainingNewBinding).restView.postDelayed({
                mAdapter.notifyItemChanged(selectGroup, mDumbbellNumber)
                updateActionTimeViewForDumbbell()
            }, 200)
            // Saves the count and elapsed time of the motion to the database, while the row and
            // ring refresh 200 ms later.
            updateDumbbellNumber()
        }

        // Advances when the total is a positive multiple of the target. With a target of 12 it
        // moves on at 12, and at 24 if counting continues, but only if nextUnit is NUMBER and no
        // rest is running. updateData2 prepares the next action's data first so that nextAction
        // can show it during rest.
        if (dumbellNumber > 0 && nextNumber!! > 0 && number > 0 && (number % nextNumber!! == 0)) {
            if (TextUtils.equals(nextUnit,
                    "NUMBER") && !restIng
            ) {
                LogUtils.dTag(tag, "nextAction1  个数够了，自动跳")
                updateData2()
                nextAction()
            }
        }
    }

    /**
     * Adds the current heaviest weight to mSumCapacity and shows it against goalWeight. The 1 and
     * 2 in the format are minimum widths, so a one-character goal prints with a leading space.
     */
    private fun capacityProgressChange() {
        com.cj.base.log.LogUtils.showCoutomMessage(tag,
            "++++  capacityProgressChange ， mSumCapacity = " + mSumCapacity)
        mSumCapacity += DumbbellDeviceManager.getMaxHeaviestWeight()
        (viewDataBinding as ActivityScheduleTrainingNewBinding).tvCapacity.text =
            String.format("%1s/%2s",
                formatFloatValue(mSumCapacity),
                formatFloatValue(goalWeight))
    }

    /**
     * Shows the adjusted state on whichever weight panel is visible. It runs on the UI thread and
     * only while the activity is not finishing. On the first-action panel it also calls
     * onDumbbellWeightSet one second later, which starts the action audio that playAction skipped.
     */
    private fun dumbbellSetWeightSucceed() {
        if (!isFinishing) {
            ThreadUtils.runOnUiThread {
                if ((viewDataBinding as ActivityScheduleTrainingNewBinding).clRestFirst.visibility == View.VISIBLE) {
                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightTvFirst.text =
                        "已完成调重"
                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightImgFirst.setImageResource(
                        R.drawable.dumbbell_weight_succeed)

                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightTvFirst.postDelayed(
                        { onDumbbellWeightSet(this) }, 1000)
                }
                if ((viewDataBinding as ActivityScheduleTrainingNewBinding).clEquipment.visibility == View.VISIBLE) {
                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightTv.text =
                        "已完成调重"
                    (viewDataBinding as ActivityScheduleTrainingNewBinding).dumbbellWeightImg.setImageResource(
                        R.drawable.dumbbell_weight_succeed)
                }
            }
        }
    }

    /**
     * Closes the first-action panel and announces the action. The action-name audio plays first,
     * then DumbbellSetWeightSucceedAction receives the count phrase and whether the side prompt is
     * needed.
     */
    private fun onDumbbellWeightSet(owner: ScheduleTrainingNewActivity) {
        owner.viewDataBinding.clRestFirst.visibility = View.GONE
        BarUtils.setStatusBarColor(owner, 0)
        val actNamePath = owner.mAdapter.data[owner.selectGroup].scheduleMotionGroupList?.get(owner.selectMotion)?.scheduleActionList?.get(owner.selectAction)?.actNamePath ?: ""
        val doCount = owner.mAdapter.data[owner.selectGroup].scheduleMotionGroupList?.get(owner.selectMotion)?.scheduleActionList?.get(owner.selectAction)?.number
        // The count word follows the activity's unit field, not the action's own unit. SECOND
        // gives 秒 and anything else gives 次, so a count of 12 becomes 一组12次机器.
        val doTime = if (StringUtils.equals(owner.unit, "SECOND")) "秒" else "次"
        val reps = "一组$doCount${doTime}机器"
        val isSingle = StringUtils.equals("SINGLE", owner.mAdapter.data[owner.selectGroup].scheduleMotionGroupList?.get(owner.selectMotion)?.scheduleActionList?.get(owner.selectAction)?.actType)
        // The side prompt is needed for a merged SINGLE action only when it is counted in NUMBER,
        // and for any merged action of another type.
        val isNeedLearn = if (isSingle) {
            if (owner.isMerged && StringUtils.equals(owner.unit, "NUMBER")) {
                true
            } else {
                false
            }
        } else {
            owner.isMerged
        }
        // after the action name has been played, announce the set
        owner.mAudioPlayer.startPlayOnline(actNamePath, true) {
            DumbbellSetWeightSucceedAction(owner, reps, isNeedLearn)()
        }
    }

    /**
     * Shows the equipment panel asking the user to put the dumbbells back on the rack for
     * adjustment. It is posted to the UI thread because some callers are device callbacks.
     */
    private fun dumbbellSetWeight() {
        if (!isFinishing) {
            ThreadUtils.runOnUiThread {
                viewDataBinding.clEquipment.visibility = View.VISIBLE
                viewDataBinding.dumbbellWeightTv.text = "请将哑铃放回哑铃架调重"
                viewDataBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_ready)
            }
        }
    }

    /**
     * Listens on LiveEventBus channels, bound to this activity's lifecycle, for edited actions and
     * for upload results.
     */
    private fun initEventBus() {
        // Actions added in ActionActivity arrive as JSON and are appended as a new group.
        LiveEventBus
            .get("actionEditorCompaleteNewAdd", String::class.java)
            .observe(this, Observer<String> { data ->
                val actionActBean = GsonUtils.fromJson(data, ActionActBean::class.java)
                addGroupData(actionActBean)
            })

        // Updated actions replace the group at changePosition.
        LiveEventBus
            .get("actionEditorCompaleteNewUpdate", String::class.java)
            .observe(this, Observer<String> { data ->
                val actionActBean = GsonUtils.fromJson(data, ActionActBean::class.java)
                changeGroupData(actionActBean)
            })
        // The upload result is JSON with code, msg and type. Code 0 with type train opens the
        // statistics screen with msg as its id and first set to true, then finishes. Code 0 with
        // any other type just finishes. Any other code shows msg as a toast and keeps the session
        // open.
        LiveEventBus
            .get("schedule_upload", String::class.java)
            .observe(this) { data: String ->
                dismiss()
                val jsonObject = JSONObject(data)
                val code = jsonObject.optInt("code")
                val msg = jsonObject.optString("msg")
                val type = jsonObject.optString("type")
                if (code == 0) {
                    if (StringUtils.equals(type, "train")) {
                        val intent = Intent(this, ScheduleStatisticsActivity::class.java)
                        intent.putExtra("id", msg)
                        intent.putExtra("first", true)
                        ActivityUtils.startActivity(intent)
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    showToast(msg)
                }
            }


    }

    /**
     * Wires the control panel and rest buttons. Buttons that leave or change the session first
     * collapse the control panel, and most ignore fast repeated taps through AntiShakeUtils.
     */
    private fun initViewAndClick() {
        viewDataBinding.actionProgress.setBgColor("#ffffff")
        viewDataBinding.actionProgress.setProgressColor("#38db94")
        viewDataBinding.collapsedProgress.setBgColor("#7A739A")
        viewDataBinding.collapsedProgress.setProgressColor("#23c789")
        // Tapping the top summary swaps it for the collapsed bar, and tapping the bar swaps back.
        viewDataBinding.clTop.onClick {
            viewDataBinding.clTop.visibility = View.GONE
            viewDataBinding.clCollapsed.visibility = View.VISIBLE
        }
        viewDataBinding.clCollapsed.onClick {
            viewDataBinding.clTop.visibility = View.VISIBLE
            viewDataBinding.clCollapsed.visibility = View.GONE
        }
        // Toggles the panel. tvEndControl is GONE only while the panel is expanded, so a tap
        // collapses an expanded panel and expands a collapsed one. Every tap also schedules a
        // collapse three seconds later.
        viewDataBinding.clControl.onClick {
            setControl(viewDataBinding.tvEndControl.visibility == View.GONE)
            startCollapsedControl()
        }
        // swallows clicks so they don't reach the views below
        viewDataBinding.clRest.setOnClickListener { }
        // The back arrow finishes the screen without uploading; onDestroy then stops the timers.
        viewDataBinding.ivBack.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setControl(true)
            CommonBuryPointUtil.buryPointData("click_minimize", "training_page", "dumbbell_homepage")
            finish()
        }
        // Opens the action picker in add mode. The chosen action comes back on the
        // actionEditorCompaleteNewAdd channel.
        viewDataBinding.ivAddAction.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setControl(true)
            CommonBuryPointUtil.buryPointData("add_action", "training_page", "dumbbell_homepage")
            val intent = Intent(activity, ActionActivity::class.java)
            intent.putExtra("type", "add")
            intent.putExtra("ismult", false)
            startActivity(intent)
        }

        viewDataBinding.clActionSort.onClick {
            setControl(true)
            showDragView()
        }
        viewDataBinding.ivControlClose.onClick {
            setControl(true)
        }
        viewDataBinding.ivEnd.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setControl(true)
            CommonBuryPointUtil.buryPointData("end_training", "training_ page", "dumbbell_homepage")
            showQuitDialog()
        }
        // Adds 10 s to a running rest. The countdown computes each tick from the current restTime,
        // so the remaining time jumps up at once; the minus button works the same way in the other
        // direction.
        viewDataBinding.tvPlus.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "Increase_time",
                "following_practice",
                "recording_function"
            )
            restTime += 10
        }
        viewDataBinding.tvMinus.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "reduce_time",
                "following_practice",
                "recording_function"
            )
            restTime -= 10
        }
        // Skip sets restTime to 0, so the next countdown tick is at or below zero and ends the
        // rest. The prompt player is also reset.
        viewDataBinding.tvSkip.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("skip", "following_practice", "recording_function")
            restTime = 0
            mPlayAudio?.reset()
        }
        viewDataBinding.tvCancelDrag.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            viewDataBinding.clDrag.visibility = View.GONE
            BarUtils.setStatusBarColor(this, 0)
        }
        // Saving the sort order runs syncDragAdapterGroups on an IO coroutine.
        viewDataBinding.tvSaveDrag.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // stores the sorted group order
                syncDragAdapterGroups()
            }
        }
    }

    private var totalGroups: Int = 1

    /**
     * Marks this user as training with the current plan and schedule ids. It updates the existing
     * row, or inserts one and reads it back so that userTraining holds the stored copy.
     */
    private fun initTraining(){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            userTraining =  scheduleDao.getScheduleTrainingByUserId(userId);
            if (userTraining!=null){
                userTraining!!.isTraining = true;
                userTraining!!.scheduleId = scheduleId;
                userTraining!!.planId = planId
                scheduleDao.updateScheduleTraining(userTraining!!)
            } else{
                scheduleDao.insertScheduleTrainingInfo(
                    ScheduleTrainingInfo(isTraining = true, scheduleId = scheduleId, planId = planId, userId = userId)
                )
                userTraining = scheduleDao.getScheduleTrainingByUserId(userId)
            }
        }
    }

    /**
     * Sets unit from a one-action list, or to NUMBER when several actions share one motion; an
     * empty or null list leaves it unchanged. When isCountdown is false and a merged action is
     * counted in NUMBER, it also plays the side-change prompt.
     */
    private fun initUnit(dataList: MutableList<ScheduleActionData>?) {
        dataList?.let {
            if (it.isNotEmpty()) {
                if (it.size == 1) {
                    unit = dataList[0].unit
                    StringUtils.equals(unit, "SECOND")
                } else {
                    // 多个动作合并，一定是次数了
                    unit = "NUMBER"
                }
            }
        }

        if (!isCountdown) {
            if (StringUtils.equals(unit, "NUMBER")) {
                if (isMerged) {
                    mPlayAudio?.play("计划计数换边")
                }
            }
        }

    }

    /**
     * Creates both prompt players, the main list and the reorder list, and routes their callbacks
     * into the selection and deletion methods of this class.
     */
    private fun initAdapter() {
        mPlayAudio = PlayAudio(this, "zh", null)
        mAudioPlayer = AudioPlayer(this, "")

        mAdapter = ScheduleTrainAdapter()
        mAdapter.animationEnable = false
        viewDataBinding.rv.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rv.adapter = mAdapter
        // A blank footer 150 dp tall leaves space below the last group row.
        val footView = View(this)
        footView.layoutParams = ViewGroup.LayoutParams(
            1,
            AutoSizeUtils.dp2px(footView.context, 150f)
        )
        mAdapter.addFooterView(footView)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(this, adapter, view, position)
        }
        // Adapter callbacks for changing the current motion or action and for finishing a motion.
        mAdapter.setDataChangeListener(object : ScheduleDataChangeListener {
            // Switches to another motion within the current group. Rest comes from the chosen
            // motion: afterGroupRest for the last one, interGroupRest otherwise. The old motion's
            // actions are saved, the new motion's counted actions may take the heaviest weight,
            // and its time and count are restored. The counting targets and the announcement
            // follow.
            override fun motionChange(motionPosition: Int) {
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  motionChange...motionPosition = $motionPosition")
                // 当前动作数据 高亮动作的索引切换
                val selectGroupData =
                    mAdapter.data[selectGroup]
                val selectMotionData =
                    selectGroupData.scheduleMotionGroupList
                selectMotionData?.let { scheduleMotionGroupList ->
                    restTime =
                if (motionPosition == scheduleMotionGroupList.lastIndex) {
                    scheduleMotionGroupList[motionPosition].afterGroupRest
                } else {
                    scheduleMotionGroupList[motionPosition].interGroupRest
                }
                    // 选中的组 取消选中状态
                    scheduleMotionGroupList[selectMotion].scheduleActionList?.let {
                        for (action in it) {
                            updateActionData(action)
                        }
                    }
                    updateMotionData(scheduleMotionGroupList[selectMotion])
                    // 更该 点击位置 数据d
                    scheduleMotionGroupList[motionPosition].scheduleActionList?.let {
                        for (action in it) {
                            // Whether weights sync is decided by the algorithmId field, which
                            // still holds the previously current action's id, together with the
                            // connection count and group type.
                            if (TextUtils.equals(action.unit, "NUMBER")) {
                                // 重量自动同步
                                if (algorithmId!! > 0 && beginningNumberConnections > 0 && !TextUtils.equals(
                                        "COMBINE",
                                        selectGroupData.motionGroupActType
                                    )
                                ) {
                                    com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  更新重量2")
                                    // 次数跟组
                                    action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                                }
                            }
                            updateActionData(action)
                        }
                    }
                    actionTime = scheduleMotionGroupList[motionPosition].runTime
                    mDumbbellNumber = scheduleMotionGroupList[motionPosition].dumbbellNumber
                    // setDumbbellNumber runs before selectMotion changes below. selectGroup is
                    // unchanged, so its group-type check and refresh use the current group.
                    setDumbbellNumber()
                    updateMotionData(scheduleMotionGroupList[motionPosition])
                }

                // The indices move only after the old motion has been saved. getNumberAndWeight
                // then loads the new action's targets and pushes its algorithm, and playAction
                // announces it.
                selectMotion = motionPosition
                selectAction = 0
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "getNumberAndWeight方法调用2")

                getNumberAndWeight()
                playAction()
            }

            // Moves the highlight to another action within the current motion, saving both the old
            // and the new action rows, then announces the new action.
            override fun actionChange(actionPosition: Int) {
                mAdapter.data[selectGroup].scheduleMotionGroupList?.let {
                    val motionGroup = it[selectMotion]
                    // 设置为未选中
                    motionGroup.scheduleActionList?.let { it ->
                        updateActionData(it[selectAction])
                        // 更新新动作
                        updateActionData(it[actionPosition])
                        selectAction = actionPosition
                    }
                }
                playAction()
            }

            override fun groupChange(groupPosition: Int) {
            }

            // Called when the adapter reports a finished motion. For counted non-COMBINE actions
            // with a device algorithm and connected dumbbells, restTime is set to 0 so nextAction
            // skips the rest. The next action is then prepared and started.
            override fun dataUpdate(motionPosition: Int) {
                LogUtils.dTag(this@ScheduleTrainingNewActivity.tag, "nextAction2")
                if (TextUtils.equals(nextUnit, "NUMBER")) {
                    // 次数 跟组
                    if (beginningNumberConnections > 0 && algorithmId!! > 0 && !TextUtils.equals(
                            "COMBINE",
                            mAdapter.data[selectGroup].motionGroupActType
                        )
                    ) {
                        // 次数 开始连接 算法开关
                        restTime = 0
                    }
                }
                updateData2()
                nextAction()
            }
        })

        // Child clicks: delete the group, add a motion to the group, or select the group.
        mAdapter.addChildClickViewIds(R.id.cl_action, R.id.tv_add_group, R.id.tv_delete)
        mAdapter.setOnItemChildClickListener { // 左侧点击
            adapter, view, position ->
            handleChildClick(this, adapter, view, position)
        }

        // Overflow on a motion. If the group has only one motion, the group itself is deleted,
        // unless it is the plan's only group. Otherwise the motion is removed, so deleteMotion is
        // reached from here only when there are at least two motions.
        mAdapter.setActionMoreClickListener(object : ActionMoreClickListener {
            override fun onClick(
                scheduleMotionGroupList: List<ScheduleMotionGroupData>,
                view: View,
                position: Int
            ) {
                if (scheduleMotionGroupList.size == 1) { // 动作只有一个 组也只有一个
                    if (mAdapter.data.size == 1) {
                        showCannotDeleteDialog()
                    } else {
                        showActionDeleteLastDialog()
                    }
                } else {
                    deleteMotion(scheduleMotionGroupList, position)
                }
            }
        })


        // 动作列表
        mDragAdapter = ActionDragAdapter()
        viewDataBinding.rvAction.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvAction.adapter = mDragAdapter
        viewDataBinding.rvAction.addItemDecoration(
            ColorDividerItemDecoration(
                ContextCompat.getColor(
                    this,
                    R.color.color_e5
                ), 2, AutoSizeUtils.dp2px(this@ScheduleTrainingNewActivity, 10f)
            )
        )

        // 定义 OnItemDragListener
        val dragListener = object : OnItemDragListener {

            // Records the start index and fades the dragged row from white to blue over 300 ms.
            // Drag end records the end index and fades the row back to white.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // 拖动开始时的回调
                dragStartPos = pos
                val draggedHolder = viewHolder as BaseViewHolder
                val colorAnimation = ValueAnimator.ofArgb(
                    Color.WHITE,  // 起始颜色
                    Color.rgb(47, 111, 249) // 目标颜色
                )
                colorAnimation.addUpdateListener { animator ->
                    draggedHolder.itemView.setBackgroundColor(animator.animatedValue as Int)
                }
                colorAnimation.setDuration(300) // 设置动画时长
                colorAnimation.start()

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int,
                target: RecyclerView.ViewHolder, to: Int
            ) {
                // 拖动过程中的回调
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // 拖动结束时的回调
                dragEndPos = pos
                val draggedHolder = viewHolder as BaseViewHolder
                val colorAnimation = ValueAnimator.ofArgb(
                    Color.rgb(47, 111, 249),
                    Color.WHITE  // 目标颜色
                )
                colorAnimation.addUpdateListener { animator ->
                    draggedHolder.itemView.setBackgroundColor(animator.animatedValue as Int)
                }
                colorAnimation.setDuration(300) // 设置动画时长
                colorAnimation.start()
            }
        }

        // 设置拖动监听器
        mDragAdapter.draggableModule.isDragEnabled = true
        mDragAdapter.draggableModule.setOnItemDragListener(dragListener)
    }

    private var actionPendingIntent: PendingIntent? = null

    /**
     * Selects the tapped group when it is not already selected; tapping the selected group does
     * nothing. The old group, its current motion and that motion's actions are cleared and saved.
     * The tapped group's first motion and first action become current, their time and count are
     * restored, counted non-COMBINE actions with a device algorithm take the heaviest weight, and
     * the action is announced.
     */
    private fun handleItemClick(
        activity: ScheduleTrainingNewActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "-->  item点击")

        if (!activity.mAdapter.data[position].select) {
            activity.mAdapter.data[activity.selectGroup].select = false
            activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList?.let { motionList ->
                motionList[activity.selectMotion].select = false
                motionList[activity.selectMotion].scheduleActionList?.forEach { action ->
                    action.select = false
                    action.motionSelect = false
                    activity.updateActionData(action)
                }
                activity.updateMotionData(motionList[activity.selectMotion])
            }
            activity.mAdapter.setData(activity.selectGroup, activity.mAdapter.data[activity.selectGroup])
            activity.updateGroupData(activity.mAdapter.data[activity.selectGroup])

            // The indices are reset before the new group is read, so motionList[selectMotion]
            // below is its first motion.
            activity.selectMotion = 0
            activity.selectAction = 0

            activity.mAdapter.data[position].select = true
            activity.mAdapter.data[position].scheduleMotionGroupList?.let { motionList ->
                motionList[activity.selectMotion].select = true
                activity.actionTime = motionList[activity.selectMotion].runTime
                activity.mDumbbellNumber = motionList[activity.selectMotion].dumbbellNumber
                // setDumbbellNumber runs while selectGroup still points at the old group, so its
                // COMBINE check uses the old group's type.
                activity.setDumbbellNumber()

                motionList[activity.selectMotion].scheduleActionList?.forEachIndexed { index, action ->
                    if (index == activity.selectAction) {
                        action.select = true
                        // A merged first action also plays the side-change prompt.
                        if (action.isMerged) {
                            activity.mPlayAudio?.play("计划计数换边")
                        }
                    }
                    action.motionSelect = true

                    if (TextUtils.equals(action.unit, "NUMBER") &&
                        action.algorithmId > 0 &&
                        activity.beginningNumberConnections > 0 &&
                        !TextUtils.equals("COMBINE", activity.mAdapter.data[position].motionGroupActType)) {
                        com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "-->  更新重量1")
                        action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                    }
                    activity.updateActionData(action)
                }
                activity.updateMotionData(motionList[activity.selectMotion])
            }

            activity.mAdapter.setData(position, activity.mAdapter.data[position])
            activity.updateGroupData(activity.mAdapter.data[position])
            // selectGroup changes only after both groups have been written, so the updates above
            // for the old group use the old index.
            activity.selectGroup = position

            activity.playAction()
        }
    }

    /**
     * Handles the row's child views. tv_delete asks for confirmation and tv_add_group adds a
     * motion to that group. cl_action selects the group as an item tap does, then also writes the
     * restored count onto the motion, refreshes the targets through getNumberAndWeight and
     * announces the action.
     */
    private fun handleChildClick(
        activity: ScheduleTrainingNewActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        LogUtils.dTag(activity.tag, "item=${position}")

        val item = activity.mAdapter.data[position]
        when (view.id) {
            R.id.tv_delete -> activity.showDeleteConfirmDialog(position)
            R.id.tv_add_group -> activity.addMotionAction(item)
            R.id.cl_action -> {
                if (!item.select) {
                    activity.mAdapter.data[activity.selectGroup].select = false
                    activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList?.let { motionList ->
                        motionList[activity.selectMotion].select = false
                        motionList[activity.selectMotion].scheduleActionList?.forEach { action ->
                            action.select = false
                            action.motionSelect = false
                            activity.updateActionData(action)
                        }
                        activity.updateMotionData(motionList[activity.selectMotion])
                    }
                    activity.mAdapter.setData(activity.selectGroup, activity.mAdapter.data[activity.selectGroup])
                    activity.updateGroupData(activity.mAdapter.data[activity.selectGroup])

                    activity.selectMotion = 0
                    activity.selectAction = 0

                    item.select = true
                    item.scheduleMotionGroupList?.let { motionList ->
                        motionList[activity.selectMotion].select = true
                        activity.actionTime = motionList[activity.selectMotion].runTime
                        activity.mDumbbellNumber = motionList[activity.selectMotion].dumbbellNumber
                        motionList[activity.selectMotion].scheduleActionList?.forEachIndexed { index, action ->
                            if (index == activity.selectAction) {
                                action.select = true
                            }
                            action.motionSelect = true

                            if (TextUtils.equals(action.unit, "NUMBER") &&
                                action.algorithmId > 0 &&
                                activity.beginningNumberConnections > 0 &&
                                !TextUtils.equals("COMBINE", item.motionGroupActType)) {
                                com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "-->  更新重量2")
                                action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                            }
                            activity.updateActionData(action)
                        }
                        activity.updateMotionData(motionList[activity.selectMotion])
                    }

                    activity.mAdapter.setData(position, item)
                    activity.updateGroupData(item)
                    activity.selectGroup = position

                    activity.scrollToPosition()
                    com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "getNumberAndWeight方法调用1")
                    // For non-COMBINE groups the restored count is written onto the first motion,
                    // and the row is refreshed 200 ms later.
                    if (activity.mAdapter.data.isNotEmpty() && !TextUtils.equals("COMBINE", activity.mAdapter.data[activity.selectGroup].motionGroupActType)) {
                        activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList?.let { motionList ->
                            motionList[activity.selectMotion]?.let { motion ->
                                com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "进去了")
                                motion.dumbbellNumber = activity.mDumbbellNumber
                            }
                        }
                        (activity.viewDataBinding as ActivityScheduleTrainingNewBinding).clEquipment.postDelayed({
                            activity.mAdapter.notifyItem(activity.mDumbbellNumber)
                        }, 200)
                    }
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        activity.tag,
                        "getNumberAndWeight方法调用1 , ${activity.selectGroup} , ${activity.mDumbbellNumber} , ${activity.selectMotion} , ${activity.mAdapter.data.size}"
                    )

                    // Here setDumbbellNumber runs after selectGroup was updated, so the baseline
                    // and the algorithm push use the new group.
                    activity.setDumbbellNumber()
                    activity.getNumberAndWeight()
                    activity.playAction()
                }
            }
        }
    }

    fun scrollToPosition() {
        LogUtils.dTag(tag, "++scrollToPosition")
        viewModel.viewModelScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * 设置哑铃编号
     */
    private fun setDumbbellNumber() {
        // Starts counting the current motion from mDumbbellNumber. That value becomes the
        // baseline, the device counts and last-seen values are zeroed, and for a non-COMBINE group
        // the algorithm condition is pushed with nextActionName. For example, a motion restored
        // with 7 reps whose device then reports 1 reaches 8.
        LogUtils.dTag(tag, "****************  setDumbbellNumber mDumbbellNumber = ${mDumbbellNumber} ,selectGroup = ${selectGroup}")
        originDumbbellNumber = mDumbbellNumber

        if (beginningNumberConnections > 0) {//重置
            DumbbellDeviceManager.resetAlgorithm()
        }
        //重置数据
        lastANumbler = 0
        lastmBNumber = 0
        mANumber = 0
        mBNumber = 0

        // The algorithm id and name come from the fields last set by getNumberAndWeight or
        // updateData2, not from the motion itself.
        if ((mAdapter.data.isNotEmpty()) &&
            !TextUtils.equals("COMBINE", mAdapter.data[selectGroup].motionGroupActType)) {
            if (algorithmId != null) {
                val currentAlgorithmId = algorithmId!!
                //推送算法设置到设备
                LogUtils.dTag(tag, "设置算法 算法id = ${currentAlgorithmId} , 当前算法名称 = ${nextActionName}")
                if (currentAlgorithmId > 0 && beginningNumberConnections > 0) {
                    DumbbellDeviceManager.setCondition(currentAlgorithmId, nextActionName)
                }
            }
        }
        LogUtils.dTag(tag, "--> 更新mDumbbellNumber = ${mDumbbellNumber}")
        (viewDataBinding as ActivityScheduleTrainingNewBinding).restView.postDelayed({
            // The refresh is delayed 200 ms; the ring shows mDumbbellNumber against maxActionTime.
            mAdapter.notifyItemChanged(selectGroup, mDumbbellNumber)
            updateActionTimeViewForDumbbell()
        }, 200)
    }

    /**
     * Chooses between resting and moving on. The last motion of the last group moves on without
     * rest, and updateData then finishes the plan. Any other position rests first when restTime is
     * above zero: for example, in the last group with restTime 30 and motions still left, initRest
     * runs.
     */
    private fun nextAction() {
        LogUtils.dTag(tag, "nextAction...selectGroup= ${selectGroup} , mAdapter.data.lastIndex = ${mAdapter.data.lastIndex}")
        if (selectGroup == mAdapter.data.lastIndex) {
            //最后一项
            if (selectMotion == (mAdapter.data[selectGroup].scheduleMotionGroupList?.lastIndex
                    ?: 0)
            ) { //最后一个运动
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "updateData1")
                updateData()
            } else {
                //非最后一个运动，有休息时间则先休息
                if (restTime > 0) {
                    initRest()
                } else {
                    com.cj.base.log.LogUtils.showCoutomMessage(tag, "updateData2")
                    updateData()
                }
            }
        } else {
            if (restTime > 0) {
                initRest()
            } else {
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "updateData3")
                updateData()
            }
        }
    }

    /**
     * 展开拖拽视图
     */
    private fun showDragView() {
        // Colours the status bar to match the reorder panel and shows the panel.
        BarUtils.setStatusBarColor(this, Color.parseColor("#ECF0FC"))
        (viewDataBinding as ActivityScheduleTrainingNewBinding).clDrag.visibility = View.VISIBLE
    }

    /** Shows the rest screen and prepares the dumbbells for the next action. */
    private fun initRest() {
        // Uses the next* fields and nextPlayImages that updateData2 filled, so it must run after
        // updateData2 has prepared the upcoming motion.
        com.cj.base.log.LogUtils.showCoutomMessage(tag, "initRest...nextActionName = $nextActionName \uff0c nextGroupActType = $nextGroupActType")
        viewDataBinding.restTimeView.setMax(restTime)
        viewDataBinding.restTimeView.setCurrent(restTime)
        // A SINGLE next action shows one picture with its name and weight. Any other type hides
        // the equipment panel, shows up to four rotating pictures, and shows the first entry's
        // shortened name and its weight.
        val isSingle = StringUtils.equals(nextGroupActType, "SINGLE")
        if (isSingle) {
            viewDataBinding.clNextActionSingle.setVisibility(View.VISIBLE)
            viewDataBinding.clNextActionCombine.setVisibility(View.GONE)
            if (nextPlayImages.isNotEmpty()) {
                setRestImage(viewDataBinding.ivActionRest, nextPlayImages[0].url)
                viewDataBinding.nextActionName.setText(nextPlayImages[0].name + " " + nextPlayImages[0].weight)
            }
        } else {
            viewDataBinding.clEquipment.visibility = View.GONE
            viewDataBinding.clNextActionSingle.setVisibility(View.GONE)
            viewDataBinding.clNextActionCombine.setVisibility(View.VISIBLE)
            if (nextPlayImages.isNotEmpty()) {
                viewDataBinding.nextActionNameCombine.setText(nextPlayImages[0].name.subString(7))
                viewDataBinding.nextActionWeightCombine.setText(nextPlayImages[0].weight)
            }
            // Slots are shown for one to four pictures. With more than four, the slot visibility
            // is left as it was and only the first four pictures are loaded.
            when (nextPlayImages.size) {
                1 -> {
                    viewDataBinding.ivRest1.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest2.setVisibility(View.GONE)
                    viewDataBinding.ivRest3.setVisibility(View.GONE)
                    viewDataBinding.ivRest4.setVisibility(View.GONE)
                }
                2 -> {
                    viewDataBinding.ivRest1.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest2.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest3.setVisibility(View.GONE)
                    viewDataBinding.ivRest4.setVisibility(View.GONE)
                }
                3 -> {
                    viewDataBinding.ivRest1.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest2.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest3.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest4.setVisibility(View.GONE)
                }
                4 -> {
                    viewDataBinding.ivRest1.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest2.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest3.setVisibility(View.VISIBLE)
                    viewDataBinding.ivRest4.setVisibility(View.VISIBLE)
                }
            }
            nextPlayImages.forEachIndexed { index, nextActionInfo ->
                when (index) {
                    0 -> setRestImage(viewDataBinding.ivRest1, nextActionInfo.url)
                    1 -> setRestImage(viewDataBinding.ivRest2, nextActionInfo.url)
                    2 -> setRestImage(viewDataBinding.ivRest3, nextActionInfo.url)
                    3 -> setRestImage(viewDataBinding.ivRest4, nextActionInfo.url)
                }
            }
            startPlayRestImage()
        }
        // The rest flag, the visible panel and the full value are set before the countdown starts.
        // restTime is lowered by one because the first tick arrives after one second: restTime 30
        // shows 30, then the ticks show 29 down to 0 at 30 s.
        restIng = true
        viewDataBinding.clRest.setVisibility(View.VISIBLE)
        viewDataBinding.tvRestTime.setText(restTime.toString())
        restTime -= 1
        startRestTime()

        // The device algorithm is reset for the rest, so no reps are counted until the next action
        // pushes its condition.
        DumbbellDeviceManager.resetAlgorithm()

        com.cj.base.log.LogUtils.showCoutomMessage(tag, "algorithmId = $algorithmId , nextGroupActType = $nextGroupActType , \u4f11\u606f\u9875\u9762\u4e0b\u4e00\u4e2a\u52a8\u4f5c\u7684\u540d\u5b57\u548c\u7b97\u6cd5id , nextAlgorithmId = $nextAlgorithmId , nextActionName = $nextActionName")

        // Only a single action with a valid algorithm needs the dumbbell weight adjusted
        if (nextAlgorithmId != null && nextAlgorithmId!! > 0 && StringUtils.equals(nextGroupActType, "SINGLE")) {
            // One device: the heaviest weight is refreshed. If it already equals nextWeight or its
            // nearby weight and isCloseAutoSetWeight is false, the panel is hidden and nothing is
            // sent. Otherwise the rack prompt is shown and each connected dumbbell is sent the
            // weight, skipping any that is already at the nearby weight.
            if (beginningNumberConnections == 1) {

                if (DumbbellDeviceManager.getMaxHeaviestWeight() > 0) {
                    mDumbbellWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                }
                if (mDumbbellWeight == nextWeight) {

                    if (!isCloseAutoSetWeight) {

                        ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
                        return
                    }
                } else {
                    if (mDumbbellWeight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!)) {

                        if (!isCloseAutoSetWeight) {

                            ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
                            return
                        }
                    }
                }
                dumbbellSetWeight()

                val macA = DumbbellDeviceManager.getMacA()
                if (macA != null && macA.isConnect.value == true) {
                    dumbbellSetOneWeight(macA.mac)
                }

                val macB = DumbbellDeviceManager.getMacB()
                if (macB != null && macB.isConnect.value == true) {
                    dumbbellSetOneWeight(macB.mac)
                }
            } else if (beginningNumberConnections == 2) {
                // Two devices: nothing is sent when both are at nextWeight, when both are at its
                // nearby weight, or when isCloseAutoSetWeight is false. In that last case the
                // equipment panel's visibility is left unchanged.
                val macA = DumbbellDeviceManager.getMacA()?.mac
                val macB = DumbbellDeviceManager.getMacB()?.mac
                val isSameA = if (DumbbellDeviceManager.getMacA()?.weight == nextWeight) true else false
                val isSameB = if (DumbbellDeviceManager.getMacB()?.weight == nextWeight) true else false
                if (isSameA && isSameB) {
                    ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
                    return
                }

                if (DumbbellDeviceManager.getMacA()?.weight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!) && DumbbellDeviceManager.getMacB()?.weight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!)) {
                    ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
                    return
                }
                if (!isCloseAutoSetWeight) {
                    return
                }
                dumbbellSetWeight()

                // Each listener, when called, stores its side's result in macAweightSuccessed or
                // macBweightSuccessed.
                dumbbellSetOneWeight(macA, object : OnCommandReturnListener {
                    override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
                        macAweightSuccessed = isSucceed
                        LogUtils.dTag(tag, "\u8c03\u91cd2 ,isSucceed = $isSucceed , mac = $mac")
                    }
                })

                dumbbellSetOneWeight(macB, object : OnCommandReturnListener {
                    override fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?) {
                        LogUtils.dTag(tag, "\u8c03\u91cd3 ,isSucceed = $isSucceed , mac = $mac")
                        macBweightSuccessed = isSucceed
                    }
                })
            } else {
                // Any other connection count, including zero, only hides the panel.
                ThreadUtils.runOnUiThread { viewDataBinding.clEquipment.visibility = View.GONE }
            }
        } else {
            // Combined next actions and those without a positive algorithm id never receive weight
            // commands here.
            viewDataBinding.clEquipment.visibility = View.GONE
        }
    }

    /** Refreshes the rest preview images every 3 seconds, one slot at a time. */
    private fun startPlayRestImage() {
        // Every 3 s reloads the picture in the next rest slot, cycling through min(size, 4) slots.
        // With three pictures the slots reload in the order 1, 2, 3, 1. An empty list starts no
        // timer.
        var position = 0
        val imgSize: Int = if (nextPlayImages.size < 4) nextPlayImages.size else 4
        if (imgSize == 0) return
        restPlayDisposable = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong: Long? ->
                    position += 1
                    when (position) {
                        1 -> {
                            viewDataBinding.ivRest1.setController(null)
                            setRestImage(viewDataBinding.ivRest1, nextPlayImages[position - 1].url)
                        }
                        2 -> {
                            viewDataBinding.ivRest2.setController(null)
                            setRestImage(viewDataBinding.ivRest2, nextPlayImages[position - 1].url)
                        }
                        3 -> {
                            viewDataBinding.ivRest3.setController(null)
                            setRestImage(viewDataBinding.ivRest3, nextPlayImages[position - 1].url)
                        }
                        4 -> {
                            viewDataBinding.ivRest4.setController(null)
                            setRestImage(viewDataBinding.ivRest4, nextPlayImages[position - 1].url)
                        }
                    }
                    if (position == imgSize) {
                        position = 0
                    }
                }
    }

    /**
     * One step of an enlarging carousel. It shrinks the current slot to 55×36 dp, moves position
     * to the next index, shows that entry's instruments, name and weight, and grows its slot to
     * 139×90 dp. position is a shared Ref, so the caller keeps the index between steps.
     */
    private fun startPlayRestImage(
        position: Ref.IntRef,
        activity: ScheduleTrainingNewActivity,
        mImageLen: Int,
        aLong: Long
    ) {
        when (position.element) {
            0 -> {
                activity.setImageView(
                    activity.viewDataBinding.ivRest1, AutoSizeUtils.dp2px(activity, 55f),
                    AutoSizeUtils.dp2px(activity, 36f)
                )
            }
            1 -> {
                activity.setImageView(
                    activity.viewDataBinding.ivRest2, AutoSizeUtils.dp2px(activity, 55f),
                    AutoSizeUtils.dp2px(activity, 36f)
                )
            }
            2 -> {
                activity.setImageView(
                    activity.viewDataBinding.ivRest3, AutoSizeUtils.dp2px(activity, 55f),
                    AutoSizeUtils.dp2px(activity, 36f)
                )
            }
            3 -> {
                activity.setImageView(
                    activity.viewDataBinding.ivRest4, AutoSizeUtils.dp2px(activity, 55f),
                    AutoSizeUtils.dp2px(activity, 36f)
                )
            }
        }
        // Wraps after mImageLen − 1: with mImageLen 3 the indices go 0, 1, 2, 0.
        if (position.element < mImageLen - 1) {
            position.element++
        } else {
            position.element = 0
        }
        // Instruments are parsed from the entry's JSON string only when that string is not empty.
        if (!TextUtils.isEmpty(activity.nextPlayImages.get(position.element).instrumentList))
            activity.equipmentInit(GsonUtils.fromJson(activity.nextPlayImages[position.element].instrumentList,
                object : TypeToken<List<Instrument>>() {}.type))
        when (position.element) {
            0 -> {
                if (activity.nextPlayImages.isNotEmpty()) {
                    activity.viewDataBinding.nextActionNameCombine.text =
                        activity.nextPlayImages[0].name.subString(7)
                    activity.viewDataBinding.nextActionWeightCombine.text =
                        activity.nextPlayImages[0].weight
                }
                activity.setImageView(
                    activity.viewDataBinding.ivRest1, AutoSizeUtils.dp2px(activity, 139f),
                    AutoSizeUtils.dp2px(activity, 90f)
                )
            }
            1 -> {
                if (activity.nextPlayImages.isNotEmpty() && activity.nextPlayImages.size > 1) {
                    activity.viewDataBinding.nextActionNameCombine.text =
                        activity.nextPlayImages[1].name.subString(7)
                    activity.viewDataBinding.nextActionWeightCombine.text =
                        activity.nextPlayImages[1].weight
                }
                activity.setImageView(
                    activity.viewDataBinding.ivRest2, AutoSizeUtils.dp2px(activity, 139f),
                    AutoSizeUtils.dp2px(activity, 90f)
                )
            }
            2 -> {
                if (activity.nextPlayImages.isNotEmpty() && activity.nextPlayImages.size > 2) {
                    activity.viewDataBinding.nextActionNameCombine.text =
                        activity.nextPlayImages[2].name.subString(7)

                    activity.viewDataBinding.nextActionWeightCombine.text =
                        activity.nextPlayImages[2].weight

                }
                activity.setImageView(
                    activity.viewDataBinding.ivRest3, AutoSizeUtils.dp2px(activity, 139f),
                    AutoSizeUtils.dp2px(activity, 90f)
                )
            }
            3 -> {
                if (activity.nextPlayImages.isNotEmpty() && activity.nextPlayImages.size > 3) {
                    activity.viewDataBinding.nextActionNameCombine.text =
                        activity.nextPlayImages[3].name.subString(7)
                    activity.viewDataBinding.nextActionWeightCombine.text =
                        activity.nextPlayImages[3].weight
                }
                activity.setImageView(
                    activity.viewDataBinding.ivRest4, AutoSizeUtils.dp2px(activity, 139f),
                    AutoSizeUtils.dp2px(activity, 90f)
                )
            }
        }

    }

    /**
     * Single-argument calls resolve to this overload, because Kotlin prefers the candidate that
     * needs no default arguments. It skips a null or unknown mac and any dumbbell already at the
     * nearby weight of nextWeight. Otherwise it sends nextWeight once the shelf check passes, and
     * only logs the command result.
     */
    private fun dumbbellSetOneWeight(mac: String?) {
        showCoutomMessage(tag, "dumbbellSetOneWeight , $mac")
        if (mac == null) {
            return
        }
        val dumbbellBean = DumbbellDeviceManager.getDevice(mac) ?: return
        if (dumbbellBean.weight == DumbbellCommonUtil.getNearbyWeight(nextWeight!!)) {
            LogUtils.iTag(tag, "修改bug----------不需要调重 = ${dumbbellBean.mac}")
            return
        }
        //检测哑铃是否在架子上.
        dumbellisInTable(dumbbellBean.gatt) {
            showCoutomMessage(
                tag,
                "发送调重命令  调重重量nextWeight = ${nextWeight!!} , ${dumbbellBean.gatt.device.address}"
            )
            DumbbellCommond.setWight(
                nextWeight!!, dumbbellBean.gatt, object : OnCommandReturnListener {
                    override fun fetchReturnData(
                        isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?
                    ) {
                        showCoutomMessage(tag, "setWight , isSucceed = $isSucceed , mac = $mac")
                    }
                }
            )
        }
    }

    /**
     * Used when a listener argument is passed. It applies the same skips, the same shelf check and
     * the same command as the single-argument version.
     */
    private fun dumbbellSetOneWeight(
        mac: String?, onCommandReturnListener: OnCommandReturnListener? = null
    ) {
        if (mac == null) {
            return
        }
        val dumbbellBean = DumbbellDeviceManager.getDevice(mac) ?: return
        if (DumbbellCommonUtil.getNearbyWeight(nextWeight!!) == dumbbellBean.weight) {
            return
        }
        dumbellisInTable(dumbbellBean.gatt) {
            showCoutomMessage(
                tag,
                "发送调重命令2  调重重量nextWeight = ${nextWeight!!} , ${dumbbellBean.gatt.device.address}"
            )
            DumbbellCommond.setWight(
                nextWeight!!, dumbbellBean.gatt, object : OnCommandReturnListener {
                    override fun fetchReturnData(
                        isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?
                    ) {
                        showCoutomMessage(tag, "setWight2 , isSucceed = $isSucceed , mac = $mac")
                    }
                }
            )
        }
    }

    //哑铃是否在架子上
    @SuppressLint("SetTextI18n")
    private fun dumbellisInTable(gatt: BluetoothGatt, dealDumbbell: (mac: String) -> Unit) {
        // Asks the dumbbell whether it sits on its shelf. dealDumbbell runs with the reported mac
        // only when the check succeeds and that mac matches this gatt's address. Otherwise, if the
        // first-action panel is showing, the user is asked to put the dumbbell down again.
        showCoutomMessage(tag, "发送哑铃是否在架子上指令 ... f6")
        DumbbellCommond.isDumbbellInShelves(gatt, object : OnCommandReturnListener {
            override fun fetchReturnData(
                isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?
            ) {
                showCoutomMessage(
                    tag,
                    "哑铃是否在架子上 , isSucceed = $isSucceed , mac = $mac , gatt = ${gatt.device.address}"
                )
                if (isSucceed && TextUtils.equals(mac, gatt.device.address)) {
                    dealDumbbell(mac)
                } else {
                    if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                        runOnUiThread {
                            viewDataBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat)
                            viewDataBinding.dumbbellWeightTvFirst.text = "未放平稳 拿起重放!"
                        }
                    }
                }
            }
        })
    }

    /**
     * Same shelf check and failure display as dumbellisInTable; dumbbellFirstActionSetWeight uses
     * it for dumbbell B.
     */
    private fun dumbellisInTableB(gatt: BluetoothGatt, dealDumbbell: (mac: String) -> Unit) {
        showCoutomMessage(tag, "发送哑铃是否在架子上指令 ... f6")
        DumbbellCommond.isDumbbellInShelves(gatt, object : OnCommandReturnListener {
            override fun fetchReturnData(
                isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?
            ) {
                showCoutomMessage(
                    tag,
                    "哑铃是否在架子上 , isSucceed = $isSucceed , mac = $mac , gatt = ${gatt.device.address}"
                )
                if (isSucceed && TextUtils.equals(mac, gatt.device.address)) {
                    dealDumbbell(mac)
                } else {
                    if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                        runOnUiThread {
                            viewDataBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat)
                            viewDataBinding.dumbbellWeightTvFirst.text = "未放平稳 拿起重放!"
                        }
                    }
                }
            }
        })
    }

    /**
     * Each tick computes restTime minus the ticks already elapsed and reads restTime fresh each
     * time. The plus, minus and skip buttons therefore take effect on the next tick.
     */
    private fun startRestTime() {
        // Counts the remaining rest seconds down once per second.
        restDisposable = io.reactivex.Observable.interval(1, TimeUnit.SECONDS).map {
            restTime - it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            onRestTimeTick(it)
        }
    }

    /**
     * 休息倒计时每次计时的处理
     */
    private fun onRestTimeTick(it: Long) {
        // The ring's maximum follows restTime, so it shifts when the user adds or removes time.
        viewDataBinding.restTimeView.setMax(restTime)
        viewDataBinding.restTimeView.setCurrent(it.toInt())
        // Zero is never written to the label; it keeps showing 1 until the panel hides.
        if (it >= 1L) {
            viewDataBinding.tvRestTime.text = it.toString()
        }
        // At 4 s remaining the countdown prompt plays.
        if (it == 4L) {
            mPlayAudio?.play("计划休息倒计时")
        }
        // At or below zero the rest ends and both timers stop. updateData selects the next
        // position and, through getNumberAndWeight, refreshes algorithmId and nextActionName.
        // These are then pushed to the device when the group that is now selected is SINGLE.
        if (it <= 0L) {
            restIng = false
            viewDataBinding.clRest.visibility = View.GONE
            restDisposable?.dispose()
            restPlayDisposable?.dispose()
            com.cj.base.log.LogUtils.showCoutomMessage(tag, "updateData4")
            updateData()
            algorithmId?.let { id ->
                if (TextUtils.equals("SINGLE", mAdapter.data[selectGroup].motionGroupActType)) {
                    LogUtils.dTag(tag, "设置算法id = $algorithmId , 当前算法名称 = $nextActionName")
                    DumbbellDeviceManager.setCondition(id, nextActionName)
                }
            }
        }
    }

    /**
     * 下一个的数据
     */
    private fun updateData2() {
        // Fills the next* fields and nextPlayImages from the motion after the current one, without
        // moving the selection. At the last motion of a group it reads the first motion of the
        // next group; at the last motion of the last group it only sets isLastAction. The
        // instruments of that motion's first action are shown through equipmentInit.
        LogUtils.dTag(tag, " --> updateData2")

        val scheduleGroupData = mAdapter.data

        scheduleGroupData[selectGroup].scheduleMotionGroupList?.let{

            if (selectMotion == (it.size - 1)) {
                LogUtils.dTag(tag, "-->   成功了吗@1")

                if (selectGroup < scheduleGroupData.size - 1) {
                    LogUtils.dTag(tag, "-->   成功了吗@2")

                    // Lookups here use getOrNull, so a next group without motions or actions
                    // leaves the fields null.
                    val groupData = mAdapter.data[selectGroup + 1]
                    nextAlgorithmId = groupData.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.getOrNull(0)?.algorithmId
                    groupData.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.getOrNull(0)?.instrumentList?.let { it1->
                        val type = object : TypeToken<List<Instrument>>() {}.type
                        equipmentInit(
                            GsonUtils.fromJson(it1, type)
                        )
                    }
                    nextUnit = groupData.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.getOrNull(0)?.unit
                    nextActionName = groupData.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.getOrNull(0)?.actName
                    nextWeight = groupData.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.getOrNull(0)?.weight
                    nextNumber = groupData.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.getOrNull(0)?.number
                    nextGroupActType = groupData.motionGroupActType

                    nextPlayImages.clear()
                    groupData.scheduleMotionGroupList?.getOrNull(0)?.scheduleActionList?.forEach {
                        nextPlayImages.add(NextActionInfo(it.actPicPath, it.actName, if(it.weight > 0F) "${it.weight}kg" else "", it.instrumentList))
                    }

                    LogUtils.dTag(tag, "-->   成功了吗@2 nextAlgorithmId = $nextAlgorithmId , nextUnit = $nextUnit , 2nextActionName = $nextActionName" +
                            " , nextWeight = $nextWeight , nextNumber = $nextNumber , nextGroupActType = $nextGroupActType")
                } else {
                    LogUtils.d(tag, "最后一个大组了  不需要切换了")
                    //最后一个大组了  动作流程走完了
                    isLastAction = true
                }
            } else {
                //同一个大组里的小组  切换
                LogUtils.dTag(tag, "-->   同group换下一个小组")
                val group = selectMotion + 1

                nextGroupActType = mAdapter.data[selectGroup].motionGroupActType
                // Within the same group the next motion is read with get, and nextGroupActType
                // stays the current group's type.
                val groupData = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(group)
                if (groupData != null) {
                    nextAlgorithmId = groupData.scheduleActionList?.get(0)?.algorithmId

                    LogUtils.dTag(tag, "-->   同group换下一个小组 ... " + groupData.scheduleActionList?.get(0)?.instrumentList)
                    groupData.scheduleActionList?.get(0)?.instrumentList?.let {
                        equipmentInit(
                            GsonUtils.fromJson(it, object : TypeToken<List<Instrument>>() {}.type)
                        )
                    }
                    nextUnit = groupData.scheduleActionList?.get(0)?.unit
                    nextActionName = groupData.scheduleActionList?.get(0)?.actName
                    nextWeight = groupData.scheduleActionList?.get(0)?.weight
                    nextNumber = groupData.scheduleActionList?.get(0)?.number

                    nextPlayImages.clear()
                    groupData.scheduleActionList?.forEach {
                        nextPlayImages.add(NextActionInfo(it.actPicPath, it.actName, if(it.weight > 0F) "${it.weight}kg" else "", it.instrumentList))
                    }

                    LogUtils.dTag(tag, "-->   成功了吗@4 nextAlgorithmId = $nextAlgorithmId , nextUnit = $nextUnit , 3nextActionName = $nextActionName , nextWeight = $nextWeight , nextNumber = $nextNumber , nextGroupActType = $nextGroupActType")
                }
            }

        }

    }

    // 结束当前小项，选中下一个小项或下一个大项，并刷新适配器
    private fun updateData() {
        // 获取当前适配器中的数据列表
        var tempList = mAdapter.data

        // 根据选中的组索引更新数据
        LogUtils.dTag(tag, "-->  selectGroup = ${selectGroup} , selectMotion = $selectMotion")
        // Finishes the current motion and moves the selection. The motion is marked complete, then
        // the next motion in the group is selected, or else the first motion of the next group, or
        // else the plan is finished. Afterwards progress and targets are refreshed.
        var groupData = tempList[selectGroup]
        var motionGroupActType = groupData.motionGroupActType
        val motionDataList = groupData.scheduleMotionGroupList

        if (motionDataList != null) {
            var motionData = motionDataList[selectMotion]

            // A motion is marked complete only once some time has passed. When nextUnit is NUMBER,
            // dumbbells are connected, algorithmId is positive and the group is not COMBINE, at
            // least half of maxActionTime in reps is needed: a target of 12 needs 6, so 5 leaves
            // the motion incomplete. Any other action completes unconditionally.
            if (actionTime>0){
                if (TextUtils.equals(nextUnit, "NUMBER") && beginningNumberConnections > 0 && algorithmId!! > 0 &&
                    !TextUtils.equals("COMBINE", mAdapter.data[selectGroup].motionGroupActType)) {
                    if (mDumbbellNumber >= maxActionTime/2f){
                        motionData.scheduleActionList?.forEach {
                            it.isComplete = true
                            updateActionData(it)
                        }
                        motionData.trainTime = actionTime
                        motionData.isComplete = true
                        mAdapter.setActionData(selectMotion,motionData)
                        updateMotionData(motionData)
                    }
                }else{
                    motionData.scheduleActionList?.forEach {
                        it.isComplete = true
                        updateActionData(it)
                    }
                    motionData.trainTime = actionTime
                    motionData.isComplete = true
                    mAdapter.setActionData(selectMotion,motionData)
                    updateMotionData(motionData)
                }
            }

            // Next motion in the same group. The old motion is deselected and keeps its rep count,
            // and the new one becomes current. Its rest is afterGroupRest when it is the group's
            // last motion and interGroupRest otherwise.
            if (selectMotion < motionDataList.lastIndex) {
                // 更新小项
                LogUtils.dTag(tag, "-->  更新小项2")
                motionData.scheduleActionList?.forEach {
                    it.select = false
                    it.motionSelect = false
                    updateActionData(it)
                }
                motionData.select = false
                motionData.dumbbellNumber = mDumbbellNumber
                com.cj.base.log.LogUtils.showCoutomMessage(tag,
                    "-->" + " 保存个数 = " + motionData.dumbbellNumber + " , selectMotion = " + selectMotion
                )
                updateMotionData(motionData)
                mAdapter.setActionData(selectMotion, motionData)

                selectMotion += 1
                selectAction = 0
                motionData = motionDataList[selectMotion]

                restTime = if (selectMotion == motionDataList.lastIndex) {
                    motionDataList[selectMotion].afterGroupRest
                } else {
                    motionDataList[selectMotion].interGroupRest // 获取当前项后面的休息时间
                }

                motionData.scheduleActionList?.forEachIndexed { index, actionData ->
                    if (selectAction == index) {
                        actionData.select = true
                    }
                    actionData.motionSelect = true

                    if (TextUtils.equals(actionData.unit, "NUMBER") && actionData.algorithmId>0 
                        && beginningNumberConnections > 0 && !TextUtils.equals(
                        "COMBINE", motionGroupActType)) {
                        com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  更新重量3")
                        actionData.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                    }

                    updateActionData(actionData)
                }
                motionData.select = true
                actionTime = motionData.runTime // 运动时间
                LogUtils.dTag(tag, "--> motionData.dumbbellNumber = ${motionData.dumbbellNumber} ")

                mDumbbellNumber = motionData.dumbbellNumber // 预计个数
                if (!mAdapter.data.isEmpty()) {
                    val motionTempData = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
                    motionTempData?.dumbbellNumber = mDumbbellNumber
                }
                viewDataBinding.clEquipment.postDelayed({
                    mAdapter.notifyItem(mDumbbellNumber)
                }, 200)
                // setDumbbellNumber restarts counting from the new motion's stored count.
                setDumbbellNumber()

                updateMotionData(motionData)
                mAdapter.setActionData(selectMotion, motionData)
                playAction()
            } else {
                LogUtils.dTag(tag, "-->  更新小项3")
                // 已经选择到最后了，更新外部大项
                if (selectGroup < tempList.lastIndex) {
                    // Next group: the finished group and its motion are deselected and saved, then
                    // the next group's first motion and first action become current.
                    val groupData = mAdapter.data[selectGroup]
                    groupData.select = false
                    groupData.scheduleMotionGroupList?.let { groupMotionList ->
                        val groupMotionData = groupMotionList[selectMotion]
                        groupMotionData.select = false
                        // 更新大项
                        groupMotionData.scheduleActionList?.forEach {
                            it.select = false
                            it.motionSelect = false
                            updateActionData(it)
                        }
                        updateMotionData(groupMotionList[selectMotion])
                    }

                    com.cj.base.log.LogUtils.showCoutomMessage(tag,
                        "==== selectGroup = " + selectGroup + " ,  groupData = " + groupData
                    )
                    mAdapter.setData(selectGroup, groupData)
                    updateGroupData(groupData)


                    selectGroup += 1
                    selectMotion = 0
                    selectAction = 0
                    val selectGroupData = mAdapter.data[selectGroup]
                    selectGroupData.select = true
                    selectGroupData.scheduleMotionGroupList?.let { nextMotionList ->
                        nextMotionList[selectMotion].select = true
                        actionTime = nextMotionList[selectMotion].runTime
                        mDumbbellNumber = nextMotionList[selectMotion].dumbbellNumber
                        setDumbbellNumber()
                        restTime = if (selectMotion == nextMotionList.lastIndex) {
                            nextMotionList[selectMotion].afterGroupRest
                        } else {
                            nextMotionList[selectMotion].interGroupRest // 获取当前项后面的休息时间
                        }

                        nextMotionList[selectMotion].scheduleActionList?.forEachIndexed { index, actionData ->
                            if (index == selectAction) { // 更新选中项
                                actionData.select = true
                            }
                            actionData.motionSelect = true // 设置当前大项选中
                            if (TextUtils.equals(
                                    actionData.unit,
                                    "NUMBER"
                                ) && actionData.algorithmId>0  && beginningNumberConnections >0 && 
                                !TextUtils.equals("COMBINE", selectGroupData.motionGroupActType)
                            ) {
                                com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  更新重量5")
                                actionData.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                            }

                            updateActionData(actionData)
                        }
                        updateMotionData(nextMotionList[selectMotion])
                    }

                    com.cj.base.log.LogUtils.showCoutomMessage(tag,
                        "==== selectGroup = " + selectGroup + " , selectGroupDataselectGroupData = " + selectGroupData
                    )
                    mAdapter.setData(selectGroup, selectGroupData)
                    updateGroupData(selectGroupData)

                    playAction()
                } else {
                    // Last motion of the last group: rest is cleared and checkProgress decides how
                    // the session ends.
                    LogUtils.dTag(tag, "-->  重置小项")
                    restTime = 0
                    checkProgress()
                }
            }
        }
        progressChange()
        scrollToPosition()

        com.cj.base.log.LogUtils.showCoutomMessage(tag, "getNumberAndWeight方法调用5")
        // Reloads the targets of whichever action is now current and pushes its algorithm.
        getNumberAndWeight(false)
        LogUtils.dTag("data_select", "data=${GsonUtils.toJson(mAdapter.data)}")
    }

    /**
     * 获取下一个动作的重量、次数等
     */
    internal fun getNumberAndWeight(isFirst: Boolean = false) {
        //如果是组合动作，则不走这里
        var bean = mAdapter.data[selectGroup] as ScheduleGroupData
        // For a COMBINE group nothing is loaded and the next* fields keep their previous values.
        // Otherwise nextNumber, nextWeight, algorithmId, nextUnit, nextActionName and ifAlternate
        // are read from the current action.
        if (TextUtils.equals("COMBINE", bean.motionGroupActType)) {
            BaseLogUtils.showCoutomMessage(
                tag,
                "是组合动作 selectGroup = $selectGroup , selectMotion = $selectMotion ,selectAction = $selectAction "
            )
        } else {
            BaseLogUtils.showCoutomMessage(
                tag,
                "getNumberAndWeight  -->  selectGroup = $selectGroup , selectMotion = $selectMotion , selectAction = $selectAction , motionGroupActType = ${bean.motionGroupActType}"
            )
            nextNumber =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.number
            nextWeight =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.weight
            algorithmId =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.algorithmId
            nextUnit =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.unit
            nextActionName =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.actName
            ifAlternate =
                (mAdapter.data[selectGroup] as ScheduleGroupData).scheduleMotionGroupList?.get(
                    selectMotion
                )?.scheduleActionList?.get(
                    selectAction
                )?.ifAlternate

            LogUtils.dTag(
                tag,
                "1nextActionName = $nextActionName , nextNumber = $nextNumber , nextWeight = $nextWeight , nextAlgorithmId = $algorithmId , nextUnit = $nextUnit , ifAlternate = $ifAlternate"
            )

            // A positive algorithm id resets the device algorithm and the last-seen counts, then
            // pushes the condition. If isLastAction is set, the flag is cleared instead and this
            // one push is skipped. A null id changes nothing.
            algorithmId?.let {
                LogUtils.dTag(
                    tag,
                    "设置算法id...isFirst ,算法id = $it , isLastAction = $isLastAction , 当前算法名称 = $nextActionName"
                )

                if (!isLastAction) {
                    if (it > 0) {
                        DumbbellDeviceManager.resetAlgorithm()
                        lastANumbler = 0
                        lastmBNumber = 0
                        DumbbellDeviceManager.setCondition(it, nextActionName)
                    }
                } else {
                    isLastAction = false
                }
            }
        }
    }

    /**
     * 检查是否完成了动作
     */
    private fun checkProgress() {
        // Counts, on IO, how many of the user's stored motions have trainTime above zero and turns
        // that into a percentage. Both results go to CheckProgressAction on the main thread. For
        // example, 3 of 12 gives 25; no stored motions gives 0 and not trained.
        LogUtils.dTag(tag, "checkProgress")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            //是否训练
            var isTrain = false
            //进度0～100。本周期计划进度等于本周期计划任务中完成的个数，除以本周期计划任务个数。
            var progress = 0
            var count = 0
            val allMotionGroupDataByUserId = scheduleDao.getAllMotionGroupDataByUserId(userId)
            if (!allMotionGroupDataByUserId.isNullOrEmpty()) {
                allMotionGroupDataByUserId.forEach {
                    if (it.trainTime > 0) {
                        isTrain = true //做动作就算训练了
                        count++
                    }
                }
                // The percentage is truncated to an integer: 2 of 3 gives 66.
                progress = (count.toFloat() / allMotionGroupDataByUserId.size * 100).toInt()
            }

            LogUtils.dTag(tag, "isTrain=$isTrain , progress=$progress")

            viewModel.viewModelScope.launch(Dispatchers.Main){
                CheckProgressAction(Ref.BooleanRef().also { it.element = isTrain }, Ref.IntRef().also { it.element = progress }, this@ScheduleTrainingNewActivity).run()
            }
        }
    }

    /**
     * 显示不完整训练是否确认退出
     */
    internal fun showUnCompletedDialog() {
        // Confirming the exit uploads the record through uploadData.
        DialogCenterFactory(this)
            .showConfirmDialog("确定退出",
                "继续运动",
                "计划未完成，退出后仅保存运动记录不计入今日计划进度",
                0,
                {
                    uploadData()
                },
                {
                })
    }

    /**
     * 退出的时候要上传数据
     */
    internal fun uploadData() {
        // Shows the progress dialog, marks the training row as no longer training on IO, and
        // starts the upload, passing whether dumbbells were connected. It then stops the session
        // timer. The schedule_upload observer closes the dialog when a result is posted on that
        // channel.
        showProgressDialog()

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            userTraining?.apply {
                isTraining = false
                scheduleDao.updateScheduleTraining(this)
            }
        }

        BaseLogUtils.showCoutomMessage(tag, "上传数据", "i")
        ScheduleUpload().upload(this, "train", beginningNumberConnections > 0)
        trainDisposable?.dispose()
    }

    /**
     * One-second session timer on the main thread. Each tick also saves the runtime, and the timer
     * stops itself four hours after the activity was created.
     */
    private fun startTrainingTime() {

        trainDisposable = Observable.interval(1, TimeUnit.SECONDS) // 间隔1s
            .subscribeOn(Schedulers.io()) // 事件分发线程是IO线程
            .observeOn(AndroidSchedulers.mainThread()) // 事件接收线程是主线程
            .subscribe { number ->

                if (playIng) {
                    // totalTime counts rest as well; actionTime only counts outside rest.
                    totalTime++
                    if (!restIng) {
                        actionTime++
                        if (isTime && isMerged && actionTime == maxActionTime / 2) {
                            // Timed merged actions prompt the side change at half time: a 40 s
                            // target prompts at 20.
                            playNextSides()
                        }
                        // Five seconds before a timed target, the end prompt plays: at 35 of 40.
                        if (isTime && actionTime == maxActionTime - 5) {
                            //红色区域时间段播放提示语
                            playTimeActionEnd()
                        }

                        if (isTime) {
                            updateActionTimeView()
                        }
                    }

                    // Every tick also writes actionTime to the current motion and checks the
                    // device rule for timed actions.
                    updateActionTime()
                    dumbbellTimeDeal()
                }

                //超过4小时自动上传并停止计时
                if (System.currentTimeMillis() - currentClickTime > 60 * 60 * 4 * 1000) {
                    // Four hours is 14,400,000 ms; after that the record is uploaded and this
                    // timer is disposed.
                    ScheduleUpload().upload(this, "train")
                    trainDisposable?.dispose()
                }

                viewDataBinding.tvTime.text = TimeUtil2.secondsToMinutesAndSeconds(totalTime)
                viewDataBinding.tvCollapsedTime.text =
                    TimeUtil2.secondsToMinutesAndSeconds(totalTime)
                //更新Activity界面
                trainTimeData?.apply {
                    // Saves the elapsed seconds and the current wall time on every tick; initData
                    // uses both to restore totalTime.
                    trainTime = totalTime.toLong()
                    currentTime = System.currentTimeMillis()
                    updateTrainTime(this)
                }

            }

    }

    /**
     * 硬件计时器更新
     */
    private fun dumbbellTimeDeal() {
        //如果是秒数并且大于0，则需要发送数据,并且没有在休息中
        if (!restIng && TextUtils.equals(nextUnit, "SECOND") && beginningNumberConnections > 0 && algorithmId!! > 0 && actionTime == nextNumber!!) {
            // Timed actions with connected dumbbells and a positive algorithm id move on exactly
            // when actionTime reaches nextNumber, and only outside rest. For a 30 s action that is
            // the 30th second.
            BaseLogUtils.showCoutomMessage(
                tag,
                "当前是秒数" + actionTime + " , nextAction3"
            )
            nextAction()
        }
    }

    /**
     * 秒数，超过设定秒數即可下一个动作
     */
    private fun updateActionTimeView() {
        // Shows elapsed seconds against maxActionTime on both rings. Once the time passes the
        // maximum, the progress is held at the maximum.
        viewDataBinding.tvActionProgress.text = "$actionTime/$maxActionTime"
        viewDataBinding.tvCurrentNum.text = "$actionTime"
        viewDataBinding.tvMaxNum.text = "/$maxActionTime"
        viewDataBinding.actionProgress.setMaxProgress(maxActionTime)
        viewDataBinding.collapsedProgress.setMaxProgress(maxActionTime)

        if (actionTime <= maxActionTime) {
            viewDataBinding.actionProgress.setProgress(actionTime)
            viewDataBinding.collapsedProgress.setProgress(actionTime)
        } else {
            viewDataBinding.actionProgress.setProgress(maxActionTime)
            viewDataBinding.collapsedProgress.setProgress(maxActionTime)
        }
    }

    /**
     * Shows the credited reps against maxActionTime on the text and on both rings. The rep value
     * is set on the rings in either branch.
     */
    private fun updateActionTimeViewForDumbbell() {
        // 更新进度显示
        viewDataBinding.tvActionProgress.text = "$mDumbbellNumber/${maxActionTime}"

        // 更新进度圆环UI
        viewDataBinding.tvCurrentNum.text = mDumbbellNumber.toString()
        viewDataBinding.tvMaxNum.text = "/${maxActionTime}"
        viewDataBinding.actionProgress.setMaxProgress(maxActionTime)

        viewDataBinding.collapsedProgress.setMaxProgress(maxActionTime)
        if (actionTime <= maxActionTime) {
            viewDataBinding.actionProgress.setProgress(mDumbbellNumber)
            viewDataBinding.collapsedProgress.setProgress(mDumbbellNumber)
        } else {
            viewDataBinding.actionProgress.setProgress(mDumbbellNumber)
            viewDataBinding.collapsedProgress.setProgress(mDumbbellNumber)
        }
    }

    /**
     * Pushes actionTime into the adapter and into the current motion's runTime, then saves it; the
     * session timer calls this every second.
     */
    private fun updateActionTime() {
        mAdapter.updateTrainTime(selectMotion, this.actionTime)
        val scheduleGroupData = mAdapter.data
        if (scheduleGroupData.isNotEmpty()) {
            val scheduleMotionGroupList = scheduleGroupData[selectGroup].scheduleMotionGroupList
            if (scheduleMotionGroupList != null && scheduleMotionGroupList.isNotEmpty()) {
                val scheduleMotionGroupData = scheduleMotionGroupList[selectMotion]
                scheduleMotionGroupData.runTime = this.actionTime
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    scheduleDao.updateMotionInfo(scheduleMotionGroupData)
                }
            }
        }
    }

    /**
     * Saves the current count and elapsed time onto the current motion.
     */
    private fun updateDumbbellNumber() {
        val scheduleGroupData = mAdapter.data
        if (scheduleGroupData.isNotEmpty()) {
            val scheduleMotionGroupList = scheduleGroupData[selectGroup].scheduleMotionGroupList
            if (scheduleMotionGroupList != null && scheduleMotionGroupList.isNotEmpty()) {
                val scheduleMotionGroupData = scheduleMotionGroupList[selectMotion]
                scheduleMotionGroupData.dumbbellNumber = this.mDumbbellNumber
                scheduleMotionGroupData.trainTime = this.actionTime
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    scheduleDao.updateMotionInfo(scheduleMotionGroupData)
                }
            }
        }
    }

    /**
     * Each of these update helpers launches its own coroutine on Dispatchers.IO and returns at
     * once, without waiting for the write.
     */
    fun updateActionData(data: ScheduleActionData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateActionInfo(data)
        }
    }

    fun updateMotionData(data: ScheduleMotionGroupData) {
        LogUtils.dTag(tag, "-->  updateMotionData scheduleMotionGroupData = $data")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateMotionInfo(data)
        }
    }

    fun updateGroupData(data: ScheduleGroupData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateGroupInfo(data)
        }
    }

    /**
     * Called every second by the session timer with the refreshed time record.
     */
    private fun updateTrainTime(data: ScheduleTrainTimeData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateTrainTime(data)
        }
    }

    /**
     * Resumed sessions read the stored schedule directly. New sessions first replace the stored
     * schedule with the received plan.
     */
    override fun onNetworkResponded(dataList: ScheduleInfo, isDataUpdated: Boolean) {
        com.cj.base.log.LogUtils.showCoutomMessage(tag, "++++ onNetworkResponded , scheduleTraining = $scheduleTraining")
        if(scheduleTraining){
            initData(dataList)
        }else{
            insertDataBase(dataList)
        }
    }

    // Replaces the stored schedule of this user and restarts the training timer, off the main thread.
    private fun insertDataBase(dataList: ScheduleInfo) {
        // Deletes the user's stored groups, motions and actions, and resets or creates the time
        // record. It then expands the plan into rows and calls initData from this coroutine.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.deleteAllGroupByUserId(userId)
            scheduleDao.deleteAllMotionByUserId(userId)
            scheduleDao.deleteAllActionByUserId(userId)
            // An existing time record is reset to zero elapsed time, with its start, current and
            // click times set to now.
            trainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
            if (trainTimeData != null) {
                trainTimeData?.let {
                    it.trainTime = 0L
                    it.startTime = System.currentTimeMillis()
                    it.currentTime = System.currentTimeMillis()
                    it.currentClickTime = System.currentTimeMillis()
                    it.isPlaying = true
                    scheduleDao.updateTrainTime(it)
                }
            } else {
                val time = System.currentTimeMillis()
                scheduleDao.insertTrainTimeInfo(
                    ScheduleTrainTimeData(
                        trainTime = 0L,
                        startTime = time,
                        currentTime = System.currentTimeMillis(),
                        currentClickTime = System.currentTimeMillis(),
                        isPlaying = true,
                        userId = userId
                    )
                )
                trainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
            }
            val time = System.currentTimeMillis()
            val groupList = mutableListOf<ScheduleGroupData>()
            val motionList = mutableListOf<ScheduleMotionGroupData>()
            val actionList = mutableListOf<ScheduleActionData>()

            //动作集合
            val motionInfoList = mutableListOf<ScheduleMotionGroupInfo>()
            // Warm-up groups are collected before training groups, so they come first in the list
            // and in groupPosition numbering.
            dataList.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO?.let {
                motionInfoList.addAll(it)
            }
            dataList.motionPlanV3Param?.trainingGroup?.forEach {
                it.motionGroupV3DO?.let { list ->
                    motionInfoList.addAll(list)
                }
            }

            // Warm-up groups come before training groups, and groupPosition counts from 1 across
            // both, so 2 warm-up and 3 training groups give groupPosition 1 to 5. Only the first
            // group is marked current.
            motionInfoList.forEachIndexed { index, group ->
                val groupPosition = index + 1
                val groupData = ScheduleGroupData(
                    groupPosition = groupPosition,
                    actGroupName = group.actGroupName,
                    interGroupRest = group.interGroupRest,
                    groupNum = group.groupNum,
                    afterGroupRest = group.afterGroupRest,
                    motionGroupActType = group.motionGroupActType,
                    isMerged = group.isMerged,
                    planId = planId,
                    planName = dataList.motionPlanV3Param?.planName  ?: "",
                    startTime = time,
                    select = index == 0,
                    userId = userId,
                )
                val scheduleMotionGroupList = mutableListOf<ScheduleMotionGroupData>()
                // Each group expands into groupNum motions, and each motion gets its own copy of
                // every action. Three sets of two actions therefore give 3 motion rows and 6
                // action rows.
                for (i in 1..groupData.groupNum) {
                    val motionGroupData = ScheduleMotionGroupData(
                        afterGroupRest = group.afterGroupRest,
                        interGroupRest = group.interGroupRest,
                        groupPosition = groupPosition,
                        motionPosition = i,
                        isComplete = false,
                        isSkip = false,
                        select = index == 0 && i == 1,
                        trainTime = 0,
                        userId = userId
                    )
                    val scheduleActionList = mutableListOf<ScheduleActionData>()
                    group.actList.forEachIndexed{ gIndex, action ->
                        val actionData = ScheduleActionData(
                            motionPosition = i,
                            groupPosition = groupPosition,
                            actId = action.motionActId,
                            actName = action.actName,
                            actType = action.actType,
                            afterGroupRest = action.afterGroupRest,
                            interGroupRest = action.interGroupRest,
                            capacity = action.capacity,
                            groupNum = action.groupNum,
                            isMerged = action.isMerged,
                            select = index == 0 && i == 1  && gIndex == 0,
                            motionSelect = index == 0 && i == 1,
                            number = if (action.isMerged) action.number * 2 else action.number,
                            unit = action.unit,
                            weight = action.weight,
                            tempWeight = action.weight,
                            videoPath = action.videoPath,
                            actPicPath = action.actPicPath,
                            actNamePath = action.act?.actNameFile?.url ?: "",
                            isComplete = false,
                            userId = userId,
                            algorithmId = action.act?.algorithmId ?: 0,
                            lumbarDiseases = action.lumbarDiseases,
                            instrumentList = GsonUtils.toJson(action.instrumentList),
                            ifAlternate = action.act?.ifAlternate ?: false,
                        )
                        // Merged actions store twice the planned number, so 10 becomes 20.
                        // tempWeight starts equal to weight, and algorithmId falls back to 0 when
                        // the action has no act data.
                        actionList.add(actionData)
                        scheduleActionList.add(actionData)
                    }
                    motionGroupData.scheduleActionList = scheduleActionList
                    scheduleMotionGroupList.add(motionGroupData)
                    motionList.add(motionGroupData)
                }
                groupData.scheduleMotionGroupList = scheduleMotionGroupList
                groupList.add(groupData)
            }

            // Groups, motions and actions are inserted in that order.
            scheduleDao.insertGroupList(groupList)
            scheduleDao.insertMotionGroupList(motionList)
            scheduleDao.insertActionList(actionList)

            initData(dataList)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData(dataList: ScheduleInfo) {
        // Runs on IO. It restores elapsed time and sums the plan's goal weight. It then reloads
        // the stored groups, motions and actions to rebuild the adapter data, find the current
        // position and count completed work, before updateScheduleProgress runs on the main
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Elapsed time resumes from the saved seconds plus the seconds since the last save:
            // 600 s saved 90 s ago gives 690.
            trainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
            //显示不间断时间
            if (trainTimeData != null) {
                //当前系统时间 -  之前暂停时系统时间 = 两次的时间差
                val currentTime = (System.currentTimeMillis() - trainTimeData!!.currentTime)/1000
                //在计算上两次暂停累计时间，之前保存的不间断时间 + 两次暂停的时间差 = 最新的累计不间断时间
                totalTime = trainTimeData!!.trainTime.toInt() + currentTime.toInt()
            } else {
                // Without a time record, a new one with zero elapsed time is inserted and read
                // back.
                val currentTimeMillis = System.currentTimeMillis()
                val currentTimeMillis1 = System.currentTimeMillis()

                val lastTimeMillis = System.currentTimeMillis()

                val duration = 0L
                scheduleDao.insertTrainTimeInfo(
                    ScheduleTrainTimeData(
                        0,
                        duration,
                        currentTimeMillis,
                        lastTimeMillis,
                        currentTimeMillis1,
                        true,
                        userId
                    )
                )
                trainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
            }
            // goalWeight is added to, not reset. Each counted action adds number × weight ×
            // groupNum, each timed action a third of that, and merged numbers are doubled first.
            // For example, 10 merged reps at 5 kg for 3 sets adds 300, and 30 s at 5 kg for 3 sets
            // adds 150.
            dataList.motionPlanV3Param?.trainingGroup?.forEach { info ->
                /** 获取动作组列表 */
                val motionGroupV3DOs: List<ScheduleMotionGroupInfo>? = info.motionGroupV3DO
                if (motionGroupV3DOs != null) {
                    /** 获取动作组列表 */
                    motionGroupV3DOs.forEach { motionGroupV3DO ->
                        /** 获取动作列表 */
                        val actList: List<ScheduleActionInfo> = motionGroupV3DO.actList
                        actList.forEach { actionInfo ->
                            var number = actionInfo.number
                            number = if (actionInfo.isMerged) 2 * number else number
                            goalWeight += if (StringUtils.equals(
                                    actionInfo.unit,
                                    "SECOND"
                                )
                            ) number * actionInfo.weight * motionGroupV3DO.groupNum / 3f else number * actionInfo.weight * motionGroupV3DO.groupNum
                        }
                    }
                }
            }
            /** 获取热身动作组列表 */
            val warmUpMotionGroups: List<ScheduleMotionGroupInfo>? =
                dataList.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO
            // Warm-up groups add to goalWeight by the same rule.
            if (warmUpMotionGroups != null) {
                warmUpMotionGroups.forEach { motionGroupV3DO ->
                    /** 获取动作列表 */
                    val actList: List<ScheduleActionInfo> = motionGroupV3DO.actList
                    actList.forEach { actionInfo ->
                        var number = actionInfo.number
                        number = if (actionInfo.isMerged) 2 * number else number
                        goalWeight += if (StringUtils.equals(
                                actionInfo.unit,
                                "SECOND"
                            )
                        ) number * actionInfo.weight * motionGroupV3DO.groupNum / 3f else number * actionInfo.weight * motionGroupV3DO.groupNum
                    }
                }
            }
            var completeGroup = 0
            var completeAction = 0
            var completeWeight = 0f
            var isCompleteData = false
            val scheduleGroupList = scheduleDao.getAllScheduleGroupDataByUserId(userId)
            // If no groups are stored, the plan is inserted first and this pass ends, because
            // insertDataBase calls initData again.
            if (scheduleGroupList == null) {
                insertDataBase(dataList)
                return@launch
            }
            scheduleGroupList.forEachIndexed { index, group ->
                //获取动作组里面的当前正在训练动作组
                if (group.select) {
                    // The selected group, motion and action set the current indices. For the
                    // selected motion, its rest, time and count are restored and counting
                    // restarts.
                    selectGroup = index
                }
                //获取动作组里面的每个动作组
                val motionGroupList =
                    scheduleDao.getMotionGroupByPositionByUserId(group.groupPosition, userId)
                motionGroupList?.forEachIndexed { j, motion ->
                    goalGroup += 1
                    if (motion.isComplete) {
                        completeGroup += 1
                    }
                    //获取一个动作组中的当前训练
                    if (motion.select) {
                        actionTime = motion.runTime
                        selectMotion = j
                        restTime = if (selectMotion == motionGroupList.size - 1) {
                            motion.afterGroupRest
                        } else {
                            motion.interGroupRest
                        }
                        mDumbbellNumber = motion.dumbbellNumber
                        setDumbbellNumber()
                    }
                    //获取动作组里面的每个动作内容
                    val actionList = scheduleDao.getScheduleActionInfoByUserId(
                        motion.motionPosition,
                        motion.groupPosition,
                        userId
                    )
                    // isCompleteData stays true once any motion read so far, including the current
                    // one, has a credited count. From then on every action adds
                    // motion.dumbbellNumber × weight. Before that, only completed actions add
                    // work: number × weight, or a third of it for SECOND.
                    if (motion.dumbbellNumber>0){
                        isCompleteData = true
                    }
                    actionList?.forEachIndexed { k, action ->
                        goalAction += 1
                        //获取动作组内当前正在训练的动作
                        if (action.select) {
                            selectAction = k
                        }
                        if (!isCompleteData) {
                            //判断当前动作是否完成
                            if (action.isComplete) {
                                completeAction += 1
                                completeWeight += if (StringUtils.equals(
                                        action.unit,
                                        "SECOND"
                                    )
                                ) action.number * action.weight / 3f else action.number * action.weight
                            }

                        }else{
                            completeWeight += motion.dumbbellNumber * action.weight
                        }
                    }
                    motion.scheduleActionList = actionList
                }
                group.scheduleMotionGroupList = motionGroupList
            }
            // The results are passed in Ref boxes to updateScheduleProgress on the main thread.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                updateScheduleProgress(
                    Ref.IntRef().also { it.element = completeGroup },
                    Ref.IntRef().also { it.element = completeAction },
                    Ref.FloatRef().also { it.element = completeWeight },
                    scheduleGroupList.toMutableList(),
                    Ref.BooleanRef().also { it.element = isCompleteData }
                )
            }
        }
    }

    /**
     * 弹框点击修改动作
     */
    private fun showChangeAction(view :View, p :Int){
        // Shows a popup below the view with change and delete entries, and vWindow dims the screen
        // until it closes. Change opens the action picker in update mode; delete asks for
        // confirmation before removing group p.
        val changeActionView: View
        val changeActionLayout: TextView
        val deleteActionLayout: TextView

        changeActionView = LayoutInflater.from(this).inflate(R.layout.item_schedule_action_change_view, null)
        changeActionLayout = changeActionView.findViewById(R.id.tv_change_action)
        deleteActionLayout = changeActionView.findViewById(R.id.tv_delete_action)
        //创建弹窗
        val pop = PopupWindow(changeActionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        //在某个控件的位置显示弹窗
        pop.showAsDropDown(view, -200, 20)
        viewDataBinding.vWindow.visibility = View.VISIBLE
        pop.setOnDismissListener {
            viewDataBinding.vWindow.visibility = View.GONE
        }
        //修改动作
        changeActionLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            pop.dismiss()
            //打开动作详情页
            val actionIntent = Intent(activity, ActionActivity::class.java)
            actionIntent.putExtra("type","update")
            actionIntent.putExtra("ismult",false)
            startActivity(actionIntent)
        }
        //删除动作
        deleteActionLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            pop.dismiss()
            showDeleteConfirmDialog(p)
        }
    }

    /**
     * Removes one motion from the current group. The stored rows are handled by DeleteMotionAction
     * and deleteMotionDao. If the removed motion was current, a neighbouring motion becomes
     * current and counting restarts for it.
     */
    private fun deleteMotion(dataList: List<ScheduleMotionGroupData>, position: Int) {
        val data = dataList[position]

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteMotionAction(data, this@ScheduleTrainingNewActivity).run()
        }

        if (data.select) {
            // Last motion of the last group: the previous motion becomes current. The overflow
            // path only deletes when there are two or more motions, so position − 1 is not
            // negative there.
            if (selectGroup == mAdapter.data.lastIndex && position == dataList.lastIndex) {
                // 选中最后一组最后一个动作
                selectMotion = position - 1
                selectAction = 0
                val motion = dataList[selectMotion]
                motion.select = true
                actionTime = motion.runTime
                mDumbbellNumber = motion.dumbbellNumber

                setDumbbellNumber()

                restTime =
                    if (selectMotion == dataList.lastIndex) motion.afterGroupRest else motion.interGroupRest
                val actionList = motion.scheduleActionList
                actionList?.apply {
                    for (i in indices) {
                        val action: ScheduleActionData = this[i]
                        if (i == selectAction) {
                            action.select = true
                        }
                        action.motionSelect = true
                        if (TextUtils.equals(action.unit, "NUMBER")) {
                            if (beginningNumberConnections > 0 && algorithmId!! > 0) {
                                if (!TextUtils.equals(
                                        "COMBINE",
                                        mAdapter.data[selectGroup].motionGroupActType
                                    )
                                ) {
                                    action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                                }
                            }
                        }

                        updateActionData(action)
                    }
                }
                updateMotionData(motion)
                mAdapter.setActionData(selectMotion, motion)
                mAdapter.deleteAction(position)
            } else {
                when (position) {
                    // Last motion of any other group: that group is deselected and the first
                    // motion of the next group becomes current.
                    dataList.lastIndex -> {
                        // 删除当前组最后一个动作
                        val groupData = mAdapter.data[selectGroup] as ScheduleGroupData
                        groupData.select = false
                        updateGroupData(groupData)
                        mAdapter.setData(selectGroup, groupData)
                        mAdapter.deleteAction(position)
                        selectGroup++
                        selectMotion = 0
                        selectAction = 0

                        val nextGroupData = mAdapter.data[selectGroup] as ScheduleGroupData
                        nextGroupData.select = true
                        nextGroupData.scheduleMotionGroupList?.apply {
                            for (j in indices) {
                                val motion: ScheduleMotionGroupData = this[j]
                                if (j == selectMotion) {
                                    motion.select = true
                                    actionTime = motion.runTime
                                    mDumbbellNumber = motion.dumbbellNumber
                                    setDumbbellNumber()

                                    restTime =
                                        if (selectMotion == nextGroupData.scheduleMotionGroupList?.lastIndex) motion.afterGroupRest else motion.interGroupRest

                                    val actionList = motion.scheduleActionList
                                    actionList?.apply {
                                        for (i in indices) {
                                            val action: ScheduleActionData = this[i]
                                            if (i == selectAction) {
                                                action.select = true
                                            }
                                            action.motionSelect = true
                                            if (TextUtils.equals(action.unit, "NUMBER")) {
                                                if (beginningNumberConnections > 0 && algorithmId!! > 0) {
                                                    if (!TextUtils.equals("COMBINE", nextGroupData.motionGroupActType)) {
                                                        action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                                                    }
                                                }
                                            }
                                            updateActionData(action)
                                        }
                                    }
                                    updateMotionData(motion)
                                }
                            }
                        }
                        updateGroupData(nextGroupData)
                        mAdapter.setData(selectGroup, nextGroupData)
                    }
                    else -> {
                        // 删除当前运动
                        mAdapter.deleteAction(position)
                        // A middle motion: the selection stays at the same index, and that entry
                        // of dataList becomes current.
                        selectMotion = position
                        selectAction = 0
                        val motion = dataList[position]
                        restTime =
                            if (selectMotion == dataList.lastIndex) motion.afterGroupRest else motion.interGroupRest
                        motion.select = true
                        actionTime = motion.runTime
                        mDumbbellNumber = motion.dumbbellNumber
                        setDumbbellNumber()
                        val actions = motion.scheduleActionList
                        actions?.apply {
                            for (i in indices) {
                                val action: ScheduleActionData = this[i]
                                if (i == selectAction) {
                                    action.select = true
                                }
                                action.motionSelect = true
                                if (TextUtils.equals(action.unit, "NUMBER")) {
                                    if (beginningNumberConnections > 0 && algorithmId!! > 0) {
                                        if (!TextUtils.equals("COMBINE", mAdapter.data[selectGroup].motionGroupActType)) {
                                            action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                                        }
                                    }
                                }
                                updateActionData(action)
                            }
                        }
                        updateMotionData(motion)
                        mAdapter.setActionData(selectMotion, motion)
                    }
                }
            }
        } else if (position < selectMotion) {
            // Removing a motion before the current one shifts the current index down by one.
            selectMotion--
            mAdapter.deleteAction(position)
        } else {
            mAdapter.deleteAction(position)
        }
        deleteMotionDao(data)
        // Refreshes the current group's row with payload 1 after any of the cases above.
        mAdapter.notifyItemChanged(selectGroup, "1")
    }

    /**
     * Runs the two-argument addMotionAction on IO with this activity.
     */
    private fun addMotionAction( scheduleGroupData: ScheduleGroupData) {

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            addMotionAction(scheduleGroupData, this@ScheduleTrainingNewActivity)
        }
    }

    /**
     * 修改分组信息
     * @param actionActBean ActionActBean
     */
    private fun changeGroupData(actionActBean: ActionActBean) {
        // Rebuilds the group at changePosition from the edited action. It becomes COMBINE when the
        // action is a combination with sub-actions and SINGLE otherwise, gets 30 s rests and three
        // motions, and its old motion and action rows are deleted.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val list = mAdapter.data
            val bean = list[changePosition] as ScheduleGroupData
            val groupPosition = bean.groupPosition
            val isCombination = actionActBean.isCombination
            val type = if (isCombination && !actionActBean.subMotionActList.isNullOrEmpty()) {
                "COMBINE"
            } else {
                "SINGLE"
            }
            bean.actGroupName = actionActBean.actName ?: ""
            bean.interGroupRest = 30
            bean.afterGroupRest = 30
            bean.groupNum = 3
            bean.motionGroupActType = type
            bean.isMerged = actionActBean.isMerged ?: false
            bean.planId = planId
            val select = bean.select
            //删除原动作
            bean.scheduleMotionGroupList?.forEach {
                it.scheduleActionList?.forEach { action ->
                    scheduleDao.deleteAction(action)
                }
                scheduleDao.deleteMotion(it)
            }
            //添加默认的三个个动作的分组
            val motionList = mutableListOf<ScheduleMotionGroupData>()
            // Only the first new motion inherits the group's selection.
            for (i in 1..3) {
                val selectData = select && (i == 1)
                val motion = ScheduleMotionGroupData(
                    interGroupRest = 30,
                    afterGroupRest = 30,
                    select = selectData,
                    isComplete = false,
                    groupPosition = groupPosition,
                    motionPosition = i,
                    userId = userId,
                    isSkip = false,
                    trainTime = 0
                )
                val actionList = mutableListOf<ScheduleActionData>()
                // Combination: each sub-action becomes one action in every motion, and the first
                // one is selected in a selected motion.
                if (actionActBean.isCombination && !actionActBean.subMotionActList.isNullOrEmpty()) {
                    actionActBean.subMotionActList?.forEachIndexed { index, data ->
                        var time = if (StringUtils.equals(data.unit, "NUMBER")) {
                            8
                        } else {
                            30
                        }
                        val actId = data.id ?: 0
                        val actName = data.actName ?: ""
                        val capacity = data.capacity ?: false
                        val merge = data.isMerged ?: false
                        val selectAction = index == 0 && motion.select
                        val currentTimes = if (motion.select) {
                            1
                        } else {
                            0
                        }
                        // Defaults are 8 reps for NUMBER and 30 otherwise, doubled for merged
                        // actions (16 or 60). Weight is 5 kg when the action records capacity and
                        // 0 otherwise, and the algorithm id is 0.
                        if (data.isMerged == true) {
                            time *= 2
                        }
                        val restTime = 30
                        val trainUnit = data.unit ?: "SECOND"
                        val weight = if (data.capacity == true) 5f else 0f
                        val weightIncrement = if (data.capacity == true) 5f else 0f
                        val actionVideoPath = data.videoPath ?: ""
                        val actPicPath = data.actPicPath ?: ""
                        val audioPath = data.audioPath ?: ""
                        val trainGoal = 0
                        val isHaveApparatus = false
                        val apparatusData =
                            GsonUtils.toJson(data.instrumentList)
                        val isCustomize = false
                        val action = ScheduleActionData(
                            motionPosition = i,
                            groupPosition = groupPosition,
                            actId = actId,
                            actName = actName,
                            actType = type,
                            interGroupRest = restTime,
                            afterGroupRest = restTime,
                            capacity = capacity,
                            groupNum = 3,
                            isMerged = merge,
                            select = selectAction,
                            motionSelect = currentTimes > 0,
                            number = time,
                            unit = trainUnit,
                            weight = weight,
                            tempWeight = weightIncrement,
                            videoPath = actionVideoPath,
                            actPicPath = actPicPath,
                            actNamePath = audioPath,
                            isComplete = false,
                            userId = userId,
                            algorithmId = trainGoal,
                            lumbarDiseases = isHaveApparatus,
                            instrumentList = apparatusData,
                            ifAlternate = isCustomize,
                        )
                        actionList.add(action)
                        scheduleDao.insertAction(action)
                    }
                } else {
                    // Single action: one action per motion, never marked selected.
                    var time = if (StringUtils.equals(actionActBean.unit, "NUMBER")) {
                        8
                    } else {
                        30
                    }
                    val actId = actionActBean.id ?: 0
                    val actName = actionActBean.actName ?: ""
                    val capacity = actionActBean.capacity ?: false
                    val merge = actionActBean.isMerged ?: false
                    if (actionActBean.isMerged == true) {
                        time *= 2
                    }
                    val restTime = 30
                    val trainUnit = actionActBean.unit ?: "SECOND"
                    val weight = if (actionActBean.capacity == true) 5f else 0f
                    val weightIncrement = if (actionActBean.capacity == true) 5f else 0f
                    val actionVideoPath = actionActBean.videoPath ?: ""
                    val actPicPath = actionActBean.actPicPath ?: ""
                    val audioPath = actionActBean.audioPath ?: ""
                    val trainGoal = 0
                    val isHaveApparatus = false
                    val isCustomize = false
                    val apparatusData =
                        GsonUtils.toJson(actionActBean.instrumentList)
                    val action = ScheduleActionData(
                        motionPosition = i,
                        groupPosition = groupPosition,
                        actId = actId,
                        actName = actName,
                        actType = type,
                        interGroupRest = restTime,
                        afterGroupRest = restTime,
                        capacity = capacity,
                        groupNum = 3,
                        isMerged = merge,
                        select = false,
                        motionSelect = false,
                        number = time,
                        unit = trainUnit,
                        weight = weight,
                        tempWeight = weightIncrement,
                        videoPath = actionVideoPath,
                        actPicPath = actPicPath,
                        actNamePath = audioPath,
                        isComplete = false,
                        userId = userId,
                        algorithmId = trainGoal,
                        lumbarDiseases = isHaveApparatus,
                        instrumentList = apparatusData,
                        ifAlternate = isCustomize,
                    )
                    actionList.add(action)
                    scheduleDao.insertAction(action)
                }
                motion.scheduleActionList = actionList
                scheduleDao.insertMotionGroup(motion)
                motionList.add(motion)
            }
            bean.scheduleMotionGroupList = motionList
            scheduleDao.updateGroupInfo(bean)

            // The group is read back from the database to rebuild the row and recover the selected
            // motion and action indices. The row is then replaced on the main thread.
            val group =
                scheduleDao.getAllScheduleGroupDataByUserIdByPosition(userId, groupPosition)
            val motionGroupList =
                scheduleDao.getMotionGroupByPositionByUserId(group.groupPosition, userId)
            motionGroupList?.forEachIndexed { index, motionData ->
                //默认选中动作组
                if (motionData.select) {
                    selectMotion = index
                }
                //默认选中动作
                val actionList =
                    scheduleDao.getScheduleActionInfoByUserId(motionData.motionPosition,motionData.groupPosition,userId)
                actionList?.forEachIndexed { actionIndex, actionData ->
                    if (actionData.select) {
                        this@ScheduleTrainingNewActivity.selectAction = actionIndex
                    }
                }
                motionData.scheduleActionList = actionList
            }
            group.scheduleMotionGroupList = motionGroupList
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                mAdapter.setData(changePosition, group)
            }
        }
    }

    // 在末尾新增一组训练：写入组、运动组和动作，再刷新选中状态
    private fun addGroupData(actionActBean: ActionActBean) {
        // 获取最后一个元素的 groupPosition
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Appends a new, unselected group after the last one. Its groupPosition is one higher,
            // and its startTime and planName are copied from the last group. mAdapter.data is read
            // on the IO coroutine and must not be empty.
            val lastGroupPosition = mAdapter.data[mAdapter.data.size -1].groupPosition + 1
            val lastStartTime = mAdapter.data[mAdapter.data.size -1].startTime
            val lastPlanName = mAdapter.data[mAdapter.data.size -1].planName

            val groupBean = ScheduleGroupData(
                actGroupName = actionActBean.actName ?: "",
                planName = lastPlanName,
                interGroupRest = 30,
                afterGroupRest = 30,
                groupNum = 3,
                motionGroupActType = if (actionActBean.isCombination == true && !actionActBean.subMotionActList.isNullOrEmpty())
                    "COMBINE" else
                    "SINGLE",
                isMerged = actionActBean.isMerged ?: false,
                planId = planId,
                groupPosition = lastGroupPosition,
                startTime = lastStartTime,
                select = false,
                userId = userId
            )

            //添加运动组
            val motionList = arrayListOf<ScheduleMotionGroupData>()
            // Creates three motions, each holding the combination's sub-actions or the single
            // action. Defaults match changeGroupData, except that algorithmId is taken from the
            // edited action.
            for (i in 1..3) {
                val scheduleMotionGroupData = ScheduleMotionGroupData(
                    interGroupRest = 30,
                    afterGroupRest = 30,
                    isComplete = false,
                    isSkip = false,
                    select = false,
                    groupPosition = lastGroupPosition,
                    motionPosition = i,
                    trainTime = 0,
                    dumbbellNumber = 0,
                    userId = userId
                )

                val actionList = arrayListOf<ScheduleActionData>()
                if (actionActBean.isCombination == true && !actionActBean.subMotionActList.isNullOrEmpty()) {
                    for (subBean in actionActBean.subMotionActList.orEmpty()) {
                        val number = if (StringUtils.equals(subBean.unit, "NUMBER")) {
                            8
                        } else {
                            30
                        }

                        val scheduleActionData = ScheduleActionData(
                            groupPosition = lastGroupPosition,
                            motionPosition = i,
                            actId = subBean.id ?: 0,
                            actName = subBean.actName ?: "",
                            actType = "COMBINE",
                            interGroupRest = 30,
                            afterGroupRest = 30,
                            capacity = subBean.capacity ?: false,
                            groupNum = 3,
                            isMerged = subBean.isMerged ?: false,
                            select = false,
                            motionSelect = false,
                            number = if (subBean.isMerged == true) {
                                number * 2
                            } else {
                                number
                            },
                            unit = subBean.unit ?: "SECOND",
                            tempWeight = if (subBean.capacity == true) 5f else 0f,
                            weight = if (subBean.capacity == true) 5f else 0f,
                            videoPath = subBean.videoPath ?: "",
                            actPicPath = subBean.actPicPath ?: "",
                            actNamePath = subBean.audioPath ?: "",
                            isComplete = false,
                            userId = userId,
                            algorithmId = subBean.algorithmId,
                            lumbarDiseases = false,
                            instrumentList = GsonUtils.toJson(subBean.instrumentList),
                            ifAlternate = false
                        )
                        actionList.add(scheduleActionData)
                        scheduleDao.insertAction(scheduleActionData)
                    }
                } else {
                    val number = if (StringUtils.equals(actionActBean.unit, "NUMBER")) 8 else 30

                    val scheduleActionData = ScheduleActionData(
                        groupPosition = lastGroupPosition,
                        motionPosition = i,
                        actId = actionActBean.id ?: 0,
                        actName = actionActBean.actName ?: "",
                        actType = "SINGLE",
                        interGroupRest = 30,
                        afterGroupRest = 30,
                        capacity = actionActBean.capacity ?: false,
                        groupNum = 3,
                        isMerged = actionActBean.isMerged ?: false,
                        select = false,
                        motionSelect = false,
                        number = if (actionActBean.isMerged == true) {
                            number * 2
                        } else {
                            number
                        },
                        unit = actionActBean.unit ?: "SECOND",
                        tempWeight = if (actionActBean.capacity == true) 5f else 0f,
                        weight = if (actionActBean.capacity == true) 5f else 0f,
                        videoPath = actionActBean.videoPath ?: "",
                        actPicPath = actionActBean.actPicPath ?: "",
                        actNamePath = actionActBean.audioPath ?: "",
                        isComplete = false,
                        userId = userId,
                        algorithmId = actionActBean.algorithmId,
                        lumbarDiseases = false,
                        instrumentList = GsonUtils.toJson(actionActBean.instrumentList),
                        ifAlternate = false
                    )
                    actionList.add(scheduleActionData)
                    scheduleDao.insertAction(scheduleActionData)
                }
                scheduleMotionGroupData.scheduleActionList = actionList

                //计算每组目标重量
                for (action in actionList) {
                    // A merged action's number was already doubled when it was created above.
                    val number = action.number
                    // goalWeight grows per motion and per action. 8 reps at 5 kg with groupNum 3
                    // adds 120 for one motion, so 360 for the three motions; timed actions add a
                    // third of that.
                    goalWeight += if (StringUtils.equals(action.unit, "SECOND")) {
                        number * action.weight * action.groupNum / 3f
                    } else {
                        number * action.weight * action.groupNum
                    }
                }

                scheduleDao.insertMotionGroup(scheduleMotionGroupData)
                motionList.add(scheduleMotionGroupData)
            }
            groupBean.scheduleMotionGroupList = motionList
            scheduleDao.insertGroup(groupBean)

            // The group is reread from the database to find the selected indices, then
            // addGroupDataDelay receives it on the main thread.
            val groupInfo = scheduleDao.getAllScheduleGroupDataByUserIdByPosition(userId, lastGroupPosition)
            val motionInfo = scheduleDao.getMotionGroupByPositionByUserId(groupInfo.groupPosition, userId)
            if (!motionInfo.isNullOrEmpty()) {
                motionInfo.forEachIndexed { index, groupData ->
                    if (groupData.select) {
                        selectMotion = index
                    }
                    val actionList = scheduleDao.getScheduleActionInfoByUserId(groupData.motionPosition, groupData.groupPosition, userId)
                    if (!actionList.isNullOrEmpty()) {
                        actionList.forEachIndexed { index1, actionData ->
                            if (actionData.select) {
                                selectAction = index1
                            }
                        }
                    }
                    groupData.scheduleActionList = actionList
                }
            }
            groupInfo.scheduleMotionGroupList = motionInfo

            //切回主线程刷新界面
            viewModel.viewModelScope.launch(Dispatchers.Main) {
               addGroupDataDelay(this@ScheduleTrainingNewActivity, groupInfo)
            }
        }
    }

    /**
     * 删除指定位置的动作组，并重新选中剩余的动作组
     */
    private fun deleteGroup(pos: Int) {
        // Removes the group at pos from the list and, through DeleteGroupAction, from storage. If
        // it was current, the previous group becomes current when it was the last one, and
        // otherwise the group that moves into its place. That group's first motion and action are
        // selected in memory and counting restarts.
        val removeData = mAdapter.data[pos]
        if (removeData.select == true) {
            if (pos == mAdapter.data.size - 1) {
                selectGroup -= 1
                selectMotion = 0
                selectAction = 0
                val selectGroupData = mAdapter.data[selectGroup]
                selectGroupData.select = true
                if (selectGroupData.scheduleMotionGroupList != null) {
                    for ((index1, scheduleMotionGroupData) in selectGroupData.scheduleMotionGroupList!!.withIndex()) {
                        if (index1 == selectMotion) {
                            scheduleMotionGroupData.select = true
                            actionTime = scheduleMotionGroupData.runTime
                            mDumbbellNumber = scheduleMotionGroupData.dumbbellNumber
                            setDumbbellNumber()
                            restTime = if (selectGroupData.scheduleMotionGroupList != null && selectMotion == selectGroupData.scheduleMotionGroupList!!.size - 1) {
                                scheduleMotionGroupData.afterGroupRest
                            } else {
                                scheduleMotionGroupData.interGroupRest
                            }
                            if (scheduleMotionGroupData.scheduleActionList != null) {
                                for ((i, scheduleActionData) in scheduleMotionGroupData.scheduleActionList!!.withIndex()) {
                                    if (i == selectAction) {
                                        scheduleActionData.select = true
                                    }
                                    scheduleActionData.motionSelect = true
                                }
                            }
                        }
                    }
                }
                mAdapter.setData(selectGroup, selectGroupData)
                mAdapter.removeAt(pos)
            } else {
                mAdapter.removeAt(pos)
                // Removing a group before the current one shifts selectGroup down by one.
                if (pos < selectGroup) {
                    selectGroup -= 1
                }
                selectMotion = 0
                selectAction = 0
                val selectGroupData = mAdapter.data[selectGroup]
                selectGroupData.select = true
                if (selectGroupData.scheduleMotionGroupList != null) {
                    for ((index1, scheduleMotionGroupData) in selectGroupData.scheduleMotionGroupList!!.withIndex()) {
                        if (index1 == selectMotion) {
                            scheduleMotionGroupData.select = true
                            actionTime = scheduleMotionGroupData.runTime
                            mDumbbellNumber = scheduleMotionGroupData.dumbbellNumber
                            setDumbbellNumber()
                            restTime = if (selectGroupData.scheduleMotionGroupList != null && selectMotion == selectGroupData.scheduleMotionGroupList!!.size - 1) {
                                scheduleMotionGroupData.afterGroupRest
                            } else {
                                scheduleMotionGroupData.interGroupRest
                            }
                            if (scheduleMotionGroupData.scheduleActionList != null) {
                                for ((i, scheduleActionData) in scheduleMotionGroupData.scheduleActionList!!.withIndex()) {
                                    if (i == selectAction) {
                                        scheduleActionData.select = true
                                    }
                                    scheduleActionData.motionSelect = true
                                }
                            }
                        }
                    }
                }
                mAdapter.setData(selectGroup, selectGroupData)
            }
        } else {
            // A non-current group before the current one also shifts selectGroup down before
            // removal.
            if (pos < selectGroup) {
                selectGroup -= 1
            }
            mAdapter.removeAt(pos)
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteGroupAction(removeData, this@ScheduleTrainingNewActivity).run()
        }
    }

    /**
     * Loads one stored motion with its actions and passes it to the two-argument addMotionData on
     * the main thread. Nothing happens when the motion is not found.
     */
    private fun addMotionData(groupPosition: Int, motionPosition: Int) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            var data =
                scheduleDao.getMotionGroupByPositionByMotionPositionByUserId(
                    groupPosition,
                    motionPosition,
                    userId
                )
            if (data != null) {
                data.scheduleActionList =
                    scheduleDao.getScheduleActionInfoByUserId(motionPosition, groupPosition, userId)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    addMotionData(this@ScheduleTrainingNewActivity, data)
                }
            }
        }

    }

    /**
     * 进度变化
     */
    internal fun progressChange() {
        // Recomputes group, action and capacity progress from the adapter data. averageCapacity
        // sums the planned work of every action; sumCapacity sums completed actions only.
        com.cj.base.log.LogUtils.showCoutomMessage(tag, "progressChange...")
        var completedGroupSum = 0
        var groupSum = 0
        var completedActionSum = 0
        var sumCapacity = 0f
        var averageCapacity = 0f
        //记录是否存在个数动作
        var optimize = false
        for (scheduleGroupData in mAdapter.data) {
            if (!scheduleGroupData.scheduleMotionGroupList.isNullOrEmpty()) {
                for (scheduleMotionGroupData in scheduleGroupData.scheduleMotionGroupList!!) {
                    if (scheduleMotionGroupData?.isComplete == true) {
                        completedGroupSum++
                    }
                    groupSum++

                    if (!scheduleMotionGroupData?.scheduleActionList.isNullOrEmpty()) {
                        var partialCapacity = 0f
                        for (scheduleActionData in scheduleMotionGroupData?.scheduleActionList!!) {
                            //根据动作单位 --> 秒/个，计算容量
                            if (StringUtils.equals(
                                    scheduleActionData!!.unit,
                                    "SECOND"
                                )
                            ) {
                                // Timed work is a third of number × weight: 30 s at 6 kg is 60.
                                partialCapacity =
                                    scheduleActionData.number * scheduleActionData.weight / 3
                            } else {
                                //非组合动作，也不是纯计数动作（个数动作）  哑铃数量*公斤数
                                if (beginningNumberConnections > 0 && !TextUtils.equals(
                                        "COMBINE",
                                        scheduleGroupData.motionGroupActType
                                    )
                                ) {
                                    // With dumbbells connected, counted non-COMBINE actions use
                                    // the credited reps: 9 reps at 5 kg is 45. In every other case
                                    // the planned reps are used, and optimize records that an
                                    // estimate was used.
                                    partialCapacity =
                                        scheduleMotionGroupData.dumbbellNumber * scheduleActionData.weight
                                } else {
                                    LogUtils.dTag(tag, "个数...记录")
                                    optimize = true
                                    partialCapacity =
                                        scheduleActionData.number * scheduleActionData.weight
                                }
                            }
                            averageCapacity += partialCapacity
                            if (scheduleActionData.isComplete == true) {
                                com.cj.base.log.LogUtils.showCoutomMessage(
                                    tag,
                                    "-->  scheduleActionData.unit = " + scheduleActionData.unit
                                )
                                completedActionSum++
                                //1.先累加当前容量/个数
                                if (StringUtils.equals(
                                        scheduleActionData.unit,
                                        "SECOND"
                                    )
                                ) {
                                    partialCapacity =
                                        scheduleActionData.number * scheduleActionData.weight / 3
                                } else {
                                    if (beginningNumberConnections > 0 && !TextUtils.equals(
                                            "COMBINE",
                                            scheduleGroupData.motionGroupActType
                                        )
                                    ) {
                                        com.cj.base.log.LogUtils.showCoutomMessage(
                                            tag,
                                            "++++ scheduleMotionGroupData.dumbbellNumber = " + scheduleMotionGroupData.dumbbellNumber
                                        )
                                        com.cj.base.log.LogUtils.showCoutomMessage(
                                            tag,
                                            "++++ scheduleActionData.weight = " + scheduleActionData.weight
                                        )
                                        partialCapacity =
                                            scheduleMotionGroupData.dumbbellNumber * scheduleActionData.weight
                                    } else {
                                        LogUtils.dTag(tag, "个数...记录")
                                        partialCapacity =
                                            scheduleActionData.number * scheduleActionData.weight

                                        //记录有计次动作
                                        optimize = true
                                    }
                                }
                                sumCapacity += partialCapacity
                            }
                        }
                    }
                }
            }
        }
        // The group text shows completed motions over all motions. The action text uses goalAction
        // from initData as its total.
        viewDataBinding.tvGroup.text = String.format(
            Locale.getDefault(),
            "%1s/%2s",
            completedGroupSum.toString(),
            groupSum.toString()
        )
        viewDataBinding.tvAction.text = String.format(
            Locale.getDefault(),
            "%1s/%2s",
            completedActionSum.toHundredPlus(),
            goalAction.toHundredPlus()
        )
        //预估容量...
        if (beginningNumberConnections == 0 || optimize) {
            // The capacity text and mSumCapacity are set here only when no dumbbells were
            // connected or an estimate was used. Otherwise capacityProgressChange keeps the
            // per-rep total.
            viewDataBinding.tvCapacity.text = String.format(
                "%1s/%2s",
                formatFloatValue(sumCapacity),
                formatFloatValue(averageCapacity)
            )

            //本地记录累计容量
            mSumCapacity = sumCapacity
        }
    }

    /**
     * The insert helpers each run one DAO call on an IO coroutine.
     */
    private fun insertAction(scheduleActionData: ScheduleActionData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.insertAction(scheduleActionData)
        }
    }

    private fun insertMotion(scheduleMotion: ScheduleMotionGroupData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.insertMotionGroup(scheduleMotion)
        }
    }

    private fun insertGroup(scheduleGroup: ScheduleGroupData){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.insertGroup(scheduleGroup)
        }
    }

    /**
     * 删除此组动作及相关数据
     */
    private fun showActionDeleteConfirmDialog(dataList:List<ScheduleMotionGroupData>,position:Int) {
        // Confirm deletes the motion at position; the other button calls onActionDeleteConfirm.
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "确定删除该组动作及相关数据?删除后不可恢复",
            0,
            cancelClickFun = {
                onActionDeleteConfirm()
            },
            okClickFun = {
                deleteMotion(dataList,position)
            })
    }

    /**
     * 该动作仅有一组，确定删除
     */
    private fun showActionDeleteLastDialog() {
        // Confirm deletes the current group, selectGroup. This dialog is reached when the tapped
        // motion is the only one in its group.
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "该动作仅有一组，确定删除?删除后不可恢复",
            0,
            cancelClickFun = {
                onActionDeleteLast()
            },
            okClickFun = {
                deleteGroup(selectGroup)
            })
    }

    private fun deleteGroupDao(scheduleGroupData: ScheduleGroupData){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.deleteGroup(scheduleGroupData)
        }
    }

    private fun deleteMotionDao(motion: ScheduleMotionGroupData){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.deleteMotion(motion)
        }
    }

    /**
     * 确定删除此动作
     * @param position 动作位置
     */
    private fun showDeleteConfirmDialog(position: Int) {
        // Confirm deletes group position, unless it is the plan's only group, in which case the
        // cannot-delete dialog appears.
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "确定删除该组动作及相关数据?删除后不可恢复",
            0,
            cancelClickFun = {
                onDeleteConfirm()
            },
            okClickFun = {
                if (mAdapter.data.size == 1) {
                    showCannotDeleteDialog()
                } else {
                    deleteGroup(position)
                }
            })
    }

    /**
     * 显示提前结束计划对话框
     */
    private fun showQuitDialog() {
        // Confirm records the end event and runs checkQuitDialog with the view model on IO.
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "确定结束本计划?",
            0,
            cancelClickFun = {
                onQuit()
            },
            okClickFun = {
                CommonBuryPointUtil.buryPointData("end","following_practice","recording_function")
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    checkQuitDialog(viewModel)
                }

            })
    }

    /**
     * 该计划仅有一个动作，无法删除
     */
    private fun showCannotDeleteDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "该计划仅有一个动作，无法删除",
            8,
            cancelClickFun = {
                onCannotDeleteFirst()
            },
            okClickFun = {
                onCannotDeleteSecond()
            })
    }

    /**
     * 格式化值
     */
    fun formatFloatValue(value: Float): String {
        // Values of 10,000 and above are divided by 10,000, shown with one decimal and a w suffix,
        // so 12,345 becomes 1.2w. Smaller values keep one decimal and drop a trailing .0, so 25
        // shows as 25 and 7.5 stays 7.5.
        return if (value >= 10000) {
            // 大于等于一万，保留一位小数
            String.format("%.1f", value/10000) + "w"
        } else {
            // 小于一万，保留一位小数，如果是整数则省略小数位
            val formatted = String.format("%.1f", value)
            // 检查是否是整数，如果是则移除.0
            if (formatted.endsWith(".0")) {
                formatted.substring(0, formatted.length - 2)
            } else {
                formatted
            }
        }
    }

    /**
     * 播放当前动作的语音，并按动作类型显示或隐藏计数
     */
    fun playAction() {
        // Reads the current action and sets isTime, isMerged and maxActionTime from it, adjusts
        // the counter views, and announces the action. The first action of a fresh counted
        // single-action session with dumbbells runs the automatic weight adjustment instead of the
        // audio.
        val actNamePath = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.actNamePath ?: ""
        val number = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.number
        val unit = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.unit
        val actType = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.actType

        isTime = StringUtils.equals(unit, "SECOND") && StringUtils.equals("SINGLE", actType)

        val actionAlgorithmId = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.algorithmId

        // COMBINE hides all counters. Counted actions show the counters only with a positive
        // algorithm id, and the Bluetooth hint only when no dumbbells were connected at the start.
        // Timed SINGLE actions skip this block, and the timer draws their views.
        if (StringUtils.equals(actType, "COMBINE")) {
            viewDataBinding.tvCurrentNum.visibility = View.GONE
            viewDataBinding.tvMaxNum.visibility = View.GONE
            viewDataBinding.tvActionProgress.visibility = View.GONE
            viewDataBinding.actionProgress.visibility = View.GONE
            viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
        } else if (!isTime) {
            if (actionAlgorithmId == null) {
                viewDataBinding.tvCurrentNum.visibility = View.GONE
                viewDataBinding.tvMaxNum.visibility = View.GONE
                viewDataBinding.tvActionProgress.visibility = View.GONE
                viewDataBinding.actionProgress.visibility = View.GONE
                viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
            } else if (actionAlgorithmId > 0) {
                viewDataBinding.tvCurrentNum.visibility = View.VISIBLE
                viewDataBinding.tvMaxNum.visibility = View.VISIBLE
                viewDataBinding.tvActionProgress.visibility = View.VISIBLE
                viewDataBinding.actionProgress.visibility = View.VISIBLE
                if (beginningNumberConnections > 0) {
                    viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
                } else {
                    viewDataBinding.ivBluetooth.visibility = View.VISIBLE
                }
            } else {
                viewDataBinding.tvCurrentNum.visibility = View.GONE
                viewDataBinding.tvMaxNum.visibility = View.GONE
                viewDataBinding.tvActionProgress.visibility = View.GONE
                viewDataBinding.actionProgress.visibility = View.GONE
                viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
            }
            // The counters restart at 0 over the planned number.
            viewDataBinding.tvActionProgress.text = "0/${number ?: 0}"
            viewDataBinding.tvCurrentNum.text = "0"
            viewDataBinding.tvMaxNum.text = "/${number ?: 0}"
        }

        val unitText = if (StringUtils.equals(unit, "SECOND")) "秒" else "次"

        isMerged = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.isMerged ?: false

        // 单动作只有按次数计时才播报几边几
        val playMerged = if (StringUtils.equals("SINGLE", actType)) {
            isMerged && StringUtils.equals(unit, "NUMBER")
        } else {
            isMerged
        }

        // maxActionTime is the planned number, in reps or seconds, and is used by the timer and by
        // both progress views.
        maxActionTime = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
            ?.scheduleActionList?.get(selectAction)?.number ?: 0

        val numberPath = "一组$number${unitText}机器"
        LogUtils.dTag("number_log", numberPath)

        val motionGroupActType = mAdapter.data[selectGroup].motionGroupActType
        com.cj.base.log.LogUtils.showCoutomMessage(
            tag,
            "哑铃第一个动作调重... = unit = $unit , algorithmId = $algorithmId , motionGroupActType = $motionGroupActType ，selectGroup = $selectGroup ,\n selectMotion = $selectMotion , selectAction = $selectAction , beginningNumberConnections = $beginningNumberConnections , scheduleTraining = $scheduleTraining"
        )

        // 哑铃计划的第一个动作先自动调重，不播放动作语音
        if (selectGroup == 0 && selectMotion == 0 && selectAction == 0 && isCloseAutoSetWeight && !scheduleTraining
            && TextUtils.equals(unit, "NUMBER") && beginningNumberConnections > 0
        ) {
            // The check uses the algorithmId field, which getNumberAndWeight set for this action.
            // A later success calls onDumbbellWeightSet, which plays the action audio skipped
            // here.
            if (algorithmId!! > 0 && TextUtils.equals("SINGLE", motionGroupActType)) {
                dumbbellFirstActionSetWeight()
                return
            }
        }

        // Audio chain: the action name, then the count phrase, then the side prompt when needed.
        mAudioPlayer.startPlayOnline(actNamePath, true) {
            mAudioPlayer.startPlayOnline(numberPath, false) {
                if (playMerged) {
                    playNextSides()
                }
            }
        }
    }

    private fun playNextSides() {
        mAudioPlayer.startPlayOnline("计划计时换边", false) { }
    }

    private fun playTimeActionEnd() {
        mAudioPlayer.startPlayOnline("计划休息倒计时", false) { }
    }

    /**
     * Animates the view's width and height from its current size to the given pixel sizes over 300
     * ms.
     */
    private fun setImageView(imageView: SimpleDraweeView, newWidth: Int, newHeight: Int) {
        val width = imageView.width
        val height = imageView.height
        val widthAnimator = ValueAnimator.ofInt(width, newWidth)
        val heightAnimator = ValueAnimator.ofInt(height, newHeight)
        widthAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = imageView.layoutParams
            layoutParams.width = value
            imageView.layoutParams = layoutParams
        }
        heightAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = imageView.layoutParams
            layoutParams.height = value
            imageView.layoutParams = layoutParams
        }
        widthAnimator.duration = 300L
        heightAnimator.duration = 300L
        widthAnimator.start()
        heightAnimator.start()
    }

    /**
     * 收起或展开控制面板
     */
    private fun setControl(collapsed: Boolean) {
        // Collapsing cancels the pending auto-collapse and shrinks the panel to 60 dp; expanding
        // grows it to 280 dp. Both animate from the current height over 200 ms and swap the end
        // label with the action buttons.
        val targetHeight: Int
        if (collapsed) {
            controlJob?.cancel()
            targetHeight = AutoSizeUtils.dp2px(this, 60f)
        } else {
            targetHeight = AutoSizeUtils.dp2px(this, 280f)
        }
        val animator = ValueAnimator.ofInt(viewDataBinding.clControl.height, targetHeight)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = viewDataBinding.clControl.layoutParams
            layoutParams.height = value
            viewDataBinding.clControl.layoutParams = layoutParams
        }
        animator.duration = 200L
        animator.start()
        if (collapsed) {
            viewDataBinding.tvEndControl.visibility = View.VISIBLE
            viewDataBinding.clEnd.visibility = View.GONE
            viewDataBinding.clBack.visibility = View.GONE
            viewDataBinding.clAddAction.visibility = View.GONE
            viewDataBinding.clActionSort.visibility = View.GONE
            viewDataBinding.ivControlClose.visibility = View.GONE
        } else {
            viewDataBinding.tvEndControl.visibility = View.GONE
            viewDataBinding.clEnd.visibility = View.VISIBLE
            viewDataBinding.clBack.visibility = View.VISIBLE
            viewDataBinding.clAddAction.visibility = View.VISIBLE
            viewDataBinding.clActionSort.visibility = View.VISIBLE
            viewDataBinding.ivControlClose.visibility = View.VISIBLE
        }
    }

    /**
     * Collapses the panel after 3 s; the job is kept in controlJob so a manual collapse can cancel
     * it.
     */
    private fun startCollapsedControl() {
        controlJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(3 * 1000L)
            setControl(true)
        }
    }

    /**
     * Loads the picture through Fresco, with animations playing automatically.
     */
    private fun setRestImage(draweeView: SimpleDraweeView, actPicPath: String) {
        val imageUri = Uri.parse(actPicPath)
        draweeView.controller = Fresco.newDraweeControllerBuilder()
            .setUri(imageUri)
            .setAutoPlayAnimations(true)
            .build()

    }

    /**
     * Adjusts the dumbbells for the first action and shows the first-action panel. The panel hides
     * itself after 5 s if it is still visible.
     */
    private fun dumbbellFirstActionSetWeight() {
        LogUtils.dTag(tag,"哑铃第一个动作调重...dumbbellFirstActionSetWeight")
        when (beginningNumberConnections) {
            2 -> {
                // Two devices: nothing happens when both read nextWeight, or both read its nearby
                // weight. Each side not at the nearby weight gets the panel, a shelf check and the
                // command; the command goes 50 ms (A) or 150 ms (B) after that side's shelf check
                // passes.
                val nearbyWeight = DumbbellCommonUtil.getNearbyWeight(nextWeight!!)

                if (DumbbellDeviceManager.getMacA()?.weight == nextWeight && DumbbellDeviceManager.getMacB()?.weight == nextWeight){
                    return
                }else if (DumbbellDeviceManager.getMacA()?.weight == nearbyWeight && DumbbellDeviceManager.getMacB()?.weight == nearbyWeight){
                    return
                }
                LogUtils.eTag("drag_log","-------A...  = ${DumbbellDeviceManager.getMacA()?.weight}")
                LogUtils.eTag("drag_log","-------b...  = ${DumbbellDeviceManager.getMacB()?.weight}")
                LogUtils.eTag("drag_log","-------nearbyWeight...  = ${nearbyWeight}")
                if (DumbbellDeviceManager.getMacA()?.weight != nearbyWeight) {
                    LogUtils.eTag("drag_log","---------------------------调重A-------------------------")
                    showFirstSetWeightLayout()
                    DumbbellDeviceManager.getMacA()?.gatt?.let { a ->
                        dumbellisInTable(a) {mac ->
                            viewDataBinding.clRestFirst.postDelayed(
                                {
                                    LogUtils.eTag("drag_log","调重A... mac = ${mac}")
                                    dumbbellOnlySetOneWeight(mac)

                                }, 50
                            )
                        }
                    }
                }

                if (DumbbellDeviceManager.getMacB()?.weight != nearbyWeight) {
                    LogUtils.eTag("drag_log","---------------------------调重B-------------------------")
                    showFirstSetWeightLayout()
                    DumbbellDeviceManager.getMacB()?.gatt?.let { b ->
                        dumbellisInTableB(b) { mac ->
                            viewDataBinding.clRestFirst.postDelayed(
                                {
                                    LogUtils.eTag("drag_log","调重B... mac = ${mac}")
                                    dumbbellOnlySetOneWeight(mac)
                                }, 150
                            )
                        }
                    }
                }

                ThreadUtils.runOnUiThreadDelayed({
                    if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                        viewDataBinding.clRestFirst.visibility = View.GONE
                        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                    }
                }, 5000L)
            }

            1 -> {
                // One device: it returns only when the heaviest reading equals both nextWeight and
                // its nearby weight. Otherwise each dumbbell present is checked and sent the
                // weight.
                if (DumbbellDeviceManager.getMaxHeaviestWeight() == nextWeight && DumbbellDeviceManager.getMaxHeaviestWeight() == DumbbellCommonUtil.getNearbyWeight(nextWeight!!)) return
                showFirstSetWeightLayout()
                DumbbellDeviceManager.getMacA()?.gatt?.let { gatt ->
                    dumbellisInTable(gatt)  {
                        dumbbellOnlySetOneWeight(gatt.device.address)
                    }
                }

                DumbbellDeviceManager.getMacB()?.gatt?.let { gatt ->
                    dumbellisInTable(gatt) {
                        dumbbellOnlySetOneWeight(gatt.device.address)
                    }
                }
                ThreadUtils.runOnUiThreadDelayed({
                    if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                        viewDataBinding.clRestFirst.visibility = View.GONE
                        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                    }
                }, 5000L)
            }
        }
    }

    /**
     * A non-empty list shows the instrument label and a horizontal list with a new adapter. A null
     * or empty list clears both.
     */
    private fun equipmentInit(list: List<Instrument>?) {
        LogUtils.dTag(tag,"器械准备 , list = $list")
        if (!list.isNullOrEmpty()) {
            viewDataBinding.instrumentTv.text = "器械准备"
            viewDataBinding.instrumentRy.visibility = View.VISIBLE
            adapterEquipment = PlanEquipmentAdapter()
            viewDataBinding.instrumentRy.adapter = adapterEquipment
            viewDataBinding.instrumentRy.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            adapterEquipment?.setList(list)
        } else {
            viewDataBinding.instrumentTv.text = ""
            viewDataBinding.instrumentRy.visibility = View.GONE
        }
    }

    /**哑铃第一一个动作显示布局*/
    private fun showFirstSetWeightLayout() {
        // Shows the first-action panel on the UI thread with the current action's picture, its
        // name followed by the weight when positive, and the waiting state.
        LogUtils.dTag(tag,"showFirstSetWeightLayout")
        ThreadUtils.runOnUiThread {
            viewDataBinding.clRestFirst.visibility = View.VISIBLE
            BarUtils.setStatusBarColor(this, Color.parseColor("#BFC9E6"))
            mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(selectAction)
                ?.apply {
                    actPicPath?.let { setRestImage(viewDataBinding.ivActionRestFirst, it) }
                }
            mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(selectAction)
                ?.apply {
                    viewDataBinding.nextActionNameFirst.text =
                        "$actName ${if (weight > 0) "$weight" + "kg" else ""}"
                }
            viewDataBinding.apply {
                dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_ready)
                dumbbellWeightTvFirst.text = "自动调重中 请稍等"
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_schedule_training_new

    private fun onInitViewClick(view: View) {

    }

    // Sends the next weight to a single dumbbell; on failure shows a hint and hides the rest panel after 5 s
    private fun dumbbellOnlySetOneWeight(mac: String?) {
        // Sends nextWeight without comparing it to the current weight. A failure with value 2 asks
        // the user to put the dumbbell down again; any other failure resends once without a
        // listener and shows the failed state. After a failure the panel hides 5 s later. Success
        // is not handled here: dumbbellDealWeight shows it when a weight event reports matching
        // weights.
        if (mac == null) return
        val dumbbellDeviceBean = DumbbellDeviceManager.getDevice(mac) ?: return
        LogUtils.dTag(tag, "调重 setWight 567,nextWeight = ${nextWeight} , mac = $mac")
        DumbbellCommond.setWight(
            nextWeight!!,
            dumbbellDeviceBean.gatt,
            object : OnCommandReturnListener {
                override fun fetchReturnData(
                    isSucceed: Boolean,
                    mac: String,
                    gatt: BluetoothGatt,
                    value: String?
                ) {
                    runOnUiThread {
                        LogUtils.dTag(tag, "调重 44,isSucceed = $isSucceed , mac = $mac")
                        if (!isSucceed) {
                            if (TextUtils.equals(value, "2")) {
                                viewDataBinding.dumbbellWeightTvFirst.text = "未放平稳，拿起重放！"
                                viewDataBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_repeat)
                            } else {
                                DumbbellCommond.setWight(nextWeight!!, gatt)
                                viewDataBinding.dumbbellWeightTvFirst.text = "调重失败，拿起重放"
                                viewDataBinding.dumbbellWeightImgFirst.setImageResource(R.drawable.dumbbell_weight_fail)
                            }
                            ThreadUtils.runOnUiThreadDelayed({
                                if (viewDataBinding.clRestFirst.visibility == View.VISIBLE) {
                                    viewDataBinding.clRestFirst.visibility = View.GONE
                                    BarUtils.setStatusBarColor(this@ScheduleTrainingNewActivity, Color.TRANSPARENT)//状态栏透明
                                }
                            }, 5000)
                        }
                    }
                }
            })

    }

    private fun onCannotDeleteFirst() {
    }

    private fun onCannotDeleteSecond() {
    }

    private fun onActionDeleteConfirm() {
    }

    private fun onActionDeleteLast() {
    }

    private fun onDeleteConfirm() {
    }

    private fun onUnCompleted() {}

    private fun onQuit() {
    }

    /**
     * True for whole numbers: 6.0 is, 6.5 is not.
     */
    private fun Float.isInteger(): Boolean = this == toInt().toFloat()

}
