package com.telbelia.rope.happyexciting.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean
import com.cj.common.bean.happyexciting.HappyRankBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.SoftKeyBoardListener
import com.cj.common.utils.ble.IBleStateView
import com.example.lib_ble.rope.RopeDeviceManager
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel
import com.telbelia.rope.happyexciting.adapter.HappyRankAdapter
import com.telbelia.rope.happyexciting.adapter.MineTrainingRankAdapter
import com.telbelia.rope.happyexciting.adapter.MusicDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.HashMap
import java.util.Locale

class HappyTrainingActivity :
    BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(),
    ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener,
    IBleStateView, IRopeEveryParam, WbShareCallback {
    private var vm: ExaminationViewModel? = null
    private var mineRank : Int? = null
    private var mMusicTime = 0

    private var mBpm = 0


    private var scrollPointTime = 0
    private var startScrollXTime = 0L
    private var startUploadTime = 0L

    //点位偏差
    private var pointDiff = 0

    //每秒分数
    private val stageScoreList: java.util.ArrayList<List<Int>> = java.util.ArrayList()

    private var musicName : String = ""

    private var pointScrollStart = false

    private var workId : String? =null

    private var championId = 0
    private var silverId = 0
    private var thirdId = 0



    private var musicDanmuAdapter: MusicDanmuAdapter?= null
    private var trainingRankAdapter: MineTrainingRankAdapter?= null

    private var trainingWorkId =  0

    private var currnetNum = 0     //记录当前分段个数
    private var currentScore  = 0.0    //记录当前分段分数
    private var currentRankNum = 0 //记录当前名次

    private var pointMaps =  HashMap<Int,Int>()

    private var startCalorie = 0.0
    private var startNumber = 0
    private var startRopeTime = 0
    private var trainingTotalTime = 0
    private var totalScore = 0
    private var calorieNum = 0.0

    private var happyRankAdapter : HappyRankAdapter? =null

    private fun initRankChampionClick(view: View) {
        if  (AntiShakeUtils.isInvalidClick(view)) return
        // An id of 0 means the podium place is empty, so the click does nothing.
        if (championId!=0){
            startToPerson(championId)
        }
    }

    private fun initRankSilverClick(view: View) {
        if  (AntiShakeUtils.isInvalidClick(view)) return
        if (silverId!=0){
            startToPerson(silverId)
        }
    }

    private fun initRankThirdClick(view: View) {
        if  (AntiShakeUtils.isInvalidClick(view)) return
        if (thirdId!=0){
            startToPerson(thirdId)
        }
    }

    private fun initRankItemClick(adapter: BaseQuickAdapter<*,*>, v: View, i: Int) {
        if  (AntiShakeUtils.isInvalidClick(v)) return
        // This assumes every item in the rank adapter is a RankDTO.
        startToPerson((adapter.data[i] as HappyRankBean.RankDTO).userId)
    }

    private fun startToPerson(userId: Int){
        // Opens the user page through the CC component, passing the id as a Long with no key.
        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson")
            .setParamWithNoKey(userId.toLong())
            .build().call()
    }

    private fun resetRankData(){
        // Loading an empty string clears the previous avatar from the view.
        Glide.with(this).load("").circleCrop().into(viewDataBinding.championImg)
        viewDataBinding.championTv.text = ""
        viewDataBinding.championValueTv.text = ""
        Glide.with(this).load("").circleCrop().into(viewDataBinding.silverImg)
        viewDataBinding.silverTv.text = ""
        viewDataBinding.silverValueTv.text = ""
        Glide.with(this).load("").circleCrop().into(viewDataBinding.thirdImg)
        viewDataBinding.thirdTv.text = ""
        viewDataBinding.thirdValueTv.text = ""
        happyRankAdapter?.setList(null)
    }

    private fun initVotingDanmu(musicDanmuList : List<HappyMusicDanmuBean>){
        LogUtils.showCoutomMessage("music_danmu", "musicDanmuList=${musicDanmuList.size}")
        musicDanmuAdapter?.setList(musicDanmuList)
        // Posted so the scroll runs after the new list has been laid out.
        viewDataBinding.rvMusicDanmu.post(Runnable { scrollDanmuToEnd() })
    }

    private fun scrollDanmuToEnd(){
        musicDanmuAdapter?.data?.let {
            viewDataBinding.rvMusicDanmu.scrollToPosition(it.size - 1)
        }
    }

    private fun viewGone(){
        viewDataBinding.clVote.visibility = View.GONE
        viewDataBinding.title.visibility = View.GONE
        viewDataBinding.clRank.visibility = View.GONE
        viewDataBinding.clTraining.visibility = View.GONE
        viewDataBinding.clCountdown.visibility = View.GONE
        viewDataBinding.clRankWeb.visibility = View.GONE
        viewDataBinding.lltRankWeb.visibility = View.GONE
    }


    private fun initTraining(trainingBean: HappyExcitingDataBean){
        changeNormal()
        resetCheckPoint()
        // Clears all per-session state so scores, points and timers from an earlier track never
        // carry over.
        stageScoreList.clear()
        pointMaps.clear()
        startUploadTime = 0L
        startScrollXTime = 0L
        scrollPointTime = 0
        currnetNum = 0     //记录当前分段个数
        currentScore  = 0.0    //记录当前分段分数
        currentRankNum = 0 //记录当前名次
        pointScrollStart = true
        // Baselines for this session are taken only when the device values are non-null. Otherwise
        // the previous session's baseline stays.
        vm?.model?.originNumber?.value?.let { startNumber = it }
        vm?.model?.originTime?.value?.let { startRopeTime = it }
        // The session's calorie count starts from the current total.
        startCalorie = calorieNum
        trainingTotalTime = 0
        totalScore = 0
        mBpm = 0
        workId = trainingBean.musicVO.workId.toString()
        musicDanmuAdapter?.setList(null)
        trainingRankAdapter?.setList(null)

        trainingWorkId =  trainingBean.musicVO.workId
        musicName = trainingBean.musicVO.musicName

        pointDiff = trainingBean.bpmInterval

        viewDataBinding.clTraining.visibility =View.VISIBLE
        viewDataBinding.title.visibility =View.GONE
        var time = trainingBean.musicVO.musicTime.toInt() - trainingBean.musicLiveStatusBO.time
        var activity=this as Activity
        BarUtils.setStatusBarColor(activity,Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clTrainingTop)
        viewDataBinding.tvKcal.text = "0千卡"
        viewDataBinding.lottiePlay.playAnimation()
        // The %1s and %2s widths never pad here, so this yields "name-author".
        viewDataBinding.tvMusicName.text = String.format(
            Locale.getDefault(),
            "%1s-%2s",
            trainingBean.musicVO.musicName,
            trainingBean.musicVO.musicAuthor
        )
        viewDataBinding.player.setUp(trainingBean.musicVO.musicUrl, true, null, "")
        // The seek is set before clickStart so playback begins at the offset instead of at zero.
        viewDataBinding.player.setSeekOnStart((time * 1000).toLong())
        viewDataBinding.player.clickStart()
        viewDataBinding.player.setGSYVideoProgressListener{progress,secProgress,currentPosition,duration ->
            if(!viewModel.videoPlaying){
                viewModel.videoPlaying = true
                startCheckPoint((currentPosition / 1000).toInt())
            }
        }
        viewDataBinding.player.setVideoStartListener {
            var margin = AutoSizeUtils.dp2px(this, 10f)
            var diff = 0
            // If the screen is wider than the video, the raw video height is used. Otherwise the
            // height is scaled to the screen width. For example, on a 1080x2340 screen a 1920x1080
            // video gives 1080/1920*1080 = 607, so diff = 1733.
            if(ScreenUtils.getScreenWidth() > viewDataBinding.player.currentVideoWidth){
                diff = ScreenUtils.getScreenHeight() - viewDataBinding.player.currentVideoHeight
            }else {
                var b = (ScreenUtils.getScreenWidth().toDouble() / viewDataBinding.player.currentVideoWidth.toDouble()) * viewDataBinding.player.currentVideoHeight.toDouble()
                diff = ScreenUtils.getScreenHeight() - b.toInt()
            }
            // Clamped so the bottom margin is never below the 10dp base when the video is taller
            // than the screen.
            diff = if(diff < 0) 0 else diff
            val params: ViewGroup.MarginLayoutParams =
                viewDataBinding.tvMusicAuthor.getLayoutParams() as ViewGroup.MarginLayoutParams
            params.setMargins(
                0,
                0,
                margin,
                diff / 2 + margin
            )
            viewDataBinding.tvMusicAuthor.setLayoutParams(params)
            viewDataBinding.tvMusicAuthor.text = String.format(Locale.getDefault(),"@%s",trainingBean.musicVO.userName)
        }
        // Last segment end in ms plus the screen width in px. For example, an end of 180 on a 1080
        // px screen gives 181080. This throws if videoSegmentBpmList is empty.
        mMusicTime = (trainingBean.videoSegmentBpmList[trainingBean.videoSegmentBpmList.size - 1].end.toInt() * 1000) + ScreenUtils.getScreenWidth()
        viewDataBinding.tvBulletChat.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            viewDataBinding.clSendDanmu.visibility = View.VISIBLE
            viewDataBinding.etDanmu.isFocusable = true
            viewDataBinding.etDanmu.isFocusableInTouchMode = true
            viewDataBinding.etDanmu.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(viewDataBinding.etDanmu, 0)
        }
        SoftKeyBoardListener().setOnSoftKeyBoardChangeListener(activity, { height ->
            val params =
                viewDataBinding.clSendDanmu.layoutParams as ViewGroup.MarginLayoutParams
            // Lifts the send bar by the keyboard height so it stays above the keyboard.
            params.setMargins(0, 0, 0, height)
            viewDataBinding.clSendDanmu.layoutParams = params
        }, {
            // When the keyboard hides, the input bar is hidden too.
            viewDataBinding.clSendDanmu.visibility = View.GONE
            viewDataBinding.etDanmu.isFocusable = true
            viewDataBinding.etDanmu.isFocusableInTouchMode = true
            viewDataBinding.etDanmu.requestFocus()
        })
        // A missing bound device counts as not connected. INVISIBLE keeps the rope area's layout
        // space.
        val status : Boolean = RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.status?.get() == 0
        if (status) {
            viewDataBinding.clRope.visibility = View.VISIBLE
        } else {
            viewDataBinding.clRope.visibility = View.INVISIBLE
        }
        viewDataBinding.tvSendDanmu.setOnClickListener { onSendDanmuClick(it) }
        if (trainingBean.musicFollowPageRankBOList!=null){
            mineRank = trainingBean.musicFollowPageRankBOList.rankNum
            Glide.with(this).load(trainingBean.musicFollowPageRankBOList.userImg).circleCrop().into(viewDataBinding.ivMineRankHead)
            viewDataBinding.tvMineName.text = trainingBean.musicFollowPageRankBOList.userName

            // The !! operators throw if score or rankNum is null. A rank is shown only within
            // 1..50, and a score of zero or less shows "0" and "-".
            if (trainingBean.musicFollowPageRankBOList.score!! > 0){
                if (trainingBean.musicFollowPageRankBOList.rankNum!! in 1..50){
                    viewDataBinding.tvMineNum.text = trainingBean.musicFollowPageRankBOList.rankNum.toString()
                }else{
                    viewDataBinding.tvMineNum.text = "-"
                }
                viewDataBinding.tvMineScore.text = trainingBean.musicFollowPageRankBOList.score.toString()
            }else{
                viewDataBinding.tvMineScore.text = "0"
                viewDataBinding.tvMineNum.text = "-"
            }
        }
        initCheckPointData(trainingBean)
    }
}
