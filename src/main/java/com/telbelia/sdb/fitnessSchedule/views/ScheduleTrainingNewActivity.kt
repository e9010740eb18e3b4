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

class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    var tag = "drag_log" //日志tag
    private var mDumbbellWeight = 0f
    lateinit var scheduleDao: ScheduleTrainDao

    //用户uid
    val userId = UserInfoManage.getInstance().userClient.id

    lateinit var userTraining: ScheduleTrainingInfo

    //动作时长
    private var actionTime = 0

    //计划时间
    private var totalTime = 0

    //训练时间记录
    private var trainTimeData: ScheduleTrainTimeData? = null

    lateinit var mAdapter: ScheduleTrainAdapter //正常adapter
    lateinit var mDragAdapter: ActionDragAdapter
    lateinit var mAudioPlayer: AudioPlayer //语音

    var changePosition = 0  // 换组 顺 还逆序
    private var dragStartPos = 0 // 拖拽开始
    private var dragEndPos = 0 // 拖拽结束
    var mSumCapacity = 0f //总容量

    private var planId = 0 // 训练计划课表id
    private var scheduleId = 0 // 训练计划课表id
    private var scheduleTraining = false // 是否从训练课表进入--- false从休息区进入

    //定位相关
    var selectGroup = 0
    var selectAction = 0
    var selectMotion = 0

    //目标相关
    var goalGroup = 0 //目标组别
    var goalAction = 0 //目标动作
    var goalWeight = 0f//目标重量

    private var isTime = false // 是否是根据时间记录动作用量

    /**
     * These include the originDumbbellNumber base (doubled for alternating moves), not just the
     * device's own count.
     */
    private var mANumber = 0 // A个数
    private var mBNumber = 0 // B个数

    var mDumbbellNumber = 0 // 哑铃个数
    private var originDumbbellNumber = 0 // 原始哑铃个数

    private var isMerged = false // 是否合并
    private var isLastAction = false // 是否是最后一个动作

    /**
     * Last raw values seen from each device, kept apart from mANumber and mBNumber so the
     * forward-only check compares like with like.
     */
    private var lastANumbler = 0
    private var lastmBNumber = 0

    private var nextNumber: Int? = 0
    var nextWeight: Float? = 0f
    private var nextPlayImage: String? = null
    private var nextActionName: String? = null
    private var algorithmId: Int? = 0
    private var nextAlgorithmId: Int? = 0
    private var ifAlternate: Boolean? = false
    private var nextGroupActType: String? = ""
    private var nextPlayImages: List<NextActionInfo> = arrayListOf()
    private var nextUnit: String? = null

    private var mPlayAudio: PlayAudio? = null

    //视频正在播放还是休息阶段
    var restTime = -1//记录当前预备时间
    private var playIng = true

    //蓝牙相关
    var macAweightSuccessed = false // mac1 返回重量就认为成功了
    var macBweightSuccessed = false
    var beginningNumberConnections = 0  //初始话时的连接设备数

    //是否重量智能适配
    private var isCloseAutoSetWeight = false

    private var adapterEquipment: PlanEquipmentAdapter? = null

    private var unit = "NUMBER"

    // 最大动作时长
    private var maxActionTime = 0

    private var currentClickTime = System.currentTimeMillis()

    /**
     * 是不是在休息中
     */
    private var restIng = false //是否在休息中

    /**
     * 休息时间
     */
    private var restDisposable: Disposable? = null // 休息
    private var restPlayDisposable: Disposable? = null // 休息阶段
    private var trainDisposable: Disposable? = null // 训练

    private var countdownDisposable: Disposable? = null
    private var isCountdown = true // 是否是倒计时

    private var controlJob: Job? = null

    // 设备断开时的重连弹窗
    private var showDialog1: CustomDialog? = null
    private var showDialog2: CustomDialog? = null
    private var showDialog3: CustomDialog? = null



    override fun getViewModel(): ScheduleTrainViewModel {

        // These extras are read here because the factory below passes planId into the ViewModel,
        // so they must be set before create runs. The factory is used only when no ViewModel
        // exists yet for this screen.
        scheduleTraining = intent.getBooleanExtra("scheduleTraining", false) //是否从训练课表进入 , true从,false休息
        planId = intent.getIntExtra("planId", 0)
        scheduleId = intent.getIntExtra("scheduleId", 0)

        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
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

    override fun onViewCreated() {

        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)// 沉浸式状态栏
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.tvTips)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.tvActionProgress)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clCollapsed)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.vTop)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.vTopBar)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clRestFirst)

        GSYVideoType.setShowType(-7)

        // Defaults to true when nothing has been stored.
        isCloseAutoSetWeight = SPUtils.getInstance().getBoolean(SpUtilConstant.IS_DUMBBELL_AUTO_OPEN, true)
        LogUtils.dTag(tag, "训练存储的是否自动调重 = $isCloseAutoSetWeight")

        scheduleDao = ScheduleDataBase.get(this).scheduleTrainDao()

        initViewAndClick()

        initAdapter()

        initEventBus()

        initTraining()

        startTrainingTime() //开始计算计划时间

        // Global flags read elsewhere: training is on and scanning is off. onDestroy sets them
        // back, so both edits must stay paired.
        DumbbellConstants.ISINTRAINING = true
        DumbbellConstants.IS_CAN_SCAN = false

        dumbbellDeal() // 监听哑铃个数、连接状态和重量

        // Back never leaves at once; it always goes through the quit dialog so a running session
        // is not dropped by accident.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showQuitDialog()
            }
        })

    }


    override fun onDestroy() {
        super.onDestroy()

        //非训练状态
        DumbbellConstants.ISINTRAINING = false
        DumbbellConstants.IS_CAN_SCAN = true

        mAudioPlayer.release()

        // Stops every timer chain so none of them keeps ticking after the screen is gone.
        trainDisposable?.dispose() // 清除训练计时序列
        restDisposable?.dispose() //销毁动作备点时间
        restPlayDisposable?.dispose() // 休息序列
        countdownDisposable?.dispose()

        // The A/B algorithm state is reset only when devices were in use at the start of this
        // screen.
        if (beginningNumberConnections > 0) {

            //重置A/B数据
            DumbbellDeviceManager.resetAlgorithm()

        }
    }


    private fun dumbbellDeal() {

        //获取初始连接数
        for (bean in DumbbellDeviceManager.devices) {
            // Taken once when the screen opens. Later connects or disconnects never change this
            // baseline, and the disconnect checks below compare against it.
            if (bean.isConnect.value == true) beginningNumberConnections++
        }

        showCoutomMessage(tag, "初始连接个数 = $beginningNumberConnections")

        if (beginningNumberConnections > 0) {

            // With devices connected, counts come from the devices, so manual editing in the list
            // is turned off.
            mAdapter.canEdit = false

            viewDataBinding.ivBluetooth.visibility = View.INVISIBLE
        }

        //实时统计A\B设备的数量

        /**
         * 本次A\B设备代表数量
         */
        DumbbellDeviceManager.macANumberLiveData.observe(this) { aNumber ->

            if (aNumber <= lastANumbler) return@observe
            // Device counts only ever move forward here: a repeated or lower value from the
            // LiveData (a re-delivery or a reset) is dropped, so the same rep is never counted
            // twice.
            lastANumbler = aNumber

            mANumber = if (ifAlternate == true) {
                // The device count is added on top of the count already done before devices
                // started reporting. In an alternating move each rep is two device hits, so that
                // base is doubled: originDumbbellNumber 3 and aNumber 4 give mANumber 10.
                originDumbbellNumber * 2 + aNumber
            } else {
                originDumbbellNumber + aNumber
            }

            showCoutomMessage(
                tag,"mANumber = $mANumber , originDumbbellNumber = $originDumbbellNumber , numberB = $mBNumber " +
                        ", 是否是交替动作 = $ifAlternate , numberA = $aNumber"
            )


            if (ifAlternate == true) { //交替动作

                // Only the side that is strictly ahead of the other moves progress on. When A and
                // B are level, nothing fires, so a rep seen by both devices advances the action
                // once.
                if (mANumber > 0 && mANumber > mBNumber) {

                    val halfNumber = mANumber / 2f
                    LogUtils.dTag(tag, "组合动作个数 number A = $halfNumber")

                    //交替动作两次计为一个
                    if (isInteger(halfNumber)) {
                        dumbbellDataNextAction(halfNumber.toInt(),aNumber,"A")
                    }
                }

            } else {

                if (mANumber > 0 && mANumber > mBNumber) {
                    dumbbellDataNextAction(mANumber,aNumber,"A")
                }

            }

        }

        DumbbellDeviceManager.macBNumberLiveData.observe(this) { bNumber ->

            if (bNumber <= lastmBNumber) return@observe
            // Mirrors the A observer; keep the two in step when changing either.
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
                    if (isInteger(halfNumber)) {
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
        DumbbellDeviceManager.devicesLiveData.observe(this) { devices ->

            var connectDevicesNumber = 0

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

                DumbbellConstants.IS_CAN_SCAN = false

                showDialog1?.doDismiss()
                showDialog2?.doDismiss()
                showDialog3?.doDismiss()
            }

            // Only starting counts of 2 or 1 are handled; any other baseline shows no dialog.
            if (beginningNumberConnections == 2) {

                if (connectDevicesNumber == 1) { //断开一个

                    // Scanning is allowed again so the lost device can be found from the reconnect
                    // screen.
                    DumbbellConstants.IS_CAN_SCAN = true //允许扫描

                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            // The isShow check keeps repeated device updates from stacking a
                            // second copy of the same dialog.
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
                                            // The connect screen is found by class name at
                                            // runtime. If that lookup fails, the error is only
                                            // logged and the tap does nothing more.
                                            val cls = Class.forName("com.telbelia.sdb.device.tempbell.DumbbellConnectActivity")
                                            val b = Bundle()
                                            // Tells the connect screen that both devices were
                                            // lost.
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


        LiveEventBus.get("dumbbellRevicedE3Event", DumbbellEvent::class.java)
            .observe(this) { event ->
                onDumbbellE3Event(event)
            }

        LiveEventBus.get("dumbbellWeightChange", Float::class.java)
            .observe(this) { weight ->
                onDumbbellWeightChange(weight)
            }

    }

}
