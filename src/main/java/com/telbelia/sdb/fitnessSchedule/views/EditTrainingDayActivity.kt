/*
 * Lets the user edit a training plan's daily reminder time and its training days within a 30-day
 * calendar that starts today, then uploads the changed plan. onCreate takes a CreateTrainingBean
 * from the intent, seeds hour and min from it and builds a sectioned month grid with initDataList,
 * pre-selecting every day whose yyyyMMdd value appears in the bean's timeDims. Single-day taps,
 * the weekday dialog and the clear button all flip isSelect on the same beans held by mAdapter and
 * then reset canCreate, which gates the confirm button. On confirm, updateData copies the selected
 * dates and the reminder time back into the bean, and createFitness posts it as JSON. A success
 * response is broadcast as "createFitness" on LiveEventBus and closes the screen.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Screen state lives in three places: the adapter's section list (the selected days), hour and min
 * (the reminder time) and canCreate (whether confirm may submit).
 */
class EditTrainingDayActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySelectTrainingDayBinding
    private lateinit var mAdapter: SelectTrainingDayAdapter
    /**
     * Stays null when the intent carries no "createTrainingBean" extra; the calendar still builds,
     * but updateData then sends nothing.
     */
    private var createTrainingBean: CreateTrainingBean? = null
    /**
     * 19:30 is the reminder time shown only when no bean is passed in.
     */
    private var hour = 19
    private var min = 30
    /**
     * Starts true so a preloaded plan can be resubmitted without any change; checkData, weekData
     * and clearData later recompute it.
     */
    private var canCreate = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_select_training_day)
        mBinding.tvConfirm.text = "立即创建"
        mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_background)
        // The nullable cast turns a missing extra into null instead of throwing.
        createTrainingBean = intent.getSerializableExtra("createTrainingBean") as CreateTrainingBean?
        LogUtils.dTag("edit_log","4=" + GsonUtils.toJson( createTrainingBean))
        createTrainingBean?.let {
            hour = it.remindHour
            min = it.remindMinute

            LogUtils.dTag("edit_time_log","timeDims=" + it.timeDims.size )

        }
        // %02d pads the minute with a zero, so 7:05 is shown as "每日 7: 05".
        mBinding.tvTime.text = String.format(Locale.getDefault(), "每日 %1d: %02d", hour, min)
        // Seven columns line up with the padding that initDataList inserts, so Sunday (DAY_OF_WEEK
        // 1) falls in the first column.
        mBinding.rvMonth.layoutManager = GridLayoutManager(this, 7)
        mAdapter = SelectTrainingDayAdapter()
        mBinding.rvMonth.adapter = mAdapter
        val dataList = mutableListOf<SelectTrainingDaySection>()
        val dataList1 = initDataList()
        for (item in dataList1) {
            if (item.isHeader){

                LogUtils.dTag("edit_time_log","header=" + (item.`object` as SelectTrainingDayMonthBean).month)


            }else{
                val dayBean = item.`object` as SelectTrainingDayBean
                LogUtils.dTag("edit_time_log","noHeader=" + dayBean.updataDay + ",select=" + dayBean.isSelect )

            }
            dataList.add(item)
        }
        mAdapter.setList(dataList)
        // Taps on headers are ignored, and taps on blank padding cells toggle nothing, but both
        // checkData and the redraw still run.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            if (!item.isHeader) {
                val `object` = item.`object` as SelectTrainingDayBean
                // Padding cells are built with an empty day, so only real dates, including today's
                // "今", can be selected.
                if (`object`.day.isNotEmpty()) {
                    `object`.isSelect = !`object`.isSelect
                }
                // The same mutated bean is wrapped again so that the adapter redraws that one
                // cell.
                mAdapter.setData(position, SelectTrainingDaySection(false, `object`))
                checkData()
            }
        }
        mBinding.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            showQuitDialog()
        }
        mBinding.tvTime.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            showTimeDialog(hour, min)
        }
        mBinding.tvWeek.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            showWeekDialog()
        }
        mBinding.tvClear.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            clearData()
        }
        mBinding.tvConfirm.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // The button stays clickable after a clear or deselect-all, but with canCreate false
            // it does nothing.
            if (canCreate) {
                updateData()
            }
        }
    }

    /**
     * 日历数据
     */
    private fun initDataList(): List<SelectTrainingDaySection> {
        // Builds a header for the current month, then DAY_OF_WEEK − 1 blank cells, then today,
        // then 29 more days, giving 30 dates. A new header and fresh padding are added whenever
        // the month changes. For example, if today is a Wednesday (DAY_OF_WEEK 4), three blanks
        // with week 1..3 come before "今".
        val cal = Calendar.getInstance()
        val monthFormat = SimpleDateFormat("M", Locale.getDefault())
        val dayFormat = SimpleDateFormat("d", Locale.getDefault())
        val timeFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        var week = cal[Calendar.DAY_OF_WEEK]
        var month = monthFormat.format(cal.time)
        var dataList = mutableListOf<SelectTrainingDaySection>()
        dataList.add(
            SelectTrainingDaySection(
                true,
                SelectTrainingDayMonthBean(month + "月", week)
            )
        )

        // On a Sunday (week 1) no padding is needed, because `1 until 1` is empty anyway.
        if (week != 1) {
            for (i in 1 until week) {
                val selectTrainingDayBean = SelectTrainingDayBean("", "", i,false)
                dataList.add(SelectTrainingDaySection(false, selectTrainingDayBean))
            }
        }
        var makePlan = false
        createTrainingBean?.let {
            if (it.timeDims.isNotEmpty()) {
                for (timeDim in it.timeDims) {
                    // Today's match compares the Long timeDim as a string against the formatted
                    // date, while later days compare as Long. Both agree for eight-digit yyyyMMdd
                    // values such as 20240315.
                    if (StringUtils.equals(timeDim.toString(),timeFormat.format(cal.time))){
                        makePlan = true
                    }
                }
            }

        }
        // Today's label is "今" rather than its day number. Its updataDay still holds yyyyMMdd, so
        // it is submitted like any other date.
        val selectTrainingDayBean = SelectTrainingDayBean("今", timeFormat.format(cal.time), week,makePlan)
        dataList.add(SelectTrainingDaySection(false, selectTrainingDayBean))
        // Moves past today before the loop, so the loop covers days 2 to 30.
        cal.add(Calendar.DATE, 1)
        for (i in 1..29) {
            week = cal[Calendar.DAY_OF_WEEK]
            val monthCur = monthFormat.format(cal.time)
            // Months are compared as "M" strings, so a rollover such as the 31st to the 1st ("3"
            // to "4") starts a new section.
            if (!month.equals(monthCur)) {
                dataList.add(
                    SelectTrainingDaySection(
                        true,
                        SelectTrainingDayMonthBean(monthCur + "月", week)
                    )
                )
                // The padding for the new section uses the weekday of its first date. If that date
                // is a Friday (6), five blank cells are added.
                if (week != 1) {
                    for (j in 1 until week) {
                        val selectTrainingBeanAdd = SelectTrainingDayBean("", "", j,false)
                        dataList.add(SelectTrainingDaySection(false, selectTrainingBeanAdd))
                    }
                }
                month = monthCur
            }
            var makePlanPlan = false
            createTrainingBean?.let {
                if (it.timeDims.isNotEmpty()) {
                    for (timeDim in it.timeDims) {
                        // Converts the formatted date to a Long, e.g. "20240401" to 20240401, to
                        // match the stored timeDims values.
                        if (timeDim == timeFormat.format(cal.time).toLong()){
                            makePlanPlan = true
                        }
                    }
                }
            }
            val selectTrainingBean = SelectTrainingDayBean(dayFormat.format(cal.time), timeFormat.format(cal.time), week,makePlanPlan)
            dataList.add(SelectTrainingDaySection(false, selectTrainingBean))
            // The logged index is i + 1 because today counts as day 1.
            LogUtils.dTag("dataList_log", "Day ${i + 1}: ${monthFormat.format(cal.time)}-${dayFormat.format(cal.time)},week=${week}")
            cal.add(Calendar.DATE, 1)
        }
        return dataList
    }

    /**
     * 选时间
     * @param hour
     * @param min
     */
    private fun showTimeDialog(hour: Int, min: Int) {
        // Wheel picks are kept in these locals and copied to the activity fields only on confirm,
        // so closing the dialog any other way leaves the time unchanged.
        var hourCurrent = hour
        var minCurrent = min
        val customDialog = CustomDialog.build(
            this,
            R.layout.dialog_time_layout
        ) { doDialog, v ->
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val hourWheel = v.findViewById<WheelView>(R.id.hour)
            val minWheel = v.findViewById<WheelView>(R.id.min)
            hourWheel.setItemsVisibleCount(7)
            hourWheel.setGravity(Gravity.RIGHT)
            hourWheel.setCyclic(false)
            hourWheel.setLabel(":")
            val hourList = mutableListOf<String>()
            for (i in 0..23) hourList.add(i.toString())
            val wheelAdapterHour = ArrayWheelAdapter(hourList)
            // Index and value coincide because hourList runs 0..23 in order, so the current hour
            // can be used directly as the wheel position.
            hourWheel.currentItem = hourCurrent
            hourWheel.adapter = wheelAdapterHour
            hourWheel.setOnItemSelectedListener { index -> hourCurrent = hourList[index].toInt() }
            minWheel.setGravity(Gravity.LEFT)
            minWheel.setItemsVisibleCount(7)
            minWheel.setCyclic(false)
            val minList = mutableListOf<String>()
            for (i in 0..59) {
                // Minutes below 10 get a leading zero for display; toInt later turns "05" back
                // into 5.
                if (i < 10) minList.add("0$i") else minList.add(i.toString())
            }
            val wheelAdapterMin = ArrayWheelAdapter(minList)
            minWheel.currentItem = minCurrent
            minWheel.adapter = wheelAdapterMin
            minWheel.setOnItemSelectedListener { index -> minCurrent = minList[index].toInt() }
            tvConfirm.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                // `this.` is needed because the hour and min parameters shadow the activity
                // fields.
                this.hour = hourCurrent
                this.min = minCurrent
                mBinding.tvTime.text = String.format(Locale.getDefault(), "每日 %1d: %02d", this.hour, this.min)
                doDialog.doDismiss()
            }
        }
        // Shows the picker at the bottom, at full screen width.
        customDialog.setFullScreen(false).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1.0f)
            .show()
    }

    /**
     * 选周
     */
    private fun showWeekDialog() {
        // Lets the user pick weekdays. Confirm passes their Calendar numbers to weekData, which
        // replaces any per-day selection in the calendar.
        val customDialog = CustomDialog.build(
            this,
            R.layout.dialog_week_layout
        ) { doDialog, v ->
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val rvWeek = v.findViewById<RecyclerView>(R.id.rv_week)
            rvWeek.layoutManager = GridLayoutManager(this,5)
            val weekList = mutableListOf<WeekSelectBean>()
            val cal = Calendar.getInstance()
            // Only today's weekday gets true as the third constructor argument. canWeek still
            // starts false, so confirm is inert until a day is tapped.
            val week = cal[Calendar.DAY_OF_WEEK]
            // The list runs Monday to Sunday, but weekInt uses Calendar numbering, so Sunday is 1
            // and is placed last.
            weekList.add(WeekSelectBean("一",2,week==2,false))
            weekList.add(WeekSelectBean("二",3,week==3,false))
            weekList.add(WeekSelectBean("三",4,week==4,false))
            weekList.add(WeekSelectBean("四",5,week==5,false))
            weekList.add(WeekSelectBean("五",6,week==6,false))
            weekList.add(WeekSelectBean("六",7,week==7,false))
            weekList.add(WeekSelectBean("日",1,week==1,false))
            var canWeek = false
            val weekAdapter = WeekSelectAdapter()
            rvWeek.adapter = weekAdapter
            weekAdapter.setList(weekList)
            weekAdapter.setOnItemClickListener { _, _, position ->
                canWeek = false
                val data = weekAdapter.data
                val item = data[position]
                item.isSelect = !item.isSelect
                weekAdapter.setData(position,item)
                for (bean in data) {
                    if (bean.isSelect){
                        canWeek = bean.isSelect
                    }
                }
                if (canWeek){
                    tvConfirm.setBackgroundResource(R.drawable.btn_background)
                }else{
                    tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                }
            }
            tvConfirm.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                // Without a selection, the tap neither applies anything nor closes the dialog.
                if (canWeek){
                    val selectWeek = mutableListOf<Int>()
                    val data2 = weekAdapter.data
                    for (bean in data2) {
                        if (bean.isSelect) selectWeek.add(bean.weekInt)
                    }
                    // For example, [2, 4] selects every Monday and Wednesday in the 30-day window
                    // and clears all other days.
                    weekData(selectWeek)
                    doDialog.doDismiss()
                }

            }
        }
        customDialog.setFullScreen(false).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1.0f)
            .show()
    }

    /**
     * Deselects every real date and leaves headers and padding untouched. Confirm is disabled
     * until something is selected again.
     */
    private fun clearData() {
        val data = mAdapter.data
        for (bean in data) {
            if (!bean.isHeader) {
                val `object` = bean.`object` as SelectTrainingDayBean
                if (`object`.day.isNotEmpty()) {
                    `object`.isSelect = false
                }
            }
        }
        // Passes back the same list instance so the adapter redraws the mutated beans.
        mAdapter.setList(data)
        canCreate = false
        mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
    }

    /**
     * Selects a real date only if its week value is in weekSelect, and clears every other date
     * first. If the result has no selected dates, confirm is disabled.
     */
    private fun weekData(weekSelect: MutableList<Int>) {
        val data = mAdapter.data
        var hasSelect = false
        for (bean in data) {
            if (!bean.isHeader) {
                val `object` = bean.`object` as SelectTrainingDayBean
                // Padding cells also carry week values, so this check keeps them from being
                // selected.
                if (`object`.day.isNotEmpty()) {
                    `object`.isSelect = false
                    for (week in weekSelect) {
                        if (`object`.week == week){
                            `object`.isSelect = true
                            hasSelect = true
                        }
                    }
                }
            }
        }
        mAdapter.setList(data)
        canCreate = hasSelect
        if (hasSelect){
            mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_background)
        }else{
            mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
        }
    }

    /**
     * 检查数据
     */
    private fun checkData() {
        var hasSelect = false
        for (bean in mAdapter.data) {
            if (!bean.isHeader) {
                val `object` = bean.`object` as SelectTrainingDayBean
                if (`object`.day.isNotEmpty()) {
                    if (`object`.isSelect) {
                        hasSelect = true
                    }
                }
            }
        }
        canCreate = hasSelect
        if (hasSelect){
            mBinding.tvConfirm.setBackgroundResource(R.drawable.btn_background)
        }else{
            mBinding.tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
        }
    }

    /**
     * Does nothing when createTrainingBean is null. Otherwise it overwrites the bean's reminder
     * time and replaces timeDims entirely with the selected dates, in calendar order.
     */
    private fun updateData() {
        val data = mAdapter.data
        createTrainingBean?.let {
            it.remindHour = hour
            it.remindMinute = min
            val selectTimes = mutableListOf<Long>()
            for (bean in data) {
                if (!bean.isHeader) {
                    val `object` = bean.`object` as SelectTrainingDayBean
                    if (`object`.day.isNotEmpty()) {
                        if (`object`.isSelect) {
                            // updataDay holds yyyyMMdd, so "20240315" becomes 20240315, the same
                            // form initDataList matched against.
                            selectTimes.add(`object`.updataDay.toLong())
                        }
                    }
                }
            }
            it.timeDims = selectTimes
            // The schedule name is cleared to an empty string before the upload.
            it.scheduleName = ""
            createFitness(it)
        }
    }


    /**
     * Serialises the whole bean with Gson and posts it as an application/json body. The progress
     * dialog shown here is dismissed on both the success and failure callbacks.
     */
    private fun createFitness(createTrainingBean: CreateTrainingBean) {
        showProgressDialog()
        val jsonObject = GsonUtils.toJson(createTrainingBean)
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .uploadFitness(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    jsonObject
                )
            )
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(
                    object : CommonNetCallback<BaseData<*>> {
                        public override fun onSuccessed(baseBean: BaseData<*>) {
                            dismiss()
                            // Only code 0 counts as success. Any other code keeps the screen open
                            // and shows the server's message.
                            if (baseBean.code == 0) {
                                // Broadcasts "success" on the "createFitness" channel for
                                // observers elsewhere, then closes this screen.
                                LiveEventBus.get("createFitness", String::class.java).post("success")
                                finish()
                            }else{
                                showToast(baseBean.message)
                            }
                        }

                        // On a network or parse failure, the message is shown as a toast and the
                        // user can retry.
                        public override fun onFailed(msg: String) {
                            dismiss()
                            showToast(msg)
                        }
                    }))
            )
    }

    /**
     * Asks before leaving so that unsaved edits are not discarded by accident. The right-hand
     * "继续编辑" button does nothing beyond the dialog's own handling.
     */
    private fun showQuitDialog() {
        DialogCenterFactory(this)
            .showConfirmDialog("确定返回", "继续编辑", "当前操作未保存，确定返回?", 0,
                object : LeftClickListener {
                    override fun click() {
                        // Leaves through the normal back navigation path rather than calling
                        // finish directly.
                        onBackPressedDispatcher.onBackPressed()
                    }
                }, object : RightClickListener {
                    override fun click() {}
                })
    }

}
