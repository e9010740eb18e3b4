/*
 * Hosts a web page in a pooled WebView and lets that page drive the native header, the share
 * button, the publish button and navigation through the methods marked @JavascriptInterface. Those
 * methods run off the main thread, so they post their UI work with runOnUiThread. onCreate builds
 * the address from either a deep link or the "url" extra and attaches the WebView from
 * WebViewManager into wvZero. It then installs the file chooser and the page client, and loads the
 * page with the user's access token added only when HtmlUtils.isAppPage accepts the address.
 * shareJson links isshare to the share button click. A finished share arrives either as the
 * "shareSuccess" LiveEventBus event or through the WbShareCallback methods; each path shows a
 * toast, reports to the server through uploadService and dismisses shareDialog. A global layout
 * listener keeps clAll's bottom margin equal to the soft keyboard height, tracked in
 * currentHeight.
 */
package com.telbelia.sdb.topic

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
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.weibo.WeiboLoginManager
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
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.TopicHomeLayoutBinding
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONException
import org.json.JSONObject

class TopicHomeActivity : BaseActivity(), WbShareCallback {

    /**
     * Built on first access from the base class's activity reference, and stays null if that
     * reference is null.
     */
    private val dialogFactory by lazy { activity?.let { DialogCenterFactory(activity as FragmentActivity) } }
    /**
     * Holds the dialog most recently opened by showShareDialog, so that either share-success path
     * can dismiss it.
     */
    private var shareDialog: CustomDialog? = null
    /**
     * Obtained from the WebViewManager pool in onCreate and handed back to it in onDestroy.
     */
    private var webView: OneWebView? = null
    /**
     * For deep links this gains an access_token parameter in onCreate before loadUrl adds its own
     * token parameter.
     */
    private var url = ""
    private var mBinding: TopicHomeLayoutBinding? = null
    /**
     * Rewritten on every scroll with clTop's bottom edge, and used only in the scroll log.
     */
    private var toolbarHeight = 0
    /**
     * Raw JSON from the page's last isshare call. It stays null until then, so a share tap before
     * that call does nothing.
     */
    private var shareJson: String? = null
    /**
     * Scroll offset in pixels where the sliding header turns solid: scrollY 99 keeps it
     * transparent, while 100 turns it white with the title shown.
     */
    private val showHeight = 100 //webview显示上一个标题的变换距离
    private val ITAG = "话题对接"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Deep link branch: the page address is assembled from the link's query parameters instead
        // of taken from an extra.
        if (intent.data != null) {
            intent.data!!.let { data ->
                LogUtils.iTag(TAG, "话题url,topicurl=" + data.getQueryParameter("topicurl"))
                LogUtils.iTag(TAG, "话题url,id=" + data.getQueryParameter("id"))
                LogUtils.iTag(TAG, "话题url,type=" + data.getQueryParameter("type"))
                // For example, topicurl T, type detail and id 7 give "T#/detail?id=7", which puts
                // the page route after the hash.
                url =
                    data.getQueryParameter("topicurl") + "#/" + data.getQueryParameter("type") + "?id=" + data.getQueryParameter(
                        "id"
                    )
            }
        } else {
            // When the extra is absent, getStringExtra returns null and Kotlin's nullable toString
            // turns it into the text "null".
            url = intent.getStringExtra("url").toString()
        }
        LogUtils.iTag(TAG, "话题url=$url")
        mBinding = DataBindingUtil.setContentView(this, R.layout.topic_home_layout)
        // The status bar was made transparent above, so the header is pushed down by the status
        // bar height to stay below it.
        mBinding?.clTop?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }
        // Remote debugging of the page's web content is enabled only in debug builds of the app.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug())
        // prepare runs before obtain so that the manager has a WebView ready to hand out for this
        // activity.
        WebViewManager.getInstance()?.prepare(this)
        webView = WebViewManager.getInstance()?.obtain(this)
        //初始化布局参数
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The double bang throws here if the manager handed back no WebView, before anything is
        // added to the layout.
        webView!!.layoutParams = layoutParams
        mBinding?.wvZero?.addView(webView)
        // The chooser client is installed before loadUrl, so the page's file inputs are handled
        // from its first load.
        choosePic()
        LogUtils.iTag(
            TAG,
            "网页=${url}"
        )
        // The deep link's token is added after the logs, so that it is not logged, and only for the
        // app's own web hosts.
        if (intent.data != null && HtmlUtils.isAppPage(url)) {
            // Trace: "T#/detail?id=7" becomes "T#/detail?id=7&access_token=K". Because that still
            // contains "?", loadUrl then appends "&accessToken=K".
            url += "&access_token=" + UserInfoManage.getInstance().userClient.accessToken
        }
        loadUrl(url)
        // The header back button follows the same rule as onBackPressed: it walks back through the
        // page history first and closes the activity only at its start.
        mBinding?.back?.setOnClickListener {
            webView?.let {
                if (it.canGoBack()) {
                    webView?.goBack() //返回上一页面
                }else{
                    finish()
                }
            }
        }

        // This must run after setContentView, because it reads clAll's layout params from the
        // binding.
        handleSoftInput()

        //监听分享成功
        LiveEventBus.get("shareSuccess", String::class.java).observe(this) {
            // An empty event payload is ignored, and in that case the dialog is left open.
            if (!TextUtils.isEmpty(it)) {
                showToast("分享成功")
                uploadService()
                shareDialog?.let {
                    if(it.isShow){
                        it.doDismiss()
                    }
                }
            }
        }

        mBinding?.ivShare?.setOnClickListener {
            // Rapid repeated taps are rejected, so that only one image load and one dialog start
            // per tap.
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            shareJson?.let {
                // Re-parses the stored share JSON on each tap. Malformed text throws JSONException
                // here, and nothing catches it.
                val  jsons= JSONObject(it)
                val isShow = jsons.optBoolean("isShow")
                val url = jsons.optString("url")
                val title = jsons.optString("title")
                val info = jsons.optString("info")
                val imgurl = jsons.optString("imgurl")

                requestWebPhotoBitmap(url,imgurl,title,info)
            }
        }
    }

    private fun loadUrl(url: String) {
        // Splitting on a literal "?" tells whether the address already has a query. "a?x=1" gives
        // two parts, "a" gives one, and "a?" also gives one because the trailing empty part is
        // dropped.
        val sourseArray = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val size = sourseArray.size
        // For pages outside the app's own hosts, the listed bridge names are removed before
        // loading and no token is added.
        if (!HtmlUtils.isAppPage(url)) {
            // A page off the app's own web hosts gets neither the user's token nor the page bridge.
            listOf("android", "test", "cba", "instrumentCli", "instrumentBtn", "phoneInterface")
                .forEach { webView?.removeJavascriptInterface(it) }
            webView?.loadUrl(url)
        } else if (size > 1) {
            //有问号
            webView?.loadUrl(url + "&accessToken=" + UserInfoManage.getInstance().userClient.accessToken)
        } else {
            // With no query yet, the token starts one: "a" becomes "a?accessToken=K".
            webView?.loadUrl(url + "?accessToken=" + UserInfoManage.getInstance().userClient.accessToken)
        }

        // The client is set on the main thread right after loadUrl is called, so it is in place
        // before that load reports back.
        webView?.webViewClient  = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest,
            ): Boolean {
                // Returning true means the host has handled the request, so link navigations
                // reaching this method are not loaded by the WebView.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                LogUtils.dTag(
                    "webview_log",
                    "onPageFinished,url=" + url + ",progress=" + view.progress
                )
                // The activity closes when a page with an empty address or "about:blank" finishes
                // loading.
                if (StringUtils.isEmpty(url) || StringUtils.equals(url, "about:blank")) {
                    finish()
                }
                super.onPageFinished(view, url)
            }
        }

    }

    private fun choosePic(){
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                LogUtils.dTag(
                    "showFile", "f=" + filePathCallback?.javaClass?.name.toString() + ",\t" +
                            "c=" + fileChooserParams?.title + ","
                            + fileChooserParams?.acceptTypes?.get(0) + ","
                            + "" + fileChooserParams?.isCaptureEnabled,
                )
                // The capture flag wins over the accept type, so a camera-only image input never
                // reaches the gallery branch.
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                    takeCamera(filePathCallback)
                } else if (StringUtils.equals(fileChooserParams?.acceptTypes?.get(0), "image/*")) {
                    // On API 30 and above the three media-read permissions are requested; below
                    // that, only READ_EXTERNAL_STORAGE is requested.
                    if (Build.VERSION.SDK_INT>=30){
                        // The top explanation dialog is shown before the permission request, and
                        // each callback dismisses it first.
                        PermissionCommonUtil.toShowTopDiglog(1)
                    //需要添加不添加会一直能打开动态权限弹窗
                        XXPermissions.with(this@TopicHomeActivity)
                            .permission(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_AUDIO"
                            )
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean,
                                ) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    if (allGranted) {
                                        // The page's maxNum() sets the gallery limit.
                                        // evaluateJavascript returns a JSON-encoded result, so the
                                        // number 3 arrives as "3" and parses. A quoted string or
                                        // "null" fails toInt and falls back to 9.
                                        webView?.evaluateJavascript("javascript:maxNum()",{
                                            value->
                                            LogUtils.dTag("imgnum_log", "ppp:${value}")
                                            try {
                                                takePhoto(filePathCallback,value.toInt())
                                            }catch (e: NumberFormatException){
                                                takePhoto(filePathCallback,9)
                                            }

                                        })

                                    } else {
                                        showToast("部分权限未正常授予")
                                    }
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean,
                                ) {
                                    PermissionCommonUtil.dismissTopDialog()
                                    if (doNotAskAgain) {
                                        showToast("被永久拒绝授权，请手动授予存储权限")
                                        // When the user has refused for good, the system settings
                                        // page for these permissions is opened so they can be
                                        // granted by hand.
                                        XXPermissions.startPermissionActivity(
                                            this@TopicHomeActivity,
                                            permissions
                                        )
                                    } else {
                                        showToast("获取权限失败")
                                    }
                                    super.onDenied(permissions, doNotAskAgain)
                                    // Answering with null ends this chooser request; the WebView
                                    // does not open another chooser until the previous callback
                                    // has been answered.
                                    filePathCallback?.onReceiveValue(null)
                                }
                            })
                    }else{
                        PermissionCommonUtil.toShowTopDiglog(2)
                        XXPermissions.with(this@TopicHomeActivity).permission(
                            "android.permission.READ_EXTERNAL_STORAGE",
                        ).request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean,
                            ) {
                                PermissionCommonUtil.dismissTopDialog()
                                if (allGranted) {
                                    webView?.evaluateJavascript("javascript:maxNum()",{
                                            value->
                                        LogUtils.dTag("imgnum_log", "ppp:${value}")
                                        try {
                                            takePhoto(filePathCallback,value.toInt())
                                        }catch (e: NumberFormatException){
                                            takePhoto(filePathCallback,9)
                                        }

                                    })

                                } else {
                                    showToast("部分权限未正常授予")
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean,
                            ) {
                                PermissionCommonUtil.dismissTopDialog()
                                if (doNotAskAgain) {
                                    showToast("被永久拒绝授权，请手动授予存储权限")
                                    XXPermissions.startPermissionActivity(
                                        this@TopicHomeActivity,
                                        permissions
                                    )
                                } else {
                                    showToast("获取权限失败")
                                }
                                super.onDenied(permissions, doNotAskAgain)
                                filePathCallback?.onReceiveValue(null)
                            }
                        })
                    }
                } else {
                    // Accept types other than images are answered with null at once, which ends
                    // the request without a picker.
                    filePathCallback?.onReceiveValue(null)
                }
                // Returning true claims the request, so each branch above is responsible for
                // answering filePathCallback.
                return true
            }
        }
    }
    /**
     * Page callback that sets up the header from JSON with the keys isShow, isslide, title and
     * isback. Missing keys read as false or an empty title through the opt methods. isShow true
     * hands header styling to initWebviewScroll. isShow false clears the header's background,
     * hides the title and line, drops any scroll listener and lets the page fill the screen under
     * the header.
     */
    @JavascriptInterface
    fun istitle(titleJson: String) {
        LogUtils.iTag(ITAG, "istitle=${titleJson}")
        runOnUiThread {
            val  jsons=JSONObject(titleJson)
            val isShow = jsons.optBoolean("isShow")
            val isslide = jsons.optBoolean("isslide")
            val title = jsons.optString("title")
            val isback = jsons.optBoolean("isback")
            if (isback){
                mBinding?.back?.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the back button's space, so the header layout
                // does not shift.
                mBinding?.back?.visibility = View.INVISIBLE
            }
            mBinding?.tvTitle?.text = title
            if (isShow) {//是否自定义标头
                initWebviewScroll(isslide)
            } else {
                mBinding?.let {
                    it.clTop.setBackgroundColor(Color.TRANSPARENT)
                    it.tvTitle.visibility = View.GONE       //标题
                    it.vLine.visibility = View.GONE               //顶部条的竖线
                }
                //不自定义移除webview滑动监听
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The scroll listener is removed so that a sliding header set up by an earlier
                    // call stops recoloring the now transparent header.
                    webView?.setOnScrollChangeListener(null)
                }
                setWebViewUp()
            }
        }
    }

    @JavascriptInterface
    fun isshare(shareJson: String) {
        LogUtils.dTag("html_activity_log", "isshare=${shareJson}")
        runOnUiThread {
            this.shareJson=shareJson
            val  jsons=JSONObject(shareJson)
            val isShow = jsons.optBoolean("isShow")
            if (isShow){
                val url = jsons.optString("url")
                val title = jsons.optString("title")
                val info = jsons.optString("info")
                val imgurl = jsons.optString("imgurl")
                mBinding?.ivShare?.visibility = View.VISIBLE           //设置右侧标头分享按钮的显示或者隐藏
            }else{
                mBinding?.ivShare?.visibility = View.GONE
            }
        }
    }

    /**
     * 加载图片并显示分享对话框
     */
    private fun requestWebPhotoBitmap(
        url: String,
        imgUrl: String?,
        title: String,
        info: String,
    ) {
        // The share icon is decoded at a 100 by 100 pixel target size. The dialog opens only from
        // onResourceReady, once that bitmap has loaded.
        val options = RequestOptions().override(100, 100)
        //-----------增加分享图标
        Glide.with(this).asBitmap().apply(options).load(imgUrl).into(
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    showShareDialog(url, title, info, resource,imgUrl)
                }

                // Nothing needs clearing here, because the bitmap is only passed on to the dialog.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    //显示分享对话框
    private fun showShareDialog(
        url: String,
        name: String,
        depict: String,
        shareLogo: Bitmap,
        imgUrl: String?,
    ) {
        // Each call builds a new dialog and replaces the stored reference. A null image address is
        // passed on as an empty string.
        shareDialog = dialogFactory?.buildShareDialog(url, name, depict, imgUrl ?: "", shareLogo)!!
        shareDialog?.show()

    }

    /**
     * Header styling for a page that asked for a custom header. Any earlier listener is cleared
     * first, so a switch to a fixed header is not undone by the old listener on the next scroll.
     */
    private fun initWebviewScroll(isslide: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView?.setOnScrollChangeListener(null)
        }
        // Sliding mode: the header starts transparent over the page and turns solid once the
        // scroll passes showHeight.
        if (isslide) {
            // This is already running on the main thread when called from istitle, so the block
            // runs immediately.
            runOnUiThread {
                mBinding?.tvTitle?.visibility = View.GONE            //隐藏标题
                BarUtils.setStatusBarColor(this@TopicHomeActivity, Color.TRANSPARENT)
                mBinding?.let {
                    it.clTop.setBackgroundColor(Color.TRANSPARENT)
                    it.vLine.visibility = View.GONE               //顶部条的竖线
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView?.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                    override fun onScrollChange(
                        view: View,
                        scrollX: Int, scrollY: Int,
                        oldScrollX: Int, oldScrollY: Int,
                    ) {
                        mBinding!!.let {
                            toolbarHeight = it.clTop.bottom
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                "webview_log", "toolbarHeight=" + toolbarHeight
                                        + ",scrollX=" + scrollX
                                        + ",scrollY=" + scrollY
                                        + ",oldScrollX=" + oldScrollX
                                        + ",oldScrollY=" + oldScrollY
                            )
                            // The header state is recomputed on every scroll event, so scrolling
                            // back above 100 pixels makes it transparent again.
                            if (scrollY >= showHeight) {
                                BarUtils.setStatusBarColor(
                                    this@TopicHomeActivity,
                                    Color.WHITE
                                )
                                it.clTop.setBackgroundColor(Color.WHITE)
                                it.tvTitle.visibility = View.VISIBLE            //显示标题
                                it.vLine.visibility = View.VISIBLE               //顶部条的竖线
                            } else {
                                BarUtils.setStatusBarColor(
                                    this@TopicHomeActivity,
                                    Color.TRANSPARENT
                                )
                                it.clTop.setBackgroundColor(Color.TRANSPARENT)
                                it.tvTitle.visibility = View.GONE            //隐藏标题
                                it.vLine.visibility = View.GONE               //顶部条的竖线
                            }
                        }
                    }
                })
            } else {
                // Below API 23 there is no view scroll listener, so sliding falls back to a solid
                // header with the page pushed below it.
                setWebViewDown()
            }
        } else {
            // Fixed mode: the header is solid white with its title and line shown, and the page
            // starts below it.
            BarUtils.setStatusBarColor(this@TopicHomeActivity, Color.WHITE)
            mBinding?.let {
                it.clTop.setBackgroundColor(Color.WHITE)
                it.tvTitle.visibility = View.VISIBLE
                it.vLine.visibility = View.VISIBLE
            }

            setWebViewDown()
        }
    }

    fun setWebViewDown() {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // The top margin equals the header height plus the status bar height. If 51dp converts to
        // 153 px and the status bar is 72 px, the page starts 225 px down.
        layoutParams.setMargins(0, AutoSizeUtils.dp2px(this, 51F) + BarUtils.getStatusBarHeight(), 0, 0)

        webView?.setLayoutParams(layoutParams)
        BarUtils.setStatusBarColor(this@TopicHomeActivity, Color.WHITE)
        mBinding?.clTop?.setBackgroundColor(Color.WHITE)
    }

    fun setWebViewUp() {
        //初始化布局参数
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Zero margins let the page run under the transparent header and status bar.
        webView?.setLayoutParams(layoutParams)
        BarUtils.setStatusBarColor(this@TopicHomeActivity, Color.TRANSPARENT)
        mBinding?.clTop?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Page callback for the publish button, for example {"isShow":false,"isstate":false}.
     * getBoolean throws JSONException on the bridge thread when either key is missing, before any
     * UI change. isstate picks the grey or red background, and isShow shows the button and hides
     * ivAdd.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun issave(issave: String) {
        //"{"isShow":false,"isstate":false}"
        val isShow = JSONObject(issave).getBoolean("isShow")
        val isstate = JSONObject(issave).getBoolean("isstate")
        LogUtils.iTag(ITAG, "issave...isShow=${isShow},isstate=${isstate}")
        runOnUiThread {
            if (!isstate) {
                mBinding?.tvSave?.setBackgroundResource(R.drawable.fillet_ccc_new_button)
            } else {
                mBinding?.tvSave?.setBackgroundResource(R.drawable.fillet_red_new_button)
            }
            if (isShow) {
                mBinding?.tvSave?.text = "发布"
                mBinding?.tvSave?.visibility = View.VISIBLE
                mBinding?.ivAdd?.visibility = View.GONE
            } else {
                mBinding?.tvSave?.visibility = View.GONE
            }
            // The click listener is replaced on every call. A tap asks the page to run its
            // publish() function and only logs what it returns.
            mBinding?.tvSave?.setOnClickListener { view: View? ->
                webView?.evaluateJavascript("javascript:publish()",
                    { value -> LogUtils.dTag(
                        "html_activity_log",
                        "publish=" + value
                    ) })
            }
        }
    }
    /**
     * Page callback that opens a user's profile. The id is passed as a Long inside a Bundle under
     * the key "bundle", so non-numeric text throws NumberFormatException on the main thread.
     */
    @JavascriptInterface
    fun goperhome(userId:String) {
        LogUtils.iTag(ITAG, "goperhome=${userId}")
        //跳转个人主页面
        runOnUiThread {
            val intent = Intent(
                this@TopicHomeActivity,
                PersonCenterActivity::class.java
            )
            val b = Bundle()
            b.putLong("userId", userId.toLong())
            intent.putExtra("bundle", b)
            ActivityUtils.startActivity(intent)
            overridePendingTransition(
                R.anim.activity_right_in,
                R.anim.no_anim
            )
        }
    }
    /**
     * Back walks through the page history first and closes the activity only at the start of the
     * history. If there is no WebView, back does nothing.
     */
    override fun onBackPressed() {
        webView?.let {
            if (it.canGoBack()) {
                webView?.goBack() //返回上一页面
            }else{
                finish()
            }
        }
    }

    private fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?) {
        // The explanation dialog is shown only when camera permission is not yet granted, and it
        // is dismissed in both result callbacks.
        if (!XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            PermissionCommonUtil.toShowTopDiglog(
                "申请拍照权限说明", "用于图片分享、设置头像等功能")
        }
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    PermissionCommonUtil.dismissTopDialog()
                    val images = ArrayList<Uri>()
                    if (result != null) {
                        for (localMedia in result) {
                            // Each captured item's path is parsed as a Uri and handed back to the
                            // page's file input.
                            images.add(Uri.parse(localMedia.path))
                        }
                        filePathCallback?.onReceiveValue(images.toTypedArray<Uri>())
                    }
                }
                override fun onCancel() {
                    PermissionCommonUtil.dismissTopDialog()
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * Opens a multi-select image gallery without a camera tile, limited to selectNum images, which
     * comes from the page's maxNum() or falls back to 9.
     */
    fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?, selectNum: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(false)
            .setMaxSelectNum(selectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val images = ArrayList<Uri>()
                    if (result != null) {
                        for (localMedia in result) {
                            images.add(Uri.parse(localMedia.path))
                        }
                        filePathCallback?.onReceiveValue(images.toTypedArray<Uri>())
                    }
                }

                override fun onCancel() {
                    // A cancelled gallery answers the chooser with null, so the page can open the
                    // chooser again.
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * Page callback that ignores its argument apart from logging it and posts a "re_login" event
     * for other observers.
     */
    @JavascriptInterface
    fun settoken(result: String) {
        LogUtils.iTag(ITAG, "settoken=${result}")
        LiveEventBus.get("re_login", String::class.java).post("re_login");
    }

    //专题webview跳转查看下一层级
    @JavascriptInterface
    fun goWebpage(weburl:String) {
        LogUtils.iTag(ITAG, "weburl=${weburl}")
        val intent = Intent(this, TopicHomeActivity::class.java)
        intent.putExtra("url", weburl)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim)
    }

    /**
     * The WebView is returned to the pool before the manager is destroyed, and both happen before
     * the base class's teardown.
     */
    override fun onDestroy() {
        webView?.let {
            WebViewManager.getInstance()?.recycle(it)
        }
        WebViewManager.getInstance()?.destroy()
        super.onDestroy()
    }

    /**
     * 上传服务器
     */
    private fun uploadService() {
        // Reports a finished share to the server with no arguments. Success and failure are only
        // logged, and nothing is shown to the user.
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(so: BaseData<*>) {
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                "LogInterceptor",
                                "分享成功，计算分享积分=${so.code}"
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

    /**
     * Share SDK success takes the same steps as the "shareSuccess" event: a toast, a server report
     * and closing the share dialog if it is showing.
     */
    override fun onComplete() {
            showToast("分享成功")
            uploadService()
            shareDialog?.let {
                if(it.isShow){
                    it.doDismiss()
                }
            }
    }

    override fun onError(p0: UiError?) {
       showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }
    /**
     * Forwards activity results to both share login managers, so that their SDKs receive the
     * results of the screens they opened.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //微博分享回调
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)

        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }
    /**
     * Keeps the page above the soft keyboard by setting clAll's bottom margin to the height hidden
     * below the visible frame. The cast throws if clAll's params are not FrameLayout params.
     */
    private fun handleSoftInput() {
        // 监听键盘的弹出与隐藏，解决键盘挤压布局的问题。
        val params = mBinding?.clAll?.layoutParams as FrameLayout.LayoutParams
        val contentView = window.decorView
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r) //获取当前界面可视部分
            // This is a threshold rather than a keyboard height: hidden heights above 100dp count
            // as a keyboard.
            val keyboardHeight = ConvertUtils.dp2px(100f) //定义一个布局最小的可视高度
            // With a navigation bar, the hidden height is the display height minus the visible
            // frame height; without one, it is the decor height minus the frame's bottom.
            val screenHeight = if (hasNavigationBar(contentView)) resources.displayMetrics.heightPixels
            else contentView.height

            // For example, a decor height of 2400 with the frame bottom at 1500 gives 900. That is
            // above a threshold of 300 px, so the margin becomes 900. With the keyboard closed the
            // result is 0 and the margin resets to 0.
            val weaknessHeight = screenHeight - if (hasNavigationBar(contentView)) r.height() else r.bottom
            // Comparing with currentHeight stops the requestLayout below from causing another
            // round of the same change. A hidden height exactly equal to the threshold matches
            // neither branch.
            if (currentHeight != weaknessHeight && weaknessHeight > keyboardHeight) {
                currentHeight = weaknessHeight
                params.bottomMargin = currentHeight
                mBinding?.wvZero?.requestLayout()
            } else if (currentHeight != weaknessHeight && weaknessHeight < keyboardHeight) {
                currentHeight = 0
                params.bottomMargin = currentHeight
                mBinding?.wvZero?.requestLayout()
            }
        }
    }
    /**
     * True only when insets are present, the navigation bars are visible and they take space at
     * the bottom. A side navigation bar has a bottom inset of 0, so it counts as none.
     */
    private fun hasNavigationBar(view: View): Boolean {
        @Suppress("DEPRECATION")
        val rootWindowInsetsCompat: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(
            view.findViewById(android.R.id.content))
        return (rootWindowInsetsCompat != null && rootWindowInsetsCompat.isVisible(WindowInsetsCompat.Type.navigationBars()) && rootWindowInsetsCompat.getInsets(
            WindowInsetsCompat.Type.navigationBars()).bottom > 0)
    }

    /**
     * Starts at 0 and is read and written only by the global layout listener in handleSoftInput.
     */
    private var currentHeight = 0 //记录当前最新的键盘高度。
}
