package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.fitnessLog.ProgressDateInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.ui.dialog.ShareTypeClickListener
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.result.HealthKitAuthResult
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity
import com.telbelia.sdb.topic.TopicHomeActivity
import java.io.File
import kotlin.math.ceil

class ScheduleDiaryHtmlFragment : BaseFragment(), WbShareCallback {

    internal lateinit var webView: OneWebView

    /**
     * 计划/日记日历类型：默认周展示
     */
    private var calendarType: String = "WEEK"

    private val tag = ""
    private var subType: String? = null
    private lateinit var shareDialog: CustomDialog
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Set when a page asks for step authorization, and cleared after the first successful
     * authorization result.
     */
    private var isSign = false

    /**
     * 请求web 图片的bitmap
     *
     * @param url
     * @param imgUrl
     * @param name
     * @param depict
     */
    private fun requestWebPhotoBitmap(url: String?, imgUrl: String?, name: String?, depict: String?) {
        // The image is loaded at 100×100, only as the logo for the share dialog.
        val options = RequestOptions()
            .override(100, 100)
        Glide
            .with(this)
            .asBitmap()
            .apply(options)
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    showShareDialog(url, name, depict, resource, imgUrl)
                }

                // No reference to the bitmap is kept outside showShareDialog, so there is nothing
                // to release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // this is called when imageView is cleared on lifecycle call or for
                    // some other reason.
                    // if you are referencing the bitmap somewhere else too other than this imageView
                    // clear it here as you can no longer have the bitmap
                }
            })
    }

    private fun startToPerson(userId: String) {
        val intent = Intent(
            context,
            PersonCenterActivity::class.java
        )
        val bundle = Bundle()
        // toLong throws NumberFormatException if userId is not numeric.
        bundle.putLong("userId", userId.toLong())
        intent.putExtra("bundle", bundle)
        ActivityUtils.startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.activity_right_in,
            R.anim.no_anim
        )
    }

    private fun uploadService() {
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).shareSuccess()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver<Any>(object : CommonNetCallback<Any>() {
                        override fun onSuccessed(data: Any) {
                        }

                        override fun onFailed(msg: String) {
                        }
                    })
                )
            )
    }

    private fun showShareImageDialog(bitmap: Bitmap) {
        val dialogFactory = DialogCenterFactory(requireActivity())
        dialogFactory.showShareAndSaveDialog(object : ShareTypeClickListener {
            override fun onClick(view: View?) {
                // The second argument follows the button: 0 for the WeChat button, 1 for the
                // friend button.
                if (view?.id == R.id.text_share_to_wechat) {
                    shareUtil.shareToWeChat(activity, 0, bitmap)
                } else if (view?.id == R.id.text_share_to_friend) {
                    shareUtil.shareToWeChat(activity, 1, bitmap)
                } else if (view?.id == R.id.text_share_to_weibo) {
                    shareUtil.shareBitmapToWeibo(activity, this@ScheduleDiaryHtmlFragment, bitmap)
                } else if (view?.id == R.id.text_share_to_qq) {
                    shareToQQ(bitmap, 3)
                } else if (view?.id == R.id.text_share_to_qqzone) {
                    shareToQQ(bitmap, 4)
                }
            }
        }).show()
    }

    fun shareToQQ(bitmap: Bitmap, type: Int) {
        // The image is written to cacheDir/pic/sharePic and overwritten on each share, because the
        // QQ share calls take a file path, not a bitmap.
        val pic = File(activity?.cacheDir, "pic")
        if (!pic.exists()) {
            pic.mkdirs()
        }
        val sharePic = File(pic, "sharePic")
        BitmapUtils.save(bitmap, sharePic)
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
        // 3 分享到 QQ，其余分享到 QQ 空间
        if (type == 3) {
            QQShareUtil.sharePicToQQ(
                QQLoginManager.getInstance().tencent,
                sharePic.absolutePath,
                activity
            )
        } else {
            QQShareUtil.sharePicToQQZone(
                QQLoginManager.getInstance().tencent,
                sharePic.absolutePath,
                activity
            )
        }
    }

    private fun showShareDialog(
        url: String?,
        name: String?,
        depict: String?,
        shareLogo: Bitmap?,
        imgUrl: String?,
    ) {
        // dialogFactory is asserted non-null here. shareDialog is only assigned by this method.
        val dialogFactory = dialogFactory
        shareDialog = dialogFactory!!.buildShareDialog(url, name, depict, imgUrl, shareLogo)
        shareDialog.show()
    }

    private var id = 0
    private var url: String? = null
    private var happyExciting = false

    private fun getHtmlActivityUrl() {
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getHtmlUrlV2(id.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<HtmlUrlData>?>() {
                            override fun onSuccessed(data: BaseData<HtmlUrlData>?) {
                                // data is assumed non-null on success. A non-zero code shows the
                                // server message.
                                if (data!!.code == 0) {
                                    // A URL containing "topic" opens TopicHomeActivity and
                                    // finishes the host activity with no transition. Any other URL
                                    // loads here.
                                    if (data.data.url.contains("topic")) {
                                        val intent = Intent(
                                            activity,
                                            TopicHomeActivity::class.java
                                        )
                                        intent.putExtra("url", data.data.url)
                                        openActivity(intent)
                                        activity?.finish()
                                        activity?.overridePendingTransition(0, 0)
                                    } else {
                                        // In happyExciting mode the server's musicUrl is loaded.
                                        // Otherwise the url held by this fragment is loaded, and
                                        // nothing loads if it is null.
                                        if (happyExciting) {
                                            if (data.data.musicUrl != null) {
                                                loadUrl(data.data.musicUrl)
                                            }
                                        } else {
                                            if (url != null) {
                                                loadUrl(url!!)
                                            }
                                        }
                                    }
                                } else {
                                    showToast(data.message)
                                }
                            }

                            override fun onFailed(msg: String?) {
                                showToast(msg)
                            }
                        })
                )
            )
    }

    /**
     * 断开连接跳绳弹框
     */
    private fun showDisConnRopeDialog() {
        val dialogFactory = DialogCenterFactory(requireActivity())
        dialogFactory.showConfirmDialog(
            "我知道了", "我知道了",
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

    /**
     * 连接跳绳弹窗
     */
    private fun showConnRopeDialog() {
        val dialogFactory = DialogCenterFactory(requireActivity())
        dialogFactory.showConfirmDialog(
            "下次再说", "立即连接", "设备未连接", 0,
            object : LeftClickListener {
                // "Later" still goes on without a device: subType "10" opens the happy screen, and
                // anything else starts training. Only subType "1" records the next_time event.
                override fun click() {
                    if (TextUtils.equals(
                            subType,
                            "10"
                        )
                    ) {
                        gotoHappyActivity()
                    } else {
                        startHappyTraining()
                        if (StringUtils.equals(
                                subType,
                                "1"
                            )
                        ) {
                            CommonBuryPointUtil.buryPointData(
                                "next_time",
                                "details_page",
                                "music_mode"
                            )
                        }
                    }
                }
            },
            object : RightClickListener {
                override fun click() {
                    if (StringUtils.equals(
                            subType,
                            "1"
                        )
                    ) {
                        CommonBuryPointUtil.buryPointData(
                            "connecting_devices",
                            "details_page",
                            "music_mode"
                        )
                    }
                    // No bound device leads to binding (needResult asks for a result). A bound but
                    // disconnected device leads to the connect screen. Both are launched through
                    // launcher, which does nothing while it is null.
                    if (RopeDeviceManager.getINSTANCE().deviceNameList.isEmpty()) {
                        // 去绑定
                        val intent = Intent(
                            activity,
                            BindRopeActivity::class.java
                        )
                        intent.putExtra("needResult", true)
                        launcher?.launch(intent)
                    } else {
                        if (!RopeDeviceManager.getINSTANCE().isConnect) {
                            launcher?.launch(
                                Intent(
                                    activity,
                                    RopeConnectActivity::class.java
                                )
                            )
                        } else {
                            // Once connected, the flow matches the "later" button apart from the
                            // event tracking.
                            if (TextUtils.equals(
                                    subType,
                                    "10"
                                )
                            ) {
                                gotoHappyActivity()
                            } else {
                                startHappyTraining()
                            }
                        }
                    }
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.dTag("result_log", "request=" + requestCode + ",result=" + resultCode)
        // Every result is forwarded to the QQ and Weibo SDKs so their share callbacks fire. Weibo
        // reports back through this fragment's WbShareCallback.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data)
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
        // 2000 is the request code whose result is parsed as a Health Kit authorization.
        if (requestCode == 2000) {
            val result: HealthKitAuthResult =
                HuaweiHiHealth.getSettingController(context).parseHealthKitAuthResultFromIntent(data)
            if (result.isSuccess) {
                // isSign is reset after the page is told once via setStepBack(true), so later
                // authorizations skip the callback. Steps upload on every success.
                if (isSign) {
                    webView.evaluateJavascript(
                        "javascript:setStepBack(true)"
                    ) { doSomething: String? -> }
                    isSign = false
                }
                uploadStep()
            } else {
                LogUtils.dTag(tag, "authorization fail, errorCode:" + result.errorCode)
            }
        }
    }

    /**
     * A Weibo share success is reported to the server and the link share dialog is closed if it is
     * still showing.
     */
    override fun onComplete() {
        showToast("分享成功")
        LogUtils.dTag(tag, "分享成功...onComplete")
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

    private fun clearCache() {
        LogUtils.dTag(tag, "清除网页缓存")
        activity?.deleteDatabase("webview.db")
        activity?.deleteDatabase("webviewCache.db")
        webView.clearCache(true)
        webView.clearHistory()
    }

    override fun onDestroy() {
        // The WebView is handed back to the manager before the manager is destroyed and before
        // super runs.
        WebViewManager.getInstance()?.recycle(webView)
        WebViewManager.getInstance()?.destroy()
        super.onDestroy()
    }

    private fun loadUrl(link: String) {
        // Kotlin's split keeps trailing empty strings ("a?" gives ["a", ""]), so they are trimmed
        // before counting. "page.html?x=1" leaves two parts and the token is joined with "&";
        // "page.html" leaves one part and the token opens the query with "?".
        val paramsArr = link.split(Regex("[?]")) //按 ? 分割 url
        val paramsList =
            paramsArr.subList(0, paramsArr.indexOfLast { it.isNotEmpty() } + 1) //去掉末尾的空串
        // Runs before loadUrl so that a cache clear for an unseen version happens before the page
        // is fetched.
        checkVersion(link)
        // With id 5 the suffix is "id=5&accessToken=…"; with id 0 only the token is sent.
        val accessToken = if (id == 0) {
            "accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        } else "id=" + id + "&accessToken=" + UserInfoManage.getInstance().userClient.accessToken
        if (paramsList.size > 1) {
            webView.loadUrl("$link&$accessToken")
        } else {
            webView.loadUrl("$link?$accessToken")
        }
    }

    private fun checkVersion(url: String) {
        val paramsMap = HtmlUtils.URLRequest(url)
        val containsv = paramsMap.containsKey("v")
        val containsV = paramsMap.containsKey("V")
        var v: String? = ""
        if (containsv) {
            v = paramsMap["v"]
        }
        if (containsV) {
            v = paramsMap["V"]
        }
        if (v != null) {
            val version = SPUtils.getInstance().getString("htmlVersions")
            // The stored value is read as a comma-separated list, but the put below stores only
            // the current v and replaces what was there.
            val versionList = version.split(",")
            var isHas = false
            if (versionList.isNotEmpty()) {
                for (version1 in versionList) {
                    if (StringUtils.equals(version1, v)) {
                        isHas = true
                    }
                }
            }
            // An unseen version clears the WebView databases and cache, so older cached pages are
            // not reused.
            if (!isHas) {
                clearCache()
            }
        }
        SPUtils.getInstance().put("htmlVersions", v)
    }

    fun getWebViewScreenshot(webView: WebView): Bitmap {
        val contentHeight = webView.contentHeight
        val scale: Float = webView.getScale()
        // The content height is scaled to screen pixels and rounded up. For example, 1000 at scale
        // 2.5 gives a 2500 px tall bitmap.
        val webViewHeight: Float = contentHeight * scale
        // create a bitmap
        val bitmap = Bitmap.createBitmap(
            webView.width,
            ceil(webViewHeight).toInt(),
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        // return the bitmap
        return bitmap
    }

    /**
     * 获取日历数据
     */
    fun getCalendarData(time: Long?) {
        // A null time falls back to the current time, both in this log line and in the request.
        LogUtils.iTag("LogInterceptor", "日记上传时间 = ${TimeUtil.numberDateFormat(time?:System.currentTimeMillis(), "yyyy-M-d HH:mm")} + calendarType = $calendarType")
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).getDiaryCalendar(
            time ?: System.currentTimeMillis(),
            calendarType
        )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseData<List<ProgressDateInfo>?>?>() {
                            override fun onSuccessed(dataInfo: BaseData<List<ProgressDateInfo>?>?) {
                                dataInfo?.run {
                                    // The calendar is only updated when the code is 0. The list is
                                    // assumed present then, and failures are ignored.
                                    if (code == 0) {
                                        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "日记数据加载完成")
                                        assignCalenderData(dataInfo.data!!)
                                    }
                                }
                            }

                            override fun onFailed(msg: String?) {
                            }
                        })
                )
            )
    }
}
