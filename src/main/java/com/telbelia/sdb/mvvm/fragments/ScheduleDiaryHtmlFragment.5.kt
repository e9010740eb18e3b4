package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.cj.common.utils.CompressUtil
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.HtmlUtils
import com.cj.common.views.OneWebView
import com.example.lib_ble.rope.RopeDeviceManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.happyexciting.views.HappyPracticeTrainingActivity
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import java.io.File
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject

class ScheduleDiaryHtmlFragment : BaseFragment(), WbShareCallback {
    private val tag = ScheduleDiaryHtmlFragment::class.java.simpleName
    private lateinit var mBinding: HtmlDirtyActivityLayoutBinding
    private var mIsOverScrolled = false
    private var mscrollY = 0
    internal lateinit var webView: OneWebView
    private var musicId:String? = null

    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * 针对不同的版本 初始化webview的scroll
     */
    private fun initWebviewScroll(isslide: Boolean) {
        // View.setOnScrollChangeListener needs API 23. Clearing it first means that with isslide
        // false no scroll tracking stays active, and with isslide true the listener is never
        // registered twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(null)
        }
        if (isslide) {
            // Only the header and margin changes are posted to the main thread. With isslide true
            // the webview fills the area with zero margins, so the page draws under the
            // transparent status bar and header.
            activity?.runOnUiThread {
                mBinding.tvTitle.visibility = View.INVISIBLE
                BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
                mBinding.clTop.setBackgroundColor(Color.TRANSPARENT)
                mBinding.vLine.visibility = View.GONE
                val rrr = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                rrr.setMargins(0,0,0,0)
                webView.layoutParams = rrr
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                com.cj.base.log.LogUtils.showCoutomMessage("滑动", "走到这里了")
                // Both checks run in this order, so the parent may intercept only when mscrollY is
                // 0 and mIsOverScrolled is true. Returning false leaves the event to the webview's
                // own scrolling.
                webView.setOnTouchListener { view, motionEvent ->
                    com.cj.base.log.LogUtils.showCoutomMessage(TAG, "setOnTouchListener mscrollY=$mscrollY,mIsOverScrolled=$mIsOverScrolled")
                    if (mscrollY == 0) {
                        (view as WebView).requestDisallowInterceptTouchEvent(false)
                    }
                    if (!mIsOverScrolled) {
                        (view as WebView).requestDisallowInterceptTouchEvent(true)
                    }
                    false
                }
                webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        "OneWebView",
                        "滑动,scrollY=$scrollY , oldScrollY=$oldScrollY"
                    )
                    // The touch listener reads this value. "webViewIsViewShowReally" is posted
                    // true only when the page is at the very top.
                    mscrollY = scrollY
                    LiveEventBus.get("scrollInWebView",Boolean::class.java).post(true)
                    if (scrollY == 0){
                        LiveEventBus.get("webViewIsViewShowReally",Boolean::class.java).post(true)
                    } else {
                        LiveEventBus.get("webViewIsViewShowReally",Boolean::class.java).post(false)
                    }
                }
            } else {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                // The top margin is the 51dp header plus the status bar height in px, so the page
                // starts below the header. At a density of 3 with a 72px status bar, that is 153 +
                // 72 = 225px.
                lp.setMargins(
                    0,
                    AutoSizeUtils.dp2px(
                        context,
                        51f
                    ) + BarUtils.getStatusBarHeight(),
                    0,
                    0
                )
                webView.layoutParams = lp

                BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
                mBinding.clTop.setBackgroundColor(Color.WHITE)
            }
        } else {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            lp.setMargins(
                0,
                AutoSizeUtils.dp2px(
                    context,
                    51f
                ) + BarUtils.getStatusBarHeight(),
                0,
                0
            )
            webView.layoutParams = lp

            BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
            mBinding.clTop.setBackgroundColor(Color.WHITE)
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
        }
    }

    /**
     *
     * 只能判断展示的情况，并不能判断是否在不在当前界面.
     * {@see View.isShown()}
     */
    private fun isViewShowReally(view: View?): Boolean {
        // A null view or a view that is not VISIBLE is false. getGlobalVisibleRect is false when
        // the view is clipped away entirely or off screen.
        if (view == null) return false
        if (view.visibility != View.VISIBLE) return false
        val rect = Rect()
        return view.getGlobalVisibleRect(rect)
    }

    /**
     * chooseMode is a SelectMimeType value. A WebView file chooser must always get onReceiveValue,
     * with null on cancel, or it will not open again.
     */
    internal fun takeCamera(filePathCallback: ValueCallback<Array<Uri>>?, chooseMode:Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takeCamera")
        PictureSelector.create(this)
            .openCamera(chooseMode) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setRecordVideoMaxSecond(300)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    //结果回调
                    val list = ArrayList<Uri>()
                    result?.forEach {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...路径=$it")
                        // Each video is compressed into the same file under the app's external
                        // files dir. The progress dialog stays up until the compress callback
                        // sends the list to the page.
                        if (chooseMode == SelectMimeType.ofVideo()) {
                            val dirFile =
                                File(activity?.getExternalFilesDir(""), "/haiRan/video")
                            FileUtils.createOrExistsDir(dirFile)

                            val file =
                                File(dirFile, "hairanUploadCompress.mp4")

                            val compressUtil = CompressUtil()
                            setDialogText("视频压缩中")
                            showProgressDialog()
                            compressUtil.runFFmpegCompressVideo(
                                Uri.parse(it.realPath).path,
                                file.absolutePath
                            )
                            compressUtil.setCompressCallback {
                                dismiss()
                                list.add(UriUtils.file2Uri(file))
                                filePathCallback?.onReceiveValue(list.toTypedArray())
                            }

                        } else {
                            list.add(Uri.parse(it.path))
                        }
                    }
                    // Images are delivered once, after the loop, with every URI. Videos are
                    // delivered from the compress callback instead.
                    if (chooseMode == SelectMimeType.ofImage()) filePathCallback?.onReceiveValue(
                        list.toTypedArray()
                    )
                }

                override fun onCancel() {
                    //取消
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * The gallery allows multi-select up to selectNum items, with no camera tile. Results are
     * handled the same way as in takeCamera.
     */
    internal fun takePhoto(filePathCallback: ValueCallback<Array<Uri>>?, selectNum: Int,chooseMode: Int) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充takePhoto")
        PictureSelector.create(this)
            .openGallery(chooseMode)
            .setSelectionMode(SelectModeConfig.MULTIPLE) //多选 or 单选
            .isDisplayCamera(false) //是否显示拍照按钮
            .setMaxSelectNum(selectNum) //最大图片选择数量
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    //结果回调
                    val list = ArrayList<Uri>()
                    result?.forEach {
                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...local.path=${it.path}")

                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "补充...local.realPath=${it.realPath}")
                        com.cj.base.log.LogUtils.showCoutomMessage(
                            TAG,
                            "补充...Uri.parse(path)=${Uri.parse(it.path).path}"
                        )
                        if (chooseMode == SelectMimeType.ofVideo()) {
                            val compressUtil = CompressUtil()
                            val dirFile =
                                File(activity?.getExternalFilesDir(""), "/haiRan/video")
                            FileUtils.createOrExistsDir(dirFile)

                            val file =
                                File(dirFile, "hairanUploadCompress.mp4")
                            setDialogText("视频压缩中")
                            showProgressDialog()
                            compressUtil.runFFmpegCompressVideo(
                                Uri.parse(it.realPath).path,
                                file.absolutePath
                            )
                            compressUtil.setCompressCallback {
                                dismiss()
                                list.add(UriUtils.file2Uri(file))
                                filePathCallback?.onReceiveValue(list.toTypedArray())
                            }

                        } else {
                            list.add(Uri.parse(it.path))
                        }
                    }
                    if (chooseMode == SelectMimeType.ofImage()) filePathCallback?.onReceiveValue(
                        list.toTypedArray()
                    )
                }

                override fun onCancel() {
                    //取消
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * JavascriptInterface methods run on the WebView's bridge thread, not the main thread. Any
     * view work is therefore posted with runOnUiThread. The result argument is only logged.
     */
    @JavascriptInterface
    fun setreload(result: String) {
        LogUtils.dTag("live_course_log","setreload=$result")
        LiveEventBus.get("liveCourseReload",String::class.java).post("reload")
        LogUtils.dTag(tag,"调用了网页的reload方法,82522")
    }
    @JavascriptInterface
    fun settoken(result: String) {
        LogUtils.dTag(tag,"settoken=$result")
        com.cj.base.log.LogUtils.showCoutomMessage("relogin","result=$result")
        // The value from the page is only logged. Subscribers get a fixed "re_login" string.
        LiveEventBus.get("re_login",String::class.java).post("re_login")
    }

    @JavascriptInterface
    fun goperhome(userId: String) {
        LogUtils.dTag(tag,"goperhome=$userId")
        activity?.runOnUiThread{
            startToPerson(userId)
        }
    }

    @JavascriptInterface
    fun gohigburnWebpage(gohigburnWebpage: String) {
        LogUtils.dTag(tag,"gohigburnWebpage=$gohigburnWebpage")
        HtmlUtils.jumpToHtmlActivityByUrl(gohigburnWebpage)
    }

    @JavascriptInterface
    fun goWebpage(weburl: String) {
        LogUtils.dTag(tag,"goWebpage=$weburl")
        HtmlUtils.jumpToHtmlActivityByUrl(weburl)
    }

    @JavascriptInterface
    fun setinputfocus(setinputfocus: String) {
        LogUtils.dTag(tag,"setinputfocus=$setinputfocus")
        activity?.runOnUiThread {
            KeyboardUtils.showSoftInput()
            webView.requestFocus()
        }
    }

    @JavascriptInterface
    fun gohigburn(gohigburn: String) {
        // The argument must be a JSON object, or JSONObject throws. A missing musicId becomes an
        // empty string. musicId is stored even when the rope is not connected, for a later
        // gotoHappyActivity.
        musicId = JSONObject(gohigburn).optString("musicId")
        LogUtils.dTag(tag,"gohigburn=$gohigburn")
        if (!RopeDeviceManager.getINSTANCE().isConnect()) {
            showConnRopeDialog()
        } else {
            gotoHappyActivity()
        }
    }

    private fun gotoHappyActivity(){
        // 设置跳转意图
        val intent = Intent(activity, HappyPracticeTrainingActivity::class.java)
        intent.putExtra("practiceWorkId", musicId) // 传递一个 id 作为参数
        intent.putExtra("practiceType", "SEP_MUSIC_ACTIVITY")
        // Nothing is launched while launcher is null.
        launcher?.let {
            launcher?.launch(intent)
        }
    }


    @JavascriptInterface
    fun dowMap(s:String) {
        LogUtils.dTag("happy_log_test","dowMap="+s)
        activity?.runOnUiThread {
            // evaluateJavascript must run on the main thread. The value returned by the page's
            // voteIsShow(false) is passed on to dowMapCallback.
            webView?.evaluateJavascript("javascript:voteIsShow(false)") { value ->
                dowMapCallback(this@ScheduleDiaryHtmlFragment,value)
            }
        }
    }
}
