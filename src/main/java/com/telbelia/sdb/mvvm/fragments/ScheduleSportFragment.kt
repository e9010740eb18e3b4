/*
 * Shows a day-by-day sport schedule with a calendar header and a list of that day's entries.
 * Picking a calendar day stores its midnight timestamp in currentData, and getSportData loads that
 * day's entries into mSportAdapter. initRecordData then sets which controls are visible, and
 * measureHeight posts the resulting content height on the "measureHeight" event.
 * getCalendarDataAll loads per-day progress into calendar schemes and sets how far ahead the
 * calendar can scroll. Item taps open detail screens by scheduleType. Finishing an entry by hand
 * goes through a dialog and then a completion request, after which the list reloads.
 */
package com.telbelia.sdb.mvvm.fragments

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.bean.fitnessLog.FitnessDataInfo
import com.cj.common.bean.fitnessLog.ProgressDateInfo
import com.cj.common.bean.fitnessLog.RecommendGroupInfo
import com.cj.common.bean.sport.HomeSportInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.course.views.CourseDetailsActivity
import com.telbelia.rope.services.DataUploadIntentService
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.qrcode.ScanQrCodeActivity
import com.telbelia.sdb.databinding.SportMainLayoutBinding
import com.telbelia.sdb.fitnessSchedule.bean.CreateTrainingBean
import com.telbelia.sdb.fitnessSchedule.views.CreateSchedulePlanActivity
import com.telbelia.sdb.fitnessSchedule.views.EditFitnessPlanActivity
import com.telbelia.sdb.fitnessSchedule.views.EditTrainingDayActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleDetailsActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleParticularsActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity
import com.telbelia.sdb.fitnessSchedule.views.TemplateActivity
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mvvm.adapters.HomeSportAdapter
import com.telbelia.sdb.sportSchedule.views.CreateCoursePlanActivity
import com.telbelia.sdb.sportSchedule.views.CreateSportPlanActivity
import com.telbelia.sdb.sportSchedule.views.SportDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody

class ScheduleSportFragment : BaseFragment() {

    private lateinit var viewDataBinding: SportMainLayoutBinding

    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private lateinit var mSportAdapter: HomeSportAdapter
    /**
     * Millisecond timestamp string built from the chosen year and month and the calendar's current
     * day; only the month-change listener writes it.
     */
    private var date: String = System.currentTimeMillis().toString()

    /**
     * Timestamp string of the selected day, used as the query key for getSportData and
     * deleteFitness and as the "createDay"/"currentTime" extra; it starts at the current time and
     * becomes local midnight once a day is picked.
     */
    private var currentData: String = System.currentTimeMillis().toString()

    /**
     * Either "WEEK" or "MONTH"; measureHeight reads it to pick the calendar height and top
     * spacing, and the expand toggle switches it.
     */
    private var calendarType = "WEEK"

    /**
     * Timestamp of the first day of the month shown, read by getMonthRows to count the month
     * view's rows.
     */
    private var currentMonthData: Long = System.currentTimeMillis()

    private var height = 0

    private var isWeek = true

