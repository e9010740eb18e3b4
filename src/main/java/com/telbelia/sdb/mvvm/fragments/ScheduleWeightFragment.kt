/*
 * Runs a weight card on a home screen: a calendar that switches between week and month views, the
 * current weight and BMI fields, and bottom sheets to list, add and delete weight records and to
 * set a goal weight. Selecting a day stores its local midnight in chooseData. That value keys
 * every fetch, decides which record buttons show, and is passed to the details screen. Requests go
 * through AppNetService and LoginApi calls, and most of their callbacks toast the server message
 * on a nonzero code or a failure. The week/month mode lives in a static flag on HomePageFragment,
 * which both fragments share; each mode change or month swipe re-sums the card height and posts it
 * on the measureHeight event.
 */
package com.telbelia.sdb.mvvm.fragments

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserClient
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.bean.weight.HomeWeightInfo
import com.cj.base.log.LogUtils
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.fitnessLog.ProgressDateInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.lib_login.newimpl.net.CommonNetListener
import com.telbelia.lib_login.newimpl.net.CommonOberver
import com.telbelia.lib_login.newimpl.net.LoginApi
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.user.BasicInfoSetActivity
import com.telbelia.sdb.databinding.WeightMainLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mvvm.activity.WeightDetailsActivity
import com.telbelia.sdb.mvvm.adapters.HomeWeightRecordAdapter

import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Fields outlive the view, so chooseData, the goal and the calendar bounds carry over when the
 * view is recreated, and the next resume refetches with them.
 */
class ScheduleWeightFragment : BaseFragment() {
    /**
     * Set in onCreateView; every other member reaches views through it, so nothing may read it
     * before that call.
     */
    lateinit var binding: WeightMainLayoutBinding
    private val tag = javaClass.simpleName
    /**
     * Created once in initAdapter and reused by every opening of the records sheet, which replaces
     * its rows each time; a successful delete removes rows from it in place.
     */
    private lateinit var mRecordAdapter: HomeWeightRecordAdapter

    private var dataBean: HomeWeightInfo? = null
    /**
     * Set on each month swipe to the shown year and month paired with the calendar's curDay,
     * parsed as yyyy-M-d.
     */
    private var dateLong: Long = System.currentTimeMillis()
    /**
     * Holds either WEEK or MONTH; measureHeight only tests for WEEK, so any other value is
     * measured as month mode.
     */
    private var calendarType: String = "WEEK"
    /**
     * maxYear, maxYearMonth and maxYearDay hold the last selectable day from setCalendarRange;
     * zero means no range has been set yet, and the next-month arrow check never matches on zero.
     */
    private var maxYear = 0
    private var maxYearMonth = 0
    /**
     * Moved to the 1st of each swiped month; monthRows reads it to count grid rows.
     */
    private var currentMonthData = System.currentTimeMillis() //当前显示月份的第一天
    private var maxYearDay = 0
    /**
     * Local midnight of the chosen day, made by formatting now as yyyy-M-d and parsing it back,
     * which drops the time of day; requests receive it as its decimal text.
     */
    var chooseData: Long =
        TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-M-d"), "yyyy-M-d")
    /**
     * Passed on to the details screen as showTime only when it is not null.
     */
    var lastWeightTime: Long? = null
    /**
     * Goal from the last successful getWeightInfo, or 0.0 when the server sends none; the goal
     * sheet prefills only when this is nonzero.
     */
    private var targetWeight = 0.0
    /**
     * weightStartTime and weightEndTime are the first and last record dates from
     * getCalendarDataAll. Both stay 0 until that call succeeds with records, and the details
     * screen receives them as they are.
     */
    private var weightEndTime: Long = 0
    private var weightStartTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding= DataBindingUtil.inflate(inflater, R.layout.weight_main_layout, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // getWeightInfo writes lastOpenDateWeight on every call; the default of now makes a first
        // launch count as today.
        val toDay =
            TimeUtils.isToday(SPUtils.getInstance().getLong("lastOpenDateWeight", System.currentTimeMillis()))
        // When the last fetch happened on an earlier day, the calendar's idea of today is out of
        // date, so it is refreshed and scrolled back to today.
        if (!toDay) {
            binding.calendarView.updateCurrentDate()
            binding.calendarView.scrollToCurrent()
        }

        LogUtils.showCoutomMessage(
            tag,
            "同步 isCalenderWeightShrink = ${HomePageFragment.isCalenderWeightShrink}"
        )
        // The flag is static on HomePageFragment and shared with it, and false means the month
        // view is open; this restores whichever mode was last set, since the flag may have changed
        // while this fragment was paused.
        if (!HomePageFragment.isCalenderWeightShrink) {
            binding.calendarView.monthViewPager.visibility = View.VISIBLE
            binding.calendarView.weekViewPager.visibility = View.GONE
            binding.ivDown.setImageResource(R.drawable.ic_home_fitness_up)
            binding.clTime.visibility = View.VISIBLE
            calendarType = "MONTH"
        } else {
            binding.calendarView.monthViewPager.visibility = View.GONE
            binding.calendarView.weekViewPager.visibility = View.VISIBLE
            binding.ivDown.setImageResource(R.drawable.ic_home_fitness_down)
            binding.clTime.visibility = View.GONE
            calendarType = "WEEK"
        }

        // Refetches the chosen day on every resume, not only on first show.
        getWeightInfo(chooseData.toString())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.showCoutomMessage(tag, "onViewCreated")

        // initAdapter must run before any records sheet or delete can open, because both use
        // mRecordAdapter.
        initAdapter()
        setHeight()
        initCalendarView()
        initClick()

        // Observed with the view lifecycle, so the observer is dropped with the view and not
        // stacked across view recreations. Any post on this key moves the calendar's today forward
        // and refetches the chosen day; the posted string is ignored.
        LiveEventBus.get("HomePageFragmentRefreshWeight", String::class.java)
            .observe(viewLifecycleOwner) { s ->
                binding.calendarView.updateCurrentDate()
                getWeightInfo(chooseData.toString())
            }

    }


