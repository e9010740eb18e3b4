package com.telbelia.rope.happyexciting.views

import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.bean.happyexciting.HappyMusicBean
import com.cj.common.bean.happyexciting.TrainingUpdataBean
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.lib_dialog.v3.CustomDialog
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.happyexciting.adapter.MusicDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import com.telbelia.video.view.VideoManager
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale

class HappyTrainingActivity constructor() : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(), ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView, IRopeEveryParam, WbShareCallback {
    private var countDownDisposable: Disposable?
    private var happyState: String
    private var isSelectMusic: Boolean
    private var leftMusicWorkId: Int
    private var leftNum: Int
    private var musicDanmuAdapter: MusicDanmuAdapter?
    private var musicTime: Int
    private var rightMusicWorkId: Int
    private var rightNum: Int
    private var shareDialog: CustomDialog?
    private val stageScoreList: ArrayList<List<Int>>
    private var totalScore: Int
    private var trainingTotalTime: Int
    private var disposable: Disposable?
    private var uniqueTime: Long
    private val TAG: String

    init {
        this.TAG = "HappyTrainingActivity"
        this.happyState = ""
        this.isSelectMusic = false
        this.leftMusicWorkId = 0
        this.rightMusicWorkId = 0
        this.musicDanmuAdapter = null
        this.shareDialog = null
        this.totalScore = 0
        this.uniqueTime = 0L
        this.rightNum = 0
        this.leftNum = 0
        this.disposable = null
        this.countDownDisposable = null
        // Default length used until a TRAIN_FOLLOW_PAGE update supplies musicVO.musicTime.
        this.musicTime = 60
        this.trainingTotalTime = 0
        this.stageScoreList = ArrayList()
    }

