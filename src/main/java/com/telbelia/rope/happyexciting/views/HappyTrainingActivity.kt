package com.telbelia.rope.happyexciting.views

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.billy.cc.core.component.CCUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean
import com.cj.common.utils.ble.BleDeviceStatusViewModel
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.FloatBallNoEdgeManager
import com.cj.common.views.OneWebView
import com.example.coutom.lib_share.util.CommonShareUtil
import com.example.lib_audio.PlayAudio
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.exam.callback.ExamContinuityJumpCallback
import com.telbelia.rope.exam.callback.ExaminationViewCallback
import com.telbelia.rope.exam.utils.IRopeEveryParam
import com.telbelia.rope.exam.utils.IRopeParam
import com.telbelia.rope.exam.utils.IView
import com.telbelia.rope.exam.view.ExaminationService
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel
import com.telbelia.rope.happyexciting.PointRun
import com.telbelia.rope.happyexciting.adapter.CheckPointAdapter
import com.telbelia.rope.happyexciting.adapter.HappyRankAdapter
import com.telbelia.rope.happyexciting.adapter.MineTrainingRankAdapter
import com.telbelia.rope.happyexciting.adapter.MusicDanmuAdapter
import com.telbelia.rope.happyexciting.adapter.TrainingDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.video.util.AnimationUtil
import com.telbelia.video.view.VideoPlayerNew
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Screen for the music jump mode. It runs the video player, camera preview, rankings and bullet
 * chat, and takes rope data from ExaminationService.
 */
class HappyTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(), ExaminationViewCallback,
    IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView,
    IRopeEveryParam, WbShareCallback {
    private val TAG = "happy_log"
    private var mStartTime: Long = 0


    private var musicName = ""


    private val stageScoreList = ArrayList<List<Int>>()
    private var totalScore = 0

    private var calorieNum = 0.0//热量累计

    private var leftNum: Int = 0

    private var pointStart: Boolean = false


    private var rightNum: Int = 0

    private var uniqueTime: Long = 0

    private var leftMusicWorkId = 0

    private var rightMusicWorkId = 0

    private var mBpm: Int = 0

    private var currentScore: Double = 0.0


    private var isBind = false

    private var callId: String? = null

    private var downY = 0f

    private var startY = 0

    private var mLastX = 0L
    private var startX = 0L
    private var startScrollXTime = 0L
    private var currnetNum = 0

    private var currentSelectedId = 0

    private var startNumber = 0

    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null
    private var startRopeTime = 0

    private var startCalorie: Double = 0.0

    private var currentRankNum = 0

    private var checkPointAdapter: CheckPointAdapter? = null

    private var happyRankAdapter: HappyRankAdapter? = null

    private var trainingRankAdapter: MineTrainingRankAdapter? = null

    private var mineRank: Int? = null


    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null


    private var disposable: Disposable? = null

    private var countDownDisposable: Disposable? = null

    private var joinDisposable: Disposable? = null

    private var isSelectMusic = false

    private var musicDanmuAdapter: MusicDanmuAdapter? = null


    private var isRepeatFinish = false

    private var pointDisposable: Disposable? = null

    private var pointMargin = 0
    private var mRun: PointRun? = null

    private var scrollPointTime = 0

    private var maxCheckInTime = 0

    private var isNotFirstStartTime = false

    private var isZeroThird = false

    private var launcher: ActivityResultLauncher<Intent>? = null

    private var hideScoreDisposable: Disposable? = null
    private var mMusicTime = 0
    private var workId: String? = null
    private var startTime: Long = 0
    private var trainingTotalTime = 0
    private var trainingWorkId = 0

    private var finalBundle: Bundle? = null

    private var isCameraFillScreen = false

    private val E9PACKAGE = "e9package"

    private val E8PACKAGE = "e8package"

    private val E6PACKAGE = "e6package"

    var webView: OneWebView? = null

    private var applicationScopeViewModel: SharedViewModel? = null

    private var thirdId = 0
    private var happyState = "unKnow"
    private var jumpParts: List<Int>? = null
    private var isJoin = true
    private var silverId = 0
    private var championId = 0
    private var pointDiff = 5

    private var mRvWidths = 0
    private var pointMaps = HashMap<Int, Int>()
    private var musicTime = 0
    private var endPosition = 0

    private var pointScrollStart = true

    private var preViewFloat: FloatBallNoEdgeManager? = null

    private var playerFloat: FloatBallNoEdgeManager? = null

    private var camera: Camera? = null

    private var mFirstIntoTrainingTime: Long = 0

    private var mPlayAudio: PlayAudio? = null

    private var shareDialog: CustomDialog? = null

    private var startUploadTime: Long = 0

    private var vm: ExaminationViewModel? = null

    /**
     * Each observer is one object per field, so the same instance is used every time it is
     * attached or detached.
     */
    private val danMuObserver = Observer<HappyMusicDanmuBean> { bean -> onDanMuChanged(bean) }

    private var currentPosition = 1

    /**
     * Built while the activity is being constructed, so it posts to the thread that creates the
     * activity. The !! throws if that thread has no Looper.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    // Forwards the rope data reported by ExaminationService to the exam view model
    private val conn = object : ServiceConnection {
        // The cast assumes the binder comes from ExaminationService in this process. Any other
        // binder throws ClassCastException here.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val examinationService = (service as ExaminationService.TrainBinder).getService()
            // Every rope report is handed to vm as a raw string. While vm is null the report is
            // logged and then dropped.
            examinationService.setOnProgressListener { ropeInfo: String ->
                LogUtils.showCoutomMessage("RopeInfoService", "在模式页面收到跳绳数据=$ropeInfo")
                vm?.dealNumberLogic(ropeInfo)
            }
        }

        // Nothing is reset on disconnect, so the listener set above stays on the service.
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    private val e8Observer = Observer<String> { s -> onE8Message(s) }

    private val e9Observer = Observer<String> { s -> onE9Message(s) }

    private val e6Observer = Observer<String> { s -> onE6Message(s) }

    override fun getLayoutId(): Int {
        return R.layout.activity_happy_training
    }

    override fun getViewModel(): HappyTrainingViewModel {
        return ViewModelProvider(this).get(HappyTrainingViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.clLoad
    }


    override fun onViewCreated() {
        viewDataBinding.vsView.setMatchMode("TEAM")
        viewDataBinding.vsView.setMatchSubject(2)
        viewDataBinding.vsView.setMatchUserSize(20)
        callId = CCUtil.getNavigateCallId(this)
        // registerForActivityResult must run before the activity reaches STARTED, so this call has
        // to stay on the creation path. Every result from the bind and connect screens ends up in
        // onConnectResult.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onConnectResult(result) }
        viewDataBinding.rvBulletChat.visibility = View.GONE
        // postValue delivers later on the main thread, so observers see moveX as 0 only after this
        // method returns.
        viewModel.moveX.postValue(0)
        viewModel!!.moveX.postValue(0)
        // SPUtils gives -1 when the key is missing.
        maxCheckInTime = SPUtils.getInstance().getInt("punchinTime")
        // A missing key reads as false, which keeps the check-in progress view hidden.
        isZeroThird = SPUtils.getInstance().getBoolean("isZeroThird")
        viewDataBinding.checkInProgress.visibility =
            if (isZeroThird) View.VISIBLE else View.GONE
        initAdapter()

        initWebView()
        startJoinHappy()
        initRopeVm()
        initPlayer()
        initScroll()
        initLiveEvent()
        initClickListener()
        changePipView()
        // The returned manager is not kept. The drag handling lives as long as the view it wraps.
        FloatBallNoEdgeManager(
            viewDataBinding.checkInProgress,
            viewDataBinding.clLoad
        ) {
            onCheckInProgressClick(it)
        }.setFloatMove(0, 0)
        preViewFloat = FloatBallNoEdgeManager(
            viewDataBinding.preview,
            viewDataBinding.clLoad
        ) {
            com.blankj.utilcode.util.LogUtils.dTag("train_log", "preViewClick=" + isCameraFillScreen)
            // Tapping the small preview only enlarges the camera. When the camera is already full
            // screen, the player tap handles the switch back.
            if (!isCameraFillScreen) {
                CommonBuryPointUtil.buryPointData("music_camera_switch", "music_camera", "music_mode")
                changeCameraFillScreen()
            }
        }
        playerFloat = FloatBallNoEdgeManager(
            viewDataBinding.player,
            viewDataBinding.clLoad
        ) {
            com.blankj.utilcode.util.LogUtils.dTag("train_log", "playerClick=" + isCameraFillScreen)
            // The player tap has two jobs. With the camera full screen it restores the normal
            // layout; otherwise it toggles the clear-screen mode.
            if(isCameraFillScreen) {
                CommonBuryPointUtil.buryPointData("music_camera_switch", "music_camera", "music_mode")
                changeNormal()
            }else{
                CommonBuryPointUtil.buryPointData("clear_screen", "music_page", "music_mode")
                if(viewDataBinding.clTrainingTop.visibility == View.VISIBLE){
                    // INVISIBLE rather than GONE keeps the top bar's space in the layout, so
                    // nothing shifts when it comes back.
                    viewDataBinding.clTrainingTop.visibility = View.INVISIBLE
                    setPipView(View.INVISIBLE)
                }else{
                    viewDataBinding.clTrainingTop.visibility = View.VISIBLE
                    // The picture-in-picture view comes back only if its switch is on. Otherwise
                    // it stays hidden after the clear-screen mode ends.
                    if(viewModel.pipViewSwitch.value == true) {
                        setPipView(View.VISIBLE)
                    }
                }

            }

        }
        // The hint text is cleared when a rope is connected. Without a connection it shows in red
        // to prompt pairing.
        if (RopeDeviceManager.getINSTANCE().isConnect()) {
            viewDataBinding.tvConnDetails.setTextColor(
                ColorUtils.getColor(
                    R.color.gray_A0A0A0
                )
            )
            viewDataBinding.tvConnDetails.text = ""
        } else {
            viewDataBinding.tvConnDetails.setTextColor(
                ColorUtils.getColor(
                    R.color.red_FA5D5B
                )
            )
            viewDataBinding.tvConnDetails.text = "*连接设备获取更多数据"
        }
        // Every back action goes through showQuitDialog. That includes ivRankBack and
        // ivBackRankWeb, which call onBackPressed on the dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showQuitDialog()
            }
        })
        // The listener is app-wide, so it fires whenever the whole app moves to the background,
        // not only this screen.
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                com.blankj.utilcode.util.LogUtils.dTag("appShare", "onForeground")
            }

            override fun onBackground(activity: Activity?) {
                com.blankj.utilcode.util.LogUtils.dTag("appShare", "onBackground")
                // Marks point scrolling to start again on return. The camera layout, finalBundle
                // and mRun are reset alongside it.
                pointScrollStart = true
                com.blankj.utilcode.util.LogUtils.dTag("threadRope", "重新启动跳点")
                if(isCameraFillScreen){
                    changeNormal()
                }
                finalBundle = null
                mRun?.forEnd()
                CommonBuryPointUtil.buryPointData("end_move", "music_page", "music_mode")
            }
        })
    }

    /**
     * Makes a 133x200 dp white bitmap. Alpha cc is 204/255, about 80% opaque. At density 3 that is
     * 399x600 px, and ARGB_8888 takes 4 bytes each, about 958 KB.
     */
    private fun drawableToBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            AutoSizeUtils.dp2px(this, 133.0f),
            AutoSizeUtils.dp2px(this, 200.0f),
            Bitmap.Config.ARGB_8888
        )
        Canvas(bitmap).drawColor(Color.parseColor("#ccffffff"))
        return bitmap
    }


    private fun initPlayer() {
        viewModel.setPipViewSwitch(false)
        mPlayAudio = PlayAudio(this, "zh", null)
        viewDataBinding.player!!.tag = "happy_exciting"
        viewDataBinding.player!!.playPosition = 0
        viewDataBinding.player!!.setEnable(true)
        //需要使用ijk模式
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        viewDataBinding.player!!.setBgColor(Color.BLACK)
        viewDataBinding.player.setNotReleaseWhenComplete(true)
        viewDataBinding.player!!.setIsTouchWiget(false)
        viewDataBinding.player!!.setIsTouchWigetFull(false)
        // Both the automatic and the manual finish clear videoPlaying, so the view model never
        // keeps a finished video marked as playing.
        viewDataBinding.player!!.setOnFinishListener(object : VideoPlayerNew.OnFinishListener {
            override fun onAutoFinish() {
                viewModel.videoPlaying = false
            }

            override fun onFinish() {
                viewModel.videoPlaying = false
            }
        })
    }

    private fun initClickListener() {
        viewDataBinding!!.clTrainingRankControl.setOnClickListener {
            // Repeated taps inside the anti-shake interval are ignored, which keeps quick double
            // taps from toggling twice.
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("collapse_ranking", "music_page", "music_mode")
            // The panel's visibility flips first and the slide animation follows. The arrow icon
            // always points the way the next tap will move the panel.
            if (viewDataBinding!!.clTrainingRank.visibility == View.VISIBLE) {
                viewDataBinding!!.clTrainingRank.visibility = View.GONE
                viewDataBinding!!.clTrainingRank.animation =
                    AnimationUtil.moveViewOutToLeft(200)
                Glide.with(this).load(R.drawable.ic_happy_rank_control_right)
                    .into(viewDataBinding.ivHappyControl)
            } else {
                viewDataBinding!!.clTrainingRank.visibility = View.VISIBLE
                viewDataBinding!!.clTrainingRank.animation =
                    AnimationUtil.moveViewInFromLeft(200)
                Glide.with(this).load(R.drawable.ic_happy_rank_control_left)
                    .into(viewDataBinding.ivHappyControl)
            }
        }
        viewDataBinding.tvShop.setOnClickListener {
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("view_device", "music_page", "music_mode")
            // The shop opens only when WeChat is installed; otherwise the user gets a toast.
            if (CommonShareUtil.isInstallWechatApp) {
                goShop()
            } else {
                showToast("未安装微信")
            }


        }
        viewDataBinding.tvConn.setOnClickListener {
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("bind_device", "music_page", "music_mode")
            // With no bound device names the bind screen opens. With a bound but disconnected rope
            // the connect screen opens. When a rope is already connected the tap does nothing.
            if (RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty()) {
                launcher?.launch(
                    Intent(
                        this, BindRopeActivity::class.java
                    )
                )
            } else if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                launcher?.launch(Intent(this, RopeConnectActivity::class.java))
            }
        }
        viewDataBinding.ivRankBack.setOnClickListener {
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("end_return", "music_page", "music_mode")
            onBackPressedDispatcher.onBackPressed()
        }
        viewDataBinding.ivBackRankWeb.setOnClickListener {
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("end_return", "music_page", "music_mode")
            onBackPressedDispatcher.onBackPressed()
        }
        viewDataBinding.back.setOnClickListener { onBackClick(it) }
        viewDataBinding.ivTrainingBack.setOnClickListener { onTrainingBackClick(it) }
        viewDataBinding.ivTrainingPip.setOnClickListener { onTrainingPipClick(it) }
        viewDataBinding.ivCameraSwitch.setOnClickListener { onCameraSwitchClick(it) }
        viewDataBinding.ivScreen.setOnClickListener { onScreenClick(it) }
        viewDataBinding.rankBgLayout.setOnClickListener { onRankBgClick(it) }
        viewDataBinding.mineLayout.setOnClickListener { onMineClick(it) }
    }

}
