/*
 * Drives a weight-history screen: a header with the latest weight, goal, BMI and body fat, a
 * week/month/year selector with previous and next arrows and two pickers, a line chart, a short
 * record list and a bottom sheet holding the full page. getViewModel reads the starting timestamp
 * into `time` and builds the view model from it. onViewCreated fills the header from intent
 * extras, asynchronously loads every record date into `times`, `weightStartTime` and
 * `weightEndTime`, and then wires the handlers. Every period change updates `dateType` or `time`,
 * hands it to the view model and calls refreshNotLoading, and the response returns through
 * onNetworkResponded. The arrow visibility logic reads the shared fields `time`, `dateType` and
 * `weightStartTime`.
 */
package com.telbelia.sdb.mvvm.activity

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserClient
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.bean.weight.Detail
import com.cj.base.bean.weight.HomeWeightInfo
import com.cj.base.bean.weight.WeightDetailBean
import com.cj.base.log.LogUtils
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ProgressDateInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telbelia.lib_login.newimpl.net.CommonNetListener
import com.telbelia.lib_login.newimpl.net.CommonOberver
import com.telbelia.lib_login.newimpl.net.LoginApi
import com.telbelia.rope.utils.file.formatNumberFloat
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityWeightDetailsBinding
import com.telbelia.sdb.databinding.DialogStatisticsCalendarLayout2Binding
import com.telbelia.sdb.databinding.DialogStatisticsCalendarLayoutBinding
import com.telbelia.sdb.mvvm.adapters.WeightDetailAdapter
import com.telbelia.sdb.mvvm.viewmodels.WeightDetailsViewModel
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellPieCharLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap

/**
 * The generic arguments fix the binding, the view model and WeightDetailBean, which is the
 * response type that onNetworkResponded receives after each refresh.
 */
