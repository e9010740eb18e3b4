/*
 * Shows a server-supplied shop page in a pooled WebView and connects it to native screens,
 * pickers, sharing and event-bus messages. onViewCreated takes a WebView from WebViewManager,
 * installs its clients, then asks the server for the page address. The reply may clear the WebView
 * caches when it carries an unseen version parameter, and the page is loaded with the user's
 * access token appended. A bridge object named "android" lets page script open dialers, browsers
 * and course screens, and bus observers push data or reload() calls back into the page. Two flags
 * hold a sticky "goShopMail" request until the first page finishes loading.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.billy.cc.core.component.CC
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
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.lib_login.newimpl.net.CommonNetListener
import com.telbelia.lib_login.newimpl.net.CommonOberver
import com.telbelia.pedometer.StepManager
import com.telbelia.pedometer.xiaomi.MiStepManager
import com.telbelia.rope.course.model.CourseDetailsModel
import com.telbelia.rope.course.views.CourseDetailsActivity
import com.telbelia.rope.course.views.LiveCourseDetailsActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.user.HelpAndCallbackActivity
import com.telbelia.sdb.databinding.FragmentCourseMainNewBinding
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.sdb.mvvm.callback.ShopHomeListener
import com.telbelia.sdb.mvvm.callback.ShopJavaScriptInterface
import com.telbelia.sdb.mvvm.model.UploadStepModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.io.File

/**
 * The pooled WebView's lifetime follows this fragment: it is obtained and attached in
 * onViewCreated and handed back to WebViewManager in onDestroy, so every webView access in between
 * relies on that order.
 */
class ShopHomeFragment : BaseFragment()  {
    private val TAG = "html_activity_log"
    private val tag = "html_activity_log"
    /**
     * A nonzero value makes loadUrl send "id=<value>&accessToken=..." instead of only the token;
     * it is read from the "activityId" argument and stays 0 when the argument is missing.
     */
    private var id=0// 直播详情的id
    /**
     * Receives today's step count from uploadStep through updataTodayStepPunch.
     */
    private val stepModel = UploadStepModel()
    /**
     * Set in onCreateView; onViewCreated adds the WebView to its layout, so the binding must exist
     * before any view setup runs.
     */
    private lateinit var mBinding: FragmentCourseMainNewBinding
    private var currentHeight = 0
    private var happyExciting: Boolean = false
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var layoutParams: FrameLayout.LayoutParams? = null
    /**
     * Assigned only by showShareDialog, which is why the shareSuccess observer checks
     * isInitialized before touching it.
     */
    private lateinit var shareDialog: CustomDialog
    private var happyType = 0
    private var toolbarHeight = 0
    /**
     * Assigned in onViewCreated from WebViewManager; reading it earlier throws because the
     * property is lateinit.
     */
    lateinit var webView: OneWebView
    /**
     * Stays "0" until getHtmlUrl derives it from the page address; happyExcitingState pushes reach
     * the page only while it equals "1".
     */
    private var subType = "0"
    private val showHeight = 100
    private var isSign: Boolean = false

    /**
     * Set when a goShopMail "All" request arrives before the page has finished; onPageFinished
     * then runs goAll() once and clears it.
     */
    private var isNeedToInvokeGoAll: Boolean = false
    /**
     * Becomes true on the first onPageFinished and is not reset afterwards, so later goShopMail
     * requests call goAll() at once.
     */
    private var isOnPageFinished: Boolean = false

