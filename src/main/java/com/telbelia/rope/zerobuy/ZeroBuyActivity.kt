/*
 * Hosts an H5 activity page in a pooled WebView and connects it to native features in both
 * directions. The page address comes from a server lookup by activity id and gets the user's
 * access token appended. Native code then calls page functions such as callback(), zeroShare() and
 * getSignUpParam() through evaluateJavascript. The page calls back through the
 * @JavascriptInterface methods for sign-up, punch-in, appraisal, sharing, image saving and reward
 * checks. Flows that need a rope first open the connect or bind screens, and the resultCode field
 * records which flow to resume when that screen returns. Fields set from the server response
 * (subType, activityType, eventId) decide share behaviour, analytics ids and whether choosing a
 * training mode closes this page.
 */
package com.telbelia.rope.zerobuy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.bean.BaseBean
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.ToastUitls
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.PunchinBean
import com.cj.common.bean.RuleTitleBean
import com.cj.common.ble.DeviceConnectUtil
import com.cj.common.integral.IntegralBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ropeble.bledeal.CommonBehavior
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.ui.dialog.SureClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.CompressUtil
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.ImageFileCropEngine
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.OnScrollChangeCallback
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.coutom.lib_share.weibo.WeiboShareUtil
import com.example.lib_ble.rope.RopeBleDevice
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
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
import com.umeng.analytics.MobclickAgent
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityZeroBuyBinding
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.exam.view.ExamMainActivity
import com.telbelia.rope.exam.view.TrainEvaluationActivity
import com.telbelia.rope.exam.view.TrainEvaluationCheatActivity
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity
import com.example.steper.app.bean.HotActiveBean
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.rope.punch.views.PunchClockDetailActivity
import com.telbelia.rope.statistics.ShareLongPicActivity
import com.telbelia.rope.twentyoneday.views.TwentyOneDayActivity
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity
import com.telbelia.rope.zerobuy.bean.ZeroBuyShareBean

import kotlinx.coroutines.launch

import java.io.File
import java.io.Serializable

import org.json.JSONObject

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

class ZeroBuyActivity : BaseActivity(), WbShareCallback {
    private lateinit var mBinding: ActivityZeroBuyBinding
    /**
     * Built on first use from the BaseActivity `activity` reference and then cached by lazy. If
     * `activity` is null on that first access, the cached value stays null for the life of the
     * object. Callers use ?. (silently skipped) or !! (throws).
     */
    private val dialogFactory by lazy {
        if (activity != null) {
            DialogCenterFactory(activity as FragmentActivity)
        } else {
            null
        }
    }

    /**
     * Assigned only by showShareDialog or showShareDialogThree. The shareSuccess observer and
     * onComplete check isInitialized before touching it, because a share may finish before any
     * dialog was ever built.
     */
    private lateinit var shareDialog: CustomDialog
    /**
     * Created in initUploadDialog during onCreate, before the gotoStatistics and
     * ZeroBuyUploadSuccess observers can fire and read it.
     */
    private lateinit var uploadDialog: CustomDialog
    val tag="zero_log"
    /**
     * Records which flow opened the connect or bind screen, so the shared launcher from register()
     * can resume it. The codes used are 1001 (re-run checkDevice), 1002 (free exam), 1003
     * (appraisal), 1004 (video punch) and 1005 (free mode). The value is overwritten just before
     * each launch.
     */
    var resultCode=1001
    private var uploadSuccess=false
    private var url=""
    private var activityType:String?=null
    /**
     * Raw JSON kept by goAppraisal, so the 1003 resume path can parse the same fields again after
     * the rope is connected.
     */
    private var goAppraisaldeta:String?=null
    /**
     * Analytics id sent with each buryPointData call. getHtmlActivityUrl switches it to the
     * phase-two value when activityType is ZERO_PURCHASE_PHASE2.
     */
    var eventId="zero_yuan_check_in"
    /**
     * Time of the last accepted pushShare call in epoch milliseconds, used for its one-second
     * debounce.
     */
    private var currentTime=0L


    /**
     * Sent as id= in the page query when nonzero. It is also the key for the reward, order and
     * sign-up calls.
     */
    private var activityId=0
    /**
     * This field and the next two are filled by PunchinThreshold and forwarded unchanged by
     * goVideoPunch to the evaluation screen.
     */
    private var targetTrainingTimeZeroBuy3:Int?=0
    private var assessThresholdZeroBuy3:String?=null
    private var activityIdZeroBuy3:String?=null
    /**
     * Derived from the page URL by HtmlUtils.getSubType. Value "4" routes the share button through
     * page script and lets isshare toggle both top buttons. Value "7" makes the training-mode
     * choices set isZeroThird and finish this activity.
     */
    private var subType="4"
    /**
     * Set only when the server response carries a non-null musicUrl. The happy-mode option in
     * showGoFinishDialog does nothing while this is empty.
     */
    private var musicUrl=""
    /**
     * Loaded by obtainAppNeedParam. While it is null, showFillInputDialog does nothing.
     */
    private var inputOrderDay:String?=null
    /**
     * Set by jumpToExam and cleared by the gotoStatistics observer. Together they make the upload
     * dialog appear once per training started from here.
     */
    private var isTraining=false

