/*
 * Shows a daily water-intake screen: a cup and scale that track progress against a goal, a row of
 * drink types, and a week or month calendar that marks each day's progress. Two loaders feed the
 * screen: obtainDrinkTypes fetches the drinks, progress, target and detail records for the day in
 * chooseData, and getWaterCalendar fetches the calendar marks for the period around dateLong and
 * then reports the needed height over LiveEventBus. Recording a drink or changing the goal posts
 * to the server and then runs these loaders again. chooseData decides which day is loaded and
 * which buttons appear, so drinks can be recorded or the goal changed only when the chosen day is
 * today. A stored last-open time lets onResume jump back to today after the day has changed.
 */
package com.telbelia.sdb.mvvm.fragments

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.fitnessLog.ProgressDateInfo
import com.cj.common.bean.water.DrinkBean
import com.cj.common.bean.water.DrinkRecordBean
import com.cj.common.bean.water.WaterDataBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.decorations.RecyclerViewSpacesItemDecoration
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.water.DrinkListEditActivity
import com.telbelia.sdb.activity.water.WaterDrinkRemindActivity
import com.telbelia.sdb.activity.water.adapter.DrinkTypeAdapter
import com.telbelia.sdb.activity.water.adapter.WaterRemindDialogAdapter
import com.telbelia.sdb.databinding.WaterChooseDialogBinding
import com.telbelia.sdb.databinding.WaterChooseImpleteDialogBinding
import com.telbelia.sdb.databinding.WaterMainLayoutBinding
import com.telbelia.sdb.databinding.WaterRemindsLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mvvm.views.PointTimeDecoration

import java.util.HashMap
import java.util.Locale

import me.jessyan.autosize.utils.AutoSizeUtils

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The fields below hold state shared by the click handlers and the network callbacks. binding,
 * dialogAdapter and adapterDialog are lateinit, so they must be assigned before any handler or
 * response that uses them runs.
 */
class ScheduleWaterFragment : BaseFragment() {

     /**
      * Shared by every instance of this class. It is null until the first successful
      * obtainDrinkTypes response, and each later success replaces it with the list from that
      * response.
      */
     companion object{
        var drinkList : ArrayList<DrinkBean>? = null
    }
    /**
     * viewBinding
     */
    private lateinit var binding: WaterMainLayoutBinding
    /**
     * Daily goal in ml. It is set from the server's target in obtainDrinkTypes, or from a
     * confirmed goal in uploadDrinkTarget, and it is the starting value of the goal ruler.
     */
    private var target: Int = 0
    /**
     * Amount already drunk on the loaded day, in ml. uploadDrinkTarget uses it to redraw the cup
     * against a new goal without fetching again.
     */
    private var mCurrentProgress: Int = 0
    /**
     * Lists the detail records shown in the details dialog. The same adapter instance is attached
     * to a new RecyclerView each time that dialog opens.
     */
    private lateinit var dialogAdapter: WaterRemindDialogAdapter

    /**
     * 选择饮品的弹框
     */
    private lateinit var adapterDialog: DrinkTypeAdapter

    /**
     * 主页要显示的饮品列表
     */
    private var adapterDrink: DrinkTypeAdapter = DrinkTypeAdapter()

    /**
     * 日历范围最后一天的日
     */
    private var maxYearDay = 0

    /**
     * 日历范围最后一天的月份
     */
    private var maxYearMonth = 0

    /**
     * 日历范围最后一天的年份
     */
    private var maxYear = 0

    /**
     * 当前选择的日历时间
     */
    private var dateLong = System.currentTimeMillis()

    /**
     * 日历类型：周 or 月 默认为周
     */
    private var calendarType = "WEEK"

    /**
     * 记录当前选中的日期
     */
    private var chooseData = System.currentTimeMillis()

    /**
     * 当前月份的日期
     */
    private var currentMonthData = System.currentTimeMillis()

    /**
     * Drink and amount sent by uploadDrinkRecords(). They come from the last tapped drink, or from
     * the server's lastDrinkId item. Both stay 0 if neither has happened yet.
     */
    private var chooseDrinkId :Int = 0
    private var chooseCapacity = 0

