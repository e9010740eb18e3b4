/*
 * Shows a grid of the next 30 days, starting today, so the user can mark training days, set a
 * daily reminder time and then submit the plan to the server. initDataList builds the section list
 * once in onCreate. Taps, the weekday dialog and the clear button change the isSelect flags on the
 * adapter's own beans, and checkData, weekData or clearData then recompute canCreate and the
 * confirm button's background. On confirm, updataData gathers the selected days and hands them to
 * createFitness, together with the motionPlan extra and the hour/min fields. A successful response
 * posts an event and closes the screen, and every back action goes through a quit confirmation
 * first.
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
import com.cj.base.bean.BaseData
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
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
import com.telbelia.sdb.fitnessSchedule.bean.CreateTrainingBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayMonthBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDaySection
import com.telbelia.sdb.fitnessSchedule.bean.WeekSelectBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SelectTrainingDayActivity : BaseActivity() {

    // 创建要绑定的ViewBinding对象
    private lateinit var mBinding: ActivitySelectTrainingDayBinding

    /**
     * Read from the "motionPlan" intent extra in onCreate and copied unchanged into the request;
     * it stays null when the extra is absent.
     */
    private var motionPlan: CreateTrainingBean.MotionPlanParamDTO? = null
    /**
     * True only while at least one real (non-padding) day is selected; the confirm button does
     * nothing while it is false.
     */
    private var canCreate: Boolean = false
    /**
     * Reminder time, 19:30 by default; the time dialog changes it only when its confirm button is
     * pressed.
     */
    private var hour: Int = 19
    private var min: Int = 30

    private lateinit var mAdapter: SelectTrainingDayAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_training_day)

        // The nullable cast lets a missing extra become null instead of throwing.
        motionPlan = intent.getSerializableExtra("motionPlan") as CreateTrainingBean.MotionPlanParamDTO?

        mBinding.tvTime.text = getTime(hour, min)

        // Seven columns make each grid row one week, and the padding in initDataList aligns days
        // under Calendar.DAY_OF_WEEK values 1 to 7, so Sunday is the first column.
        mBinding.rvMonth.layoutManager = GridLayoutManager(this, 7)
        mAdapter = SelectTrainingDayAdapter()
        mBinding.rvMonth.adapter = mAdapter

        val dataList = initDataList()
        mAdapter.setList(dataList)
        // Header rows are ignored. A padding cell (empty day) is not toggled, but it is still
        // re-set and checkData still runs, which leaves canCreate unchanged.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            if (!bean.isHeader) {
                val date = (bean.getObject() as SelectTrainingDayBean)
                if (date.day.isNotEmpty()) {
                    date.isSelect = !date.isSelect
                }
                CommonBuryPointUtil.buryPointData(
                    "select_date",
                    "select_training_date",
                    "recording_function"
                )
                // The bean has already been mutated in place; wrapping it in a new section and
                // calling setData redraws that cell.
                mAdapter.setData(position, SelectTrainingDaySection(false, date))
                checkData()
            }
        }

        mBinding.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // Going through the dispatcher runs the callback registered below, so the back arrow
            // shows the same quit dialog as the system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }

        mBinding.tvTime.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "sliding_date",
                "select_training_date",
                "recording_function"
            )
            showTimeDialog(hour, min)
        }

        mBinding.tvWeek.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "week_date",
                "select_training_date",
                "recording_function"
            )
            showWeekDialog()
        }

        mBinding.tvClear.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            clearData()
        }

        mBinding.tvConfirm.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (canCreate) {
                updataData()
            }
        }

        // The callback is registered as enabled and never disabled, so back never closes the
        // screen directly; only the quit dialog's finish does.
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
     * Builds header, padding and day sections for today plus the next 29 days. If today is a
     * Wednesday (DAY_OF_WEEK 4), the list is a month header, three blank cells with week 1 to 3,
     * and then today's cell in the fourth column. Each day keeps its label, an eight-digit
     * year-month-day key from sf4 that updataData later parses as a Long, and its weekday number.
     */
    private fun initDataList(): List<SelectTrainingDaySection> {
        val calendar = Calendar.getInstance()
        val sf1 = SimpleDateFormat("M", Locale.getDefault())
        val sf2 = SimpleDateFormat("d", Locale.getDefault())
        val sf4 = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        var week = calendar.get(Calendar.DAY_OF_WEEK)
        // old holds the month of the last emitted day, and a change in it triggers a new header.
        var old = sf1.format(calendar.time)

        val dataList = arrayListOf<SelectTrainingDaySection>()
        dataList.add(SelectTrainingDaySection(true, SelectTrainingDayMonthBean(old + "月", week)))
        if (week != 1) {
            for (i in 1 until week) {
                dataList.add(SelectTrainingDaySection(false, SelectTrainingDayBean("", "", i, false)))
            }
        }
        // Today's cell gets a fixed marker label instead of its day number, but it still carries
        // the real date key and weekday.
        dataList.add(
            SelectTrainingDaySection(
                false,
                SelectTrainingDayBean("今", sf4.format(calendar.time), week, false)
            )
        )
        // Advancing before the loop makes it start with tomorrow; i runs from 1 to 29, so the list
        // holds 30 days in all.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        for (i in 1 until 30) {
            week = calendar.get(Calendar.DAY_OF_WEEK)
            val new = sf1.format(calendar.time)
            // When a month boundary falls inside the range, a header and fresh padding up to the
            // new month's first weekday are inserted. Padding cells reuse the blank form used for
            // today's row.
            if (old != new) {
                dataList.add(
                    SelectTrainingDaySection(
                        true,
                        SelectTrainingDayMonthBean(new + "月", week)
                    )
                )

                if (week != 1) {
                    for (ii in 1 until week) {
                        dataList.add(SelectTrainingDaySection(false, SelectTrainingDayBean("", "", ii, false)))
                    }
                }
                old = new
            }
            dataList.add(
                SelectTrainingDaySection(
                    false,
                    SelectTrainingDayBean(
                        sf2.format(calendar.time),
                        sf4.format(calendar.time),
                        week,
                        false
                    )
                )
            )
            LogUtils.dTag("dataList_log", "Day ${i + 1}: ${sf1.format(calendar.time)}-${sf2.format(calendar.time)},week=${week}")
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return dataList
    }

    /**
     * Edits run on the local copies c_hour and c_min, so scrolling the wheels and then dismissing
     * the dialog in any other way leaves hour, min and the label as they were.
     */
    private fun showTimeDialog(t_hour: Int, t_min: Int) {
        var c_hour: Int = t_hour
        var c_min: Int = t_min

        val alertDialog =
            CustomDialog.build(this@SelectTrainingDayActivity, R.layout.dialog_time_layout) { dialog, v ->
                val tvTitle = v.findViewById<TextView>(R.id.tv_confirm)

                val mWvHours = v.findViewById<WheelView>(R.id.hour)
                val mWvMin = v.findViewById<WheelView>(R.id.min)

                mWvHours.setItemsVisibleCount(7)
                mWvHours.setGravity(Gravity.RIGHT)
                mWvHours.setCyclic(false)
                mWvHours.setLabel(":")
                val mHoursList = arrayListOf<String>()
                var locaHH = 0
                // Hours are 0 to 23 without padding, so the index found for t_hour equals the hour
                // itself.
                for (i in 0..23) {
                    mHoursList.add("" + i)
                }
                mHoursList.forEachIndexed { index, s ->
                    if (t_hour == s.toInt())
                        locaHH = index
                }
                val HoursAdapter: ArrayWheelAdapter<String> = ArrayWheelAdapter(mHoursList)
                mWvHours.setCurrentItem(locaHH)
                mWvHours.setAdapter(HoursAdapter)
                mWvHours.setOnItemSelectedListener { index ->
                    c_hour = mHoursList[index].toInt()
                }

                mWvMin.setGravity(Gravity.LEFT)
                mWvMin.setItemsVisibleCount(7)
                mWvMin.setCyclic(false)
                val mMinList = arrayListOf<String>()
                var locaMin = 0
                // Minutes get a leading zero below 10, and toInt turns "05" back into 5 when
                // matching t_min and reading a selection.
                for (i in 0..59) {
                    if (i < 10) {
                        mMinList.add("0$i")
                    } else {
                        mMinList.add("" + i)
                    }
                }
                mMinList.forEachIndexed { index, s ->
                    if (t_min == s.toInt())
                        locaMin = index
                }
                val MinAdapter: ArrayWheelAdapter<String> = ArrayWheelAdapter(mMinList)
                mWvMin.setCurrentItem(locaMin)
                mWvMin.setAdapter(MinAdapter)
                mWvMin.setOnItemSelectedListener { index ->
                    c_min = mMinList[index].toInt()
                }

                tvTitle.setOnClickListener {
                    if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                    CommonBuryPointUtil.buryPointData(
                        "determine_schedule",
                        "select_training_date",
                        "recording_function"
                    )
                    // Only this confirm handler writes the chosen time back to the activity fields
                    // and the label.
                    hour = c_hour
                    min = c_min
                    mBinding.tvTime.text = getTime(c_hour, c_min)
                    dialog.doDismiss()
                }
            }
        // The dialog is shown docked at the bottom and as wide as the screen.
        alertDialog.setFullScreen(false)
        alertDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        alertDialog.setWidthRadio(1F)
        alertDialog.show()
    }

    private fun showWeekDialog() {
        val alertDialog =
            CustomDialog.build(this@SelectTrainingDayActivity, R.layout.dialog_week_layout) { dialog, v ->
                val tvTitle = v.findViewById<TextView>(R.id.tv_confirm)
                val rvWeek = v.findViewById<RecyclerView>(R.id.rv_week)
                // Days are listed Monday first, but weekInt uses Calendar constants (Monday 2 …
                // Saturday 7, Sunday 1), matching the week values stored in initDataList.
                rvWeek.layoutManager = GridLayoutManager(this@SelectTrainingDayActivity, 5)
                val weekList = arrayListOf<WeekSelectBean>()
                val calendar = Calendar.getInstance()
                val week = calendar.get(Calendar.DAY_OF_WEEK)
                // ifCheck starts false, so confirm is ignored until a tap leaves at least one
                // weekday selected.
                var ifCheck = false
                // The third argument is true only for the entry matching today's weekday.
                weekList.add(WeekSelectBean("一", 2, week == 2, false))
                weekList.add(WeekSelectBean("二", 3, week == 3, false))
                weekList.add(WeekSelectBean("三", 4, week == 4, false))
                weekList.add(WeekSelectBean("四", 5, week == 5, false))
                weekList.add(WeekSelectBean("五", 6, week == 6, false))
                weekList.add(WeekSelectBean("六", 7, week == 7, false))
                weekList.add(WeekSelectBean("日", 1, week == 1, false))
                val weekSelectAdapter = WeekSelectAdapter()
                rvWeek.adapter = weekSelectAdapter
                weekSelectAdapter.setList(weekList)
                // After each toggle ifCheck is recomputed as "any weekday selected", and the
                // confirm button's background follows it.
                weekSelectAdapter.setOnItemClickListener { _, _, position ->
                    ifCheck = false
                    val weekBeans = weekSelectAdapter.data
                    val weekBean = weekBeans[position]
                    weekBean.isSelect = !weekBean.isSelect
                    weekSelectAdapter.setData(position, weekBean)
                    weekBeans.forEach {
                        if (it.isSelect)
                            ifCheck = it.isSelect
                    }
                    CommonBuryPointUtil.buryPointData(
                        "select_week_date",
                        "select_training_date",
                        "recording_function"
                    )
                    tvTitle.setBackgroundResource(if (ifCheck) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
                }
                tvTitle.setOnClickListener {
                    if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                    CommonBuryPointUtil.buryPointData(
                        "confirm_weekly_training",
                        "select_training_date",
                        "recording_function"
                    )
                    // Collects the weekInt of every selected weekday and applies them to the
                    // calendar before closing.
                    if (ifCheck) {
                        val weekSelect = arrayListOf<Int>()
                        weekSelectAdapter.data.forEach {
                            if (it.isSelect)
                                weekSelect.add(it.weekInt)
                        }
                        weekData(weekSelect)
                        dialog.doDismiss()
                    }
                }
            }
        alertDialog.setFullScreen(false)
        alertDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        alertDialog.setWidthRadio(1F)
        alertDialog.show()
    }

    /**
     * Deselects every real day. Padding cells are skipped because their day is empty, and the
     * confirm button goes back to its disabled look.
     */
    private fun clearData() {
        val dataList = mAdapter.data
        dataList.forEach { bean ->
            if (!bean.isHeader) {
                val date = bean.getObject() as SelectTrainingDayBean
                if (date.day.isNotEmpty())
                    date.isSelect = false
            }
        }
        mAdapter.setList(dataList)
        canCreate = false
        mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
    }

    /**
     * Replaces the whole selection instead of adding to it: each real day becomes selected exactly
     * when its weekday is in weekSelect. For example, [2, 4] selects every Monday and Wednesday in
     * the 30 days. An empty list clears everything and sets canCreate to false.
     */
    private fun weekData(weekSelect: List<Int>) {
        val dataList = mAdapter.data
        var isCan = false
        dataList.forEach { bean ->
            if (!bean.isHeader) {
                val date = bean.getObject() as SelectTrainingDayBean
                if (date.day.isNotEmpty()) {
                    date.isSelect = false
                    weekSelect.forEach {
                        if (date.week == it) {
                            date.isSelect = true
                            isCan = true
                        }
                    }
                }
            }
        }
        mAdapter.setList(dataList)
        canCreate = isCan
        mBinding.tvConfirm.setBackgroundResource(if (isCan) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
    }

    /**
     * Called after a single tap; it sets canCreate to whether any real day is selected and updates
     * the confirm button's look to match.
     */
    private fun checkData() {
        var isCan = false
        val dataList = mAdapter.data
        dataList.forEach { bean ->
            if (!bean.isHeader) {
                val date = bean.getObject() as SelectTrainingDayBean
                if (date.day.isNotEmpty() && date.isSelect) {
                    isCan = true
                }
            }
        }
        canCreate = isCan
        mBinding.tvConfirm.setBackgroundResource(if (isCan) R.drawable.btn_background else R.drawable.circle_sign_ed_bg)
    }

    /**
     * Only reached when canCreate is true, so dates holds at least one key. The progress dialog
     * opened here is dismissed in both callbacks of createFitness.
     */
    private fun updataData() {
        showProgressDialog()
        val dataList = mAdapter.data
        val createData = CreateTrainingBean()
        createData.motionPlanParam = motionPlan
        createData.remindHour = hour
        createData.remindMinute = min
        val dates = arrayListOf<Long>()
        dataList.forEach { bean ->
            if (!bean.isHeader) {
                val date = bean.getObject() as SelectTrainingDayBean
                if (date.day.isNotEmpty() && date.isSelect) {
                    // updataDay is the eight-digit date key from initDataList, sent as a number.
                    dates.add(date.updataDay.toLong())
                }
            }
        }
        createData.timeDims = dates
        createData.scheduleName = ""
        createFitness(createData)
    }

    /**
     * Serializes the bean with Gson and posts it as a JSON body. On response code 0 it posts
     * "success" on the "createFitness" LiveEventBus channel for listeners and then finishes. Any
     * other code shows the server's message and keeps the screen open, and a transport failure
     * shows the failure text.
     */
    private fun createFitness(createTrainingBean: CreateTrainingBean) {
        val createFitness = GsonUtils.toJson(createTrainingBean)
        val body =
            createFitness.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .createFitness(body)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver<BaseData<*>>(object : CommonNetCallback<BaseData<*>> {
                    override fun onSuccessed(baseBean: BaseData<*>) {
                        dismiss()
                        if (baseBean.code == 0) {
                            LiveEventBus.get("createFitness", String::class.java).post("success")
                            finish()
                        } else {
                            showToast(baseBean.message)
                        }
                    }

                    override fun onFailed(msg: String) {
                        dismiss()
                        showToast(msg)
                    }
                })
            ))
    }

    /**
     * Pads each part to two digits, so 9 and 5 become "09" and "05", and puts them into the
     * daily-reminder label.
     */
    private fun getTime(hour: Int, min: Int): String {
        val hh = if (hour < 10) "0${hour}" else "$hour"
        val mm = if (min < 10) "0${min}" else "$min"
        return String.format(Locale.getDefault(), "每日 %1s: %2s", hh, mm)
    }

    /**
     * The first callback records "continue" and finishes the activity; the second only records
     * "exit" and leaves the screen open.
     */
    private fun showQuitDialog() {
        val factory = DialogCenterFactory(this)
        factory.showConfirmDialog(
            "确定返回",
            "继续编辑",
            "当前操作未保存，确定返回?",
            0,
            {
                CommonBuryPointUtil.buryPointData(
                    "continue",
                    "select_training_date",
                    "recording_function"
                )
                finish()
            },
            {
                CommonBuryPointUtil.buryPointData(
                    "exit",
                    "select_training_date",
                    "recording_function"
                )
            }
        )
    }

}
