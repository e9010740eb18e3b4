/*
 * Runs a music jump-rope practice session over a list of songs using playState: 0 is a six-second
 * countdown, 1 plays the song video while a check-point strip scrolls, and 2 shows either a rest
 * page naming the next song or, after the last song, the final statistics page. Completion of the
 * ticker in startCountDownMode advances playState and calls initData again. Rope data reaches
 * ExaminationViewModel through the bound ExaminationService and the e6/e8/e9 event packets. The
 * view model's callbacks feed mBpm, calories and counts back into this activity. Each second,
 * scrollLambda compares mBpm with the segment bpm in pointMaps to build totalScore and
 * stageScoreList. getTrainingUpdataBean turns those into JSON for the page's statistic() call and
 * for upload.
 */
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
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.billy.cc.core.component.CC
import com.bumptech.glide.Glide
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.util.CommonShareUtil
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.video.util.AnimationUtil
import com.telbelia.video.view.VideoManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.cj.common.bean.happyexciting.HappyMusicBean
import com.cj.common.bean.happyexciting.TrainingUpdataBean
import com.cj.common.ropeble.bledeal.CommonBehavior
import com.example.lib_ble.utils.RopeMathUtil
import java.util.Locale
import kotlin.math.ceil
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import androidx.lifecycle.lifecycleScope
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.bean.happyexciting.HappyRankBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.example.lib_network.CommonRetrofitManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import android.annotation.SuppressLint
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cj.common.utils.SoftKeyBoardListener
import com.example.lib_ble.rope.RopeBleDevice
import android.graphics.Outline
import android.graphics.Rect
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import android.view.animation.AnimationUtils
import com.cj.common.bean.CheckPointData
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import android.content.Context
import android.view.MotionEvent
import com.blankj.utilcode.util.ServiceUtils
import com.cj.base.bean.UploadRecodeBean
import com.cj.base.mananger.MyApplication
import com.cj.common.ropeble.BleOperation
import com.cj.common.utils.TimeUtil2
import java.util.concurrent.Executors
import com.billy.cc.core.component.CCResult
import com.blankj.utilcode.util.ViewUtils
import com.cj.base.utils.RetryFileUtil
import com.example.lib_ble.utils.RopeUtil
import com.telbelia.rope.services.DataUploadIntentService
import com.cj.common.ui.dialog.ShareTypeClickListener
import com.cj.common.utils.share.BitmapUtils
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_dialog.util.DialogSettings
import com.sina.weibo.sdk.common.UiError
import com.telbelia.rope.net.RopeService
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.cj.base.bean.BaseBean
import com.telbelia.rope.zerobuy.ShopUrlCallback

/**
 * The activity implements the rope callback interfaces itself, so initRopeVm registers it with
 * ExaminationViewModel as view callback, parameter callback, per-jump callback and jump listener.
 * Through WbShareCallback it also receives Weibo share results in onComplete, onError and
 * onCancel.
 */
class HappyPracticeTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyPracticeTrainingViewModel, BaseData<HappyPracticePlayBean>>(), ExaminationViewCallback,
    IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView,IRopeEveryParam, WbShareCallback {

    private var applicationScopeViewModel: SharedViewModel? = null

    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null

    /**
     * Latest calorie value, set by showCalorie or e8deal. getTrainingUpdataBean reports calorieNum
     * minus startCalorie, so each song's record carries only the calories burned during that song.
     */
    private var calorieNum = 0.0

    private var camera: Camera? = null

    /**
     * User ids of the podium entries shown by initRank; 0 means no entry, and each podium click
     * handler skips id 0.
     */
    private var championId = 0

    private lateinit var checkPointAdapter: CheckPointAdapter

    /**
     * Subscription of the per-second ticker from startCountDownMode. initData and
     * initStatisticsData dispose it before starting a stage, so a ticker from an earlier stage
     * cannot complete and advance playState a second time.
     */
    private var countDownDisposable: Disposable? = null

    private var currentRankNum = 0

    /**
     * Points gathered for the current second by scrollLambda: +1.0 per tick while mBpm is inside
     * the bpm window, +0.6 per tick when mBpm is positive but outside it. It is capped at 5 and
     * reset to 0 when the second changes.
     */
    private var currentScore = 0.0

    private var currentSelectedId = 0

    private var currnetNum = 0

    private lateinit var dataBean: HappyPracticePlayBean

    /**
     * Strip item index seen on the previous checkPointLambda tick; an on-beat range is only
     * extended while the marker stays on that same item.
     */
    private var endPosition = 0

    private var finalBundle: Bundle? = null

    private var happyRankAdapter: HappyRankAdapter? = null

    private var hideScoreDisposable: Disposable? = null

    /**
     * Guards initRopeVm so the service is bound and the event observers are added only once;
     * onDestroy reads it to decide whether to unbind.
     */
    private var isBind = false

    /**
     * Becomes true once startTimeCallback has stored the first start time in mStartTime; e8deal
     * syncs device totals only after that.
     */
    private var isNotFirstStartTime = false

    private var isSelectMusic = false

    /**
     * Work ids of the two vote candidates set by initVoting; initVotingShow and
     * initVotingEqualTicketShow compare a result id against them to pick a side.
     */
    private var leftMusicWorkId = 0

    private var leftNum = 0

    /**
     * Latest rope rate from ropeParamCallback. While it is 0, ticks add nothing to currentScore
     * and checkPointLambda shows the segment bpm in checkHeadView instead.
     */
    private var mBpm = 0

    private var mMusicTime = 0

    private var mRun: PointRun? = null

    private var musicDanmuAdapter: MusicDanmuAdapter? = null

    /**
     * Index into dataBean.musicVOList of the current song; it only advances when a rest countdown
     * in playState 2 completes.
     */
    private var musicPosition = 0

    /**
     * Length of the current song in seconds, read by initData when entering playState 1; it sets
     * both the training countdown and the tick count of startCheckPoint.
     */
    private var musicTime = 0

    /**
     * Session stage: 0 countdown, 1 training, 2 rest or statistics. Both strip observers ignore
     * their values unless it is 1.
     */
    private var playState = 0

    private lateinit var playerFloat: FloatBallNoEdgeManager

    private var pointDisposable: Disposable? = null

    /**
     * Top margin of clCheckPoint captured on ACTION_DOWN; onTouch adds the finger's vertical
     * travel to it.
     */
    private var pointMargin = 0

    /**
     * True while the previous checkPointLambda tick had mBpm inside the current item's window,
     * which lets the next tick extend the same on-beat range.
     */
    private var pointStart = false

    private var practiceId = 0

    private lateinit var preViewFloat: FloatBallNoEdgeManager

    private var rightMusicWorkId = 0

    private var rightNum = 0

    /**
     * Second whose points are being gathered. When scrollPoint reports a different second,
     * scrollLambda closes the gathered points into stageScoreList as [score, scrollPointTime, new
     * second].
     */
    private var scrollPointTime = 0

    private var silverId = 0

    /**
     * Rope totals captured at the start of each song by initTraining (calories, count, time).
     * getTrainingUpdataBean subtracts these baselines so each record covers only one song.
     */
    private var startCalorie = 0.0

    private var startNumber = 0

    private var startRopeTime = 0

    private var startScrollXTime = 0L

    private var thirdId = 0

    /**
     * Sum of the per-second scores of 3 or more in the current song. It is the value sent by
     * uploadScore and returned as the "score" extra, and a positive value is the test for
     * uploading a record and for showing statistics on exit.
     */
    private var totalScore = 0

    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null

    private var trainingRankAdapter: MineTrainingRankAdapter? = null

    /**
     * Seconds covered by bpm segments of the current song, summed by initCheckPointData;
     * accuracyScore divides by it.
     */
    private var trainingTotalTime = 0

    private var trainingWorkId = 0

    /**
     * Work id of the current song as text; uploadData puts it into the upload bundle.
     */
    private var workId: String? = null

    /**
     * LiveEventBus keys for rope device event packets. initRopeVm observes all three, and
     * uploadFininshRopeReset removes those observers.
     */
    private val E9PACKAGE = "e9package"

    private val E8PACKAGE = "e8package"

    private val E6PACKAGE = "e6package"

    private val TAG = "happy_practice_log"

    private val musicList: MutableList<HappyPracticePlayBean.MusicVOListDTO> = ArrayList()

    /**
     * Half-width of the bpm window. A rate counts as on beat only when strictly between bpm-5 and
     * bpm+5, so for a segment at 120 the values 116 to 124 pass and 115 or 125 do not.
     */
    private var pointDiff = 5

    private var happyState = "unKnow"

    private var isJoin = true

    /**
     * One entry per closed second: [score 3 to 5 or 0, start second, end second]. calculateScores
     * and accuracyScore read it, and initTraining clears it for each song.
     */
    private val stageScoreList = ArrayList<List<Int>>()

    private var id = "0"

    /**
     * Defaults used when the starting intent lacks the extra; getViewModel overwrites them before
     * the view model is built.
     */
    private var musicCustomPracticeType = "SEQ_PRACTICE"

    private var practiceType = "CUSTOM_PRACTICE"

    /**
     * Type sent to the statistics page: ONE_PRACTICE for SINGLE_SONG, SEP_MUSIC_ACTIVITY for that
     * practice type, otherwise CUSTOM_PRACTICE.
     */
    private var statisticsType = "CUSTOM_PRACTICE"

    private var durationTime = "25"

    private var practiceWorkId = "0"

    /**
     * Maps each second of the song to its segment bpm and is filled by initCheckPointData. A
     * second outside every segment has no key, so scrollLambda treats its bpm as 0 and adds no
     * points.
     */
    private var pointMaps = HashMap<Int, Int>()

    /**
     * True until the song reaches a second that has a bpm. While it is set, scrollLambda moves
     * scrollPointTime along with each new second, so intro seconds are never closed into
     * stageScoreList.
     */
    private var pointScrollStart = true

    /**
     * Index of the strip item under the marker, found by checkPointLambda. It starts at 1, just
     * past the intro item at 0, and keeps its last value when no item contains the position.
     */
    private var currentPosition = 1

    private val mHandler = Handler(Looper.myLooper()!!)

    // Forwards rope data from the bound service to the examination view model
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val examinationService = (service as ExaminationService.TrainBinder).service
            examinationService.setOnProgressListener { ropeInfo ->
                LogUtils.showCoutomMessage("RopeInfoService", "在模式页面收到跳绳数据=$ropeInfo")
                vm?.dealNumberLogic(ropeInfo)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * Held as fields so that uploadFininshRopeReset can pass the same instances to removeObserver.
     */
    private val e8Observer = Observer<String> { e8ObserverCallback(it) }

    private val e9Observer = Observer<String> { e9ObserverCallback(it) }

    private val e6Observer = Observer<String> { e6ObserverCallback(it) }

    /**
     * Rope session view model, created in initRopeVm; every use goes through ?. or !! because the
     * field is nullable.
     */
    private var vm: ExaminationViewModel? = null

    /**
     * Pooled page from WebViewManager, placed in lltRankWeb. It shows the rest and statistics
     * pages and receives the statistic() and voteIsShow() calls.
     */
    lateinit var webView: OneWebView

    /**
     * Name of the current song, copied into each training record by getTrainingUpdataBean.
     */
    private var musicName: String = ""

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Set when an early exit shows the final statistics. After that, back finishes with result
     * 60036 instead of asking again.
     */
    private var isLastStatistics = false

    /**
     * First start time reported by startTimeCallback; e8deal matches it against the device's start
     * time, and uploadData sends it.
     */
    private var mStartTime = 0L

    private var startUploadTime = 0L

    //第一次进入这个页面的时间
    private var mFirstIntoTrainingTime = 0L

    /**
     * Segment counts from segmentData; uploadData trims them to the uploaded jump number.
     */
    private var jumpParts: List<Int>? = null

    //跳绳提示播放器
    private lateinit var mPlayAudio: PlayAudio

    /**
     * Timestamp taken when a song's training starts; it is stamped on every record built for that
     * song.
     */
    private var uniqueTime = 0L

    private var isCameraFillScreen = false//是否摄像头全屏

    /**
     * Pixel offset inside the current strip item where the ongoing on-beat range began or was last
     * extended to.
     */
    private var startX: Long = 0

    private var startY = 0

    /**
     * Last strip scroll position applied to rvPoint. scrollBy is relative, so startCheckPoint
     * scrolls by the difference from this value.
     */
    private var mLastX: Long = 0


    private var mRvWidths: Int = 0//记录铺满屏幕时的宽度值

    /**
     * CC call id of the navigation that opened this page, if any; changeRopeModel answers it with
     * result 60035.
     */
    private var callId: String? = null
    private var downY: Float = 0f
    /**
     * Share dialog created by showShareDialog; initData and initStatisticsData dismiss it before
     * changing stage.
     */
    private var shareDialog: CustomDialog? = null

    private var maxCheckInTime: Int = 0//打卡个数
    /**
     * Read from preferences to decide whether the check-in progress shows; onDestroy writes false
     * back.
     */
    private var isZeroThird: Boolean = false


    override fun getLayoutId(): Int {
        return R.layout.activity_happy_training
    }

    /**
     * The practice extras must be read before the view model exists, because the factory passes
     * them to its constructor. An absent extra keeps the field's default.
     */
    override fun getViewModel(): HappyPracticeTrainingViewModel {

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
        // A custom factory is needed because the view model takes constructor arguments.
        // ViewModelProvider returns an existing instance from the store when there is one, so the
        // arguments only apply when it is first created.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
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
    /**
     * Sets up everything the stages rely on before the network data arrives; onNetworkResponded
     * later starts the first countdown. The floating-window managers are created after
     * changePipView has registered its observers.
     */
    override fun onViewCreated() {
        callId = CCUtil.getNavigateCallId(this)
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
        viewModel.moveX.postValue(0)
        viewModel.moveX.postValue(0)

        // Check-in mode: punchinTime is the target value, and isZeroThird decides whether the
        // progress bar shows. The originTime observer in initRopeVm fills that bar.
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

        // Makes the check-in progress bar draggable; its click does nothing.
        FloatBallNoEdgeManager(viewDataBinding.checkInProgress, viewDataBinding.clLoad) {
        }.setFloatMove(0, 0)

        // A tap on the small camera preview swaps it to full screen; while the camera already
        // fills the screen, the tap is ignored.
        preViewFloat = FloatBallNoEdgeManager(viewDataBinding.preview, viewDataBinding.clLoad) {
            com.blankj.utilcode.util.LogUtils.dTag("train_log", "preViewClick=$isCameraFillScreen")
            if (!isCameraFillScreen) {
                CommonBuryPointUtil.buryPointData("music_camera_switch", "music_camera", "music_mode")
                changeCameraFillScreen()
            }
        }

        // A tap on the player shrinks the camera back when the camera fills the screen. Otherwise
        // it toggles the overlay: top bar and bullet chat, plus the camera controls if the pip
        // switch is on.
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
                    setPipView(View.INVISIBLE)
                } else {
                    viewDataBinding.clTrainingTop.visibility = View.VISIBLE
                    viewDataBinding.rvBulletChat.visibility = View.VISIBLE
                    if (viewModel.pipViewSwitch.value == true) {
                        setPipView(View.VISIBLE)
                    }
                }
            }
        }

        // Initial connection hint; bleConnected and bleDisConnected update it later.
        if (RopeDeviceManager.getINSTANCE().isConnect){
            viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.gray_A0A0A0))
            viewDataBinding.tvConnDetails.text = ""
        }else{
            viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.red_FA5D5B))
            viewDataBinding.tvConnDetails.text = "*连接设备获取更多数据"
        }

        // Until the final statistics are shown, back opens the quit dialog. Afterwards it returns
        // 60036 with the score and isReceiveNetty extras.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isLastStatistics) {
                    showQuitDialog()
                } else {
                    setResult(60036, intent.putExtra("score", totalScore).putExtra("isReceiveNetty",isReceiveNetty))
                    finish()
                }
            }
        })
        // Registered here and unregistered in onDestroy.
        AppUtils.registerAppStatusChangedListener(appStatusListener)

        viewDataBinding.ivBackRankWeb.setImageResource(R.drawable.ic_happy_static_back)

        // Any ropeMainRefresh event sets isReceiveNetty, which goes back to the caller in the
        // result extras.
        LiveEventBus.get("ropeMainRefresh", String::class.java).observe(this) {
            isReceiveNetty = true
        }
    }
    private var isReceiveNetty: Boolean = false
    private val appStatusListener = AppStatusListener()

    /**
     * Creates a 133×200 dp bitmap, the same size changeNormal gives the camera window, filled with
     * the translucent colour given in the literal.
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
     * Configures the video view once. It starts with pip off, selects the Ijk player manager,
     * keeps the player after completion and turns off touch gestures. Both finish callbacks clear
     * the playing flag, so the next song's first progress callback starts the strip again.
     */
    private fun initPlayer() {
        viewModel.setPipViewSwitch(false)
        mPlayAudio = PlayAudio(this, "zh", null)
        viewDataBinding.player.tag = "happy_exciting"
        viewDataBinding.player.playPosition = 0
        viewDataBinding.player.setEnable(true)
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        GSYVideoType.setShowType(0)
        viewDataBinding.player.setBgColor(Color.BLACK)
        viewDataBinding.player.setNotReleaseWhenComplete(true)
        viewDataBinding.player.setIsTouchWiget(false)
        viewDataBinding.player.setIsTouchWigetFull(false)
        viewDataBinding.player.setOnFinishListener(object : VideoPlayerNew.OnFinishListener {
            override fun onAutoFinish() {
                viewModel.setVideoPlaying(false)
            }

            override fun onFinish() {
                viewModel.setVideoPlaying(false)
            }
        })
    }


    /**
     * Every handler first drops rapid repeat taps through AntiShakeUtils, then records a tracking
     * event before acting.
     */
    private fun initClickListener() {
        viewDataBinding.clTrainingRankControl.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("collapse_ranking", "music_page", "music_mode")
            // Toggles the in-training rank panel with a 200 ms slide and swaps the arrow icon to
            // match.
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
            // The shop link needs WeChat; without it only a toast is shown.
            if (CommonShareUtil.isInstallWechatApp()) {
                goShop()
            } else {
                showToast("未安装微信")
            }
        }
        viewDataBinding.tvConn.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("bind_device", "music_page", "music_mode")
            // No saved device names opens the binding screen, and a saved but disconnected rope
            // opens the connection screen. A connected rope does nothing.
            if (RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty()) {
                launcher?.launch(Intent(this, BindRopeActivity::class.java))
            } else if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                launcher?.launch(Intent(this, RopeConnectActivity::class.java))
            }
        }
        // All back buttons route through the dispatcher, so the quit dialog and result handling
        // set up in onViewCreated apply to each of them.
        viewDataBinding.ivRankBack.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("end_return", "music_page", "music_mode")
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
        // Only flips the pip flag; the observer in changePipView does the showing and hiding.
        viewDataBinding.ivTrainingPip.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val pipFlag: Boolean = viewModel.pipViewSwitch.value ?: false
            if (pipFlag) {
                CommonBuryPointUtil.buryPointData("music_camera_closure", "music_camera", "music_mode")
            } else {
                CommonBuryPointUtil.buryPointData("music_camera_click", "music_camera", "music_mode")
            }
            viewModel.setPipViewSwitch(!pipFlag)
        }
        // Turning the camera on or off while it fills the screen first returns to the normal
        // layout, so the player does not stay in the small window.
        viewDataBinding.ivCameraSwitch.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val cameraFlag = viewModel.cameraSwitch.value ?: false
            if (cameraFlag) {
                CommonBuryPointUtil.buryPointData("music_camera_close", "music_camera", "music_mode")
            } else {
                CommonBuryPointUtil.buryPointData("music_camera_open", "music_camera", "music_mode")
            }
            viewModel.setCameraSwitch(!cameraFlag)
            if (isCameraFillScreen) {
                changeNormal()
            }
        }
        // Only asks the user to start the system screen recorder.
        viewDataBinding.ivScreen.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("music_camera_screen", "music_camera", "music_mode")
            showToast("请打开系统录屏功能")
        }
        viewDataBinding.rankBgLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val webBackSwitch = viewModel.webBackSwitch().value ?: false
            viewModel.setWebBackSwitch(!webBackSwitch)
        }
        viewDataBinding.mineLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener

            val webBackSwitch = viewModel.webBackSwitch().value ?: false
            viewModel.setWebBackSwitch(!webBackSwitch)
        }
    }


    /**
     * Sets up the five lists. rvPoint is the horizontal check-point strip that startCheckPoint
     * scrolls.
     */
    private fun initAdapter() {
        musicDanmuAdapter = MusicDanmuAdapter()
        viewDataBinding.rvMusicDanmu.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvMusicDanmu.adapter = musicDanmuAdapter

        checkPointAdapter = CheckPointAdapter()
        viewDataBinding.rvPoint.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.rvPoint.adapter = checkPointAdapter
        // onTouch always returns true, so the strip cannot be scrolled by hand. A drag on it moves
        // the clCheckPoint panel vertically instead.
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


    /**
     * A non-empty shareSuccess event reports the share to the server through uploadService.
     */
    private fun initLiveEvent() {
        LiveEventBus.get("shareSuccess", String::class.java).observe(this) { data: String? ->
            if (!TextUtils.isEmpty(data)) {
                uploadService()
            }
        }
    }


    /**
     * prepare must run before obtain; the !! fails if the pool returns null. The page fills
     * lltRankWeb.
     */
    private fun initWebView() {
        WebViewManager.getInstance()?.prepare(this)
        webView = WebViewManager.getInstance()?.obtain(this)!!
        webView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewDataBinding.lltRankWeb.addView(webView)
        // The web back switch shows or hides the two back icons over the rank and statistics
        // pages.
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


    /**
     * Sends sendJoinHappyExciting to componentAPP with no parameters.
     */
    private fun join() {
        CC.obtainBuilder("componentAPP")
            .setActionName("sendJoinHappyExciting")
            .build()
            .call()
    }


    /**
     * Only code 0 starts the session. dataBean is stored before initData because countdown
     * completion and uploads read it. The statistics page is loaded so that later statistic()
     * calls have a target. Other codes only show the message, and a null response does nothing.
     */
    override fun onNetworkResponded(t: BaseData<HappyPracticePlayBean>?, isDataUpdated: Boolean) {
        t?.let { bean ->
            viewGone()
            if (bean.code == 0) {
                dataBean = bean.data
                initData(bean.data, 1)
                loadUrl(bean.data.statisticsH5Url)
            } else {
                showToast(bean.message)
            }
        }
    }


    /**
     * Entry to each stage, chosen by playState; the data argument is only logged. It first
     * dismisses the share dialog, hides all stage views and disposes the running countdown, so
     * each stage starts with a single ticker.
     */
    private fun initData(dataList: HappyPracticePlayBean, data: Int) {
        com.blankj.utilcode.util.LogUtils.dTag("test_upload", "initData=$data")
        if (shareDialog != null && shareDialog!!.isShow) {
            shareDialog!!.doDismiss()
        }
        viewGone()
        // Outside training the video is cleared; for training, initTraining sets up the new
        // source.
        if (playState != 1 && viewDataBinding.player.isInPlayingState) {
            VideoManager.clearAllVideo()
            viewDataBinding.player.release()
        }

        // musicTime must be read here, because the training branch below passes it to
        // startCountDownMode.
        if (playState == 1) {
            musicTime = dataList.musicVOList[musicPosition].musicTime
        }
        countDownDisposable?.dispose()

        com.blankj.utilcode.util.LogUtils.dTag("happy_log", "happyState=$playState")
        viewDataBinding.settingImg.visibility = View.GONE

        when (playState) {
            0 -> {
                initCountDown()
                startCountDownMode(6)
            }
            1 -> {
                uniqueTime = System.currentTimeMillis()
                startCountDownMode(musicTime.toLong())
                initTraining(dataList.musicVOList[musicPosition])
            }
            2 -> {
                // With three songs, positions 0 and 1 open a rest page naming the next song for
                // restTime seconds. Position 2 goes straight to the final statistics.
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


    /**
     * Final page, reached after the last song or an early exit. It stops the rope behaviour, share
     * dialog, video and countdown, then posts the song's totals with time 0 and no next song to
     * the page. It uploads them when the score is above 0. No new countdown starts, so the session
     * stays in playState 2.
     */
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
            com.blankj.utilcode.util.LogUtils.dTag("test_upload", "initStatisticsData")

            CommonBehavior().stop()
            if (shareDialog?.isShow == true) {
                shareDialog?.doDismiss()
            }
            if (player.isInPlayingState) {
                VideoManager.clearAllVideo()
                player.release()
            }
            countDownDisposable?.dispose()
            com.blankj.utilcode.util.LogUtils.dTag("happy_log", "happyState=${playState}")
            settingImg.visibility = View.GONE
            val trainingUpdataBean = getTrainingUpdataBean(totalScore, 0)
            trainingUpdataBean.nextMusicName = ""
            trainingUpdataBean.statisticsType = statisticsType
            val paramsJson = GsonUtils.toJson(trainingUpdataBean)
            // The JSON is placed inside a single-quoted JavaScript string, so its single quotes
            // must be escaped first.
            val paramsJson1 = escapeSpecialCharacters(paramsJson)
            com.blankj.utilcode.util.LogUtils.dTag("statistic_log","paramsJson=$paramsJson1")
            webView.evaluateJavascript("javascript:statistic('${paramsJson1}')"){
                com.blankj.utilcode.util.LogUtils.dTag("web_test_log","statistic=$it")
            }
            if (trainingUpdataBean.totalScore!! > 0) {
                uploadTrainingData(trainingUpdataBean)
            }

        }
    }


    /**
     * Puts a backslash before each single quote so the JSON can sit inside the '...' argument of
     * statistic(); for example it's becomes it\'s. The replacement needs four source backslashes
     * because both Kotlin strings and regex replacement text treat the backslash as an escape.
     */
    private fun escapeSpecialCharacters(input: String): String {
        val regex = "'"
        return input.replace(Regex(regex), "\\\\'")
    }


    /**
     * Shows the two-song vote. The container and title appear for any list, but names, avatars and
     * scores are filled only when exactly two songs are given.
     */
    private fun initVoting(dataList: List<HappyMusicBean>) {
        viewDataBinding.run {
            clVote.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            settingTitle.text = "歌曲投票"
            vsView.visibility = View.VISIBLE
            isSelectMusic = false
            BarUtils.setStatusBarColor(this@HappyPracticeTrainingActivity, Color.WHITE)
            BarUtils.addMarginTopEqualStatusBarHeight(title)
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


    /**
     * Sends the current left and right vote counts to the vs bar.
     */
    private fun setNum() {
        viewDataBinding.run {
            vsView.setMatchNum(leftNum, rightNum)
        }
    }


    /**
     * After a vote result, resets and hides the vs bar and keeps only the winning card; any id
     * other than the left one shows the right card. It hides the choose buttons and, after layout,
     * scrolls the comment list to its end.
     */
    private fun initVotingShow(workId: Int) {
        viewDataBinding.run {
            vsView.setMatchNum(0, 0)
            vsView.visibility = View.GONE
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
            rvMusicDanmu.post {
                musicDanmuAdapter?.data?.size?.minus(1)?.let { rvMusicDanmu.scrollToPosition(it) }
            }
        }
    }


    /**
     * Tie display: the matching side's progress is set full and the other empty. An id matching
     * neither side leaves both unchanged.
     */
    private fun initVotingEqualTicketShow(workId: Int) {
        viewDataBinding.run {
            tvChooseMusicTime.visibility = View.INVISIBLE
            tvChooseMusicTimeEnd.visibility = View.INVISIBLE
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
        // An empty history or an empty first entry gives an empty list. Every other entry must
        // hold at least three values, since indexes 1 and 2 are read.
        if (stageScoreList.isEmpty() || stageScoreList[0].isEmpty()) {
            return arrayListOf()
        }

        val scores = mutableListOf<TrainingUpdataBean.StageScoreListDTO>()
        var currentType = stageScoreList[0][0]
        val firstScore = stageScoreList[0][1]

        for (i in stageScoreList.indices) {
            com.blankj.utilcode.util.LogUtils.dTag("stage_log", "stageScoreList=$i")
            for (j in stageScoreList[i].indices) {
                com.blankj.utilcode.util.LogUtils.dTag("stage_log", "stageScore=$j,${stageScoreList[i][j]}")
            }
        }

        // Example: entries [0,10,11],[0,11,12],[4,12,13],[4,13,14],[5,14,15] with firstScore 10.
        // At index 2, "0分" closes as [0,1,2]. At index 4, "4分" closes as [2,2,4]. Then the
        // last-entry branch closes "5分" as [3,4,5].
        var cumulative = 1
        for (i in 0 until stageScoreList.size) {
            val stageScore = stageScoreList[i]
            val type = stageScore[0]

            // A level change closes the range of the previous level, ending at the new entry's
            // start second minus the first start.
            if (currentType != type) {
                val nextCumulative = stageScore[1] - firstScore
                val dto = TrainingUpdataBean.StageScoreListDTO()
                dto.name =  "$currentType" + "分"
                // Levels 3, 4 and 5 become indexes 1, 2 and 3; level 0 and any other value become
                // 0.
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
            // The last entry closes the still-open range at its own end second, so the final level
            // is not lost.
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


    /**
     * Counts each level-4 second as 0.5 and each level-5 second as 1, divides by
     * trainingTotalTime, converts to a percentage, rounds up and caps at 100. Example: 3 fives and
     * 2 fours over 10 seconds gives 4.0 / 10 × 100 = 40. When trainingTotalTime is 0, a nonzero
     * count gives infinity, which the cap turns into 100, and a zero count gives NaN, which toInt
     * turns into 0.
     */
    private fun accuracyScore(): Int {
        var noScoreTimes = 0.0
        for (data in stageScoreList) {
            if (data[0] == 4) {
                noScoreTimes += 0.5
            } else if (data[0] == 5) {
                noScoreTimes += 1
            }
        }
        val accuracy = (noScoreTimes / trainingTotalTime) * 100
        return if (ceil(accuracy).toInt() > 100) 100 else ceil(accuracy).toInt()
    }


    /**
     * Builds the record for the current song. Count, train time and calories are deltas from the
     * baselines taken in initTraining, and uniqueTime ties it to that song.
     */
    private fun getTrainingUpdataBean(totalScore: Int, time: Int) : TrainingUpdataBean {
        val bean = TrainingUpdataBean()
        bean.uniqueTime = uniqueTime
        bean.workId = trainingWorkId
        // The last song reports time 0, since no rest follows it.
        bean.time = if (musicPosition == dataBean.musicVOList.size - 1) 0 else time
        bean.fieldRanking = 1
        bean.totalScore = totalScore
        bean.trainTime = 0
        bean.calorie = RopeMathUtil.saveOneHalf(calorieNum - startCalorie)
        bean.number = 0
        bean.accuracy = accuracyScore()
        bean.musicRecordType = practiceType
        bean.musicName = musicName
        // The stage ranges are computed only for a nonzero score; otherwise the bean keeps its own
        // default list.
        if (totalScore != 0) {
            bean.stageScoreList = calculateScores()
        }
        // Count and train time stay 0 when the view model or its values are missing.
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


    /**
     * 初始化练习完成Web
     */
    private fun initRankWeb(time: Int, nextMusicName: String) {
        // Between songs: shows the finished page, posts this song's totals with the rest seconds
        // and the next song's name to the page, and uploads them when the score is above 0.
        viewDataBinding.clRankWeb.visibility = View.VISIBLE
        viewDataBinding.lltRankWeb.visibility = View.VISIBLE
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        trainingDanmuAdapter?.setList(ArrayList())
        viewDataBinding.tvScore.text = ""
        viewDataBinding.settingImg.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "music_statistics_sharing",
                "music_statistics",
                "music_mode"
            )
            showShareDialog()
        }
        // time is the rest length in seconds; for the last song getTrainingUpdataBean forces it to
        // 0.
        val trainingUpdataBean = getTrainingUpdataBean(totalScore, time)
        trainingUpdataBean.nextMusicName = nextMusicName
        trainingUpdataBean.statisticsType = statisticsType

        val paramsJson = GsonUtils.toJson(trainingUpdataBean)
        val jsonValue = escapeSpecialCharacters(paramsJson)
        com.blankj.utilcode.util.LogUtils.dTag("statistic_log", "paramsJson=${jsonValue}")

        webView.evaluateJavascript("javascript:statistic('${jsonValue}')", ValueCallback { s ->
            com.blankj.utilcode.util.LogUtils.dTag("web_test_log", "statistic=${s}")
        })

        if (trainingUpdataBean.totalScore > 0) {
            uploadTrainingData(trainingUpdataBean)
        }
    }


    /**
     * Called from page script. JavascriptInterface methods run off the main thread, so the WebView
     * call is posted with runOnUiThread. The callback's coroutine only waits 300 ms.
     */
    @JavascriptInterface
    fun dowMap(dowMap: String) {
        com.blankj.utilcode.util.LogUtils.dTag("happy_log_test", "dowMap=" + dowMap)
        runOnUiThread {
            webView.evaluateJavascript("javascript:voteIsShow(false)", ValueCallback { s ->
                lifecycleScope.launch {
                    delay(300)
                }
            })
        }

    }


    /**
     * Called from page script; it toggles the web back switch on the main thread.
     */
    @JavascriptInterface
    fun backShow(backShow: String) {
        com.blankj.utilcode.util.LogUtils.dTag("happy_log_test", "backShow=" + backShow)
        runOnUiThread {
            viewModel.setWebBackSwitch(!(viewModel.webBackSwitch().value ?: false))
        }
    }



    /**
     * Skips a zero score. Otherwise it attaches practiceId, wraps the bean in a one-element JSON
     * array and hands it to uploadMusicRecode, whose success and failure callbacks do nothing.
     */
    private fun uploadTrainingData(trainingUpdataBean: TrainingUpdataBean) {
        if (trainingUpdataBean.totalScore == null || trainingUpdataBean.totalScore != 0) {
            trainingUpdataBean.practiceId = dataBean.practiceId
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val beans = ArrayList<TrainingUpdataBean>()
            beans.add(trainingUpdataBean)
            val json = GsonUtils.toJson(beans)
            val requestBody = RequestBody.create(mediaType, json)
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .uploadMusicRecode(requestBody)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseBean<*>> {
                        override fun onSuccessed(data: BaseBean<*>) {}
                        override fun onFailed(msg: String) {}
                    })))
        }
    }


    /**
     * Appends the user's access token as a query parameter: a url that already has a query, such
     * as page?a=1, gets &accessToken=…, and page gets ?accessToken=….
     */
    private fun loadUrl(url: String) {
        val url_params = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val addToken = "accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        com.blankj.utilcode.util.LogUtils.dTag("web_test_log", "loadUrl=${url}")
        if (url_params.size > 1) {
            webView.loadUrl("$url&$addToken")
        } else {
            webView.loadUrl("$url?$addToken")
        }

    }


    /**
     * 初始化排行榜
     */
    private fun initRank(
        happyRankBean: HappyRankBean,
        nextMusicName: String,
        nextMusicAuthor: String
    ) {
        // Ids are cleared first so podium taps cannot open users from the previous rank list.
        championId = 0
        silverId = 0
        thirdId = 0
        resetRankData()
        viewDataBinding.clRank.visibility = View.VISIBLE
        viewDataBinding.title.visibility = View.GONE
        viewDataBinding.clRank.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            viewModel.setWebBackSwitch(!(viewModel.webBackSwitch().value ?: false))
        }
        viewDataBinding.tvRankTitle.text = String.format(
            Locale.getDefault(), "下一曲  %1s/%2s",
            nextMusicName,
            nextMusicAuthor
        )
        trainingDanmuAdapter?.setList(ArrayList())
        viewDataBinding.tvScore.text = ""
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ivRankBack)

        //只设置本人的
        Glide.with(this).load(happyRankBean.userImg).circleCrop().into(viewDataBinding.itemImg)
        viewDataBinding.itemImg.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            startToPerson(happyRankBean.userId)
        }
        viewDataBinding.ivChampionHead.visibility = View.GONE
        viewDataBinding.ivSilverHead.visibility = View.GONE
        viewDataBinding.ivThirdHead.visibility = View.GONE
        viewDataBinding.ivItemHead.visibility = View.GONE
        viewDataBinding.itemName.text = happyRankBean.userName
        // The user's own score and rank appear only while the rope is connected. The rank also
        // needs a value from 1 to 49; otherwise a dash is shown.
        viewDataBinding.itemScore.text =
            if (RopeDeviceManager.getINSTANCE().isConnect()) happyRankBean.value.toString() else "-"
        viewDataBinding.itemDetail.text =
            if (RopeDeviceManager.getINSTANCE()
                    .isConnect() && happyRankBean.rankNum >= 1 && happyRankBean.rankNum < 50
            )
                String.format(
                    Locale.getDefault(),
                    "第%d名",
                    happyRankBean.rankNum
                ) else "-"
        viewDataBinding.itemUnit.text = "分"

        //设置Top3
        if (happyRankBean.rank.isNotEmpty()) {
            championId = happyRankBean.rank[0].userId
            Glide.with(this).load(happyRankBean.rank[0].userImg).circleCrop()
                .into(viewDataBinding.championImg)
            viewDataBinding.championTv.text = RopeMathUtil.subString(happyRankBean.rank[0].userName, 7)
            viewDataBinding.championValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[0].value)
            viewDataBinding.championImg.setOnClickListener { v ->
                if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
                if (championId != 0) startToPerson(championId)
            }
        }
        if (happyRankBean.rank.size > 1) {
            silverId = happyRankBean.rank[1].userId
            Glide.with(this).load(happyRankBean.rank[1].userImg).circleCrop()
                .into(viewDataBinding.silverImg)
            viewDataBinding.silverTv.text = RopeMathUtil.subString(happyRankBean.rank[1].userName, 7)
            viewDataBinding.silverValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[1].value)
            viewDataBinding.silverImg.setOnClickListener { v ->
                if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
                if (silverId != 0) startToPerson(silverId)
            }
        }
        if (happyRankBean.rank.size > 2) {
            thirdId = happyRankBean.rank[2].userId
            Glide.with(this).load(happyRankBean.rank[2].userImg).circleCrop()
                .into(viewDataBinding.thirdImg)
            viewDataBinding.thirdTv.text = RopeMathUtil.subString(happyRankBean.rank[2].userName, 7)
            viewDataBinding.thirdValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[2].value)
            viewDataBinding.thirdImg.setOnClickListener { v ->
                if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
                if (thirdId != 0) startToPerson(thirdId)
            }
        }

        //设置排行榜
        if (happyRankBean.rank.size > 3) {
            // This edits the bean's own list. With 10 entries, the first three are removed from
            // happyRankBean.rank itself and the adapter receives the remaining 7.
            val rest: MutableList<HappyRankBean.RankDTO> = happyRankBean.rank
            //去掉list前三数据
            rest.subList(0, 3).clear()
            happyRankAdapter?.setList(rest)
        }
        // Opens the tapped user's profile; entries with user id 0 are ignored.
        happyRankAdapter?.setOnItemClickListener { adapter, v, i ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnItemClickListener
            val rank = happyRankAdapter!!.getItem(i)
            if (rank.userId != 0) startToPerson(rank.userId)
        }
    }


    /**
     * Expects the adapter to hold RankDTO items; any other item type makes the cast throw.
     */
    private fun initRankItemClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int,
    ) {
        //判断是不是快速点击
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }

        var person=adapter.data[position] as HappyRankBean.RankDTO
        startToPerson(person.userId)
    }


    /**
     * Asks componentAPP to open the profile of the given user, passing the id as a Long.
     */
    private fun startToPerson(userId: Int) {

        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson")
            .setParamWithNoKey(userId.toLong())
            .build()
            .call()
    }


    /**
     * Empties the podium images, names, scores and the list before new rank data is filled in.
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


    /**
     * Replaces the vote comments and scrolls to the newest one after the list has laid out.
     */
    private fun initVotingDanmu(musicDanmuList: List<HappyMusicDanmuBean>) {
        LogUtils.showCoutomMessage(
            "music_danmu",
            "musicDanmuList=" + musicDanmuList.size
        )
        musicDanmuAdapter?.setList(musicDanmuList)
        viewDataBinding.rvMusicDanmu.post {
            if (musicDanmuAdapter != null && musicDanmuAdapter?.data != null) {
                val i = musicDanmuAdapter!!.data.size - 1
                viewDataBinding.rvMusicDanmu.scrollToPosition(
                    i
                )
            }

        }

    }


    /**
     * Hides every stage container; each stage method then shows its own container.
     */
    private fun viewGone() {
        viewDataBinding.clVote.visibility = View.GONE
        viewDataBinding.title.visibility = View.GONE
        viewDataBinding.clRank.visibility = View.GONE
        viewDataBinding.clTraining.visibility = View.GONE
        viewDataBinding.clCountdown.visibility = View.GONE
        viewDataBinding.clRankWeb.visibility = View.GONE
        viewDataBinding.lltRankWeb.visibility = View.GONE
    }


    /**
     * Prepares one song. It resets all scoring state, takes baselines from the rope model, shows
     * the training layout, starts the video and builds the strip last. Baselines reflect the rope
     * totals at this moment, so counts reported later for this song are measured against them.
     */
    @SuppressLint("SetTextI18n")
    private fun initTraining(trainingBean: HappyPracticePlayBean.MusicVOListDTO) {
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
        // A missing value keeps the previous baseline.
        vm?.model?.originNumber?.value?.let { startNumber = it }
        vm?.model?.originTime?.value?.let { startRopeTime = it }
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

        // The first progress callback after the playing flag was cleared marks the video as
        // playing. It starts the strip from the current whole second, so 2350 ms starts it at
        // second 2.
        viewDataBinding.player.setGSYVideoProgressListener { _, _, currentPosition, _ ->
            if (!viewModel.getVideoPlaying()) {
                viewModel.setVideoPlaying(true)
                val v = currentPosition / 1000
                startCheckPoint(v.toInt())
            }
        }
        // Places the author name above the bottom of the visible video. For a 1920×1080 video on a
        // 1080×2340 screen, the video is scaled to 607 px high. That leaves 1733 px, so the bottom
        // margin is 866 px plus 10 dp. A negative gap becomes 0.
        viewDataBinding.player.setVideoStartListener {
            //根据视频实际显示高度调整作者名的位置
            val dp_10 = AutoSizeUtils.dp2px(this, 10f)
            var videoHeight = 0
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
            if (videoHeight < 0) videoHeight = 0
            val layoutParams: ViewGroup.MarginLayoutParams =
                viewDataBinding.tvMusicAuthor.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, dp_10, videoHeight / 2 + dp_10)
            viewDataBinding.tvMusicAuthor.layoutParams = layoutParams
            viewDataBinding.tvMusicAuthor.text =
                String.format(Locale.getDefault(), "@%s", trainingBean.userName)
        }
        mMusicTime=trainingBean.videoSegmentBpmList[trainingBean.videoSegmentBpmList.size-1].end.toInt() *1000+ScreenUtils.getScreenWidth()

        // Opens the bullet-chat input and raises the keyboard for it.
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
        // While the keyboard is shown, the input panel's bottom margin follows its height; when
        // the keyboard hides, the panel is hidden.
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
        // clRope is shown when the bound device's status reads 0, matching bleDisConnected, which
        // shows it, and bleConnected, which hides it.
        val ropeBleDevice =
            RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice?
        val isRopeConnect =
            ropeBleDevice != null && ropeBleDevice.status != null && ropeBleDevice.status.get() == 0
        if (isRopeConnect) {
            viewDataBinding.clRope.visibility = View.VISIBLE
        } else viewDataBinding.clRope.visibility = View.INVISIBLE
        // Empty text only shows a toast. Otherwise it hides the keyboard, sends the text to
        // componentAPP as "message" and clears the field.
        viewDataBinding.tvSendDanmu.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            val content = viewDataBinding.etDanmu.text.toString()
            if (StringUtils.isEmpty(content)) {
                showToast( "请输入弹幕内容")
                return@setOnClickListener
            }
            val inputManager =
                (getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager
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
            viewDataBinding.etDanmu.setText("")
        }
        initCheckPointData(trainingBean)
    }


    /**
     * Shows an explanation banner and requests CAMERA. A grant opens the preview through
     * initPipView. A permanent denial opens the app's permission settings, and a plain denial
     * shows a toast.
     */
    private fun checkCameraPermission() {
        PermissionCommonUtil.toShowTopDiglog("拍照权限使用说明", "用于图片分享、设置头像等功能")
        XXPermissions.with(this).permission(Permission.CAMERA).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted) {
                        initPipView()
                    } else {
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    PermissionCommonUtil.dismissTopDialog()
                    if (never) {
                        ToastUitls.showShortToast(
                            activity,
                            converText("被永久拒绝授权，请手动授予定位权限")
                        )
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(
                            activity,
                            permissions
                        )
                    } else {
                        ToastUitls.showShortToast(
                            activity,
                            converText("获取权限失败")
                        )
                    }
                }
            })
    }


    /**
     * Binds a 16:9 front-camera Preview to this activity's lifecycle once the provider future
     * completes on the main executor, so the camera follows the activity's lifecycle. The rounded
     * outline (5 dp radius) is set up at once from the preview's current size.
     */
    private fun initPipView() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
            // 预览用例
            val builder = Preview.Builder()
            builder.setTargetAspectRatio(androidx.camera.core.AspectRatio.RATIO_16_9).build()
            val preview = builder.build()
            preview.setSurfaceProvider(viewDataBinding!!.preview.surfaceProvider)

            // 选择前置摄像头
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)
        }, ContextCompat.getMainExecutor(this))
        val outline = Outline()
        outline.setRoundRect(
            Rect(
                0,
                0,
                viewDataBinding!!.preview.width,
                viewDataBinding!!.preview.height
            ), 5 * resources.displayMetrics.density
        )
        val viewOutlineProvider = viewDataBinding!!.preview.outlineProvider
        viewOutlineProvider.getOutline(viewDataBinding!!.preview, outline)
        viewDataBinding!!.preview.outlineProvider = viewOutlineProvider
        viewDataBinding!!.preview.clipToOutline = true
    }


    /**
     * The pip switch controls the camera control group. Turning it off also turns the camera off
     * and restores the normal layout.
     */
    private fun changePipView() {
        viewModel.pipViewSwitch.observe(this) { isOpenPip: Boolean ->
            if (isOpenPip) {
                if (viewModel.cameraSwitch.value == true) {
                    viewDataBinding!!.preview.visibility = View.VISIBLE
                }
                setPipView(View.VISIBLE)
                Glide.with(this).load(R.drawable.ic_happy_pip_close).into(viewDataBinding!!.ivTrainingPip)
            } else {
                viewModel.setCameraSwitch(false)
                setPipView(View.GONE)
                viewDataBinding!!.preview.visibility = View.INVISIBLE
                Glide.with(this).load(R.drawable.ic_happy_pip_open).into(viewDataBinding!!.ivTrainingPip)
                changeNormal()
            }
        }
        // Turning the camera on shows the preview and asks for permission when needed. Turning it
        // off hides the preview and, while pip is on, shows the placeholder instead.
        viewModel.cameraSwitch.observe(this) { isOpenCamera: Boolean ->
            val isOpenPip = viewModel.pipViewSwitch.value
            com.blankj.utilcode.util.LogUtils.dTag("pip_log", "pip=$isOpenPip")
            if (isOpenCamera) {
                viewDataBinding!!.preview.visibility = View.VISIBLE
                viewDataBinding!!.viewMh.visibility = View.GONE
                viewDataBinding!!.tvUnCamera.visibility = View.GONE
                Glide.with(this).load(R.drawable.ic_happy_camera_open).into(viewDataBinding!!.ivCameraSwitch)
                viewDataBinding!!.tvCamera.text = "摄像头已开"
                // Binding is requested only when the camera is not already opening, open or
                // pending open; a null camera, as before the first bind, also triggers it.
                if (when (camera?.cameraInfo?.cameraState?.value?.type ?: null) {
                        CameraState.Type.OPENING -> false
                        CameraState.Type.OPEN -> false
                        CameraState.Type.PENDING_OPEN -> false
                        else -> true
                    }) {
                    checkCameraPermission()
                }
            } else {
                viewDataBinding!!.preview.visibility = View.INVISIBLE
                if (isOpenPip == true) {
                    viewDataBinding!!.viewMh.visibility = View.VISIBLE
                    viewDataBinding!!.tvUnCamera.visibility = View.VISIBLE
                }
                viewDataBinding!!.tvCamera.text = "摄像头已关"
                Glide.with(this).load(R.drawable.ic_happy_camera_close).into(viewDataBinding!!.ivCameraSwitch)
            }
        }
    }


    /**
     * Sets one visibility on the six camera controls together.
     */
    private fun setPipView(visibility: Int) {
        viewDataBinding!!.ivScreen.visibility = visibility
        viewDataBinding!!.ivCameraSwitch.visibility = visibility
        viewDataBinding!!.tvScreen.visibility = visibility
        viewDataBinding!!.tvCamera.visibility = visibility
        viewDataBinding!!.viewMh.visibility = visibility
        viewDataBinding!!.tvUnCamera.visibility = visibility
    }


    /**
     * Swaps between the camera full screen and the player full screen.
     */
    private fun changeVideo() {
        if (!isCameraFillScreen) {
            changeCameraFillScreen()
        } else {
            changeNormal()
        }
    }


    /**
     * Player full screen, camera in a 133×200 dp window 10 dp from the end and 160 dp from the
     * top. Only the small camera window is draggable. Bringing it to the front last keeps it above
     * the controls.
     */
    private fun changeNormal() {
        com.blankj.utilcode.util.LogUtils.dTag("train_log", "changeNormal")
        preViewFloat.setFloatMove(0, 0)
        playerFloat.stopFloatMove()
        val playerLayoutParams =
            viewDataBinding!!.player.layoutParams as ConstraintLayout.LayoutParams
        // Size 0 with all four parent constraints makes the view fill the parent as a
        // match-constraints child.
        playerLayoutParams.width = 0
        playerLayoutParams.height = 0
        playerLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        playerLayoutParams.topToTop = ConstraintSet.PARENT_ID
        playerLayoutParams.startToStart = ConstraintSet.PARENT_ID
        playerLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        playerLayoutParams.rightMargin = 0
        playerLayoutParams.topMargin = 0
        viewDataBinding!!.player.layoutParams = playerLayoutParams
        val preViewLayoutParams =
            viewDataBinding!!.preview.layoutParams as ConstraintLayout.LayoutParams
        preViewLayoutParams.width = ConvertUtils.dp2px(133f)
        preViewLayoutParams.height = ConvertUtils.dp2px(200f)
        preViewLayoutParams.rightMargin = ConvertUtils.dp2px(10f)
        preViewLayoutParams.topMargin = ConvertUtils.dp2px(160f)
        preViewLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        preViewLayoutParams.topToTop = ConstraintSet.PARENT_ID
        preViewLayoutParams.bottomToBottom = ConstraintSet.UNSET
        preViewLayoutParams.startToStart = ConstraintSet.UNSET
        viewDataBinding!!.preview.layoutParams = preViewLayoutParams
        viewDataBinding!!.clControl.bringToFront()
        viewDataBinding!!.preview.bringToFront()

        isCameraFillScreen = false
    }


    /**
     * The reverse of changeNormal: the camera fills the parent and the player becomes the
     * draggable 133×200 dp window.
     */
    private fun changeCameraFillScreen() {
        com.blankj.utilcode.util.LogUtils.dTag("train_log", "changeCameraFillScreen")
        playerFloat.setFloatMove(0, 0)
        preViewFloat.stopFloatMove()
        val preViewLayoutParams =
            viewDataBinding!!.preview.layoutParams as ConstraintLayout.LayoutParams
        preViewLayoutParams.width = 0
        preViewLayoutParams.height = 0
        preViewLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        preViewLayoutParams.topToTop = ConstraintSet.PARENT_ID
        preViewLayoutParams.startToStart = ConstraintSet.PARENT_ID
        preViewLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        preViewLayoutParams.rightMargin = 0
        preViewLayoutParams.topMargin = 0
        viewDataBinding!!.preview.layoutParams = preViewLayoutParams
        val playerLayoutParams =
            viewDataBinding!!.player.layoutParams as ConstraintLayout.LayoutParams
        playerLayoutParams.endToEnd = ConstraintSet.PARENT_ID
        playerLayoutParams.topToTop = ConstraintSet.PARENT_ID
        playerLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        playerLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        playerLayoutParams.width = ConvertUtils.dp2px(133f)
        playerLayoutParams.height = ConvertUtils.dp2px(200f)
        playerLayoutParams.rightMargin = ConvertUtils.dp2px(10f)
        playerLayoutParams.topMargin = ConvertUtils.dp2px(160f)
        viewDataBinding!!.player.layoutParams = playerLayoutParams
        viewDataBinding!!.clControl.bringToFront()
        viewDataBinding!!.player.bringToFront()
        isCameraFillScreen = true
    }



    /**
     * Both observers act only in playState 1; startCheckPoint feeds them through the view model.
     */
    private fun initScroll() {
        viewModel.scrollPoint.observe(this, scrollLambda)
        viewModel.scrollX.observe(this, checkPointLambda)
    }


    private fun startScaleInAnim() {
        val animationSet = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in)
        viewDataBinding.ivScoreNew.startAnimation(animationSet)
    }


    private fun initTrainingDanmu(trainingBean: HappyExcitingDataBean) {
        trainingDanmuAdapter?.setList(trainingBean.musicBarrageList)
        viewDataBinding.rvBulletChat.post {
            viewDataBinding.rvBulletChat.scrollToPosition(trainingBean.musicBarrageList.size - 1)
        }
    }


    /**
     * Restarts a 500 ms timer (500 ticks of 1 ms) that clears the score badge when it runs out.
     * Disposing the previous timer means a new score keeps the badge for a full 500 ms.
     */
    private fun startHideAddScore() {
        if (hideScoreDisposable != null) {
            hideScoreDisposable?.dispose()
        }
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


    /**
     * Sends the running total to componentAPP as "value" after every closed second.
     */
    private fun uploadScore(totalScore: Int) {
        val map: MutableMap<String, Any?> = HashMap()
        map["value"] = totalScore
        CC.obtainBuilder("componentAPP")
            .setActionName("sendHappyTrainingScore")
            .setParams(map)
            .build()
            .call()
    }


    /**
     * Builds pointMaps and the strip items. The strip uses 100 px per second, starts with a 122 dp
     * intro item and ends with an outro item one screen wide. Example with segments 5–15 and
     * 20–30: intro, gap of 500 px, segment of 1000 px, gap of 500 px, segment of 1000 px, then the
     * outro. trainingTotalTime ends as 20.
     */
    private fun initCheckPointData(trainingBean: HappyPracticePlayBean.MusicVOListDTO) {
        trainingBean.videoSegmentBpmList.forEach {
            // Seconds from start+1 through end map to the segment bpm, so start 10, end 13 and bpm
            // 120 give keys 11, 12 and 13.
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
        // The intro's 122 dp matches the 122 dp that checkPointLambda adds to the scroll offset,
        // so the marker sits at the start of the first real item.
        var introductionItem = CheckPointData()
        introductionItem.bpm = 0
        introductionItem.isNoData = true
        introductionItem.startTime = (0).toLong()
        introductionItem.endTime = AutoSizeUtils.dp2px(this, 122f).toLong()
        introductionItem.lineLength = AutoSizeUtils.dp2px(this, 122f)
        list.add(introductionItem)
        for (segmentBpm in trainingBean.videoSegmentBpmList) {
            val item = CheckPointData()
            // A gap before a segment becomes an empty item, so item pixel positions stay
            // proportional to song seconds.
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
        // The screen-wide outro lets the strip keep scrolling until the last segment has passed
        // the marker.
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


    /**
     * Runs about five times per second with the same second value. Each run in a bpm second adds
     * points, and the first run of a new second closes the previous one. Example at bpm 120: five
     * ticks with mBpm 122 give 5.0, so 5 points and the five badge. Four on-beat ticks and one
     * off-beat tick give 4.6, which truncates to 4.
     */
    private val scrollLambda = Observer<Int> { integer2 ->
        if (playState != 1) {
            return@Observer
        }
        val bpm: Int = pointMaps[integer2] ?: 0
        //记录分数下标，用来停止分数增长
        if (pointScrollStart) {
            scrollPointTime = integer2
        }
        // A second closes only when the value differs. A score under 3 is stored as 0 and not
        // added to totalScore.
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
            stageScoreList.add(scoreItem)
            currentScore = 0.0

            uploadScore(totalScore)
            viewDataBinding.tvScore.text = String.format(Locale.getDefault(), "%d分", totalScore)
            scrollPointTime = integer2
        }
        // Seconds without a segment bpm add nothing. An off-beat rate still earns 0.6 per tick as
        // long as mBpm is above 0.
        if (bpm != 0) {
            pointScrollStart = false
            if (mBpm > bpm - pointDiff && mBpm < bpm + pointDiff) {
                currentScore += 1.0
            } else if (mBpm > 0) {
                currentScore += 0.6
            }
        }
    }



    /**
     * Runs on every ms tick with the pixel offset. It marks on-beat stretches inside the current
     * item as kSizeInfo ranges measured from the item start. Example: offset 40 in the window
     * starts a range. At 41, the empty list gets [40,41,mBpm]. At 42, the last end equals startX
     * 41, so it becomes 42 and the range keeps growing.
     */
    private val checkPointLambda = Observer<Int> { x ->
        if (playState != 1) {
            return@Observer
        }
        val data = checkPointAdapter.data
        // The item under the marker is the one whose open pixel interval contains offset plus 122
        // dp.
        val currentX = x!! + AutoSizeUtils.dp2px(this, 122f)
        for (checkPointData in data) {
            if (currentX > checkPointData.startTime && currentX < checkPointData.endTime) {
                currentPosition = checkPointAdapter.getItemPosition(checkPointData)
            }
        }
        if (currentPosition > data.size - 1) return@Observer
        val currentData = data[currentPosition]

        if (pointStart) {
            if (currentPosition == endPosition) {
                val endX = (currentX - currentData.startTime).toLong()
                // Offsets under 10 snap to 1, and a startX of 1 extends the previous range, so a
                // stretch reaching the item's start continues the earlier range instead of opening
                // a new one.
                if (startX < 10) {
                    startX = 1
                }
                if (currentData.getkSizeInfo().isEmpty()) {
                    currentData.getkSizeInfo().add(intArrayOf(startX.toInt(), endX.toInt(), mBpm))
                } else {
                    if (currentData.getkSizeInfo()[currentData.getkSizeInfo().size - 1][1] == startX.toInt()) {
                        currentData.getkSizeInfo()[currentData.getkSizeInfo().size - 1][1] = endX.toInt()
                    } else if (startX == 1L) {
                        currentData.getkSizeInfo()[currentData.getkSizeInfo().size - 1][1] = endX.toInt()
                    } else {
                        currentData.getkSizeInfo().add(intArrayOf(startX.toInt(), endX.toInt()))
                    }
                }
                checkPointAdapter.setData(currentPosition, currentData)
            }
            // Still in the window: the next tick extends from here. Leaving the window ends the
            // range.
            if (mBpm > currentData.bpm - pointDiff && mBpm < currentData.bpm + pointDiff) {
                startX = ((currentX - currentData.startTime).toLong())
            } else {
                pointStart = false
            }
        } else {
            if (mBpm > currentData.bpm - pointDiff && mBpm < currentData.bpm + pointDiff) {
                pointStart = true
                startX = ((currentX - currentData.startTime).toLong())
            }
        }
        // Without a rope rate, the head view shows the target bpm of the current item.
        if (mBpm == 0) {
            viewDataBinding.checkHeadView.setBpm(currentData.bpm)
        }
        endPosition = currentPosition
    }


    /**
     * Confirming uploads the rope data after a 1 s delay. If training has points, it jumps to the
     * final statistics and sets isLastStatistics. Otherwise it returns 60036 with the score and
     * isReceiveNetty extras and finishes.
     */
    private fun showQuitDialog() {
        val leftListener = LeftClickListener {
            CommonBuryPointUtil.buryPointData("confirm_exit", "music_page", "music_mode")
            com.blankj.utilcode.util.LogUtils.iTag("嗨燃","嗨燃...上传1")
            uploadData()
            if (playState == 1 && totalScore > 0) {
                playState = 2
                isLastStatistics = true
                com.blankj.utilcode.util.LogUtils.iTag("嗨燃","1")
                initStatisticsData()
            } else {
                com.blankj.utilcode.util.LogUtils.iTag("嗨燃","2")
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


    /**
     * Emits count, count-1, …, 0, one per second starting immediately, so it lasts count seconds.
     * onNext works with t-1. With count 6, the values 6 to 2 show and speak 5 down to 1, and the
     * values 1 and 0 match no number.
     */
    private fun startCountDownMode(count: Long) {
        Observable.intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS).map {
            count - it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    LogUtils.showCoutomMessage("countDown_log", "onSubscribe")
                    countDownDisposable = d
                }

                override fun onNext(t: Long) {
                    LogUtils.showCoutomMessage("countDown_log", "onNext=$t,${playState}")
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
                            Glide.with(this@HappyPracticeTrainingActivity).load(countdownRes)
                                .into(viewDataBinding.ivCountdown)
                        }

                        // Shows elapsed and total song time as minutes, elapsed being musicTime
                        // minus t-1 seconds.
                        1 -> viewDataBinding.tvMusicTime.text =
                            String.format(
                                Locale.getDefault(),
                                "%1s/%2s",
                                TimeUtil2.millisToStringMinute(((musicTime - time) * 1000)),
                                TimeUtil2.millisToStringMinute((musicTime) * 1000L)
                            )

                        // The rest display never goes below 1 s.
                        2 -> {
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

                // Completion drives the stage change. A rest countdown starts the next song's
                // countdown only when more songs remain, and musicPosition advances after
                // initData, which is fine since the countdown does not read it.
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


    /**
     * Ticks once per ms with values from the start second in ms up to the song end. Example:
     * musicTime 180 and startTime 2 give 178000 ticks, from 2000 to 179999. That scrolls the strip
     * from 200 px to 17999 px at 100 px per second, matching initCheckPointData. A start at or
     * past the end starts nothing.
     */
    private fun startCheckPoint(startTime: Int) {
        var countTime = musicTime * 100L
        if (startTime > 0)
            countTime -= startTime * 100L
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
                    viewDataBinding.rvPoint.scrollBy((scrollX - mLastX).toInt(), 0)
                    viewModel.postScrollX((scrollX).toInt())
                    mLastX = scrollX
                    // Every 200 ms the whole second is posted, which is what scrollLambda counts
                    // as ticks.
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


    /**
     * Stops the running strip ticker and scrolls the strip back to its start for a new song.
     */
    private fun resetCheckPoint() {
        if (pointDisposable != null)
            pointDisposable!!.dispose()
        viewDataBinding.rvPoint.scrollToPosition(0)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Drags the strip panel vertically between the top and the space left below clTrainingTop. For
     * a 2340 px screen, a top bar bottom of 300 px and 110 dp = 330 px, the margin is clamped to
     * 0..1710. Returning true consumes all events, including the strip's own scrolling.
     */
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
                    if (moveY == 0f)
                        return true
                    val height = AutoSizeUtils.dp2px(this, 110f)
                    val layoutParams =
                        viewDataBinding.clCheckPoint.layoutParams as ViewGroup.MarginLayoutParams
                    val marginTop = pointMargin + moveY.toInt()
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
        return true
    }


    /**
     * Runs once per page. It binds the counting service and observes the three device packets. It
     * creates the rope view model with this activity as every callback and observes its state,
     * count and time. The reset and gotoPlay calls at the end run on every call.
     */
    private fun initRopeVm() {
        LogUtils.showCoutomMessage(TAG, "逻辑开始")
        if (!isBind) {
            mFirstIntoTrainingTime = System.currentTimeMillis()
            LogUtils.showCoutomMessage(TAG, "训练页面绑定了训练的service")
            //Service的服务需要绑定
            ServiceUtils.bindService(ExaminationService::class.java, conn, Context.BIND_AUTO_CREATE)
            isBind = true
            // observeForever is not tied to this activity's lifecycle; only uploadFininshRopeReset
            // removes these observers.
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
            // State 5 means the workout started: the app is marked as in training and the rope is
            // switched to mode 1 with the start operation.
            vm!!.playState.observe(this) { state ->
                LogUtils.showCoutomMessage(TAG, "逻辑开始playState=$state")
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
            // Check-in progress is elapsed seconds over the target: 30 s of a 60 s target gives
            // 0.5.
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


    /**
     * Records the upload in the shared retry list under its start time with type 1, then writes
     * the whole retry map of type 1 to a file on a single-thread executor. shutdown still lets the
     * submitted task finish.
     */
    private fun saveToRetryListAndFile(lastCourseRecord: UploadRecodeBean) {
        applicationScopeViewModel!!.addRetryList(
            lastCourseRecord.startTime,
            lastCourseRecord,
            1
        )
        val executor = Executors.newSingleThreadExecutor()
        executor.submit { saveToRetryListAndFile() }
        executor.shutdown()
    }


    private fun saveToRetryListAndFile() {
        RetryFileUtil().saveToLocal(applicationScopeViewModel!!.getRetryMap(1), 1)
    }


    /**
     * Rounds the rope's calorie value, keeps it for the record delta and shows it.
     */
    override fun showCalorie(calorie: Double) {
        calorieNum=RopeMathUtil.saveOneHalf(calorie)
        LogUtils.showCoutomMessage(TAG,"showCalorie="+calorieNum)
        viewDataBinding.tvKcal.text = calorieNum.toString() + "千卡"
    }


    /**
     * The adult rope starts from the stop state. Any other rope needs an E5 notice first; without
     * it, the start is retried after 1 s through the view model.
     */
    override fun gotoPlay() {
       if(RopeUtil.isAdultRope()){
           vm!!.startWithStopState()
       }else{
           val receivedE5 = applicationScopeViewModel!!.getReceivedE5()
           LogUtils.showCoutomMessage(TAG,"模式内是否收到了e5通知="+receivedE5)
           if(receivedE5){
               vm!!.gotoPlay()
           }else{
                   viewDataBinding.clCheckPoint.postDelayed({
                       vm!!.gotoPlay()
                   }, 1000) 
           }


       }

        LogUtils.showCoutomMessage("日志","训练开始")
    }




    /**
     * The first rope data starts the view model's session.
     */
    override fun firstDataCome() {
        LogUtils.showCoutomMessage(TAG,"startTime= firstDataCome")

        if (vm != null){
            vm!!.start()
        }

    }


    /**
     * A stop-jump message pauses the view model's session.
     */
    override fun receiveStopJumpMessage() {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "收到停跳")
        if (vm != null) {
            vm!!.pause()
        }
    }


    /**
     * Only the first reported start time is kept, so later restarts do not change the session key
     * used by e8deal and uploadData.
     */
    override fun startTimeCallback(startTime: Long) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...startTime111 = $startTime ... $isNotFirstStartTime")
        if (!isNotFirstStartTime) {
            mStartTime = startTime
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...startTime = $startTime")
            isNotFirstStartTime = true
        }
    }


    /**
     * Stores the segment counts that uploadData later trims and uploads.
     */
    override fun segmentData(list: List<Int>?) {
        jumpParts = list
    }


    /**
     * A bound rope in status 1 is switched to mode 1 and started. During training, the
     * disconnected banner is hidden, and if no jumps were counted yet, startNoShock runs after 1
     * s. The hint text is cleared.
     */
    override fun bleConnected() {
        LogUtils.showCoutomMessage("rope_log","bleConnected,playState="+playState)
        val ropeBleDevice = RopeDeviceManager.getINSTANCE().currentBindDevice.get()!! as RopeBleDevice
        if(ropeBleDevice.getStatus().get()==1){
             BleOperation.getInstance().setMode(1)
            BleOperation.getInstance().setOperation("start")
        }
        if(playState==1){
            viewDataBinding.clRope.visibility=View.INVISIBLE
            LogUtils.showCoutomMessage("rope_log","bleConnected,2222="+vm?.model?.originNumber?.value)
            if(vm?.model?.originNumber?.value==0){
                LogUtils.showCoutomMessage("rope_log","进来了")
                ViewUtils.runOnUiThreadDelayed({
                    CommonBehavior().startNoShock()
                }, 1000L );
            }

        }
        viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.gray_A0A0A0))
        viewDataBinding.tvConnDetails.text = ""
    }


    /**
     * During training the disconnected banner shows again; the hint text asks the user to connect.
     */
    override fun bleDisConnected() {
        LogUtils.showCoutomMessage("rope_log","bleDisConnected,playState="+playState)
        if(playState==1){
            viewDataBinding.clRope.visibility=View.VISIBLE
        }
        viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.red_FA5D5B))
        viewDataBinding.tvConnDetails.text = "*连接设备获取更多数据"
    }




    /**
     * Releases everything the page started: the service binding, the three tickers, the app
     * listener and the video. It resets the check-in preference, runs startNoShock and tells
     * componentAPP the user left.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isBind) {
            ServiceUtils.unbindService(conn)
            isBind = false
        }
        // Clearing the flag means the next visit is not in check-in mode unless it is set again.
        SPUtils.getInstance().put("isZeroThird",false)
        isJoin = false
        if (bleDeviceStatusViewModel != null) {
            bleDeviceStatusViewModel!!.setDestroy()
        }
        if (pointDisposable != null) pointDisposable!!.dispose()
        if (countDownDisposable != null) countDownDisposable!!.dispose()
        if (hideScoreDisposable != null) hideScoreDisposable!!.dispose()
        AppUtils.unregisterAppStatusChangedListener(appStatusListener)
        VideoManager.clearAllVideo()
        viewDataBinding.player.release()
        CommonBehavior().startNoShock()
        LogUtils.showCoutomMessage(TAG, "嗨燃...onDestroy")
        CC.obtainBuilder("componentAPP")
            .setActionName("sendExitHappyExciting")
            .build().call()
    }



    /**
     * The rope rate drives both scoring observers and the head view.
     */
    override fun ropeParamCallback(bpm: Int) {
        mBpm = bpm
        LogUtils.showCoutomMessage(TAG, "bpm = $bpm")
        viewDataBinding.checkHeadView.setBpm(bpm)
    }

    /*
    跳绳数据上传
     */
    private fun uploadData() {
        // Runs 1 s later on the main thread. It adds the segment data, practice id, start time,
        // calories, work id, practice type, jump time parts and, in check-in mode, the activity id
        // to the view model's bundle. The bundle must hold "number" as an integer string when
        // segment data exists. After handing off to DataUploadIntentService, it detaches from the
        // rope.
        ViewUtils.runOnUiThreadDelayed({
            LogUtils.showCoutomMessage(TAG, "finalToGo")
            if (vm != null) {
                val bundle = vm!!.bundle
                LogUtils.showCoutomMessage(TAG, "上传的个数=" + bundle.getString("number"))
                vm!!.getJumpPart()
                if (jumpParts != null && jumpParts!!.isNotEmpty()) {
                    LogUtils.showCoutomMessage(TAG, "分段数据=$jumpParts")
                    var seg = 0
                    val builder = StringBuilder()
                    // Keeps the leading segments whose running sum stays within the count. With
                    // parts [30,50,40] and number 100, 30 and 50 are kept and 40 would reach 120,
                    // so segmentData is "30,50".
                    for (i in jumpParts!!.indices) {
                        seg += jumpParts!![i]
                        if (seg > bundle.getString("number")!!.toInt()) {
                            seg -= jumpParts!![i]
                            break
                        }
                        if (i != 0) {
                            builder.append(",")
                        }
                        builder.append(jumpParts!![i])
                    }
                    LogUtils.showCoutomMessage(TAG, "finalToGo...seg=" + seg + "，number=" + bundle.getString("number")!!.toInt())
                    bundle.putString("segmentData", builder.toString())
                }
                bundle.putInt("practiceId",dataBean.practiceId)
                bundle.putLong("startTime", mStartTime)
                bundle.putDouble("kcal", calorieNum)
                bundle.putString("workId",workId)
                bundle.putString("practiceType",practiceType)
                LogUtils.showCoutomMessage(TAG,"finalToGo，calorieNum=$calorieNum+...startTime=+$mStartTime+pointScore=$totalScore")
                LogUtils.showCoutomMessage(TAG, "finalToGo,收到，跳转=" + bundle + "，在前台=" + AppUtils.isAppForeground())
                val arrayList = vm!!.model.jumpTimeParts
                val jumpTimeParts =  arrayList.joinToString(",")
                LogUtils.showCoutomMessage(TAG,"嗨燃上传...isZeroThird = $isZeroThird")
                if (isZeroThird) {
                    bundle.putString("activityId",SPUtils.getInstance().getString("punchinActivityId"))
                }
                DataUploadIntentService().upload(bundle, calorieNum, "train_Practice",totalScore.toDouble(),jumpTimeParts)
                uploadFininshRopeReset()
            }
        }, 1000)
    }


    /**
     * Removes the three packet observers, clears the in-training flag and sets the rope to mode 2
     * with NOSTATE. Any exception is only printed.
     */
    private fun uploadFininshRopeReset() {
        try {
            LiveEventBus.get(E8PACKAGE,String::class.java).removeObserver(e8Observer)
            LiveEventBus.get(E9PACKAGE,String::class.java).removeObserver(e9Observer)
            LiveEventBus.get(E6PACKAGE,String::class.java).removeObserver(e6Observer)
            applicationScopeViewModel?.setIsInTrain(false)
            BleOperation.getInstance().setMode(2)
            BleOperation.getInstance().setOperation("NOSTATE", "嗨燃结束")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * An e8 packet only syncs the device totals.
     */
    private fun e8ObserverCallback(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e8")
        e8deal()
    }


    /**
     * Syncs totals, then ends the session when the rope has left mode 0 with a start time later
     * than this page's opening.
     */
    private fun e9ObserverCallback(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e9...mFirstIntoTrainingTime=$mFirstIntoTrainingTime+...startTime=$mStartTime")
        e8deal()

        // All four must hold: a bound device, work state 3, work mode other than 0, and a device
        // start time after mFirstIntoTrainingTime.
        if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() != null && (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).getWorkState() == 3 &&
            !((RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workMode == 0) && (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).getStartTime() > mFirstIntoTrainingTime) {
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...切换模式e9")
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...上传2")
            uploadData()
            changeRopeModel()
        }
    }


    /**
     * Work mode 0 on a bound device does nothing. Any other mode, or no bound device at all,
     * uploads and ends the session.
     */
    private fun e6ObserverCallback(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e6")
        if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() != null &&
            (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).getWorkMode() == 0) {
        } else {
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...切换模式e6")
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...上传4")
            uploadData()
            changeRopeModel()
        }
    }


    /****
     * Shows the final statistics when points were scored, otherwise finishes with result 60035
     */
    private fun changeRopeModel() {
        if(playState==1&&totalScore>0){
            playState=2
            isLastStatistics=true
            com.blankj.utilcode.util.LogUtils.iTag("嗨燃","1")
            initStatisticsData()
        }else{
            setResult(60035)
            com.blankj.utilcode.util.LogUtils.iTag("嗨燃","2")
            // When the page was opened through CC, the caller also receives 60035.
            if(!StringUtils.isEmpty(callId)){
                CC.sendCCResult(callId, CCResult.success("result",60035))
            }
            finish()
        }


    }


    /**
     * Required by the rope callback interfaces; this page takes no action for these callbacks.
     */
    override fun gotoBindRope() {
    }


    override fun gotoConnect() {
    }


    override fun back() {
    }


    override fun maxContinuityJump(maxContinuityJump: Int) {

    }


    override fun currentContinuityJump(currentContinuityJump: Int) {
    }


    override fun pauseState() {
    }


    override fun gotoStaticsFragment() {
    }


    override fun training() {
    }


    override fun showCantTrainDialog() {
    }


    override fun showFirstBindHeartRope() {
    }


    override fun showHeartBeatValue(hbValue: Int) {
    }


    /**
     * 嗨燃事件包....在模式内收到
     */
    private fun e8deal() {
        // Skipped for the adult rope. Totals are copied from the device only when it is in mode 0
        // and its start time equals the session's first start time, so packets from another
        // session are ignored.
        if (RopeUtil.isAdultRope()) return
        LogUtils.showCoutomMessage(TAG, "嗨燃...事件包...在模式内收到startTime=" + (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).startTime)
        LogUtils.showCoutomMessage(TAG, "嗨燃...事件包...在模式内收到startTime2=$mStartTime")
        if (isNotFirstStartTime && mStartTime == (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).startTime) {
            if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() != null
                && (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workMode == 0) {
                // Calories, jump parameters, count and time are written into the view model so its
                // model matches the device.
                calorieNum = (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).calorie.toDouble()
                vm?.setCalorie(calorieNum)

                vm?.setJumpParams(
                    (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice)
                        .maxJump,
                    (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice)
                        .currentJump,
                    (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice)
                        .segmentData
                )
                vm?.setOriginNumber((RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).number)
                vm?.setOriginTime((RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).trainTime)
                LogUtils.showCoutomMessage(TAG, "嗨燃...同步现场，个数=" + vm?.model?.originNumber?.value + "，时间=" + vm?.model?.originTime?.value)
            }
        }
        LogUtils.showCoutomMessage(TAG, "嗨燃...事件包...在模式内收到calorieNum=$calorieNum")
    }


    /**
     * Requests the shop address from RopeService with the fixed key; ShopUrlCallback handles the
     * response.
     */
    private fun goShop() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getWechatShopUrl("forward_address_xiaofeidao")
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        ShopUrlCallback()
                    )
                )
            )
    }


    /**
     * Opens the share dialog with a transparent, blurred background. A chosen type first hides the
     * vote through the page, then runs sendShareClick with that type in lifecycleScope.
     */
    private fun showShareDialog() {
        DialogSettings.backgroundColor = Color.TRANSPARENT
        DialogSettings.blurAlpha = 50
        shareDialog = DialogCenterFactory(this).showShareAndSaveDialog(object : com.cj.common.ui.dialog.ShareTypeClickListener {
            override fun click(type: Int) {
                webView.evaluateJavascript("javascript:voteIsShow(false)") {
                    lifecycleScope.launch {
                        sendShareClick(this@HappyPracticeTrainingActivity, type)
                    }
                }
            }
        })
        shareDialog?.show()
        shareDialog?.setOnDismissListener {
        }
    }


    /**
     * Forwards results to the QQ and Weibo managers so their share flows can finish.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        //微博回调
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }


    /**
     * Saves the image as cache/pic/sharePic, replacing any earlier file, then shares it to QQ for
     * type 3 or to Qzone for any other type.
     */
    fun shareToQQ(bitmap: Bitmap, type: Int) {
        val dirAvaterFile: File?
        dirAvaterFile = File(cacheDir, "pic")
        if (!dirAvaterFile.exists()) {
            dirAvaterFile.mkdirs()
        }
        val imageFile = File(dirAvaterFile, "sharePic")
        BitmapUtils.save(bitmap, imageFile)
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
        if (type == 3) {
            QQShareUtil.sharePicToQQ(
                QQLoginManager.getInstance().getTencent(),
                imageFile.absolutePath,
                activity
            )
        } else {
            QQShareUtil.sharePicToQQZone(
                QQLoginManager.getInstance().getTencent(),
                imageFile.absolutePath,
                activity
            )
        }
    }


    /**
     * Captures the whole page height, content height times scale: 2000 at scale 2.75 gives 5500
     * px. RGB_565 drops alpha and uses half the memory of ARGB_8888.
     */
    fun getWebViewScreenshot(webView: WebView): Bitmap {
        return webView.let {
            val contentHeight: Float = webView.contentHeight * webView.scale
            val height = ceil(contentHeight.toDouble()).toInt()
            val bitmap = Bitmap.createBitmap(webView.width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            webView.draw(canvas)
            bitmap
        }

    }


    /**
     * Reports a finished share to the server; the callback ignores the reply.
     */
    private fun uploadService() {
        LogUtils.showCoutomMessage(
            "LogInterceptor",
            "分享成功"
        )
        val observable =
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .shareSuccess()
        observable.compose(CommonRetrofitManager.getInstance().applySchedulers(
            CommonObserver(
                uploadCallback()
            )
        )
        )
    }


    /**
     * A Weibo share that completes is reported like any other share.
     */
    override fun onComplete() {
        uploadService()
    }


    override fun onError(uiError: UiError) {
        showToast("分享失败")
    }


    override fun onCancel() {
        showToast("分享取消")
    }

    /**
     * Identity map used by startCheckPoint, so ticks pass through unchanged.
     */
    private fun checkPointTick(tick: Long): Long = tick

    /**
     * Only logs each new count from the model.
     */
    private fun onOriginNumber(number: Int?) {
        LogUtils.showCoutomMessage("happy_log", "number=$number")
    }

    /**
     * Share reports ignore both success and failure.
     */
    private fun uploadCallback() = object : CommonNetCallback<BaseData<*>> {
        override fun onSuccessed(data: BaseData<*>) {
        }

        override fun onFailed(msg: String) {
        }
    }

    /**
     * Leaving the app for the background stops the point scroll, which starts again on return.
     */
    private inner class AppStatusListener : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            com.blankj.utilcode.util.LogUtils.dTag("appShare", "onForeground")
        }

        /**
         * Going to the background makes scrollLambda rebase scrollPointTime on the next second. It
         * also restores the normal layout, drops finalBundle, stops mRun and records an end_move
         * event.
         */
        override fun onBackground(activity: Activity?) {
            com.blankj.utilcode.util.LogUtils.dTag("appShare", "onBackground")
            pointScrollStart = true
            if (isCameraFillScreen) {
                changeNormal()
            }
            finalBundle = null
            mRun?.stop()
            CommonBuryPointUtil.buryPointData("end_move", "music_page", "music_mode")
        }
    }
}
