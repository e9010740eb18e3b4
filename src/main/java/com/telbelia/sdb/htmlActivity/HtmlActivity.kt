/*
 * Hosts a web page in a pooled WebView and lets that page drive the native app. Page script calls
 * the @JavascriptInterface methods with JSON or plain strings, and the screen answers by opening
 * screens, sharing, paying, picking media or calling page functions back through
 * evaluateJavascript. onCreate reads the url and id from a deep link or from extras, takes a
 * WebView from WebViewManager, sets up its clients, then loads the page through loadUrl. Native
 * results reach the page two ways: the launcher's result-code switch, and LiveEventBus observers
 * that mostly end in the page's reload(). The subType read from the url picks many of the
 * branches.
 */
package com.telbelia.sdb.htmlActivity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.tablayout.ext.toDp
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.CompressUtil
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.HtmlUtils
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
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity
import com.telbelia.rope.activitycenter.views.ActivityCenterMineActivity
import com.telbelia.rope.course.views.CourseDetailsActivity
import com.telbelia.rope.course.views.LiveCourseDetailsActivity
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.happyexciting.views.HappyPracticeListActivity
import com.telbelia.rope.happyexciting.views.HappyPracticeTrainingActivity
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.rope.medal.views.MedalChangeNewActivity
import com.telbelia.rope.medal.views.MedalShareActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.ScanActivity
import com.telbelia.sdb.activity.share.ShareStepActivity
import com.telbelia.sdb.activity.user.HelpAndCallbackActivity
import com.telbelia.sdb.databinding.HtmlActivityLayoutBinding
import com.telbelia.sdb.fitnessSchedule.views.ScheduleDetailsActivity
import com.telbelia.sdb.integral.views.IntegralNewActivity
import com.telbelia.sdb.mvvm.activity.MainNewActivity
import com.telbelia.sdb.mvvm.activity.MemberDetailsActivity
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.sdb.mvvm.activity.ValentinesDayActivity
import com.telbelia.sdb.mvvm.model.UploadStepModel
import com.telbelia.sdb.topic.TopicHomeActivity
import com.telbelia.sdb.wxapi.WXEntryActivity
import com.telbelia.video.view.VideoPlayer

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

/**
 * Implements WbShareCallback so the Weibo share flow reports completion, error or cancel to this
 * screen. Its onComplete does the same work as the "shareSuccess" observer: it reports the share
 * to the server and closes the share dialog.
 */
class HtmlActivity : BaseActivity(), WbShareCallback {
    /**
     * The page address, fixed in onCreate from the deep link or the "url" extra. loadUrl and
     * getHtmlActivityUrl load it, and subType is parsed from it.
     */
    private var url: String? = null
    /**
     * Taken from the deep link's "id" query or the "activityId" extra, with 0 meaning none. When
     * it is 0, loadUrl appends only accessToken; otherwise it appends "id=<id>&accessToken=...".
     * getHtmlActivityUrl also sends it to the server.
     */
    private var id = 0
    /**
     * Read from the "happyExciting" extra. In getHtmlActivityUrl it decides whether the server's
     * musicUrl or this screen's own url is loaded.
     */
    private var happyExciting = false
    /**
     * Set only by the launcher result 60036 on subType "10". Together with isReceiveNetty it
     * decides which path reloads the page. With score 5 and isReceiveNetty true, the result
     * handler reloads at once. With score 5 and isReceiveNetty false, only a later
     * "ropeMainRefresh" event reloads. A score of 0 reloads on neither path.
     */
    private var score = 0
    private var isReceiveNetty = false
    val tag = "html_activity_log"
    /**
     * One-shot flag taken from the "goClockedit" extra. The first onPageFinished calls the page's
     * goClockedit with courseId and then clears the flag, so later navigations inside the WebView
     * do not repeat the call.
     */
    private var goClock = false
    private var courseId = 0
    /**
     * Read and cleared only in onActivityResult for request code 2000. While it is true, a
     * successful authorization also tells the page setStepBack(true).
     */
    private var isSign = false
    /**
     * Holds the "squatNumber" extra from a DATA_FINISH result. It is null when that result carries
     * no Intent.
     */
    private var squatNumber: Int? = null
    /**
     * Reset to 0 by joinhichat before the rope training starts.
     */
    private var happyType = 0
    /**
     * Parsed from the JSON that gohigburn receives and sent as "practiceWorkId" by
     * gotoHappyActivity. It keeps the last value, so a result-driven restart with code 9910 reuses
     * the most recent music id.
     */
    private var musicId: String? = null
    /**
     * Mirrors the page's mute state. The ivAudioRight click flips it and pushes it with
     * setmuted(true/false). getmuted overwrites it from the page, so the icon follows whichever
     * side changed last.
     */
    private var isMute = false
    /**
     * Set by isservice from "serviceurl". While it is null, the kfImg click does nothing. After
     * any isservice call it is non-null, because optString never returns null.
     */
    private var kefuUrl: String? = null
    /**
     * Captured once in handleSoftInput from clAll. The same object is changed and reassigned on
     * each keyboard change, so the bottom margin always equals the latest keyboard height.
     */
    private lateinit var layoutParams: FrameLayout.LayoutParams
    /**
     * Parsed from the final url in onCreate and compared as text against "1", "3", "5", "6", "8",
     * "10", "11" and "app_1" to select page-specific behavior. It holds "0" only before that
     * parse.
     */
    private var subType: String = "0"
    /**
     * Set by the page through isFullscreen. While it is true, the back key asks the page to leave
     * full screen instead of closing the video, going back in history or finishing.
     */
    private var isFullscreen = false
    /**
     * Stays false until the page calls closecache. onDestroy then passes it to WebViewManager's
     * recycle and destroy.
     */
    private var isCloseCache = false
    private var currentHeight = 0
    /**
     * Makes the finish override call the page's setback() only once, even when finish() runs
     * several times. That can happen, for example, when onPageFinished finishes on about:blank and
     * a bridge method finishes again.
     */
    private var isRepeatFinish = false
    /**
     * Set only by the ivShare click. On subType "11" the "shareSuccess" toast shows only while
     * this is true, and the flag is cleared after the toast. Other subtypes always toast.
     */
    private var isClickShare = false
    private var toolbarHeight = 0
    /**
     * Scroll offset in pixels at which the slide-mode header turns solid. With a scrollY of 99 the
     * header stays transparent. At 100 it turns white and shows the title and divider.
     */
    private val showHeight = 100

    /**
     * Taken from WebViewManager instead of being inflated. That is why onCreate and isFullscreen
     * add it to mBinding.layout in code and onDestroy hands it back to the manager.
     */
    lateinit var webView: OneWebView
    private lateinit var mBinding: HtmlActivityLayoutBinding
    /**
     * Assigned only in showShareDialog. The "shareSuccess" observer and onComplete both check
     * ::shareDialog.isInitialized first, because a share can succeed without this dialog ever
     * having been built, for example through ShareMap's dialog.
     */
    private lateinit var shareDialog: CustomDialog

    /**
     * Registered in onCreate. Every child screen started through it reports into the result-code
     * switch there. The null-safe launch calls simply skip when it is still null.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var courseName: String = ""

    /**
     * Built on first use from BaseActivity's activity, cast to FragmentActivity. It is null when
     * activity is null, and showShareDialog's `!!` then throws instead of showing a dialog.
     */
    private val dialogFactory: DialogCenterFactory? by lazy {
        activity?.let { DialogCenterFactory(it as FragmentActivity) }
    }

    private val stepModel = UploadStepModel()

