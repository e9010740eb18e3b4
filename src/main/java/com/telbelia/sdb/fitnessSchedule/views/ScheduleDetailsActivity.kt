/*
 * Shows one training plan, either a scheduled day's plan (type 0) or a featured plan template
 * (type 1), and routes every action on it: free, follow-along and record-only training, editing,
 * changing days, deleting, sharing and choosing a training mode. Intent extras supply planId,
 * type, currentTime, train and completed, and onNetworkResponded fills the views from the loaded
 * ScheduleInfo and installs the listeners that need it. Most actions pass a gate first: a running
 * training (train) shows showFitnessStart, an unfinished one (fitnessTrain or the stored
 * fitness_training flag) shows showFitnessEditConfirm, a plan whose ifExist is false shows
 * remindWords, and only otherwise does the action run. Server calls go through
 * CommonRetrofitManager with callback classes built around this activity, and LiveEventBus events
 * close the page, open statistics or replay a start tap. An optional plan video plays muted while
 * a timer counts playing time, and the watched share is posted from onDestroy.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.constant.SpUtilConstant
import com.cj.base.log.LogUtils
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.adapter.PlanEquipmentAdapter
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.CreateScheduleInfo
import com.cj.common.bean.fitnessLog.Group
import com.cj.common.bean.fitnessLog.MotionPlanParam
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellConstants
import com.cj.common.ble.text.DumbbellDeviceManager
import com.cj.common.databinding.BottomPlanSettingLayoutBinding
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.example.lib_network.api.ApiInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.telbelia.rope.course.views.ScheduleDownloadActivity
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityScheduleDetailsNewBinding
import com.telbelia.sdb.device.tempbell.DumbbellConnectActivity
import com.telbelia.sdb.device.tempbell.DumbbellMainActivity
import com.telbelia.sdb.fitnessSchedule.adapter.ScheduleDetailsGroupAdapter
import com.telbelia.sdb.fitnessSchedule.dataupload.ScheduleUpload
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleDetailsViewModel
import com.telbelia.sdb.htmlActivity.HtmlActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.telbelia.sdb.fitnessSchedule.views.checkFitnessQuit as checkFitnessQuitBlock

/**
 * The internal members (gotoSchedulePage, stopTraining, quitFitnessUpload, updateModeChoose) are
 * the ones classes outside this file can call, such as the actions and callbacks that are built
 * with this activity.
 */
class ScheduleDetailsActivity : BaseMvvmActivity<ActivityScheduleDetailsNewBinding?, ScheduleDetailsViewModel?, ScheduleInfo>() {
    /**
     * Read from the intent in getViewModel. It is sent with edits, deletions, QR and template
     * requests and direct completion, and it is appended to bury-point names for official plans.
     */
    var planId = 0
    /**
     * 0-从日程进来
     * 1-精选计划进来
     */
    var type = 0
    /**
     * Last ScheduleInfo given to onNetworkResponded. It is null until then, so every safe-call
     * chain on it yields null or the stated default before the first response.
     */
    private var mDataList: ScheduleInfo? = null
    /**
     * Assigned in onViewCreated before setEmptyAdapter and click() use it; touching it earlier
     * throws because it is lateinit.
     */
    private lateinit var mAdapter: ScheduleDetailsGroupAdapter
    /**
     * Taken from the response, or 0 when absent. It is sent when editing, changing days, deleting
     * and opening the training page.
     */
    private var scheduleId = 0
    /**
     * Copied from motionPlanV3Param.canShare on each response and false before that, so the share
     * row in the more sheet stays hidden until a response enables it.
     */
    private var canShare = false
    /**
     * When true, the start buttons append planId to their bury-point names; for example planId 12
     * turns free_mode into free_mode_12.
     */
    private var isOfficial = false
    /**
     * Created in instrumentRyInit and filled in onNetworkResponded, so instrumentRyInit must have
     * run before the first response arrives.
     */
    private lateinit var adapter_instrument: PlanEquipmentAdapter
    /**
     * Plan video URL from the latest response. It is copied into the MotionPlanParam built for day
     * changes and for arranging a template.
     */
    private var planVideoUrl: String? = null
    /**
     * Schedule day timestamp from the currentTime extra, 0 when absent. isLater compares it with
     * local midnight, and deleteFitness sends it as a string.
     */
    private var currentTime: Long = 0
    /**
     * Intent extra. When it equals dumbbellMain, most handlers send a second bury point under
     * dumbbell_homepage.
     */
    private var source: String? = null
    var scheduleDao: ScheduleTrainDao? = null
    /**
     * Holds tvCourse or tvStart, whichever was tapped just before the user may be sent to connect
     * dumbbells. The ConnectBackToPage observer uses it to replay that tap when the user comes
     * back.
     */
    private var clickString = ""


    /**
     * Intent flag meaning this plan is being trained now. Every gated action checks it first and
     * shows showFitnessStart when it is true.
     */
    var train = false
    /**
     * Checked right after train by tvOver, gotoSchedule and changeTrainDay; when true, they show
     * showFitnessEditConfirm instead of acting.
     */
    var fitnessTrain = false
    /**
     * Intent flag for a finished day. It switches the go image to the again variant and hides the
     * edit entry and the empty-view hint.
     */
    private var completed = false

