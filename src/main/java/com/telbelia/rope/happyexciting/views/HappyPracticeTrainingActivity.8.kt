package com.telbelia.rope.happyexciting.views

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ServiceUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.bean.UploadRecodeBean
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.ropeble.BleOperation
import com.cj.common.utils.TimeUtil2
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
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.utils.AutoSizeUtils
import android.content.ServiceConnection

class HappyPracticeTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean>>(), ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback,
    View.OnTouchListener, IBleStateView, IRopeEveryParam, WbShareCallback {


    private lateinit var TAG: String
    private var vm: ExaminationViewModel? = null

    private lateinit var mPlayAudio: PlayAudio

    private var musicTime = 0
    private var musicPosition = 0

    private var playState = 0
    private var mFirstIntoTrainingTime: Long = 0


    private lateinit var E8PACKAGE: String
    private lateinit var E9PACKAGE: String
    private lateinit var E6PACKAGE: String
    private lateinit var e8Observer: Observer<String>
    private lateinit var e9Observer: Observer<String>
    private lateinit var e6Observer: Observer<String>

    /**
     * Runs a per-second countdown from count down to 0 for the current playState. On completion it
     * moves the state on: 0 goes to 1, 1 goes to 2, and 2 goes back to 0 while more songs remain.
     */
    private fun startCountDownMode(count: Long) {
        // intervalRange emits count+1 ticks, mapped to count, count-1, … 0. With count = 6 the
        // values are 6, 5, 4, 3, 2, 1, 0.
        Observable.intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS).map {
            count - it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    LogUtils.showCoutomMessage("countDown_log", "onSubscribe")
                    // Keeps the subscription so it can be disposed while the countdown is still
                    // running.
                    countDownDisposable = d
                }

                override fun onNext(t: Long) {
                    LogUtils.showCoutomMessage("countDown_log", "onNext=$t,${playState}")
                    // Shifted down by one, so count = 6 gives time 5 … -1. Only 5 down to 1 get an
                    // image and a spoken number.
                    var time = t - 1
                    when (playState) {
                        0 -> {
                            var countdownRes = 0
                            if (time == 5L) {
                                countdownRes = R.drawable.ic_happy_countdown5
                                mPlayAudio.play("5")
                            } else if (time == 4L) {
                                countdownRes = R.drawable.ic_happy_countdown4
                                mPlayAudio.play("4")
                            } else if (time == 3L) {
                                countdownRes = R.drawable.ic_happy_countdown3
                                mPlayAudio.play("3")
                            } else if (time == 2L) {
                                countdownRes = R.drawable.ic_happy_countdown2
                                mPlayAudio.play("2")
                            } else if (time == 1L) {
                                countdownRes = R.drawable.ic_happy_countdown1
                                mPlayAudio.play("1")
                            }
                            // For any time outside 1..5, countdownRes stays 0 and that value is
                            // passed to Glide.
                            Glide.with(this@HappyPracticeTrainingActivity).load(countdownRes)
                                .into(viewDataBinding.ivCountdown)
                        }

                        // Elapsed time is musicTime minus the remaining seconds. With musicTime =
                        // 180 and time = 150 this shows the 0:30 mark against 3:00.
                        1 -> viewDataBinding.tvMusicTime.text =
                            String.format(
                                Locale.getDefault(),
                                "%1s/%2s",
                                TimeUtil2.millisToStringMinute(((musicTime - time) * 1000)),
                                TimeUtil2.millisToStringMinute((musicTime) * 1000L)
                            )

                        2 -> {
                            // Clamped so the label never reads 0s or a negative value. The shift
                            // by one makes the last two ticks 0 and -1.
                            if (time < 1)
                                time = 1
                            viewDataBinding.tvRankCountdown.text =
                                String.format(Locale.getDefault(), "%ds", time)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.showCoutomMessage("countDown_log", "onError=$e")
                }

                override fun onComplete() {
                    LogUtils.showCoutomMessage("countDown_log", "onComplete=$playState")
                    when (playState) {
                        0 -> {
                            playState = 1
                            initData(dataBean, 2)
                        }

                        1 -> {
                            playState = 2
                            initData(dataBean, 3)
                        }

                        2 -> {
                            // initData(…, 4) only runs while a next entry exists in musicVOList.
                            // musicPosition is incremented either way, so after the last song it
                            // equals the list size.
                            if (musicPosition < dataBean.musicVOList.size - 1) {
                                playState = 0
                                initData(dataBean, 4)
                            }
                            musicPosition++
                        }
                    }
                }

            })
    }

    private lateinit var dataBean: HappyPracticePlayBean
    private var pointDisposable: Disposable? = null
    private var countDownDisposable: Disposable? = null
    private var pointMargin = 0
    private var downY = 0f
    private var mLastX: Long = 0

    /**
     * Drives the check-point list from startTime to the end of the song in 1 ms ticks.
     */
    private fun startCheckPoint(startTime: Int) {
        // musicTime * 100 minus startTime * 100, later multiplied by 10, gives (musicTime -
        // startTime) * 1000 ticks. With musicTime = 60 and startTime = 20, values run from 20000
        // for 40000 ticks.
        var countTime = musicTime * 100L
        if (startTime > 0)
            countTime -= startTime * 100L
        // If the start is at or past the song end, nothing is subscribed and pointDisposable is
        // left unchanged.
        if (countTime <= 0) {
            return
        }
        Observable.intervalRange(startTime * 1000L, countTime * 10L, 0, 1, TimeUnit.MILLISECONDS)
            .map(::checkPointTick).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    pointDisposable = d
                }

                override fun onNext(t: Long) {
                    val scrollX = t / 10
                    // Scrolls only by the difference from the last position, because scrollBy is
                    // relative. This relies on mLastX matching what was already scrolled.
                    viewDataBinding.rvPoint.scrollBy((scrollX - mLastX).toInt(), 0)
                    viewModel.postScrollX((scrollX).toInt())
                    mLastX = scrollX
                    // Posts the point index only on ticks that are multiples of 200, to limit
                    // updates.
                    if (t % 200 == 0L) {
                        viewModel.postScrollPoint((t / 1000).toInt())
                    }

                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    private fun resetCheckPoint() {
        // Disposes first so no pending tick scrolls the list again after it is reset to position
        // 0.
        if (pointDisposable != null)
            pointDisposable!!.dispose()
        viewDataBinding.rvPoint.scrollToPosition(0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == viewDataBinding.clCheckPoint.id || v.id == viewDataBinding.rvPoint.id) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    pointMargin =
                        (viewDataBinding.clCheckPoint.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveY = event.rawY - downY
                    // Skips relayout when the finger has not moved vertically.
                    if (moveY == 0f)
                        return true
                    // The 110 dp panel height is used to keep the whole panel on screen.
                    val height = AutoSizeUtils.dp2px(this, 110f)
                    val layoutParams =
                        viewDataBinding.clCheckPoint.layoutParams as ViewGroup.MarginLayoutParams
                    val marginTop = pointMargin + moveY.toInt()
                    // Top margin is clamped between 0 and the screen height minus clTrainingTop's
                    // bottom minus the panel height.
                    if (marginTop < 0)
                        layoutParams.setMargins(0, 0, 0, 0)
                    else if (marginTop + height > ScreenUtils.getScreenHeight() - viewDataBinding.clTrainingTop.bottom) {
                        layoutParams.setMargins(
                            0,
                            (ScreenUtils.getScreenHeight() - viewDataBinding.clTrainingTop.bottom - height),
                            0,
                            0
                        )
                    } else
                        layoutParams.setMargins(0, marginTop, 0, 0)
                    viewDataBinding.clCheckPoint.layoutParams = layoutParams

                }
            }
        }
        // Always consumes the event, including for views other than the two panel views.
        return true
    }

    private lateinit var conn: ServiceConnection
    private var isBind = false
    private var isZeroThird = false
    private var maxCheckInTime = 0
    private var applicationScopeViewModel: SharedViewModel? = null
    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null

    private fun initRopeVm() {
        LogUtils.showCoutomMessage(TAG, "逻辑开始")
        // The service binding, bus observers and view-model wiring run only once. Reset and
        // gotoPlay below run on every call.
        if (!isBind) {
            mFirstIntoTrainingTime = System.currentTimeMillis()
            LogUtils.showCoutomMessage(TAG, "训练页面绑定了训练的service")
            //Service的服务需要绑定
            ServiceUtils.bindService(ExaminationService::class.java, conn, Context.BIND_AUTO_CREATE)
            isBind = true
            // observeForever observers stay registered regardless of lifecycle until
            // removeObserver is called.
            LiveEventBus.get(E8PACKAGE, String::class.java).observeForever(e8Observer)
            LiveEventBus.get(E9PACKAGE, String::class.java).observeForever(e9Observer)
            LiveEventBus.get(E6PACKAGE, String::class.java).observeForever(e6Observer)
            vm = ViewModelProvider(
                this,
                ExaminationViewModel.ExaminationViewModelFactory(this)
            ).get(ExaminationViewModel::class.java)
            vm!!.setViewCallback(this)
            vm!!.setActivity(this)
            vm!!.setRopeFreeJump()
            vm!!.setRopeParamViewCallback(this)
            vm!!.setRopeEveryParamViewCallback(this)
            vm!!.setJumpListener(this)
            applicationScopeViewModel = MyApplication.getInstance().applicationScopeViewModel

            bleDeviceStatusViewModel = BleDeviceStatusViewModel(this)
            bleDeviceStatusViewModel!!.setCreate()
            bleDeviceStatusViewModel?.setIBleStateView(this)
            vm!!.playState.observe(this) { state ->
                LogUtils.showCoutomMessage(TAG, "逻辑开始playState=$state")
                // State 5 marks training as started app-wide and sends the start command over BLE.
                if (state != null && state == 5) {
                    //开始运动
                    if (applicationScopeViewModel != null) {
                        applicationScopeViewModel!!.setIsInTrain(true)
                    }
                    BleOperation.getInstance().setMode(1)
                    BleOperation.getInstance().setOperation("start")

                }
            }
            vm!!.model!!.originNumber.observe(
                this
            ) { integer ->
                onOriginNumber(
                    integer
                )
            }
            vm?.model?.originTime?.observe(this) { integer ->
                if (isZeroThird && maxCheckInTime > 0) {
                    //已经0倒数进入第三个3秒区间
                    val progress = integer / maxCheckInTime.toFloat()
                    viewDataBinding.checkInProgress.setProgress(progress, integer)
                    LogUtils.showCoutomMessage("happy_log", "time=" + integer)
                }
            }
        }
        LogUtils.showCoutomMessage(TAG, "嗨燃...进入跟连，发送命令")

        vm?.reSetIsFirstPackage()
        vm?.gotoPlay()

    }

    private fun saveToRetryListAndFile(lastCourseRecord: UploadRecodeBean) {
        // Queued under the record's startTime, then written to file on a background thread so file
        // I/O stays off the main thread.
        applicationScopeViewModel!!.addRetryList(
            lastCourseRecord.startTime,
            lastCourseRecord,
            1
        )
        Executors.newSingleThreadExecutor()
            .submit { saveRetryRecord(this@HappyPracticeTrainingActivity) }
    }

}