    /**
     * Last year, month and day the calendar may reach, filled by setCalendarRange; while they are
     * still 0 the next-month arrows are not hidden.
     */
    private var maxYear = 0
    private var maxYearMonth = 0
    private var maxYearDay = 0
    /**
     * Set when any loaded entry is marked official; only a code-0 pushOfficial response sets it
     * back to false, so each add or item tap reports again until the server accepts.
     */
    private var isOfficial = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.sport_main_layout, container, false)
        return viewDataBinding.root
    }

    /**
     * Redraws "today" in the calendar only when the app was last opened on a different day, then
     * reloads the progress marks.
     */
    override fun onResume() {
        super.onResume()
        // The read has to come before getCalendarDataAll, which overwrites this key with the
        // current time; when the key is missing the default of now counts as today, so nothing is
        // redrawn.
        val lastOpenDate = SPUtils.getInstance().getLong("lastOpenDateSport", System.currentTimeMillis())
        if (!TimeUtils.isToday(lastOpenDate)) {
            viewDataBinding.calendarView.updateCurrentDate()
            viewDataBinding.calendarView.scrollToCurrent()
        }

        getCalendarDataAll()
    }

    /**
     * Starts in week mode, so the expanded-only time bar is hidden and calendarType stays at its
     * "WEEK" default.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.clTime.visibility = View.GONE
        mSportAdapter = HomeSportAdapter()
        viewDataBinding.rvSport.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rvSport.adapter = mSportAdapter
        initCalendarView()

        // Both events reload the calendar progress and the selected day's entries; the observers
        // are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        LiveEventBus.get("HomePageFragmentRefreshSport", String::class.java)
            .observe(viewLifecycleOwner) {
                viewDataBinding.calendarView.updateCurrentDate()
                getCalendarDataAll()
                getSportData()

            }

        LiveEventBus.get("scheduleUpdate", String::class.java)
            .observe(viewLifecycleOwner) {
                getCalendarDataAll()
                getSportData()

            }

        // Must come after the adapter is created, because initClick attaches listeners to
        // mSportAdapter.
        initClick()

    }

    /**
     * Adds up, in pixels, the top spacing, the calendar, a fixed gap, the empty-notice height and
     * the list section, and posts the total on "measureHeight". Example in week mode with 3
     * entries on today: 10 + (46 + 50) + 29 + (3·76 + 2·16 + 60 + 60) = 515 dp, each part
     * converted on its own.
     */
    private fun measureHeight() {

        val five = AutoSizeUtils.dp2px(requireContext(), 50f)

        var timeHeight = 0
        viewDataBinding.clTime.post {
            val height1 = viewDataBinding.clTime.measuredHeight
            LogUtils.dTag("measure5log","1,time="+timeHeight+",five="+five+" ,height1="+height1)
        }
        timeHeight = viewDataBinding.clTime.height

        LogUtils.dTag("measure5log", "2,time=" + timeHeight + ",five=" + five)

        // Expanded month mode needs more top spacing than week mode: 60 dp against 10 dp.
        val distance = if (StringUtils.equals(calendarType, "WEEK")) {
            AutoSizeUtils.dp2px(context, 10f)
        } else {
            AutoSizeUtils.dp2px(context, 60f)
        }

        // Month height grows with the row count. A 5-row month gives 46 + 5·50 = 296 dp, and a
        // 6-row month gives 346 dp.
        val heightMonth = AutoSizeUtils.dp2px(context, 46f) + // 星期高度
                AutoSizeUtils.dp2px(context, 50f) * getMonthRows() // 月视图日期行

        val heightWeek = AutoSizeUtils.dp2px(context, 46f) + // 星期高度
                AutoSizeUtils.dp2px(context, 50f) // 1行日期

        val calendarHeight = if (StringUtils.equals(calendarType, "WEEK")) heightWeek else heightMonth

        val intervalDistance = AutoSizeUtils.dp2px(context, 29f)

        // Local midnight of today, found by formatting now as a date-only string and parsing it
        // back; currentData is compared against it.
        val today = TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-M-d"), "yyyy-M-d")

        val recordNotice = AutoSizeUtils.dp2px(requireContext(), 16f)

        val addAction = AutoSizeUtils.dp2px(requireContext(), 60f)
        LogUtils.dTag("current_log", "2current=$currentData today=$today")
        // The add-action strip counts only for today or later days, which matches initRecordData
        // hiding it for past dates.
        val addActionHeight =
            if (currentData.toLong() >= today) AutoSizeUtils.dp2px(requireContext(), 60f) else 0

        val recordItemTime = AutoSizeUtils.dp2px(requireContext(), 76f)
        // An empty list uses only the notice and add strip. Up to 5 entries grow the height per
        // item. More than that is capped at 5 rows, and from 15 entries on the extra add-strip
        // height is dropped.
        val recordHeight = if (mSportAdapter.data.size == 0) {
            addActionHeight + recordNotice
        } else {
            if (mSportAdapter.data.size <= 5) {
                recordItemTime * mSportAdapter.data.size + recordNotice * 2 + addAction + addActionHeight
            } else if (mSportAdapter.data.size >= 15) {
                recordItemTime * 5 + recordNotice * 2 + addAction
            } else {
                recordItemTime * 5 + recordNotice * 2 + addAction + addActionHeight
            }
        }

        // Reading clEmptyRecord.height is deferred with post so it happens after layout, because
        // initRecordData has just changed that view's visibility.
        viewDataBinding.clEmptyRecord.post {

            val noticeHeight = if (mSportAdapter.data.size == 0) {
                viewDataBinding.clEmptyRecord.height
            } else {
                0
            }

            val measureHeight =
                distance + calendarHeight + intervalDistance + noticeHeight + recordHeight

            LiveEventBus.get("measureHeight", Int::class.java).post(measureHeight)

        }

    }

    /**
     * Number of week rows for the month in currentMonthData, with weeks starting on Sunday.
     * Example: a 31-day month starting on Wednesday (DAY_OF_WEEK 4) gives 3 + 31 = 34, then
     * (34 + 6) / 7 = 5 rows.
     */
    private fun getMonthRows(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentMonthData

        // 设置为当前月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) // 1=周日，2=周一...
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 计算当前月份总共有多少个星期行
        val totalDays = firstDayOfWeek - 1 + daysInMonth // 前面补的空位 + 实际日期
        val rows = (totalDays + 6) / 7

        return rows
    }

    /**
     * Each listener first runs AntiShakeUtils.isInvalidClick and returns early on a rejected
     * click, so fast repeated taps cannot open two screens.
     */
    private fun initClick() {
        viewDataBinding.template.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            openActivity(TemplateActivity::class.java)
        }

        // Opens the create menu and, if an official entry is pending, also sends pushOfficial.
        viewDataBinding.clAddAction.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            showCreateSportDialog()
            if (isOfficial) {
                pushOfficial()
            }
        }

        viewDataBinding.qrScan.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val intent = Intent(requireContext(), ScanQrCodeActivity::class.java)
            intent.putExtra("type", 2)
            openActivity(intent, AnimateActionBottomTop())
        }

        // Routes by scheduleType. "COURSE" opens course details, "TRAIN" opens the particulars
        // screen for cycle plans and the details screen otherwise, and every other type opens
        // sport details with the entry serialized to JSON.
        mSportAdapter.setOnItemClickListener { adapter, view, position ->
            val sportInfo = mSportAdapter.data[position]
            if (StringUtils.equals(sportInfo.scheduleType, "COURSE")) {
                val intent = Intent(requireActivity(), CourseDetailsActivity::class.java)
                intent.putExtra("id", sportInfo.courseId)
                intent.putExtra("courseName",sportInfo.planName)
                intent.putExtra("courseUrl",sportInfo.courseUrl)
                intent.putExtra("isActivity", false)
                intent.putExtra("fromSchedule", true)
                intent.putExtra("courseDetails", GsonUtils.toJson(sportInfo))
                // currentData is converted with toLong here, which relies on it holding only
                // digits, as every assignment in this class ensures.
                intent.putExtra("createDay", currentData.toLong())
                intent.putExtra("videoType",8)
                ActivityUtils.startActivity(intent)
            } else if (StringUtils.equals(sportInfo.scheduleType, "TRAIN")) {
                val intent = if (sportInfo.cyclePlan) {
                    Intent(requireActivity(), ScheduleParticularsActivity::class.java)

                } else {
                    Intent(requireActivity(), ScheduleDetailsActivity::class.java)

                }
                intent.putExtra("planId", sportInfo.planId)
                intent.putExtra("scheduleId", sportInfo.scheduleId)
                intent.putExtra("currentTime", currentData.toLong())
                intent.putExtra("completed", sportInfo.ifSelected == true)
                intent.putExtra("train", false)
                ActivityUtils.startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), SportDetailsActivity::class.java)
                intent.putExtra("sportType", sportInfo.scheduleType)
                intent.putExtra("scheduleId", sportInfo.scheduleId)
                intent.putExtra("homeSportInfoString", GsonUtils.toJson(sportInfo))
                intent.putExtra("planId", sportInfo.planId)
                intent.putExtra("completed", sportInfo.ifSelected == true)
                intent.putExtra("createDay", currentData.toLong())
                ActivityUtils.startActivity(intent)
            }
            if (isOfficial) {
                pushOfficial()
            }
        }

        // Only the iv_select view is registered, so the child listener fires only for that icon
        // and the view.id check below is always true for it.
        mSportAdapter.addChildClickViewIds(R.id.iv_select)
        mSportAdapter.setOnItemChildClickListener { adapter, view, position ->
            val sportInfo = mSportAdapter.data[position]
            // An unfinished entry can be completed from here only when the selected day is today.
            // TRAIN asks for a duration, COURSE does nothing, and other types open the data-entry
            // dialog. A finished entry navigates just like a row tap.
            if (sportInfo.ifSelected == false) {
                if (view.id == R.id.iv_select && TimeUtils.isToday(currentData.toLong())) {
                    if (StringUtils.equals(sportInfo.scheduleType, "TRAIN")) {
                        showCompleteDialog(sportInfo.planId.toString())
                    } else {
                        if (!StringUtils.equals(sportInfo.scheduleType, "COURSE")){
                            showOverDialog(sportInfo)
                        }

                    }
                }
            } else {
                // These three branches repeat the row-tap routing, so any change to the extras has
                // to be made in both places.
                if (StringUtils.equals(sportInfo.scheduleType, "COURSE")) {
                    val intent = Intent(requireActivity(), CourseDetailsActivity::class.java)
                    intent.putExtra("id", sportInfo.courseId)
                    intent.putExtra("courseName",sportInfo.planName)
                    intent.putExtra("courseUrl",sportInfo.courseUrl)
                    intent.putExtra("isActivity", false)
                    intent.putExtra("fromSchedule", true)
                    intent.putExtra("courseDetails", GsonUtils.toJson(sportInfo))
                    intent.putExtra("createDay", currentData.toLong())
                    intent.putExtra("videoType",8)
                    ActivityUtils.startActivity(intent)
                } else if (StringUtils.equals(sportInfo.scheduleType, "TRAIN")) {
                    val intent = if (sportInfo.cyclePlan) {
                        Intent(requireActivity(), ScheduleParticularsActivity::class.java)

                    } else {
                        Intent(requireActivity(), ScheduleDetailsActivity::class.java)

                    }
                    intent.putExtra("planId", sportInfo.planId)
                    intent.putExtra("scheduleId", sportInfo.scheduleId)
                    intent.putExtra("currentTime", currentData.toLong())
                    intent.putExtra("completed", sportInfo.ifSelected == true)
                    intent.putExtra("train", false)
                    ActivityUtils.startActivity(intent)
                } else {
                    val intent = Intent(requireActivity(), SportDetailsActivity::class.java)
                    intent.putExtra("sportType", sportInfo.scheduleType)
                    intent.putExtra("scheduleId", sportInfo.scheduleId)
                    intent.putExtra("homeSportInfoString", GsonUtils.toJson(sportInfo))
                    intent.putExtra("planId", sportInfo.planId)
                    intent.putExtra("createDay", currentData.toLong())
                    intent.putExtra("completed", sportInfo.ifSelected == true)
                    ActivityUtils.startActivity(intent)
                }
            }
            if (isOfficial) {
                pushOfficial()
            }
        }

    }

    /**
     * 直接完成健身
     */
    private fun showCompleteDialog(planId: String) {
        // Asks for a training duration in minutes; an empty entry does nothing, otherwise the
        // minutes are converted to seconds and sent.
        DialogCenterFactory(requireActivity()).showTitleEditLimitDialog(
            "取消",
            "保存",
            "填写本次运动数据",
            "请输入训练时长（min）",
            3,
            object : LeftClickListener {
                override fun click() {
                }
            },
            {
                if (it.isNotEmpty()) {
                    // The input is converted with toInt and multiplied by 60, so 25 min is sent as
                    // totalTime "1500".
                    fitnessDirectCompletion((it.toInt() * 60).toString(), planId)
                }
            }
        )
    }

    /**
     * Posts planId, the total time in seconds and a fixed "TRAIN" type as JSON. On code 0 it opens
     * the statistics screen with the returned id as a string, and otherwise it shows the server
     * message.
     */
    private fun fitnessDirectCompletion(
        time: String,
        planId: String
    ) {
        val requestMap = HashMap<String, Any>()
        requestMap["planId"] = planId
        requestMap["totalTime"] = time
        requestMap["scheduleType"] = "TRAIN"
        val json = GsonUtils.toJson(requestMap)
        LogUtils.dTag("fitness_train_log", "fitnessDirectCompletion=$json")
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .sportDirectCompletionV3(
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
            ).compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object :
                        CommonNetCallback<BaseData<Long>> {
                        override fun onSuccessed(baseData: BaseData<Long>) {
                            if (baseData.code == 0) {

                                val intent = Intent(
                                    requireActivity(),
                                    ScheduleStatisticsActivity::class.java
                                )
                                intent.putExtra("id", baseData.data.toString())
                                intent.putExtra("first", false)
                                ActivityUtils.startActivity(intent)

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
     * Centered dialog at 80% width whose views are set up by initOverDialogView once the layout is
     * inflated.
     */
    private fun showOverDialog(sportInfo: HomeSportInfo) {
        CustomDialog.build(
            requireActivity(),
            R.layout.dialog_sport_over_layout
        ) { dialog, v ->
            initOverDialogView(sportInfo, dialog, v)
        }
            .setCancelable(true)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setWidthRadio(0.8f)
            .show()
    }

    /**
     * Builds the manual-result form. Rope entries take a duration and a count, and every other
     * type takes a duration and a distance in km. Each type has its own ranges and goal check
     * before anything is sent.
     */
    private fun initOverDialogView(sportInfo: HomeSportInfo, dialog: CustomDialog, v: View) {
        val etTime = v.findViewById<EditText>(R.id.et_weight)
        val etNumber = v.findViewById<EditText>(R.id.et_body)
        val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)

        if (StringUtils.equals(sportInfo.scheduleType, "ROPE")) {
            etTime.hint = "请输入跳绳时长（min）"
            etNumber.hint = "请输入跳绳个数"
            etNumber.inputType = 2
        } else {
            etTime.hint = "请输入跑步时长（min）"
            etNumber.hint = "请输入跑步距离（km）"
            // The distance field accepts decimals, because the run branch parses it with
            // toFloatOrNull.
            etNumber.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The key listener limits typed characters to digits and '.', matching the float
            // parse on confirm.
            val listener = DigitsKeyListener.getInstance("0123456789.")
            etNumber.setKeyListener(listener)
        }

        // Both watchers only restyle the confirm button by whether both fields are filled; the
        // button stays clickable either way, so the click handler repeats the emptiness check.
        etTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString()
                        .isNotEmpty() && etNumber.text.toString().isNotEmpty()
                ) {
                    tvConfirm.setBackgroundResource(R.drawable.btn_background)
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                }
            }
        })

        etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString()
                        .isNotEmpty() && etTime.text.toString().isNotEmpty()
                ) {
                    tvConfirm.setBackgroundResource(R.drawable.btn_background)
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                }
            }
        })

        // Does nothing while either field is empty; an out-of-range value puts an error on the
        // matching field instead of sending.
        tvConfirm.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (StringUtils.equals(sportInfo.scheduleType, "ROPE")) {
                if (etNumber.text.toString().isNotEmpty() && etTime.text.toString().isNotEmpty()
                ) {
                    val time = etTime.text.toString().toInt()
                    val number = etNumber.text.toString().toInt()
                    // Rope limits: 1–300 minutes and 50–99999 jumps, with the duration checked
                    // before the count.
                    if (time in 1..300) {
                        if (number in 50..99999) {
                            // k is passed to uploadScheduleFinish with the percentage: 6 for a
                            // "TIME" goal, 5 for "COUNT", 4 for any other model, which always
                            // counts as 100%.
                            var k = 5
                            // Ratio of the result to the goal. With a "TIME" goal the minutes
                            // become seconds, so 10 min against a target of 1200 gives 600/1200 =
                            // 0.5. With a "COUNT" goal 600 jumps against 1000 gives 0.6.
                            val percentage: Float =
                                when {
                                    StringUtils.equals(
                                        sportInfo.model, "TIME"
                                    ) -> {
                                        k = 6
                                        (time * 60).toFloat() / (sportInfo.time ?: 0).toFloat()
                                    }

                                    StringUtils.equals(
                                        sportInfo.model, "COUNT"
                                    ) -> {
                                        k = 5
                                        number.toFloat() / (sportInfo.num ?: 0).toFloat()
                                    }

                                    else -> {
                                        k = 4
                                        1f
                                    }
                                }
                            // Below half of the goal the entry is refused with the fail dialog;
                            // above 1 the ratio is clamped, so it reaches the upload as a whole
                            // percent from 50 to 100.
                            if (percentage >= 0.5) {
                                val completePercentage =
                                    if (percentage > 1) {
                                        1f
                                    } else {
                                        percentage
                                    }
                                // Rope results go through DataUploadIntentService instead of
                                // overSport. The dialog closes only when the callback reports
                                // success, and otherwise its message is shown.
                                val uploadIntentService = DataUploadIntentService()
                                uploadIntentService.uploadScheduleFinish(
                                    time,
                                    number,
                                    k,
                                    (completePercentage * 100).toInt(),
                                    sportInfo.planId.toString(),
                                    sportInfo.scheduleId.toString(),
                                    sportInfo.planName.toString()
                                ) { b: Boolean, s: String ->
                                    if (b) {
                                        dialog.doDismiss()
                                    } else {
                                        TelbeLiaToast2.show(s)
                                    }
                                }
                            } else {
                                showOverFailDialog()
                            }

                        } else {
                            etNumber.error = "范围50-99999"
                        }
                    } else {
                        etTime.error = "范围1-300"
                    }
                }
            } else {
                if (etNumber.text.toString()
                        .isNotEmpty() && etTime.text.toString().isNotEmpty()
                ) {
                    val time = etTime.text.toString().toInt()
                    // A text that is not a number, such as ".", becomes 0 and then fails the
                    // 0.2–50 range check.
                    val number = etNumber.text.toString().toFloatOrNull() ?: 0f
                    // Run limits: 5–300 minutes and 0.2–50 km.
                    if (time in 5..300) {
                        if (number in 0.2f..50f) {
                            // Only a "TIME" goal is checked against the half-of-target rule, using
                            // the same seconds ratio as the rope branch; other models send
                            // straight away.
                            if (StringUtils.equals(sportInfo.model, "TIME")) {
                                if ((time * 60).toFloat() / (sportInfo.time
                                        ?: 0).toFloat() >= 0.5
                                ) {
                                    overSport(time.toString(), number.toString(), dialog, sportInfo.planId.toString(), sportInfo.scheduleType ?: "")

                                } else {
                                    showOverFailDialog()
                                }
                            } else {
                                overSport(time.toString(), number.toString(), dialog, sportInfo.planId.toString(), sportInfo.scheduleType ?: "")
                            }

                        } else {
                            etNumber.error = "范围0.2-50"
                        }
                    } else {
                        etTime.error = "范围5-300"
                    }
                }
            }
        }
    }

    /**
     * Notice dialog for results below half of the goal; both button handlers are empty, so it only
     * informs the user.
     */
    private fun showOverFailDialog() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "", "我知道了", "数据太小，无法完成目标，请重新输入", 8,
            object : LeftClickListener {
                override fun click() {
                }
            },
            object : RightClickListener {
                override fun click() {
                }
            }
        )
    }

    /**
     * Run calorie value: minutes × user weight × a gender factor, with "FEMALE" getting the larger
     * factor. Example: 1800 s at 60 kg gives 30 × 60 × 0.1195 = 215.1, or 243.9 for "FEMALE".
     */
    private fun calorieCount(trainTime: Int): Float {
        val gender = UserInfoManage.getInstance().userClient.gender
        val factor =
            if (StringUtils.equals("FEMALE", gender)) {
                0.1355f
            } else {
                0.1195f
            }

        val weight = UserInfoManage.getInstance().userClient.weight
        // Dividing by 60f keeps fractional minutes, so 90 s counts as 1.5 minutes.
        val minute = trainTime / 60f
        return minute * weight * factor
    }

    /**
     * Sends a manual completion for a rope or run entry. Time arrives in minutes and is sent in
     * seconds, the count or distance is passed through as a string, and a calorie value is worked
     * out locally.
     */
    private fun overSport(
        time: String,
        number: String,
        dialog: CustomDialog,
        planId: String,
        sportType: String
    ) {
        val requestMap = HashMap<String, Any>()
        requestMap["planId"] = planId
        requestMap["scheduleType"] = sportType
        if (StringUtils.equals(sportType, "ROPE")) {
            requestMap["ropeTime"] = time.toInt() * 60
            requestMap["ropeNum"] = number

            // Jumps per minute by integer division: 1000 jumps in 10 min gives 100.
            val bpm = number.toInt() / time.toInt()
            requestMap["bpm"] = bpm
            // The bpm band picks the met factor: 1–99, 100–119, or 120 and up. A bpm of 0 falls
            // through to 0f, which makes the calorie 0.
            val met = when (bpm) {
                in 1..99 -> {
                    8.8f
                }
                in 100..119 -> {
                    11.8f
                }
                else -> {
                    if (bpm >= 120) {
                        12.3f
                    } else {
                        0f
                    }
                }
            }

            val weight = UserInfoManage.getInstance().userClient.weight
            // met × weight × 3.5 / 200 × minutes, formatted to one decimal. Example: bpm 110
            // (11.8) at 60 kg for 10 min gives 11.8 × 60 × 3.5 / 200 × 10 = 123.9, sent as
            // "123.9".
            requestMap["calorie"] = String.format("%.1f", met * weight * 3.5f / 200 * time.toInt())
        } else {
            // runDistance is sent as the Float's string form, so "3" typed becomes "3.0".
            requestMap["runTime"] = time.toInt() * 60
            requestMap["runDistance"] = number
            requestMap["calorie"] = calorieCount(time.toInt() * 60)

        }
        val json = GsonUtils.toJson(requestMap)
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .sportDirectCompletion(
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
            ).compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(baseData: BaseData<*>) {
                            // On code 0 the dialog is closed and the day's list reloaded, so the
                            // finished entry shows its new state.
                            if (baseData.code == 0) {
                                dialog.doDismiss()
                                getSportData()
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
     * Wires the calendar header: the expand toggle, day selection, week and month paging, month
     * labels, arrow buttons and the add-record link.
     */
    private fun initCalendarView() {
        viewDataBinding.calendarView.scrollToCurrent()
        viewDataBinding.ivDown.setOnClickListener {
            // HomePageFragment.isCalenderSportShrink is a flag kept outside this fragment: true
            // means the calendar is collapsed and this tap expands it to the month view. The flag
            // is flipped after either branch.
            val canCheck = HomePageFragment.isCalenderSportShrink
            if (canCheck) {
                viewDataBinding.calendarView.monthViewPager.visibility = View.VISIBLE
                viewDataBinding.calendarView.weekViewPager.visibility = View.GONE
                viewDataBinding.ivDown.setImageResource(R.drawable.ic_home_fitness_up)
                viewDataBinding.clTime.visibility = View.VISIBLE
                // calendarType is changed before measureHeight runs below, so the new height uses
                // the mode just chosen.
                calendarType = "MONTH"
                viewDataBinding.calendarLayout.setModeOnlyMonthView()

                CommonBuryPointUtil.buryPointData(
                    "expand",
                    "schedule",
                    "homepage_record"
                )

            } else {
                viewDataBinding.calendarView.monthViewPager.visibility = View.GONE
                viewDataBinding.calendarView.weekViewPager.visibility = View.VISIBLE
                viewDataBinding.ivDown.setImageResource(R.drawable.ic_home_fitness_down)
                viewDataBinding.clTime.visibility = View.GONE
                calendarType = "WEEK"
                viewDataBinding.calendarLayout.setModeOnlyWeekView()

            }
            HomePageFragment.isCalenderSportShrink = !HomePageFragment.isCalenderSportShrink
            viewDataBinding.clAction.post {
                val height1 = viewDataBinding.clAction.height
                LogUtils.dTag("sport_log","height1=$height1")
            }
            measureHeight()
        }
        // %2d pads one-digit months with a leading space, so the header reads year, then " 5",
        // then the month sign.
        viewDataBinding.tvYear.text =
            String.format(
                Locale.getDefault(),
                "%1d年%2d月",
                viewDataBinding.calendarView.curYear,
                viewDataBinding.calendarView.curMonth
            )
        viewDataBinding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

            override fun onCalendarSelect(
                calendar: com.haibin.calendarview.Calendar?,
                isClick: Boolean
            ) {
                CommonBuryPointUtil.buryPointData(
                    "calendar",
                    "schedule",
                    "homepage_record"
                )
                LogUtils.dTag(
                    "calendar_log",
                    "${calendar?.year}-${calendar?.month}-${calendar?.day} , ${calendar?.scheme}"
                )
                // Parses the picked year-month-day with no time part, so currentData becomes local
                // midnight of that day, the same form that today is compared against elsewhere.
                currentData = TimeUtils.string2Millis(
                    "${calendar?.year}-${calendar?.month}-${calendar?.day}",
                    "yyyy-M-d"
                ).toString()
                LogUtils.dTag("calendar_log", "currentData=$currentData")
                getSportData()
                // The scheme text is the progress string that initCalendarData stored for the day;
                // a day without one shows 0 progress.
                if (calendar?.scheme.isNullOrEmpty()) {
                    viewDataBinding.sportProgressView.setProgress(0f)
                } else {
                    calendar?.scheme?.let {
                        viewDataBinding.sportProgressView.setProgress(
                            it.toFloat()
                        )
                    }
                }
            }
        })
        viewDataBinding.calendarView.setOnWeekChangeListener { weekList ->
            CommonBuryPointUtil.buryPointData(
                "slide",
                "schedule",
                "homepage_record"
            )
        }

        // Runs on every month page change: it updates the month start used by getMonthRows, the
        // header text, the arrow visibility and labels, and then re-measures.
        viewDataBinding.calendarView.setOnMonthChangeListener { year, month ->
            viewDataBinding.clAction.post {
                val heightMonth = viewDataBinding.clAction.height
                LogUtils.dTag("sport_log","heightMonth=$heightMonth")
            }
            // Day 1 of the new month, so getMonthRows counts from the real first weekday.
            currentMonthData =
                TimeUtils.string2Millis("$year-$month-1", "yyyy-M-d")
            CommonBuryPointUtil.buryPointData(
                "slide",
                "schedule",
                "homepage_record"
            )
            viewDataBinding.tvYear.text =
                String.format(Locale.getDefault(), "%1d年%2d月", year, month)

            // Hides the next-month arrow and label on the last month allowed by setCalendarRange;
            // the != 0 checks keep them visible before that range has loaded.
            if (maxYearMonth == month && maxYearMonth != 0 && maxYear != 0 && year == maxYear) {
                viewDataBinding.tvNextMonth.visibility = View.INVISIBLE
                viewDataBinding.ivNextMonth.visibility = View.INVISIBLE
            } else {
                viewDataBinding.tvNextMonth.visibility = View.VISIBLE
                viewDataBinding.ivNextMonth.visibility = View.VISIBLE
            }

            // The previous-month arrow is hidden on the same fixed year and month that
            // setCalendarRange passes as the calendar's lower bound.
            if (year == 2023 && month == 10) {
                viewDataBinding.tvLastMonth.visibility = View.INVISIBLE
                viewDataBinding.ivLastMonth.visibility = View.INVISIBLE
            } else {
                viewDataBinding.tvLastMonth.visibility = View.VISIBLE
                viewDataBinding.ivLastMonth.visibility = View.VISIBLE
            }

            // Neighbor labels wrap at the ends of the year: January shows "12月" as the previous
            // month and December shows "1月" as the next.
            viewDataBinding.tvLastMonth.text =
                if (month == 1) "12月" else "${month - 1}月"
            viewDataBinding.tvNextMonth.text =
                if (month == 12) "1月" else "${month + 1}月"
            date =
                TimeUtils.string2Millis("$year-$month-${viewDataBinding.calendarView.curDay}","yyyy-M-d")
                    .toString()
            measureHeight()
        }

        // Applies the same lower-bound arrow rule and labels once at setup, because the month
        // listener only fires on a page change.
        if (viewDataBinding.calendarView.curYear == 2023 && viewDataBinding.calendarView.curMonth == 10) {
            viewDataBinding.tvLastMonth.visibility = View.INVISIBLE
            viewDataBinding.ivLastMonth.visibility = View.INVISIBLE
        } else {
            viewDataBinding.tvLastMonth.visibility = View.VISIBLE
            viewDataBinding.ivLastMonth.visibility = View.VISIBLE
        }

        viewDataBinding.tvLastMonth.text =
            if (viewDataBinding.calendarView.curMonth == 1) "12月" else "${viewDataBinding.calendarView.curMonth - 1}月"
        viewDataBinding.tvNextMonth.text =
            if (viewDataBinding.calendarView.curMonth == 12) "1月" else "${viewDataBinding.calendarView.curMonth + 1}月"
        viewDataBinding.ivLastMonth.setOnClickListener {
            viewDataBinding.calendarView.scrollToPre()
        }
        viewDataBinding.ivNextMonth.setOnClickListener {
            viewDataBinding.calendarView.scrollToNext()
        }

        viewDataBinding.tvAddRecord.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            showCreateSportDialog()
        }
    }

    /**
     * Compares day, month and year of the timestamp with now in the default time zone, so any time
     * during the same local day counts as today.
     */
    private fun isToday(timestampMillis: Long): Boolean {
        val calendarTimestamp = Calendar.getInstance().apply {
            timeInMillis = timestampMillis
        }

        val currentCalendar = Calendar.getInstance()

        // 获取时间戳对应的日期
        val dayTimestamp = calendarTimestamp.get(Calendar.DAY_OF_MONTH)
        val monthTimestamp = calendarTimestamp.get(Calendar.MONTH)
        val yearTimestamp = calendarTimestamp.get(Calendar.YEAR)

        // 获取今天的日期
        val dayCurrent = currentCalendar.get(Calendar.DAY_OF_MONTH)
        val monthCurrent = currentCalendar.get(Calendar.MONTH)
        val yearCurrent = currentCalendar.get(Calendar.YEAR)

        return (dayTimestamp == dayCurrent && monthTimestamp == monthCurrent && yearTimestamp == yearCurrent)
    }

    /**
     * Loads the entries for currentData. On code 0 it fills the adapter first and then calls
     * initRecordData, whose measureHeight reads the adapter's new size; it also posts
     * "record_success".
     */
    internal fun getSportData() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getSportDatesV2(currentData)
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object :
                    CommonNetCallback<BaseData<List<HomeSportInfo>>> {
                    override fun onSuccessed(baseData: BaseData<List<HomeSportInfo>>) {
                        if (baseData.code == 0) {
                            mSportAdapter.setList(baseData.data)
                            initRecordData(baseData.data)
                            LiveEventBus.get("record_success", String::class.java)
                                .post("1")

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
     * Tells the server about the official entry. Failure is ignored and leaves isOfficial set, so
     * the next qualifying tap sends it again.
     */
    private fun pushOfficial() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .pushOfficial()
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<Any>> {
                    override fun onSuccessed(baseBean: BaseData<Any>?) {
                        if (baseBean != null && baseBean.code == 0) {
                            isOfficial = false
                        }
                    }

                    override fun onFailed(msg: String) {
                    }

                })))
    }

    private fun getCalendarData() {
    }

    /**
     * Saves now as the last-open time, then loads every day's progress, marks the calendar and
     * sets how far it can scroll.
     */
    private fun getCalendarDataAll() {
        SPUtils.getInstance().put("lastOpenDateSport", System.currentTimeMillis())
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getSportDateAll()
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object :
                    CommonNetCallback<BaseData<List<ProgressDateInfo>?>> {
                    override fun onSuccessed(baseData: BaseData<List<ProgressDateInfo>?>) {
                        if (baseData.code == 0) {
                            initCalendarData(baseData.data)
                            // The date of the list's last element becomes the basis of the range.
                            // An empty or null list uses the current time, so the calendar always
                            // reaches at least the end of this month.
                            baseData.data?.let {
                                if (it.isNotEmpty()) {
                                    setCalendarRange(it[it.size - 1].date)
                                } else {
                                    setCalendarRange(System.currentTimeMillis())
                                }
                            } ?: setCalendarRange(System.currentTimeMillis())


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
     * Upper bound is the last day of the given date's month, or of the current month if that is
     * earlier than now. Example: a date in March while it is May gives March 31, which is in the
     * past, so May 31 is used.
     */
    private fun setCalendarRange(date: Long) {

        // Setting day 1, adding a month and going back a day gives the month's last day for any
        // month length; the time of day is kept from the input.
        val calendarDate = Calendar.getInstance().apply {
            timeInMillis = date
            // 设置为月初
            set(Calendar.DAY_OF_MONTH, 1)
            // 下一个月
            add(Calendar.MONTH, 1)
            // 当前月最后一天
            add(Calendar.DAY_OF_MONTH, -1)

            if (timeInMillis < System.currentTimeMillis()) {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.DAY_OF_MONTH, 1)
                // 下一个月
                add(Calendar.MONTH, 1)
                // 当前月最后一天
                add(Calendar.DAY_OF_MONTH, -1)
            }
        }


        maxYear = TimeUtils.date2String(calendarDate.time, "yyyy").toInt()
        maxYearMonth = TimeUtils.date2String(calendarDate.time, "M").toInt()
        maxYearDay = TimeUtils.date2String(calendarDate.time, "d").toInt()


        // The lower bound is a fixed first day of a fixed year and month, and the upper bound is
        // what was just computed.
        viewDataBinding.calendarView.setRange(
            2023,
            10,
            1,
            maxYear,
            maxYearMonth,
            maxYearDay
        )



        // The next-month arrow check is repeated here because the range can arrive after the month
        // listener last ran for the shown month.
        if (maxYearMonth == viewDataBinding.calendarView.curMonth && maxYearMonth != 0 && maxYear != 0 && viewDataBinding.calendarView.curYear == maxYear) {
            viewDataBinding.tvNextMonth.visibility = View.INVISIBLE
            viewDataBinding.ivNextMonth.visibility = View.INVISIBLE
        } else {
            viewDataBinding.tvNextMonth.visibility = View.VISIBLE
            viewDataBinding.ivNextMonth.visibility = View.VISIBLE
        }
    }

    /**
     * Switches between the empty notice and the list with its progress view, records whether any
     * entry is official, sets the add controls by list size and by date, and then re-measures.
     */
    private fun initRecordData(dataList: List<HomeSportInfo>?) {

        val today = TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-M-d"), "yyyy-M-d")
        LogUtils.dTag("current_log", "current=$currentData today=$today")
        if (dataList != null) {
            if (dataList.isEmpty()) {
                viewDataBinding.clEmptyRecord.visibility = View.VISIBLE
                viewDataBinding.rvRecord.visibility = View.GONE
                viewDataBinding.clProgress.visibility = View.GONE
            } else {
                // Sets isOfficial to true if any entry is marked official; it never sets it back
                // to false here.
                for (data in dataList) {
                    if (data.isOfficial == true) {
                        isOfficial = true
                    }
                }

                // At 15 or more entries the add, template and scan controls are hidden, which
                // matches measureHeight's 15-entry case.
                if (dataList.size >= 15) {
                    viewDataBinding.clAddAction.visibility = View.GONE
                    viewDataBinding.template.visibility = View.GONE
                    viewDataBinding.qrScan.visibility = View.GONE
                } else {
                    viewDataBinding.clAddAction.visibility = View.VISIBLE
                    viewDataBinding.template.visibility = View.VISIBLE
                    viewDataBinding.qrScan.visibility = View.VISIBLE
                }
                viewDataBinding.clEmptyRecord.visibility = View.GONE
                viewDataBinding.rvRecord.visibility = View.VISIBLE
                viewDataBinding.clProgress.visibility = View.VISIBLE
            }
        } else {
            viewDataBinding.clEmptyRecord.visibility = View.VISIBLE
            viewDataBinding.rvRecord.visibility = View.GONE
            viewDataBinding.clProgress.visibility = View.GONE
        }

        // Past days cannot take new entries, so the add strip stays INVISIBLE, keeping its space.
        // The add, scan and template controls are GONE for those days and visible for today and
        // later.
        if (currentData.toLong() < today) {
            viewDataBinding.lltAddAction.visibility = View.INVISIBLE
        } else {
            viewDataBinding.lltAddAction.visibility = View.VISIBLE
        }

        if (currentData.toLong() < today) {
            viewDataBinding.clAddAction.visibility = View.GONE
            viewDataBinding.qrScan.visibility = View.GONE
            viewDataBinding.template.visibility = View.GONE
        } else {
            viewDataBinding.clAddAction.visibility = View.VISIBLE
            viewDataBinding.qrScan.visibility = View.VISIBLE
            viewDataBinding.template.visibility = View.VISIBLE
        }

        // Must run after the visibility changes above, because measureHeight reads clEmptyRecord's
        // laid-out height.
        measureHeight()


    }

    /**
     * An empty or null list clears every mark. Otherwise each date becomes a calendar scheme that
     * carries the day's progress as text, which onCalendarSelect later reads back.
     */
    private fun initCalendarData(dataList: List<ProgressDateInfo>?) {
        if (dataList.isNullOrEmpty()) {
            viewDataBinding.calendarView.clearSchemeDate()
        } else {
            val map: HashMap<String, com.haibin.calendarview.Calendar> = HashMap()
            for (progressDateInfo in dataList) {
                val timestampMillis: Long = progressDateInfo.date
                val year = TimeUtils.millis2String(timestampMillis, "yyyy").toInt()
                val month = TimeUtils.millis2String(timestampMillis, "M").toInt()
                val day = TimeUtils.millis2String(timestampMillis, "d").toInt()

                // The key is the string form of a scheme calendar for that day, so two entries on
                // the same day share a key and the later one wins.
                map[getSchemeCalendar(
                    year,
                    month,
                    day,
                    progressDateInfo.progress.toString()
                ).toString()] =
                    getSchemeCalendar(
                        year,
                        month,
                        day,
                        progressDateInfo.progress.toString()
                    )
            }
            viewDataBinding.calendarView.setSchemeDate(map)
        }
    }

    /**
     * Builds a library Calendar for one day whose scheme text carries the progress value.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String
    ): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    /**
     * Bottom-aligned, full-width dialog that lists the kinds of entries that can be created.
     */
    private fun showCreateSportDialog() {
        CustomDialog.build(
            requireActivity(),
            R.layout.dialog_create_sport_layout
        ) { dialog, v ->
            initCreateSportDialogView(dialog, v)
        }
            .setCancelable(true)
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setWidthRadio(1.0f)
            .show()

    }

    /**
     * Each option starts its creation screen and then closes the dialog. Run and rope share
     * CreateSportPlanActivity and differ only in the "createType" extra.
     */
    private fun initCreateSportDialogView(dialog: CustomDialog, v: View) {
        val ivRun = v.findViewById<ImageView>(R.id.iv_run)
        val ivRope = v.findViewById<ImageView>(R.id.iv_rope)
        val ivCourse = v.findViewById<ImageView>(R.id.iv_course)
        val ivPlan = v.findViewById<ImageView>(R.id.iv_plan)

        ivRun.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val intent = Intent(requireActivity(), CreateSportPlanActivity::class.java)
            intent.putExtra("createType", "RUN")
            ActivityUtils.startActivity(intent)
            dialog.doDismiss()

        }

        ivRope.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val intent = Intent(requireActivity(), CreateSportPlanActivity::class.java)
            intent.putExtra("createType", "ROPE")
            ActivityUtils.startActivity(intent)
            dialog.doDismiss()

        }

        ivCourse.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            ActivityUtils.startActivity(
                Intent(
                    requireActivity(),
                    CreateCoursePlanActivity::class.java
                )
            )
            dialog.doDismiss()

        }

        ivPlan.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "increase",
                "schedule",
                "homepage_record"
            )
            ActivityUtils.startActivity(
                Intent(
                    requireActivity(),
                    CreateSchedulePlanActivity::class.java
                )
            )
            dialog.doDismiss()

        }


    }

    /**
     * Reuses the record edit layout as a delete chooser. The first row deletes only today's plan
     * and the second deletes today's and the following ones; the delete row and its divider are
     * hidden.
     */
    private fun showFitnessDeleteDialog(fitnessDataInfo: FitnessDataInfo) {
        CustomDialog.build(requireActivity(), R.layout.dialog_home_edit_record
        ) { dialog: CustomDialog?, v: View? ->
            val tvEditor: TextView = v!!.findViewById(R.id.tv_editor)
            val tvTrainTime: TextView = v.findViewById(R.id.tv_train_time)
            val tvDelete: TextView = v.findViewById(R.id.tv_delete)
            val tvCancel: TextView = v.findViewById(R.id.tv_cancel)
            val view3 = v.findViewById<View>(R.id.view3)
            tvEditor.text = "仅删除今日计划"
            tvTrainTime.text = "删除今日及后续计划"
            tvEditor.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_f53c59))
            tvTrainTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_f53c59))
            tvDelete.visibility = View.GONE
            view3.visibility = View.GONE

            tvCancel.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                dialog!!.doDismiss()
            }

            // Passes ifToday = true for the today-only choice and false for the today-and-later
            // choice; each row closes the dialog before sending the request.
            tvEditor.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                dialog!!.doDismiss()
                deleteFitness(fitnessDataInfo.scheduleId.toString(), true, fitnessDataInfo.motionPlanParam.planId.toString())

            }

            tvTrainTime.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                dialog!!.doDismiss()
                deleteFitness(fitnessDataInfo.scheduleId.toString(), false, fitnessDataInfo.motionPlanParam.planId.toString())

            }
        }.setCancelable(true)
            .setAlign(BaseDialog.ALIGN.BOTTOM)
            .setWidthRadio(0.9f).show()
    }

    /**
     * Deletes the schedule on the day in currentData, using the ifToday choice and the plan id. On
     * code 0 the day's list is reloaded, and otherwise the message is shown.
     */
    private fun deleteFitness(id: String, ifToday: Boolean, planId: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .deleteFitness(id, ifToday, currentData, planId)
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(baseBean: BaseData<*>) {
                            if (baseBean.code == 0) {
                                getSportData()
                            } else {
                                showToast(baseBean.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            showToast(msg)
                        }
                    }))
            )
    }

    /**
     * Fetches the dates the schedule applies to and then opens an editor: type 1 opens the
     * whole-plan editor, and any other value opens the single-day editor.
     */
    private fun getDateById(fitnessDataInfo: FitnessDataInfo, type: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getFitnessDateById(fitnessDataInfo.scheduleId.toString())
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object :
                    CommonNetCallback<BaseData<MutableList<Long>>> {
                    override fun onSuccessed(baseData: BaseData<MutableList<Long>>) {
                        if (baseData.code == 0) {
                            if (type == 1) {
                                startFitnessEdit(fitnessDataInfo, baseData.data)
                            } else {
                                startFitnessDayEdit(fitnessDataInfo, baseData.data)
                            }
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
     * Turns a FitnessDataInfo into a CreateTrainingBean for the plan editor. It copies the
     * schedule id, reminder time and dates, leaves the schedule name empty, and rebuilds the
     * groups of actions.
     */
    internal fun startFitnessEdit(fitnessDataInfo: FitnessDataInfo, timeDims: MutableList<Long>) {
        val createTrainingBean = CreateTrainingBean()
        createTrainingBean.scheduleId = fitnessDataInfo.scheduleId.toString()
        createTrainingBean.remindHour = fitnessDataInfo.remindHour
        createTrainingBean.remindMinute = fitnessDataInfo.remindMinute
        createTrainingBean.timeDims = timeDims
        createTrainingBean.scheduleName = ""

        val motionPlanParamDTO = CreateTrainingBean.MotionPlanParamDTO()
        motionPlanParamDTO.planName = fitnessDataInfo.motionPlanParam.planName
        val groupList: MutableList<CreateTrainingBean.MotionPlanParamDTO.GroupListDTO> =
            ArrayList()
        for (createGroupInfo in fitnessDataInfo.motionPlanParam.groupList) {
            // Groups with no recommend infos are dropped, so the bean holds only groups with
            // content.
            if (!createGroupInfo.createRecommendInfos.isNullOrEmpty()) {
                val groupListDTO =
                    CreateTrainingBean.MotionPlanParamDTO.GroupListDTO()
                groupListDTO.funcGroupName = createGroupInfo.funcGroupName

                // One inner list per recommend info, in order. An auto entry adds an empty list, a
                // "SINGLE" entry adds its one actInfo, and any other type adds its whole actList.
                val actList: MutableList<ArrayList<RecommendGroupInfo>> = ArrayList()
                for (createRecommendInfo in createGroupInfo.createRecommendInfos) {
                    val arrayList = ArrayList<RecommendGroupInfo>()
                    if (!createRecommendInfo.isIfAuto) {
                        if (StringUtils.equals(createRecommendInfo.actType, "SINGLE")) {
                            arrayList.add(createRecommendInfo.actInfo)
                        } else {
                            arrayList.addAll(createRecommendInfo.actList)
                        }
                    }
                    // The list is added even when empty, so the inner lists stay in the same order
                    // and count as the recommend infos.
                    actList.add(arrayList)
                }

                groupListDTO.actList = actList
                groupList.add(groupListDTO)
            }

        }
        motionPlanParamDTO.groupList = groupList
        createTrainingBean.motionPlanParam = motionPlanParamDTO

        val intent = Intent(requireActivity(), EditFitnessPlanActivity::class.java)
        LogUtils.dTag("edit_log", "1=${GsonUtils.toJson(createTrainingBean)}")
        intent.putExtra("createTrainingBean", createTrainingBean)
        ActivityUtils.startActivity(intent)

    }

    /**
     * Builds the same CreateTrainingBean as startFitnessEdit, with the same group filtering and
     * per-entry lists, but opens the single-day editor.
     */
    internal fun startFitnessDayEdit(fitnessDataInfo: FitnessDataInfo, timeDims: MutableList<Long>) {
        val createTrainingBean = CreateTrainingBean()
        createTrainingBean.scheduleId = fitnessDataInfo.scheduleId.toString()
        createTrainingBean.remindHour = fitnessDataInfo.remindHour
        createTrainingBean.remindMinute = fitnessDataInfo.remindMinute
        createTrainingBean.timeDims = timeDims
        createTrainingBean.scheduleName = ""

        val motionPlanParamDTO = CreateTrainingBean.MotionPlanParamDTO()
        motionPlanParamDTO.planName = fitnessDataInfo.motionPlanParam.planName
        val groupList: MutableList<CreateTrainingBean.MotionPlanParamDTO.GroupListDTO> =
            ArrayList()
        for (createGroupInfo in fitnessDataInfo.motionPlanParam.groupList) {
            if (!createGroupInfo.createRecommendInfos.isNullOrEmpty()) {
                val groupListDTO =
                    CreateTrainingBean.MotionPlanParamDTO.GroupListDTO()
                groupListDTO.funcGroupName = createGroupInfo.funcGroupName

                val actList: MutableList<ArrayList<RecommendGroupInfo>> = ArrayList()
                for (createRecommendInfo in createGroupInfo.createRecommendInfos) {
                    val arrayList = ArrayList<RecommendGroupInfo>()
                    if (!createRecommendInfo.isIfAuto) {
                        if (StringUtils.equals(createRecommendInfo.actType, "SINGLE")) {
                            arrayList.add(createRecommendInfo.actInfo)
                        } else {
                            arrayList.addAll(createRecommendInfo.actList)
                        }
                    }
                    actList.add(arrayList)
                }

                groupListDTO.actList = actList
                groupList.add(groupListDTO)
            }

        }
        motionPlanParamDTO.groupList = groupList
        createTrainingBean.motionPlanParam = motionPlanParamDTO

        val intent = Intent(requireActivity(), EditTrainingDayActivity::class.java)
        LogUtils.dTag("edit_log", "1=${GsonUtils.toJson(createTrainingBean)}")
        intent.putExtra("createTrainingBean", createTrainingBean)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Two timestamps count as the same day when both format to the same yyyy-MM-dd string in the
     * default time zone.
     */
    private fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date1 = dateFormat.format(Date(timestamp1))
        val date2 = dateFormat.format(Date(timestamp2))
        return date1 == date2
    }


    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }
}
