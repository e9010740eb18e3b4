/*
 * Hosts a pooled web view that loads an H5 page chosen by the launching intent, then acts as the
 * native side of that page. onCreate reads the id, url, subType and flags from either a deep-link
 * Uri or extras. settingWebView then installs the clients and calls loadUrl, which runs
 * checkVersion to clear web caches for an unseen page version and appends the user's access token
 * to app pages. Methods marked @JavascriptInterface take JSON strings from the page and change the
 * header, share, save and add buttons or the video overlay, or open other screens. The activity
 * calls back into the page through evaluateJavascript, and the subType string taken from the url
 * decides which of those actions and analytics events apply. One ActivityResultLauncher,
 * registered in onCreate, routes the results of the rope binding, connecting and training screens.
 */
package com.telbelia.sdb.htmlActivity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.HtmlUrlData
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
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.game.SteperGameActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.rope.medal.views.MedalChangeNewActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.HtmlActivityLayoutBinding
import com.telbelia.sdb.integral.views.IntegralNewActivity
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.sdb.topic.TopicHomeActivity
import com.telbelia.video.view.VideoPlayer

import java.io.File

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

/**
 * Also implements the Weibo share callbacks; onComplete, onError and onCancel at the end of the
 * class answer a Weibo share started from the share dialog.
 */
class StepPunchActivity : BaseActivity(), WbShareCallback {

    /**
     * Log tag for page-load and bridge-call debug lines.
     */
    private val tag:String = "html_activity_log"
    private lateinit var mBinding: HtmlActivityLayoutBinding
    private lateinit var webView:OneWebView
    /**
     * Set from the url in onCreate and compared against "1", "3", "6", "8" and "app_1" to decide
     * which page calls, buttons and analytics events are active.
     */
    private var subType:String = "0"

    /**
     * Assigned only in showShareDialog, so every dismiss path first checks isInitialized before
     * touching it.
     */
    private lateinit var shareDialog: CustomDialog
    /**
     * Scroll threshold in pixels for the sliding header: a scrollY of 120 turns the bar white with
     * the title shown, and 80 keeps it transparent.
     */
    private val showHeight = 100
    private var toolbarHeight = 0
    private var currentHeight = 0
    /**
     * Set once in handleSoftInput and then mutated in place on every keyboard height change.
     */
    private lateinit var layoutParams: FrameLayout.LayoutParams
    /**
     * Zero means no activity id was supplied; loadUrl then appends only the access token.
     */
    private var id = 0
    /**
     * After onCreate this is never Kotlin null, because a missing extra or query value is turned
     * into text by toString.
     */
    private var url:String? = null
    /**
     * Read only in getHtmlActivityUrl, where it selects musicUrl instead of the intent url.
     */
    private var happyExciting = false
    /**
     * One-shot flag: the first onPageFinished calls the page's goClockedit with courseId and then
     * clears it, so reloads do not repeat the call.
     */
    private var goClock = false
    private var courseName:String = ""
    private var courseId = 0
    /**
     * Registered in onCreate; nullable, so every launch goes through a safe call.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Created on first use; it yields null when the base class's activity is null.
     */
    private val dialogFactory by lazy {
        activity?.let { DialogCenterFactory(it as FragmentActivity) }
    }

