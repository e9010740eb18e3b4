/*
 * Hosts a web page inside an app-owned WebView and links it to native screens, sharing, file
 * picking and rope-device checks. onCreate reads an id and url from a deep link or extras, then
 * settingWebView either loads that url or asks the server for one through getHtmlActivityUrl. Only
 * pages that HtmlUtils.isAppPage accepts get the access token and the "android" bridge, whose
 * @JavascriptInterface methods switch to the UI thread before touching views. Native code calls
 * back into the page through evaluateJavascript: setuserNum on event-bus state, goClockedit after
 * load, maxNum before picking and setback on finish. The WebView is built in onCreate and torn
 * down in onDestroy, and most members assume it exists.
 */
package com.telbelia.sdb.htmlActivity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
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

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.billy.cc.core.component.CC
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.OneWebView
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.course.model.CourseDetailsModel
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.HappyHtmlActivityLayoutBinding
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

/**
 * Also acts as the Weibo share callback; results reach it through onActivityResult and
 * WeiboLoginManager, and the LiveEventBus "shareSuccess" path handles them the same way.
 */
class HappyExcitingHtmlActivity : BaseActivity(), WbShareCallback {
    private lateinit var webView: OneWebView
    private lateinit var mBinding: HappyHtmlActivityLayoutBinding
    private lateinit var shareDialog: CustomDialog
    private lateinit var url: String
    private lateinit var layoutParams: FrameLayout.LayoutParams
    /**
     * Activity id, from the deep-link query or the "id" extra; 0 when absent or not numeric, and
     * sent to the server when no url was given.
     */
    private var id = 0
    private var currentHeight = 0
    private var toolbarHeight = 0
    /**
     * Scroll offset in pixels at which the sliding header turns opaque; see initWebviewScroll.
     */
    private val showHeight = 100
    private val isShowBegin = true
    /**
     * When true, the next onPageFinished calls the page's goClockedit with courseId and then
     * clears the flag, so it fires for one load only.
     */
    private var goClock = false
    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires;
     * used to open the bind and connect screens from showConnRopeDialog.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Lazy, so the factory is built on first use in showShareDialog rather than during
     * construction.
     */
    private val dialogFactory: DialogCenterFactory? by lazy {
        activity?.let { DialogCenterFactory(it as FragmentActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        mBinding = DataBindingUtil.setContentView(this, R.layout.happy_html_activity_layout)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTop)
        // A deep-link Uri takes priority over extras for both values; for example "…?id=12&url=x"
        // gives id 12 and url "x" even if extras are present.
        id = if (intent.data != null) {
            intent.data!!.getQueryParameter("id")?.toIntOrNull() ?: 0
        } else {
            intent.getIntExtra("id", 0)
        }
        // toString on a missing parameter or extra gives the text "null", which is why
        // settingWebView tests for that string as well as for empty.
        url = if (intent.data != null) {
            intent.data!!.getQueryParameter("url").toString()
        } else {
            intent.getStringExtra("url").toString()
        }

        // Built in code with the application context and added to mBinding.layout so onDestroy can
        // detach and destroy it explicitly.
        webView = OneWebView(applicationContext)
        val llLayoutParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = llLayoutParam
        mBinding.layout.addView(webView)
        settingWebView()
        mBinding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Share success announced on the event bus is handled like onComplete: toast, report to
        // the server, and close the share dialog if it is still open.
        LiveEventBus.get("shareSuccess", String::class.java).observe(this) {
            if (!StringUtils.isEmpty(it)) {
                showToast("分享成功")
                uploadService()
                if (::shareDialog.isInitialized && shareDialog.isShow) {
                    shareDialog.doDismiss()
                }
            }
        }
        handleSoftInput()
        // The result is ignored; whatever the bind or connect screen returns, the connection is
        // checked again and either the dialog is shown once more or training starts.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                    showConnRopeDialog()
                } else {
                    ActivityUtils.startActivity(HappyTrainingActivity::class.java)
                }
            }
        // While the state is "PROGRESS" the user list is passed to the page as JSON; for example
        // userNum 2 with images a and b gives keys userslist [{"img":"a"},{"img":"b"}] and userNum
        // 2. With userNum 0 the userslist key is left out. Any other state reloads the page
        // instead.
        LiveEventBus.get("happyExcitingState", HappyUserUpdataBean::class.java).observe(this) {
            if (StringUtils.equals(
                    it.musicActivityStatusType,
                    "PROGRESS"
                )
            ) {
                val stateMap = hashMapOf<String, Any>()
                val userList = arrayListOf<HashMap<String, String>>()
                val userNum = it.userNum
                if (userNum > 0) {
                    it.users.forEach { item ->
                        val userMap = hashMapOf<String, String>()
                        val img = item.img
                        userMap["img"] = img
                        userList.add(userMap)
                    }
                    stateMap["userslist"] = userList
                }
                stateMap["userNum"] = userNum
                val json = GsonUtils.toJson(stateMap)
                LogUtils.dTag("happy_state_log", "json=$json")
                // The JSON is wrapped in single quotes, so the page function receives it as a
                // string it must parse itself.
                webView.evaluateJavascript("javascript:setuserNum('$json')") { value ->
                    LogUtils.dTag("happy_state_log", "javascript:setuserNum=$value")
                }
            } else {
                webView.reload()
            }
        }
        // Back first walks the WebView's own history; only when there is none does the activity
        // finish and log the exit point.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (webView.canGoBack())
                        webView.goBack()
                    else {
                        finish()
                        CommonBuryPointUtil.buryPointData(
                            "withdraw_from",
                            "details_page",
                            "music_mode"
                        )
                    }
                }
            }
        )
    }


    /**
     * Reloads before returning to the foreground so the page shows state changed by screens opened
     * from it, such as training or the person centre.
     */
    override fun onRestart() {
        webView.reload()
        super.onRestart()
    }

    private fun htmlVersion(url: String): String? {
        val uri = Uri.parse(url.replace("#",""))
        return uri.getQueryParameter("V")
    }


    /**
     * Configures the WebView, installs its clients, loads the page and, for app pages only, adds
     * the JavaScript bridge. Must run after webView is created and added in onCreate.
     */
    private fun settingWebView() {
        // false clears only the in-memory cache; disk files stay until clearCache runs after a
        // version change.
        webView.clearCache(false)
        webView.settings.allowFileAccess = true
        val userAgentString = webView.settings.userAgentString
        val appVersionName = AppUtils.getAppVersionName()
        // Adds a fixed marker and the app version name to the default agent with no separator, for
        // example "…Safari/537.36" followed directly by the marker and "1.2.3", so the page can
        // detect the app and its version.
        webView.settings.userAgentString = "$userAgentString${"Fitmind/V"}$appVersionName"
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // 100 keeps page text at its own size regardless of the system font scale.
        webView.settings.textZoom = 100
        webView.settings.loadWithOverviewMode = true
        webView.settings.defaultTextEncodingName = "UTF-8"
        webView.settings.allowContentAccess = true // 是否可访问Content Provider的资源，默认值 true
        webView.settings.allowFileAccess = true    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webView.settings.allowFileAccessFromFileURLs = false
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webView.settings.allowUniversalAccessFromFileURLs = false

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning true for every request tells WebView the app has handled it, so links
                // clicked in the page do not navigate this WebView.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (goClock) {
                    webView.evaluateJavascript("javascript:goClockedit(\"" + courseId + "\")") { value ->
                        LogUtils.dTag("html_log", "javascript:goClockedit=$value")
                    }
                    goClock = false
                }
                super.onPageFinished(view, url)
            }
        }


        webView.webChromeClient = object : WebChromeClient() {


            // Returning true takes ownership of filePathCallback, which must then receive exactly
            // one onReceiveValue call; denial passes null so the page's file input can be used
            // again.
            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val permissionList = ArrayList<String>()
                // A capture request asks for the camera only; otherwise it asks for media-read
                // permissions on Android Q and above, and storage permissions below that. The
                // number passed to toShowTopDiglog differs for each of the three cases.
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                    PermissionCommonUtil.toShowTopDiglog(0)
                    permissionList.add("android.permission.CAMERA")
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PermissionCommonUtil.toShowTopDiglog(1)
                        permissionList.add("android.permission.READ_MEDIA_VIDEO")
                        permissionList.add("android.permission.READ_MEDIA_AUDIO")
                        permissionList.add("android.permission.READ_MEDIA_IMAGES")
                    } else {
                        PermissionCommonUtil.toShowTopDiglog(2)
                        permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE")
                        permissionList.add("android.permission.READ_EXTERNAL_STORAGE")
                    }
                }
                val acceptTypes = fileChooserParams?.acceptTypes?.get(0)
                val chooseMode = if (StringUtils.equals(acceptTypes, "video/*")) {
                    SelectMimeType.ofVideo()
                } else {
                    SelectMimeType.ofImage()
                }
                XXPermissions.with(this@HappyExcitingHtmlActivity).permission(permissionList)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            PermissionCommonUtil.dismissTopDialog()
                            if (all) {
                                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                                    takeCamera(filePathCallback, chooseMode)
                                } else {
                                    // The page's maxNum() sets the gallery limit.
                                    // evaluateJavascript returns a JSON-encoded result, so 3
                                    // arrives as "3" and becomes 3, while a quoted string or
                                    // "null" from a missing function fails toInt and falls back to
                                    // 9.
                                    webView?.evaluateJavascript("javascript:maxNum()") { value ->
                                        try {
                                            takePhoto(
                                                filePathCallback,
                                                value.toInt(),
                                                chooseMode
                                            )
                                        } catch (e: NumberFormatException) {
                                            takePhoto(filePathCallback, 9, chooseMode)
                                        }
                                    }
                                }
                            } else {
                                showToast("部分权限未正常授予")
                            }
                        }

                        override fun onDenied(
                            permissions: List<String>,
                            never: Boolean
                        ) {
                            PermissionCommonUtil.dismissTopDialog()
                            if (never) {
                                showToast("被永久拒绝授权，请手动授予相机及文件储存权限")
                                // After a permanent denial the settings page for those permissions
                                // is opened so the user can grant them by hand.
                                XXPermissions.startPermissionActivity(
                                    this@HappyExcitingHtmlActivity,
                                    permissions
                                )
                            } else {
                                showToast("获取权限失败")
                            }
                            filePathCallback?.onReceiveValue(null)
                            super.onDenied(permissions, never)
                        }
                    })
                return true

            }
        }

        // No url: fetch one from the server by id. A url outside the app hosts: load as is. An app
        // url: append the user's access token as a query parameter.
        if (StringUtils.isEmpty(url) || StringUtils.equals(url, "null")) {
            getHtmlActivityUrl()
        } else if (!HtmlUtils.isAppPage(url)) {
            // A page off the app's own web hosts gets neither the user's token nor the page bridge.
            webView.loadUrl(url)
            return
        } else {
            webView.loadUrl(url.plus("?accessToken=" + UserInfoManage.getInstance().userClient.accessToken))
        }
        // Exposes this activity to page scripts as window.android; the methods marked
        // @JavascriptInterface below are the only ones the page can call.
        webView.addJavascriptInterface(this, "android")
    }

    /**
     * Fetches course details by id and, when code is 0, asks the "ComponentRope" component through
     * CC to show them with the id, name, course url and activity flag. A non-zero code does
     * nothing; a network failure shows the message.
     */
    private fun getCourseDetails(id: Int, courseName: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getCourseDetails(id.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(object : CommonNetCallback<BaseData<CourseDetailsModel>> {
                    override fun onSuccessed(baseData: BaseData<CourseDetailsModel>) {
                        if (baseData.code == 0) {
                            val path = LinkedHashMap<String, Any>()
                            path["activityId"] = id
                            path["courseName"] = courseName
                            path["courseUrl"] = baseData.data.courseUrl
                            path["isActivity"] = baseData.data.isActivity
                            CC.obtainBuilder("ComponentRope")
                                .setActionName("showCourseDetails")
                                .setParams(path)
                                .build()
                                .call()
                        }
                    }

                    override fun onFailed(msg: String) {
                        showToast(msg)
                    }
                })
            ))
    }

    /**
     * Sets clAll's bottom margin to the soft-keyboard height so the content sits above the
     * keyboard; a height of 0 when the keyboard hides restores the layout. The cast requires
     * clAll's parent to be a FrameLayout.
     */
    private fun handleSoftInput() {
        layoutParams = mBinding.clAll.layoutParams as FrameLayout.LayoutParams
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            layoutParams.bottomMargin = height
            mBinding.clAll.layoutParams = layoutParams
            LogUtils.dTag("keyboard_log", "height=$height")
        }
    }


    /**
     * Rounds to the nearest pixel: dp 10 at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }


    /**
     * True only when root insets are available, navigation bars are reported visible and their
     * bottom inset is positive, so a side navigation bar or missing insets give false.
     */
    private fun hasNavigationBar(target: View): Boolean {
        val rootWindowInsets =
            ViewCompat.getRootWindowInsets(target.findViewById<View>(android.R.id.content))
        if (rootWindowInsets != null) {
            val visible: Boolean =
                rootWindowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())
            if (visible) {
                return rootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
            }
        }
        return false
    }

    /**
     * Lays out the header and WebView for a visible title. With isslide the page fills the screen
     * under a transparent header that turns solid once scrolled; without it the page starts below
     * a solid header.
     */
    private fun initWebviewScroll(isslide: Boolean) {

        //兼容版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Drops any earlier scroll listener so a switch between the two modes never leaves the
            // sliding behaviour active.
            webView.setOnScrollChangeListener(null)
        }
        if (isslide) {
            // istitle already calls this on the UI thread, where runOnUiThread runs the block at
            // once, so it finishes before the scroll listener is set.
            runOnUiThread {
                mBinding.tvTitle.visibility = View.INVISIBLE
                BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.vLine.visibility = View.GONE
                val llLayoutParam = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                llLayoutParam.setMargins(0, 0, 0, 0)
                webView.layoutParams = llLayoutParam

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    toolbarHeight = mBinding.clTop.bottom
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        "webview_log",
                        "toolbarHeight=" + toolbarHeight + ",scrollX=" + scrollX + ",scrollY=" + scrollY + ",oldScrollX=" + oldScrollX + ",oldScrollY=" + oldScrollY
                    )
                    // Example: scrollY 120 is at least 100, so the header, status bar, title and
                    // divider turn solid; scrolling back to 40 makes them transparent again.
                    if (scrollY >= showHeight) {
                        BarUtils.setStatusBarColor(this, -1)
                        mBinding.clTop.setBackgroundColor(-1)
                        mBinding.tvTitle.visibility = View.VISIBLE
                        mBinding.vLine.visibility = View.VISIBLE
                    } else {
                        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                        mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                        mBinding.tvTitle.visibility = View.INVISIBLE
                        mBinding.vLine.visibility = View.GONE
                    }
                }
            } else {
                // Scroll listeners need API 23, so older devices get the fixed layout: the page is
                // offset by a 51dp header plus the status-bar height under a solid header.
                val llLayoutParam = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                llLayoutParam.setMargins(
                    0,
                    AutoSizeUtils.dp2px(
                        this,
                        51F
                    ) + BarUtils.getStatusBarHeight(),
                    0,
                    0
                )
                webView.layoutParams = llLayoutParam
                BarUtils.setStatusBarColor(this, -1)
                mBinding.clTop.setBackgroundColor(-1)
            }
        } else {
            // Non-sliding mode: same fixed offset as above, with title and divider shown.
            val llLayoutParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            llLayoutParam.setMargins(
                0,
                AutoSizeUtils.dp2px(
                    this,
                    51F
                ) + BarUtils.getStatusBarHeight(),
                0,
                0
            )
            webView.layoutParams = llLayoutParam
            BarUtils.setStatusBarColor(this, -1)
            mBinding.clTop.setBackgroundColor(-1)
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
        }
    }


    /**
     * Opens the camera through PictureSelector and returns each captured file path to the page as
     * a Uri; cancelling returns null so the page's chooser is released.
     */
    internal fun takeCamera(
        filePathCallback: ValueCallback<Array<Uri>>?,
        chooseMode: Int
    ) {
        PictureSelector.create(this).openCamera(chooseMode)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    PermissionCommonUtil.dismissTopDialog()
                    val listUri = ArrayList<Uri>()
                    result?.let {
                        for (media in result) {
                            val path = media.path
                            listUri.add(Uri.parse(path))
                        }
                        filePathCallback?.onReceiveValue(listUri.toTypedArray())
                    }
                }

                override fun onCancel() {
                    PermissionCommonUtil.dismissTopDialog()
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * Opens a multi-select gallery limited to selectNum items, with the in-gallery camera hidden,
     * and passes the chosen paths back to the page as Uris; cancelling returns null.
     */
    internal fun takePhoto(
        filePathCallback: ValueCallback<Array<Uri>>?,
        selectNum: Int,
        chooseMode: Int
    ) {
        PictureSelector.create(this).openGallery(chooseMode)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(false).setMaxSelectNum(selectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val listUri = ArrayList<Uri>()
                    result?.let {
                        for (media in result) {
                            val path = media.path
                            listUri.add(Uri.parse(path))
                        }
                        filePathCallback?.onReceiveValue(listUri.toTypedArray())
                    }
                }

                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                }
            })

    }

    /**
     * Called from page script on a WebView background thread. The argument is only logged; any
     * call posts "re_login" on the event bus.
     */
    @JavascriptInterface
    fun settoken(result: String) {
        com.cj.base.log.LogUtils.showCoutomMessage("relogin", "result=$result")
        LiveEventBus.get("re_login", String::class.java).post("re_login")
    }

    /**
     * Starts training when a rope is connected, otherwise offers to connect; the argument is not
     * used.
     */
    @JavascriptInterface
    fun joinhichat(result: String) {
        runOnUiThread {
            if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                showConnRopeDialog()
            } else {
                ActivityUtils.startActivity(HappyTrainingActivity::class.java)
            }
        }
    }

    /**
     * Confirm dialog for a missing device connection. The first callback starts training anyway;
     * the second opens binding when no device names are stored, connecting when devices are known
     * but not connected, or training when already connected. Bind and connect go through launcher
     * so the connection is checked again on return.
     */
    private fun showConnRopeDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "下次再说",
            "立即连接",
            "设备未连接",
            0,
            {
                ActivityUtils.startActivity(HappyTrainingActivity::class.java)
                CommonBuryPointUtil.buryPointData(
                    "next_time",
                    "details_page",
                    "music_mode"
                )
            },
            {
                CommonBuryPointUtil.buryPointData(
                    "connecting_devices",
                    "details_page",
                    "music_mode"
                )
                // 点击连接设备
                if (RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty()) {
                    launcher?.launch(Intent(this, BindRopeActivity::class.java))
                } else if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                    launcher?.launch(Intent(this, RopeConnectActivity::class.java))
                } else {
                    ActivityUtils.startActivity(HappyTrainingActivity::class.java)
                }
            }
        )
    }


    /**
     * userId must be a decimal long, because startToPerson converts it with toLong.
     */
    @JavascriptInterface
    fun goperhome(userId: String) {
        runOnUiThread { startToPerson(userId) }
    }

    /**
     * Empty input asks the listening screen for a course with "getCourse" and closes this page
     * without an animation. Otherwise it expects JSON with courseId and courseName; missing keys
     * give 0 and an empty name.
     */
    @JavascriptInterface
    fun goCourse(msg: String) {
        LogUtils.dTag("html_activity_log", "goCourse=$msg")
        runOnUiThread {

            if (StringUtils.isEmpty(msg)) {
                LiveEventBus.get("getCourse", String::class.java).post("id")
                finish()
                overridePendingTransition(0, 0)
            } else {
                val json = JSONObject(msg)
                getCourseDetails(json.optInt("courseId"), json.optString("courseName"))
            }

        }
    }

    /**
     * Expects JSON with isShow, isslide and title, each defaulting to false or empty when missing.
     * A hidden header goes transparent and loses its scroll listener, but the WebView's layout
     * margins are left as they were.
     */
    @JavascriptInterface
    fun istitle(titleJson: String) {
        LogUtils.dTag("happy_html", "istitle=$titleJson")
        runOnUiThread {
            val jsonObj = JSONObject(titleJson)
            val isshow = jsonObj.optBoolean("isShow")
            val isslide = jsonObj.optBoolean("isslide")
            val title = jsonObj.optString("title").trim()

            mBinding.tvTitle.text = title
            if (isshow) {
                initWebviewScroll(isslide)
            } else {
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.tvTitle.visibility = View.INVISIBLE
                mBinding.vLine.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    webView.setOnScrollChangeListener(null)
                }
            }

        }
    }


    /**
     * Expects JSON with isShow, url, title, info and imgurl. Each call replaces the share button's
     * click handler, so the latest values the page sent are the ones shared.
     */
    @JavascriptInterface
    fun isshare(shareJson: String) {
        runOnUiThread {
            val jsonObj = JSONObject(shareJson)
            val isshow = jsonObj.optBoolean("isShow")
            val url = jsonObj.optString("url")
            val title = jsonObj.optString("title")
            val info = jsonObj.optString("info")
            val imgurl = jsonObj.optString("imgurl")

            mBinding.ivShare.visibility = if (isshow) View.VISIBLE else View.INVISIBLE
            mBinding.ivShare.setOnClickListener {
                // Ignores repeated taps in quick succession so only one image load and dialog
                // result from a burst of clicks.
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                CommonBuryPointUtil.buryPointData(
                    "share_page",
                    "clock_in_page",
                    "clock_in_event"
                )
                requestWebPhotoBitmap(url, imgurl, title, info)
            }

        }
    }


    /**
     * Loads the share image as a 100x100 bitmap before opening the dialog; on failure a blank
     * 100x100 bitmap is used so sharing still goes ahead.
     */
    private fun requestWebPhotoBitmap(url: String, imgurl: String, title: String, info: String) {
        var requestOptions = RequestOptions()
        requestOptions = requestOptions.override(100, 100)
        Glide.with(this).asBitmap().apply(requestOptions)
            .load(imgurl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    showShareDialog(url, title, info, resource, imgurl)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showShareDialog(url, title, info, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), imgurl)
                }

                // Nothing to release: the bitmap is handed to the dialog in onResourceReady and
                // not kept here.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


    /**
     * courseId is passed to the page's goClockedit in onPageFinished when goClock is set.
     */
    private var courseId = 0
    private var courseName = ""


    /**
     * Passes the id as a Long inside a "bundle" extra and slides the person centre in from the
     * right.
     */
    private fun startToPerson(userId: String){
        val intent = Intent(this, PersonCenterActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("userId", userId.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim)
    }

    /**
     * Reports a completed share to the server; both success and failure are only logged.
     */
    private fun uploadService() {

        CommonRetrofitManager.getInstance()
            .createRetrofitService(
                AppNetService::class.java
            )
            .shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<BaseData<Any>>(
                        object : CommonNetCallback<BaseData<Any>> {
                            override fun onSuccessed(data: BaseData<Any>) {
                                com.cj.base.log.LogUtils.showCoutomMessage(
                                    "LogInterceptor",
                                    "分享成功，计算分享积分=" + data.code
                                )
                            }

                            override fun onFailed(msg: String) {
                                com.cj.base.log.LogUtils.showCoutomMessage(
                                    "LogInterceptor",
                                    "分享成功，计算分享积分,失败"
                                )
                            }
                        })
                )
            )

    }

    private fun showShareDialog(
        url: String,
        name: String,
        depict: String,
        shareLogo: Bitmap,
        imgUrl: String
    ) {
        // Stored in shareDialog so onComplete and the "shareSuccess" observer can close it; the !!
        // throws if dialogFactory is null.
        shareDialog = dialogFactory?.buildShareDialog(url, name, depict, imgUrl, shareLogo)!!
        shareDialog.show()
    }

    /**
     * Asks the server for the page by id. When the "V" version in the returned url is not among
     * the comma-separated versions stored under "htmlVersions", the WebView cache is cleared
     * first. The page loaded is musicUrl with the id and access token appended; url serves only as
     * the version source.
     */
    private fun getHtmlActivityUrl() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getHtmlUrlV2(id.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<HtmlUrlData>> {
                        override fun onSuccessed(data: BaseData<HtmlUrlData>) {
                            if (data.code == 0) {
                                val htmlVersion = htmlVersion(data.data.url)
                                val htmlVersions = SPUtils.getInstance().getString("htmlVersions")
                                val split: List<String> = htmlVersions.split(",")
                                var isSame = false
                                if (split.isNotEmpty()) {
                                    for (version in split) {
                                        if (StringUtils.equals(version, htmlVersion)) {
                                            isSame = true
                                        }
                                    }
                                }
                                if (!isSame) {
                                    clearCache()
                                }

                                webView.loadUrl(
                                    data.data.musicUrl + "?id=" + id + "&accessToken=" + UserInfoManage.getInstance().userClient.accessToken
                                )
                            } else {
                                showToast(data.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            showToast(msg)
                        }
                    })
                )
            )
    }

    /**
     * Hands activity results to the QQ and Weibo SDK managers; the Weibo one reports back through
     * onComplete, onError and onCancel here.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.dTag("result_log", "request=" + requestCode + ",result=" + resultCode)
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }

    /**
     * Weibo share completed: toast, report to the server, and dismiss the dialog only if it was
     * created and is still showing.
     */
    override fun onComplete() {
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


    private fun clearCache() {
        // Removes the legacy WebView database files as well as the disk cache and back history.
        deleteDatabase("webview.db")
        deleteDatabase("webviewCache.db")
        //清除网页访问留下的缓存
        //由于内核缓存是全局的因此仅调用一个webview的方法即可
        webView.clearCache(true)
        webView.clearHistory()
    }

    /**
     * Detaches the WebView before destroying it and turns off JavaScript so page callbacks stop
     * reaching the activity; destroy comes last because the view cannot be used after it.
     */
    override fun onDestroy() {
        mBinding.layout.removeView(webView)
        webView.stopLoading()
        webView.settings?.javaScriptEnabled = false
        webView.removeAllViewsInLayout()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }


    /**
     * Ensures the page's setback() is called only once even if finish runs more than once, for
     * example from the back callback and goCourse.
     */
    private var isRepeatFinish = false

    override fun finish() {
        if (!isRepeatFinish) {
            isRepeatFinish = true
            LogUtils.dTag(TAG, "结束页面调用setback")
            // Tells the page it is closing; the result is ignored and finish goes ahead without
            // waiting for it.
            webView.evaluateJavascript("javascript:setback()"
            ) { value: String? ->
            }
        }
        super.finish()
    }
}
