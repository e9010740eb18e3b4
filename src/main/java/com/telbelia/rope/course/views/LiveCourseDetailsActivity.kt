/*
 * Hosts a live-course web page in a WebView. It reads id and name from a deep-link URI or from
 * intent extras, fetches the page's base URL from the server under the key LIVE_ADDRESS, and loads
 * it with the id and the user's access token appended. Native code drives the page by calling
 * functions such as plays, setmuted, setplay, isfullscreen and setback through evaluateJavascript.
 * The page calls back through the @JavascriptInterface methods registered as "android" to set the
 * share URL, switch orientation, toggle the top controls, open dialogs, the WeChat mini program or
 * a profile. Back presses ask the page first, and its reply through setfullscreens either leaves
 * fullscreen or shows the quit dialog.
 */
package com.telbelia.rope.course.views

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityLiveCourseDetailsBinding
import com.telbelia.rope.net.RopeService
import org.json.JSONException
import org.json.JSONObject

class LiveCourseDetailsActivity : BaseActivity(), WbShareCallback {

    /**
     * Assigned only by showShareDialog, so it always holds the most recently built share dialog;
     * the shareSuccess observer and onComplete read it.
     */
    private lateinit var shareDialog: CustomDialog
    /**
     * Filled by the page through isshare; until then an empty string is passed to the share
     * dialog.
     */
    private var shareUrl = ""

    /**
     * Base live-page URL stored by loadUrl; isForeignWebPage compares navigation hosts against it,
     * and while it is empty no navigation counts as foreign.
     */
    private var url: String = ""
    private var id: String? = null
    private var name: String? = null
    /**
     * Makes finish send setback() to the page only once, even when finish runs again, for example
     * from the quit dialog and then from a back press.
     */
    private var isRepeatFinish = false

    private lateinit var mBinding: ActivityLiveCourseDetailsBinding
    /**
     * Built lazily from the BaseActivity activity; if that is null the factory is null and the
     * confirm dialogs below are skipped.
     */
    private val dialogFactory: DialogCenterFactory? by lazy {
        activity?.let {
            DialogCenterFactory(it as FragmentActivity)
        }
    }
    /**
     * Single mute state shared by both audio buttons; its observer keeps the icons and the page's
     * muted flag in step.
     */
    private val isMute = MutableLiveData<Boolean>()