    //视频
    private var videoDisposable: Disposable? = null
    /**
     * Epoch milliseconds taken when the activity object is constructed. It is sent with the video
     * progress as the session start.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Denominator in postVideoProgress. onDestroy posts progress only when this is above 0, so
     * that division never divides by zero.
     */
    var videoDduration = 0
    /**
     * Number of timer ticks counted while playIng was true. It is compared with videoDduration to
     * get the watched share.
     */
    private var videoTime = 0
    /**
     * Gate for the tick counter. onPause clears it so time spent away from the page is not
     * counted.
     */
    var playIng = false
    var traingPlanId = 0
    var traingScheduleId = 0
    val userId = UserInfoManage.getInstance().userClient.id
    /**
     * Training mode read from the user profile when the activity is constructed. Tapping go maps 0
     * to tvStart, 1 to tvCourse and 2 to tvOver; any other value does nothing. The mode dialog
     * also receives it as the current selection.
     */
    var chooseModeIndex = UserInfoManage.getInstance().userClient.trainingMode
    override fun getViewModel(): ScheduleDetailsViewModel? {
        // planId and type are read here rather than in onViewCreated. The top-bar editor icon is
        // shown only for type 1. viewDataBinding!! throws if the binding is not set yet when this
        // runs.
        planId = intent.getIntExtra("planId", 0)
        type = intent.getIntExtra("type", 0)
        if (type == 0) {
            viewDataBinding!!.ivEditor?.setVisibility(View.GONE)
        } else {
            viewDataBinding!!.ivEditor?.setVisibility(View.VISIBLE)
        }
        // ViewModelProvider returns the instance already stored for this activity when there is
        // one, so the factory only builds the first instance.
        return ViewModelProvider(this, ScheduleDetailsActivityViewModelFactory(this)).get(ScheduleDetailsViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_schedule_details_new
    }

    override fun getLoadSirView(): View {
        return viewDataBinding!!.scrollView
    }

    override fun onViewCreated() {
        // With a transparent status bar the layout reaches the top edge, so the back and editor
        // icons get a top margin equal to the status bar height to stay clear of it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding!!.ivBack)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding!!.ivEditor)
        scheduleDao = ScheduleDataBase.get(this).scheduleTrainDao()
        currentTime = intent.getLongExtra("currentTime", 0)
        LogUtils.showCoutomMessage(
            "计划详情",  "非官方 ... currentTime = $currentTime , trainingMode = ${UserInfoManage.getInstance().userClient.trainingMode}")
        source = intent.getStringExtra("source")
        // Global flag reset for this page. The course branches in tvCourse and tvStart take effect
        // only if something sets it back to true before the tap.
        DumbbellConstants.IS_TRAINING_COURSE = false
        train = intent.getBooleanExtra("train", false)
        completed = intent.getBooleanExtra("completed", false)
        // Launches the training-state load on the IO dispatcher. It runs at the same time as the
        // rest of this method, not before it.
        initTraining()
        init2()
        // Must be created before setEmptyAdapter, which calls mAdapter.setEmptyView; with the
        // order reversed, the lateinit would throw.
        mAdapter = ScheduleDetailsGroupAdapter(true)
        viewDataBinding!!.rvAction.layoutManager = LinearLayoutManager(this)
        viewDataBinding!!.rvAction.adapter = mAdapter

        setEmptyAdapter()
        // A featured plan only offers arranging: the single clStart bar is relabelled and the
        // record and follow buttons are removed. Schedule days use clStart2 instead.
        if (type == 1) {
            viewDataBinding!!.clStart.setVisibility(View.VISIBLE)
            viewDataBinding!!.clStart2.setVisibility(View.GONE)
            viewDataBinding!!.tvStart.setText("安排计划")
            viewDataBinding!!.tvOver.setVisibility(View.INVISIBLE)
            viewDataBinding!!.tvCourse.setVisibility(View.GONE)
        } else {
            viewDataBinding!!.clStart.setVisibility(View.GONE)
            // Only today keeps go and modeChoose, and only today shows tvOver. For example, a
            // currentTime of tomorrow makes isLater true but isToday false, so go is hidden; any
            // past day takes the last branch.
            if (isLater) {
                com.blankj.utilcode.util.LogUtils.dTag("计划详情", "今天及其之后")
                if (TimeUtils.isToday(currentTime)) {
                    viewDataBinding!!.clStart2.setVisibility(View.VISIBLE)
                    // tvOver is set to INVISIBLE rather than GONE in the other branches, so it
                    // keeps its layout space while hidden.
                    viewDataBinding!!.tvOver.setVisibility(View.VISIBLE)
                } else {
                    viewDataBinding!!.clStart2.setVisibility(View.VISIBLE)
                    viewDataBinding!!.go.setVisibility(View.GONE)
                    viewDataBinding!!.modeChoose.setVisibility(View.GONE)
                    viewDataBinding!!.tvOver.setVisibility(View.INVISIBLE)
                }
            } else {
                viewDataBinding!!.clStart2.setVisibility(View.VISIBLE)
                viewDataBinding!!.go.setVisibility(View.GONE)
                viewDataBinding!!.modeChoose.setVisibility(View.GONE)
                viewDataBinding!!.tvOver.setVisibility(View.INVISIBLE)
            }
        }
        // The anti-shake check drops repeated taps. The bury point is sent before the back press
        // is dispatched.
        viewDataBinding!!.ivBack.setOnClickListener { v: View? ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("return","following_practice","recording_function")
            onBackPressedDispatcher.onBackPressed()
        }
        // 上传训练数据的通知广播
        LiveEventBus.get("schedule_upload", String::class.java).observe(this) { s: String? ->
            val jsonObject = JSONObject(s)
            // The event is a JSON string. Code 0 with type home opens ScheduleStatisticsActivity
            // with msg as its id and first set to true; code 0 with any other type closes this
            // page; any other code shows msg. Inside this lambda, the local type is the event's
            // string and hides the activity's type field.
            val code = jsonObject.optInt("code")
            val msg = jsonObject.optString("msg")
            val type = jsonObject.optString("type")
            if (code == 0) {
                if (StringUtils.equals(type, "home")) {
                    val intent = Intent(this, ScheduleStatisticsActivity::class.java)
                    intent.putExtra("id", msg)
                    intent.putExtra("first", true)
                    ActivityUtils.startActivity(intent)
                } else {
                    finish()
                }
            } else {
                showToast(msg)
            }
        }
        //保存日程
        LiveEventBus.get("createFitness", String::class.java).observe(this) { action: String? ->
            if (TextUtils.equals("successTemplate", action)) {
                // Both success and successTemplate close the page; any other action string is
                // ignored.
                finish()
            } else if (TextUtils.equals("success", action)) {
                finish()
            }
        }
        // Installs the player callbacks before onNetworkResponded calls setUp on the player.
        playerTime()
        // Used to open DumbbellConnectActivity, and its result is only logged. It stays null until
        // this assignment, and every launch goes through ?., so nothing opens before it is set.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            com.blankj.utilcode.util.LogUtils.dTag(TAG, "activity=$result")
        }

        // Replays the remembered tap when the connect flow reports back. Because tvCourse and
        // tvStart get their listeners in onNetworkResponded, performClick does nothing if no
        // response has arrived yet.
        LiveEventBus.get("ConnectBackToPage", String::class.java).observe(
            this
        ) { s: String? ->
            if (TextUtils.equals(clickString, "tvCourse")) {
                viewDataBinding!!.tvCourse.performClick()
            } else if (TextUtils.equals(clickString, "tvStart")) {
                viewDataBinding!!.tvStart.performClick()
            }
        }
        // Installs the listeners that do not depend on the loaded plan. The data-dependent ones
        // are set in onNetworkResponded.
        click()
        instrumentRyInit()
    }

