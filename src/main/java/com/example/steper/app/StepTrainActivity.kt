/*
 * Runs a stepping workout screen: it checks that a step device is bound and connected, plays a
 * 3-2-1 countdown overlay, then takes step packets from a bound StepDataService and shows steps,
 * calories, distance, cadence and elapsed time. Packets flow from the service connection into
 * assginData, which updates the counters, the one-second timer, the power list and the chart
 * points. When the user leaves through the dialog, the device disconnects, or five minutes pass
 * with no new steps after leaving the app, getJson packs the totals into a StepBean list and
 * SteperStatisticActivity receives it. The timer, the check and the timeout each have their own
 * Handler, and releaseResources clears all three.
 */
package com.example.steper.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ServiceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cj.base.bean.step.OptionalParam
import com.cj.base.bean.step.StepBean
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.common.ChartBean
import com.cj.common.bean.step.StepData
import com.cj.common.ropeble.DataToDetailMap
import com.cj.common.ui.RopeTrainNumTextView
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.utils.LimitedQueue
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.UnitUtil
import com.cj.common.utils.ble.BleDeviceStatusViewModel
import com.cj.common.utils.ble.IBleStateView
import com.example.lib_audio.PlayAudioHelper
import com.example.steper.R
import com.example.steper.app.ble.StepBleManage
import com.example.steper.app.ble.StepDataDelegate
import com.example.steper.app.ble.StepDataService
import com.example.steper.app.ext.StepCons
import com.example.steper.app.task.NetUpdateIntentService
import com.example.steper.app.util.MusicPresenter
import com.example.steper.app.util.StepUtil
import com.example.steper.app.viewmodel.StepBleDeviceStatusViewModel
import com.example.steper.app.viewmodel.StepTrainViewModel
import com.example.steper.databinding.StepTrainLayoutBinding
import com.google.gson.GsonBuilder

import kotlin.math.roundToInt

/**
 * Implements IBleStateView so that bleDisConnected can end a workout that is running. It also
 * reacts to the device LiveData in StepBleManage, so either disconnect signal leads to toFininsh.
 */
class StepTrainActivity : BaseActivity(), IBleStateView {
    // 是否在训练
    private var isTraining: Boolean = false
    private val CHECK_STOPTIME: Long = 3000 //三秒后检查步数是否变化
    private val CHECK_TIMEOUT: Long = 5 * 60 * 1000 //离开页面五分钟步数未变化则结束训练

    /**
     * Bound in onCreate. onBackPressed uses it to click the back button, so the hardware back key
     * takes the same exit path as the back button.
     */
    private lateinit var binding:StepTrainLayoutBinding
    /**
     * Created lazily on the first countdown. ViewModelProvider hands back the same instance for
     * this activity on later calls.
     */
    private var viewModel: StepTrainViewModel? = null
    /**
     * Holds the forever-observer on the countdown LiveData so it can be removed when the countdown
     * ends, when a new countdown starts, or in onDestroy. Without this, observeForever would keep
     * calling into a destroyed activity.
     */
    private var countObserver: Observer<Int>? = null
    /**
     * The countdown overlay that is now attached to the content root. It is kept so that a second
     * start can remove the first overlay.
     */
    private var countView: View? = null
    /**
     * Latest total step count from the device. It is assigned only from packets whose counter is
     * above 0, so 0 means no steps have arrived yet.
     */
    private var counter: Int = 0
    /**
     * Step count captured by the delayed three-second check. assginData compares it with counter
     * to tell whether the steps have stalled.
     */
    private var futureCounter:Int = 0
    /**
     * Elapsed training seconds, counted up by the timer runnable. onResume may raise it, and
     * getJson may rewrite it.
     */
    private var time: Int = 0
    private lateinit var alphaAnimation: AlphaAnimation
    private var rootView: ViewGroup? = null
    /**
     * Chart points of average cadence against seconds since the first packet. These become
     * detailsMap in the uploaded bean.
     */
    private val chartList = java.util.ArrayList<ChartBean>()
    /**
     * Last distance from the device. The UI divides it by 1000 to show kilometres, and getJson
     * passes it raw to StepUtil.
     */
    private var distance: Int = 0
    private var calories: Float = 0f
    private val TIME: Long = 1000//1s
    private var handler = Handler()
    private var handlerCheck = Handler()
    private var handlerTimeOut = Handler()
    /**
     * Power values from packets in which the step count differed from the three-second sample.
     * getJson averages them with integer division.
     */
    private val powerList = arrayListOf<Int>()
    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null

