package com.telbelia.sdb.mvvm.fragments

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.cj.common.bean.BaseCommonBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.views.OneWebView
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.lib_network.CommonRetrofitManager
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.SelectMimeType
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.activity.RopeClassDetailsActivity
import com.telbelia.rope.bean.CourseDetailsBean
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import java.util.Locale

class ScheduleDiaryHtmlFragment : BaseFragment(), WbShareCallback {

    private var url: String? = null
    private var subType: String? = null
    private var goClock:Boolean=false
    private var courseId:Int=0
    lateinit var webView: OneWebView
    private lateinit var mBinding: HtmlDirtyActivityLayoutBinding
    private lateinit var layoutParams: FrameLayout.LayoutParams

    private val tag = ScheduleDiaryHtmlFragment::class.java.simpleName
    private var chooseData: Long = System.currentTimeMillis()
    private var calendarType: String = "WEEK"
    private var isSecondTime = false

    private var contentHeight = 0

    private var maxYearMonth=0//可显示的最大月份（月）
    private var maxYear=0//可显示的最大月份（年）
    private var currentMonthData=0L

    private fun onMonthChanged(year: Int, month: Int) {
        // Previous and next labels wrap across the year boundary (1 → "12月", 12 → "1月"), but the
        // year itself is not changed here.
        val lastMonth = if (month == 1) {
            "12月"
        } else {
            (month-1).toString() + "月"
        }

        val nextMonth = if (month == 12) {
            "1月"
        } else {
            (month+1).toString() + "月"
        }
        mBinding.tvLastMonth.text = lastMonth
        mBinding.tvNextMonth.text = nextMonth
        // Zero means no limit. The next arrow is hidden only when both maxYearMonth and maxYear
        // are set and equal the shown month.
        if (maxYearMonth != 0) {
            if (maxYearMonth == month && maxYear!=0 && year == maxYear) {
                mBinding.tvNextMonth.visibility = View.INVISIBLE
                mBinding.ivNextMonth.visibility = View.INVISIBLE
            }else{
                mBinding.tvNextMonth.visibility = View.VISIBLE
                mBinding.ivNextMonth.visibility = View.VISIBLE
            }
        }else{
            mBinding.tvNextMonth.visibility = View.VISIBLE
            mBinding.ivNextMonth.visibility = View.VISIBLE
        }
        // The width 2 in %2d pads single-digit months with a space, so month 3 prints as " 3月".
        mBinding.tvYear.text = String.format(Locale.getDefault(), "%1d年%2d月", year, month)

        // Month 3 with curDay 15 gives "<year>-3-15". This is why the pattern uses single-letter M
        // and d, which also read two-digit values.
        val dateStr = StringBuilder().append(year).append('-').append(month).append('-')
            .append(mBinding.calendarView.curDay).toString()
        val timeMillis = TimeUtils.string2Millis(dateStr, "yyyy-M-d")
        // The first call only arms the flag and fetches nothing. Every later month change loads
        // data for the day with the same day-of-month in the new month.
        if (isSecondTime) {
            getCalendarData(timeMillis)
        }
        isSecondTime = true
        // Holds midnight of the 1st of the shown month, parsed the same way as the date above.
        currentMonthData= TimeUtils.string2Millis("$year" + "-$month" + "-1", "yyyy-M-d")
    }

