package com.telbelia.rope.happyexciting.views

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.bean.happyexciting.HappyMusicBean
import com.cj.common.bean.happyexciting.HappyMusicDanmuBean
import com.cj.common.bean.happyexciting.HappyRankBean
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ble.IBleStateView
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.BR
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyTrainingBinding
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
import com.telbelia.rope.happyexciting.viewmodel.HappyTrainingViewModel
import java.util.Locale

/**
 * 开心动起来练习页
 */
class HappyTrainingActivity : BaseMvvmActivity<ActivityHappyTrainingBinding, HappyTrainingViewModel, BaseData<HappyExcitingDataBean>>(),
    ExaminationViewCallback,
    IView,
    IRopeParam,
    ExamContinuityJumpCallback,
    View.OnTouchListener,
    IBleStateView,
    IRopeEveryParam,
    WbShareCallback {

    private var leftNum: Int = 0
    private var rightNum: Int = 0
    private var isCameraFillScreen: Boolean = false//摄像头是否全屏

    private lateinit var webView: OneWebView
    private var rightMusicWorkId = 0
    private var leftMusicWorkId = 0

    private var currentRankNum = 0
    private var currnetNum = 0
    private var happyState: String? = null

    /**
     * 音乐弹幕adapter
     */
    private var musicDanmuAdapter: MusicDanmuAdapter? = null

    /**
     * 得分排行榜
     */
    private var happyRankAdapter: HappyRankAdapter? = null

    /**
     * 弹幕显示adapter
     */
    private var trainingDanmuAdapter: TrainingDanmuAdapter? = null

    /**
     * 训练排行榜
     */
    private var trainingRankAdapter: MineTrainingRankAdapter? = null

    /**
     * 关卡Adapter
     */
    private lateinit var checkPointAdapter: CheckPointAdapter


    override fun getVarId(): Int {
        return BR.happyViewmodel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_happy_training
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
        // Touches on the level list are handed to this activity's onTouch.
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

    private fun initLiveEvent() {
        LiveEventBus.get("happyExcitingData", HappyExcitingDataBean::class.java).observe(this) {
            setData(it, 2)
        }

        LiveEventBus.get("happyExcitingState", HappyUserUpdataBean::class.java).observe(this) {
            // Only the ENDED status closes the page. Other statuses are ignored here.
            if (StringUtils.equals(it.musicActivityStatusType, "ENDED")) {
                finish()
            }
        }

        //音乐投票弹幕
        LiveEventBus.get("musicVotingDanmu", HappyMusicDanmuBean::class.java).observe(this) {
            // Vote danmu that arrive while the state is not VOTING are dropped, not queued for
            // later.
            if (StringUtils.equals(happyState, "VOTING")) {
                LogUtils.showCoutomMessage("music_danmu", "danmu=$it")

                musicDanmuAdapter?.addData(it)
                // Scrolling is posted so it runs after the RecyclerView has laid out the item just
                // added. addData has just run, so size is at least 1 and size - 1 is the newest
                // entry.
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
                // Entries flagged as passed are never shown in the follow bullet chat.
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
                // The event carries raw JSON, which is parsed here only while the follow page is
                // active.
                val rankData = GsonUtils.fromJson(it, HappyRankBean::class.java)
                trainingRankAdapter?.setList(rankData.rank)
                Glide.with(this).load(rankData.userImg).circleCrop().into(viewDataBinding.ivMineRankHead)
                viewDataBinding.tvMineName.text = rankData.userName


                // A score of 0 or less shows "0" and "-", and leaves currentRankNum and currnetNum
                // at their previous values.
                if (rankData.score > 0) {
                    currentRankNum = rankData.rankNum
                    currnetNum = rankData.score
                    // Only ranks 1 to 50 get a number. Ranks under 10 are zero-padded, so 7 shows
                    // as "07" and 23 as "23". Any other rank shows "-".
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
            // These are two separate checks, not else-if, so a result whose workId matches both
            // sides updates both counts before setNum runs.
            if (it.workId == leftMusicWorkId) {
                leftNum = it.musicScore
            }
            if (it.workId == rightMusicWorkId) {
                rightNum = it.musicScore
            }
            setNum()

        }

        LiveEventBus.get("shareSuccess", String::class.java).observe(this) {
            // A null or empty share result does not trigger the upload.
            if (!TextUtils.isEmpty(it)) {
                uploadService()
            }
        }
    }

    /**
     * 初始化排行榜 web 页面
     */
    private fun initWebView() {
        WebViewManager.instance?.prepare(this)
        // The !! throws if the manager instance is null or obtain returns null, so prepare must
        // come first.
        webView = WebViewManager.instance?.obtain(this)!!
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.layoutParams = params
        viewDataBinding.lltRankWeb.addView(webView)

        viewModel.webBackSwitch().observe(this) {
            viewDataBinding.ivBackRankWeb.visibility = if (it) View.VISIBLE else View.GONE
            // When off, the rank back icon is INVISIBLE and keeps its space in the layout, while
            // ivBackRankWeb is GONE and takes none.
            viewDataBinding.ivRankBack.visibility = if (!it) View.INVISIBLE else View.VISIBLE
        }

        webView.webViewClient = object : WebViewClient() {}
    }

    private fun join() {
        CC.obtainBuilder("componentAPP").setActionName("sendJoinHappyExciting").build().call()
    }

    /**
     * 点击返回
     */
    fun onReturnClick(view: View) {

        // A click that AntiShakeUtils reports as invalid does nothing, not even the tracking call.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        CommonBuryPointUtil.buryPointData("vote_return", "music_page", "music_mode")
        // Return and leave both end in the same back dispatch and differ only in the tracking
        // event sent.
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
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }

        // An unset value counts as off, so the first tap turns picture-in-picture on.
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

        // An unset value counts as off, so the first tap turns the camera on.
        val cameraSwitch = viewModel.cameraSwitch.value ?: false
        if (cameraSwitch) {
            CommonBuryPointUtil.buryPointData("music_camera_close", "music_camera", "music_mode")
        } else {
            CommonBuryPointUtil.buryPointData("music_camera_open", "music_camera", "music_mode")
        }
        viewModel.setCameraSwitch(!cameraSwitch)
        // Toggling the camera either way drops a full-screen camera view back to normal.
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
        // An unset value counts as off. This toggles the same switch as onWebBackClickAlt.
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
        // This is the same toggle as onWebBackClick, for a second button.
        val webBackSwitch = viewModel.webBackSwitch().value ?: false
        viewModel.setWebBackSwitch(!webBackSwitch)
    }


    override fun onNetworkResponded(t: BaseData<HappyExcitingDataBean>?, isDataUpdated: Boolean) {
        t?.let {
            viewGone()
            // Any non-zero code shows the server message and closes the page.
            if (t.code == 0) {
                com.blankj.utilcode.util.LogUtils.dTag("web_test_log", "url=" + webView.url)
                // The statistics page is loaded only while the WebView has no URL, so later
                // responses do not reload it.
                if (StringUtils.isEmpty(webView.url)) {
                    loadUrl(t.data.statisticsH5Url)
                }
                // Network responses pass 1 here, while data pushed through LiveEventBus passes 2.
                setData(t.data, 1)
            } else {
                showToast(t.message)
                finish()
            }
        }
    }

}