    // 第一次收到数据的时间
    private var firstDataTime: Long = 0
    /**
     * True while the service binding is held. releaseResources clears it, so the release in
     * onDestroy is skipped when onPause has already released.
     */
    private var isBind: Boolean = false
    /**
     * Request codes for the bind and connect screens. onActivityResult only acts on these two
     * codes, and only when the result code is 9981.
     */
    private val BIND_REQUEST: Int = 5240
    private val CONNECT_REQUEST: Int = 5230

    private var musicFlag = false
    private var musicPlayer: MusicPresenter? = null
    private var playAudio: PlayAudioHelper? = null

    // 判断是否有数据上来，防止误停止点击计步的开始按钮
    private var isFirstPackage: Boolean = false

    /**
     * Holds the most recent cadence values, with a limit of 5 given to LimitedQueue. Their integer
     * mean becomes each chart point.
     */
    private val freqQueue = LimitedQueue<Int>(5)
    /**
     * Seconds between the first data packet and the latest one, as a float. onResume uses it to
     * bring time up to date.
     */
    private var runningTime: Float = 0f
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake for the whole workout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.step_train_layout)
        initView()
        // 初始化蓝牙视图viewModel
        bleDeviceStatusViewModel = StepBleDeviceStatusViewModel(this)
        bleDeviceStatusViewModel?.setCreate()
        bleDeviceStatusViewModel?.setIBleStateView(this)

        viewClick()
        // Binds the service only once per activity. The matching unbind happens in
        // releaseResources.
        if (!isBind) {
            ServiceUtils.bindService(StepDataService::class.java, conn, Context.BIND_AUTO_CREATE)
            isBind = true
        }

        // While training, a device state of 0 ends the session through toFininsh. Outside
        // training, state changes are ignored here.
        StepBleManage.instance.currentDevice?.observe(this) {
            //观察蓝牙连接状态
            if (isTraining){
                if (it!!.state == 0) {
                    LogUtils.iTag(TAG,"收到状态改变,蓝牙断开")
                    toFininsh()
                }
            }

        }

    }

    /** 播放背景音乐 */
    private fun playBackgroundMusic() {
        if (!isTraining) {
            return
        }
        if (musicPlayer == null) {
            musicPlayer = MusicPresenter()
        }
        musicPlayer?.playMusic()
    }

    /** 暂停背景音乐 */
    private fun pauseBackgroundMusic() {
        if (!isTraining) {
            return
        }
        if (musicPlayer == null) {
            musicPlayer = MusicPresenter()
        }
        musicPlayer?.pausePlayer()
    }

    /** 释放背景音乐播放器 */
    private fun resetBackgroundMusic() {
        musicPlayer?.releasePlayer()
    }

    /**
     * Resets all readouts to zero and sets the unit labels. It also sets the music icon from the
     * stored StepCons.stepMusic preference.
     */
    private fun initView() {
        findViewById<TextView>(R.id.stepTime).text = "00:00:00"
        findViewById<TextView>(R.id.stepNumber).text = "0"
        findViewById<RopeTrainNumTextView>(R.id.calorie).text = "0"
        findViewById<RopeTrainNumTextView>(R.id.stepKilometre).text = "0"
        findViewById<RopeTrainNumTextView>(R.id.speedTime).text = "0"
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.exam_bg_7B7E97))
        findViewById<TextView>(R.id.stepCalorieUnit).text = "千卡"
        findViewById<TextView>(R.id.stepKilometreUnit).text = "公里"
        findViewById<TextView>(R.id.stepSpeedUnit).text = "步/分钟"
        playAudio = PlayAudioHelper(this, null, null)
        musicFlag = StepCons.stepMusic
        if (musicFlag) {
            // 音频
            findViewById<ImageView>(R.id.music).setImageResource(R.drawable.ic_course_voice)
            findViewById<ImageView>(R.id.music).imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        } else {
            findViewById<ImageView>(R.id.music).setImageResource(R.drawable.ic_course_un_voice)
        }
    }

    private fun viewClick() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            // When the user has toggled music during this screen, it starts NetUpdateIntentService
            // with the new value before leaving.
            if (musicFlag != StepCons.stepMusic){
                val intent = Intent(this, NetUpdateIntentService::class.java)
                intent.putExtra("music", musicFlag)
                startService(intent)
            }
                // 弹窗提醒用户是否退出页面
                if (counter == 0) {
                    finish()
                } else if (counter <= 10) {
                    DialogCenterFactory(this).showSyncDataDialog(
                        "退出训练",
                        "继续训练",
                        "训练时间过短,无法保存记录,确定退出训练?",
                        LeftClickListener { finish() }, null
                    )
                } else {
                    DialogCenterFactory(this).showSyncDataDialog(
                        "退出训练",
                        "继续训练",
                        "确定退出训练?",
                        LeftClickListener {
                            finalToGoStatistics()
                            finish()
                        }, null
                    )
                }
        }

        findViewById<ImageView>(R.id.music).setOnClickListener {
            musicFlag = !musicFlag
            if (musicFlag) {
                findViewById<ImageView>(R.id.music).setImageResource(R.drawable.ic_course_voice)
                findViewById<ImageView>(R.id.music).imageTintList =
                    ColorStateList.valueOf(this.let { it1 ->
                        ContextCompat.getColor(it1, R.color.white)
                    })
                playBackgroundMusic()
            } else {
                findViewById<ImageView>(R.id.music).setImageResource(R.drawable.ic_course_un_voice)
                pauseBackgroundMusic();
            }
        }
        // 开始点击
        findViewById<ImageView>(R.id.playBtn).setOnClickListener {
            com.cj.base.log.LogUtils.showCoutomMessage(
                TAG,
                "StepBleManage.instance.isHaveDevice()=" + StepBleManage.instance.isHaveDevice()
            )
            com.cj.base.log.LogUtils.showCoutomMessage(
                TAG,
                "StepBleManage.instance.isConnected()=" + StepBleManage.instance.isConnected()
            )
            if(!StepBleManage.instance.isHaveDevice()){
                intent = Intent(this,BindStepActivity::class.java)
                startActivityForResult(intent, BIND_REQUEST)
                AnimateActionBottomTop().pageAnimate(this)
            }else {
                if (!StepBleManage.instance.isConnected()) {
                    intent = Intent(this, StepConnectActivity::class.java)
                    startActivityForResult(intent,CONNECT_REQUEST)
                    AnimateActionBottomTop().pageAnimate(this)
                } else {
                    StepCons.isInTrain = true
                    StepCons.start()
                    startTimeCutDown()
                }
            }
        }
    }

    /**
     * Called only at the end of the countdown. It hides the play button so a second countdown
     * can't start, then shows the animation and sets isTraining, which lets assginData start
     * accepting packets.
     */
    private fun startTrain() {
        findViewById<ImageView>(R.id.playBtn).visibility = View.GONE
        gifPlay()
        isTraining = true
    }

    // 时间计时器start
    private fun timeStart() {
        // The runnable posts itself again before it increments, so time goes up by one each second
        // until timePause clears the handler. Example: after three ticks it shows the string for
        // time 3.
        handler.postDelayed(object : Runnable {
            override fun run() {
                handler.postDelayed(this, TIME)
                findViewById<TextView>(R.id.stepTime).text = TimeUtil2.getTimeStringByInt(++time)
            }
        }, TIME)
    }

    // 时间计时器Pause
    private fun timePause() {
        // Clears every runnable on the timer handler, which stops the self-posting chain. This is
        // why timeStart can later start a single new chain.
        handler.removeCallbacksAndMessages(null);
    }

    private val conn: ServiceConnection = object : ServiceConnection {
        /** Called when a connection to the Service has been established. */
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            (service as StepDataService.TrainBinder).service.setOnProgressListener(object : StepDataService.OnStepDataChange {
                override fun stepDataChange(ropeInfo: StepData?) {
                    if (ropeInfo != null) {
                        assginData(ropeInfo)
                    }
                }
            })
        }

        /** Called when a connection to the Service has been lost.  */
        override fun onServiceDisconnected(name: ComponentName) {

        }
    }


    // 开始倒计时
    private fun startTimeCutDown() {
        // Overlays the countdown layout on the window's content view and starts the view model's
        // countdown. Each value it emits updates the overlay's number through the observer set up
        // below.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(StepTrainViewModel::class.java)
        }
        val layoutInflater = LayoutInflater.from(activity)
        val inflate = layoutInflater.inflate(R.layout.count_down_layout, null)
        val countdownTv = inflate.findViewById<TextView>(R.id.countdownImg)
        // 添加倒计时View
        rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // An overlay left by an earlier start is replaced together with its observer below.
        countView?.let { rootView!!.removeView(it) }
        rootView!!.addView(inflate)
        countView = inflate
        // The fade animation is created once and reused on every tick. Its listener is replaced on
        // each tick, so only the newest value reaches prepareToStartTrain.
        if (!this::alphaAnimation.isInitialized) {
            alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        }
        playAudio?.play321Begin()
        viewModel?.startTimeCutDown()
        countObserver?.let { viewModel?.countTime?.removeObserver(it) }
        viewModel?.countTime?.observeForever(Observer<Int> { it ->
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "倒计时=" + it)
            // In the foreground, each tick fades out over one second, and prepareToStartTrain runs
            // when the fade ends. In the background no animation runs, so the tick is handled at
            // once.
            if (AppUtils.isAppForeground()) {
                countdownTv.text = it.toString()
                alphaAnimation.duration = 1000
                countdownTv.startAnimation(alphaAnimation)
                alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {}
                    override fun onAnimationRepeat(p0: Animation?) {}
                    override fun onAnimationEnd(p0: Animation?) {
                        com.cj.base.log.LogUtils.showCoutomMessage(
                            TAG,
                            "倒计时=" + it.toString() + ",动画结束"
                        )
                        prepareToStartTrain(it, countdownTv, inflate)
                    }
                })
            } else {
                prepareToStartTrain(it, countdownTv, inflate)
            }
        }.also { countObserver = it })
    }

    /**
     * Acts only on the value 1 and only while the content root has more than one child. Other
     * ticks, or a root that has already lost the overlay, do nothing.
     */
    internal fun prepareToStartTrain(num: Int, countdownTv: TextView, view: View) {
        if (num == 1 && rootView != null && rootView!!.childCount > 1) {
            rootView?.let {rootView->
                runOnUiThread {
                    countdownTv.clearAnimation()
                    view.clearAnimation()
                    rootView.clearAnimation()
                    rootView.removeView(view)
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        TAG,
                        "倒计时结束,移除倒计时布局,=" + rootView.childCount
                    )
                    // 清空上次的初始化记录
                    StepDataDelegate.dataReset(0,0f,0)
                    startTrain()
                    if (musicFlag) {
                        playBackgroundMusic()
                    }
                }
            }

            // Detaches the observer once the countdown reaches 1, so later emissions can't run the
            // start again.
            countObserver?.let { viewModel?.countTime?.removeObserver(it) }
        }
    }

    /**
     * Builds the StepBean JSON, opens the statistics screen with it, and finishes this activity.
     */
    internal fun finalToGoStatistics() {
        var intent = Intent(activity, SteperStatisticActivity::class.java)
        intent.putExtra("data", getJson())
        startActivity(intent)
        finish()
    }

    /** 获取json数据，格式详见 StepBean */
    private fun getJson(): String {
        LogUtils.iTag(TAG,"上传前...counter = "+counter)
        /**平均速度 */
        val calculateAvgSpeed = StepUtil.calculateAvgSpeed(distance, time)
        /**平均配速 */
        var calculateAvgPace: Float =
            StepUtil.calculateAvgPace((distance / 1000f), time.takeIf { it != 0 } ?: 1)
        /**平均步频 */
        val calculateAvgFreq = (counter.toFloat() / ((time.takeIf { it != 0 } ?: 1) / 60.0)).toFloat()
        /**平均步功率 */
        val calculateAvgPower = if (powerList.size > 0) powerList.sum() / powerList.size else 0
        val detailMap = DataToDetailMap.Build().setType("step").setChartBeans(chartList).build()
        val detailMapStr = gson.toJson(detailMap.detailMap)
        LogUtils.iTag("stepInfo", "画图的chartList=" + chartList)
        LogUtils.iTag("stepInfo", "画图的detailMap=" + detailMapStr)
        StepDataDelegate.dataReset(counter, calories, distance)
        /**确保数据不上传错误 */
        if (time == 0) {
            time = counter / 2
        }
        // Integer steps per second, and 0 when time is 0. Example: 300 steps in 50 s gives 6,
        // which is above 5, so time becomes 150.
        val freq = time.takeIf { it != 0 }?.let { counter.div(it) } ?: 0//步频不得大于5
        if (freq > 5) {
            time = counter / 2
        }
        LogUtils.iTag(TAG,"上传t .calories= "+calories)
        val upCalories = calories
        // calculateAvgPace already gives 1000 for zero distance; any infinite pace is sent as 1000
        // too.
        if (calculateAvgPace.isInfinite()){
            calculateAvgPace = 1000f
        }
        val t = StepBean(
            trainingType = 0,
            trainingName = "踏步",
            trainingTime = time,
            steps = counter,
            calorie = upCalories,
            distance = distance,
            avgSpeed = calculateAvgSpeed.toFloat(),
            avgPace = calculateAvgPace,//如果分母为0，会得到一个无穷大的数，此处判断一下
            avgStepFreq = calculateAvgFreq,
            power = calculateAvgPower,
            startTime = System.currentTimeMillis() - time * 1000,// 开始时间
            endTime = System.currentTimeMillis(),//结束时间
            detailsMap = detailMapStr, equipmentType = "13",
            macA = StepBleManage.instance.currentDevice?.value?.mac
        )
        LogUtils.iTag(TAG,"上传t = "+t)
        t.equipmentType = "13"
        t.optionalParam = OptionalParam(false)
        val list = ArrayList<StepBean>()
        list.add(t)
        // serializeSpecialFloatingPointValues lets Gson write NaN or infinite floats that are
        // still in the bean instead of throwing.
        val gson = GsonBuilder().setPrettyPrinting().serializeSpecialFloatingPointValues().create()
        val json = gson.toJson(list)
        return json //把json数据传过去给统计页面
    }

    /**
     * Loads the stepping animation into gifStep with Glide. The decoded resource is cached on
     * disk.
     */
    private fun gifPlay() {
        findViewById<ImageView>(R.id.gifStep).visibility = View.VISIBLE
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        Glide.with(this)
            .load(R.drawable.step)
            .apply(requestOptions)
            .into(findViewById<ImageView>(R.id.gifStep))
    }

    override fun onDestroy() {
        com.cj.base.log.LogUtils.showCoutomMessage("音乐", "onDestroy")
        // Removes the countdown observer in case the activity is destroyed mid-countdown, because
        // observeForever is not bound to the lifecycle.
        countObserver?.let { viewModel?.countTime?.removeObserver(it) }
        if (isBind) releaseResources()
        super.onDestroy()
    }

    /**
     * Each packet replaces the totals, because the device sends cumulative values, and drives the
     * timer, the cadence display, power and chart sampling.
     */
    internal fun assginData(stepData: StepData) {
        LogUtils.iTag(TAG, "runningTime=" + isTraining + "，。。。" + stepData)
        if (isTraining) {
            if (stepData.counter > 0) {
                LogUtils.iTag("stepInfo","收到的数据"+stepData)
                counter = stepData.counter
                //三秒检查
                handlerCheck.postDelayed({
                    futureCounter = stepData.counter
                    com.cj.base.log.LogUtils.showCoutomMessage("stepInfo","三秒检查，新的步数" + futureCounter + " + 旧的步数=" + counter)
                }, CHECK_STOPTIME)
                // The first counting packet, or the first after a stall, restarts the timer.
                // firstDataTime is set only once, so runningTime always measures from the very
                // first packet.
                if (counter > 0 && !isFirstPackage) {
                    timeStart()
                    isFirstPackage = true
                    if (firstDataTime == 0L) {
                        firstDataTime = System.currentTimeMillis()
                        LogUtils.iTag(TAG, "训练模式中的firstDataTime = " + firstDataTime)
                    }
                }
                distance = stepData.distance
                calories = stepData.calorie
                LogUtils.iTag(TAG, "calories = " + calories)
                findViewById<TextView>(R.id.stepNumber).text = stepData.counter.toString()
                findViewById<RopeTrainNumTextView>(R.id.calorie).text =
                    UnitUtil.numberRoundRule(stepData.calorie)
                findViewById<RopeTrainNumTextView>(R.id.stepKilometre).text = UnitUtil.kcalRound(
                    stepData.distance / 1000f,
                    10000,
                    2
                )
                // The cadence is queued on every counted packet, including stalled ones, so the
                // chart average also falls while stepping stops.
                freqQueue.add(stepData.freq)
                // 三秒内步数没有变化时停表
                if (futureCounter == counter && isFirstPackage) {
                    timePause()
                    isFirstPackage = false
                }
                // 三秒后的步数和现在的步数不同时，记录功率并展示步频
                if (futureCounter != counter) {
                    powerList.add(stepData.power)
                    // Cadence display is capped at 500. When the counts match, it shows 0.
                    if (stepData.freq < 500) findViewById<RopeTrainNumTextView>(R.id.speedTime).text =
                        stepData.freq.toString()
                    else findViewById<RopeTrainNumTextView>(R.id.speedTime).text = "500"
                } else {
                    findViewById<RopeTrainNumTextView>(R.id.speedTime).text = "0"
                }
                /** 有数据之后，才有计时 */
                if (firstDataTime > 0) {
                    runningTime = (System.currentTimeMillis().minus(firstDataTime)) / 1000f
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        "时间处理",
                        "System.currentTimeMillis().minus(firstDataTime)=" + (System.currentTimeMillis() - firstDataTime)
                    )
                    com.cj.base.log.LogUtils.showCoutomMessage("时间处理", "time=" + time)
                    if (!runningTime.isNaN()) {
                        // The divisor is never zero because a value was just added. Example: the
                        // values 100, 110 and 121 give 331 / 3 = 110.
                        val queueAvg = freqQueue.sum() / freqQueue.size
                        com.cj.base.log.LogUtils.showCoutomMessage(
                            "模式内的步频与时间",
                            "平均步频=" + queueAvg + ",time=" + time + ",freqQueue=" + freqQueue + ",当前的步数=" + stepData.counter + ",和三秒之前的值一样吗=" + (futureCounter == counter)
                        )
                        // Chart points are kept only when the average cadence is below 500. Each
                        // point's x value is runningTime in seconds.
                        if (queueAvg < 500) chartList.add(
                            ChartBean(queueAvg, runningTime, 0, 0)
                        )
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        LogUtils.iTag(TAG, "runningTime=" + runningTime)
        // When the packet-based elapsed time has got ahead of the ticking counter, time is raised
        // to it. Example: runningTime 125.6 and time 118 give 126. The screen text changes on the
        // next tick.
        if (runningTime > 0){
            if (runningTime > time){
                time = runningTime.roundToInt()
            }
        }
    }

    override fun onBackPressed() {
        binding.back.performClick()
    }

    /**
     * Picks up after the bind or connect screen returns 9981. When the current device reports
     * state 1, it runs the same bind, connect and countdown chain as the play button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 9981){
            if (requestCode == BIND_REQUEST || requestCode == CONNECT_REQUEST) {
                val curDevice = StepBleManage.instance.currentDevice
                if (curDevice?.value?.state == 1) {
                    if (!StepBleManage.instance.isHaveDevice()) {
                        intent = Intent(this, BindStepActivity::class.java)
                        startActivityForResult(intent, BIND_REQUEST)
                        AnimateActionBottomTop().pageAnimate(this)
                    } else {
                        if (!StepBleManage.instance.isConnected()) {
                            intent = Intent(this, StepConnectActivity::class.java)
                            startActivityForResult(intent, CONNECT_REQUEST)
                            AnimateActionBottomTop().pageAnimate(this)
                        } else {
                            StepCons.isInTrain = true
                            startTimeCutDown()
                        }
                    }
                }
            }
        }
    }
    override fun bleConnected() {

    }

    override fun bleDisConnected() {
        LogUtils.iTag(TAG, "bleDisConnected,蓝牙断开")
        if (isTraining) toFininsh()
    }

    /**
     * Ends the session after a disconnect or a timeout. It stops training first so that later
     * packets are ignored, disconnects the device, and opens the statistics with the extra
     * showDialog flag.
     */
    private fun toFininsh(){
        isTraining = false
        LogUtils.iTag(TAG,"调用，disconnectNotDelegate0")
        StepBleManage.instance.disconnectNotDelegate()
        StepCons.isNotScan = true
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "蓝牙断开了")
        var intent = Intent(activity, SteperStatisticActivity::class.java)
        intent.putExtra("data", getJson())
        intent.putExtra("showDialog", "showDialog")
        startActivity(intent)
        finish()
    }

    /**
     * Records the step count when the user leaves the app mid-training. If the count is the same
     * five minutes later, the session ends. Any new packet in that time changes counter and
     * cancels the effect.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (isTraining && !isFinishing) {
            var count:Int = counter
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "onUserLeaveHint,"+count+",count="+counter)
            handlerTimeOut.postDelayed({
                if (counter == count){
                    LogUtils.iTag(TAG, "onUserLeaveHint")
                    toFininsh()
                }
            }, CHECK_TIMEOUT)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases resources early when the activity is finishing, so music, timers and the
        // service binding stop before onDestroy.
        if (isFinishing){
            com.cj.base.log.LogUtils.showCoutomMessage("音乐", "音乐release，页面关闭了")
            releaseResources()
        }
    }

    /**
     * Stops music, clears the training flag, clears all three handlers so no delayed check or
     * timeout fires afterwards, stops StepCons, and unbinds the service once.
     */
    private fun releaseResources (){
        resetBackgroundMusic()
        StepCons.isInTrain = false
        handlerTimeOut.removeCallbacksAndMessages(null)
        handlerCheck.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null);
        StepCons.stop()
        if (isBind) {
            ServiceUtils.unbindService(conn)
            isBind = false
        }
    }
}