    private fun setData(dataList: HappyExcitingDataBean, value: Int) {
        var shareDialog = this.shareDialog
        if (shareDialog != null) {
            if (shareDialog.isShow) {
                shareDialog.doDismiss()
            }
        }
        this.leftNum = 0
        this.rightNum = 0
        // STATISTICS_PAGE skips this reset and only calls viewGone itself when value is 1. With
        // other values the current statistics view stays on screen.
        if (!StringUtils.equals("STATISTICS_PAGE", dataList.musicLiveStatusBO.musicLiveModel)) {
            viewGone()
        }
        // The follow video keeps playing only on TRAIN_FOLLOW_PAGE. Any other state stops it.
        if (!StringUtils.equals("TRAIN_FOLLOW_PAGE", dataList.musicLiveStatusBO.musicLiveModel) && viewDataBinding.player.isInPlayingState()) {
            VideoManager.clearAllVideo()
            viewDataBinding.player.release()
        }
        if (StringUtils.equals(dataList.musicLiveStatusBO.musicLiveModel, "TRAIN_FOLLOW_PAGE")) {
            this.musicTime = dataList.musicVO.musicTime
        }
        // Both timers are disposed before the new countdown starts, so no two countdowns tick at
        // once.
        var countDownDisposable = this.countDownDisposable
        if (countDownDisposable != null) {
            countDownDisposable.dispose()
        }
        var timeDisposable = this.disposable
        if (timeDisposable != null) {
            timeDisposable.dispose()
        }
        LogUtils.showCoutomMessage("countDown_log", value.toString() + ",setData=" + dataList.musicLiveStatusBO.time)
        startCountDownMode((dataList.musicLiveStatusBO.time).toLong())
        this.happyState = dataList.musicLiveStatusBO.musicLiveModel
        com.blankj.utilcode.util.LogUtils.dTag("happy_log", "happyState=" + this.happyState)
        viewDataBinding.settingImg.setVisibility(8)
        val it = dataList.musicLiveStatusBO.musicLiveModel
        if (it != null) {
            when {
                "TRAIN_FOLLOW_PAGE".equals(it) -> {
                        this.uniqueTime = dataList.uniqueTime
                        initTraining(dataList)
                    }
                "VOTING".equals(it) -> 
                    {
                        viewDataBinding.tvChooseMusicTop.setText("投票选出下一轮歌曲")
                        viewDataBinding.tvSelectLeft.setText("长按投票")
                        viewDataBinding.tvSelectRight.setText("长按投票")
                        viewDataBinding.tvChooseMusicTime.setVisibility(0)
                        viewDataBinding.tvChooseMusicTimeEnd.setVisibility(0)
                        viewDataBinding.selectLeft.setCurrentProgress(0f)
                        viewDataBinding.selectRight.setCurrentProgress(0f)
                        initVoting(dataList.musicVoList)
                        initVotingDanmu(dataList.musicBarrageList)
                    }
                "VOTING_COUNTDOWN".equals(it) -> 
                    {
                        initCountDown()
                    }
                "VOTING_SHOW".equals(it) -> 
                    {
                        viewDataBinding.tvChooseMusicTop.setText("下一轮嗨燃歌曲")
                        viewDataBinding.tvChooseMusicTime.setVisibility(4)
                        viewDataBinding.tvChooseMusicTimeEnd.setVisibility(4)
                        initVoting(dataList.musicVoList)
                        initVotingShow(dataList.workId)
                    }
                "VOTING_EQUAL_TICKET_CHOOSE".equals(it) -> 
                    {
                        viewDataBinding.tvChooseMusicTop.setText("投票数持平，系统随机选出下一首歌")
                        viewDataBinding.tvChooseMusicTime.setVisibility(4)
                        viewDataBinding.tvChooseMusicTimeEnd.setVisibility(4)
                        // This countdown gets the time multiplied by 1000. startCountDownMode
                        // above gets the same field unscaled.
                        startCountDownChooseMusic((dataList.musicLiveStatusBO.time.toLong() * 1000))
                        initVoting(dataList.musicVoList)
                    }
                "VOTING_EQUAL_TICKET_SHOW".equals(it) -> 
                    {
                        viewDataBinding.tvChooseMusicTop.setText("投票数持平，系统随机选出下一首歌")
                        viewDataBinding.tvChooseMusicTime.setVisibility(4)
                        viewDataBinding.tvChooseMusicTimeEnd.setVisibility(4)
                        // Removing the touch listeners means long presses on either side no longer
                        // reach this activity once the tie result is shown.
                        viewDataBinding.selectLeft.setOnTouchListener(null)
                        viewDataBinding.selectRight.setOnTouchListener(null)
                        initVoting(dataList.musicVoList)
                        initVotingEqualTicketShow(dataList.workId)
                    }
                "STATISTICS_PAGE".equals(it) -> 
                    {
                        // A value of 1 builds the ranking view. Any other value only updates the
                        // "next" caption and refreshes data.
                        if (value == 1) {
                            viewGone()
                            // A positive totalScore shows the web ranking. Zero or less shows the
                            // plain ranking with the next song's author.
                            if (this.totalScore > 0) {
                                CommonBuryPointUtil.buryPointData("music_statistics_enter", "music_statistics", "music_mode")
                                initRankWeb(dataList.musicCurrentRankVO, dataList.musicLiveStatusBO.time, dataList.nextMusicName)
                            } else {
                                CommonBuryPointUtil.buryPointData("music_statistics_ranking", "music_statistics", "music_mode")
                                initRank(dataList.musicCurrentRankVO, dataList.nextMusicName, dataList.nextMusicAuthor)
                            }
                        } else {
                            LogUtils.showCoutomMessage(this.TAG, "isLast=" + dataList.isLast())
                            if (dataList.isLast()) {
                                viewDataBinding.tvRankNext.setText(" 后结束今日嗨燃")
                            } else {
                                viewDataBinding.tvRankNext.setText(" 后进入下一轮嗨燃")
                            }
                            viewModel.refreshNotLoading()
                        }
                    }
                else -> {
                    }
            }
        }
    }