    private fun instrumentRyInit() {
        // Horizontal list of the plan's equipment. Tapping an item opens HtmlActivity with that
        // item's shopUrl.
        adapter_instrument = PlanEquipmentAdapter()
        viewDataBinding!!.instrumentRy.adapter = adapter_instrument
        viewDataBinding!!.instrumentRy.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapter_instrument.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this,HtmlActivity::class.java)
            intent.putExtra("url", adapter_instrument.data[position].shopUrl)
            openActivity(intent)
        }
    }

    /**
     * Builds a new empty view each time it is called, so it reflects the current isLater and
     * completed values.
     */
    private fun setEmptyAdapter() {
        val canClick: Boolean
        // The hint is offered only for today or a later day that is not completed.
        canClick = isLater && !completed

        val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.schedule_particulars_no_warm_nobottomline, viewDataBinding!!.rvAction, false)
        val tv = emptyView.findViewById<TextView>(R.id.noDataTv)
        val layout = emptyView.findViewById<ConstraintLayout>(R.id.viewContent)

        // Logged before the fixed height is applied; the empty view does not use the measured
        // height.
        LogUtils.showCoutomMessage("计划详情", "viewDataBinding.rvAction.measuredHeight = ${viewDataBinding!!.rvAction.measuredHeight}")
        val lp = layout.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed 300dp tall and full width, whatever the list's measured height.
        lp.height = ConvertUtils.dp2px(300f)
        layout.layoutParams = lp

        if (canClick) {
            tv.visibility = View.VISIBLE
            tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tv.setLinkTextColor(Color.parseColor("#F53C59"))
        } else {
            tv.visibility = View.GONE
        }
        // The tap always calls editor(), even when the hint is hidden; editor() then applies its
        // own train, fitnessTrain and ifExist checks.
        emptyView.setOnClickListener { v: View? ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            editor()
        }
        mAdapter.setEmptyView(emptyView)
    }

    private fun click() {
        // Switches the action list between the training groups and the single warm-up group. This
        // mirrors the same branch in onNetworkResponded, which runs for whichever tab is checked
        // when data arrives.
        viewDataBinding!!.radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->

            when (checkedId) {
                R.id.formalTraining -> {
                    mAdapter.setList(mDataList?.motionPlanV3Param?.trainingGroup)
                    viewDataBinding!!.rvAction.scrollToPosition(0)
                }

                R.id.warm -> {
                    val list = ArrayList<ScheduleGroupInfo>()
                    // The warm-up is one ScheduleGroupInfo wrapped in a list, so the list is
                    // either empty or holds exactly one entry.
                    if (mDataList?.motionPlanV3Param?.warmUpGroup != null) list.add(mDataList?.motionPlanV3Param?.warmUpGroup!!)
                    if (!list.isNullOrEmpty()) {
                        mAdapter.setList(list)
                        viewDataBinding!!.rvAction.scrollToPosition(0)
                    } else {
                        // With no warm-up, a fresh empty view is installed and the list is cleared
                        // so that the empty view is shown.
                        setEmptyAdapter()
                        mAdapter.setList(null)
                    }
                }
            }
        }
        // 选择模式
        viewDataBinding!!.modeChoose.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            // Shows the mode dialog with the current index; the choice comes back through
            // ScheduleDetailsActivityClickListener.
            DialogCenterFactory(this).showBottomChooseModeDialog(ScheduleDetailsActivityClickListener(this), chooseModeIndex)
        }
        viewDataBinding!!.go.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            val fitnessTrain = SPUtils.getInstance().getBoolean("fitness_training", false)
            // Mode index 0 maps to free mode (tvStart), 1 to follow mode (tvCourse) and 2 to
            // record mode (tvOver), reusing those buttons' listeners and their checks.
            when(chooseModeIndex){
                0 ->{viewDataBinding!!.tvStart.performClick()}
                1 -> {viewDataBinding!!.tvCourse.performClick()}
                2 -> {viewDataBinding!!.tvOver.performClick()}
            }
        }
        viewDataBinding!!.more.setOnClickListener { v ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            // Inflates the bottom settings sheet each time it is tapped. The bind result is
            // checked for null before use.
            val dialogBinding = DataBindingUtil.bind<BottomPlanSettingLayoutBinding?>(
                    LayoutInflater.from(activity).inflate(
                            R.layout.bottom_plan_setting_layout, null, false
                    ))
            if (dialogBinding == null) {
                return@setOnClickListener
            }
            val customDialog: CustomDialog = CustomDialog.build(
                    this, dialogBinding.getRoot()
            ) { dialog: CustomDialog?, v1: View? -> }.setCancelable(true)
            customDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
            customDialog.setWidthRadio(1f)
            customDialog.show()
            // The restart row is relabelled as a share entry, but restartPlan is hidden in both
            // branches below, so only shareLayout can show sharing.
            dialogBinding.restartImg.setImageResource(R.drawable.edt_share)
            dialogBinding.restart.setText("分享")
            dialogBinding.restart2.setText("")
            dialogBinding.restart3.setText("将本计划分享给好友")

            if (canShare) {
                dialogBinding.restartPlan.visibility = View.GONE
                dialogBinding.shareLayout.visibility = View.VISIBLE
            } else {
                dialogBinding.restartPlan.visibility = View.GONE
                dialogBinding.shareLayout.visibility = View.GONE
            }
            // Every second-variant row in the shared layout is hidden for this page.
            dialogBinding.edt2.visibility = View.GONE
            dialogBinding.edtDays2.visibility = View.GONE
            dialogBinding.deleteSingle2.visibility = View.GONE
            dialogBinding.deleteAll2.visibility = View.GONE
            dialogBinding.restart2.visibility = View.GONE
            dialogBinding.autoSetWeight2.visibility = View.GONE
            //早的不可编辑
            if (isLater) {
                dialogBinding.edtPlan.visibility = View.VISIBLE
            } else {
                dialogBinding.edtPlan.visibility = View.GONE
            }
            // Both edit and change-day close the sheet after starting their action, and each
            // action applies the running and unfinished-training checks.
            dialogBinding.edtPlan.setOnClickListener { v2: View? ->
                if (AntiShakeUtils.isInvalidClick(v2)) {
                    return@setOnClickListener
                }
                CommonBuryPointUtil.buryPointData("select_edit", "edit_schedule", "recording_function")
                editor()
                customDialog.doDismiss()
            }
            dialogBinding.edtDaysPlan.setOnClickListener { v2: View? ->
                if (AntiShakeUtils.isInvalidClick(v2)) {
                    return@setOnClickListener
                }
                changeTrainDay()
                customDialog.doDismiss()
            }
            // The sheet is dismissed first. After confirmation, true deletes only this day and
            // false deletes the whole plan from the schedule.
            dialogBinding.deleteSingleLayout.setOnClickListener {
                customDialog.doDismiss()
                if (activity == null) {
                    return@setOnClickListener
                }
                DialogCenterFactory(this)
                        .showSyncDataDialog("取消", "确定", "确定从日程中删除该课程?", 0, null){
                            deleteFitness(true)
                        }
            }
            dialogBinding.deleteAllPlanLayout.setOnClickListener {
                customDialog.doDismiss()
                if (activity == null) {
                    return@setOnClickListener
                }
                DialogCenterFactory(this)
                        .showSyncDataDialog("取消", "确定", "确定从日程中删除整个计划?", 0, null){
                            deleteFitness(false)
                        }
            }
            // Both rows request a QR code for planId and pass the already dismissed sheet to the
            // callback.
            dialogBinding.restartPlan.setOnClickListener { v2: View? ->
                customDialog.doDismiss()
                getQRCode(customDialog)
            }
            dialogBinding.shareLayout.setOnClickListener { v2: View? ->
                customDialog.doDismiss()
                getQRCode(customDialog)
            }

            //自动设置当前重量
            var isChecked = SPUtils.getInstance().getBoolean(SpUtilConstant.IS_DUMBBELL_AUTO_OPEN, true)
            LogUtils.showCoutomMessage(TAG, "存储的isChecked = $isChecked")
            dialogBinding.isAutoSetWeight.isChecked = isChecked
            dialogBinding.isAutoSetWeight.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                if (!buttonView.isPressed) {
                    return@OnCheckedChangeListener
                }
                LogUtils.showCoutomMessage(TAG, "存储boolean isChecked = $isChecked")
                SPUtils.getInstance().put(
                    SpUtilConstant.IS_DUMBBELL_AUTO_OPEN, isChecked)
            })
        }
    }

    private fun init2() {
        // A completed day shows the again artwork on go. Glide is used to load the drawable
        // resource into the view.
        val id = if (completed)
            R.drawable.schedule_go_again
        else
            R.drawable.schedule_go
        Glide.with(viewDataBinding!!.go).load(id).into(viewDataBinding!!.go)
    }

    /**
     * 全屏显示Video
     */
    private fun showFull() {
        // Opens the player's own fullscreen window and then forces landscape.
        viewDataBinding!!.player.startWindowFullscreen(this, true, true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun initTraining() {
        // The job belongs to the ViewModel's scope, so it is cancelled when the ViewModel is
        // cleared, not when the view is.
        viewModel!!.viewModelScope.launch(Dispatchers.IO) {
            this@ScheduleDetailsActivity.initTrainingState()
        }
    }

    override fun onNetworkResponded(dataList: ScheduleInfo, isDataUpdated: Boolean) {
        // Runs for each delivered plan and replaces the data, the list contents and all the click
        // listeners below. The listeners capture this call's dataList, so they act on the latest
        // response.
        mDataList = dataList
        viewDataBinding!!.tvName.text = mDataList?.motionPlanV3Param?.planName
        this.planVideoUrl = mDataList?.motionPlanV3Param?.planVideoUrl

        // The equipment list and its label are hidden together when the plan lists no instruments,
        // whether the list is null or empty.
        if (mDataList?.motionPlanV3Param?.instrumentList.isNullOrEmpty()) {
            viewDataBinding!!.instrumentRy.visibility = View.GONE
            viewDataBinding!!.instrumentFix.visibility = View.GONE
        }else {
            viewDataBinding!!.instrumentRy.visibility = View.VISIBLE
            viewDataBinding!!.instrumentFix.visibility = View.VISIBLE
            adapter_instrument.setList(mDataList?.motionPlanV3Param?.instrumentList)
        }

        // Shows the list for whichever tab is checked; if neither tab is checked, the list is left
        // unchanged.
        when (viewDataBinding!!.radioGroup.checkedRadioButtonId) {
            R.id.formalTraining -> {
                mAdapter.setList(mDataList?.motionPlanV3Param?.trainingGroup)
            }

            R.id.warm -> {
                val list = ArrayList<ScheduleGroupInfo>()
                if (mDataList?.motionPlanV3Param?.warmUpGroup != null) list.add(mDataList?.motionPlanV3Param?.warmUpGroup!!)
                if (!list.isNullOrEmpty()) {
                    mAdapter.setList(list)
                } else {
                    setEmptyAdapter()
                    mAdapter.setList(null)
                }
            }
        }

        // Stored here because the edit, share and delete paths read them later. Absent values fall
        // back to 0 or false.
        scheduleId = mDataList?.scheduleId ?: 0
        canShare = mDataList?.motionPlanV3Param?.canShare ?: false
        isOfficial = mDataList?.motionPlanV3Param?.isOfficial ?: false

        // In this pattern %1d and %2d are field widths, not argument positions: the counts fill in
        // by order, and a one-digit group count is padded to two characters, so 5 groups print as
        // a space followed by 5.
        viewDataBinding!!.tvGroupNumber.text = String.format(Locale.getDefault(),
                "%1d个动作 %2d组",
                mDataList?.motionPlanV3Param?.totalActNum ?: 0, mDataList?.motionPlanV3Param?.totalGroupNum ?: 0)
        //处理视频
        if (mDataList?.motionPlanV3Param?.planVideoUrl.isNullOrEmpty()) {
            viewDataBinding!!.player.visibility = View.GONE
        } else {
            viewDataBinding!!.player.visibility = View.VISIBLE
            //隐藏标题
            viewDataBinding!!.player.titleTextView.visibility = View.INVISIBLE
            //隐藏返回键
            viewDataBinding!!.player.backButton.visibility = View.INVISIBLE
            // Touch gestures on the player are turned off, and sound is muted before the URL is
            // set.
            viewDataBinding!!.player.isAutoFullWithSize = true
            viewDataBinding!!.player.setIsTouchWiget(false)
            //静音
            viewDataBinding!!.player.setMute(true)
            //设置全screen的样式
            viewDataBinding!!.player.setShrinkImageRes(R.drawable.ic_video_full_screen)
            //设置小screen的样式
            viewDataBinding!!.player.setEnlargeImageRes(R.drawable.ic_video_full_screen)

            //设置封面，取视频第一帧
            val imgvshow = ImageView(this)
            // Empty cover view that the first-frame job fills in later.
            imgvshow.scaleType = ImageView.ScaleType.CENTER_CROP
            // getVideoFirstFrame returns null on any failure. The frame is read off the main thread.
            val firstFrameUrl = mDataList?.motionPlanV3Param?.planVideoUrl!!
            viewModel!!.viewModelScope.launch(Dispatchers.IO) {
                val firstFrame = getVideoFirstFrame(firstFrameUrl)
                withContext(Dispatchers.Main) {
                    // Glide rejects loads for a destroyed activity, so if the page closed while
                    // the frame was being read, the result is dropped.
                    if (!isDestroyed) {
                        Glide.with(this@ScheduleDetailsActivity).load(
                            BitmapDrawable(
                                resources, firstFrame
                            )
                        ).into(imgvshow)
                    }
                }
            }
            // The cover view is attached right away, still empty, and shows the frame once Glide
            // loads it.
            viewDataBinding!!.player.setThumbImageView(imgvshow)
            //全屏按键的点击
            viewDataBinding!!.player.fullscreenButton.setOnClickListener { showFull() }

            //设置播放URL
            //第一参数是url，第二个参数是否处于cache状态，第三个参数是title
            viewDataBinding!!.player.setUp(
                mDataList?.motionPlanV3Param?.planVideoUrl, true, ""
            )
            // Starts the play-time counter only when a video is set up.
            startTimer()
        }
        // The empty-cover drawable is shown while the cover loads and again if it fails.
        Glide.with(this).load(mDataList?.motionPlanV3Param?.planImg)
                .error(R.drawable.ic_schedule_plan_empty_cover_empty)
                .placeholder(R.drawable.ic_schedule_plan_empty_cover_empty)
                .into(viewDataBinding!!.ivCover)
        // The warm-up note block is always hidden here; only the plan note can appear.
        viewDataBinding!!.clWarmUpNote.visibility = View.GONE
        if (mDataList?.motionPlanV3Param?.planNote.isNullOrEmpty()) {
            viewDataBinding!!.clNote.visibility = View.GONE
        } else {
            viewDataBinding!!.clNote.visibility = View.VISIBLE
            viewDataBinding!!.tvNote.text = mDataList?.motionPlanV3Param?.planNote
        }
        // Opens the bottom edit sheet for the data from this response.
        viewDataBinding!!.ivEditor.setOnClickListener { v: View? ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData("more_select","following_practice","recording_function")
            if (TextUtils.equals("dumbbellMain", source)){
                CommonBuryPointUtil.buryPointData("modify","details_page","dumbbell_homepage")
            }
            showEditDialog(dataList)
        }
        // Follow-along mode. Without the course flag or without bound dumbbells, it goes straight
        // to the download page, which itself requires ifExist.
        viewDataBinding!!.tvCourse.setOnClickListener { v: View? ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData(if(isOfficial) "follow_mode_$planId" else
                "follow_mode","following_practice","recording_function")
            if (TextUtils.equals("dumbbellMain", source)){
                CommonBuryPointUtil.buryPointData("follow_practice","training_methods","dumbbell_homepage")
            }
            //跟练
            com.blankj.utilcode.util.LogUtils.dTag(
                TAG, "是哑铃课程吗？ = ${DumbbellConstants.IS_TRAINING_COURSE} , 是否绑定了设备 = ${DumbbellDeviceManager.isHaveDevices()}")
            if (DumbbellConstants.IS_TRAINING_COURSE) {
                if (DumbbellDeviceManager.isHaveDevices()) {
                    // Set before any dialog so that returning from the connect flow replays this
                    // button.
                    clickString = "tvCourse"
                    //根据连接个数去判断
                    //统计设备的个数
                    var connectDevicesNumber = 0
                    // Counts devices whose connection value is exactly true; a null value counts
                    // as not connected.
                    for (bean in DumbbellDeviceManager.getDevices()) {
                        // 判断设备是否连接成功，没有连接成功的不记录数据
                        if (bean.getIsConnect().value == true) {
                            connectDevicesNumber++
                        }
                    }
                    com.blankj.utilcode.util.LogUtils.dTag(TAG, "connectDevicesNumber = $connectDevicesNumber")
                    // Zero connected devices offers connecting now or continuing; two goes on
                    // directly; one warns that only one dumbbell is connected. Any other count
                    // does nothing.
                    when (connectDevicesNumber) {
                        0 -> {
                            DialogCenterFactory(this)
                                    .showSyncCanCancleDataDialog("下次再说", "立即连接",
                                            "设备未连接",
                                            { goToScheduleDownloadActivity(dataList) }
                                    ) {
                                        // This assigns the activity's own intent property, so
                                        // later reads of intent in this activity see this Intent
                                        // instead of the one that started it.
                                        intent = Intent(this, DumbbellConnectActivity::class.java)
                                        launcher?.launch(intent)
                                        overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                                    }
                        }

                        2 -> {
                            goToScheduleDownloadActivity(dataList)
                        }

                        1 -> {
                            DialogCenterFactory(this)
                                    .showOneTitleOnePicTwoBtnDialog(
                                            "连接两只",
                                            "我知道了",
                                            "仅连接了一只哑铃，请使用已连接的哑铃，否则无法记录数据",
                                            R.drawable.dumbbell_connected,
                                            true,
                                            {
                                                // If two dumbbells are bound, the connect page opens
                                                // in two-device mode; otherwise the dumbbell home
                                                // page opens.
                                                if (DumbbellDeviceManager.getDevices().size == 2) {
                                                    val bundle = Bundle()
                                                    bundle.putString("type", "two")
                                                    intent = Intent(
                                                            this, DumbbellConnectActivity::class.java
                                                    )
                                                    intent.putExtra("bundle", bundle)
                                                    launcher?.launch(intent)
                                                    overridePendingTransition(R.anim.activity_up, R.anim.no_anim)
                                                } else {
                                                    openActivity(DumbbellMainActivity::class.java, AnimateActionBottomTop())
                                                }
                                            }
                                    ) { goToScheduleDownloadActivity(dataList) }
                        }
                    }
                } else {
                    goToScheduleDownloadActivity(dataList)
                }
            } else {
                goToScheduleDownloadActivity(dataList)
            }
        }

        // Free mode. For a featured plan it opens day selection with templateJson; for a schedule
        // day it uses the same device count as follow mode, but each branch goes through
        // gotoSchedule's checks.
        viewDataBinding!!.tvStart.setOnClickListener { v: View? ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData(if(isOfficial) "free_mode_$planId" else "free_mode","following_practice","recording_function")
            if (TextUtils.equals("dumbbellMain", source)){
                CommonBuryPointUtil.buryPointData("free_mode","training_methods","dumbbell_homepage")
            }

            // This local preference read is not used in the branches below; gotoSchedule checks
            // the fitnessTrain field.
            val fitnessTrain = SPUtils.getInstance().getBoolean("fitness_training", false)
            // type 1 means the page shows a featured plan, so the plan is arranged into the
            // schedule instead of being trained.
            if (type == 1) {
                val intent = Intent(this, ScheduleSelectTrainingDayActivity::class.java)
                //精选计划进来的
                intent.putExtra("type", 1)
                intent.putExtra("id", planId)
                intent.putExtra("createSchedule", templateJson)
                ActivityUtils.startActivity(intent)
            } else {
                com.blankj.utilcode.util.LogUtils.dTag(
                    TAG,  "train = $train , fitnessTrain = $fitnessTrain , dataList.ifExist = ${dataList.ifExist}")
                if (DumbbellConstants.IS_TRAINING_COURSE) {
                    if (DumbbellDeviceManager.isHaveDevices()) {
                        clickString = "tvStart"
                        val list = DumbbellDeviceManager.getDevices()
                        com.blankj.utilcode.util.LogUtils.dTag(TAG, "list = $list")
                        //统计个数
                        var connectDevices = 0
                        for (bean in list) {
                            if (bean.getIsConnect().value == true) {
                                connectDevices++
                            }
                        }
                        com.blankj.utilcode.util.LogUtils.dTag(TAG, "连接的个数 connectDevicesNumber = $connectDevices")
                        // Each action object is passed as the () -> Unit that gotoSchedule invokes
                        // once no training is running and the plan exists. A count other than 0, 1
                        // or 2 starts nothing.
                        when (connectDevices) {
                            0 -> {
                                gotoSchedule(dataList, ConnectDumbbellAction(this))
                            }

                            1 -> {
                                gotoSchedule(dataList, ConnectTwoDumbbellsAction(this))
                            }

                            2 -> {
                                gotoSchedule(dataList, GotoSchedulePageAction1(this))
                            }
                        }
                    } else {
                        gotoSchedule(dataList, GotoSchedulePageAction2(this))
                    }
                } else {
                    gotoSchedule(dataList, GotoSchedulePageAction3(this))
                }
            }
        }
        viewDataBinding!!.tvNoteMore.setOnClickListener { v: View? ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            // Plans without an H5 note URL show the plain note text in SchedulePlanNoteActivity;
            // otherwise the URL opens in the web page.
            if (mDataList?.motionPlanV3Param?.planNoteH5Url.isNullOrEmpty()) {
                val intent = Intent(this, SchedulePlanNoteActivity::class.java)
                intent.putExtra("content", mDataList?.motionPlanV3Param?.planNote)
                ActivityUtils.startActivity(intent)
            } else {
                HtmlUtils.jumpToHtmlActivityByUrl(
                    mDataList?.motionPlanV3Param?.planNoteH5Url
                )
            }
        }
        // Record-only mode. After the checks, it asks for a duration and posts the completion
        // directly without a training session.
        viewDataBinding!!.tvOver.setOnClickListener { v: View? ->
            if (AntiShakeUtils.isInvalidClick(v)) {
                return@setOnClickListener
            }
            CommonBuryPointUtil.buryPointData(if(isOfficial) "record_mode_$planId" else
                "record_mode","following_practice","recording_function")
            if (TextUtils.equals("dumbbellMain", source)){
                CommonBuryPointUtil.buryPointData("direct_recording","training_methods","dumbbell_homepage")
            }
            //没有开启训练，没有开启其他计划，那么直接上传数据即可
            if (train) {
                // Uses the same order of checks as gotoSchedule, but the last step opens the
                // duration dialog.
                showFitnessStart()
            } else if (fitnessTrain) {
                showFitnessEditConfirm()
            } else {
                if (dataList.ifExist) {
                    //填写训练时长的对话框
                    showCompleteDialog()
                } else {
                    showToast(dataList.remindWords)
                }
            }
        }
    }

    /**
     * 没有进行中的训练时，执行对应的动作
     */
    private fun gotoSchedule(dataList: ScheduleInfo, dealAction: () -> Unit = {}) {
        // The checks run in a fixed order: a running training first, then an unfinished one, then
        // plan existence. dealAction runs only when all three pass, and it defaults to doing
        // nothing.
        if (train) {
            showFitnessStart()
        } else if (fitnessTrain) {
            showFitnessEditConfirm()
        } else if (dataList.ifExist) {
            dealAction.invoke()
        } else {
            showToast(dataList.remindWords)
        }
    }

    private fun goToScheduleDownloadActivity(dataList: ScheduleInfo) {
        // Passes the whole ScheduleInfo as JSON under schedule, along with planId, so the download
        // page does not need to load it again.
        if (dataList.ifExist) {
            val intent = Intent(this, ScheduleDownloadActivity::class.java)
            intent.putExtra("schedule", GsonUtils.toJson(dataList))
            intent.putExtra("id", planId)
            ActivityUtils.startActivity(intent)
        } else {
            showToast(dataList.remindWords)
        }
    }

    /**
     * 开启继续训练 ，和前往计划页面
     */
    internal fun gotoSchedulePage() {
        // Opens the training page for this schedule with scheduleTraining set to false and closes
        // this page, so back does not return here. If the plan is gone, or no data has loaded,
        // remindWords is shown instead.
        if (mDataList?.ifExist == true) {
            val intent = Intent(this, ScheduleTrainingNewActivity::class.java)
            intent.putExtra("scheduleTraining", false)
            intent.putExtra("planId", planId)
            intent.putExtra("scheduleId", scheduleId)
            ActivityUtils.startActivity(intent)
            finish()
        } else {
            showToast(mDataList?.remindWords)
        }
    }


    private fun getVideoFirstFrame(videoUrl: String): Bitmap? {
        // The retriever is released in finally on both the success and the failure path.
        val retriever = MediaMetadataRetriever()
        try {
            // An empty header map is passed, so the URL is opened as a network source with no
            // extra request headers.
            retriever.setDataSource(videoUrl, HashMap<String, String>())
            // Time 0 is in microseconds; with the default option, the frame returned is the sync
            // frame closest to the start.
            return retriever.getFrameAtTime(0) //获取第一帧图片
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return null
    }


    /**
     * 填写训练时长的对话框
     */
    private fun showCompleteDialog() {
        // When saved, the entered minutes are passed on as seconds; the first callback runs on
        // cancel and does nothing.
        DialogCenterFactory(this)
                .showTitleEditLimitDialog(
                        "取消", "保存",
                        "填写本次运动数据",
                        "请输入训练时长（min）",
                        3, {}
                ) { trainTime: String? ->
                    if (trainTime!!.isNotEmpty()) {
                        // The entry is in minutes and is sent in seconds; for example, 45 becomes
                        // 2700. An empty entry sends nothing.
                        fitnessDirectCompletion((trainTime.toInt() * 60).toString())
                    }
                }
    }


    /**
     * 点击完成的请求
     */
    private fun fitnessDirectCompletion(time: String) {
        // The request body is JSON with planId, totalTime (seconds, as a string) and scheduleType
        // TRAIN.
        val param = HashMap<String, Any>()
        param["planId"] = planId
        param["totalTime"] = time
        param["scheduleType"] = "TRAIN"
        val json = GsonUtils.toJson(param)
        com.blankj.utilcode.util.LogUtils.dTag("fitness_train_log", "fitnessDirectCompletion=$json")
        // The request body is JSON with an explicit UTF-8 charset.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        // The outcome is handled by ScheduleDetailsActivityFitnessDirectCompletionCallback,
        // wrapped in CommonObserver.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .sportDirectCompletionV3(body)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(CommonObserver(ScheduleDetailsActivityFitnessDirectCompletionCallback(this))))
    }

    /**
     * Builds the bottom action sheet. The visibility of each row depends on canShare, isLater,
     * completed and type, and each tap routes to the matching action.
     */
    private fun showEditDialog(scheduleInfo: ScheduleInfo) {
        val editorLayout =
                CustomDialog.build(this, R.layout.dialog_sport_details_edit_layout,
                        { dialog: CustomDialog, v: View ->
                            val ilvEditor: ImageView = v.findViewById(R.id.iv_editor)
                            val ivShare: ImageView = v.findViewById(R.id.iv_share)
                            val ivDay: ImageView = v.findViewById(R.id.iv_day)
                            val ivDelete: ImageView = v.findViewById(R.id.iv_delete)
                            val notDo: TextView = v.findViewById(R.id.tv_cancel)
                            val shareLayout: TextView = v.findViewById(R.id.tv_share)
                            val clickPlan: TextView = v.findViewById(R.id.tv_editor)
                            val clickDelete: TextView = v.findViewById(R.id.tv_delete)
                            val clickDay: TextView = v.findViewById(R.id.tv_day)
                            // Sharing is hidden only when canShare is exactly false; a null value
                            // leaves it visible.
                            if (scheduleInfo.motionPlanV3Param?.canShare == false) {
                                ivShare.setVisibility(View.GONE)
                                shareLayout.setVisibility(View.GONE)
                            } else {
                                ivShare.setVisibility(View.VISIBLE)
                                shareLayout.setVisibility(View.VISIBLE)
                            }

                            //早的不可编辑
                            if (isLater) {
                                // Editing needs a day that is today or later and not completed;
                                // deleting needs only today or later. Past days offer neither.
                                if (completed) {
                                    ilvEditor.visibility = View.GONE
                                    clickPlan.visibility = View.GONE
                                } else {
                                    ilvEditor.visibility = View.VISIBLE
                                    clickPlan.visibility = View.VISIBLE
                                }
                                ivDelete.visibility = View.VISIBLE
                                clickDelete.visibility = View.VISIBLE
                            } else {
                                ilvEditor.visibility = View.GONE
                                ivDelete.visibility = View.GONE
                                clickPlan.visibility = View.GONE
                                clickDelete.visibility = View.GONE
                            }

                            // Templates have no schedule day, so the change-day row is removed.
                            if (type == 1) {
                                ivDay.visibility = View.GONE
                                clickDay.visibility = View.GONE
                                //如果显示下面两个，就把下面的分享置顶
                                if (shareLayout.visibility == View.VISIBLE) {
                                    // With the change-day row gone, the cancel row is anchored
                                    // below the share row to close the gap.
                                    val lp = notDo.layoutParams as ConstraintLayout.LayoutParams
                                    lp.topToBottom = R.id.tv_share
                                    notDo.layoutParams = lp
                                }
                            }
                            ilvEditor.setOnClickListener { v1: View? ->
                                if (AntiShakeUtils.isInvalidClick(v1)) {
                                    return@setOnClickListener
                                }
                                CommonBuryPointUtil.buryPointData("select_edit","edit_schedule","recording_function")
                                editor()
                                dialog.doDismiss()
                            }
                            ivDay.setOnClickListener { v1: View? ->
                                if (AntiShakeUtils.isInvalidClick(v1)) {
                                    return@setOnClickListener
                                }
                                changeTrainDay()
                                dialog.doDismiss()
                            }
                            ivDelete.setOnClickListener { v1: View? ->
                                if (AntiShakeUtils.isInvalidClick(v1)) {
                                    return@setOnClickListener
                                }
                                CommonBuryPointUtil.buryPointData("delete_training","edit_schedule","recording_function")
                                // On a schedule day, delete opens the today-or-all choice; on a
                                // template, it asks for confirmation and then calls
                                // deleteTemplate.
                                if (type == 0) {
                                    if (TextUtils.equals("dumbbellMain", source)){
                                        CommonBuryPointUtil.buryPointData("delete","details_page","dumbbell_homepage")
                                    }
                                    //显示删除训练记录的对话框
                                    showFitnessDeleteDialog()
                                } else {
                                    DialogCenterFactory(this).showConfirmDialog("取消", "确定", "确定删除该模板？" +
                                            "删除后模板不可恢复,已安排到计划的," +
                                            "计划仍可正常使用", 0, null) {
                                        //删除模板
                                        deleteTemplate(dialog)
                                    }
                                }
                                // The sheet is dismissed right after the follow-up dialog opens,
                                // so deleteTemplate receives a dismissed dialog.
                                dialog.doDismiss()
                            }
                            notDo.setOnClickListener { v1: View? ->
                                if (AntiShakeUtils.isInvalidClick(v1)) {
                                    return@setOnClickListener
                                }
                                dialog.doDismiss()
                            }
                            // The text row forwards to the icon so that both paths share one
                            // anti-shake check and bury point.
                            shareLayout.setOnClickListener { v1: View? -> ivShare.performClick() }
                            ivShare.setOnClickListener { v1: View? ->
                                if (AntiShakeUtils.isInvalidClick(v1)) {
                                    return@setOnClickListener
                                }
                                CommonBuryPointUtil.buryPointData("select_share","edit_schedule","recording_function")
                                // A schedule day requests the plan's QR code; a template requests
                                // the template QR code for planId.
                                if (type == 0) {
                                    getQRCode(dialog)
                                } else {
                                    getTemplateQrCode(dialog, planId)
                                }
                            }
                        })
        editorLayout.setCancelable(true)
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setWidthRadio(1f)
                .show()
    }

    /**
     * Opens plan editing. Schedule days go through the running, unfinished and existence checks;
     * templates open directly in template mode.
     */
    private fun editor() {
        // Unlike changeTrainDay, which reads the fitnessTrain field, this check reads the stored
        // fitness_training preference.
        val fitnessTrain = SPUtils.getInstance().getBoolean("fitness_training", false)
        LogUtils.showCoutomMessage("编辑",  "train = $train \t, fitnessTrain= $fitnessTrain \t, scheduleInfo.ifExist = ${mDataList?.ifExist}")
        if (type == 0) {
            //日程
            if (TextUtils.equals("dumbbellMain", source)){
                CommonBuryPointUtil.buryPointData("edit","details_page","dumbbell_homepage")
            }
            if (train) {
                showFitnessStart()
            } else {
                if (fitnessTrain) {
                    showFitnessEditConfirm()
                } else {
                    if (mDataList?.ifExist == true) {
                        // The editor gets planId, scheduleId and isEditor, plus whether the
                        // warm-up tab is checked, so it can open on that tab.
                        val intent = Intent(this, CreateSchedulePlanActivity::class.java)
                        intent.putExtra("planId", planId)
                        intent.putExtra("scheduleId", scheduleId)
                        intent.putExtra("isEditor", true)
                        var isWarm = false
                        isWarm = when (viewDataBinding!!.radioGroup.checkedRadioButtonId) {
                            R.id.warm -> true
                            R.id.formalTraining -> false
                            else -> false
                        }
                        intent.putExtra("isWarm", isWarm)
                        LogUtils.showCoutomMessage("select_group", "传值isWarm = $isWarm")
                        ActivityUtils.startActivity(intent)
                    } else {
                        showToast(mDataList?.remindWords)
                    }
                }
            }
        } else {
            // Template editing sends type 1 and no scheduleId, and it skips the training checks.
            val intent = Intent(this, CreateSchedulePlanActivity::class.java)
            //模板编辑
            intent.putExtra("type", 1)
            intent.putExtra("planId", planId)
            intent.putExtra("isEditor", true)
            var isWarm = false
            isWarm = when (viewDataBinding!!.radioGroup.checkedRadioButtonId) {
                R.id.warm -> true
                R.id.formalTraining -> false
                else -> false
            }
            intent.putExtra("isWarm", isWarm)
            startActivity(intent)
        }
    }


    //修改日期
    private fun changeTrainDay() {
        // The bury point is sent before the checks, so it is recorded even when the change is
        // blocked.
        CommonBuryPointUtil.buryPointData("select_date","edit_schedule","recording_function")
        if (TextUtils.equals("dumbbellMain", source)){
            CommonBuryPointUtil.buryPointData("modify_day","details_page","dumbbell_homepage")
        }
        if (train) {
            showFitnessStart()
        } else {
            if (fitnessTrain) {
                showFitnessEditConfirm()
            } else {
                // After the checks pass, it converts the loaded plan and opens day selection.
                if (mDataList?.ifExist == true) {
                    mDataList?.let { startToSelectDay(it) }
                } else {
                    showToast(mDataList?.remindWords)
                }
            }
        }
    }

    private fun deleteTemplate(dialog: CustomDialog) {
        // Shows the loading dialog; ScheduleDetailsActivityDeleteTemplateCallback receives both
        // this activity and the sheet dialog.
        this.showEasyDialog()
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .deleteTemplate(planId)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(CommonObserver(ScheduleDetailsActivityDeleteTemplateCallback(this, dialog))))
    }

    private fun getQRCode(customDialog: CustomDialog) {
        // The plan's QR code is requested by planId as a string; the callback gets the dialog that
        // asked for it.
        this.showEasyDialog()
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .obtainQrCode(planId.toString())
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(CommonObserver(ScheduleDetailsActivityGetQRCodeCallback(this, customDialog))))
    }

    private fun getTemplateQrCode(customDialog: CustomDialog, id: Int) {
        // Uses the template QR endpoint with the id passed in, which callers set to planId.
        this.showEasyDialog()
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .getPlanTemplateQRCode(id.toString())
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(CommonObserver(ScheduleDetailsActivityGetTemplateQrCodeCallback(this, customDialog))))
    }

    /**
     * 计划正在训练中时，弹出对话框
     */
    private fun showFitnessStart() {
        // The confirm button calls checkFitnessQuit, and cancel does nothing.
        DialogCenterFactory(this)
                .showConfirmDialog("取消", "结束训练", "该计划正在训练中，请先结束再进行操作",
                        0,
                        {}) {
                    checkFitnessQuit()
                }
    }

    /**
     * 有未完成的训练时，弹出对话框
     */
    private fun showFitnessEditConfirm() {
        // Shown when another plan is still unfinished. Ending it goes through the same
        // checkFitnessQuit path.
        DialogCenterFactory(this).showConfirmDialog("取消", "结束训练", "您还有未完成的计划",
                0,
                {}) {
            checkFitnessQuit()
        }
    }

    /**
     * 出现删除作用域的各种弹框
     */
    private fun showFitnessDeleteDialog() {
        // Reuses the record-edit layout: the edit row becomes delete today only, the time row
        // becomes delete today and later, and the delete row and its divider are hidden.
        val editorLayout = CustomDialog.build(this, R.layout.dialog_home_edit_record,
                { dialog: CustomDialog, v: View ->
                    val tvEdit: TextView = v.findViewById(R.id.tv_editor)
                    val tvTime: TextView = v.findViewById(R.id.tv_train_time)
                    val tvDelete: TextView = v.findViewById(R.id.tv_delete)
                    val tvCancel: TextView = v.findViewById(R.id.tv_cancel)
                    val view: View = v.findViewById(R.id.view3)
                    tvEdit.text = "仅删除今日计划"
                    tvTime.text = "删除今日及后续计划"
                    tvEdit.setTextColor(ContextCompat.getColor(this, R.color.red_f53c59))
                    tvTime.setTextColor(ContextCompat.getColor(this, R.color.red_f53c59))
                    tvDelete.visibility = View.GONE
                    view.visibility = View.GONE

                    //取消
                    tvCancel.setOnClickListener { v1: View? ->
                        if (AntiShakeUtils.isInvalidClick(v1)) {
                            return@setOnClickListener
                        }
                        dialog.doDismiss()
                    }

                    //仅删除当前的计划
                    tvEdit.setOnClickListener { v1: View? ->
                        if (AntiShakeUtils.isInvalidClick(v1)) {
                            return@setOnClickListener
                        }
                        if (TextUtils.equals("dumbbellMain", source)){
                            CommonBuryPointUtil.buryPointData("delete_today","details_page","dumbbell_homepage")
                        }
                        dialog.doDismiss()
                        // true limits the deletion to the day in currentTime; false also removes
                        // the later days.
                        deleteFitness(true)
                    }

                    //删除所有计划
                    tvTime.setOnClickListener { v1: View? ->
                        if (AntiShakeUtils.isInvalidClick(v1)) {
                            return@setOnClickListener
                        }
                        if (TextUtils.equals("dumbbellMain", source)){
                            CommonBuryPointUtil.buryPointData("delete_all","details_page","dumbbell_homepage")
                        }
                        dialog.doDismiss()
                        deleteFitness(false)
                    }
                })
        editorLayout.setCancelable(true)
                .setAlign(BaseDialog.ALIGN.BOTTOM)
                .setWidthRadio(0.9f)
                .show()
    }


    /**
     * 修改日期
     */
    private fun startToSelectDay(scheduleInfo: ScheduleInfo) {
        // Converts the nested plan into the flat Group list of the create-schedule screen:
        // training groups first as FUNCTION, then the warm-up as WARM_UP, then the stretch as
        // STRETCH. Warm-up and stretch are added only when they hold motion groups.
        val list = ArrayList<Group>()
        if (scheduleInfo.motionPlanV3Param?.trainingGroup?.isNotEmpty() == true) {
            scheduleInfo.motionPlanV3Param?.trainingGroup?.forEach { data ->
                val group = Group(ArrayList(), data.funcGroupName, "FUNCTION")
                val mList = ArrayList<List<ScheduleActionInfo>>()
                data.motionGroupV3DO?.forEach { bean ->
                    val aList = ArrayList<ScheduleActionInfo>()
                    bean.actList.forEach { action ->
                        action.groupNum = bean.groupNum
                        action.interGroupRest = bean.interGroupRest
                        action.afterGroupRest = bean.afterGroupRest
                        aList.add(action)
                    }
                    mList.add(aList)
                }
                group.actList = mList
                list.add(group)
            }
        }
        if (scheduleInfo.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO?.isNotEmpty() == true) {
            val group = Group(ArrayList(), "热身", "WARM_UP")
            val mList = ArrayList<List<ScheduleActionInfo>>()
            scheduleInfo.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO?.forEach { bean ->
                val aList = ArrayList<ScheduleActionInfo>()
                bean.actList.forEach { action ->
                    action.groupNum = bean.groupNum
                    action.interGroupRest = bean.interGroupRest
                    action.afterGroupRest = bean.afterGroupRest
                    aList.add(action)
                }
                mList.add(aList)
            }
            group.actList = mList
            list.add(group)
        }
        if (scheduleInfo.motionPlanV3Param?.stretchGroup?.motionGroupV3DO?.isNotEmpty() == true) {
            val group = Group(ArrayList(), "拉伸", "STRETCH")
            val mList = ArrayList<List<ScheduleActionInfo>>()
            scheduleInfo.motionPlanV3Param?.stretchGroup?.motionGroupV3DO?.forEach { bean ->
                val aList = ArrayList<ScheduleActionInfo>()
                bean.actList.forEach { action ->
                    action.groupNum = bean.groupNum
                    action.interGroupRest = bean.interGroupRest
                    action.afterGroupRest = bean.afterGroupRest
                    aList.add(action)
                }
                mList.add(aList)
            }
            group.actList = mList
            list.add(group)
        }
        // Missing image, note and warm-up note become empty strings, and a missing name becomes
        // the default planName shown.
        val param = MotionPlanParam(
            list,
            scheduleInfo.motionPlanV3Param?.planImg ?: "",
            scheduleInfo.motionPlanV3Param?.planName ?: "计划",
            this.canShare,
            scheduleInfo.motionPlanV3Param?.planNote ?: "",
            this.planVideoUrl,
            null,
            scheduleInfo.motionPlanV3Param?.warmUpNote ?: "",
            planId = scheduleInfo.motionPlanV3Param?.planId
        )
        // A missing reminder time falls back to 19:30, and missing timeDims becomes an empty list.
        val createScheduleInfo = CreateScheduleInfo(param,
                scheduleInfo.remindHour ?: 19,
                scheduleInfo.remindMinute ?: 30,
                scheduleId,
                timeDims = scheduleInfo.timeDims ?: ArrayList())

        val json = GsonUtils.toJson(createScheduleInfo)
        LogUtils.showCoutomMessage("测试", "toJson = $json")
        val intent = Intent(this, ScheduleSelectTrainingDayActivity::class.java)
        intent.putExtra("isEditor", true)
        // The editor receives the whole schedule as JSON under createSchedule, with isEditor set.
        intent.putExtra("createSchedule", json)
        ActivityUtils.startActivity(intent)
    }

    /**
     * 精选计划安排计划
     */
    private val templateJson: String
        get() {
            // Rebuilt from mDataList on every read. The steps match startToSelectDay, except for
            // the default name and where the data comes from; tvStart sends the result when
            // arranging a featured plan.
            val list = ArrayList<Group>()
            if (mDataList?.motionPlanV3Param?.trainingGroup?.isNotEmpty() == true) {
                mDataList?.motionPlanV3Param?.trainingGroup?.forEach { data ->
                    val group = Group(ArrayList(), data.funcGroupName, "FUNCTION")
                    val mList = ArrayList<List<ScheduleActionInfo>>()
                    data.motionGroupV3DO?.forEach { bean ->
                        val aList = ArrayList<ScheduleActionInfo>()
                        bean.actList.forEach { action ->
                            action.groupNum = bean.groupNum
                            action.interGroupRest = bean.interGroupRest
                            action.afterGroupRest = bean.afterGroupRest
                            aList.add(action)
                        }
                        mList.add(aList)
                    }
                    group.actList = mList
                    list.add(group)
                }
            }
            if (mDataList?.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO?.isNotEmpty() == true) {
                val group = Group(ArrayList(), "热身", "WARM_UP")
                val mList = ArrayList<List<ScheduleActionInfo>>()
                mDataList?.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO?.forEach { bean ->
                    val aList = ArrayList<ScheduleActionInfo>()
                    bean.actList.forEach { action ->
                        action.groupNum = bean.groupNum
                        action.interGroupRest = bean.interGroupRest
                        action.afterGroupRest = bean.afterGroupRest
                        aList.add(action)
                    }
                    mList.add(aList)
                }
                group.actList = mList
                list.add(group)
            }
            if (mDataList?.motionPlanV3Param?.stretchGroup?.motionGroupV3DO?.isNotEmpty() == true) {
                val group = Group(ArrayList(), "拉伸", "STRETCH")
                val mList = ArrayList<List<ScheduleActionInfo>>()
                mDataList?.motionPlanV3Param?.stretchGroup?.motionGroupV3DO?.forEach { bean ->
                    val aList = ArrayList<ScheduleActionInfo>()
                    bean.actList.forEach { action ->
                        action.groupNum = bean.groupNum
                        action.interGroupRest = bean.interGroupRest
                        action.afterGroupRest = bean.afterGroupRest
                        aList.add(action)
                    }
                    mList.add(aList)
                }
                group.actList = mList
                list.add(group)
            }
            // canShare and planVideoUrl come from the fields set by the latest response, not from
            // mDataList.
            val param = MotionPlanParam(
                    list,
                    mDataList?.motionPlanV3Param?.planImg ?: "",
                    mDataList?.motionPlanV3Param?.planName ?: "模板",
                    canShare,
                    mDataList?.motionPlanV3Param?.planNote ?: "",
                    this.planVideoUrl,
                    null,
                    mDataList?.motionPlanV3Param?.warmUpNote ?: "",
                    planId = mDataList?.motionPlanV3Param?.planId
            )
            // scheduleId is whatever the response held, 0 when it had none.
            val createScheduleInfo = CreateScheduleInfo(param,
                    mDataList?.remindHour ?: 19,
                    mDataList?.remindMinute ?: 30,
                    scheduleId,
                    timeDims = mDataList?.timeDims ?: ArrayList()
            )
            return GsonUtils.toJson(createScheduleInfo)
        }

    private fun startTimer() {
        // Ticks every millisecond on the IO scheduler and is observed on the main thread, where
        // videoTime goes up only while playIng is true. onDestroy disposes the subscription.
        videoDisposable = Observable.interval(1, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong: Long? ->
                    if (playIng) {
                        videoTime++
                    }
                }
    }

    private fun playerTime() {
        //播放器回调
        viewDataBinding!!.player.setVideoAllCallBack(PlayerTimeCallback(this))
    }

    private fun postVideoProgress() {
        // The share is capped at 1 when the count reaches the duration. For example, videoTime 300
        // and videoDduration 1200 give 0.25.
        var percentage: Float = if (videoTime >= videoDduration) {
            1f
        } else {
            videoTime.toFloat() / videoDduration.toFloat()
        }
        // Rounded to two decimals with HALF_EVEN, which rounds ties to the even digit.
        percentage = BigDecimal(percentage.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toFloat()
        // Small shares that round to 0.00, such as 4 of 1000, are not posted.
        if (percentage > 0) {
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .videoProgress(mDataList?.motionPlanV3Param?.videoId ?: 0, percentage, startTime)
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(
                            PostVideoProgressCallback()
                    )))
        }
    }

    /**
     * 删除日程的请求
     */
    private fun deleteFitness(ifToday: Boolean) {
        // Sends scheduleId, the today-only flag, currentTime and planId as strings;
        // ScheduleDetailsActivityDeleteFitnessCallback handles the result.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .deleteFitness(scheduleId.toString(), ifToday, currentTime.toString(), planId.toString())
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(CommonObserver(ScheduleDetailsActivityDeleteFitnessCallback(this))))
    }

    override fun onDestroy() {
        // The player is released and the tick timer is stopped before the final progress is
        // posted, so videoTime cannot change after this point.
        GSYVideoManager.instance().releaseMediaPlayer()
        if (videoDisposable != null) {
            videoDisposable!!.dispose()
        }
        // Progress is posted only after a duration has been recorded, which keeps
        // postVideoProgress from dividing by zero.
        if (videoDduration > 0) {
            postVideoProgress()
        }
        super.onDestroy()
    }

    private fun checkFitnessQuit() {
        // Runs the quit check on the IO dispatcher; anything it does to the UI has to switch back
        // to the main thread.
        viewModel!!.viewModelScope.launch(Dispatchers.IO) {
            this@ScheduleDetailsActivity.checkFitnessQuitBlock()
        }
    }

    internal fun stopTraining() {
        // Stops the training state on the IO dispatcher in the ViewModel's scope.
        viewModel!!.viewModelScope.launch(Dispatchers.IO) {
            this@ScheduleDetailsActivity.stopTrainingState()
        }
    }

    internal fun quitFitnessUpload() {
        // Passes home, the same type string that the schedule_upload observer checks to open
        // statistics instead of closing the page.
        ScheduleUpload().upload(this, "home")
    }

    private val isLater: Boolean
        /**
         * 当前日期是否为今天或之后
         */
        get() {
            // Local midnight today, built from the current time with the time fields set to zero.
            val todayMidnight = Calendar.getInstance()
            todayMidnight[Calendar.HOUR_OF_DAY] = 0
            todayMidnight[Calendar.MINUTE] = 0
            todayMidnight[Calendar.SECOND] = 0
            todayMidnight[Calendar.MILLISECOND] = 0
            val todayMidnightTimestamp = todayMidnight.timeInMillis
            com.blankj.utilcode.util.LogUtils.dTag(
                    "计划详情",
                    "非官方 ... todayMidnightTimestamp = $todayMidnightTimestamp ,${TimeUtil.numberDateFormat(todayMidnightTimestamp, "yyyy.MM.dd")}, \t currentTime = $currentTime , ${TimeUtil.numberDateFormat(currentTime, "yyyy.MM.dd")}")
            // Today and any later day count as later; a currentTime of 0 (extra absent) always
            // counts as earlier.
            return currentTime >= todayMidnightTimestamp
        }

    override fun onPause() {
        // Pausing stops the tick counter and the video together.
        playIng = false
        viewDataBinding!!.player.onVideoPause()
        super.onPause()
    }

    /**
     * Assigned in onViewCreated; until then it stays null.
     */
    var launcher: ActivityResultLauncher<Intent>? = null

    internal fun updateModeChoose(index: Int) {
        // Builds a JSON body with type TRAINING_MODE and the chosen index as param.
        val param = org.json.JSONObject()
        try {
            param.put("type", "TRAINING_MODE")
            param.put("param", index)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // UpdateModeChooseCallback receives the index and this activity, so the callback can apply
        // the chosen mode once the request finishes.
        val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(), param.toString())
        CommonRetrofitManager
                .getInstance()
                .createRetrofitService(ApiInterface::class.java)
                .userOtherSetting(body)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(UpdateModeChooseCallback(index, this))))
    }
}
