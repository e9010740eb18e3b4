package com.telbelia.rope.happyexciting.views

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.CheckPointData
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.happyexciting.adapter.CheckPointAdapter
import com.telbelia.rope.happyexciting.adapter.TrainingDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.utils.AutoSizeUtils

class HappyPracticeTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean>>(),
    ExaminationViewCallback,
    IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView, IRopeEveryParam,
    WbShareCallback {

    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null
    private lateinit var checkPointAdapter: CheckPointAdapter
    private var pointStart = false
    private var mRvWidths = 0
    private var isReceiveNetty = false
    private var currentScore: Double = 0.0
    private var startX: Long = 0
    private var endPosition = 0
    private var hideScoreDisposable: Disposable? = null
    private var trainingTotalTime = 0
    private var totalScore = 0
    private var mBpm = 0
    private var playState = 0
    private var isLastStatistics = false
    private var pointDiff = 0
    private val stageScoreList = arrayListOf<List<Int>>()
    private var pointMaps = HashMap<Int?, Int?>()
    private var pointScrollStart = false
    private var currentPosition = 0

    private fun startScaleInAnim() {
        val animationSet = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in)
        viewDataBinding.ivScoreNew.startAnimation(animationSet)
    }

    private var scrollPointTime = 0

    private fun initTrainingDanmu(trainingBean: HappyExcitingDataBean) {
        trainingDanmuAdapter?.setList(trainingBean.musicBarrageList)
        // Posted so the scroll runs after the new list is laid out.
        viewDataBinding.rvBulletChat.post {
            viewDataBinding.rvBulletChat.scrollToPosition(trainingBean.musicBarrageList.size - 1)
        }
    }

    private fun startHideAddScore() {
        if (hideScoreDisposable != null) {
            hideScoreDisposable?.dispose()
        }
        // 500 one-millisecond ticks, so the badge clears about 0.5 s after the last stage. The
        // previous timer is disposed first, so each new stage restarts the countdown.
        Observable.intervalRange(0, 500, 0, 1, TimeUnit.MILLISECONDS)
            .map { aLong: Long -> aLong }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    hideScoreDisposable = d
                }

                override fun onNext(value: Long) {
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    // Clear the score badge once the interval has run out
                    Glide.with(this@HappyPracticeTrainingActivity).load("").into(viewDataBinding.ivScore)
                }
            })
    }

    private fun uploadScore(totalScore: Int) {
        val map: MutableMap<String, Any?> = HashMap()
        // This is the running total, not the increment for one stage.
        map["value"] = totalScore
        CC.obtainBuilder("componentAPP")
            .setActionName("sendHappyTrainingScore")
            .setParams(map)
            .build()
            .call()
    }

    private fun initCheckPointData(trainingBean: HappyPracticePlayBean.MusicVOListDTO) {
        // Keys run from start + 1 to end, so the segment [10, 15] maps ticks 11 to 15 to its bpm.
        trainingBean.videoSegmentBpmList.forEach {
            for (i in it.start + 1..it.end) {
                pointMaps[i] = it.bpm
            }
        }
        trainingTotalTime = pointMaps.size
        val list: MutableList<CheckPointData> = ArrayList()
        mRvWidths = (100 * 0).toInt()
        trainingTotalTime = 0
        var time = 0
        var endTime = 0
        var introductionItem = CheckPointData()
        introductionItem.bpm = 0
        introductionItem.isNoData = true
        introductionItem.startTime = (0).toLong()
        introductionItem.endTime = AutoSizeUtils.dp2px(this, 122f).toLong()
        introductionItem.lineLength = AutoSizeUtils.dp2px(this, 122f)
        list.add(introductionItem)
        // One tick is 100 px, after a 122 dp lead-in item. With L being 122 dp in px, [0,10] and
        // [15,20] become a segment from L to L+1000, a gap of 500, then a segment from L+1500 to
        // L+2000, and finally a screen-wide tail item.
        for (segmentBpm in trainingBean.videoSegmentBpmList) {
            val item = CheckPointData()
            if (segmentBpm.start > endTime) {
                // Empty gap item between two segments
                introductionItem = CheckPointData()
                introductionItem.bpm = 0
                introductionItem.isNoData = true
                introductionItem.startTime = (mRvWidths + AutoSizeUtils.dp2px(this, 122f)).toLong()
                introductionItem.lineLength = (segmentBpm.start - endTime) * 100
                introductionItem.endTime = (mRvWidths + AutoSizeUtils.dp2px(this, 122f) + (segmentBpm.start - endTime) * 100).toLong()
                mRvWidths += (segmentBpm.start - endTime) * 100
                list.add(introductionItem)
            }
            item.bpm = segmentBpm.bpm
            item.isNoData = false
            item.startTime = (mRvWidths + AutoSizeUtils.dp2px(this, 122f)).toLong()
            item.lineLength = (segmentBpm.end - segmentBpm.start) * 100
            item.endTime = item.startTime + (100 * (segmentBpm.end - segmentBpm.start))
            mRvWidths += (segmentBpm.end - segmentBpm.start) * 100
            list.add(item)
            endTime = segmentBpm.end
            time += segmentBpm.end - segmentBpm.start
            trainingTotalTime += segmentBpm.end - segmentBpm.start
        }
        val outroductionItem = CheckPointData()
        outroductionItem.bpm = 0
        outroductionItem.isNoData = true
        outroductionItem.startTime = (mRvWidths + AutoSizeUtils.dp2px(this, 122f)).toLong()
        outroductionItem.lineLength = ScreenUtils.getScreenWidth()
        outroductionItem.endTime = (mRvWidths + AutoSizeUtils.dp2px(this, 122f) + ScreenUtils.getScreenWidth()).toLong()
        list.add(outroductionItem)
        LogUtils.showCoutomMessage("sumTime_log", "sumTime=$time")
        for (checkPointData in list) {
            LogUtils.showCoutomMessage("data_log", "Widths=$checkPointData")
        }
        checkPointAdapter.setList(list)
    }

    private val scrollLambda = Observer<Int> { integer2 ->
        if (playState != 1) {
            return@Observer
        }
        val bpm: Int = pointMaps[integer2] ?: 0
        //记录分数下标，用来停止分数增长
        if (pointScrollStart) {
            scrollPointTime = integer2
        }
        // A stage closes when the tick moves past the stored one. Scores under 3 are recorded as 0
        // and not added to the total; 4 and 5 also show a badge. For example, three ticks in range
        // plus two out of range gives 4.2, which truncates to 4, so the total rises by 4.
        if (scrollPointTime != integer2) {
            if (currentScore > 5) {
                currentScore = 5.0
            }
            if (currentScore.toInt() == 4) {
                Glide.with(this).load(R.drawable.ic_happy_train_four).into(viewDataBinding.ivScore)
                startScaleInAnim()
            } else if (currentScore.toInt() == 5) {
                Glide.with(this).load(R.drawable.ic_happy_train_five).into(viewDataBinding.ivScore)
                startScaleInAnim()
            } else {
                Glide.with(this).load("").into(viewDataBinding.ivScore)
            }
            startHideAddScore()
            var scoreItem: MutableList<Int> = ArrayList()
            if (currentScore.toInt() >= 3) {
                totalScore += currentScore.toInt()
                scoreItem.add(currentScore.toInt())
            } else {
                scoreItem.add(0)
            }
            scoreItem.add(scrollPointTime)
            scoreItem.add(integer2)
            // Each entry holds the stage score (or 0), the starting tick and the ending tick.
            stageScoreList.add(scoreItem)
            currentScore = 0.0

            uploadScore(totalScore)
            viewDataBinding.tvScore.text = String.format(Locale.getDefault(), "%d分", totalScore)
            scrollPointTime = integer2
        }
        if (bpm != 0) {
            pointScrollStart = false
            // The target band is open on both ends: with a target of 120 and a pointDiff of 5,
            // only 116 to 124 earn the full 1.0. Any other nonzero rope bpm earns 0.6.
            if (mBpm > bpm - pointDiff && mBpm < bpm + pointDiff) {
                currentScore += 1.0
            } else if (mBpm > 0) {
                currentScore += 0.6
            }
        }
    }


    private val checkPointLambda = Observer<Int> { x ->
        if (playState != 1) {
            return@Observer
        }
        val data = checkPointAdapter.data
        // x is shifted by the same 122 dp lead-in that initCheckPointData puts before the first
        // segment. A null x throws.
        val currentX = x!! + AutoSizeUtils.dp2px(this, 122f)
        for (checkPointData in data) {
            // The bounds are strict, so an x exactly on an item edge keeps the previous
            // currentPosition.
            if (currentX > checkPointData.startTime && currentX < checkPointData.endTime) {
                currentPosition = checkPointAdapter.getItemPosition(checkPointData)
            }
        }
        // currentPosition carries over from earlier calls when nothing matches, so it is checked
        // against the current list size.
        if (currentPosition > data.size - 1) return@Observer
        val currentData = data[currentPosition]

        if (pointStart) {
            // Spans are only recorded while x stays on the same item as the last call. Span
            // offsets are pixels measured from the item's startTime.
            if (currentPosition == endPosition) {
                val endX = (currentX - currentData.startTime).toLong()
                // Offsets below 10 are clamped to 1, and a clamped start always extends the last
                // span instead of opening a new one.
                if (startX < 10) {
                    startX = 1
                }
                if (currentData.kSizeInfo.isEmpty()) {
                    currentData.kSizeInfo.add(intArrayOf(startX.toInt(), endX.toInt(), mBpm))
                } else {
                    // A new span that begins where the last one ended is merged into it.
                    if (currentData.kSizeInfo[currentData.kSizeInfo.size - 1][1] == startX.toInt()) {
                        currentData.kSizeInfo[currentData.kSizeInfo.size - 1][1] = endX.toInt()
                    } else if (startX == 1L) {
                        currentData.kSizeInfo[currentData.kSizeInfo.size - 1][1] = endX.toInt()
                    } else {
                        currentData.kSizeInfo.add(intArrayOf(startX.toInt(), endX.toInt()))
                    }
                }
                checkPointAdapter.setData(currentPosition, currentData)
            }
            if (mBpm > currentData.bpm - pointDiff && mBpm < currentData.bpm + pointDiff) {
                startX = ((currentX - currentData.startTime).toLong())
            } else {
                // Leaving the target band stops drawing until the rope bpm is back in range.
                pointStart = false
            }
        } else {
            if (mBpm > currentData.bpm - pointDiff && mBpm < currentData.bpm + pointDiff) {
                pointStart = true
                startX = ((currentX - currentData.startTime).toLong())
            }
        }
        // With no rope bpm yet, the head view shows the segment's target bpm.
        if (mBpm == 0) {
            viewDataBinding.checkHeadView.setBpm(currentData.bpm)
        }
        endPosition = currentPosition
    }

    private fun showQuitDialog() {
        val leftListener = LeftClickListener {
            CommonBuryPointUtil.buryPointData("confirm_exit", "music_page", "music_mode")
            com.blankj.utilcode.util.LogUtils.iTag("嗨燃","嗨燃...上传1")
            uploadData()
            // Setting playState to 2 makes both observers ignore further ticks while the
            // statistics are built.
            if (playState == 1 && totalScore > 0) {
                playState = 2
                isLastStatistics = true
                com.blankj.utilcode.util.LogUtils.iTag("嗨燃","1")
                initStatisticsData()
            } else {
                com.blankj.utilcode.util.LogUtils.iTag("嗨燃","2")
                // With no score, or outside play, the page closes at once and returns the score
                // and isReceiveNetty under result code 60036.
                setResult(
                    60036,
                    intent.putExtra("score", totalScore).putExtra("isReceiveNetty", isReceiveNetty)
                )
                finish()
            }
        }
        DialogCenterFactory(this).showConfirmDialog(
            "确定", "我再想想", "确定退出嗨燃", 0,
            leftListener, RightClickListener { }
        )
    }
}
