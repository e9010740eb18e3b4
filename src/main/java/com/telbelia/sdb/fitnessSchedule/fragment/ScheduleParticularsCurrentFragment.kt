/*
 * Shows a fitness schedule's plans for one selected day inside ScheduleParticularsActivity. The
 * screen has a calendar that marks the schedule's days, a ViewPager2 of that day's plans, and
 * controls to start, edit, delete or reset a plan. The host pushes the first payload through
 * setData. After that, calendar taps, the jump-to-today button, event-bus messages and single-day
 * deletions reload one day through getDayPlan, which rewrites planId, completed, the motion
 * groups, the counters and mScheduleInfo. currentTimeMillis is the selected day shared by every
 * step, and isLater, judgeViewState and judgeDateControl compare it with today to decide which
 * controls appear. The start button dispatches on chooseModeIndex, and each start path first
 * checks the training flags (train from setData, fitnessTrain read from the local schedule
 * database by initTraining).
 */
package com.telbelia.sdb.fitnessSchedule.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.constant.SpUtilConstant
import com.cj.base.log.LogUtils
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.adapter.PlanEquipmentAdapter
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.dumbbell.DumbbellDateBean
import com.cj.common.bean.dumbbell.DumbbellPlanBean
import com.cj.common.bean.dumbbell.PlanCollectionDetailBean
import com.cj.common.bean.fitnessLog.CreateScheduleInfo
import com.cj.common.bean.fitnessLog.Group
import com.cj.common.bean.fitnessLog.MotionPlanParam
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.ble.text.DumbbellConstants
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.databinding.BottomPlanSettingLayoutBinding
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.SureIntClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.example.lib_network.api.ApiInterface
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.lib_guild.NewbieGuide
import com.telbelia.lib_guild.model.GuidePage
import com.telbelia.rope.course.views.ScheduleDownloadActivity
import com.telbelia.rope.utils.file.subString
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ScheduleParticularsCurrentLayoutBinding
import com.telbelia.sdb.device.tempbell.DumbbellConnectActivity
import com.telbelia.sdb.device.tempbell.DumbbellMainActivity
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleDetailsMotionGroupAdapter2
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleParticularsVp2Adapter
import com.telbelia.sdb.fitnessSchedule.dataupload.ScheduleUpload
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.views.CreateSchedulePlanActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleParticularsActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleQuestionActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleSelectTrainingDayActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleTrainingNewActivity
import com.telbelia.sdb.mvvm.BaseFragment
import com.zhpan.indicator.enums.IndicatorStyle
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Every handler casts activity to ScheduleParticularsActivity and reads its viewDataBinding, so
 * this fragment must be hosted by that activity and its binding must exist before onViewCreated
 * runs click().
 */