    /**
     * Created on first access from the current activity, so it is null if that first access
     * happens while the fragment is detached; showShareDialog dereferences it with !!.
     */
    private val dialogFactory: DialogCenterFactory? by lazy {
        activity?.let { DialogCenterFactory(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_course_main_new, container, false
        )
        return mBinding.root
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the status bar to non-light mode for now; onResume runs after this and applies
        // StatusBarTool's setting on every resume.
        BarUtils.setStatusBarLightMode(requireActivity(),false)
        LogUtils.dTag("course_main_log","onViewCreated")
        // A null arguments bundle or a missing key both give 0, which makes loadUrl send only the
        // access token.
        id = arguments?.getInt("activityId", 0) ?: 0
        // The spinner is hidden in onPageFinished, or by getHtmlUrl when the address request fails
        // or returns a nonzero code.
        TelbeliaProgressUtil.showLoading(context)
        WebViewManager.getInstance()?.prepare(requireActivity())
        // prepare comes first so obtain can hand out a WebView; the !! throws a
        // NullPointerException if the manager or the WebView is null.
        webView=WebViewManager.getInstance()?.obtain(requireActivity())!!
        webView.layoutParams =
                LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
        mBinding.layout.addView(webView)
        // Clients are installed before getHtmlUrl starts the request, so the first load already
        // reports start and finish to this fragment.
        settingWebView()
        getHtmlUrl()

        // Registers a bridge object under the name "android", so page script reaches these
        // listener callbacks through window.android.
        webView.addJavascriptInterface(ShopJavaScriptInterface(requireActivity(),webView).apply {
            setShopListener(object :ShopHomeListener{
                // Asks the page to run its own reload() function; the empty callback discards
                // whatever value the script returns.
                override fun reload() {
                    webView.evaluateJavascript( "javascript:reload()") {
                    }
                }

                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The resolveActivity check shows a toast instead of letting startActivity throw
                // when no app handles the intent.
                override fun goTel(phoneNumber: String) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.setData(Uri.parse("tel:$phoneNumber"))
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    } else {
                        showToast("未找到拨打电话应用")
                    }
                }

                // Same guard as goTel: the URL opens in an external app that handles ACTION_VIEW,
                // or a toast appears when none resolves.
                override fun goWeb(url: String) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    } else {
                        showToast("未找到系统浏览器")
                    }
                }

                // Expects a JSON object from the page; a malformed string makes the JSONObject
                // constructor throw. For {"id":12,"courseName":"Run"} the extras become id="12"
                // and name="Run", and a missing id gives "0".
                override fun onIntentExplain(result: String) {
                    val jsonObject = JSONObject(result)
                    val intent = Intent(requireActivity(), LiveCourseDetailsActivity::class.java)
                    intent.putExtra("id", jsonObject.optInt("id", 0).toString())
                    intent.putExtra("name", jsonObject.optString("courseName"))
                    ActivityUtils.startActivity(intent)
                }

                // Same id conversion as onIntentExplain, plus courseUrl (empty when absent) and
                // isActivity (false when absent); videoType is always 8 on this path.
                override fun onIntentTraining(result: String) {
                    val jsonObject = JSONObject(result)
                    val intent = Intent(requireActivity(), CourseDetailsActivity::class.java)
                    intent.putExtra("id", jsonObject.optInt("id", 0).toString())
                    intent.putExtra("courseName", jsonObject.optString("courseName"))
                    intent.putExtra("courseUrl", jsonObject.optString("courseUrl"))
                    intent.putExtra("isActivity", jsonObject.optBoolean("isActivity"))
                    intent.putExtra("videoType", 8)
                    ActivityUtils.startActivity(intent)
                }

                override fun feedback() {
                    ActivityUtils.startActivity(HelpAndCallbackActivity::class.java)
                }
            })
        }, "android")
        // Bound to the view lifecycle, so it stops with the view. Null or empty payloads are
        // ignored; otherwise the share is reported to the server and the share dialog is closed if
        // it was created and is still showing.
        LiveEventBus.get("shareSuccess", String::class.java).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (!TextUtils.isEmpty(it)) {
                showToast("分享成功")
                uploadService() //加分
                if (::shareDialog.isInitialized && shareDialog.isShow) {
                    shareDialog.doDismiss()
                }
            }
        })
        // Result code 60035 shows the mode-switched dialog and 60036 reloads the page; any other
        // result is only logged.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activity ->
            LogUtils.dTag("happy_result_log", "activity=" + activity)
            if (activity.resultCode == 60035) {
                showDisConnRopeDialog()
            } else if (activity.resultCode == 60036) {
                webView.evaluateJavascript( "javascript:reload()") {
                }
            }
        }

        //接收嗨燃状态推送
        LiveEventBus.get("happyExcitingState", HappyUserUpdataBean::class.java)
                .observe(viewLifecycleOwner, Observer { bean ->
                    if (StringUtils.equals(subType, "1")) {
                        // Only a "PROGRESS" status sends data: with two users the script receives
                        // {"userslist":[{"img":"a"},{"img":"b"}],"userNum":2}, and with userNum 0
                        // or less "userslist" is left out. Every other status reloads the page
                        // instead.
                        if (StringUtils.equals(bean.musicActivityStatusType, "PROGRESS")) {
                            val result = HashMap<String, Any>()
                            val users = ArrayList<Any>()
                            if (bean.userNum.toInt() > 0) {
                                for (dto in bean.users) {
                                    val map = HashMap<String, Any>()
                                    map["img"] = dto.img
                                    users.add(map)
                                }
                                result["userslist"] = users
                            }
                            result["userNum"] = bean.userNum
                            val data = GsonUtils.toJson(result)
                            webView.evaluateJavascript("javascript:setuserNum('$data')") {
                            }
                        } else { //其他状态
                            webView.evaluateJavascript( "javascript:reload()") {
                            }
                        }
                    }
                })
        // Both this walk-statistics event and the main-refresh event below reload the page and
        // ignore their payload.
        LiveEventBus.get("RefreshWalkStatistics", String::class.java)
            .observe(viewLifecycleOwner, Observer {
            webView.evaluateJavascript( "javascript:reload()") {}
        })
        //刷新主页面
        LiveEventBus.get("ropeMainRefresh", String::class.java)
            .observe(viewLifecycleOwner, Observer {
                webView.evaluateJavascript( "javascript:reload()") {}
            })

        //歌曲切换
        LiveEventBus.get("happyMusicChange", String::class.java).observe(viewLifecycleOwner,
                Observer {
                    // The payload is put between single quotes in the script, so the page's
                    // setsongs receives it as a string argument.
                    webView.evaluateJavascript( "javascript:setsongs('$it')") {}
                })

        // 回退操作
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Steps back in the WebView history first. At the first page it disables itself so the
            // dispatcher's onBackPressed skips this callback and reaches the next handler;
            // otherwise the dispatch would land here again. It then re-enables itself for later
            // presses.
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        initShopName()

        // 页面未加载完成时，等加载完成后再调用 goAll
        LiveEventBus.get("goShopMail", String::class.java)
            .observeSticky(viewLifecycleOwner, Observer {
                // observeSticky also delivers the last value posted before this fragment
                // subscribed. Only "All" is acted on, and before the first page finishes it is
                // stored as a flag rather than run.
                LogUtils.dTag("html_activity_log","goShopMail 收到 it")
                if(TextUtils.equals(it, "All")){
                    if(isOnPageFinished){
                        webView.evaluateJavascript( "javascript:goAll()") {
                        }
                    }else{
                        isNeedToInvokeGoAll= true
                    }
                }
            })
    }

    /**
     * Requests the shop's home name. Only code 0 with a non-empty name equal to the fixed text
     * compared below moves the WebView under the status bar; other replies and errors leave the
     * layout as it is.
     */
    private fun initShopName() {
        //判断商城名字是否为内容
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService::class.java)
                .homeName
                .compose(
                        CommonRetrofitManager.getInstance()
                                .applySchedulers<BaseData<String?>>(CommonOberver<BaseData<String?>>(
                                        object :
                                        CommonNetListener<BaseData<String?>>() {
                                    override fun successCallback(baseData: BaseData<String?>) {
                                        LogUtils.dTag("shop_home_log","baseData=$baseData")
                                        //状态码判断
                                        if(baseData.code==0){
                                            if(!StringUtils.isEmpty(baseData.data)){
                                                if(StringUtils.equals(baseData.data,"内容")){
                                                    setMargin()
                                                }
                                            }
                                        }
                                    }

                                    override fun errorCallback(message: String) {

                                    }
                                })
                                         ))
    }

    /**
     * Runs on the UI thread through ThreadUtils, whatever thread the network callback used. It
     * replaces the WebView's layout params with full-size params whose top margin equals the
     * status bar height.
     */
    private fun setMargin() {
        ThreadUtils.runOnUiThread {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                   LinearLayout.LayoutParams.MATCH_PARENT
            )
            // 顶部留出状态栏高度
           params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
            webView.layoutParams=params

        }

    }

    /**
     * A code-0 reply may clear the caches, sets subType and loads the page; a nonzero code or a
     * failed request hides the spinner and shows the server's message.
     */
    private fun getHtmlUrl() {
        LogUtils.dTag("course_main_log","onViewCreated")
        //运动商城地址
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .shopUrl
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver<BaseData<CourseUrlBean>>(
                        object :
                            CommonNetCallback<BaseData<CourseUrlBean>> {
                            override fun onSuccessed(bean: BaseData<CourseUrlBean>) {
                                LogUtils.dTag("course_main_log","onViewCreated=${bean.data.h5Url}")
                                if(bean.code==0){
                                    val h5Url: String = bean.data.h5Url
                                    //处理版本号清空缓存
                                    val version=htmlVersion(h5Url)
                                    var isCache=false
                                    val htmlVersions=SPUtils.getInstance().getString("htmlVersions")
                                    val versions: List<String> =htmlVersions.split(",")
                                    if(versions.isNotEmpty()){
                                        for (saved in versions){
                                            if(StringUtils.equals(saved,version)){
                                                isCache=true
                                            }
                                        }
                                    }
                                    if(!isCache){
                                        clearCache()
                                        SPUtils.getInstance().put("htmlVersions",if (htmlVersions.isEmpty()) version else "$htmlVersions,$version")
                                    }

                                    subType= HtmlUtils.getSubType(bean.data.h5Url)

                                    loadUrl(bean.data.h5Url)

                                }else{
                                    TelbeliaProgressUtil.hideLoading()
                                    TelbeLiaToast2.show(bean.message)
                                }


                            }

                            override fun onFailed(msg: String) {
                                TelbeliaProgressUtil.hideLoading()
                                TelbeLiaToast2.show(msg)
                            }
                        }
                                         )))

    }


    private fun htmlVersion(url: String): String? { //从url中取出修改版本号的参数
        val uri = Uri.parse(url.replace("#", ""))
        return uri.getQueryParameter("V")
    }

    /**
     * On Huawei, and on Xiaomi when its step ContentProvider exists, today's count comes from
     * StepManager and is forwarded through stepModel; every other device, including Xiaomi without
     * the provider, uses WechatShareUtil.syncStep instead. Only onSuccessToday acts on the result.
     */
    private fun uploadStep() {
        //获取到今天的步数 进行上传
        if (RomUtils.isHuawei() || RomUtils.isXiaomi()) {
            //判断有没有小米的 ContentProvider
            if (RomUtils.isXiaomi() && !MiStepManager.hasMiContentProvider(requireContext())) {
                WechatShareUtil.syncStep()
            } else {
                val manager = StepManager(requireContext())
                manager.getStep(object : StepManager.TodayStepCallBack {
                    override fun onSuccess(weekJson: String?) {
                    }

                    override fun onSuccessToday(step: Int) {
                        LogUtils.dTag(tag, "onSuccessToday=$step")
                        stepModel.updataTodayStepPunch(step)
                    }

                    override fun onFailure(e: Throwable) {
                    }
                })
            }
        } else {
            WechatShareUtil.syncStep()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun settingWebView() {
        LogUtils.dTag(tag, "settingWebView")

        // onPageStarted shows the spinner on every navigation and onPageFinished hides it, so each
        // page load gets its own spinner.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                TelbeliaProgressUtil.showLoading(context)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                TelbeliaProgressUtil.hideLoading()

                // Set before the pending check so that a goShopMail event arriving from now on
                // calls goAll() directly instead of waiting.
                isOnPageFinished=true
                if (isNeedToInvokeGoAll) {
                    webView.evaluateJavascript("javascript:goAll()") {

                    }
                    isNeedToInvokeGoAll = false
                }


                // Logs only the part before '?', which keeps the appended accessToken out of the
                // log.
                LogUtils.dTag(tag, "onPageFinished,url=${url.substringBefore("?")},progress=${view.progress}")
                super.onPageFinished(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true takes ownership of filePathCallback, so every path below must answer
            // it through onReceiveValue, with null on cancel or refusal, or the page's file input
            // gets no answer. Capture requests ask for the camera; otherwise API 29 and above ask
            // for media read permissions and older versions for storage.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                //进行权限判断
                var permissions: MutableList<String> = mutableListOf()
                if (fileChooserParams?.isCaptureEnabled == true) {
                    permissions.add(Permission.CAMERA)
                    PermissionCommonUtil.toShowTopDiglog(0)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PermissionCommonUtil.toShowTopDiglog(1)
                        permissions.add(Permission.READ_MEDIA_VIDEO)
                        permissions.add(Permission.READ_MEDIA_AUDIO)
                        permissions.add(Permission.READ_MEDIA_IMAGES)
                    } else {
                        PermissionCommonUtil.toShowTopDiglog(2)
                        permissions.add(Permission.WRITE_EXTERNAL_STORAGE)
                        permissions.add(Permission.READ_EXTERNAL_STORAGE)
                    }
                }

                var type =fileChooserParams?.acceptTypes?.get(0)
                var chooseMode= if(StringUtils.equals(type,"video/*")){
                    SelectMimeType.ofVideo()}else{
                    SelectMimeType.ofImage()
                }

                XXPermissions.with(requireContext()).permission(permissions)
                        .request(object :OnPermissionCallback{
                            // Keeps the callback from being answered twice if both the
                            // partial-grant branch of onGranted and onDenied run for the same
                            // request.
                            private var answered = false

                            private fun answerNone() {
                                if (!answered) {
                                    answered = true
                                    filePathCallback?.onReceiveValue(null)
                                }
                            }

                            // With every permission granted, capture requests open the camera;
                            // otherwise the page's maxNum() sets the gallery limit.
                            // evaluateJavascript returns a JSON-encoded value: a number 5 arrives
                            // as "5" and parses, while a string "5" arrives as "\"5\"" and
                            // undefined arrives as "null", both falling back to 9.
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                PermissionCommonUtil.dismissTopDialog()
                                if (allGranted) {
                                        //打开相机
                                        if (fileChooserParams?.isCaptureEnabled == true) {
                                            takeCamera(filePathCallback,chooseMode)
                                        } else {
                                            //处理选择照片
                                            //调用js方法获取最大的值
                                            webView?.evaluateJavascript("javascript:maxNum()"){
                                                try {
                                                    takePhoto(filePathCallback, Integer.parseInt(it),chooseMode)
                                                }catch (e: NumberFormatException){
                                                    takePhoto(filePathCallback, 9,chooseMode)
                                                }
                                            }

                                        }
                                } else {
                                    showToast("部分权限未正常授予")
                                    answerNone()
                                }
                            }

                            // The callback is answered with null before the toast or settings
                            // screen, so the page's file input is released on every denial.
                            // Permanent denial also opens the app's permission settings.
                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                PermissionCommonUtil.dismissTopDialog()
                                answerNone()
                                if (doNotAskAgain) {
                                    showToast("被永久拒绝授权，请手动授予相机及文件储存权限")
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(requireContext(), permissions)
                                }else {
                                    showToast("获取权限失败")
                                }
                                super.onDenied(permissions, doNotAskAgain)
                            }

                        })

                return true
            }
        }
        /**
         * WebViewClient主要用于处理WebView的各种事件和行为，例如页面加载、跳转、错误处理等。
         * WebChromeClient主要用于处理WebView的各种浏览器行为和事件，例如弹出窗口、文件上传、权限请求等。
         * onShowFileChooser文件上传
         */
    }
    /**
     * Loads course details by id. A code-0 reply forwards id, name, courseUrl and isActivity to
     * the "ComponentRope" component's "showCourseDetails" action; the !! operators throw if
     * courseUrl or isActivity is null, and failures are ignored.
     */
    private fun getCourseDetails(id:Int,courseName:String){
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getCourseDetails(id.toString())
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver<BaseData<CourseDetailsModel>>(
                    object : CommonNetCallback<BaseData<CourseDetailsModel>> {
                        override fun onSuccessed(baseData: BaseData<CourseDetailsModel>) {
                            if (baseData.code == 0) {
                                val params: MutableMap<String, Any> = LinkedHashMap()
                                params["activityId"] = id
                                params["courseName"] = courseName
                                params["courseUrl"] = baseData.data.courseUrl!!
                                params["isActivity"] = baseData.data.isActivity!!
                                CC.obtainBuilder("ComponentRope").setActionName("showCourseDetails").setParams(params).build().call()

                            }
                        }

                        override fun onFailed(msg: String) {

                        }
                    }
                ))
            )
    }


    /**
     * True only when window insets are available, navigation bars are reported visible and their
     * bottom inset is above zero; null insets give false.
     */
    @SuppressLint("InlinedApi")
    private fun hasNavigationBar(view: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(view.findViewById(android.R.id.content))
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars()) && insets.getInsets(
            WindowInsetsCompat.Type.navigationBars()
        ).bottom > 0
    }

    /**
     * 打开相机
     */
    private fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?,chooseMode:Int) {
        // Video recording is capped at 300 seconds. For photos the picked paths are collected and
        // answered once after the loop; for video each result is compressed to the fixed file
        // hairanUploadCompress.mp4 and answered from the compression callback; cancel answers
        // null.
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,"补充takeCamera")
        PictureSelector.create(requireContext())
            .openCamera(chooseMode)
            .setRecordVideoMaxSecond(300)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val value: MutableList<Uri> = ArrayList<Uri>()

                    if (result != null) {
                        result.forEachIndexed { _, local ->
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"补充...路径=$local")
                            if(chooseMode==SelectMimeType.ofVideo()){

                                val file = File(requireActivity().getExternalFilesDir(""), "/haiRan/video")
                                FileUtils.createOrExistsDir(file)
                                val vcompressFile = File(file, "hairanUploadCompress.mp4")

                                val file1 = CompressUtil()
                                TelbeLiaToast2.show("视频压缩中")
                                // Parsing realPath as a Uri and taking its path turns a plain path
                                // such as "/storage/a.mp4" back into the same string for the
                                // compressor.
                                var realPath=Uri.parse(local.realPath).path

                                file1.runFFmpegCompressVideo(realPath,vcompressFile.absolutePath)
                                file1.setCompressCallback {
                                    value.add(UriUtils.file2Uri(vcompressFile))
                                    filePathCallback?.onReceiveValue(value.toTypedArray())
                                }
                            }else{
                                value.add(Uri.parse(local.path))

                            }


                        }
                        // Only image mode answers here; video mode answers from the compression
                        // callback, so the two modes never both answer for the same pick.
                        if(chooseMode==SelectMimeType.ofImage()){
                            filePathCallback?.onReceiveValue(value.toTypedArray())
                        }
                    }

                }

                override fun onCancel() {
                    // 取消
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * 从相册选择
     *
     * @param selectNum 最多可选数量
     */
    private fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?, selectNum: Int,chooseMode: Int) {
        // Multiple selection is capped at selectNum, the camera tile is hidden and thumbnails load
        // through the Glide engine. Images are answered right after the loop, and cancel answers
        // null.
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,"补充takePhoto")
        PictureSelector.create(requireContext())
            .openGallery(chooseMode)
            .setSelectionMode(SelectModeConfig.MULTIPLE) // 多选
            .isDisplayCamera(false)
            .setMaxSelectNum(selectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val value: MutableList<Uri> = ArrayList<Uri>()

                    if (result != null) {
                        result.forEachIndexed { index, local ->
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"补充...local.path=${local.path}")
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"补充...local.realPath=${local.realPath}")
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"补充...Uri.parse(path)=${Uri.parse(local.path).path}")
                            // Each video is compressed to its own indexed file,
                            // hairanUploadCompress0.mp4, hairanUploadCompress1.mp4 and so on, so
                            // parallel compressions of one pick do not write to the same output.
                            if(chooseMode==SelectMimeType.ofVideo()){
                                val file1 = CompressUtil()
                                val file = File(requireActivity().getExternalFilesDir(""), "/haiRan/video")
                                FileUtils.createOrExistsDir(file)
                                val vcompressFile = File(file, "hairanUploadCompress$index.mp4")
                                TelbeLiaToast2.show("视频压缩中")

                                var realPath=Uri.parse(local.realPath).path
                                file1.runFFmpegCompressVideo(realPath,vcompressFile.absolutePath)
                                file1.setCompressCallback {
                                    value.add(UriUtils.file2Uri(vcompressFile))
                                    // The answer goes out only when the last compression finishes:
                                    // with three videos picked, the first two callbacks just add
                                    // their Uri and the third sends all three.
                                    if (value.size == result.size) filePathCallback?.onReceiveValue(value.toTypedArray())
                                }
                            }else{
                                value.add(Uri.parse(local.path))
                            }

                        }
                        if(chooseMode==SelectMimeType.ofImage()){
                            filePathCallback?.onReceiveValue(value.toTypedArray())
                        }
                    }
                }

                override fun onCancel() {
                    // 取消
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }


    @JavascriptInterface
    fun settoken(result :String) {
        // Ignores its argument and only posts "re_login" on the event bus, leaving the re-login to
        // whoever observes that event.
        LogUtils.dTag(tag,"settoken")
        com.cj.base.log.LogUtils.showCoutomMessage("relogin","result received")
        LiveEventBus.get("re_login", String::class.java).post("re_login")
        //重新登录
    }
    @SuppressLint("WrongConstant")
    @JavascriptInterface
    fun  goperhome(userId:String){
         // startToPerson converts userId with toLong, so a non-numeric id throws
         // NumberFormatException.
         LogUtils.dTag(tag,"goperhome=$userId")
        startToPerson(userId)

    }

    @JavascriptInterface                           //跳转H5
    fun goWebpage(weburl: String) {
        LogUtils.dTag(tag,"goWebpage=$weburl")
        // The address is handed unchanged to HtmlUtils, which decides how the page is opened.
        HtmlUtils.jumpToHtmlActivityByUrl(weburl)

    }

    //分享绘制保存本地
    @JavascriptInterface
    fun dowMap(json:String){
        // The json argument is only logged. The page first hides its vote element, then after 200
        // ms the screenshot is saved to the album as PNG, and after another 200 ms the element is
        // shown again; lifecycleScope runs this on the main thread and cancels it if the fragment
        // is destroyed.
        LogUtils.dTag("happy_log_test", "dowMap=$json")
        webView.evaluateJavascript( "javascript:voteIsShow(false)") {
            lifecycleScope.launch {
                delay(200)
                if (ImageUtils.save2Album(getWebViewScreenshot(webView),"FidMind", Bitmap.CompressFormat.PNG)!=null){
                    TelbeLiaToast2.show("保存完成")
                }else{
                    TelbeLiaToast2.show("保存失败，请稍后再试")
                }
                delay(200)
                webView.evaluateJavascript( "javascript:voteIsShow(true)") {
                }
            }

        }
    }

    //webview获取html截图
    internal fun getWebViewScreenshot(webView: WebView): Bitmap {
        // 创建一个位图并在上面绘制 WebView 的内容
        val bitmap = Bitmap.createBitmap(
            webView.width,
            Math.ceil((webView.contentHeight * webView.scale).toDouble()).toInt(),
            Bitmap.Config.RGB_565
        )
        // The bitmap is the view width by ceil(contentHeight × scale), with scale turning content
        // units into pixels: width 1080, contentHeight 2000 and scale 2.75 give 1080×5500. RGB_565
        // has no alpha and uses 2 bytes per pixel, about 11.9 MB here; a zero width or height
        // makes createBitmap throw.
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }


    @JavascriptInterface
    fun gowechatshop(code: String) {
        LogUtils.dTag(tag,"gowechatshop=$code")
        // Records the click event first, then gotoShop records its own event and launches the mini
        // program.
        CommonBuryPointUtil.buryPointData("member_sale_immediate_click", "member_sale", "my_growth_level")

        // 跳转微信小程序
        gotoShop(code)
    }

    /**
     * Opens the release build of a WeChat mini program through the WeChat SDK; req.path is set
     * only for a non-empty code, so an empty code opens the mini program's default page.
     */
    private fun gotoShop(code: String){
        CommonBuryPointUtil.buryPointData("my_points_go_to_store")
        val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_USERNAME"
        if(!StringUtils.isEmpty(code)){
            req.path = code
        }
        req.miniprogramType= WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版
        api.sendReq(req)
    }


    /**
     * Glide loads the image downscaled to fit 100×100, and only a successful load opens the share
     * dialog; a failed load shows nothing, and onLoadCleared has no resources to release.
     */
    private fun requestWebPhotoBitmap(url: String, photoUrl: String, title: String, comment: String) {
        //获取网络图片
        val options1 = RequestOptions().override(100, 100)
        Glide.with(requireContext())
                .asBitmap()
                .apply(options1)
                .load(photoUrl)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        showShareDialog(url, title, comment, resource,photoUrl) // 自定义分享弹窗

                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }

    //进入个人中心
    private fun startToPerson(userId: String) {
        // The user id travels as a long inside a nested Bundle stored under the "bundle" extra, so
        // the receiver must read that bundle before the id.
        val it = Intent(
            requireContext(),
            PersonCenterActivity::class.java
        )
        val bundle = Bundle()
        bundle.putLong("userId", userId.toLong())
        it.putExtra("bundle", bundle)
        ActivityUtils.startActivity(it)
    }

    /**
     * Reports a completed share to the server; both the result code and a failure are only logged.
     */
    private fun uploadService() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .shareSuccess()
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver<BaseData<*>>(
                    object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(baseData: BaseData<*>) {
                            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分=${baseData.code}")
                        }
                        override fun onFailed(msg: String) {
                            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "分享成功，计算分享积分,失败")
                        }
                    }
                ))
            )
    }

    private fun showShareDialog(url: String, name: String, depict: String, shareLogo: Bitmap,imgUrl:String) {

        // Assigning the field lets the shareSuccess observer dismiss this dialog later; the !!
        // operators throw when the factory or the built dialog is null.
        shareDialog = dialogFactory!!.buildShareDialog(url, name, depict,imgUrl,shareLogo)!!
        shareDialog.show()

    }
    private fun showDisConnRopeDialog() {
        // Both buttons close the dialog without further action, so it serves only as a notice.
        DialogCenterFactory(requireActivity()).showConfirmDialog("我知道了",
                "我知道了",
                "由于跳绳模式已切换，您已退出嗨燃",
                8,
                object : LeftClickListener{
                    override fun click() {

                    }
                }
                ,object : RightClickListener{
                    override fun click() {

                    }
                })
    }

    /**
     * Deletes the WebView database files, clears the memory and disk cache (true) and the history;
     * after clearHistory canGoBack is false, so the next back press leaves the page.
     */
    private fun clearCache() {
        requireContext().deleteDatabase("webview.db")
        requireContext().deleteDatabase("webviewCache.db")
        webView.clearCache(true)
        webView.clearHistory()
    }

    override fun onDestroy() {
        // Returns the WebView to the manager before the manager itself is destroyed.
        WebViewManager.getInstance()?.recycle(webView)
        WebViewManager.getInstance()?.destroy()

        super.onDestroy()
    }

    private fun loadUrl(url: String) {
        val urlStr = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Runs before loadUrl so a cache cleared for a new version takes effect on this request.
        checkVersion(url)
        var token = ""
        token = if (id != 0) { //详情直播界面跳转的
            "id=$id&accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        } else {
            "accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        }
        if (urlStr.size > 1) { //url里面有参数了
            webView.loadUrl("$url&$token")
        } else {
            webView.loadUrl("$url?$token")
        }
    }

    /**
     * Reads the version from HtmlUtils' parameter map: "V" overrides "v" when both exist, e.g. v=2
     * and V=3 give 3, and neither gives an empty string. An unseen version clears the caches and
     * is appended to the stored comma-separated list.
     */
    private fun checkVersion(url: String) {
        val map = HtmlUtils.URLRequest(url)
        val checkKey = "v"
        val checkKeyUper = "V"
        val b = map.containsKey(checkKey)
        val b2 = map.containsKey(checkKeyUper)
        var ver = if (b) map[checkKey] else ""
        if (b2) {
            ver = map[checkKeyUper]
        }
        if (ver != null) {
            //获取存储的版本号 是否与之前相同  相同就不清除了 不相同 就清除   存储put
            val htmlVersions = SPUtils.getInstance().getString("htmlVersions")
            val versions= htmlVersions.split(",")
            var isCache = false
            if (versions.isNotEmpty()) {
                for (saved in versions) {
                    if (StringUtils.equals(saved, ver)) {
                        isCache = true
                    }
                }
            }
            if (!isCache) {
                clearCache()
                SPUtils.getInstance().put("htmlVersions", if (htmlVersions.isEmpty()) ver else "$htmlVersions,$ver")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so this status bar style replaces the one set in onViewCreated
        // whenever the fragment returns to the foreground.
        StatusBarTool.setLightStatusBar(activity, true, true)
    }



}
