/*
 * Hosts a web page in a pooled WebView placed under a diary calendar, and links the two in both
 * directions. Calendar selections and app-wide LiveEventBus events are pushed into the page as
 * javascript: calls such as settime and reload. Page script calls the @JavascriptInterface methods
 * to open screens, share, pick media or change the title bar. onViewCreated must run first: it
 * reads id and url from the activity intent, obtains webView, registers launcher and wires the
 * observers, while settingWebView installs the clients and loads the page through loadUrl, which
 * appends the access token. Calendar state lives in chooseData, calendarType and currentMonthData;
 * month and day changes call getCalendarData, whose response becomes scheme marks, and
 * measureHeight posts the combined height. Results from launched screens come back through
 * launcher and are mapped by result code to dialogs, training screens or page reloads.
 */
package com.telbelia.sdb.mvvm.fragments

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.TelbeLiaToast2
import com.cj.base.utils.ToastUitls
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.RuleTitleBean
import com.cj.common.bean.fitnessLog.ProgressDateInfo
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.CompressUtil
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.KotlinCommonUtil
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.coutom.lib_share.weibo.WeiboShareUtil
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.game.SteperGameActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.result.HealthKitAuthResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity
import com.telbelia.rope.course.views.CourseDetailsActivity
import com.telbelia.rope.course.views.LiveCourseDetailsActivity
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.happyexciting.views.HappyPracticeListActivity
import com.telbelia.rope.happyexciting.views.HappyPracticeTrainingActivity
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.rope.medal.views.MedalChangeNewActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.share.ShareStepActivity
import com.telbelia.sdb.activity.user.HelpAndCallbackActivity
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.htmlActivity.HtmlActivity
import com.telbelia.sdb.integral.views.IntegralNewActivity
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.sdb.mvvm.activity.ValentinesDayActivity
import com.telbelia.sdb.mvvm.model.UploadStepModel
import com.telbelia.sdb.topic.TopicHomeActivity
import com.telbelia.sdb.wxapi.WXEntryActivity
import com.telbelia.video.view.VideoPlayer
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 日程日记网页页面：网页内容加日历、视频播放
 */
class ScheduleDiaryHtmlFragment : BaseFragment(), WbShareCallback {

    /**
     * Set in onCreateView and used by nearly every method afterwards; because it is lateinit, any
     * access before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: HtmlDirtyActivityLayoutBinding

    /**
     * Page address: taken from the deep-link "url" query parameter or the "url" extra, or replaced
     * by the server's diary template address; loadUrl appends the token query to it.
     */
    var url: String? = null
    /**
     * Filled by seturl and opened by writeDiary in HtmlActivity; it stays empty until seturl is
     * called.
     */
    var writeDiaryUrl = ""
    /**
     * Comes from the deep-link "id" query parameter or the "activityId" extra. 0 means no id, and
     * loadUrl then sends only the access token.
     */
    private var id = 0
    /**
     * Set by gohigburn from the page's JSON and passed as the practiceWorkId extra by
     * gotoHappyActivity.
     */
    var musicId: String? = null
    /**
     * Read from the "happyExciting" intent extra in onViewCreated.
     */
    var happyExciting = false
    /**
     * When true, a successful auth result for request 2000 in onActivityResult calls
     * setStepBack(true) on the page and then resets the flag.
     */
    var isSign = false
    /**
     * maxYear, maxYearMonth and maxYearDay are filled by getCalendarNoParmsData with today's year
     * and month and the day from TimeUtil.getSetMonthTime. While they are 0, onMonthChanged treats
     * the calendar as having no upper month.
     */
    var maxYear = 0
    var maxYearMonth = 0
    var maxYearDay = 0

    /**
     * Millis of the selected calendar day, starting at the current time. It is sent to the page
     * through settime and used as the query date for getCalendarData.
     */
    private var chooseData = System.currentTimeMillis()
    /**
     * Either "WEEK" or "MONTH"; it is sent with getDiaryCalendar and decides the row height used
     * in measureHeight.
     */
    private var calendarType = "WEEK"  //日历的类型

    private val tag = "html_activity_log"

    /**
     * Last scrollY reported by the webView scroll listener; 0 means the page is at its top, and
     * the touch listener then lets the parent intercept.
     */
    private var mscrollY = 0 //滑动的距离

    /**
     * Mirrors the "isOverScrolled" event; while false, the touch listener keeps the parent from
     * stealing web touches.
     */
    private var mIsOverScrolled = false

    /**
     * Taken from the WebViewManager pool in onViewCreated and handed back in onDestroy; any use
     * before onViewCreated throws because it is lateinit.
     */
    lateinit var webView: OneWebView

    private lateinit var layoutParams: FrameLayout.LayoutParams

    /**
     * Page type code compared against "1", "3", "4", "5", "6", "8", "10", "11" and "app_1"
     * throughout the class. onViewCreated overwrites it from arguments, and the diary address
     * response overwrites it again with HtmlUtils.getSubType.
     */
    private var subType: String? = "0"  //单挑计划课还是 系列课,"0"是单条计划课,"1"是系列课

    /**
     * false until the first onMonthChanged call, so the month-change event fired while the
     * calendar is set up does not request data; later changes do.
     */
    private var isSecondTime = false

    /**
     * Registered in onViewCreated. Every launch uses ?., so a launch attempted before registration
     * does nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * When true, onPageFinished calls the page's goClockedit with courseId once and then clears
     * the flag; the diary address path sets it to false before loading.
     */
    private var goClock = false //跳转到打卡页面

    //第一次加载网页的时候 需要获取内容高度
    private var contentHeight = 0
    private var currentHeight = 0

    private var toolbarHeight = 0

    //判断是否已经分享过,false未分享
    private var isClickShare = false

    //微拍照的课程的course id
    private var courseId = 0
    /**
     * Reset to 0 by joinhichat before the rope connection check.
     */
    private var happyType = 0
    /**
     * Copied from the 60036 result data. test_result_back reloads the page for subType "10" only
     * while this is false and score is above 0, and the 60036 branch reloads only while it is
     * true.
     */
    private var isReceiveNetty = false

    //课程的名称
    private var courseName = ""
    //分享窗口弹窗
    private lateinit var shareDialog: CustomDialog

    /**
     * Score from the 60036 result; it must be above 0 for either reload path of subType "10" to
     * run.
     */
    private var score: Int = 0

    //参数:{squatNumber:xxx}
    private var squatNumber: Int? = null

    /**
     * Lazy, so the DialogCenterFactory is built on the first read of dialogFactory. If activity is
     * null at that moment, the cached value stays null for the rest of the fragment's life.
     */
    private val dialogFactoryDelegate = lazy {
        activity?.let { DialogCenterFactory(it) }
    }

    private val dialogFactory: DialogCenterFactory?
        get() = dialogFactoryDelegate.value

    private val stepModel = UploadStepModel()

    /**
     * Millis of the first day of the month shown by the calendar, rewritten at the end of
     * onMonthChanged. The month arrow handlers and monthRows read it.
     */
    private var currentMonthData = System.currentTimeMillis()