    /**
     * Opens the drink list editor. It is assigned in onViewCreated, so a tap before that does
     * nothing because of the safe call.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

        /**
         * Assigns binding. Every other method reads binding, so none of them may run before this
         * one.
         */
        override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.water_main_layout, container, false)
        return binding.root
    }

    /**
     * Reads the time saved by the last getWaterCalendar call and falls back to now when none is
     * stored. If that time is not today, the screen is moved back to today. Otherwise only the
     * calendar marks and the height are refreshed, and the day-specific data loaded earlier is
     * kept.
     */
    override fun onResume() {
        super.onResume()
        val lastOpenDate: Long =
            SPUtils.getInstance().getLong("lastOpenDateWater", System.currentTimeMillis())
        LogUtils.showCoutomMessage("喝水时间", "lastOpenDate = ${TimeUtil.numberDateFormat(lastOpenDate,"yyyy-MM-dd")}")
        if (!TimeUtils.isToday(lastOpenDate)) {//不是同一天,回到今天
            // chooseData must be reset to now before calendarSelect2, because calendarSelect2
            // compares now with chooseData to decide which buttons to show.
            chooseData = System.currentTimeMillis()
            dateLong = chooseData
            // calendarSelect2 reloads both data sets, and its getWaterCalendar call writes a new
            // last-open time, so a second resume on the same day takes the else branch.
            calendarSelect2(lastOpenDate)
            binding.calendarView.updateCurrentDate()
            binding.calendarView.scrollToCurrent()
        } else {
            //获取底部的日历数据
            getWaterCalendar()
            measureHeight()
        }

    }

    /**
     * Runs when the "goHomeWaterPage" event arrives. It resets both the selected day and the shown
     * period to now, then lets calendarSelect reload the data and switch the buttons before the
     * calendar scrolls back.
     */
    private fun changeToToday() {
        chooseData = System.currentTimeMillis()
        dateLong = chooseData
        LogUtils.showCoutomMessage("喝水时间", "chooseDay = ${TimeUtil.numberDateFormat(chooseData,"yyyy-MM-dd")}")
        calendarSelect()
        binding.calendarView.updateCurrentDate()
        binding.calendarView.scrollToCurrent()
    }


    private val TAG = this.javaClass.simpleName
    /**
     * Wires up the views, starts the first two loads, then creates the adapters, the
     * activity-result launcher and the event observers. obtainDrinkTypes' success handler writes
     * to dialogAdapter and adapterDialog, so those assignments must stay in this method ahead of
     * any response being handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.showCoutomMessage(TAG, "onViewCreated")
        calendarLogic()

        // The cup, its handle and the scale label all forward taps to the scale view, so the goal
        // dialog has a single entry point.
        binding.waterCupViewLayout.setOnClickListener {
            binding.verticalScaleView.performClick()
        }

        binding.cupHandle.setOnClickListener {
            binding.verticalScaleView.performClick()
        }

        binding.scaleText.setOnClickListener {
            binding.verticalScaleView.performClick()
        }

        binding.verticalScaleView.setOnClickListener {

            // The branch for today is left empty, so the goal dialog opens only when the selected
            // day is today, and taps on any other day return at once.
            if (TimeUtil.isOneDay(System.currentTimeMillis(), chooseData)) {

            }else {
                return@setOnClickListener
            }

            CommonBuryPointUtil.buryPointData("click_cup","drink_water", "homepage_record")
            // A fresh layout is inflated for each tap, so the ruler always starts from the current
            // target and never from an earlier dialog's value.
            val chooseBinding =
                DataBindingUtil.bind<WaterChooseDialogBinding>(LayoutInflater.from(activity)
                    .inflate(R.layout.water_choose_dialog, null, false))!!
            CustomDialog.build(activity, chooseBinding.root, object : CustomDialog.OnBindView{
                override fun onBind(dialog: CustomDialog, v: View) {
                    chooseBinding.current.text = "${target}ml"
                    chooseBinding.waterRuleView.setType(0)
                    chooseBinding.waterRuleView.setCurrentItem(target.toString())
                    // Called while the ruler is dragged. It updates the label and then re-checks
                    // the add and sub limits for the new value.
                    chooseBinding.waterRuleView.setScrollSelected { select ->
                        LogUtils.showCoutomMessage("数据", "select = $select")
                        chooseBinding.current.text = "${select}ml"
                        //控制加减按钮的显示
                        scaleRangeControlTarget(chooseBinding)
                    }

                    scaleRangeControlTarget(chooseBinding)

                    //关闭对话框
                    chooseBinding.closeLayout.setOnClickListener {
                        dialog.doDismiss()
                    }
                    // Reads the ruler's text as an integer and sends it as the new goal. The
                    // dialog stays open until the server returns code 0.
                    chooseBinding.sure.setOnClickListener {
                        showEasyDialog()
                        val currentText = chooseBinding.waterRuleView.getCurrentText()
                        val parseInt = currentText.toInt()
                        uploadDrinkTarget(parseInt, dialog)

                    }
                    // Moves the ruler up one 50 ml step and updates the label to match. For
                    // example, 2000 becomes 2050. The limit check afterwards may hide the add
                    // button.
                    chooseBinding.add.setOnClickListener {
                        val currentText = chooseBinding.waterRuleView.getCurrentText()
                        chooseBinding.waterRuleView.setCurrentItem((currentText.toInt() + 50).toString())
                        chooseBinding.waterRuleView.addOneScale()
                        chooseBinding.current.text = "${currentText.toInt() + 50}ml"
                        scaleRangeControlTarget(chooseBinding)
                    }

                    // Moves the ruler down one 50 ml step. For example, 2000 becomes 1950, and a
                    // value at or below 100 hides the sub button.
                    chooseBinding.sub.setOnClickListener {
                        val currentText = chooseBinding.waterRuleView.getCurrentText()
                        chooseBinding.waterRuleView.setCurrentItem((currentText.toInt() - 50).toString())
                        chooseBinding.waterRuleView.subScale()
                        chooseBinding.current.text = "${currentText.toInt() - 50}ml"
                        scaleRangeControlTarget(chooseBinding)
                    }
                }
            }).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1f).show()
        }

        binding.remind.setOnClickListener {
            CommonBuryPointUtil.buryPointData("click_remind","drink_water", "homepage_record")
            startActivity(Intent(activity, WaterDrinkRemindActivity::class.java))
        }

        binding.setLayout.setOnClickListener {
            CommonBuryPointUtil.buryPointData("click_beverage","drink_water", "homepage_record")
            // Opens the drink list editor through launcher, so the result-code check registered
            // further down decides whether the drinks are reloaded.
            launcher?.launch(Intent(activity, DrinkListEditActivity::class.java))
        }

        binding.details.setOnClickListener {
            CommonBuryPointUtil.buryPointData("click_in_detail", "drink_water", "homepage_record")
            // The details dialog reuses dialogAdapter, whose data was filled by the last
            // obtainDrinkTypes response. When that list is empty, the empty-reminder layout is
            // shown instead. Both item decorations use a 19 dp spacing.
            val detailBinding =
                DataBindingUtil.bind<WaterRemindsLayoutBinding>(LayoutInflater.from(activity)
                    .inflate(R.layout.water_reminds_layout, null, false))!!
            CustomDialog.build(activity, detailBinding.root, object : CustomDialog.OnBindView{
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<LinearLayoutCompat>(R.id.closeLayout)
                        .setOnClickListener {
                            dialog.doDismiss()
                        }
                    val recyclerView = v.findViewById<RecyclerView>(R.id.ry)
                    recyclerView.setAdapter(dialogAdapter)
                    dialogAdapter.setEmptyView(R.layout.empty_water_remind_layout)
                    recyclerView.addItemDecoration(
                        TelbeliaItemDecoration(
                            activity,
                            0,
                            ConvertUtils.dp2px(19f)
                        )
                    )
                    recyclerView.addItemDecoration(
                        PointTimeDecoration().setSpace(
                            ConvertUtils.dp2px(19f)
                        )
                    )
                }
            }).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1f).show()
        }

        // Loads the selected day's drinks and progress, then the calendar marks for the shown
        // period. Both are asynchronous, and their callbacks update the views later.
        obtainDrinkTypes()
        getWaterCalendar()


        dialogAdapter = WaterRemindDialogAdapter()
        dialogAdapter.addChildClickViewIds(R.id.delete)
        // Only taps on the delete child view are handled. The record at that position goes to
        // deleteRemind together with its adapter, so the confirmation handler can act on that row.
        dialogAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.delete) {
                //删除提醒
                val drinkBean = adapter.data[i] as DrinkBean
                @Suppress("UNCHECKED_CAST")
                deleteRemind(drinkBean.recordId, i, adapter as BaseQuickAdapter<Any, BaseViewHolder>)
            }
        }

        binding.incompleteCup.setOnClickListener {
            inCompleteClick()
            CommonBuryPointUtil.buryPointData("click_part","drink_water", "homepage_record")
        }

        // Records one serving of the drink currently chosen in the row, using its stored capacity
        // and no dialog. The ripple starts right away, before the upload returns.
        binding.note.setOnClickListener {
            binding.note.startRippling()
            uploadDrinkRecords()
            CommonBuryPointUtil.buryPointData("click_record","drink_water", "homepage_record")
        }

        // The dialog adapter hides capacities and the main row shows them. obtainDrinkTypes fills
        // both from the same response.
        adapterDialog = DrinkTypeAdapter()
        adapterDialog.setHasCapacity(false)
        adapterDrink.setHasCapacity(true)
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.drinkRy.setLayoutManager(manager)
        binding.drinkRy.addItemDecoration(RecyclerViewSpacesItemDecoration(ConvertUtils.dp2px(20f),0,0,0))
        // Selecting a drink in the main row makes it the default for the record button. The name
        // match only chooses the analytics event, and any other name still selects the drink.
        adapterDrink.setOnItemClickListener { adapter, view, i ->
            val drinkBean = adapter.data[i] as DrinkBean
            chooseDrinkId = drinkBean.drinkId
            chooseCapacity = drinkBean.drinkCapacity
            when (drinkBean.drinkName) {
                "白水" -> {
                    CommonBuryPointUtil.buryPointData("click_water","drink_water", "homepage_record")
                }

                "咖啡" -> {
                    CommonBuryPointUtil.buryPointData("click_coffee","drink_water", "homepage_record")
                }

                "牛奶" -> {
                    CommonBuryPointUtil.buryPointData("click_milk","drink_water", "homepage_record")
                }

                "茶" -> {
                    CommonBuryPointUtil.buryPointData("click_tea","drink_water", "homepage_record")
                }

                "其他" -> {
                    CommonBuryPointUtil.buryPointData("click_other","drink_water", "homepage_record")
                }
            }
            // Exactly one item ends up checked: the tapped one. Every item is redrawn with payload
            // 0. The two adapters share the same DrinkBean objects, so this also changes what the
            // partial-cup dialog shows as checked.
            adapter.data.forEachIndexed { index, o ->
                (o as DrinkBean).isCheck = (i == index)
            }
            adapter.notifyItemRangeChanged(0, adapter.data.size, 0)
        }

        // Drinks are reloaded only when the editor returns this specific result code. Any other
        // result, including a cancel, leaves the current list as it is.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == 2245){
                LogUtils.showCoutomMessage(TAG, "用户拖拽了列表,重新刷新页面")
                obtainDrinkTypes()
            }
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // event refreshes the calendar's current date, the marks and the drink data.
        LiveEventBus.get("HomePageFragmentRefreshWater", String::class.java)
            .observe(viewLifecycleOwner) {
                binding.calendarView.updateCurrentDate()
                getWaterCalendar()
                obtainDrinkTypes()
            }
        /**
         * 设置日历范围
         */
        setCalendarRange(System.currentTimeMillis())

        // When the current month is the first month passed to setRange in setCalendarRange, there
        // is no earlier month to scroll to, so the previous-month controls are hidden.
        if (binding.calendarView.curYear == 2023 && binding.calendarView.curMonth == 10) {
            binding.tvLastMonth.visibility = View.INVISIBLE
            binding.ivLastMonth.visibility = View.INVISIBLE
        } else {
            binding.tvLastMonth.visibility = View.VISIBLE
            binding.ivLastMonth.visibility = View.VISIBLE
        }
        LiveEventBus.get("goHomeWaterPage", String::class.java)
            .observe(viewLifecycleOwner) {
                LogUtils.showCoutomMessage("喝水时间", "收到goHomeWaterPage...eventbus")
                changeToToday()
            }
    }

    /**
     * 日历逻辑
     */
    private fun calendarLogic() {
        // Starts in week mode with the bottom view and the month header hidden. The title uses %2d
        // for the month, so a single-digit month is padded with a leading space.
        binding.calendarView.scrollToCurrent()
        binding.bottomView.visibility = View.GONE
        binding.clTime.visibility = View.GONE
        binding.tvYear.text = String.format(
            Locale.getDefault(),
            "%1d年%2d月",
            binding.calendarView.curYear,
            binding.calendarView.curMonth
        )
        binding.ivDown.setOnClickListener {
            // HomePageFragment.isCalenderWaterShrink is true while the calendar is collapsed. A
            // tap expands it to month view or collapses it to week view, sets calendarType to
            // match, reloads the marks, and only then flips the flag.
            if (HomePageFragment.isCalenderWaterShrink) {
                binding.calendarView.monthViewPager.visibility = View.VISIBLE
                binding.calendarView.weekViewPager.visibility = View.GONE
                binding.ivDown.setImageResource(R.drawable.ic_home_fitness_up)
                binding.clTime.visibility = View.VISIBLE
                calendarType = "MONTH"
                binding.calendarLayout.setModeOnlyMonthView()
                CommonBuryPointUtil.buryPointData("expand", "drink_water", "homepage_record")
            } else {
                binding.calendarView.monthViewPager.visibility = View.GONE
                binding.calendarView.weekViewPager.visibility = View.VISIBLE
                binding.ivDown.setImageResource(R.drawable.ic_home_fitness_down)
                binding.clTime.visibility = View.GONE
                calendarType = "WEEK"
                binding.calendarLayout.setModeOnlyWeekView()
            }
            getWaterCalendar()//这里需要做数据刷新操作
            HomePageFragment.isCalenderWaterShrink = !HomePageFragment.isCalenderWaterShrink
            LogUtils.showCoutomMessage(TAG, "点击 isCalenderWaterShrink = ${HomePageFragment.isCalenderWaterShrink}")
        }
        binding.ivLastMonth.setOnClickListener {
            binding.calendarView.scrollToPre()
        }
        binding.ivNextMonth.setOnClickListener {
            binding.calendarView.scrollToNext()
        }

        // Runs after each month scroll. It updates the title and the neighbouring month labels,
        // with wrap-around (month 1 shows "12月" before it and month 12 shows "1月" after it). It
        // hides the next or previous controls at either end of the range, moves dateLong and
        // currentMonthData into the new month, and reloads the marks.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            CommonBuryPointUtil.buryPointData("slide","drink_water", "homepage_record")
            binding.tvYear.text = String.format(
                Locale.getDefault(),
                "%1d年%2d月",
                year,
                month
            )
            if (month == 1) {
                binding.tvLastMonth.text = "12月"
            } else {
                binding.tvLastMonth.text = "${month - 1}月"
            }

            if (month == 12) {
                binding.tvNextMonth.text = "1月"
            } else {
                binding.tvNextMonth.text = "${month + 1}月"
            }

            // Uses today's day of the month inside the newly shown month. For example, viewing
            // month 3 on the 15th gives a dateLong for the 15th of month 3. The selected day in
            // chooseData is left unchanged.
            dateLong = TimeUtils.string2Millis("$year-$month-${binding.calendarView.curDay}", "yyyy-M-d")
            if (maxYearMonth != 0 && maxYearMonth == month && maxYear != 0 && year == maxYear) {
                binding.tvNextMonth.visibility = View.INVISIBLE
                binding.ivNextMonth.visibility = View.INVISIBLE
            } else {
                binding.tvNextMonth.visibility = View.VISIBLE
                binding.ivNextMonth.visibility = View.VISIBLE
            }

            if (year == 2023 && month == 10) {
                binding.tvLastMonth.visibility = View.INVISIBLE
                binding.ivLastMonth.visibility = View.INVISIBLE
            } else {
                binding.tvLastMonth.visibility = View.VISIBLE
                binding.ivLastMonth.visibility = View.VISIBLE
            }
            // The first day of the shown month. getMonthRows reads it when measureHeight works out
            // the month view's height.
            currentMonthData = TimeUtils.string2Millis("$year-$month-1", "yyyy-M-d")
            getWaterCalendar()
        }

        // Sets the neighbouring month labels for the first display, using the same wrap-around as
        // the month change listener.
        binding.tvLastMonth.text = if (binding.calendarView.curMonth == 1) "12月" else "${binding.calendarView.curMonth - 1}月"
        binding.tvNextMonth.text = if (binding.calendarView.curMonth == 12) "1月" else "${binding.calendarView.curMonth + 1}月"

        binding.calendarView.setOnWeekChangeListener{
            CommonBuryPointUtil.buryPointData("slide","drink_water", "homepage_record")
        }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {

                CommonBuryPointUtil.buryPointData("calendar","drink_water", "homepage_record")
                LogUtils.showCoutomMessage("喝水时间", "isClick = $isClick")
                // Only user taps change chooseData and trigger a reload. Selections made by the
                // code, such as scrollToCurrent, are ignored.
                if (isClick) {
                    chooseData =
                        TimeUtils.string2Millis("${calendar?.year}-${calendar?.month}-${calendar?.day}", "yyyy-M-d")
                    com.blankj.utilcode.util.LogUtils.dTag("calendar_log", "${calendar?.year}-${calendar?.month}-${calendar?.day}" + ",  chooseData = $chooseData")
                    calendarSelect()
                }
            }
        })
    }

    /**
     * 每次日历的选择都需要重新请求对应日期的数据
     */
    private fun calendarSelect() {
            // Today shows the record, partial-cup and details buttons and hides the bottom view.
            // Any other day shows the bottom view and hides both record buttons. A future day also
            // hides details, and a past day keeps them. Both loaders then run again for the new
            // day.
            val oneDay = TimeUtil.isOneDay(System.currentTimeMillis(), chooseData)
            if (oneDay) {//是同一天
                LogUtils.showCoutomMessage("喝水时间", "是同一天1")
                binding.incompleteCup.visibility = View.VISIBLE
                binding.note.visibility = View.VISIBLE
                binding.details.visibility = View.VISIBLE
                binding.bottomView.visibility = View.GONE
            } else {//不是同一天
                LogUtils.showCoutomMessage("喝水时间", "不是同一天，隐藏喝水按钮")
                binding.bottomView.visibility = View.VISIBLE
                binding.incompleteCup.visibility = View.GONE
                binding.note.visibility = View.GONE
                if (chooseData > System.currentTimeMillis()) {//明天
                    binding.details.visibility = View.GONE
                } else {//之前的日子
                    binding.details.visibility = View.VISIBLE
                }
            }
        obtainDrinkTypes()
        getWaterCalendar()
    }

    /**
     * 跨天后重新进入页面时调用
     */
    private fun calendarSelect2(lastOpenDate: Long) {

        // Compares with now. The getWaterCalendar call at the end stores a new open date.
        LogUtils.showCoutomMessage("喝水时间", "chooseDay = ${TimeUtil.numberDateFormat(chooseData,"yyyy-MM-dd")}")
        if (TimeUtil.isOneDay(System.currentTimeMillis(), chooseData)) {//是同一天
            LogUtils.showCoutomMessage("喝水时间", "是同一天2")
            binding.incompleteCup.visibility = View.VISIBLE
            binding.note.visibility = View.VISIBLE
            binding.details.visibility = View.VISIBLE
            binding.bottomView.visibility = View.GONE
        } else {//不是同一天
            LogUtils.showCoutomMessage("喝水时间", "不是同一天，隐藏喝水按钮")
            binding.bottomView.visibility = View.VISIBLE
            binding.incompleteCup.visibility = View.GONE
            binding.note.visibility = View.GONE
            if (chooseData > System.currentTimeMillis()) {//明天
                binding.details.visibility = View.GONE
            } else {//之前的日子
                binding.details.visibility = View.VISIBLE
            }
        }
        obtainDrinkTypes()
        getWaterCalendar()
    }

    /**
     * Does nothing if the fragment is not attached to an activity. Otherwise it shows a
     * cancel/confirm prompt with a DeleteRemindClick listener that receives the record id, this
     * fragment, the adapter and the row position.
     */
    private fun deleteRemind(id: Int, position: Int, adapter: BaseQuickAdapter<Any, BaseViewHolder>) {
        activity?.let {
            DialogCenterFactory(it)
                .showSyncDataDialog("取消",
                    "确定", "确定删除这条记录?", null,
                    DeleteRemindClick(id, this, adapter, position)
                )
        }

    }

    /**
     * 不完整的杯子(推荐记录饮品的记录)
     */
    private fun inCompleteClick() {
        // Opens a dialog for recording a partial amount of any drink. The ruler starts at
        // chooseCapacity, the capacity of the drink chosen last, and tapping a drink in the dialog
        // jumps the ruler to that drink's capacity.
        val dialogBinding =
            DataBindingUtil.bind<WaterChooseImpleteDialogBinding>(LayoutInflater.from(activity)
                .inflate(R.layout.water_choose_implete_dialog, null, false))!!
        CustomDialog.build(activity, dialogBinding.root, object : CustomDialog.OnBindView{
            override fun onBind(dialog: CustomDialog, v: View) {
                // adapterDialog holds the list object from the last obtainDrinkTypes response.
                // Checking an item here also changes chooseDrinkId and chooseCapacity, which the
                // main record button uses afterwards.
                dialogBinding.recyclerView.adapter = adapterDialog

                val manager = LinearLayoutManager(activity)
                manager.orientation = RecyclerView.HORIZONTAL
                dialogBinding.recyclerView.setLayoutManager(manager)
                dialogBinding.recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(0,0,ConvertUtils.dp2px(25f),0))
                adapterDialog.setOnItemClickListener { adapter, view, i ->
                    val drinkBean = adapter.data[i] as DrinkBean
                    chooseDrinkId = drinkBean.drinkId
                    chooseCapacity = drinkBean.drinkCapacity
                    dialogBinding.waterRuleView.setType(1)
                    dialogBinding.current.text = "${drinkBean.drinkCapacity}ml"
                    dialogBinding.waterRuleView.setCurrentItem(drinkBean.drinkCapacity.toString())
                    adapter.data.forEachIndexed { index, o ->
                        (o as DrinkBean).isCheck = (i == index)
                    }
                    adapter.notifyItemRangeChanged(0, adapter.data.size, 0)

                }
                dialogBinding.current.text = "${chooseCapacity}ml"
                dialogBinding.waterRuleView.setType(1)
                dialogBinding.waterRuleView.setCurrentItem(chooseCapacity.toString())
                //滑动之后的回调
                dialogBinding.waterRuleView.setScrollSelected { select ->
                    val currentText = dialogBinding.waterRuleView.getCurrentText()
                    LogUtils.showCoutomMessage("数据", "currentText = $currentText")
                    dialogBinding.current.text = "${currentText}ml"
                    scaleRangeControlIncomplete(dialogBinding)

                }
                dialogBinding.closeLayout.setOnClickListener {
                    dialog.doDismiss()
                }

                /**
                 * 和服务器的交互完成之后要对数据进行更新
                 */
                dialogBinding.sure.setOnClickListener {

                    // Sends the chosen drink with the ruler's amount. The calendar is reloaded
                    // right away, and again when the upload succeeds.
                    showEasyDialog()
                    val currentText = dialogBinding.waterRuleView.getCurrentText()
                    val parseInt = currentText.toInt()
                    uploadDrinkRecords(chooseDrinkId,parseInt,dialog)
                    getWaterCalendar()
                }

                scaleRangeControlIncomplete(dialogBinding)
                dialogBinding.add.setOnClickListener {
                    val currentText = dialogBinding.waterRuleView.getCurrentText()
                    dialogBinding.waterRuleView.setCurrentItem((currentText.toInt() + 50).toString())
                    dialogBinding.waterRuleView.addOneScale()
                    dialogBinding.current.text = "${currentText.toInt() + 50}ml"
                    scaleRangeControlIncomplete(dialogBinding)
                }

                dialogBinding.sub.setOnClickListener {
                    val currentText = dialogBinding.waterRuleView.getCurrentText()
                    dialogBinding.waterRuleView.setCurrentItem((currentText.toInt() - 50).toString())
                    dialogBinding.waterRuleView.subScale()
                    dialogBinding.current.text = "${currentText.toInt() - 50}ml"
                    scaleRangeControlIncomplete(dialogBinding)
                }
            }
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1f).show()
    }

    /**
     * Limits for the goal ruler: at or above 7950 the add button hides, at or below 100 the sub
     * button hides, and in between both show. For example, 7950 hides add and 100 hides sub.
     */
    private fun scaleRangeControlTarget(chooseBinding: WaterChooseDialogBinding) {
        val currentText = chooseBinding.waterRuleView.getCurrentText()
        val value = currentText.toInt()
        if (value >= 7950) {
            chooseBinding.add.visibility = View.INVISIBLE
            chooseBinding.sub.visibility = View.VISIBLE
        } else {
            if (value <= 100) {
                chooseBinding.sub.visibility = View.INVISIBLE
                chooseBinding.add.visibility = View.VISIBLE
            } else {
                chooseBinding.add.visibility = View.VISIBLE
                chooseBinding.sub.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same as scaleRangeControlTarget, but the upper limit for a single drink is 2950, so 2950
     * hides add and 120 shows both buttons.
     */
    private fun scaleRangeControlIncomplete(dialogBinding: WaterChooseImpleteDialogBinding) {
        val currentText = dialogBinding.waterRuleView.getCurrentText()
        if (currentText.toInt() >= 2950) {
            dialogBinding.add.visibility = View.INVISIBLE
            dialogBinding.sub.visibility = View.VISIBLE
        } else {
            val currentText = dialogBinding.waterRuleView.getCurrentText()
            if (currentText.toInt() <= 100) {
                dialogBinding.sub.visibility = View.INVISIBLE
                dialogBinding.add.visibility = View.VISIBLE
            } else {
                dialogBinding.add.visibility = View.VISIBLE
                dialogBinding.sub.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 设置喝水目标
     */
    private fun uploadDrinkTarget(num: Int, dialog: CustomDialog) {
        // The request body is the bare number as JSON text, for example 2000. On code 0 the dialog
        // closes, the label and cup are redrawn against the new goal, and the calendar is
        // reloaded. The server message is shown as a toast whatever the code.
        showEasyDialog()
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).updateWaterTagent(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(), "$num"
                )
            )
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers<BaseData<String>>(CommonObserver<BaseData<String>>(object : CommonNetCallback<BaseData<String>> {

                        override fun onSuccessed(data: BaseData<String>?) {
                            dismissEasyDialog()
                            data?.let { dataNoNull ->
                                if (dataNoNull.code == 0) {
                                    dialog.doDismiss()
                                    binding.scaleText.text = "${mCurrentProgress}/${num}ml"
                                    val result: Int =
                                        (25 * (mCurrentProgress.toFloat() / num.toFloat())).toInt()
                                    binding.verticalScaleView.setScale(result)
                                    binding.waterCupView.setProgress(result)
                                    target = num
                                    getWaterCalendar()
                                }
                                TelbeLiaToast2.show(dataNoNull.message)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            dismissEasyDialog()
                            msg?.let { TelbeLiaToast2.show(it) }
                        }
                    })
                    )
            )
    }

    /**
     * 上传饮品记录
     */
    private fun uploadDrinkRecords() {
        // Records the drink and amount chosen last, with no dialog to close afterwards.
        showEasyDialog()
        val drinkRecordBean = DrinkRecordBean(chooseDrinkId,chooseCapacity)
        val json: String = gson.toJson(drinkRecordBean)
        uploadDrinkRecordsNet(json,null)
    }

    /**
     * Records the given drink and amount, and closes the passed dialog once the server returns
     * code 0.
     */
    private fun uploadDrinkRecords(drinkId: Int, capacity: Int, dialog: CustomDialog) {
        showEasyDialog()
        val drinkRecordBean = DrinkRecordBean(drinkId,capacity)
        val json: String = gson.toJson(drinkRecordBean)
        uploadDrinkRecordsNet(json,dialog)
    }

    /**
     * Posts the record as JSON. On code 0 both loaders run again and the dialog, if there is one,
     * closes. On any other code, or on failure, the server's message is shown as a toast and the
     * dialog stays open.
     */
    private fun uploadDrinkRecordsNet(json :String,dialog :CustomDialog?) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).uploadWaterRecords(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(), json
                )
            )
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers<BaseData<String>>(CommonObserver<BaseData<String>>(object : CommonNetCallback<BaseData<String>> {

                        override fun onSuccessed(data: BaseData<String>?) {
                            dismissEasyDialog()
                            data?.let { dataNoNull ->
                                if (dataNoNull.code == 0) {
                                    obtainDrinkTypes()
                                    dialog?.let {
                                        it.doDismiss()
                                    }
                                    getWaterCalendar()
                                } else {
                                    TelbeLiaToast2.show(dataNoNull.message)
                                }
                            }
                        }

                        override fun onFailed(msg: String?) {
                            dismissEasyDialog()
                            msg?.let { TelbeLiaToast2.show(it) }
                        }
                    })
                    )
            )
    }

    /**
     * 获取饮品类型
     */
    internal fun obtainDrinkTypes() {
        // Loads the data for the day in chooseData. A response with null data changes nothing, and
        // failures are ignored without any message.
        LogUtils.showCoutomMessage("喝水时间", "请求getUserDrinkInfo.do接口,chooseData = $chooseData")
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getWaterRecords(chooseData)
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers<BaseData<WaterDataBean>>(CommonObserver<BaseData<WaterDataBean>>(object : CommonNetCallback<BaseData<WaterDataBean>> {

                        override fun onSuccessed(data: BaseData<WaterDataBean>?) {
                            data?.takeIf { it.data != null }?.let {
                                // Checks the drink whose id matches lastDrinkId and makes it the
                                // default drink and amount. If no drink matches, chooseDrinkId and
                                // chooseCapacity keep their earlier values.
                                it.data.drinkList.forEach { item ->
                                    if (item.drinkId == it.data.lastDrinkId){
                                        item.isCheck = true
                                        chooseCapacity = item.drinkCapacity
                                        chooseDrinkId = item.drinkId
                                    }else {
                                        item.isCheck = false
                                    }
                                }
                                it.data.drinkList.sortWith { data1, data2 -> data1.compareTo(data2) }
                                drinkList = it.data.drinkList
                                adapterDialog.setNewInstance(it.data.drinkList)
                                // The dialog adapter gets the response list itself and the main
                                // row gets a new list holding the same DrinkBean objects, so the
                                // two lists can be changed separately while each item's check
                                // state stays shared.
                                adapterDrink.setNewInstance(it.data.drinkList.toMutableList())
                                mCurrentProgress = it.data.progress
                                binding.drinkRy.setAdapter(adapterDrink)
                                binding.scaleText.text = "${it.data.progress}/${it.data.target}ml"
                                // With no progress, the scale gets -1 and the cup 0. Otherwise
                                // both use the same 0–25 ratio as uploadDrinkTarget.
                                if (it.data.progress <= 0) {
                                    binding.verticalScaleView.setScale(-1)
                                    binding.waterCupView.setProgress(0)
                                } else {
                                    val result = (25 * (it.data.progress.toFloat() / it.data.target.toFloat())).toInt()
                                    binding.verticalScaleView.setScale(result)
                                    binding.waterCupView.setProgress(result)
                                }
                                target = it.data.target
                                dialogAdapter.setNewInstance(it.data.detailList)
                                measureHeight()
                            }
                        }

                        override fun onFailed(msg: String?) {
                        }
                    })
                    )
            )
    }

    /**
     * 获取喝水记录,用于填充日历
     */
    internal fun getWaterCalendar() {
        // Saves the current time as the last-open time on every call. onResume compares against
        // this value to decide whether the day has changed.
        SPUtils.getInstance().put(
            "lastOpenDateWater",
            System.currentTimeMillis()
        )
        // Queries from dateLong, a day in the shown month, not chooseData. calendarType (WEEK or
        // MONTH) chooses how wide the returned period is.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getWaterCalendar(
            dateLong,
            calendarType
        )
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver<BaseData<List<ProgressDateInfo>>>(object : CommonNetCallback<BaseData<List<ProgressDateInfo>>> {

                        // Only code 0 updates the screen. It draws the calendar marks, posts
                        // "record_success", and measures the height again. Other codes and
                        // failures leave the current marks in place.
                        override fun onSuccessed(data: BaseData<List<ProgressDateInfo>>?) {
                            //黄点展示 需要拿到数据再判断
                            data?.let {
                                if (data.code == 0) {

                                    LogUtils.showCoutomMessage("页面切换", "喝水数据加载完成")
                                    assignCalenderData(data.data)

                                    binding.clAll.post {
                                       LogUtils.showCoutomMessage("water_log", "height=${binding.clAll.height}")
                                        LogUtils.showCoutomMessage("water_log", "height2=${ScreenUtils.getAppScreenHeight()}")
                                    }

                                    LiveEventBus.get("record_success", String::class.java)
                                        .post("1")

                                    measureHeight()
                                }
                            }
                        }

                        override fun onFailed(msg: String?) {
                        }
                    })
                    )
            )
    }

    /**
     * A null or empty list clears every mark. Otherwise each entry becomes a mark on its date
     * whose scheme text is the day's progress, and the whole map replaces the calendar's marks in
     * a single setSchemeDate call.
     */
    private fun assignCalenderData(dataList: List<ProgressDateInfo>?) {
        if (dataList == null || dataList.isEmpty()) {
            binding.calendarView.clearSchemeDate()
        } else {
            val map = HashMap<String, Calendar>()
            for (time in dataList) {
                val year = TimeUtils.millis2String(time.date, "yyyy").toInt()
                val month = TimeUtils.millis2String(time.date, "M").toInt()
                val day = TimeUtils.millis2String(time.date, "d").toInt()
                com.blankj.utilcode.util.LogUtils.dTag("scheme_log","喝水..." + "$year-$month-$day")
                map[getSchemeCalendar(year, month, day, "${time.progress}").toString()] =
                    getSchemeCalendar(year, month, day, "${time.progress}")

            }
            binding.calendarView.setSchemeDate(map)
        }
    }

    /**
     * 设置日历范围
     */
    private fun setCalendarRange(timestamp: Long) {
        // Finds the last day of the timestamp's month: move to day 1, add one month, then step
        // back one day. For example, a timestamp in a 30-day month gives day 30 of that month. The
        // time of day is kept.
        val cal = java.util.Calendar.getInstance()
        cal.timeInMillis = timestamp
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1)
        cal.add(java.util.Calendar.MONTH, 1)
        cal.add(java.util.Calendar.DAY_OF_MONTH, -1)
        if (cal.timeInMillis < System.currentTimeMillis()) {//范围的最后一天不早于本月最后一天
            cal.timeInMillis = System.currentTimeMillis()
            cal.set(java.util.Calendar.DAY_OF_MONTH, 1)
            cal.add(java.util.Calendar.MONTH, 1)
            cal.add(java.util.Calendar.DAY_OF_MONTH, -1)
        }
        // The range's end is stored in these fields so the month change listener can hide the
        // next-month controls once that month is reached.
        maxYear = TimeUtils.date2String(cal.time, "yyyy").toInt()
        maxYearMonth = TimeUtils.date2String(cal.time, "M").toInt()
        maxYearDay = TimeUtils.date2String(cal.time, "d").toInt()
        binding.calendarView.setRange(2023, 10, 1, maxYear, maxYearMonth, maxYearDay)

        // Hides the next-month controls right away when the calendar's current month is already
        // the range's last month.
        if (maxYearMonth != 0 && maxYearMonth == binding.calendarView.curMonth && maxYear != 0 && binding.calendarView.curYear == maxYear) {
            binding.tvNextMonth.visibility = View.INVISIBLE
            binding.ivNextMonth.visibility = View.INVISIBLE
        } else {
            binding.tvNextMonth.visibility = View.VISIBLE
            binding.ivNextMonth.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the mark that assignCalenderData places on a day, carrying the given text as its
     * scheme.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    /**
     * Works out the total height this page needs and posts it on "measureHeight". Example in week
     * mode: 10 + (46 + 50) + 29 + 20 = 155 dp plus the core layout's height. In month mode with 5
     * rows: 60 + (46 + 5 × 50) + 29 + 20 = 405 dp plus the core layout.
     */
    private fun measureHeight() {
        val bottomHeight = if (StringUtils.equals(calendarType, "WEEK")) {
            AutoSizeUtils.dp2px(context, 10f)
        } else {
            AutoSizeUtils.dp2px(context, 60f)
        }
        var calendarBottomHeight =
            AutoSizeUtils.dp2px(context, 46f) + getMonthRows() * AutoSizeUtils.dp2px(context, 50f)
        val weekHeightTmp = AutoSizeUtils.dp2px(context, 46f) + AutoSizeUtils.dp2px(context, 50f)
        if (StringUtils.equals(calendarType, "WEEK")) {
            calendarBottomHeight = weekHeightTmp
        }
        val upHeight = AutoSizeUtils.dp2px(context, 29f)


        // Deferred with post so that coreLayout has been laid out and its height has been
        // measured.
        binding.coreLayout.post{
            val weightHeight = binding.coreLayout.height
            val waterHeight =
                bottomHeight + weightHeight + calendarBottomHeight + upHeight + AutoSizeUtils.dp2px(
                    context,
                    20f
                )


            LogUtils.showCoutomMessage("measure_log", "喝水的高度 = $waterHeight \t weightHeight=$weightHeight")
            LiveEventBus.get("measureHeight", Int::class.java).post(waterHeight)
        }

    }

    /**
     * 根据当前月份 计算  日历占几行
     * @return
     */
    private fun getMonthRows(): Int {
        // Rows are (days in the month + blank cells before the 1st) / 7 rounded up, with Sunday as
        // the first column because DAY_OF_WEEK is 1 for Sunday. The month comes from
        // currentMonthData, so it follows the month being viewed, not the selected day. Example: 31
        // days starting on a Saturday (DAY_OF_WEEK 7) gives (31 + 6 + 6) / 7 = 6 rows.
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = currentMonthData
        //从当月的第一天开始计算
        calendar[java.util.Calendar.DAY_OF_MONTH] = 1
        //当月总天数加上第一天之前的空位
        return (calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + calendar[java.util.Calendar.DAY_OF_WEEK] - 1 + 6) / 7
    }

    /**
     * 获取明天0点的时间戳
     */
    private fun getTomorrow(): Long {
        // Uses Calendar.getInstance, so the result follows the device's default time zone. The
        // existing comments describe what each field change does.
        val calendar = java.util.Calendar.getInstance()     //得到日历
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(5, 1) //+1今天的时间加一天

        //以下两句是把时、分、秒、毫秒变成0
        calendar[11] = 0
        calendar[12] = 0
        calendar[13] = 0
        calendar[14] = 0
        return calendar.timeInMillis
    }

}
