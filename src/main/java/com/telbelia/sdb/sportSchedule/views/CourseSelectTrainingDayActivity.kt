/*
 * Shows a seven-column grid of the next 30 days, starting today, and lets the user pick training
 * days and a daily reminder time before saving a course schedule. Course data, the mode ("create"
 * or "edit") and, in edit mode, a schedule id come in through the intent; edit mode first loads
 * the saved days and time from the server before the grid is filled. Taps on days, the weekday
 * dialog and the clear button all change the `isSelect` flags on the adapter's day beans, and each
 * path then recomputes `canCreate`, which gates the confirm button. On confirm, `updataData`
 * gathers the selected days and the reminder time into a JSON body and sends it to the create or
 * edit endpoint. A success posts a LiveEventBus message and closes the screen, and both system
 * back and the on-screen back arrow go through a confirm-to-leave dialog.
 */
package com.telbelia.sdb.sportSchedule.views

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.sport.CourseScheduleInfo
import com.cj.common.bean.sport.SportDateInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.wheelView.WheelView
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivitySelectTrainingDayBinding
import com.telbelia.sdb.fitnessSchedule.adapter.SelectTrainingDayAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.WeekSelectAdapter
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayMonthBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDaySection
import com.telbelia.sdb.fitnessSchedule.bean.WeekSelectBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class CourseSelectTrainingDayActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySelectTrainingDayBinding
    private lateinit var mAdapter: SelectTrainingDayAdapter
    /**
     * Set true only by `checkData` or `weekData` when at least one real day is selected, and set
     * false by `clearData`; the confirm button does nothing while it is false.
     */
    private var canCreate = false
    /**
     * Read from the intent only in edit mode, so create requests send 0 as `scheduleId`.
     */
    private var scheduleId = 0
    /**
     * Reminder hour and minute default to 19:30; the server values in edit mode or the time dialog
     * replace them, and `updataData` sends them as strings.
     */
    private var hour = 19
    private var min = 30
    private lateinit var courseScheduleInfos: List<CourseScheduleInfo>
    /**
     * Drives both which request `updataData` sends and whether the saved days are fetched at
     * start-up.
     */
    private var editType = "create" //create || edit

    /**
     * Wires the screen. The adapter is attached before `getSportTrainDay` runs because that
     * request's callback fills `mAdapter`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this@CourseSelectTrainingDayActivity,
            R.layout.activity_select_training_day
        )

        //接收传过来值
        val scheduleInfos=intent.getStringExtra("scheduleInfos")
        val collectionType = object : TypeToken<List<CourseScheduleInfo>>() {}.type
        // A null parse result becomes an empty list, and with an empty list `updataData` leaves
        // `planName` out of the request.
        courseScheduleInfos= GsonUtils.fromJson(scheduleInfos,collectionType)?: ArrayList()
        LogUtils.dTag("course_log_details","scheduleInfos3=$scheduleInfos")

        editType=intent.getStringExtra("editType")?:"create"
        LogUtils.dTag("sport_log","editType=$editType")

        // With the defaults this prints "每日 19: 30"; `%02d` pads minutes, so 7:05 shows as "每日 7:
        // 05".
        mBinding.tvTime.text = String.format(Locale.getDefault(), "每日 %1d: %02d", hour, min)
        // Seven columns, one per weekday; the blank padding cells from `initDataList` push each
        // real day into its weekday column, with Sunday first.
        mBinding.rvMonth.layoutManager = GridLayoutManager(this, 7)
        mAdapter = SelectTrainingDayAdapter()
        mBinding.rvMonth.adapter = mAdapter
        if (StringUtils.equals(editType, "edit")){
            mBinding.tvConfirm.text = "立即创建"
            // In edit mode the grid stays empty until `getSportTrainDay` returns, because that
            // callback is the only place it is filled.
            scheduleId=intent.getIntExtra("scheduleId",0)
            LogUtils.dTag("sport_log","scheduleId=$scheduleId")
            getSportTrainDay(scheduleId.toString())
        }else{
            mBinding.tvConfirm.text ="立即创建"
            // In create mode the grid is built right away with nothing selected.
            val dataList: List<SelectTrainingDaySection> = initDataList()
            mAdapter.setList(dataList)
        }

        // Header rows ignore taps. Blank padding cells have an empty `day`, so they are never
        // toggled, but the row is still re-set and `checkData` still runs.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data: SelectTrainingDaySection = mAdapter.data[position]
            if (!data.isHeader) {
                val day = data.getObject() as SelectTrainingDayBean
                if (day.day.isNotEmpty()) {
                    day.isSelect = !day.isSelect
                }
                CommonBuryPointUtil.buryPointData(
                    "select_date",
                    "select_training_date",
                    "recording_function"
                )
                // The same bean is wrapped in a new section and put back at its position so the
                // adapter redraws that cell with the new state.
                mAdapter.setData(
                    position,
                    SelectTrainingDaySection(
                        false,
                        day
                    )
                )
                // Recomputes `canCreate` over the whole list, because a tap can remove the last
                // selected day.
                checkData()
            }
        }


        mBinding.back.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            // Sends the arrow tap through the dispatcher so it reaches the callback registered
            // below and shows the same quit dialog as system back.
            onBackPressedDispatcher.onBackPressed()
        }
        mBinding.tvTime.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "sliding_date",
                "select_training_date",
                "recording_function"
            )
            showTimeDialog(hour, min)
        }
        mBinding.tvWeek.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "week_date",
                "select_training_date",
                "recording_function"
            )
            showWeekDialog()
        }
        mBinding.tvClear.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            clearData()
        }
        mBinding.tvConfirm.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            // Taps are ignored until at least one day is selected; `updataData` is the only path
            // to a save request.
            if (canCreate) {
                updataData()
            }
        }
        // This callback is enabled from the start, so every back press asks for confirmation and
        // the activity never closes directly on back.
        onBackPressedDispatcher.addCallback(
            this@CourseSelectTrainingDayActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    CommonBuryPointUtil.buryPointData(
                        "return",
                        "select_training_date",
                        "recording_function"
                    )
                    showQuitDialog()
                }
            })
    }

    /**
     * Builds the section list for a 30-day grid: a month header, blank cells up to today's
     * weekday, a "今" cell for today, then 29 more days with a new header and fresh padding
     * whenever the month changes. Each real day stores its `d` label, its `yyyyMMdd` string and
     * its `DAY_OF_WEEK` value, with nothing selected.
     */
    private fun initDataList(): List<SelectTrainingDaySection> {
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("M", Locale.getDefault())
        val simpleDay = SimpleDateFormat("d", Locale.getDefault())
        val simpleData = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // Calendar uses 1 for Sunday through 7 for Saturday; the same value picks the padding
        // count and is later matched by `weekData`.
        var weekInt = calendar[Calendar.DAY_OF_WEEK]
        var currMonth = simpleDateFormat.format(calendar.time)
        val list = ArrayList<SelectTrainingDaySection>()
        list.add(SelectTrainingDaySection(
            true,
            SelectTrainingDayMonthBean("${currMonth}月", weekInt)
        ))
        // Adds `weekInt - 1` blanks; for example, on a Wednesday (4) it adds three blanks with
        // week values 1 to 3, so today lands in the fourth column. On a Sunday no blanks are
        // added.
        if (weekInt != 1) {
            //不是周日
            for (i in 1..<weekInt) {
                list.add(SelectTrainingDaySection(false, SelectTrainingDayBean("", "", i, false)))
            }
        }
        // Today gets the fixed label "今" instead of its day number, but keeps its real `yyyyMMdd`
        // value for the request.
        list.add(SelectTrainingDaySection(
            false,
            SelectTrainingDayBean("今", simpleData.format(calendar.time), weekInt, false)
        ))

        // Moves past today before the loop, so the loop's 29 days plus today give 30 selectable
        // days.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        for (i in 1..29) {
            weekInt = calendar[Calendar.DAY_OF_WEEK]
            val newMonth = simpleDateFormat.format(calendar.time)
            // Compares month numbers formatted with "M", so reaching the 1st of any month starts a
            // new header. For example, if that day is a Friday (6), five blanks follow the header.
            if (currMonth != newMonth) {
                //不同月份（切换月份也要重新计算）
                list.add(
                    SelectTrainingDaySection(
                        true, SelectTrainingDayMonthBean(
                            "${newMonth}月",
                            weekInt
                        )
                    )
                )
                if (weekInt != 1) {
                    //不是周日
                    for (x in 1..<weekInt) {
                        list.add(
                            SelectTrainingDaySection(
                                false,
                                SelectTrainingDayBean("", "", x, false)
                            )
                        )
                    }
                }
                currMonth = newMonth//每个月只会来一次，所以可以这样使用
            }
            // Every day after today is labelled with its day-of-month number from the "d" format.
            list.add(
                SelectTrainingDaySection(
                    false, SelectTrainingDayBean(
                        simpleDay.format(calendar.time),
                        simpleData.format(calendar.time), weekInt, false
                    )
                )
            )
            LogUtils.dTag(
                "dataList_log",
                "Day ${i + 1}: ${simpleDateFormat.format(calendar.time)}-${
                    simpleDay.format(
                        calendar.time
                    )
                },week=${weekInt}"
            )
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return list
    }


    /**
     * Builds the same 30-day layout as `initDataList`, but pre-selects each day whose `yyyyMMdd`
     * value appears in `sportDateInfo.date`. If the info or its date list is null, no day is
     * pre-selected.
     */
    private fun initEditDataList(sportDateInfo: SportDateInfo?): List<SelectTrainingDaySection> {
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("M", Locale.getDefault())
        val simpleDay = SimpleDateFormat("d", Locale.getDefault())
        val simpleData = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        var weekInt = calendar[Calendar.DAY_OF_WEEK]
        var currMonth = simpleDateFormat.format(calendar.time)
        val list = ArrayList<SelectTrainingDaySection>()
        list.add(
            SelectTrainingDaySection(
                true,
                SelectTrainingDayMonthBean("${currMonth}月", weekInt)
            )
        )
        if (weekInt != 1) {
            //不是周日
            for (i in 1..<weekInt) {
                list.add(SelectTrainingDaySection(false, SelectTrainingDayBean("", "", i, false)))
            }
        }
        // Today is matched by string equality on the `toString()` of each saved value, while later
        // days are matched numerically below; both compare against the same `yyyyMMdd` text.
        var todayChecked = false
        sportDateInfo?.date?.forEach{
            LogUtils.dTag("sport_log", "time=$it,calendar=${simpleData.format(calendar.time)}")
            if (StringUtils.equals(it.toString(), simpleData.format(calendar.time))){
                todayChecked = true
            }
        }
        list.add(
            SelectTrainingDaySection(
                false,
                SelectTrainingDayBean("今", simpleData.format(calendar.time), weekInt, todayChecked)
            )
        )
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        for (i in 1..29) {
            weekInt = calendar[Calendar.DAY_OF_WEEK]
            val newMonth = simpleDateFormat.format(calendar.time)
            if (currMonth != newMonth) {
                //不同月份（切换月份也要重新计算）
                list.add(
                    SelectTrainingDaySection(
                        true, SelectTrainingDayMonthBean(
                            "${newMonth}月",
                            weekInt
                        )
                    )
                )
                if (weekInt != 1) {
                    //不是周日
                    for (x in 1..<weekInt) {
                        list.add(
                            SelectTrainingDaySection(
                                false,
                                SelectTrainingDayBean("", "", x, false)
                            )
                        )
                    }
                }
                currMonth = newMonth//每个月只会来一次，所以可以这样使用
            }
            // The whole saved list is scanned for each of the 29 days; a match marks that cell
            // selected when it is created.
            var selectDay = false
            sportDateInfo?.date?.forEach{
                if (it.toLong() == simpleData.format(calendar.time).toLong()){
                    selectDay = true
                }
            }
            list.add(
                SelectTrainingDaySection(
                    false, SelectTrainingDayBean(
                        simpleDay.format(calendar.time),
                        simpleData.format(calendar.time), weekInt, selectDay
                    )
                )
            )
            LogUtils.dTag(
                "dataList_log",
                "Day ${i + 1}: ${simpleDateFormat.format(calendar.time)}-${
                    simpleDay.format(
                        calendar.time
                    )
                },week=${weekInt}"
            )
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return list
    }

    /**
     * 查询用户的运动日
     */
    private fun getSportTrainDay(id: String) {
        // Fetches the saved schedule by id. The reminder time and grid are set only when the
        // response code is 0, and `checkData` then enables confirm if any saved day falls inside
        // the 30-day window.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getSportDatas(id)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver<BaseData<SportDateInfo>>(object : CommonNetCallback<BaseData<SportDateInfo>>{
                    override fun onSuccessed(baseData: BaseData<SportDateInfo>) {
                        if (baseData.code == 0) {
                            if (baseData.data != null){
                                // A null hour or minute from the server falls back to 19 or 30. If
                                // `data` itself is null, the fields keep whatever values they
                                // already had.
                                hour = baseData.data!!.remindHour?.toInt() ?: 19
                                min = baseData.data!!.remindMinute?.toInt() ?: 30
                                mBinding.tvTime.text = String.format(
                                    Locale.getDefault(),
                                    "每日 %1d: %02d",
                                    hour,
                                    min
                                )
                            }
                            // Runs even when `data` is null, which gives an unselected grid.
                            val dataList: List<SelectTrainingDaySection> = initEditDataList(baseData.data)
                            mAdapter.setList(dataList)
                            checkData()
                        }else{
                            // On a non-zero code only a toast is shown, and the grid stays empty.
                            showToast(baseData.message)
                        }

                    }

                    override fun onFailed(msg: String) {
                        showToast(msg)
                    }

                })))
    }

    /**
     * Opens a bottom dialog with an hour wheel (0–23) and a minute wheel (00–59). The wheels
     * change only local copies, and the activity's `hour` and `min` are written only when the
     * dialog's confirm is tapped, so closing it any other way keeps the old time.
     */
    private fun showTimeDialog(hourStart: Int, minStart: Int) {
        var hourCurrent = hourStart
        // This local `min` shadows the field; `this.min` below is the field.
        var min = minStart
        var hourCurrentIndex = 0
        var minIndex = 0
        val dialog =
            CustomDialog.build(
                this@CourseSelectTrainingDayActivity,
                R.layout.dialog_time_layout
            ) { dialog, v ->
                val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                val hourWv = v.findViewById<WheelView>(R.id.hour)
                val minWv = v.findViewById<WheelView>(R.id.min)
                hourWv.setItemsVisibleCount(7)
                hourWv.setGravity(Gravity.RIGHT)
                hourWv.setCyclic(false)
                hourWv.setLabel(":")
                val items: MutableList<String> = arrayListOf()
                for (i in 0..23) {
                    items.add(i.toString())
                }
                //求起始下标
                for ((key, value) in items.withIndex()) {
                    if (hourStart == value.toInt()) {
                        hourCurrentIndex = key
                    }
                }
                val wheelAdapter = ArrayWheelAdapter(items)
                hourWv.currentItem = hourCurrentIndex
                hourWv.setAdapter(wheelAdapter)
                hourWv.setOnItemSelectedListener {
                    // Stores the picked hour in a local copy that confirm copies to the field; it
                    // starts at `hourStart`, so confirming without scrolling keeps the current
                    // hour.
                    hourCurrent = items[it].toInt()
                }

                minWv.setGravity(Gravity.LEFT)
                minWv.setItemsVisibleCount(7)
                minWv.setCyclic(false)
                val minList: MutableList<String> = arrayListOf()
                // Minutes below 10 get a leading zero for display; `toInt()` turns "05" back into
                // 5 both in the index search and when an item is picked.
                for (i in 0..59) {
                    if (i < 10) {
                        minList.add("0$i")
                    } else {
                        minList.add(i.toString())
                    }
                }

                // The index equals the minute value, so 30 gives index 30.
                for ((key, value) in minList.withIndex()) {
                    if (minStart == value.toInt()) {
                        minIndex = key
                    }
                }
                val minAdapter = ArrayWheelAdapter(minList)
                minWv.setCurrentItem(minIndex)
                minWv.setAdapter(minAdapter)
                minWv.setOnItemSelectedListener {
                    min = minList[it].toInt()
                }
                tvConfirm.setOnClickListener { view ->
                    if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
                    CommonBuryPointUtil.buryPointData(
                        "determine_schedule",
                        "select_training_date",
                        "recording_function"
                    )
                    hour = hourCurrent
                    // Assigns the field, not the local copy, so `updataData` sends the confirmed
                    // minute.
                    this.min = min
                    mBinding.tvTime.text = String.format(Locale.getDefault(), "每日 %1d: %02d", hour, this.min)
                    dialog.doDismiss()
                }
            }
        dialog.setFullScreen(false)
        dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        dialog.setWidthRadio(1.0f)
        dialog.show()
    }

    /**
     * Lets the user pick weekdays and then selects every matching day in the grid. Entries are
     * listed Monday to Sunday but carry Calendar `DAY_OF_WEEK` values (Monday 2 through Sunday 1),
     * the same values stored in the day beans.
     */
    private fun showWeekDialog() {
        val dialog = CustomDialog.build(this@CourseSelectTrainingDayActivity, R.layout.dialog_week_layout) { dialog, v ->
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val rvWeek = v.findViewById<RecyclerView>(R.id.rv_week)
            rvWeek.layoutManager = GridLayoutManager(this@CourseSelectTrainingDayActivity, 5)
            val list = ArrayList<WeekSelectBean>()
            val calendar = Calendar.getInstance()
            val weekInt = calendar[Calendar.DAY_OF_WEEK]
            var canWeek = false
            // The third argument is true only for the entry matching today's weekday, and every
            // entry starts with its fourth argument false.
            list.add(WeekSelectBean("一",2,weekInt == 2,false))
            list.add(WeekSelectBean("二",3,weekInt == 3,false))
            list.add(WeekSelectBean("三",4,weekInt == 4,false))
            list.add(WeekSelectBean("四",5,weekInt == 5,false))
            list.add(WeekSelectBean("五",6,weekInt == 6,false))
            list.add(WeekSelectBean("六",7,weekInt == 7,false))
            list.add(WeekSelectBean("日",1,weekInt == 1,false))

            val weekSelectAdapter = WeekSelectAdapter()
            rvWeek.adapter = weekSelectAdapter
            weekSelectAdapter.setList(list)

            // `canWeek` is reset and then set true if any entry is selected after the toggle, so
            // deselecting the last weekday turns the confirm background back to the disabled one.
            weekSelectAdapter.setOnItemClickListener { adapter, view, position ->
                canWeek = false
                val list = weekSelectAdapter.data
                val item = list[position]
                item.isSelect = !item.isSelect
                weekSelectAdapter.setData(position, item)
                for (weekBean in list) {
                    if (weekBean.isSelect) {
                        canWeek = weekBean.isSelect
                    }
                }
                CommonBuryPointUtil.buryPointData(
                    "select_week_date",
                    "select_training_date",
                    "recording_function"
                )
                tvConfirm.setBackgroundResource(if (canWeek) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
            }

            tvConfirm.setOnClickListener { view ->
                if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
                CommonBuryPointUtil.buryPointData(
                    "confirm_weekly_training",
                    "select_training_date",
                    "recording_function"
                )
                // Confirm does nothing while no weekday is selected, and the dialog stays open.
                if (canWeek) {
                    val weekSelect = ArrayList<Int>()
                    for (weekBean in weekSelectAdapter.data) {
                        if (weekBean.isSelect) {
                            weekSelect.add(weekBean.weekInt)
                        }
                    }
                    weekData(weekSelect)
                    dialog.doDismiss()
                }
            }
        }
        dialog.setFullScreen(false)
        dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        dialog.setWidthRadio(1.0f)
        dialog.show()
    }

    /**
     * Deselects every real day, then passes the same list back to the adapter so all cells redraw,
     * and disables confirm.
     */
    private fun clearData() {
        val datas = mAdapter.data
        for (data in datas) {
            if (!data.isHeader) {
                val day = data.getObject() as SelectTrainingDayBean
                if (day.day.isNotEmpty()) {
                    day.isSelect = false
                }
            }
        }
        mAdapter.setList(datas)
        canCreate = false
        mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
    }

    /**
     * Replaces the whole selection instead of adding to it: each real day is selected exactly when
     * its week value is in `weekSelect`. For example, [2, 4] selects every Monday and Wednesday
     * among the 30 days and clears the rest.
     */
    private fun weekData(weekSelect: List<Int>) {
        var weekSelectItem = false
        val datas = mAdapter.data
        for (data in datas) {
            if (!data.isHeader) {
                val day = data.getObject() as SelectTrainingDayBean
                if (day.day.isNotEmpty()) {
                    day.isSelect = false
                    // A day matching any listed weekday is selected, and `weekSelectItem` records
                    // that at least one match was found.
                    for (weekInt  in weekSelect) {
                        if (day.week == weekInt){
                            day.isSelect = true
                            weekSelectItem=true
                        }
                    }
                }
            }
        }
        mAdapter.setList(datas)
        // Confirm is enabled only if at least one grid day matched.
        canCreate = weekSelectItem
        mBinding.tvConfirm.setBackgroundResource(if (canCreate) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
    }

    /**
     * Sets `canCreate` to whether any real day is selected; header and blank cells never count.
     * The confirm background changes to match.
     */
    private fun checkData(){
        var hasSelect = false
        for (data in mAdapter.data) {
            if (!data.isHeader) {
                val day = data.getObject() as SelectTrainingDayBean
                if (day.day.isNotEmpty() && day.isSelect){
                    hasSelect = true
                }
            }
        }
        canCreate = hasSelect
        mBinding.tvConfirm.setBackgroundResource(if (canCreate) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
    }

    /**
     * Collects the `yyyyMMdd` value of each selected real day as a Long in grid order, builds the
     * request map and serializes it with Gson. Both modes send the same JSON, and only the
     * endpoint differs.
     */
    private fun updataData() {
        // The request callbacks call `dismiss()` on both success and failure, after this call.
        showProgressDialog()
        val dateList = mAdapter.data
        val date = ArrayList<Long>()
        for (data in dateList) {
            if (!data.isHeader) {
                val day = data.getObject() as SelectTrainingDayBean
                if (day.day.isNotEmpty() && day.isSelect){
                    // `updataDay` holds the `yyyyMMdd` string set in `initDataList` or
                    // `initEditDataList`, so each value is a number in that form.
                    date.add(day.updataDay.toLong())
                }
            }
        }

        val params: MutableMap<String, Any?> = HashMap()
        params["courses"] = courseScheduleInfos
        params["remindMinute"] = min.toString()
        // In create mode this stays 0, because `scheduleId` is read from the intent only in edit
        // mode.
        params["scheduleId"] = scheduleId
        params["remindHour"] = hour.toString()
        // The plan name comes from the first course only, and the key is left out when the list is
        // empty.
        if (courseScheduleInfos.isNotEmpty()){
            params["planName"] = courseScheduleInfos[0].courseName.toString()
        }
        params["timeDims"] = date // 运动日期
        if (StringUtils.equals(editType, "edit")){
            val json = GsonUtils.toJson(params)
            editCourseSchedule(json)
        }else{
            val json = GsonUtils.toJson(params)
            createCourseSchedule(json)
        }
    }

    /**
     * Sends the JSON as an `application/json` body. A response code of 0 posts "success" on the
     * "createCourseSchedule" channel and finishes the activity; any other code, or a failure,
     * shows a toast and keeps the screen open so the user can retry.
     */
    private fun createCourseSchedule(json: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .createCourseSchedule(json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver<BaseData<*>>(object : CommonNetCallback<BaseData<*>> {
                override fun onSuccessed(baseBean: BaseData<*>) {
                    dismiss()
                    if (baseBean.code == 0) {
                        // Other screens observing this LiveEventBus key learn that a schedule was
                        // created before this one closes.
                        LiveEventBus.get("createCourseSchedule", String::class.java).post("success")
                        finish()
                    } else {
                        showToast(baseBean.message)
                    }

                }

                override fun onFailed(msg: String) {
                    dismiss()
                    showToast(msg)
                }

            })))
    }

    /**
     * Same flow as `createCourseSchedule` but sent to the edit endpoint; a code of 0 posts
     * "success" on the "editCourse" channel.
     */
    private fun editCourseSchedule(json: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .editCourseSchedule(json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver<BaseData<*>>(object : CommonNetCallback<BaseData<*>> {
                override fun onSuccessed(baseBean: BaseData<*>) {
                    dismiss()
                    if (baseBean.code == 0) {
                        LiveEventBus.get("editCourse", String::class.java).post("success")
                        finish()
                    } else {
                        showToast(baseBean.message)
                    }

                }

                override fun onFailed(msg: String) {
                    dismiss()
                    showToast(msg)
                }

            })))
    }

    /**
     * Asks before leaving: the left button finishes the activity without saving, and the right
     * button's empty handler leaves the user on the page with the selection kept.
     */
    private fun showQuitDialog() {
        val dialogCenterFactory = DialogCenterFactory(this)
        dialogCenterFactory.showConfirmDialog("确定返回", "继续编辑", "当前操作未保存，确定返回?", 0, object : LeftClickListener {
            override fun click() {
                finish()
            }
        }, object : RightClickListener {
            override fun click() {

            }
        })
    }
}
