package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.KotlinCommonUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.OneWebView
import com.cj.common.views.WebViewManager
import com.example.coutom.lib_share.weibo.WeiboShareUtil
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.video.view.VideoPlayer
import java.util.Locale

/**
 * 日程日记网页页面：网页内容加日历、视频播放
 */
class ScheduleDiaryHtmlFragment : BaseFragment(), WbShareCallback {
    private lateinit var mBinding: HtmlDirtyActivityLayoutBinding
    private val tag = ScheduleDiaryHtmlFragment::class.java.simpleName

    lateinit var webView: OneWebView
    private var url: String? = null
    private var subType: String? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onWbShareSuccess() {}

    override fun onWbShareCancel() {}

    override fun onWbShareFail() {}

    private var id: Int = 0
    private var happyExciting: Boolean = false
    private var goClock: Boolean = false
    private var courseName: String? = null
    private var courseId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTop)
        //初始化分享
        WeiboShareUtil.init(activity)

        mBinding.clTime.visibility = View.GONE
        id = if (activity?.intent?.data != null) {
            val queryParameter = activity?.intent?.data!!.getQueryParameter("id")
            if (TextUtils.isEmpty(queryParameter)) 0 else queryParameter!!.toInt()
        } else {
            activity?.intent?.getIntExtra("activityId", 0)!!
        }

        url = if (activity?.intent?.data != null) {
            val intentData = activity?.intent?.data!!
            LogUtils.dTag(tag, "intentData=$intentData")
            LogUtils.dTag(
                tag,
                "intentData,intentData.getQueryParameter(url)=${intentData.getQueryParameter("url")}"
            )
            if (TextUtils.isEmpty(HtmlUtils.getSubType(intentData.getQueryParameter("url").toString())))
                intentData.getQueryParameter("url") + "?subType=${intentData.getQueryParameter("subType")}&v=${intentData.getQueryParameter("v")}"
            else
                intentData.getQueryParameter("url").toString()
        } else {
            activity?.intent?.getStringExtra("url").toString()
        }
        LogUtils.dTag(tag, "onCreate,url=$url")
        if ((TextUtils.isEmpty(url) || TextUtils.equals("null", url))) {
            if (requireArguments().getString("type")==("diary")) {
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .getWebAddress("fitMind.templates.user.diary")
                .compose(
                    CommonRetrofitManager.getInstance().applySchedulers(
                        CommonObserver(object :
                            CommonNetCallback<BaseData<String>>() {
                            override fun onSuccessed(t: BaseData<String>) {
                                if (t.code == 0) {
                                    goClock = false
                                    url = t.data
                                    subType = HtmlUtils.getSubType(url)
                                    settingWebView()
                                }
                            }

                            override fun onFailed(msg: String) {
                                TelbeLiaToast2.show(msg)
                            }
                        })
                    )
                )
        }
           }

        //是否是快乐运动跳进来的数据
        happyExciting = activity?.intent?.getBooleanExtra("happyExciting", false)!!
        //是否是从打卡跳转过来的
        goClock = activity?.intent?.getBooleanExtra("goClockedit", false)!!
        if (goClock) {
            //获取跳转时传入的课程名称和课程id
            courseName = activity?.intent?.getStringExtra("courseName")!!
            courseId = activity?.intent?.getIntExtra("courseId", 0)!!

        }
        WebViewManager.getInstance()?.prepare(this@ScheduleDiaryHtmlFragment.context)
        webView = WebViewManager.getInstance()?.obtain(this@ScheduleDiaryHtmlFragment.context)!!
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        webView.setLayoutParams(layoutParams)
        mBinding.layout.addView(webView)
        //开启嵌套滚动（手指可以在webview中滑动）
        ViewCompat.setNestedScrollingEnabled(webView, true)

        mBinding.back.setOnClickListener {
            if (mBinding.clVideo.isVisible) {
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            } else if (webView.canGoBack()) {
                webView.goBack()
            } else {
                activity?.finish()
                if (StringUtils.equals(subType, "1")) {
                    CommonBuryPointUtil.buryPointData(
                        "withdraw_from",
                        "details_page",
                        "music_mode"
                    )
                } else if (TextUtils.equals(subType, "8")) {
                    CommonBuryPointUtil.buryPointData(
                        "level_privilege_return",
                        "level_privilege",
                        "my_growth_level"
                    )
                } else if (TextUtils.equals(subType, "app_1")) {
                    CommonBuryPointUtil.buryPointData(
                        "membership_rule_return",
                        "membership_rule",
                        "my_growth_level"
                    )
                }
            }
        }

        LiveEventBus.get("shareSuccess", String::class.java).observe(this@ScheduleDiaryHtmlFragment) { event ->
            if (event == "success") {
                if (subType == "4")
                    webView.loadUrl("javascript:communityShareKingdoms()")
                else if (subType == "5")
                    webView.loadUrl("javascript:shareSuccess()")
            } else if (event == "elitePositive") {
                webView.loadUrl("javascript:positiveEnergyShare()")
            } else {
                webView.loadUrl("javascript:shareActivity()")
            }
        }
        click()
        getCalendarNoParmsData()
        LiveEventBus.get("HomePageFragmentRefreshDiary", String::class.java)
            .observe(viewLifecycleOwner) { data ->
                if(data=="refresh"){
                    getCalendarNoParmsData()
                }
            }

        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }
        mBinding.ivAdd.setOnClickListener {
            launcher.launch(
                Intent(
                    activity,
                    KotlinCommonUtil.getHomeMainActivityCurClass()
                ).putExtra("tabIndex", 1)
            )
        }

        LiveEventBus.get<HappyUserUpdataBean>("happyExcitingState", HappyUserUpdataBean::class.java)
            .observe(this) { bean: HappyUserUpdataBean? ->
                if (bean?.secondInstance == true)
                    webView.loadUrl("javascript:happyExcitingStateUpdate()")
            }

        LiveEventBus.get("RefreshWalkStatisticsByNettyMessage", String::class.java)
            .observe(this) {
                webView.loadUrl("javascript:RefreshWalkStatistics()")
            }

        LiveEventBus.get("ropeMainRefresh", String::class.java).observe(this) {
            webView.loadUrl("javascript:ropeMainRefresh()")
        }

        LiveEventBus.get("happyMusicChange", String::class.java).observe(this) {
            webView.loadUrl("javascript:happyMusicChange()")
        }

        LiveEventBus.get("liveCourseReload", String::class.java).observe(this) {
            webView.loadUrl("javascript:liveCourseReload()")
        }

        mBinding.viewControl.setOnClickListener {
            if (mBinding.videoPlayer.isPlaying()) mBinding.videoPlayer.pause() else mBinding.videoPlayer.start()
        }
        mBinding.videoPlayer.setBgColor(ColorUtils.getColor(R.color.black))
        mBinding.videoPlayer.setOnFinishListener(object : VideoPlayer.OnFinishListener {
            override fun onAutoFinish() {
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            }
            override fun onFinish() {
                mBinding.videoPlayer.release()
                mBinding.clVideo.visibility = View.GONE
            }
        })

        // 拦截返回事件，实现自己的逻辑
        activity?.onBackPressedDispatcher?.addCallback(requireActivity(), object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBinding.clVideo.isVisible) {
                    mBinding.videoPlayer.release()
                    mBinding.clVideo.visibility = View.GONE
                } else if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    activity?.finish()
                    if (StringUtils.equals(subType, "1")) {
                        CommonBuryPointUtil.buryPointData(
                            "withdraw_from",
                            "details_page",
                            "music_mode"
                        )
                    } else if (TextUtils.equals(subType, "8")) {
                        CommonBuryPointUtil.buryPointData(
                            "level_privilege_return",
                            "level_privilege",
                            "my_growth_level"
                        )
                    } else if (TextUtils.equals(subType, "app_1")) {
                        CommonBuryPointUtil.buryPointData(
                            "membership_rule_return",
                            "membership_rule",
                            "my_growth_level"
                        )
                    }
                }
            }
        })

        //可以穿透滚动
        initWebviewScroll(true)
        mBinding.tvYear.text = String.format(
            Locale.getDefault(),
            "%1d年%2d月",
            mBinding.calendarView.curYear,
            mBinding.calendarView.curMonth
        )
        //以下是添加月份切换按钮的代码
        mBinding.ivLastMonth.setOnClickListener {
            mBinding.calendarView.scrollToPre(false)
            val newYear = mBinding.calendarView.curYear
            val newMonth = mBinding.calendarView.curMonth
            if (newYear == 2024 && newMonth == 1) {
                mBinding.ivLastMonth.visibility = View.GONE
            } else {
                mBinding.ivLastMonth.visibility = View.VISIBLE
            }
            mBinding.ivNextMonth.visibility = View.VISIBLE
            mBinding.tvYear.text = String.format(Locale.getDefault(), "%1d年%2d月", newYear, newMonth)
            dismiss()
        }


        //以下是添加月份切换按钮的代码
        mBinding.ivNextMonth.setOnClickListener {
            mBinding.calendarView.scrollToNext(false)
            val newYear = mBinding.calendarView.curYear
            val newMonth = mBinding.calendarView.curMonth
            if (newYear == 2100 && newMonth == 12) {
                mBinding.ivNextMonth.visibility = View.GONE
            } else {
                mBinding.ivNextMonth.visibility = View.VISIBLE
            }
            mBinding.ivLastMonth.visibility = View.VISIBLE
            mBinding.tvYear.text = String.format(Locale.getDefault(), "%1d年%2d月", newYear, newMonth)
            dismiss()
        }


        LiveEventBus.get("webViewOverScrolled", Boolean::class.java).observe(viewLifecycleOwner) { willRequire ->
            if (willRequire) {
                mBinding.webviewBg.visibility = View.VISIBLE
            } else {
                mBinding.webviewBg.visibility = View.GONE
            }
            initWebviewScroll(willRequire)
        }
    }


}
