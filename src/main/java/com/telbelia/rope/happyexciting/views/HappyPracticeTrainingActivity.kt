package com.telbelia.rope.happyexciting.views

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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.billy.cc.core.component.CCUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.utils.ble.BleDeviceStatusViewModel
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.FloatBallNoEdgeManager
import com.cj.common.views.OneWebView
import com.example.lib_audio.PlayAudio
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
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
import com.telbelia.rope.happyexciting.PointRun
import com.telbelia.rope.happyexciting.adapter.CheckPointAdapter
import com.telbelia.rope.happyexciting.adapter.HappyRankAdapter
import com.telbelia.rope.happyexciting.adapter.MineTrainingRankAdapter
import com.telbelia.rope.happyexciting.adapter.MusicDanmuAdapter
import com.telbelia.rope.happyexciting.adapter.TrainingDanmuAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeTrainingViewModel
import com.telbelia.video.view.VideoPlayerNew
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Full-screen activity for one happy-practice session. It plays the video and hosts the camera
 * preview. Rope data arrives through the bound ExaminationService.
 */
class HappyPracticeTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean>>(), ExaminationViewCallback,
    IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView,IRopeEveryParam, WbShareCallback {

    private var applicationScopeViewModel: SharedViewModel? = null

    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null

    private var calorieNum = 0.0

    private var camera: Camera? = null

    private var championId = 0

    private var checkPointAdapter: CheckPointAdapter? = null

    private var countDownDisposable: Disposable? = null

    private var currentRankNum = 0

    private var currentScore = 0.0

    private var currentSelectedId = 0

    private var currnetNum = 0

    private var dataBean: HappyPracticePlayBean? = null

    private var endPosition = 0

    private var finalBundle: Bundle? = null

    private var happyRankAdapter: HappyRankAdapter? = null

    private var hideScoreDisposable: Disposable? = null

    private var isBind = false

    private var isNotFirstStartTime = false

    private var isSelectMusic = false

    private var leftMusicWorkId = 0

    private var leftNum = 0

    private var mBpm = 0

    private var mMusicTime = 0

    private var mRun: PointRun? = null

    private var musicDanmuAdapter: MusicDanmuAdapter? = null

    private var musicPosition = 0

    private var musicTime = 0

    private var playState = 0

    private var playerFloat: FloatBallNoEdgeManager? = null

    private var pointDisposable: Disposable? = null

    private var pointMargin = 0

    private var pointStart = false

    private var practiceId = 0

    private var preViewFloat: FloatBallNoEdgeManager? = null

    private var rightMusicWorkId = 0

    private var rightNum = 0

    private var scrollPointTime = 0

    private var silverId = 0

    private var startCalorie = 0.0

    private var startNumber = 0

    private var startRopeTime = 0

    private var startScrollXTime = 0L

    private var thirdId = 0

    private var totalScore = 0

    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null

    private var trainingRankAdapter: MineTrainingRankAdapter? = null

    private var trainingTotalTime = 0

    private var trainingWorkId = 0

    private var workId: String? = null

    private val E9PACKAGE = "e9package"

    private val E8PACKAGE = "e8package"

    private val E6PACKAGE = "e6package"

    private val TAG = "happy_practice_log"

    private val musicList: MutableList<HappyPracticePlayBean.MusicVOListDTO> = ArrayList()

    private var pointDiff = 5

    private var happyState = "unKnow"

    private var isJoin = true

    private val stageScoreList = ArrayList<List<Int>>()

    private var id = "0"

    private var musicCustomPracticeType = "SEQ_PRACTICE"

    private var practiceType = "CUSTOM_PRACTICE"

    private var statisticsType = "CUSTOM_PRACTICE"

    private var durationTime = "25"

    private var practiceWorkId = "0"

    private var pointMaps = HashMap<Int, Int>()

    private var pointScrollStart = true

    private var currentPosition = 1

    /**
     * Created while the activity is being built, so it uses that thread's looper. The !! throws if
     * that thread has no looper.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    // Forwards rope data from the bound service to the examination view model
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder must be an ExaminationService.TrainBinder, otherwise the cast throws.
            val examinationService = (service as ExaminationService.TrainBinder).service
            examinationService.setOnProgressListener { ropeInfo ->
                LogUtils.showCoutomMessage("RopeInfoService", "在模式页面收到跳绳数据=$ropeInfo")
                // Readings that arrive before vm is assigned are dropped.
                vm?.dealNumberLogic(ropeInfo)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    private val e8Observer = Observer<String> { onE8Message(it) }

    private val e9Observer = Observer<String> { onE9Message(it) }

    private val e6Observer = Observer<String> { onE6Message(it) }

    private var vm: ExaminationViewModel? = null

    lateinit var webView: OneWebView

    private var musicName: String = ""

    private lateinit var launcher: ActivityResultLauncher<Intent>

    private var isLastStatistics = false

    private var mStartTime = 0L

    private var startUploadTime = 0L

    //第一次进入这个页面的时间
    private var mFirstIntoTrainingTime = 0L

    private var jumpParts: MutableList<Int>? = null

    //跳绳提示播放器
    private var mPlayAudio: PlayAudio? = null

    private var uniqueTime = 0L

    private var isCameraFillScreen = false//是否摄像头全屏

    private var startX: Long = 0

    private var startY = 0

    private var mLastX: Long = 0


    private var mRvWidths: Int = 0//记录铺满屏幕时的宽度值

    private var callId: String? = null
    private var downY: Float = 0f
    private var shareDialog: CustomDialog? = null

    private var maxCheckInTime: Int = 0//打卡个数
    private var isZeroThird: Boolean = false


    override fun getLayoutId(): Int {
        return R.layout.activity_happy_training
    }

    override fun getViewModel(): HappyPracticeTrainingViewModel {

        // Each extra replaces its default only when it is present. statisticsType follows
        // practiceType: SINGLE_SONG gives ONE_PRACTICE, SEP_MUSIC_ACTIVITY keeps that name, and
        // anything else stays CUSTOM_PRACTICE.
        if (intent.getStringExtra("practiceType") != null) {
            practiceType = intent.getStringExtra("practiceType") as String
            if (StringUtils.equals(practiceType, "SINGLE_SONG")) {
                statisticsType = "ONE_PRACTICE"
            }
            if (StringUtils.equals(practiceType, "SEP_MUSIC_ACTIVITY")) {
                statisticsType = "SEP_MUSIC_ACTIVITY"
            }
        }
        if (intent.getStringExtra("durationTime") != null) {
            durationTime = intent.getStringExtra("durationTime") as String
        }
        if (intent.getStringExtra("id") != null) {
            id = intent.getStringExtra("id") as String
        }
        if (intent.getStringExtra("practiceWorkId") != null) {
            practiceWorkId = intent.getStringExtra("practiceWorkId") as String
        }
        if (intent.getStringExtra("musicCustomPracticeType") != null) {
            musicCustomPracticeType = intent.getStringExtra("musicCustomPracticeType") as String
        }
        // ViewModelProvider calls this factory only when the store has no
        // HappyPracticeTrainingViewModel yet. After a recreation the existing instance is returned
        // and keeps the constructor values it was first given.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass. cast throws ClassCastException if any other type
                // is requested.
                return modelClass.cast(
                    HappyPracticeTrainingViewModel(
                        practiceType, durationTime, practiceWorkId, id, musicCustomPracticeType
                    )
                )!!
            }
        }).get(HappyPracticeTrainingViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.clLoad
    }
    private val danMuObserver = Observer<HappyMusicDanmuBean> {
    }
    override fun onViewCreated() {
        callId = CCUtil.getNavigateCallId(this)
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
        viewModel.moveX.postValue(0)
        viewModel.moveX.postValue(0)

        // A missing isZeroThird key reads as false, which hides the check-in progress view.
        maxCheckInTime = SPUtils.getInstance().getInt("punchinTime")
        isZeroThird = SPUtils.getInstance().getBoolean("isZeroThird")
        viewDataBinding.checkInProgress.visibility = if(isZeroThird) View.VISIBLE else View.GONE

        initAdapter()

        initWebView()

        initRopeVm()

        initPlayer()

        initScroll()

        initLiveEvent()

        initClickListener()

        changePipView()

        FloatBallNoEdgeManager(viewDataBinding.checkInProgress, viewDataBinding.clLoad) {
        }.setFloatMove(0, 0)

        // Tapping the preview only enlarges the camera. It does nothing while the camera already
        // fills the screen.
        preViewFloat = FloatBallNoEdgeManager(viewDataBinding.preview, viewDataBinding.clLoad) {
            com.blankj.utilcode.util.LogUtils.dTag("train_log", "preViewClick=$isCameraFillScreen")
            if (!isCameraFillScreen) {
                CommonBuryPointUtil.buryPointData("music_camera_switch", "music_camera", "music_mode")
                changeCameraFillScreen()
            }
        }

        // Tapping the player while the camera is full screen brings the normal layout back.
        // Otherwise the tap toggles the top panel, bullet chat and picture-in-picture views
        // between visible and invisible.
        playerFloat = FloatBallNoEdgeManager(viewDataBinding.player, viewDataBinding.clLoad) {
            com.blankj.utilcode.util.LogUtils.dTag("train_log", "playerClick=$isCameraFillScreen")
            if (isCameraFillScreen) {
                CommonBuryPointUtil.buryPointData("music_camera_switch", "music_camera", "music_mode")
                changeNormal()
            } else {
                CommonBuryPointUtil.buryPointData("clear_screen", "music_page", "music_mode")
                val ropeVisibility = viewDataBinding.clTrainingTop.visibility
                if (ropeVisibility == View.VISIBLE) {
                    viewDataBinding.clTrainingTop.visibility = View.INVISIBLE
                    viewDataBinding.rvBulletChat.visibility = View.INVISIBLE
                    // INVISIBLE keeps the layout space, so the other views do not shift while the
                    // overlays are hidden.
                    setPipView(View.INVISIBLE)
                } else {
                    viewDataBinding.clTrainingTop.visibility = View.VISIBLE
                    viewDataBinding.rvBulletChat.visibility = View.VISIBLE
                    // Picture-in-picture is shown again only if its switch is on; otherwise it
                    // stays hidden.
                    if (viewModel.pipViewSwitch.value == true) {
                        setPipView(View.VISIBLE)
                    }
                }
            }
        }

        // The hint is read once here, so a later connect or disconnect does not update it from
        // this block.
        if (RopeDeviceManager.getINSTANCE().isConnect){
            viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.gray_A0A0A0))
            viewDataBinding.tvConnDetails.text = ""
        }else{
            viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.red_FA5D5B))
            viewDataBinding.tvConnDetails.text = "*连接设备获取更多数据"
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Until the final statistics are reached, back opens the quit dialog instead of
                // leaving. After that it finishes with result code 60036. The result carries
                // totalScore and whether a ropeMainRefresh event was seen.
                if (!isLastStatistics) {
                    showQuitDialog()
                } else {
                    setResult(60036, intent.putExtra("score", totalScore).putExtra("isReceiveNetty",isReceiveNetty))
                    finish()
                }
            }
        })
        AppUtils.registerAppStatusChangedListener(AppStatusListener())

        viewDataBinding.ivBackRankWeb.setImageResource(R.drawable.ic_happy_static_back)

        // Any ropeMainRefresh event sets the flag, and it is never cleared here. It is reported in
        // the back-press result.
        LiveEventBus.get("ropeMainRefresh", String::class.java).observe(this) {
            isReceiveNetty = true
        }
    }
    private var isReceiveNetty: Boolean = false

    /**
     * Returns a 133×200 dp bitmap filled with white at alpha 0xcc (204 of 255, about 80 % opaque).
     */
    private fun drawableToBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            AutoSizeUtils.dp2px(this, 133f), AutoSizeUtils.dp2px(this, 200f), Bitmap.Config.ARGB_8888
        )
        //根据bitmap的尺寸创建新的canvas
        val canvas = Canvas(bitmap)
        //设置canvas背景色
        canvas.drawColor(Color.parseColor("#ccffffff"))
        return bitmap
    }

    /**
     * Picture-in-picture starts switched off for each session.
     */
    private fun initPlayer() {
        viewModel.setPipViewSwitch(false)
        mPlayAudio = PlayAudio(this, "zh", null)
        viewDataBinding.player.tag = "happy_exciting"
        viewDataBinding.player.playPosition = 0
        viewDataBinding.player.setEnable(true)
        // PlayerFactory and GSYVideoType hold static settings, so they apply to every GSY player
        // in the process, not just this one.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        GSYVideoType.setShowType(0)
        viewDataBinding.player.setBgColor(Color.BLACK)
        // The player is kept after the video completes instead of being released.
        viewDataBinding.player.setNotReleaseWhenComplete(true)
        viewDataBinding.player.setIsTouchWiget(false)
        viewDataBinding.player.setIsTouchWigetFull(false)
        // Both the automatic and the normal finish clear the video-playing flag, so either end
        // stops the playing state.
        viewDataBinding.player.setOnFinishListener(object : VideoPlayerNew.OnFinishListener {
            override fun onAutoFinish() {
                viewModel.setVideoPlaying(false)
            }

            override fun onFinish() {
                viewModel.setVideoPlaying(false)
            }
        })
    }
}