    private val showHeight = 100

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // itself; the cast relies on the layout generating HtmlDirtyActivityLayoutBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.html_dirty_activity_layout, container, false)
        mBinding = binding as HtmlDirtyActivityLayoutBinding
        return mBinding.root
    }


    fun onWbShareSuccess() {}

    fun onWbShareCancel() {}

    fun onWbShareFail() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes clTop down by the status bar height so the header is not drawn under the status
        // bar when the bar is made transparent.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTop)
        //初始化分享
        WeiboShareUtil.init(activity)

        // The month header starts hidden because the calendar opens in week mode.
        mBinding.clTime.visibility = View.GONE
        // Deep-link case: a missing or empty "id" parameter gives 0, and a non-numeric one makes
        // toInt throw. Otherwise the "activityId" extra is used, defaulting to 0; the !! throws if
        // the fragment has no activity.
        id = if (activity?.intent?.data != null) {
            val queryParameter = activity?.intent?.data!!.getQueryParameter("id")
            if (TextUtils.isEmpty(queryParameter)) 0 else queryParameter!!.toInt()
        } else {
            activity?.intent?.getIntExtra("activityId", 0)!!
        }

        // For a deep link whose url parameter carries no subType, subType and v are appended from
        // the link. For example url=/p, subType=3 and v=2 give "/p?subType=3&v=2", and an absent
        // parameter is written as the text "null". The extra path turns a missing "url" extra into
        // the string "null" through toString, which is why the next check also compares against
        // "null".
        url = if (activity?.intent?.data != null) {
            val intentData = activity?.intent?.data!!
            LogUtils.dTag(tag, "intentData=$intentData")
            LogUtils.dTag(
                tag,
                "intentData,intentData.getQueryParameter(url)=${intentData.getQueryParameter("url")}"
            )
            if (TextUtils.isEmpty(HtmlUtils.getSubType(intentData.getQueryParameter("url").toString())))
                intentData.getQueryParameter("url") + "?subType=${intentData.getQueryParameter("subType")}&v=${intentData.getQueryParameter("v")}"
            else
                intentData.getQueryParameter("url").toString()
        } else {
            activity?.intent?.getStringExtra("url").toString()
        }
        LogUtils.dTag(tag, "onCreate,url=$url")
        // Only when no usable url arrived and the "type" argument is "diary" is the template
        // address fetched; requireArguments throws if the fragment was created without arguments.
        // settingWebView is reached only from this success path, so without it the webView gets no
        // clients and loads nothing.
        if ((TextUtils.isEmpty(url) || TextUtils.equals("null", url))) {
            if (requireArguments().getString("type")==("diary")) {
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .getWebAddress("fitMind.templates.user.diary")
                .compose(
                    CommonRetrofitManager.getInstance().applySchedulers(
                        CommonObserver(object :
                            CommonNetCallback<BaseData<String>> {
                            // Only code 0 switches to the returned address: goClock is cleared,
                            // subType is taken from the new url, and settingWebView loads it. Any
                            // other code leaves the page empty.
                            override fun onSuccessed(t: BaseData<String>) {
                                if (t.code == 0) {
                                    goClock = false
                                    url = t.data
                                    subType = HtmlUtils.getSubType(url)
                                    settingWebView()
                                }
                            }

                            override fun onFailed(msg: String) {
                                TelbeLiaToast2.show(msg)
                            }
                        })
                    )
                )
        }
           }

        //是否是快乐运动跳进来的数据
        happyExciting = activity?.intent?.getBooleanExtra("happyExciting", false)!!
        //是否是从打卡跳转过来的
        goClock = activity?.intent?.getBooleanExtra("goClockedit", false)!!
        // The course name and id extras are read only when the "goClockedit" extra is true; the !!
        // throws if "courseName" is missing then.
        if (goClock) {
            //获取跳转时传入的课程名称和课程id
            courseName = activity?.intent?.getStringExtra("courseName")!!
            courseId = activity?.intent?.getIntExtra("courseId", 0)!!

        }
        // prepare must run before obtain, and the !! throws if the manager returns no view. The
        // view is added with wrap-content height and later resized by initWebviewScroll.
        WebViewManager.getInstance()?.prepare(this@ScheduleDiaryHtmlFragment.context)
        webView = WebViewManager.getInstance()?.obtain(this@ScheduleDiaryHtmlFragment.context)!!
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        webView.setLayoutParams(layoutParams)
        mBinding.layout.addView(webView)
        //开启嵌套滚动（手指可以在webview中滑动）
        ViewCompat.setNestedScrollingEnabled(webView, true)

        // Back order: close an open video first, then step back in web history, and only then
        // finish the activity and send the exit event that matches subType. The back-press
        // callback below repeats the same order so both paths behave alike.
        mBinding.back.setOnClickListener {
            if (mBinding.clVideo.isVisible) {
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            } else if (webView.canGoBack()) {
                webView.goBack()
            } else {
                activity?.finish()
                if (StringUtils.equals(subType, "1")) {
                    CommonBuryPointUtil.buryPointData(
                        "withdraw_from",
                        "details_page",
                        "music_mode"
                    )
                } else if (TextUtils.equals(subType, "8")) {
                    CommonBuryPointUtil.buryPointData(
                        "level_privilege_return",
                        "level_privilege",
                        "my_growth_level"
                    )
                } else if (TextUtils.equals(subType, "app_1")) {
                    CommonBuryPointUtil.buryPointData(
                        "membership_rule_return",
                        "membership_rule",
                        "my_growth_level"
                    )
                }
            }
        }

        // "success" calls communityShareKingdoms for subType "4" and shareSuccess for "5", and
        // nothing for other types. "elitePositive" calls positiveEnergyShare, and any other value
        // calls shareActivity. A second observer on the same event further down also reacts to it.
        LiveEventBus.get("shareSuccess", String::class.java).observe(viewLifecycleOwner) { event ->
            if (event == "success") {
                if (subType == "4")
                    webView.loadUrl("javascript:communityShareKingdoms()")
                else if (subType == "5")
                    webView.loadUrl("javascript:shareSuccess()")
            } else if (event == "elitePositive") {
                webView.loadUrl("javascript:positiveEnergyShare()")
            } else {
                webView.loadUrl("javascript:shareActivity()")
            }
        }
        // click() scrolls to today and installs the calendar listeners; getCalendarNoParmsData
        // then fetches the allowed date range.
        click()
        getCalendarNoParmsData()
        // Only the payload "refresh" refetches the range; other payloads are ignored.
        LiveEventBus.get("HomePageFragmentRefreshDiary", String::class.java)
            .observe(viewLifecycleOwner) { data ->
                if(data=="refresh"){
                    getCalendarNoParmsData()
                }
            }

        // 处理训练等页面返回的结果
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            LogUtils.dTag("happy_result_log", "activity=" + result)
            // Result codes from screens started through launcher: 9910 retries entry to training,
            // checking the rope connection first; 60035 shows the disconnect notice; 60036 and
            // DATA_FINISH reload the page; 9956 resends the selected date. The registration
            // happens here in onViewCreated, before onStart, because the result registry rejects
            // registration once the fragment is started.
            if (result.resultCode == 9910) {
                if (!RopeDeviceManager.getINSTANCE().isConnect) {
                    showConnRopeDialog()
                } else if (TextUtils.equals(subType, "10")) {
                    gotoHappyActivity()
                } else {
                    startHappyTraining()
                }
            } else if (result.resultCode == 60035) {
                showDisConnRopeDialog()
            } else if (result.resultCode == 60036) {
                // For subType "10", the page reloads here only when the result has a positive
                // score and isReceiveNetty is true; the opposite case is left to the
                // test_result_back observer. For other types, every 60036 result reloads.
                if (TextUtils.equals(subType, "10")) {
                    result.data?.let {
                        score = it.getIntExtra("score", 0)
                        isReceiveNetty = it.getBooleanExtra("isReceiveNetty", false)
                        LogUtils.dTag(tag, "score=" + score + ",isReceiveNetty=" + isReceiveNetty)
                        if (score > 0 && isReceiveNetty) {
                            webView.evaluateJavascript("javascript:reload()"){
                            }
                            LogUtils.dTag(tag, "调用了网页的reload方法,3246")
                        }
                    }
                } else {
                    webView.evaluateJavascript("javascript:reload()"){
                    }
                    LogUtils.dTag(tag, "调用了网页的reload方法,602036")
                }
            } else if (result.resultCode == ValentinesDayActivity.DATA_FINISH) {
                squatNumber = result.data?.getIntExtra("squatNumber", 0)
                LogUtils.dTag(tag, "调用了网页的reload方法=" + squatNumber)
                webView.evaluateJavascript("javascript:reload()"){
                }
            } else if (result.resultCode == 9956) {
                LogUtils.dTag(tag, "调用了网页方法,settime")
                // The settime call is posted on webView with a 1000 ms delay rather than run at
                // once, and it sends chooseData as it stands at that time.
                webView.postDelayed({
                    webView.evaluateJavascript("javascript:settime('" + chooseData + "')"){
                    }
                }, 1000L)
            }
            }

        // Opens the home main activity on tab index 1 through launcher, so whatever result it
        // returns passes through the result-code mapping above.
        mBinding.ivAdd.setOnClickListener {
            launcher?.launch(
                Intent(
                    activity,
                    KotlinCommonUtil.getHomeMainActivityCurClass()
                ).putExtra("tabIndex", 1)
            )
        }

        // Only beans with secondInstance true reach the page; null or false beans are ignored.
        LiveEventBus.get<HappyUserUpdataBean>("happyExcitingState", HappyUserUpdataBean::class.java)
            .observe(viewLifecycleOwner) { bean: HappyUserUpdataBean? ->
                if (bean?.secondInstance == true)
                    webView.loadUrl("javascript:happyExcitingStateUpdate()")
            }

        // Each of these events is forwarded to the page function of the same purpose, with the
        // payload discarded.
        LiveEventBus.get("RefreshWalkStatisticsByNettyMessage", String::class.java)
            .observe(viewLifecycleOwner) {
                webView.loadUrl("javascript:RefreshWalkStatistics()")
            }

        LiveEventBus.get("ropeMainRefresh", String::class.java).observe(viewLifecycleOwner) {
            webView.loadUrl("javascript:ropeMainRefresh()")
        }

        LiveEventBus.get("happyMusicChange", String::class.java).observe(viewLifecycleOwner) {
            webView.loadUrl("javascript:happyMusicChange()")
        }

        LiveEventBus.get("liveCourseReload", String::class.java).observe(viewLifecycleOwner) {
            webView.loadUrl("javascript:liveCourseReload()")
        }

        // Tapping the overlay toggles between pause and play.
        mBinding.viewControl.setOnClickListener {
            if (mBinding.videoPlayer.isPlaying()) mBinding.videoPlayer.pause() else mBinding.videoPlayer.start()
        }
        mBinding.videoPlayer.setBgColor(ColorUtils.getColor(R.color.black))
        // Automatic and manual finish both release the player and hide the video container,
        // leaving the page visible again.
        mBinding.videoPlayer.setOnFinishListener(object : VideoPlayer.OnFinishListener {
            override fun onAutoFinish() {
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            }
            override fun onFinish() {
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            }
        })

        // 拦截返回事件，实现自己的逻辑
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Enabled from the start and bound to viewLifecycleOwner, so it takes every back press
            // while the view exists and is removed with the view. goback from the page also lands
            // here through the dispatcher.
            override fun handleOnBackPressed() {
                if (mBinding.clVideo.isVisible) {
                    mBinding.videoPlayer.release()
                    mBinding.clVideo.visibility = View.GONE
                } else if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    activity?.finish()
                    if (StringUtils.equals(subType, "1")) {
                        CommonBuryPointUtil.buryPointData(
                            "withdraw_from",
                            "details_page",
                            "music_mode"
                        )
                    } else if (TextUtils.equals(subType, "8")) {
                        CommonBuryPointUtil.buryPointData(
                            "level_privilege_return",
                            "level_privilege",
                            "my_growth_level"
                        )
                    } else if (TextUtils.equals(subType, "app_1")) {
                        CommonBuryPointUtil.buryPointData(
                            "membership_rule_return",
                            "membership_rule",
                            "my_growth_level"
                        )
                    }
                }
            }
        })

        //可以穿透滚动
        initWebviewScroll(true)
        // "%1d" prints the year with no padding and "%2d" pads the month to two characters with a
        // space: year 2024 and month 3 give "2024年 3月".
        mBinding.tvYear.text = String.format(
            Locale.getDefault(),
            "%1d年%2d月",
            mBinding.calendarView.curYear,
            mBinding.calendarView.curMonth
        )
        //以下是添加月份切换按钮的代码
        mBinding.ivLastMonth.setOnClickListener {
            // Scrolls back one month without animation, then reads year and month from
            // currentMonthData. The arrow hides at 2024-1 and the next arrow is always shown
            // again; the next handler below mirrors this with a bound of 2100-12.
            mBinding.calendarView.scrollToPre(false)
            val newYear = TimeUtils.millis2String(currentMonthData, "yyyy").toInt()
            val newMonth = TimeUtils.millis2String(currentMonthData, "M").toInt()
            if (newYear == 2024 && newMonth == 1) {
                mBinding.ivLastMonth.visibility = View.GONE
            } else {
                mBinding.ivLastMonth.visibility = View.VISIBLE
            }
            mBinding.ivNextMonth.visibility = View.VISIBLE
            mBinding.tvYear.text = String.format(Locale.getDefault(), "%1d年%2d月", newYear, newMonth)
            dismiss()
        }


        //以下是添加月份切换按钮的代码
        mBinding.ivNextMonth.setOnClickListener {
            mBinding.calendarView.scrollToNext(false)
            val newYear = TimeUtils.millis2String(currentMonthData, "yyyy").toInt()
            val newMonth = TimeUtils.millis2String(currentMonthData, "M").toInt()
            if (newYear == 2100 && newMonth == 12) {
                mBinding.ivNextMonth.visibility = View.GONE
            } else {
                mBinding.ivNextMonth.visibility = View.VISIBLE
            }
            mBinding.ivLastMonth.visibility = View.VISIBLE
            mBinding.tvYear.text = String.format(Locale.getDefault(), "%1d年%2d月", newYear, newMonth)
            dismiss()
        }


        // The page or another screen can switch between the slide header and the fixed header
        // through this event.
        LiveEventBus.get("webViewOverScrolled", Boolean::class.java).observe(viewLifecycleOwner) { willRequire ->
            initWebviewScroll(willRequire)
        }

        // Replaces the subType read from the intent with the "subType" argument, which is null
        // when there are no arguments or no such key. If the diary address response arrives after
        // this line, its subType wins.
        subType = arguments?.getString("subType")
        LogUtils.dTag(tag, "url=" + url + ", subType=" + subType)

        // Any non-empty payload counts as a finished share. For subType "11" the toast appears
        // only after a share click set isClickShare, and that flag is then cleared so the toast
        // shows once per click. Every other type always toasts. Both cases report the share to the
        // server and close an open share dialog.
        LiveEventBus.get("shareSuccess", String::class.java).observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) {

                if (TextUtils.equals(subType, "11")) {
                    if (isClickShare) {
                        LogUtils.dTag(tag, "分享成功...shareSuccess1")
                        showToast("分享成功")
                        isClickShare = false
                    }
                } else {
                    LogUtils.dTag(tag, "分享成功...shareSuccess2")
                    showToast("分享成功")
                }

                uploadService()


                if (::shareDialog.isInitialized && shareDialog.isShow) {
                    shareDialog.doDismiss()
                }
            }
        }

        // 日历
        LiveEventBus.get("refreshcalendarData", String::class.java).observe(viewLifecycleOwner) {
            // Refetches the marks for the selected day and reloads the page so both show the new
            // data.
            getCalendarData(chooseData)
            webView.evaluateJavascript("javascript:reload()"){
            }
            LogUtils.dTag(tag, "调用了网页的reload方法,首页刷新")
        }


        LiveEventBus.get("happy_user_update", HappyUserUpdataBean::class.java).observe(viewLifecycleOwner) {
            // For subType "1" with status "PROGRESS", the page receives {userNum,
            // userslist:[{img}]}, with userslist present only when userNum is above 0. For
            // example, two users give userNum 2 and two img entries. Any other status reloads the
            // page instead.
            if (StringUtils.equals(subType, "1")) {
                if (StringUtils.equals(it.musicActivityStatusType, "PROGRESS")) {
                    val map = HashMap<String, Any>()
                    val list = ArrayList<Map<String, String>>()
                    if (it.userNum > 0) {
                        for (userData in it.users) {
                            val userMap = HashMap<String, String>()
                            userMap["img"] = userData.img
                            list.add(userMap)
                        }
                        map["userslist"] = list
                    }
                    map["userNum"] = it.userNum
                    val json = GsonUtils.toJson(map)
                    // jsString wraps the JSON text in a quoted string literal, so the page
                    // function receives a string to parse, not an object.
                    webView.evaluateJavascript("javascript:setuserNum(" + jsString(json) + ")"){
                    }
                } else {
                    webView.evaluateJavascript("javascript:reload()"){
                    }
                    LogUtils.dTag(tag, "调用了网页的reload方法,1111")
                }
            }
        }

        LiveEventBus.get("refresh_web_page", String::class.java).observe(viewLifecycleOwner) {
            // Reloads the page and closes the easy dialog, which getStep may have opened.
            webView.evaluateJavascript("javascript:reload()"){
            }
            LogUtils.dTag(tag, "调用了网页的reload方法,2222")
            dismissEasyDialog()
        }

        LiveEventBus.get("test_result_back", String::class.java).observe(viewLifecycleOwner) {
            // Covers the 60036 case that the result callback skips: for subType "10" it reloads
            // only when the score is positive and isReceiveNetty is false, while other types
            // always reload.
            if (TextUtils.equals(subType, "10")) {
                if (score > 0 && !isReceiveNetty) {
                    webView.evaluateJavascript("javascript:reload()"){
                    }
                    LogUtils.dTag(tag, "调用了网页的reload方法,60036")
                }
            } else {
                webView.evaluateJavascript("javascript:reload()"){
                }
                LogUtils.dTag(tag, "调用了网页的reload方法,33333")
            }
        }

        // 监听课程信息发生变化
        LiveEventBus.get("live_course_log", String::class.java).observe(viewLifecycleOwner) {
            // Any change to course information reloads the page.
            LogUtils.dTag("live_course_log", "liveCourseReload=" + it)
            webView.evaluateJavascript("javascript:reload()"){
            }
            LogUtils.dTag(tag, "调用了网页的reload方法,3244")
        }


        // Stored for the touch listener installed by initWebviewScroll.
        LiveEventBus.get("isOverScrolled", Boolean::class.java).observe(viewLifecycleOwner) { isOverScrolled ->
            mIsOverScrolled = isOverScrolled
        }
    }

    /**
     * Turns the value into text with toString and then into a JSON string literal, so quotes and
     * backslashes are escaped before the text is spliced into a javascript: call. For example,
     * ab"c becomes "ab\"c", and null becomes "null" in quotes.
     */
    private fun jsString(value: Any?): String = GsonUtils.toJson(value.toString())

    private fun click() {
        // Shows today first, and stores the opening time that onResume compares with today to
        // decide whether to reset the selection.
        mBinding.calendarView.scrollToCurrent()
        // 记录打开的时间戳
        SPUtils.getInstance().put("lastOpenDateDiary", System.currentTimeMillis())


        // Sends the initial chooseData, which is still the current time at this point.
        webView.evaluateJavascript("javascript:settime('$chooseData')"){
        }

        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            // Only user taps are handled; selections made in code, such as scrollToCurrent, fall
            // through. The tapped day is parsed as local midnight of year-month-day and sent to
            // the page with settime.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (isClick) {
                    chooseData = TimeUtils.string2Millis("${calendar?.year}-${calendar?.month}-${calendar?.day}", "yyyy-M-d")
                    LogUtils.dTag("calendar_log", "${calendar?.year}-${calendar?.month}-${calendar?.day},  chooseData = $chooseData")
                    webView.evaluateJavascript("javascript:settime('" + chooseData + "')"){}

                    val get = TimeUtil.isOneDay(chooseData, System.currentTimeMillis())

                    // Posts View.VISIBLE (0) for today and View.GONE (8) for any other day, so the
                    // write button is offered only for the current day.
                    if (get) {
                        LiveEventBus.get("writeButtonState", Int::class.java).post(0)
                    } else {
                        LiveEventBus.get("writeButtonState", Int::class.java).post(8)
                    }

                    getCalendarData(chooseData)
                }
            }
        })


        // Delegates to onMonthChanged, which updates labels and arrows and refetches data after
        // the first call.
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            onMonthChanged(year, month)
        }

        // Shows the video container and consumes every touch on it, so taps do not reach the page
        // underneath.
        mBinding.ivDown.setOnClickListener {
            mBinding.clVideo.visibility = View.VISIBLE
            mBinding.clVideo.setOnTouchListener { v, event -> true }
        }

    }

    private fun onMonthChanged(year: Int, month: Int) {
        // Neighbour labels wrap around the year: month 1 shows "12月" on the left and month 12
        // shows "1月" on the right.
        val lastMonth = if (month == 1) {
            "12月"
        } else {
            (month-1).toString() + "月"
        }

        val nextMonth = if (month == 12) {
            "1月"
        } else {
            (month+1).toString() + "月"
        }
        mBinding.tvLastMonth.text = lastMonth
        mBinding.tvNextMonth.text = nextMonth
        // INVISIBLE keeps the layout space while hiding the next arrow when the shown month equals
        // maxYear and maxYearMonth. While the range is not loaded (maxYearMonth 0), both next
        // controls stay visible.
        if (maxYearMonth != 0) {
            if (maxYearMonth == month && maxYear!=0 && year == maxYear) {
                mBinding.tvNextMonth.visibility = View.INVISIBLE
                mBinding.ivNextMonth.visibility = View.INVISIBLE
            }else{
                mBinding.tvNextMonth.visibility = View.VISIBLE
                mBinding.ivNextMonth.visibility = View.VISIBLE
            }
        }else{
            mBinding.tvNextMonth.visibility = View.VISIBLE
            mBinding.ivNextMonth.visibility = View.VISIBLE
        }
        mBinding.tvYear.text = String.format(Locale.getDefault(), "%1d年%2d月", year, month)

        // Builds a date from the new year and month with today's day of month, such as 2024-5 with
        // curDay 14 giving "2024-5-14", and uses it as the query time.
        val dateStr = StringBuilder().append(year).append('-').append(month).append('-')
            .append(mBinding.calendarView.curDay).toString()
        val timeMillis = TimeUtils.string2Millis(dateStr, "yyyy-M-d")
        // The first call, made while the calendar sets itself up, only flips isSecondTime so that
        // no duplicate request is sent.
        if (isSecondTime) {
            getCalendarData(timeMillis)
        }
        isSecondTime = true
        // Saves the first day of the shown month for the arrow handlers and monthRows; for example
        // year 2024 and month 5 store the millis of 2024-5-1.
        currentMonthData= TimeUtils.string2Millis("$year" + "-$month" + "-1", "yyyy-M-d")
    }

    private fun onCalendarModeClick() {
        if (HomePageFragment.isCalenderDiaryShrink) {
            mBinding.calendarView.monthViewPager.visibility = View.VISIBLE
            mBinding.calendarView.weekViewPager.visibility = View.GONE
            mBinding.ivDown.setImageResource(R.drawable.ic_home_fitness_up)
            mBinding.clTime.visibility = View.VISIBLE

            calendarType = "MONTH"
            mBinding.calendarLayout.setModeOnlyMonthView()
        } else {
            mBinding.calendarView.monthViewPager.visibility = View.GONE
            mBinding.calendarView.weekViewPager.visibility = View.VISIBLE
            mBinding.ivDown.setImageResource(R.drawable.ic_home_fitness_down)
            mBinding.clTime.visibility = View.GONE

            calendarType = "WEEK"
            mBinding.calendarLayout.setModeOnlyWeekView()
        }
        getCalendarData(chooseData)
        HomePageFragment.isCalenderDiaryShrink = !HomePageFragment.isCalenderDiaryShrink
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "点击 isCalenderWaterShrink = ${HomePageFragment.isCalenderDiaryShrink}")
        LiveEventBus
            .get("record_success", String::class.java)
            .post("3")
    }

    private fun htmlVersion(url: String): String? {
        val dirtyUrl = url.replace("#", "")
        val uri = Uri.parse(dirtyUrl)
        return uri.getQueryParameter("V")
    }

    private fun uploadStep() {
        WechatShareUtil.syncStep()
    }

    /**
     * Must run before the page is loaded, since the clients installed here handle the
     * page-finished and file-chooser callbacks for that load.
     */
    private fun settingWebView() {
        LogUtils.dTag(tag, "settingWebView")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
            // Records the page's content height. An empty url or about:blank closes the host
            // activity. When goClock is set, the course id is passed to goClockedit once.
            override fun onPageFinished(view: WebView, url: String) {
                contentHeight = view.contentHeight
                LogUtils.dTag(tag, "onPageFinished,url=$url,progress=${view.progress}")
                if (StringUtils.isEmpty(url) || StringUtils.equals(url, "about:blank")) {
                    activity?.finish()
                }
                if (goClock) {
                    webView.evaluateJavascript(
                        "javascript:goClockedit(\"" + courseId + "\")"
                    ) { value ->
                        LogUtils.dTag(tag, "javascript:goClockedit=$value")
                    }
                    goClock = false
                }
                super.onPageFinished(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient(){
            // For Android 5.0+
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Capture requests ask only for the camera. Otherwise the media-read permissions
                // are requested on API level Q and above, and the external storage permissions
                // below it, each after showing the matching top hint.
                val permissions = mutableListOf<String>()
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                    PermissionCommonUtil.toShowTopDiglog(0)
                    permissions.add(Manifest.permission.CAMERA)
                } else {
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        PermissionCommonUtil.toShowTopDiglog(1)
                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                        permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        PermissionCommonUtil.toShowTopDiglog(2)
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
                //根据acceptTypes判断是否是视频
                var acceptType: Int = SelectMimeType.ofImage()
                if (StringUtils.equals(fileChooserParams?.acceptTypes?.get(0),"video/*")){
                    acceptType = SelectMimeType.ofVideo()
                }
                XXPermissions.with(context)
                    .permission(permissions)
                    .request(
                        FileChooserPermissionCallback(
                            fileChooserParams,
                            this@ScheduleDiaryHtmlFragment,
                            filePathCallback, acceptType, webView
                        )
                    )

                // Returning true tells WebView that the app owns filePathCallback, which must then
                // receive exactly one onReceiveValue call, with null on cancel, so that the page's
                // file input is released.
                return true
            }

        }
        // A null url leaves the clients installed but loads nothing.
        url?.let { loadUrl(it) }
    }

    /**
     * 获取课程详情
     */
    private fun getCourseDetails(courseId:Int,courseName:String){
        // Requests the course details by id; the response is handled by CourseDetailsCallback
        // together with the id and name passed in.
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getCourseDetails(
                courseId.toString(),
            )
            .compose(
                CommonRetrofitManager
                    .getInstance()
                    .applySchedulers(CommonObserver(CourseDetailsCallback(courseId, courseName)))
            )
    }

    override fun onResume() {
        // Pages with subType "5" reload on every resume. The calendar marks are then refetched for
        // the current time, and "record_success" is posted with "3".
        if (StringUtils.equals(subType,"5")){
            webView.evaluateJavascript("javascript:reload()") { value ->
                LogUtils.dTag(tag, "reload=$value")
            }
            LogUtils.dTag(tag, "调用了网页的reload方法,99999")
        }
        getCalendarData(null)
        LiveEventBus
            .get("record_success", String::class.java)
            .post("3")
        // Defaults to now, so a device with nothing stored is treated as having opened the diary
        // today.
        var lastOpenDate : Long = SPUtils.getInstance().getLong("lastOpenDateDiary",System.currentTimeMillis())
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "lastOpenDate = ${TimeUtil.numberDateFormat(lastOpenDate, "yyyy-MM-DD")}")
        // On a new day, the page receives the old chooseData, then the selection is reset to
        // today, the calendar is moved to today and the write button is hidden. On the same day,
        // the button is shown only when the selected day is today.
        if (!TimeUtils.isToday(lastOpenDate)) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "不是今天")
                webView.evaluateJavascript("javascript:settime('${chooseData}')", ValueCallback { value ->
                    LogUtils.dTag(tag, "settime=$value")
                })
                chooseData = System.currentTimeMillis()
                mBinding.calendarView.updateCurrentDate()
                mBinding.calendarView.scrollToCurrent()
            LiveEventBus.get("writeButtonState", Int::class.java).post(View.GONE)
        }else{
            if (TimeUtil.isOneDay(
                    chooseData,
                    System.currentTimeMillis()
                )
            ) {
                LiveEventBus.get("writeButtonState", Int::class.java)
                    .post(View.VISIBLE)
            } else {
                LiveEventBus.get("writeButtonState", Int::class.java)
                    .post(View.GONE)
            }

        }
        // Posts the combined height again, since the calendar mode and the page size may have
        // changed while the fragment was paused.
        measureHeight()
        super.onResume()
    }


    private fun handleSoftInput() {
        layoutParams = mBinding.clAll.layoutParams as FrameLayout.LayoutParams
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            layoutParams.bottomMargin = height
            mBinding.clAll.layoutParams = layoutParams
        }
    }




    private fun hasNavigationBar(rootView: View):Boolean{
        val insets = ViewCompat.getRootWindowInsets(rootView.findViewById(android.R.id.content))
        return insets?.isVisible(WindowInsetsCompat.Type.navigationBars()) == true &&
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }

    /**
     * 针对不同的版本 初始化webview的scroll
     */
    private fun initWebviewScroll(isslide: Boolean) {
        // Removes the scroll listener set by an earlier call before a new mode is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(null)
        }
        // Slide mode: the header becomes transparent and untitled, and the web view fills the area
        // with no top margin. The layout change is posted with runOnUiThread.
        if (isslide) {
            activity?.runOnUiThread {
                mBinding.tvTitle.visibility = View.INVISIBLE
                BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.vLine.visibility = View.GONE
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.setMargins(0,0,0,0)
                webView.layoutParams = params
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                com.cj.base.log.LogUtils.showCoutomMessage("滑动", "走到这里了")
                // Runs on every touch. At scrollY 0 the parent may intercept; the second check
                // runs after it, so while mIsOverScrolled is false the parent is always blocked.
                // For example, scrollY 0 and mIsOverScrolled false end with the parent blocked.
                // Returning false lets the WebView still process the touch.
                webView.setOnTouchListener { view, motionEvent ->
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "setOnTouchListener mscrollY=$mscrollY,mIsOverScrolled=$mIsOverScrolled")
                    if (mscrollY == 0) {
                        (view as WebView).requestDisallowInterceptTouchEvent(false)
                    }
                    if (!mIsOverScrolled) {
                        (view as WebView).requestDisallowInterceptTouchEvent(true)
                    }
                    false
                }
                // Every scroll posts scrollInWebView, and webViewIsViewShowReally is posted as
                // true only when the page is back at its top.
                webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        "OneWebView",
                        "滑动,scrollY=$scrollY , oldScrollY=$oldScrollY"
                    )
                    mscrollY = scrollY
                    LiveEventBus.get("scrollInWebView",Boolean::class.java).post(true)
                    if (scrollY == 0){
                        LiveEventBus.get("webViewIsViewShowReally",Boolean::class.java).post(true)
                    } else {
                        LiveEventBus.get("webViewIsViewShowReally",Boolean::class.java).post(false)
                    }
                }
            } else {
                // Below API level M, or in fixed mode, the web view starts under a white header:
                // the top margin is 51dp plus the status bar. For example, at density 2 with a
                // 48px status bar, this gives 102 + 48 = 150px.
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                lp.setMargins(
                    0,
                    AutoSizeUtils.dp2px(
                        context,
                        51f
                    ) + BarUtils.getStatusBarHeight(),
                    0,
                    0
                )
                webView.layoutParams = lp

                BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
                mBinding.clTop.setBackgroundColor(Color.WHITE)
            }
        } else {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            lp.setMargins(
                0,
                AutoSizeUtils.dp2px(
                    context,
                    51f
                ) + BarUtils.getStatusBarHeight(),
                0,
                0
            )
            webView.layoutParams = lp

            BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
            mBinding.clTop.setBackgroundColor(Color.WHITE)
            // Fixed mode shows the title and divider line that slide mode hides.
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
        }
    }

    /**
     *
     * 只能判断展示的情况，并不能判断是否在不在当前界面.
     * {@see View.isShown()}
     */
    private fun isViewShowReally(view: View?): Boolean {
        if (view == null) return false
        if (view.visibility != View.VISIBLE) return false
        val rect = Rect()
        return view.getGlobalVisibleRect(rect)
    }

    /**
     * Opens the camera in chooseMode with video recording capped at 300 seconds, and delivers the
     * result to the page's file input.
     */
    internal fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?, chooseMode:Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takeCamera")
        PictureSelector.create(this)
            .openCamera(chooseMode) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setRecordVideoMaxSecond(300)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    //结果回调
                    val list = ArrayList<Uri>()
                    result?.forEach {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...路径=$it")
                        // A recorded video is compressed into the fixed file
                        // hairanUploadCompress.mp4 under the app's external haiRan/video folder.
                        // The Uri is delivered only when compression reports completion, and the
                        // progress dialog closes at that point.
                        if (chooseMode == SelectMimeType.ofVideo()) {
                            val dirFile =
                                File(activity?.getExternalFilesDir(""), "/haiRan/video")
                            FileUtils.createOrExistsDir(dirFile)

                            val file =
                                File(dirFile, "hairanUploadCompress.mp4")

                            val compressUtil = CompressUtil()
                            setDialogText("视频压缩中")
                            showProgressDialog()
                            compressUtil.runFFmpegCompressVideo(
                                Uri.parse(it.realPath).path,
                                file.absolutePath
                            )
                            compressUtil.setCompressCallback {
                                dismiss()
                                list.add(UriUtils.file2Uri(file))
                                filePathCallback?.onReceiveValue(list.toTypedArray())
                            }

                        } else {
                            list.add(Uri.parse(it.path))
                        }
                    }
                    // Image mode delivers after the loop, with one Uri per photo.
                    if (chooseMode == SelectMimeType.ofImage()) filePathCallback?.onReceiveValue(
                        list.toTypedArray()
                    )
                }

                // Cancelling passes null, which releases the page's pending file input.
                override fun onCancel() {
                    //取消
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * Opens the gallery in chooseMode for up to selectNum items without a camera entry, then
     * delivers the chosen items to the page's file input.
     */
    internal fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?, selectNum: Int,chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takePhoto")
        PictureSelector.create(this)
            .openGallery(chooseMode)
            .setSelectionMode(SelectModeConfig.MULTIPLE) //多选 or 单选
            .isDisplayCamera(false) //是否显示拍照按钮
            .setMaxSelectNum(selectNum) //最大图片选择数量
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    //结果回调
                    val list = ArrayList<Uri>()
                    result?.forEachIndexed { index, it ->
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...local.path=${it.path}")

                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...local.realPath=${it.realPath}")
                        com.cj.base.log.LogUtils.showCoutomMessage(
                            TAG,
                            "补充...Uri.parse(path)=${Uri.parse(it.path).path}"
                        )
                        // Each video is compressed into its own file named with its index, such as
                        // hairanUploadCompress2.mp4 for the third item, so parallel compressions
                        // do not overwrite each other.
                        if (chooseMode == SelectMimeType.ofVideo()) {
                            val compressUtil = CompressUtil()
                            val dirFile =
                                File(activity?.getExternalFilesDir(""), "/haiRan/video")
                            FileUtils.createOrExistsDir(dirFile)

                            val file =
                                File(dirFile, "hairanUploadCompress$index.mp4")
                            setDialogText("视频压缩中")
                            showProgressDialog()
                            compressUtil.runFFmpegCompressVideo(
                                Uri.parse(it.realPath).path,
                                file.absolutePath
                            )
                            compressUtil.setCompressCallback {
                                list.add(UriUtils.file2Uri(file))
                                // Delivery waits for the last compression: with three videos, the
                                // list reaches result.size only in the third callback, which then
                                // closes the dialog and sends all three Uris.
                                if (list.size == result.size) {
                                    dismiss()
                                    filePathCallback?.onReceiveValue(list.toTypedArray())
                                }
                            }

                        } else {
                            list.add(Uri.parse(it.path))
                        }
                    }
                    if (chooseMode == SelectMimeType.ofImage()) filePathCallback?.onReceiveValue(
                        list.toTypedArray()
                    )
                }

                // Cancelling passes null, which releases the page's pending file input.
                override fun onCancel() {
                    //取消
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    @JavascriptInterface
    fun setreload(result: String) {
        LogUtils.dTag("live_course_log","setreload=$result")
        LiveEventBus.get("liveCourseReload",String::class.java).post("reload")
        LogUtils.dTag(tag,"调用了网页的reload方法,82522")
    }
    /**
     * Posts "re_login" on the re_login event; the payload from the page is only logged.
     */
    @JavascriptInterface
    fun settoken(result: String) {
        LogUtils.dTag(tag,"settoken=$result")
        com.cj.base.log.LogUtils.showCoutomMessage("relogin","result=$result")
        LiveEventBus.get("re_login",String::class.java).post("re_login")
    }

    /**
     * Opens the person page on the main thread; a userId that is not a number makes toLong in
     * startToPerson throw.
     */
    @JavascriptInterface
    fun goperhome(userId: String) {
        LogUtils.dTag(tag,"goperhome=$userId")
        activity?.runOnUiThread{
            startToPerson(userId)
        }
    }

    /**
     * Both this method and goWebpage hand the address to HtmlUtils.jumpToHtmlActivityByUrl
     * unchanged.
     */
    @JavascriptInterface
    fun gohigburnWebpage(gohigburnWebpage: String) {
        LogUtils.dTag(tag,"gohigburnWebpage=$gohigburnWebpage")
        HtmlUtils.jumpToHtmlActivityByUrl(gohigburnWebpage)
    }

    @JavascriptInterface
    fun goWebpage(weburl: String) {
        LogUtils.dTag(tag,"goWebpage=$weburl")
        HtmlUtils.jumpToHtmlActivityByUrl(weburl)
    }

    /**
     * Shows the keyboard and gives focus to webView so typing reaches the page's input.
     */
    @JavascriptInterface
    fun setinputfocus(setinputfocus: String) {
        LogUtils.dTag(tag,"setinputfocus=$setinputfocus")
        activity?.runOnUiThread {
            KeyboardUtils.showSoftInput()
            webView.requestFocus()
        }
    }

    /**
     * JSONObject throws on text that is not JSON, and a missing musicId becomes an empty string.
     * Without a rope connection the connect dialog opens on the main thread; otherwise training
     * starts at once.
     */
    @JavascriptInterface
    fun gohigburn(gohigburn: String) {
        musicId = JSONObject(gohigburn).optString("musicId")
        LogUtils.dTag(tag,"gohigburn=$gohigburn")
        if (!RopeDeviceManager.getINSTANCE().isConnect()) {
            activity?.runOnUiThread { showConnRopeDialog() }
        } else {
            gotoHappyActivity()
        }
    }

    /**
     * The result of the practice screen comes back through launcher, where codes such as 60036
     * trigger reloads.
     */
    private fun gotoHappyActivity(){
        // 设置跳转意图
        val intent = Intent(activity, HappyPracticeTrainingActivity::class.java)
        intent.putExtra("practiceWorkId", musicId) // 传递一个 id 作为参数
        intent.putExtra("practiceType", "SEP_MUSIC_ACTIVITY")
        launcher?.let {
            launcher?.launch(intent)
        }
    }


    /**
     * Hides the page's vote element first and takes the screenshot only in the evaluateJavascript
     * callback, inside lifecycleScope so the coroutine ends with the fragment.
     */
    @JavascriptInterface
    fun dowMap(s:String) {
        LogUtils.dTag("happy_log_test","dowMap="+s)
        activity?.runOnUiThread {
            webView?.evaluateJavascript("javascript:voteIsShow(false)") { value ->
                lifecycleScope.launch { saveScreenshotAndShowVote() }
            }
        }
    }

    /**
     * getInt throws when "todaynum" is missing. Below 10 the add button shows, so 9 shows it and
     * 10 hides it.
     */
    @JavascriptInterface
    fun isDiaryin(isDiaryin: String) {
        LogUtils.dTag(tag, "isDiaryin=$isDiaryin")
        val js = JSONObject(isDiaryin)
        val todaynum = js.getInt("todaynum")
        activity?.runOnUiThread {
            if (todaynum < 10) {
                mBinding.ivAdd.visibility = View.VISIBLE
            } else {
                mBinding.ivAdd.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the click event and opens the mini program with the page's code as its path.
     */
    @JavascriptInterface
    fun gowechatshop(code: String) {
        LogUtils.dTag(tag, "gowechatshop=$code")
        CommonBuryPointUtil.buryPointData("member_sale_immediate_click", "member_sale", "my_growth_level")
        gotoShop(code)
    }


    /**
     * isShow true shows a "保存" button in place of the add button. Each call installs a new click
     * listener, and only subType "3" makes that click call the page's publish().
     */
    @JavascriptInterface
    fun issave(issave: String) {
        LogUtils.dTag(tag, "issave=$issave")
        val js = JSONObject(issave)
        val isShow = js.getBoolean("isShow")
        activity?.runOnUiThread {
            if (isShow) {
                mBinding.tvSave.text = "保存"
                mBinding.tvSave.visibility = View.VISIBLE
                mBinding.ivAdd.visibility = View.GONE
            } else {
                mBinding.tvSave.visibility = View.GONE
                mBinding.ivAdd.visibility = View.VISIBLE
            }
            mBinding.tvSave.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                if (StringUtils.equals(subType, "3")) {
                    webView.evaluateJavascript("javascript:publish()") {
                        LogUtils.dTag(tag, "publish=$it")
                    }
                }
            }
        }
    }


    /**
     * All whitespace is stripped from the address first, so "a b.png" becomes "ab.png". The image
     * skips the disk cache, and the share-or-save dialog opens once the bitmap is ready.
     */
    @JavascriptInterface
    fun ShareMap(result: String) {
        LogUtils.dTag(tag, "ShareMap=$result")
        val url = result.replace(Regex("\\s+"), "")
        Glide.with(requireActivity()).asBitmap().load(url).apply(RequestOptions.diskCacheStrategyOf(
            DiskCacheStrategy.NONE)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?,
            ) {
                activity?.runOnUiThread {
                    showShareImageDialog(resource)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * Downloads the image without the disk cache and saves it to the album as PNG; a null result
     * from save2Album shows the failure toast.
     */
    @JavascriptInterface
    fun dowimg(result: String) {
        LogUtils.dTag(tag, "dowimg")
        val url = result.replace(Regex("\\s+"), "")
        Glide.with(this@ScheduleDiaryHtmlFragment).asBitmap().load(url).apply(RequestOptions.diskCacheStrategyOf(
            DiskCacheStrategy.NONE)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?,
            ) {
                activity?.runOnUiThread {
                    val save2Album = ImageUtils.save2Album(resource, "FidMind", Bitmap.CompressFormat.PNG)
                    if (save2Album != null) {
                        TelbeLiaToast2.show("保存完成")
                    } else {
                        TelbeLiaToast2.show("保存失败，请稍后再试")
                    }
                }

            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * An empty message posts "getCourse" and closes the host activity without a transition
     * animation. Otherwise the course id and name are read, with optInt giving 0 when the id is
     * missing, and passed to getCourseDetails.
     */
    @JavascriptInterface
    fun goCourse(msg: String) {
        LogUtils.dTag(tag, "goCourse=$msg")
        activity?.runOnUiThread {
            if (StringUtils.isEmpty(msg)) {
                LiveEventBus.get("getCourse", String::class.java).post("id")
                activity?.finish()
                activity?.overridePendingTransition(0, 0)
            } else {
                var js = JSONObject(msg)
                val courseId = js.optInt("courseId")
                val courseName = js.optString("courseName")
                getCourseDetails(courseId, courseName)
            }
        }
    }

    /**
     * The page controls the header: title text, back button and rules button. isShow picks between
     * the slide or fixed layout of initWebviewScroll and a bare transparent header with the scroll
     * listener removed.
     */
    @JavascriptInterface
    fun istitle(titleJson: String) {
        LogUtils.dTag(tag, "istitle=$titleJson")
        activity?.runOnUiThread {
            val js = JSONObject(titleJson)
            val isShow = js.optBoolean("isShow")
            val isslide = js.optBoolean("isslide")
            val isRuleShow = js.optBoolean("isruleshow")
            val isBack = js.optBoolean("isback")
            val ruleurl = js.optString("ruleurl")
            var title = js.optString("title")
            title = title.trim()
            mBinding.tvTitle.text = title
            mBinding.back.visibility = if (isBack) View.VISIBLE else View.GONE
            // The rules button is only ever shown here and never hidden; its click loads ruleurl
            // in the same webView.
            if (isRuleShow) {
                mBinding.ivRules.visibility = View.VISIBLE
                mBinding.ivRules.setOnClickListener {
                    if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                    webView.loadUrl(ruleurl)
                }
            }
            if (isShow) {
                initWebviewScroll(isslide)
            } else {
                mBinding.clTop.setBackgroundColor(0)
                mBinding.tvTitle.visibility = View.INVISIBLE
                mBinding.vLine.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    webView.setOnScrollChangeListener(null)
                }
            }

        }
    }

    /**
     * A cached copy at zerobuy/video/<last path segment> under the app's external files is played
     * when present. For example, ".../v/clip.mp4" is looked up as zerobuy/video/clip.mp4.
     * Otherwise the remote address is used.
     */
    @JavascriptInterface
    fun videoPlay(videoUrl: String) {
        LogUtils.dTag(tag, "videoPlay=$videoUrl")
        val js = JSONObject(videoUrl)
        val videoUrl = js.optString("videoUrl")
        val fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1)
        val filePath = "${activity?.getExternalFilesDir("")?.path}/zerobuy/video/$fileName"
        val fileExists = FileUtils.isFileExists(File(filePath))
        activity?.runOnUiThread {
            if (fileExists) {
                mBinding.videoPlayer.setUp(filePath, false, null, null, "")
            } else {
                mBinding.videoPlayer.setUp(videoUrl, true, null, null, "")
            }
            mBinding.videoPlayer.clickStart()
            mBinding.clVideo.visibility = View.VISIBLE
        }
    }


    /**
     * The share icon stays in layout (INVISIBLE) when hidden. The click listener captures the
     * values from this call, so a later call with new values replaces it.
     */
    @JavascriptInterface
    fun isshare(shareJson: String) {
        LogUtils.dTag(tag, "isshare=$shareJson")
        activity?.runOnUiThread {
            val js = JSONObject(shareJson)
            val isShow = js.optBoolean("isShow")
            val url = js.optString("url")
            val title = js.optString("title")
            val info = js.optString("info")
            val imgurl = js.optString("imgurl")
            mBinding.ivShare.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
            mBinding.ivShare.setOnClickListener {
                onShareClick(url,imgurl,title, info, it)
            }
        }
    }

    // Click handler of the share button: ignores repeated clicks, then loads the share picture
    private fun onShareClick(shareUrl: String, imgUrl: String, title: String, info: String, view: View) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return
        }
        // Marks that a share was started from this button, so the subType "11" toast in the share
        // observer is shown once.
        isClickShare = true
        if (StringUtils.equals(subType, "6")) {
            CommonBuryPointUtil.buryPointData("share_page", "clock_in_page", "clock_in_event")
        }
        requestWebPhotoBitmap(shareUrl, imgUrl, title, info)
    }

    /**
     * Maps a page keyword to a screen and sends the matching event; unknown keywords do nothing.
     * Several keywords open IntegralNewActivity with different "index" values: 0 for discount, 1
     * for points and spending, 2 for physical exchange.
     */
    @JavascriptInterface
    fun goApppage(result: String){
        LogUtils.dTag(tag, "goApppage=$result")
        when (result) {
            "rankmedal" -> { //勋章
                CommonBuryPointUtil.buryPointData("view_level_medals_click", "level_medals", "my_growth_level")
                val bundle=Bundle()
                bundle.putString("userId", UserInfoManage.getInstance().userClient.id.toString())
                openActivity(MedalChangeNewActivity::class.java,bundle)
            }
            "rankmedalv2" -> { //3d勋章
                // The 3D medal rules are requested, but both callbacks are empty, so the response
                // changes nothing on screen.
                CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                    .getMatchRules("MEDAL_3D","")
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :CommonNetCallback<BaseData<RuleTitleBean>>{
                        override fun onSuccessed(data: BaseData<RuleTitleBean>) {
                        }

                        override fun onFailed(
                            msg: String
                        ) {
                        }
                    })))
            }
            "bonuspoints" -> { //兑换积分
                val bundle=Bundle()
                bundle.putInt("index", 1)
                openActivity(IntegralNewActivity::class.java,bundle)
            }
            "exclusiveactivity" -> { //入会专属活动
                CommonBuryPointUtil.buryPointData("view_vip_activity_click", "vip_activity", "my_growth_level")
                val bundle=Bundle()
                bundle.putString("burying_point", "member")
                openActivity(ActivityCenterActivity::class.java,bundle)
            }
            "integralconsumption" -> { //积分消费
                CommonBuryPointUtil.buryPointData("points_spending_gifts_click", "points_spending", "my_growth_level")
                val bundle=Bundle()
                bundle.putInt("index", 1)
                openActivity(IntegralNewActivity::class.java,bundle)
            }
            "exchangekind" -> { //实物兑换
                CommonBuryPointUtil.buryPointData("my_merchandise_exchange_click", "merchandise_exchange", "my_growth_level")
                val bundle=Bundle()
                bundle.putInt("index", 2)
                openActivity(IntegralNewActivity::class.java,bundle)
            }
            "gamewins" -> { //游戏赢取
                CommonBuryPointUtil.buryPointData("play_games_merchandise_click", "games_merchandise", "my_growth_level")
                val bundle=Bundle()
                bundle.putString("burying_point", "member")
                openActivity(SteperGameActivity::class.java,bundle)
            }
            "malldiscount" -> { //商城折扣
                CommonBuryPointUtil.buryPointData("my_mall_discount_click", "mall_discount", "my_growth_level")
                val bundle=Bundle()
                bundle.putInt("index", 0)
                openActivity(IntegralNewActivity::class.java,bundle)
            }

            else -> {}
        }
    }
    /**
     * Builds ShareStepActivity extras according to subType: music scores for "10", walking figures
     * for "11", and otherwise progress and month, with missing values falling back to 0 and 7.
     * Invalid JSON throws JSONException, as the annotation declares.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun shareimg(result: String) {
        LogUtils.dTag(tag, "shareimg=$result,subType=$subType")
        val jsonObject = JSONObject(result)
        val intent = Intent(getActivity(), ShareStepActivity::class.java)
        if (TextUtils.equals(subType, "10")) {
            val musicName = jsonObject.optString("musicName")
            val todayscore = jsonObject.optInt("todayscore")
            val todayRanking = jsonObject.optInt("todayRanking")
            intent.putExtra("type", "happyActivity")
            intent.putExtra("musicName", musicName)
            intent.putExtra("todayscore", todayscore)
            intent.putExtra("todayRanking", todayRanking)
        } else if (TextUtils.equals(subType, "11")) {
            val maxContinueDay = jsonObject.optString("maxContinueDay")
            val todayWalkCount = jsonObject.optString("todayWalkCount")
            val month = jsonObject.optString("month")
            intent.putExtra("type", "greenTravel")
            intent.putExtra("maxContinueDay", maxContinueDay)
            intent.putExtra("todayWalkCount", todayWalkCount)
            intent.putExtra("month", month)
        } else {
            val progress = jsonObject.optInt("progress", 0)
            intent.putExtra("month", jsonObject.optInt("month", 7))
            intent.putExtra("progress", progress)
        }
        ActivityUtils.startActivity(intent)
    }

    /**
     * Replies to the page with setStepBack(true) on the main thread; the argument is only logged.
     */
    @JavascriptInterface
    fun setStep(result: String) {
        LogUtils.dTag(tag, "setStep=$result")
        getActivity()?.runOnUiThread(Runnable {
            webView.evaluateJavascript("javascript:setStepBack(true)"
            ) { }
        })
    }

    @JavascriptInterface
    fun getStep(result: String) {
        LogUtils.dTag(tag, "getStep=$result")
        // When the WeChat client is present, step sync starts behind a dialog that closes after
        // 10000 ms, or earlier on refresh_web_page. Otherwise a toast says WeChat is not
        // installed.
        if (WXEntryActivity.isWeixinAvilible(requireContext())) {
            showEasyDialog()
            uploadStep()
            mBinding!!.back.postDelayed(Runnable { dismissEasyDialog() },10000)
        } else {
            TelbeLiaToast2.show("未安装微信")
        }
    }
    /**
     * Routes through the dispatcher so the back callback in onViewCreated decides whether to close
     * the video, go back in history or finish.
     */
    @JavascriptInterface
    fun goback(goback: String){
        LogUtils.dTag(tag, "goback=$goback")
        getActivity()?.runOnUiThread(Runnable {
            getActivity()?.onBackPressedDispatcher?.onBackPressed()
        })
    }
    @JavascriptInterface
    fun feedback(feedback: String) {
        LogUtils.dTag(tag, "feedback=$feedback")
        getActivity()?.runOnUiThread(Runnable {
            ActivityUtils.startActivity(HelpAndCallbackActivity::class.java)
        })
    }

    /**
     * Only logs the flag.
     */
    @JavascriptInterface
    fun isLast(isLast:Boolean){
        LogUtils.dTag(tag, "isLast=$isLast")
    }




    /**
     * Asks for the camera; when it is granted, ValentinesDayActivity opens through launcher with
     * the page's text as "id", and its DATA_FINISH result reloads the page.
     */
    @JavascriptInterface
    fun deepSquat(deepSquat: String) {
        LogUtils.dTag(tag, "deepSquat=$deepSquat")
        PermissionCommonUtil.toShowTopDiglog(0)
        XXPermissions.with(requireContext())
            .permission("android.permission.CAMERA")
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String?>,
                    allGranted: Boolean
                ) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted) {
                        getActivity()?.runOnUiThread(Runnable {
                            val mIntent = Intent(
                                getActivity(),
                                ValentinesDayActivity::class.java
                            )
                            mIntent.putExtra("id", deepSquat)
                            launcher?.launch(mIntent)
                        })
                    } else {
                        TelbeLiaToast2.show("权限未正常授予")
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String?>,
                    never: Boolean
                ) {
                    super.onDenied(permissions, never)
                    PermissionCommonUtil.dismissTopDialog()
                    // A permanent denial opens the app's system permission page, because the
                    // request dialog will no longer appear.
                    if (never) {
                        ToastUitls.showShortToast(
                            getActivity(),
                            converText("被永久拒绝授权，请手动授予定位权限")
                        )
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(requireActivity(), permissions)
                    } else {
                        ToastUitls.showShortToast(getActivity(), converText("获取权限失败"))
                    }
                }
            })
    }

    /**
     * Same connection check as gohigburn, but it always starts HappyTrainingActivity when
     * connected.
     */
    @JavascriptInterface
    fun joinhichat(result: String){
        LogUtils.dTag(tag, "joinhichat=$result")
        happyType=0
        activity?.runOnUiThread {
            if (!RopeDeviceManager.getINSTANCE().isConnect()){
                showConnRopeDialog()
            }else{
                startHappyTraining()
            }
        }

    }
    /**
     * Opened through launcher so that codes such as 9910 from the practice list are handled by the
     * result mapping.
     */
    @JavascriptInterface
    fun practice(practice: String) {
        LogUtils.dTag(tag, "practice=$practice")
        getActivity()?.runOnUiThread(Runnable {
            launcher?.launch(
                Intent(
                    getActivity(),
                    HappyPracticeListActivity::class.java
                )
            )
        })
    }

    /**
     * Posts "goCircle", sends the return event, then closes the host activity.
     */
    @JavascriptInterface
    fun gocircle(result: String) {
        LogUtils.dTag(tag, "gocircle=")
        LiveEventBus.get("goCircle", String::class.java).post("success")
        CommonBuryPointUtil.buryPointData(
            "return_post_dynamic",
            "dynamic",
            "circle_details_click"
        )
        getActivity()?.finish()
    }
    /**
     * optInt also accepts a numeric string, so {"id":"12"} gives "12", and a missing id gives "0".
     */
    @JavascriptInterface
    fun goExpCourse(goExpCourse: String) {
        LogUtils.dTag(tag, "goCourse=$goExpCourse")
        getActivity()?.runOnUiThread(Runnable {
            val jsonObject = JSONObject(goExpCourse)
            val mIntent =
                Intent(context, LiveCourseDetailsActivity::class.java)
            mIntent.putExtra("id", jsonObject.optInt("id", 0).toString() + "")
            mIntent.putExtra("name", jsonObject.optString("courseName"))
            ActivityUtils.startActivity(mIntent)
        })
    }

    /**
     * Reads the share fields from the page and starts the thumbnail download; the share dialog
     * opens when it arrives.
     */
    @JavascriptInterface
    fun clickshare(clickshare: String) {
        LogUtils.dTag(tag, "clickshare=$clickshare")
        getActivity()?.runOnUiThread(Runnable {
            val `object` = JSONObject(clickshare)
            val shareUrl = `object`.optString("url") //分享网页地址
            val title = `object`.optString("title") //分享标题
            val info = `object`.optString("info") //分享描述
            val imgUrl = `object`.optString("imgurl") //分享图片
            requestWebPhotoBitmap(shareUrl, imgUrl, title, info)
        })
    }
    /**
     * Opens the squat share screen with squatNumber 77 when state is true and 0 otherwise.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun valshareimg(valshareimg: String) {
        LogUtils.dTag(tag, valshareimg)
        val jsonObject = JSONObject(valshareimg)
        val state = jsonObject.optBoolean("state")
        val intent = Intent(context, ShareStepActivity::class.java)
        intent.putExtra("squatNumber", if (state) 77 else 0)
        intent.putExtra("type", "squat")
        ActivityUtils.startActivity(intent)
    }
    /**
     * Opens course details with the id as text, the name, the address, the activity flag and a
     * fixed videoType of 8.
     */
    @JavascriptInterface
    fun goLesson(goLesson: String) {
        LogUtils.dTag(tag, "goLesson=$goLesson")
        getActivity()?.runOnUiThread(Runnable {
            val jsonObject = JSONObject(goLesson)
            val mIntent = Intent(context, CourseDetailsActivity::class.java)
            mIntent.putExtra("id", jsonObject.optInt("id", 0).toString() + "")
            mIntent.putExtra("courseName", jsonObject.optString("courseName"))
            mIntent.putExtra("courseUrl", jsonObject.optString("courseUrl"))
            mIntent.putExtra("isActivity", jsonObject.optBoolean("isActivity"))
            mIntent.putExtra("videoType", 8)
            ActivityUtils.startActivity(mIntent)
        })
    }




    private fun gotoShop(code: String) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store")
        //通过appid得到IWXAPI这个对象
        val iwxapi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID")
        // Targets the mini program by its original id. The path is set only for a non-empty code,
        // so an empty code opens the mini program's home page.
        val req = WXLaunchMiniProgram.Req()
        req.userName = "WECHAT_MINI_PROGRAM_ID" //填小程序原始id

        if (!StringUtils.isEmpty(code)) {
            req.path = code //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版

        iwxapi.sendReq(req)
    }



    /**
     * Started through launcher so the training screen's result codes reach the mapping in
     * onViewCreated.
     */
    private fun startHappyTraining(){
        launcher?.launch(
            Intent(
                context,
                HappyTrainingActivity::class.java
            )
        )
    }

    /**
     * 请求web 图片的bitmap
     *
     * @param url
     * @param imgUrl
     * @param name
     * @param depict
     */
    private fun requestWebPhotoBitmap(url: String?, imgUrl: String?, name: String?, depict: String?) {
        // The image is scaled down to 100x100 before it is used as the share thumbnail. If loading
        // fails, onResourceReady never runs and no dialog appears.
        val options = RequestOptions()
            .override(100, 100)
        Glide
            .with(this)
            .asBitmap()
            .apply(options)
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    showShareDialog(url, name, depict, resource, imgUrl)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // this is called when imageView is cleared on lifecycle call or for
                    // some other reason.
                    // if you are referencing the bitmap somewhere else too other than this imageView
                    // clear it here as you can no longer have the bitmap
                }
            })
    }

    /**
     * The user id travels as a Long inside a nested Bundle under the "bundle" extra, and the page
     * slides in from the right.
     */
    private fun startToPerson(userId: String) {
        val intent = Intent(
            context,
            PersonCenterActivity::class.java
        )
        val bundle = Bundle()
        bundle.putLong("userId", userId.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.activity_right_in,
            R.anim.no_anim
        )
    }

    /**
     * Reports a completed share to the server; success and failure are both ignored.
     */
    private fun uploadService() {
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<Any>(object : CommonNetCallback<Any> {
                        override fun onSuccessed(data: Any) {
                        }

                        override fun onFailed(msg: String) {
                        }
                    })
                )
            )
    }

    /**
     * A new factory is built on each call; ShareImageTypeClickListener receives the bitmap and
     * this fragment.
     */
    private fun showShareImageDialog(bitmap: Bitmap) {
        val dialogFactory = DialogCenterFactory(requireActivity())
        dialogFactory.showShareAndSaveDialog(ShareImageTypeClickListener(bitmap, this)).show()
    }

    /**
     * Writes the bitmap to the cache file pic/sharePic, overwriting the previous share, and
     * initialises the QQ manager before sharing that file.
     */
    fun shareToQQ(bitmap: Bitmap, type: Int) {
        val pic = File(activity?.cacheDir, "pic")
        if (!pic.exists()) {
            pic.mkdirs()
        }
        val sharePic = File(pic, "sharePic")
        BitmapUtils.save(bitmap, sharePic)
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
        // 3 分享到 QQ，其余分享到 QQ 空间
        if (type == 3) {
            QQShareUtil.sharePicToQQ(
                QQLoginManager.getInstance().tencent,
                sharePic.absolutePath,
                activity
            )
        } else {
            QQShareUtil.sharePicToQQZone(
                QQLoginManager.getInstance().tencent,
                sharePic.absolutePath,
                activity
            )
        }
    }

    /**
     * Null texts become empty strings, but a null logo or a null dialogFactory throws through !!.
     * The dialog is kept in shareDialog so the share observers and onComplete can close it.
     */
    private fun showShareDialog(
        url: String?,
        name: String?,
        depict: String?,
        shareLogo: Bitmap?,
        imgUrl: String?,
    ) {
        val dialogFactory = dialogFactory
        shareDialog = dialogFactory!!.buildShareDialog(url ?: "", name ?: "", depict ?: "", imgUrl ?: "", shareLogo!!)
        shareDialog.show()
    }

    private fun getHtmlActivityUrl() {
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getHtmlUrlV2(id.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<HtmlUrlData>> {
                            override fun onSuccessed(data: BaseData<HtmlUrlData>) {
                                if (data!!.code == 0) {
                                    if (data.data.url.contains("topic")) {
                                        val intent = Intent(
                                            activity,
                                            TopicHomeActivity::class.java
                                        )
                                        intent.putExtra("url", data.data.url)
                                        openActivity(intent)
                                        activity?.finish()
                                        activity?.overridePendingTransition(0, 0)
                                    } else {
                                        if (happyExciting) {
                                            if (data.data.musicUrl != null) {
                                                loadUrl(data.data.musicUrl!!)
                                            }
                                        } else {
                                            if (url != null) {
                                                loadUrl(url!!)
                                            }
                                        }
                                    }
                                } else {
                                    showToast(data.message)
                                }
                            }

                            override fun onFailed(msg: String?) {
                                showToast(msg)
                            }
                        })
                )
            )
    }

    /**
     * 断开连接跳绳弹框
     */
    private fun showDisConnRopeDialog() {
        // Both buttons only close the notice that the rope mode changed; neither starts anything.
        val dialogFactory = DialogCenterFactory(requireActivity())
        dialogFactory.showConfirmDialog(
            "我知道了", "我知道了",
            "由于跳绳模式已切换，您已退出嗨燃", 8,
            object : LeftClickListener {
                override fun click() {
                }
            },
            object : RightClickListener {
                override fun click() {
                }
            }
        )
    }

    /**
     * 连接跳绳弹窗
     */
    private fun showConnRopeDialog() {
        // "下次再说" still continues into the training screen without a connection. "立即连接" binds a
        // rope when none is known, connects a known rope that is offline, or continues when it is
        // already connected. subType "10" always goes to the practice training screen.
        val dialogFactory = DialogCenterFactory(requireActivity())
        dialogFactory.showConfirmDialog(
            "下次再说", "立即连接", "设备未连接", 0,
            object : LeftClickListener {
                override fun click() {
                    if (TextUtils.equals(
                            subType,
                            "10"
                        )
                    ) {
                        gotoHappyActivity()
                    } else {
                        startHappyTraining()
                        if (StringUtils.equals(
                                subType,
                                "1"
                            )
                        ) {
                            CommonBuryPointUtil.buryPointData(
                                "next_time",
                                "details_page",
                                "music_mode"
                            )
                        }
                    }
                }
            },
            object : RightClickListener {
                override fun click() {
                    if (StringUtils.equals(
                            subType,
                            "1"
                        )
                    ) {
                        CommonBuryPointUtil.buryPointData(
                            "connecting_devices",
                            "details_page",
                            "music_mode"
                        )
                    }
                    // No known device names means nothing is bound yet, so the bind screen opens
                    // with needResult true.
                    if (RopeDeviceManager.getINSTANCE().deviceNameList.isEmpty()) {
                        // 去绑定
                        val intent = Intent(
                            activity,
                            BindRopeActivity::class.java
                        )
                        intent.putExtra("needResult", true)
                        launcher?.launch(intent)
                    } else {
                        if (!RopeDeviceManager.getINSTANCE().isConnect) {
                            launcher?.launch(
                                Intent(
                                    activity,
                                    RopeConnectActivity::class.java
                                )
                            )
                        } else {
                            if (TextUtils.equals(
                                    subType,
                                    "10"
                                )
                            ) {
                                gotoHappyActivity()
                            } else {
                                startHappyTraining()
                            }
                        }
                    }
                }
            })
    }

    /**
     * This older result path still receives the results of the QQ and Weibo SDKs and the Health
     * Kit authorisation sent with request code 2000.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.dTag("result_log", "request=" + requestCode + ",result=" + resultCode)
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
        if (requestCode == 2000) {
            val result: HealthKitAuthResult =
                HuaweiHiHealth.getSettingController(context).parseHealthKitAuthResultFromIntent(data)
            // A successful authorisation answers the page once if isSign is set, then starts the
            // step sync; a failure only logs the error code.
            if (result.isSuccess) {
                if (isSign) {
                    webView.evaluateJavascript(
                        "javascript:setStepBack(true)"
                    ) { doSomething: String? -> }
                    isSign = false
                }
                uploadStep()
            } else {
                LogUtils.dTag(tag, "authorization fail, errorCode:" + result.errorCode)
            }
        }
    }

    /**
     * Weibo share callback: reports the share like the shareSuccess observer and closes the open
     * share dialog.
     */
    override fun onComplete() {
        showToast("分享成功")
        LogUtils.dTag(tag, "分享成功...onComplete")
        uploadService()
        if (::shareDialog.isInitialized && shareDialog.isShow) {
            shareDialog.doDismiss()
        }
    }

    override fun onError(uiError: UiError?) {
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }

    /**
     * Deletes the WebView databases, the cache and the history, so the next load fetches a fresh
     * page; checkVersion calls it when a new page version appears.
     */
    private fun clearCache() {
        LogUtils.dTag(tag, "清除网页缓存")
        activity?.deleteDatabase("webview.db")
        activity?.deleteDatabase("webviewCache.db")
        webView.clearCache(true)
        webView.clearHistory()
    }

    /**
     * Returns the view to the pool before destroying the manager.
     */
    override fun onDestroy() {
        WebViewManager.getInstance()?.recycle(webView)
        WebViewManager.getInstance()?.destroy()
        super.onDestroy()
    }

    private fun loadUrl(link: String) {
        // Splitting on "?" and dropping trailing empty pieces decides whether the link already has
        // a query. For example, "p" becomes "p?accessToken=T", and "p?a=1" becomes
        // "p?a=1&accessToken=T".
        val paramsArr = link.split(Regex("[?]")) //按 ? 分割 url
        val paramsList =
            paramsArr.subList(0, paramsArr.indexOfLast { it.isNotEmpty() } + 1) //去掉末尾的空串
        // The version check runs before loading, so a new version clears the cache before the page
        // is fetched.
        checkVersion(link)
        // A non-zero id is sent first: with id 7 the suffix is "id=7&accessToken=T".
        val accessToken = if (id == 0) {
            "accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        } else "id=" + id + "&accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        if (paramsList.size > 1) {
            webView.loadUrl("$link&$accessToken")
        } else {
            webView.loadUrl("$link?$accessToken")
        }
    }

    /**
     * Reads the "v" and "V" query parameters, with "V" winning when both are present.
     */
    private fun checkVersion(url: String) {
        val paramsMap = HtmlUtils.URLRequest(url)
        val containsv = paramsMap.containsKey("v")
        val containsV = paramsMap.containsKey("V")
        var v: String? = ""
        if (containsv) {
            v = paramsMap["v"]
        }
        if (containsV) {
            v = paramsMap["V"]
        }
        if (v != null) {
            val version = SPUtils.getInstance().getString("htmlVersions")
            // The stored value is a comma-separated list; an unseen v is added to it.
            val versionList = version.split(",")
            var isHas = false
            if (versionList.isNotEmpty()) {
                for (version1 in versionList) {
                    if (StringUtils.equals(version1, v)) {
                        isHas = true
                    }
                }
            }
            // A version seen for the first time clears the web cache and is added to the stored
            // list. For example, stored "3,4" with v 5 becomes "3,4,5", while v 4 changes nothing.
            // When nothing is stored yet, v is saved alone.
            if (!isHas) {
                clearCache()
                SPUtils.getInstance().put("htmlVersions", if (version.isEmpty()) v else "$version,$v")
            }
        }
    }

    /**
     * The bitmap height is the content height times the page scale, rounded up. For example, 2000
     * × 2.625 = 5250 rows. RGB_565 uses 2 bytes per pixel and no alpha, and the view is drawn into
     * the bitmap with draw.
     */
    fun getWebViewScreenshot(webView: WebView): Bitmap {
        val contentHeight = webView.contentHeight
        val scale: Float = webView.getScale()
        val webViewHeight: Float = contentHeight * scale
        // create a bitmap
        val bitmap = Bitmap.createBitmap(
            webView.width,
            ceil(webViewHeight).toInt(),
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        // return the bitmap
        return bitmap
    }

    /**
     * 获取日历数据
     */
    fun getCalendarData(time: Long?) {
        // A null time means the current time. Only code 0 updates the marks, and failures leave
        // the calendar as it was.
        LogUtils.iTag("LogInterceptor", "日记上传时间 = ${TimeUtil.numberDateFormat(time?:System.currentTimeMillis(), "yyyy-M-d HH:mm")} + calendarType = $calendarType")
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).getDiaryCalendar(
            time ?: System.currentTimeMillis(),
            calendarType
        )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<List<ProgressDateInfo>>> {
                            override fun onSuccessed(dataInfo: BaseData<List<ProgressDateInfo>>) {
                                dataInfo?.run {
                                    if (code == 0) {
                                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "日记数据加载完成")
                                        assignCalenderData(dataInfo.data!!)
                                    }
                                }
                            }

                            override fun onFailed(msg: String?) {
                            }
                        })
                )
            )
    }

    fun getCalendarNoParmsData() {

        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .diaryCalendarNoParms
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(object : CommonNetCallback<BaseData<List<ProgressDateInfo>>> {
                    override fun onSuccessed(result: BaseData<List<ProgressDateInfo>>?) {
                        if (result != null && result.code == 0) {

                            // Only the first entry's date sets the lower bound. When data is null or
                            // empty, or its first date is null, the range and buttons are left
                            // unchanged.
                            result.data?.firstOrNull()?.date?.let {
                                // The lower bound always starts on day 1 of the first entry's
                                // month, and the upper bound ends on maxYearDay of the current
                                // month.
                                var minYear = TimeUtils.millis2String(it, "yyyy").toInt()
                                var minYearMonth = TimeUtils.millis2String(it, "M").toInt()
                                var minYearDay = TimeUtils.millis2String(it, "d").toInt()

                                //获取当前年
                                maxYear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy").toInt()
                                maxYearMonth = TimeUtils.millis2String(System.currentTimeMillis(), "M").toInt()
                                maxYearDay =
                                    TimeUtils.millis2String(TimeUtil.getSetMonthTime(System.currentTimeMillis()), "d")
                                        .toInt()

                                LogUtils.iTag(TAG, "maxMonth=${maxYearMonth} , maxDay=${maxYearDay}")

                                mBinding.calendarView.setRange(
                                    minYear,
                                    minYearMonth,
                                    1,
                                    maxYear,
                                    maxYearMonth,
                                    maxYearDay
                                )
                                //控制下一月的按钮

                                if (maxYearMonth != 0 && maxYearMonth == mBinding.calendarView.curMonth && maxYear != 0 && mBinding.calendarView.curYear == maxYear) {
                                    // The next controls hide only when the calendar is showing the
                                    // maximum month.
                                    mBinding.tvNextMonth.visibility = View.INVISIBLE
                                    mBinding.ivNextMonth.visibility = View.INVISIBLE
                                } else {
                                    mBinding.tvNextMonth.visibility = View.VISIBLE
                                    mBinding.ivNextMonth.visibility = View.VISIBLE
                                }

                                //控制上月按钮
                                if (minYear >= maxYear && minYearMonth >= maxYearMonth) {
                                    // The previous controls hide when the first month is not
                                    // before the current one. For example, first 2024-5 with
                                    // current 2024-5 hides them, while first 2023-12 with current
                                    // 2024-1 shows them because the year is lower.
                                    mBinding.tvLastMonth.visibility = View.INVISIBLE
                                    mBinding.ivLastMonth.visibility = View.INVISIBLE
                                } else {
                                    mBinding.tvLastMonth.visibility = View.VISIBLE
                                    mBinding.ivLastMonth.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    override fun onFailed(meg: String) {}

                })
            ))


    }


    /**
     * A null or empty list clears all marks. Otherwise each entry becomes a mark whose scheme text
     * is its progress value.
     */
    private fun assignCalenderData(dataList: List<ProgressDateInfo>?) {
        if (dataList == null || dataList.isEmpty()) {
            mBinding.calendarView.clearSchemeDate()
            return
        }
        val map: MutableMap<String, Calendar> = HashMap()
        for (item in dataList) {

            var mYear = TimeUtils.millis2String(item.date, "yyyy").toInt()
            var mMonth = TimeUtils.millis2String(item.date, "M").toInt()
            var mDay = TimeUtils.millis2String(item.date, "d").toInt()
            LogUtils.dTag("scheme_log", "日记..." + mYear + "-" + mMonth + "-" + mDay)
            // Marks are keyed by the Calendar's toString, so two entries for the same day keep
            // only the later one.
            map[getSchemeCalendar(mYear, mMonth, mDay, item.progress.toString())
                .toString()] = getSchemeCalendar(mYear, mMonth, mDay, item.progress.toString())
        }
        mBinding.calendarView
            .setSchemeDate(map)
    }


    /**
     * Builds a date-only Calendar that carries the given scheme text as its mark.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, scheme: String): com.haibin.calendarview.Calendar {


        val calendar: com.haibin.calendarview.Calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = scheme
        return calendar
    }

    /**
     * Opens the given address in HtmlActivity through launcher, so its result goes through the
     * result-code mapping.
     */
    @JavascriptInterface
    fun gonewdiaryin(url: String) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "gonewdiaryin = $url")
        val intent = Intent(activity, HtmlActivity::class.java)
        intent.putExtra("url", url)
        launcher?.launch(intent)
    }

    fun setLayoutHeight(height: String) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "setLayoutHeight = $height")
        mBinding.layout.post {
            val maps = mBinding.layout.layoutParams
            maps.height = ConvertUtils.dp2px(300f)
            mBinding.layout.layoutParams = maps
        }
    }

    /**
     * Stores the address that writeDiary opens later.
     */
    fun seturl(url: String) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "seturl = $url")
        writeDiaryUrl = url
    }

    /**
     * Opens writeDiaryUrl as given in HtmlActivity through launcher.
     */
    fun writeDiary() {
        val intent = Intent(activity, HtmlActivity::class.java)
        intent.putExtra("url", writeDiaryUrl)
        launcher?.launch(intent)
    }

    /**
     * Total height is the top pad + web layout height + calendar rows + 61dp of fixed parts. The
     * top pad is 10dp in week mode and 60dp in month mode. The calendar rows are 96dp in week mode
     * and 50dp per row plus 46dp in month mode. For example, week mode at density 1 with a 300px
     * layout gives 10 + 300 + 96 + 61 = 467.
     */
    private fun measureHeight() {
        var dp8 = AutoSizeUtils.dp2px(context, 10f)
        if (!StringUtils.equals(calendarType, "WEEK")) {
            dp8 = AutoSizeUtils.dp2px(context, 60f)
        }


        var dp30 = AutoSizeUtils.dp2px(context, 50f)
        var lastH = dp30 * monthRows + AutoSizeUtils.dp2px(context, 46f)

        var dp346 = AutoSizeUtils.dp2px(context, 50f) + AutoSizeUtils.dp2px(context, 46f)
        if (StringUtils.equals(calendarType, "WEEK")) { //周视图只算一行的高度
            lastH = dp346
        }

        val dp34 = AutoSizeUtils.dp2px(context, 29f) //公共部分
        val dp12 = AutoSizeUtils.dp2px(context, 20f)
        val dp15 = AutoSizeUtils.dp2px(context, 12f)

        var weightHeight = 0
        // The height is read inside post so it reflects the finished layout pass, and the sum is
        // then sent on the measureHeight event.
        mBinding.layout.post {
            weightHeight = mBinding.layout.height
            var height = dp8 + weightHeight + lastH + dp34 + dp12 + dp15
            com.cj.base.log.LogUtils.showCoutomMessage(
                "measure_log",
                "日记的高度 = $height \t weightHeight=$weightHeight"
            )
            LiveEventBus.get("measureHeight", Int::class.java).post(height)
        }

    }

    /**
     * Counts the week rows of the month in currentMonthData as ceil((days + first weekday − 1) /
     * 7), with Sunday as weekday 1. A 31-day month starting on Sunday gives (31 + 0 + 6) / 7 = 5,
     * and one starting on Saturday gives (31 + 6 + 6) / 7 = 6.
     */
    private val monthRows: Int
        private get() {
            val cale = java.util.Calendar.getInstance()
            cale.timeInMillis = currentMonthData
            cale.set(java.util.Calendar.DAY_OF_MONTH, 1)
            //获取本月份一共有几天
            val day = cale.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
            //获取本月份1号的周几
            val week = cale[java.util.Calendar.DAY_OF_WEEK]
            //计算月份行数
            val monthRows = (day + week - 1 + 6) / 7
            return monthRows
        }
}
