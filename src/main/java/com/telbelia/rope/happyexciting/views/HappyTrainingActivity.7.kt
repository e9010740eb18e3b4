package com.telbelia.rope.happyexciting.views

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.CheckPointData
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.happyexciting.adapter.CheckPointAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Follow-along rope training screen. It scores the user's jump rate against the target bpm of each
 * video segment, and draws the matched spans on a horizontal checkpoint strip.
 */
class HappyTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(), ExaminationViewCallback,
    IView,
    IRopeParam,
    ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView, IRopeEveryParam, WbShareCallback {

    private var startX: Long = 0
    private var pointStart = false
    private var mBpm: Int = 0
    private var currnetNum = 0
    private var currentRankNum = 0

    private var endPosition = 0
    private var currentPosition: Int = 0
    private lateinit var checkPointAdapter: CheckPointAdapter
    private var disposable: Disposable? = null
    private var hideScoreDisposable: Disposable? = null

    private var trainingTotalTime = 0
    private var pointDiff = 0

    private var currentScore: Double = 0.0
    private var totalScore: Int = 0
    private var mineRank: Int? = null

    private var mRvWidths = 0
    private var happyState: String? = null
    /**
     * Each entry is [score, fromSecond, toSecond]. Score is 0 when the finished second scored
     * below 3.
     */
    private val stageScoreList: ArrayList<List<Int>> = ArrayList()
    private var pointScrollStart = false
    private var scrollPointTime = 0

    /**
     * Maps a second of the video to its target bpm. Seconds missing from the map have no target.
     */
    private lateinit var pointMaps: HashMap<Int, Int>


    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initScroll() {
        LiveEventBus.get<Int>("EVENT_SCROLL_START").observe(this, Observer { integer ->
            if (!StringUtils.equals(
                    happyState, "TRAIN_FOLLOW_PAGE"
                )
            ) return@Observer
            // Converts milliseconds to whole seconds with integer division, so 2999 becomes 2.
            val time = integer / 1000
            val bpm = pointMaps[time] ?: 0
            // While set, the cursor follows the clock, so no second is scored until the first
            // second with a target bpm clears the flag.
            if (pointScrollStart) {
                scrollPointTime = time
            }
            // A new second has been reached: score the finished one
            if (scrollPointTime != time) {
                // Ticks add up without limit, so the score is capped at 5. For example, 3 matching
                // ticks plus 2 off-rate ticks give 4.2, which truncates to 4 and shows the "four"
                // image.
                if (currentScore > 5) {
                    currentScore = 5.0
                }
                if (currentScore.toInt() == 4) {
                    Glide.with(this).load(R.drawable.ic_happy_train_four)
                        .into(viewDataBinding.ivScore)
                    startScaleInAnim()
                } else if (currentScore.toInt() == 5) {
                    Glide.with(this).load(R.drawable.ic_happy_train_five)
                        .into(viewDataBinding.ivScore)
                    startScaleInAnim()
                } else {
                    Glide.with(this).load("").into(viewDataBinding.ivScore)
                }
                startHideAddScore()

                with(ArrayList<Int>()) {
                    // Below 3 the second counts as 0 and adds nothing to the total.
                    if (currentScore.toInt() >= 3) {
                        totalScore += currentScore.toInt()
                        add(currentScore.toInt())
                    } else {
                        add(0)
                    }
                    add(scrollPointTime)
                    add(time)
                    stageScoreList.add(this)
                }

                currentScore = 0.0
                // This sends the running total, not the points for this second.
                uploadScore(totalScore)
                viewDataBinding.tvScore.text = String.format(
                    Locale.getDefault(), "%d分", totalScore
                )
                scrollPointTime = time
            }
            if (bpm != 0) {
                pointScrollStart = false
                // Both bounds are strict, so the rate must lie inside (bpm - pointDiff, bpm +
                // pointDiff). Jumping outside that range still earns 0.6 per tick.
                if (mBpm > bpm - pointDiff && mBpm < bpm + pointDiff) {
                    currentScore++
                } else if (mBpm > 0) {
                    currentScore += 0.6
                }
            }
        })
        LiveEventBus.get<Int>("EVENT_SCROLL").observe(this, Observer { integer ->
            if (!StringUtils.equals(
                    happyState, "TRAIN_FOLLOW_PAGE"
                )
            ) return@Observer

            val list = checkPointAdapter.data
            // The strip starts with a 122dp spacer. Adding the same offset puts the scroll
            // position in the coordinates used by item startTime and endTime.
            val realTime = integer + AutoSizeUtils.dp2px(this, 122f)
            for (checkPointData in list) {
                // Both bounds are strict, so on an exact boundary the previous position is kept.
                if (realTime > checkPointData.startTime && realTime < checkPointData.endTime) {
                    currentPosition = checkPointAdapter.getItemPosition(checkPointData)
                }
            }
            if (currentPosition > list.size - 1) return@Observer
            val checkPointData = list[currentPosition]
            if (pointStart) {
                // A span is only extended within the item seen on the last event. Crossing into a
                // new item never carries the old startX over.
                if (currentPosition == endPosition) {
                    val x = realTime - checkPointData.startTime
                    // kSizeInfo holds pixel offsets inside the item. The first entry is [start,
                    // end, bpm] and later entries are [start, end]. A start under 10 is snapped to
                    // 1, which marks a run from the item's left edge.
                    if (startX < 10) startX = 1
                    if (checkPointData.kSizeInfo.isEmpty()) {
                        checkPointData.kSizeInfo.add(
                            intArrayOf(
                                startX.toInt(),
                                x.toInt(),
                                mBpm
                            )
                        )
                    } else {
                        // The new run touches the last span, so that span is stretched instead of
                        // adding one.
                        if (checkPointData.kSizeInfo[checkPointData.kSizeInfo.size - 1][1] == startX.toInt()) {
                            checkPointData.kSizeInfo[checkPointData.kSizeInfo.size - 1][1] =
                                x.toInt()
                        } else {
                            if (startX == 1L) {
                                checkPointData.kSizeInfo[checkPointData.kSizeInfo.size - 1][1] =
                                    x.toInt()
                            } else {
                                checkPointData.kSizeInfo.add(
                                    intArrayOf(
                                        startX.toInt(),
                                        x.toInt()
                                    )
                                )
                            }

                        }

                    }
                    checkPointAdapter.setData(currentPosition, checkPointData)
                }
                // The run continues only while the rate stays in range. One reading out of range
                // ends it.
                if (mBpm > checkPointData.bpm - pointDiff && mBpm < checkPointData.bpm + pointDiff) {
                    startX = realTime - checkPointData.startTime
                } else {
                    pointStart = false
                }
            } else {
                if (mBpm > checkPointData.bpm - pointDiff && mBpm < checkPointData.bpm + pointDiff) {
                    pointStart = true
                    startX = realTime - checkPointData.startTime
                }
            }
            // When no rate is coming in, the header shows the target bpm.
            if (mBpm == 0) {
                viewDataBinding.checkHeadView.setBpm(checkPointData.bpm)
            }
            endPosition = currentPosition
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setTrainingScore() {
        // The rank is 0-based and shown +1. A negative rank clears the text, and null leaves it
        // unchanged.
        mineRank?.also {
            if (it >= 0) {
                viewDataBinding.tvRankMine.text = String.format(Locale.getDefault(), "第%d名", it + 1)
            } else {
                viewDataBinding.tvRankMine.text = ""
            }
        }


    }

    private fun startScaleInAnim() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in);
        viewDataBinding.ivScoreNew.startAnimation(animation);
    }

    @SuppressLint("CheckResult")
    private fun startHideAddScore() {
        // Disposing first restarts the timer on each new score, so only the latest badge is
        // hidden.
        hideScoreDisposable?.dispose()
        // 500 ticks at 1 ms take about 500 ms, then the badge image is cleared.
        Observable
            .intervalRange(0, 500, 0, 1, TimeUnit.MILLISECONDS)
            .map { 500 - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    hideScoreDisposable = d
                }

                override fun onError(e: Throwable) {
                    LogUtils.showCoutomMessage("countDown_log", "onError=$e")
                }

                override fun onComplete() {
                    LogUtils.showCoutomMessage("countDown_log", "onComplete")
                    Glide.with(this@HappyTrainingActivity).load("")
                        .into(viewDataBinding.ivScoreNew)
                }

                override fun onNext(t: Any) {

                }
            })
    }

    private fun uploadScore(score: Int) {
        val param: MutableMap<String?, Any?> = HashMap()
        param["value"] = score
        // The score goes out through the CC component call "componentAPP", action
        // "sendHappyTrainingScore".
        CC.obtainBuilder("componentAPP").setActionName("sendHappyTrainingScore").setParams(param).build()
            .call()
    }

    @SuppressLint("CheckResult")
    private fun initCheckPointData(trainingBean: HappyExcitingDataBean) {
        for (bpmList in trainingBean.videoSegmentBpmList) {
            // Keys run from start+1 through end. For example, start=10 and end=13 fills seconds
            // 11, 12 and 13. Overlapping segments take the later bpm.
            for (i in bpmList.start + 1..bpmList.end) {
                pointMaps[i] = bpmList.bpm
            }
        }
        trainingTotalTime = pointMaps.size

        val dataList = ArrayList<CheckPointData>()
        mRvWidths = 0
        trainingTotalTime = 0

        CheckPointData().apply {
            bpm = 0
            noData = true
            startTime = 0L
            // This leading spacer matches the 122dp offset added in the EVENT_SCROLL handler.
            endTime = AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f).toLong()
            lineLength = AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f)
            dataList.add(this)
        }
        // End of the previous segment, in seconds
        var startTime = 0
        var sumTime = 0

        for (bpmList in trainingBean.videoSegmentBpmList) {
            // Gap before this segment
            if (bpmList.start > startTime) {
                CheckPointData().apply {
                    bpm = 0
                    noData = true
                    this.startTime =
                        AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f) + mRvWidths.toLong()
                    // Here the bare startTime is the local end of the previous segment. Locals
                    // shadow the receiver's property, which is why the item's own field is written
                    // as this.startTime.
                    lineLength = (bpmList.start - startTime) * 100
                    endTime =
                        AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f) + mRvWidths.toLong()+((bpmList.start - startTime) * 100)
                    mRvWidths += (bpmList.start - startTime) * 100
                    dataList.add(this)
                }
            }
            CheckPointData().apply {
                bpm = bpmList.bpm
                noData = false
                this.startTime =AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f) + mRvWidths.toLong()
                lineLength = (bpmList.end - bpmList.start) * 100
                endTime = this.startTime + lineLength
                mRvWidths += (bpmList.end - bpmList.start) * 100
                // This advances the local gap cursor, not the item's pixel start.
                startTime = bpmList.end
                dataList.add(this)
            }
            sumTime += bpmList.end - bpmList.start
            trainingTotalTime += bpmList.end - bpmList.start
        }
        // The trailing item is one screen wide, so the last segment can scroll fully past the
        // marker.
        CheckPointData().apply {
            bpm = 0
            noData = true
            this.startTime =AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f) + mRvWidths.toLong()
            lineLength = ScreenUtils.getScreenWidth()
            endTime = this.startTime+lineLength
            dataList.add(this)
        }
        LogUtils.showCoutomMessage("sumTime_log", "sumTime=$sumTime")
        for (checkPointData in dataList) {
            LogUtils.showCoutomMessage("data_log", "Widths=$checkPointData")
        }
        checkPointAdapter.setList(dataList)
    }

    private fun showQuitDialog() {
        val dialogCenterFactory = DialogCenterFactory(this)
        dialogCenterFactory.showConfirmDialog(
            "确定",
            "我再想想",
            "确定退出嗨燃",
            0,
            object : LeftClickListener {
                override fun click() {
                    CommonBuryPointUtil.buryPointData(
                        "confirm_exit",
                        "music_page",
                        "music_mode"
                    )
                    com.blankj.utilcode.util.LogUtils.iTag("嗨燃", "嗨燃...上传1")
                    uploadData()
                    // Training data is uploaded only when some jumps were counted.
                    if (currnetNum > 0) {
                        uploadTrainingData(
                            getTrainingUpdataBean(
                                currentRankNum,
                                currnetNum,
                                0
                            )
                        )
                    }
                    // The caller gets result code 60036 on a confirmed exit.
                    setResult(60036)
                    finish()

                }
            },
            object : RightClickListener {
                override fun click() {
                }
            })
    }


    @SuppressLint("CheckResult")
    private fun startCountDownChooseMusic(count: Long) {
        var lastT = count
        var c = 1
        var selectLeft = true
        viewDataBinding.selectLeft.setCurrentProgress(1F)
        viewDataBinding.selectRight.setCurrentProgress(0F)
        // Emits count down to 1, one value per millisecond. The subscription is kept in
        // disposable.
        io.reactivex.rxjava3.core.Observable
            .intervalRange(0, count, 0, 1, TimeUnit.MILLISECONDS)
            .map { count - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    LogUtils.showCoutomMessage("countDown_log", "onSubscribe")
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    LogUtils.showCoutomMessage("countDown_log", "onError=$e")

                }

                override fun onComplete() {
                    LogUtils.showCoutomMessage("countDown_log", "onComplete")
                    disposable?.dispose()
                }

                override fun onNext(t: Any) {
                    t as Long
                    LogUtils.showCoutomMessage("countDown_log", "onNext_t=$t")

                    // Swap the highlighted side every 300 ms
                    if (lastT - t > 300) {
                        LogUtils.showCoutomMessage("countDown_log", "onNext_c=$c")
                        c++
                        if (selectLeft) {
                            viewDataBinding.selectLeft.setCurrentProgress(1F)
                            viewDataBinding.selectRight.setCurrentProgress(0F)
                        } else {
                            viewDataBinding.selectLeft.setCurrentProgress(0F)
                            viewDataBinding.selectRight.setCurrentProgress(1F)
                        }
                        selectLeft = !selectLeft
                        lastT = t
                    }
                }
            })

    }
}
