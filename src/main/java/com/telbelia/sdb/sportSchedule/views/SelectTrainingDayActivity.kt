/*
 * Lets the user pick training days in a 30-day window starting today, a daily reminder time and,
 * optionally, whole weekdays, then sends them as a create or edit request for a run or rope
 * schedule. onCreate reads the intent extras and fills a 7-column grid of month headers, blank
 * padding cells and day cells. In create mode the grid is built locally; in edit mode it is built
 * from the saved dates fetched by schedule id. Every selection change goes through checkData,
 * weekData or clearData, which keep canCreate and the confirm button background in step with
 * whether any real day is selected. Confirm copies hour, min and the selected yyyyMMdd values into
 * createSportInfo and calls one of four endpoints chosen by createType and editType. On success it
 * posts a LiveEventBus event and finishes.
 */
package com.telbelia.sdb.sportSchedule.views

import android.os.Bundle
import android.view.Gravity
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
import com.cj.common.bean.sport.CreateSportInfo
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
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivitySelectTrainingDayBinding
import com.telbelia.sdb.fitnessSchedule.adapter.SelectTrainingDayAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.WeekSelectAdapter
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayMonthBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDaySection
import com.telbelia.sdb.fitnessSchedule.bean.WeekSelectBean
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 选择训练日期的activity
 */
class SelectTrainingDayActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySelectTrainingDayBinding
    /**
     * True only while at least one real (non-padding) day cell is selected; the confirm click does
     * nothing while it is false.
     */
    private var canCreate = false
    private lateinit var mAdapter: SelectTrainingDayAdapter
    /**
     * Reminder hour and minute are shared by the label, the time dialog and the submitted request.
     * 19 and 30 are the starting values and also the fallback when the server returns no reminder
     * time.
     */
    private var hour = 19
    private var min = 30
    /**
     * Request object passed in through the intent; the submission step only fills and sends it
     * when it is non-null.
     */
    private var createSportInfo: CreateSportInfo? = null
    /**
     * "RUN" selects the run endpoints; any other value, including the "ROPE" default, selects the
     * rope endpoints.
     */
    private var createType: String = ""
    /**
     * "edit" loads the saved dates on open and sends edit requests; any other value builds an
     * empty grid and sends create requests.
     */
    private var editType: String = "create"
    /**
     * Read from the intent only in edit mode; it is written into the request's scheduleId before
     * an edit call.
     */
    private var scheduleId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_training_day)
        // The cast is to a nullable type, so a missing extra leaves createSportInfo null instead
        // of throwing.
        createSportInfo = intent.getSerializableExtra("createSportInfo") as CreateSportInfo?
        createType = intent.getStringExtra("createType") ?: "ROPE"
        editType = intent.getStringExtra("editType") ?: "create"
        LogUtils.dTag("sport_log", "editType=$editType")
        // %02d pads the minute with a zero, so 19:05 renders as "每日 19: 05".
        mBinding.tvTime.text = String.format(Locale.getDefault(), "每日 %1d: %02d", hour, min)
        // Seven columns make each grid row one week, with Sunday (DAY_OF_WEEK 1) in the first
        // column. The padding cells push each month's first shown day into its weekday column.
        mBinding.rvMonth.layoutManager = GridLayoutManager(this, 7)
        mAdapter = SelectTrainingDayAdapter()
        mBinding.rvMonth.adapter = mAdapter

        // In edit mode the adapter stays empty until getSportTrainDay returns, so the grid is
        // blank while the request runs.
        if (StringUtils.equals(editType, "edit")) { //如果是编辑进来的
            mBinding.tvConfirm.text = "立即创建"
            scheduleId = intent.getIntExtra("scheduleId",0)
            LogUtils.dTag("sport_log", "scheduleId=$scheduleId")
            getSportTrainDay(scheduleId.toString())
        } else {
            mBinding.tvConfirm.text = "立即创建"
            val dataList = initDataList()
            // In create mode the grid starts with nothing selected, so canCreate stays false until
            // the user picks a day.
            mAdapter.setList(dataList)
        }

        // Listeners are attached in both modes right away; in edit mode the data arrives later
        // through setList.
        initListener()



    }

    /**
     * 获取数据列表
     */
    private fun initDataList(): ArrayList<SelectTrainingDaySection> {
        val calendar = Calendar.getInstance()
        val monthFormat = SimpleDateFormat("M", Locale.getDefault())
        val dayFormat = SimpleDateFormat("d", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which matches the grid's column order.
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        var oldMonth = monthFormat.format(calendar.time)
        val dataList: ArrayList<SelectTrainingDaySection> = ArrayList()   //页面数据集合
        // A header section spans the row and carries the month label plus the weekday it starts
        // on.
        dataList.add(SelectTrainingDaySection(true, SelectTrainingDayMonthBean("${oldMonth}月", week)))
        // The padding count is week - 1. If today is a Wednesday (4), three blank cells with empty
        // day strings are added, so today lands in the fourth column.
        if (week != 1) {
            for (i in 1 until week) {
                dataList.add(SelectTrainingDaySection(false, SelectTrainingDayBean("", "", i,false)))
            }
        }
        // Today's cell shows a fixed label instead of its day number but still carries its
        // yyyyMMdd value, so it can be submitted like any other day.
        dataList.add(
            SelectTrainingDaySection(
                false,
                SelectTrainingDayBean("今", dateFormat.format(calendar.time), week,false)
            )
        )
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        // This adds 29 more days after today, so the window is always 30 days including today.
        for (i in 1 until 30) {
            val dayWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val newMonth = monthFormat.format(calendar.time)
            // On a month change, a new header and new padding are added. If the new month's first
            // shown day is a Tuesday (3), the header is followed by two blank cells.
            if (oldMonth != newMonth) {
                dataList.add(
                    SelectTrainingDaySection(
                        true,
                        SelectTrainingDayMonthBean("${newMonth}月", dayWeek)
                    )
                )
                if (dayWeek != 1) {
                    for (i in 1 until dayWeek) {
                        dataList.add(
                            SelectTrainingDaySection(
                                false,
                                SelectTrainingDayBean("", "", i,false)
                            )
                        )
                    }
                }
                oldMonth = newMonth
            }

            // Each day cell holds the displayed day number, the yyyyMMdd string later sent as a
            // Long, and the weekday that weekData matches against.
            dataList.add(
                SelectTrainingDaySection(
                    false,
                    SelectTrainingDayBean(
                        dayFormat.format(calendar.time),
                        dateFormat.format(calendar.time),
                        dayWeek,
                        false
                    )
                )
            )
            LogUtils.dTag(
                "dataList_log", "Day $i: ${monthFormat.format(calendar.time)}-${
                    dayFormat.format(calendar.time)
                },week=${dayWeek}"
            )
            // 日期天数+1
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return dataList
    }

    /**
     * 编辑前如果已经签过时间就会回显
     */
    private fun initEditDataList(sportDateInfo: SportDateInfo?): ArrayList<SelectTrainingDaySection> {
        // Builds the same layout as initDataList. The only difference is that each day cell's
        // selection flag is set when sportDateInfo.date contains that day's value.
        val calendar = Calendar.getInstance()
        val monthFormat = SimpleDateFormat("M", Locale.getDefault())
        val dayFormat = SimpleDateFormat("d", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        //这两句就表示今天的日期
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        var oldMonth = monthFormat.format(calendar.time)
        val dataList = ArrayList<SelectTrainingDaySection>()   //页面数据集合
        dataList.add(SelectTrainingDaySection(true, SelectTrainingDayMonthBean("${oldMonth}月", week)))
        if (week != 1) {
            for (i in 1 until week) {
                dataList.add(SelectTrainingDaySection(false, SelectTrainingDayBean("", "", i,false)))
            }
        }
        //编辑前如果已经签过时间就会回显


        var isSelect = false
        // For today, each saved entry is compared by its string form against today's yyyyMMdd
        // string. A null sportDateInfo or a null date list leaves today unselected.
        sportDateInfo?.date?.forEach {
            LogUtils.dTag("sport_log", "time=$it,calendar=${dateFormat.format(calendar.time)}")
            if (StringUtils.equals(it.toString(), dateFormat.format(calendar.time))) {
                isSelect = true
            }
        }

        dataList.add(
            SelectTrainingDaySection(
                false,
                SelectTrainingDayBean("今", dateFormat.format(calendar.time), week,isSelect)
            )
        )
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        for (i in 1 until 30) {
            val dayWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val newMonth = monthFormat.format(calendar.time)
            if (oldMonth != newMonth) {
                dataList.add(
                    SelectTrainingDaySection(
                        true,
                        SelectTrainingDayMonthBean("${newMonth}月", dayWeek)
                    )
                )
                if (dayWeek != 1) {
                    for (i in 1 until dayWeek) {
                        dataList.add(
                            SelectTrainingDaySection(
                                false,
                                SelectTrainingDayBean("", "", i,false)
                            )
                        )
                    }
                }
                oldMonth = newMonth
            }

            // This isSelect shadows the outer one and is reset for every day. It becomes true when
            // a saved entry equals the numeric value of the cell's yyyyMMdd string. Saved dates
            // outside the 30-day window have no cell, so they are not shown or resubmitted.
            var isSelect = false
            sportDateInfo?.date?.forEach {
                if (it == dateFormat.format(calendar.time).toLong()) {
                    isSelect = true
                }
            }
            dataList.add(
                SelectTrainingDaySection(
                    false,
                    SelectTrainingDayBean(
                        dayFormat.format(calendar.time),
                        dateFormat.format(calendar.time),
                        dayWeek,
                        isSelect
                    )
                )
            )
            LogUtils.dTag(
                "dataList_log", "Day $i: ${monthFormat.format(calendar.time)}-${
                    dayFormat.format(calendar.time)
                },week=${dayWeek}"
            )
            // 日期天数+1
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return dataList
    }


    /**
     * 获取计划中的时间
     *
     * @param id
     */
    private fun getSportTrainDay(id: String) {
        // Fetches the saved schedule for this id. Only a success with code 0 rebuilds the grid;
        // any other code or a failure leaves the grid empty and shows the message.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getSportDatas(id)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<SportDateInfo>> {
                override fun onSuccessed(baseData: BaseData<SportDateInfo>) {
                    if (baseData.code == 0) {
                        baseData.data?.let {
                            // A null reminder hour or minute falls back to 19 or 30. Present
                            // values are parsed from strings with toInt.
                            hour = it.remindHour?.toInt() ?: 19
                            min = it.remindMinute?.toInt() ?: 30
                            mBinding.tvTime.text = String.format(Locale.getDefault(),
                                "每日 %1d: %02d",
                                hour,
                                min)
                        }

                        // The grid is built even when data is null; in that case every cell is
                        // unselected.
                        val dataList = initEditDataList(baseData.data)
                        // canCreate is recomputed after loading, so confirm is active when saved
                        // dates are shown.
                        mAdapter.setList(dataList)
                        checkData()
                    } else {
                        showToast(baseData.message)
                    }
                }

                override fun onFailed(msg: String) {
                    showToast(msg)
                }
            })))
    }


    private fun initListener() {
        // Clicking a day cell toggles it and then recomputes canCreate.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val section = mAdapter.data[position]
            // Header rows are ignored. Padding cells pass this check, but their empty day string
            // keeps them from being toggled.
            if (!section.isHeader) {
                val bean = section.`object` as SelectTrainingDayBean
              if(bean.day.length>0){
                  bean.isSelect = !bean.isSelect
              }
                CommonBuryPointUtil.buryPointData("select_date", "select_training_date", "recording_function")
                // Replacing the section at the same position makes the adapter redraw that one
                // cell with the flipped flag.
                mAdapter.setData(position, SelectTrainingDaySection(false, bean))
                checkData()
            }
        }

        mBinding.back.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            // The on-screen back button goes through the dispatcher, so it reaches the callback
            // below and shows the quit dialog instead of closing at once.
            onBackPressedDispatcher.onBackPressed()
        }

        mBinding.tvTime.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("sliding_date", "select_training_date", "recording_function")
            showTimeDialog(hour, min)
        }

        mBinding.tvWeek.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("week_date", "select_training_date", "recording_function")
            showWeekDialog()
        }

        mBinding.tvClear.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            clearData()
        }

        mBinding.tvConfirm.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) return@setOnClickListener
            // Taps while nothing is selected are ignored without feedback; the greyed background
            // set by checkData, weekData or clearData is the only cue.
            if (canCreate) {
                updataData()
            }
        }

        // This callback is always enabled, so every system back press shows the quit dialog. The
        // screen closes only through that dialog's left button or a successful submission.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CommonBuryPointUtil.buryPointData("return", "select_training_date", "recording_function")
                showQuitDialog()
            }
        })
    }


    /**
     * 时间选择弹窗
     *
     * @param hourS
     * @param minS
     */
    private fun showTimeDialog(hourS: Int, minS: Int) {
        var hourStr: ArrayList<String>
        var minStr: ArrayList<String>
        // The wheels write to hourTemp and minTemp. The real hour and min change only when the
        // dialog's confirm is tapped; closing the dialog any other way discards the wheel
        // positions.
        var hourTag = 0
        var minTag = 0
        var hourTemp = hourS
        var minTemp = minS
        val dialog = CustomDialog.build(
            this@SelectTrainingDayActivity,
            R.layout.dialog_time_layout
        ) { dialog, v ->
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val hourW = v.findViewById<WheelView>(R.id.hour)
            val minW = v.findViewById<WheelView>(R.id.min)
            hourW.setItemsVisibleCount(7)
            hourW.setGravity(Gravity.RIGHT)
            hourW.setCyclic(false)
            hourW.setLabel(":")
            hourStr = ArrayList()
            // Hour labels are "0" to "23" without padding, so each index equals its hour value.
            for (i in 0..23) {
                hourStr.add(i.toString() + "")
            }
            // This finds the index whose label equals the current hour, e.g. hour 19 gives index
            // 19. A value with no matching label leaves the wheel at index 0.
            for ((index, s) in hourStr.withIndex()) {
                if (hourS == s.toInt()) {
                    hourTag = index
                }
            }
            val hourAdapter = ArrayWheelAdapter(hourStr)
            hourW.setCurrentItem(hourTag)
            hourW.setAdapter(hourAdapter)
            // The listener receives the selected index, which is mapped back to a number through
            // the label list.
            hourW.setOnItemSelectedListener {
                hourTemp = hourStr[it].toInt()
            }
            // 分钟
            minW.setGravity(Gravity.LEFT)
            minW.setItemsVisibleCount(7)
            minW.setCyclic(false)
            minStr = ArrayList()
            // Minute labels are zero-padded, for example "05". toInt turns them back into 5 for
            // comparison and storage.
            for (i in 0..59) {
                if (i < 10) {
                    minStr.add("0$i")
                } else {
                    minStr.add(i.toString() + "")
                }
            }
            for ((index, minItem) in minStr.withIndex()) {
                if (minS == minItem.toInt()) {
                    minTag = index
                }
            }
            val minAdapter = ArrayWheelAdapter(minStr)
            minW.setCurrentItem(minTag)
            minW.setAdapter(minAdapter)
            minW.setOnItemSelectedListener {
                minTemp = minStr[it].toInt()
            }
            // Confirm commits both temporary values, refreshes the label and closes the dialog.
            tvConfirm.setOnClickListener { v1 ->
                if (AntiShakeUtils.isInvalidClick(v1)) return@setOnClickListener
                CommonBuryPointUtil.buryPointData("determine_schedule", "select_training_date", "recording_function")
                hour = hourTemp
                min = minTemp
                mBinding.tvTime.text = String.format(Locale.getDefault(), "每日 %1d: %02d", hour, min)
                dialog.doDismiss()
            }
        }
        dialog.setFullScreen(false)
        dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        dialog.setWidthRadio(1f)
        dialog.show()
    }

    /**
     * 周几的弹窗
     */
    private fun showWeekDialog() {
        val dialog = CustomDialog.build(
            this@SelectTrainingDayActivity,
            R.layout.dialog_week_layout,
            CustomDialog.OnBuildListener { dialog, v ->
                val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                val rvWeek = v.findViewById<RecyclerView>(R.id.rv_week)
                // Five columns fit the seven weekday cells into two rows.
                rvWeek.layoutManager = GridLayoutManager(this@SelectTrainingDayActivity, 5)
                val weekList = ArrayList<WeekSelectBean>()
                val calendar = Calendar.getInstance()
                val week = calendar.get(Calendar.DAY_OF_WEEK);
                // True only while at least one weekday is selected; it gates the dialog's confirm.
                var canWeek = false
                //1为周日 2--7 为星期一到周六
                
                weekList.add(WeekSelectBean("一", 2, week==2,false))
                weekList.add(WeekSelectBean("二", 3, week==3,false))
                weekList.add(WeekSelectBean("三", 4, week==4,false))
                weekList.add(WeekSelectBean("四", 5, week==5,false))
                weekList.add(WeekSelectBean("五", 6, week==6,false))
                weekList.add(WeekSelectBean("六", 7, week==7,false))
                weekList.add(WeekSelectBean("日", 1, week==1,false))
                val adapter = WeekSelectAdapter()
                rvWeek.adapter = adapter
                adapter.setList(weekList)
                // After each toggle, every cell is rescanned, so canWeek ends true if any weekday
                // is selected and false after the last one is cleared.
                adapter.setOnItemClickListener { _, _, position ->
                    canWeek = false
                    val list: List<WeekSelectBean> = adapter.data
                    val bean = list[position]
                    bean.isSelect = !bean.isSelect
                    adapter.setData(position, bean)
                    for (item in list) {
                        if (item.isSelect) {
                            canWeek = item.isSelect
                        }
                    }
                    CommonBuryPointUtil.buryPointData("select_week_date", "select_training_date", "recording_function")
                    tvConfirm.setBackgroundResource(if (canWeek) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
                }

                tvConfirm.setOnClickListener { v1 ->
                    if (AntiShakeUtils.isInvalidClick(v1)) return@setOnClickListener
                    CommonBuryPointUtil.buryPointData("confirm_weekly_training", "select_training_date", "recording_function")
                    // With nothing selected, confirm records the event but keeps the dialog open.
                    // Otherwise it collects the selected Calendar weekday numbers and applies them
                    // to the grid.
                    if (canWeek) {
                        val weekSelects: MutableList<Int> = ArrayList()
                        for (item in adapter.data) {
                            if (item.isSelect) {
                                weekSelects.add(item.weekInt)
                            }
                        }
                        weekData(weekSelects)
                        dialog.doDismiss()
                    }
                }
            })
        dialog.setFullScreen(false)
        dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        dialog.setWidthRadio(1f)
        dialog.show()
    }

    /**
     * 清空所有数据
     */
    private fun clearData() {
        // The day beans are changed in place; passing the same list back to setList makes the grid
        // redraw.
        val dataList = mAdapter.data
        for (item in dataList) {
            if (!item.isHeader) {
                val bean = item.`object` as SelectTrainingDayBean
                if(bean.day.length>0){
                    bean.isSelect = false
                }
            }
        }
        mAdapter.setList(dataList)
        // Clearing always disables confirm directly, without running checkData.
        canCreate = false
        mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
    }

    /**
     * 根据星期选择数据
     */
    private fun weekData(weekSelect: List<Int>) {
        // Selecting by weekday replaces any earlier picks. Every real day is first deselected,
        // then reselected if its weekday is in weekSelect. For [2, 4], every Monday and Wednesday
        // in the window is selected, including today when it is one of them.
        val dataList = mAdapter.data
        var canWeek = false
        for (item in dataList) {
          
            if (!item.isHeader) {
                val bean = item.`object` as SelectTrainingDayBean
                if(bean.day.length>0){
                    bean.isSelect = false
                    for (week in weekSelect) {
                        if (bean.week == week) {
                            bean.isSelect = true
                            canWeek = true
                        }
                    }
                }
               
            }
        }
        mAdapter.setList(dataList)
        // The 30-day window contains every weekday at least four times, so any non-empty
        // weekSelect leaves canCreate true.
        canCreate = canWeek
        mBinding.tvConfirm.setBackgroundResource(if (canWeek) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
    }

    /**
     * 判断是否可创建
     */
    private fun checkData() {
        // Recomputes canCreate from scratch. Headers are skipped, and padding cells never count
        // because their day string is empty.
        var canWeek = false
        val dataList = mAdapter.data
        for (item in dataList) {
            if (!item.isHeader) {
                val bean = item.`object` as SelectTrainingDayBean
                if (bean.day.length > 0 && bean.isSelect) {
                    canWeek = true
                }
            }
        }
        canCreate = canWeek
        mBinding.tvConfirm.setBackgroundResource(if (canWeek) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
    }

    /**
     * 更新数据
     */
    private fun updataData() {
        // The progress dialog is closed by dismiss() in each request callback.
        showProgressDialog()
        val dataList = mAdapter.data
        createSportInfo?.let {
            // Hour and minute are sent as plain numbers without padding, e.g. 7:05 becomes "7" and
            // "5".
            it.remindHour = hour.toString()
            it.remindMinute = min.toString()
            val longList = ArrayList<Long>()
            for (item in dataList) {
                if (!item.isHeader) {
                    val bean = item.`object` as SelectTrainingDayBean
                    if (bean.isSelect&& bean.day.length >0) {
                        // Selected days are collected in grid order, which is chronological, and
                        // each yyyyMMdd string is converted to a Long.
                        longList.add(bean.updataDay.toLong())
                    }
                }
            }
            it.timeDims = longList

            // createType chooses the run or rope endpoints and editType chooses edit or create.
            // Edit calls first overwrite scheduleId with the id read from the intent.
            if (StringUtils.equals(createType, "RUN")) {
                if (StringUtils.equals(editType, "edit")) {
                    LogUtils.dTag("sport_log", "scheduleId=${it.scheduleId}")
                    it.scheduleId = scheduleId.toString()
                    LogUtils.dTag("sport_log", "scheduleId=${it.scheduleId}")
                    editSportRun(it)
                } else {
                    createSportRun(it)
                }
            } else {
                if (StringUtils.equals(editType, "edit")) {
                    LogUtils.dTag("sport_log", "scheduleId=${it.scheduleId}")
                    it.scheduleId = scheduleId.toString()
                    LogUtils.dTag("sport_log", "scheduleId=${it.scheduleId}")
                    editSportRope(it)
                } else {
                    createSportRope(it)
                }
               
            }
        }
    }

    /**
     * 创建跑步训练计划
     *
     * @param createTrainingBean
     */
    private fun createSportRun(createTrainingBean: CreateSportInfo) {
        // The request is serialized with Gson and sent as a JSON body.
        val gson = GsonUtils.toJson(createTrainingBean)
        val createSportBody: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), gson)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .createSportRun(createSportBody)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<*>> {

                override fun onSuccessed(baseBean: BaseData<*>) {
                    // The progress dialog closes before the code check, so it is dismissed on both
                    // success and error responses.
                    dismiss()
                    if (baseBean.code == 0) {
                        // Create calls post "success" on the "createSport" channel, and edit calls
                        // post on "editSport". Listeners of the two channels are told apart only
                        // by the channel name.
                        LiveEventBus.get(
                            "createSport",
                            String::class.java
                        ).post("success")
                        // finish() here closes the screen without the quit dialog, because the
                        // back callback is not involved.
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
     * 编辑跑步训练计划
     *
     * @param createTrainingBean
     */
    private fun editSportRun(createTrainingBean: CreateSportInfo) {
        // Same flow as createSportRun, but it calls the run edit endpoint and posts on
        // "editSport".
        val gson = GsonUtils.toJson(createTrainingBean)
        val createSportBody: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), gson)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .editSportRun(createSportBody)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<*>> {

                override fun onSuccessed(baseBean: BaseData<*>) {
                    dismiss()
                    if (baseBean.code == 0) {
                        LiveEventBus.get(
                            "editSport",
                            String::class.java
                        ).post("success")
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
     * 保存训练计划
     */
    private fun createSportRope(createTrainingBean: CreateSportInfo) {
        // Same flow as createSportRun, but it uses the rope create endpoint.
        val gson = GsonUtils.toJson(createTrainingBean)
        val createSportRope: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), gson)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .createSportRope(createSportRope)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<*>> {

                override fun onSuccessed(baseBean: BaseData<*>) {
                    dismiss()
                    if (baseBean.code == 0) {
                        LiveEventBus.get(
                            "createSport",
                            String::class.java
                        ).post("success")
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
     * 编辑训练计划
     */
    private fun editSportRope(createTrainingBean: CreateSportInfo) {
        // Same flow as editSportRun, but it uses the rope edit endpoint.
        val gson = GsonUtils.toJson(createTrainingBean)
        val createSportRope: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), gson)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .editSportRope(createSportRope)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<*>> {

                override fun onSuccessed(baseBean: BaseData<*>) {
                    dismiss()
                    if (baseBean.code == 0) {
                        LiveEventBus.get(
                            "editSport",
                            String::class.java
                        ).post("success")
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
     * 退出编辑确认弹窗
     */
    private fun showQuitDialog() {
        // Shows a confirm dialog whose left button records an event and finishes the activity. The
        // right button only records an event and does not close the screen.
        DialogCenterFactory(this).showConfirmDialog(
            "确定返回",
            "继续编辑",
            "当前操作未保存，确定返回?",
            0,
            object : LeftClickListener {
                override fun click() {
                    CommonBuryPointUtil.buryPointData(
                        "continue",
                        "select_training_date",
                        "recording_function"
                    )
                    finish()
                }
            },
            object : RightClickListener {
                override fun click() {
                    CommonBuryPointUtil.buryPointData(
                        "exit",
                        "select_training_date",
                        "recording_function"
                    )
                }
            })
    }


}