class WeightDetailsActivity :
    BaseMvvmActivity<ActivityWeightDetailsBinding, WeightDetailsViewModel, WeightDetailBean>() {

    /**
     * This adapter shows at most five rows on the page. It is assigned in onViewCreated before
     * click() runs, and that order matters because click() registers its item listener on it;
     * registering earlier would throw for an uninitialised lateinit.
     */
    private lateinit var adapter: WeightDetailAdapter

    /**
     * This adapter holds the whole current page for the "more" sheet. Both onViewCreated and
     * showMoreData create it only when it is not initialised yet, so rows already set by
     * onNetworkResponded survive when the sheet is opened.
     */
    internal lateinit var innerAdapter: WeightDetailAdapter

    /**
     * Keeps the most recent detail list passed to onNetworkResponded. It is written there and
     * nowhere else in this class.
     */
    private var listData: List<Detail>? = null

    /**
     * Holds the timestamps of all records from obtainWeightDateList, in the order the server sent
     * them. The week calendar marks these days, and times[0] sets the calendar's lower bound and
     * the point where its previous-month arrow hides.
     */
    private val times =mutableListOf<Long>()
    /**
     * Acts as a one-shot gate for the week calendar. The first range-select callback sets it and
     * acts on the tap. The delayed dismissal 500 ms later clears it, so callbacks arriving in
     * between do nothing except schedule another dismissal.
     */
    private var  isCanChooseCalendarData=false

    /**
     * Holds the first and last record timestamps. initBundlerView sets them from the extras, and a
     * successful obtainWeightDateList overwrites them. They become null only when the "bundle"
     * extra is absent, and the many `!!` reads below would then throw.
     */
    private var weightStartTime:Long?=0
    private var weightEndTime:Long?=0

    /**
     * Serves as the log tag for every LogUtils call in this class.
     */
    private var tag =  "体重详情"

    /**
     * Anchors the period on screen. It can be any instant inside the shown week, month or year.
     * The arrows move it through addTime, and the pickers replace it outright.
     */
    private var time = System.currentTimeMillis()
    /**
     * Holds the selected tab as one of "WEEK", "MONTH" or "YEAR". It chooses the Calendar field
     * the arrows step by, which picker opens, and the chart's axis labels.
     */
    private var dateType = "WEEK"

    override fun getViewModel(): WeightDetailsViewModel? {

        // The view model needs the timestamp at construction time, so it is read here, before the
        // base class asks for the model.
        val bundleExtra = intent.getBundleExtra("bundle")
        // The `!!` throws when the "bundle" extra is missing. When the bundle exists but has no
        // "time" key, Bundle.getLong returns 0.
        time= bundleExtra?.getLong("time")!!
        // A custom factory is needed because WeightDetailsViewModel takes `time` in its
        // constructor. ViewModelProvider hands back the stored instance when one already exists
        // for this owner, and in that case the factory is not used.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass.cast throws ClassCastException if any class other than
                // WeightDetailsViewModel is requested through this factory.
                return modelClass.cast(
                    WeightDetailsViewModel(time)
                )!!
            }
        }).get(WeightDetailsViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        // clAll is the view handed to the base class through this override.
        return viewDataBinding.clAll
    }

    /**
     * Runs setup in an order the later steps depend on: status bar, header and record bounds from
     * the extras, then the asynchronous date fetch, the initial week label, the adapters, the
     * click handlers and finally the refresh event.
     */
    override fun onViewCreated() {
        StatusBarTool.transparencyBar(this)
        BarUtils.setStatusBarLightMode(this, true)

        viewDataBinding?.settingTitle?.text = "体重"


        // This guard keeps an adapter that already exists instead of replacing it and losing its
        // rows.
        if (!this::innerAdapter.isInitialized) {
            innerAdapter = WeightDetailAdapter()
        }
        // initBundlerView runs before obtainWeightDateList so that weightStartTime and
        // weightEndTime hold the extras' values until the network response replaces them.
        initBundlerView()

        LogUtils.showCoutomMessage(tag,"weightStartTime = $weightStartTime , weightEndTime = $weightEndTime")

        // This call is asynchronous. If the week calendar opens before it returns, `times` is
        // still empty and the dialog falls back to a range of today only.
        obtainWeightDateList()


        // The first label is a week range because dateType starts as "WEEK". The next arrow starts
        // hidden.
        viewDataBinding.chooseDateTv.text = getWeekRangeFromTimestamp(time)

        viewDataBinding.next.visibility = View.GONE
        adapter = WeightDetailAdapter()
        // The short list goes into the page's RecyclerView, with 10 dp spacing between items.
        viewDataBinding.recyclerView.adapter = adapter
        // 设置分割线
        viewDataBinding.recyclerView.addItemDecoration(
            TelbeliaItemDecoration(
                this,
                ConvertUtils.dp2px(10f)
            )
        )


        click()

        // The observer is bound to this activity's lifecycle. Every post on "refreshWeightDetail"
        // reloads the list without the loading view and refreshes goal, BMI and body fat through
        // getWeightInfo, using the same "-1" argument as after a new record.
        LiveEventBus
            .get("refreshWeightDetail", String::class.java)
            .observe(this) {
                viewModel.refreshNotLoading()
                // getWeightInfo updates the goal, BMI and body-fat texts but not the weight text.
                getWeightInfo("-1")
            }

    }

    private fun initBundlerView() {
        // Copies the preformatted strings from the extras straight into the header. A missing key
        // or bundle leaves that TextView with null text.
        val bundleExtra = intent.getBundleExtra("bundle")
        viewDataBinding.tvHomeWeight.text = bundleExtra?.getString("kg")
        viewDataBinding.tvWeightGoal.text = bundleExtra?.getString("target")
        viewDataBinding.tvWeightBmi.text = bundleExtra?.getString("bmi")
        LogUtils.showCoutomMessage(
            tag,
            "bmirange1 = ${bundleExtra?.getString("bmirange")}"
        )
        viewDataBinding.tvWeightBody.text = bundleExtra?.getString("bmirange")
        viewDataBinding.weightBmiUnit.text = bundleExtra?.getString("bmiunit")

        // When the bundle exists, getLong returns 0 for a missing key, so these fields stay
        // non-null. They become null only when there is no bundle at all.
        weightStartTime= bundleExtra?.getLong("weightStartTime")
        weightEndTime= bundleExtra?.getLong("weightEndTime")
        bundleExtra?.apply {
            val showTime = getLong("showTime")

            // The if without braces wraps the whole if/else below it. A showTime of 0, which also
            // comes back when the key is missing, leaves tvWeightTime unchanged.
            if(showTime>0)
            // When TimeUtil.comparedYear(showTime) is true, the year is dropped from the label;
            // otherwise the full year-month-day-time pattern is used. onNetworkResponded applies
            // the same rule.
            if (TimeUtil.comparedYear(showTime)) {
                viewDataBinding.tvWeightTime.text =
                    TimeUtils.millis2String(showTime, TimeUtils.getSafeDateFormat("MM月dd日 HH:mm"))
            }else{
                viewDataBinding.tvWeightTime.text =
                    TimeUtils.millis2String(showTime, TimeUtils.getSafeDateFormat("yyyy年MM月dd日 HH:mm"))
            }
        }

    }

    private fun obtainWeightDateList(){
        // Fetches every record date. The observer is passed to applySchedulers and the result goes
        // into compose, so the callbacks below run through the manager's scheduler setup.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .weightDateAll
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<MutableList<ProgressDateInfo?>>> {
                        override fun onSuccessed(baseData: BaseData<MutableList<ProgressDateInfo?>>) {
                            // Only code 0 with a non-empty list changes state. An empty list keeps
                            // the previous `times` and bounds. A non-zero code shows the server
                            // message and changes nothing.
                            if (baseData.code == 0) {
                                if (baseData.data != null && baseData.data.isNotEmpty()) {
                                    // `times` is cleared before refilling, so repeated responses
                                    // do not stack duplicate dates.
                                    times.clear()
                                    // The `!!` throws if the server list contains a null element.
                                    baseData.data.forEach { time ->
                                        times.add(time!!.date)
                                    }
                                    // The first element becomes the start and the last the end, so
                                    // this relies on the list arriving oldest first.
                                    // showCalendarDialog uses times[0] as the earliest date on the
                                    // same basis.
                                    weightStartTime=baseData.data[0]!!.date
                                    weightEndTime=baseData.data[baseData.data.size-1]!!.date
                                }
                            }else{
                                TelbeLiaToast2.show(baseData?.message)
                            }

                        }

                        override fun onFailed(message: String) {
                            TelbeLiaToast2.show(message)
                        }
                    })
                )
            )
    }

    private fun click() {
        // Wires every control. It needs `adapter` and `innerAdapter` to be initialised because it
        // registers item listeners on both.
        viewDataBinding.back.setOnClickListener { finish() }
        // The home-open icon and both arrows are small, so each gets setTouchDelegate with a 20 dp
        // value.
        setTouchDelegate(
            viewDataBinding.ivHomeOpen,
            ScreenTranslateUtils.dp2px(this, 20f)
        )

        setTouchDelegate(
            viewDataBinding.pre,
            ScreenTranslateUtils.dp2px(this, 20f)
        )
        setTouchDelegate(
            viewDataBinding.next,
            ScreenTranslateUtils.dp2px(this, 20f)
        )

        // Flips the "home_weight_show" preference, which defaults to true, and redraws through
        // setWeight. onNetworkResponded, postWeightInfo and getUserInfo read the same flag and
        // show "--" while it is false.
        viewDataBinding.ivHomeOpen.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                // A tap that AntiShakeUtils.isInvalidClick rejects is dropped here. Every handler
                // below begins with the same check.
                return@setOnClickListener
            }
            val home_weight_show = SPUtils.getInstance().getBoolean("home_weight_show", true)
            SPUtils.getInstance().put("home_weight_show", !home_weight_show)
            setWeight()

        }

        viewDataBinding.clickMore.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            showMoreData()
        }

        viewDataBinding.weekLayout.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            // Tapping the tab that is already active returns early, so no reload or restyle
            // happens.
            if (dateType == "WEEK") {
                return@setOnClickListener
            }
            dateType = "WEEK"
            LogUtils.showCoutomMessage(tag,"选择了周 dateType = $dateType \t time = $time"  )

            // updateTextViews resets all three tab labels and then styles this one. The three
            // indicator views follow the same pattern, with exactly one of them visible.
            viewDataBinding.tvWeek.updateTextViews()
            viewDataBinding.vWeek.visibility = View.VISIBLE
            viewDataBinding.vMonth.visibility = View.INVISIBLE
            viewDataBinding.vYear.visibility = View.INVISIBLE
            // The label is rebuilt from the unchanged `time`, so switching tabs keeps the same
            // anchor instant and only changes the period around it.
            viewDataBinding.chooseDateTv.text = getWeekRangeFromTimestamp(time)

            // setDateType has to come before refreshNotLoading so the reload asks for the new
            // period type.
            viewModel.setDateType(dateType)
            viewModel.refreshNotLoading()
            // pre is hidden when TimeUtil.isOneWeek pairs the first record with `time`, and shown
            // otherwise.
            if(weightStartTime!=null&&TimeUtil.isOneWeek(weightStartTime!!,time)){
                viewDataBinding.pre.visibility = View.INVISIBLE
            }else{
                viewDataBinding.pre.visibility=View.VISIBLE
            }
            // This block runs after the pre check on purpose: in the current week, a positive
            // apartWeeks from the first record shows pre again, whatever the line above decided.
            if(TimeUtil.isThisWeek(time)){
                viewDataBinding.next.visibility = View.INVISIBLE
                if(TimeUtil.apartWeeks(weightStartTime!!,time)>0){
                    viewDataBinding.pre.visibility=View.VISIBLE
                }
            }else{
                viewDataBinding.next.visibility=View.VISIBLE
            }

            // A `time` later than now hides next whatever the checks above decided.
            if(time>System.currentTimeMillis()){
                viewDataBinding.next.visibility = View.INVISIBLE
            }
        }

        viewDataBinding.monthLayout.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            if (dateType == "MONTH") {
                return@setOnClickListener
            }
            dateType = "MONTH"

            LogUtils.showCoutomMessage(tag,"选择了月 dateType = $dateType , time = $time")
            viewDataBinding.tvMonth.updateTextViews()
            viewDataBinding.vWeek.visibility = View.INVISIBLE
            viewDataBinding.vMonth.visibility = View.VISIBLE
            viewDataBinding.vYear.visibility = View.INVISIBLE
            // The month label omits the year when `time` falls in the current year, as in
            // getMonthFromTimestamp.
            viewDataBinding.chooseDateTv.text = getMonthFromTimestamp(time)

            viewModel.setDateType(dateType)
            viewModel.refreshNotLoading()

            // Unlike the week tab, the next check runs first here and the weightStartTime
            // comparison at the end has the final say on pre.
            if(TimeUtil.comparedMouth(System.currentTimeMillis(),time)){
                viewDataBinding.next.visibility = View.INVISIBLE
                // `weightStartTime!!` throws if the extras bundle was missing and no date list has
                // arrived.
                if(TimeUtil.apartMonth(weightStartTime!!,time)>0){
                    viewDataBinding.pre.visibility=View.VISIBLE
                }
            }else{
                viewDataBinding.next.visibility=View.VISIBLE
            }
            if(weightStartTime!=null&&TimeUtil.comparedMouth(weightStartTime!!,time)){
                viewDataBinding.pre.visibility = View.INVISIBLE
            }else{
                viewDataBinding.pre.visibility=View.VISIBLE
            }
            if(time>System.currentTimeMillis()){
                viewDataBinding.next.visibility = View.INVISIBLE
            }
        }
        // Follows the same order as the week tab: pre is decided first, then the current-year
        // branch can show it again. This tab has no future-time check.
        viewDataBinding.yearLayout.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            if (dateType == "YEAR") {
                return@setOnClickListener
            }
            dateType = "YEAR"

            LogUtils.showCoutomMessage(tag,"选择了年 dateType = $dateType , time = $time")
            viewDataBinding.tvYear.updateTextViews()
            viewDataBinding.vWeek.visibility = View.INVISIBLE
            viewDataBinding.vMonth.visibility = View.INVISIBLE
            viewDataBinding.vYear.visibility = View.VISIBLE
            viewDataBinding.chooseDateTv.text = getYearFromTimestamp(time)
            viewModel.setDateType(dateType)
            viewModel.refreshNotLoading()
            if(weightStartTime!=null&&TimeUtil.comparedYear(weightStartTime!!,time)){
                viewDataBinding.pre.visibility = View.INVISIBLE
            }else{
                viewDataBinding.pre.visibility=View.VISIBLE
            }
            if(TimeUtil.comparedYear(System.currentTimeMillis(),time)){
                viewDataBinding.next.visibility = View.INVISIBLE
                if(TimeUtil.apartYearOnly(weightStartTime!!,time)>0){
                    viewDataBinding.pre.visibility=View.VISIBLE
                }
            }else{
                viewDataBinding.next.visibility=View.VISIBLE
            }
        }

        // Opens the add-record dialog, which validates input and posts through postWeightInfo.
        viewDataBinding.tvAddWeight.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }

            showAddWeightRecord()
        }

        // Tapping the date label forwards to the calendar icon, so both paths open the same picker
        // and share its throttling.
        viewDataBinding.chooseDateTv.setOnClickListener { viewDataBinding.calendarImg.performClick() }

        viewDataBinding.calendarImg.setOnClickListener {v ->

            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            // The week tab gets a day calendar with records marked and the week pre-selected.
            // Month and year use the wheel picker.
            if (dateType == "WEEK") {
                showCalendarDialog(times)
            } else {
                showCalendarYearMonthDialog()
            }
        }

        viewDataBinding.pre.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            // Stepping back always leaves a later period to return to, so next is shown before
            // anything else is evaluated.
            viewDataBinding.next.visibility=View.VISIBLE

                // Maps the tab to the Calendar field addTime moves. Any other value falls back to
                // WEEK_OF_YEAR.
                val timeType: Int = when (dateType) {
                    "WEEK" -> java.util.Calendar.WEEK_OF_YEAR
                    "MONTH" -> java.util.Calendar.MONTH
                    "YEAR" -> java.util.Calendar.YEAR
                    else -> java.util.Calendar.WEEK_OF_YEAR
                }
                // For example, with `time` on the 15th of March and dateType "MONTH", timePre is
                // the same clock time on the 15th of February.
                val timePre = addTime(time, timeType, -1)
            LogUtils.showCoutomMessage(tag,"timePre = $timePre")
                when (dateType) {
                    "WEEK" -> {

                        // The label and the pre check both use timePre, because `time` is not
                        // updated until after this when block.
                        if(weightStartTime!=null&&TimeUtil.isOneWeek(weightStartTime!!,timePre)){
                            viewDataBinding.pre.visibility = View.INVISIBLE
                        }else{
                            viewDataBinding.pre.visibility=View.VISIBLE
                        }
                       viewDataBinding.chooseDateTv.text=getWeekRangeFromTimestamp(timePre)
                    }
                    "MONTH" -> {
                        if(weightStartTime!=null&&TimeUtil.comparedMouth(weightStartTime!!,timePre)){
                            viewDataBinding.pre.visibility = View.INVISIBLE
                        }else{
                            viewDataBinding.pre.visibility=View.VISIBLE
                        }
                        viewDataBinding.chooseDateTv.text=getMonthFromTimestamp(timePre)
                    }
                    "YEAR" -> {
                        if(weightStartTime!=null&&TimeUtil.comparedYear(weightStartTime!!,timePre)){
                            viewDataBinding.pre.visibility = View.INVISIBLE
                        }else{
                            viewDataBinding.pre.visibility=View.VISIBLE
                        }
                        viewDataBinding.chooseDateTv.text=getYearFromTimestamp(timePre)
                    }
                }

            // `time` is committed only after the labels, then setRealTime and refreshNotLoading
            // start the fetch whose result comes back through onNetworkResponded.
            time=timePre

            viewModel.setRealTime(timePre)
            viewModel.refreshNotLoading()

        }

        viewDataBinding.next.setOnClickListener {v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
                // Uses the same tab-to-field mapping as pre, stepping forward by one.
                val timeType = when (dateType) {
                    "WEEK" -> java.util.Calendar.WEEK_OF_YEAR
                    "MONTH" -> java.util.Calendar.MONTH
                    "YEAR" -> java.util.Calendar.YEAR
                    else -> java.util.Calendar.WEEK_OF_YEAR
                }
                val timeNext = addTime(time, timeType, 1)
            LogUtils.showCoutomMessage(tag,"timeNext = $timeNext")

            when (dateType) {
                    "WEEK" -> {

                        // Reaching the current week hides next, and pre is shown again if the
                        // first record lies any weeks back. Outside the current week both arrows
                        // are shown.
                        if(TimeUtil.isThisWeek(timeNext)){
                            viewDataBinding.next.visibility = View.INVISIBLE
                            if(TimeUtil.apartWeeks(weightStartTime!!,timeNext)>0){
                                viewDataBinding.pre.visibility=View.VISIBLE
                            }
                        }else{
                            viewDataBinding.next.visibility=View.VISIBLE
                            viewDataBinding.pre.visibility=View.VISIBLE
                        }
                       viewDataBinding.chooseDateTv.text=getWeekRangeFromTimestamp(timeNext)
                    }
                    "MONTH" -> {
                        // For months and years the test compares timeNext with now, and only
                        // apartMonth or apartYearOnly from the first record decides whether pre
                        // comes back.
                        if(TimeUtil.comparedMouth(System.currentTimeMillis(),timeNext)){
                            viewDataBinding.next.visibility = View.INVISIBLE
                            if(TimeUtil.apartMonth(weightStartTime!!,timeNext)>0){
                                viewDataBinding.pre.visibility=View.VISIBLE
                            }
                        }else{
                            viewDataBinding.next.visibility=View.VISIBLE
                            viewDataBinding.pre.visibility=View.VISIBLE
                        }
                        viewDataBinding.chooseDateTv.text=getMonthFromTimestamp(timeNext)
                    }
                    "YEAR" -> {
                        if(TimeUtil.comparedYear(System.currentTimeMillis(),timeNext)){
                            viewDataBinding.next.visibility = View.INVISIBLE
                            if(TimeUtil.apartYearOnly(weightStartTime!!,timeNext)>0){
                                viewDataBinding.pre.visibility=View.VISIBLE
                            }
                        }else{
                            viewDataBinding.next.visibility=View.VISIBLE
                            viewDataBinding.pre.visibility=View.VISIBLE
                        }
                        viewDataBinding.chooseDateTv.text=getYearFromTimestamp(timeNext)
                    }
                }
            // As with pre, `time` changes only after the label has been rebuilt from the new
            // value.
            time=timeNext
            viewModel.setRealTime(timeNext)
            viewModel.refreshNotLoading()
        }


        // Packs the tapped row into string extras for WeightDataDetailActivity. A null bmi or
        // bodyFat gives a null extra, `weight` is written as a Float string, and createTime uses
        // the "yyyy/MM/dd HH:mm" pattern. The position `i` indexes adapter.data, which holds at
        // most five rows.
        adapter.setOnItemClickListener { _, _, i ->
            val bundle=Bundle()
            bundle.putString("bmi",adapter.data.get(i).bmi?.let { formatNumberFloat(it.toFloat()) })
            bundle.putString("id","${adapter.data.get(i).id}")
            bundle.putString("kg","${adapter.data.get(i).weight.toFloat()}")
            bundle.putString("fatPercentage",adapter.data.get(i).bodyFat?.let { formatNumberFloat(it.toFloat()) })
            bundle.putString("time",TimeUtils.millis2String(adapter.data.get(i).createTime,TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm")))

            openActivity(WeightDataDetailActivity::class.java,bundle)

        }

        // Does the same for rows in the "more" sheet, where `i` indexes the full page held by
        // innerAdapter.
        innerAdapter.setOnItemClickListener { _, _, i ->
            val bundle=Bundle()
            bundle.putString("bmi",innerAdapter.data.get(i).bmi?.let { formatNumberFloat(it.toFloat()) })
            bundle.putString("id","${innerAdapter.data.get(i).id}")
            bundle.putString("kg","${innerAdapter.data.get(i).weight.toFloat()}")
            bundle.putString("fatPercentage",innerAdapter.data.get(i).bodyFat?.let { formatNumberFloat(it.toFloat()) })
            bundle.putString("time",TimeUtils.millis2String(innerAdapter.data.get(i).createTime,TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm")))

            openActivity(WeightDataDetailActivity::class.java,bundle)
        }
    }

    private fun showCalendarYearMonthDialog(){
        // Inflates the wheel layout and shows it as a full-width bottom dialog before the wheel is
        // filled. The build callback is empty because all wiring happens below.
        val binding: DialogStatisticsCalendarLayout2Binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_statistics_calendar_layout2,
                null,
                false
            )
        val dialog = CustomDialog.build(
            this,
            binding.root
        ){ _, _ -> }
        dialog.setCancelable(true).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1.0f).show()
        // Turning cycling off makes the wheel stop at its first and last labels instead of
        // wrapping around.
        binding.calendarView.isCyclic = false
        val timeList: MutableList<String> = ArrayList()
        if(StringUtils.equals("YEAR",dateType)){
            if(getYearList().isNotEmpty()){
                // getYearList rebuilds the list on every call from weightStartTime's year to the
                // current year. If the first record is in year Y and the current year is Y+3,
                // there are four labels. The item whose year TimeUtil.comparedYear matches against
                // `time` is pre-selected.
                for ((item, long) in getYearList().withIndex()){
                    timeList.add(TimeUtils.millis2String(long,"yyyy")+"年")
                    if(TimeUtil.comparedYear(long,time)){
                        binding.calendarView.setCurrentItem(item)
                    }
                }
            }else{
                // With no years the wheel shows only the current year, and choosing it changes
                // neither `time` nor the data, because the selection listener skips that when the
                // list is empty.
                timeList.add(TimeUtils.millis2String(System.currentTimeMillis(),"yyyy")+"年")
            }
            binding.calendarView.adapter = ArrayWheelAdapter(timeList)
            // On selection the label takes the wheel text, `time` becomes the matching list
            // timestamp, and the data reloads. The dialog then closes and the arrows are
            // recomputed in the same order as the year tab.
            binding.calendarView.setOnItemSelectedListener { index ->
                viewDataBinding.chooseDateTv.text = timeList[index]
                if(!getYearList().isEmpty()){
                     time = (getYearList()[index] as Long).toLong()
                    LogUtils.showCoutomMessage("LogInterceptor", " --> calendarView.setOnItemSelectedListener")
                    viewModel.setRealTime(time)
                    viewModel.refreshNotLoading()
                }
                dialog.doDismiss()
                if(weightStartTime!=null&&TimeUtil.comparedYear(weightStartTime!!,time)){
                    viewDataBinding.pre.visibility = View.INVISIBLE
                }else{
                    viewDataBinding.pre.visibility=View.VISIBLE
                }
                if(TimeUtil.comparedYear(System.currentTimeMillis(),time)){
                    viewDataBinding.next.visibility = View.INVISIBLE
                    if(TimeUtil.apartYearOnly(weightStartTime!!,time)>0){
                        viewDataBinding.pre.visibility=View.VISIBLE
                    }
                }else{
                    viewDataBinding.next.visibility=View.VISIBLE
                }
            }
        }else{
            // The month list is built once here, so the labels and the selection listener index
            // the same list.
            val monthList = getMonthList()
            if(monthList.isNotEmpty()){
                for ((item,long) in monthList.withIndex()){
                    // Months in the current year get a month-only label. Other months carry their
                    // year, so labels stay unique across years.
                    if(TimeUtil.comparedYear(long,System.currentTimeMillis())){
                        timeList.add(TimeUtils.millis2String(long,"M")+"月")
                    }else{
                        timeList.add(TimeUtils.millis2String(long,"yyyy")+"年"+TimeUtils.millis2String(long,"M")+"月")
                    }
                    LogUtils.showCoutomMessage(tag,"long = $long")

                    // Pre-selects the entry whose month TimeUtil.comparedMouth pairs with `time`.
                    if(TimeUtil.comparedMouth(long,time)){
                        binding.calendarView.currentItem=item
                    }
                }
            }else{
                timeList.add(TimeUtils.millis2String(System.currentTimeMillis(),"M")+"月")
            }
            binding.calendarView.adapter = ArrayWheelAdapter(timeList)
            // Mirrors the year branch. The arrow checks follow the month tab's order, with next
            // first and the weightStartTime comparison overriding pre last.
            binding.calendarView.setOnItemSelectedListener { index ->
                viewDataBinding.chooseDateTv.text = timeList[index]
                if(!monthList.isEmpty()){
                    time = (monthList[index] as Long).toLong()
                    LogUtils.showCoutomMessage("LogInterceptor", " --> calendarView.setOnItemSelectedListener2")


                    viewModel.setRealTime(time)

                    viewModel.refreshNotLoading()
                }

                dialog.doDismiss()
                if(TimeUtil.comparedMouth(System.currentTimeMillis(),time)){
                    viewDataBinding.next.visibility = View.INVISIBLE
                    if(TimeUtil.apartMonth(weightStartTime!!,time)>0){
                        viewDataBinding.pre.visibility=View.VISIBLE
                    }
                }else{
                    viewDataBinding.next.visibility=View.VISIBLE
                }
                if(weightStartTime!=null&&TimeUtil.comparedMouth(weightStartTime!!,time)){
                    viewDataBinding.pre.visibility = View.INVISIBLE
                }else{
                    viewDataBinding.pre.visibility=View.VISIBLE
                }

            }
        }
    }


    override fun onNetworkResponded(
        detailBean: WeightDetailBean?,
        isDataUpdated: Boolean
    ) {
        // A null bean or a null list skips both the list and header updates. The chart is handled
        // separately below.
        detailBean?.list?.let {
            listData=it
            // isLast is stored on the view model so the sheet's load-more knows when to stop.
            detailBean.isLast?.let {
                viewModel.setIsLast(it)
            }
            // 数据放到内部，用于更多展示
            innerAdapter.setList(it)

            if(it.isNotEmpty()&&it.size>5){
                viewDataBinding.clickMore.visibility=View.VISIBLE
                // toList copies the five-element view so the adapter does not keep a window into
                // the original list.
                adapter.setList(it.subList(0, 5).toList())
            }else{
                viewDataBinding.clickMore.visibility=View.GONE
                adapter.setList(it)
            }

            if(it.isNotEmpty()){
                // The header is rebuilt from the first row of the list, replacing the values taken
                // from the extras.
                val first = it.first()
                viewDataBinding.tvHomeWeight.text=if (SPUtils.getInstance().getBoolean("home_weight_show", true)) first.weight.toFloat().toString() else "--"
                // A BMI of exactly 0.0 displays "-". A null BMI leaves the text null.
                if(first.bmi==0.0){
                    viewDataBinding.tvWeightBmi.text="-"
                }else{
                    viewDataBinding.tvWeightBmi.text=first.bmi?.let { bmi -> formatNumberFloat(bmi.toFloat()) }
                }
                LogUtils.showCoutomMessage(tag,"bmirange2 = ${first.bodyFat}")
                if(first.bodyFat!=null){
                    viewDataBinding.tvWeightBody.text=first.bodyFat?.let { bodyFat -> formatNumberFloat(bodyFat.toFloat()) }
                }else{
                    viewDataBinding.tvWeightBody.text="-"
                }

                if (TimeUtil.comparedYear(first.createTime)) {
                    viewDataBinding.tvWeightTime.text = TimeUtils.millis2String(
                        first.createTime,
                        TimeUtils.getSafeDateFormat("MM月dd日 HH:mm")
                    )
                } else {
                    viewDataBinding.tvWeightTime.text = TimeUtils.millis2String(
                        first.createTime,
                        TimeUtils.getSafeDateFormat("yyyy年MM月dd日 HH:mm")
                    )
                }

            }else{
                // With an empty list the header weight falls back to the profile weight fetched by
                // getUserInfo.
                getUserInfo()
            }
        }

        detailBean?.charList?.let {
            // If every point is 0, including the case of an empty list, where `all` returns true,
            // the chart is hidden and the placeholder layout is shown.
            val weightList = it.map { it.weight.toFloat() }
            val isAllZero = weightList.all { it == 0.0f }
            LogUtils.showCoutomMessage(tag,"isAllZero = $isAllZero  ,\t chatDataList=$weightList")
            if(isAllZero){
                viewDataBinding.lineChar.visibility=View.GONE
                viewDataBinding.onCharLayout.visibility=View.VISIBLE
            }else{
                viewDataBinding.lineChar.visibility=View.VISIBLE
                viewDataBinding.onCharLayout.visibility=View.GONE
                // The axis labels come from the current dateType, so they match the period just
                // requested.
                viewDataBinding.lineChar.setAbscissa(getAbscissa())
                viewDataBinding.lineChar.setData(weightList)
            }

        }

    }

    /**
     * 更多数据
     */
    private fun showMoreData() {
        // The sheet reuses innerAdapter, so rows from the last onNetworkResponded appear
        // immediately. Its title copies the page's period label, and 10 dp item spacing is added
        // to the new RecyclerView.
        val dialog = DialogCenterFactory(this)
        val binding = dialog.showBottomRecyclerViewDialog()
        if (!this::innerAdapter.isInitialized) {
            innerAdapter = WeightDetailAdapter()
        }
        binding.recycler.adapter = innerAdapter
        binding.title.text = viewDataBinding.chooseDateTv.text.toString()
        binding.recycler?.addItemDecoration(
            TelbeliaItemDecoration(
                this,
                ConvertUtils.dp2px(10f)
            )
        )
        // 刷新实现
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh resets pageNum to 1 and replaces the sheet's rows with the first
                // page.
                viewModel.pageNum = 1
                viewModel.getList { list ->
                    innerAdapter.setList(list.data.detailList)
                    binding.refreshLayout.finishRefresh()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When the view model reports the last page, the footer switches to its no-more
                // state and loading ends without a request.
                if (viewModel.getIsLast()) {
                    binding.footer.loadNotMore(true)
                    refreshLayout.finishLoadMore()
                } else {
                    binding.footer.loadNotMore(false)
                    // pageNum is incremented before getList so the request asks for the next page,
                    // and its rows are appended to the sheet.
                    viewModel.pageNum++
                    viewModel.getList { list ->
                        innerAdapter.addData(list.data.detailList)
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }

        })
    }
    


    private fun setWeight() {
        // The weight comes from the cached user client, not from the record list, and 0.0f is
        // shown as "--". The icon reflects the "home_weight_show" flag that the click handler just
        // flipped.
        val userClient = UserInfoManage.getInstance().userClient
        val weight = userClient.weight
        val bool = SPUtils.getInstance().getBoolean("home_weight_show", true)
        if (bool) {
            if (weight == 0.0f) {
                viewDataBinding.tvHomeWeight.text = "--"
            } else {
                viewDataBinding.tvHomeWeight.text = weight.toString()
            }
            viewDataBinding.ivHomeOpen.setImageResource(R.drawable.ic_home_open_weight)
        } else {
            viewDataBinding.ivHomeOpen.setImageResource(R.drawable.ic_home_close_weight)
            viewDataBinding.tvHomeWeight.text = "--"

        }
    }

    private fun showAddWeightRecord() {
        // The builder passes the dialog and its inflated view to this lambda, where the inputs,
        // validation and submit path are wired before show() at the end of the method.
        val dialog: CustomDialog =
            CustomDialog.build(this, R.layout.dialog_home_record_weight) { dialog, v ->
                val etWeight = v.findViewById<EditText>(R.id.et_weight)
                val etBody = v.findViewById<EditText>(R.id.et_body)
                val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                val ivClose = v.findViewById<ImageView>(R.id.iv_close)

                // 创建一个InputFilter对象
                val filter = InputFilter { source, start, end, dest, dstart, dend ->
                    val input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
                    // The text as it would read after the edit is checked, so "72.5" cannot become
                    // "72.55" but can become "172.5". Deletions still apply, because their
                    // replacement is already empty.
                    val index = input.indexOf('.')
                    // Tracing "7" plus "." gives "7.", which has no digits after the point and is
                    // kept. "7.5" has one and is kept. Returning "" drops the inserted text, and
                    // returning null accepts it unchanged.
                    if (index >= 0 && input.length - index - 1 > 1) {
                        // 限制只能输入小数点后一位
                        return@InputFilter ""
                    }
                    null
                }

                // The weight field is capped at five characters, such as "123.4", and body fat at
                // four, such as "12.5". The decimal filter runs before the length filter.
                val lengthFilter = InputFilter.LengthFilter(5)
                val lengthFilter2 = InputFilter.LengthFilter(4)
                val filters = arrayOf(filter, lengthFilter)
                val filters2 = arrayOf(filter, lengthFilter2)

                // 将filter作为InputFilter数组添加到EditText中
                etWeight.setFilters(filters)
                etBody.setFilters(filters2)


                etWeight.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The confirm button's look depends only on whether the field is empty. A
                        // value outside 30 to 300 sets an inline error, and text that does not
                        // parse as a number sets none.
                        if ("$s".isNotEmpty()) {
                            "$s".toFloatOrNull()?.let { weight ->
                                if (weight !in 30.0..300.0) {
                                    etWeight.error = "范围30-300"
                                }
                            }
                            tvConfirm.setBackgroundResource(R.drawable.btn_home_weight_bg)
                        } else {
                            tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                        }
                    }
                })
                etBody.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Body fat is optional. Empty text sets no error, and text parsed outside
                        // 5 to 50 does.
                        if ("$s".isNotEmpty()) {
                            "$s".toFloatOrNull()?.let { weight ->
                                if (weight !in 5.0..50.0) {
                                    etBody.error = "范围5-50"
                                }
                            }
                        }
                    }
                })
                // The keyboard request waits 200 ms instead of running at once, giving the dialog
                // time to appear first.
                etWeight.requestFocus()

                ThreadUtils.runOnUiThreadDelayed({ KeyboardUtils.showSoftInput(etWeight) }, 200)
                ivClose.setOnClickListener { v ->
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return@setOnClickListener
                    }
                    // The close button hides the keyboard before dismissing, tied to the weight
                    // field, which takes focus on open.
                    KeyboardUtils.hideSoftInput(etWeight)


                    dialog.doDismiss()
                }
                tvConfirm.setOnClickListener { v ->
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return@setOnClickListener
                    }
                    // With an empty weight the tap does nothing. An unparseable or out-of-range
                    // weight only sets the error at the end.
                    if (etWeight.text.toString().isNotEmpty()) {
                        val weight = etWeight.text.toString().toFloatOrNull()
                        if (weight != null && weight in 30.0..300.0) {
                            ThreadUtils.runOnUiThreadDelayed(
                                {
                                    // The keyboard is hidden after a 200 ms delay, while the
                                    // request may already be sent.
                                    KeyboardUtils.hideSoftInput(etWeight)
                                }, 200
                            )

                            // Body fat is optional. Empty text posts the weight alone, while a
                            // value outside 5 to 50 sets an error and posts nothing.
                            if(etBody.text.toString().isEmpty()){
                                // The weight is sent as Float.toString, so "72" goes out as
                                // "72.0", while body fat is sent exactly as typed.
                                postWeightInfo(dialog, weight.toString(), etBody.text.toString())
                            }else{
                                val bodyFat = etBody.text.toString().toFloatOrNull()
                                if (bodyFat != null && bodyFat in 5.0..50.0) {
                                    postWeightInfo(dialog, weight.toString(), etBody.text.toString())
                                } else {
                                    etBody.error = "范围5-50"
                                }
                            }

                        } else {
                            etWeight.error = "范围30-300"
                        }
                    }
                }
            }
        dialog.setCancelable(true).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1.00f).show()
    }

    private fun postWeightInfo(dialog:CustomDialog,weight:String,bodyFat:String){
        // Builds the JSON body from string values. For example, weight "72.0" with body fat "18.5"
        // gives {"weight":"72.0","bodyFat":"18.5"}, and an empty body fat omits that key.
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["weight"] = weight
        if (bodyFat.isNotEmpty()) {
            hashMap["bodyFat"] = bodyFat
        }
        val toJson = GsonUtils.toJson(hashMap)
        // The body is posted as application/json with the UTF-8 charset through the two-argument
        // OkHttp RequestBody.create.
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        )
            .addWeightInfo(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    toJson
                )
            )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<Any>> {
                        override fun onSuccessed(baseData: BaseData<Any>) {
                            // On code 0 the dialog closes, the header shows the posted weight
                            // unless hidden, the list reloads, and goal, BMI and body fat come
                            // from getWeightInfo. On any other code the dialog stays open.
                            if (baseData.code == 0) {
                                dialog.doDismiss()
                                viewDataBinding.tvHomeWeight.text = if (SPUtils.getInstance().getBoolean("home_weight_show", true)) weight else "--"
                                viewModel.refreshNotLoading()
                                getWeightInfo("-1")
                            } else {
                                TelbeLiaToast2.show(baseData.message)
                            }
                        }

                        // On a network failure the message is shown and the dialog stays open, so
                        // the user can retry.
                        override fun onFailed(message: String) {
                            TelbeLiaToast2.show(message)
                        }
                    })
                )
            )
    }
    private fun showCalendarDialog(times:MutableList<Long>) {
        // Builds the week picker: a month grid in range-select mode with record days marked, the
        // week of `time` pre-selected, and bounds from the first record to today. Tapping any day
        // selects its Sunday-to-Saturday week and reloads.
        val binding: DialogStatisticsCalendarLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.dialog_statistics_calendar_layout,
            null,
            false
        )

        val dialog: CustomDialog =
            CustomDialog.build(this, binding.root) { _, _ -> }
        dialog.setCancelable(true).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1.10f).show()

        if (times.isNotEmpty()) {

            // Each record timestamp is split into year, month and day, with the month 1-based from
            // the "M" pattern. The matching library Calendar is built twice, once for its toString
            // key and once as the value.
            val schemes = HashMap<String, Calendar>()
            times.forEach {

                val year = TimeUtils.millis2String(it, "yyyy").toInt()  // 年
                val month = TimeUtils.millis2String(it, "M").toInt()    // 月
                val day = TimeUtils.millis2String(it, "d").toInt()      // 日

                com.blankj.utilcode.util.LogUtils.dTag(tag, "体重..." + year + "-" + month + "-" + day)
                schemes[getSchemeCalendar(year, month, day, "$it").toString()] = getSchemeCalendar(year, month, day, "$it")
            }
            binding.calendarView.setSchemeDate(schemes)
            // Range mode is set before setSelectCalendarRange so the pre-selected span is treated
            // as a range.
            binding.calendarView.setSelectRangeMode()

            // These reads throw if either bound is null. Only the start's year and month are used,
            // for the header text below.
            val (year, month, day) = getWeekStartDate1(weightStartTime!!)
            val (year1, month1, day1) = getWeekEndDate(weightEndTime!!)
            com.blankj.utilcode.util.LogUtils.dTag(tag, "体重..." + year + "-" + month + "-" + day+" ... end: "+year1+"-"+month1+"-"+day1)
            // The initial selection runs from the Sunday to the Saturday of the week containing
            // `time`.
            val (startYear, startMonth, startDay) = getWeekStartDate(time)
            val (endYear, endMonth, endDay) = getWeekEndDate(time)
            binding.calendarView.setSelectCalendarRange(
                startYear, startMonth, startDay, endYear, endMonth, endDay
            )

            if(time<weightStartTime!!){
                // This pattern is built from the first record's year and month, and
                // SimpleDateFormat copies digits and 年/月 literally. So when time is before the
                // first record, the header shows the first record's month (e.g. "2023年5月")
                // rather than the month of time.
                binding.tvMonth.text = TimeUtils.millis2String(time, "$year" + "年" + "$month" + "月")
            }else if(time>getEndTimeStamp(weightEndTime!!)){
                binding.tvMonth.text = TimeUtils.millis2String(time, "yyyy年M月")
            }else{
                val formatDate = TimeUtils.millis2String(time, "yyyy年M月")
                binding.tvMonth.text = formatDate
            }

            // Sets the selectable span from the day of times[0] to today. Each bound calls
            // getTodayStartDate again for each part.
            binding.calendarView.setRange(
                getTodayStartDate(times[0])!!.first,
                getTodayStartDate(times[0])!!.second,
                getTodayStartDate(times[0])!!.third,
                getTodayStartDate(System.currentTimeMillis())!!.first,
                getTodayStartDate(System.currentTimeMillis())!!.second,
                getTodayStartDate(System.currentTimeMillis())!!.third
            )

            // Inside the dialog, next is hidden in the current month and pre is hidden in the
            // month of times[0], both checked against `time`.
            if(TimeUtil.isThisMonth(time)){
                binding.ivNext.visibility=View.INVISIBLE
            }

            if(TimeUtil.comparedMouth(times[0],time)){
                binding.ivPre.visibility=View.INVISIBLE
            }
        }else{
            // With no records, both the selectable span and the selection are today, and both
            // month arrows are hidden.
            binding.calendarView.setRange(
                getTodayStartDate(System.currentTimeMillis())!!.first,
                getTodayStartDate(System.currentTimeMillis())!!.second,
                getTodayStartDate(System.currentTimeMillis())!!.third,
                getTodayStartDate(System.currentTimeMillis())!!.first,
                getTodayStartDate(System.currentTimeMillis())!!.second,
                getTodayStartDate(System.currentTimeMillis())!!.third
            )
            binding.calendarView.setSelectCalendarRange(
                getTodayStartDate(System.currentTimeMillis())!!.first,
                getTodayStartDate(System.currentTimeMillis())!!.second,
                getTodayStartDate(System.currentTimeMillis())!!.third,
                getTodayStartDate(System.currentTimeMillis())!!.first,
                getTodayStartDate(System.currentTimeMillis())!!.second,
                getTodayStartDate(System.currentTimeMillis())!!.third
            )
            binding.ivNext.visibility = View.INVISIBLE
            binding.ivPre.visibility =View.INVISIBLE
        }
        // When `time` is in the current month, the grid is scrolled there.
        if (TimeUtil.comparedMouth(time, System.currentTimeMillis())) {
            binding.calendarView.scrollToCurrent()
        }
        binding.ivNext.setOnClickListener { binding.calendarView.scrollToNext(true) }
        binding.ivPre.setOnClickListener { binding.calendarView.scrollToPre(true) }

        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvMonth.text = "$year" + "年" + "$month" + "月"
            // getTimestamp returns the 15th of the month at 10:00, a mid-month instant used only
            // to compare months.
            val changeTime=getTimestamp(year,month)
            LogUtils.showCoutomMessage(tag,"$year" + "年" + "$month" + "月"+"  , time[0] = "+times[0]+" , changeTime = "+changeTime)
            if (TimeUtil.isThisMonth(changeTime)) {
                binding.ivNext.visibility = View.INVISIBLE
            } else {
                binding.ivNext.visibility = View.VISIBLE
            }

            // pre is hidden once the grid reaches the month of the first record.
            if (TimeUtil.comparedMouth(times[0],changeTime)) {
                binding.ivPre.visibility = View.INVISIBLE
            } else {
                binding.ivPre.visibility = View.VISIBLE
            }
        }
        binding.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar) {
            }

            override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {
            }

            // Every tapped day is widened to its whole Sunday-to-Saturday week. For a tap on
            // Wednesday the 10th, the range becomes Sunday the 7th to Saturday the 13th.
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                LogUtils.showCoutomMessage(tag,"选中的日期 = ${calendar.day}  , calendar =  ${calendar.getTimeInMillis()}")

                val (start1, start2, start3)= getWeekStartDate(calendar.getTimeInMillis())
                val (end1, end2, end3)= getWeekEndDate(calendar.getTimeInMillis())

                if(!isCanChooseCalendarData){
                    isCanChooseCalendarData=true
                    time=calendar.getTimeInMillis()
                    // The library's own selection is cleared before the whole week is set in its
                    // place.
                    binding.calendarView.clearSelectRange()
                    LogUtils.showCoutomMessage(tag," --> onCalendarRangeSelect2 , $start1,$start2.$start3 -- $end1,$end2,$end3")
                    binding.calendarView.setSelectCalendarRange(
                        start1,
                        start2,
                        start3,
                        end1,
                        end2,
                        end3
                    )

                    // The page label, `time` and the reload all use the tapped day, so the page
                    // shows the same week the calendar highlights.
                    viewDataBinding.chooseDateTv.text=getWeekRangeFromTimestamp(calendar.getTimeInMillis())
                    DumbbellPieCharLayout.isClick = true

                    viewModel.setRealTime(time)
                    viewModel.refreshNotLoading()
                }

                // After 500 ms the dialog closes, the gate reopens, and the page arrows are
                // recomputed in the same order as the week tab.
                ThreadUtils.runOnUiThreadDelayed({
                    dialog.doDismiss()
                    isCanChooseCalendarData=false
                    if(weightStartTime!=null&&TimeUtil.isOneWeek(weightStartTime!!,time)){
                        viewDataBinding.pre.visibility = View.INVISIBLE
                    }else{
                        viewDataBinding.pre.visibility=View.VISIBLE
                    }
                    if(TimeUtil.isThisWeek(time)){
                        viewDataBinding.next.visibility = View.INVISIBLE
                        if(TimeUtil.apartWeeks(weightStartTime!!,time)>0){
                            viewDataBinding.pre.visibility=View.VISIBLE
                        }
                    }else{
                        viewDataBinding.next.visibility=View.VISIBLE
                    }
                },500)

            }
        })
    }

    /**
     * 根据日期获取当前周的起始日期
     * @param timestamp 日期
     */
    private fun getWeekStartDate(timestamp: Long): Triple<Int, Int, Int> {
        // Setting firstDayOfWeek to SUNDAY before setting DAY_OF_WEEK resolves to the Sunday on or
        // before the timestamp, even across a month boundary. The month is returned 1-based.
        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY)
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        return Triple(year, month, dayOfMonth)
    }

    /**
     * 根据体重开始时间来得到 开始日期的
     * @param timestamp 日期
     */
    private fun getWeekStartDate1(timestamp: Long): Triple<Int, Int, Int> {
        // Returns the timestamp's own year, 1-based month and day, with no shift to a week
        // boundary.
        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        return Triple(year, month, dayOfMonth)
    }
    /**
     * Moves to the Sunday of the week, then adds 6 days, giving Saturday. A Wednesday the 10th
     * yields Saturday the 13th, with month and year carried over when the week crosses them.
     */
    private fun getWeekEndDate(timestamp: Long): Triple<Int, Int, Int> {
        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY)
        calendar.add(java.util.Calendar.DAY_OF_WEEK, 6)
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        return Triple(year, month, dayOfMonth)
    }

    /**
     * Uses the same week-end calculation but returns milliseconds, keeping the original time of
     * day.
     */
    private fun getEndTimeStamp(timestamp: Long): Long {
        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY)
        calendar.add(java.util.Calendar.DAY_OF_WEEK, 6)
        return calendar.timeInMillis
    }
    /**
     * 将年月转换时间戳
     */
    private fun getTimestamp(year:Int,month:Int):Long{
        // The month argument is 1-based and becomes 0-based for Calendar.set. Picking the 15th at
        // 10:00 keeps the instant well inside the month.
        val calendar = java.util.Calendar.getInstance()
        calendar.set(year, month - 1, 15, 10, 0, 0)
        calendar.set(java.util.Calendar.SECOND, 0)
        calendar.set(java.util.Calendar.MILLISECOND, 0)
        return calendar.time.time
    }

    /**
     * 根据日期获取当前日期所在周的日期范围
     * @param timestamp 日期
     */
    private fun getWeekRangeFromTimestamp(timestamp: Long): String {
        // The year is read before shifting to Sunday, so it is the year of the timestamp itself.
        // If that year differs from the current year, the start date carries its year and the end
        // does not, and the two are joined with "至".
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) // 当前时间的年份
        val year = calendar.get(java.util.Calendar.YEAR)
        // 设置当前周的起始日期
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        // Setting firstDayOfWeek before DAY_OF_WEEK makes the range run from Sunday to Saturday,
        // matching the calendar dialog and the weekday axis.
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY)
        // 当前周的起始日期
        val startDate = calendar.time

        // 设置当前周的结束日期
        calendar.add(java.util.Calendar.DAY_OF_WEEK, 6)

        // 当前周的结束日期
        val endDate = calendar.time

        // 格式化日期
        val dateFormat = java.text.SimpleDateFormat("M月d日", java.util.Locale.getDefault())
        val dateFormat2 = java.text.SimpleDateFormat("yyyy年M月d日", java.util.Locale.getDefault())

        return if(thisYear==year){
            dateFormat.format(startDate) + "至" + dateFormat.format(endDate)
        }else{
            dateFormat2.format(startDate) + "至" + dateFormat.format(endDate)
        }
    }

    /**
     * The year is omitted when the timestamp falls in the current year, giving a shorter label for
     * recent months.
     */
    private fun getMonthFromTimestamp(timestamp: Long): String {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp

        val thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) // 当前时间的年份
        val year = calendar.get(java.util.Calendar.YEAR)
        return if(thisYear==year){
            TimeUtils.millis2String(timestamp, "M月")
        }else{
            TimeUtils.millis2String(timestamp, "yyyy年M月")
        }
    }


    /**
     * Returns the year, 1-based month and day of the timestamp. It never returns null, and the
     * time of day is ignored rather than truncated.
     */
    private fun getTodayStartDate(timestamp: Long): Triple<Int, Int, Int> {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        return Triple(year, month, dayOfMonth)
    }

    /**
     * The year label always carries the year, whatever the current year is.
     */
    private fun getYearFromTimestamp(timestamp: Long): String {
        return TimeUtils.millis2String(timestamp, "yyyy年")
    }

    /**
     * Resets all three tabs first and then styles the receiver, so exactly one tab is dark, 15 sp
     * and bold. Reversing the order would undo the highlight.
     */
    private fun TextView.updateTextViews() {
        resetTextViews()
        this.setTextColor(Color.parseColor("#333333"));

        this.textSize = 15f; // Sets the new text size
        this.setTypeface(this.getTypeface(), Typeface.BOLD); // Sets the new font weight to bold
    }

    /**
     * Restores all three tab labels to grey, 14 sp and normal weight.
     */
    private fun resetTextViews() {
        viewDataBinding.tvWeek.setTextColor(Color.parseColor("#999999"))
        viewDataBinding.tvWeek.textSize = 14f  // Reset the text size
        viewDataBinding.tvWeek.setTypeface(viewDataBinding.tvWeek.getTypeface(), Typeface.NORMAL) // Reset the font weight

        viewDataBinding.tvMonth.setTextColor(Color.parseColor("#999999"))
        viewDataBinding.tvMonth.textSize = 14f  // Reset the text size
        viewDataBinding.tvMonth.setTypeface(viewDataBinding.tvMonth.getTypeface(), Typeface.NORMAL) // Reset the font weight

        viewDataBinding.tvYear.setTextColor(Color.parseColor("#999999"))
        viewDataBinding.tvYear.textSize = 14f  // Reset the text size
        viewDataBinding.tvYear.setTypeface(viewDataBinding.tvYear.getTypeface(), Typeface.NORMAL) // Reset the font weight
    }

    /**
     * Fills a calendar-library date with the month 1-based as passed in, and stores the scheme
     * text, which here is the record's timestamp string.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String?
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    /**
     * Returns labels that follow dateType: seven weekday names starting on Sunday, matching the
     * Sunday-first weeks; the month days 1, 8, 15, 22 and 29, seven days apart; or the twelve
     * month numbers. Any other dateType gives an empty list.
     */
    private fun getAbscissa():MutableList<String>{
        val abscissa: MutableList<String> = java.util.ArrayList()
        when (dateType) {
            "WEEK" -> {
                abscissa.add("日")
                abscissa.add("一")
                abscissa.add("二")
                abscissa.add("三")
                abscissa.add("四")
                abscissa.add("五")
                abscissa.add("六")
            }
            "MONTH" -> {
                abscissa.add("1")
                abscissa.add("8")
                abscissa.add("15")
                abscissa.add("22")
                abscissa.add("29")
            }
            "YEAR" -> {
                abscissa.add("1")
                abscissa.add("2")
                abscissa.add("3")
                abscissa.add("4")
                abscissa.add("5")
                abscissa.add("6")
                abscissa.add("7")
                abscissa.add("8")
                abscissa.add("9")
                abscissa.add("10")
                abscissa.add("11")
                abscissa.add("12")
            }

        }
       return abscissa
   }

    /**
     * Calendar.add carries into larger fields and clamps the day. Adding one MONTH to the 31st of
     * January lands on the last day of February.
     */
    private fun addTime(timestamp: Long, timeType: Int, amountToAdd: Int): Long {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.add(timeType, amountToAdd)
        return calendar.timeInMillis
    }

    /**
     * Lists one timestamp per year from the first record's year through the current year. Each
     * entry reuses the first record's month and day and keeps the current time of day. The list is
     * empty only if the first record's year is later than now.
     */
    private fun getYearList():MutableList<Long>{
        val timestampList: MutableList<Long> = mutableListOf()

        // 创建日历实例并设置起始日期为第一个时间戳对应的年份
        val calendar = GregorianCalendar().apply {
            timeInMillis = Date(weightStartTime!!).time
        }

        val firstYear = calendar.get(java.util.Calendar.YEAR)
        val firstMonth = calendar.get(java.util.Calendar.MONTH)
        val firstDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        val currentCalendar = GregorianCalendar()
        val currentYear = currentCalendar.get(java.util.Calendar.YEAR)

        // 循环添加年份对应的日期到列表中
        for (year in firstYear..currentYear) {
            currentCalendar.set(year, firstMonth, firstDay)
            timestampList.add(currentCalendar.timeInMillis)
        }

        return timestampList
    }

    /**
     * Walks month by month from the first record's month to the current month inclusive, keeping
     * its day of month. A first record in November of year Y, with now in February of Y+1, gives
     * four entries.
     */
    private fun getMonthList():MutableList<Long>{
        val calendar = java.util.Calendar.getInstance()
        calendar.time = Date(weightStartTime!!)

        var year = calendar.get(java.util.Calendar.YEAR)
        var month = calendar.get(java.util.Calendar.MONTH) // 0-based
        val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)

        val currentCal = java.util.Calendar.getInstance()
        val currentYear = currentCal.get(java.util.Calendar.YEAR)
        val currentMonth = currentCal.get(java.util.Calendar.MONTH) // 0-based

        val longList = mutableListOf<Long>()

        while ((year < currentYear) || (year == currentYear && month <= currentMonth)) {
            calendar.set(year, month, day)
            longList.add(calendar.timeInMillis)

            // At December (index 11) the year advances and the month wraps to 0, which lets the
            // loop condition end on the current year and month.
            if (month == 11) { // December
                year++
                month = 0
            } else {
                month++
            }
        }
        return longList
    }


    /**
     * Calls getWeightInfo with the given time string and updates goal, BMI and body fat. The goal
     * text comes from `distance`. A BMI of exactly 0.0 and a null body fat both show "-".
     */
    fun getWeightInfo(time: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        )
            .getWeightInfo(time)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object :
                        CommonNetCallback<BaseData<HomeWeightInfo>> {
                        override fun onSuccessed(baseData: BaseData<HomeWeightInfo>) {
                            if (baseData.code == 0) {
                                viewDataBinding.tvWeightGoal.text=baseData.data.distance?.let { formatNumberFloat(it.toFloat()) }
                                if(baseData.data.bmi==0.0){
                                    viewDataBinding.tvWeightBmi.text="-"
                                }else{
                                    viewDataBinding.tvWeightBmi.text=baseData.data.bmi?.let { formatNumberFloat(it.toFloat()) }
                                }
                                LogUtils.showCoutomMessage(tag,"bmirange2 = ${baseData.data.bodyFat}")
                                if(baseData.data.bodyFat!=null){
                                    viewDataBinding.tvWeightBody.text=baseData.data.bodyFat?.let { formatNumberFloat(it.toFloat()) }
                                }else{
                                    viewDataBinding.tvWeightBody.text="-"
                                }
                            }else{
                                TelbeLiaToast2.show(baseData.message)
                            }
                        }

                        override fun onFailed(message: String) {
                            TelbeLiaToast2.show(message)
                        }
                    })
                )
            )
    }


    /**
     * Fetches the profile through loginByToken only to show its weight in the header when the
     * record list is empty. A non-zero code or an error leaves the text unchanged.
     */
    private fun getUserInfo() {
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi::class.java)
            .loginByToken()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonOberver(object :
                        CommonNetListener<BaseData<UserClient>>() {
                        override fun successCallback(bean: BaseData<UserClient>) {
                            if (bean.code == 0) {
                                viewDataBinding.tvHomeWeight.text=if (SPUtils.getInstance().getBoolean("home_weight_show", true)) bean.data.weight.toString() else "--"
                            }

                        }
                        override fun errorCallback(msg: String) {

                        }
                    })
                )
            )
    }

    /**
     * The base class inflates this layout into the ActivityWeightDetailsBinding used throughout.
     */
    override fun getLayoutId(): Int {
        return  R.layout.activity_weight_details
    }
}
