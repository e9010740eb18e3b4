package com.telbelia.rope.happyexciting.views

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ServiceUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.ropeble.BleOperation
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.ble.BleDeviceStatusViewModel
import com.cj.common.utils.ble.IBleStateView
import com.example.lib_audio.PlayAudio
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.exam.view.ExaminationService
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class HappyTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean?>?>(),
    ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView, IRopeEveryParam, WbShareCallback {
    private var vm: ExaminationViewModel? = null
    private lateinit var TAG: String
    private lateinit var E6PACKAGE: String
    private lateinit var E8PACKAGE: String
    private lateinit var E9PACKAGE: String
    private var disposable: Disposable? = null
    private var pointDisposable: Disposable? = null
    private var countDownDisposable: Disposable? = null
    private lateinit var mPlayAudio: PlayAudio
    private var happyState: String = ""
    private var musicTime = 0
    private var leftMusicWorkId = 0
    private var rightMusicWorkId = 0
    private var isJoin = false
    private val mHandler: Handler
    private var isBind = false

    private val e8Observer: Observer<String> = Observer<String> { data ->
        viewModel.updateTrainJsonData(data)
        LogUtils.showCoutomMessage("xh_log", "data=$data")
    }

    private val e9Observer: Observer<String> = Observer<String> { data ->
        viewModel.updateJumpCount(data)
    }


    private val e6Observer: Observer<String> = Observer<String> { data ->
        viewModel.updateSportSate(data)
    }
    private var applicationScopeViewModel: SharedViewModel? = null
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    private var isSelectMusic = false
    private var currentSelectedId = 0
    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null
    override fun onBindService(binder: ExaminationService?) {
        if (BaseActivity.DEBUG) LogUtils.showLogV("平板逻辑 is onBindService:$binder")
    }

    override fun isUseGloableVM(): Boolean {
        return true
    }

    override fun onBindService(binder: IBinder?) {
    }

    override fun shutdownService() {
        Log.i("happy_log", "---shutdownService")
        finish()
    }

    override fun showDialogs() {
    }

    override fun hideDialogs() {
    }

    private fun startCountDownMode(countDownMill: Long) {
        LogUtils.showCoutomMessage("countDown_log", "startCountDownMode=$countDownMill")
        // intervalRange emits count values, 0 to count - 1, which the map turns into countDownMill
        // down to 1. A count of 5 shows 5, 4, 3, 2, 1, then completes, so 0 is never emitted. It
        // is subscribed on io but observed on the main thread, so onNext may touch views.
        Observable.intervalRange(0, countDownMill, 0, 1, TimeUnit.SECONDS)
                .map { aLong: Long -> countDownMill - aLong }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        LogUtils.showCoutomMessage("countDown_log", "onSubscribe")
                        countDownDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        LogUtils.showCoutomMessage("countDown_log", "onNext=$aLong,$happyState")
                        when (happyState) {
                            "VOTING" -> {
                                viewDataBinding.tvChooseMusicTime.text = String.format(Locale.getDefault(), "%ds", aLong)
                            }
                            "VOTING_SHOW" -> {
                            }
                            "VOTING_COUNTDOWN" -> {
                                // Values above 5 keep the "5" image and play no sound. Only 1 to 5
                                // change the image and play a voice.
                                var resId = R.drawable.ic_happy_countdown5
                                if (aLong == 5L) {
                                    resId = R.drawable.ic_happy_countdown5
                                    mPlayAudio.play("5")
                                } else if (aLong == 4L) {
                                    resId = R.drawable.ic_happy_countdown4
                                    mPlayAudio.play("4")
                                } else if (aLong == 3L) {
                                    resId = R.drawable.ic_happy_countdown3
                                    mPlayAudio.play("3")
                                } else if (aLong == 2L) {
                                    resId = R.drawable.ic_happy_countdown2
                                    mPlayAudio.play("2")
                                } else if (aLong == 1L) {
                                    resId = R.drawable.ic_happy_countdown1
                                    mPlayAudio.play("1")
                                }
                                Glide.with(this@HappyTrainingActivity)
                                        .load(resId)
                                        .into(viewDataBinding.ivCountdown)
                            }
                            "VOTING_EQUAL_TICKET_CHOOSE", "VOTING_EQUAL_TICKET_SHOW" -> {
                            }
                            "STATISTICS_PAGE" -> {
                                // The displayed rank countdown never goes below 1s.
                                val second = if (aLong < 1) 1L else aLong
                                viewDataBinding.tvRankCountdown.text = String.format(Locale.getDefault(), "%ds", second)
                            }
                            "TRAIN_FOLLOW_PAGE" -> {
                                // Elapsed time is musicTime minus the seconds left, turned into
                                // milliseconds. musicTime 180 with 170 left shows 00:10 of 03:00.
                                viewDataBinding.tvMusicTime.text = String.format(Locale.getDefault(), "%1s/%2s", TimeUtil2.millisToStringMinute((musicTime - aLong) * 1000), TimeUtil2.millisToStringMinute((musicTime * 1000).toLong()))
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.showCoutomMessage("countDown_log", "onError=$e")
                    }

                    override fun onComplete() {
                        LogUtils.showCoutomMessage("countDown_log", "onComplete")
                        if (happyState == "TRAIN_FOLLOW_PAGE") {
                        }
                    }
                })
    }

    private fun startCheckPoint(startPoint: Int) {
        // One target point per 10 ms of music: musicTime 60 gives 6000 points, and the scroll runs
        // 6000 * 10 = 60000 one-millisecond ticks.
        val totalT = musicTime * 100.toLong() //总的目标点个数
        val totalScroll = totalT //移动的总距离
        val progressT = startPoint.toLong()
        var startT = (progressT * 1000).toLong()
        var scrollT = (totalT * 10).toLong()
        // Resuming from startPoint seconds skips what has already scrolled. With musicTime 60 and
        // startPoint 15, the ticks start at 15000 and 45000 remain.
        if (progressT > 0) {
            // 当前需要滚动的距离
            val currentScrollT = progressT * 100
            startT = currentScrollT * 10
            scrollT = (totalScroll - currentScrollT) * 10
        }
        // A startPoint at or past musicTime leaves nothing to scroll, so no timer is started.
        if (scrollT <= 0) {
            return
        }
        Observable.intervalRange(startT, scrollT, 0, 1, TimeUnit.MILLISECONDS)
                .map { aLong: Long -> aLong }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        pointDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        // Ten ticks make one scroll unit, so the list moves one unit every 10 ms.
                        // scrollBy takes only the change since mLastX, because the position it
                        // moves from is kept by the list.
                        val scrollX = (aLong / 10).toInt()
                        viewDataBinding.rvPoint.scrollBy((scrollX - mLastX).toInt(), 0)
                        viewModel.postScrollX(scrollX)
                        mLastX = aLong / 10
                        // Every 200 ticks, that is every 200 ms, the raw tick value is posted as
                        // the current point.
                        if (aLong % 200 == 0L) {
                            viewModel.postScrollPoint(aLong.toInt())
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    private var mLastX: Long = 0

    /**
     * 重置点
     */
    private fun resetCheckPoint() {
        // Disposing stops the scroll. The list then jumps back to the first point.
        pointDisposable?.dispose()
        viewDataBinding.rvPoint.scrollToPosition(0)
    }

    /**
     * 开始点击倒计时
     *
     * @param clickedId
     */
    private fun startCountDown(clickedId: Int) {

        // Only one hold timer runs at a time. A new press cancels the previous one, so its
        // onComplete never fires.
        disposable?.dispose()
        currentSelectedId = clickedId
        viewDataBinding.selectLeft.setCurrentProgress(0F); viewDataBinding.selectRight.setCurrentProgress(0F)
        // Holding a choice for 2 seconds casts the vote. Ticks 0 to 1999 map to 2000 down to 1, so
        // progress runs from 1.0 to 0.0005 and is set to 1 on completion.
        Observable.intervalRange(0, 2000, 0, 1, TimeUnit.MILLISECONDS)
                .map { aLong: Long -> 2000L - aLong }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        this@HappyTrainingActivity.disposable = d
                    }

                    override fun onNext(aLong: Long) {
                        if (clickedId == viewDataBinding.selectLeft.id) {
                            viewDataBinding.selectLeft.setCurrentProgress(aLong / 2000f)
                        } else if (clickedId == viewDataBinding.selectRight.id) {
                            viewDataBinding.selectRight.setCurrentProgress(aLong / 2000f)
                        }

                    }

                    override fun onError(e: Throwable) {}
                    // This is reached only if the hold was not cancelled by stopCountDown. If
                    // clickedId matches neither button, workId 0 is sent.
                    override fun onComplete() {
                        disposable?.dispose()
                        var selectedId: Int = 0
                        if (clickedId == viewDataBinding.selectLeft.id) {
                            viewDataBinding.selectLeft.setCurrentProgress(1F)
                            selectedId = leftMusicWorkId
                            viewDataBinding.tvSelectLeft.text = "已选择"
                        } else if (clickedId == viewDataBinding.selectRight.id) {
                            viewDataBinding.selectRight.setCurrentProgress(1F)
                            selectedId = rightMusicWorkId
                            viewDataBinding.tvSelectRight.text = "已选择"
                        }
                        isSelectMusic = true
                        // Removing both touch listeners means a second vote cannot be cast once
                        // one is sent.
                        viewDataBinding.selectLeft.setOnTouchListener(null)
                        viewDataBinding.selectRight.setOnTouchListener(null)
                        var params = HashMap<String, Any>()
                        params["workId"] = selectedId
                        CC.obtainBuilder("componentAPP")
                                .setActionName("sendHappyMusicVoting")
                                .setParams(params)
                                .build()
                                .call()
                        TelbeliaToast.show(this@HappyTrainingActivity, "已选择", 1)
                    }
                })
    }

    /**
     * 开始参加活动
     */
    private fun startJoinHappy() {
        // The task posts itself again every 10 seconds while isJoin is true. Clearing isJoin ends
        // the loop even if one post is still queued.
        mHandler.post(object : Runnable {
            override fun run() {
                if (isJoin) {
                    LogUtils.showCoutomMessage("join_log", "join")
                    join()
                    mHandler.postDelayed(this, (1000 * 10).toLong()) //延迟10秒,再次执行task本身,实现了循环的效果
                }
            }
        })
    }

    /**
     * 停止点击倒计时
     *
     * @param clickedId
     */
    private fun stopCountDown(clickedId: Int) {
        // Lifting a different button than the one being held leaves the running hold alone.
        if (currentSelectedId == clickedId) {
            disposable?.dispose()
        }
        // After a vote the chosen button's progress stays at 1 instead of being reset.
        if (isSelectMusic) {
            return
        }
        if (clickedId == viewDataBinding.selectLeft.id) {
            viewDataBinding.selectLeft.setCurrentProgress(0F)
        } else if (clickedId == viewDataBinding.selectRight.id) {
            viewDataBinding.selectRight.setCurrentProgress(0F)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * vm and applicationScopeViewModel are set only in initRopeVm. If it never ran, the !! calls
     * here throw before the observers are removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        QuickStatusBarUtil.setStatusBarVisibility(this, true)
        // The check-point scroll, join loop, audio and device status are also stopped here, so no
        // timer or handler post touches the destroyed views.
        vm!!.stopTask()
        vm!!.release()
        cancelJoin()
        applicationScopeViewModel!!.isInTrain = false
        stopCheckPointTimer()
        ServiceUtils.unbindService(conn)
        mPlayAudio.release()
        bleDeviceStatusViewModel?.closeDevices()
        isBind = false
        LiveEventBus.get(E8PACKAGE, String::class.java).removeObserver(e8Observer)
        LiveEventBus.get(E9PACKAGE, String::class.java).removeObserver(e9Observer)
        LiveEventBus.get(E6PACKAGE, String::class.java).removeObserver(e6Observer)
        ServiceUtils.unbindService(conn)
    }

    override fun shareSuccess() {

    }

    override fun shareCancel() {

    }

    override fun shareFailure() {

    }

    private var mFirstIntoTrainingTime: Long = 0

    private fun initRopeVm() {
        LogUtils.showCoutomMessage(TAG, "逻辑开始")
        // isBind makes binding the service, registering observers and building vm happen once.
        // Later calls only reset the first package and start play again.
        if (!isBind) {
            mFirstIntoTrainingTime = System.currentTimeMillis()
            LogUtils.showCoutomMessage(TAG, "训练页面绑定了训练的service")
            ServiceUtils.bindService(ExaminationService::class.java, conn, Context.BIND_AUTO_CREATE) //绑定训练service
            isBind = true

            // observeForever is not tied to this activity's lifecycle. onDestroy must remove these
            // three observers, or the bus keeps the activity reachable.
            LiveEventBus
                    .get(E8PACKAGE, String::class.java)
                    .observeForever(e8Observer)

            LiveEventBus
                    .get(E9PACKAGE, String::class.java)
                    .observeForever(e9Observer)

            LiveEventBus
                    .get(E6PACKAGE, String::class.java)
                    .observeForever(e6Observer)

            // The factory receives this activity, and the activity is also set as the view,
            // rope-param, every-param and jump callback below.
            vm = ViewModelProvider(this, ExaminationViewModel.ExaminationViewModelFactory(this)).get(ExaminationViewModel::class.java) //训练逻辑
            vm!!.setViewCallback(this)
            vm!!.setActivity(this)

            //开启免费跳
            vm!!.setRopeFreeJump()
            vm!!.setRopeParamViewCallback(this)
            vm!!.setRopeEveryParamViewCallback(this)
            vm!!.setJumpListener(this)
            applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel()
            bleDeviceStatusViewModel = BleDeviceStatusViewModel(this)
            bleDeviceStatusViewModel?.setCreate()
            bleDeviceStatusViewModel?.setIBleStateView(this)

            vm!!.getPlayState().observe(this, Observer { state: Int? ->
                LogUtils.showCoutomMessage(TAG, "逻辑开始playState=$state")
                // Only play state 5 marks the app as in training and sends mode 1 and "start" to
                // the rope.
                if (state == 5) {
                    applicationScopeViewModel?.setIsInTrain(true)
                    BleOperation.getInstance().setMode(1)
                    BleOperation.getInstance().setOperation("start")
                }
            })
            vm!!.getModel().originNumber.observe(this) { number: Int? ->
                LogUtils.showCoutomMessage("happy_log", "number=$number")
            }
            vm?.model?.originTime?.observe(this) { originTime: Int? ->
                LogUtils.showCoutomMessage("happy_log", "ropeVM,originTime=$originTime")
                originTime?.let { originTime ->
                    val num = originTime - 6
                    startCountDownMode(num.toLong()) // 进入倒计时
                }
            }
        }


        LogUtils.showCoutomMessage(TAG, "嗨燃...进入跟连，发送命令")
        vm?.reSetIsFirstPackage()
        vm?.gotoPlay()
    }

    private fun cancelJoin() {
        isJoin = false
        // A null token removes every pending runnable and message on mHandler, not only the join
        // task.
        mHandler.removeCallbacksAndMessages(null)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A complete package ends the task and clears the shared in-training flag. onResponseError
     * only stops the task.
     */
    override fun onPackgeComplete() {
        LogUtils.showCoutomMessage("happy_log", "...数据完整")
        vm!!.stopTask()
        applicationScopeViewModel!!.isInTrain = false
    }

    override fun onResponseError() {
        LogUtils.showCoutomMessage("happy_log", "...请求failed")
        vm!!.stopTask()
    }

    override fun onJumpCount(jumpCount: Int, groupCount: Int) {}
    override fun onDuration(duration: Int, groupCount: Int) {}
    override fun onJumpSpeed(jumpSpeed: Float, groupCount: Int) {}
    override fun onJumpCoolies(coolies: Float, groupCount: Int) {}
    override fun onGroupComplete(jumpCount: Int, groupCount: Int, duration: Int) {
        LogUtils.showCoutomMessage("happy_log", "...一组完成")
    }

    override fun onStateIsOne() {}
    override fun onEveryDuration(duration: Int, jumpCount: Int, groupCount: Int) {
        LogUtils.showCoutomMessage("happy_log", "duration=$duration")
        if (happyState == "TRAIN_FOLLOW_PAGE") {
            // The beat sound plays only at 20, 30, 45 and 55 seconds, and only while following the
            // music.
            when (duration) {
                20 -> {
                    //播放节拍
                    mPlayAudio.play("ct")
                }
                30 -> {
                    //播放节拍
                    mPlayAudio.play("ct")
                }
                45 -> {
                    //播放节拍
                    mPlayAudio.play("ct")
                }
                55 -> {
                    //播放节拍
                    mPlayAudio.play("ct")
                }
            }
        }
    }

    override fun onPowerStop() {
        Timber.d("Bind onPowerStop")
        vm!!.stopTask()
        vm!!.release()
    }

    private fun stopCheckPointTimer() {
        pointDisposable?.dispose()
    }

    init {
        // A Handler created with no arguments uses the looper of the current thread. The framework
        // constructs activities on the main thread, so posted tasks run there.
        mHandler = Handler()
    }
}