    /**
     * Order matters here: the layout must be bound before the web view is added to
     * mBinding.layout, and the web view must exist before settingWebView installs clients and
     * starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent status bar plus a top margin equal to its height makes the header sit
        // just under the status bar while the content draws behind it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        mBinding = DataBindingUtil.setContentView(this, R.layout.html_activity_layout)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTop)
        // A deep-link Uri wins over extras: its "id" query value is parsed as Int, and a missing
        // or non-numeric value such as id=abc gives 0; without a Uri the "activityId" extra is
        // used, defaulting to 0.
        id = if (intent.data == null) intent.getIntExtra("activityId", 0) else intent.data!!.getQueryParameter(
            "id"
        )?.toIntOrNull() ?: 0
        // Same source rule as id; Kotlin's toString on a null String returns the text "null", so
        // url always holds a string from here on.
        url = if (getIntent().data == null) getIntent().getStringExtra("url").toString() else getIntent().data!!.getQueryParameter("url").toString()
        // subType has to be derived before any listener below reads it.
        subType = HtmlUtils.getSubType(url!!)
        happyExciting = getIntent().getBooleanExtra("happyExciting", false)
        goClock = getIntent().getBooleanExtra("goClockedit", false)
        // When goClockedit is true the courseName extra is required, and the !! throws if it is
        // absent.
        if (goClock) {
            courseName = getIntent().getStringExtra("courseName")!!
            courseId = getIntent().getIntExtra("courseId", 0)
        }

        // prepare must run before obtain; the !! throws if the manager returns no view.
        WebViewManager.getInstance()?.prepare(this)
        webView = WebViewManager.getInstance()?.obtain(this)!!
        // -1 is MATCH_PARENT, so the web view fills the container in both directions.
        val params = LinearLayout.LayoutParams(
            -1, -1
        )
        webView.layoutParams = params
        mBinding.layout.addView(webView)

        settingWebView()

        // Going through the dispatcher makes the header back button follow the same rules as the
        // system back gesture registered below.
        mBinding.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            onBackPressedDispatcher.onBackPressed()
        }

        // Shares reported by this event get the same handling as a Weibo onComplete: a toast, a
        // server report through uploadService and a dialog dismiss. An empty payload is ignored,
        // and the observer is bound to this activity's lifecycle.
        LiveEventBus.get("shareSuccess", String::class.java).observe(
            this
        ) { s ->
            if (!TextUtils.isEmpty(s)) {
                showToast("分享成功")
                uploadService()
                if (::shareDialog.isInitialized && shareDialog.isShow) {
                    shareDialog.doDismiss()
                }
            }
        }
        // Installs the keyboard listener that lifts the content area.
        handleSoftInput()


        //注册页面结果回调
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            LogUtils.dTag("happy_result_log", "activity=$result")
            // Result codes come from screens started through launcher. 9910 re-checks the rope
            // connection and either starts training or shows the connect prompt; 60035 shows the
            // mode-switched notice; 60036 asks the page to reload.
            if (result.resultCode == 9910) {
                if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                    showConnRopeDialog()
                } else {
                    startHappyTraining()
                }
            } else if (result.resultCode == 60035) {
                showDisConnRopeDialog()
            } else if (result.resultCode == 60036) {
                webView.evaluateJavascript("javascript:reload()") {
                }
            }
        }

        // The add button only does something on subType "3" pages, where it calls the page's
        // goDiaryin; on other pages the click is ignored.
        mBinding.ivAdd.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }

            if (StringUtils.equals(subType, "3")) {
                webView.evaluateJavascript("javascript:goDiaryin()") {
                }
            }
        }

        // Only subType "1" pages react. While the status is "PROGRESS", the user count and avatars
        // are pushed to setuserNum; any other status makes the page reload itself.
        LiveEventBus.get("happyExcitingState", HappyUserUpdataBean::class.java).observe(
            this
        ) { bean ->
            if (StringUtils.equals(subType, "1")) {
                val isOnline = StringUtils.equals(bean.musicActivityStatusType, "PROGRESS")
                if (isOnline){
                    val data = HashMap<String,Any>()
                    val userslist = ArrayList<Any>()
                    val userNum = bean.getUserNum()
                    // The userslist key is left out when the count is zero. With two users the
                    // page receives {"userslist":[{"img":a},{"img":b}],"userNum":2}, and with none
                    // it receives {"userNum":0}.
                    if (userNum > 0) {
                        bean.users.forEach {
                            val userslistData = HashMap<String,Any>()
                            userslistData["img"] = it.img
                            userslist.add(userslistData)
                        }
                        data["userslist"] = userslist
                    }
                    data["userNum"] = bean.getUserNum()
                    val value = GsonUtils.toJson(data)
                    webView.evaluateJavascript("javascript:setuserNum('$value')") {
                    }
                }else{
                    webView.evaluateJavascript("javascript:reload()") {
                    }
                }

            }
        }

        // Tapping the overlay stops playback and hides the video layer, as both finish callbacks
        // below do.
        mBinding.viewControl.setOnClickListener {
            mBinding.videoPlayer.release()
            mBinding.clVideo.visibility = View.GONE
        }

        mBinding.videoPlayer.setBgColor(ColorUtils.getColor(R.color.black))
        mBinding.videoPlayer.setOnFinishListener(object : VideoPlayer.OnFinishListener{
            override fun onAutoFinish() {
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            }

            override fun onFinish() {
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            }
        })

        // Back is resolved in priority order. An open video overlay is closed first, then web
        // history is stepped back. Only when neither applies does the activity finish, with an
        // exit analytics event for subTypes "1", "8" and "app_1".
        onBackPressedDispatcher.addCallback(this as LifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBinding.clVideo.visibility == View.VISIBLE){
                    mBinding.videoPlayer.release()
                    mBinding.clVideo.visibility = View.GONE
                }else{
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        // finish only schedules the close, so the analytics calls after it still
                        // run in this same invocation.
                        finish()
                        if (StringUtils.equals(subType,"1")){
                            CommonBuryPointUtil.buryPointData(
                                "withdraw_from",
                                "details_page",
                                "music_mode"
                            )
                        } else if (TextUtils.equals(subType, "8")){
                            CommonBuryPointUtil.buryPointData(
                                "level_privilege_return",
                                "level_privilege",
                                "my_growth_level"
                            )
                        } else if (TextUtils.equals(subType, "app_1")){
                            CommonBuryPointUtil.buryPointData(
                                "membership_rule_return",
                                "membership_rule",
                                "my_growth_level"
                            )
                        }
                    }
                }
            }
        })
    }

    private fun htmlVersion(url:String):String?{
        val uri = Uri.parse(url.replace("#",""))
        return uri.getQueryParameter("V")
    }


    /**
     * Installs the page-load and file-chooser clients, then starts the first load through loadUrl
     * so that version checking and token rules apply.
     */
    private fun settingWebView() {
        LogUtils.dTag(tag, "settingWebView")
        webView.webViewClient = object: WebViewClient(){

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView,url: String) {
                LogUtils.dTag(tag, "onPageFinished,url=${url.substringBefore("?")},progress="+view.progress)
                // An empty or about:blank page has nothing to show, so the activity closes itself;
                // the code below still runs in this call.
                if (StringUtils.isEmpty(url) || StringUtils.equals(url,"about:blank")){
                    finish()
                }
                if (goClock){
                    // courseId is passed quoted, so courseId 42 produces
                    // javascript:goClockedit("42").
                    val evl = "javascript:goClockedit(\"$courseId\")"
                    webView.evaluateJavascript(evl) {
                        LogUtils.dTag(tag, "javascript:goClockedit=$it")
                    }
                    goClock = false
                }
                super.onPageFinished(view, url)
            }

        }
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView that the result will arrive through
            // filePathCallback. A denial, a partial grant or a cancel passes null, and a pick
            // passes the chosen Uris.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val perList = ArrayList<String>()
                // A capture request asks only for the camera. Otherwise the media permissions are
                // chosen by SDK level: the READ_MEDIA set from Q upward, and external storage
                // read/write below it. Each branch also shows a top notice.
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                    PermissionCommonUtil.toShowTopDiglog(0)
                    perList.add(Manifest.permission.CAMERA)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PermissionCommonUtil.toShowTopDiglog(1)
                        perList.add(Manifest.permission.READ_MEDIA_VIDEO)
                        perList.add(Manifest.permission.READ_MEDIA_AUDIO)
                        perList.add(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        PermissionCommonUtil.toShowTopDiglog(2)
                        perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        perList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }

                val openType = fileChooserParams?.acceptTypes?.get(0)

                val mimeType = if (StringUtils.equals(openType,"video/*")){
                    SelectMimeType.ofVideo()
                }else{
                    SelectMimeType.ofImage()
                }

                // A partial grant is treated like a denial so the page is never left waiting on a
                // request that cannot proceed.
                XXPermissions.with(this@StepPunchActivity).permission(perList)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (!allGranted) {
                                filePathCallback?.onReceiveValue(null)
                                return
                            }
                            if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                                takeCamera(filePathCallback, mimeType)
                            } else {
                                // The gallery path allows a single selection.
                                takePhoto(filePathCallback, 1, mimeType)
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            filePathCallback?.onReceiveValue(null)
                        }
                    })
                return true
            }
        }
        url?.let { loadUrl(it) }
    }

    /**
     * Requests the course details for id; both outcomes are only logged with the course id and
     * name.
     */
    private fun getCourseDetails(id: Int,courseName: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getCourseDetails(id.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(result: BaseData<*>) {
                            LogUtils.dTag("course_details_log", "courseId=$id,courseName=$courseName,code=${result.code}")
                        }

                        override fun onFailed(msg: String) {
                            LogUtils.dTag("course_details_log", "courseId=$id,courseName=$courseName,msg=$msg")
                        }
                    })
                )
            )
    }

    /**
     * Sets the content area's bottom margin to the reported keyboard height, so a hidden keyboard
     * (height 0) restores the original layout.
     */
    private fun handleSoftInput() {
        layoutParams = mBinding.clAll.getLayoutParams() as FrameLayout.LayoutParams
        //软键盘弹出时把内容区域底部抬高到键盘高度
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            layoutParams.bottomMargin = height
            mBinding.clAll.setLayoutParams(layoutParams)
        }
    }

    /**
     * True only when insets are available, the navigation bars are visible and their bottom inset
     * is above zero; a gesture bar with a zero bottom inset returns false.
     */
    private fun hasNavigationBar(view: View): Boolean {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(
            view.findViewById(
                android.R.id.content
            )
        )
        return rootWindowInsets != null && rootWindowInsets.isVisible(
            WindowInsetsCompat.Type.navigationBars()
        ) && rootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }

    /**
     * Always clears the previous scroll listener first, so repeated istitle calls never stack
     * listeners. In slide mode the page fills the screen under a transparent header that turns
     * white past showHeight. Otherwise, or below API 23, the page is pushed below a solid white
     * header.
     */
    private fun initWebviewScroll(isslide: Boolean) {
        if (Build.VERSION.SDK_INT >= 23) {
            webView.setOnScrollChangeListener(null)
        }
        if (isslide) {
            // runOnUiThread runs at once when already on the main thread, so calling this from
            // istitle's UI block is not delayed.
            runOnUiThread(Runnable {
                mBinding.tvTitle.visibility = View.INVISIBLE
                BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.vLine.visibility = View.GONE
                val params = LinearLayout.LayoutParams(
                    -1, -1
                )
                params.setMargins(
                    0, 0, 0, 0
                )
                webView.layoutParams = params
            })
            if (Build.VERSION.SDK_INT >= 23) {
                // The header style depends only on the current scrollY, so scrolling back above
                // the threshold restores the transparent look.
                webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    toolbarHeight = mBinding.clTop!!.bottom
                    if (scrollY >= showHeight) {
                        BarUtils.setStatusBarColor(this, Color.WHITE)
                        mBinding.clTop!!.setBackgroundColor(Color.WHITE)
                        mBinding.tvTitle!!.visibility = View.VISIBLE
                        mBinding.vLine!!.visibility = View.VISIBLE
                    } else {
                        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                        mBinding.clTop!!.setBackgroundColor(Color.TRANSPARENT)
                        mBinding.tvTitle!!.visibility = View.INVISIBLE
                        mBinding.vLine!!.visibility = View.GONE
                    }
                }
            } else {
                // Below API 23 no scroll listener exists, so slide mode falls back to the fixed
                // white header.
                val params = LinearLayout.LayoutParams(
                    -1, -1
                )
                // The top margin is 51dp plus the status bar height; at density 3 with a 72 px
                // status bar this is 153 + 72 = 225 px.
                params.setMargins(
                    0,
                    AutoSizeUtils.dp2px(
                        this,
                        51f
                    ) + BarUtils.getStatusBarHeight(), 0, 0
                )
                webView.layoutParams = params
                BarUtils.setStatusBarColor(this, Color.WHITE)
                mBinding.clTop.setBackgroundColor(Color.WHITE)
            }
        } else {
            val params = LinearLayout.LayoutParams(
                -1, -1
            )
            params.setMargins(
                0,
                AutoSizeUtils.dp2px(
                    this,
                    51f
                ) + BarUtils.getStatusBarHeight(), 0, 0
            )
            webView.layoutParams = params
            BarUtils.setStatusBarColor(this, Color.WHITE)
            mBinding.clTop!!.setBackgroundColor(Color.WHITE)
            mBinding.tvTitle!!.visibility = View.VISIBLE
            mBinding.vLine!!.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the camera once, with video recording capped at 300 seconds. An image is returned by
     * its path right after the loop. A video is first compressed into a single fixed file under
     * the app's external files directory, and the callback gets that file's Uri only when
     * compression finishes, with a progress dialog shown in between.
     */
    fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?, chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takeCamera")
        PictureSelector.create(this).openCamera(chooseMode).setRecordVideoMaxSecond(300)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val uriList = ArrayList<Uri>()
                    if (result != null) {
                        for (media in result) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...路径=$media")
                            if (chooseMode == SelectMimeType.ofVideo()) {
                                // The same output name is reused on every capture, so each new
                                // recording overwrites the previous compressed file.
                                val dir = File(getExternalFilesDir(""), "/haiRan/video")
                                FileUtils.createOrExistsDir(dir)
                                val compressFile = File(dir, "hairanUploadCompress.mp4")
                                val compressUtil = CompressUtil()
                                setDialogText("视频压缩中")
                                showProgressDialog()
                                compressUtil.runFFmpegCompressVideo(
                                    Uri.parse(media.realPath).path,
                                    compressFile.absolutePath
                                )
                                compressUtil.setCompressCallback {
                                    dismiss()
                                    uriList.add(UriUtils.file2Uri(compressFile))
                                    filePathCallback?.onReceiveValue(uriList.toTypedArray())
                                }
                                // Skipping the raw path here means only the compressed file's Uri
                                // reaches the page for video.
                                continue
                            }
                            uriList.add(Uri.parse(media.path))
                        }
                        // In video mode the result is delivered from the compression callback
                        // rather than here.
                        if (chooseMode == SelectMimeType.ofImage()) {
                            filePathCallback?.onReceiveValue(uriList.toTypedArray())
                        }
                    }
                }

                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * Opens the gallery with no camera tile and at most selectNum items. Images go back
     * immediately as path Uris. Each video is compressed to its own indexed file, and the callback
     * fires once the number of finished compressions equals the number of selections.
     */
    fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?, selectNum: Int, chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takePhoto")
        PictureSelector.create(this).openGallery(chooseMode).setSelectionMode(2)
            .isDisplayCamera(false).setMaxSelectNum(selectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val uriList = ArrayList<Uri>()
                    if (result != null) {
                        for ((index, media) in result.withIndex()) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...local.path=" + media.path)
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...local.realPath=" + media.realPath)
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                TAG,
                                "补充...Uri.parse(path)=" + Uri.parse(media.path).path
                            )
                            if (chooseMode == SelectMimeType.ofVideo()) {
                                val compressUtil = CompressUtil()
                                val dir = File(getExternalFilesDir(""), "/haiRan/video")
                                FileUtils.createOrExistsDir(dir)
                                // The index suffix gives each selected video a separate output
                                // file, so concurrent compressions do not write to the same file.
                                val compressFile = File(dir, "hairanUploadCompress$index.mp4")
                                setDialogText("视频压缩中")
                                showProgressDialog()
                                compressUtil.runFFmpegCompressVideo(
                                    Uri.parse(media.realPath).path,
                                    compressFile.absolutePath
                                )
                                compressUtil.setCompressCallback {
                                    uriList.add(UriUtils.file2Uri(compressFile))
                                    // For example, with three videos the list reaches size 3 on
                                    // the last completion, and only then is the dialog dismissed
                                    // and the Uris delivered.
                                    if (uriList.size == result.size) {
                                        dismiss()
                                        filePathCallback?.onReceiveValue(uriList.toTypedArray())
                                    }
                                }
                                continue
                            }
                            uriList.add(Uri.parse(media.path))
                        }
                        if (chooseMode == SelectMimeType.ofImage()) {
                            filePathCallback?.onReceiveValue(uriList.toTypedArray())
                        }
                    }
                }

                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    @JavascriptInterface
    fun settoken(result: String) {
        LogUtils.dTag(tag, "settoken=$result")
        com.cj.base.log.LogUtils.showCoutomMessage(
            "relogin",
            "result=$result"
        )
        LiveEventBus.get("re_login", String::class.java).post("re_login")
    }

    @JavascriptInterface
    fun goperhome(userId: String) {
        LogUtils.dTag(tag, "goperhome=$userId")
        runOnUiThread {
            startToPerson(
                userId
            )
        }
    }

    @JavascriptInterface
    fun isDiaryin(isDiaryin: String) {
        LogUtils.dTag(tag, "isDiaryin=$isDiaryin")
        val todaynum = JSONObject(isDiaryin).getInt("todaynum")
        runOnUiThread {
            if (todaynum < 10) {
                mBinding.ivAdd.visibility = View.VISIBLE
            } else {
                mBinding.ivAdd.visibility = View.GONE
            }
        }
    }

    @JavascriptInterface
    fun gowechatshop(code: String) {
        LogUtils.dTag(tag, "gowechatshop=$code")
        CommonBuryPointUtil.buryPointData(
            "member_sale_immediate_click",
            "member_sale",
            "my_growth_level"
        )
        gotoShop(code)
    }

    @JavascriptInterface
    fun issave(issave: String) {
        LogUtils.dTag(tag, "issave=$issave")
        val isShow = JSONObject(issave).getBoolean("isShow")
        runOnUiThread {
            if (isShow) {
                mBinding.tvSave.text = "保存"
                mBinding.tvSave.visibility = View.VISIBLE
                mBinding.ivAdd.visibility = View.GONE
            } else {
                mBinding.tvSave.visibility = View.GONE
                mBinding.ivAdd.visibility = View.VISIBLE
            }
            mBinding.tvSave.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) {
                    return@setOnClickListener
                }
                if (StringUtils.equals(subType,"3")) {
                    webView.evaluateJavascript("javascript:publish()") {
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun goCourse(msg: String) {
        LogUtils.dTag(tag, "goCourse=$msg")
        runOnUiThread {
            if (StringUtils.isEmpty(msg)){
                LiveEventBus.get("getCourse",String::class.java).post("id")
                finish()
                overridePendingTransition(0, 0)
            }else{
                val mData = JSONObject(msg)
                val id: Int = mData.optInt("courseId")
                val courseName = mData.optString("courseName")
                getCourseDetails(id,courseName)
            }
        }
    }

    @JavascriptInterface
    fun istitle(titleJson: String) {
        LogUtils.dTag(tag, "istitle=$titleJson")
        runOnUiThread {
            val mData = JSONObject(titleJson)
            val isShow: Boolean = mData.optBoolean("isShow")
            val isSlide: Boolean = mData.optBoolean("isslide")
            val isruleShow: Boolean = mData.optBoolean("isruleshow")
            val ruleurl = mData.optString("ruleurl")
            val title = mData.optString("title").trim()
            mBinding.tvTitle.text = title
            if (isruleShow) {
                mBinding.ivRules.visibility = View.VISIBLE
                mBinding.ivRules.setOnClickListener { clickView ->
                    if (AntiShakeUtils.isInvalidClick(clickView)) {
                        return@setOnClickListener
                    }
                    webView.loadUrl(ruleurl)
                }
            }
            if (isShow) {
                initWebviewScroll(isSlide)
            } else {
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.tvTitle.visibility = View.INVISIBLE
                mBinding.vLine.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= 23) {
                    webView.setOnScrollChangeListener(null)
                }
            }

        }
    }

    @JavascriptInterface
    fun videoPlay(videoUrl: String) {
        LogUtils.dTag(tag, "videoPlay=$videoUrl")
        val mData = JSONObject(videoUrl)
        val url = mData.optString("videoUrl")
        val videoName = url.substring(url.lastIndexOf("/") + 1)
        val cacheUrl = "${getExternalFilesDir("")?.path}/zerobuy/video/$videoName"
        val exist = FileUtils.isFileExists(File(cacheUrl))
        runOnUiThread {
            if (exist){
                mBinding.videoPlayer.setUp(cacheUrl,false,null,null,"")
            }else{
                mBinding.videoPlayer.setUp(url,true,null,null,"")
            }
            mBinding.videoPlayer.clickStart()
            mBinding.clVideo.visibility = View.VISIBLE
        }

    }

    @JavascriptInterface
    fun isshare(shareJson: String) {
        LogUtils.dTag(tag, "isshare=$shareJson")
        runOnUiThread {
            val data = JSONObject(shareJson)
            val isShow: Boolean = data.optBoolean("isShow")
            val shareUrl = data.optString("url")
            val shareTitle = data.optString("title")
            val shareInfo = data.optString("info")
            val shareImg = data.optString("imgurl")
            mBinding.ivShare.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
            mBinding.ivShare.setOnClickListener { clickView ->
                if (AntiShakeUtils.isInvalidClick(clickView)) {
                    return@setOnClickListener
                }

                if (StringUtils.equals(subType,"6")) {
                    CommonBuryPointUtil.buryPointData(
                        "share_page",
                        "clock_in_page",
                        "clock_in_event"
                    )
                }
                requestWebPhotoBitmap(shareUrl!!, shareImg, shareTitle, shareInfo)
            }
        }
    }

    @JavascriptInterface
    fun joinhichat(result: String) {
        LogUtils.dTag(tag, "joinhichat=$result")
        runOnUiThread {
            if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                showConnRopeDialog()
            } else {
                startHappyTraining()
            }
        }
    }

    @JavascriptInterface
    fun gocircle(result: String) {
        LogUtils.dTag(tag, "gocircle=")
        LiveEventBus.get("goCircle", String::class.java).post("success")
        CommonBuryPointUtil.buryPointData(
            "return_post_dynamic",
            "dynamic",
            "circle_details_click"
        )
        finish()
    }

    @JavascriptInterface
    fun goApppage(result: String) {
        LogUtils.dTag(tag, "goApppage=$result")
        when (result) {
            "integralconsumption" -> {
                CommonBuryPointUtil.buryPointData(
                    "points_spending_gifts_click",
                    "points_spending",
                    "my_growth_level"
                )
                val data = Bundle()
                data.putInt("index", 1)
                openActivity(IntegralNewActivity::class.java, data)
            }

            "gamewins" -> {
                CommonBuryPointUtil.buryPointData(
                    "play_games_merchandise_click",
                    "games_merchandise",
                    "my_growth_level"
                )
                val extras = Bundle()
                extras.putString("burying_point", "member")
                openActivity(SteperGameActivity::class.java, extras)
            }

            "bonuspoints" -> {
                val data = Bundle()
                data.putInt("index", 1)
                openActivity(IntegralNewActivity::class.java, data)
            }

            "exclusiveactivity" -> {
                CommonBuryPointUtil.buryPointData(
                    "view_vip_activity_click",
                    "vip_activity",
                    "my_growth_level"
                )
                val data = Bundle()
                data.putString("burying_point", "member")
                openActivity(ActivityCenterActivity::class.java, data)
            }

            "rankmedal" -> {
                CommonBuryPointUtil.buryPointData(
                    "view_level_medals_click",
                    "level_medals",
                    "my_growth_level"
                )
                val userBundle = Bundle()
                // The medal screen receives the current user's id as a string.
                userBundle.putString("userId", UserInfoManage.getInstance().getUserClient().id.toString())
                openActivity(MedalChangeNewActivity::class.java, userBundle)
            }

            "rankmedalv2" -> {
                CommonRetrofitManager.getInstance().createRetrofitService(
                    RopeService::class.java
                ).getMatchRules("MEDAL_3D", "")
                    .compose(
                        CommonRetrofitManager.getInstance().applySchedulers(
                            CommonObserver(object : CommonNetCallback<BaseData<*>> {
                                override fun onSuccessed(result: BaseData<*>) {
                                    LogUtils.dTag("match_rules_log", "code=${result.code}")
                                }

                                override fun onFailed(msg: String) {
                                    LogUtils.dTag("match_rules_log", "msg=$msg")
                                }
                            })
                        )
                    )
            }
            "exchangekind" -> {
                CommonBuryPointUtil.buryPointData(
                    "my_merchandise_exchange_click",
                    "merchandise_exchange",
                    "my_growth_level"
                )
                val data = Bundle()
                data.putInt("index", 2)
                openActivity(IntegralNewActivity::class.java, data)
            }

            "malldiscount" -> {
                CommonBuryPointUtil.buryPointData(
                    "my_mall_discount_click",
                    "mall_discount",
                    "my_growth_level"
                )
                val data = Bundle()
                data.putInt("index", 0)
                openActivity(IntegralNewActivity::class.java, data)
            }
        }
    }

    private fun gotoShop(code: String) {
        // Launches a WeChat mini program through the WeChat open SDK; path is set only for a
        // non-empty code, so an empty code opens the program's default page.
        CommonBuryPointUtil.buryPointData("my_points_go_to_store")
        val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        if (!StringUtils.isEmpty(code)) {
            req.path = code
        }
        req.miniprogramType = 0
        iwxapi.sendReq(req)
    }

    private fun startHappyTraining() {
        // Started through launcher so that its result code reaches the callback in onCreate.
        launcher?.launch(
            Intent(this,HappyTrainingActivity::class.java)
        )
    }

    private fun requestWebPhotoBitmap(
        shareUrl: String,
        imgUrl: String?,
        title: String,
        info: String
    ) {
        // Loads the share thumbnail at 100×100. A failed load still opens the dialog, using a
        // blank 100×100 ARGB_8888 bitmap, so a missing image never blocks sharing. onLoadCleared
        // needs no action because the bitmap has already been handed to the dialog.
        Glide.with(this)
            .asBitmap().apply(
                RequestOptions()
                    .override(100, 100)
            )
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


    private fun startToPerson(userId: String?) {
        val intent = Intent(
            this,
            PersonCenterActivity::class.java
        )
        val bundle = Bundle()
        // The id is wrapped in a bundle under the "bundle" extra as a Long; a null or non-numeric
        // userId throws here.
        bundle.putLong("userId", userId!!.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        overridePendingTransition(
            R.anim.activity_right_in,
            R.anim.no_anim
        )
    }


    private fun uploadService() {
        // Reports a completed share to the server; the outcome is only logged.
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(result: BaseData<*>) {
                            LogUtils.dTag("share_success_log", "code=${result.code}")
                        }

                        override fun onFailed(msg: String) {
                            LogUtils.dTag("share_success_log", "msg=$msg")
                        }
                    })
                )
            )
    }

    private fun showShareDialog(
        url: String,
        name: String,
        depict: String?,
        shareLogo: Bitmap?,
        imgUrl: String?
    ) {
        // Each call builds a fresh dialog and replaces the previous reference. Null description or
        // image url becomes empty text, and the !! throws when the factory is null.
        shareDialog = dialogFactory?.buildShareDialog(url, name, depict ?: "", imgUrl ?: "", shareLogo!!)!!
        shareDialog.show()
    }

    private fun getHtmlActivityUrl() {
        // Fetches the page url for id, and a code of 0 means success. The url's V value is checked
        // against the comma list stored under "htmlVersions", and an unseen value clears web
        // caches and is appended. Urls containing "topic" are handed to TopicHomeActivity, which
        // replaces this screen. Otherwise musicUrl or the intent url is loaded, depending on
        // happyExciting.
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getHtmlUrlV2(
            id.toString()
        ).compose(
            CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(object : CommonNetCallback<BaseData<HtmlUrlData>>{
                    override fun onSuccessed(result: BaseData<HtmlUrlData>) {
                        if (result.code == 0) {
                            val result2 = result.data
                            val version = htmlVersion(result2.url)
                            val allCache: String = SPUtils.getInstance().getString("htmlVersions")
                            // split always returns at least one element; an empty stored string
                            // gives [""], which matches no non-empty version.
                            val cacheUrls = allCache.split(",")
                            var isNew = true
                            if (cacheUrls.isNotEmpty()) {
                                for (cacheUrl in cacheUrls) {
                                    if (StringUtils.equals(cacheUrl,version)){
                                        isNew = false
                                    }
                                }
                            }
                            if (isNew){
                                clearCache()
                                // For example, a store of "3,4" with version "5" becomes "3,4,5",
                                // and an empty store becomes just "5".
                                SPUtils.getInstance().put("htmlVersions", if (allCache.isEmpty() || version == null) version else "$allCache,$version")
                            }
                            if (result.data.url.contains("topic")) {
                                val intent = Intent(
                                    activity,
                                    TopicHomeActivity::class.java
                                )
                                intent.putExtra("url", result.data.url)
                                openActivity(intent)
                                // finish plus a zero transition makes the topic screen appear to
                                // replace this one without animation.
                                finish()
                                overridePendingTransition(0, 0)
                                return
                            }
                            if (happyExciting) {
                                result.data.musicUrl?.let { loadUrl(it) }
                            }
                            else{
                                url?.let { loadUrl(it) }
                            }
                        } else {
                            showToast(result.message)
                        }
                    }

                    override fun onFailed(msg: String) {
                        showToast(msg)
                    }

                })
            )
        )
    }

    private fun showDisConnRopeDialog() {
        // Tells the user that the rope mode switch has ended the session; both listeners are
        // empty, so the dialog only informs.
        DialogCenterFactory(this).showConfirmDialog(
            "我知道了",
            "我知道了",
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

    private fun showConnRopeDialog() {
        // Left button: still starts training, logging "next_time" on subType "1". Right button:
        // with no saved devices it opens binding with needResult; with a saved but disconnected
        // device it opens the connect screen; when connected it starts training. Binding and
        // connecting go through launcher, so a 9910 result re-runs the connection check in
        // onCreate.
        DialogCenterFactory(this).showConfirmDialog(
            "下次再说",
            "立即连接",
            "设备未连接",
            0,
            object : LeftClickListener {
                override fun click() {
                    startHappyTraining()
                    if (StringUtils.equals(subType,"1")) {
                        CommonBuryPointUtil.buryPointData(
                            "next_time",
                            "details_page",
                            "music_mode"
                        )
                    }
                }
            },
            object : RightClickListener {
                override fun click() {
                    if (StringUtils.equals(subType,"1")) {
                        CommonBuryPointUtil.buryPointData(
                            "connecting_devices",
                            "details_page",
                            "music_mode"
                        )
                    }
                    if (RopeDeviceManager.getINSTANCE().deviceNameList.isEmpty()) {
                        val intent = Intent(
                            this@StepPunchActivity,
                            BindRopeActivity::class.java
                        )
                        intent.putExtra("needResult", true)
                        launcher?.launch(intent)
                    } else if (!RopeDeviceManager.getINSTANCE().isConnect) {
                        launcher?.launch(
                            Intent(
                                this@StepPunchActivity,
                                RopeConnectActivity::class.java
                            )
                        )
                    } else {
                        startHappyTraining()
                    }
                }

            })
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.dTag("result_log", "request=$requestCode,result=$resultCode")
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }

    override fun onComplete() {
        // Weibo share completion mirrors the shareSuccess event handler: a toast, a server report
        // and a guarded dialog dismiss.
        showToast("分享成功")
        uploadService()
        if (::shareDialog.isInitialized && shareDialog.isShow) {
            shareDialog.doDismiss()
        }
    }

    override fun onError(uiError: UiError) {
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }

    override fun onDestroy() {
        // The web view is returned to the manager's pool before the manager itself is destroyed.
        WebViewManager.getInstance()?.recycle(webView)
        WebViewManager.getInstance()?.destroy()
        super.onDestroy()
    }

    private fun loadUrl(params:String){
        val task = params.split("[?]".toRegex()).dropLastWhile {
            it.isEmpty()
        }.toTypedArray()
        // The version check runs for every url, app page or not, before anything is loaded.
        checkVersion(params)
        if (!HtmlUtils.isAppPage(params)) {
            // A page off the app's own web hosts gets neither the user's token nor the page bridge.
            listOf("android", "test", "cba", "instrumentCli", "instrumentBtn", "phoneInterface")
                .forEach { webView.removeJavascriptInterface(it) }
            webView.loadUrl(params)
            return
        }
        // The id pair is added only for a non-zero id, and the access token is added to every app
        // page.
        val urlParams =  if (id==0){
            "accessToken="+UserInfoManage.getInstance().userClient.accessToken
        } else{
            "id=$id" + "&accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        }
        if (task.size > 1) {
            webView.loadUrl(
                "$params&" + urlParams
            )
        } else {
            webView.loadUrl(
                "$params?" + urlParams
            )
        }
    }

    //链接里的版本号不在已记录的版本中时清除网页缓存
    private fun checkVersion(url: String) {
        // The url's query is parsed into a map. When both "v" and "V" are present, "V" is applied
        // last and wins, so "?v=2&V=3" gives "3".
        val result = HtmlUtils.URLRequest(url)
        var versions:String? = ""

        val isV = result.containsKey("v")

        val isBigV = result.containsKey("V")

        if(isV){
            versions = result["v"]

        }
        if (isBigV){
            versions = result["V"]
        }

        versions?.let {
            val allCache: String = SPUtils.getInstance().getString("htmlVersions")
            val cacheUrls = allCache.split(",")
            var isNew = true
            if (cacheUrls.isNotEmpty()) {
                for (cacheUrl in cacheUrls) {
                    if (StringUtils.equals(cacheUrl,it)){
                        isNew = false
                    }
                }
            }
            // An unseen version clears all web caches once and is appended to the stored list, so
            // later loads with the same version keep the cache.
            if (isNew){
                clearCache()
                SPUtils.getInstance().put("htmlVersions", if (allCache.isEmpty()) it else "$allCache,$it")
            }
        }
    }


    private fun clearCache() {
        // Deletes the WebView database files, clears both memory and disk cache (true), and clears
        // history so back navigation cannot return to pages from the stale cache.
        this.deleteDatabase("webview.db")
        this.deleteDatabase("webviewCache.db")
        webView.clearCache(true)
        webView.clearHistory()
    }
}
