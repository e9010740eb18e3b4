/*
 * Runs a live group jump-rope music session whose server state, musicLiveModel, selects one panel:
 * song voting, pre-song countdown, vote result, tie-break draw, follow-along training or
 * end-of-song statistics. onNetworkResponded and the happyExcitingData bus channel both feed
 * setData, which cancels running timers, restarts a per-second countdown and builds the panel for
 * the state kept in happyState. In training, startCheckPoint scrolls a BPM strip and initScroll
 * compares the rope BPM from ropeParamCallback with each second's target to fill stageScoreList
 * and totalScore. Results are uploaded on quit, on a rope mode switch and when statistics appear.
 */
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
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
import com.cj.common.utils.HtmlUtils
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
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.common.bean.happyexciting.HappyMusicBean
import com.cj.common.bean.happyexciting.HappyRankBean
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.views.WebViewManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.BR
import java.util.Locale
import com.blankj.utilcode.util.BarUtils
import com.cj.common.bean.happyexciting.TrainingUpdataBean
import com.telbelia.video.view.VideoManager
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonObserver
import com.example.lib_ble.utils.RopeMathUtil
import com.example.lib_network.CommonRetrofitManager
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cj.common.utils.SoftKeyBoardListener
import android.Manifest
import android.graphics.Outline
import android.graphics.Rect
import android.view.ViewOutlineProvider
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import android.annotation.SuppressLint
import android.view.animation.AnimationUtils
import com.cj.common.bean.CheckPointData
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import android.util.Log
import android.view.MotionEvent
import com.blankj.utilcode.util.ServiceUtils
import com.cj.base.mananger.MyApplication
import com.cj.common.ropeble.BleOperation
import com.cj.common.utils.TimeUtil2
import com.cj.common.utils.TelbeliaToast
import timber.log.Timber
import com.billy.cc.core.component.CCResult
import com.blankj.utilcode.util.ViewUtils
import com.cj.base.bean.UploadRecodeBean
import com.cj.base.utils.RetryFileUtil
import com.cj.common.ropeble.bledeal.CommonBehavior
import com.example.lib_ble.rope.RopeBleDevice
import com.example.lib_ble.utils.RopeUtil
import com.telbelia.rope.services.DataUploadIntentService
import java.util.concurrent.Executors
import android.view.ViewGroup.MarginLayoutParams
import android.webkit.WebView
import com.cj.common.net.CommonNetCallback
import com.cj.common.ui.dialog.ShareTypeClickListener
import com.cj.common.utils.share.BitmapUtils
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_dialog.util.DialogSettings
import com.sina.weibo.sdk.common.UiError
import com.telbelia.rope.net.RopeService
import java.io.File
import kotlin.math.ceil

/**
 * Implements the rope and exam callback interfaces so that initRopeVm can register this activity
 * through setViewCallback, setRopeParamViewCallback, setRopeEveryParamViewCallback and
 * setJumpListener. It also implements View.OnTouchListener for dragging the checkpoint panel,
 * IBleStateView for connect and disconnect events, and WbShareCallback for share results. Most of
 * these interface methods only log or do nothing here. The ones that feed scoring and upload are
 * ropeParamCallback, showCalorie, startTimeCallback, segmentData, gotoPlay, firstDataCome and
 * receiveStopJumpMessage.
 */
class HappyTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(), ExaminationViewCallback,
    IView, IRopeParam, ExamContinuityJumpCallback, View.OnTouchListener, IBleStateView,
    IRopeEveryParam, WbShareCallback {
    private val TAG = "happy_log"
    private var mStartTime: Long = 0


    /**
     * Song name of the current training round, set in initTraining and copied into the upload bean
     * by getTrainingUpdataBean.
     */
    private var musicName = ""


    /**
     * One entry per scored second, appended by the scrollPoint observer as [score, startSecond,
     * endSecond]. The score is 0 when the second earned less than 3. The list is cleared in
     * initTraining and read by calculateScores and accuracyScore.
     */
    private val stageScoreList = ArrayList<List<Int>>()
    /**
     * Sum of the per-second scores of at least 3 in the current song. It is reset only in
     * initTraining, so on the statistics page it still holds the last song's total, and a value
     * above 0 there chooses the web statistics view over the native rank list.
     */
    private var totalScore = 0

    /**
     * Set either from showCalorie or from the device values synced in e8deal. The calorie count
     * for one song is calorieNum minus startCalorie.
     */
    private var calorieNum = 0.0//热量累计

    /**
     * Vote count of the left song. setData zeroes it, and it is then filled from musicVoList or
     * from a musicVotingResult event whose workId matches leftMusicWorkId.
     */
    private var leftNum: Int = 0

    /**
     * True while the rope BPM stays inside the band of the checkpoint being scrolled. The scrollX
     * observer uses it to extend or start the in-band pixel ranges stored on each checkpoint.
     */
    private var pointStart: Boolean = false


    /**
     * Vote count of the right song, maintained the same way as leftNum but matched against
     * rightMusicWorkId.
     */
    private var rightNum: Int = 0

    /**
     * Round identifier taken from the data when the state is TRAIN_FOLLOW_PAGE and sent back in
     * the training upload bean.
     */
    private var uniqueTime: Long = 0

    /**
     * workId of the song shown on the left voting card, taken from musicVoList[0]. Vote results
     * and the shown winner are compared against it.
     */
    private var leftMusicWorkId = 0

    /**
     * workId of the song shown on the right voting card, taken from musicVoList[1].
     */
    private var rightMusicWorkId = 0

    /**
     * Latest BPM reported by ropeParamCallback. It stays 0 until the rope reports and is reset to
     * 0 in initTraining. Scoring only adds points while it is nonzero.
     */
    private var mBpm: Int = 0

    /**
     * Points collected inside the second being scored: +1 for each sample in the BPM band and +0.6
     * for each out-of-band sample with a nonzero BPM. It is capped at 5 and reset when the second
     * closes.
     */
    private var currentScore: Double = 0.0


    /**
     * Guards initRopeVm so the service binding and the forever observers are set up once, and lets
     * onDestroy unbind only if binding happened.
     */
    private var isBind = false

    /**
     * Navigation call id read at creation. changeRopeModel uses it to send a CC result back to the
     * caller when it is not empty.
     */
    private var callId: String? = null

    /**
     * Raw Y position recorded on ACTION_DOWN. onTouch measures the vertical drag distance from it.
     */
    private var downY = 0f

    private var startY = 0

    /**
     * Last strip offset in pixels that was applied to rvPoint. startCheckPoint scrolls by the
     * difference from it, so it must be reset to 0 whenever the strip returns to position 0.
     */
    private var mLastX = 0L
    /**
     * Pixel offset inside the current checkpoint where the latest in-band run began. Values under
     * 10 are forced to 1, which marks a run that starts at the item's beginning.
     */
    private var startX = 0L
    private var startScrollXTime = 0L
    /**
     * Score from the latest trainingRank message. When it is above 0, the quit dialog uploads a
     * training bean carrying it.
     */
    private var currnetNum = 0

    /**
     * View id of the vote button whose hold timer is running. stopCountDown only cancels the timer
     * when the released button matches it.
     */
    private var currentSelectedId = 0

    /**
     * Rope count captured when a song starts, so the upload bean reports only this song's jumps.
     */
    private var startNumber = 0

    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null
    /**
     * Rope training time captured when a song starts. It is subtracted the same way as
     * startNumber.
     */
    private var startRopeTime = 0

    /**
     * Value of calorieNum at song start. It is subtracted to get the song's calories.
     */
    private var startCalorie: Double = 0.0

    /**
     * Rank from the latest trainingRank message, sent with the upload made from the quit dialog.
     */
    private var currentRankNum = 0

    private lateinit var checkPointAdapter: CheckPointAdapter

    private var happyRankAdapter: HappyRankAdapter? = null

    private var trainingRankAdapter: MineTrainingRankAdapter? = null

    /**
     * The user's rank from the follow-page rank data given to initTraining. setTrainingScore shows
     * it.
     */
    private var mineRank: Int? = null


    private var bleDeviceStatusViewModel: BleDeviceStatusViewModel? = null


    /**
     * Timer shared by the tie-break highlight animation and the two-second vote hold. setData and
     * onDestroy dispose it, and starting either timer replaces it.
     */
    private var disposable: Disposable? = null

    /**
     * Per-second countdown started by startCountDownMode. Each setData disposes it before starting
     * a new one.
     */
    private var countDownDisposable: Disposable? = null

    private var joinDisposable: Disposable? = null

    /**
     * Set once a vote has been sent. From then on stopCountDown leaves the progress bars as they
     * are.
     */
    private var isSelectMusic = false

    private var musicDanmuAdapter: MusicDanmuAdapter? = null


    /**
     * Latch so the page script setback() runs only on the first finish call.
     */
    private var isRepeatFinish = false

    /**
     * Strip scrolling timer from startCheckPoint. It is disposed in resetCheckPoint and onDestroy.
     */
    private var pointDisposable: Disposable? = null

    /**
     * Top margin of clCheckPoint when the drag began.
     */
    private var pointMargin = 0
    private var mRun: PointRun? = null

    /**
     * Second currently being scored. While pointScrollStart is true it follows the current second,
     * so no stage entry is written.
     */
    private var scrollPointTime = 0

    /**
     * Maximum check-in time read from preferences. It is the denominator of the check-in progress,
     * and a value of 0 turns the progress update off.
     */
    private var maxCheckInTime = 0

    /**
     * Becomes true after the first startTimeCallback. Later callbacks then leave startTime
     * unchanged, and e8deal only syncs device data once it is set.
     */
    private var isNotFirstStartTime = false

    /**
     * Preference flag that shows the check-in progress view and adds an activityId to the upload.
     * onDestroy writes it back as false.
     */
    private var isZeroThird = false

    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * 500 ms timer that clears the added-score image. Every new call to startHideAddScore restarts
     * it.
     */
    private var hideScoreDisposable: Disposable? = null
    /**
     * Set in initTraining to the last BPM segment's end in milliseconds plus the screen width in
     * pixels.
     */
    private var mMusicTime = 0
    /**
     * Current song's workId as text, put into the upload bundle by uploadData.
     */
    private var workId: String? = null
    /**
     * Device start time latched by the first startTimeCallback. It goes into the upload bundle and
     * is compared against the device start time in e8deal.
     */
    private var startTime: Long = 0
    /**
     * Total seconds covered by the BPM segments. It is filled in initCheckPointData and is the
     * denominator of accuracyScore.
     */
    private var trainingTotalTime = 0
    /**
     * Current song's workId as a number, used in the training upload bean.
     */
    private var trainingWorkId = 0

    /**
     * Cleared when the app goes to the background.
     */
    private var finalBundle: Bundle? = null

    /**
     * True when the camera preview fills the screen and the video player is the small floating
     * window.
     */
    private var isCameraFillScreen = false

    /**
     * Bus channel names for the rope packets. Their observers are registered with observeForever
     * in initRopeVm, so they must be removed by hand.
     */
    private val E9PACKAGE = "e9package"

    private val E8PACKAGE = "e8package"

    private val E6PACKAGE = "e6package"

    /**
     * Pooled WebView from WebViewManager, added into lltRankWeb. It shows the statistics page and
     * receives the JavaScript calls made by this activity.
     */
    lateinit var webView: OneWebView

    private var applicationScopeViewModel: SharedViewModel? = null

    /**
     * User id of the third-place podium entry. A value of 0 means there is no entry, and its click
     * is ignored.
     */
    private var thirdId = 0
    /**
     * Last musicLiveModel received. Every bus handler, the countdown and both scroll observers
     * check it, so they act only for the current state. It starts as a value that matches no
     * state.
     */
    private var happyState = "unKnow"
    /**
     * Segment list from the segmentData callback. uploadData turns a prefix of it into the
     * segmentData string.
     */
    private var jumpParts: List<Int>? = null
    /**
     * Keeps the join loop in startJoinHappy reposting itself. Setting it to false stops the loop
     * at its next run.
     */
    private var isJoin = true
    /**
     * User id of the second-place podium entry, with 0 meaning none.
     */
    private var silverId = 0
    /**
     * User id of the first-place podium entry, with 0 meaning none.
     */
    private var championId = 0
    /**
     * Half-width of the BPM band, replaced by bpmInterval at each song. The bounds are strict:
     * with a target of 120 and a value of 5, BPM from 116 to 124 counts as in band.
     */
    private var pointDiff = 5

    /**
     * Running width in pixels of the strip items after the leading spacer, at 100 px per second of
     * song.
     */
    private var mRvWidths = 0
    /**
     * Maps each second to its target BPM. A segment from 10 to 13 fills keys 11, 12 and 13, and
     * seconds without a key have a target of 0.
     */
    private var pointMaps = HashMap<Int, Int>()
    /**
     * Song length in seconds from musicVO. It sets the end of the checkpoint timer and the total
     * shown in the time text.
     */
    private var musicTime = 0
    /**
     * Checkpoint index handled on the previous scrollX tick. A range is only extended while the
     * current index stays the same.
     */
    private var endPosition = 0

    /**
     * While true, a second is not closed for scoring. It is cleared at the first second that has a
     * target BPM, so leading seconds without a target add no entries.
     */
    private var pointScrollStart = true

    /**
     * Drag and click manager for the camera preview. changeNormal and changeCameraFillScreen
     * toggle it, so only the small window can be dragged.
     */
    private lateinit var preViewFloat: FloatBallNoEdgeManager

    /**
     * Drag and click manager for the video player, enabled only while the player is the small
     * window.
     */
    private lateinit var playerFloat: FloatBallNoEdgeManager

    /**
     * Camera bound in initPipView. The camera observer reads its state so that it does not request
     * a camera that is already opening or open.
     */
    private var camera: Camera? = null

    /**
     * Time of the first initRopeVm. onE9Message ignores device start times that are not later than
     * it.
     */
    private var mFirstIntoTrainingTime: Long = 0

    private lateinit var mPlayAudio: PlayAudio

    /**
     * Share dialog currently shown. setData dismisses it when a new state arrives.
     */
    private var shareDialog: CustomDialog? = null

    private var startUploadTime: Long = 0

    private var vm: ExaminationViewModel? = null

    /**
     * Listener that stops background-sensitive work when the app leaves the foreground. It is
     * unregistered in onDestroy.
     */
    private var appStatusListener: Utils.OnAppStatusChangedListener? = null

    private val danMuObserver = Observer<HappyMusicDanmuBean> { bean -> onDanMuChanged(bean) }

    /**
     * Index in checkPointAdapter of the item that contains the scroll position. It starts at 1,
     * the first item after the leading spacer.
     */
    private var currentPosition = 1

    /**
     * Handler on the looper of the thread that constructs the activity. It runs the repeating join
     * task.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    // Forwards the rope data reported by ExaminationService to the exam view model
    private val conn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast requires the service to return ExaminationService.TrainBinder. Each rope
            // data string from the service is passed to dealNumberLogic.
            val examinationService = (service as ExaminationService.TrainBinder).getService()
            examinationService.setOnProgressListener { ropeInfo: String ->
                LogUtils.showCoutomMessage("RopeInfoService", "在模式页面收到跳绳数据=$ropeInfo")
                vm?.dealNumberLogic(ropeInfo)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * Each of these three forwards one rope packet channel to its handler. They are removed in
     * onDestroy and again in uploadFininshRopeReset.
     */
    private val e8Observer = Observer<String> { s -> onE8Message(s) }

    private val e9Observer = Observer<String> { s -> onE9Message(s) }

    private val e6Observer = Observer<String> { s -> onE6Message(s) }

    override fun getLayoutId(): Int {
        return R.layout.activity_happy_training
    }

    /**
     * ViewModelProvider returns the same HappyTrainingViewModel for this activity across
     * configuration changes.
     */
    override fun getViewModel(): HappyTrainingViewModel {
        return ViewModelProvider(this).get(HappyTrainingViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.clLoad
    }


    /**
     * Wires the whole screen. registerForActivityResult must run before the activity is started,
     * and preViewFloat and playerFloat must exist before any path reaches changeNormal or
     * changeCameraFillScreen, which dereference them.
     */
    override fun onViewCreated() {
        viewDataBinding.vsView.setMatchMode("TEAM")
        viewDataBinding.vsView.setMatchSubject(2)
        viewDataBinding.vsView.setMatchUserSize(20)
        callId = CCUtil.getNavigateCallId(this)
        // The connect flow result goes to onConnectResult.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onConnectResult(result) }
        viewDataBinding.rvBulletChat.visibility = View.GONE
        viewModel.moveX.postValue(0)
        viewModel!!.moveX.postValue(0)
        // Both values come from preferences written elsewhere. isZeroThird decides whether the
        // check-in progress is shown.
        maxCheckInTime = SPUtils.getInstance().getInt("punchinTime")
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
        // Makes the check-in progress view draggable inside clLoad, with its tap handled by
        // onCheckInProgressClick.
        FloatBallNoEdgeManager(
            viewDataBinding.checkInProgress,
            viewDataBinding.clLoad
        ) {
            onCheckInProgressClick(it)
        }.setFloatMove(0, 0)
        // A tap on the small camera preview swaps it to full screen. When the preview already
        // fills the screen, the tap does nothing.
        preViewFloat = FloatBallNoEdgeManager(
            viewDataBinding.preview,
            viewDataBinding.clLoad
        ) {
            com.blankj.utilcode.util.LogUtils.dTag("train_log", "preViewClick=" + isCameraFillScreen)
            if (!isCameraFillScreen) {
                CommonBuryPointUtil.buryPointData("music_camera_switch", "music_camera", "music_mode")
                changeCameraFillScreen()
            }
        }
        // A tap on the player either restores the normal layout, when the camera is full screen,
        // or toggles the top bar as a clear-screen mode. When the bar comes back, the
        // picture-in-picture controls return only if that switch is on.
        playerFloat = FloatBallNoEdgeManager(
            viewDataBinding.player,
            viewDataBinding.clLoad
        ) {
            com.blankj.utilcode.util.LogUtils.dTag("train_log", "playerClick=" + isCameraFillScreen)
            if(isCameraFillScreen) {
                CommonBuryPointUtil.buryPointData("music_camera_switch", "music_camera", "music_mode")
                changeNormal()
            }else{
                CommonBuryPointUtil.buryPointData("clear_screen", "music_page", "music_mode")
                if(viewDataBinding.clTrainingTop.visibility == View.VISIBLE){
                    viewDataBinding.clTrainingTop.visibility = View.INVISIBLE
                    setPipView(View.INVISIBLE)
                }else{
                    viewDataBinding.clTrainingTop.visibility = View.VISIBLE
                    if(viewModel.pipViewSwitch.value == true) {
                        setPipView(View.VISIBLE)
                    }
                }

            }

        }
        // Sets the connection hint once here. Later changes come from bleConnected and
        // bleDisConnected.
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
        // Every back path, including the buttons that call onBackPressed, ends in the quit
        // confirmation instead of closing at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showQuitDialog()
            }
        })
        // On background, scoring waits for the next target second, a full-screen camera returns to
        // normal, finalBundle is dropped and mRun is stopped.
        appStatusListener = object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                com.blankj.utilcode.util.LogUtils.dTag("appShare", "onForeground")
            }

            override fun onBackground(activity: Activity?) {
                com.blankj.utilcode.util.LogUtils.dTag("appShare", "onBackground")
                pointScrollStart = true
                com.blankj.utilcode.util.LogUtils.dTag("threadRope", "重新启动跳点")
                if(isCameraFillScreen){
                    changeNormal()
                }
                finalBundle = null
                mRun?.stop()
                CommonBuryPointUtil.buryPointData("end_move", "music_page", "music_mode")
            }
        }
        AppUtils.registerAppStatusChangedListener(appStatusListener!!)
    }

    /**
     * Builds a 133 by 200 dp bitmap, the same size as the small preview window in changeNormal,
     * filled with one translucent colour.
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


    /**
     * Configures the video player and turns the picture-in-picture switch off first. The finish
     * listeners set videoPlaying to false, so the next progress callback starts the checkpoint
     * timer again.
     */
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
        // Keeps the player from being released on completion, so setData can still release it
        // through VideoManager when the state leaves training.
        viewDataBinding.player.setNotReleaseWhenComplete(true)
        viewDataBinding.player!!.setIsTouchWiget(false)
        viewDataBinding.player!!.setIsTouchWigetFull(false)
        viewDataBinding.player!!.setOnFinishListener(object : VideoPlayerNew.OnFinishListener {
            override fun onAutoFinish() {
                viewModel.setVideoPlaying(false)
            }

            override fun onFinish() {
                viewModel.setVideoPlaying(false)
            }
        })
    }

    /**
     * Every click here is debounced with AntiShakeUtils and logged through CommonBuryPointUtil
     * before it acts.
     */
    private fun initClickListener() {
        viewDataBinding!!.clTrainingRankControl.setOnClickListener {
            if (com.cj.common.utils.AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("collapse_ranking", "music_page", "music_mode")
            // Collapsing or expanding the rank panel slides it out or in over 200 ms and swaps the
            // arrow icon to match.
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
            // Opening the shop requires WeChat to be installed. Otherwise a toast is shown.
            if (CommonShareUtil.isInstallWechatApp()) {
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
            // With no known device names the bind flow opens. With devices but no connection the
            // connect flow opens. When a device is already connected, nothing happens.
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
        viewDataBinding.back.setOnClickListener { onReturnClick(it) }
        viewDataBinding.ivTrainingBack.setOnClickListener { onLeaveClick(it) }
        viewDataBinding.ivTrainingPip.setOnClickListener { onPipSwitchClick(it) }
        viewDataBinding.ivCameraSwitch.setOnClickListener { onCameraSwitchClick(it) }
        viewDataBinding.ivScreen.setOnClickListener { onScreenRecordClick(it) }
        viewDataBinding.rankBgLayout.setOnClickListener { onWebBackClick(it) }
        viewDataBinding.mineLayout.setOnClickListener { onWebBackClickAlt(it) }
    }



    /**
     * 初始化recyclerview
     */
    private fun initAdapter() {

        musicDanmuAdapter = MusicDanmuAdapter()
        viewDataBinding.rvMusicDanmu.layoutManager = LinearLayoutManager(this@HappyTrainingActivity)
        viewDataBinding.rvMusicDanmu.adapter = musicDanmuAdapter

        checkPointAdapter = CheckPointAdapter()
        viewDataBinding.rvPoint.layoutManager = LinearLayoutManager(this@HappyTrainingActivity, RecyclerView.HORIZONTAL, false)
        viewDataBinding.rvPoint.adapter = checkPointAdapter
        // onTouch consumes every touch on the strip, so the strip cannot be scrolled by hand and
        // its position stays tied to the timer.
        viewDataBinding.rvPoint.setOnTouchListener(this)

        happyRankAdapter = HappyRankAdapter()
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this@HappyTrainingActivity)
        viewDataBinding.recyclerView.adapter = happyRankAdapter

        trainingDanmuAdapter = TrainingDanmuAdapter()
        viewDataBinding.rvBulletChat.layoutManager = LinearLayoutManager(this@HappyTrainingActivity)
        viewDataBinding.rvBulletChat.adapter = trainingDanmuAdapter

        trainingRankAdapter = MineTrainingRankAdapter()
        viewDataBinding.rvTrainingRank.layoutManager = LinearLayoutManager(this@HappyTrainingActivity)
        viewDataBinding.rvTrainingRank.adapter = trainingRankAdapter
    }


    /**
     * All observers are bound to this activity's lifecycle. happyExcitingData calls setData with
     * value 2, while network results use value 1.
     */
    private fun initLiveEvent() {
        LiveEventBus.get("happyExcitingData", HappyExcitingDataBean::class.java).observe(this) {
            setData(it, 2)
        }

        LiveEventBus.get("happyExcitingState", HappyUserUpdataBean::class.java).observe(this) {
            // An ENDED activity status closes the screen, which also triggers the page setback()
            // in finish.
            if (StringUtils.equals(it.musicActivityStatusType, "ENDED")) {
                finish()
            }
        }

        //音乐投票弹幕
        LiveEventBus.get("musicVotingDanmu", HappyMusicDanmuBean::class.java).observe(this) {
            // Vote danmu is only added while the state is VOTING. The scroll to the newest item is
            // posted so it runs after the list has been laid out.
            if (StringUtils.equals(happyState, "VOTING")) {
                LogUtils.showCoutomMessage("music_danmu", "danmu=$it")

                musicDanmuAdapter?.addData(it)
                viewDataBinding.rvMusicDanmu.post {
                    val size = musicDanmuAdapter?.data?.size
                    if (size != null) {
                        viewDataBinding.rvMusicDanmu.scrollToPosition(
                            0 + size - 1
                        )
                    }
                }
            }
        }

        //训练关注弹幕
        LiveEventBus.get("addFollowDanmu", HappyMusicDanmuBean::class.java).observe(this) {
            if (StringUtils.equals(happyState, "TRAIN_FOLLOW_PAGE")) {
                // Training danmu is shown only in TRAIN_FOLLOW_PAGE and only for messages where
                // isPass is false.
                if (!it.isPass) {
                    trainingDanmuAdapter?.addData(it)
                    viewDataBinding.rvBulletChat.post {
                        val size = trainingDanmuAdapter?.data?.size
                        if (size != null) {
                            viewDataBinding.rvBulletChat.scrollToPosition(
                                0 + size - 1
                            )
                        }
                    }
                }
            }
        }

        //训练排行榜
        LiveEventBus.get("trainingRank", String::class.java).observe(this) {

            if (StringUtils.equals(happyState, "TRAIN_FOLLOW_PAGE")) {
                val rankData = GsonUtils.fromJson(it, HappyRankBean::class.java)
                trainingRankAdapter?.setList(rankData.rank)
                Glide.with(this).load(rankData.userImg).circleCrop().into(viewDataBinding.ivMineRankHead)
                viewDataBinding.tvMineName.text = rankData.userName


                // With a positive score, ranks 1 to 50 are shown with single digits zero-padded,
                // so 7 shows as "07", 23 as "23" and 51 as "-". currentRankNum and currnetNum are
                // kept for the quit upload.
                if (rankData.score > 0) {
                    currentRankNum = rankData.rankNum
                    currnetNum = rankData.score
                    if (rankData.rankNum in 1..50) {
                        if (rankData.rankNum < 10) {
                            viewDataBinding.tvMineNum.text = String.format(Locale.getDefault(), "0%d", rankData.rankNum)
                        } else {
                            viewDataBinding.tvMineNum.text = "${rankData.rankNum}"
                        }
                    } else {
                        viewDataBinding.tvMineNum.text = "-"
                    }
                    viewDataBinding.tvMineScore.text = "${rankData.score}"
                } else {
                    viewDataBinding.tvMineScore.text = "0"
                    viewDataBinding.tvMineNum.text = "-"
                }

            }
        }

        //音乐投票得分
        LiveEventBus.get("musicVotingResult", HappyMusicBean::class.java).observe(this) {
            // A vote result updates the side whose workId matches. Other ids change nothing, and
            // the bar is redrawn in both cases.
            if (it.workId == leftMusicWorkId) {
                leftNum = it.musicScore
            }
            if (it.workId == rightMusicWorkId) {
                rightNum = it.musicScore
            }
            setNum()

        }

        LiveEventBus.get("shareSuccess", String::class.java).observe(this) {
            // Any non-empty share result string reports the share to the server.
            if (!TextUtils.isEmpty(it)) {
                uploadService()
            }
        }
    }


    /**
     * 初始化排行榜 web 页面
     */
    private fun initWebView() {
        WebViewManager.getInstance().prepare(this)
        webView = WebViewManager.getInstance().obtain(this)!!
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.layoutParams = params
        viewDataBinding.lltRankWeb.addView(webView)

        viewModel.webBackSwitch().observe(this) {
            viewDataBinding.ivBackRankWeb.visibility = if (it) View.VISIBLE else View.GONE
            viewDataBinding.ivRankBack.visibility = if (!it) View.INVISIBLE else View.VISIBLE
        }

        // Setting a WebViewClient keeps page navigations inside this WebView rather than handing
        // them to another app.
        webView.webViewClient = object : WebViewClient() {}
    }


    private fun join() {
        // Sends a join request for the session through the CC component bus. startJoinHappy
        // repeats it every 10 seconds.
        CC.obtainBuilder("componentAPP").setActionName("sendJoinHappyExciting").build().call()
    }


    /**
     * 点击返回
     */
    fun onReturnClick(view: View) {

        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        CommonBuryPointUtil.buryPointData("vote_return", "music_page", "music_mode")
        onBackPressedDispatcher.onBackPressed()

    }


    /**
     * 点击离开
     */
    fun onLeaveClick(view: View) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        CommonBuryPointUtil.buryPointData("leave_music", "music_page", "music_mode")
        onBackPressedDispatcher.onBackPressed()
    }



    /**
     * 画中画 大小窗开关
     */
    fun onPipSwitchClick(view: View) {
        // Turning the switch off also turns the camera off, through the pipViewSwitch observer.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }

        val pipSwitch = viewModel.pipViewSwitch.value ?: false
        if (pipSwitch) {
            CommonBuryPointUtil.buryPointData("music_camera_closure", "music_camera", "music_mode")
        } else {
            CommonBuryPointUtil.buryPointData("music_camera_click", "music_camera", "music_mode")
        }
        viewModel.setPipViewSwitch(!pipSwitch)
    }



    /**
     * 摄像头开关
     */
    fun onCameraSwitchClick(view: View) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }

        // Toggles the camera and, if the preview was full screen, returns the layout to normal so
        // the player is not left in the small window.
        val cameraSwitch = viewModel.cameraSwitch.value ?: false
        if (cameraSwitch) {
            CommonBuryPointUtil.buryPointData("music_camera_close", "music_camera", "music_mode")
        } else {
            CommonBuryPointUtil.buryPointData("music_camera_open", "music_camera", "music_mode")
        }
        viewModel.setCameraSwitch(!cameraSwitch)
        if (isCameraFillScreen) {
            changeNormal()
        }
    }


    /**
     * 录屏按钮
     */
    fun onScreenRecordClick(view: View) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        CommonBuryPointUtil.buryPointData("music_camera_screen", "music_camera", "music_mode")
        showToast("请打开系统录屏功能")
    }


    /**
     * web 页面返回按钮，切换返回状态
     */
    fun onWebBackClick(view: View) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        // A null switch counts as false, so the first tap sets it to true.
        val webBackSwitch = viewModel.webBackSwitch().value ?: false
        viewModel.setWebBackSwitch(!webBackSwitch)
    }


    /**
     * web 页面返回按钮，切换返回状态
     */
    fun onWebBackClickAlt(view: View) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        val webBackSwitch = viewModel.webBackSwitch().value ?: false
        viewModel.setWebBackSwitch(!webBackSwitch)
    }



    /**
     * A null response is ignored. On code 0 the statistics page loads only if the WebView has no
     * URL yet, so the page is loaded once per screen, and then setData runs with value 1. Any
     * other code shows the message and closes the screen.
     */
    override fun onNetworkResponded(t: BaseData<HappyExcitingDataBean>?, isDataUpdated: Boolean) {
        t?.let {
            viewGone()
            if (t.code == 0) {
                com.blankj.utilcode.util.LogUtils.dTag("web_test_log", "url=" + webView.url)
                if (StringUtils.isEmpty(webView.url)) {
                    loadUrl(t.data.statisticsH5Url)
                }
                setData(t.data, 1)
            } else {
                showToast(t.message)
                finish()
            }
        }
    }


    /**
     * Applies one session state. value 1 means a network response and value 2 means a bus event,
     * and the two differ only on the statistics page.
     */
    private fun setData(dataList: HappyExcitingDataBean, value: Int) {
        var shareDialog = this.shareDialog
        if (shareDialog != null) {
            if (shareDialog.isShow) {
                shareDialog.doDismiss()
            }
        }
        // Vote counts are reset for every state, so a stale count cannot carry into a new round.
        this.leftNum = 0
        this.rightNum = 0
        // Panels are hidden for every state except STATISTICS_PAGE, so a bus refresh there leaves
        // the statistics panel on screen.
        if (!StringUtils.equals("STATISTICS_PAGE", dataList.musicLiveStatusBO.musicLiveModel)) {
            viewGone()
        }
        // Leaving training while the video plays clears every video and releases the player.
        if (!StringUtils.equals("TRAIN_FOLLOW_PAGE", dataList.musicLiveStatusBO.musicLiveModel) && viewDataBinding.player.isInPlayingState()) {
            VideoManager.clearAllVideo()
            viewDataBinding.player.release()
        }
        if (StringUtils.equals(dataList.musicLiveStatusBO.musicLiveModel, "TRAIN_FOLLOW_PAGE")) {
            this.musicTime = dataList.musicVO.musicTime
        }
        // Both running timers are disposed before the new countdown starts, because the old ones
        // would otherwise keep writing to views of the previous state.
        var countDownDisposable = this.countDownDisposable
        if (countDownDisposable != null) {
            countDownDisposable.dispose()
        }
        var timeDisposable = this.disposable
        if (timeDisposable != null) {
            timeDisposable.dispose()
        }
        LogUtils.showCoutomMessage("countDown_log", value.toString() + ",setData=" + dataList.musicLiveStatusBO.time)
        // The countdown's first tick is delivered through the main thread after setData returns,
        // so it already sees the happyState assigned just below.
        startCountDownMode((dataList.musicLiveStatusBO.time).toLong())
        this.happyState = dataList.musicLiveStatusBO.musicLiveModel
        com.blankj.utilcode.util.LogUtils.dTag("happy_log", "happyState=" + this.happyState)
        // 8 is View.GONE. In the branches below, 0 is VISIBLE and 4 is INVISIBLE.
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
                        startCountDownChooseMusic((dataList.musicLiveStatusBO.time.toLong() * 1000))
                        initVoting(dataList.musicVoList)
                    }
                "VOTING_EQUAL_TICKET_SHOW".equals(it) -> 
                    {
                        viewDataBinding.tvChooseMusicTop.setText("投票数持平，系统随机选出下一首歌")
                        viewDataBinding.tvChooseMusicTime.setVisibility(4)
                        viewDataBinding.tvChooseMusicTimeEnd.setVisibility(4)
                        viewDataBinding.selectLeft.setOnTouchListener(null)
                        viewDataBinding.selectRight.setOnTouchListener(null)
                        initVoting(dataList.musicVoList)
                        initVotingEqualTicketShow(dataList.workId)
                    }
                "STATISTICS_PAGE".equals(it) -> 
                    {
                        // Only a network response builds the statistics panel. A bus event only
                        // updates the next-round text and calls refreshNotLoading.
                        if (value == 1) {
                            viewGone()
                            // A positive total from the song just played opens the web statistics
                            // and its upload. Otherwise the native podium list is shown.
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


    /**
     * Shows the voting panel and resets isSelectMusic. Unless there are exactly two songs it
     * returns after showing the panel, leaving the card texts and workIds from the previous round.
     * Index 0 fills the left card and index 1 the right.
     */
    private fun initVoting(dataList: List<HappyMusicBean>): Unit {
        viewDataBinding.clVote.setVisibility(0)
        viewDataBinding.title.setVisibility(0)
        viewDataBinding.settingTitle.setText("歌曲投票")
        viewDataBinding.vsView.setVisibility(0)
        this.isSelectMusic = false
        BarUtils.setStatusBarColor(this, -1)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.title)
        if (dataList.size != 2) {
            return
        }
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


    /**
     * Redraws the vs bar from leftNum and rightNum.
     */
    private fun setNum(): Unit {
        viewDataBinding.vsView.setMatchNum(this.leftNum, this.rightNum)
    }


    /**
     * Shows only the winning card. Any workId that does not equal leftMusicWorkId counts as the
     * right side. The danmu list is scrolled to its end after layout.
     */
    private fun initVotingShow(workId: Int): Unit {
        viewDataBinding.vsView.setMatchNum(0, 0)
        viewDataBinding.vsView.setVisibility(8)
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
        viewDataBinding.rvMusicDanmu.post(object : Runnable {
            override fun run(): Unit {
                val musicDanmuAdapter1 = this@HappyTrainingActivity.musicDanmuAdapter
                if (musicDanmuAdapter1 != null) {
                    val it = musicDanmuAdapter1.data
                    if (it != null) {
                        viewDataBinding.rvMusicDanmu.scrollToPosition(it.size - 1)
                    }
                }
            }
        })
    }


    /**
     * Fills the progress bar of the drawn song. A workId that matches neither side leaves the bars
     * unchanged.
     */
    private fun initVotingEqualTicketShow(workId: Int): Unit {
        viewDataBinding.tvChooseMusicTime.setVisibility(4)
        viewDataBinding.tvChooseMusicTimeEnd.setVisibility(4)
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
        // Trace with entries [0,10,11], [0,11,12], [4,12,13], [4,13,14] and startNum 10: the
        // change at the third entry emits "0分" with [0,1,2]. The last entry emits "4分" with
        // [2,2,4]. Empty input returns an empty list.
        if (!this.stageScoreList.isEmpty() && !this.stageScoreList.get(0).isEmpty()) {
            val value = ArrayList<TrainingUpdataBean.StageScoreListDTO>()
            var stageNum = this.stageScoreList.get(0).get(0)
            val startNum = this.stageScoreList.get(0).get(1)
            var totalNum = 1
            var index = 0
            for (item in this.stageScoreList) {
                val i2 = index + 1
                if (stageNum != item.get(0)) {
                    val stageName = "$stageNum" + "分"
                    val value1 = item.get(1) - startNum
                    val stageScoreListDTO = TrainingUpdataBean.StageScoreListDTO()
                    stageScoreListDTO.setName(stageName)
                    // Maps the stage score to a code: 3 gives 1, 4 gives 2, 5 gives 3, and any
                    // other score gives 0.
                    stageScoreListDTO.setValue(arrayListOf(if (stageNum != 3) if (stageNum != 4) if (stageNum != 5) 0 else 3 else 2 else 1, totalNum, value1))
                    stageNum = item.get(0)
                    totalNum = value1
                    value.add(stageScoreListDTO)
                }
                // The last entry always closes the open segment at its end second. When that entry
                // also changed the score, both segments are emitted.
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
     * A second scored 4 counts as half a fine second and a second scored 5 as a full one. Example:
     * 6 fives and 4 fours give 8, and over 40 seconds the result is ceil(20.0) = 20, capped at
     * 100. With trainingTotalTime 0 the result is 0 if there are no fine seconds and 100
     * otherwise.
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
        return Math.ceil(fineTimes / this.trainingTotalTime * 100).toInt().coerceAtMost(100)
    }


    /**
     * Builds the upload bean for the current song. Count, training time and calories are
     * differences from the baselines taken in initTraining. Count and time stay 0 when the model
     * has no value.
     */
    private fun getTrainingUpdataBean(
        rankNum: Int,
        totalScore: Int,
        time: Int
    ): TrainingUpdataBean {
        val bean = TrainingUpdataBean()
        bean.uniqueTime = uniqueTime
        bean.workId = trainingWorkId
        bean.time = time
        bean.fieldRanking = rankNum
        bean.totalScore = totalScore
        bean.trainTime = 0
        bean.calorie = RopeMathUtil.saveOneHalf(calorieNum - startCalorie)
        bean.number = 0
        bean.accuracy = accuracyScore()
        bean.musicName = musicName
        bean.statisticsType = "REALTIME_PK"
        bean.musicRecordType = "REALTIME_PK"
        // 赋值分段数据
        val scoreList = calculateScores()
        bean.stageScoreList = scoreList

        val temModel = vm?.getModel()
        temModel?.originNumber?.value?.let { temNowNumber ->
            bean.number = temNowNumber - startNumber
        }
        temModel?.originTime?.value?.let { temNowRopeTime ->
            bean.trainTime = temNowRopeTime - startRopeTime
        }
        return bean
    }


    /**
     * Shows the web statistics panel, clears the training danmu and score, and wires the share
     * button. It then passes the serialized bean to the page's statistic() function and uploads
     * the same bean.
     */
    private fun initRankWeb(happyRankBean: HappyRankBean, time: Int, nextMusicName: String?) {
        viewDataBinding.clRankWeb.visibility = View.VISIBLE
        viewDataBinding.lltRankWeb.visibility = View.VISIBLE
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        trainingDanmuAdapter?.setList(mutableListOf())
        viewDataBinding.tvScore.text = ""
        viewDataBinding.settingImg.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "music_statistics_sharing",
                "music_statistics",
                "music_mode"
            )
            showShareDialog()
        }
        val bean =
            getTrainingUpdataBean(happyRankBean.rankNum, happyRankBean.value, time).apply {
                this.nextMusicName = nextMusicName
            }
        // 数据修复
        val json = GsonUtils.toJson(bean)
        // The JSON is placed inside a single-quoted JavaScript string, so every single quote in it
        // must be escaped first.
        val paramsJson = escapeSpecialCharacters(json)
        com.blankj.utilcode.util.LogUtils.dTag("web_test_log", "paramsJson=${paramsJson}")
        webView.evaluateJavascript("javascript:statistic('${paramsJson}')"){
            com.blankj.utilcode.util.LogUtils.dTag("web_test_log", "statistic=${it}")
        }
        uploadTrainingData(bean)
    }


    /**
     * Page scripts can call this method. JavaScript interface calls arrive on a WebView background
     * thread, not on the main thread.
     */
    @JavascriptInterface
    fun getJsonString(bean: TrainingUpdataBean): String {
        val json = GsonUtils.toJson(bean)
        return escapeSpecialCharacters(json)
    }


    /**
     * Turns each ' into \', so it's becomes it\'s. Other characters are not changed.
     */
    private fun escapeSpecialCharacters(json: String): String {
        return json.replace("'".toRegex(), "\\\\'")
    }


    /**
     * Called from the page. It switches to the main thread, hides the vote element on the page,
     * and only after that script finishes launches dowMapCoroutine in lifecycleScope, which is
     * cancelled when the activity is destroyed.
     */
    @JavascriptInterface
    fun dowMap(dowMap: String) {
        com.blankj.utilcode.util.LogUtils.dTag("happy_log_test", "dowMap=${dowMap}")
        runOnUiThread {
            webView.evaluateJavascript("javascript:voteIsShow(false)"){
                lifecycleScope.launch {
                    dowMapCoroutine(this@HappyTrainingActivity)
                }
            }
        }
    }


    /**
     * Called from the page. It flips webBackSwitch on the main thread, and its argument is only
     * logged.
     */
    @JavascriptInterface
    fun backShow(backShow: String) {
        com.blankj.utilcode.util.LogUtils.dTag("happy_log_test", "backShow=${backShow}")
        runOnUiThread {
            if (viewModel.webBackSwitch().value == true) {
                viewModel.setWebBackSwitch(false)
            } else {
                viewModel.setWebBackSwitch(true)
            }
        }
    }


    /**
     * The server expects a JSON array, so the single bean is wrapped in a one-element list. The
     * response goes to UploadTrainingDataCallback through CommonObserver.
     */
    private fun uploadTrainingData(bean: TrainingUpdataBean) {
        val list = ArrayList<TrainingUpdataBean>()
        list.add(bean)
        val json = GsonUtils.toJson(list)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .uploadMusicRecode(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json))
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(UploadTrainingDataCallback())))
    }


    /**
     * Adds the user's access token as a query parameter: page?a=1 becomes page?a=1&accessToken=T,
     * and page becomes page?accessToken=T.
     */
    private fun loadUrl(url: String) {
        val listParams = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val paramsToken = "accessToken=${UserInfoManage.getInstance().userClient.accessToken}"
        com.blankj.utilcode.util.LogUtils.dTag("web_test_log", "loadUrl=${url}")
        if (listParams.size > 1) {
            webView.loadUrl("${url}&${paramsToken}")
        } else {
            webView.loadUrl("${url}?${paramsToken}")
        }
    }


    /**
     * Builds the native rank panel. Podium ids and views are reset first so a shorter list does
     * not show the previous round's names.
     */
    private fun initRank(
        happyRankBean: HappyRankBean,
        nextMusicName: String?,
        nextMusicAuthor: String?
    ) {
        championId = 0
        silverId = 0
        thirdId = 0
        resetRankData()
        viewDataBinding.clRank.visibility = View.VISIBLE
        viewDataBinding.title.visibility = View.GONE
        // Tapping the panel flips webBackSwitch, the same toggle as the web back buttons.
        viewDataBinding.clRank.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (viewModel.webBackSwitch().value == true) {
                viewModel.setWebBackSwitch(false)
            } else {
                viewModel.setWebBackSwitch(true)
            }
        }
        viewDataBinding.tvRankTitle.text =
            String.format(Locale.getDefault(), "下一曲  %1s/%2s", nextMusicName, nextMusicAuthor)
        trainingDanmuAdapter?.setList(mutableListOf())
        viewDataBinding.tvScore.text = ""
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ivRankBack)
        Glide.with(this).load(happyRankBean.userImg).circleCrop()
            .into(viewDataBinding.itemImg)
        viewDataBinding.itemImg.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            startToPerson(happyRankBean.userId)
        }
        viewDataBinding.ivChampionHead.visibility = View.GONE
        viewDataBinding.ivSilverHead.visibility = View.GONE
        viewDataBinding.ivThirdHead.visibility = View.GONE
        viewDataBinding.ivItemHead.visibility = View.GONE
        viewDataBinding.itemName.text = happyRankBean.userName
        // The user's own score is shown only while a rope is connected. The rank label also needs
        // a rank from 1 to 49.
        viewDataBinding.itemScore.text =
            if (RopeDeviceManager.getINSTANCE().isConnect) happyRankBean.value.toString() else "-"
        viewDataBinding.itemDetail.text =
            if (RopeDeviceManager.getINSTANCE().isConnect && happyRankBean.rankNum in 1..49)
                String.format(Locale.getDefault(), "第%d名", happyRankBean.rankNum)
            else "-"
        viewDataBinding.itemUnit.text = "分"
        // Each podium slot is filled only when the list reaches that place, so its id stays 0 and
        // its tap does nothing otherwise.
        if (happyRankBean.rank.isNotEmpty()) {
            championId = happyRankBean.rank[0].userId
            Glide.with(this).load(happyRankBean.rank[0].userImg).circleCrop()
                .into(viewDataBinding.championImg)
            viewDataBinding.championTv.text = RopeMathUtil.subString(happyRankBean.rank[0].userName, 7)
            viewDataBinding.championValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[0].value)
            viewDataBinding.championImg.setOnClickListener {
                initRankChampionClick(it)
            }
        }
        if (happyRankBean.rank.size > 1) {
            silverId = happyRankBean.rank[1].userId
            Glide.with(this).load(happyRankBean.rank[1].userImg).circleCrop()
                .into(viewDataBinding.silverImg)
            viewDataBinding.silverTv.text = RopeMathUtil.subString(happyRankBean.rank[1].userName, 7)
            viewDataBinding.silverValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[1].value)
            viewDataBinding.silverImg.setOnClickListener {
                initRankSilverClick(it)
            }
        }
        if (happyRankBean.rank.size > 2) {
            thirdId = happyRankBean.rank[2].userId
            Glide.with(this).load(happyRankBean.rank[2].userImg).circleCrop()
                .into(viewDataBinding.thirdImg)
            viewDataBinding.thirdTv.text = RopeMathUtil.subString(happyRankBean.rank[2].userName, 7)
            viewDataBinding.thirdValueTv.text =
                String.format(Locale.getDefault(), "%d分", happyRankBean.rank[2].value)
            viewDataBinding.thirdImg.setOnClickListener {
               initRankThirdClick(it)
            }
        }
        if (happyRankBean.rank.size > 3) {
            val rank = happyRankBean.rank
            // Removes the first three entries from the bean's own list in place, so the list
            // adapter starts at fourth place. With three or fewer entries the adapter keeps the
            // empty list set by resetRankData.
            rank.subList(0, 3).clear()
            happyRankAdapter?.setList(rank)
        }
        // The item listener is replaced each time the panel is built.
        happyRankAdapter?.setOnItemClickListener { adapter, view, position ->
            initRankItemClick(adapter,view,position)
        }
    }


    /**
     * A tap opens the champion's profile only when a first place exists.
     */
    private fun initRankChampionClick(view: View) {
        if  (AntiShakeUtils.isInvalidClick(view)) return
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


    /**
     * Adapter items must be RankDTO, because the tapped item is cast to that type to read its user
     * id.
     */
    private fun initRankItemClick(adapter: BaseQuickAdapter<*,*>, v: View, i: Int) {
        if  (AntiShakeUtils.isInvalidClick(v)) return
        startToPerson((adapter.data[i] as HappyRankBean.RankDTO).userId)
    }


    /**
     * Asks the component bus to open a user's profile, passing the id as a Long.
     */
    private fun startToPerson(userId: Int){
        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson")
            .setParamWithNoKey(userId.toLong())
            .build().call()
    }


    /**
     * Loads an empty model into each podium image so the previous round's avatars disappear, and
     * sets the list to null.
     */
    private fun resetRankData(){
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


    /**
     * Replaces the vote danmu with the server's list and scrolls to its last entry after layout.
     */
    private fun initVotingDanmu(musicDanmuList : List<HappyMusicDanmuBean>){
        LogUtils.showCoutomMessage("music_danmu", "musicDanmuList=${musicDanmuList.size}")
        musicDanmuAdapter?.setList(musicDanmuList)
        viewDataBinding.rvMusicDanmu.post(Runnable { scrollDanmuToEnd() })
    }


    private fun scrollDanmuToEnd(){
        musicDanmuAdapter?.data?.let {
            viewDataBinding.rvMusicDanmu.scrollToPosition(it.size - 1)
        }
    }


    /**
     * Hides all seven state panels. Each state branch then shows only its own.
     */
    private fun viewGone(){
        viewDataBinding.clVote.visibility = View.GONE
        viewDataBinding.title.visibility = View.GONE
        viewDataBinding.clRank.visibility = View.GONE
        viewDataBinding.clTraining.visibility = View.GONE
        viewDataBinding.clCountdown.visibility = View.GONE
        viewDataBinding.clRankWeb.visibility = View.GONE
        viewDataBinding.lltRankWeb.visibility = View.GONE
    }



    /**
     * Starts a training round. The layout and strip are reset first, and then the baselines are
     * captured so uploads report only this song. The method ends with initCheckPointData, which
     * needs pointDiff set.
     */
    private fun initTraining(trainingBean: HappyExcitingDataBean){
        changeNormal()
        resetCheckPoint()
        stageScoreList.clear()
        pointMaps.clear()
        startUploadTime = 0L
        startScrollXTime = 0L
        scrollPointTime = 0
        currnetNum = 0     //记录当前分段个数
        currentScore  = 0.0    //记录当前分段分数
        currentRankNum = 0 //记录当前名次
        pointScrollStart = true
        // Baselines keep their old value when the model has no value yet.
        vm?.model?.originNumber?.value?.let { startNumber = it }
        vm?.model?.originTime?.value?.let { startRopeTime = it }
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
        // Elapsed seconds equal song length minus the remaining time. A 200 s song with 150 s left
        // gives 50, and the player seeks to 50,000 ms.
        var time = trainingBean.musicVO.musicTime.toInt() - trainingBean.musicLiveStatusBO.time
        var activity=this as Activity
        BarUtils.setStatusBarColor(activity,Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.clTrainingTop)
        viewDataBinding.tvKcal.text = "0千卡"
        viewDataBinding.lottiePlay.playAnimation()
        viewDataBinding.tvMusicName.text = String.format(
            Locale.getDefault(),
            "%1s-%2s",
            trainingBean.musicVO.musicName,
            trainingBean.musicVO.musicAuthor
        )
        viewDataBinding.player.setUp(trainingBean.musicVO.musicUrl, true, null, "")
        viewDataBinding.player.setSeekOnStart((time * 1000).toLong())
        viewDataBinding.player.clickStart()
        // The first progress callback after videoPlaying turns false starts the checkpoint timer
        // at the player's current second, which ties the strip to the real playback position.
        viewDataBinding.player.setGSYVideoProgressListener{progress,secProgress,currentPosition,duration ->
            if(!viewModel.getVideoPlaying()){
                viewModel.setVideoPlaying(true)
                startCheckPoint((currentPosition / 1000).toInt())
            }
        }
        // Places the author label above the video's bottom letterbox. Example: a 1080 by 2340
        // screen and a 1920 by 1080 video scale to 607 px high, so diff is 1733 and the bottom
        // margin is 866 px plus 10 dp.
        viewDataBinding.player.setVideoStartListener {
            var margin = AutoSizeUtils.dp2px(this, 10f)
            var diff = 0
            if(ScreenUtils.getScreenWidth() > viewDataBinding.player.currentVideoWidth){
                diff = ScreenUtils.getScreenHeight() - viewDataBinding.player.currentVideoHeight
            }else {
                var b = (ScreenUtils.getScreenWidth().toDouble() / viewDataBinding.player.currentVideoWidth.toDouble()) * viewDataBinding.player.currentVideoHeight.toDouble()
                diff = ScreenUtils.getScreenHeight() - b.toInt()
            }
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
        // videoSegmentBpmList must not be empty here, because its last element is read.
        mMusicTime = (trainingBean.videoSegmentBpmList[trainingBean.videoSegmentBpmList.size - 1].end.toInt() * 1000) + ScreenUtils.getScreenWidth()
        // Opens the danmu input bar and shows the keyboard for it.
        viewDataBinding.tvBulletChat.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            viewDataBinding.clSendDanmu.visibility = View.VISIBLE
            viewDataBinding.etDanmu.isFocusable = true
            viewDataBinding.etDanmu.isFocusableInTouchMode = true
            viewDataBinding.etDanmu.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(viewDataBinding.etDanmu, 0)
        }
        // A keyboard listener is added for each training round. When the keyboard shows, the input
        // bar is lifted by its height. When the keyboard hides, the bar is hidden.
        SoftKeyBoardListener().setOnSoftKeyBoardChangeListener(activity, { height ->
            val params =
                viewDataBinding.clSendDanmu.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, height)
            viewDataBinding.clSendDanmu.layoutParams = params
        }, {
            viewDataBinding.clSendDanmu.visibility = View.GONE
            viewDataBinding.etDanmu.isFocusable = true
            viewDataBinding.etDanmu.isFocusableInTouchMode = true
            viewDataBinding.etDanmu.requestFocus()
        })
        // The rope prompt is visible when no device is bound or the device status is 0, and hidden
        // otherwise.
        val status : Boolean = (RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.status?.get() ?: 0) == 0
        if (status) {
            viewDataBinding.clRope.visibility = View.VISIBLE
        } else {
            viewDataBinding.clRope.visibility = View.INVISIBLE
        }
        viewDataBinding.tvSendDanmu.setOnClickListener { sendDanmu(it) }
        // The user's own row is filled only when follow-page rank data is present. Score and rank
        // must be non-null, and ranks from 1 to 50 are shown.
        if (trainingBean.musicFollowPageRankBOList!=null){
            mineRank = trainingBean.musicFollowPageRankBOList.rankNum
            Glide.with(this).load(trainingBean.musicFollowPageRankBOList.userImg).circleCrop().into(viewDataBinding.ivMineRankHead)
            viewDataBinding.tvMineName.text = trainingBean.musicFollowPageRankBOList.userName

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


    // Sends the typed danmu message and clears the input
    private fun sendDanmu(view: View) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        // An empty message only shows a toast. Otherwise the keyboard is hidden, the text goes out
        // through the component bus and the field is cleared.
        val message = viewDataBinding.etDanmu.text.toString()
        if (StringUtils.isEmpty(message)) {
            showToast("请输入弹幕内容")
        } else {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            val map: MutableMap<String, Any> = HashMap()
            map["message"] = message
            CC.obtainBuilder("componentAPP").setActionName("sendHappyTrainingDanmu").setParams(map).build().call()
            viewDataBinding.etDanmu.setText("")
        }
    }


    /**
     * The explanation banner is shown only when camera permission is missing, and the request
     * follows in both cases. The preview starts only when every permission is granted. A permanent
     * denial opens the app's permission settings.
     */
    private fun checkCameraPermission() {
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            PermissionCommonUtil.toShowTopDiglog(0)
        }

        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)//支持多个，调用传入permission
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {

                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted) {
                        initPipView()
                    } else {
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    PermissionCommonUtil.dismissTopDialog()
                    if (doNotAskAgain) {
                        ToastUitls.showShortToast(activity, converText("被永久拒绝授权，请手动授予定位权限"))
                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUitls.showShortToast(activity, converText("获取权限失败"))
                    }
                }
            })
    }


    /**
     * Binds a 16:9 front-camera preview to this activity's lifecycle once the camera provider is
     * ready on the main executor. It then clips the preview view to rounded corners.
     */
    private fun initPipView() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        //前置摄像头预览
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider = cameraProviderFuture.get()
            // Preview
            val builder = Preview.Builder()
            builder.setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
            val preview = builder.build()
            preview.setSurfaceProvider(viewDataBinding.preview.surfaceProvider)

            // Select front camera as a default #后置是CameraSelector.DEFAULT_BACK_CAMERA
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build()

            // Bind use cases to camera
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)

        }, ContextCompat.getMainExecutor(this))

        //矩形边框圆角
        val radius = 5 * resources.displayMetrics.density// 这个地方像素值是要根据屏幕密度来设置的，以满足不同屏幕进行自适应
        val outline = Outline()
        outline.setRoundRect(
            Rect(
                0, 0, viewDataBinding.preview.width,
                viewDataBinding.preview.height
            ),
            radius
        )
        // The outline provider reads the view's current size each time, so the 5 dp rounded
        // corners still fit after changeNormal and changeCameraFillScreen resize the preview.
        var outlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(Rect(0, 0, view.width, view.height), radius)
            }
        }
        outlineProvider.getOutline(viewDataBinding.preview, outline)
        viewDataBinding.preview.setOutlineProvider(outlineProvider)
        viewDataBinding.preview.setClipToOutline(true)
    }


    /**
     * Links the two switches. Turning picture-in-picture off also turns the camera off and
     * restores the normal layout. The camera preview is shown only while the camera switch is on.
     */
    private fun changePipView() {
        viewModel.pipViewSwitch.observe(this@HappyTrainingActivity) { isPlay ->

            if (isPlay) {
                if (viewModel.cameraSwitch.value == true) {
                    viewDataBinding.preview.visibility = View.VISIBLE
                }

                setPipView(View.VISIBLE)

                Glide.with(this).load(com.telbelia.rope.R.drawable.ic_happy_pip_close).into(viewDataBinding.ivTrainingPip)
            } else {
                viewModel.setCameraSwitch(false)
                //更改ui样式为收起
                setPipView(View.GONE)
                viewDataBinding.preview.visibility = View.INVISIBLE

                Glide.with(this).load(com.telbelia.rope.R.drawable.ic_happy_pip_open).into(viewDataBinding.ivTrainingPip)

                changeNormal()
            }
        }

        // Turning the camera on asks for permission and binds the camera unless its state is
        // already opening, open or pending open. Turning it off shows the mask only while
        // picture-in-picture is on.
        viewModel.cameraSwitch.observe(this@HappyTrainingActivity) { isCamera ->

            var isPiP = viewModel.pipViewSwitch.value

            com.blankj.utilcode.util.LogUtils.dTag("pip_log", "pip=" + isPiP)

            if (isCamera) {
                viewDataBinding.preview.visibility = View.VISIBLE

                //修改ui样式为打开状态
                viewDataBinding.viewMh.visibility = View.GONE
                viewDataBinding.tvUnCamera.visibility = View.GONE

                Glide.with(this).load(com.telbelia.rope.R.drawable.ic_happy_camera_open).into(viewDataBinding.ivCameraSwitch)

                viewDataBinding.tvCamera.text = "摄像头已开"

                val type = this.camera?.cameraInfo?.cameraState?.value?.type
                if (type==CameraState.Type.OPENING || type==CameraState.Type.OPEN || type==CameraState.Type.PENDING_OPEN) {
                } else {
                    checkCameraPermission()
                }
            } else {
                viewDataBinding.preview.visibility = View.INVISIBLE

                if ( isPiP == true ) {
                    viewDataBinding.viewMh.visibility = View.VISIBLE
                    viewDataBinding.tvUnCamera.visibility = View.VISIBLE
                }

                viewDataBinding.tvCamera.text = "摄像头已关"

                Glide.with(this).load(com.telbelia.rope.R.drawable.ic_happy_camera_close).into(viewDataBinding.ivCameraSwitch)
            }
        }
    }


    /**
     * Sets the record and camera controls, their labels and the camera mask to one visibility
     * together.
     */
    private fun setPipView(visibility: Int) {
        viewDataBinding.ivScreen.visibility = visibility
        viewDataBinding.ivCameraSwitch.visibility = visibility
        viewDataBinding.tvScreen.visibility = visibility
        viewDataBinding.tvCamera.visibility = visibility

        viewDataBinding.viewMh.visibility = visibility
        viewDataBinding.tvUnCamera.visibility = visibility
    }


    /**
     * Swaps between the full-screen camera and the normal layout based on isCameraFillScreen.
     */
    private fun changeVideo() {
        if (!isCameraFillScreen) {
            changeCameraFillScreen()
        } else {
            changeNormal()
        }
    }


    /**
     * Makes the player fill the parent, using zero size with all four parent constraints, and
     * places the preview as a 133 by 200 dp window 10 dp from the right and 160 dp from the top.
     * Only the preview stays draggable, and it is brought to the front after the controls so it
     * stays on top.
     */
    private fun changeNormal() {
        com.blankj.utilcode.util.LogUtils.dTag("train_log", "changeNormal")

        preViewFloat.setFloatMove(0, 0)
        playerFloat.stopFloatMove()

        var params = viewDataBinding.player.layoutParams as ConstraintLayout.LayoutParams
        params.width = 0
        params.height = 0
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightMargin = 0
        params.topMargin = 0
        viewDataBinding.player.layoutParams = params

        params = viewDataBinding.preview.layoutParams as ConstraintLayout.LayoutParams

        params.width = ConvertUtils.dp2px(133F)
        params.height = ConvertUtils.dp2px(200F)
        params.rightMargin = ConvertUtils.dp2px(10F)
        params.topMargin = ConvertUtils.dp2px(160F)
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        viewDataBinding.preview.layoutParams = params

        viewDataBinding.clControl.bringToFront()
        viewDataBinding.preview.bringToFront()

        isCameraFillScreen = false
    }


    /**
     * Mirror of changeNormal: the preview fills the parent and the player becomes the small,
     * draggable top-right window drawn above the controls.
     */
    private fun changeCameraFillScreen() {
        com.blankj.utilcode.util.LogUtils.dTag("train_log", "changeCameraFillScreen")

        playerFloat.setFloatMove(0, 0)
        preViewFloat.stopFloatMove()

        var params = viewDataBinding.preview.layoutParams as ConstraintLayout.LayoutParams
        params.width = 0
        params.height = 0
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightMargin = 0
        params.topMargin = 0
        viewDataBinding.preview.layoutParams = params

        params = viewDataBinding.player.layoutParams as ConstraintLayout.LayoutParams
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = ConstraintLayout.LayoutParams.UNSET

        params.width = ConvertUtils.dp2px(133F)
        params.height = ConvertUtils.dp2px(200F)
        params.rightMargin = ConvertUtils.dp2px(10F)
        params.topMargin = ConvertUtils.dp2px(160F)

        viewDataBinding.player.layoutParams = params

        viewDataBinding.clControl.bringToFront()
        viewDataBinding.player.bringToFront()

        isCameraFillScreen = true
    }



    /**
     * Scoring and strip tracking both run only in TRAIN_FOLLOW_PAGE. The timer posts a scroll
     * point every 200 ms, so each second gets five samples, and five in-band samples give the top
     * score of 5.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initScroll() {
        viewModel.scrollPoint.observe(this, Observer { integer ->
            if (!StringUtils.equals(
                    happyState, "TRAIN_FOLLOW_PAGE"
                )
            ) return@Observer
            // The posted value is the song position in milliseconds, so for example 12,400 falls
            // into second 12.
            val time = integer / 1000
            val bpm = pointMaps[time] ?: 0
            if (pointScrollStart) {
                scrollPointTime = time
            }
            // A new second has been reached: score the finished one
            if (scrollPointTime != time) {
                // Example: 3 in-band samples plus 2 out-of-band samples give 4.2, which scores 4.
                // Five out-of-band samples give 3.0, which scores 3. Four out-of-band samples give
                // 2.4, which records 0.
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

                // Only scores of at least 3 add to the total. The entry stores the score, or 0,
                // with the closed second and the new second.
                with(ArrayList<Int>()) {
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
                uploadScore(totalScore)
                viewDataBinding.tvScore.text = String.format(
                    Locale.getDefault(), "%d分", totalScore
                )
                scrollPointTime = time
            }
            // Seconds with no target BPM add nothing. The first second that has a target ends the
            // waiting phase.
            if (bpm != 0) {
                pointScrollStart = false
                if (mBpm > bpm - pointDiff && mBpm < bpm + pointDiff) {
                    currentScore++
                } else if (mBpm > 0) {
                    currentScore += 0.6
                }
            }
        })
        viewModel.scrollX.observe(this, Observer { integer ->
            if (!StringUtils.equals(
                    happyState, "TRAIN_FOLLOW_PAGE"
                )
            ) return@Observer

            val list = checkPointAdapter.data
            // Strip item bounds include the 122 dp leading spacer, so the same offset is added to
            // the scroll position before comparing. A position exactly on a boundary keeps the
            // previous index.
            val realTime = integer + AutoSizeUtils.dp2px(this, 122f)
            for (checkPointData in list) {
                if (realTime > checkPointData.startTime && realTime < checkPointData.endTime) {
                    currentPosition = checkPointAdapter.getItemPosition(checkPointData)
                }
            }
            // Guards against an index past the end, for example while the adapter list is still
            // empty.
            if (currentPosition > list.size - 1) return@Observer
            val checkPointData = list[currentPosition]
            if (pointStart) {
                // Writes in-band pixel ranges into the item only while the scroll stays in the
                // item checked on the previous tick.
                if (currentPosition == endPosition) {
                    val x = realTime - checkPointData.startTime
                    if (startX < 10) startX = 1
                    // The first range stores start, end and the current BPM. After that, the last
                    // range's end is extended when it meets startX or the run began at the item
                    // start, and otherwise a new start and end pair is appended.
                    if (checkPointData.getkSizeInfo().isEmpty()) {
                        checkPointData.getkSizeInfo().add(
                            intArrayOf(
                                startX.toInt(),
                                x.toInt(),
                                mBpm
                            )
                        )
                    } else {
                        if (checkPointData.getkSizeInfo()[checkPointData.getkSizeInfo().size - 1][1] == startX.toInt()) {
                            checkPointData.getkSizeInfo()[checkPointData.getkSizeInfo().size - 1][1] =
                                x.toInt()
                        } else {
                            if (startX == 1L) {
                                checkPointData.getkSizeInfo()[checkPointData.getkSizeInfo().size - 1][1] =
                                    x.toInt()
                            } else {
                                checkPointData.getkSizeInfo().add(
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
                // While the BPM stays in band, startX moves to the current offset so the next tick
                // extends the range from here. Leaving the band ends the run.
                if (mBpm > checkPointData.bpm - pointDiff && mBpm < checkPointData.bpm + pointDiff) {
                    startX = realTime - checkPointData.startTime
                } else {
                    pointStart = false
                }
            } else {
                // Entering the band starts a new run at the current offset.
                if (mBpm > checkPointData.bpm - pointDiff && mBpm < checkPointData.bpm + pointDiff) {
                    pointStart = true
                    startX = realTime - checkPointData.startTime
                }
            }
            // With no BPM from the rope, the head view shows the item's target BPM.
            if (mBpm == 0) {
                viewDataBinding.checkHeadView.setBpm(checkPointData.bpm)
            }
            endPosition = currentPosition
        })
    }


    /**
     * Shows mineRank plus one, so a value of 0 reads as first place. A negative value clears the
     * text, and a null value leaves it unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun setTrainingScore() {
        mineRank?.also {
            if (it >= 0) {
                viewDataBinding.tvRankMine.text = String.format(Locale.getDefault(), "第%d名", it + 1)
            } else {
                viewDataBinding.tvRankMine.text = ""
            }
        }


    }


    /**
     * Plays the scale-in animation on the added-score image.
     */
    private fun startScaleInAnim() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in);
        viewDataBinding.ivScoreNew.startAnimation(animation);
    }


    /**
     * Restarts a 500 ms timer, after which the added-score image is cleared. Calling it again
     * inside the 500 ms disposes the old timer, so the image is only cleared once the newest timer
     * finishes.
     */
    @SuppressLint("CheckResult")
    private fun startHideAddScore() {
        hideScoreDisposable?.dispose()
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


    /**
     * Sends the running total to the session through the component bus after each second is
     * scored.
     */
    private fun uploadScore(score: Int) {
        val param: MutableMap<String?, Any?> = HashMap()
        param["value"] = score
        CC.obtainBuilder("componentAPP").setActionName("sendHappyTrainingScore").setParams(param).build()
            .call()
    }


    /**
     * Builds the per-second target map and the strip items at 100 px per second, the same rate
     * startCheckPoint scrolls at. Segments are laid out in list order, and a gap item appears only
     * when a segment starts after the previous one ended.
     */
    @SuppressLint("CheckResult")
    private fun initCheckPointData(trainingBean: HappyExcitingDataBean) {
        // Each segment fills keys from start plus one to end with its BPM. Later segments
        // overwrite shared keys.
        for (bpmList in trainingBean.videoSegmentBpmList) {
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
            isNoData = true
            startTime = 0L
            // This leading spacer matches the 122dp offset added in the scrollX observer.
            endTime = AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f).toLong()
            lineLength = AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f)
            dataList.add(this)
        }
        // End of the previous segment, in seconds
        var startTime = 0
        var sumTime = 0

        // Example with spacer S and segments [5,10] and [10,20]: a gap from S to S+500, segments
        // from S+500 to S+1000 and from S+1000 to S+2000, then a trailing item one screen wide.
        for (bpmList in trainingBean.videoSegmentBpmList) {
            // Gap before this segment
            if (bpmList.start > startTime) {
                CheckPointData().apply {
                    bpm = 0
                    isNoData = true
                    this.startTime =
                        AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f) + mRvWidths.toLong()
                    lineLength = (bpmList.start - startTime) * 100
                    endTime =
                        AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f) + mRvWidths.toLong()+((bpmList.start - startTime) * 100)
                    mRvWidths += (bpmList.start - startTime) * 100
                    dataList.add(this)
                }
            }
            CheckPointData().apply {
                bpm = bpmList.bpm
                isNoData = false
                this.startTime =AutoSizeUtils.dp2px(this@HappyTrainingActivity, 122f) + mRvWidths.toLong()
                lineLength = (bpmList.end - bpmList.start) * 100
                endTime = this.startTime + lineLength
                mRvWidths += (bpmList.end - bpmList.start) * 100
                startTime = bpmList.end
                dataList.add(this)
            }
            sumTime += bpmList.end - bpmList.start
            trainingTotalTime += bpmList.end - bpmList.start
        }
        // The trailing item is one screen wide, so the last segment can scroll fully past the
        // reading position.
        CheckPointData().apply {
            bpm = 0
            isNoData = true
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


    /**
     * Confirming uploads the jump record, uploads a training bean when a rank score exists, sets
     * the result and finishes. uploadData runs its work one second later, after finish has been
     * requested. The other button only closes the dialog.
     */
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
                    if (currnetNum > 0) {
                        uploadTrainingData(
                            getTrainingUpdataBean(
                                currentRankNum,
                                currnetNum,
                                0
                            )
                        )
                    }
                    setResult(60036)
                    finish()

                }
            },
            object : RightClickListener {
                override fun click() {
                }
            })
    }



    /**
     * Alternates the highlight between the two songs during a tie-break draw. A highlight swap
     * happens when 301 ms have passed since the last one, so 3,000 ms gives 9 swaps. The first
     * swap repeats the initial left highlight, and the final pick is shown later by
     * initVotingEqualTicketShow.
     */
    @SuppressLint("CheckResult")
    private fun startCountDownChooseMusic(count: Long) {
        var lastT = count
        var c = 1
        var selectLeft = true
        viewDataBinding.selectLeft.setCurrentProgress(1F)
        viewDataBinding.selectRight.setCurrentProgress(0F)
        // Emits the remaining milliseconds, from count down to 1, one each millisecond on the main
        // thread.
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


    /**
     * Counts down in seconds from countDownMill to 1 and gives each state its own display. A count
     * of 0 completes with no tick, and a negative count makes intervalRange throw.
     */
    private fun startCountDownMode(countDownMill: Long) {
        LogUtils.showCoutomMessage("countDown_log", "startCountDownMode=$countDownMill")
        Observable.intervalRange(0, countDownMill, 0, 1, TimeUnit.SECONDS)
                .map { aLong: Long -> countDownMill - aLong }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        LogUtils.showCoutomMessage("countDown_log", "onSubscribe")
                        countDownDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        LogUtils.showCoutomMessage("countDown_log", "onNext=$aLong,$happyState")
                        when (happyState) {
                            "VOTING" -> {
                                viewDataBinding.tvChooseMusicTime.text = String.format(Locale.getDefault(), "%ds", aLong)
                            }
                            "VOTING_SHOW" -> {
                            }
                            "VOTING_COUNTDOWN" -> {
                                // Only the values 5 to 1 play a voice and show their own image.
                                // Any other value shows the 5 image without sound.
                                var resId = R.drawable.ic_happy_countdown5
                                if (aLong == 5L) {
                                    resId = R.drawable.ic_happy_countdown5
                                    mPlayAudio.play("5")
                                } else if (aLong == 4L) {
                                    resId = R.drawable.ic_happy_countdown4
                                    mPlayAudio.play("4")
                                } else if (aLong == 3L) {
                                    resId = R.drawable.ic_happy_countdown3
                                    mPlayAudio.play("3")
                                } else if (aLong == 2L) {
                                    resId = R.drawable.ic_happy_countdown2
                                    mPlayAudio.play("2")
                                } else if (aLong == 1L) {
                                    resId = R.drawable.ic_happy_countdown1
                                    mPlayAudio.play("1")
                                }
                                Glide.with(this@HappyTrainingActivity)
                                        .load(resId)
                                        .into(viewDataBinding.ivCountdown)
                            }
                            "VOTING_EQUAL_TICKET_CHOOSE", "VOTING_EQUAL_TICKET_SHOW" -> {
                            }
                            "STATISTICS_PAGE" -> {
                                // The statistics countdown never shows less than 1 s.
                                val second = if (aLong < 1) 1L else aLong
                                viewDataBinding.tvRankCountdown.text = String.format(Locale.getDefault(), "%ds", second)
                            }
                            "TRAIN_FOLLOW_PAGE" -> {
                                // Elapsed time is song length minus remaining time. A 200 s song
                                // with 150 s left shows 00:50 of 03:20, in the format TimeUtil2
                                // produces.
                                viewDataBinding.tvMusicTime.text = String.format(Locale.getDefault(), "%1s/%2s", TimeUtil2.millisToStringMinute((musicTime - aLong) * 1000), TimeUtil2.millisToStringMinute((musicTime * 1000).toLong()))
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.showCoutomMessage("countDown_log", "onError=$e")
                    }

                    override fun onComplete() {
                        LogUtils.showCoutomMessage("countDown_log", "onComplete")
                        if (happyState == "TRAIN_FOLLOW_PAGE") {
                        }
                    }
                })
    }


    /**
     * Scrolls the strip at 100 px per second from the given second until the song ends. Each tick
     * is one millisecond of song time.
     */
    private fun startCheckPoint(startPoint: Int) {
        val totalT = musicTime * 100.toLong() //总的目标点个数
        val totalScroll = totalT //移动的总距离
        val progressT = startPoint.toLong()
        var startT = (progressT * 1000).toLong()
        var scrollT = (totalT * 10).toLong()
        // Example: musicTime 200 and startPoint 50 give ticks 50,000 to 199,999. With startPoint 0
        // they run from 0 to 199,999.
        if (progressT > 0) {
            // 当前需要滚动的距离
            val currentScrollT = progressT * 100
            startT = currentScrollT * 10
            scrollT = (totalScroll - currentScrollT) * 10
        }
        // Starting at or after the song end leaves the strip where it is.
        if (scrollT <= 0) {
            return
        }
        Observable.intervalRange(startT, scrollT, 0, 1, TimeUnit.MILLISECONDS)
                .map { aLong: Long -> aLong }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        pointDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        val scrollX = (aLong / 10).toInt()
                        // rvPoint is only scrolled by the change since mLastX. Resuming mid-song
                        // from mLastX 0 therefore jumps straight to the position, for example
                        // 5,000 px at second 50.
                        viewDataBinding.rvPoint.scrollBy((scrollX - mLastX).toInt(), 0)
                        viewModel.postScrollX(scrollX)
                        mLastX = aLong / 10
                        // Every 200 ms a scroll point is posted for scoring.
                        if (aLong % 200 == 0L) {
                            viewModel.postScrollPoint(aLong.toInt())
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }


    /**
     * 重置点
     */
    private fun resetCheckPoint() {
        pointDisposable?.dispose()
        viewDataBinding.rvPoint.scrollToPosition(0)
        mLastX = 0L
    }


    /**
     * 开始点击倒计时
     *
     * @param clickedId
     */
    private fun startCountDown(clickedId: Int) {

        disposable?.dispose()
        currentSelectedId = clickedId
        viewDataBinding.selectLeft.setCurrentProgress(0F); viewDataBinding.selectRight.setCurrentProgress(0F)
        Observable.intervalRange(0, 2000, 0, 1, TimeUnit.MILLISECONDS)
                .map { aLong: Long -> 2000L - aLong }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        this@HappyTrainingActivity.disposable = d
                    }

                    override fun onNext(aLong: Long) {
                        if (clickedId == viewDataBinding.selectLeft.id) {
                            viewDataBinding.selectLeft.setCurrentProgress(aLong / 2000f)
                        } else if (clickedId == viewDataBinding.selectRight.id) {
                            viewDataBinding.selectRight.setCurrentProgress(aLong / 2000f)
                        }

                    }

                    override fun onError(e: Throwable) {}
                    // An id matching neither button sends workId 0.
                    override fun onComplete() {
                        disposable?.dispose()
                        var selectedId: Int = 0
                        if (clickedId == viewDataBinding.selectLeft.id) {
                            viewDataBinding.selectLeft.setCurrentProgress(1F)
                            selectedId = leftMusicWorkId
                            viewDataBinding.tvSelectLeft.text = "已选择"
                        } else if (clickedId == viewDataBinding.selectRight.id) {
                            viewDataBinding.selectRight.setCurrentProgress(1F)
                            selectedId = rightMusicWorkId
                            viewDataBinding.tvSelectRight.text = "已选择"
                        }
                        isSelectMusic = true
                        viewDataBinding.selectLeft.setOnTouchListener(null)
                        viewDataBinding.selectRight.setOnTouchListener(null)
                        var params = HashMap<String, Any>()
                        params["workId"] = selectedId
                        CC.obtainBuilder("componentAPP")
                                .setActionName("sendHappyMusicVoting")
                                .setParams(params)
                                .build()
                                .call()
                        TelbeliaToast.show(this@HappyTrainingActivity, "已选择", 1)
                    }
                })
    }


    /**
     * 开始参加活动
     */
    private fun startJoinHappy() {
        mHandler.post(object : Runnable {
            override fun run() {
                if (isJoin) {
                    LogUtils.showCoutomMessage("join_log", "join")
                    join()
                    mHandler.postDelayed(this, (1000 * 10).toLong()) //延迟10秒,再次执行task本身,实现了循环的效果
                }
            }
        })
    }


    /**
     * 停止点击倒计时
     *
     * @param clickedId
     */
    private fun stopCountDown(clickedId: Int) {
        if (currentSelectedId == clickedId) {
            disposable?.dispose()
        }
        if (isSelectMusic) {
            return
        }
        if (clickedId == viewDataBinding.selectLeft.id) {
            viewDataBinding.selectLeft.setCurrentProgress(0F)
        } else if (clickedId == viewDataBinding.selectRight.id) {
            viewDataBinding.selectRight.setCurrentProgress(0F)
        }
    }


    override fun onResume() {
        super.onResume()

    }


    override fun onPause() {
        super.onPause()

    }


    /**
     * The service binding, forever observers and callbacks are set up only once. Every call still
     * resets the first-package flag and calls gotoPlay.
     */
    private fun initRopeVm() {
        LogUtils.showCoutomMessage(TAG, "逻辑开始")
        if (!isBind) {
            mFirstIntoTrainingTime = System.currentTimeMillis()
            LogUtils.showCoutomMessage(TAG, "训练页面绑定了训练的service")
            // The binding uses BIND_AUTO_CREATE, so the service is created if it is not already
            // running.
            ServiceUtils.bindService(ExaminationService::class.java, conn, Context.BIND_AUTO_CREATE) //绑定训练service
            isBind = true

            LiveEventBus
                    .get(E8PACKAGE, String::class.java)
                    .observeForever(e8Observer)

            LiveEventBus
                    .get(E9PACKAGE, String::class.java)
                    .observeForever(e9Observer)

            LiveEventBus
                    .get(E6PACKAGE, String::class.java)
                    .observeForever(e6Observer)

            vm = ViewModelProvider(this, ExaminationViewModel.ExaminationViewModelFactory(this)).get(ExaminationViewModel::class.java) //训练逻辑
            vm!!.setViewCallback(this)
            vm!!.setActivity(this)

            //开启免费跳
            vm!!.setRopeFreeJump()
            vm!!.setRopeParamViewCallback(this)
            vm!!.setRopeEveryParamViewCallback(this)
            vm!!.setJumpListener(this)
            applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel()
            bleDeviceStatusViewModel = BleDeviceStatusViewModel(this)
            bleDeviceStatusViewModel?.setCreate()
            bleDeviceStatusViewModel?.setIBleStateView(this)

            // A play state of 5 marks the app as in training and sends the rope a start operation.
            vm!!.getPlayState().observe(this, Observer { state: Int? ->
                LogUtils.showCoutomMessage(TAG, "逻辑开始playState=$state")
                if (state == 5) {
                    applicationScopeViewModel?.setIsInTrain(true)
                    BleOperation.getInstance().setMode(1)
                    BleOperation.getInstance().setOperation("start")
                }
            })
            vm!!.getModel().originNumber.observe(this) { number: Int? ->
                LogUtils.showCoutomMessage("happy_log", "number=$number")
            }
            // Each change in rope time updates the check-in progress.
            vm?.model?.originTime?.observe(this) { originTime: Int? ->
                LogUtils.showCoutomMessage("happy_log", "ropeVM,originTime=$originTime")
                originTime?.let { originTime ->
                    onCheckInTimeChanged(originTime)
                }
            }
        }


        LogUtils.showCoutomMessage(TAG, "嗨燃...进入跟连，发送命令")
        vm?.reSetIsFirstPackage()
        vm?.gotoPlay()
    }


    /**
     * Stops the join loop and removes every pending message on mHandler.
     */
    private fun cancelJoin() {
        isJoin = false
        mHandler.removeCallbacksAndMessages(null)
    }



    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }


    private fun stopCheckPointTimer() {
        pointDisposable?.dispose()
    }


    //打卡信息变化监听
    private fun onCheckInTimeChanged(time: Int) {
        if (isZeroThird && maxCheckInTime>0) {
            viewDataBinding.checkInProgress.setProgress(time.toFloat() / maxCheckInTime,time)
            LogUtils.showCoutomMessage("happy_log","time=$time")
        }
    }



    /**
     * Adds the record to the type 1 retry list in memory, then writes that whole list to local
     * storage on a new single-thread executor so the file write stays off the caller's thread.
     */
    private fun saveToRetryListAndFile(uploadRecodeBean: UploadRecodeBean) {
        applicationScopeViewModel!!.addRetryList(uploadRecodeBean.startTime,uploadRecodeBean,1)
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            RetryFileUtil().saveToLocal(applicationScopeViewModel!!.getRetryMap(1),1)
        }

    }



    /**
     * Stores the calorie value after RopeMathUtil.saveOneHalf and shows it. The upload uses the
     * difference from startCalorie.
     */
    override fun showCalorie(calorie: Double) {
        calorieNum = RopeMathUtil.saveOneHalf(calorie)
        LogUtils.showCoutomMessage(TAG, "showCalorie=$calorieNum")
        viewDataBinding.tvKcal.text = "${calorieNum}千卡"
    }


    /**
     * For an adult rope, startWithStopState is called. For other ropes, gotoPlay runs right away
     * if the E5 notice was received, and otherwise one second later on the main thread.
     */
    override fun gotoPlay() {
        if (RopeUtil.isAdultRope()) {
            vm!!.startWithStopState()
        } else {
            val receivedE5 = applicationScopeViewModel!!.receivedE5
            LogUtils.showCoutomMessage(TAG, "模式内是否收到了e5通知=$receivedE5")
            if (receivedE5) {
                vm!!.gotoPlay()
            } else {
                viewDataBinding.clCheckPoint.postDelayed({
                    vm!!.gotoPlay()
                }, 1000)
            }
        }
        LogUtils.showCoutomMessage("日志", "训练开始")
    }




    override fun firstDataCome() {
        LogUtils.showCoutomMessage(TAG, "startTime= firstDataCome")
        if (vm != null) {
            vm!!.start()
        }
    }


    override fun receiveStopJumpMessage() {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "收到停跳")
        if (vm != null) {
            vm!!.pause()
        }
    }


    /**
     * Only the first start time is kept. e8deal syncs device data only while the device reports
     * that same start time.
     */
    override fun startTimeCallback(startTime: Long) {
        LogUtils.showCoutomMessage(TAG, "嗨燃...startTime111 = $startTime ... $isNotFirstStartTime")
        if (!isNotFirstStartTime) {
            this.startTime = startTime
            LogUtils.showCoutomMessage(TAG, "嗨燃...startTime = $startTime")
            isNotFirstStartTime = true
        }

    }


    override fun segmentData(segmentData: List<Int>?) {
        jumpParts = segmentData
    }


    /**
     * A connected device with status 1 is put into training mode. During training the prompt is
     * hidden, and when no jumps have been counted yet, startNoShock is called one second later.
     */
    override fun bleConnected() {
        LogUtils.showCoutomMessage("rope_log", "bleConnected")
        if ((RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).status.get() == 1) {
            BleOperation.getInstance().setMode(1)
            BleOperation.getInstance().setOperation("start")
        }
        if (StringUtils.equals(happyState, "TRAIN_FOLLOW_PAGE")) {
            viewDataBinding.clRope.visibility = View.INVISIBLE
            if (vm?.model?.originNumber?.value?.toInt() == 0) {
                //只有跟着跳页面且个数为0时才开始
                LogUtils.showCoutomMessage(TAG, "进来了")
                ViewUtils.runOnUiThreadDelayed({ CommonBehavior().startNoShock() }, 1000)
            }
        }

        viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.gray_A0A0A0))
        viewDataBinding.tvConnDetails.text = ""
    }


    /**
     * The rope prompt comes back only during training, and the connection hint text is always
     * reset.
     */
    override fun bleDisConnected() {
        LogUtils.showCoutomMessage("rope_log", "bleDisConnected")
        if (StringUtils.equals(happyState, "TRAIN_FOLLOW_PAGE")) {
            viewDataBinding.clRope.visibility = View.VISIBLE
        }
        viewDataBinding.tvConnDetails.setTextColor(ColorUtils.getColor(R.color.red_FA5D5B))
        viewDataBinding.tvConnDetails.text = "*连接设备获取更多数据"
    }



    /**
     * Releases everything the screen started: the service binding, the join loop, timers, forever
     * observers, the app status listener and the video. It then calls startNoShock and tells the
     * session the user left. The check-in flag is written back as false.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isBind) {
            ServiceUtils.unbindService(conn)
            isBind = false
        }
        SPUtils.getInstance().put("isZeroThird",false)
        isJoin = false
        bleDeviceStatusViewModel?.setDestroy()
        if (pointDisposable != null) {
            pointDisposable!!.dispose()
        }
        if (disposable != null) {
            disposable!!.dispose()
        }
        if (countDownDisposable != null) {
            countDownDisposable!!.dispose()
        }
        hideScoreDisposable?.dispose()
        LiveEventBus.get(E8PACKAGE, String::class.java).removeObserver(e8Observer)
        LiveEventBus.get(E9PACKAGE, String::class.java).removeObserver(e9Observer)
        LiveEventBus.get(E6PACKAGE, String::class.java).removeObserver(e6Observer)
        appStatusListener?.let { AppUtils.unregisterAppStatusChangedListener(it) }
        VideoManager.clearAllVideo()
        viewDataBinding.player.release()
        CommonBehavior().startNoShock()
        LogUtils.showCoutomMessage(TAG, "嗨燃...onDestroy")
        CC.obtainBuilder("componentAPP").setActionName("sendExitHappyExciting").build().call()
    }



    /**
     * Every BPM report replaces mBpm, which the scoring and strip observers read on their next
     * tick.
     */
    override fun ropeParamCallback(bpm: Int) {
        mBpm = bpm
        LogUtils.showCoutomMessage(TAG, "bpm = $bpm")
        viewDataBinding.checkHeadView.setBpm(bpm)
    }


    /**
     * Builds and sends the jump record one second later on the main thread, then takes the rope
     * out of training mode. It does nothing without the model.
     */
    private fun uploadData() {
        ViewUtils.runOnUiThreadDelayed({
            LogUtils.showCoutomMessage(TAG, "finalToGo")
            if (vm != null) {
                var bundle: Bundle = vm!!.bundle
                LogUtils.showCoutomMessage(TAG, "上传的个数=" + bundle.getString("number"))
                vm!!.getJumpPart()
                var segmentData: String=""
                // Keeps the longest prefix of segments whose running sum does not exceed the jump
                // count. Parts 30, 50 and 40 with count 100 give "30,50". The count string must
                // parse as an integer.
                if(jumpParts!=null && jumpParts!!.isNotEmpty()) {
                    LogUtils.showCoutomMessage(TAG, "分段数据=" + jumpParts)
                    //计算总的段数
                    var segment: Int = 0
                    var b = StringBuilder()
                    for (i in 0 until jumpParts!!.size) {
                        segment += jumpParts!![i]
                        if (segment > bundle.getString("number")!!.toInt()) {
                            segment -= jumpParts!![i]
                            break
                        }else{
                            if(i!=0){
                                b.append(",")
                            }
                            b.append(jumpParts!![i])
                        }
                    }
                    segmentData =b.toString()
                    LogUtils.showCoutomMessage(
                        TAG,
                        "finalToGo...seg=" + segment + "，number=" + bundle.getString("number")!!.toInt()
                    )
                    bundle.putString("segmentData", segmentData)
                }
                bundle.putLong("startTime", startTime)
                bundle.putDouble("kcal", calorieNum)
                bundle.putString("workId", workId)
                LogUtils.showCoutomMessage(
                    TAG,
                    "finalToGo，calorieNum=" + calorieNum + "+...startTime=+" + startTime + "" +
                            "+totalScore=" + totalScore
                )
                LogUtils.showCoutomMessage(
                    TAG,
                    "finalToGo,收到，跳转=" + bundle + "，在前台=" + AppUtils.isAppForeground()
                )
                val jumpTime = vm!!.model.jumpTimeParts.joinToString(",")
                LogUtils.showCoutomMessage(TAG, "嗨燃上传...isZeroThird = " + isZeroThird)
                // A check-in entry adds the check-in activity id from preferences to the bundle.
                if (isZeroThird) {
                    //如果是零点一秒入口、 获取到唯一标识打卡id
                    bundle.putString("activityId",SPUtils.getInstance().getString("punchinActivityId"))
                }
                CC.obtainBuilder("componentAPP").setActionName("getWebRealTime").build().call()
                DataUploadIntentService().upload(bundle, calorieNum, "train_Hot", totalScore.toDouble(),
                jumpTime)
                uploadFininshRopeReset()
            }
        }, 1000)
    }


    /**
     * Takes the rope out of training: removes the packet observers, clears the in-train flag and
     * switches the BLE mode. Any exception is only printed.
     */
    private fun uploadFininshRopeReset() {
        try {
            LiveEventBus.get(E8PACKAGE, String::class.java).removeObserver(e8Observer)
            LiveEventBus.get(E9PACKAGE, String::class.java).removeObserver(e9Observer)
            LiveEventBus.get(E6PACKAGE, String::class.java).removeObserver(e6Observer)
            applicationScopeViewModel?.setIsInTrain(false)
            BleOperation.getInstance().setMode(2)
            BleOperation.getInstance().setOperation("NOSTATE", "嗨燃结束")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Returns result 60035 both as the activity result and, when a call id exists, as a CC result,
     * and then closes the screen.
     */
    private fun changeRopeModel() {
        setResult(60035)
        if(!StringUtils.isEmpty(callId)){
            CC.sendCCResult(callId, CCResult.success("result", 60035))
        }
        finish()
    }


    /**
     * Syncs calories, speeds, segment data, jump count and time from the bound device into the
     * model. This happens only for a non-adult rope, after the first start time is known and while
     * it matches the device, and when the device workMode is 0.
     */
    private fun e8deal() {
        if (!RopeUtil.isAdultRope()) {
            LogUtils.showCoutomMessage(
                TAG,
                "嗨燃...事件包...在模式内收到startTime=" + RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.startTime
            )
            LogUtils.showCoutomMessage(
                TAG,
                "嗨燃...事件包...在模式内收到startTime2=$startTime"
            )
            if (isNotFirstStartTime) {
                if (startTime == RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.startTime) {
                    if (RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.workMode == 0) {
                        calorieNum = RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.calorie.toDouble()
                        vm?.setCalorie(calorieNum)

                        val currentMaxSpeed =
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.maxJump
                        val currentSpeed =
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.currentJump
                        val pointData =
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.getSegmentData()
                        vm?.setJumpParams(
                            currentMaxSpeed!!,
                            currentSpeed!!,
                            pointData
                        )
                        vm?.setOriginNumber(
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.number
                        )
                        vm?.setOriginTime(
                            RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!.getTrainTime()
                        )
                        LogUtils.showCoutomMessage(
                            TAG,
                            "嗨燃...同步现场，个数=" + vm?.getModel()?.originNumber?.value + "，时间=" + vm?.getModel()?.originTime?.value
                        )
                    }
                }
            }
            LogUtils.showCoutomMessage(
                TAG,
                "嗨燃...事件包...在模式内收到calorieNum=$calorieNum"
            )
        }
    }


    /**
     * Asks the server for the shop page address and opens it in the HTML activity. A failure is
     * ignored.
     */
    private fun goShop() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getWechatShopUrl("forward_address_xiaofeidao")
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<String>> {
                            override fun onSuccessed(result: BaseData<String>) {
                                HtmlUtils.jumpToHtmlActivityByUrl(result.data)
                            }

                            override fun onFailed(msg: String) {
                            }
                        }
                    )
                )
            )
    }


    override fun gotoBindRope() {
    }


    override fun gotoConnect() {
    }


    override fun gotoStaticsFragment() {
    }


    override fun showCantTrainDialog() {
    }


    override fun back() {
    }


    override fun pauseState() {
    }


    override fun training() {
    }


    override fun currentContinuityJump(currentContinuityJump: Int) {

    }


    override fun maxContinuityJump(maxContinuityJump: Int) {

    }


    /**
     * Share completion from the Weibo callback reports a successful share, the same as the
     * shareSuccess bus event.
     */
    override fun onComplete() {
        uploadService()
    }


    /**
     * Reports a successful share to the server. Both success and failure results are ignored.
     */
    private fun uploadService() {
        LogUtils.showCoutomMessage("LogInterceptor", "分享成功")
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).shareSuccess()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                override fun onSuccessed(result: BaseData<*>) {
                }

                override fun onFailed(msg: String) {
                }
            })))
    }


    override fun onError(p0: UiError?) {
        showToast("分享失败")
    }


    override fun onCancel() {
        showToast("分享取消")
    }



    override fun showHeartBeatValue(hbValue: Int) {

    }


    override fun showFirstBindHeartRope() {
    }


    /**
     * Drags the checkpoint panel vertically. The new top margin is the margin at touch down plus
     * the drag distance, clamped between 0 and the screen height minus the top bar's bottom minus
     * 110 dp.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == viewDataBinding.clCheckPoint.id || v.id == viewDataBinding.rvPoint.id) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    pointMargin = (viewDataBinding.clCheckPoint.layoutParams as MarginLayoutParams).topMargin
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveY: Float = event.rawY - downY
                    if (moveY != 0f) {
                        val y: Int = AutoSizeUtils.dp2px(this, 110f)
                        var params = viewDataBinding.clCheckPoint.getLayoutParams() as MarginLayoutParams
                        if (pointMargin + moveY.toInt() < 0) {
                            params.setMargins(0, 0, 0, 0)
                        } else if (pointMargin + moveY.toInt() + y > ScreenUtils.getScreenHeight() - viewDataBinding.clTrainingTop.bottom) {
                            params.setMargins(
                                0,
                                ScreenUtils.getScreenHeight() - viewDataBinding.clTrainingTop.bottom - y,
                                0,
                                0
                            )
                        } else {
                            params.setMargins(
                                0,
                                pointMargin + moveY.toInt(),
                                0,
                                0
                            ) //通过自定义坐标来放置你的控件

                        }
                        viewDataBinding.clCheckPoint.setLayoutParams(params)
                    }
                }
            }
        }
        // Returning true consumes every touch, including those on rvPoint.
        return true
    }


    /**
     * finish can be reached several times, through the ENDED event, the quit dialog, mode switches
     * and failed responses. The page is told to go back only on the first call.
     */
    override fun finish() {
        // 只在第一次结束时通知网页
        if (!isRepeatFinish) {
            isRepeatFinish = true
            LogUtils.showCoutomMessage(TAG, "结束页面调用setback")
            webView.evaluateJavascript("javascript:setback()") { }
        }
        super.finish()
    }


    /**
     * Sets global dialog styling and then shows the share dialog. Picking a share type first hides
     * the vote element on the page, and only then runs clickShareTypeAction in lifecycleScope.
     */
    private fun showShareDialog() {
        DialogSettings.backgroundColor = 0
        DialogSettings.blurAlpha = 50
        shareDialog = DialogCenterFactory(this).showShareAndSaveDialog(object : ShareTypeClickListener {
            override fun click(type: Int) {
                //保存屏幕并解析保存的图片
                webView.evaluateJavascript("javascript:voteIsShow(false)") { value: String? ->
                    lifecycleScope.launch {
                        clickShareTypeAction(type)
                    }
                }
            }
        })
        shareDialog?.show()
        shareDialog?.setOnDismissListener {
        }
    }


    /**
     * 内部文件，本地共享
     * type==3 QQ分享
     * 其他 QQ空间分享
     */
    fun shareToQQ(bitmap: Bitmap, type: Int) {
        val cacheFile = File(cacheDir, "pic")
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        val sharePicFile = File(cacheFile, "sharePic")
        //保存图片
        BitmapUtils.save(bitmap, sharePicFile)
        val manager = QQLoginManager.getInstance()
        manager.init("YOUR_QQ_APP_ID", activity)
        if (type == 3) {
            QQShareUtil.sharePicToQQ(manager.tencent, sharePicFile.absolutePath, activity)
        } else {
            QQShareUtil.sharePicToQQZone(manager.tencent, sharePicFile.absolutePath, activity)
        }

    }



    /**
     * Passes results to the QQ and Weibo managers so their login and share callbacks complete.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /**
         * 回调在这个方法中，QQ执行登录回调就返回到这里
         */
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }



    /**
     * 得到位图
     */
    fun getWebViewScreenshot(webView: WebView): Bitmap {
        val height = ceil(webView.contentHeight * webView.scale).toInt()
        val bitmap = Bitmap.createBitmap(webView.width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    private fun onE8Message(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e8")
        e8deal()
    }

    /**
     * Always runs the device sync first. It switches mode only when a device is bound with
     * workState 3 and a nonzero workMode, and its start time is later than this screen's first
     * entry.
     */
    private fun onE9Message(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e9...mFirstIntoTrainingTime=$mFirstIntoTrainingTime+...startTime=$startTime")

        e8deal()
        if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() == null || (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workState != 3 ||
            (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workMode == 0) {
                return
        }
        //设备开始时间晚于首次进入本训练的时间才处理
        val earlyStartTime = (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).startTime
        if (earlyStartTime <= mFirstIntoTrainingTime) {
            return
        }
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...切换模式e9")
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...上传2")
        uploadData()
        changeRopeModel()
    }

    /**
     * Returns only when a bound device reports workMode 0. In every other case, including no bound
     * device, it uploads the record and leaves the screen.
     */
    private fun onE6Message(s: String) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...事件包...在模式内收到e6")
        if (RopeDeviceManager.getINSTANCE().currentBindDevice.get() != null &&
            (RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice).workMode == 0) {
            return
        }
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...切换模式e6")
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "嗨燃...上传4")
        uploadData()
        changeRopeModel()
    }

    private fun onDanMuChanged(bean: HappyMusicDanmuBean) {
    }

    private fun onConnectResult(result: ActivityResult) {
    }

    private fun onCheckInProgressClick(view: View) {
    }
}
