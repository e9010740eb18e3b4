package com.telbelia.sdb.mvvm.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.OneWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import org.json.JSONObject
import java.io.File

class ScheduleDiaryHtmlFragment : BaseFragment(),
    WbShareCallback {

    private val tag = ""
    private lateinit var mBinding: HtmlDirtyActivityLayoutBinding
    lateinit var webView: com.cj.common.views.OneWebView
    private var subType: String? = ""

    @JavascriptInterface
    fun isDiaryin(isDiaryin: String) {
        LogUtils.dTag(tag, "isDiaryin=$isDiaryin")
        val js = JSONObject(isDiaryin)
        val todaynum = js.getInt("todaynum")
        activity?.runOnUiThread {
            if (todaynum < 10) {
                mBinding.ivAdd.visibility = View.VISIBLE
            } else {
                mBinding.ivAdd.visibility = View.GONE
            }
        }
    }

    @JavascriptInterface
    fun gowechatshop(code: String) {
        LogUtils.dTag(tag, "gowechatshop=$code")
        CommonBuryPointUtil.buryPointData("member_sale_immediate_click", "member_sale", "my_growth_level")
        gotoShop(code)
    }


    @JavascriptInterface
    fun issave(issave: String) {
        LogUtils.dTag(tag, "issave=$issave")
        val js = JSONObject(issave)
        val isShow = js.getBoolean("isShow")
        activity?.runOnUiThread {
            if (isShow) {
                mBinding.tvSave.text = "保存"
                mBinding.tvSave.visibility = View.VISIBLE
                mBinding.ivAdd.visibility = View.GONE
            } else {
                mBinding.tvSave.visibility = View.GONE
                mBinding.ivAdd.visibility = View.VISIBLE
            }
            mBinding.tvSave.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                if (StringUtils.equals(subType, "3")) {
                    webView.evaluateJavascript("javascript:publish()") {
                        onPublishResult(it)
                    }
                }
            }
        }
    }


    @JavascriptInterface
    fun ShareMap(result: String) {
        LogUtils.dTag(tag, "ShareMap=$result")
        val url = result.replace(Regex("\\s+"), "")
        Glide.with(requireActivity()).asBitmap().load(url).apply(RequestOptions.diskCacheStrategyOf(
            DiskCacheStrategy.NONE)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?,
            ) {
                activity?.runOnUiThread {
                    showShareImageDialog(resource)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    @JavascriptInterface
    fun dowimg(result: String) {
        LogUtils.dTag(tag, "dowimg")
        val url = result.replace(Regex("\\s+"), "")
        Glide.with(this@ScheduleDiaryHtmlFragment).asBitmap().load(url).apply(RequestOptions.diskCacheStrategyOf(
            DiskCacheStrategy.NONE)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?,
            ) {
                activity?.runOnUiThread {
                    val save2Album = ImageUtils.save2Album(resource, "FidMind", Bitmap.CompressFormat.PNG)
                    if (save2Album != null) {
                        TelbeLiaToast2.show("保存完成")
                    } else {
                        TelbeLiaToast2.show("保存失败，请稍后再试")
                    }
                }

            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    @JavascriptInterface
    fun goCourse(msg: String) {
        LogUtils.dTag(tag, "goCourse=$msg")
        activity?.runOnUiThread {
            if (StringUtils.isEmpty(msg)) {
                LiveEventBus.get("getCourse", String::class.java).post("id")
                activity?.finish()
                activity?.overridePendingTransition(0, 0)
            } else {
                var js = JSONObject(msg)
                val courseId = js.optInt("courseId")
                val courseName = js.optString("courseName")
                getCourseDetails(courseId, courseName)
            }
        }
    }

    @JavascriptInterface
    fun istitle(titleJson: String) {
        LogUtils.dTag(tag, "istitle=$titleJson")
        activity?.runOnUiThread {
            val js = JSONObject(titleJson)
            val isShow = js.optBoolean("isShow")
            val isslide = js.optBoolean("isslide")
            val isRuleShow = js.optBoolean("isruleshow")
            val isBack = js.optBoolean("isback")
            val ruleurl = js.optString("ruleurl")
            var title = js.optString("title")
            title = title.trim()
            mBinding.tvTitle.text = title
            mBinding.back.visibility = if (isBack) View.VISIBLE else View.GONE
            if (isRuleShow) {
                mBinding.ivRules.visibility = View.VISIBLE
                mBinding.ivRules.setOnClickListener {
                    if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                    webView.loadUrl(ruleurl)
                }
            }
            if (isShow) {
                initWebviewScroll(isslide)
            } else {
                mBinding.clTop.setBackgroundColor(0)
                mBinding.tvTitle.visibility = View.INVISIBLE
                mBinding.vLine.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    webView.setOnScrollChangeListener(null)
                }
            }

        }
    }

    @JavascriptInterface
    fun videoPlay(videoUrl: String) {
        LogUtils.dTag(tag, "videoPlay=$videoUrl")
        val js = JSONObject(videoUrl)
        val videoUrl = js.optString("videoUrl")
        val fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1)
        val filePath = "${activity?.getExternalFilesDir("")?.path}/zerobuy/video/$fileName"
        val fileExists = FileUtils.isFileExists(File(filePath))
        activity?.runOnUiThread {
            if (fileExists) {
                mBinding.videoPlayer.setUp(filePath, false, null, null, "")
            } else {
                mBinding.videoPlayer.setUp(videoUrl, true, null, null, "")
            }
            mBinding.videoPlayer.clickStart()
            mBinding.clVideo.visibility = View.VISIBLE
        }
    }


    @JavascriptInterface
    fun isshare(shareJson: String) {
        LogUtils.dTag(tag, "isshare=$shareJson")
        activity?.runOnUiThread {
            val js = JSONObject(shareJson)
            val isShow = js.optBoolean("isShow")
            val url = js.optString("url")
            val title = js.optString("title")
            val info = js.optString("info")
            val imgurl = js.optString("imgurl")
            mBinding.ivShare.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
            mBinding.ivShare.setOnClickListener {
                onShareClicked(this@ScheduleDiaryHtmlFragment, url,imgurl,title, info, it)
            }
        }
    }

}