    /**
     * Order matters here. The binding must exist before any view is touched. The WebView must be
     * attached and configured before settingWebView loads the url. The launcher must be registered
     * during onCreate, because the Activity Result API rejects registration after the activity has
     * started. Every LiveEventBus observer is bound to this activity's lifecycle, so it stops on
     * destroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.dTag(TAG, "BuildConfig.DEBUG=false")
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        mBinding = DataBindingUtil.setContentView(this, R.layout.html_activity_layout)
        //添加内边距，沉浸式
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTop)
        setTouchDelegate(mBinding.isanewImg, 20.toDp())

        WeiboShareUtil.init(this)
        if (intent.getData() != null) {
            // A missing or empty "id" gives 0. A non-numeric value makes toInt throw
            // NumberFormatException inside onCreate.
            id = intent.getData()!!.getQueryParameter("id")
                .let { if (TextUtils.isEmpty(it)) 0 else it!!.toInt() }
        } else {
            id = intent.getIntExtra("activityId", 0)
        }
        // The loading dialog stays up until onPageFinished dismisses it, or until a
        // "RefreshWalkStatisticsByNettyMessage" event arrives first.
        showEasyDialog()

        //传过来的url地址
        if (intent.getData() != null) {
            val intentData: Uri = intent.getData()!!
            LogUtils.dTag(tag, "" + "intentData=" + intentData)
            LogUtils.dTag(tag, "" + "intentData,intentData.getQueryParameter(url)=" + intentData.getQueryParameter("url"))
            if (TextUtils.isEmpty(HtmlUtils.getSubType(intentData.getQueryParameter("url").toString()))) {
                url = intentData.getQueryParameter("url")
                    .toString() + "?subType=" + intentData.getQueryParameter("subType")
                    .toString() + "&v=" + intentData.getQueryParameter("v")
                    .toString()
            } else {
                url = intentData.getQueryParameter("url").toString()
            }
        } else {
            url = intent.getStringExtra("url").toString()
        }

        LogUtils.dTag(tag, "onCreate,url=$url")
        // Parsed from the url built above, so a deep link that passes subType separately still
        // sets it. In the example above, subType becomes "3".
        subType = HtmlUtils.getSubType(url).toString()
        happyExciting = intent.getBooleanExtra("happyExciting", false)
        goClock = intent.getBooleanExtra("goClockedit", false)
        if (goClock) {
            // The `as String` cast throws when "goClockedit" is true but no "courseName" extra was
            // sent.
            courseName = intent.getStringExtra("courseName") as String
            courseId = intent.getIntExtra("courseId", 0)
        }
        // prepare runs before obtain on the same manager. The `!!` throws if the manager or the
        // obtained view is null, so the activity cannot continue without a WebView.
        WebViewManager.getInstance()?.prepare(this)//预创建webview
        webView = WebViewManager.getInstance()?.obtain(this)!!
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = params
        // The WebView is attached here, before settingWebView sets its clients and calls loadUrl.
        mBinding.layout.addView(webView)

        settingWebView()

        mBinding.back.setOnClickListener {
            // Drops a rapid second tap, so one tap cannot run the back chain twice.
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            // Goes through the dispatcher, so the back callback registered further down handles
            // full screen, the video overlay and WebView history exactly as the system back key
            // does.
            onBackPressedDispatcher.onBackPressed()
        }
        // Posted elsewhere after a share finishes. An empty payload is ignored. A non-empty
        // payload reports the share through uploadService on every subType, and closes the share
        // dialog if it is showing.
        LiveEventBus.get("shareSuccess", String::class.java).observe(this)
        {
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
        handleSoftInput()
        click()
        // Every child screen launched through the launcher reports here. Codes 9910, 60035, 60036,
        // 6678 and ValentinesDayActivity.DATA_FINISH each have their own branch. Any other code,
        // including a cancel, is ignored.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // 在这里处理返回值
            LogUtils.dTag("happy_result_log", "activity=$result")
            // If the rope is still not connected, the connect dialog appears again. Otherwise
            // subType "10" opens the practice screen with the stored musicId, and other pages
            // start HappyTrainingActivity.
            if (result.resultCode == 9910) {

                if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                    showConnRopeDialog()
                } else {
                    if (TextUtils.equals(subType, "10")) {
                        gotoHappyActivity()
                    } else {
                        startHappyTraining()
                    }
                }

            } else if (result.resultCode == 60035) {
                // Only shows an information dialog whose two buttons do nothing. The page is not
                // reloaded.
                showDisConnRopeDialog()
            } else if (result.resultCode == 60036) {
                // On subType "10" the page reloads here only when the result carries a positive
                // score and isReceiveNetty is true. Other subtypes reload on any 60036 result.
                if (TextUtils.equals(subType, "10")) {

                    val data = result.data
                    if (data != null) {
                        score = data.getIntExtra("score", 0)
                        isReceiveNetty = data.getBooleanExtra("isReceiveNetty", false)
                        LogUtils.dTag(
                            tag,
                            "score=" + score + ",isReceiveNetty=" + isReceiveNetty
                        )

                        // Works as a pair with the "ropeMainRefresh" observer, which reloads for a
                        // positive score only when isReceiveNetty is false. A positive score
                        // therefore reloads from exactly one of the two places.
                        if (score > 0 && isReceiveNetty) {
                            webView.evaluateJavascript("javascript:reload()") {}
                            LogUtils.dTag(tag, "调用了网页的reload方法,3246")
                        }
                    }

                } else {
                    webView.evaluateJavascript("javascript:reload()") {}
                    LogUtils.dTag(tag, "调用了网页的reload方法,602036")
                }
            } else if (result.resultCode == ValentinesDayActivity.DATA_FINISH) {
                // This result comes from ValentinesDayActivity, which deepSquat launches. The
                // squat count is stored and the page is reloaded unconditionally.
                val data = result.data
                squatNumber = data?.getIntExtra("squatNumber", 0)
                LogUtils.dTag(tag, "调用了网页的reload方法=$squatNumber")
                webView.evaluateJavascript("javascript:reload()") {}
            } else if (result.resultCode == 6678) {
                val data = result.data
                val qrResult = data?.getStringExtra("qrResult")
                LogUtils.dTag(tag, "调用了网页的istrackingNumber方法=$qrResult")
                // Escapes backslash, single quote and line breaks so the scan text stays inside
                // the single-quoted JavaScript literal below. For example, a'b becomes a\'b.
                // Backslashes are doubled first, so the backslashes added by the later
                // replacements are not doubled again. A null result leaves quoted null.
                val quoted = qrResult?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")?.replace("\r", "\\r")
                // This result comes from ScanActivity, which picture() launches.
                webView.evaluateJavascript("javascript:istrackingNumber('$quoted')") {}
            }
        }
        // Only the diary page (subType "3") reacts to this button. isDiaryin and issave decide
        // whether it is visible.
        mBinding.ivAdd.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            //添加日记
            if (StringUtils.equals(subType, "3")) {
                webView.evaluateJavascript("javascript:goDiaryin()") {}
            }
        }

        // Handled only on subType "1". While the activity is in progress, the page receives the
        // current participants through setuserNum. Any other status reloads the page instead.
        LiveEventBus.get("happyExcitingState", HappyUserUpdataBean::class.java)
            .observe(this)
            { data ->
                if (StringUtils.equals(subType, "1")) {
                    val equals =
                        StringUtils.equals(data.musicActivityStatusType, "PROGRESS")
                    if (equals) {
                        val dataMap = HashMap<String, Any>()
                        val userslist = ArrayList<Map<String, String>>()
                        val userNum: Int = data.userNum
                        // With a userNum of 0, the map holds only userNum, e.g. {"userNum":0}.
                        // With 2 users it also holds userslist, e.g.
                        // {"userslist":[{"img":"a"},{"img":"b"}],"userNum":2}.
                        if (userNum > 0) {
                            for (userDTO in data.users) {
                                val map = HashMap<String, String>()
                                map["img"] = userDTO.img
                                userslist.add(map)
                            }
                            dataMap["userslist"] = userslist
                        }
                        dataMap["userNum"] = userNum
                        val json = GsonUtils.toJson(dataMap)
                        // The JSON is placed inside single quotes without escaping, so setuserNum
                        // receives it as one string argument.
                        webView.evaluateJavascript("javascript:setuserNum('$json')") {}

                    } else {
                        webView.evaluateJavascript("javascript:reload()") {}
                        LogUtils.dTag(tag, "调用了网页的reload方法,1111")
                    }
                }
            }

        // Reloads on every such event whatever the subType. It also closes the loading dialog
        // opened in onCreate or getStep.
        LiveEventBus.get("RefreshWalkStatisticsByNettyMessage", String::class.java)
            .observe(this)
            { data ->
                webView.evaluateJavascript("javascript:reload()") {}
                LogUtils.dTag(tag, "调用了网页的reload方法,2222")
                dismissEasyDialog()
            }

        // On subType "10" this reloads only after a 60036 result left a positive score with
        // isReceiveNetty false. Every other subType reloads on each event.
        LiveEventBus.get("ropeMainRefresh", String::class.java)
            .observe(this)
            { data ->
                val equals = TextUtils.equals(subType, "10")
                if (equals) {
                    if (score > 0 && !isReceiveNetty) {
                        webView.evaluateJavascript("javascript:reload()") {}
                        LogUtils.dTag(tag, "调用了网页的reload方法,60036")
                    }
                } else {
                    webView.evaluateJavascript("javascript:reload()") {}
                    LogUtils.dTag(tag, "调用了网页的reload方法,33333")
                }
            }

        // Passes the posted text to the page's setsongs inside single quotes, without escaping.
        LiveEventBus.get("happyMusicChange", String::class.java)
            .observe(this)
            { data ->
                webView.evaluateJavascript("javascript:setsongs('$data')") {}
            }

        //直播课的reload
        LiveEventBus.get("liveCourseReload", String::class.java)
            .observe(this)
            { data ->
                LogUtils.dTag("live_course_log", "liveCourseReload=$data")
                webView.evaluateJavascript("javascript:reload()") {}
                LogUtils.dTag(tag, "调用了网页的reload方法,3244")
            }

        //关闭视频页面
        mBinding.viewControl.setOnClickListener {
            // The player is released before the overlay is hidden. This stops playback and frees
            // the player, not just the view.
            mBinding.videoPlayer.release()
            mBinding.clVideo.visibility = View.GONE
        }

        mBinding.videoPlayer.setBgColor(ColorUtils.getColor(R.color.black))
        //视频播放完成回调
        mBinding.videoPlayer.setOnFinishListener(object : VideoPlayer.OnFinishListener {
            override fun onFinish() {
                //播放完成操作。。。
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            }

            override fun onAutoFinish() {
                //播放完成操作。。。
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            }
        })

        // Checked in priority order. In full screen, the page is asked to exit. An open video
        // overlay is closed. WebView history goes back one page. Only when none of these apply
        // does the activity finish and record a return event for subTypes "1", "8" and "app_1".
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFullscreen) {
                    LogUtils.dTag(tag, "全屏幕状态下退出")
                    // The page is expected to answer through isFullscreen(false), which restores
                    // portrait mode and clears isFullscreen.
                    webView.evaluateJavascript("javascript:isexitfullscreens()") {}
                } else {
                    if (mBinding.clVideo.visibility == View.VISIBLE) {
                        mBinding.videoPlayer.release()
                        mBinding.clVideo.visibility = View.GONE
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack()
                        } else {
                            // finish() runs first, and the override also notifies the page through
                            // setback(). The tracking call that follows still runs, because finish
                            // does not stop this method.
                            finish()
                            if (StringUtils.equals(subType, "1")) {
                                CommonBuryPointUtil.buryPointData(
                                    "withdraw_from", "details_page",
                                    "music_mode"
                                )
                            } else if (TextUtils.equals(subType, "8")) {
                                CommonBuryPointUtil.buryPointData(
                                    "level_privilege_return", "level_privilege",
                                    "my_growth_level"
                                )
                            } else if (TextUtils.equals(subType, "app_1")) {
                                CommonBuryPointUtil.buryPointData(
                                    "membership_rule_return", "membership_rule",
                                    "my_growth_level"
                                )
                            }
                        }
                    }
                }
            }
        })

        // The Int payload is wrapped in double quotes, so the page receives a string. A result of
        // 0 becomes isPaySuccess("0"). gotoPay sends the request whose outcome is expected here.
        LiveEventBus.get("WXPayResult", Int::class.java)
            .observe(this)
            { payResult ->
                webView.evaluateJavascript(
                    """javascript:isPaySuccess("$payResult")"""
                ) {
                    LogUtils.dTag(tag, "isPaySuccess=$payResult")
                }
            }
    }

    /**
     * Sets up the header buttons whose only job is to forward a click to the page or to the kefu
     * chat. The diary add button, save, rules and share buttons are wired elsewhere.
     */
    private fun click() {
        mBinding.kfImg.setOnClickListener {
            if (kefuUrl != null) {
                goKeFu(kefuUrl!!)
            }
        }
        mBinding.isanewImg.setOnClickListener {
            // isanewImg becomes visible only when the page calls isanew. A click asks the page to
            // run afresh().
            com.cj.base.log.LogUtils.showCoutomMessage(tag, "调用了afresh方法")
            webView.evaluateJavascript("javascript:afresh()") {}
        }
        mBinding.ivAudioRight.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }

            // Flips the flag and the icon together, then sends the new value as a bare boolean.
            // Starting unmuted, one tap sends setmuted(true) and shows the muted icon.
            if (isMute) {
                isMute = false
                mBinding.ivAudioRight.setImageResource(R.drawable.ic_course_voice)
            } else {
                isMute = true
                mBinding.ivAudioRight.setImageResource(R.drawable.ic_course_un_voice)
            }
            LogUtils.dTag(tag, "调用javascript:setmuted  参数是" + isMute)
            webView.evaluateJavascript("javascript:setmuted($isMute)") {}
        }
        mBinding.ivCloseRight.setOnClickListener {
            // ivCloseRight sits in clRightControl, which isFullscreen shows only in landscape
            // mode. It asks the page to leave full screen, just as the back key does.
            LogUtils.eTag(tag, "横屏状态下的返回点击")
            webView.evaluateJavascript("javascript:isexitfullscreens()") {}
        }

    }

    /**
     * 去掉url中的#后读取参数V作为网页版本号
     */
    private fun htmlVersion(url: String): String? {
        return Uri.parse(url.replace("#", ""))
            .getQueryParameter("V")
    }

    private fun uploadStep() {
        // Called from getStep, and from onActivityResult after a successful health authorization.
        WechatShareUtil.syncStep()
    }

    /**
     * Sets up the page-load callbacks and the file chooser, then loads url. It must run after the
     * WebView is attached in onCreate.
     */
    private fun settingWebView() {
        LogUtils.dTag(tag, "settingWebView")
        webView.let { mWeb ->
            //设置WebViewClient，处理页面加载过程
            mWeb.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    LogUtils.dTag(tag, "onPageFinished,url=$url")
                    // An empty or about:blank page closes the screen. The dialog dismissal and the
                    // goClock call below still run in that case.
                    if (StringUtils.isEmpty(url) || StringUtils.equals(url, "about:blank")) {
                        finish()
                    }
                    //隐藏弹出框
                    dismissEasyDialog()
                    if (goClock) {
                        // The course id is passed as a quoted string, e.g. goClockedit("12"). The
                        // flag is cleared right after, so only the first finished load sends it.
                        webView.evaluateJavascript("javascript:goClockedit(\"" + courseId + "\")") {
                            LogUtils.dTag(tag, "javascript:goClockedit=$it")
                        }
                        goClock = false
                    }
                    super.onPageFinished(view, url)
                }
            }
            //设置WebChromeClient，处理网页的文件选择
            mWeb.webChromeClient = object : WebChromeClient() {

                //Android 上传文件
                override fun onShowFileChooser(
                    view: WebView?,
                    uploadMsgAbove: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ): Boolean {

                    val lists = ArrayList<String>()
                    // A capture request asks only for the camera. A gallery request asks for the
                    // READ_MEDIA_* permissions on SDK 29 and up, and for the external storage pair
                    // below that. The top dialog index differs for each case (0, 1 or 2).
                    if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                        PermissionCommonUtil.toShowTopDiglog(0)
                        lists.add(Manifest.permission.CAMERA)
                    } else {
                        if (Build.VERSION.SDK_INT >= 29) {
                            PermissionCommonUtil.toShowTopDiglog(1)
                            lists.add(Manifest.permission.READ_MEDIA_VIDEO)
                            lists.add(Manifest.permission.READ_MEDIA_AUDIO)
                            lists.add(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            PermissionCommonUtil.toShowTopDiglog(2)
                            lists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            lists.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                    // acceptTypes 数组中的每个项可以是一个特定的 MIME 类型（如 "image/jpeg"）
                    // 或者是一个通用的 MIME 类型通配符（如 "image/*"）。
                    var acceptTypes = fileChooserParams?.acceptTypes?.get(0)
                    var chooseMode = SelectMimeType.ofImage()
                    if (StringUtils.equals(acceptTypes, "video/*")) {
                        chooseMode = SelectMimeType.ofVideo()
                    }
                    // The chooser parameters, this activity, the WebView's callback, the chosen
                    // mode and the view are handed to FileChooserPermissionCallback. The
                    // permission outcome continues from there.
                    XXPermissions.with(this@HtmlActivity)
                        .permission(lists)
                        .request(
                            FileChooserPermissionCallback(
                                fileChooserParams, this@HtmlActivity, uploadMsgAbove,
                                chooseMode, view
                            )
                        )
                    // Returning true tells the WebView that the app owns uploadMsgAbove. That
                    // callback must later receive either files or null, as takeCamera and
                    // takePhoto do, including on cancel.
                    return true
                }
            }
            //加载页面
            if (url != null) {
                // A null url loads nothing, and the loading dialog from onCreate then stays until
                // another path dismisses it.
                loadUrl(url!!)
            }
        }
    }

    private fun getCourseDetails(id: Int, courseName: String) {
        // Requests the course by id and passes both the id and courseName to
        // CourseDetailsCallback. goCourse calls this with values from the page's JSON.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getCourseDetails(id.toString())
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(CourseDetailsCallback(id, courseName)))
            )
    }

    override fun onResume() {
        // The reload runs before super.onResume. It also fires on the first resume right after
        // onCreate, while the page may still be loading.
        if (StringUtils.equals(subType, "5")) {
            webView.evaluateJavascript("javascript:reload()") {}
            LogUtils.dTag(tag, "调用了网页的reload方法,99999")
        }
        super.onResume()
    }

    /**
     * 软键盘弹出时把页面底部抬高到键盘之上
     */
    private fun handleSoftInput() {
        // The cast assumes clAll sits inside a FrameLayout.
        layoutParams = mBinding.clAll.layoutParams as FrameLayout.LayoutParams
        // The reported keyboard height becomes the bottom margin. An 800px keyboard lifts the
        // content by 800px, and closing it reports 0, which drops the margin again.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            layoutParams.bottomMargin = height
            mBinding.clAll.layoutParams = layoutParams
        }
    }

    private fun hasNavigationBar(view: View): Boolean {
        // Returns true only when the root insets exist, the navigation bar is visible and its
        // bottom inset is above 0. A hidden bar or a gesture-only bar with a 0 inset returns
        // false.
        val insets = ViewCompat.getRootWindowInsets(view.findViewById<View>(android.R.id.content))
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }

    /**
     * 根据是否可滑动设置标题栏和网页的布局
     * @param isslide 是否可以滑动
     *
     */
    private fun initWebviewScroll(isslide: Boolean) {
        // Any earlier scroll listener is cleared first. Otherwise a later call with isslide false
        // would keep the old listener toggling the header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(null)
        }
        if (isslide) {
            // In slide mode the page fills the screen under a transparent header. The title and
            // divider then appear only after scrolling.
            runOnUiThread {
                mBinding.tvTitle.visibility = View.INVISIBLE
                BarUtils.setStatusBarColor(this@HtmlActivity, Color.TRANSPARENT)
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.vLine.visibility = View.GONE
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.setMargins(0, 0, 0, 0)
                webView.layoutParams = params
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // toolbarHeight is refreshed from the header's bottom on every scroll. The header
                // colors switch at showHeight: scrollY 150 shows a white bar with title and
                // divider, and scrolling back to 40 makes it transparent again.
                webView.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
                    toolbarHeight = mBinding.clTop.bottom
                    //滚动到一定的位置才显示
                    if (scrollY >= showHeight) {
                        BarUtils.setStatusBarColor(this@HtmlActivity, Color.WHITE)
                        mBinding.clTop.setBackgroundColor(Color.WHITE)
                        mBinding.tvTitle.visibility = View.VISIBLE
                        mBinding.vLine.visibility = View.VISIBLE
                    } else {
                        BarUtils.setStatusBarColor(this@HtmlActivity, Color.TRANSPARENT)
                        mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                        mBinding.tvTitle.visibility = View.INVISIBLE
                        mBinding.vLine.visibility = View.GONE
                    }
                }
            } else {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )

                // Below API 23 there is no scroll listener, so the page is pushed below a fixed
                // white header. The offset is 51dp plus the status bar height. At density 3 with a
                // 72px status bar, that is 153 + 72 = 225px.
                params.setMargins(
                    0, AutoSizeUtils.dp2px(this, 51f)
                            + BarUtils.getStatusBarHeight(), 0, 0
                )
                webView.layoutParams = params
                BarUtils.setStatusBarColor(this@HtmlActivity, Color.WHITE)
                mBinding.clTop.setBackgroundColor(Color.WHITE)
            }
        } else {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            // Without sliding, the header is solid white, its title and divider stay visible, and
            // the page starts below it at the same 51dp-plus-status-bar offset.
            params.setMargins(
                0, AutoSizeUtils.dp2px(this, 51f)
                        + BarUtils.getStatusBarHeight(), 0, 0
            )
            webView.layoutParams = params
            BarUtils.setStatusBarColor(this@HtmlActivity, Color.WHITE)
            mBinding.clTop.setBackgroundColor(Color.WHITE)

            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
        }

    }

    fun takeCamera(uploadMsgAbove: ValueCallback<Array<Uri>>?, chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takeCamera")
        // Opens the camera in chooseMode and always answers uploadMsgAbove: with files on success
        // or with null on cancel. Video is compressed before it is returned. Images are returned
        // at once.
        PictureSelector.create(this@HtmlActivity)
            .openCamera(chooseMode)
            .setRecordVideoMaxSecond(5 * 60) // 录制视频秒数
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val arrayList = ArrayList<Uri>()
                    result?.forEach { local ->
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...路径=$local")
                        //视频需要先压缩
                        if (chooseMode == SelectMimeType.ofVideo()) {
                            // Every camera video is compressed into the same file name, so each
                            // new recording overwrites the previous output.
                            val outputDir = File(getExternalFilesDir(""), "/haiRan/video")
                            FileUtils.createOrExistsDir(outputDir)
                            val outputFile = File(outputDir, "hairanUploadCompress.mp4")
                            var compressUtil = CompressUtil()
                            setDialogText("视频压缩中")
                            showProgressDialog()
                            compressUtil.runFFmpegCompressVideo(
                                Uri.parse(local.realPath).path,
                                outputFile.absolutePath
                            )
                            // For video, the Uri is delivered only from the compression callback.
                            // The progress dialog stays up until that callback runs.
                            compressUtil.setCompressCallback {
                                dismiss()
                                arrayList.add(UriUtils.file2Uri(outputFile))
                                uploadMsgAbove?.onReceiveValue(arrayList.toTypedArray())
                            }
                        } else {
                            arrayList.add(Uri.parse(local.path))
                        }
                    }
                    //图片直接回传
                    if (chooseMode == SelectMimeType.ofImage()) {
                        uploadMsgAbove?.onReceiveValue(arrayList.toTypedArray())
                    }
                }

                override fun onCancel() {
                    // Sending null tells the WebView the choice was cancelled.
                    uploadMsgAbove?.onReceiveValue(null)
                }
            })
    }

    fun takePhoto(uploadMsgAbove: ValueCallback<Array<Uri>>?, num: Int, chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takePhoto")
        //chooseMode：选择媒体的类型
        PictureSelector.create(this@HtmlActivity)
            .openGallery(chooseMode) // 选择图片还是视频的类型
            .setSelectionMode(SelectModeConfig.MULTIPLE) // 多选
            .isDisplayCamera(false)
            .setMaxSelectNum(num) // 最大图片选择数量
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val arrayList = ArrayList<Uri>()
                    result?.forEachIndexed { index, local ->
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...local.path=" + local.path)
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...local.realPath=" + local.realPath)
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...Uri.parse(path)=" + Uri.parse(local.path).path)

                        if (chooseMode == SelectMimeType.ofVideo()) {
                            // 处理视频压缩
                            val compressed = CompressUtil()
                            val outputDir = File(getExternalFilesDir(""), "/haiRan/video")
                            FileUtils.createOrExistsDir(outputDir)
                            // Each selected video gets its own output file, numbered by its
                            // position in the selection: hairanUploadCompress0.mp4,
                            // hairanUploadCompress1.mp4, and so on.
                            val outputFile = File(outputDir, "hairanUploadCompress$index.mp4")
                            setDialogText("视频压缩中")
                            showProgressDialog()
                            compressed.runFFmpegCompressVideo(
                                Uri.parse(local.realPath).path,
                                outputFile.absolutePath
                            )
                            compressed.setCompressCallback {
                                arrayList.add(UriUtils.file2Uri(outputFile))
                                // Uris are collected as compressions finish, and delivery waits
                                // until the count equals the selection size. With 3 videos, the
                                // third callback reaches a size of 3, closes the dialog and
                                // delivers all three. They come in finish order, not selection
                                // order.
                                if (arrayList.size == result?.size) {
                                    dismiss()
                                    uploadMsgAbove?.onReceiveValue(arrayList.toTypedArray())
                                }
                            }
                        } else {
                            //处理相册的图片
                            arrayList.add(Uri.parse(local.path))
                        }
                    }
                    // Images were all added inside the loop, so they go back in selection order in
                    // one call.
                    if (chooseMode == SelectMimeType.ofImage()) {
                        //处理相册图片
                        uploadMsgAbove?.onReceiveValue(arrayList.toTypedArray())
                    }
                }

                override fun onCancel() {
                    uploadMsgAbove?.onReceiveValue(null)
                }
            })
    }


    /**
     * The page's string is only logged. The reload itself comes back through the
     * "liveCourseReload" observer registered in onCreate.
     */
    @JavascriptInterface
    fun setreload(result: String) {
        LogUtils.dTag("live_course_log", "setreload=$result")
        LiveEventBus.get("liveCourseReload", String::class.java).post("reload")
        LogUtils.dTag(tag, "调用了网页的reload方法,82522")
    }

    /**
     * The argument is not used beyond logging. Any call from the page posts "re_login" for
     * whatever listens for it.
     */
    @JavascriptInterface
    fun settoken(result: String) {
        LogUtils.dTag(tag, "settoken=$result")
        com.cj.base.log.LogUtils.showCoutomMessage("relogin", "result=$result")
        LiveEventBus.get("re_login", String::class.java).post("re_login")
    }

    /**
     * Methods called from page script run on a WebView background thread. That is why opening the
     * profile is posted to the UI thread. startToPerson throws if userId is not a number.
     */
    @JavascriptInterface
    fun goperhome(userId: String) {
        LogUtils.dTag(tag, "goperhome=$userId")
        runOnUiThread { startToPerson(userId) }
    }

    @JavascriptInterface
    fun gohigburnWebpage(gohigburnWebpage: String) {
        LogUtils.dTag(tag, "gohigburnWebpage=$gohigburnWebpage")
        HtmlUtils.jumpToHtmlActivityByUrl(gohigburnWebpage)
    }

    @JavascriptInterface
    fun goWebpage(weburl: String) {
        // Hands the address to HtmlUtils.jumpToHtmlActivityByUrl. Unlike goWeb, it does not go to
        // the system browser.
        LogUtils.dTag(tag, "goWebpage=$weburl")
        HtmlUtils.jumpToHtmlActivityByUrl(weburl)
    }

    @JavascriptInterface
    fun setinputfocus(setinputfocus: String) {
        LogUtils.dTag(tag, "setinputfocus=$setinputfocus")
        // Opens the keyboard and focuses the WebView on the UI thread, so the page's input can
        // receive the typed text.
        runOnUiThread {
            KeyboardUtils.showSoftInput()
            webView.requestFocus()
        }
    }

    /**
     * 参数有musicId
     */
    @JavascriptInterface
    fun gohigburn(gohigburn: String) {
        // JSONObject throws JSONException if the page sends something that is not a JSON object. A
        // missing musicId becomes "". When the rope is connected, the practice screen opens
        // straight from the bridge thread, with no dialog.
        val jsonObject = JSONObject(gohigburn)
        musicId = jsonObject.optString("musicId")
        LogUtils.dTag(tag, "gohigburn=$gohigburn")
        if (!RopeDeviceManager.getINSTANCE().isConnect()) {
            runOnUiThread { showConnRopeDialog() }
        } else {
            gotoHappyActivity()
        }
    }

    /**
     * 跳转到嗨燃页面
     */
    private fun gotoHappyActivity() {
        // Its result returns to the launcher switch. A 9910 result can start this screen again
        // with the same musicId.
        val intent = Intent(this, HappyPracticeTrainingActivity::class.java)
        intent.putExtra("practiceWorkId", musicId)
        intent.putExtra("practiceType", "SEP_MUSIC_ACTIVITY")
        launcher?.launch(intent)
    }

    /**
     * The page's vote UI is hidden first. dowMapAction starts in lifecycleScope only once the page
     * has answered that call, so it is cancelled if the activity is destroyed.
     */
    @JavascriptInterface
    fun dowMap(s: String) {
        LogUtils.dTag("happy_log_test", "dowMap=")
        runOnUiThread {
            webView.evaluateJavascript("javascript:voteIsShow(false)") {
                lifecycleScope.launch {
                    dowMapAction(this@HtmlActivity)
                }
            }
        }
    }

    /**
     * Whitespace is removed before loading, so a value split across lines still loads.
     * DiskCacheStrategy.NONE keeps the image out of Glide's disk cache. A non-null result from
     * save2Album counts as success.
     */
    @JavascriptInterface
    fun dowimg(result: String) {
        LogUtils.dTag(tag, "dowimg")
        val convertCode = result.replace("\\s+".toRegex(), "")
        Glide.with(this)
            .asBitmap()
            .load(convertCode)
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    runOnUiThread {
                        val saveBitmap2Album =
                            ImageUtils.save2Album(resource, "AppGallery", Bitmap.CompressFormat.PNG)
                        if (saveBitmap2Album != null) {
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
     * Shows the add button while fewer than 10 entries exist today: 9 shows it, 10 hides it.
     * getInt throws if "todaynum" is missing.
     */
    @JavascriptInterface
    fun isDiaryin(isDiaryin: String) {
        LogUtils.dTag(tag, "isDiaryin=$isDiaryin")
        val `object` = JSONObject(isDiaryin)
        val todaynum = `object`.getInt("todaynum")

        runOnUiThread {
            if (todaynum < 10) {
                mBinding.ivAdd.visibility = View.VISIBLE
            } else {
                mBinding.ivAdd.visibility = View.GONE
            }
        }
    }

    //goshop
    @JavascriptInterface
    fun gowechatshop(code: String) {
        // Records the click, then opens the mini program page named by code. An empty code opens
        // the mini program's default page.
        LogUtils.dTag(tag, "gowechatshop=$code")
        CommonBuryPointUtil.buryPointData(
            "member_sale_immediate_click", "member_sale",
            "my_growth_level"
        )
        gotoShop(code)
    }

    //保存按钮
    @JavascriptInterface
    fun issave(issave: String) {
        // getBoolean throws if "isShow" is missing. The save and add buttons are always shown as
        // opposites. The click listener is replaced on every call, and it publishes only on the
        // diary page.
        LogUtils.dTag(tag, "issave=$issave")
        val `object` = JSONObject(issave)
        val isShow = `object`.getBoolean("isShow")
        runOnUiThread {
            if (isShow) {
                mBinding.tvSave.text = "保存"
                mBinding.tvSave.visibility = View.VISIBLE
                //添加按钮隐藏掉
                mBinding.ivAdd.visibility = View.GONE
            } else {
                mBinding.tvSave.visibility = View.GONE
                mBinding.ivAdd.visibility = View.VISIBLE
            }
            mBinding.tvSave.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) {
                    return@setOnClickListener
                }
                //保存日记
                if (StringUtils.equals(subType, "3")) {
                    webView.evaluateJavascript("javascript:publish()") {}
                }
            }
        }
    }

    /**
     * Returns 9956 to whoever started this screen, then closes it. The page's argument is only
     * logged.
     */
    @JavascriptInterface
    fun published(publish: String) {
        LogUtils.dTag(tag, "日记发布成功 $publish")
        setResult(9956)
        finish()
    }

    /**
     * Loads the image the same way dowimg does, but shows the share-or-save dialog instead of
     * saving. A failed load shows nothing.
     */
    @JavascriptInterface
    fun ShareMap(result: String) {
        LogUtils.dTag(tag, "ShareMap=$result")
        val convertCode = result.replace("\\s+".toRegex(), "")
        Glide.with(this)
            .asBitmap()
            .load(convertCode)
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    runOnUiThread {
                        showShareImageDialog(resource)
                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


    /**
     * An empty message posts "getCourse" and closes this screen with no transition. Otherwise the
     * course id and name come from JSON, where a missing courseId becomes 0, and the course
     * details are requested.
     */
    @JavascriptInterface
    fun goCourse(msg: String) {
        LogUtils.dTag(tag, "goCourse=$msg")
        runOnUiThread {
            if (StringUtils.isEmpty(msg)) {
                LiveEventBus.get("getCourse", String::class.java).post("id")
                finish()
                overridePendingTransition(0, 0)
            } else {
                val jsonObject = JSONObject(msg)
                val courseId = jsonObject.optInt("courseId")
                val courseName = jsonObject.optString("courseName")
                getCourseDetails(courseId, courseName)
            }
        }
    }

    /**
     * Every flag uses optBoolean, so a missing key means false. A false isruleshow leaves the
     * rules button as it was. The rules click loads ruleurl in this same WebView, so back returns
     * to the current page. isShow selects the header layout, and isslide matters only when isShow
     * is true.
     */
    @JavascriptInterface
    fun istitle(titleJson: String) {
        LogUtils.dTag(tag, "istitle=$titleJson")
        runOnUiThread {
            val jsonObject = JSONObject(titleJson)
            val isShow = jsonObject.optBoolean("isShow")
            val isslide = jsonObject.optBoolean("isslide")
            val isruleshow = jsonObject.optBoolean("isruleshow")
            val isback = jsonObject.optBoolean("isback")
            val ruleurl = jsonObject.optString("ruleurl")
            val title = jsonObject.optString("title")
            mBinding.tvTitle.text = title.trim()
            mBinding.back.visibility = if (isback) View.VISIBLE else View.GONE
            if (isruleshow) {
                mBinding.ivRules.visibility = View.VISIBLE
                mBinding.ivRules.setOnClickListener {
                    if (AntiShakeUtils.isInvalidClick(it)) {
                        return@setOnClickListener
                    }
                    webView.loadUrl(ruleurl)

                }
            }

            if (isShow) {
                initWebviewScroll(isslide)
            } else {
                // With the header hidden, the page fills the screen under a transparent header,
                // and the scroll listener is removed so the header cannot reappear when the page
                // scrolls.
                runOnUiThread {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                    params.setMargins(0, 0, 0, 0)
                    webView.layoutParams = params
                    mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.tvTitle.visibility = View.INVISIBLE
                    mBinding.vLine.visibility = View.GONE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        webView.setOnScrollChangeListener(null)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun videoPlay(videoUrl: String) {
        LogUtils.dTag(tag, "videoPlay=$videoUrl")
        val jsonObject = JSONObject(videoUrl)
        val videoUrl = jsonObject.optString("videoUrl")
        val index = videoUrl.lastIndexOf("/")
        val videoName = videoUrl.substring(index + 1)
        val filePath =
            getExternalFilesDir("")?.path + "/zerobuy/video/" + videoName
        val fileExists = FileUtils.isFileExists(File(filePath))
        runOnUiThread {
            if (fileExists) {
                mBinding.videoPlayer.setUp(filePath, false, null, null, "")
            } else {
                mBinding.videoPlayer.setUp(videoUrl, true, null, null, "")
            }
            mBinding.videoPlayer.clickStart()
            mBinding.clVideo.visibility = View.VISIBLE
        }
    }

    @JavascriptInterface
    fun isshare(shareJson: String) {
        LogUtils.dTag(tag, "isshare=$shareJson")
        runOnUiThread {
            val jsonObject = JSONObject(shareJson)
            val isShow = jsonObject.optBoolean("isShow")
            val url = jsonObject.optString("url")
            val title = jsonObject.optString("title")
            val info = jsonObject.optString("info")
            val imgurl = jsonObject.optString("imgurl")
            if (isShow) {
                mBinding.ivShare.visibility = View.VISIBLE
            } else {
                mBinding.ivShare.visibility = View.INVISIBLE
            }
            mBinding.ivShare.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) {
                    return@setOnClickListener
                }
                isClickShare = true
                if (StringUtils.equals(subType, "6")) {
                    CommonBuryPointUtil.buryPointData(
                        "share_page", "clock_in_page",
                        "clock_in_event"
                    )
                }
                requestWebPhotoBitmap(url, imgurl, title, info)
            }
        }
    }


    @JavascriptInterface
    fun joinhichat(result: String) {
        LogUtils.dTag(tag, "joinhichat=$result")
        happyType = 0
        runOnUiThread {
            if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                showConnRopeDialog()
            } else {
                startHappyTraining()
            }
        }
    }

    @JavascriptInterface
    fun practice(practice: String) {
        LogUtils.dTag(tag, "practice=$practice")
        runOnUiThread {
            launcher?.launch(Intent(this, HappyPracticeListActivity::class.java))
        }
    }

    @JavascriptInterface
    fun gocircle(result: String) {
        LogUtils.dTag(tag, "gocircle=")

        LiveEventBus.get("goCircle", String::class.java).post("success")
        CommonBuryPointUtil.buryPointData(
            "return_post_dynamic", "dynamic",
            "circle_details_click"
        )
        finish()
    }

    @JavascriptInterface
    fun goApppage(result: String) {
        LogUtils.dTag(tag, "goApppage=$result")
        // Each known key opens one native screen, and most also record a tracking event.
        // "integralconsumption" and "bonuspoints" both open IntegralNewActivity at index 1,
        // "exchangekind" at 2 and "malldiscount" at 0. An unknown key does nothing.
        when (result) {
            "integralconsumption" -> {
                CommonBuryPointUtil.buryPointData(
                    "points_spending_gifts_click", "points_spending",
                    "my_growth_level"
                )
                val bundle = Bundle()
                bundle.putInt("index", 1)
                openActivity(IntegralNewActivity::class.java, bundle)
            }

            "gamewins" -> {
                CommonBuryPointUtil.buryPointData(
                    "play_games_merchandise_click", "games_merchandise",
                    "my_growth_level"
                )
                val bundle = Bundle()
                bundle.putString("burying_point", "member")
                openActivity(SteperGameActivity::class.java, bundle)
            }

            "bonuspoints" -> {
                val bundle = Bundle()
                bundle.putInt("index", 1)
                openActivity(IntegralNewActivity::class.java, bundle)
            }

            "exclusiveactivity" -> {
                //activitycenter

                CommonBuryPointUtil.buryPointData(
                    "view_vip_activity_click", "vip_activity",
                    "my_growth_level"
                )
                val mBundle = Bundle()
                mBundle.putString("burying_point", "member")
                openActivity(ActivityCenterActivity::class.java, mBundle)

            }

            "rankmedal" -> {
                CommonBuryPointUtil.buryPointData(
                    "view_level_medals_click", "level_medals",
                    "my_growth_level"
                )
                val bundle = Bundle()
                bundle.putString("userId", UserInfoManage.getInstance().getUserClient().id.toString())
                openActivity(
                    MedalChangeNewActivity::class.java,
                    bundle
                )
            }

            "rankmedalv2" -> {
                // Asks for the "MEDAL_3D" rules. Instead of opening a screen directly, it passes
                // the reply to RuleTitleCallback.
                CommonRetrofitManager.getInstance().createRetrofitService(
                    RopeService::class.java
                )
                    .getMatchRules("MEDAL_3D", "")
                    .compose(
                        CommonRetrofitManager.getInstance()
                            .applySchedulers(CommonObserver(RuleTitleCallback()))
                    )
            }

            "exchangekind" -> {
                CommonBuryPointUtil.buryPointData(
                    "my_merchandise_exchange_click", "merchandise_exchange",
                    "my_growth_level"
                )
                val bundle = Bundle()
                bundle.putInt("index", 2)
                openActivity(IntegralNewActivity::class.java, bundle)

            }

            "malldiscount" -> {
                //商城
                CommonBuryPointUtil.buryPointData(
                    "my_mall_discount_click", "mall_discount",
                    "my_growth_level"
                )
                val bundle = Bundle()
                bundle.putInt("index", 0)
                openActivity(IntegralNewActivity::class.java, bundle)

            }
        }
    }

    @JavascriptInterface
    fun shareimg(result: String) {
        LogUtils.dTag(tag, "shareimg=$result,subType=$subType")
        // The extras depend on subType: "10" sends music score and ranking, and "11" sends walk
        // counts as strings. Every other page sends progress and month as ints, defaulting to 0
        // and 7 when missing.
        val jsonObject = JSONObject(result)
        val intent = Intent(this, ShareStepActivity::class.java)
        if (TextUtils.equals(subType, "10")) {
            val mMusicName = jsonObject.optString("musicName")
            val todayscore = jsonObject.optInt("todayscore")
            val todayRanking = jsonObject.optInt("todayRanking")
            intent.putExtra("type", "happyActivity")
            intent.putExtra("musicName", mMusicName)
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
            val month = jsonObject.optInt("month", 7)
            intent.putExtra("month", month)
            intent.putExtra("progress", progress)
        }
        ActivityUtils.startActivity(intent)
    }

    /**
     * 分享网页传来的图片
     */
    @JavascriptInterface
    fun shareimgbaes64(result: String) {
        // The progress dialog opens here and is closed in startShareActivityOnlyImg once the image
        // has loaded and been saved.
        LogUtils.dTag(tag, "shareimgbaes64=")
        runOnUiThread {
            showProgressDialog()
        }
        val convertCode = result.replace("\\s+".toRegex(), "")
        Glide.with(this)
            .asBitmap()
            .load(convertCode)
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    runOnUiThread {
                        startShareActivityOnlyImg(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 只分享图片
     */
    private fun startShareActivityOnlyImg(resource: Bitmap) {
        // Writes the bitmap as share/html_share.jpg under the external cache dir. The share screen
        // is started with only the "onlyImage" type, with no path. `!!` throws if the external
        // cache dir is unavailable.
        val shareUrl =
            getExternalCacheDir()!!.path
        BitmapUtils.saveBitmapToLocal(
            resource, shareUrl, "share/html_share.jpg"
        )
        dismiss()

        val intent = Intent(this, ShareStepActivity::class.java)
        intent.putExtra("type", "onlyImage")
        ActivityUtils.startActivity(intent)
    }

    @JavascriptInterface
    fun setStep(result: String) {
        LogUtils.dTag(tag, "setStep=$result")
        runOnUiThread {
            webView.evaluateJavascript("javascript:setStepBack(true)") {}
        }
    }

    @JavascriptInterface
    fun getStep(result: String) {
        LogUtils.dTag(tag, "getStep=$result")
        // Needs WeChat to be installed. The loading dialog is closed after 10000 ms whether or not
        // the sync has finished, and the "RefreshWalkStatisticsByNettyMessage" event can close it
        // sooner.
        if (WXEntryActivity.isWeixinAvilible(this)) {
            showEasyDialog()
            uploadStep()
            mBinding.back.postDelayed({
                dismissEasyDialog()
            }, 10000)
        } else {
            TelbeLiaToast2.show("未安装微信")
        }
    }

    @JavascriptInterface
    fun goback(goback: String) {
        LogUtils.dTag(tag, "goback=$goback")
        runOnUiThread {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @JavascriptInterface
    fun feedback(feedback: String) {
        LogUtils.dTag(tag, "feedback=$feedback")
        runOnUiThread {
            ActivityUtils.startActivity(HelpAndCallbackActivity::class.java)
        }
    }

    /**
     * 深蹲拍摄页面
     */
    @JavascriptInterface
    fun deepSquat(deepSquat: String) {
        // Requests the camera. Only allGranted opens ValentinesDayActivity through launcher, and
        // its DATA_FINISH result then reloads the page. A permanent denial opens the app's
        // permission settings. Other denials only show a toast.
        LogUtils.dTag(tag, "deepSquat=$deepSquat")
        PermissionCommonUtil.toShowTopDiglog(0)
        XXPermissions.with(activity)
            .permission(
                Manifest.permission.CAMERA
            )
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (allGranted) {
                        runOnUiThread {
                            val intent = Intent(activity, ValentinesDayActivity::class.java)
                            intent.putExtra("id", deepSquat)
                            launcher?.launch(intent)
                        }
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
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUitls.showShortToast(activity, converText("获取权限失败"))
                    }
                }
            })
    }

    /**
     * 直播课展示页面
     */
    @JavascriptInterface
    fun goExpCourse(goExpCourse: String) {
        // A missing id becomes "0" and a missing courseName becomes "". The id is sent as a string
        // extra.
        LogUtils.dTag(tag, "goCourse=$goExpCourse")
        runOnUiThread {
            val `object` = JSONObject(goExpCourse)
            val intent = Intent(this, LiveCourseDetailsActivity::class.java)
            intent.putExtra("id", `object`.optInt("id", 0).toString())
            intent.putExtra("name", `object`.optString("courseName"))
            ActivityUtils.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun clickshare(clickshare: String) {
        LogUtils.dTag(tag, "clickshare=$clickshare")
        runOnUiThread {
            val jsonObject = JSONObject(clickshare)
            val url = jsonObject.optString("url")
            val title = jsonObject.optString("title")
            val info = jsonObject.optString("info")
            val imgurl = jsonObject.optString("imgurl")
            requestWebPhotoBitmap(url, imgurl, title, info)
        }
    }

    @JavascriptInterface
    fun valshareimg(valshareimg: String) {
        // Sends 77 when "state" is true and 0 otherwise, as "squatNumber", with type "squat".
        LogUtils.dTag(tag, valshareimg)
        val jsonObject = JSONObject(valshareimg)
        val state = jsonObject.optBoolean("state")

        val intent = Intent(this, ShareStepActivity::class.java)
        intent.putExtra("squatNumber", if (state) 77 else 0)
        intent.putExtra("type", "squat")
        ActivityUtils.startActivity(intent)
    }

    //跳转到课程详情
    @JavascriptInterface
    fun goLesson(goLesson: String) {
        // id and isActivity default to 0 and false when missing. videoType is always 8 from this
        // entry point.
        LogUtils.dTag(tag, "goLesson=$goLesson")
        runOnUiThread {
            val jsonObject = JSONObject(goLesson)
            val intent = Intent(this, CourseDetailsActivity::class.java)
            intent.putExtra("id", jsonObject.optInt("id", 0).toString())
            intent.putExtra("courseName", jsonObject.optString("courseName"))
            intent.putExtra("courseUrl", jsonObject.optString("courseUrl"))
            intent.putExtra("isActivity", jsonObject.optBoolean("isActivity"))
            intent.putExtra("videoType", 8)
            ActivityUtils.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun goTel(phoneNumber: String) {
        LogUtils.dTag(tag, "goTel=$phoneNumber")
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:$phoneNumber"))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast("未找到拨打电话应用")
        }
    }

    @JavascriptInterface
    fun goWeb(url: String) {
        LogUtils.dTag(tag, "goWeb=$url")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast("未找到系统浏览器")
        }
    }

    @JavascriptInterface
    fun goWeixink(url: String) {
        LogUtils.dTag(tag, "goWeixink=$url")
        goKeFu(url)
    }


    @JavascriptInterface
    fun goWeixinPay(payContent: String) {
        LogUtils.dTag(tag, "goWeixinPay")

        if (WXEntryActivity.isWeixinAvilible(activity)) {
            val jsonObject = JSONObject(payContent)
            val partnerId = jsonObject.optString("partnerId")
            val prepayId = jsonObject.optString("prepayId")
            val nonceStr = jsonObject.optString("nonceStr")
            val timeStamp = jsonObject.optString("timeStamp")
            val sign = jsonObject.optString("sign")
            gotoPay(partnerId, prepayId, nonceStr, timeStamp, sign)
        } else {
            TelbeLiaToast2.show("未安装微信")
        }
    }

    //阿里支付
    @JavascriptInterface
    fun goAlipay(orderInfo: String) {
        // Hands the order string to gotoAliPay unchanged. The result goes to handlePayResult, not
        // to the page.
        LogUtils.dTag(tag, "goAlipay=$orderInfo")
        gotoAliPay(orderInfo)

    }

    private fun gotoAliPay(orderInfo: String) {
        // payV2 blocks until payment ends, so it runs on the IO dispatcher. The result is then
        // handled on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val alipay = PayTask(this@HtmlActivity)
            val result = alipay.payV2(orderInfo, true)
            withContext(Dispatchers.Main) {
                // 处理支付结果
                handlePayResult(result, this@HtmlActivity)
            }
        }
    }

    private fun gotoPay(
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        sign: String
    ) {
        // The request's appId is the same string the API instance was created with. packageValue
        // is the fixed "Sign=WXPay", and every other field comes from the page.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val req = PayReq()
        req.appId = "YOUR_WX_APP_ID"
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        api.sendReq(req)
    }

    private fun goKeFu(code: String) {
        LogUtils.dTag(tag, "goKeFu")
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        //非必须参数
        val req = WXOpenCustomerServiceChat.Req()
        // Below this support level the request is not sent and no message is shown.
        if (api.wxAppSupportAPI >= 671090490) {//判断微信版本是否支持客服会话
            req.corpId = "YOUR_WX_CORP_ID"
            req.url = code
            api.sendReq(req)
        }
    }


    private fun gotoShop(code: String) {
        LogUtils.dTag(tag, "gotoShop")
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val miniProgramReq = WXLaunchMiniProgram.Req()
        // userName names the mini program. path is set only when code is non-empty, and the
        // release build is always opened.
        miniProgramReq.userName = "YOUR_MINI_PROGRAM_ID" //固定值
        if (!StringUtils.isEmpty(code)) {
            miniProgramReq.path = code // 拉起的小程序页面
        }
        miniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //正式版
        api.sendReq(miniProgramReq)
    }

    private fun startHappyTraining() {
        // The training screen's result code also comes back to the switch in onCreate.
        launcher?.launch(Intent(this, HappyTrainingActivity::class.java))
    }

    private fun requestWebPhotoBitmap(
        shareUrl: String,
        imgUrl: String,
        title: String,
        info: String
    ) {
        // Loads a 100x100 thumbnail for the share card. If loading fails, a blank 100x100 bitmap
        // is used instead, so the share dialog still opens.
        val options1 = RequestOptions()
            .override(100, 100)
        Glide.with(this)
            .asBitmap()
            .apply(options1)
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    showShareDialog(shareUrl, title, info, resource, imgUrl)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showShareDialog(shareUrl, title, info, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), imgUrl)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun startToPerson(userId: String) {
        // The id goes inside a nested Bundle under the "bundle" extra, as a Long. toLong throws
        // for a non-numeric id.
        val intent = Intent(this, PersonCenterActivity::class.java)
        val bundle1 = Bundle()
        bundle1.putLong("userId", userId.toLong())
        intent.putExtra("bundle", bundle1)
        ActivityUtils.startActivity(intent)
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim)
    }

    /**
     * 网页中分享成功后调用上传服务回调
     */
    private fun uploadService() {
        // Tells the server about a successful share. Both the "shareSuccess" observer and
        // onComplete call it, and UploadServiceCallback handles the reply.
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        )
            .shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(UploadServiceCallback()))
            )
    }

    private fun showShareImageDialog(resource: Bitmap) {

        // A fresh factory is built for each dialog. ShareImageClickListener receives the bitmap
        // and this activity for the share and save actions.
        val dialog = DialogCenterFactory(this)
            .showShareAndSaveDialog(ShareImageClickListener(resource, this))
        dialog.show()
    }

    /**
     * 分享到QQ
     *
     * @param resource
     */
    fun shareToQQ(resource: Bitmap?, type: Int) {
        // The image is written to cacheDir/pic/sharePic, overwriting any earlier one. type 3
        // shares to a QQ chat, and any other value shares to QQ Zone.
        val saveFile = File(cacheDir, "pic")
        if (!saveFile.exists()) {
            saveFile.mkdirs()
        }
        val file = File(saveFile, "sharePic")
        BitmapUtils.save(resource, file)

        //QQ登录
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
        if (type == 3) {
            QQShareUtil.sharePicToQQ(
                QQLoginManager.getInstance().tencent, file
                    .absolutePath, activity
            )
        } else {
            QQShareUtil.sharePicToQQZone(
                QQLoginManager.getInstance().tencent, file
                    .absolutePath, activity
            )
        }
    }

    private fun showShareDialog(
        url: String,
        name: String,
        depict: String,
        shareLogo: Bitmap,
        imgUrl: String
    ) {
        // Stored in shareDialog so a later share success can close it. The `!!` throws when
        // dialogFactory is null.
        shareDialog =
            dialogFactory?.buildShareDialog(url, name, depict, imgUrl, shareLogo)!!
        shareDialog.show()
    }

    /**
     * 获取嗨燃分享的url
     */
    private fun getHtmlActivityUrl() {
        // With code 0, a url containing "topic" opens TopicHomeActivity and closes this screen.
        // Any other url loads musicUrl when happyExciting is set, or else this screen's own url. A
        // non-zero code or a failed request only shows a toast.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getHtmlUrlV2(id.toString())
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<HtmlUrlData>> {
                        override fun onSuccessed(data: BaseData<HtmlUrlData>) {
                            if (data.getCode() == 0) {
                                if (data.getData().url
                                        .contains("topic")
                                ) { //是话题的情况，直接跳转到话题界面
                                    val intent = Intent(
                                        this@HtmlActivity,
                                        TopicHomeActivity::class.java
                                    )
                                    intent.putExtra(
                                        "url",
                                        data.getData().url
                                    )
                                    openActivity(intent)
                                    finish()
                                    overridePendingTransition(0, 0)
                                } else {
                                    if (happyExciting) {
                                        data.getData().musicUrl?.let { loadUrl(it) }
                                    } else {
                                        url?.let { loadUrl(it) }
                                    }
                                }
                            } else {
                                showToast(data.getMessage())
                            }
                        }

                        override fun onFailed(msg: String) {
                            showToast(msg)
                        }
                    }))
            )
    }

    /**
     * 嗨燃分享跳转回来断联
     */
    private fun showDisConnRopeDialog() {
        // Both buttons show "我知道了" and their listeners are empty, so the dialog only informs. The
        // number 8 is passed to showConfirmDialog unchanged.
        DialogCenterFactory(this)
            .showConfirmDialog(
                "我知道了",
                "我知道了", "由于跳绳模式已切换，您已退出嗨燃", 8,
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
     * 跳绳设备未连接弹框
     */
    private fun showConnRopeDialog() {
        // The left button proceeds without a device. On subType "10" it opens the practice screen;
        // otherwise it starts training and records "next_time" on subType "1". The right button
        // tries to connect first.
        DialogCenterFactory(this)
            .showConfirmDialog(
                "下次再说",
                "立即连接", "设备未连接", 0, object :
                    LeftClickListener {
                    override fun click() {
                        if (TextUtils.equals(subType, "10")) {
                            gotoHappyActivity()
                        } else {
                            startHappyTraining();
                            if (StringUtils.equals(subType, "1")) {
                                CommonBuryPointUtil.buryPointData(
                                    "next_time", "details_page",
                                    "music_mode"
                                )
                            }
                        }
                    }
                }, object :
                    RightClickListener {
                    override fun click() {
                        if (StringUtils.equals(subType, "1")) {
                            CommonBuryPointUtil.buryPointData(
                                "connecting_devices", "details_page",
                                "music_mode"
                            )
                        }
                        // With no bound rope, the bind screen opens, asking for a result. With a
                        // bound rope that is not connected, the connect screen opens. Both go
                        // through launcher, so a 9910 result can resume the start. Only an already
                        // connected rope starts at once.
                        if (RopeDeviceManager.getINSTANCE()
                                .deviceNameList.isEmpty()
                        ) {
                            val intent = Intent(this@HtmlActivity, BindRopeActivity::class.java)
                            intent.putExtra("needResult", true)
                            launcher?.launch(intent)
                        } else {
                            if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                                launcher?.launch(
                                    Intent(
                                        this@HtmlActivity,
                                        RopeConnectActivity::class.java
                                    )
                                )
                            } else {

                                if (TextUtils.equals(subType, "10")) {
                                    gotoHappyActivity()
                                } else {
                                    startHappyTraining();
                                }
                            }
                        }
                    }
                })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The QQ and Weibo SDKs still report here through the older result path, so each call is
        // forwarded to both managers before request code 2000 is checked.
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.dTag("result_log", "request=$requestCode,result=$resultCode")
        //处理QQ分享回调
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
        //华为运动健康授权结果
        if (requestCode == 2000) {
            val authResult: HealthKitAuthResult = HuaweiHiHealth
                .getSettingController(this)
                .parseHealthKitAuthResultFromIntent(data)
            // A successful authorization answers a pending sign request and syncs steps. A failure
            // is only logged.
            if (authResult.isSuccess) {
                if (isSign) {
                    webView.evaluateJavascript("javascript:setStepBack(true)") {}
                    isSign = false
                }
                uploadStep()
            } else {
                LogUtils.dTag(
                    tag,
                    "authorization fail, errorCode:" + authResult.errorCode
                )
            }
        }
    }

    override fun onComplete() {
        // Does the same work as the "shareSuccess" observer for shares that report through this
        // callback: a toast, the server report, and closing the dialog.
        showToast("分享成功")
        LogUtils.dTag(tag, "分享成功...onComplete")
        uploadService()
        if (::shareDialog.isInitialized && shareDialog.isShow) {
            shareDialog.doDismiss()
        }

    }

    override fun onError(uiError: UiError?) {
        // Only toasts. The share dialog stays open.
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }

    /**
     * 清除网页缓存
     */
    private fun clearCache() {
        // Removes both WebView database files, clears the cache including disk files, and clears
        // back history. checkVersion calls it when the page version has not been seen before.
        LogUtils.dTag(tag, "清除网页缓存")
        deleteDatabase("webview.db")
        deleteDatabase("webviewCache.db")
        webView.clearCache(true)
        webView.clearHistory()
    }

    override fun onDestroy() {
        LogUtils.dTag(tag, "onDestroy")
        // The WebView goes back to the manager before super.onDestroy, and isCloseCache tells the
        // manager how to handle it.
        WebViewManager.getInstance()?.recycle(webView, isCloseCache)
        WebViewManager.getInstance()?.destroy(isCloseCache)
        super.onDestroy()
    }

    private fun loadUrl(url: String) {
        val strings =
            url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // The version check runs before the host check, so the cache may be cleared even for a
        // page outside the app's hosts.
        checkVersion(url)
        if (!HtmlUtils.isAppPage(url)) {
            // A page off the app's own web hosts gets neither the user's token nor the page bridge.
            listOf("android", "test", "cba", "instrumentCli", "instrumentBtn", "phoneInterface")
                .forEach { webView.removeJavascriptInterface(it) }
            webView.loadUrl(url)
            return
        }
        var append = ""
        // An id of 0 appends accessToken=<token>. An id of 7 appends id=7&accessToken=<token>.
        append = if (id == 0) {
            "accessToken=" + UserInfoManage.getInstance().getUserClient().accessToken
        } else {
            "id=" + id + "&accessToken=" + UserInfoManage.getInstance().getUserClient().accessToken
        }
        val map = HashMap<String?, String?>()
        // Only app pages get the Referer header. Outside pages are loaded without any extra
        // headers.
        map["Referer"] = "https://www.app-host.example/"

        if (strings.size > 1) {
            webView.loadUrl("${url}&$append", map)
        } else {
            webView.loadUrl("${url}?$append", map)
        }
    }

    private fun checkVersion(url: String) {
        val params = HtmlUtils.URLRequest(url)
        // 检查是小写还是大写
        val hasLowerCaseV: Boolean = params.containsKey("v")
        val hasUpperCaseV: Boolean = params.containsKey("V")
        var htmlVersion: String? = ""
        if (hasLowerCaseV) {
            htmlVersion = params["v"]
        }
        if (hasUpperCaseV) {
            htmlVersion = params["V"]
        }
        if (htmlVersion != null) {
            // The stored value is a comma-separated list of versions already seen. With "1,2"
            // stored and the url at version 3, there is no match: the cache is cleared and "1,2,3"
            // is saved. A url at version 2 matches and keeps the cache.
            val _htmlVersions: String = SPUtils.getInstance().getString("htmlVersions")
            val versions: List<String> = _htmlVersions.split(",")
            var isHasSameVersion = false
            if (versions.isNotEmpty()) {
                for (version: String in versions) {
                    if (StringUtils.equals(version, htmlVersion)) {
                        isHasSameVersion = true
                    }
                }
            }
            if (!isHasSameVersion) {
                clearCache()
                SPUtils.getInstance().put("htmlVersions", if (_htmlVersions.isEmpty()) htmlVersion else "$_htmlVersions,$htmlVersion")
            }
        }
    }

    fun getWebViewScreenshot(webView: WebView): Bitmap {
        // The bitmap is as wide as the view and as tall as the scaled content, rounded up. Content
        // 1000 high at scale 1.5 gives 1500 pixels. RGB_565 stores no transparency.
        val scale = webView.scale
        val width: Int = webView.width
        val height: Int = Math.ceil(webView.contentHeight.toDouble() * scale).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    @JavascriptInterface
    fun isLast(isLast: Boolean) {
        LogUtils.dTag(tag, "isLast=$isLast")
    }

    /**
     * 调起照相机动作
     */
    @JavascriptInterface
    fun picture(picture: String) {
        // ScanActivity's result, with code 6678, comes back to onCreate, which passes the scan
        // text to istrackingNumber. The slide-up animation replaces the default transition.
        launcher?.launch(Intent(this, ScanActivity::class.java))
        this.overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
    }

    /**
     * 客服参数
     */
    @JavascriptInterface
    fun isservice(servicedeta: String) {
        // The address is stored even when the button is hidden. A missing "serviceurl" stores "",
        // which is non-null, so kfImg then calls goKeFu with an empty url.
        LogUtils.dTag(tag, "isservice=$servicedeta")
        val `object` = JSONObject(servicedeta)
        val isShow = `object`.optBoolean("isShow")
        kefuUrl = `object`.optString("serviceurl")
        runOnUiThread {
            if (isShow) {
                mBinding.kfImg.visibility = View.VISIBLE
            } else {
                mBinding.kfImg.visibility = View.GONE
            }
        }
    }

    @JavascriptInterface
    fun goappshop(goappshop: String) {
        LogUtils.dTag(tag, "goappshop = $goappshop")
        // Forwards the page's value, or "goShopMail" when it is empty, then opens the main screen
        // and closes this one.
        if (!TextUtils.isEmpty(goappshop)) {
            LiveEventBus.get("goShopMail", String::class.java).post(goappshop)
        }else{
            LiveEventBus.get("goShopMail", String::class.java).post("goShopMail")
        }
        openActivity(MainNewActivity::class.java)
        finish()
    }

    @JavascriptInterface
    fun goproject(goproject: String) {
        LogUtils.dTag(tag, "goproject=$goproject")
        // planId and scheduleId arrive as strings and are converted with toInt, which throws when
        // a key is missing or not numeric. The schedule opens as not completed and not training,
        // stamped with the current time.
        val `object` = JSONObject(goproject)
        val planId = `object`.optString("planId")
        val scheduleId = `object`.optString("scheduleId")
        LogUtils.dTag(tag, "goproject,planId=$planId , scheduleId = $scheduleId")
        val intent = Intent(this, ScheduleDetailsActivity::class.java)
        intent.putExtra("planId", planId.toInt())
        intent.putExtra("scheduleId", scheduleId.toInt())
        intent.putExtra("currentTime", System.currentTimeMillis())
        intent.putExtra("completed", false)
        intent.putExtra("train", false)
        ActivityUtils.startActivity(intent)
    }

    @JavascriptInterface
    fun gorandom(gorandom: String) {
        LogUtils.dTag(tag, "gorandom=$gorandom")
        // nextInt(9) returns 0 through 8, and each value has a branch. Values 0 to 5 post an event
        // with a 500 ms delay and close this screen. Values 6 to 8 open another screen on top and
        // keep this one.
        val random = Random.nextInt(9)
        LogUtils.dTag(tag, "gorandom,随机数=$random")
        when (random) {
            0 -> {
                LiveEventBus.get("gotoPlan", String::class.java).postDelay("rope", 500)
                finish()
            }
            1 -> {
                LiveEventBus.get("gotoPlan", String::class.java).postDelay("stepper", 500)
                finish()
            }
            2 -> {
                LiveEventBus.get("goRopeMainPage", String::class.java).postDelay("goRopeMainPage", 500)
                finish()
            }
            3 -> {
                LiveEventBus.get("goShopMail", String::class.java).postDelay("goShopMail", 500)
                finish()
            }
            4 -> {
                LiveEventBus.get("getCourse", String::class.java).postDelay("getCourse", 500)
                finish()
            }
            5 -> {
                LiveEventBus.get("goStatisticsPage", String::class.java).postDelay("goStatisticsPage", 500)
                finish()
            }
            6 -> {
                openActivity(ActivityCenterActivity::class.java)
            }
            7 -> {
                openActivity(MedalChangeNewActivity::class.java)
            }
            8 -> {
                openActivity(MemberDetailsActivity::class.java)
            }
        }
    }

    /**
     * 首页是否显示重新选择按钮，isshow 为true时显示
     * @param isanew
     */
    @JavascriptInterface
    fun isanew(isanew: String) {
        LogUtils.dTag(tag, "isanew=$isanew")
        // A missing "isshow" counts as false and hides the button.
        val isShow = JSONObject(isanew).optBoolean("isshow")
        LogUtils.dTag(tag, "isanew,isshow=$isShow")
        runOnUiThread {
            if (isShow) {
                mBinding.isanewImg.visibility = View.VISIBLE
            } else {
                mBinding.isanewImg.visibility = View.GONE
            }
        }
    }

    /**
     * 针对视频全屏
     */
    @JavascriptInterface
    fun isFullscreen(show: Boolean) {
        // Full screen turns to landscape, hides the status bar and header, and re-adds the WebView
        // with fresh match-parent params. Leaving full screen restores portrait, the status bar
        // and the header. The header's top margin is reset to the status bar height, as onCreate
        // first set it.
        LogUtils.dTag(tag, "isFullscreen=$show")
        isFullscreen = show
        runOnUiThread {
            if (show) {
                ScreenUtils.setLandscape(this@HtmlActivity)
                BarUtils.setStatusBarVisibility(this@HtmlActivity, false)
                mBinding.clTop.visibility = View.GONE
                mBinding.layout.removeAllViews()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                webView.layoutParams = params
                mBinding.layout.addView(webView)
                mBinding.clRightControl.visibility = View.VISIBLE
            } else {
                ScreenUtils.setPortrait(this@HtmlActivity)
                BarUtils.setStatusBarVisibility(this@HtmlActivity, true)
                mBinding.clRightControl.visibility = View.GONE
                mBinding.clTop.visibility = View.VISIBLE
                val layoutParams = (mBinding.clTop.layoutParams as ViewGroup.MarginLayoutParams)
                val topMargin = layoutParams.topMargin
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "topMargin = $topMargin")
                layoutParams.topMargin = BarUtils.getStatusBarHeight()
                mBinding.clTop.layoutParams = layoutParams
            }
        }
    }

    @JavascriptInterface
    fun getmuted(getmuted: Boolean) {
        LogUtils.dTag(tag, "getmuted = $getmuted")
        isMute = getmuted
        runOnUiThread {
            if (isMute) {
                mBinding.ivAudioRight.setImageResource(R.drawable.ic_course_un_voice)
            } else {
                mBinding.ivAudioRight.setImageResource(R.drawable.ic_course_voice)
            }
        }
    }

    @JavascriptInterface
    fun drinkwater(drinkwater: String) {
        // The event is delayed 500 ms so it arrives after these screens close. finishActivity with
        // HtmlActivity's class closes every open instance, not just this one.
        LogUtils.dTag(tag, "drinkwater = $drinkwater")

        LiveEventBus.get("goHomeWaterPage", String::class.java).postDelay("goHomeWaterPage", 500)
        finish()
        ActivityUtils.finishActivity(ActivityCenterActivity::class.java)
        ActivityUtils.finishActivity(ActivityCenterMineActivity::class.java)
        ActivityUtils.finishActivity(HtmlActivity::class.java)
    }

    @JavascriptInterface
    fun goShare(goSharedata: String) {
        LogUtils.dTag(tag, "goShare = $goSharedata")
        // acquireTime must be numeric, because toLong throws otherwise. It is formatted as
        // yyyy.MM.dd and followed by "获取". An empty argument does nothing.
        if (!TextUtils.isEmpty(goSharedata)) {
            val jsonObject = JSONObject(goSharedata)
            val acquireTime = jsonObject.optString("acquireTime")
            var acquireTime22 = acquireTime.toLong()
            val medalName = jsonObject.optString("medalName")
            val medalImg = jsonObject.optString("medalImg")
            val bundle = Bundle()
            bundle.putString(
                "time", TimeUtil.numberDateFormat(
                    acquireTime22,
                    "yyyy.MM.dd"
                ) + "获取"
            )
            bundle.putString("medalName", medalName)
            bundle.putString("medalImg", medalImg)
            openActivity(MedalShareActivity::class.java, bundle, AnimateActionBottomTop())
        }
    }

    /**
     * 每日训练页面
     */
    @JavascriptInterface
    fun goExercisepage(goExercisepage: String) {
        LogUtils.dTag(tag, "goExercisepage = $goExercisepage")
        // Posts "goHomePage" before closing, so the home screen can react as this one goes away.
        LiveEventBus.get("goHomePage", String::class.java).post("goHomePage")
        finish()
    }

    @JavascriptInterface
    fun closecache(closecache:String) {
        // Only sets the flag. It takes effect in onDestroy, where the flag is passed to
        // WebViewManager.
        isCloseCache = true
        LogUtils.dTag(tag, "closecache = $closecache")
    }

    override fun finish() {
        // The page is told about the close only on the first call. runOnUiThread is needed because
        // bridge methods such as published and gocircle call finish from the WebView's background
        // thread.
        super.finish()
        if (!isRepeatFinish) {
            isRepeatFinish = true
            LogUtils.dTag(tag, "结束页面调用setback")
            runOnUiThread { webView.evaluateJavascript("javascript:setback()") {} }
        }
    }

    @JavascriptInterface
    fun goMemberPage(goMemberPage:String) {
        // Opens the member details screen and keeps this one open. The argument is not read.
        openActivity(MemberDetailsActivity::class.java)
    }
}
