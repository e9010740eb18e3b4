/*
 * Lets the user pick training days over a 30-day window starting today, plus a daily reminder
 * time, and then submits the schedule. onCreate reads a JSON CreateScheduleInfo from the intent
 * and builds a 7-column month grid through initDataList. Day taps, the week dialog and the clear
 * button all change the adapter's SelectTrainingDayBean items in place, then recompute canCreate,
 * which gates the confirm button. The time dialog writes the shared hour and min fields. On
 * confirm, updataData copies hour, min and the selected days into createScheduleInfo and sends it
 * through one of three endpoints chosen by type and isEditor; each finishes the activity and posts
 * on the "createFitness" event bus channel when the server returns code 0.
 */
package com.telbelia.sdb.fitnessSchedule.views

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
import com.cj.common.bean.fitnessLog.CreateScheduleInfo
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ScheduleSelectTrainingDayActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySelectTrainingDayBinding

    private lateinit var mAdapter: SelectTrainingDayAdapter
    /**
     * Parsed from the "createSchedule" extra in onCreate and read by most later methods;
     * updataData overwrites its remindHour, remindMinute and timeDims just before sending it.
     */
    private lateinit var createScheduleInfo: CreateScheduleInfo
    /**
     * Read from the "isEditor" extra. It decides which days initDataList preselects from timeDims,
     * the confirm label, and whether confirm starts enabled. With type 0 it also chooses between
     * updateSchedule and createFitness.
     */
    private var isEditor = false
    /**
     * Read from the "type" extra, default 0. A value of 0 routes the submit to updateSchedule or
     * createFitness; any other value routes it to fitIntoSchedule.
     */
    private var type = 0
    /**
     * Read from the "id" extra, where 0 means absent; fitIntoSchedule then leaves
     * motionPlanParam.id as parsed from the JSON.
     */
    private var templateId = 0
    /**
     * Reminder time shown on tvTime. onCreate replaces these defaults with remindHour and
     * remindMinute; afterwards only the time dialog's confirm button changes them.
     */
    private var hour = 19
    private var min = 30
    /**
     * Gate for the confirm button, since updataData runs only while this is true. checkData,
     * weekData and clearData each recompute it and repaint tvConfirm together, so the flag and the
     * background stay in step.
     */
    private var canCreate = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this@ScheduleSelectTrainingDayActivity,
            R.layout.activity_select_training_day
        )
        val createScheduleString = intent.getStringExtra("createSchedule")
        isEditor = intent.getBooleanExtra("isEditor", isEditor)
        type = intent.getIntExtra("type", 0)
        templateId = intent.getIntExtra("id", 0)//计划模板id 值
        // The early return matters because createScheduleInfo is lateinit and still unset here;
        // any code below that reads it would throw.
        if (StringUtils.isEmpty(createScheduleString)) {
            LogUtils.dTag("schedule_log", "createScheduleString = null")
            showToast("未知错误")
            finish()
            return
        }
        // In edit mode confirm starts enabled before any tap, since days come preselected from
        // timeDims. In create mode nothing is selected, so it starts disabled.
        canCreate = isEditor
        mBinding.tvConfirm.setBackgroundResource(if (canCreate) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
        mBinding.tvConfirm.text = if (isEditor) "立即修改" else "立即创建"

        createScheduleInfo =
            GsonUtils.fromJson<CreateScheduleInfo>(
                createScheduleString,
                CreateScheduleInfo::class.java
            )

        hour = createScheduleInfo.remindHour
        min = createScheduleInfo.remindMinute

        // %1d prints the hour without padding and %02d pads minutes to two digits, so hour 7 and
        // min 5 show as "每日 7: 05".
        mBinding.tvTime.text = String.format(Locale.getDefault(), "每日 %1d: %02d", hour, min)
        // Seven columns, one per weekday with Sunday first, matching the padding cells that
        // initDataList inserts.
        mBinding.rvMonth.layoutManager = GridLayoutManager(this, 7)
        mAdapter = SelectTrainingDayAdapter()
        mBinding.rvMonth.adapter = mAdapter
        val dataList = initDataList()

        mAdapter.setList(dataList)
        // Header taps are ignored. For padding cells (empty day) the selection is not toggled, but
        // the item is still re-set and checkData still runs, which leaves canCreate as it was.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            if (!item.isHeader) {
                // Non-header sections hold a SelectTrainingDayBean, so the cast holds for every
                // item that passes the isHeader check; the same cast appears in each loop below.
                val trainingDay = item.getObject() as SelectTrainingDayBean
                val day = trainingDay.day
                if (day.isNotEmpty()) {
                    trainingDay.isSelect = !trainingDay.isSelect
                }
                CommonBuryPointUtil.buryPointData(
                    "select_date",
                    "select_training_date",
                    "recording_function"
                )
                // Wraps the changed bean in a new section and replaces the item at this position,
                // so the adapter redraws that cell.
                mAdapter.setData(position, SelectTrainingDaySection(false, trainingDay))
                checkData()
            }
        }

        // Routes through the dispatcher so the toolbar arrow gets the same quit confirmation as
        // the system back button.
        mBinding.back.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) {
                return@setOnClickListener
            }
            onBackPressedDispatcher.onBackPressed()
        }
        mBinding.tvTime.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData(
                "sliding_date",
                "select_training_date",
                "recording_function"
            )
            showTimeDialog(hour, min)
        }
        mBinding.tvWeek.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData(
                "week_date",
                "select_training_date",
                "recording_function"
            )
            showWeekDialog()
        }
        mBinding.tvClear.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) {
                return@setOnClickListener
            }
            clearData()
        }
        mBinding.tvConfirm.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) {
                return@setOnClickListener
            }
            // While canCreate is false, taps are ignored and the grey background is the only
            // signal.
            if (canCreate) {
                updataData()
            }
        }

        // This callback is registered enabled, so it takes every back press. The activity closes
        // only through the quit dialog's left button or after a successful submit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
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
     * Builds the grid for today plus the next 29 days. Each month starts with a header, then blank
     * cells (empty day and date) for the weekdays before that month's first shown day, so each
     * date lands in its DAY_OF_WEEK column (Sunday 1 to Saturday 7). For example, if today is a
     * Wednesday (4), blank cells for weekdays 1, 2 and 3 come first and today fills the fourth
     * column. In edit mode, a day is preselected when its yyyyMMdd value matches an entry of
     * createScheduleInfo.timeDims.
     */
    private fun initDataList(): MutableList<SelectTrainingDaySection> {
        val dataList: MutableList<SelectTrainingDaySection> = ArrayList()

        val calendar = Calendar.getInstance()
        val monthFormat = SimpleDateFormat("M", Locale.getDefault())
        val dayFormat = SimpleDateFormat("d", Locale.getDefault())
        val createDayFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        val weekDay = calendar[Calendar.DAY_OF_WEEK]
        var curMonth = monthFormat.format(calendar.time)

        val titleText = "${curMonth}月"
        // The header also stores today's weekday, which is the weekday of the first day shown in
        // this month.
        dataList.add(SelectTrainingDaySection(true, SelectTrainingDayMonthBean(titleText, weekDay)))

        // When today is Sunday (1), no padding is needed.
        if (weekDay != 1) {
            for (weekday in 1 until weekDay) {
                dataList.add(
                    SelectTrainingDaySection(
                        false,
                        SelectTrainingDayBean("", "", weekday, false)
                    )
                )
            }
        }

        // Today is compared as a string after converting each timeDim through toInt. Later days
        // are compared as Longs. Both forms match an 8-digit yyyyMMdd value.
        var curDaySelect = false
        if (isEditor) {
            if (createScheduleInfo.timeDims.isNotEmpty()) {
                for (timeDim in createScheduleInfo.timeDims) {
                    if (StringUtils.equals(
                            timeDim.toInt().toString(),
                            createDayFormat.format(calendar.time)
                        )
                    ) {
                        curDaySelect = true
                    }
                }
            }
        }
        // Today's cell shows "今" instead of its day number. Its day is non-empty, so every loop
        // that filters on day.isNotEmpty() treats it as a selectable date.
        dataList.add(
            SelectTrainingDaySection(
                false, SelectTrainingDayBean(
                    "今",
                    createDayFormat.format(calendar.time),
                    weekDay,
                    curDaySelect
                )
            )
        )

        // The calendar advances before the loop, so 29 passes plus today give 30 dated cells.
        calendar.add(Calendar.DATE, 1)
        for (i in 1..29) {
            val nextWeekDay = calendar[Calendar.DAY_OF_WEEK]
            val nextMonth = monthFormat.format(calendar.time)
            // monthFormat "M" yields the month number, so a change in that string marks the first
            // day of a new month. That day starts a new header with its own padding.
            if (curMonth != nextMonth) {
                curMonth = nextMonth
                dataList.add(
                    SelectTrainingDaySection(
                        true,
                        SelectTrainingDayMonthBean("${curMonth}月", nextWeekDay)
                    )
                )

                if (nextWeekDay != 1) {
                    for (weekday in 1 until nextWeekDay) {
                        dataList.add(
                            SelectTrainingDaySection(
                                false,
                                SelectTrainingDayBean("", "", weekday, false)
                            )
                        )
                    }
                }
            }

            var nextDaySelect = false
            if (isEditor) {
                if (createScheduleInfo.timeDims.isNotEmpty()) {
                    for (timeDim in createScheduleInfo.timeDims) {
                        if (timeDim.toInt().toLong() == createDayFormat.format(calendar.time)
                                .toLong()
                        ) {
                            nextDaySelect = true
                        }
                    }
                }
            }
            dataList.add(
                SelectTrainingDaySection(
                    false, SelectTrainingDayBean(
                        dayFormat.format(calendar.time),
                        createDayFormat.format(calendar.time),
                        nextWeekDay,
                        nextDaySelect
                    )
                )
            )
            // Logs i + 1 because today counts as day 1.
            LogUtils.dTag(
                "dataList_log",
                "Day " + (i + 1) + ": " + monthFormat.format(calendar.time) + "-" + dayFormat.format(
                    calendar.time
                ) + ",week=" + nextWeekDay
            )

            // Because the calendar advances at the end of each pass, it always sits on the day
            // being built.
            calendar.add(Calendar.DATE, 1)
        }
        return dataList
    }

    /**
     * Shows a bottom dialog with hour (0–23) and minute ("00"–"59") wheels, starting at hourStart
     * and minStart. Wheel selections only update the local hourCurrent and minCurrent. The fields
     * hour and min, and the tvTime text, change only when the dialog's confirm button is pressed,
     * so closing it any other way keeps the previous time.
     */
    private fun showTimeDialog(hourStart: Int, minStart: Int) {
        var hourCurrent = hourStart
        var minCurrent = minStart

        var hourCurrentIndex = 0
        var minCurrentIndex = 0
        val timeDialog = CustomDialog.build(this, R.layout.dialog_time_layout) { dialog, v ->
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val hourWheelView = v.findViewById<WheelView>(R.id.hour)
            val minWheelView = v.findViewById<WheelView>(R.id.min)
            hourWheelView.setItemsVisibleCount(7)
            hourWheelView.setGravity(Gravity.RIGHT)
            hourWheelView.setCyclic(false)
            hourWheelView.setLabel(":")

            val dataHour: MutableList<String> = ArrayList()
            for (j in 0..23) {
                dataHour.add(j.toString())
            }

            // Finds the index of hourStart by parsed value. With entries 0..23 the index equals
            // the hour; if hourStart is out of range, the index stays 0.
            for ((index, value) in dataHour.withIndex()) {
                if (hourStart == value.toInt()) {
                    hourCurrentIndex = index
                }
            }

            val timeHourAdapter: ArrayWheelAdapter<*> = ArrayWheelAdapter<Any?>(dataHour)
            hourWheelView.setCurrentItem(hourCurrentIndex)
            hourWheelView.setAdapter(timeHourAdapter)
            hourWheelView.setOnItemSelectedListener { o -> hourCurrent = dataHour[o].toInt() }

            minWheelView.setGravity(Gravity.LEFT)
            minWheelView.setItemsVisibleCount(7)
            minWheelView.setCyclic(false)
            val dataMin: MutableList<String> = ArrayList()
            for (k in 0..59) {
                // Minutes below 10 get a leading zero for display. value.toInt() turns "05" back
                // into 5, so the lookup and the selected value still work as numbers.
                if (k < 10) {
                    dataMin.add("0$k")
                } else {
                    dataMin.add(k.toString())
                }
            }

            // Same lookup as for hours. For example, minStart 30 gives index 30, and a value
            // outside 0..59 leaves index 0.
            for ((index, value) in dataMin.withIndex()) {
                if (minStart == value.toInt()) {
                    minCurrentIndex = index
                }
            }
            val timeMinAdapter: ArrayWheelAdapter<*> = ArrayWheelAdapter<Any?>(dataMin)
            minWheelView.setCurrentItem(minCurrentIndex)
            minWheelView.setAdapter(timeMinAdapter)
            minWheelView.setOnItemSelectedListener { o -> minCurrent = dataMin[o].toInt() }

            tvConfirm.setOnClickListener { view ->
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return@setOnClickListener
                }
                CommonBuryPointUtil.buryPointData(
                    "determine_schedule",
                    "select_training_date",
                    "recording_function"
                )
                // Only here do the chosen values reach the shared fields that updataData reads.
                hour = hourCurrent
                min = minCurrent
                mBinding.tvTime.text = String.format(Locale.getDefault(), "每日 %1d: %02d", hour, min)
                dialog.doDismiss()
            }

        }
        timeDialog.setFullScreen(false)
        timeDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        timeDialog.setWidthRadio(1f)
        timeDialog.show()
    }

    /**
     * Shows a bottom dialog of seven weekday buttons, Monday through Sunday. Each carries its
     * Calendar DAY_OF_WEEK number (Monday 2 … Sunday 1) so it can be matched against
     * SelectTrainingDayBean.week. The third constructor argument is true only for today's weekday.
     * Confirm does nothing until at least one weekday is selected, then passes the selected
     * numbers to weekData.
     */
    private fun showWeekDialog() {
        val weekDialog = CustomDialog.build(this, R.layout.dialog_week_layout) { dialog, v ->
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val rvWeek = v.findViewById<RecyclerView>(R.id.rv_week)
            rvWeek.setLayoutManager(GridLayoutManager(this, 5))
            val datas: MutableList<WeekSelectBean> = ArrayList()
            val calendar = Calendar.getInstance()
            val week = calendar[Calendar.DAY_OF_WEEK]
            datas.add(WeekSelectBean("一", 2, week == Calendar.MONDAY, false))
            datas.add(WeekSelectBean("二", 3, week == Calendar.TUESDAY, false))
            datas.add(WeekSelectBean("三", 4, week == Calendar.WEDNESDAY, false))
            datas.add(WeekSelectBean("四", 5, week == Calendar.THURSDAY, false))
            datas.add(WeekSelectBean("五", 6, week == Calendar.FRIDAY, false))
            datas.add(WeekSelectBean("六", 7, week == Calendar.SATURDAY, false))
            // Sunday is listed last in the dialog but is 1 in Calendar, which is also the first
            // column of the month grid.
            datas.add(WeekSelectBean("日", 1, week == Calendar.SUNDAY, false))
            val adapter = WeekSelectAdapter()
            var canWeek = false
            rvWeek.setAdapter(adapter)
            adapter.setList(datas)
            // canWeek is reset and recomputed on every tap. After the tapped item is toggled, it
            // ends true if any item is selected and false if none is.
            adapter.setOnItemClickListener { adapter1, view, position ->
                canWeek = false
                val datas = adapter.data
                val data = datas[position]
                data.isSelect = !data.isSelect
                adapter.setData(position, data)
                for (weekSelectBean in datas) {
                    if (weekSelectBean.isSelect) {
                        canWeek = weekSelectBean.isSelect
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
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return@setOnClickListener
                }
                CommonBuryPointUtil.buryPointData(
                    "confirm_weekly_training",
                    "select_training_date",
                    "recording_function"
                )
                // For example, selecting 二 and 四 passes [3, 5], which weekData turns into every
                // Tuesday and Thursday in the grid.
                if (canWeek) {
                    val weekSelect = java.util.ArrayList<Int>()
                    for (weekSelectBean in adapter.data) {
                        if (weekSelectBean.isSelect) {
                            weekSelect.add(weekSelectBean.weekInt)
                        }
                    }
                    weekData(weekSelect)
                    dialog.doDismiss()
                }
            }
        }
        weekDialog.setFullScreen(false)
        weekDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        weekDialog.setWidthRadio(1f)
        weekDialog.show()
    }

    /**
     * Deselects every real day (padding cells have an empty day and are skipped) and disables
     * confirm. The same list is handed back to setList to redraw.
     */
    private fun clearData() {
        val dataList = mAdapter.data
        for (data in dataList) {
            if (!data.isHeader) {
                val trainingDay = data.getObject() as SelectTrainingDayBean
                val day = trainingDay.day
                if (day.isNotEmpty()) {
                    trainingDay.isSelect = false
                }
            }
        }
        mAdapter.setList(dataList)
        canCreate = false
        mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
    }

    /**
     * Replaces the current selection. Every real day is first deselected, then selected again only
     * if its week matches one of weekSelects, so earlier manual picks are lost. canCreate becomes
     * true when at least one day matched; in a 30-day window each weekday occurs four or five
     * times, so any weekday from the dialog matches.
     */
    private fun weekData(weekSelects: List<Int>) {
        val dataList = mAdapter.data
        var canWeek: Boolean = false
        for (data in dataList) {
            if (!data.isHeader) {
                val trainingDay = data.getObject() as SelectTrainingDayBean
                val day = trainingDay.day
                if (day.isNotEmpty()) {
                    trainingDay.isSelect = false
                    for (i in weekSelects) {
                        if (trainingDay.week == i) {
                            trainingDay.isSelect = true
                            canWeek = true
                        }
                    }
                }
            }
        }
        mAdapter.setList(dataList)
        canCreate = canWeek
        mBinding.tvConfirm.setBackgroundResource(if (canCreate) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
    }

    /**
     * Recomputes canCreate as "any real day selected" and repaints the confirm background; it runs
     * after each single-day tap.
     */
    private fun checkData() {
        val dataList = mAdapter.data
        var select: Boolean = false
        for (data in dataList) {
            if (!data.isHeader) {
                val trainingDay = data.getObject() as SelectTrainingDayBean
                val day = trainingDay.day
                if (day.isNotEmpty()) {
                    if (trainingDay.isSelect) {
                        select = true
                    }
                }
            }
        }
        canCreate = select
        mBinding.tvConfirm.setBackgroundResource(if (canCreate) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
    }

    /**
     * Shows a progress dialog, then writes hour, min and the selected days into
     * createScheduleInfo, replacing any timeDims from the intent. It then picks the endpoint: type
     * 0 with isEditor goes to updateSchedule, type 0 without it goes to createFitness, and any
     * other type goes to fitIntoSchedule. Real days appear in the grid in date order, so timeDims
     * is built in ascending order.
     */
    private fun updataData() {
        showProgressDialog()
        val dataList = mAdapter.data
        val trainingDays: MutableList<Int> = ArrayList()
        createScheduleInfo.remindHour = hour
        createScheduleInfo.remindMinute = min
        for (data in dataList) {
            if (!data.isHeader) {
                val trainingDay = data.getObject() as SelectTrainingDayBean
                val day = trainingDay.day
                if (day.isNotEmpty()) {
                    if (trainingDay.isSelect) {
                        // Each value comes from the bean's getUpdataDay() parsed as an Int.
                        trainingDays.add(trainingDay.getUpdataDay().toInt())
                    }
                }
            }
        }
        createScheduleInfo.timeDims = trainingDays
        com.cj.base.log.LogUtils.showCoutomMessage("模板", "type = $type")
        if (type == 0) {
            if (isEditor) {
                updateSchedule(createScheduleInfo)
            } else {
                createFitness(createScheduleInfo)
            }
        } else {
            fitIntoSchedule(createScheduleInfo)
        }
    }

    /**
     * Sends the schedule as a JSON request body to updateSchedule. On code 0 it posts "success" to
     * the "createFitness" LiveEventBus channel and finishes. Any other code, or a failure, shows
     * the message and stays on the screen, so the user can submit again; dismiss() runs first in
     * both callbacks.
     */
    private fun updateSchedule(createScheduleInfo: CreateScheduleInfo) {
        val datasJson = GsonUtils.toJson(createScheduleInfo)
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        )
            .updateSchedule(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    datasJson
                )
            ).compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(
                    object : CommonNetCallback<BaseData<*>> {
                        override fun onFailed(msg: String) {
                            dismiss()
                            showToast(msg)
                        }

                        override fun onSuccessed(t: BaseData<*>) {
                            dismiss()
                            if (t.code == 0) {
                                val lockCreateFitness =
                                    LiveEventBus.get("createFitness", String::class.java)
                                lockCreateFitness.post("success")
                                finish()
                            } else {
                                showToast(t.message)
                            }
                        }
                    })
            ))
    }

    /**
     * Same flow as updateSchedule but through arrangeToSchedule. It posts "successTemplate", so
     * listeners can tell this path apart, and both dismiss() and dismissEasyDialog() run in each
     * callback.
     */
    private fun fitIntoSchedule(createScheduleInfo: CreateScheduleInfo) {
        // templateId 0 means the "id" extra was absent, so the id parsed from the JSON is kept.
        if (templateId != 0) {
            createScheduleInfo.motionPlanParam.id = templateId
        }
        val datasJson = GsonUtils.toJson(createScheduleInfo)
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        )
            .arrangeToSchedule(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    datasJson
                )
            ).compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(object : CommonNetCallback<BaseData<*>> {
                    override fun onFailed(msg: String) {
                        dismissEasyDialog()
                        dismiss()
                        showToast(msg)
                    }

                    override fun onSuccessed(t: BaseData<*>) {
                        dismiss()
                        dismissEasyDialog()
                        if (t.code == 0) {
                            val lockCreateFitness =
                                LiveEventBus.get("createFitness", String::class.java)
                            lockCreateFitness.post("successTemplate")
                            finish()
                        } else {
                            showToast(t.message)
                        }
                    }
                })
            ))
    }

    /**
     * Creation counterpart of updateSchedule, sent through createSchedule. It posts the same
     * "success" value, so listeners on that channel cannot tell creation from update by the value
     * alone.
     */
    private fun createFitness(createScheduleInfo: CreateScheduleInfo) {
        val datasJson = GsonUtils.toJson(createScheduleInfo)
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        )
            .createSchedule(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    datasJson
                )
            ).compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(
                    object : CommonNetCallback<BaseData<*>> {
                        override fun onFailed(msg: String) {
                            dismiss()
                            showToast(msg)
                        }

                        override fun onSuccessed(t: BaseData<*>) {
                            dismiss()
                            if (t.code == 0) {
                                val lockCreateFitness =
                                    LiveEventBus.get("createFitness", String::class.java)
                                lockCreateFitness.post("success")
                                finish()
                            } else {
                                showToast(t.message)
                            }
                        }
                    })
            ))
    }

    /**
     * Confirmation shown on back. The left button ("确定返回") logs and finishes without saving. The
     * right button ("继续编辑") only logs, leaving the activity open with its selection and reminder
     * time intact.
     */
    private fun showQuitDialog() {
        DialogCenterFactory(this).showConfirmDialog("确定返回",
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

            }
        )
    }
    
}
