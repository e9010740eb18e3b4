package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.ProgressDateInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.TimeUtil
import com.example.lib_network.CommonRetrofitManager
import com.haibin.calendarview.Calendar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.htmlActivity.HtmlActivity
import com.telbelia.sdb.mvvm.BaseFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class ScheduleDiaryHtmlFragment : BaseFragment(), WbShareCallback {
    private var writeDiaryUrl: String = ""
    private var maxYear: Int = 0
    private var maxYearMonth: Int = 0
    private var maxYearDay: Int = 0

    var calendarType = "WEEK" // 默认是echarts周视图 ，MONTH是月视图

    var currentMonthData: Long = 0


    private var launcher: ActivityResultLauncher<Intent>? = null


    private lateinit var mBinding: HtmlDirtyActivityLayoutBinding


    fun getCalendarNoParmsData() {

        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .diaryCalendarNoParms
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(object : CommonNetCallback<BaseData<List<ProgressDateInfo>>> {
                    override fun onSuccessed(result: BaseData<List<ProgressDateInfo>>?) {
                        if (result != null && result.code == 0) {

                            // Only the first entry's date sets the lower bound. When data is null
                            // or its first date is null, the range and buttons are left unchanged.
                            result.data?.get(0)?.date?.let {
                                var minYear = TimeUtils.millis2String(it, "yyyy").toInt()
                                var minYearMonth = TimeUtils.millis2String(it, "M").toInt()
                                var minYearDay = TimeUtils.millis2String(it, "d").toInt()

                                //获取当前年
                                maxYear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy").toInt()
                                maxYearMonth = TimeUtils.millis2String(System.currentTimeMillis(), "M").toInt()
                                maxYearDay =
                                    TimeUtils.millis2String(TimeUtil.getSetMonthTime(System.currentTimeMillis()), "d")
                                        .toInt()

                                LogUtils.iTag(TAG, "maxMonth=${maxYearMonth} , maxDay=${maxYearDay}")

                                // The range always starts on day 1 of the first entry's month, so
                                // the whole month stays selectable.
                                mBinding.calendarView.setRange(
                                    minYear,
                                    minYearMonth,
                                    1,
                                    maxYear,
                                    maxYearMonth,
                                    maxYearDay
                                )
                                //控制下一月的按钮

                                if (maxYearMonth != 0 && maxYearMonth == mBinding.calendarView.curMonth && maxYear != 0 && mBinding.calendarView.curYear == maxYear) {
                                    // Hidden while the calendar shows the current year and month,
                                    // the upper end of the range.
                                    mBinding.tvNextMonth.visibility = View.INVISIBLE
                                    mBinding.ivNextMonth.visibility = View.INVISIBLE
                                } else {
                                    mBinding.tvNextMonth.visibility = View.VISIBLE
                                    mBinding.ivNextMonth.visibility = View.VISIBLE
                                }

                                //控制上月按钮
                                if (minYear >= maxYear && minYearMonth >= maxYearMonth) {
                                    // Hidden only when the first entry falls in the current year
                                    // and month or later, so there is no earlier month to go back
                                    // to.
                                    mBinding.tvLastMonth.visibility = View.INVISIBLE
                                    mBinding.ivLastMonth.visibility = View.INVISIBLE
                                } else {
                                    mBinding.tvLastMonth.visibility = View.VISIBLE
                                    mBinding.ivLastMonth.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    override fun onFailed(meg: String) {}

                })
            ))


    }


    private fun assignCalenderData(dataList: List<ProgressDateInfo>?) {
        // A null or empty list removes every mark, so stale marks from an earlier month do not
        // stay.
        if (dataList == null || dataList.isEmpty()) {
            mBinding.calendarView.clearSchemeDate()
            return
        }
        val map: MutableMap<String, Calendar> = HashMap()
        for (item in dataList) {

            var mYear = TimeUtils.millis2String(item.date, "yyyy").toInt()
            var mMonth = TimeUtils.millis2String(item.date, "M").toInt()
            var mDay = TimeUtils.millis2String(item.date, "d").toInt()
            LogUtils.dTag("scheme_log", "日记..." + mYear + "-" + mMonth + "-" + mDay)
            // The key is the Calendar's toString. Two entries on the same day map to the same key,
            // and the later one in the list replaces the earlier.
            map[getSchemeCalendar(mYear, mMonth, mDay, item.progress.toString())
                .toString()] = getSchemeCalendar(mYear, mMonth, mDay, item.progress.toString())
        }
        mBinding.calendarView
            .setSchemeDate(map)
    }


    private fun getSchemeCalendar(year: Int, month: Int, day: Int, scheme: String): com.haibin.calendarview.Calendar {


        val calendar: com.haibin.calendarview.Calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        // The scheme text is the entry's progress value as a string.
        calendar.scheme = scheme
        return calendar
    }

    @JavascriptInterface
    fun gonewdiaryin(url: String) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "gonewdiaryin = $url")
        val intent = Intent(activity, HtmlActivity::class.java)
        intent.putExtra("url", url)
        // Nothing opens while launcher is null.
        launcher?.launch(intent)
    }

    fun setLayoutHeight(height: String) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "setLayoutHeight = $height")
        mBinding.layout.post {
            val maps = mBinding.layout.layoutParams
            // The height argument is only logged. The layout is always set to 300dp.
            maps.height = ConvertUtils.dp2px(300f)
            mBinding.layout.layoutParams = maps
        }
    }

    fun seturl(url: String) {
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "seturl = $url")
        writeDiaryUrl = url
    }

    fun writeDiary() {
        val intent = Intent(activity, HtmlActivity::class.java)
        // This stays empty until seturl has been called.
        intent.putExtra("url", writeDiaryUrl)
        launcher?.launch(intent)
    }

    private fun measureHeight() {
        var dp8 = AutoSizeUtils.dp2px(context, 10f)
        if (!StringUtils.equals(calendarType, "WEEK")) {
            dp8 = AutoSizeUtils.dp2px(context, 60f)
        }


        var dp30 = AutoSizeUtils.dp2px(context, 50f)
        // In month view the grid is monthRows rows of 50dp plus 46dp. A 5-row month gives 250 + 46
        // = 296dp.
        var lastH = dp30 * monthRows + AutoSizeUtils.dp2px(context, 46f)

        var dp346 = AutoSizeUtils.dp2px(context, 50f) + AutoSizeUtils.dp2px(context, 46f)
        if (StringUtils.equals(calendarType, "WEEK")) { //周视图只算一行的高度
            // In week view the grid is one 50dp row plus 46dp, whatever monthRows is.
            lastH = dp346
        }

        val dp34 = AutoSizeUtils.dp2px(context, 29f) //公共部分
        val dp12 = AutoSizeUtils.dp2px(context, 20f)
        val dp15 = AutoSizeUtils.dp2px(context, 12f)

        var weightHeight = 0
        // The layout height is read inside post so it is taken after layout has run. In month view
        // with 5 rows, the posted total is 60 + 296 + 29 + 20 + 12 = 417dp plus that height.
        mBinding.layout.post {
            weightHeight = mBinding.layout.height
            var height = dp8 + weightHeight + lastH + dp34 + dp12 + dp15
            com.cj.base.log.LogUtils.showCoutomMessage(
                "measure_log",
                "日记的高度 = $height \t weightHeight=$weightHeight"
            )
            LiveEventBus.get("measureHeight", Int::class.java).post(height)
        }

    }

    private val monthRows: Int
        private get() {
            val cale = java.util.Calendar.getInstance()
            cale.timeInMillis = currentMonthData
            cale.set(java.util.Calendar.DAY_OF_MONTH, 1)
            //获取本月份一共有几天
            val day = cale.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
            //获取本月份1号的周几
            val week = cale[java.util.Calendar.DAY_OF_WEEK]
            //计算月份行数
            val monthRows = (day + week - 1) / 7 + 1
            return monthRows
        }



    override fun onWbShareSuccess() {
    }

    override fun onWbShareCancel() {
    }

    override fun onWbShareFail() {
    }
}
