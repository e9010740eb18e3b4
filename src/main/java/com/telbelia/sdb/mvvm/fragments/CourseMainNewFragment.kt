/*
 * Shows a server-supplied course web page in a pooled WebView and links that page to native
 * screens and services. The page URL is fetched first; when its version query value has not been
 * stored yet, the WebView cache is cleared before the URL is loaded with the user's access token
 * and optional activity id added. Calls from the page go through a CourseJavaScriptInterface
 * registered as "android", which opens course and action screens. Event-bus observers and activity
 * results push data back into the page through evaluateJavascript calls such as reload(),
 * setuserNum and setsongs. File inputs on the page are served by a permission request, then a
 * camera or gallery picker, with video compression, whose URIs go back to the WebView callback.
 * The WebView must be obtained in onViewCreated before any other member touches it, and it is
 * handed back to WebViewManager in onDestroy.
 */
package com.telbelia.sdb.mvvm.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.fragment.BaseFragment
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.CourseUrlBean
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.CompressUtil
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.TelbeliaProgressUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.wechat.WechatShareUtil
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
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.pedometer.StepManager
import com.telbelia.pedometer.xiaomi.MiStepManager
import com.telbelia.rope.course.model.CourseDetailsModel
import com.telbelia.rope.course.views.CourseDetailsActivity
import com.telbelia.rope.course.views.LiveCourseDetailsActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.dumbell.action.ActionActivity
import com.telbelia.sdb.databinding.FragmentCourseMainNewBinding
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.sdb.mvvm.callback.CourseIntentListener
import com.telbelia.sdb.mvvm.callback.CourseJavaScriptInterface
import com.telbelia.sdb.mvvm.model.UploadStepModel

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class CourseMainNewFragment : BaseFragment() {
    /**
     * Read from the arguments only when goClock is set; sent to the page's goClockedit function
     * once the first page load finishes.
     */
    private var courseId = 0
    private var currentHeight = 0
    /**
     * Set from the "goClockedit" argument and cleared in onPageFinished, so goClockedit runs after
     * the first finished load only, not after later reloads or in-page navigation.
     */
    private var goClock = false
    private var happyExciting = false
    private var happyType = 0
    /**
     * Activity id from the arguments, where 0 means none; loadUrl adds an id query parameter only
     * when this is non-zero.
     */
    private var id = 0
    private var isSign = false

    //引入注册类
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var layoutParams: FrameLayout.LayoutParams? = null
    private lateinit var mBinding: FragmentCourseMainNewBinding
    /**
     * Assigned only by showShareDialog, so readers must check isInitialized first, as the
     * shareSuccess observer does.
     */
    private lateinit var shareDialog: CustomDialog
    private var toolbarHeight = 0
    /**
     * Taken from the WebViewManager pool in onViewCreated; as a lateinit, any access before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webView: OneWebView
    private val TAG = "html_activity_log"
    private val tag = "html_activity_log"

    /**
     * Defaults to "0" and is replaced by the value HtmlUtils.getSubType reads from the fetched
     * page URL; happyExcitingState updates reach the page only while it equals "1".
     */
    private var subType = "0"
    private val showHeight = 100
    private var courseName = ""
    /**
     * Built on first access from the activity attached at that moment, and null if the fragment
     * has no activity then; later accesses reuse that first result.
     */
    private val dialogFactory: DialogCenterFactory? by lazy {
        activity?.let { DialogCenterFactory(it) }
    }
    /**
     * Used by uploadStep to report today's step count after StepManager returns it.
     */
    private val stepModel = UploadStepModel()

    /**
     * The inflated binding supplies mBinding.layout, the container the pooled WebView is added to
     * in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_course_main_new, container, false)
        return mBinding.root
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        LogUtils.dTag("course_main_log", "onViewCreated")
        // The loading indicator is hidden in onPageFinished, or in getHtmlUrl when the request
        // fails or returns a non-zero code.
        TelbeliaProgressUtil.showLoading(context)
        // Each argument has a default, so a missing bundle gives id 0 and both flags false.
        id = arguments?.getInt("activityId", 0) ?: 0
        happyExciting = arguments?.getBoolean("happyExciting", false) ?: false
        goClock = arguments?.getBoolean("goClockedit", false) ?: false
        if (goClock) {
            courseName = arguments?.getString("courseName") ?: ""
            courseId = arguments?.getInt("courseId", 0) ?: 0
        }
        // The manager prepares a WebView for this activity before obtain takes it; the !! turns a
        // null manager or null WebView into a NullPointerException here.
        WebViewManager.getInstance()?.prepare(requireActivity())
        webView = WebViewManager.getInstance()?.obtain(requireActivity())!!
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = params
        mBinding.layout.addView(webView)
        // Clients are attached before getHtmlUrl starts the request whose callback calls loadUrl,
        // so the first page load already sees them.
        settingWebView()
        getHtmlUrl()

        // The page reaches this object through the global name "android"; the listener below turns
        // its JSON messages into native navigation.
        val cjsi = CourseJavaScriptInterface()
        webView.addJavascriptInterface(cjsi, "android")
        cjsi.setOnIntentListener(object : CourseIntentListener {
            // result must be a JSON object string, or the JSONObject constructor throws
            // JSONException; e.g. {"id":12,"courseName":"A"} starts the screen with id "12" and
            // name "A", and a missing id gives "0".
            override fun onIntentExplain(result: String) {
                val json = JSONObject(result)
                val intent =
                    Intent(requireActivity(), LiveCourseDetailsActivity::class.java)
                intent.putExtra("id", json.optInt("id", 0).toString())
                intent.putExtra("name", json.optString("courseName"))
                ActivityUtils.startActivity(intent)
            }

            // Missing keys fall back to the opt defaults: id "0", empty strings for courseName and
            // courseUrl, and false for isActivity; videoType is always 8.
            override fun onIntentTraining(result: String) {
                val json = JSONObject(result)
                var intent = Intent(requireActivity(), CourseDetailsActivity::class.java)
                intent.putExtra("id", json.optInt("id", 0).toString())
                intent.putExtra("courseName", json.optString("courseName"))
                intent.putExtra("courseUrl", json.optString("courseUrl"))
                intent.putExtra("isActivity", json.optBoolean("isActivity"))
                intent.putExtra("videoType", 8)
                ActivityUtils.startActivity(intent)
            }

            // Opens ActionActivity with type "normal", unlike the fragment's own actionlib method,
            // which sets no type extra.
            override fun actionlib() {
                super.actionlib()
                var intent = Intent(activity, ActionActivity::class.java)
                intent.putExtra("type", "normal")
                startActivity(intent)
            }
        })

        // Observers here are bound to this fragment's view lifecycle.
        // shareDialog is dismissed only once showShareDialog has assigned it.
        LiveEventBus.get("shareSuccess", String::class.java).observe(viewLifecycleOwner) { it ->
            if (!TextUtils.isEmpty(it)) {
                // An empty or null event value is ignored; any other value shows the toast,
                // reports the share to the server and closes the share dialog if it is showing.
                showToast("分享成功")
                uploadService()
                if (::shareDialog.isInitialized && shareDialog.isShow) {
                    shareDialog.doDismiss()
                }
            }
        }

        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activity ->
                //处理返回的ActivityResult
                LogUtils.dTag("happy_result_log", "activity=$activity")
                // Code 60035 shows the rope-mode notice dialog and 60036 makes the page reload
                // itself; the reload callback ignores its result.
                if (activity.resultCode == 60035) {
                    showDisConnRopeDialog()
                } else if (activity.resultCode == 60036) {
                    webView.evaluateJavascript("javascript:reload()") { value ->
                        // JavaScript 执行完毕后的回调
                    }
                }
            } as ActivityResultLauncher<Intent>

        LiveEventBus.get("happyExcitingState", HappyUserUpdataBean::class.java)
            .observe(viewLifecycleOwner) {
                // Updates are dropped unless the loaded page's subType is "1".
                if (TextUtils.equals(subType, "1")) {
                    if (TextUtils.equals(it.musicActivityStatusType, "PROGRESS")) {
                        // For a PROGRESS update with userNum 2 and users with images a and b, the
                        // page receives {"userslist":[{"img":"a"},{"img":"b"}],"userNum":2}, in
                        // whatever key order the HashMap gives; with userNum 0 or less, only
                        // userNum is sent.
                        val userUpdatas = HashMap<String, Any>()
                        val slist: MutableList<Map<String, String>> = ArrayList()
                        if (it.userNum > 0) {
                            for (source in it.users) {
                                val testList = HashMap<String, String>()
                                testList["img"] = source.img
                                slist.add(testList)
                            }
                            userUpdatas["userslist"] = slist
                        }
                        userUpdatas["userNum"] = it.userNum
                        // The JSON is placed inside a single-quoted JavaScript string literal, so
                        // the page gets it as text to parse.
                        val userJson = GsonUtils.toJson(userUpdatas)
                        webView.evaluateJavascript("javascript:setuserNum('$userJson')") { value ->
                            // JavaScript 执行完毕后的回调
                        }
                    } else {
                        // Any status other than PROGRESS makes the page reload instead of taking a
                        // partial update.
                        webView.evaluateJavascript("javascript:reload()") { value ->
                            // JavaScript 执行完毕后的回调
                        }
                    }
                }
            }
        //刷新运动步数
        LiveEventBus.get("RefreshWalkStatistics", String::class.java)
            .observe(viewLifecycleOwner) {
                // Step-count refresh events reload the page whatever value the event carries.
                webView.evaluateJavascript("javascript:reload()") { value ->
                    // JavaScript 执行完毕后的回调
                }
            }

        //刷新跳绳数据
        LiveEventBus.get("ropeMainRefresh", String::class.java)
            .observe(viewLifecycleOwner) {
                // Rope data refresh events also reload the whole page; the event value is not
                // used.
                webView.evaluateJavascript("javascript:reload()") { value ->
                    // JavaScript 执行完毕后的回调
                }
            }

        //刷新歌曲
        LiveEventBus.get("happyMusicChange", String::class.java)
            .observe(viewLifecycleOwner) {
                // The raw event string is passed to setsongs inside single quotes with no
                // escaping.
                webView.evaluateJavascript("javascript:setsongs('$it')") { value ->
                }
            }

        /**
         * 拦截返回键
         */
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back navigation first goes back in the WebView history; only on the first page
                // does it pass the press on.
                override fun handleOnBackPressed() {
                    //html页面返回
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        // Disabling this callback before calling onBackPressed lets the dispatcher
                        // reach the next callback or the activity's default; without it, the call
                        // would land here again. It is re-enabled for the next press.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })

    }

    /**
     * Fetches the page URL; on code 0 it records the version, sets subType and loads the page,
     * otherwise the loading indicator is hidden and the server message or error is shown.
     */
    private fun getHtmlUrl() {
        LogUtils.dTag("course_main_log", "onViewCreated")
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).courseUrl
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<CourseUrlBean>> {
                            override fun onSuccessed(bean: BaseData<CourseUrlBean>) {
                                LogUtils.dTag("course_main_log", "onViewCreated=" + bean.data.h5Url)
                                if (bean.code == 0) {
                                    // The stored "htmlVersions" value is compared as a
                                    // comma-separated list. The WebView cache is cleared only when
                                    // the new version is not in it, and the version is then added
                                    // to the list.
                                    val versionname = htmlVersion(bean.data.h5Url)
                                    val version = SPUtils.getInstance().getString("htmlVersions")
                                    val split = version.split(",")
                                    var isHas = false
                                    //缓存中没有这个版本时清除缓存
                                    if (split.isNotEmpty()) {
                                        for (i in split) {
                                            if (TextUtils.equals(i, versionname)) {
                                                isHas = true
                                            }
                                        }
                                    }
                                    if (!isHas) {
                                        clearCache()
                                        SPUtils.getInstance().put("htmlVersions", if (version.isEmpty()) versionname else "$version,$versionname")
                                    }
                                    // subType is set before loadUrl, so events that arrive while
                                    // the page loads are already filtered by it.
                                    subType = HtmlUtils.getSubType(bean.data.h5Url)
                                    // loadUrl runs checkVersion on the same URL; once V has been
                                    // stored above, that second check finds it and does not clear
                                    // the cache again.
                                    loadUrl(bean.data.h5Url)
                                } else {
                                    TelbeliaProgressUtil.hideLoading()
                                    TelbeLiaToast2.show(bean.message)
                                }
                            }

                            override fun onFailed(message: String) {
                                TelbeliaProgressUtil.hideLoading()
                                TelbeLiaToast2.show(message)
                            }
                        }
                    )
                )
            )
    }

    /**
     * Every '#' is removed so that a query after a hash, as in ...#/page?V=12, becomes
     * .../page?V=12 and getQueryParameter returns "12"; without this the query would sit inside
     * the fragment and the result would be null. Only the uppercase V parameter is read.
     */
    private fun htmlVersion(url: String): String? {
        val uri = Uri.parse(url.replace("#", ""))
        return uri.getQueryParameter("V")
    }

    /**
     * Huawei, and Xiaomi with its step content provider, read today's steps through StepManager
     * and upload them with stepModel; Xiaomi without that provider and every other ROM fall back
     * to WechatShareUtil.syncStep. A failed read is ignored.
     */
    private fun uploadStep() {
        if (RomUtils.isHuawei() || RomUtils.isXiaomi()) {
            if (RomUtils.isXiaomi() && !MiStepManager.hasMiContentProvider(requireContext())) {
                WechatShareUtil.syncStep()
                return
            }
            //初始化步数管理器
            StepManager(requireContext()).apply {
                getStep(object : StepManager.TodayStepCallBack {
                    override fun onSuccessToday(step: Int) {
                        LogUtils.dTag(tag, "onSuccessToday=$step")
                        stepModel.updataTodayStepPunch(step)
                    }

                    override fun onFailure(e: Throwable?) {
                    }

                    override fun onSuccess(data: String?) {

                    }
                })
            }
        } else {
            WechatShareUtil.syncStep()
        }
    }

    /**
     * 设置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun settingWebView() {
        LogUtils.dTag(tag, "settingWebView")
        //设置客户端不调用系统浏览器，优先显示自己的webView内显示
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // E.g. courseId 57 runs javascript:goClockedit("57") after the page finishes; the id
            // is always sent as a quoted string.
            override fun onPageFinished(view: WebView, url: String) {
                LogUtils.dTag(
                    tag,
                    "onPageFinished,url=${url.substringBefore("?")},progress=${view.progress}"
                )
                TelbeliaProgressUtil.hideLoading()
                if (goClock) {
                    webView.evaluateJavascript(
                        "javascript:goClockedit(\"$courseId\")"
                    ) { value ->
                        LogUtils.dTag(tag, "javascript:goClockedit=$value")
                    }
                    goClock = false
                }
                super.onPageFinished(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true means this client now owns filePathCallback and answers it itself:
            // with URIs from the picker or camera, or with null from onCancel or a denied
            // permission.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Capture requests need only the camera permission; gallery requests ask for the
                // media permissions on Q and above and for external storage below Q. The number
                // passed to toShowTopDiglog matches the branch taken.
                val permissions: MutableList<String> = ArrayList()
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                    PermissionCommonUtil.toShowTopDiglog(0)
                    permissions.add("android.permission.CAMERA")
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //安卓10及以上
                        PermissionCommonUtil.toShowTopDiglog(1)
                        permissions.add("android.permission.READ_MEDIA_VIDEO")
                        permissions.add("android.permission.READ_MEDIA_AUDIO")
                        permissions.add("android.permission.READ_MEDIA_IMAGES")
                    } else {
                        //安卓10以下
                        PermissionCommonUtil.toShowTopDiglog(2)
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE")
                    }
                }

                val chooseMode: Int
                val stringAccept = fileChooserParams?.acceptTypes?.get(0)
                if (TextUtils.equals(stringAccept, "video/*")) {
                    chooseMode = SelectMimeType.ofVideo()
                } else {
                    chooseMode = SelectMimeType.ofImage()
                }

                XXPermissions.with(requireContext())
                    .permission(permissions)
                    .request(object : OnPermissionCallback {
                        // onGranted with allGranted false and onDenied both call answerNone; this
                        // flag makes the second call do nothing, so the WebView callback gets null
                        // at most once from this object.
                        private var answered = false

                        private fun answerNone() {
                            if (!answered) {
                                answered = true
                                filePathCallback?.onReceiveValue(null)
                            }
                        }

                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            PermissionCommonUtil.dismissTopDialog()
                            if (allGranted) {
                                // 判断是拍照还是图库
                                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                                    takeCamera(filePathCallback, chooseMode)
                                } else {
                                    //第一步：获取最多选择的图片个数
                                    webView?.evaluateJavascript("javascript:maxNum()") { value ->
                                        try {
                                            val selectNum = value.toInt()
                                            takePhoto(filePathCallback, selectNum, chooseMode)
                                        } catch (e: NumberFormatException) {
                                            takePhoto(filePathCallback, 9, chooseMode)
                                        }
                                    }
                                }
                            } else {
                                showToast("部分权限未正常授予")
                                answerNone()
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            PermissionCommonUtil.dismissTopDialog()
                            answerNone()
                            if (doNotAskAgain) {
                                showToast("被永久拒绝授权，请手动授予相机及文件储存权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(requireContext(), permissions)
                            } else {
                                showToast("获取权限失败")
                            }
                            super.onDenied(permissions, doNotAskAgain)
                        }
                    })
                // Returning true tells the WebView that this client now owns filePathCallback, so
                // it must be answered before the page can open another chooser.
                return true
            }
        }
    }

    /**
     * 获取课程详情
     */
    private fun getCourseDetails(id: Int, courseName: String) {
        // Loads course details by id; on code 0 it builds an ordered parameter map (LinkedHashMap
        // keeps insertion order) and passes it to the "showCourseDetails" action of
        // "ComponentRope". Failures and non-zero codes are ignored without any message.
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getCourseDetails(id.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<CourseDetailsModel>> {
                            override fun onSuccessed(baseData: BaseData<CourseDetailsModel>) {
                                if (baseData.code == 0) {
                                    val map: MutableMap<String, Any> = LinkedHashMap()
                                    map["activityId"] = id
                                    map["courseName"] = courseName
                                    map["courseUrl"] = baseData.data.courseUrl
                                    map["isActivity"] = baseData.data.isActivity
                                    CC.obtainBuilder("ComponentRope")
                                        .setActionName("showCourseDetails")
                                        .setParams(map).build().call()
                                }
                            }

                            override fun onFailed(msg: String) {

                            }
                        }
                    )
                )
            )
    }

    /**
     * 判断是否有底部导航栏
     */
    private fun hasNavigationBar(view: View): Boolean {
        // Returns false when the content view is not attached and has no root insets. A navigation
        // bar that is visible but has a zero bottom inset, such as one on the side in landscape,
        // also counts as absent.
        val decorView = view.findViewById<View>(android.R.id.content)
        val insets = ViewCompat.getRootWindowInsets(decorView) ?: return false
        val isVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
        val navBarHeight =
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        return isVisible && navBarHeight > 0
    }

    /**
     * Opens the camera in image or video mode, with recordings capped at 300 seconds, and answers
     * filePathCallback once per result as set out below.
     */
    fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?, chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takeCamera")
        PictureSelector.create(requireContext())
            .openCamera(chooseMode)
            .setRecordVideoMaxSecond(300)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val uriList = ArrayList<Uri>()
                    if (result != null) {
                        for (local in result) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...路径=$local")
                            if (chooseMode == SelectMimeType.ofVideo()) {
                                // Every camera video is compressed to the same fixed file,
                                // hairanUploadCompress.mp4, in the app's external files directory
                                // under haiRan/video, which createOrExistsDir makes if missing.
                                val compressFile = File(
                                    requireActivity().getExternalFilesDir(""),
                                    "/haiRan/video"
                                )
                                FileUtils.createOrExistsDir(compressFile)
                                val uploadCompressVideo = File(
                                    compressFile, "hairanUploadCompress.mp4"
                                )
                                val compressUtil = CompressUtil()

                                TelbeLiaToast2.show("视频压缩中")
                                // realPath is parsed as a URI and only its path part is kept, so a
                                // file: URI and a plain path both yield a filesystem path for the
                                // compressor.
                                val path = Uri.parse(local!!.realPath).path
                                compressUtil.runFFmpegCompressVideo(
                                    path,
                                    uploadCompressVideo.absolutePath
                                )
                                // The callback is set after compression has been started; it adds
                                // the compressed file's URI and sends the whole list collected so
                                // far.
                                compressUtil.setCompressCallback {
                                    uriList.add(UriUtils.file2Uri(uploadCompressVideo))
                                    if (filePathCallback != null) {
                                        filePathCallback.onReceiveValue(uriList.toTypedArray<Uri>())
                                    }
                                }
                            } else {
                                // Images use LocalMedia.path as a URI and are sent together after
                                // the loop.
                                uriList.add(Uri.parse(local!!.path))
                            }
                        }
                        if (chooseMode == SelectMimeType.ofImage()) {
                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(uriList.toTypedArray<Uri>())
                            }
                        }
                    }
                }

                // Sending null on cancel frees the chooser so the page can open it again.
                override fun onCancel() {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null)
                    }
                }
            })
    }

    /**
     * Opens a multi-select gallery in the given mode with at most selectNum items and no camera
     * tile, using Glide to load thumbnails.
     */
    fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?, selectNum: Int, chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takePhoto")
        PictureSelector.create(requireContext())
            .openGallery(chooseMode)// 多媒体类型
            .setSelectionMode(SelectModeConfig.MULTIPLE)// 模式 单选,多选
            .isDisplayCamera(false)//展示摄像头
            .setMaxSelectNum(selectNum) // 多选最多张
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val uriList = ArrayList<Uri>()
                    if (result != null) {
                        for (local in result) {
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                TAG,
                                "补充...local.path=" + local!!.path
                            )
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                TAG,
                                "补充...local.realPath=" + local.realPath
                            )
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                TAG,
                                "补充...Uri.parse(path)=" + Uri.parse(local.path).path
                            )
                            // Same split as in takeCamera. Videos answer filePathCallback when
                            // every compression finishes, and images answer once after the loop with
                            // every selected URI.
                            when (chooseMode) {
                                SelectMimeType.ofVideo() -> {
                                    val compressUtil = CompressUtil()
                                    val compressFile = File(
                                        requireActivity().getExternalFilesDir(""),
                                        "/haiRan/video"
                                    )
                                    FileUtils.createOrExistsDir(compressFile)
                                    // Each video gets its own output file named by its position in
                                    // result, e.g. hairanUploadCompress0.mp4 and
                                    // hairanUploadCompress1.mp4, so several compressions do not
                                    // overwrite one another.
                                    val uploadCompressVideo = File(
                                        compressFile,
                                        "hairanUploadCompress${result.indexOf(local)}.mp4"
                                    )
                                    TelbeLiaToast2.show("视频压缩中")
                                    val path = Uri.parse(local.realPath).path
                                    compressUtil.runFFmpegCompressVideo(
                                        path,
                                        uploadCompressVideo.absolutePath
                                    )
                                    compressUtil.setCompressCallback {
                                        uriList.add(UriUtils.file2Uri(uploadCompressVideo))
                                        // With three videos picked, the callback fires only when
                                        // the third compression finishes and uriList reaches size
                                        // 3; the URIs are in completion order, not selection
                                        // order.
                                        if (uriList.size == result.size && filePathCallback != null) {
                                            filePathCallback.onReceiveValue(uriList.toTypedArray<Uri>())
                                        }
                                    }
                                }

                                else -> {
                                    uriList.add(Uri.parse(local.path))
                                }
                            }
                        }
                        if (chooseMode == SelectMimeType.ofImage()) {
                            if (filePathCallback != null) {
                                filePathCallback.onReceiveValue(uriList.toTypedArray<Uri>())
                            }
                        }
                    }
                }

                // Cancel answers null so the WebView callback owned since onShowFileChooser is
                // released.
                override fun onCancel() {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null)
                    }
                }
            })
    }

    /**
     * JS回调设置token
     */
    @JavascriptInterface
    fun settoken(result: String) {
        // The result argument is not read; every call posts the fixed "re_login" event for its
        // observers.
        LogUtils.dTag(tag, "settoken")
        com.cj.base.log.LogUtils.showCoutomMessage("relogin", "result received")
        LiveEventBus.get("re_login", String::class.java).post("re_login")
    }

    /**
     * JS回调跳转个人主页
     */
    @JavascriptInterface
    fun goperhome(userId: String) {
        LogUtils.dTag(tag, "goperhome=$userId")
        // userId must be a decimal number, as startToPerson converts it with toLong.
        startToPerson(userId)
    }

    /**
     * JS回调打开网页
     */
    @JavascriptInterface
    fun goWebpage(weburl: String) {
        LogUtils.dTag(tag, "goWebpage=$weburl")
        // The URL is handed to HtmlUtils as received, with no check here.
        HtmlUtils.jumpToHtmlActivityByUrl(weburl)
    }

    /**
     * 跳转动作库
     */
    @JavascriptInterface
    fun actionlib(actionlib: String) {
        LogUtils.dTag(tag, "actionlib=$actionlib")
        // The argument is only logged; ActionActivity starts with no extras.
        startActivity(Intent(activity, ActionActivity::class.java))
    }

    /**
     * 保存分享截图
     */
    @JavascriptInterface
    fun dowMap(dowMap: String) {
        // Hides the page's vote element, waits 200 ms for the page to redraw, captures the whole
        // page and saves it as a PNG to the album, then shows the element again after another 200
        // ms.
        LogUtils.dTag("happy_log_test", "dowMap=$dowMap")
        webView.evaluateJavascript("javascript:voteIsShow(false)") { value ->
            // JavaScript 执行完毕后的回调
            lifecycleScope.launch {
                delay(200)
                val bitmap = getWebViewScreenshot(webView)
                val image = ImageUtils.save2Album(
                    bitmap,
                    "FidMind",
                    Bitmap.CompressFormat.PNG
                )
                // save2Album returns null when saving fails, which picks the failure toast.
                if (image != null) {
                    TelbeLiaToast2.show("保存完成")
                } else {
                    TelbeLiaToast2.show("保存失败，请稍后再试")
                }
                delay(200)
                webView.evaluateJavascript("javascript:voteIsShow(true)") { value ->
                    // JavaScript 执行完毕后的回调
                }
            }
        }
    }

    /**
     * 跳转微信商城
     */
    @JavascriptInterface
    fun gowechatshop(code: String) {
        LogUtils.dTag(tag, "gowechatshop=$code")
        CommonBuryPointUtil.buryPointData(
            "member_sale_immediate_click",
            "member_sale",
            "my_growth_level",
        )
        // gowechatshop records its own tracking event before gotoShop records the store event, so
        // one tap logs two events.
        gotoShop(code)
    }

    private fun gotoShop(code: String) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store")
        // Opens the release build of a WeChat mini program through the WeChat SDK; an empty code
        // leaves path unset so the mini program opens at its default page.
        val api = WXAPIFactory.createWXAPI(requireContext(), "WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "MINI_PROGRAM_USER_NAME"
        if (!StringUtils.isEmpty(code)) {
            req.path = code
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

    private fun requestWebPhotoBitmap(
        shareUrl: String,
        imgUrl: String,
        title: String,
        info: String
    ) {
        // 异步下载网络图片，获取到图片的 bitmap 对象
        val options = RequestOptions()
            .override(100, 100) // 设置图片的宽高为 100x100
        // Glide fetches the image and scales it to 100 by 100 before it is used as the share logo;
        // if the load fails, no share dialog is shown.
        Glide.with(requireContext())
            .asBitmap()
            .apply(options)
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) { // 获取到图片的 bitmap 对象
                    // 打开分享面板
                    showShareDialog(shareUrl, title, info, resource, imgUrl)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun startToPerson(userId: String) {
        // The id travels as a Long inside a nested Bundle under the "bundle" extra, e.g. "1024"
        // becomes 1024L; a non-numeric id throws NumberFormatException before the screen opens.
        val intent = Intent(requireContext(), PersonCenterActivity::class.java)
        val userBundle = Bundle()
        userBundle.putLong("userId", userId.toLong())
        intent.putExtra("bundle", userBundle)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Reports a completed share to the server; success and failure are only logged, and the user
     * sees nothing.
     */
    private fun uploadService() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<*>> {
                            override fun onSuccessed(baseData: BaseData<*>) {
                                com.cj.base.log.LogUtils.showCoutomMessage(
                                    "LogInterceptor",
                                    "分享成功，计算分享积分=${baseData.code}"
                                )
                            }

                            override fun onFailed(msg: String) {
                                com.cj.base.log.LogUtils.showCoutomMessage(
                                    "LogInterceptor",
                                    "分享成功，计算分享积分,失败"
                                )
                            }
                        }
                    )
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
        // Assigning the field lets the shareSuccess observer close this dialog later; the !!
        // throws if dialogFactory is null.
        shareDialog =
            dialogFactory?.buildShareDialog(url, name, depict, imgUrl, shareLogo)!!
        shareDialog.show()
    }


    /**
     * 跳绳模式切换后的提示弹窗
     */
    private fun showDisConnRopeDialog() {
        // Both buttons carry empty listeners, so the dialog only informs the user and leaves the
        // page as it is.
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "我知道了", "我知道了", "由于跳绳模式已切换，您已退出嗨燃", 8,
            object : LeftClickListener {
                override fun click() {
                }
            },
            object : RightClickListener {
                override fun click() {
                }
            })
    }

    //清除Html缓存
    private fun clearCache() {
        // Deletes the WebView database files by name, then clears the in-memory and on-disk cache
        // (the true argument) and the back history, so canGoBack is false until the next
        // navigation.
        requireContext().deleteDatabase("webview.db")
        requireContext().deleteDatabase("webviewCache.db")
        webView.clearCache(true)
        webView.clearHistory()
    }

    override fun onDestroy() {
        // The WebView is handed back to the pool before the manager is destroyed, and both happen
        // before super.onDestroy.
        WebViewManager.getInstance()?.recycle(webView)
        WebViewManager.getInstance()?.destroy()
        super.onDestroy()
    }

    /**
     * 加载Html 注意 带id
     */
    private fun loadUrl(url: String) {
        //第一步判断url是否已带问号参数
        var jointDaKa = ""
        // Splitting on '?' shows whether the URL already has a query: a URL with V=3 and id 0
        // becomes ...?V=3&accessToken=T, and a URL with no query and id 7 becomes
        // ...?id=7&accessToken=T.
        val split: Array<String> = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The version check runs first, so any cache clearing happens before the new page is
        // requested.
        checkVersion(url)
        //第二步 判断后缀添加是&还是？
        jointDaKa = if (id == 0) {
            "accessToken=" + UserInfoManage.getInstance().getUserClient()
                .getAccessToken()
        } else {
            "id=" + id + "&accessToken=" + UserInfoManage.getInstance().getUserClient()
                .getAccessToken()
        }

        if (split.size > 1) {
            webView.loadUrl("$url&$jointDaKa")
        } else {
            webView.loadUrl("$url?$jointDaKa")
        }
    }

    /**
     * Reads the version from the URL's query map; when both v and V are present, the uppercase V
     * wins because it is read last. A version not already in the stored comma list clears the
     * cache and is added, the same way as in getHtmlUrl.
     */
    private fun checkVersion(url: String) {
        var version: String? = ""
        val stringStringMap = HtmlUtils.URLRequest(url)
        val v = "v"
        val V = "V"
        val insidev = stringStringMap.containsKey(v)
        val insideV = stringStringMap.containsKey(V)
        if (insidev) {
            version = stringStringMap[v]
        }
        if (insideV) {
            version = stringStringMap[V]
        }

        // version stays the empty string when neither key is present, and becomes null only if the
        // map holds null for the matching key.
        if (version != null) {
            val versionlistStr = SPUtils.getInstance().getString("htmlVersions")
            val versionlist = versionlistStr.split(",")
            var isHas = false
            //缓存中没有这个版本时清除缓存
            if (versionlist.isNotEmpty()) {
                for (i in versionlist) {
                    if (TextUtils.equals(i, version)) {
                        isHas = true
                    }
                }
            }
            if (!isHas) {
                clearCache()
                SPUtils.getInstance().put("htmlVersions", if (versionlistStr.isEmpty()) version else "$versionlistStr,$version")
            }
        }
    }

    /**
     * Renders the full page height, not just the visible part: contentHeight is in CSS pixels and
     * is scaled and rounded up, e.g. 2000 × 2.625 gives 5250 pixels. RGB_565 drops alpha and uses
     * 2 bytes per pixel; a zero width or height makes createBitmap throw IllegalArgumentException.
     */
    fun getWebViewScreenshot(webView: WebView): Bitmap {
        val scale = webView.scale
        val contentHeightWithPadding = webView.contentHeight * scale
        // 内容高度按缩放比例换算成像素高度
        val height = Math.ceil(contentHeightWithPadding.toDouble()).toInt()
        val bitmap =
            Bitmap.createBitmap(webView.width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, after the one-time BarUtils call in onViewCreated.
        StatusBarTool.setLightStatusBar(activity, true, true)
    }
}