    /**
     * Shows the cached user weight, or -- when it is 0 or when the home_weight_show preference is
     * off (default on); the eye icon follows the same preference.
     */
    fun setWeight() {
        val weight = UserInfoManage.getInstance().userClient.weight
        if (SPUtils.getInstance().getBoolean("home_weight_show", true)) {
            if (weight == 0f) {
                binding.tvHomeWeight.text = "--"
            } else {
                binding.tvHomeWeight.text = weight.toString()
            }
            binding.ivHomeOpen.setImageResource(R.drawable.ic_home_open_weight)
        } else {
            binding.ivHomeOpen.setImageResource(R.drawable.ic_home_close_weight)
            binding.tvHomeWeight.text = "--"
        }

    }

    /**
     * Wires the delete icon of each record row; the row index i is passed along so a successful
     * delete can remove that exact row without reloading the list.
     */
    private fun initAdapter() {
        mRecordAdapter = HomeWeightRecordAdapter()
        mRecordAdapter.addChildClickViewIds(R.id.iv_delete)
        mRecordAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.iv_delete) {
                showDeleteRecord(
                    mRecordAdapter.data[i].id.toString(),
                    i
                )
            }
        }
    }

    /**
     * Sums the card's part heights in pixels and posts the total on the measureHeight event. In
     * week mode with a chosen day before tomorrow it adds 10 + (46 + 50) + 29 + 29 + 48 = 212 dp
     * to the measured clWeight height. Month mode uses 60 dp of top space and 46 dp plus 50 dp per
     * grid row, so a 6-row month gives 346 dp for the grid.
     */
    fun measureHeight() {
        val statusHeight = if (StringUtils.equals(calendarType, "WEEK")) {
            AutoSizeUtils.dp2px(context, 10f)
        } else {
            AutoSizeUtils.dp2px(context, 60f)
        }
        val monthViewHeight = AutoSizeUtils.dp2px(
            context,
            46f
        ) + AutoSizeUtils.dp2px(context, 50f) * monthRows
        val oneWeekViewHeight = AutoSizeUtils.dp2px(context, 46f) + AutoSizeUtils.dp2px(context, 50f)
        val weekViewHeight = if (StringUtils.equals(calendarType, "WEEK")) {
            oneWeekViewHeight
        } else {
            monthViewHeight
        }
        val calenderHeight = AutoSizeUtils.dp2px(context, 29f)
        val timeHeight = AutoSizeUtils.dp2px(context, 29f)

        // The extra 48 dp counts only when the chosen day is before tomorrow's midnight, the same
        // split setAddRecord uses to show a record button.
        val t2tHeight = if (chooseData < tomorrow) {
            AutoSizeUtils.dp2px(requireContext(), 48f)
        } else {
            0
        }

        // Posted so clWeight's height is read after pending layout, not before the view has been
        // measured.
        binding.clWeight.post {
            val heightData =
                statusHeight + binding.clWeight.height + weekViewHeight + calenderHeight + timeHeight + t2tHeight
            LiveEventBus.get("measureHeight", Int::class.java).post(heightData)
        }

    }

    // 当前显示月份在月视图中占的行数
    private val monthRows: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentMonthData
            // Moved to day 1 so DAY_OF_WEEK gives the weekday the month starts on.
            calendar[Calendar.DATE] = 1
            val maxDays = calendar.getActualMaximum(Calendar.DATE)
            var firstDayofWeek = calendar[Calendar.DAY_OF_WEEK]
            firstDayofWeek -= 1
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one gives the blank
            // cells before day 1 in a Sunday-first grid. A 31-day month starting on Saturday gives
            // (6 + 31 + 6) / 7 = 6 rows. A 30-day month starting on Wednesday gives (3 + 30 + 6) /
            // 7 = 5.
            return (firstDayofWeek + maxDays + 6) / 7
        }

    /**
     * Without a stored height there is no BMI to show, so the BMI value and unit hide and an
     * add-height prompt takes their place; in the shown code this runs only from onViewCreated.
     */
    private fun setHeight() {
        if (UserInfoManage.getInstance().userClient.height == 0f) {
            binding.tvAddHeight.visibility = View.VISIBLE
            binding.vAddHeight.visibility = View.VISIBLE
            binding.tvWeightBmi.visibility = View.GONE
            binding.weightBmiUnit.visibility = View.GONE
        } else {
            binding.tvAddHeight.visibility = View.GONE
            binding.vAddHeight.visibility = View.GONE
            binding.tvWeightBmi.visibility = View.VISIBLE
            binding.weightBmiUnit.visibility = View.VISIBLE
        }
    }

    /**
     * Each handler first asks AntiShakeUtils whether the click should be ignored and returns early
     * if so.
     */
    private fun initClick() {
        binding.ivHomeOpen.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            // Flips the stored preference, then setWeight redraws from it, so the card always
            // matches the preference.
            val home_weight_show = SPUtils.getInstance().getBoolean("home_weight_show", true)
            SPUtils.getInstance().put("home_weight_show", !home_weight_show)
            setWeight()
        }

        binding.tvAddHeight.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            val intent = Intent(requireActivity(), BasicInfoSetActivity::class.java)
            intent.putExtra("setHeight", true)
            ActivityUtils.startActivity(intent)
        }

        binding.tvAddWeight.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            showAddWeightRecord()
        }

        // Opens the goal sheet; setAddRecord hides this icon for any day other than today.
        binding.ivWeightEdit.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            showWeightGoal()
        }

        // Lists the records of the chosen day in a bottom sheet after a fresh fetch.
        binding.ivWeightRecord.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            // The progress dialog stays open until the showWeightInfo request ends.
            showProgressDialog()
            showWeightInfo(chooseData.toString())
        }

        // The center button is the one setAddRecord shows for past days; it opens the same records
        // sheet as ivWeightRecord.
        binding.ivWeightRecordCenter.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            showProgressDialog()
            showWeightInfo(chooseData.toString())
        }

        // Hands the details screen the texts currently shown on the card rather than numbers, so
        // placeholders such as -- pass through unchanged.
        binding.ivWeight.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            val bundle = Bundle()
            LogUtils.showCoutomMessage(tag, "chooseData = ${chooseData} , kg = ${binding.tvHomeWeight.text}")
            bundle.putString("kg", binding.tvHomeWeight.text.toString())
            bundle.putString("target", binding.tvWeightGoal.text.toString())
            bundle.putString("bmi", binding.tvWeightBmi.text.toString())
            bundle.putString("bmirange", binding.tvWeightBody.text.toString())
            bundle.putString("bmiunit", binding.weightBmiUnit.text.toString())
            lastWeightTime?.let { bundle.putLong("showTime",it) }
            bundle.putLong("weightStartTime", weightStartTime)
            bundle.putLong("weightEndTime", weightEndTime)
            bundle.putLong("time", chooseData)
            openActivity(WeightDetailsActivity::class.java, bundle)
        }
    }


    /**
     * Fetches card data for one day, keyed by the day's millis as text. On code 0 it posts 2 on
     * record_success, keeps the goal for the goal sheet and passes the data to setData; any other
     * code or a failure only toasts and leaves the card as it was.
     */
    fun getWeightInfo(time: String) {
        // Written before the request and regardless of its outcome, so onResume treats today as
        // already synced.
        SPUtils.getInstance().put("lastOpenDateWeight", System.currentTimeMillis())
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getWeightInfo(time)
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object :
                        CommonNetCallback<BaseData<HomeWeightInfo>> {
                        override fun onSuccessed(baseData: BaseData<HomeWeightInfo>) {
                            if (baseData.code == 0) {
                                LiveEventBus.get("record_success", String::class.java).post("2")
                                // A missing goal becomes 0.0, which showWeightGoal reads as
                                // nothing to prefill.
                                targetWeight = baseData.data.target ?: 0.0
                                setData(baseData.data)
                            } else {
                                TelbeLiaToast2.show(baseData.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            TelbeLiaToast2.show(msg)
                        }

                    }))
            )
    }

    /**
     * Sends the same request as getWeightInfo but opens the records sheet instead of updating the
     * card; each of its three branches closes the progress dialog first.
     */
    private fun showWeightInfo(time: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getWeightInfo(time)
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object :
                        CommonNetCallback<BaseData<HomeWeightInfo>> {
                        override fun onSuccessed(baseData: BaseData<HomeWeightInfo>) {
                            if (baseData.code == 0) {
                                // Closes the progress dialog opened by the record buttons.
                                dismiss()
                                showWeightRecord(baseData.data)
                            } else {
                                dismiss()
                                TelbeLiaToast2.show(baseData.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            dismiss()
                            TelbeLiaToast2.show(msg)
                        }

                    }))
            )
    }

    /**
     * Deletes one record by id. On success the row at position leaves the open sheet's list at
     * once and the card is refetched for the chosen day; the position is the one captured when the
     * delete icon was tapped.
     */
    private fun deleteWeightInfo(id: String, position: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .deleteWeightInfo(id)
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                    override fun onSuccessed(baseData: BaseData<*>) {
                        if (baseData.code == 0) {
                            mRecordAdapter.removeAt(position)
                            getWeightInfo(chooseData.toString())
                        } else {
                            TelbeLiaToast2.show(baseData.message)
                        }
                    }

                    override fun onFailed(msg: String) {
                        TelbeLiaToast2.show(msg)
                    }

                })))
    }

    /**
     * The data goes to showWeightData inside lifecycleScope, so that work is tied to the
     * fragment's lifecycle and is cancelled with it.
     */
    private fun setData(homeWeightInfo: HomeWeightInfo) {
        LogUtils.showCoutomMessage(tag, "homeWeightInfo = $homeWeightInfo")
        lifecycleScope.launch {
            showWeightData(homeWeightInfo)
        }

    }

    /**
     * Reloads the user by token and copies only the weight into the cached user, then redraws the
     * card weight; nonzero codes and errors are ignored without a message.
     */
    fun getUserInfo() {
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi::class.java)
            .loginByToken()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonOberver(
                        object : CommonNetListener<BaseData<UserClient>>() {
                            override fun successCallback(bean: BaseData<UserClient>) {
                                if (bean.code == 0) {
                                    UserInfoManage.getInstance().userClient.weight = bean.data.weight
                                    setWeight()
                                }
                            }

                            override fun errorCallback(message: String) {
                            }
                        })
                )
            )
    }

    /**
     * Loads every date that has a weight record. With records it marks them, ends the range at the
     * month of the last one and stores the first and last dates. With an empty or null list, the
     * range ends at the current month and existing marks stay.
     */
    fun getCalendarDataAll() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getWeightDateAll()
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object :
                        CommonNetCallback<BaseData<MutableList<ProgressDateInfo>>> {
                        override fun onSuccessed(baseData: BaseData<MutableList<ProgressDateInfo>>) {
                            if (baseData.code == 0) {
                                baseData.data?.let {
                                    if (it.isNullOrEmpty()) {
                                        setCalendarRange(System.currentTimeMillis())
                                    } else {
                                        assignCalenderData(it)
                                        // The list is read as oldest first: its last entry bounds
                                        // the range and becomes weightEndTime, and its first
                                        // becomes weightStartTime. The !! reads require every
                                        // entry to carry a date.
                                        setCalendarRange(it[it.size - 1].date!!)
                                        weightStartTime = it[0].date!!
                                        weightEndTime = it[it.size - 1].date!!
                                    }
                                } ?: setCalendarRange(System.currentTimeMillis())
                            } else {
                                TelbeLiaToast2.show(baseData.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            TelbeLiaToast2.show(msg)
                        }

                    }))
            )
    }

    /**
     * Splits each record date into year, month and day in the device time zone and marks that day
     * with scheme text 100; an empty list clears all marks instead.
     */
    private fun assignCalenderData(dataList: List<ProgressDateInfo>) {
        if (dataList.isNullOrEmpty()) {
            binding.calendarView.clearSchemeDate()
        } else {
            val map: MutableMap<String, com.haibin.calendarview.Calendar> = HashMap()
            dataList.forEach {
                val year = TimeUtils.millis2String(it.date!!, "yyyy").toInt()
                val month = TimeUtils.millis2String(it.date!!, "M").toInt()
                val day = TimeUtils.millis2String(it.date!!, "d").toInt()
                map[getSchemeCalendar(year, month, day, "100").toString()] =
                    getSchemeCalendar(year, month, day, "100")
            }
            binding.calendarView.setSchemeDate(map)
        }
    }

    /**
     * Makes the last selectable day the end of the month that holds timeMillis, but never earlier
     * than the end of the current month. For a record on 10 March, setting day 1 and adding a
     * month gives 1 April, and one day back gives 31 March. If now is already past that, the same
     * steps run on now instead.
     */
    private fun setCalendarRange(timeMillis: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)
        //往前推一天
        calendar.add(Calendar.DATE, -1)
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MONTH, 1)
            //往前推一天
            calendar.add(Calendar.DATE, -1)
        }
        maxYear = TimeUtils.date2String(calendar.time, "yyyy").toInt()
        maxYearMonth = TimeUtils.date2String(calendar.time, "M").toInt()
        maxYearDay = TimeUtils.date2String(calendar.time, "d").toInt()

        // The range always starts at 1 October 2023; initCalendarView uses the same month to hide
        // the previous-month arrow.
        binding.calendarView.setRange(2023, 10, 1, maxYear, maxYearMonth, maxYearDay)
        // Hides the next-month arrow when the calendar's curYear and curMonth equal the last month
        // of the range.
        if (maxYearMonth != 0 && maxYearMonth == binding.calendarView.curMonth && maxYear != 0 && binding.calendarView.curYear == maxYear) {
            binding.tvNextMonth.visibility = View.INVISIBLE
            binding.ivNextMonth.visibility = View.INVISIBLE
        } else {
            binding.tvNextMonth.visibility = View.VISIBLE
            binding.ivNextMonth.visibility = View.VISIBLE
        }
    }

    /**
     * 设置日历viewPager
     */
    private fun initCalendarView() {
        binding.calendarView.scrollToCurrent()
        binding.clTime.visibility = View.GONE
        // The %2d month field pads to width two, so March 2024 shows as 2024年 3月.
        binding.tvYear.text = String.format(
            Locale.getDefault(),
            "%1d年%2d月",
            binding.calendarView.curYear,
            binding.calendarView.curMonth
        )

        binding.ivDown.setOnClickListener {
            // Reads the shared flag before flipping it. True means week mode is showing, so this
            // click opens the month view, and false does the reverse. calendarType is set before
            // measureHeight runs, so the height is measured for the new mode.
            val calenderWeightShrink: Boolean = HomePageFragment.isCalenderWeightShrink
            if (calenderWeightShrink) {
                binding.calendarView.monthViewPager.visibility = View.VISIBLE
                binding.calendarView.weekViewPager.visibility = View.GONE
                binding.ivDown.setImageResource(R.drawable.ic_home_fitness_up)
                binding.clTime.visibility = View.VISIBLE
                calendarType = "MONTH"
            } else {
                binding.calendarView.monthViewPager.visibility = View.GONE
                binding.calendarView.weekViewPager.visibility = View.VISIBLE
                binding.ivDown.setImageResource(R.drawable.ic_home_fitness_down)
                binding.clTime.visibility = View.GONE
                calendarType = "WEEK"
            }
            HomePageFragment.isCalenderWeightShrink = !HomePageFragment.isCalenderWeightShrink
            measureHeight()
        }

        //点击上个月
        binding.ivLastMonth.setOnClickListener { binding.calendarView.scrollToPre() }


        //点击下个月
        binding.ivNextMonth.setOnClickListener { binding.calendarView.scrollToNext() }

        //月份切换
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvYear.text =
                String.format(Locale.getDefault(), "%1d年%2d月", year, month)
            // Becomes midnight of the 1st of the swiped month before measureHeight runs, so
            // monthRows counts rows for the new month.
            currentMonthData =
                TimeUtils.string2Millis(year.toString() + "-" + month + "-" + "1", "yyyy-M-d")

            // The neighbour labels wrap across the year: January shows 12 on the left, and
            // December shows 1 on the right.
            binding.tvLastMonth.text =
                if (month == 1) "12月" else (month - 1).toString() + "月"
            binding.tvNextMonth.text =
                if (month == 12) "1月" else (month + 1).toString() + "月"

            // Pairs the swiped year and month with the calendar's curDay, not with the selected
            // day.
            dateLong = TimeUtils.string2Millis(
                year.toString() + "-" + month + "-" + binding.calendarView.curDay,
                "yyyy-M-d"
            )
            measureHeight()
        }

        //month
        binding.tvLastMonth.text = if (binding.calendarView.curMonth == 1) {
            "12月"
        } else {
            (binding.calendarView.curMonth - 1).toString() + "月"
        }
        binding.tvNextMonth.text = if (binding.calendarView.curMonth == 12) {
            "1月"
        } else {
            (binding.calendarView.curMonth + 1).toString() + "月"
        }


        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}

            // Rebuilds the selected day as local midnight in the same yyyy-M-d form as chooseData,
            // so the same day compares equal. Reselecting the chosen day does nothing; any other
            // day updates the buttons and fetches that day.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                val string2Millis = TimeUtils.string2Millis(
                    calendar?.year.toString() + "-" + calendar?.month + "-" + calendar?.day,
                    "yyyy-M-d"
                )
                if (chooseData != string2Millis) {
                    chooseData = string2Millis
                    setAddRecord()
                    getWeightInfo(chooseData.toString())
                }
            }
        })


        // The previous-month arrow is hidden when the calendar's current month is October 2023,
        // the first month setCalendarRange allows; in the shown code this check runs only here,
        // not on later swipes.
        if (binding.calendarView.curYear == 2023 && binding.calendarView.curMonth == 10) {
            binding.tvLastMonth.visibility = View.INVISIBLE
            binding.ivLastMonth.visibility = View.INVISIBLE
        } else {
            binding.tvLastMonth.visibility = View.VISIBLE
            binding.ivLastMonth.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the record buttons from the chosen day: today gets add, goal and list; earlier days
     * get only the center list button; tomorrow onward gets none.
     */
    private fun setAddRecord() {
        if (TimeUtils.isToday(chooseData)) {
            binding.tvAddWeight.visibility = View.VISIBLE
            binding.ivWeightEdit.visibility = View.VISIBLE
            binding.ivWeightRecord.visibility = View.VISIBLE
            binding.ivWeightRecordCenter.visibility = View.GONE
        } else {
            binding.tvAddWeight.visibility = View.GONE
            binding.ivWeightEdit.visibility = View.GONE
            binding.ivWeightRecord.visibility = View.GONE
            if (chooseData < tomorrow) {
                binding.ivWeightRecordCenter.visibility = View.VISIBLE
            } else {
                binding.ivWeightRecordCenter.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a bottom sheet with the day's records using the shared adapter; a null or empty detail
     * list shows the empty layout and hides the title and list.
     */
    private fun showWeightRecord(homeWeightInfo: HomeWeightInfo) {
        CustomDialog.build(requireActivity(), R.layout.dialog_home_weight_record) { baseDialog, v ->
            val cl_empty = v.findViewById<ConstraintLayout>(R.id.cl_empty)
            val cl_title = v.findViewById<ConstraintLayout>(R.id.cl_title)
            val rv_record = v.findViewById<RecyclerView>(R.id.rv_record)
            val iv_close = v.findViewById<ImageView>(R.id.iv_close)
            iv_close.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it))
                    return@setOnClickListener
                baseDialog.doDismiss()
            }
            rv_record.layoutManager = LinearLayoutManager(requireContext())
            rv_record.adapter = mRecordAdapter
            mRecordAdapter.setList(homeWeightInfo.detailList)
            if (homeWeightInfo.detailList == null ||
                homeWeightInfo.detailList?.isEmpty() == true
            ) {
                cl_empty.visibility = View.VISIBLE
                cl_title.visibility = View.GONE
                rv_record.visibility = View.GONE
            } else {
                cl_empty.visibility = View.GONE
                cl_title.visibility = View.VISIBLE
                rv_record.visibility = View.VISIBLE
            }
        }
            .setCancelable(true)
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setWidthRadio(1.0f)
            .show()
    }

    /**
     * Bottom sheet for a new record: weight must be 30 to 300 kg, and body fat is optional but
     * must be 5 to 50 when given. The watchers only set errors and tint the confirm button while
     * typing; confirm checks the same ranges again before posting.
     */
    private fun showAddWeightRecord() {
        CustomDialog.build(requireActivity(), R.layout.dialog_home_record_weight) { baseDialog, v ->
            val et_weight = v.findViewById<EditText>(R.id.et_weight)
            val et_body = v.findViewById<EditText>(R.id.et_body)
            val tv_confirm = v.findViewById<TextView>(R.id.tv_confirm)
            val iv_close = v.findViewById<ImageView>(R.id.iv_close)
            // Android calls this before each edit; returning empty text drops the incoming
            // characters, and returning null accepts them.
            val decimalInputFilter: InputFilter = object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Only the text already present is checked. Once it holds a dot with at least
                    // one character after it, every further insertion is dropped wherever the
                    // cursor is, so 72.5 cannot become 72.55 or 172.5. Deletions still go through
                    // because their source is already empty.
                    val dotIndex = dest.toString().indexOf('.')

                    if (dotIndex >= 0) {
                        val decimalPart = dest.toString()
                            .substring(dotIndex + 1, dest?.length ?: 0 - dotIndex - 1)
                        if (decimalPart.length >= 1) {

                            // 限制小数点后一位，禁止改动
                            return ""
                        }
                    }

                    return null
                }
            }

            // Five characters fit 300.0 and four fit 50.0, the largest value each field accepts,
            // written with one decimal.
            val lengthFilter = InputFilter.LengthFilter(5)
            val lengthFilter2 = InputFilter.LengthFilter(4)
            val kgfilters: Array<InputFilter> = arrayOf(decimalInputFilter, lengthFilter)
            val bodyfilters: Array<InputFilter> = arrayOf(decimalInputFilter, lengthFilter2)
            et_weight.filters = kgfilters

            et_body.filters = bodyfilters

            et_weight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val kgnum = s.toString()
                    if (kgnum.isNotEmpty()) {
                        val kgvalue = kgnum.toFloatOrNull()
                        // An out-of-range value only gets an error mark; the button still turns
                        // active for any non-empty text, such as 25.
                        if (kgvalue != null && kgvalue.toDouble() !in 30.0..300.0) {
                            et_weight.error = "范围30-300"
                        }
                        tv_confirm.setBackgroundResource(R.drawable.btn_home_weight_bg)
                    } else {
                        tv_confirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                    }
                }
            })
            et_body.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val kgnum = s.toString()
                    if (kgnum.isNotEmpty()) {
                        val bodyvalue = kgnum.toFloatOrNull()
                        if (bodyvalue != null && bodyvalue.toDouble() !in 5.0..50.0) {
                            et_body.error = "范围5-50"
                        }
                    }
                }

            })
            // Focus is taken at once, but the keyboard is raised 200 ms later on the UI thread.
            et_weight.requestFocus()
            ThreadUtils.runOnUiThreadDelayed({
                KeyboardUtils.showSoftInput(et_weight)
            }, 200)

            iv_close.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it))
                    return@setOnClickListener
                KeyboardUtils.hideSoftInput(et_weight)
                baseDialog.doDismiss()
            }
            tv_confirm.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it))
                    return@setOnClickListener
                // An empty weight does nothing and shows no error.
                if (et_weight.text.toString().isNotEmpty()) {
                    val kgnum = et_weight.text.toString().toFloatOrNull()
                    // kgnum.toString() sends the parsed Float, so a typed 72 goes out as 72.0,
                    // while body fat is sent exactly as typed.
                    if (kgnum != null && kgnum.toDouble() in 30.0..300.0) {
                        // The keyboard hide is scheduled before the body-fat check, so it runs
                        // even when body fat then fails its range.
                        ThreadUtils.runOnUiThreadDelayed({
                            KeyboardUtils.hideSoftInput(et_weight)
                        }, 200)
                        val bodyfatnum = et_body.text.toString()
                        if (bodyfatnum.isEmpty()) {
                            postWeightInfo(
                                baseDialog,
                                kgnum.toString(),
                                bodyfatnum
                            )
                        } else {
                            val bodyfat = bodyfatnum.toFloatOrNull()
                            if (bodyfat != null && bodyfat.toDouble() in 5.0..50.0) {
                                postWeightInfo(
                                    baseDialog,
                                    kgnum.toString(),
                                    bodyfatnum
                                )
                            } else {
                                et_body.error = "范围5-50"
                            }
                        }

                    } else {
                        et_weight.error = "范围30-300"
                    }
                }
            }
        }
            .setCancelable(true)
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setWidthRadio(1.0f)
            .show()
    }

    /**
     * Bottom sheet for the goal weight, accepted only from 30 to 300 kg; unlike the record sheet
     * it has no length limit and no range error while typing.
     */
    private fun showWeightGoal() {
        CustomDialog.build(requireActivity(), R.layout.dialog_home_add_weight) { baseDialog, v ->
            val et_weight = v.findViewById<EditText>(R.id.et_weight)
            val tv_confirm = v.findViewById<TextView>(R.id.tv_confirm)
            val iv_close = v.findViewById<ImageView>(R.id.iv_close)

            val decimalInputFilter: InputFilter = object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    val dotIndex = dest.toString().indexOf('.')

                    if (dotIndex >= 0) {
                        val decimalPart = dest.toString()
                            .substring(dotIndex + 1, dest?.length ?: 0 - dotIndex - 1)
                        if (decimalPart.length >= 1) {
                            // 限制小数点后一位，禁止改动
                            return ""
                        }
                    }

                    return null
                }
            }
            // Uses the same one-decimal filter as the record sheet, without a length cap.
            et_weight.filters = arrayOf(decimalInputFilter)

            et_weight.requestFocus()
            KeyboardUtils.showSoftInput(et_weight)
            // The prefill is set before the watcher is attached, so the watcher does not run for
            // it and the confirm tint is not updated for the prefilled text.
            if (targetWeight != 0.0) {
                et_weight.setText(targetWeight.toString())
            }
            et_weight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val kgnum = s.toString()
                    if (kgnum.isNotEmpty()) {
                        tv_confirm.setBackgroundResource(R.drawable.btn_home_weight_bg)
                    } else {
                        tv_confirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                    }
                }
            })

            iv_close.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it))
                    return@setOnClickListener
                KeyboardUtils.hideSoftInput(et_weight)
                baseDialog.doDismiss()
            }
            tv_confirm.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it))
                    return@setOnClickListener
                if (et_weight.text.toString().isNotEmpty()) {
                    val kgnum = et_weight.text.toString().toFloatOrNull()
                    if (kgnum != null && kgnum.toDouble() in 30.0..300.0) {
                        updateWeightTarget(baseDialog, kgnum.toString())
                    } else {
                        et_weight.error = "范围30-300"
                    }
                }
            }
        }
            .setCancelable(true)
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setWidthRadio(1.0f)
            .show()
    }

    /**
     * Builds a JSON object whose values are strings, for example
     * {"weight":"72.0","bodyFat":"20.5"}, and leaves bodyFat out when it is empty;
     * PostWeightInfoCallback receives the sheet and this fragment to handle the result.
     */
    private fun postWeightInfo(baseDialog: CustomDialog, kgnum: String, bodyfatnum: String) {
        val map = HashMap<String, String>()
        map["weight"] = kgnum.toString()
        if (bodyfatnum.isNotEmpty()) {
            map["bodyFat"] = bodyfatnum
        }
        val gson = GsonUtils.toJson(map)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .addWeightInfo(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(), gson
                )
            )
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(
                        CommonObserver(PostWeightInfoCallback(baseDialog, kgnum, this))
                    )
            )
    }

    /**
     * Sends the goal as a bare number such as 65.0, not as an object, under a JSON content type;
     * UpdateWeightTargetCallback receives the sheet and this fragment.
     */
    private fun updateWeightTarget(baseDialog: CustomDialog, kgnum: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .updateWeightTarget(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(), "$kgnum"
                )
            )
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(UpdateWeightTargetCallback(baseDialog, this)))
            )
    }

    /**
     * Asks for confirmation; only the right button deletes, and the left listener does nothing.
     */
    private fun showDeleteRecord(id: String, position: Int) {
        val factory = DialogCenterFactory(requireActivity())
        factory.showConfirmDialog(
            "取消",
            "确定",
            "确定删除这条记录？",
            0, object : LeftClickListener {
                override fun click() {
                }
            },
            object : RightClickListener {
                override fun click() {
                    deleteWeightInfo(id, position)
                }
            })
    }

    /**
     * Builds a calendar-view marker for one day that carries the given scheme text.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    /**
     * Local midnight at the start of tomorrow, recomputed on each read so it follows the clock;
     * any time below it is today or earlier.
     */
    private val tomorrow: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(Calendar.DATE, 1)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

    /**
     * Local midnight at the start of today, recomputed on each read.
     */
    private val today: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

    /**
     * Maps a BMI to one of four labels by band: below 18.5, 18.5 up to 24, 24 up to 28, and 28 or
     * more; exactly 24.0 falls in the third band.
     */
    private fun bmiUnit(bmi: Double) =
        if (
            bmi < 18.5
        ) {
            "偏瘦"
        } else if (bmi >= 18.5 && bmi < 24.0) {
            "标准"
        } else if (bmi >= 24.0 && bmi < 28.0) {
            "偏胖"
        } else {
            "肥胖"
        }

}