    lateinit var webView: OneWebView
    /**
     * Holds the raw isshare JSON for pages whose subType is not "4".
     */
    var shareContent=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before any WebView is created in the process. Without it,
        // captureWebViewLollipop would draw only the visible part of the page rather than the
        // whole document.
        WebView.enableSlowWholeDocumentDraw()
        WeiboShareUtil.init(activity)
        // A deep link's "id" query parameter wins over the "activityId" extra. For example, ?id=12
        // gives 12, while ?id=abc or a missing id gives 0. Without intent data, the extra is used
        // and defaults to 0.
        activityId=if (intent.data!=null) intent.data!!.getQueryParameter("id")?.toIntOrNull() ?: 0 else intent.getIntExtra("activityId",0)
        // The status bar is made transparent and the layout draws under it. The next three calls
        // push the top buttons down by the status bar height so they stay tappable.
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT)
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_zero_buy)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.back)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivShare)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivRules)
        // Activity Result launchers must be registered before the activity reaches STARTED, so
        // this call belongs in onCreate. Registering later throws IllegalStateException.
        register()
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())
        //预热并取出复用的webview
        WebViewManager.getInstance()?.prepare(this)
        // The !! throws if the manager singleton is null. The same instance is handed back to the
        // pool in onDestroy.
        webView= WebViewManager.getInstance()?.obtain(this)!!
        //将webview添加到view容器当中
        val params=LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        webView.layoutParams=params
        mBinding.wvZero.addView(webView)
        // Installs the chrome client for file uploads. The WebViewClient is set separately further
        // down, before the first URL is loaded.
        settingWebView()
        // Fetches inputOrderDay in the background. Reward dialogs depend on it.
        obtainAppNeedParam()
        // Dismissed either by onPageFinished or by the page calling hiddenLoading.
        showProgressDialog()


        mBinding.back.setOnClickListener {
            // AntiShakeUtils rejects a repeat click on the same view arriving too soon after the
            // last one.
            if (AntiShakeUtils.isInvalidClick(it)){return@setOnClickListener}
            // Goes through the dispatcher so the callback registered below decides between WebView
            // history and finishing.
            onBackPressedDispatcher.onBackPressed()
        }

        mBinding.ivRules.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)){return@setOnClickListener}
            CommonBuryPointUtil.buryPointData("view_rules", "event_details", eventId)
            // Runs only after evaluating typeof zeroRule in the page. RuleLoginCheck receives true
            // only when that function exists. istitle may later replace this listener.
            jsFunctionExist("zeroRule",RuleLoginCheck(this@ZeroBuyActivity))
        }

        initUploadDialog()

        // Back first walks the WebView's own history, and the activity finishes only when there is
        // nothing left to go back to.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (webView.canGoBack()){
                    webView.goBack()
                }else{
                    finish()
                }
            }
        })

        // Both shouldInterceptRequest overloads are forwarded, the Lollipop request form and the
        // older URL form. A null return lets the WebView fetch the resource itself.
        webView.webViewClient = object :WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(request)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtils.dTag(tag, "zeroFinish=$url")
                // A blank or about:blank final URL means the page has nothing to show, so the
                // activity closes. The progress dialog is still dismissed either way.
                if (StringUtils.isEmpty(url) || StringUtils.equals(url,"about:blank")){
                    finish()
                }
                dismiss()
                super.onPageFinished(view, url)
            }
        }

        // When a true event arrives after jumpToExam set isTraining, the flag is cleared first so
        // later events are ignored, and the upload dialog is shown unless it is already up.
        LiveEventBus.get("gotoStatistics",Boolean::class.java).observe(this){
            if (it){
                LogUtils.dTag("ropeReLog", "跳绳统计返回")
                if (isTraining){
                    isTraining=false
                    if (!uploadDialog.isShow){
                        uploadDialog.show()
                    }
                }
            }
        }

        //活动url
        getHtmlActivityUrl(activityId)

        // When an upload succeeds, the waiting dialog closes and the page's callback() is run so
        // it can refresh. evaluateJavascript must run on the UI thread, hence runOnUiThread.
        LiveEventBus.get("ZeroBuyUploadSuccess", String::class.java).observe(this) {
            LogUtils.dTag("ropeReLog", "netty上传成功")
            if (uploadDialog.isShow) {
                uploadDialog.doDismiss()
            }
            runOnUiThread {
                webView.evaluateJavascript("javascript:callback()") {
                    LogUtils.dTag(tag,"callback=$it")
                }
            }
        }

        mBinding.ivShare.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)){return@setOnClickListener}
            // With subType "4", sharing is driven by the page and depends on activityType. Any
            // other subType builds a long-picture share in a coroutine instead.
            if (StringUtils.equals(subType,"4")){
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "activityType = $activityType")
                if (TextUtils.equals(activityType,"ZERO_PURCHASE_PHASE2")) {
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "zeroShare")
                    webView.evaluateJavascript("javascript:zeroShare()") {
                        // evaluateJavascript returns the script result as a JSON-encoded string,
                        // so the object arrives quoted and escaped. For example,
                        // "{\"shareUrl\":\"x\"}" loses its backslashes and the quotes around the
                        // braces, becoming {"shareUrl":"x"} before Gson parses it.
                        val shareJson = it.replace("\\", "").replace("\"{", "{").replace("}\"", "}")
                        LogUtils.dTag(tag, "shareClick=$shareJson")
                        val shareBean = GsonUtils.fromJson(shareJson, ZeroBuyShareBean::class.java)
                        // Only a parsed bean with a non-empty shareUrl opens the share dialog. The
                        // clockIn and other branches differ only in the analytics event name.
                        if (shareBean != null && !TextUtils.isEmpty(shareBean.shareUrl)) {
                            if (shareBean.type == "clockIn") {
                                CommonBuryPointUtil.buryPointData("clock_page_share_event","event_details",eventId)
                                showShareDialog(
                                    shareBean.shareUrl,
                                    "智能跳绳0元购",
                                    "点击查看活动详情",
                                    shareBean.type
                                )
                            } else {
                                CommonBuryPointUtil.buryPointData("active_page_share_event","event_details",eventId)
                                showShareDialog(
                                    shareBean.shareUrl,
                                    "智能跳绳0元购",
                                    "点击查看活动详情",
                                    shareBean.type
                                )
                            }
                        } else {
                            // When there is no usable share URL, the full page is rendered with
                            // footer image variant 2 and written to share/share.jpg. Then the
                            // long-picture share screen opens with the bottom-to-top animation.
                            captureWebViewLollipop(webView,2)
                            val intent= Intent(this, ShareLongPicActivity::class.java)
                            openActivity(intent, AnimateActionBottomTop())
                        }

                    }
                } else if (TextUtils.equals(activityType,"ZERO_PURCHASE")) {
                    // For ZERO_PURCHASE, the share is handed to ShareClickLambda together with
                    // whether the page defines zeroShoppingShare. Any other activityType makes the
                    // button do nothing.
                    jsFunctionExist("zeroShoppingShare",ShareClickLambda(this@ZeroBuyActivity))
                }

            }else{
                lifecycleScope.launch {
                    shareLongPic()
                }
            }
        }

        // An empty payload is ignored. The server report in uploadService runs only while the
        // share dialog is showing, so a success event with no dialog open only shows the toast.
        LiveEventBus.get("shareSuccess", String::class.java).observe(this) {
            if (!TextUtils.isEmpty(it)) {
                showToast("分享成功")
                if (::shareDialog.isInitialized && shareDialog.isShow) {
                    uploadService()
                    shareDialog.doDismiss()
                }
            }
        }


        mBinding.smartRefreshView.setColorSchemeColors(resources.getColor(R.color.app_theme_red))
        // The spinner is stopped at once, and the page's callback() is asked to refresh its data
        // instead of reloading the WebView.
        mBinding.smartRefreshView.setOnRefreshListener {
            mBinding.smartRefreshView.isRefreshing=false
            LogUtils.dTag(tag, "url=${webView.url}")
            webView.evaluateJavascript("javascript:callback()") {
                LogUtils.dTag(tag,"callback=$it")
            }
        }
        // Swipe-to-refresh is enabled only while the page is scrolled to the very top (t == 0).
        // Otherwise a downward drag inside the page would trigger a refresh.
        webView.setOnScrollChangeCallback(object : OnScrollChangeCallback{
            override fun onScrollChange(l: Int, t: Int, oldl: Int, oldt: Int) {
                mBinding.smartRefreshView.isEnabled = t==0
            }
        })

    }


    private fun initUploadDialog() {
        // Uses a shared one-title layout with the cancel button hidden. Because
        // setCancelable(false), it closes only through its confirm button or the
        // ZeroBuyUploadSuccess event.
        uploadDialog=CustomDialog.build(this,com.cj.common.R.layout.only_title_layout){ dialog, v ->
            val cancle:TextView = v.findViewById(com.cj.common.R.id.cancle)//取消
            val sure:TextView = v.findViewById(com.cj.common.R.id.sure)//确定
            val title:TextView = v.findViewById(com.cj.common.R.id.title)//标题
            cancle.visibility=View.GONE
            title.text=MyApplication.converText("数据上传中，请您稍作等待")
            sure.text=MyApplication.converText("我知道了")

            sure.setOnClickListener {
                dialog.doDismiss()
            }
        }.setCancelable(false)

    }

    private fun settingWebView() {
        // Returning true from onShowFileChooser takes ownership of filePathCallback. The app must
        // later call onReceiveValue, with a value or null, before the page can open another
        // chooser.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val permissions= mutableListOf<String>()
                // Capture-enabled inputs need only the camera permission. Otherwise, the
                // media-read or storage permissions are chosen by SDK level. Each branch also
                // shows a top explanation dialog, selected by the index passed.
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                    PermissionCommonUtil.toShowTopDiglog(0)
                    permissions.add(Permission.CAMERA)
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PermissionCommonUtil.toShowTopDiglog(1)
                        permissions.add(Permission.READ_MEDIA_VIDEO)
                        permissions.add(Permission.READ_MEDIA_AUDIO)
                        permissions.add(Permission.READ_MEDIA_IMAGES)
                    }else{
                        PermissionCommonUtil.toShowTopDiglog(2)
                        permissions.add(Permission.WRITE_EXTERNAL_STORAGE)
                        permissions.add(Permission.READ_EXTERNAL_STORAGE)
                    }
                }
                val chooseMode= if (StringUtils.equals(fileChooserParams?.acceptTypes?.get(0),"video/*")){
                    SelectMimeType.ofVideo()
                }else{
                    SelectMimeType.ofImage()
                }
                // The permission result goes to FileChooserPermissionCallback along with the
                // chooser params, the WebView's callback and the chosen mode.
                XXPermissions.with(this@ZeroBuyActivity)
                    .permission(permissions)
                    .request(FileChooserPermissionCallback(fileChooserParams,this@ZeroBuyActivity,filePathCallback,chooseMode,webView))
                return true
            }
        }

    }

    //拍照或录像
    fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?, chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takeCamera")

        // Opens the camera in the chosen mode, limits recordings to 300 seconds and crops images
        // at 2:1 before results return.
        PictureSelector.create(this)
            .openCamera(chooseMode)
            .setRecordVideoMaxSecond(300)
            .setCropEngine(ImageFileCropEngine().setRatio(2f,1f))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // Image results are collected here and delivered once after the loop. Video
                    // results are delivered from the compression callback instead, after the
                    // compressed file exists.
                    val uriList=java.util.ArrayList<Uri>()
                    if (result != null) {
                        for (local in result) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG,"补充...路径=$local")
                            if (chooseMode == SelectMimeType.ofVideo()) {
                                // Compressed video goes to a fixed file under the app's external
                                // files directory, replacing the previous compressed file each
                                // time.
                                val dir = File(getExternalFilesDir(""), "/haiRan/video")
                                FileUtils.createOrExistsDir(dir)
                                val saveVideo = File(dir, "hairanUploadCompress.mp4")

                                val compressUtil = CompressUtil()
                                setDialogText("视频压缩中")
                                showProgressDialog()
                                // Compression reads the picked file's real path and writes to
                                // saveVideo. The callback set on the next line hides the progress
                                // dialog and hands the compressed file's URI to the page.
                                compressUtil.runFFmpegCompressVideo(Uri.parse(local.realPath).path, saveVideo.absolutePath)
                                compressUtil.setCompressCallback {
                                    dismiss()
                                    uriList.add(UriUtils.file2Uri(saveVideo))
                                    filePathCallback?.onReceiveValue(uriList.toTypedArray())
                                }
                            }else {
                                uriList.add(UriUtils.file2Uri(File(local.cutPath)))
                            }
                        }
                        // Only image mode answers here. Video mode answers from the compression
                        // callback, so the WebView callback is answered exactly once in either
                        // mode.
                        if (chooseMode == SelectMimeType.ofImage()) {
                            filePathCallback?.onReceiveValue(uriList.toTypedArray())
                        }
                    }
                }

                override fun onCancel() {
                    // Answering null on cancel releases the WebView's pending chooser, so the page
                    // can open it again later.
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    //从相册选择，数量，照片/视频，多选
    fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?, selectNum: Int, chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takePhoto")
        // Gallery picker with the camera tile hidden. Up to selectNum items, 2:1 crop and Glide
        // thumbnails; result handling mirrors takeCamera.
        PictureSelector.create(this)
            .openGallery(chooseMode)
            .setSelectionMode(2)
            .isDisplayCamera(false)
            .setMaxSelectNum(selectNum)
            .setCropEngine(ImageFileCropEngine().setRatio(2f,1f))
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override  fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    val uriList = java.util.ArrayList<Uri>()
                    if (result != null) {
                        for (local in result) {
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                TAG, "补充...local.path=" + local.cutPath
                            )
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                TAG, "补充...local.realPath=" + local.realPath
                            )
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                TAG, "补充...Uri.parse(path)=" + Uri.parse(local.cutPath).path
                            )
                            if (chooseMode == SelectMimeType.ofVideo()) {
                                val compressUtil = CompressUtil()
                                val dir = File(getExternalFilesDir(""), "/haiRan/video")
                                FileUtils.createOrExistsDir(dir)
                                val saveVideo = File(dir, "hairanUploadCompress.mp4")
                                setDialogText("视频压缩中")
                                showProgressDialog()
                                // Same fixed output file as takeCamera. A new compression
                                // overwrites whatever a previous pick left there.
                                compressUtil.runFFmpegCompressVideo(Uri.parse(local.realPath).path, saveVideo.absolutePath)
                                    //压缩完成
                                compressUtil.setCompressCallback {
                                    dismiss()
                                    uriList.add(UriUtils.file2Uri(saveVideo))
                                    filePathCallback?.onReceiveValue(uriList.toTypedArray())
                                }

                            }else {
                                uriList.add(UriUtils.file2Uri(File(local.cutPath)))
                            }
                        }
                        // As in takeCamera, images are answered after the loop and videos from the
                        // compression callback.
                        if (chooseMode == SelectMimeType.ofImage())
                            filePathCallback?.onReceiveValue(uriList.toTypedArray())
                    }
                }

                override  fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * Asks the server for the H5 address of an activity. On code 0 it stores musicUrl when
     * present, derives subType from the URL and loads the page. It also records activityType,
     * picks eventId and logs the banner event. A nonzero code or a network failure only shows a
     * toast. hotClick reuses this for H5_ACTIVITY entries, but loadUrl still takes its id= value
     * from the activityId field, not from this argument.
     */
    private fun getHtmlActivityUrl(id:Int) {
        LogUtils.dTag(tag, "getHtmlActivityUrl=$id")
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getHtmlUrlV2(id.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<HtmlUrlData>> {
                override fun onSuccessed(data: BaseData<HtmlUrlData>) {
                    if (data.code == 0){
                        data.data.musicUrl?.let {
                            musicUrl=it
                        }
                        LogUtils.dTag(tag, "getHtmlActivityUrl=${data.data.url}")
                        // subType is set before loadUrl, so it is already current when the page
                        // starts calling back into isshare or showGoFinishDialog.
                        subType=HtmlUtils.getSubType(data.data.url)
                        loadUrl(data.data.url)
                        activityType=data.data.activityType
                        eventId=
                            if (TextUtils.equals(activityType,"ZERO_PURCHASE_PHASE2")) "zero_yuan_2_check_in"
                        else "zero_yuan_check_in"
                        CommonBuryPointUtil.buryPointData("banner_check_in", "event_details",eventId)
                    }else{
                        showToast(data.message)
                    }
                }

                override fun onFailed(msg: String) {
                    showToast(msg)
                }
            })))
    }

    private fun loadUrl(url:String) {
        // Splitting on "?" tells whether the URL already has a query. For example, /p?v=3 gives
        // two parts, while /p and /p? give one, because a trailing empty part is dropped.
        val url0 = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // With activityId 0 only the token is added. Otherwise id comes first, for example
        // id=5&accessToken=T.
        val afterlogin= if (activityId==0) "accessToken=${ UserInfoManage.getInstance().getUserClient().getAccessToken()}"
        else "id=$activityId&accessToken=${ UserInfoManage.getInstance().getUserClient().getAccessToken()}"
        // Runs before the load, so stale cached pages are cleared before the new version is
        // requested.
        checkVersion(url)
        LogUtils.dTag(tag,"zerourl=$url")
        // For example, /p?v=3 becomes /p?v=3&id=5&accessToken=T, and /p becomes
        // /p?id=5&accessToken=T.
        if (url0.size > 1) {
            webView.loadUrl("$url&$afterlogin")
        } else {
            webView.loadUrl("$url?$afterlogin")
        }

    }

    /**
     * Reads the page version from the v or V query parameter, and V wins when both are present. A
     * version not yet seen clears the WebView caches and is appended to the comma list kept in
     * SPUtils under htmlVersions. An empty version or the literal "null" leaves everything
     * untouched.
     */
    private fun checkVersion(url: String) {
        val versionMap = HtmlUtils.URLRequest(url)
        val isJanuary = versionMap.containsKey("v")
        val isJanuary1 = versionMap.containsKey("V")
        var htmlVersion: String? = if (isJanuary) versionMap["v"] else ""
        if (isJanuary1) {
            htmlVersion = versionMap["V"]
        }
        LogUtils.dTag(tag,"htmlVersion=$htmlVersion")
        if (StringUtils.isEmpty(htmlVersion)||StringUtils.equals(htmlVersion,"null")){

        }else{
            if (htmlVersion!=null){
                val htmlVersions=SPUtils.getInstance().getString("htmlVersions","")
                LogUtils.dTag(tag,"htmlVersions=$htmlVersions")
                // An empty stored list splits into a single empty entry, so the first real version
                // never matches and always triggers a clear.
                val split = htmlVersions.split(",").toTypedArray()
                var isJanuary=false
                if (split.isNotEmpty()){
                    split.forEach {
                        if (StringUtils.equals(it,htmlVersion)){
                            isJanuary=true
                        }
                    }
                }
                // Example: with "3,4" stored, v=5 clears the cache and stores "3,4,5", while v=4
                // changes nothing. The first version ever seen is stored alone, without a leading
                // comma.
                if (!isJanuary){
                    clearCache()
                    SPUtils.getInstance().put("htmlVersions", if (htmlVersions.isEmpty()) htmlVersion else "$htmlVersions,$htmlVersion")
                }
            }
        }
    }

    private fun clearCache() {
        // Deletes the two WebView database files by name, then clears the WebView's resource
        // cache, including disk files, and its back history.
        deleteDatabase("webview.db")
        deleteDatabase("webviewCache.db")
        webView.clearCache(true)
        webView.clearHistory()
    }

    /**
     * Requests the shop address for the key passed and hands the response to ShopUrlCallback.
     */
    private fun initShopUrl() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getWechatShopUrl("forward_address_xiaofeidao")
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(ShopUrlCallback())))
    }


    /**
     * The WebView goes back to the manager's pool before the manager is destroyed and before super
     * runs, while the view is still attached to a live activity.
     */
    override fun onDestroy() {
        val instance = WebViewManager.getInstance()
        if (instance != null) {
            instance.recycle(webView)
        }

        WebViewManager.getInstance()?.destroy()
        super.onDestroy()
    }

    /**
     * Assigned in register() during onCreate. Launching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registerForActivityResult: ActivityResultLauncher<Intent>
    /**
     * Used only by the happy-training path, so its results go to the first callback below, not to
     * the resultCode-based one.
     */
    private var launcher: ActivityResultLauncher<Intent>?=null
    private fun register() {
        // For happy training, result 9910 starts training if the rope is now connected and asks to
        // connect again if not. Result 60035 shows the mode-switched notice. Other codes are
        // ignored.
        launcher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //判断是否连接
            if (result.resultCode == 9910) {
                if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                    showConnRopeDialog()
                } else {
                    startHappyTraining()
                }
            } else if (result.resultCode == 60035) {
                showDisConnRopeDialog()
            }
        }

        // The branch is chosen by the resultCode field set before launch, not by the returned
        // code. Flows 1003, 1004 and 1005 resume only on 9910. Flows 1001 and 1002 resume whatever
        // the screen returned, so 1001 always re-checks the device.
        val registerForActivityResult2=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.dTag(tag,"result=${result.resultCode}")
            //跳绳统计
            if (resultCode==1005){
                if (result.resultCode == 9910) {
                    gotoFreeMode()
                }
                //智能跳绳练习
            }else if (resultCode==1004){
                if (result.resultCode == 9910) {
                    goVideoPunch()
                }
                //智能机器人  跳绳测评
            }else if (resultCode==1003){
                if (result.resultCode == 9910) {
                    //测评id
                    goAppraisaldeta?.let {
                        // Parses the JSON that goAppraisal saved, field by field as goAppraisal
                        // does. Then the camera permission is requested and
                        // AppraisalPermissionCallback takes it from there.
                        val id=JsonUtils.getString(it,"id")
                        val assessThreshold=JsonUtils.getString(it,"assessThreshold")
                        val assessSwitch=JsonUtils.getBoolean(it,"assessSwitch")
                        val targetTrainingTime=JsonUtils.getInt(it,"targetTrainingTime")
                        val targetNumber=JsonUtils.getInt(it,"targetNumber")
                        LogUtils.dTag(tag,"goAppraisal=$id,assessThreshold=$assessThreshold," +
                                "assessSwitch=$assessSwitch,targetTrainingTime=$targetTrainingTime,targetNumber=$targetNumber")
                        //申请摄像头权限
                        XXPermissions.with(this)
                            .permission(Permission.CAMERA)
                            .request(AppraisalPermissionCallback(this@ZeroBuyActivity,id,assessThreshold,assessSwitch,targetTrainingTime,targetNumber))
                    }
                }
            }else if (resultCode==1001){
                checkDevice()
            }else if (resultCode==1002){
                jumpToExam("free")
            }
        }
        registerForActivityResult=registerForActivityResult2
    }


    /**
     * Decides how sign-up proceeds. With no bound rope, it offers binding. With a bound and
     * connected rope, it sends the device details to the page. With a bound rope that is not
     * connected, it offers the connect screen and sets resultCode 1001, so returning runs this
     * method again.
     */
    private fun checkDevice() {
        if (RopeDeviceManager.getINSTANCE().getDeviceList().isEmpty()) {
            showConfirmDialog("下次再说", "立即绑定", "请先绑定活动款跳绳", 0,  object : RightClickListener {
                override fun click() {
                    if (AntiShakeUtils.isInvalidClick(webView)) {
                        return
                    }
                    // Binding opens directly only when the rope personal info is complete.
                    // Otherwise the server's first-behaviour record of type 6 is fetched and
                    // FirstBehaviorCallback continues.
                    if (DeviceConnectUtil().isRopePersonalInfoAll()) {
                        goBindRope()
                    } else {
                        getFirstBehavior(6)
                    }
                }
            })
        } else {
            LogUtils.dTag(tag,"RopeDeviceManager.getINSTANCE().isConnect=${RopeDeviceManager.getINSTANCE().isConnect()}")
            if (RopeDeviceManager.getINSTANCE().isConnect()) {
                var mac=(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()!!).macAddress
                // The MAC is sent without colons, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
                mac=mac.replace(":","")
                val dataMap=ArrayMap<String,String?>().apply {
                    put("deviceModel", (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get() as RopeBleDevice?)?.type)
                    put("macAddress",mac)
                    put("activityId",activityId.toString())
                }
                // The map is serialized to JSON and passed to the page's getSignUpParam as a
                // single-quoted string argument.
                val dataJson= GsonUtils.toJson(dataMap)
                LogUtils.dTag(tag,"dataJson=$dataJson")
                //连接了去报名
                runOnUiThread {
                    webView.evaluateJavascript("javascript:getSignUpParam('$dataJson')") {
                        LogUtils.dTag(tag, "$it")
                    }
                }
            } else {
                showConfirmDialog("下次再说", "立即连接", "请先连接活动款跳绳", 0,  object : RightClickListener {
                    override fun click() {
                        resultCode=1001
                        val intent = Intent(this@ZeroBuyActivity, RopeConnectActivity::class.java)
                        intent.putExtra("column", "")
                        registerForActivityResult.launch(intent)
                        overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                    }
                })
            }
        }
    }


    /**
     * Fetches the user's first-behaviour record of the given type and hands it, with this
     * activity, to FirstBehaviorCallback.
     */
    private fun getFirstBehavior(type: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getUserFirstBehavior(type)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(FirstBehaviorCallback(type,this))))
    }

    /**
     * Sets resultCode 1001 so that returning from binding re-runs checkDevice.
     */
    fun goBindRope(){
        resultCode=1001
        val intent = Intent(this, BindRopeActivity::class.java)
        registerForActivityResult.launch(intent)
    }




    private fun checkDeviceToFree() {
        if (RopeDeviceManager.getINSTANCE().getDeviceList().isEmpty()) {
            showConfirmDialog("下次再说", "立即绑定", "请先绑定活动款跳绳", 0,  object : RightClickListener {
                override fun click() {
                    resultCode=1002
                    val intent = Intent(this@ZeroBuyActivity, BindRopeActivity::class.java)
                    registerForActivityResult.launch(intent)
                }
            })
        } else {
            if (RopeDeviceManager.getINSTANCE().isConnect()) {

                jumpToExam("free")
            } else {
                showConfirmDialog("下次再说", "立即连接", "请先连接活动款跳绳", 0,  object : RightClickListener {
                    override fun click() {
                        resultCode=1002
                        val intent = Intent(this@ZeroBuyActivity, RopeConnectActivity::class.java)
                        intent.putExtra("column", "")
                        registerForActivityResult.launch(intent)
                        overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                    }
                })
            }
        }

    }

    /**
     * Page request to start the tasks. It shares the analytics event and mode-choice dialog with
     * the no-argument goFinish further down, and the bridge picks the overload by how many
     * arguments the script passes.
     */
    @JavascriptInterface
    fun goFinish(goFinish:String){
        LogUtils.dTag("zero_log", "goFinish=$goFinish")
        CommonBuryPointUtil.buryPointData("do_tasks", "event_details", eventId)
        showGoFinishDialog()
    }
    @JavascriptInterface
    fun goActivity(goActivity:String){
        LogUtils.dTag(tag, "goActivity=$goActivity")
        val hotActBean=GsonUtils.fromJson(goActivity, HotActiveBean::class.java)
        hotClick(hotActBean)
    }
    /**
     * Dispatches on entityType: point activities, 21-day activities, H5 activities reloaded into
     * this page, plain H5 pages, new-year sign-up and rope-skipping matches. Any other type does
     * nothing.
     */
    private fun hotClick(actBean: HotActiveBean) {
        //积分竞赛和积分挑战
        if (actBean.entityType == "POINT_ACTIVITY") {
            val params: MutableMap<String, String> = java.util.HashMap(5)
            params["key"] =  "home_official_event"
            params["content_type"] = "competition"
            params["content_id"] = actBean.entityId.toString()
            MobclickAgent.onEvent(MyApplication.gContext, "click_event_rope", params)
            // Fetches the points activities and acts on the first item only. When
            // isTodayCompleteFlag() returns 3, the rule page opens with the begin button hidden;
            // any other value opens the punch detail screen. An empty list or a nonzero code shows
            // the server message.
            CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService::class.java)
                .obtainPointsActivitys("5")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseDataListBean<IntegralBean>> {
                    override fun onFailed(msg: String) {
                        showToast(msg)
                    }

                    override fun onSuccessed(data: BaseDataListBean<IntegralBean>?) {
                        if (data != null && data.code == 0 && !data.data.isNullOrEmpty()) {
                            if (data.data.get(0).isTodayCompleteFlag() == 3) {
                                val intent = Intent(activity, TwentyOneRuleActivity::class.java)
                                intent.putExtra("url", data.data.get(0).getRuleUrl())
                                intent.putExtra("data", data.data.get(0) as Parcelable)
                                intent.putExtra("title", "跳绳打卡")
                                intent.putExtra("isShowBegin", false)
                                startActivity(intent)
                            } else {
                                val intent = Intent(activity, PunchClockDetailActivity::class.java)
                                intent.putExtra("data", data.data.get(0) as Parcelable)
                                ActivityUtils.startActivity(intent)
                            }
                        } else {
                            showToast(data?.getMessage())
                        }
                    }
                })))
        } else if (actBean.entityType == "ACTIVITY") {
            val intent = Intent(this, TwentyOneDayActivity::class.java)
            intent.putExtra("activityId", actBean.entityId.toString())
            ActivityUtils.startActivity(intent)
        } else if (actBean.entityType == "H5_ACTIVITY") {
            // Replaces the current page with another activity's H5 page. subType, activityType and
            // eventId are also recomputed from the new response.
            getHtmlActivityUrl(actBean.entityId)
        } else if (actBean.entityType == "H5") {
            HtmlUtils.jumpToHtmlActivityById(actBean.entityId.toString())
        } else if (StringUtils.equals(actBean.entityType,"NEW_YEAR")){
            checkNewYearSignUp(actBean.entityId)
        } else if (StringUtils.equals(actBean.entityType,"ROPE_SKIPPING_MATCH")){
            // A match in CREATED status opens its rules page. Any other status loads the match
            // details.
            if (StringUtils.equals(actBean.status,"CREATED")){
                //比赛创建状态获取规则
                getMatchRules(actBean.entityId.toString())
            }else{
                getMatchDetail(actBean.entityId.toString())
            }
        }
    }

    /**
     * Uses the same H5 address endpoint as getHtmlActivityUrl, but NewYearSignUpCallback handles
     * the response with the id.
     */
    private fun checkNewYearSignUp(id:Int) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getHtmlUrlV2(id.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(NewYearSignUpCallback(id))))
    }

    /**
     * Loads the official rules for a match. On code 0 it opens the rule page with its url, title
     * and the match id. Otherwise it shows the server message or the network error.
     */
    private fun getMatchRules(matchId:String) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getMatchRules("OFFICIAL",matchId)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object: CommonNetCallback<BaseData<RuleTitleBean>>{
                override fun onFailed(msg: String) {
                    TelbeLiaToast2.show(msg)
                }

                override fun onSuccessed(data: BaseData<RuleTitleBean>?) {
                    if (data!=null&&data.code==0){
                        val intent = Intent(this@ZeroBuyActivity, TwentyOneRuleActivity::class.java)
                        intent.putExtra("url", data.data.url)
                        intent.putExtra("title", data.data.title)
                        intent.putExtra("matchId", matchId)
                        ActivityUtils.startActivity(intent)
                    }else{
                        TelbeLiaToast2.show(data?.message)
                    }
                }

            })))
    }

    /**
     * Fetches match info and passes it, with the id and this activity, to MatchDetailCallback.
     */
    private fun getMatchDetail(matchId:String) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .obtainMatchInfo(matchId)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(MatchDetailCallback(matchId,this))))
    }

    @JavascriptInterface
    fun Punchin(punchindata:String){
        LogUtils.dTag(tag, "punchindata=$punchindata")
        val punchinBean=GsonUtils.fromJson(punchindata, PunchinBean::class.java)
        SPUtils.getInstance().put("punchinTime", punchinBean.targetTrainingTime.toInt())
        SPUtils.getInstance().put("punchinActivityId", punchinBean.activityId)
        if (punchinBean.ability==null||punchinBean.ability!=-1){
            showGoFinishDialog()
        }
    }

    @JavascriptInterface
    fun PunchinThreshold(punchindata:String){
        LogUtils.dTag(tag, "PunchinThreshold=$punchindata")
        val punchinBean=GsonUtils.fromJson(punchindata, PunchinBean::class.java)
        targetTrainingTimeZeroBuy3=punchinBean.targetTrainingTime
        assessThresholdZeroBuy3=punchinBean.assessThreshold
        activityIdZeroBuy3=punchinBean.activityId
        SPUtils.getInstance().put("punchinTime", punchinBean.targetTrainingTime.toInt())
        SPUtils.getInstance().put("punchinActivityId", punchinBean.activityId)
        punchinBean.ability?.let {
            if (it==-1){
                if (RopeDeviceManager.getINSTANCE().isConnect()){
                    goVideoPunch()
                }else{
                    showConfirmDialog("下次再说", "立即连接", "请先连接活动款跳绳", 0,  object : RightClickListener {
                        override fun click() {
                            resultCode=1004
                            val intent = Intent(this@ZeroBuyActivity, RopeConnectActivity::class.java)
                            intent.putExtra("column", "")
                            registerForActivityResult.launch(intent)
                            overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                        }
                    })
                }
            }
        }
    }

    /**
     * Requests the camera. Once every requested permission is granted, it opens the evaluation
     * screen with the stored target time, threshold and activity id.
     */
    private fun goVideoPunch() {
        if (!XXPermissions.isGranted(this,Permission.CAMERA)){
            PermissionCommonUtil.toShowTopDiglog(0)
        }
        PermissionCommonUtil.toShowTopDiglog(0)
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PermissionCommonUtil.dismissTopDialog()
                    if (!allGranted) {
                        TelbeLiaToast2.show("权限未正常授予")
                        return
                    }
                    val intent = Intent(activity, TrainEvaluationCheatActivity::class.java)
                    // A nullable Int cannot use the Int overload of putExtra. Casting to
                    // Serializable? selects the Serializable overload, so the receiver must read
                    // this extra as a Serializable.
                    intent.putExtra("targetTrainingTime", targetTrainingTimeZeroBuy3 as Serializable?)
                    intent.putExtra("assessThreshold", assessThresholdZeroBuy3)
                    intent.putExtra("activityId", activityIdZeroBuy3)
                    startActivity(intent)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    PermissionCommonUtil.dismissTopDialog()
                    // When the denial is permanent, the system permission settings for the app are
                    // opened. Otherwise only a toast is shown.
                    if (never) {
                        ToastUitls.showShortToast(activity,converText("被永久拒绝授权，请手动授予定位权限"))
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(activity!!,permissions)
                    } else {
                        ToastUitls.showShortToast(activity,converText("获取权限失败"))
                    }
                }
            })
    }

    @JavascriptInterface
    fun goAppraisal(goAppraisaldeta:String?){
        goAppraisaldeta?.let {
            this.goAppraisaldeta=it
            val id=JsonUtils.getString(it,"id")
            val assessThreshold=JsonUtils.getString(it,"assessThreshold")
            val assessSwitch=JsonUtils.getBoolean(it,"assessSwitch")
            val targetTrainingTime=JsonUtils.getInt(it,"targetTrainingTime")
            val targetNumber=JsonUtils.getInt(it,"targetNumber")
            LogUtils.dTag(tag,"goAppraisal=$id," +
                    "assessThreshold=$assessThreshold,assessSwitch=$assessSwitch," +
                    "targetTrainingTime=$targetTrainingTime,targetNumber=$targetNumber" +
                    " \n isConnect=${RopeDeviceManager.getINSTANCE().isConnect()}")
            if (RopeDeviceManager.getINSTANCE().isConnect()){
                PermissionCommonUtil.toShowTopDiglog(1)
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            PermissionCommonUtil.dismissTopDialog()
                            if (!allGranted) {
                                TelbeLiaToast2.show("权限未正常授予")
                                return
                            }
                            val intent = Intent(this@ZeroBuyActivity, TrainEvaluationActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("assessThreshold", assessThreshold)
                            intent.putExtra("assessSwitch", assessSwitch)
                            intent.putExtra("targetTrainingTime", targetTrainingTime)
                            intent.putExtra("targetNumber", targetNumber)
                            startActivity(intent)
                        }


                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            PermissionCommonUtil.dismissTopDialog()
                            if (never) {
                                ToastUitls.showShortToast(activity,converText("被永久拒绝授权，请手动授予定位权限"))
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(activity,permissions)
                            } else {
                                ToastUitls.showShortToast(activity,converText("获取权限失败"))
                            }
                        }
                    })

            }else{
                showConfirmDialog("下次再说", "立即连接", "请先连接活动款跳绳", 0,  object : RightClickListener {
                    override fun click() {
                        resultCode=1003
                        val intent = Intent(this@ZeroBuyActivity, RopeConnectActivity::class.java)
                        intent.putExtra("column", "")
                        registerForActivityResult.launch(intent)
                        overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                    }
                })
            }
        }
    }

    @JavascriptInterface
    fun hiddenLoading(result:String){
        LogUtils.dTag(tag, "hiddenLoading=$result")
        Handler().postDelayed({
            dismiss()
        },1000)

    }

    @JavascriptInterface
    fun signUpClick(result:String){
        LogUtils.dTag(tag, "signUpClick=$result")
        CommonBuryPointUtil.buryPointData("sign_up_check_in", "event_details", eventId)
        checkDevice()
    }

    @JavascriptInterface
    fun productUrl(result: String){
        LogUtils.dTag(tag,"productUrl=$result")
        CommonBuryPointUtil.buryPointData("buy_check_in", "event_details",eventId)
        initShopUrl()
    }

    @JavascriptInterface
    fun clockInMessage(result: String){
        LogUtils.dTag(tag,"clockInMessage=$result")
        showConfirmDialog("取消", "确定", result, 8,ClockInMessageRightClick())
    }

    @JavascriptInterface
    fun goFinish(){
        LogUtils.dTag(tag,"goFinish=")
        CommonBuryPointUtil.buryPointData("do_tasks", "event_details", eventId)
        showGoFinishDialog()
    }

    @JavascriptInterface
    fun getReward(){
        LogUtils.dTag(tag,"getReward=")
        // Debounced against the back button view, since the bridge call has no view of its own.
        if (AntiShakeUtils.isInvalidClick(mBinding.back)){return}
        obtainRewardState()
    }

    /**
     * Checks the reward state. AUDITING shows a waiting notice with inputOrderDay, SUCCESS offers
     * to view the wallet through ObtainRewardRightClick, and empty data opens the order-number
     * input. Any other non-empty value, a nonzero code or a failure toast leaves no dialog.
     */
    private fun obtainRewardState() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getRewardState(activityId.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String>> {
                override fun onFailed(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun onSuccessed(baseData: BaseData<String>) {
                    if (baseData.code == 0) {
                        if (!TextUtils.isEmpty(baseData.data)) {
                            if (TextUtils.equals("AUDITING", baseData.data)) {
                                dialogFactory?.showSyncDataDialog(
                                    "",
                                    "我知道了",
                                    "返现信息审核中，预计还需${inputOrderDay}个工作日\n请您耐心等待",
                                    8,null, null)
                            } else if (TextUtils.equals("SUCCESS", baseData.data)) {
                                dialogFactory?.showSyncDataDialog("取消","查看","奖励已发放至“我的>我的钱包”中",null,
                                    ObtainRewardRightClick(this@ZeroBuyActivity))
                            }
                        } else {
                            showFillInputDialog()
                        }
                    }
                }
            })))
    }

    @JavascriptInterface
    fun pushShare(result: String){
        // Accepts at most one call per second. For example, calls at t=0 and t=400 ms accept only
        // the first, while one at t=1200 ms is accepted. Accepted calls load the given URL,
        // reload, then open the success-share screen with what=0.
        if (System.currentTimeMillis()-currentTime>1000){
            currentTime=System.currentTimeMillis()
            LogUtils.dTag(tag,"pushShare=$result")
            runOnUiThread{
                webView.loadUrl(result)
                webView.reload()
            }
            val intent = Intent(this, ZeroBuySuccessShareActivity::class.java)
            intent.putExtra("activityId", activityId)
            intent.putExtra("what", 0)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
        }
    }

    @JavascriptInterface
    fun zeroGoapppage(s: String){
        LogUtils.dTag(tag,"AppUrl=$s")
        LiveEventBus.get("goRopeMainPage",String::class.java).post("goRopeMainPage")
        finish()
    }

    @JavascriptInterface
    fun showReport(){
        LogUtils.dTag(tag, "showReport")
        val intent = Intent(this, ZeroBuySuccessShareActivity::class.java)
        intent.putExtra("activityId", activityId)
        intent.putExtra("what", 0)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
    }


    @JavascriptInterface
    fun zerodowimg(result:String){
        LogUtils.dTag(tag, "zerodowimg=$result")
        val url=result.replace("\\s+".toRegex(),"")
        Glide.with(this)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    runOnUiThread {
                        val uri = ImageUtils.save2Album(resource, "FidMind", Bitmap.CompressFormat.PNG)
                        if (uri!=null) TelbeLiaToast2.show("保存完成") else TelbeLiaToast2.show("保存失败，请稍后再试")

                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
    }

    @JavascriptInterface
    fun zeroshareimg(result:String){
        LogUtils.dTag(tag, "zeroshareimg=$result")
        val url=result.replace("\\s+".toRegex(),"")
        Glide.with(this)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    runOnUiThread {
                        showShareImageDialog(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
    }

    @JavascriptInterface
    fun signUpMessage(result:String){
        LogUtils.dTag(tag,"signUpMessage=$result")
        val baseBean=GsonUtils.fromJson(result,BaseBean::class.java)
        LogUtils.dTag(tag,"baseBean=$baseBean")
        when(baseBean.getCODE()){
            0 -> {
                showSignSuccessDialog()
            }
            20014 -> {
                LiveEventBus.get("re_login", String::class.java).post("re_login")
            }
            21016,21017 -> {
                val warmMessage=baseBean.getMESSAGE()
                showConfirmDialog("下次再说", "立即购买", warmMessage, 0, object :RightClickListener{
                    override fun click() {
                        initShopUrl()
                    }
                })
            }
            21018 -> {
                val warmMessage=baseBean.getMESSAGE()
                showConfirmDialog("下次再说", "立即绑定", warmMessage, 0, object :RightClickListener{
                    override fun click() {
                        resultCode = 1002
                        val intent= Intent(this@ZeroBuyActivity,BindRopeActivity::class.java)
                        registerForActivityResult.launch(intent)
                    }
                })
            }
            else -> {
                val warmMessage=baseBean.getMESSAGE()
                showConfirmDialog("取消", "确定", warmMessage, 8, SignUpMessageCallback())
            }
        }
    }

    @JavascriptInterface
    fun showLoding(result:String){
        LogUtils.dTag(tag, "showLoding=$result")
    }

    @JavascriptInterface
    fun geshop(result:String){
        LogUtils.dTag(tag,"productUrl=$result")
        CommonBuryPointUtil.buryPointData("buy_check_in", "event_details",eventId)
        initShopUrl()
    }


    /**
     * Marks a training in progress, so the next gotoStatistics event shows the upload dialog. The
     * exam screen receives a nested Bundle under "exam" with the column id and the isShow and
     * isZero flags.
     */
    private fun jumpToExam(columnId:String) {
        isTraining=true
        val intent = Bundle()
        intent.putString("column", columnId)
        intent.putBoolean("isShow", false)
        intent.putBoolean("isZero",true)
        val intent1 = Intent(activity, ExamMainActivity::class.java)
        intent1.putExtra("exam", intent)
        startActivity(intent1)
    }


    private fun showShareImageDialog(bitmap: Bitmap) {
        // The chosen share or save target is handled by ShareImageTypeCallback with the bitmap.
        DialogCenterFactory(this).showShareAndSaveDialog(ShareImageTypeCallback(bitmap,this)).show()
    }

    //分享图片到QQ好友或QQ空间
    fun shareToQQ(bitmap: Bitmap, what: Int) {
        // Writes the bitmap to cacheDir/pic/sharePic, creating the directory first, and shares
        // that file path. what == 3 shares to a QQ friend; any other value shares to QZone.
        var file = File(cacheDir, "pic")
        if (!file.exists()) {
            // 进行文件的创建需要保证父目录存在
            file.mkdirs()
        }
        file = File(file, "sharePic")
        BitmapUtils.save(bitmap, file)
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
        if (what == 3) {
            QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().tencent, file.absolutePath, activity)
        } else QQShareUtil.sharePicToQQZone(QQLoginManager.getInstance().tencent, file.absolutePath, activity)
    }

    /**
     * Also stores the dialog in shareDialog, so the shareSuccess event and onComplete can close
     * it. dialogFactory!! throws if the factory was built without an activity.
     */
    private fun showShareDialogThree(url: String,name: String,depict: String,shareLogo: Bitmap,imgUrl:String) {
        shareDialog = dialogFactory!!.buildShareDialog(url,name, depict,imgUrl,shareLogo)
        shareDialog.show()
    }

    /**
     *分享弹样式
     */
    fun showShareDialog(url: String,name: String,depict: String,type:String) {
        var shareIcon=R.drawable.ic_share_zerobuy
        var imageUrl="https://assets.example/static/img/zerobuy.png"
        if (TextUtils.equals(activityType, "ZERO_PURCHASE_PHASE2")) {
            shareIcon=R.drawable.ic_share_buytwo
            imageUrl="https://assets.example/static/img/ic_share_buytwo.png"
        }
        shareDialog = dialogFactory!!.buildZeroShareDialog(url, name, depict, type, imageUrl, shareIcon, eventId)
        shareDialog.show()
    }


    private fun gotoShop(mMinpath: String?) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store")
        val WX_APP_ID = "YOUR_WX_APP_ID"
        val wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        val miniProgramId = "YOUR_MINI_PROGRAM_ID"
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniProgramId
        //传参数（分享的链接）
        if (!StringUtils.isEmpty(mMinpath)) {
            req.path = mMinpath
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        wxapi.sendReq(req)
    }

    /**
     * 分享成功上传
     */
    private fun uploadService() {
        // Reports a completed share to the server through ShareSuccessCallback. It is called from
        // the shareSuccess observer and from the Weibo onComplete.
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .shareSuccess()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(ShareSuccessCallback())))
    }


    /**
     * A non-cancelable dialog whose only button opens the free exam and then dismisses.
     */
    private fun showSignSuccessDialog() {
        CustomDialog.build(this,R.layout.dialog_zero_buy_confirm){ dialog, v ->
            val confirm:TextView = v.findViewById(R.id.tv_confirm)//确定
            confirm.text="开始运动"
            confirm.setOnClickListener {
                jumpToExam("free")
                dialog.doDismiss()
            }
        }.setCancelable(false)
            .show()
    }

    private fun showSuccessDialog() {
        CustomDialog.build(this,R.layout.dialog_zero_buy_success){ dialog, v ->
            val confirm:TextView = v.findViewById(R.id.tv_confirm)
            val content:TextView = v.findViewById(R.id.tv_content)

            val text="恭喜您 完成打卡\n请您联系原购买渠道商家客服进行返现\n需要提供本次打卡的手机号：\n" +
                    UserInfoManage.getInstance().getUserClient().getMobile()
            val spannable: Spannable = SpannableString(text)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.red_F74959)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            confirm.text="确定"
            content.text=spannable

            confirm.setOnClickListener {
                var text=UserInfoManage.getInstance().getUserClient().getMobile()
                ClipboardUtils.copyText(text)
                showToast("手机号已复制到粘贴板")
                dialog.doDismiss()
            }
        }.setCancelable(false)
            .show()
    }

    /**
     * A generic two-button dialog. The right button dismisses first and then runs the listener, so
     * the listener may open another dialog. leftVisibility is applied to the cancel button as a
     * View visibility constant.
     */
    private fun showConfirmDialog(cancel: String, confirm: String, content: String, leftVisibility:Int,rightClickListener: RightClickListener) {
        CustomDialog.build(this,R.layout.dialog_zero_buy_result){ dialog, v ->
            val confirmTV:TextView = v.findViewById(R.id.tv_confirm)
            val cancelTV:TextView = v.findViewById(R.id.tv_cancel)
            val contentTV:TextView = v.findViewById(R.id.tv_content)

            confirmTV.text=confirm
            cancelTV.text=cancel
            contentTV.text=content
            cancelTV.visibility=leftVisibility

            cancelTV.setOnClickListener {
                dialog.doDismiss()
            }
            confirmTV.setOnClickListener {
                dialog.doDismiss()
                rightClickListener.click()
            }
        }.setCancelable(false)
            .show()
    }

    /**
     * Bottom-aligned dialog at 90% width with three modes. Course posts getCourse. Free may
     * require a connected rope. Happy needs a non-empty musicUrl. For subType "7", course and free
     * set isZeroThird and close this activity.
     */
    private fun showGoFinishDialog() {
        LogUtils.dTag("zero_log", "showGoFinishDialog--subtype=$subType")
        CustomDialog.build(this,R.layout.dialog_zero_choose_mode){ dialog, v ->
            val courseMode:ConstraintLayout = v.findViewById(R.id.cl_course_mode)//课程训练模式
            val freeMode:ConstraintLayout = v.findViewById(R.id.cl_free_mode)//自由训练模式
            val happyMode:ConstraintLayout = v.findViewById(R.id.cl_happy_mode)//跳绳摇摇乐模式
            courseMode.setOnClickListener {
                dialog.doDismiss()
                CommonBuryPointUtil.buryPointData("choice_curriculum", "event_details", eventId)
                LiveEventBus.get("getCourse", String::class.java).post("id")
                if (StringUtils.equals(subType, "7")){
                    SPUtils.getInstance().put("isZeroThird", true)
                    finish()
                }
            }
            freeMode.setOnClickListener {
                dialog.doDismiss()
                CommonBuryPointUtil.buryPointData("choice_free", "event_details",eventId)
                // Only subType "7" requires a connected rope for free mode. When not connected,
                // resultCode 1005 makes a 9910 return from the connect screen continue into
                // gotoFreeMode.
                if (TextUtils.equals(subType, "7")) {
                    if (RopeDeviceManager.getINSTANCE().isConnect()) {
                        gotoFreeMode()
                    } else {
                        showConfirmDialog("下次再说", "立即连接", "请先连接活动款跳绳", 0, object :RightClickListener{
                            override fun click() { resultCode=1005
                                val intent = Intent(this@ZeroBuyActivity, RopeConnectActivity::class.java)
                                intent.putExtra("column", "")
                                registerForActivityResult.launch(intent)
                                overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                            }
                        })
                    }
                }else{
                    gotoFreeMode()
                }

            }
            happyMode.setOnClickListener {
                dialog.doDismiss()
                CommonBuryPointUtil.buryPointData("select_mode","details_page","music_mode")
                if (!StringUtils.isEmpty(musicUrl)){
                    getMusicActivity(musicUrl)
                }
            }

        }.setAlign(BaseDialog.ALIGN.BOTTOM)
            .setWidthRadio(0.9f)
            .show()
    }
    private fun gotoFreeMode(){
        // The exam launch runs from the startNoShockCallback callback rather than directly. For
        // subType "7", it also sets isZeroThird and closes this activity.
        CommonBehavior().startNoShockCallback {
            LogUtils.dTag("0元购跳转","0元购跳转")
            jumpToExam("free")
            if (StringUtils.equals(subType, "7")){
                SPUtils.getInstance().put("isZeroThird", true)
                finish()
            }
        }
    }

    fun startHappyTraining(){
        // Launches through launcher, so the screen's result reaches the first callback in
        // register(), which handles 9910 and 60035.
        launcher?.launch(Intent(this, HappyTrainingActivity::class.java))
        if (StringUtils.equals(subType, "7")) {
            SPUtils.getInstance().put("isZeroThird", true)
            finish()
        }
    }

    private fun showDisConnRopeDialog(){
        // Both listeners are empty, so the dialog only informs the user.
        DialogCenterFactory(this).showConfirmDialog("我知道了", "我知道了","由于跳绳模式已切换，您已退出嗨燃",8, object :LeftClickListener{
            override fun click() {

            }
        },object :RightClickListener{
            override fun click() {

            }
        })

    }
    /**
     * Requests the music activity and passes it, with the H5 URL and this activity, to
     * MusicActivityCallback.
     */
    private fun getMusicActivity(h5Url:String){
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getMusicActivity()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(MusicActivityCallback(h5Url,this))))
    }
    /**
     * The left button still starts happy training without a rope. The right button picks binding
     * when no rope names are stored, the connect screen when one is stored but not connected, or
     * training when already connected. Every path uses launcher, so results return to the first
     * callback.
     */
    fun showConnRopeDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "下次再说", "立即连接", "设备未连接", 0,
            object : LeftClickListener {
                override fun click() {
                    startHappyTraining()
                    CommonBuryPointUtil.buryPointData("next_time", "details_page", "music_mode")
                }
            },
            object : RightClickListener {
                override fun click() {
                    CommonBuryPointUtil.buryPointData("connecting_devices", "details_page","music_mode")
                    if (RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty()) {
                        val intent = Intent(this@ZeroBuyActivity, BindRopeActivity::class.java)
                        intent.putExtra("needResult", true) //用来区分绑定跳转页面是做什么的
                        launcher?.launch(intent)
                    } else {
                        if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                            launcher?.launch(Intent(this@ZeroBuyActivity, RopeConnectActivity::class.java))
                        } else {
                            startHappyTraining()
                        }
                    }
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }

    /**
     * Weibo share success. Unlike the shareSuccess observer, it reports to the server even when no
     * share dialog is showing.
     */
    override fun onComplete() {
        showToast("分享成功")
        uploadService()
        if (::shareDialog.isInitialized && shareDialog.isShow) {
            shareDialog.doDismiss()
        }
    }

    override fun onError(error: UiError?) {
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }

    //判断页面中是否存在该js方法
    private fun jsFunctionExist(name: String, callBack: (Boolean) -> Unit) {
        webView.evaluateJavascript("typeof $name === 'function'") {
            callBack(it == "true")
        }
    }


    @JavascriptInterface
    fun istitle(titleJson:String){
        LogUtils.dTag("zero_log", "istitle=$titleJson")
        runOnUiThread{
            val jsonObject=JSONObject(titleJson)
            val  isruleshow=jsonObject.optBoolean("isruleshow")
            val  ruleurl=jsonObject.optString("ruleurl")
            if (isruleshow){
                mBinding.ivRules.visibility=View.VISIBLE
                mBinding.ivRules.setOnClickListener {
                    if (AntiShakeUtils.isInvalidClick(it)){return@setOnClickListener}
                    webView.loadUrl(ruleurl)
                }
            }else{
                mBinding.ivRules.visibility=View.GONE
            }
        }
    }

    @JavascriptInterface
    fun isshare(shareJson:String?){
        LogUtils.dTag(tag, "isshare=$shareJson")
        runOnUiThread{
            if (StringUtils.equals(subType,"4")){
                shareJson?.let {
                    val jsonObject=JSONObject(it)
                    val  isShow=jsonObject.optBoolean("isShow")

                    mBinding.ivShare.visibility=if (isShow) View.VISIBLE else View.INVISIBLE
                    mBinding.ivRules.visibility=if (isShow) View.VISIBLE else View.INVISIBLE
                }

            }else{
                shareJson?.let {
                    shareContent=it
                    val jsonObject=JSONObject(it)
                    val  isShare=jsonObject.optBoolean("isShow")
                    mBinding.ivShare.visibility=if (isShare) View.VISIBLE else View.INVISIBLE
                }
            }
        }

    }


    /**
     * Loads the image scaled to 100 by 100 pixels, then builds and shows the share dialog with
     * that bitmap as the logo.
     */
    fun requestWebPhotoBitmap(shareUrl: String,imgUrl: String,title: String,info: String) {
        val options = RequestOptions()
            .override(100, 100) // 覆盖原来的尺寸
        Glide.with(this)
            .asBitmap()
            .apply(options)
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    showShareDialogThree(shareUrl, title, info, resource,imgUrl)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 如果不需要处理加载清除的情况，可以留空
                }
            })

    }

    /**
     * The bitmap height is contentHeight times scale, rounded. For example, 1001 × 1.5 + 0.5 =
     * 1502. RGB_565 uses 2 bytes per pixel, so 1080 × 1502 needs about 3.2 MB. The footer drawable
     * is chosen by what (2 or other), joined below the page and saved to share/share.jpg. The page
     * capture alone is returned, without the footer.
     */
    fun captureWebViewLollipop(webView: WebView, what: Int): Bitmap {
        com.cj.base.log.LogUtils.showCoutomMessage("保存bitmap到文件", "captureWebViewLollipop")
        val scale = webView.scale
        val bitmap = Bitmap.createBitmap(
            webView.width, (webView.contentHeight * scale + 0.5).toInt(), Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        val last: Bitmap = if (what == 2) BitmapUtils.drawableToBitmap(
            ContextCompat.getDrawable(
                this,
                R.drawable.zerobuyshare
            )
        ) else BitmapUtils.drawableToBitmap(
            ContextCompat.getDrawable(
                this,
                R.drawable.zerobuyshare3
            )
        )
        val decodeResource: Bitmap = BitmapUtils.concatBitmap(bitmap, last)
        com.cj.base.log.LogUtils.showCoutomMessage("保存bitmap到文件", "bitmap=$bitmap")
        BitmapUtils.saveBitmapToLocal(
            decodeResource,
            activity.externalCacheDir!!.path,
            "share/share.jpg"
        )
        return bitmap
    }



    @JavascriptInterface
    fun goGrass(PlantgrassId:Int){
        com.cj.base.log.LogUtils.showCoutomMessage(tag, "PlantgrassId=$PlantgrassId")
        HtmlUtils.jumpToHtmlActivityById(PlantgrassId.toString())
    }

    /**
     * Does nothing until obtainAppNeedParam has filled inputOrderDay. The typed order number is
     * shown back for confirmation, then handed to FillInputConfirmCallback.
     */
    fun showFillInputDialog() {
        inputOrderDay?.let {day->
            dialogFactory?.inputOrderDialog(this,day,object :SureClickListener{
                override fun click(str:String) {
                    dialogFactory?.showSyncDataDialog("确定","提交","订单号："+str+" \n确认信息无误并提交",null,
                        FillInputConfirmCallback(this@ZeroBuyActivity,str))
                }
            })
        }

    }

    /**
     * Submits the order number for this activity. Code 0 with empty data shows a success toast,
     * while non-empty data is shown as a prompt through SubmitOrderRightClickCallback. A failure
     * or a nonzero code shows nothing.
     */
    fun submitOrderTid(tid:String) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .submitOrderTip(tid,activityId.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String>>{
                override fun onFailed(msg: String) {

                }

                override fun onSuccessed(baseData: BaseData<String>) {
                    if (baseData.code == 0) {
                        if (TextUtils.isEmpty(baseData.data)){
                            TelbeLiaToast2.show("提交成功")
                        }else{
                            dialogFactory?.showSyncDataDialog("下次再说", "立即填写",baseData.data, null,
                                SubmitOrderRightClickCallback(this@ZeroBuyActivity))
                        }
                    }
                }
            })))
    }

    /**
     * Reuses the shop-address endpoint with the AUDITING key. Its data string becomes
     * inputOrderDay, which the reward and order dialogs read. A failure leaves inputOrderDay null.
     */
    private fun obtainAppNeedParam() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getWechatShopUrl("AUDITING")
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String>>{
                override fun onFailed(msg: String) {

                }

                override fun onSuccessed(baseData: BaseData<String>) {
                    if (baseData.code == 0) {
                       inputOrderDay=baseData.data
                    }
                }
            })))
    }

}