    /**
     * Keyboard height last applied as the bottom margin, 0 while hidden; the layout listener acts
     * only when the measured height differs from it.
     */
    private var currentHeight: Int = 0
    private lateinit var layoutParams: FrameLayout.LayoutParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_course_details)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // URI query parameters take precedence over extras: a deep link ending in ?id=12&name=Yoga
        // gives id "12" and name "Yoga".
        if (intent.data != null) {
            with(intent.data!!) {
                LogUtils.dTag("live_log", "data=${this}")
                id = getQueryParameter("id")
                name = getQueryParameter("name")
            }
        } else {
            id = intent.getStringExtra("id")
            name = intent.getStringExtra("name")
        }
        // Posted before the observer is registered; the observer still receives false once the
        // activity is started, which sets the voice icons and sends setmuted(false).
        isMute.postValue(false)

        BarUtils.setStatusBarColor(this, Color.BLACK)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTopControl)
        BarUtils.setStatusBarLightMode(this, false)

        // Remote WebView debugging is turned on only for debug builds of the app.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isAppDebug());
        showProgressDialog()

        // Clearing the cache and using LOAD_NO_CACHE makes every open fetch the live page afresh.
        mBinding.wvLive.clearCache(true)
        mBinding.wvLive.settings.javaScriptEnabled = true
        // Lets media start without a tap, which the delayed plays() call in onPageFinished relies
        // on.
        mBinding.wvLive.settings.mediaPlaybackRequiresUserGesture = false
        mBinding.wvLive.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.wvLive.settings.domStorageEnabled = true
        // Appends the app marker with no separator, so with version name 2.1.0 the agent ends in
        // "Fitmind/V2.1.0" right after the system agent text.
        val origin = mBinding.wvLive.settings.userAgentString
        mBinding.wvLive.settings.userAgentString = "${origin}Fitmind/V${AppUtils.getAppVersionName()}"


        mBinding.wvLive.webViewClient = object : WebViewClient() {
            // Only main-frame http or https navigations to a host other than the live page's are
            // handed to the separate HTML activity and cancelled here by returning true.
            // Subframes, same-host pages, other schemes, and any navigation before url is set load
            // in place.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                LogUtils.dTag("loadUrlLog", request?.url)
                val target = request?.url ?: return false
                if (request.isForMainFrame && isForeignWebPage(target)) {
                    HtmlUtils.jumpToHtmlActivityByUrl(target.toString())
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtils.iTag("loadUrlLog", "finish:$url")
                // Hides the progress dialog shown in onCreate, then asks the page to start
                // playback one second later on the main thread.
                dismiss()
                runOnUiThread {
                    Handler().postDelayed({
                        mBinding.wvLive.evaluateJavascript("javascript:plays()") {
                        }
                    }, 1000)

                }
                super.onPageFinished(view, url)
            }

        }
        mBinding.ivAudio.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        mBinding.ivAudioRight.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        // Taps that AntiShakeUtils rejects as repeats are ignored; a missing value is treated as
        // unmuted, so the first tap mutes.
        mBinding.ivAudio.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            isMute.postValue(!(isMute.value ?: false))
        }
        mBinding.ivAudioRight.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            isMute.postValue(!(isMute.value ?: false))
        }
        // Every change swaps both icons and forwards the flag to the page, e.g. setmuted(true)
        // after the first tap.
        isMute.observe(this) {
            if (it) {
                mBinding.ivAudio.setImageResource(R.drawable.ic_course_un_voice)
                mBinding.ivAudioRight.setImageResource(R.drawable.ic_course_un_voice)
            } else {
                mBinding.ivAudio.setImageResource(R.drawable.ic_course_voice)
                mBinding.ivAudioRight.setImageResource(R.drawable.ic_course_voice)
            }
            mBinding.wvLive.evaluateJavascript("javascript:setmuted(${it})") {
            }
        }
        // Both close buttons go through onBackPressed, so the page decides between leaving
        // fullscreen and quitting.
        mBinding.ivClose.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            onBackPressed()
        }
        mBinding.ivCloseRight.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            onBackPressed()
        }
        // Share results from the other share channels arrive on this bus; a non-empty payload
        // always shows the toast, but the server is notified and the dialog closed only while the
        // share dialog is showing.
        LiveEventBus.get("shareSuccess", String::class.java).observe(this) {
            if (!TextUtils.isEmpty(it)) {
                showToast("分享成功")
                if (shareDialog.isShow) {
                    uploadService()
                    shareDialog.doDismiss()
                }
            }
        }
        mBinding.ivShare.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener

            // Sharing needs a course name; with a null name the tap does nothing, and shareUrl may
            // still be empty if the page has not called isshare.
            name?.let { name ->
                showShareDialog(shareUrl, name, "看看专业的讲解~")
            }

        }
        mBinding.ivShareRight.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            name?.let { name ->
                showShareDialog(shareUrl, name, "看看专业的讲解~")
            }
        }
        // Only a fresh start fetches and loads the URL; after recreation the WebView is restored
        // from saved state in onRestoreInstanceState instead.
        if (savedInstanceState == null)
            initUrl()

        handleSoftInput()
        // Exposes every @JavascriptInterface method of this activity to the page as
        // window.android.
        mBinding.wvLive.addJavascriptInterface(this, "android")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Together with restoreState below, keeps the WebView's history and current page across
        // recreation.
        mBinding.wvLive.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mBinding.wvLive.restoreState(savedInstanceState)
    }

    @JavascriptInterface
    fun isshare(shareJson: String) {
        LogUtils.dTag("html_activity_log", "isshare=${shareJson}")
        runOnUiThread {
            val json = JSONObject(shareJson)
            shareUrl = json.optString("url")
        }
    }

    /**
     * Only logs the title data sent by the page.
     */
    @JavascriptInterface
    fun istitle(titleJson: String) {
        LogUtils.dTag("html_activity_log", "istitle=${titleJson}")
    }

    private fun loadUrl(urlString: String) {
        url = urlString
        mBinding.wvLive.loadUrl("$urlString?id=$id&accessToken=" + UserInfoManage.getInstance().userClient.accessToken)
        LogUtils.dTag(
            "html_activity_log",
            "url=${urlString}?id=$id"
        )
    }

    private fun isForeignWebPage(target: Uri): Boolean {
        val scheme = target.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") return false
        if (url.isEmpty()) return false
        val liveHost = Uri.parse(url).host ?: return false
        return !liveHost.equals(target.host, ignoreCase = true)
    }

    /**
     * Keeps the root content above the soft keyboard by setting its bottom margin to the keyboard
     * height on each global layout pass. When a navigation bar shows, the height is screen pixels
     * minus the visible frame height; otherwise it is decor height minus the frame bottom.
     * Example: decor 2000, frame bottom 1200 gives 800, above the 100dp threshold (263 px at
     * density 2.625), so the margin becomes 800; back at 2000 it gives 0 and the margin resets. A
     * height exactly equal to the threshold changes nothing.
     */
    private fun handleSoftInput() {
        layoutParams = mBinding.clAll.layoutParams as FrameLayout.LayoutParams
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {

            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)

            val minHeight = dpToPx(100f)

            val keyboardHeight = (if (hasNavigationBar(decorView)) resources.displayMetrics.heightPixels else decorView.height) - (if (hasNavigationBar(
                    decorView
                )
            ) rect.height() else rect.bottom)
            if (currentHeight != keyboardHeight && keyboardHeight > minHeight) { // 键盘显示且高度变化

                currentHeight = keyboardHeight
                layoutParams.bottomMargin = currentHeight
                mBinding.wvLive.requestLayout()

            } else if (currentHeight != keyboardHeight && keyboardHeight < minHeight) { // 键盘隐藏且高度变化

                currentHeight = 0
                layoutParams.bottomMargin = currentHeight
                mBinding.wvLive.requestLayout()
            }


        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 100dp at density 2.625 is 262.5
     * + 0.5, giving 263.
     */
    private fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * True only when the content view's root insets report visible navigation bars with a bottom
     * inset above zero; null insets or a side-mounted bar give false.
     */
    private fun hasNavigationBar(view: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(view.findViewById(android.R.id.content))
        return insets?.isVisible(WindowInsetsCompat.Type.navigationBars()) == true && insets.getInsets(
            WindowInsetsCompat.Type.navigationBars()
        ).bottom > 0
    }

    /**
     * Tells the server a share succeeded; both results are only logged, and nothing on screen
     * depends on the reply.
     */
    private fun uploadService() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver<BaseData<*>>(object :
                        CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(baseData: BaseData<*>) {
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                "LogInterceptor", "分享成功，计算分享积分=" + baseData.code
                            )
                        }

                        override fun onFailed(msg: String) {
                            com.cj.base.log.LogUtils.showCoutomMessage(
                                "LogInterceptor", "分享成功，计算分享积分,失败"
                            )
                        }
                    }))
            )
    }

    /**
     * Fetches the live page address stored under LIVE_ADDRESS. A code of 0 with data loads it; any
     * other code or a network failure only dismisses the progress dialog, leaving the page blank.
     */
    private fun initUrl() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getWechatShopUrl("LIVE_ADDRESS")
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver<BaseData<String>>(object :
                        CommonNetCallback<BaseData<String>> {
                        override fun onSuccessed(data: BaseData<String>) {
                            if (data.code == 0) {
                                data.data?.let {
                                    loadUrl(it)
                                }
                            } else {
                                this@LiveCourseDetailsActivity.dismiss()
                            }
                        }

                        override fun onFailed(msg: String) {
                            this@LiveCourseDetailsActivity.dismiss()
                        }
                    }))
            )
    }

    /**
     * The page's token report is only logged; the call itself broadcasts a re_login event for
     * other components to handle.
     */
    @JavascriptInterface
    fun settoken(result: String) {
        LogUtils.dTag("live_course_log", "settoken=$result")
        LiveEventBus.get("re_login", String::class.java).post("re_login")

    }

    /**
     * Opens the gifts screen through a component call to componentAPP; the page passes no data.
     */
    @JavascriptInterface
    fun jumpCoupon() {
        LogUtils.dTag("live_course_log", "jumpCoupon=")
        CC.obtainBuilder("componentAPP")
            .setActionName("showIntegralGifts").build().call()
    }

    /**
     * JavaScript interface calls arrive off the UI thread, so rotation and status bar changes are
     * posted to it; true means landscape with the status bar hidden.
     */
    @JavascriptInterface
    fun isFullscreen(show: Boolean) {
        LogUtils.dTag("live_course_log", "isFullscreen=$show")
        runOnUiThread {
            if (show) {
                ScreenUtils.setLandscape(this) // 设置为横向全屏
                BarUtils.setStatusBarVisibility(this, false) // 隐藏状态栏
            } else {
                ScreenUtils.setPortrait(this) // 设置为竖向全屏
                BarUtils.setStatusBarVisibility(this, true) // 显示状态栏
            }
        }
    }

    /**
     * true hides the top control bar, false shows it again.
     */
    @JavascriptInterface
    fun ispause(show: Boolean) {
        LogUtils.dTag("live_course_log", "ispause=$show")
        runOnUiThread {
            if (show) {
                mBinding.clTopControl.visibility = View.GONE
            } else {
                mBinding.clTopControl.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reply to the isfullscreen() call made by onBackPressed: {"full":true} asks the page to leave
     * fullscreen, while false or a missing key pauses and offers the quit dialog. The JSON is
     * parsed on the calling thread, and malformed input throws JSONException.
     */
    @Throws(JSONException::class)
    @JavascriptInterface
    fun setfullscreens(result: String) {
        LogUtils.dTag("live_course_log", "setfullscreens=$result")
        val live = JSONObject(result)

        if (live.optBoolean("full")) {
            runOnUiThread {
                mBinding.wvLive.evaluateJavascript("javascript:isexitfullscreens()") {}
            }

        } else {
            runOnUiThread {
                showQuitDialog()
            }
        }
    }

    /**
     * Opens the given address in the separate HTML activity.
     */
    @JavascriptInterface
    fun goWebpage(weburl: String?) {
        LogUtils.dTag("live_course_log", "goWebpage=\$weburl")
        HtmlUtils.jumpToHtmlActivityByUrl(weburl)
    }

    /**
     * Shows the page's message in a confirm dialog whose buttons only close it.
     */
    @JavascriptInterface
    fun setmsg(result: String) {
        LogUtils.dTag("live_course_log", "setmsg=$result")
        showConfirmDialog(result)
    }

    /**
     * Reload requests from the page are only logged.
     */
    @JavascriptInterface
    fun setreload(result: String) {
        LogUtils.dTag("live_course_log", "setreload=$result")
    }

    /**
     * The page passes the mini program path, which may be empty.
     */
    @JavascriptInterface
    fun gowechatshop(code: String) {
        LogUtils.dTag("live_course_log", "gowechatshop=$code")
        gotoShop(code)
    }

    /**
     * userId must be a decimal number, because startToPerson converts it with toLong, which throws
     * NumberFormatException otherwise.
     */
    @JavascriptInterface
    fun goperhome(userId: String) {
        LogUtils.dTag("live_course_log", "goperhome=$userId")
        startToPerson(userId)
    }

    private fun startToPerson(userId: String) {
        CC.obtainBuilder("componentAPP")
            .setActionName("startToPerson").setParamWithNoKey(userId.toLong()).build().call()
    }

    /**
     * Records a store visit, then launches the release build of the WeChat mini program; a
     * non-empty code is used as the page path, and an empty one opens its home page.
     */
    private fun gotoShop(code: String) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store")
        val api = WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID"
        )
        val req = WXLaunchMiniProgram.Req()
        //拉起的小程序的username
        req.userName = "YOUR_MINI_PROGRAM_ID"

        if (!StringUtils.isEmpty(code)) {
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，
            // 如：传入 "?foo=bar"。
            req.path = code
        }

        //拉起小程序的类型
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

    private fun showShareDialog(
        url: String,
        name: String,
        depict: String,
    ) {
        // A new dialog is built on each tap and replaces the previous one, with the course name as
        // title and an empty fourth argument.
        shareDialog = dialogFactory?.buildShareDialog(
            url,
            name,
            depict,
            "",
            R.drawable.ic_share_logo
        )!!
        shareDialog.show()
    }

    /**
     * Compared with showQuitDialog, the first label is empty and the flag passed is View.GONE,
     * while both listeners do nothing.
     */
    private fun showConfirmDialog(msg: String) {
        dialogFactory?.showConfirmDialog("",
            "我知道了", msg, View.GONE,
            object : LeftClickListener {
                override fun click() {
                }
            },
            object : RightClickListener {
                override fun click() {
                }
            })
    }

    private fun showQuitDialog() {
        // Pauses playback first; the buttons then either finish the activity or resume with
        // setplay(true).
        mBinding.wvLive.evaluateJavascript("javascript:setplay(${false})") {
            LogUtils.dTag("live_course_log", "setplay=${false}")
        }
        dialogFactory?.showConfirmDialog("退出",
            "继续观看",
            "确定退出讲解",
            View.VISIBLE,
            object : LeftClickListener {
                override fun click() {
                    finish()
                }
            },
            object : RightClickListener {
                override fun click() {
                    mBinding.wvLive.evaluateJavascript("javascript:setplay(${true})") {
                        LogUtils.dTag("live_course_log", "setplay=${true}")
                    }
                }
            })
    }

    override fun onBackPressed() {
        // When the page provides isfullscreen, exit is driven by its reply (setfullscreens), not by the default back handling
        mBinding.wvLive.evaluateJavascript("typeof isfullscreen === 'function'") { available ->
            if (available == "true") {
                // The returned value is only logged; the page answers separately through
                // setfullscreens.
                mBinding.wvLive.evaluateJavascript("javascript:isfullscreen()") {
                    LogUtils.eTag("full_log", "isfullscreen=$it")
                }
            } else {
                // The typeof check yields the string "true" only when the page defines
                // isfullscreen; any other result closes the activity directly.
                finish()
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the QQ and Weibo SDK managers; the Weibo one receives this activity
        // as its WbShareCallback, leading to onComplete, onError or onCancel below.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }

    /**
     * Weibo share finished: unlike the event-bus path, the server is notified even if the dialog
     * is already closed.
     */
    override fun onComplete() {
        showToast("分享成功")
        uploadService()
        if (shareDialog.isShow) {
            shareDialog.doDismiss()
        }
    }

    override fun onError(uiError: UiError?) {
        showToast("分享失败")
    }

    override fun onCancel() {
        showToast("分享取消")
    }

    override fun onDestroy() {
        // Stops loading and disables JavaScript before destroying the WebView, so the page stops
        // running script while it is being torn down.
        mBinding.wvLive.stopLoading()
        mBinding.wvLive.settings?.javaScriptEnabled = false
        mBinding.wvLive.clearHistory()
        mBinding.wvLive.clearCache(true)
        mBinding.wvLive.removeAllViewsInLayout()
        mBinding.wvLive.removeAllViews()
        mBinding.wvLive.webChromeClient = null
        mBinding.wvLive.destroy()
        System.gc()
        super.onDestroy()
    }

    /**
     * The page is told through setback() before the activity closes; the call is asynchronous and
     * super.finish does not wait for its reply.
     */
    override fun finish() {
        if (!isRepeatFinish) {
            isRepeatFinish = true
            LogUtils.dTag(TAG, "结束页面调用setback")
            mBinding.wvLive.evaluateJavascript("javascript:setback()") {}
        }
        super.finish()
    }
}