class ScheduleParticularsCurrentFragment : BaseFragment(){
    /**
     * Read once when the fragment is constructed; every local database query in this class filters
     * by this id.
     */
    private val userId = UserInfoManage.getInstance().userClient.id
    /**
     * First assigned in setData; the start, completion and change-day paths all read it, so
     * setData must run before any of those buttons is used. getDayPlan later replaces only its
     * plan and ifExist fields.
     */
    private lateinit var mScheduleInfo: ScheduleInfo
    /**
     * Copied from setData; while true, every start, completion and change-day path shows the
     * "still training" dialog instead of proceeding.
     */
    internal var train : Boolean = false
    /**
     * Filled on an IO coroutine by initTraining from the stored training row; it reads false until
     * that query finishes or if no row exists.
     */
    internal var fitnessTrain: Boolean = false
    /**
     * Starts from setData's argument and is replaced by currentSchedule.scheduleId when that value
     * is positive; getDayPlan, deleteFitness, resetPlan and the editor intents all send it.
     */
    private var scheduleId:Int =0
    /**
     * Plan of the currently selected pager page. Page swipes, getDayPlan and setData (only when
     * isAssignmentPlanId is true) update it, and findTimeDim matches days against it.
     */
    private var planId = 0
    /**
     * Finished flag of the selected plan; it picks the "go" or "go again" icon and hides plan
     * editing on today's page once the plan is done.
     */
    private var completed = false
    /**
     * Mode read by the start button: 0 runs goToFree, 1 runs gotoCourse, 2 runs oneClickFininsh.
     * It changes only after the server accepts the new mode in updateModeChoose.
     */
    internal var chooseModeIndex = UserInfoManage.getInstance().userClient.trainingMode
    /**
     * Full payload from the last setData; findTimeDim walks its dateList, and the questionnaire
     * flag decides whether a reset offers reuse of the last answers.
     */
    private var data:PlanCollectionDetailBean? = null
    private var adapter_instrument: PlanEquipmentAdapter? = null
    /**
     * Motion groups of the first training group of the loaded plan; getDayPlan clears and refills
     * it, while setData replaces it only when the new value is non-null.
     */
    private val trainGroup = arrayListOf<ScheduleMotionGroupInfo>()
    /**
     * Warm-up motion groups of the loaded plan, kept the same way as trainGroup.
     */
    private val warmGroup = arrayListOf<ScheduleMotionGroupInfo>()
    private var endDialog: AlertDialog? = null
    /**
     * The selected day as epoch millis, starting at construction time; every yyyyMMdd key sent to
     * the server or compared below is formatted from it.
     */
    private var currentTimeMillis = System.currentTimeMillis()
    /**
     * traingScheduleId and traingPlanId hold the ids of the stored training row, written together
     * with fitnessTrain by initTraining.
     */
    private var traingScheduleId = 0
    private var traingPlanId = 0
    private var tag = "计划详情"
    /**
     * Inner list adapter handed over by vp2Adapter when a page has no actions; setAdapterEmptyView
     * has no effect while this is null.
     */
    private var adapter: ScheduleDetailsMotionGroupAdapter2? = null
    /**
     * A counters come from the plan's first training group and B counters from its warm-up group;
     * setData and getDayPlan refresh them together.
     */
    private var numberActionA = 0
    private var numberActionB = 0
    private var numberGroupA = 0
    private var numberGroupB = 0
    private var gender: String? = null
    private var fitnessGoal:String? = null
    /**
     * Passed to the questionnaire as the "target" extra; setData falls back to data.fitnessGoal
     * when the argument is empty.
     */
    private var target:String? = null
    /**
     * Compared with "dumbbellMain" in changeTrainDay to add an extra tracking event.
     */
    private var source:String? = null
    private lateinit var scheduleDao: ScheduleTrainDao
    /**
     * Records which start path ran, "tvCourse" for gotoCourse and "tvStart" for goToFree.
     */
    private var clickString = ""
    /**
     * Taken from the first entry of today's details in setData and forwarded into MotionPlanParam
     * when editing training days.
     */
    private var canShare = false
    /**
     * Forwarded into MotionPlanParam as it is when editing training days.
     */
    private var planVideoUrl = ""
    /**
     * Registered in onViewCreated; the dumbbell connection screen is launched through it, and the
     * result is only logged.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Pager adapter holding one entry per plan of the selected day; initView attaches it before
     * any data arrives.
     */
    private var vp2Adapter = ScheduleParticularsVp2Adapter()
    internal lateinit var binding: ScheduleParticularsCurrentLayoutBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.schedule_particulars_current_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The DAO must exist before initTraining and later coroutines query it, so it is fetched
        // first.
        scheduleDao = ScheduleDataBase.get(context).scheduleTrainDao()
        // Runs the setup steps in order: pager and indicator first, then button listeners, then
        // the async training-state read, calendar listener, end dialog and event-bus observers.
        initView()
        click()
        initTraining()
        initCalendarSelect()
        initEndProgressDialog()
        receiveEventBus()
        // Registered during onViewCreated, before the fragment reaches STARTED, as the Activity
        // Result API requires; launching later only works because registration happened here.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "activity=${result}")
        }

        // Logs whether the navigation bar is visible and how tall it is; no layout decision
        // depends on these values.
        LogUtils.showCoutomMessage(tag,"BarUtils..." + BarUtils.isNavBarVisible(requireActivity()))
        LogUtils.showCoutomMessage(tag,"BarUtils..." + BarUtils.getNavBarHeight())
    }

    /**
     * Shows the two-page newbie guide at most once per user. The per-user flag defaults to true
     * and is written false before the guide is built, so the guide does not appear again even if
     * it is left without tapping a button.
     */
    private fun guildInit() {
        //只展示一次引导页
        if (SPUtils.getInstance().getBoolean("official_plan_guide" + UserInfoManage.getInstance().userClient.id, true)) {
            // The flag is cleared first so that a crash or exit during the guide still counts as
            // shown.
            SPUtils.getInstance().put("official_plan_guide" + UserInfoManage.getInstance().userClient.id, false)
            //第一页引导，计划信息
            NewbieGuide.with(this)
                .setLabel("planGuild")
                .anchor((activity as ScheduleParticularsActivity).viewDataBinding.root)
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guild_plan_detail_layout).setEverywhereCancelable(false).setOnLayoutInflatedListener({ view, controller ->
                    view.findViewById<TextView>(R.id.iknow_btn).setOnClickListener {
                        //切换到第二页引导
                        controller.showPage(1)
                    }
                    // On the first page, this button closes the guide and clicks the host's mode
                    // button, which opens the training-mode picker wired in click().
                    view.findViewById<TextView>(R.id.changeFixTv).setOnClickListener {
                        controller.remove()
                        (activity as ScheduleParticularsActivity).viewDataBinding.modeChoose.performClick()
                    }
                }))
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.guild_plan_detail_layout2).setEverywhereCancelable(false).setOnLayoutInflatedListener({ view, controller ->
                    //第二页引导
                    view.findViewById<TextView>(R.id.iknow_btn).setOnClickListener {
                        // On the second page, the first button only closes the guide.
                        controller.remove()
                    }
                    // This button closes the guide and then clicks this fragment's own "more"
                    // view.
                    view.findViewById<TextView>(R.id.moreGuild).setOnClickListener {
                        controller.remove()
                        binding.more.performClick()
                    }
                }))
                .alwaysShow(true)
                .show()

        }
    }

    /**
     * Builds a new empty-state view for the inner list adapter on every call. The underlined link
     * shows only when isShow is true and opens CreateSchedulePlanActivity in editor mode for the
     * current plan and schedule, with isWarm set so a warm-up can be added.
     */
    private fun setAdapterEmptyView(isShow:Boolean) {
        //添加空布局
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // The pager is passed as parent only so that layout params resolve; attachToRoot is false,
        // so the view is not added to it.
        val view: View = inflater.inflate(R.layout.schedule_particulars_no_warm, binding.vp2, false)
        val noDataTv: TextView = view.findViewById(R.id.noDataTv)
        // The underline flag is OR-ed into the existing paint flags so that anti-alias and other
        // flags already set are kept.
        noDataTv.paintFlags = noDataTv.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
        noDataTv.setLinkTextColor(Color.parseColor("#F53C59"))

        noDataTv.visibility = if (!isShow) View.GONE else View.VISIBLE

        noDataTv.setOnClickListener {
            // A click rejected by AntiShakeUtils as too quick returns without opening the editor.
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            val intent = Intent(activity, CreateSchedulePlanActivity::class.java)
            intent.putExtra("planId", planId)
            intent.putExtra("scheduleId", scheduleId)
            intent.putExtra("isEditor", true)
            intent.putExtra("isWarm", true)
            ActivityUtils.startActivity(intent)

        }

        // Has no effect until listNullListener has stored an adapter.
        adapter?.setEmptyView(view)
    }

    /**
     * Wires the circular page indicator to the pager and registers the pager callbacks that keep
     * planId, completed, the titles and the host content height in sync.
     */
    private fun initView() {
        //初始化 IndicatorView
        val indicatorView = binding.indicatorView
        indicatorView.setSliderColor(Color.parseColor("#A9B9E7"), Color.parseColor("#6695F9"))
        // The 4dp width and height and the 3dp gap are converted to pixels for the current screen
        // density.
        indicatorView.setSliderWidth(AutoSizeUtils.dp2px(indicatorView.context, 4f).toFloat())
        indicatorView.setSliderHeight(AutoSizeUtils.dp2px(indicatorView.context, 4f).toFloat())
        indicatorView.setSliderGap(AutoSizeUtils.dp2px(indicatorView.context, 3f).toFloat())
        indicatorView.setIndicatorStyle(IndicatorStyle.CIRCLE)
        indicatorView.showIndicatorWhenOneItem(true)
        // Binding the indicator to the pager lets it track swipes; notifyDataChanged is called
        // again whenever the pager list is replaced.
        indicatorView.setupWithViewPager(binding.vp2)
        indicatorView.notifyDataChanged()

        //初始化 vp2Adapter
        binding.vp2.adapter = vp2Adapter
        vp2Adapter.setDataTitleView(binding.haveDataTitle)
        binding.vp2.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback() {
            // Reads the selected page's plan; a null planId or finished flag keeps the previous
            // value rather than clearing it.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //切换的时候重新设置id,是否完成状态
                vp2Adapter.data?.get(position)?.plan?.planId?.let {
                    planId = it
                }
                vp2Adapter.data?.get(position)?.plan?.finished?.let {
                    completed = it
                }
                // The title becomes the page's plan name shortened by subString(10); a missing
                // name sets the text to null.
                binding.haveDataTitle.text = vp2Adapter.data?.get(position)?.plan?.planName?.let{ it.subString(10) }
                LogUtils.showCoutomMessage(tag,"切换的planId = $planId , completed = $completed , position = $position")
                LogUtils.showCoutomMessage(tag,"========registerOnPageChangeCallback")
                // The icon must follow the page, because each plan on a day can have its own
                // finished state.
                changeGoState()
                vp2Adapter.setNoDataView(binding.haveDataTitle2,position)
                // Sends a partial rebind with the "changePagePosition" payload 150 ms after the
                // page is selected, instead of rebinding during the selection callback.
                ThreadUtils.runOnUiThreadDelayed({
                    vp2Adapter.notifyItemChanged(position,"changePagePosition")
                },150)
            }
        })
        vp2Adapter.setOnListNullDataListener(object: ScheduleParticularsVp2Adapter.OnListNullDataListener{
            // Fired when a page's action list is empty. The page's adapter is stored so the empty
            // view can be attached to it, and the create-plan link shows only for today or later
            // days whose plan is not completed.
            override fun listNullListener(adapter: ScheduleDetailsMotionGroupAdapter2) {
                this@ScheduleParticularsCurrentFragment.adapter = adapter
                LogUtils.showCoutomMessage(tag,"listNullListener")
                setAdapterEmptyView(isLater()&&!completed)
            }
        })

        //根据动作列表高度调整页面内容高度
        vp2Adapter.setOnGetRecyclerViewHeightListener(object: ScheduleParticularsVp2Adapter.OnGetRecyclerViewHeightListener{
            // Decides how much height the host gives the content above the list. Example with
            // sumHeight 2000, height1 300 and height2 200: a 1600 list gives 2100 ≥ 2000, so the
            // height becomes topHeight+500. A 1000 list with topHeight 600 at 3x density compares
            // 1600 with 2000−540, so it becomes 2000−1000−200 = 800. A smaller list gives 0.
            override fun recyclerHeight(recyclerViewHeight: Int,topHeight:Int) {
                // The callback can arrive after the host has gone or when the fragment sits in
                // another activity, so it returns early in both cases.
                if(activity==null||activity!!.isFinishing) return
                if(activity !is ScheduleParticularsActivity) return
                val sumHeight = (activity as ScheduleParticularsActivity).viewDataBinding.root.measuredHeight
                LogUtils.showCoutomMessage(tag,"-->  设置高度 , ryHeight = $recyclerViewHeight , sumHeight = "+sumHeight + " , height2 = " + binding.height2.measuredHeight+ " , rv = " + binding.vp2.measuredHeight)

                // The first case is when height2, the list and height1 together already fill or
                // exceed the host's measured root height.
                if(binding.height2.measuredHeight + recyclerViewHeight + binding.height1.measuredHeight>=sumHeight){
                    //把indicator往下移移动
                    LogUtils.showCoutomMessage(tag,"--> 高度 1")
                    (this@ScheduleParticularsCurrentFragment.activity as ScheduleParticularsActivity).setContentHeight(topHeight + binding.height1.measuredHeight + binding.height2.measuredHeight)
                }else{
                    LogUtils.showCoutomMessage(tag,"高度 2")
                    // dp2px(180f) reserves 180dp of the host height; only when topHeight plus the
                    // list exceeds the rest is a fixed height computed.
                    if( topHeight + recyclerViewHeight > sumHeight-ConvertUtils.dp2px(180f)){
                        LogUtils.showCoutomMessage(tag,"--> 高度 2...1")
                        (this@ScheduleParticularsCurrentFragment.activity as ScheduleParticularsActivity).setContentHeight(sumHeight - recyclerViewHeight- binding.height2.measuredHeight)
                    }else{
                        LogUtils.showCoutomMessage(tag,"--> 高度 2...2")
                        (this@ScheduleParticularsCurrentFragment.activity as ScheduleParticularsActivity).setContentHeight(0)
                    }
                }
            }
        })
    }

    /**
     * Chooses the "go again" drawable for a completed plan and the plain "go" drawable otherwise,
     * and loads it into the host's start button through Glide.
     */
    private fun changeGoState() {
        val iconId = if(completed) R.drawable.schedule_go_again else R.drawable.schedule_go
        Glide.with((activity as ScheduleParticularsActivity).viewDataBinding.go).load(iconId).into((activity as ScheduleParticularsActivity).viewDataBinding.go)
    }

    /**
     * Three cases follow from the selected day. Today shows the mode and start buttons, uses the
     * large base view and shows the create-plan link. A future day, which isLater also reports as
     * true, hides them and shrinks the view. A past day does the same as a future day.
     */
    private fun judgeViewState(){
        LogUtils.showCoutomMessage(tag,"isLater() = " + isLater())
        if(isLater()){
            if(TimeUtils.isToday(currentTimeMillis)){
                (activity as ScheduleParticularsActivity).viewDataBinding.modeChoose.visibility = View.VISIBLE
                (activity as ScheduleParticularsActivity).viewDataBinding.go.visibility = View.VISIBLE
                // The large 300×56dp base view with its button background is used only on today.
                resizeBaseView()

                setAdapterEmptyView(true)
            }else{
                (activity as ScheduleParticularsActivity).viewDataBinding.modeChoose.visibility = View.GONE
                (activity as ScheduleParticularsActivity).viewDataBinding.go.visibility = View.GONE
                smallBaseViewSize()

                setAdapterEmptyView(false)
            }
        }else{
            (activity as ScheduleParticularsActivity).viewDataBinding.modeChoose.visibility = View.GONE
            (activity as ScheduleParticularsActivity).viewDataBinding.go.visibility = View.GONE
            smallBaseViewSize()

            setAdapterEmptyView(false)

        }
    }

    /**
     * Compact 168×40dp base view with the button background hidden, used for past and future days.
     */
    private fun smallBaseViewSize() {
        binding.btnBackground.visibility = View.GONE
        var layoutParams = binding.baseView.layoutParams
        layoutParams.width = ConvertUtils.dp2px(168f)
        layoutParams.height = ConvertUtils.dp2px(40f)
        binding.baseView.layoutParams = layoutParams
    }
    /**
     * Full 300×56dp base view with the button background visible, used only for today.
     */
    private fun resizeBaseView() {
        binding.btnBackground.visibility = View.VISIBLE

        var layoutParams = binding.baseView.layoutParams
        layoutParams.width = ConvertUtils.dp2px(300f)
        layoutParams.height = ConvertUtils.dp2px(56f)
        binding.baseView.layoutParams = layoutParams
    }




    /**
     * Reads the stored training row on an IO coroutine tied to the fragment lifecycle. The three
     * fields are written from that background thread, and they keep their defaults (false and 0)
     * until the query returns or when no row exists.
     */
    private fun initTraining() {
        lifecycleScope.launch(Dispatchers.IO) {
            val schedule = scheduleDao.getScheduleTrainingByUserId(userId)
            fitnessTrain = schedule?.isTraining ?: false
            traingPlanId = schedule?.planId ?: 0
            traingScheduleId = schedule?.scheduleId ?: 0
        }
    }

    /**
     * Both observers are bound to the fragment's lifecycle, so they stop delivering once it is
     * destroyed. "ConnectBackToPage" clicks the host's start button again, re-entering the start
     * flow.
     */
    private fun receiveEventBus() {
        LiveEventBus.get("ConnectBackToPage", String::class.java).observe(this) { isRefresh ->
            (activity as ScheduleParticularsActivity).viewDataBinding.go.performClick()
        }

        LiveEventBus.get("createFitness", String::class.java).observe(this) {
            LogUtils.showCoutomMessage(tag,"收到eventBus -->  createFitness , currentTimeMillis = " + currentTimeMillis)
            // Only the exact value "success" reloads the day; "successTemplate" and every other
            // value are ignored.
            if(!TextUtils.equals("successTemplate", it) && TextUtils.equals("success", it)) {
                //更新数据
                val currentTimeDim = TimeUtils.millis2String(currentTimeMillis, "yyyyMMdd")
                // The selected day is reloaded as a yyyyMMdd integer, and the host is told to
                // refresh at the same time.
                getDayPlan(currentTimeDim.toInt())
                (activity as ScheduleParticularsActivity).refresh(currentTimeMillis)

            }
        }
    }
    /**
     * Public entry that closes the end-progress dialog opened by a successful resetPlan.
     */
    fun dismissDialog(){
        dismissEndProgress()
    }
    /**
     * Main entry for the host's payload. The planId argument only chooses which pager page to
     * select; this.planId changes here only when isAssignmentPlanId is true. The plan list must
     * contain at least one entry, because index 0 is read without a check when mScheduleInfo is
     * built.
     */
    fun setData(data: PlanCollectionDetailBean, currentTime:Long , completed:Boolean, scheduleId: Int,
                train:Boolean,planId:Int, source: String?, fitnessGoal:String?, target:String?,isAssignmentPlanId:Boolean
    ) {
        currentTimeMillis = currentTime
        com.blankj.utilcode.util.LogUtils.dTag(tag,"setData  currentTimeMillis = " + TimeUtils.millis2String(currentTimeMillis, "yyyyMMdd") +
                " , currentTime = " + TimeUtils.millis2String(currentTime, "yyyyMMdd") + " , " + isAssignmentPlanId + " , planId = " + planId)

        this.data = data
        this.scheduleId = scheduleId

        // The pager list is set before any page is selected below, so setCurrentItem has pages to
        // move to.
        vp2Adapter.setList(data.currentSchedule?.todayTrainingDetails)
        binding.indicatorView.notifyDataChanged()

        // Takes the planId from the first entry of the day; without this flag the previous planId
        // is kept.
        if(isAssignmentPlanId) {
            LogUtils.showCoutomMessage(tag,"setData  planId = " + data.currentSchedule.todayTrainingDetails?.get(0)?.plan?.planId)
            data.currentSchedule.todayTrainingDetails?.get(0)?.plan?.planId?.let {
                this.planId = it
            }
        }
        // A positive server scheduleId overrides the argument; zero or a negative value keeps the
        // argument.
        if(data.currentSchedule.scheduleId>0){
            this.scheduleId = data.currentSchedule.scheduleId
        }
        // The finished flag is read only when the list has entries, and a null flag keeps the
        // previous value.
        if(!data.currentSchedule?.todayTrainingDetails.isNullOrEmpty()){
            data.currentSchedule.todayTrainingDetails?.get(0)?.plan?.finished?.let {
                this.completed = it
            }
        }
        com.blankj.utilcode.util.LogUtils.dTag(tag, "setData  remindHour = " + data.currentSchedule.remindHour)
        com.blankj.utilcode.util.LogUtils.dTag(tag, "setData  remindMinute = " + data.currentSchedule.remindMinute)
        //初始化 mScheduleInfo
        var remindHour = data.currentSchedule.remindHour?.toInt()
        var remindMinute = data.currentSchedule.remindMinute?.toInt()
        if(remindHour != null && remindHour<=0) remindHour = 7
        if(remindMinute != null && remindMinute<=0) remindMinute = 30

        // ifExist is set true with the first entry's plan; findTimeDim uses this.planId as set
        // above, so it must run after the planId branch.
        mScheduleInfo = ScheduleInfo(
            ifExist = true,
            motionPlanV3Param = data.currentSchedule.todayTrainingDetails[0].plan ,
            remindWords = "",
            scheduleId = scheduleId,
            remindHour = remindHour,
            remindMinute = remindMinute,
            timeDims = findTimeDim()
        )
        judgeViewState()
        this.source = source
        // Selects the page whose plan matches the planId argument with a smooth scroll. If several
        // match, the last one wins; if none match, the pager stays where it is.
        data.currentSchedule.todayTrainingDetails?.forEachIndexed { index, planCollectionDetailBean ->
            if(planCollectionDetailBean.plan?.planId == planId){
                binding.vp2.setCurrentItem(index,true)
            }
        }
        canShare = data.currentSchedule?.todayTrainingDetails?.get(0)?.plan?.canShare ?: false
        // The "M月d日" pattern writes the month and day without leading zeros, for example 3月5日.
        binding.dateTV.text = TimeUtils.millis2String(currentTimeMillis, "M月d日")

        this.train = train

        this.fitnessGoal = fitnessGoal

        this.target = target
        // An empty target or fitnessGoal falls back to the payload's fitnessGoal, so both can end
        // up with the same value.
        if(TextUtils.isEmpty(target)) this.target = data.fitnessGoal
        if(TextUtils.isEmpty(fitnessGoal)) this.fitnessGoal = data.fitnessGoal
        com.blankj.utilcode.util.LogUtils.dTag(tag,
            "setData ... currentTime = $currentTime , planId = ${this.planId} , scheduleId = ${this.scheduleId} , completed = ${this.completed} , " +
                    "\n target = ${this.target} , fitnessGoal = ${this.fitnessGoal} " +
                    " \n timeDims = ${findTimeDim()} , hour = $remindHour , minute = $remindMinute")
        //设置日历默认为当前日期
       binding.calendarView.scrollToCalendar(
           getYearMonthDay(currentTimeMillis).first,
           getYearMonthDay(currentTimeMillis).second,
           getYearMonthDay(currentTimeMillis).third
       )
        // Updates the jump-to-today button for the new selected day.
        judgeDateControl(currentTimeMillis)

        // An empty or missing dateList means the schedule has no days, so the no-data layout
        // replaces everything and the host hides its button bar.
        val weekList = data.currentSchedule.dateList
        if (!weekList.isNullOrEmpty()) {
            binding.nodataLayout.visibility = View.GONE
            (activity as ScheduleParticularsActivity).setShowBtnLayout(true)
            // setWeekView assumes dateList is sorted by day, because it reads its first and last
            // entries as the range ends.
            setWeekView(weekList)

            //训练信息
            data.currentSchedule.todayTrainingDetails?.get(0)?.plan?.trainingGroup?.get(0)?.motionGroupV3DO?.let {
                trainGroup.clear()
                trainGroup.addAll(it)
            }

            //热身信息
            data.currentSchedule.todayTrainingDetails[0]?.plan?.warmUpGroup?.motionGroupV3DO?.let {
                warmGroup.clear()
                warmGroup.addAll(it)
            }

            // A day entry without a plan shows the no-course layout and hides the pager, indicator
            // and both titles.
            if (data.currentSchedule.todayTrainingDetails[0]?.plan == null) {
                binding.noPlanCourseLayout.visibility = View.VISIBLE
                (activity as ScheduleParticularsActivity).setShowBtnLayout(false)
                binding.vp2.visibility = View.GONE
                binding.indicatorView.visibility = View.GONE
                binding.haveDataTitle.visibility = View.GONE
                binding.haveDataTitle2.visibility = View.GONE
            }else{
                binding.noPlanCourseLayout.visibility = View.GONE
                (activity as ScheduleParticularsActivity).setShowBtnLayout(true)
                //引导页
                guildInit()

                binding.vp2.visibility = View.VISIBLE
                binding.indicatorView.visibility = View.VISIBLE
                binding.haveDataTitle.visibility = View.VISIBLE
                binding.haveDataTitle2.visibility = View.VISIBLE
                LogUtils.showCoutomMessage(tag,"===== setData")
                changeGoState()

                // trainingGroup[0] is read without a bounds check, so a plan must have at least
                // one training group.
                data.currentSchedule.todayTrainingDetails[0].plan?.let {
                    numberActionA = it.trainingGroup[0].totalActNum
                    numberGroupA = it.trainingGroup[0].totalGroupNum

                    data.currentSchedule.todayTrainingDetails[0].plan.warmUpGroup?.let {
                        numberActionB = it.totalActNum
                    }
                    data.currentSchedule.todayTrainingDetails[0].plan.warmUpGroup?.let {
                        numberGroupB = it.totalGroupNum
                    }
                }
            }

        } else {
            binding.nodataLayout.visibility = View.VISIBLE
            (activity as ScheduleParticularsActivity).setShowBtnLayout(false)
        }




    }

    /**
     * Collects the timeDim of every schedule day whose scheduleInfoList contains the current
     * planId, in dateList order. Example: days A, B and C where only A and C list plan 12, with
     * planId 12, give [A.timeDim, C.timeDim]. A day that lists the plan twice appears twice, and
     * an empty or missing dateList gives an empty list.
     */
    private fun findTimeDim():MutableList<Int>{
        var list = mutableListOf<Int>()
        if(!data?.currentSchedule?.dateList.isNullOrEmpty()) {
            data?.currentSchedule?.dateList?.forEach { dateBean ->
                dateBean.scheduleInfoList?.forEach { info ->
                    if(info.planId == planId) {
                        list.add(dateBean.timeDim)
                    }
                }
            }
        }
        return list
    }

    /**
     * Only day taps by the user react (isClick); programmatic scrolls such as scrollToCalendar in
     * setData do not trigger a reload.
     */
    private fun initCalendarSelect(){
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // Taps outside the range set by setWeekView are ignored.
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }

            // Selecting the day already shown does nothing. A new day first updates
            // currentTimeMillis, the date label and the control visibility, because getDayPlan and
            // isLater read the new value.
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                if (isClick) {
                    val currentTimeDim = TimeUtils.millis2String(currentTimeMillis, "yyyyMMdd")
                    val timeDim = TimeUtils.millis2String(calendar.timeInMillis, "yyyyMMdd").toInt()
                    LogUtils.showCoutomMessage(tag, "currentTimeDim = $currentTimeDim , timeDim = $timeDim")
                    if (currentTimeDim.toInt() != timeDim) {
                        currentTimeMillis = calendar.timeInMillis
                        binding.dateTV.text = TimeUtils.millis2String(currentTimeMillis, "M月d日")
                        judgeDateControl(currentTimeMillis)
                        judgeViewState()

                        //重新选中日期重新请求接口
                        getDayPlan(timeDim)
                    }
                }
            }
        })
    }
    /**
     * Loads one day's plans by yyyyMMdd and scheduleId while a loading dialog shows. Only data[0]
     * drives planId, the counters and mScheduleInfo, so a code-0 response must carry at least one
     * entry; the whole list still goes to the pager.
     */
    private fun getDayPlan(timeDim:Int) {
        showEasyDialog()

        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getDumbbellPlanDetailsNeedScheduleId(timeDim, scheduleId)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(
                object :
                    CommonNetCallback<BaseDataListBean<DumbbellPlanBean>> {
                    override fun onSuccessed(scheduleInfo: BaseDataListBean<DumbbellPlanBean>?) {
                        dismissEasyDialog()
                        if (scheduleInfo != null) {
                            if (scheduleInfo.code == 0) {
                                // A first entry without a plan switches to the no-course layout,
                                // and the previous fields and pager list stay as they were.
                                if (scheduleInfo.data[0].plan == null) {
                                    binding.noPlanCourseLayout.visibility = View.VISIBLE
                                    (activity as ScheduleParticularsActivity).setShowBtnLayout(false)
                                    binding.vp2.visibility = View.GONE
                                    binding.indicatorView.visibility = View.GONE
                                    binding.haveDataTitle.visibility = View.GONE
                                    binding.haveDataTitle2.visibility = View.GONE
                                }else{
                                    binding.noPlanCourseLayout.visibility = View.GONE
                                    (activity as ScheduleParticularsActivity).setShowBtnLayout(true)

                                    binding.vp2.visibility = View.VISIBLE
                                    binding.indicatorView.visibility = View.VISIBLE
                                    binding.haveDataTitle.visibility = View.VISIBLE

                                    binding.haveDataTitle2.visibility = View.VISIBLE

                                    // The title here comes from title1, while page swipes later
                                    // use the plan name.
                                    binding.haveDataTitle.text = scheduleInfo.data?.get(0)?.title1?.let { it.subString(10) }
                                    // planId and completed are taken from the first entry, because
                                    // the pager adapter is refilled below and starts from its
                                    // first page.
                                    planId = scheduleInfo.data[0].plan.planId
                                    scheduleInfo.data[0].plan.finished?.let {
                                        completed = it
                                    }
                                    LogUtils.showCoutomMessage(tag,"==========getDayPlan")
                                    changeGoState()
                                    findTimeDim()
                                    LogUtils.showCoutomMessage(tag,"getDayPlan接口 ... completed = $completed , TimeDim = ${findTimeDim()} , planId = $planId")
                                    // As in setData, the first training group must exist.
                                    numberActionA = scheduleInfo.data[0].plan.trainingGroup[0].totalActNum
                                    numberGroupA = scheduleInfo.data[0].plan.trainingGroup[0].totalGroupNum

                                    scheduleInfo.data[0].plan.warmUpGroup?.let {
                                        numberActionB = it.totalActNum
                                    }
                                    scheduleInfo.data[0].plan.warmUpGroup?.let {
                                        numberGroupB = it.totalGroupNum
                                    }
                                    //训练信息
                                    trainGroup.clear()
                                    scheduleInfo.data[0].plan?.trainingGroup?.get(0)?.motionGroupV3DO?.let {
                                        trainGroup.addAll(it)
                                    }

                                    //热身信息
                                    warmGroup.clear()
                                    scheduleInfo.data[0].plan?.warmUpGroup?.motionGroupV3DO?.let {
                                        warmGroup.addAll(it)
                                    }
                                    // Only the plan and ifExist of mScheduleInfo change; the
                                    // reminder time and timeDims stay from setData until
                                    // changeTrainDay recomputes the days.
                                    mScheduleInfo.motionPlanV3Param = scheduleInfo.data[0].plan
                                    mScheduleInfo.ifExist = true

                                    // Replacing the list also resets the indicator so its dot
                                    // count matches the new number of plans.
                                    vp2Adapter.setList(scheduleInfo.data)
                                    binding.indicatorView.notifyDataChanged()

                                }


                            } else {
                                // A non-zero code shows the server message; a null body shows a
                                // generic failure text.
                                showToast(scheduleInfo.message)
                            }
                        } else {
                            showToast("请求失败")
                        }
                    }

                    // A network failure only closes the loading dialog and shows the message; the
                    // current day's data stays on screen.
                    override fun onFailed(msg: String?) {
                        dismissEasyDialog()
                        showToast(msg ?: "请求失败")
                    }
                })
            ))
    }


    /**
     * Wires the fragment's buttons and also the host activity's mode, more and start buttons, so
     * the host binding must be ready when this runs.
     */
    fun click(){
        // Opens the plan-settings dialog with an empty confirm listener.
        binding.moreSetting.setOnClickListener {
            activity?.let {
                DialogCenterFactory(it).showBottomPlanSettingDialog2(SureIntClickListener { })
            }
        }

        //添加计划
        binding.schedulePlan.setOnClickListener {
            // The first press by each user shows an intro dialog whose callback clears the flag
            // and opens the questionnaire. Later presses offer a choice between reusing the last
            // answers (resetPlan) and the questionnaire when the payload has one; otherwise they
            // open the questionnaire directly.
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            (activity as ScheduleParticularsActivity).setFitGoal(fitnessGoal)
            val id = UserInfoManage.getInstance().userClient.id
            if (SPUtils.getInstance().getBoolean("firstQuestion$id", true)) {
                DialogCenterFactory(requireActivity()).showFirstQuestionDialog {
                    SPUtils.getInstance().put("firstQuestion$id", false)
                    gotoAuestionnaireActivity()
                }
            } else if(data!=null && data!!.questionnaire) {
                activity?.let { DialogCenterFactory(it).showSameLastTimeQuestionDialog(
                    { resetPlan() },
                    { gotoAuestionnaireActivity() }) }
            }else{
                gotoAuestionnaireActivity()
            }
        }

        //切换到今天的训练计划
        binding.dateControl.setOnClickListener{
            binding.calendarView.scrollToCurrent()
            binding.dateControl.visibility = View.GONE
            currentTimeMillis = System.currentTimeMillis()
            judgeViewState()
            binding.dateTV.text = TimeUtils.millis2String(currentTimeMillis, "M月d日")
            //由于要更新动作==>请求接口
            val currentTimeDim = TimeUtils.millis2String(currentTimeMillis, "yyyyMMdd")
            getDayPlan(currentTimeDim.toInt())
        }





        //训练模式选择
        (activity as ScheduleParticularsActivity).viewDataBinding.modeChoose.setOnClickListener {
            // The picker starts on chooseModeIndex. The server update decides whether that index
            // changes, but the auto-open preference is written right away, true only when index 0
            // is picked.
            activity?.let {
                DialogCenterFactory(it).showBottomChooseModeDialog(SureIntClickListener { index ->
                    updateModeChoose(index)
                    SPUtils.getInstance().put(SpUtilConstant.IS_DUMBBELL_AUTO_OPEN,index == 0)
                },chooseModeIndex)
            }
        }

        //底部更多设置
        (activity as ScheduleParticularsActivity).viewDataBinding.more.setOnClickListener {
            // Builds a new bottom settings dialog on every press, with full width and aligned to
            // the bottom.
            activity?.let {
                val dialogBind =  DataBindingUtil.bind<BottomPlanSettingLayoutBinding>(LayoutInflater.from(it).inflate(R.layout.bottom_plan_setting_layout,null,false))
                if(dialogBind!=null){
                    val dialog = CustomDialog.build(activity, dialogBind.root, object: CustomDialog.OnBindView{
                        override fun onBind(dialog: com.example.lib_dialog.v3.CustomDialog?, v: View?) {
                        }
                    }).setCancelable(true)
                    dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
                    dialog.setWidthRadio(1f)
                    dialog?.show()
                    // Today and later days show both delete options, past days hide plan editing,
                    // and on today editing is also hidden once the plan is completed.
                    if(isLater()){
                        dialogBind.deleteSingleLayout.visibility = View.VISIBLE
                        dialogBind.deleteAllPlanLayout.visibility = View.VISIBLE
                    }else{
                        dialogBind.edtPlan.visibility = View.GONE
                    }
                    if(TimeUtils.isToday(currentTimeMillis) && completed){
                        dialogBind.edtPlan.visibility = View.GONE
                    }
                    dialogBind.edtPlan.setOnClickListener {
                        dialog?.doDismiss()
                        LogUtils.showCoutomMessage(tag,"跳转编辑页面 vp2Adapter.getChooseIndex() = ${vp2Adapter.getChooseIndex()}")
                        val intent = Intent(activity, CreateSchedulePlanActivity::class.java)
                        intent.putExtra("planId", planId)
                        intent.putExtra("scheduleId", scheduleId)
                        intent.putExtra("isEditor", true)
                        // isWarm is true only when the pager adapter's chosen index is 1.
                        intent.putExtra("isWarm", vp2Adapter.getChooseIndex()!=0 && vp2Adapter.getChooseIndex()==1)
                        ActivityUtils.startActivity(intent)
                    }
                    dialogBind.edtDaysPlan.setOnClickListener {
                        // Changing training days is guarded against quick repeat clicks, and the
                        // dialog is closed after the change flow starts.
                        if (AntiShakeUtils.isInvalidClick(it)) {
                            return@setOnClickListener
                        }
                        changeTrainDay()
                        dialog?.doDismiss()
                    }

                    //删除单次的
                    dialogBind.deleteSingleLayout.setOnClickListener {
                        dialog?.doDismiss()
                        activity?.let {
                            DialogCenterFactory(requireActivity()).showSyncDataDialog("取消", "确定", "确定从日程中删除该课程?", 0, null) {
                                deleteFitness(true)
                            }
                        }
                    }

                    //删除整个计划
                    dialogBind.deleteAllPlanLayout.setOnClickListener {
                        dialog?.doDismiss()
                        activity?.let {
                            DialogCenterFactory(requireActivity()).showSyncDataDialog("取消", "确定", "确定从日程中删除整个计划?", 0, null) {
                                deleteFitness(false)
                            }
                        }
                    }

                    //重新训练
                    dialogBind.restartPlan.setOnClickListener {
                        dialog?.doDismiss()
                        (activity as ScheduleParticularsActivity).setFitGoal(fitnessGoal)

                        if (data!=null && data!!.questionnaire) {
                            activity?.let { DialogCenterFactory(it).showSameLastTimeQuestionDialog(
                                { resetPlan() },
                                { gotoAuestionnaireActivity() }) }
                        }else{
                            gotoAuestionnaireActivity()
                        }
                    }

                    //自动配重
                    val isAutoOpen = SPUtils.getInstance().getBoolean(SpUtilConstant.IS_DUMBBELL_AUTO_OPEN,true)
                    LogUtils.showCoutomMessage(tag,"存储的isChecked = " + isAutoOpen)
                    dialogBind.isAutoSetWeight.isChecked = isAutoOpen

                    //只处理用户手动点击
                    dialogBind.isAutoSetWeight.setOnCheckedChangeListener { compoundButton, isChecked ->
                        if(!compoundButton.isPressed) return@setOnCheckedChangeListener
                        LogUtils.showCoutomMessage(tag,"存储boolean isChecked = " + isChecked)
                        SPUtils.getInstance().put(SpUtilConstant.IS_DUMBBELL_AUTO_OPEN,isChecked)
                    }
                }
            }
        }

        //底部开始训练
        (activity as ScheduleParticularsActivity).viewDataBinding.go.setOnClickListener {
            //如果点击过快
            if (AntiShakeUtils.isInvalidClick(it)) {
                // A quick repeat tap returns here before any mode is dispatched.
                return@setOnClickListener
            }
            val showTraining = SPUtils.getInstance().getBoolean("fitness_training",false)
            // Any mode index other than 0, 1 or 2 matches no branch, so the press does nothing.
            when (chooseModeIndex) {
                0 -> {
                    goToFree()

                }
                1 -> {
                    gotoCourse()
                }
                2 -> {
                    oneClickFininsh()

                }
            }
        }
    }

     /**
      * Tells the host to refresh to the current time, then opens the questionnaire, adding the
      * "target" extra only when target is not null.
      */
     internal fun gotoAuestionnaireActivity() {
        (activity as ScheduleParticularsActivity).refreshTime(System.currentTimeMillis())
        val intent = Intent(requireContext(), ScheduleQuestionActivity::class.java)
        target?.let { intent.putExtra("target", it) }
         ActivityUtils.startActivity(intent)
    }

     /**
      * Sends {"type":"TRAINING_MODE","param":index} as a JSON body. chooseModeIndex changes only
      * on code 0, so after a rejected or failed request the start button keeps the old mode.
      */
     internal fun updateModeChoose(index: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("type", "TRAINING_MODE")
            jsonObject.put("param", index)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Uses OkHttp's create(MediaType?, String) form with a UTF-8 JSON media type.
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface::class.java)
            .userOtherSetting(requestBody)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                override fun onSuccessed(baseBean: BaseData<*>) {
                    if (baseBean.code == 0) {
                        chooseModeIndex = index
                    } else {
                        showToast(baseBean.message)
                    }
                }

                override fun onFailed(msg: String?) {
                    showToast(msg ?: "请求失败")
                }
            })))
    }


    /**
     * Mode 2 checks in this order: a running plan, then a stored unfinished training, then whether
     * a schedule exists. Only the last case opens the manual completion dialog.
     */
    private fun oneClickFininsh() {
        if (train) {
            showFitnessStart()
        } else if (fitnessTrain) {
            showFitnessEditConfirm()
        } else {
            if (mScheduleInfo.ifExist) {
                showCompleteDialog()
            } else {
                showToast(mScheduleInfo.remindWords)
            }
        }
    }
    private fun gotoCourse() {
        // Connection checks run only when course training is enabled and at least one dumbbell is
        // known; otherwise the download screen opens directly.
        if (DumbbellConstants.IS_TRAINING_COURSE && DumbbellDeviceManager.isHaveDevices()) {
            clickString = "tvCourse"
            var connectDevicesNumber = 0
            // Counts the devices whose isConnect LiveData currently holds true.
            DumbbellDeviceManager.getDevices().forEach {
                if (it.isConnect.value == true) {
                    connectDevicesNumber++
                }
            }
            com.blankj.utilcode.util.LogUtils.dTag(TAG,"connectDevicesNumber = " + connectDevicesNumber)
            when(connectDevicesNumber) {
                // With no device connected, "later" still opens the download screen and "connect
                // now" launches the connection screen through launcher with a slide-up animation.
                0 -> {
                    DialogCenterFactory(requireActivity()).showSyncCanCancleDataDialog("下次再说", "立即连接", "设备未连接", {
                        goToScheduleDownloadActivity(mScheduleInfo)
                    }, {
                        val intent = Intent(activity, DumbbellConnectActivity::class.java)
                        launcher?.launch(intent)
                        activity?.overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                    })
                }
                1 -> {
                    // With one device connected, the left button opens the connection screen in
                    // "two" mode when two devices are known, and the device main screen otherwise;
                    // the right button continues to the download screen.
                    DialogCenterFactory(requireActivity()).showOneTitleOnePicTwoBtnDialog("连接两只", "我知道了", "仅连接了一只哑铃，请使用已连接的哑铃，否则无法记录数据", R.drawable.dumbbell_connected, true, {
                        if (DumbbellDeviceManager.getDevices().size == 2) {
                            val bundle = Bundle()
                            bundle.putString("type","two")
                            val intent = Intent(activity, DumbbellConnectActivity::class.java)
                            intent.putExtra("bundle", bundle)
                            launcher?.launch(intent)
                            activity?.overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                        }else{
                            openActivity(DumbbellMainActivity::class.java, AnimateActionBottomTop())
                        }
                    }, {
                        goToScheduleDownloadActivity(mScheduleInfo)
                    })
                }
                2 -> {
                    //点击开始训练
                    goToScheduleDownloadActivity(mScheduleInfo)

                }
            }
        } else {
            goToScheduleDownloadActivity(mScheduleInfo)
        }
    }

    private fun goToFree() {
        // Same connection split as gotoCourse, but every branch first passes the training guard in
        // gotoSchedule, and continuing opens the training page through gotoSchedulePage, which
        // also closes the host.
        if (DumbbellConstants.IS_TRAINING_COURSE && DumbbellDeviceManager.isHaveDevices()) {
            clickString = "tvStart"

            var connectDevicesNumber = 0
            val list = DumbbellDeviceManager.getDevices()
            com.blankj.utilcode.util.LogUtils.dTag(TAG,"list = " + list)
            list.forEach {
                if (it.isConnect.value == true) {
                    connectDevicesNumber++
                }
            }
            com.blankj.utilcode.util.LogUtils.dTag(TAG,"连接的个数 connectDevicesNumber = " + connectDevicesNumber)
            // The dialogs appear only after gotoSchedule lets the action run; a running or
            // unfinished training shows its own dialog instead.
            when(connectDevicesNumber) {
                0 -> {
                    gotoSchedule(mScheduleInfo){
                        activity?.let {
                            DialogCenterFactory(it).showSyncCanCancleDataDialog("下次再说", "立即连接", "设备未连接", {
                                gotoSchedulePage()
                            }, {
                                val intent = Intent(activity, DumbbellConnectActivity::class.java)
                                launcher?.launch(intent)
                                activity?.overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                            })
                        }
                    }
                }
                1 -> {
                    gotoSchedule(mScheduleInfo){
                        val listener = LeftClickListener {
                            if (DumbbellDeviceManager.getDevices().size == 2) {
                                val bundle = Bundle()
                                bundle.putString("type","two")
                                val intent = Intent(activity, DumbbellConnectActivity::class.java)
                                intent.putExtra("bundle", bundle)
                                launcher?.launch(intent)
                                activity?.overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                            }else{
                                openActivity(DumbbellMainActivity::class.java, AnimateActionBottomTop())
                            }
                        }
                        DialogCenterFactory(requireActivity()).showOneTitleOnePicTwoBtnDialog("连接两只", "我知道了", "仅连接了一只哑铃，请使用已连接的哑铃，否则无法记录数据", R.drawable.dumbbell_connected, true, listener){
                            //点击开始训练
                            gotoSchedulePage()
                        }
                    }
                }
                2 -> {
                    gotoSchedule(mScheduleInfo){
                        gotoSchedulePage()
                    }
                }
            }

        } else {
            gotoSchedule(mScheduleInfo){
                gotoSchedulePage()
            }
        }
    }

    /**
     * Compares days as yyyyMMdd integers; this fixed-width form orders the same way as dates, so a
     * larger number is a later day. Today hides the control, a past day shows the "next" image and
     * a future day shows the "per" image.
     */
    fun judgeDateControl(timeMillis:Long) {
        val currentTimeDim = TimeUtils.millis2String(timeMillis, "yyyyMMdd").toInt()
        val nowTimeDim = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMdd").toInt()
        if (nowTimeDim == currentTimeDim) {
            //当前就是今天
            binding.dateControl.visibility = View.GONE
        } else if (nowTimeDim > currentTimeDim) {
            //切换到今天
            binding.dateControl.visibility = View.VISIBLE
            binding.dateControl.setImageResource(R.drawable.date_control_next)
        } else {
            //切换到今天
            binding.dateControl.visibility = View.VISIBLE
            binding.dateControl.setImageResource(R.drawable.date_control_per)
        }
    }

    /**
     * Posts "ropeMainRefresh", refreshes the host to now, then asks the server to reset. Exactly
     * one of the two parameters is non-null: the scheduleId when it is positive, otherwise
     * fitnessGoal. On code 0 the end-progress dialog opens, and it stays until dismissDialog is
     * called.
     */
    internal fun resetPlan(){
            showEasyDialog()
            LiveEventBus.get("ropeMainRefresh", String::class.java).post("ropeMainRefresh")
            (activity as ScheduleParticularsActivity).refreshTime(System.currentTimeMillis())
            var scheduleIdParm:String? = null
            var fitnessGoalParm:String? = null
            if(scheduleId>0 ) {
                scheduleIdParm = scheduleId.toString()
            }else{
                fitnessGoalParm = fitnessGoal
            }
            LogUtils.showCoutomMessage(tag,"resetPlan ... scheduleIdParm = $scheduleIdParm , fitnessGoalParm = $fitnessGoalParm ")
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .resetPlan(fitnessGoalParm,scheduleIdParm)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(baseBean: BaseData<*>) {

                            dismissEasyDialog()
                            if (baseBean.code == 0) {
                                showEndProgress()
                            } else {
                                showToast(baseBean.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            dismissEasyDialog()

                            showToast(msg)
                        }
                    })
                ))
        }

    /*
    设置存在的记录日
     */
    private fun setWeekView(weekList: List<DumbbellDateBean>) {
        //先清空所有日历标记
        binding.calendarView.clearSchemeDate()
        // The calendar range spans from the Sunday of the first schedule day's week to the
        // Saturday of the last day's week, so dateList must be non-empty and sorted.
        val startWeek = getWeekStart(TimeUtils.string2Millis(weekList[0].timeDim.toString(), "yyyyMMdd"))
        val endWeek = getWeekEnd(TimeUtils.string2Millis(weekList[weekList.lastIndex].timeDim.toString(), "yyyyMMdd"))
        val startWeekYear = TimeUtils.millis2String(startWeek, "yyyy").toInt()
        val startWeekMonth = TimeUtils.millis2String(startWeek, "M").toInt()
        val startWeekDay = TimeUtils.millis2String(startWeek, "d").toInt()
        val endWeekYear = TimeUtils.millis2String(endWeek, "yyyy").toInt()
        val endWeekMonth = TimeUtils.millis2String(endWeek, "M").toInt()
        val endWeekDay = TimeUtils.millis2String(endWeek, "d").toInt()
        // setRange limits which days can be selected; taps outside it reach onCalendarOutOfRange.
        binding.calendarView.setRange(startWeekYear, startWeekMonth, startWeekDay, endWeekYear, endWeekMonth, endWeekDay)
        // Marks are built from the padded list, so days before the first schedule day in that week
        // still get a "NoPlan" mark.
        initDateScheme(getWeekList(startWeek, weekList))
    }

    /**
     * 获取该日期对应这一周的范围
     */
    private fun getWeekStart(curDay: Long): Long {
        // With Sunday as the first day, setting DAY_OF_WEEK to SUNDAY moves back within the same
        // week and keeps the time of day; a Wednesday input returns the Sunday three days earlier.
        val startCalendar = java.util.Calendar.getInstance()
        startCalendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        startCalendar.timeInMillis = curDay
        startCalendar[java.util.Calendar.DAY_OF_WEEK] = java.util.Calendar.SUNDAY
        return startCalendar.timeInMillis
    }

    /**
     * Same week model as getWeekStart: a Wednesday input returns the Saturday three days later,
     * with the time of day unchanged.
     */
    private fun getWeekEnd(curDay: Long): Long {
        val endCalendar = java.util.Calendar.getInstance()
        endCalendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        endCalendar.timeInMillis = curDay
        endCalendar[java.util.Calendar.DAY_OF_WEEK] = java.util.Calendar.SATURDAY
        return endCalendar.timeInMillis
    }

    /*
    融合list，获得一周的日历，为了把标记添加上
     */
    private fun getWeekList(startWeek: Long, weekList: List<DumbbellDateBean>): MutableList<DumbbellDateBean> {
        val calendar = java.util.Calendar.getInstance()
        var start = startWeek
        val end = TimeUtils.string2Millis(weekList[0].timeDim.toString() + " 000000", "yyyyMMdd HHmmss")
        val list = arrayListOf<DumbbellDateBean>()
        while (start < end) {
            val timeDim = TimeUtils.millis2String(start, "yyyyMMdd").toInt()
            list.add(DumbbellDateBean(timeDim, false, 0))
            calendar.timeInMillis = start;
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1)
            start = calendar.timeInMillis
        }
        for (bean: DumbbellDateBean in weekList) {
            list.add(bean)
        }
        return list
    }

    /*
    初始化周几标记
     */
    private fun initDateScheme(weekList: MutableList<DumbbellDateBean>) {
        // A finished day is marked "Completed" whatever its type. Otherwise types 1 to 4 give
        // "NoPlan", "Incomplete", "Rest" and "Lock", and any other type, including the padded 0,
        // gives "NoPlan".
        val map: MutableMap<String, Calendar> = HashMap()
        for (bean in weekList) {
            //设置日期
            val timeMills: Long = TimeUtils.string2Millis(bean.timeDim.toString(), "yyyyMMdd")
            val year = TimeUtils.millis2String(timeMills, "yyyy").toInt()
            val month = TimeUtils.millis2String(timeMills, "M").toInt()
            val day = TimeUtils.millis2String(timeMills, "d").toInt()
            //判断类型
            val schemeName: String = if (bean.finished) {
                "Completed"
            } else {
                when (bean.type) {
                    1 -> "NoPlan"
                    2 -> "Incomplete"
                    3 -> "Rest"
                    4 -> "Lock"
                    else -> {
                        "NoPlan"
                    }
                }
            }

            // Each scheme calendar is stored under its own string form as the key of the scheme
            // map.
            map[getSchemeCalendar(year, month, day, schemeName).toString()] = getSchemeCalendar(year, month, day, schemeName)
        }
        binding.calendarView.setSchemeDate(map)
    }
    /**
     * Takes a 1-based month, matching the values parsed with the "M" pattern in initDateScheme.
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
     * Local midnight of today is built by zeroing hour, minute, second and millisecond. The
     * selected time counts as later when it is at or after that point: today at 00:00 gives true,
     * yesterday at 23:59 gives false, and any future day gives true.
     */
    private fun isLater():Boolean{
        val calendar = java.util.Calendar.getInstance()
        calendar[java.util.Calendar.HOUR_OF_DAY] = 0
        calendar[java.util.Calendar.MINUTE] = 0
        calendar[java.util.Calendar.SECOND] = 0
        calendar[java.util.Calendar.MILLISECOND] = 0
        val today_timeMillis = calendar.timeInMillis


        LogUtils.showCoutomMessage(tag,"todayMidnightTimestamp =" + today_timeMillis + " , "+ TimeUtil.numberDateFormat(today_timeMillis, "yyyy.MM.dd") + "， \t , currentTimeMillis = " + currentTimeMillis + "  , "+TimeUtil.numberDateFormat(currentTimeMillis, "yyyy.MM.dd") )
        return currentTimeMillis>=today_timeMillis
    }

    /**
     * 获取 年月日
     */
    private fun getYearMonthDay(time: Long): Triple<Int, Int, Int> {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = time
        // java.util.Calendar months are 0-based, so one is added to get 1 to 12.
        return Triple<Int, Int, Int>(calendar[java.util.Calendar.YEAR], calendar[java.util.Calendar.MONTH] + 1, calendar[java.util.Calendar.DAY_OF_MONTH])
    }

    /**
     * Sends scheduleId, the single-day flag, the selected day's raw millis and planId, all as
     * strings. On code 0 it posts "deleteSchedule". A single deletion reloads the same day and
     * refreshes the host there; a whole-plan deletion refreshes the host to now.
     */
    internal fun deleteFitness(ifToday:Boolean){
        showEasyDialog()
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .deleteFitness(scheduleId.toString(),ifToday,currentTimeMillis.toString(),planId.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                override fun onSuccessed(baseBean: BaseData<*>) {
                    dismissEasyDialog()
                    if (baseBean.code == 0) {
                        LiveEventBus.get("deleteSchedule", String::class.java).post("success")

                        //更新当前数据
                        if(ifToday){
                            val currentTimeDim = TimeUtils.millis2String(currentTimeMillis, "yyyyMMdd")
                            getDayPlan(currentTimeDim.toInt())
                            (activity as ScheduleParticularsActivity).refresh(currentTimeMillis)
                        }else{
                            (activity as ScheduleParticularsActivity).refresh(System.currentTimeMillis())
                        }
                    } else {
                        showToast(baseBean.message)
                    }
                }

                override fun onFailed(msg: String) {
                    dismissEasyDialog()

                    showToast(msg)
                }
            })))
    }

    /**
     * Built once when the view is created. Outside touches do not close it, the window may draw
     * past screen limits and the status bar is transparent. If no activity is attached at that
     * moment, endDialog stays null, and show and dismiss then do nothing.
     */
    private fun initEndProgressDialog() {
        if(activity!=null){
            endDialog = AlertDialog.Builder(requireActivity(), R.style.endProgressDialog).create()
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_schedule_question_end, null)
            endDialog?.setView(view)
            endDialog?.setCanceledOnTouchOutside(false)
            endDialog?.window?.apply {
                setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
                setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                setStatusBarColor(Color.TRANSPARENT)

            }
        }
    }
    private fun showEndProgress() {
        endDialog?.show()
    }

    /**
     * Dismisses only while the dialog is showing, so calling it repeatedly or before any reset has
     * no effect.
     */
    private fun dismissEndProgress() {
        if (endDialog?.isShowing == true) {
            endDialog?.dismiss()
        }
    }
    /**
     * Shared start guard with the same order as oneClickFininsh. dealAction runs only when no plan
     * is in training, no stored training is unfinished and a schedule exists; otherwise the remind
     * words are shown.
     */
    private fun gotoSchedule(scheduleInfo: ScheduleInfo, dealAction: () -> Unit = {}) {
        if (train) {
            showFitnessStart()
        } else if (fitnessTrain) {
            showFitnessEditConfirm()
        } else {
            if (scheduleInfo.ifExist) {
                dealAction()
            } else {
                showToast(scheduleInfo.remindWords)
            }
        }
    }
    /**
     * Offers to end the current training; choosing to end runs checkFitnessQuit.
     */
    private fun showFitnessStart() {
        activity?.let { DialogCenterFactory(it).showConfirmDialog("取消", "结束训练", "该计划正在训练中，请先结束再进行操作", 0, {}, {
            checkFitnessQuit()
        }) }
    }
    /**
     * Looks on an IO coroutine for any stored motion group with a trainTime above zero. If one
     * exists, the user chooses between discarding (stop and close the host) and saving (upload).
     * If none exists, training is stopped and the training page opens.
     */
    private fun checkFitnessQuit() {
        lifecycleScope.launch(Dispatchers.IO) {
            val isCanQuit = Ref.BooleanRef()
            val groupDataList = scheduleDao.getAllMotionGroupDataByUserId(userId)

            if (!groupDataList.isNullOrEmpty()) {
                for (groupData in groupDataList) {
                    if (groupData.trainTime > 0) {
                        isCanQuit.element = true
                        break
                    }
                }
            }

            // Dialogs and activity changes must run on the main thread, so the result is switched
            // back there.
            withContext(Dispatchers.Main) {
                if (isCanQuit.element) {
                    DialogCenterFactory(requireActivity()).showFitnessQuitDialog("不保存", "保存","",false,{
                        stopTraining()
                        (activity as ScheduleParticularsActivity).finish()
                    }, {
                        quitFitnessUpload()
                    })
                } else {
                    stopTraining()
                    gotoSchedulePage()
                }
            }
        }
    }

   /**
    * Hands the stored training data to ScheduleUpload with the "home" argument.
    */
   internal fun quitFitnessUpload() {
        val scheduleUpload = ScheduleUpload()
        scheduleUpload.upload(context, "home")
    }
    /**
     * Sets isTraining to false on the stored row from an IO coroutine; the fitnessTrain field of
     * this fragment is not changed here.
     */
    internal fun stopTraining() {
        lifecycleScope.launch(Dispatchers.IO) {
            val schedule = scheduleDao.getScheduleTrainingByUserId(userId)
            if (schedule != null) {
                schedule.isTraining = false
                scheduleDao.updateScheduleTraining(schedule)
            }
        }
    }
    /**
     * Opens the training page for the current plan and schedule with scheduleTraining set to
     * false, and closes the host; without a schedule it shows the remind words instead.
     */
    private fun gotoSchedulePage() {
        if (mScheduleInfo.ifExist) {
            val intent = Intent(activity, ScheduleTrainingNewActivity::class.java)
            intent.putExtra("scheduleTraining", false)
            intent.putExtra("planId", planId)
            intent.putExtra("scheduleId", scheduleId)
            ActivityUtils.startActivity(intent)
            activity?.finish()
        } else {
            showToast(mScheduleInfo.remindWords)
        }
    }
    /**
     * Same end-training prompt as showFitnessStart, shown when a stored training is still open.
     */
    private fun showFitnessEditConfirm() {
        activity?.let { DialogCenterFactory(it).showConfirmDialog("取消", "结束训练", "您还有未完成的计划", 0, {}, {
            checkFitnessQuit()
        }) }
    }
    /**
     * Passes the whole ScheduleInfo as a Gson JSON string plus planId; the host stays open, unlike
     * gotoSchedulePage.
     */
    private fun goToScheduleDownloadActivity(scheduleInfo: ScheduleInfo) {
        if (scheduleInfo.ifExist) {
            val intent = Intent(activity, ScheduleDownloadActivity::class.java)
            intent.putExtra("schedule", GsonUtils.toJson(scheduleInfo))
            intent.putExtra("id", planId)
            ActivityUtils.startActivity(intent)
        } else {
            showToast(scheduleInfo.remindWords)
        }
    }

    private fun showCompleteDialog() {
        // The input is limited to 3 characters of minutes, which are converted to seconds before
        // upload: "45" becomes "2700". An empty input is ignored.
        DialogCenterFactory(requireActivity()).showTitleEditLimitDialog("取消", "保存", "填写本次运动数据", "请输入训练时长（min）", 3, {

        }) {
            if(it.length>0) {
                fitnessDirectCompletion((it.toInt() * 60).toString())
            }
        }
    }

    /**
     * Posts planId, the total time in seconds as a string and scheduleType "TRAIN". On code 0 it
     * opens the statistics screen with the returned id and first set to true, then closes the
     * host.
     */
    private fun fitnessDirectCompletion(time: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["planId"] = planId
        params["totalTime"] = time
        params["scheduleType"] = "TRAIN"

        val json= GsonUtils.toJson(params)
        com.blankj.utilcode.util.LogUtils.dTag("fitness_train_log", "fitnessDirectCompletion=$json")

        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .sportDirectCompletionV3(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),json))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<Long>> {
                override fun onSuccessed(baseData: BaseData<Long>) {
                    if (baseData.code == 0) {
                        val intent = Intent(requireActivity(), ScheduleStatisticsActivity::class.java)
                        intent.putExtra("id", baseData.data.toString())
                        intent.putExtra("first", true)
                        ActivityUtils.startActivity(intent)
                        activity?.finish()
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
     * Sends the tracking events first, plus an extra one when the page was opened from
     * "dumbbellMain", then applies the training guard.
     */
    private fun changeTrainDay() {
        CommonBuryPointUtil.buryPointData("select_date", "edit_schedule", "recording_function")
        if (TextUtils.equals("dumbbellMain", source)) {
            CommonBuryPointUtil.buryPointData("modify_day", "details_page", "dumbbell_homepage")
        }

        if (train) {
            showFitnessStart()
        } else if (fitnessTrain) {
            showFitnessEditConfirm()
        } else {
            // timeDims is recomputed because planId can change through page swipes or getDayPlan
            // after mScheduleInfo was built.
            mScheduleInfo.timeDims = findTimeDim()
            LogUtils.showCoutomMessage(tag,"修改训练日 = ${mScheduleInfo.timeDims}")
            if (mScheduleInfo.ifExist) {
                startToSelectDay(mScheduleInfo)
            } else {
                showToast(mScheduleInfo.remindWords)
            }
        }
    }


    /**
     * Rebuilds the plan as a list of Groups for the day-selection editor: each training group
     * becomes a "FUNCTION" group, followed by "WARM_UP" and "STRETCH" groups only when those lists
     * are non-empty. Each action gets its motion group's set count and rest values written onto
     * it, which changes the action objects held by mScheduleInfo's plan.
     */
    private fun startToSelectDay(scheduleInfo: ScheduleInfo) {
        val groupList: ArrayList<Group> = ArrayList<Group>()
        scheduleInfo.motionPlanV3Param?.trainingGroup?.let { trainingGroups ->
            for (trainingGroup: ScheduleGroupInfo in trainingGroups) {
                val group: Group = Group(ArrayList(), trainingGroup.funcGroupName, "FUNCTION")
                val list = ArrayList<ArrayList<ScheduleActionInfo>>()
                trainingGroup.motionGroupV3DO?.let { motionGroups ->
                    for (motionGroupV3DO: ScheduleMotionGroupInfo in motionGroups) {
                        val actList = ArrayList<ScheduleActionInfo>()
                        for (motion: ScheduleActionInfo in motionGroupV3DO.actList) {
                            motion.groupNum = motionGroupV3DO.groupNum
                            motion.interGroupRest = motionGroupV3DO.interGroupRest
                            motion.afterGroupRest = motionGroupV3DO.afterGroupRest
                            actList.add(motion)
                        }
                        list.add(actList)
                    }
                }
                group.actList = list
                groupList.add(group)
            }
        }

        scheduleInfo.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO?.let { motionGroups ->
            if (motionGroups.isNotEmpty()) {
                val warmGroup = Group(ArrayList(), "热身", "WARM_UP")
                val warmList = ArrayList<ArrayList<ScheduleActionInfo>>()
                for (motionGroupV3DO: ScheduleMotionGroupInfo in motionGroups) {
                    val actList = ArrayList<ScheduleActionInfo>()
                    for (motion: ScheduleActionInfo in motionGroupV3DO.actList) {
                        motion.groupNum = motionGroupV3DO.groupNum
                        motion.interGroupRest = motionGroupV3DO.interGroupRest
                        motion.afterGroupRest = motionGroupV3DO.afterGroupRest
                        actList.add(motion)
                    }
                    warmList.add(actList)
                }
                warmGroup.actList = warmList
                groupList.add(warmGroup)
            }
        }

        scheduleInfo.motionPlanV3Param?.stretchGroup?.motionGroupV3DO?.let { motionGroups ->
            if (motionGroups.isNotEmpty()) {
                val warmGroup = Group(ArrayList(), "拉伸", "STRETCH")
                val warmList = ArrayList<ArrayList<ScheduleActionInfo>>()
                for (motionGroupV3DO: ScheduleMotionGroupInfo in motionGroups) {
                    val actList = ArrayList<ScheduleActionInfo>()
                    for (motion: ScheduleActionInfo in motionGroupV3DO.actList) {
                        motion.groupNum = motionGroupV3DO.groupNum
                        motion.interGroupRest = motionGroupV3DO.interGroupRest
                        motion.afterGroupRest = motionGroupV3DO.afterGroupRest
                        actList.add(motion)
                    }
                    warmList.add(actList)
                }
                warmGroup.actList = warmList
                groupList.add(warmGroup)
            }
        }


        // Missing plan fields fall back to empty strings and "计划" for the name; planId is the
        // plan's own id, not this.planId.
        val motionPlanParam = MotionPlanParam(
            groupList,
            scheduleInfo.motionPlanV3Param?.planImg ?: "",
            scheduleInfo.motionPlanV3Param?.planName ?: "计划",
            canShare,
            scheduleInfo.motionPlanV3Param?.planNote ?: "",
            planVideoUrl,
            null,
            scheduleInfo.motionPlanV3Param?.warmUpNote ?: "",
            planId = scheduleInfo.motionPlanV3Param?.planId
        )

        // Null reminder values default to 19:30 here, and missing timeDims become an empty list.
        val createSchedule = CreateScheduleInfo(
            motionPlanParam,
            scheduleInfo.remindHour ?: 19,
            scheduleInfo.remindMinute ?: 30,
            scheduleId,
            scheduleInfo.timeDims ?: ArrayList<Int>()
        )

        // The serialized schedule is handed to the day-selection screen in editor mode; nothing is
        // read back from it.
        val createScheduleStr = GsonUtils.toJson(createSchedule)

        val intent = Intent(activity, ScheduleSelectTrainingDayActivity::class.java)
        intent.putExtra("isEditor", true)
        intent.putExtra("createSchedule", createScheduleStr)
        ActivityUtils.startActivity(intent)
    }
}
