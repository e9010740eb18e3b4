package com.telbelia.rope.happyexciting.views

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.util.CommonShareUtil
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.happyexciting.adapter.CheckPointAdapter
import com.telbelia.rope.happyexciting.adapter.HappyRankAdapter
import com.telbelia.rope.happyexciting.adapter.MineTrainingRankAdapter
import com.telbelia.rope.happyexciting.adapter.MusicDanmuAdapter
import com.telbelia.rope.happyexciting.adapter.TrainingDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.video.util.AnimationUtil
import com.telbelia.video.view.VideoManager
import io.reactivex.rxjava3.disposables.Disposable

class HappyPracticeTrainingActivity :
    BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean>>(),
    ExaminationViewCallback,
    IView,
    IRopeParam,
    ExamContinuityJumpCallback,
    View.OnTouchListener,
    IBleStateView,
    IRopeEveryParam,
    WbShareCallback {

    private var musicPosition = 0
    private var playState = 0
    private var isCameraFillScreen = false
    private var musicDanmuAdapter: MusicDanmuAdapter? = null
    private lateinit var checkPointAdapter: CheckPointAdapter
    private var happyRankAdapter: HappyRankAdapter? = null
    private var uniqueTime = 0L
    lateinit var webView: OneWebView
    private var trainingRankAdapter: MineTrainingRankAdapter? = null
    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null
    private var shareDialog: CustomDialog? = null
    private var musicTime = 0
    private var musicName: String? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var countDownDisposable: Disposable? = null
    private lateinit var dataBean: HappyPracticePlayBean

    private fun initClickListener() {
        viewDataBinding.clTrainingRankControl.setOnClickListener {
            // The anti-shake check runs before the analytics call, so a rapid double tap neither
            // logs twice nor toggles the panel back.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("collapse_ranking", "music_page", "music_mode")
            if (viewDataBinding.clTrainingRank.visibility == View.VISIBLE) {
                viewDataBinding.clTrainingRank.visibility = View.GONE
                viewDataBinding.clTrainingRank.animation = AnimationUtil.moveViewOutToLeft(200)
                Glide.with(this)
                    .load(R.drawable.ic_happy_rank_control_right)
                    .into(viewDataBinding.ivHappyControl)
            } else {
                viewDataBinding.clTrainingRank.visibility = View.VISIBLE
                viewDataBinding.clTrainingRank.animation = AnimationUtil.moveViewInFromLeft(200)
                Glide.with(this)
                    .load(R.drawable.ic_happy_rank_control_left)
                    .into(viewDataBinding.ivHappyControl)
            }
        }
        viewDataBinding.tvShop.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("view_device", "music_page", "music_mode")
            // The shop is reached only when WeChat is installed; otherwise the user just gets a
            // toast.
            if (CommonShareUtil.isInstallWechatApp()) {
                goShop()
            } else {
                showToast("未安装微信")
            }
        }
        viewDataBinding.tvConn.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("bind_device", "music_page", "music_mode")
            // With no bound rope, open binding. With a rope bound but not connected, open
            // connecting. When already connected, nothing happens, and nothing happens either if
            // launcher is null.
            if (RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty()) {
                launcher?.launch(Intent(this, BindRopeActivity::class.java))
            } else if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                launcher?.launch(Intent(this, RopeConnectActivity::class.java))
            }
        }
        viewDataBinding.ivRankBack.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("end_return", "music_page", "music_mode")
            // Going through the dispatcher lets registered back callbacks run before the activity
            // finishes.
            onBackPressedDispatcher.onBackPressed()
        }
        viewDataBinding.ivBackRankWeb.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("end_return", "music_page", "music_mode")
            onBackPressedDispatcher.onBackPressed()
        }
        viewDataBinding.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("vote_return", "music_page", "music_mode")
            onBackPressedDispatcher.onBackPressed()
        }
        viewDataBinding.ivTrainingBack.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("leave_music", "music_page", "music_mode")
            onBackPressedDispatcher.onBackPressed()
        }
        viewDataBinding.ivTrainingPip.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // A LiveData with no value yet counts as off, so the first tap switches the
            // picture-in-picture view on.
            val pipFlag: Boolean = viewModel.getPipViewSwitch().value ?: false
            if (pipFlag) {
                CommonBuryPointUtil.buryPointData("music_camera_closure", "music_camera", "music_mode")
            } else {
                CommonBuryPointUtil.buryPointData("music_camera_click", "music_camera", "music_mode")
            }
            viewModel.setPipViewSwitch(!pipFlag)
        }
        viewDataBinding.ivCameraSwitch.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val cameraFlag = viewModel.getCameraSwitch().value ?: false
            if (cameraFlag) {
                CommonBuryPointUtil.buryPointData("music_camera_close", "music_camera", "music_mode")
            } else {
                CommonBuryPointUtil.buryPointData("music_camera_open", "music_camera", "music_mode")
            }
            viewModel.setCameraSwitch(!cameraFlag)
            // Toggling the camera also leaves full-screen camera mode, so the layout returns to
            // normal.
            if (isCameraFillScreen) {
                changeNormal()
            }
        }
        viewDataBinding.ivScreen.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("music_camera_screen", "music_camera", "music_mode")
            showToast("请打开系统录屏功能")
        }
        viewDataBinding.rankBgLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val webBackSwitch = viewModel.webBackSwitch().value ?: false
            // Both this layout and mineLayout flip the same web back switch.
            viewModel.setWebBackSwitch(!webBackSwitch)
        }
        viewDataBinding.mineLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener

            val webBackSwitch = viewModel.webBackSwitch().value ?: false
            viewModel.setWebBackSwitch(!webBackSwitch)
        }
    }

    private fun initAdapter() {
        musicDanmuAdapter = MusicDanmuAdapter()
        viewDataBinding.rvMusicDanmu.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvMusicDanmu.adapter = musicDanmuAdapter

        checkPointAdapter = CheckPointAdapter()
        viewDataBinding.rvPoint.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.rvPoint.adapter = checkPointAdapter
        // Touches on the checkpoint list are passed to this activity's onTouch.
        viewDataBinding.rvPoint.setOnTouchListener(this)

        happyRankAdapter = HappyRankAdapter()
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = happyRankAdapter

        trainingDanmuAdapter = TrainingDanmuAdapter()
        viewDataBinding.rvBulletChat.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBulletChat.adapter = trainingDanmuAdapter

        trainingRankAdapter = MineTrainingRankAdapter()
        viewDataBinding.rvTrainingRank.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvTrainingRank.adapter = trainingRankAdapter
    }

    private fun initLiveEvent() {
        LiveEventBus.get("shareSuccess", String::class.java).observe(this) { data: String? ->
            if (!TextUtils.isEmpty(data)) {
                uploadService()
            }
        }
    }

    private fun initWebView() {
        WebViewManager.getInstance()?.prepare(this)
        // The !! throws NullPointerException if the manager or the obtained view is null, and
        // initialization stops there.
        webView = WebViewManager.getInstance()?.obtain(this)!!
        webView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewDataBinding.lltRankWeb.addView(webView)
        // The web back button collapses with GONE, but the rank back button uses INVISIBLE so it
        // keeps its layout space when hidden.
        viewModel.webBackSwitch().observe(this) { show: Boolean ->
            viewDataBinding.ivBackRankWeb.visibility = if (show) View.VISIBLE else View.GONE
            viewDataBinding.ivRankBack.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
        }
    }

    private fun join() {
        CC.obtainBuilder("componentAPP")
            .setActionName("sendJoinHappyExciting")
            .build()
            .call()
    }

    override fun onNetworkResponded(t: BaseData<HappyPracticePlayBean>?, isDataUpdated: Boolean) {
        // A null response is ignored. Both the success and the error path hide the overlay views
        // first.
        t?.let { bean ->
            viewGone()
            if (bean.code == 0) {
                // dataBean is lateinit and is set only on code 0, so reading it before a
                // successful response throws UninitializedPropertyAccessException.
                dataBean = bean.data
                initData(bean.data, 1)
                loadUrl(bean.data.statisticsH5Url)
            } else {
                showToast(bean.message)
            }
        }
    }

    private fun initData(dataList: HappyPracticePlayBean, data: Int) {
        LogUtils.dTag("test_upload", "initData=$data")
        // A share dialog left open from the previous stage is closed before the new stage draws.
        if (shareDialog != null && shareDialog!!.isShow) {
            shareDialog!!.doDismiss()
        }
        viewGone()
        // The player is released only outside the song stage and only while it is playing, so an
        // idle player is left alone.
        if (playState != 1 && viewDataBinding.player.isInPlayingState) {
            VideoManager.clearAllVideo()
            viewDataBinding.player.release()
        }

        // musicTime is refreshed only when a song starts. musicPosition must be a valid index into
        // musicVOList here and in the training and rest branches, or the lookup throws
        // IndexOutOfBoundsException.
        if (playState == 1) {
            musicTime = dataList.musicVOList[musicPosition].musicTime
        }
        // Dispose any running countdown before a stage starts its own, so two timers never drive
        // the same screen.
        countDownDisposable?.dispose()

        LogUtils.dTag("happy_log", "happyState=$playState")
        viewDataBinding.settingImg.visibility = View.GONE

        // playState picks the stage: 0 runs the pre-start countdown, 1 plays the song at
        // musicPosition, and 2 is the rest screen between songs, or the statistics once the last
        // song is done.
        when (playState) {
            0 -> {
                initCountDown()
                startCountDownMode(6)
            }
            1 -> {
                // The start time is stamped as each song begins.
                uniqueTime = System.currentTimeMillis()
                startCountDownMode(musicTime.toLong())
                initTraining(dataList.musicVOList[musicPosition])
            }
            2 -> {
                // A next song exists only below the last index. With 3 songs, position 1 shows the
                // rest page naming song 2, while position 2 goes to statistics.
                if (musicPosition < dataList.musicVOList.size - 1) {
                    val musicName = dataList.musicVOList[musicPosition + 1].musicName
                    initRankWeb(dataList.restTime, musicName)
                    startCountDownMode(dataList.restTime.toLong())
                } else {
                    initStatisticsData()
                }
            }
        }
    }
}
