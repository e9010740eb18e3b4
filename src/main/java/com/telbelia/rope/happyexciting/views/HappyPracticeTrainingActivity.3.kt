package com.telbelia.rope.happyexciting.views

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyMusicBean
import com.cj.common.bean.happyexciting.TrainingUpdataBean
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.ropeble.bledeal.CommonBehavior
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.OneWebView
import com.example.lib_ble.utils.RopeMathUtil
import com.example.lib_dialog.v3.CustomDialog
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel
import com.telbelia.rope.happyexciting.adapter.MusicDanmuAdapter
import com.telbelia.rope.happyexciting.adapter.TrainingDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import com.telbelia.video.view.VideoManager
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import kotlin.math.ceil

class HappyPracticeTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean>>(),
    ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView, IRopeEveryParam,
    WbShareCallback {

    private var vm: ExaminationViewModel? = null
    private var countDownDisposable: Disposable? = null
    private var shareDialog: CustomDialog? = null
    private var musicDanmuAdapter: MusicDanmuAdapter? = null
    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null
    private lateinit var dataBean: HappyPracticePlayBean
    private var playState = 0
    private var musicPosition = 0
    private var rightNum = 0
    private var leftNum = 0
    private var leftMusicWorkId = 0
    private var rightMusicWorkId = 0
    private var isSelectMusic = false
    private var trainingWorkId = 0
    private var trainingTotalTime = 0
    private var startRopeTime = 0
    private var startNumber = 0
    private var startCalorie = 0.0
    private var calorieNum = 0.0

    private var totalScore = 0
    private var uniqueTime = 0L
    internal lateinit var webView:OneWebView
    private val stageScoreList = java.util.ArrayList<List<Int>>()
    private var musicName: String? = null
    private var statisticsType: String? = null
    private var practiceType: String? = null

    private fun initStatisticsData() {
        viewDataBinding.run {
            viewGone()
            clRankWeb.visibility = View.VISIBLE
            lltRankWeb.visibility = View.VISIBLE
            BarUtils.setStatusBarColor(this@HappyPracticeTrainingActivity, 0)
            trainingDanmuAdapter?.setList(ArrayList())
            tvScore.text = ""
            settingImg.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it))
                    return@setOnClickListener
                CommonBuryPointUtil.buryPointData("music_statistics_sharing", "music_statistics", "music_mode")
                showShareDialog()
            }
            LogUtils.dTag("test_upload", "initStatisticsData")

            CommonBehavior().stop()
            if (shareDialog?.isShow == true) {
                shareDialog?.doDismiss()
            }
            if (player.isInPlayingState) {
                VideoManager.clearAllVideo()
                player.release()
            }
            countDownDisposable?.dispose()
            LogUtils.dTag("happy_log", "happyState=${playState}")
            settingImg.visibility = View.GONE
            val trainingUpdataBean = getTrainingUpdataBean(totalScore, 0)
            trainingUpdataBean.nextMusicName = ""
            trainingUpdataBean.statisticsType = statisticsType
            val paramsJson = GsonUtils.toJson(trainingUpdataBean)
            // A quote in any field would otherwise end the JavaScript string literal early.
            val paramsJson1 = escapeSpecialCharacters(paramsJson)
            LogUtils.dTag("statistic_log","paramsJson=$paramsJson1")
            webView.evaluateJavascript("javascript:statistic('${paramsJson1}')"){
                LogUtils.dTag("web_test_log","statistic=$it")
            }
            // getTrainingUpdataBean assigns totalScore from a non-null Int, so the !! holds. A
            // zero score is still shown on the page but is not uploaded.
            if (trainingUpdataBean.totalScore!! > 0) {
                uploadTrainingData(trainingUpdataBean)
            }

        }
    }

    /**
     * The JSON is placed inside a single-quoted JavaScript string, so each ' becomes \' (for
     * example it's becomes it\'s). Other characters pass through unchanged.
     */
    private fun escapeSpecialCharacters(input: String): String {
        val regex = "'"
        // A backslash in a regex replacement is itself an escape, so the four source backslashes
        // yield one literal backslash before the quote.
        val output = input.replace(Regex(regex), "\\\\'")
        return output
    }

    private fun initVoting(dataList: List<HappyMusicBean>) {
        viewDataBinding.run {
            clVote.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            settingTitle.text = "歌曲投票"
            vsView.visibility = View.VISIBLE
            isSelectMusic = false
            BarUtils.setStatusBarColor(this@HappyPracticeTrainingActivity, Color.WHITE)
            BarUtils.addMarginTopEqualStatusBarHeight(title)
            // With other than exactly two songs, the vote screen and title stay visible, no song
            // slots are filled, and the counts keep their previous values.
            if (dataList.size!=2)
                return
            leftMusicWorkId = dataList[0].workId
            rightMusicWorkId = dataList[1].workId
            slLeft.visibility = View.VISIBLE
            slRight.visibility = View.VISIBLE
            ivChooseRight.visibility = View.VISIBLE
            tvSelectRight.visibility = View.VISIBLE
            ivChooseLeft.visibility = View.VISIBLE
            tvSelectLeft.visibility = View.VISIBLE

            tvMusicNameLeft.text = dataList[0].musicName
            tvMusicAuthorLeft.text = String.format(Locale.getDefault(), "-%s", dataList[0].musicAuthor)
            tvAuthorLeft.text = dataList[0].userName
            Glide.with(this@HappyPracticeTrainingActivity).load(dataList[0].userImg)
                .circleCrop().into(ivHeadLeft)

            tvMusicNameRight.text = dataList[1].musicName
            tvMusicAuthorRight.text = String.format(Locale.getDefault(), "-%s", dataList[1].musicAuthor)
            tvAuthorRight.text = dataList[1].userName
            Glide.with(this@HappyPracticeTrainingActivity).load(dataList[1].userImg)
                .circleCrop().into(ivHeadRight)
            leftNum = dataList[0].musicScore
            rightNum = dataList[1].musicScore
            setNum()

        }

    }

    private fun setNum() {
        viewDataBinding.run {
            vsView.setMatchNum(leftNum, rightNum)
        }
    }

    private fun initVotingShow(workId: Int) {
        viewDataBinding.run {
            vsView.setMatchNum(0, 0)
            vsView.visibility = View.GONE
            // Any work id other than the left one shows the right slot.
            if (workId == leftMusicWorkId) {
                slLeft.visibility = View.VISIBLE
                slRight.visibility = View.GONE
            } else {
                slLeft.visibility = View.GONE
                slRight.visibility = View.VISIBLE
            }
            ivChooseRight.visibility = View.GONE
            tvSelectRight.visibility = View.GONE
            ivChooseLeft.visibility = View.GONE
            tvSelectLeft.visibility = View.GONE
            // The scroll is posted so that it runs after the list's pending layout pass.
            rvMusicDanmu.post {
                musicDanmuAdapter?.data?.size?.minus(1)?.let { rvMusicDanmu.scrollToPosition(it) }
            }
        }
    }

    private fun initVotingEqualTicketShow(workId: Int) {
        viewDataBinding.run {
            tvChooseMusicTime.visibility = View.INVISIBLE
            tvChooseMusicTimeEnd.visibility = View.INVISIBLE
            // An id matching neither side leaves both progress values unchanged.
            if (workId == leftMusicWorkId) {
                selectLeft.setCurrentProgress(1f)
                selectRight.setCurrentProgress(0f)
            } else if (workId == rightMusicWorkId) {
                selectLeft.setCurrentProgress(0f)
                selectRight.setCurrentProgress(1f)
            }
        }
    }

    private fun initCountDown() {
        viewDataBinding.run {
            clCountdown.visibility = View.VISIBLE
            BarUtils.setStatusBarColor(this@HappyPracticeTrainingActivity, Color.TRANSPARENT)
        }
    }

    // Groups consecutive stage entries with the same score level into ranges;
    // each value is [level index, range start, range end], ends measured from the first entry.
    private fun calculateScores(): List<TrainingUpdataBean.StageScoreListDTO> {
        // Every entry is read at index 0 and the first also at index 1; a level change reads index
        // 1 and the last entry reads index 2, so shorter entries throw. Only emptiness of the list
        // and of the first entry is checked.
        if (stageScoreList.isEmpty() || stageScoreList[0].isEmpty()) {
            return arrayListOf()
        }

        val scores = mutableListOf<TrainingUpdataBean.StageScoreListDTO>()
        var currentType = stageScoreList[0][0]
        val firstScore = stageScoreList[0][1]

        for (i in stageScoreList.indices) {
            LogUtils.dTag("stage_log", "stageScoreList=$i")
            for (j in stageScoreList[i].indices) {
                LogUtils.dTag("stage_log", "stageScore=$j,${stageScoreList[i][j]}")
            }
        }

        // The first range starts at 1. Each later range starts at the previous end, and all ends
        // are offsets from the first entry's start value.
        var cumulative = 1
        for (i in 0 until stageScoreList.size) {
            val stageScore = stageScoreList[i]
            val type = stageScore[0]

            // Example: [[3,10,12],[3,12,14],[5,14,16]] gives "3分" [1,1,4] when the level changes
            // at 14, then "5分" [3,4,6] from the last entry's end 16.
            if (currentType != type) {
                val nextCumulative = stageScore[1] - firstScore
                val dto = TrainingUpdataBean.StageScoreListDTO()
                dto.name =  "$currentType" + "分"
                dto.value = mutableListOf(
                    when (currentType) {
                        3 -> 1
                        4 -> 2
                        5 -> 3
                        else -> 0
                    },
                    cumulative, nextCumulative
                )
                currentType = type
                scores.add(dto)
                cumulative = nextCumulative
            }
            // The last entry always closes the open range with its end value, so a single entry
            // still yields one range.
            if (i == stageScoreList.size - 1) {
                val nextCumulative = stageScore[2] - firstScore
                val dto = TrainingUpdataBean.StageScoreListDTO()
                dto.name =  "$currentType" + "分"
                dto.value = mutableListOf(
                    when (currentType) {
                        3 -> 1
                        4 -> 2
                        5 -> 3
                        else -> 0
                    },
                    cumulative, nextCumulative
                )
                currentType = stageScore[0]
                scores.add(dto)
                cumulative = nextCumulative
            }
        }
        return scores
    }

    private fun accuracyScore(): Int {
        // Level 4 counts half and level 5 counts one; other levels add nothing. Example: three 5s
        // and two 4s over trainingTotalTime 10 give 4 / 10 × 100 = 40.
        var noScoreTimes = 0.0
        for (data in stageScoreList) {
            if (data[0] == 4) {
                noScoreTimes += 0.5
            } else if (data[0] == 5) {
                noScoreTimes += 1
            }
        }
        val accuracy = (noScoreTimes / trainingTotalTime) * 100
        // The value is rounded up and capped at 100. With trainingTotalTime 0 the ratio is
        // infinite, which is capped to 100, or NaN, which ceil(...).toInt() turns into 0.
        return if (ceil(accuracy).toInt() > 100) 100 else ceil(accuracy).toInt()
    }

    private fun getTrainingUpdataBean(totalScore: Int, time: Int) : TrainingUpdataBean {
        val bean = TrainingUpdataBean()
        bean.uniqueTime = uniqueTime
        bean.workId = trainingWorkId
        // For the last song in musicVOList the time is always sent as 0.
        bean.time = if (musicPosition == dataBean.musicVOList.size - 1) 0 else time
        bean.fieldRanking = 1
        bean.totalScore = totalScore
        // trainTime and number stay 0 unless the view model reports origin values. In that case
        // they become deltas from the values captured at start.
        bean.trainTime = 0
        bean.calorie = RopeMathUtil.saveOneHalf(calorieNum - startCalorie)
        bean.number = 0
        bean.accuracy = accuracyScore()
        bean.musicRecordType = practiceType
        bean.musicName = musicName
        // Stage ranges are only built for a non-zero score.
        if (totalScore != 0) {
            bean.stageScoreList = calculateScores()
        }
        vm?.run {
            model?.originNumber?.value?.run {
                bean.number = this - startNumber
            }
        }
        vm?.run {
            model?.originTime?.value?.run {
                bean.trainTime = this - startRopeTime
            }
        }
        return bean
    }
}
