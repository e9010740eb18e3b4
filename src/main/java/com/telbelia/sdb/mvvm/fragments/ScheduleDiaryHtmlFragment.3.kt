package com.telbelia.sdb.mvvm.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.common.bean.happyexciting.HappyUserUpdataBean
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.TimeUtil
import com.cj.common.views.OneWebView
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment

class ScheduleDiaryHtmlFragment : BaseFragment(),WbShareCallback {

    internal lateinit var webView: OneWebView

    private var chooseData: Long = System.currentTimeMillis()

    private val tag = "HomeFragment"
    private var isClickShare = false
    private var subType: String? = null

    private var isReceiveNetty = false // 是否接收到测试结果
    private var score = 0 // 分数

    private lateinit var shareDialog: CustomDialog

    private lateinit var mBinding: HtmlDirtyActivityLayoutBinding

    private var squatNumber: Int? = 0 // 深蹲次数

    private var mIsOverScrolled = false // 是否滚动到顶部

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        queryCalendarUpdateUi()
        // initWebView, initSmart and click all use mBinding, so it must be inflated before them.
        mBinding = HtmlDirtyActivityLayoutBinding.inflate(layoutInflater)
        val uri = arguments?.getString(NavigateUtilsKt.HTML_URL)
        uri?.let { initWebView(it) }
        initSmart()
        click()
        subType = arguments?.getString("subType")
        LogUtils.dTag(tag, "uri=" + uri + ", subType=" + subType)

        mBinding.all.setOnClickListener{
            // Ignores rapid repeated taps so back is dispatched only once.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        LiveEventBus.get("shareSuccess", String::class.java).observe(this) {
            if (!TextUtils.isEmpty(it)) {

                if (TextUtils.equals(subType, "11")) {
                    // For subType "11" the toast appears only after a share started here, and the
                    // flag is cleared so a repeated event shows nothing. Other subtypes show the
                    // toast on every non-empty event.
                    if (isClickShare) {
                        LogUtils.dTag(tag, "分享成功...shareSuccess1")
                        showToast("分享成功")
                        isClickShare = false
                    }
                } else {
                    LogUtils.dTag(tag, "分享成功...shareSuccess2")
                    showToast("分享成功")
                }

                // Runs for every non-empty share event, whatever the subType or share flag.
                uploadService()


                if (shareDialog.isShow) {
                    shareDialog.doDismiss()
                }
            }
        }

        // 日历
        LiveEventBus.get("refreshcalendarData", String::class.java).observe(this) {
            getCalendarData(chooseData)
            webView.evaluateJavascript("javascript:reload()"){
            }
            LogUtils.dTag(tag, "调用了网页的reload方法,首页刷新")
        }

