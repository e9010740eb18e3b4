/*
 * Hosts a diary web page in a WebView and bridges it to native screens, pickers, video and
 * sharing. onCreate reads the launch flags, builds the OneWebView and calls settingWebView, which
 * fetches the page address from the server; loadUrl then opens it with the user's access token
 * appended. The page drives the native UI by calling the @JavascriptInterface methods exposed
 * under the name "android", and the activity calls page functions such as goDiaryin, publish,
 * goClockedit, maxNum and setback through evaluateJavascript. File chooser requests from the page
 * pass through permission checks into PictureSelector, whose results go back through the WebView's
 * ValueCallback. A share result arrives either from the Weibo SDK callback or the "shareSuccess"
 * bus event; each one reports the share to the server and closes the share dialog.
 */
package com.telbelia.sdb.htmlActivity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.billy.cc.core.component.CC
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.OneWebView
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.course.model.CourseDetailsModel
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityDiaryLayoutBinding
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.video.view.VideoPlayer

import java.io.File

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

/**
 * Implementing WbShareCallback lets onActivityResult pass this activity to WeiboLoginManager, so
 * the Weibo share result ends up in onComplete, onError or onCancel below.
 */
class DiaryHtmlActivity : BaseActivity(), WbShareCallback {
    private var id = 0
    /**
     * Guards finish so that setback() is sent to the page only once, even when finish is called
     * several times.
     */
    private var isRepeatFinish = false
    /**
     * Created in onCreate; every other member that touches webView assumes onCreate has already
     * run.
     */
    private lateinit var webView: OneWebView
    /**
     * Updated on each scroll event but only written to the log.
     */
    private var toolbarHeight = 0
    /**
     * Used in two units: as a raw pixel scroll threshold in initWebviewScroll, and as dp
     * (converted by dpToPx) for the keyboard threshold in handleSoftInput.
     */
    private val showHeight = 100
    /**
     * One-shot flag: read from the launch extra and cleared on the first onPageFinished, so later
     * page loads do not call goClockedit again.
     */
    private var goClock = false
    private val isShowBegin = true
    /**
     * Built anew by every showShareDialog call; the share callbacks check isInitialized because a
     * share result can arrive before any dialog was built.
     */
    private lateinit var shareDialog: CustomDialog
    /**
     * The LayoutParams object already attached to clAll, kept so the layout listener can change
     * its bottomMargin in place.
     */
    private lateinit var layoutParams: FrameLayout.LayoutParams
    /**
     * Keyboard height last applied as the bottom margin, or 0 while the keyboard is hidden;
     * comparing against it stops requestLayout from running on every layout pass.
     */
    private var currentHeight = 0
    private lateinit var mBinding: ActivityDiaryLayoutBinding
    /**
     * Filled only when goClockedit is true; courseName is only logged, while courseId is handed to
     * the page's goClockedit.
     */
    private var courseName = ""
    private var courseId = 0
    private var testUrl = "https://diary.example/index.html#/clockdetail?V=2.2.2&contentId=2104"
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before anything below touches mBinding, and webView must exist
        // before settingWebView, which also starts the address request.
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_diary_layout)
        // The status bar is made transparent, so clTop is pushed down by the status bar height to
        // keep it out from under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTop)
        // A deep link's "id" query parameter gives the id; a missing or non-numeric one gives 0.
        // Without a data Uri, the "activityId" extra is used, defaulting to 0.
        intent?.data?.let {
            id = it.getQueryParameter("id")?.toIntOrNull() ?: 0
        }?: let {
            id = intent.getIntExtra("activityId", 0)
        }
        goClock = intent.getBooleanExtra("goClockedit", false)
        LogUtils.dTag("html_log", "goClock=$goClock")
        if (goClock) {
            // When goClockedit is true the caller must also pass courseName, or the !! throws a
            // NullPointerException here.
            courseName = intent.getStringExtra("courseName")!!
            LogUtils.dTag("html_log", "courseName=$courseName")
            courseId = intent.getIntExtra("courseId", 0)
            LogUtils.dTag("html_log", "courseId=$courseId")
        }
        // The WebView is built in code from the application context and added to mBinding.layout
        // with match-parent size, instead of being declared in the layout file.
        webView = OneWebView(applicationContext)
        val childLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        webView.layoutParams = childLayoutParams
        mBinding.layout.addView(webView)
        settingWebView()
        // The back arrow goes through onBackPressed, so it closes the video overlay or steps back
        // in WebView history before it closes the screen.
        mBinding.back.setOnClickListener { onBackPressed() }
        // This shares its steps with onComplete. Both dismiss shareDialog only once
        // showShareDialog has built it.
        LiveEventBus.get("shareSuccess", String::class.java).observe(this) {
            // An empty or null payload on the bus is ignored, so neither a toast nor a server
            // report is made.
            if (!TextUtils.isEmpty(it)) {
                showToast("分享成功")
                uploadService()
                if (::shareDialog.isInitialized && shareDialog.isShow) {
                    shareDialog.doDismiss()
                }
            }
        }
        handleSoftInput()
        mBinding.ivAdd.setOnClickListener {
            LogUtils.dTag("html_activity_log", "4isDiaryin=")
            // Asks the page to open its new-entry flow; the JavaScript result is only logged.
            webView.evaluateJavascript("javascript:goDiaryin()") { result -> LogUtils.dTag("html_activity_log", "goDiaryin=$result") }
        }
        mBinding.viewControl.setOnClickListener {
            // Tapping the overlay background stops the video the same way a finished video does:
            // the player is released and the overlay hidden.
            mBinding.videoPlayer.release()
            mBinding.clVideo.visibility = View.GONE
        }
        mBinding.videoPlayer.setBgColor(ColorUtils.getColor(R.color.black))
        // Both the automatic end and the manual finish close the overlay the same way, so playback
        // never leaves a visible, released player.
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
    }

    /**
     * 获取当前版本
     */
    private fun htmlVersion(url:String): String? {
        val parse: Uri = Uri.parse(url.replace("#", ""))
        return parse.getQueryParameter("V")
    }

    @SuppressLint(
        "SetJavaScriptEnabled", "NewApi",  "JavascriptInterface",
    )
    private fun settingWebView() {
        // With false, only the in-memory resource cache is cleared before loading; files cached on
        // disk are kept.
        webView.clearCache(false)
        webView.settings.allowFileAccess = true
        // Adds "Fitmind/V" plus the app version name to the default agent with no separator, so
        // the page can tell it runs in the app and which version.
        webView.settings.userAgentString += "Fitmind/V" + AppUtils.getAppVersionName()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true //设置WebView属性，能够执行Javascript脚本
        // Fixing textZoom at 100 keeps the page's text size independent of the system font scale.
        webView.settings.textZoom = 100
        webView.settings.loadWithOverviewMode = true                   // 自适应屏幕
        webView.settings.defaultTextEncodingName = "UTF-8"             //设置编码格式
        webView.settings.allowContentAccess = true;//是否启用内容URL访问

        webView.settings.allowFileAccess = true;//是否启用文件访问
        webView.webViewClient = object : WebViewClient() {

            // Returning true tells the WebView the host has handled the URL, so a navigation the
            // page itself starts does not load here; loads started through webView.loadUrl are not
            // affected.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return true
            }

            override fun onPageFinished(view1: WebView, url: String) {
                LogUtils.dTag("webview_log","onPageFinished=$url")
                // courseId is sent as a quoted string: courseId 12 becomes
                // javascript:goClockedit("12"). The flag is cleared right after, so only the first
                // finished page gets the call.
                if (goClock) {
                    webView.evaluateJavascript("javascript:goClockedit(\"$courseId\")") { result -> LogUtils.dTag("html_log", "javascript:goClockedit=$result") }
                    goClock = false
                }
                super.onPageFinished(view1, url)
            }

        }
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true means this code takes over filePathCallback; the WebView will not
            // open another chooser until onReceiveValue has been called on it, which is why the
            // denial and cancel paths pass null.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: FileChooserParams?
            ): Boolean {
                LogUtils.dTag("showFile", "f=" + filePathCallback?.javaClass?.name + ",\tc=" + fileChooserParams?.title + ',' + fileChooserParams?.acceptTypes?.get(0) + ',' + fileChooserParams?.isCaptureEnabled)
                // From Android 12 (S) on, image access is requested here before choosePic runs; on
                // older versions choosePic makes its own permission checks.
                if (Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.S) {
                    // A top explanation dialog stays up while the system request runs; both
                    // outcomes dismiss it.
                    PermissionCommonUtil.toShowTopDiglog(1)
                    XXPermissions.with(this@DiaryHtmlActivity)
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    com.cj.base.log.LogUtils.showCoutomMessage("showFile", "获取了权限吗？=$allGranted")
                                    if (allGranted) {
                                        choosePic(webView, filePathCallback, fileChooserParams);
                                    }
                                }

                                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    // A denial ends the chooser with null, so the page can open it
                                    // again later.
                                    filePathCallback?.onReceiveValue(null)
                                    super.onDenied(permissions, doNotAskAgain)
                                }
                            })

                } else {
                    choosePic(webView, filePathCallback, fileChooserParams);
                }
                return true
            }
        }
        getHtmlActivityUrl()
        webView.addJavascriptInterface(this, "android")


    }

    internal fun choosePic(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        if (fileChooserParams != null) {
            if (fileChooserParams.isCaptureEnabled) {
                // On Android 12 and later no request is made here; takeCamera only shows an
                // explanation dialog when CAMERA is not yet granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    takeCamera(filePathCallback)
                } else if (!XXPermissions.isGranted(this, Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionCommonUtil.toShowTopDiglog(3)
                    XXPermissions.with(this).permission(
                                    Permission.CAMERA,
                                    Permission.WRITE_EXTERNAL_STORAGE
                            )
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                        permissions: List<String>,
                                        all: Boolean
                                ) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    if (all) {
                                        takeCamera(filePathCallback)
                                    } else {
                                        showToast("部分权限未正常授予")
                                    }
                                }

                                override fun onDenied(
                                        permissions: List<String>,
                                        never: Boolean
                                ) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    filePathCallback?.onReceiveValue(null)
                                    // "never" means the user chose not to be asked again, so the
                                    // only way left to grant access is the app's system settings
                                    // page, which XXPermissions opens.
                                    if (never) {
                                        showToast("被永久拒绝授权，请手动授予相机及文件储存权限")
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(this@DiaryHtmlActivity, permissions)
                                    } else {
                                        showToast("获取权限失败")
                                    }
                                    super.onDenied(permissions, never)
                                }
                            })
                } else {
                    takeCamera(filePathCallback)
                }
            } else if (StringUtils.equals(fileChooserParams.acceptTypes?.get(0), "image/*")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // maxNum() returns the page's selection limit as a JSON-encoded string: a bare
                    // number such as 3 parses to 3, while a quoted value such as "\"3\"" or "null"
                    // throws NumberFormatException, and the limit falls back to 9.
                    webView?.evaluateJavascript("javascript:maxNum()") { num ->
                        LogUtils.dTag("imgnum_log", "ppp:$num")
                        try {
                            takePhoto(filePathCallback, num.toInt())
                        } catch (e: NumberFormatException) {
                            takePhoto(filePathCallback, 9)
                        }
                    }
                } else if (!XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE)) {
                    PermissionCommonUtil.toShowTopDiglog("读取外部存储权限", "我们需要读取外部存储权限用于获取手机上的图片、视频等内容")
                    XXPermissions.with(this)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    if (all) {
                                        webView?.evaluateJavascript("javascript:maxNum()") { num ->
                                            LogUtils.dTag("imgnum_log", "ppp:$num")
                                            try {
                                                takePhoto(filePathCallback, num.toInt())
                                            } catch (e: NumberFormatException) {
                                                takePhoto(filePathCallback, 9)
                                            }
                                        }
                                    } else {
                                        showToast("部分权限未正常授予")
                                    }
                                }

                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    filePathCallback?.onReceiveValue(null)
                                    if (never) {
                                        showToast("被永久拒绝授权，请手动授予存储权限")
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(this@DiaryHtmlActivity, permissions)
                                    } else {
                                        showToast("获取权限失败")
                                    }
                                    super.onDenied(permissions, never)
                                }
                            })
                } else {
                    // Permission is already granted, so the limit is read and the gallery opened
                    // straight away.
                    webView?.evaluateJavascript("javascript:maxNum()") { num ->
                        LogUtils.dTag("imgnum_log", "ppp:$num")
                        try {
                            takePhoto(filePathCallback, num.toInt())
                        } catch (e: NumberFormatException) {
                            takePhoto(filePathCallback, 9)
                        }
                    }
                }
            } else {
                filePathCallback?.onReceiveValue(null)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getCourseDetails(id: Int,courseName:String) {
        // The course id goes to the service as a string; the value the chain returns is not kept,
        // hence the CheckResult suppression.
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getCourseDetails(id.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<CourseDetailsModel>> {
                // Only code 0 opens the course; it goes through the CC component "ComponentRope"
                // with the details in a map. A failure shows its message.
                override fun onSuccessed(data: BaseData<CourseDetailsModel>) {
                    if (data.code == 0) {
                        val map = mutableMapOf<String, Any>()
                        // The course id read from the page is sent under the key "activityId",
                        // next to the name and the URL from the response.
                        map["activityId"] = id
                        map["courseName"] = courseName
                        map["courseUrl"] = data.data.courseUrl
                        map["isActivity"] = data.data.isActivity
                        CC.obtainBuilder("ComponentRope").setActionName("showCourseDetails")
                            .setParams(map).build().call()
                    }
                }

                override fun onFailed(msg: String) {
                    showToast(msg)
                }

            })))
    }

    /**
     * 初始化弹起键盘需要的布局
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleSoftInput () {
        // The cast requires clAll to sit inside a FrameLayout; any other parent type throws
        // ClassCastException here.
        layoutParams = mBinding.clAll.layoutParams as FrameLayout.LayoutParams
        val decorView = window.decorView

        // The listener is never removed, so it runs on every global layout pass of the window for
        // the life of the activity.
        decorView.viewTreeObserver.addOnGlobalLayoutListener {

            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)  // 获取到布局的位置
            // 当全屏高度和可视区域高度变化过大时，判断为有软键盘，即软键盘未弹出时，软键盘高度为0
            val navigationBarHeight = dpToPx(showHeight.toFloat())   // 预计导航栏为 100dp ; 此处用100而不用0是为预留差值，防止不精确的拿到软键盘的高度
            val hasNavigationBar = hasNavigationBar(decorView)

            // With a navigation bar the full screen height is compared with the visible height;
            // without one the decor height is compared with the visible bottom. Example: decor
            // height 2400 and rect.bottom 1500 give 900, which is above 300 px, so 900 becomes the
            // bottom margin.
            val heightDiff = (if (hasNavigationBar) resources.displayMetrics.heightPixels else decorView.height) -
                    if (hasNavigationBar) rect.height() else rect.bottom

            // A difference exactly equal to the threshold matches neither branch and leaves the
            // margin as it is.
            if (currentHeight != heightDiff && heightDiff > navigationBarHeight) {
                currentHeight = heightDiff
                // layoutParams is clAll's own params object, so setting the margin changes clAll
                // directly, and requestLayout makes the new margin take effect.
                layoutParams.bottomMargin = currentHeight
                mBinding.layout.requestLayout()
            } else if (currentHeight != heightDiff && heightDiff < navigationBarHeight) {
                currentHeight = 0
                layoutParams.bottomMargin = currentHeight
                mBinding.layout.requestLayout()
            }
        }

    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 33.4 gives 33 and
     * 33.6 gives 34.
     */
    private fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * True only when root insets are available, navigation bars are visible and their bottom inset
     * is above 0; a bar at the side, or a view not yet attached (null insets), gives false.
     */
    private fun hasNavigationBar(view: View): Boolean {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(view.findViewById(android.R.id.content))
        return rootWindowInsets != null && rootWindowInsets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
                rootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun initWebviewScroll(isslide: Boolean) {
        LogUtils.dTag("html_activity_log", "isslide=$isslide")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(null)
        }
        if (isslide) {
            // istitle already calls this on the UI thread, and runOnUiThread then runs the block
            // at once.
            runOnUiThread {
                mBinding.tvTitle.visibility = View.GONE
                BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.vLine.visibility = View.GONE
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
                    toolbarHeight = mBinding.clTop.bottom
                    com.cj.base.log.LogUtils.showCoutomMessage("webview_log", "toolbarHeight=$toolbarHeight,scrollX=$scrollX,scrollY=$scrollY,oldScrollX=$oldScrollX,oldScrollY=$oldScrollY")
                    // scrollY is in pixels, so the bar changes at 100 px of scroll whatever the
                    // screen density.
                    if (scrollY >= showHeight) {
                        BarUtils.setStatusBarColor(this, Color.WHITE)
                        mBinding.clTop.setBackgroundColor(Color.WHITE)
                        mBinding.tvTitle.visibility = View.VISIBLE
                        mBinding.vLine.visibility = View.VISIBLE
                    } else {
                        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                        mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                        mBinding.tvTitle.visibility = View.GONE
                        mBinding.vLine.visibility = View.GONE
                    }
                }
            } else {
                // setOnScrollChangeListener on a View needs Android 6.0 (M); below that the
                // WebView is instead moved under a 51 dp bar plus the status bar, and the bar
                // stays white.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, AutoSizeUtils.dp2px(this, 51f) + BarUtils.getStatusBarHeight(), 0, 0)
                webView.layoutParams = params
                BarUtils.setStatusBarColor(this, Color.WHITE)
                mBinding.clTop.setBackgroundColor(Color.WHITE)
            }
        } else {
            BarUtils.setStatusBarColor(this, Color.WHITE)
            mBinding.clTop.setBackgroundColor(Color.WHITE)
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
        }
    }

    /**
     * 拍照
     */
    private fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?) {
        // The explanation dialog appears only while CAMERA is still ungranted; onResult and
        // onCancel both dismiss it.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            PermissionCommonUtil.toShowTopDiglog("申请拍照权限说明", "用于图片分享、设置头像等功能")
        }
        // The cast requires this activity to be an AppCompatActivity, which PictureSelector.create
        // takes here.
        PictureSelector.create(this as AppCompatActivity).openCamera(SelectMimeType.ofImage())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        PermissionCommonUtil.dismissTopDialog()
                        val results: MutableList<Uri> = ArrayList()
                        if (result != null) {
                            for (media in result) {
                                // Each media path string is parsed into a Uri as it stands, in the
                                // order PictureSelector returned.
                                val uri: Uri = media.path.toUri()
                                results.add(uri)
                            }
                            filePathCallback?.onReceiveValue(results.toTypedArray())
                        }
                    }

                    override fun onCancel() {
                        PermissionCommonUtil.dismissTopDialog()
                        filePathCallback?.onReceiveValue(null)
                    }
                })
    }

    /**
     * 选择照片
     */
    internal fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?, selectNum: Int) {
        // Multiple selection up to selectNum images, with no camera tile in the grid and Glide
        // loading the thumbnails; cancelling ends the chooser with null.
        PictureSelector.create(this as AppCompatActivity).openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(false)
                .setMaxSelectNum(selectNum) // 最大图片选择数量 int
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        val results: MutableList<Uri> = ArrayList()
                        if (result != null) {
                            for (media in result) {
                                val uri: Uri = media.path.toUri()
                                results.add(uri)
                            }
                            filePathCallback?.onReceiveValue(results.toTypedArray())
                        }
                    }

                    override fun onCancel() {
                        filePathCallback?.onReceiveValue(null)
                    }
                })
    }



    @JavascriptInterface
    fun settoken(result: String) {
        LogUtils.dTag("html_activity_log", "settoken=$result")
        LiveEventBus.get("re_login", String::class.java).post("re_login")
    }

    @JavascriptInterface
    fun goperhome(userId: String) {
        LogUtils.dTag("html_activity_log", "goperhome=$userId")
        runOnUiThread { startToPerson(userId) }
    }

    @JavascriptInterface
    fun isDiaryin(isDiaryin: String) {
        LogUtils.dTag("html_activity_log", "isDiaryin=$isDiaryin")
        // The argument must be a JSON object with an integer "todaynum"; getInt throws
        // JSONException when it is missing.
        val jobject = JSONObject(isDiaryin)
        val todaynum = jobject.getInt("todaynum")
        LogUtils.dTag("html_activity_log", "todaynum=$todaynum")
        // The add button shows only below 10 entries today: todaynum 9 shows it and 10 hides it.
        val istodaynum = todaynum < 10
        LogUtils.dTag("html_activity_log", "istodaynum=$istodaynum")
        runOnUiThread {
            if (istodaynum){
                LogUtils.dTag("html_activity_log", "2isDiaryin=$todaynum")
                mBinding.ivAdd.visibility = View.VISIBLE
            }else{
                mBinding.ivAdd.visibility = View.GONE
                LogUtils.dTag("html_activity_log", "3isDiaryin=$todaynum")
            }
        }
    }

    @JavascriptInterface
    fun issave(issave: String) {
        LogUtils.dTag("html_activity_log", "issave=$issave")
        val jobject = JSONObject(issave)
        val isShow = jobject.getBoolean("isShow")
        LogUtils.dTag("html_activity_log", "isShow=$isShow")
        runOnUiThread {
            // The save button and the add button are shown in turn: while saving is possible the
            // add button is hidden, and the other way round.
            if (isShow){
                mBinding.tvSave.text = "保存"
                mBinding.tvSave.visibility = View.VISIBLE
                mBinding.ivAdd.visibility = View.GONE
            }else{
                mBinding.tvSave.visibility = View.GONE
                mBinding.ivAdd.visibility = View.VISIBLE
            }
            // The click listener is set again on every call and replaces the one before; tapping
            // asks the page to publish.
            mBinding.tvSave.setOnClickListener {
                webView.evaluateJavascript("javascript:publish()") { result -> LogUtils.dTag("html_activity_log", "publish=$result") }
            }
        }
    }
    
    @JavascriptInterface
    fun goCourse(msg: String) {
        LogUtils.dTag("html_activity_log", "goCourse=$msg")
        runOnUiThread {
            // An empty message means going back to the course: "getCourse" is posted with the
            // literal "id" and the screen closes with no transition animation.
            if (StringUtils.isEmpty(msg)){
                LiveEventBus.get("getCourse", String::class.java).post("id")
                finish()
                overridePendingTransition(0,0)
            }else{
                val jobject = JSONObject(msg)
                // optInt and optString give 0 and "" when a key is missing; this local courseId
                // hides the field of the same name.
                val courseId = jobject.optInt("courseId")
                val courseName = jobject.optString("courseName")
                getCourseDetails(courseId,courseName)
            }
        }
    }
    
    @JavascriptInterface
    fun istitle(titleJson: String) {
        LogUtils.dTag("html_activity_log", "istitle=$titleJson")
        runOnUiThread {
            // The opt* readers give false and "" for missing keys, so a payload without "isShow"
            // hides the bar; the title text is set in both cases.
            val jobject = JSONObject(titleJson)
            val isShow = jobject.optBoolean("isShow")
            val isslide = jobject.optBoolean("isslide")
            val title = jobject.optString("title")
            mBinding.tvTitle.text = title
            if (isShow) {
                initWebviewScroll(isslide)
            } else {
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.tvTitle.visibility = View.GONE
                mBinding.vLine.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Removing the scroll listener stops an earlier slide setting from bringing
                    // the bar back when the page scrolls.
                    webView.setOnScrollChangeListener(null)
                }
            }
        }
    }
    

    @JavascriptInterface
    fun videoPlay(videoUrl: String) {
        LogUtils.dTag("html_activity_log", "videoUrl=$videoUrl")
        val data = JSONObject(videoUrl).optString("videoUrl")
        // A URL with no "/" gives lastIndexOf -1, so the whole string is used as the file name.
        val fileName = data.substring(data.lastIndexOf("/") + 1)
        // If getExternalFilesDir returns null, the path starts with the text "null", no such file
        // exists, and the URL is used.
        val filePath = getExternalFilesDir("")?.path + "/zerobuy/video/$fileName"
        val cacheFile = File(filePath)
        val fileExists = FileUtils.isFileExists(cacheFile)
        runOnUiThread {
            if (fileExists) {
                mBinding.videoPlayer.setUp(filePath, false, null, null, "")
            } else {
                mBinding.videoPlayer.setUp(data, true, null, null, "")
            }
            mBinding.videoPlayer.clickStart()
            mBinding.clVideo.visibility = View.VISIBLE
        }
    }

    @JavascriptInterface
    fun isshare(shareJson: String) {
        LogUtils.dTag("html_activity_log", "isshare=$shareJson")
        runOnUiThread {
            val jobject = JSONObject(shareJson)
            val isShow = jobject.optBoolean("isShow")
            val url = jobject.optString("url")
            val title = jobject.optString("title")
            val info = jobject.optString("info")
            val imgUrl = jobject.optString("imgurl")
            // The click listener keeps the url, title, info and image of this call, so a later
            // call replaces what is shared.
            mBinding.ivShare.visibility = if (isShow) View.VISIBLE else View.GONE
            mBinding.ivShare.setOnClickListener {
                // AntiShakeUtils drops a tap that comes too soon after the one before, so a fast
                // double tap cannot open two share dialogs.
                if (AntiShakeUtils.isInvalidClick(it)) {
                    return@setOnClickListener
                }
                CommonBuryPointUtil.buryPointData("share_page",
                        "clock_in_page",
                        "clock_in_event")
                requestWebPhotoBitmap(url, imgUrl, title, info)
            }
        }
    }

    /**
     * 获取网络上的图片bitmap，为了分享内容配置缩略图
     * @param imgUrl 网图的地址链接
     */
    private fun requestWebPhotoBitmap(shareUrl: String, imgUrl: String, title: String, info: String) {
        // The share thumbnail is loaded at 100x100. If it fails to load, the dialog opens with a
        // blank 100x100 thumbnail.
        val options: RequestOptions = RequestOptions().override(100, 100)
        // Glide.with(this) ties the request to this activity's lifecycle, so a load still running
        // when the activity is destroyed is cleared.
        Glide.with(this).asBitmap().apply(options).load(imgUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                    ) {
                        showShareDialog(shareUrl, title, info, resource,imgUrl)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showShareDialog(shareUrl, title, info, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), imgUrl)
                    }

                    // Nothing to release here, because the bitmap was passed straight into the
                    // share dialog.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }

    private fun startToPerson(userId: String) {
        val intent = Intent(this, PersonCenterActivity::class.java)
        val bundle = Bundle()
        // The id travels inside a nested Bundle stored under the "bundle" extra, not as a
        // top-level extra.
        bundle.putLong("userId", userId.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        overridePendingTransition(R.anim.activity_right_in,R.anim.no_anim)
    }

    /**
     * 上报服务器分享次数
     */
    private fun uploadService() {
        // Reports a completed share to the server; success and failure are only logged, so the
        // user sees no result.
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService::class.java)
                .shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        CommonObserver<BaseData<*>>(object : CommonNetCallback<BaseData<*>> {
                            override fun onSuccessed(data: BaseData<*>) {
                                com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor","分享成功，计算分享积分=${data.code}")
                            }

                            override fun onFailed(msg: String) {
                                com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor","分享成功，计算分享积分,失败")
                            }
                        }))
                )
    }

    /**
     * Built on first use; if activity is null the lazy value stays null and showShareDialog's !!
     * throws.
     */
    private val dialogFactory: DialogCenterFactory? by lazy { activity?.let { DialogCenterFactory(it as FragmentActivity) } }

    private fun showShareDialog(url: String, name: String, depict: String, shareLogo: Bitmap, imgUrl: String) {
        // Each call builds a new dialog and replaces the stored one, so the share callbacks can
        // only dismiss the latest.
        shareDialog = dialogFactory!!.buildShareDialog(url, name, depict,imgUrl,shareLogo)
        shareDialog.show()
    }

    override fun onBackPressed() {
        // Back press order: first close the video overlay, then step back in WebView history, and
        // only then close the screen.
        if (mBinding.clVideo.visibility == View.VISIBLE) {
            mBinding.videoPlayer.release()
            mBinding.clVideo.visibility = View.GONE
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * 获取html页面地址
     */
    private fun getHtmlActivityUrl() {
        // Fetches the page address for the key "fitMind.templates.user.diary". Code 0 with
        // non-empty data loads it, any other code shows the server's message, and code 0 with
        // empty data loads nothing.
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getWebAddress("fitMind.templates.user.diary")
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver<BaseData<String>>(object : CommonNetCallback<BaseData<String>> {
                    override fun onSuccessed(data: BaseData<String>) {
                        if (data.code == 0) {
                            if (!StringUtils.isEmpty(data.data)) {
                                data.data?.let { loadUrl(it) }
                            }
                        } else {
                            showToast(data.message)
                        }
                    }

                    override fun onFailed(msg: String) {
                        showToast(msg)
                    }
                }))
            )
    }


    /**
     * 加载url
     */
    private fun loadUrl(url: String) {
        if (url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size > 1) {
            webView.loadUrl(url + "&accessToken=" + UserInfoManage.getInstance().userClient.accessToken)
        } else {
            webView.loadUrl(url + "?accessToken=" + UserInfoManage.getInstance().userClient.accessToken)
        }
    }

    /**
     * 加载url
     */
    private fun loadUrlAndId(url: String) {
        if (url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size > 1) {
            webView.loadUrl(url + "&id=" + id + "&accessToken=" + UserInfoManage.getInstance().userClient.accessToken)
        } else {
            webView.loadUrl(url + "?id=" + id + "&accessToken=" + UserInfoManage.getInstance().userClient.accessToken)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands results on to the QQ and Weibo SDK managers; the Weibo one gets this activity as
        // its share callback.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }

    override fun onComplete() {
        showToast("分享成功")
        uploadService()
        if (::shareDialog.isInitialized && shareDialog.isShow) {
            shareDialog.doDismiss()
        }
    }

    /**
     * Error and cancel only show a toast; the share dialog stays open and nothing is reported to
     * the server.
     */
    override fun onError(uiError: UiError?) {
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }



    private fun clearCache() {
        deleteDatabase("webview.db")
        deleteDatabase("webviewCache.db")
        webView.clearCache(true)
        webView.clearHistory()
    }

    override fun onDestroy() {
        // Teardown order: detach the WebView from its parent, stop loading, turn off JavaScript so
        // the page can no longer call the bridge, clear children and then destroy it, all before
        // super.onDestroy.
        mBinding.layout.removeView(webView)
        webView.stopLoading()
        val settings: WebSettings? = webView.settings
        settings?.javaScriptEnabled = false
        webView.removeAllViewsInLayout()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun finish() {
        // setback() lets the page react to the screen closing; evaluateJavascript does not block,
        // so finish goes on without waiting for the page, and the result is ignored.
        if (!isRepeatFinish) {
            isRepeatFinish = true
            LogUtils.dTag(TAG, "结束页面调用setback")
            webView.evaluateJavascript("javascript:setback()") {}
        }
        super.finish()
    }


}