    private fun onCalendarModeClick() {
        // True means the calendar is currently shrunk, so this branch expands to the month view.
        // The shared flag is flipped only after the UI and calendarType are updated.
        if (HomePageFragment.isCalenderDiaryShrink) {
            mBinding.calendarView.monthViewPager.visibility = View.VISIBLE
            mBinding.calendarView.weekViewPager.visibility = View.GONE
            mBinding.ivDown.setImageResource(R.drawable.ic_home_fitness_up)
            mBinding.clTime.visibility = View.VISIBLE

            calendarType = "MONTH"
            mBinding.calendarLayout.setModeOnlyMonthView()
        } else {
            mBinding.calendarView.monthViewPager.visibility = View.GONE
            mBinding.calendarView.weekViewPager.visibility = View.VISIBLE
            mBinding.ivDown.setImageResource(R.drawable.ic_home_fitness_down)
            mBinding.clTime.visibility = View.GONE

            calendarType = "WEEK"
            mBinding.calendarLayout.setModeOnlyWeekView()
        }
        // Runs after calendarType is set, so the fetch uses the new mode.
        getCalendarData(chooseData)
        HomePageFragment.isCalenderDiaryShrink = !HomePageFragment.isCalenderDiaryShrink
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "点击 isCalenderWaterShrink = ${HomePageFragment.isCalenderDiaryShrink}")
        LiveEventBus
            .get("record_success", String::class.java)
            .post("3")
    }

    private fun htmlVersion(url: String): String? {
        // Removing '#' keeps a hash route from swallowing the query, so "a/#/p?V=2" still yields
        // "2". Returns null when there is no V parameter.
        val dirtyUrl = url.replace("#", "")
        val uri = Uri.parse(dirtyUrl)
        return uri.getQueryParameter("V")
    }

    private fun uploadStep() {
        WechatShareUtil.syncStep()
    }

    private fun settingWebView() {
        LogUtils.dTag(tag, "settingWebView")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView, url: String) {
                contentHeight = view.contentHeight
                LogUtils.dTag(tag, "onPageFinished,url=$url,progress=${view.progress}")
                // An empty or blank page closes the host activity.
                if (StringUtils.isEmpty(url) || StringUtils.equals(url, "about:blank")) {
                    activity?.finish()
                }
                // One-shot call that passes courseId as a JS string. It is cleared so later page
                // loads do not repeat it.
                if (goClock) {
                    webView.evaluateJavascript(
                        "javascript:goClockedit(\"" + courseId + "\")"
                    ) { value ->
                        LogUtils.dTag(tag, "javascript:goClockedit=$value")
                    }
                    goClock = false
                }
                super.onPageFinished(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient(){
            // For Android 5.0+
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val permissions = mutableListOf<String>()
                // A capture request asks only for the camera. Otherwise the storage or media
                // permissions are chosen by SDK level.
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                    PermissionCommonUtil.toShowTopDiglog(0)
                    permissions.add(Manifest.permission.CAMERA)
                } else {
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        PermissionCommonUtil.toShowTopDiglog(1)
                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                        permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        PermissionCommonUtil.toShowTopDiglog(2)
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
                //根据acceptTypes判断是否是视频
                var acceptType: Int = SelectMimeType.ofImage()
                if (StringUtils.equals(fileChooserParams?.acceptTypes?.get(0),"video/*")){
                    acceptType = SelectMimeType.ofVideo()
                }
                XXPermissions.with(context)
                    .permission(permissions)
                    .request(
                        FileChooserPermissionCallback(
                            fileChooserParams,
                            this@ScheduleDiaryHtmlFragment,
                            filePathCallback, acceptType, webView
                        )
                    )

                // Returning true tells WebView that filePathCallback will be answered later by the
                // permission callback.
                return true
            }

        }
        url?.let { loadUrl(it) }
    }

    /**
     * 获取课程详情
     */
    private fun getCourseDetails(courseId:Int,courseName:String){
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getCourseDetails(
                courseId.toString(),
            )
            .compose(
                CommonRetrofitManager
                    .getInstance()
                    .applySchedulers(CommonObserver(
                        object : CommonNetCallback<BaseCommonBean<CourseDetailsBean>>() {
                            override fun onAfter() {
                            }

                            override fun error(errorMessage: String) {
                                super.error(errorMessage)
                                ToastUtils.showLong(errorMessage)
                            }

                            override fun onSuccess(t: BaseCommonBean<CourseDetailsBean>?) {
                                // Only a non-null response opens the details screen. Its contents
                                // are not inspected.
                                if (t != null) {
                                    RopeClassDetailsActivity.start(courseId,RopeClassDetailsActivity.FROM_COURSEDSCHEDULE,null, courseName)
                                }
                            }
                        }))
            )
    }
    override fun onResume() {
        // Page type "5" asks the page to reload itself on every resume.
        if (StringUtils.equals(subType,"5")){
            webView.evaluateJavascript("javascript:reload()") { value ->
                this@ScheduleDiaryHtmlFragment.onReloadResult(value)
            }
            LogUtils.dTag(tag, "调用了网页的reload方法,99999")
        }
        getCalendarData(null)
        LiveEventBus
            .get("record_success", String::class.java)
            .post("3")
        // With no stored value the default is now, so a first launch counts as today.
        var lastOpenDate : Long = SPUtils.getInstance().getLong("lastOpenDateDiary",System.currentTimeMillis())
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "lastOpenDate = ${TimeUtil.numberDateFormat(lastOpenDate.toDouble(), "yyyy-MM-DD")}")
        if (!TimeUtils.isToday(lastOpenDate)) {
                com.cj.base.log.LogUtils.showCoutomMessage(TAG, "不是今天")
                // The page receives the previously chosen day, because chooseData is reset to now
                // only after this call.
                webView.evaluateJavascript("javascript:settime('${chooseData}')", ValueCallback { value ->
                    this@ScheduleDiaryHtmlFragment.onSetTimeResult(value)
                })
                chooseData = System.currentTimeMillis()
                mBinding.calendarView.updateCurrentDate()
                mBinding.calendarView.scrollToCurrent()
            LiveEventBus.get("writeButtonState", Int::class.java).post(View.GONE)
        }else{
            // The write button is shown only while the selected day is today.
            if (TimeUtil.isOneDay(
                    chooseData,
                    System.currentTimeMillis()
                )
            ) {
                LiveEventBus.get("writeButtonState", Int::class.java)
                    .post(View.VISIBLE)
            } else {
                LiveEventBus.get("writeButtonState", Int::class.java)
                    .post(View.GONE)
            }

        }
        measureHeight()
        super.onResume()
    }


    private fun handleSoftInput() {
        // This cast requires clAll's parent to be a FrameLayout.
        layoutParams = mBinding.clAll.layoutParams as FrameLayout.LayoutParams
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            layoutParams.bottomMargin = height
            mBinding.clAll.layoutParams = layoutParams
        }
    }




    private fun hasNavigationBar(rootView: View):Boolean{
        // Null insets, for example before the view is attached, make this return false.
        val insets = ViewCompat.getRootWindowInsets(rootView.findViewById(android.R.id.content))
        // Needs a visible navigation bar with a bottom inset greater than 0, so side-mounted bars
        // return false.
        val hasNavBar = insets?.isVisible(WindowInsetsCompat.Type.navigationBars()) == true &&
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0

        return hasNavBar
    }
}