        // 处理训练等页面返回的结果
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            LogUtils.dTag("happy_result_log", "activity=" + result)
            // Without a connected rope the connect dialog is shown instead of starting anything.
            // Subtype "10" opens the happy activity; any other subtype starts training.
            if (result.resultCode == 9910) {
                if (!RopeDeviceManager.getINSTANCE().isConnect) {
                    showConnRopeDialog()
                } else if (TextUtils.equals(subType, "10")) {
                    gotoHappyActivity()
                } else {
                    startHappyTraining()
                }
            } else if (result.resultCode == 60035) {
                showDisConnRopeDialog()
            } else if (result.resultCode == 60036) {
                if (TextUtils.equals(subType, "10")) {
                    result.data?.let {
                        score = it.getIntExtra("score", 0)
                        isReceiveNetty = it.getBooleanExtra("isReceiveNetty", false)
                        LogUtils.dTag(tag, "score=" + score + ",isReceiveNetty=" + isReceiveNetty)
                        // Reloads here only when the result already carries the received test
                        // result. A positive score without it is reloaded later by
                        // "test_result_back", so each positive score leads to one of the two
                        // reloads.
                        if (score > 0 && isReceiveNetty) {
                            webView.evaluateJavascript("javascript:reload()"){
                            }
                            LogUtils.dTag(tag, "调用了网页的reload方法,3246")
                        }
                    }
                } else {
                    webView.evaluateJavascript("javascript:reload()"){
                    }
                    LogUtils.dTag(tag, "调用了网页的reload方法,602036")
                }
            } else if (result.resultCode == 23134) {
                // Stays null when the result carries no data intent.
                squatNumber = result.data?.getIntExtra("squatNumber", 0)
                LogUtils.dTag(tag, "调用了网页的reload方法=" + squatNumber)
                webView.evaluateJavascript("javascript:reload()"){
                }
            } else if (result.resultCode == 9956) {
                LogUtils.dTag(tag, "调用了网页方法,settime")
                // The page's settime call is made one second after this result arrives, not at
                // once.
                webView.postDelayed({
                    webView.evaluateJavascript("javascript:settime('" + chooseData + "')"){
                    }
                }, 1000L)
            }
        }

        mBinding.tvWrite.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (StringUtils.equals(subType, "3")) {
                webView.evaluateJavascript("javascript:goDiaryin()"){
                }
            }
        }

        LiveEventBus.get("happy_user_update", HappyUserUpdataBean::class.java).observe(this) {
            if (StringUtils.equals(subType, "1")) {
                if (StringUtils.equals(it.musicActivityStatusType, "PROGRESS")) {
                    val map = HashMap<String, Any>()
                    val list = ArrayList<Map<String, String>>()
                    // "userslist" is added only when userNum is above zero; otherwise the page
                    // receives just "userNum".
                    if (it.userNum > 0) {
                        for (userData in it.users) {
                            val userMap = HashMap<String, String>()
                            userMap["img"] = userData.img
                            list.add(userMap)
                        }
                        map["userslist"] = list
                    }
                    map["userNum"] = it.userNum
                    val json = GsonUtils.toJson(map)
                    webView.evaluateJavascript("javascript:setuserNum(" + jsString(json) + ")"){
                    }
                } else {
                    webView.evaluateJavascript("javascript:reload()"){
                    }
                    LogUtils.dTag(tag, "调用了网页的reload方法,1111")
                }
            }
        }

        LiveEventBus.get("refresh_web_page", String::class.java).observe(this) {
            webView.evaluateJavascript("javascript:reload()"){
            }
            LogUtils.dTag(tag, "调用了网页的reload方法,2222")
            dismissEasyDialog()
        }

        LiveEventBus.get("test_result_back", String::class.java).observe(this) {
            if (TextUtils.equals(subType, "10")) {
                // Pairs with the activity-result branch: only the case that branch skipped (score
                // above zero, result not yet received) reloads here.
                if (score > 0 && !isReceiveNetty) {
                    webView.evaluateJavascript("javascript:reload()"){
                    }
                    LogUtils.dTag(tag, "调用了网页的reload方法,60036")
                }
            } else {
                webView.evaluateJavascript("javascript:reload()"){
                }
                LogUtils.dTag(tag, "调用了网页的reload方法,33333")
            }
        }

        mViewModel.songListStr.observe(this) {
            webView.evaluateJavascript("javascript:setsongs(" + jsString(it) + ")"){
            }
        }

        // 监听课程信息发生变化
        LiveEventBus.get("live_course_log", String::class.java).observe(this) {
            LogUtils.dTag("live_course_log", "liveCourseReload=" + it)
            webView.evaluateJavascript("javascript:reload()"){
            }
            LogUtils.dTag(tag, "调用了网页的reload方法,3244")
        }

        mBinding.ivClose.setOnClickListener {
            mBinding.videoPlayer.release()
            mBinding.clVideo.visibility = View.GONE
        }

        mBinding.imgRight.setOnClickListener { mBinding.calendarView.scrollToPre() }
        mBinding.imgLeft.setOnClickListener { mBinding.calendarView.scrollToNext() }

        LiveEventBus.get("isOverScrolled", Boolean::class.java).observe(this) { isOverScrolled ->
            mIsOverScrolled = isOverScrolled
        }
    }

    /**
     * Wraps the value's text as a JSON string literal so it can be passed as one quoted JavaScript
     * argument; quotes and backslashes are escaped, e.g. a"b becomes "a\"b". A null value is sent
     * as the text "null".
     */
    private fun jsString(value: Any?): String = GsonUtils.toJson(value.toString())

    private fun click() {
        mBinding.calendarView.scrollToCurrent()
        // 记录打开的时间戳
        SPUtils.getInstance().put("lastOpenDateDiary", System.currentTimeMillis())


        // Sends the initial date, the current time in milliseconds, to the page before any day is
        // picked.
        webView.evaluateJavascript("javascript:settime('$chooseData')"){
        }

        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (isClick) {
                    // The "yyyy-M-d" pattern accepts single-digit months and days without zero
                    // padding, matching how the calendar fields are concatenated.
                    chooseData = TimeUtils.string2Millis("${calendar?.year}-${calendar?.month}-${calendar?.day}", "yyyy-M-d")
                    LogUtils.dTag("calendar_log", "${calendar?.year}-${calendar?.month}-${calendar?.day},  chooseData = $chooseData")
                    webView.evaluateJavascript("javascript:settime('" + chooseData + "')"){}

                    // Posts View.VISIBLE (0) when the chosen day is today and View.GONE (8)
                    // otherwise, so the write button shows only for today.
                    val get = TimeUtil.isOneDay(chooseData, System.currentTimeMillis())

                    if (get) {
                        LiveEventBus.get("writeButtonState", Int::class.java).post(0)
                    } else {
                        LiveEventBus.get("writeButtonState", Int::class.java).post(8)
                    }

                    getCalendarData(chooseData)
                }
            }
        })


        mBinding.calendarView.setOnMonthChangeListener { _, _ ->
            mBinding.calendarimaflag.visibility = View.VISIBLE
            mBinding.calendarimaonhuncun.visibility = View.GONE
        }

        mBinding.ivDown.setOnClickListener {
            mBinding.clVideo.visibility = View.VISIBLE
            // Returning true consumes every touch on the video container, so none reach the views
            // beneath it.
            mBinding.clVideo.setOnTouchListener { v, event -> true }
        }

    }


}
