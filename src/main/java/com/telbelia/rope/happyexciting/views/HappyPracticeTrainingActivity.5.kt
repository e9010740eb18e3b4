package com.telbelia.rope.happyexciting.views

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean
import com.cj.common.bean.happyexciting.HappyRankBean
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.SoftKeyBoardListener
import com.cj.common.utils.ble.IBleStateView
import com.example.lib_ble.rope.RopeBleDevice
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
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import java.util.Locale
import me.jessyan.autosize.utils.AutoSizeUtils

class HappyPracticeTrainingActivity :
    BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean>>(),
    ExaminationViewCallback, IView, IRopeParam, ExamContinuityJumpCallback,
    View.OnTouchListener,IBleStateView, IRopeEveryParam, WbShareCallback  {

    private var vm: ExaminationViewModel? = null
    var trainingRankAdapter: MineTrainingRankAdapter? = null

    //当前考试总分值
    private var totalScore = 0

    //当前训练的bpm
    private var mBpm = 0
    private var mMusicTime = 0
    var musicDanmuAdapter: MusicDanmuAdapter? = null
    var happyRankAdapter: HappyRankAdapter? = null
    private var workId: String = ""
    private lateinit var musicName: String
    var trainingWorkId = 0
    private var trainingTotalTime = 0
    private var startCalorie = 0.0
    private var calorieNum = 0.0
    var startNumber = 0
    var startRopeTime = 0
    private var currnetNum = 0
    var currentScore = 0.0
    var startUploadTime = 0L //开始上传时间
    private var currentRankNum = 0
    var startScrollXTime = 0L
    private val stageScoreList = arrayListOf<List<Int>>()
    private var scrollPointTime = 0
    private var pointScrollStart = false
    private var pointMaps = HashMap<Int, Int>()

    private fun initRankItemClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int,
    ) {
        //判断是不是快速点击
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }

        // Every item in this adapter must be a RankDTO, or the cast throws.
        var person=adapter.data[position] as HappyRankBean.RankDTO
        startToPerson(person.userId)
    }

    private fun startToPerson(userId: Int) {

        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson")
            .setParamWithNoKey(userId.toLong())
            .build()
            .call()
    }

    /**
     * Loading an empty string clears the previous avatar from each podium image.
     */
    private fun resetRankData() {
        Glide.with(this@HappyPracticeTrainingActivity)
            .load("")
            .circleCrop()
            .into(viewDataBinding.championImg)
        viewDataBinding.championTv.text = ""
        viewDataBinding.championValueTv.text = ""
        Glide.with(this@HappyPracticeTrainingActivity)
            .load("")
            .circleCrop()
            .into(viewDataBinding.silverImg)
        viewDataBinding.silverTv.text = ""
        viewDataBinding.silverValueTv.text = ""
        Glide.with(this@HappyPracticeTrainingActivity)
            .load("")
            .circleCrop()
            .into(viewDataBinding.thirdImg)
        viewDataBinding.thirdTv.text = ""
        viewDataBinding.thirdValueTv.text = ""
        happyRankAdapter?.setList(null)

    }

    private fun initVotingDanmu(musicDanmuList: List<HappyMusicDanmuBean>) {
        LogUtils.showCoutomMessage(
            "music_danmu",
            "musicDanmuList=" + musicDanmuList.size
        )
        musicDanmuAdapter?.setList(musicDanmuList)
        // The scroll is posted so it runs after the RecyclerView has laid out the new list.
        viewDataBinding.rvMusicDanmu.post {
            if (musicDanmuAdapter != null && musicDanmuAdapter?.data != null) {
                val i = musicDanmuAdapter!!.data.size - 1
                viewDataBinding.rvMusicDanmu.scrollToPosition(
                    i
                )
            }

        }

    }

    private fun viewGone() {
        viewDataBinding.clVote.visibility = View.GONE
        viewDataBinding.title.visibility = View.GONE
        viewDataBinding.clRank.visibility = View.GONE
        viewDataBinding.clTraining.visibility = View.GONE
        viewDataBinding.clCountdown.visibility = View.GONE
        viewDataBinding.clRankWeb.visibility = View.GONE
        viewDataBinding.lltRankWeb.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun initTraining(trainingBean: HappyPracticePlayBean.MusicVOListDTO) {
        // All per-song state is reset before playback starts, so nothing from the previous song
        // leaks into this one.
        changeNormal()
        resetCheckPoint()
        stageScoreList.clear()
        pointMaps.clear()
        pointScrollStart=true
        startUploadTime = 0L
        startScrollXTime = 0L
        scrollPointTime = 0
        currnetNum = 0
        currentScore = 0.0
        currentRankNum=0
        // Each baseline is taken only when the model holds a value. Otherwise the previous one is
        // kept.
        vm?.model?.originNumber?.value?.let { startNumber = it }
        vm?.model?.originTime?.value?.let { startRopeTime = it }
        // The calorie count at the start of this song is the baseline for this training.
        startCalorie = calorieNum
        trainingTotalTime = 0
        totalScore = 0
        mBpm = 0
        workId = trainingBean.workId.toString()
        musicDanmuAdapter?.setList(null)
        trainingRankAdapter?.setList(null)
        trainingWorkId = trainingBean.workId
        musicName = trainingBean.musicName
        viewDataBinding.clTraining.visibility = View.VISIBLE
        viewDataBinding.clTrainingRank.visibility = View.GONE
        viewDataBinding.clTrainingRankControl.visibility = View.GONE
        viewDataBinding.tvBulletChat.visibility = View.GONE
        viewDataBinding.title.visibility = View.GONE
        // The transparent status bar lets the video fill the screen. The top bar is pushed down by
        // the status bar height so it stays clear of it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clTrainingTop)
        viewDataBinding.tvKcal.text = "0千卡"
        viewDataBinding.lottiePlay.playAnimation()
        viewDataBinding.tvMusicName.text = String.format(
            Locale.getDefault(),
            "%1s-%2s",
            trainingBean.musicName,
            trainingBean.musicAuthor
        )
        viewDataBinding.player.setUp(
            trainingBean.musicUrl,
            true,
            null,
            ""
        )
        viewDataBinding.player.clickStart()

        // This listener fires on every progress tick. The videoPlaying flag makes startCheckPoint
        // run on the first tick only. The position is divided by 1000 with truncation, so 2500
        // becomes 2.
        viewDataBinding.player.setGSYVideoProgressListener { _, _, currentPosition, _ ->
            if (!viewModel.videoPlaying) {
                viewModel.videoPlaying = true
                val v = currentPosition / 1000
                startCheckPoint(v.toInt())
            }
        }
        viewDataBinding.player.setVideoStartListener {
            //根据视频实际显示高度调整作者名的位置
            val dp_10 = AutoSizeUtils.dp2px(this, 10f)
            var videoHeight = 0
            // A video narrower than the screen keeps its own height. Otherwise its height is
            // scaled to the screen width. For example, on a 1080x2340 screen a 1920x1080 video
            // scales to 607, leaving 1733, so the bottom margin is 866 plus 10dp.
            if (ScreenUtils.getScreenWidth() > viewDataBinding.player
                    .currentVideoWidth
            ) {
                videoHeight = ScreenUtils.getScreenHeight() - viewDataBinding.player
                    .currentVideoHeight
            } else {
                videoHeight = ScreenUtils.getScreenHeight() - (ScreenUtils.getScreenWidth()
                    .toDouble() / viewDataBinding.player
                    .currentVideoWidth * viewDataBinding.player
                    .currentVideoHeight).toInt()
            }
            // The video can be taller than the screen. Clamping stops the author label getting a
            // negative margin.
            if (videoHeight < 0) videoHeight = 0
            val layoutParams: ViewGroup.MarginLayoutParams =
                viewDataBinding.tvMusicAuthor.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, dp_10, videoHeight / 2 + dp_10)
            viewDataBinding.tvMusicAuthor.layoutParams = layoutParams
            viewDataBinding.tvMusicAuthor.text =
                String.format(Locale.getDefault(), "@%s", trainingBean.userName)
        }
        // The last segment's end is multiplied by 1000 and the screen width in pixels is added.
        // For example, an end of 180 on a 1080-px-wide screen gives 181080. An empty
        // videoSegmentBpmList throws here.
        mMusicTime=trainingBean.videoSegmentBpmList[trainingBean.videoSegmentBpmList.size-1].end.toInt() *1000+ScreenUtils.getScreenWidth()

        viewDataBinding.tvBulletChat.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }

            viewDataBinding.clSendDanmu.visibility = View.VISIBLE
            viewDataBinding.etDanmu.isFocusable=true
            viewDataBinding.etDanmu.isFocusableInTouchMode=true
            viewDataBinding.etDanmu.requestFocus()
            val inputManager =
                (getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager
            inputManager.showSoftInput(viewDataBinding.etDanmu, 0)
        }
        // The first callback lifts the send panel by the keyboard height. The second, on keyboard
        // hide, closes the panel.
        SoftKeyBoardListener().setOnSoftKeyBoardChangeListener(this,
            { height ->
                val layoutParams: ViewGroup.MarginLayoutParams =
                    viewDataBinding.clSendDanmu.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    0, 0, 0, height
                )
                viewDataBinding.clSendDanmu.layoutParams = layoutParams
            }
        ) {
            viewDataBinding.clSendDanmu.visibility = View.GONE
            viewDataBinding.etDanmu.isFocusable=true
            viewDataBinding.etDanmu.isFocusableInTouchMode=true
            viewDataBinding.etDanmu.requestFocus()
        }
        // The rope counts as connected only when a bound device exists and its status is 0.
        // Otherwise the rope panel stays INVISIBLE, which keeps its space in the layout.
        val ropeBleDevice =
            RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice?
        val isRopeConnect =
            ropeBleDevice != null && ropeBleDevice.status != null && ropeBleDevice.status.get() == 0
        if (isRopeConnect) {
            viewDataBinding.clRope.visibility = View.VISIBLE
        } else viewDataBinding.clRope.visibility = View.INVISIBLE
        viewDataBinding.tvSendDanmu.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            val content = viewDataBinding.etDanmu.text.toString()
            // Only null or empty text is rejected. A message of spaces is still sent.
            if (StringUtils.isEmpty(content)) {
                showToast( "请输入弹幕内容")
                return@setOnClickListener
            }
            val inputManager =
                (getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager
            // The keyboard is hidden before sending, so the hide callback also closes the send
            // panel.
            inputManager.hideSoftInputFromWindow(
                this.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            val params = hashMapOf<String, Any>()
            params["message"] = content
            CC.obtainBuilder("componentAPP")
                .setActionName("sendHappyTrainingDanmu")
                .setParams(params)
                .build()
                .call()
            // The input is cleared after the send call so the same text is not sent twice.
            viewDataBinding.etDanmu.setText("")
        }
        // This runs after every counter above is reset, so the checkpoints start from a clean
        // state.
        initCheckPointData(trainingBean)
    }

}
