/*
 * Hosts a web page in a WebView built at runtime and connects it to native features through a
 * JavaScript bridge named "android", through which the page can set the header mode, enable a
 * share button, open a user profile or ask for re-login. onCreate inflates the layout and adds the
 * WebView. It then calls settingWebView to apply settings, install the clients and load the intent
 * URL, and finally installs the keyboard listener. File inputs on the page are routed to a camera
 * or gallery picker after permission checks. Sharing loads a thumbnail with Glide, shows a dialog
 * from DialogCenterFactory and, on success, reports to the server and dismisses that dialog.
 * finish sends setback() to the page once before closing, and onDestroy detaches and destroys the
 * WebView.
 */
package com.telbelia.sdb.htmlActivity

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
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.HtmlUrlData
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.OneWebView
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.HtmlActivityLayoutBinding
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

/**
 * Implements WbShareCallback so that share results arrive at this activity through onComplete,
 * onError and onCancel.
 */
class PushHtmlActivity : BaseActivity(), WbShareCallback {
    private lateinit var webView: OneWebView
    /**
     * Measured in pixels against the WebView's scrollY: a scrollY of 99 keeps the header
     * transparent, and 100 or more turns it white with the title shown.
     */
    private val showHeight = 100 //显示隐藏头时的界限
    private val isShowBegin = true //初始进入显示头
    /**
     * Read from the "url" extra and loaded only when non-empty. The access token is joined with
     * '&', not '?'.
     */
    private var url:String? = ""
    private lateinit var mBinding:HtmlActivityLayoutBinding
    private lateinit var shareDialog: CustomDialog
    /**
     * Built on first use from BaseActivity's activity property. showShareDialog needs it to be
     * non-null because it applies !! to the built dialog.
     */
    private val dialogFactory:DialogCenterFactory? by lazy {
        activity?.let { DialogCenterFactory(it as FragmentActivity) }
    }
    /**
     * Makes finish send setback() to the page only on its first call, even if finish runs again.
     */
    private var isRepeatFinish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        mBinding = DataBindingUtil.setContentView(this, R.layout.html_activity_layout)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTop)
        url = intent.getStringExtra("url") //普通的链接方式
        // The WebView is created with the application context and added to mBinding.layout in
        // code, which lets onDestroy remove it from the hierarchy before destroying it.
        webView = OneWebView(applicationContext)
        val coutomLayout = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        webView.layoutParams = coutomLayout
        mBinding.layout.addView(webView)
        LogUtils.dTag("push_log","url="+url)
        settingWebView()
        mBinding.back.setOnClickListener {
            onBackPressed()
        }
        // Bound to this activity's lifecycle. A non-empty message shows a toast, but the server
        // report and dismissal run only when a share dialog exists and is still showing.
        LiveEventBus.get("shareSuccess", String::class.java).observe(
            this
        ) { s: String ->
            if (!TextUtils.isEmpty(s)) {
                showToast("分享成功")
                if (::shareDialog.isInitialized && shareDialog.isShow) {
                    uploadService()
                    shareDialog.doDismiss()
                }
            }
        }
        // Runs after setContentView because it reads clAll's layout params from the inflated
        // binding.
        handleSoftInput()
    }

    private fun settingWebView() {
        // Passing false clears only the in-memory resource cache and leaves disk files in place.
        webView.clearCache(false)
        webView.settings.allowFileAccess = true
        // Appends a marker and the app version name directly to the default user agent, with no
        // separating space.
        webView.settings.userAgentString = webView.settings.userAgentString+"Fitmind/V"+AppUtils.getAppVersionName()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // A zoom of 100 keeps page text at its CSS size whatever the system font scale is.
        webView.settings.textZoom = 100
        webView.settings.loadWithOverviewMode = true
        webView.settings.defaultTextEncodingName = "UTF-8"
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.webViewClient = SettingWebViewClient()
        //用于处理H5 对于不同input标签的拉起相机等请求
        webView.webChromeClient = object :WebChromeClient(){
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                LogUtils.dTag("showFile","f="+filePathCallback?.javaClass?.name+",\tc="+fileChooserParams?.title+','+fileChooserParams?.acceptTypes?.get(0)+','+fileChooserParams?.isCaptureEnabled)
                if(fileChooserParams?.isCaptureEnabled == true){
                    // When either permission is missing, an explanation banner is shown and the
                    // pending filePathCallback is handed to CameraPermissionCallback along with
                    // the request.
                    if(!XXPermissions.isGranted(this@PushHtmlActivity, Permission.CAMERA,Permission.WRITE_EXTERNAL_STORAGE)){
                        PermissionCommonUtil.toShowTopDiglog("拍照与文件存储权限", "调用系统相机拍摄照片,读取外部存储权限用于获取手机上的图片、视频等内容,用于设置头像、分享照片、发布动态等功能使用")
                        XXPermissions.with(this@PushHtmlActivity)
                            .permission(Permission.CAMERA,Permission.WRITE_EXTERNAL_STORAGE)
                            .request(
                                CameraPermissionCallback(
                                    this@PushHtmlActivity,
                                    filePathCallback
                                )
                            )
                    }else{
                        takeCamera(filePathCallback)
                    }
                }else{
                    // Only the first accept type is compared, so accept="image/png" does not match
                    // and falls to the null branch.
                    if(StringUtils.equals(fileChooserParams?.acceptTypes?.get(0),"image/*")){
                        if(!XXPermissions.isGranted(this@PushHtmlActivity,Permission.READ_EXTERNAL_STORAGE)){
                            PermissionCommonUtil.toShowTopDiglog(2)
                            XXPermissions.with(this@PushHtmlActivity)
                                .permission(Permission.READ_EXTERNAL_STORAGE)
                                .request(
                                    StoragePermissionCallback(
                                        webView,
                                        this@PushHtmlActivity,
                                        filePathCallback
                                    )
                                )
                        }else{
                            // Asks the page's maxNum() for a selection limit. evaluateJavascript
                            // returns the JSON form of the result, so a number 3 arrives as "3"
                            // and parses, while a string "3" arrives as "\"3\"", fails to parse
                            // and falls back to 9.
                            webView?.evaluateJavascript("javascript:${("maxNum()")}", ValueCallback<String> { value ->
                                LogUtils.dTag("imgnum_log","ppp:$value")
                                try {
                                    takePhoto(filePathCallback,Integer.parseInt(value!!))
                                } catch (e: NumberFormatException) {
                                    takePhoto(filePathCallback,9)
                                }

                            })
                        }
                    }else{
                        filePathCallback?.onReceiveValue(null)
                    }
                }

                // The callback is always answered or handed off on every branch above, which
                // matches the true return value.
                return true
            }

        }

        LogUtils.dTag("push_log","url="+url)
        //在这里更新一下当前页
        if(!StringUtils.isEmpty(url)){
            LogUtils.dTag("push_log","url="+url)
            webView.loadUrl(url+"&accessToken="+ UserInfoManage.getInstance().userClient.accessToken)
        }

        // Exposes this activity's @JavascriptInterface methods to page scripts as window.android.
        webView.addJavascriptInterface(this,"android")
    }
    /**
     * Last bottom margin applied to clAll, in pixels; it is 0 while the keyboard is hidden.
     */
    private var currentHeight = 0 // 记录当前键盘高度
    private lateinit var layoutParams: FrameLayout.LayoutParams
    /**
     * On every global layout this measures how much of the screen lies below the visible frame. It
     * uses that as clAll's bottom margin when the amount exceeds 100dp, so the content sits above
     * the keyboard. For example, at density 3 the threshold is 300px; with heightPixels 2400 and a
     * visible height of 1500, the margin becomes 900. When the visible height returns to 2300, the
     * gap is 100, which is below 300, so the margin resets to 0.
     */
    private fun handleSoftInput() {
        layoutParams = mBinding.clAll.layoutParams as FrameLayout.LayoutParams
        val decorView = this.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect() //获取View当前所有区域的Rect
            decorView.getWindowVisibleDisplayFrame(rect) //Rect包含右和底
            val keyboardHeightThreshold = dpToPx(100f) // 根据你的布局调整这个值
            var rootInvisibleHeight = 0
            // 判断是否有导航栏
            rootInvisibleHeight = if (hasNavigationBar(decorView)) {
                // 有导航栏，减去导航栏高度
                resources.displayMetrics.heightPixels  - rect.height()
            } else {
                // 无导航栏，不减去
                decorView.height - rect.bottom
            }



            // Both branches require a change from currentHeight, which stops the layout pass
            // triggered by requestLayout from re-applying the same margin. A height exactly equal
            // to the threshold matches neither branch.
            if (currentHeight != rootInvisibleHeight && rootInvisibleHeight > keyboardHeightThreshold) {
                // 键盘展开且高度有变化
                currentHeight = rootInvisibleHeight
                layoutParams.bottomMargin = currentHeight
                mBinding.layout.requestLayout()
            } else if (currentHeight != rootInvisibleHeight && rootInvisibleHeight < keyboardHeightThreshold) {
                // 键盘收起
                currentHeight = 0
                layoutParams.bottomMargin = currentHeight
                mBinding.layout.requestLayout()
            }
        }
    }

    // 辅助函数：dp转换为px
    private fun dpToPx(dp: Float): Int {
        // Adding 0.5 rounds to the nearest pixel: 100dp at density 2.625 gives 262.5 + 0.5, which
        // truncates to 263.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    // 判断是否有导航栏
    private fun hasNavigationBar(decorView: View): Boolean {
        // Returns false when insets are unavailable, for example before attachment, and the caller
        // then measures against decorView.height instead.
        val insets = ViewCompat.getRootWindowInsets(decorView.findViewById(android.R.id.content))
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }
    private var toolbarHeight = 0
    /**
     * The old scroll listener is cleared first, so the non-sliding mode and the pre-M path leave
     * no listener behind. The sliding mode installs a fresh one.
     */
    private fun initWebviewScroll(isslide:Boolean) {
        LogUtils.dTag("html_activity_log","isslide="+isslide)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            webView?.setOnScrollChangeListener(null)
        //初始进入页面需要进行判断是否需要隐藏标题
        if(isslide){
            runOnUiThread {
                mBinding.tvTitle.visibility = View.GONE
                BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.vLine.visibility = View.GONE
            }
            // On API 23 and above, the header starts transparent over the page and switches to
            // white with the title and divider once scrolling reaches showHeight.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                webView?.setOnScrollChangeListener { _,
                                                     scrollX: Int,
                                                     scrollY: Int,
                                                     oldScrollX: Int,
                                                     oldScrollY: Int ->
                    toolbarHeight = mBinding.clTop.bottom
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        "webview_log",
                        "toolbarHeight=" + toolbarHeight + "," + "scrollX=" + scrollX + "," + "scrollY=" + scrollY + ",oldScrollX=" + oldScrollX + ",oldScrollY=" + oldScrollY
                    )
                    if (scrollY >= showHeight) { //滚动高度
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
            else{
                // This branch belongs to the API level check: below API 23 there is no scroll
                // listener, so the WebView is pushed down by 51dp plus the status bar height
                // beneath a solid white header.
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, AutoSizeUtils.dp2px(this,51f) + BarUtils.getStatusBarHeight(),0,0);
                webView?.layoutParams = layoutParams
                BarUtils.setStatusBarColor(this, Color.WHITE)
                mBinding.clTop.setBackgroundColor(Color.WHITE)
            }
        }else{
            // In the non-sliding mode, the header is fixed white with the title and divider always
            // visible.
            BarUtils.setStatusBarColor(this, Color.WHITE)
            mBinding.clTop.setBackgroundColor(Color.WHITE)
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the image camera; TakeCameraResultListener receives the pending file callback to
     * deliver the capture.
     */
    fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?){
        PictureSelector.create(this as AppCompatActivity)
            .openCamera(SelectMimeType.ofImage())
            .forResult(TakeCameraResultListener(filePathCallback))
    }
    /**
     * Opens the image gallery without a camera tile, caps the selection at selectNum and uses
     * Glide for thumbnails. The result goes to TakePhotoResultListener with the pending file
     * callback.
     */
    fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?,selectNum:Int){
        PictureSelector.create(this as AppCompatActivity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(2)
            .isDisplayCamera(false)
            .setMaxSelectNum(selectNum)
            .setImageEngine( GlideEngine.createGlideEngine() )
            .forResult(TakePhotoResultListener(filePathCallback))
    }

    @JavascriptInterface
    fun settoken(result:String){
        LogUtils.dTag("html_activity_log","settoken="+result)
        LiveEventBus.get("re_login",String::class.java).post("re_login")
    }
    @JavascriptInterface
    fun goperhome(userId:String){
        LogUtils.dTag("html_activity_log","goperhome="+userId)
        runOnUiThread {
            run {
                startToPerson(userId)
            }
        }
    }
    @JavascriptInterface
    fun istitle(titleJson:String){
        LogUtils.dTag("html_activity_log","istitle="+titleJson)
        runOnUiThread {
            run {
                val jsonObject = JSONObject(titleJson)
                val isShow = jsonObject.optBoolean("isShow")
                val isslide = jsonObject.optBoolean("isslide")
                val title = jsonObject.optString("title")
                mBinding.tvTitle.text = title
                if(isShow){
                    initWebviewScroll(isslide)
                }else{
                    mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.tvTitle.visibility = View.GONE
                    mBinding.vLine.visibility = View.GONE
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        webView?.setOnScrollChangeListener(null)
                }
            }
        }
    }

    @JavascriptInterface
    fun isshare(shareJson:String){
        LogUtils.dTag("html_activity_log","istitle="+shareJson)
        runOnUiThread {
            run {
                val jsonObject = JSONObject(shareJson)
                val isShow = jsonObject.optBoolean("isShow")
                val url = jsonObject.optString("url")
                val title = jsonObject.optString("title")
                val info = jsonObject.optString("info")
                val imgurl = jsonObject.optString("imgurl")
                mBinding.ivShare.visibility = if(isShow) View.VISIBLE else View.INVISIBLE
                mBinding.ivShare.setOnClickListener{
                    //向页面请求图片数据拿到后再打开dialog
                    requestWebPhotoBitmap(url,imgurl,title,info)
                }
            }
        }
    }
    /**
     * The thumbnail is capped at 100x100. On failure, a blank 100x100 bitmap is passed so the
     * dialog still opens. onLoadCleared is empty because the bitmap is handed to the dialog as
     * soon as it is ready.
     */
    private fun requestWebPhotoBitmap(url: String, webUrl: String, title: String, info: String) {
        val options = RequestOptions().override(100, 100)
        Glide.with(this).asBitmap().apply(options).load(webUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    showShareDialog(url, title, info, resource, webUrl)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showShareDialog(url, title, info, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), webUrl)
                }
            })
    }
    /**
     * The id travels as a Long inside a nested "bundle" extra, and the new screen slides in from
     * the right.
     */
    private fun startToPerson(trim: String) {   //前往普通人的个人中心，需要普通人的id
        val intent = Intent(this, PersonCenterActivity::class.java)
        val bundle = Bundle()
        bundle.putLong("userId", trim.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        overridePendingTransition(
            R.anim.activity_right_in,
            R.anim.no_anim
        )
    }
    /**
     * Reports a completed share to the server. A code of 0 stays silent, another code toasts the
     * server message, and a network failure toasts the error text.
     */
    private fun uploadService() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(
                        CommonObserver(
                            object : CommonNetCallback<BaseData<*>> {
                                override fun onSuccessed(data: BaseData<*>) {
                                    if (data.code == 0) {} else {
                                        showToast(data.message)
                                    }
                                }

                                override fun onFailed(msg: String) {
                                    showToast(msg)
                                }
                            })))
    }
    /**
     * Each call builds a new dialog and stores it in shareDialog, the field that both
     * share-success paths check before dismissing.
     */
    private fun showShareDialog(
        url: String,
        name: String,
        depict: String,
        shareLogo: Bitmap,
        webUrl: String
    ) {
        shareDialog = dialogFactory?.buildShareDialog(url, name, depict, webUrl, shareLogo)!!
        shareDialog.show()
    }

    override fun onBackPressed() {
        // Back moves through the page's history first and closes the screen only when there is
        // none left.
        if(webView.canGoBack()){
            webView.goBack()
        }else{
            finish()
        }
    }

    /**
     * Fetches a page address for an activity id and passes the response to getData along with that
     * id.
     */
    private fun getHtmlActivityUrl(id:Int){
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getHtmlUrlV2(id.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<HtmlUrlData>> {
                override fun onSuccessed(data: BaseData<HtmlUrlData>) {
                    getData(data,id)
                }

                override fun onFailed(msg: String) {
                    showToast(msg)
                }

            })))
    }
    private fun getData(data: BaseData<HtmlUrlData>,activityId:Int) {
        if (data.code == 0) {
            // The fetched URL gets "?id=" followed by "&accessToken=", whereas the intent URL only
            // gets the token appended.
            webView.loadUrl(data.data.url+"?id="+activityId+"&accessToken="+ UserInfoManage.getInstance().userClient.accessToken)
        } else {
            showToast(data.message)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwards the result to the QQ and Weibo managers; the Weibo manager also receives this
        // activity alongside the intent.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, intent)
        WeiboLoginManager.getInstance().setDoResultIntent(intent, this)
    }
    /**
     * Unlike the event-bus path, this reports to the server even when no dialog is showing, and
     * only the dismissal is guarded.
     */
    override fun onComplete() {
        showToast("分享成功")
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
     * The WebView is taken out of the hierarchy before destroy. clearCache(true) also removes disk
     * files, and System.gc is only a request to the runtime.
     */
    override fun onDestroy() {
        //清理工作--在onDestroy中调用
        mBinding.layout.removeView(webView)
        webView?.stopLoading()
        webView?.settings?.javaScriptEnabled = false
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.removeAllViewsInLayout()
        webView?.removeAllViews()
        webView?.destroy()
        System.gc()
        super.onDestroy()
    }

    override fun finish() {
        // The setback() result is ignored, and super.finish runs at once without waiting for the
        // page. Later calls skip the script.
        if(!isRepeatFinish){
            isRepeatFinish = true
            LogUtils.dTag(TAG,"结束页面调用setback")
            webView.evaluateJavascript("javascript:${("setback()")}", ValueCallback {

            })
        }
        super.finish()
    }
}