    private fun initVoting(dataList: List<HappyMusicBean>): Unit {
        viewDataBinding.clVote.setVisibility(0)
        viewDataBinding.title.setVisibility(0)
        viewDataBinding.settingTitle.setText("歌曲投票")
        viewDataBinding.vsView.setVisibility(0)
        // Each voting update clears isSelectMusic, so the selection state starts over on every
        // refresh.
        this.isSelectMusic = false
        // -1 is the colour int for opaque white. initCountDown sets 0, which is fully transparent.
        BarUtils.setStatusBarColor(this, -1)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.title)
        // Exactly two songs are required. Otherwise the panel is shown with the previous songs,
        // work ids and vote counts left in place.
        if (dataList.size != 2) {
            return
        }
        // These work ids are what initVotingShow and initVotingEqualTicketShow compare the winner
        // against.
        this.leftMusicWorkId = dataList[0].workId
        this.rightMusicWorkId = dataList[1].workId
        viewDataBinding.slLeft.setVisibility(0)
        viewDataBinding.slRight.setVisibility(0)
        viewDataBinding.ivChooseRight.setVisibility(0)
        viewDataBinding.tvSelectRight.setVisibility(0)
        viewDataBinding.ivChooseLeft.setVisibility(0)
        viewDataBinding.tvSelectLeft.setVisibility(0)
        viewDataBinding.tvMusicNameLeft.setText(dataList[0].musicName)
        viewDataBinding.tvMusicAuthorLeft.setText(String.format(Locale.getDefault(), "-%s", dataList[0].musicAuthor))
        viewDataBinding.tvAuthorLeft.setText(dataList[0].userName)
        Glide.with(this).load(dataList[0].userImg).circleCrop().into(viewDataBinding.ivHeadLeft)
        viewDataBinding.tvMusicNameRight.setText(dataList[1].musicName)
        viewDataBinding.tvMusicAuthorRight.setText(String.format(Locale.getDefault(), "-%s", dataList[1].musicAuthor))
        viewDataBinding.tvAuthorRight.setText(dataList[1].userName)
        Glide.with(this).load(dataList[1].userImg).circleCrop().into(viewDataBinding.ivHeadRight)
        this.leftNum = dataList[0].musicScore
        this.rightNum = dataList[1].musicScore
        setNum()
    }

    private fun setNum(): Unit {
        viewDataBinding.vsView.setMatchNum(this.leftNum, this.rightNum)
    }

    private fun initVotingShow(workId: Int): Unit {
        viewDataBinding.vsView.setMatchNum(0, 0)
        viewDataBinding.vsView.setVisibility(8)
        // Any workId other than the left one, including an unknown one, shows the right side as
        // winner.
        if (workId == this.leftMusicWorkId) {
            viewDataBinding.slLeft.setVisibility(0)
            viewDataBinding.slRight.setVisibility(8)
        } else {
            viewDataBinding.slLeft.setVisibility(8)
            viewDataBinding.slRight.setVisibility(0)
        }
        viewDataBinding.ivChooseRight.setVisibility(8)
        viewDataBinding.tvSelectRight.setVisibility(8)
        viewDataBinding.ivChooseLeft.setVisibility(8)
        viewDataBinding.tvSelectLeft.setVisibility(8)
        // Posting waits for the list to be laid out, so the scroll to the last barrage item is not
        // lost.
        viewDataBinding.rvMusicDanmu.post(object : Runnable {
            override fun run(): Unit {
                val musicDanmuAdapter1 = this@HappyTrainingActivity.musicDanmuAdapter
                if (musicDanmuAdapter1 != null) {
                    val it = musicDanmuAdapter1.getData()
                    if (it != null) {
                        viewDataBinding.rvMusicDanmu.scrollToPosition(it.size - 1)
                    }
                }
            }
        })
    }

    private fun initVotingEqualTicketShow(workId: Int): Unit {
        viewDataBinding.tvChooseMusicTime.setVisibility(4)
        viewDataBinding.tvChooseMusicTimeEnd.setVisibility(4)
        // A workId matching neither side leaves both progress bars as they were.
        if (workId == this.leftMusicWorkId) {
            viewDataBinding.selectLeft.setCurrentProgress(1f)
            viewDataBinding.selectRight.setCurrentProgress(0f)
        } else if (workId == this.rightMusicWorkId) {
            viewDataBinding.selectLeft.setCurrentProgress(0f)
            viewDataBinding.selectRight.setCurrentProgress(1f)
        }
    }

    private fun initCountDown(): Unit {
        viewDataBinding.clCountdown.setVisibility(0)
        BarUtils.setStatusBarColor(this, 0)
    }

    // Groups consecutive entries with the same stage score into segments relative to the first entry's count
    private fun calculateScores(): List<TrainingUpdataBean.StageScoreListDTO> {
        if (!this.stageScoreList.isEmpty() && !this.stageScoreList.get(0).isEmpty()) {
            val value = ArrayList<TrainingUpdataBean.StageScoreListDTO>()
            // The first entry seeds stageNum, so it never starts a segment by itself. Every offset
            // below is taken from its start value.
            var stageNum = this.stageScoreList.get(0).get(0)
            val startNum = this.stageScoreList.get(0).get(1)
            // The first segment's middle value is 1. Each later segment's middle value is the
            // previous segment's end offset.
            var totalNum = 1
            var index = 0
            for (item in this.stageScoreList) {
                val i2 = index + 1
                // A change of stage closes the running segment at the new entry's start, not at
                // the previous entry's end.
                if (stageNum != item.get(0)) {
                    val stageName = "$stageNum" + "分"
                    val value1 = item.get(1) - startNum
                    val stageScoreListDTO = TrainingUpdataBean.StageScoreListDTO()
                    stageScoreListDTO.setName(stageName)
                    // Stage code mapping: 3→1, 4→2, 5→3, any other stage→0.
                    stageScoreListDTO.setValue(arrayListOf(if (stageNum != 3) if (stageNum != 4) if (stageNum != 5) 0 else 3 else 2 else 1, totalNum, value1))
                    stageNum = item.get(0)
                    totalNum = value1
                    value.add(stageScoreListDTO)
                }
                // The final segment is closed on the last entry's end value. If that entry also
                // changed stage, two segments are added in this pass.
                if (index == this.stageScoreList.size - 1) {
                    val stageName1 = "$stageNum" + "分"
                    val value2 = item.get(2) - startNum
                    val stageScoreListDTO1 = TrainingUpdataBean.StageScoreListDTO()
                    stageScoreListDTO1.setName(stageName1)
                    stageScoreListDTO1.setValue(arrayListOf(if (stageNum != 3) if (stageNum != 4) if (stageNum != 5) 0 else 3 else 2 else 1, totalNum, value2))
                    stageNum = item.get(0)
                    totalNum = value2
                    value.add(stageScoreListDTO1)
                }
                index = i2
            }
            return value
        }
        return ArrayList()
    }

    /**
     * Stage 4 counts half and stage 5 counts fully. Example: 10 entries of stage 5 and 2 of stage
     * 4 over trainingTotalTime 20 gives ceil(11 / 20 × 100) = 55.
     */
    private fun accuracyScore(): Int {
        var fineTimes = 0.0
        for (stageScore in this.stageScoreList) {
            if (stageScore.get(0) == 4) {
                fineTimes = fineTimes + 0.5
            } else if (stageScore.get(0) == 5) {
                fineTimes = fineTimes + 1
            }
        }
        // Double division by a zero trainingTotalTime yields Infinity, which toInt turns into
        // Int.MAX_VALUE and then 100. If fineTimes is also zero, the result is NaN, which becomes
        // 0.
        return Math.ceil(fineTimes / this.trainingTotalTime * 100).toInt().coerceAtMost(100)
    }

}
