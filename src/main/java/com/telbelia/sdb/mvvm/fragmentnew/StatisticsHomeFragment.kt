/*
 * Builds a statistics page from a list of server cards. The page works by period (day, week, month
 * or year) and by sport tag. The fields timeDim, time, statisticsTag, middleTab and bodyPosition
 * hold the current query. Every user action sends a query through loadData. Period tabs,
 * previous/next arrows, the date dialogs, the pie chart tag, the middle tab, pull-to-refresh and
 * event-bus messages all do this. The dataModel observer in initData copies the response's param
 * back into those fields and rebuilds lltHome with one view per known card id. On Huawei and
 * Xiaomi devices it reads weekly step JSON and hands it to UploadStepModel. The share button
 * renders the page into share/share.jpg in external cache and posts a ShareBean to the share
 * activity.
 */
package com.telbelia.sdb.mvvm.fragmentnew

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.cj.base.log.LogUtils
import com.cj.base.pagestate.ProgressBarCallback
import com.cj.base.pagestate.TimeoutCallback
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.statistics.BarCharCapacity
import com.cj.common.bean.statistics.DataListBean
import com.cj.common.bean.statistics.HomeStatisticsBean
import com.cj.common.bean.statistics.RequestData
import com.cj.common.bean.statistics.StatisticsCardList
import com.cj.common.bean.statistics.StatisticsDataBean
import com.cj.common.bean.statistics.StatisticsParam
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.shareutils.ShareBean
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.shareviews.ShareBottomLogoView
import com.cj.common.views.shareviews.SharePlaceView
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.steper.app.SteperStatisticActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.PopTip
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telbelia.pedometer.StepManager
import com.telbelia.pedometer.huawei.HwStepManager
import com.telbelia.pedometer.xiaomi.MiStepManager
import com.telbelia.rope.course.views.CourseStatisticsActivity
import com.telbelia.rope.course.views.CourseStepStatisticsActivity
import com.telbelia.rope.statistics.view.RopeStatisticActivity
import com.telbelia.rope.twentyoneday.views.TwentyOneStatisticsActivity
import com.telbelia.rope.utils.file.toWanRounded
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.share.StatistNewShareActivity
import com.telbelia.sdb.databinding.DialogStatisticsCalendarLayout2Binding
import com.telbelia.sdb.databinding.DialogStatisticsCalendarLayoutBinding
import com.telbelia.sdb.databinding.FragmentStatisticsHomeBinding
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity
import com.telbelia.sdb.mvvm.adapters.StatisticsCalendarAdapter
import com.telbelia.sdb.mvvm.adapters.StatisticsSporAdapter
import com.telbelia.sdb.mvvm.model.UploadStepModel
import com.telbelia.sdb.mvvm.viewmodels.HomeStatisticsViewModel
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellBodyPartsBarChartLayout
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellLineCharLayout
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellPieCharLayout
import com.telbelia.sdb.mvvm.views.newstatistics.DumbbellTrainTimeBarCharLayout
import com.telbelia.sdb.mvvm.views.newstatistics.StatisticsFitnessAreaView
import com.telbelia.sdb.mvvm.views.newstatistics.StatisticsLogStatsView
import com.telbelia.sdb.mvvm.views.newstatistics.StatisticsSportListView
import com.telbelia.sdb.mvvm.views.newstatistics.StatisticsTabView
import com.telbelia.sdb.sportSchedule.views.SportStatisticsActivity
import com.telbelia.sdb.wxapi.WXEntryActivity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Its type arguments are the data-binding class, the view model class and the bean type received
 * by onNetworkResponded.
 */
class StatisticsHomeFragment :
    BaseMvvmFragment<FragmentStatisticsHomeBinding, HomeStatisticsViewModel, HomeStatisticsBean>() {

    /**
     * Request code matched in onRequestPermissionsResult; a grant for this code triggers
     * xiaomiUploadStep.
     */
    private val MY_PERMISSIONS_REQUEST_CAMERA = 998234
    /**
     * Registered in initLauncher and used only by the share button; a RESULT_OK from the share
     * screen makes the next onResume skip its reload once.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var mCalendarAdapter: StatisticsCalendarAdapter
    /**
     * Set from each requestRefreshData event. When false, the observer leaves statisticsTag
     * unchanged, and that event and the share bean use "FITMIND" instead.
     */
    private var isNeedAssignStatisticsTag: Boolean = true
    /**
     * Period of the current query; the branches below handle "DAY", "WEEK", "MONTH" and "YEAR",
     * and the observer overwrites it from each response.
     */
    var timeDim = "DAY";
    /**
     * Epoch milliseconds inside the period being shown. It is sent to the view model as a decimal
     * string and replaced by param.time whenever a response arrives.
     */
    var time = System.currentTimeMillis();
    var statisticsTag = "FITMIND";

    private val tag = "新统计"
    /**
     * One-shot flag read by onResume: true means reload on resume; false means skip this resume
     * and reset to true.
     */
    private var isRefresh = true

    private var hwStepManager: HwStepManager? = null
    /**
     * Result of the last Huawei checkAuth; passed to the pie chart card so it can reflect whether
     * step data is authorised.
     */
    private var isHaveHuaweiStepAnthority = false

    /**
     * Current middle tab id and dumbbell body position; both are sent with every query and
     * refreshed from the response param.
     */
    private var middleTab: String = "stats"
    private var bodyPosition: String = "CHEST"

    /**
     * Share inputs cached from the latest response (background, time list, data list) and read
     * only when the share button is pressed.
     */
    private var shareBackground: String? = null
    private var shareDataBeanList: List<BarCharCapacity>? = null
    private var shareDataList: List<DataListBean>? = null


    /**
     * Guard for the week calendar. Only the first range-select callback within the 500 ms before
     * the dialog closes starts a load. The delayed dismiss resets the flag.
     */
    private var isCanChooseCalendarData =false;

    /**
     * Created in onViewCreated before any step read can finish; the step callbacks still test it
     * for null before calling updateStep.
     */
    var stepModel: UploadStepModel? = null


    /**
     * Left empty; the page is rendered from the viewModel.dataModel observer registered in
     * initData.
     */
    override fun onNetworkResponded(dataList: HomeStatisticsBean, isDataUpdated: Boolean) {
    }

    override fun getFragmentTag(): String {
        return this::class.java.simpleName;
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so repeated calls return the
     * same instance while the fragment lives.
     */
    override fun getViewModel(): HomeStatisticsViewModel =
        ViewModelProvider(this).get(HomeStatisticsViewModel::class.java)

    /**
     * The load-state layer (success, progress, timeout) is attached to the card container rather
     * than the whole layout, and isLoadSirAllCover returns false.
     */
    override fun getLoadSirView(): View? {
        return viewDataBinding.lltHome;
    }

    override fun isLoadSirAllCover(): Boolean {
        return false;
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_statistics_home;
    }

    /**
     * Call order matters here: initView creates mCalendarAdapter before initData registers the
     * observer that fills it, and stepModel is assigned before onResume can start a step upload.
     */
    override fun onViewCreated() {
        // Pushes the period tab strip below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.rvCalendar);
        initView();

        obtainHuaweiAuthority()//获取华为运动健康授权
        initData();
        click();
        reFresh();
        receiveEvnetBus();

        // Runs asynchronously; until it completes firstTimetamp is null and controlPreVisiable
        // leaves the previous button alone.
        logicChangeDate()

        stepModel = UploadStepModel()//接口上传数据


        // Registering here keeps the launcher created before the fragment reaches STARTED, which
        // the Activity Result API requires.
        initLauncher()

        dataSuppleUpload()
        Log.i(">>>","screenWidth: "+ScreenUtils.getScreenWidth())

        // Only asks for the Xiaomi activity-recognition permission when it is missing; when it is
        // already granted, the upload comes from updateStepOnRume on the first onResume, since
        // isRefresh starts true.
        updateStep();
    }

    private fun initLauncher() {
        // StartActivityForResult contract; only RESULT_OK changes state, any other result leaves
        // isRefresh true.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {
                isRefresh = false
            }
        }
    }

    /**
     * Looks up the days that have records for the current tag and uses element 0 as the lower
     * bound for backward navigation.
     */
    private fun logicChangeDate() {
        lifecycleScope.launch {
            val firstTime = viewModel.getCalendarData("DAY",time.toString(),statisticsTag)
            // With records, the previous button is hidden only when that first record falls on
            // today; otherwise its visibility is later decided by controlPreVisiable.
            if(firstTime !=null && firstTime.isNotEmpty()){
                firstTimetamp = firstTime[0];

                firstTimetamp?.let {
                    if(TimeUtil.isOneDay(it,System.currentTimeMillis())){
                        viewDataBinding.pre.visibility = View.INVISIBLE;
                    }
                }
            }else{
                // With no records, or a null result, there is nothing earlier to show, so the
                // button is hidden and the lower bound becomes now.
                viewDataBinding.pre.visibility = View.INVISIBLE;
                firstTimetamp = System.currentTimeMillis();
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.showCoutomMessage("LogInterceptor",  " --> onResume")
        // Setting isClick to true makes the observer remove every card and rebuild the page,
        // including the pie chart.
        DumbbellPieCharLayout.isClick = true
        // A normal resume syncs steps and reloads the current query; right after the share screen
        // returns RESULT_OK, both are skipped once.
        if (isRefresh){
            updateStepOnRume()
            loadData(timeDim, time.toString(), statisticsTag, middleTab,bodyPosition);
        }else{
            isRefresh = true
        }
    }

    /**
     * 获取华为运动健康授权
     */
    private fun obtainHuaweiAuthority() {
        // Only on Huawei ROMs. The manager is created once and reused by huaweiUploadStep and the
        // pie chart's step-sync button; on other ROMs it stays null.
        if (RomUtils.isHuawei()) {
            if (hwStepManager == null) {
                hwStepManager = HwStepManager(requireContext())
            }

            // This first check only records the authorisation state; failures are ignored here and
            // handled by huaweiUploadStep on resume.
            hwStepManager!!.checkAuth(object : HwStepManager.CheckAuthCallback {

                override fun onSuccess(aBoolean: Boolean) {
                    isHaveHuaweiStepAnthority = aBoolean
                }
                override fun onFailure(e: Exception) {
                }
            })
        }
    }

    private fun updateStep() {
        // Xiaomi only, and only when the permission is not yet granted; other ROMs do nothing
        // here.
        if (RomUtils.isXiaomi()) {//小米
            if (!XXPermissions.isGranted(context, Permission.ACTIVITY_RECOGNITION)) {
                LogUtils.showCoutomMessage("LogInterceptor", "--> onResume 没有权限")
                XXPermissions.with(context).permission(Permission.ACTIVITY_RECOGNITION).request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // all is true only when every requested permission was granted, which for
                        // this single permission means the upload can start immediately.
                        if (all) {
                            xiaomiUploadStep()
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        // never means the permission was permanently denied, so the system dialog
                        // cannot be shown again; the tip's button opens the app's permission
                        // settings instead.
                        if (never) {
                            PopTip.show("未开启运动健康权限，数据同步失败", "去获取")
                                .setButton { dialog, v ->
                                    // 跳转到应用权限设置界面
                                    XXPermissions.startPermissionActivity(context, permissions)
                                    false
                                }.showLong()
                        }
                    }
                })
            }
        }
    }

    /**
     * 每次返回页面时同步步数数据
     */
    private fun updateStepOnRume() {
        // Xiaomi uploads only when the permission is already granted and never prompts here;
        // Huawei always goes through huaweiUploadStep, which does its own auth check.
        if (RomUtils.isXiaomi()) {//小米
            if (
                XXPermissions.isGranted(
                    context,
                    Permission.ACTIVITY_RECOGNITION
                )
            ) {
                LogUtils.showCoutomMessage("LogInterceptor", "--> onResume 有权限")
                xiaomiUploadStep()
            }
        } else if (RomUtils.isHuawei()) { //华为获取周运动步数
            huaweiUploadStep()
        }
    }

    /**
     * 上传步数华为
     */
    private fun huaweiUploadStep() {
        // Does nothing when hwStepManager is null, which is the case on non-Huawei ROMs. If
        // authorised, the week's steps are read and sent to stepModel. Otherwise an explanation
        // plus a confirm dialog is shown, or a short tip when the user refused before.
        if (hwStepManager != null) {
            hwStepManager!!.checkAuth(object : HwStepManager.CheckAuthCallback {

                override fun onSuccess(isHave: Boolean) {
                    LogUtils.showCoutomMessage("步数", "是否获取了华为运动健康权限 = $isHave")
                    LogUtils.showCoutomMessage(tag, "是否获取了华为运动健康权限 = $isHave")
                    // Refreshes the cached authorisation so the next pie chart card built by the
                    // observer sees the current state.
                    isHaveHuaweiStepAnthority = isHave
                    if (isHave) {
                        if (hwStepManager != null) {
                            hwStepManager!!.readWeekStep(object : HwStepManager.ReadWeekStepCallback {
                                override fun onSuccess(weekJson: String) {
                                    if (stepModel != null) {
                                        stepModel!!.updateStep(weekJson)
                                    }
                                }

                                override fun onFailure(e: Exception) {}

                                override fun onSuccessToday(s: Int) {}
                            })
                        }
                    } else {
                        val spUtils = SPUtils.getInstance()
                        // Persistent flag written only by the dialog's cancel button; once true,
                        // later resumes show only the PopTip instead of the full explanation
                        // dialog.
                        val isRefuse = spUtils.getBoolean("user_refuse_huawei_authorization", false)
                        if (!isRefuse) {
                            // The top explanation dialog is dismissed by both the cancel and the
                            // confirm callback of the bottom dialog.
                            PermissionCommonUtil.toShowTopDiglog(
                                "获取华为运动健康权限说明",
                                "提供对用户华为运动健康访问权限,用于展示步数功能使用"
                            )
                            DialogCenterFactory(requireActivity()).showBottomSyncDataDialog(
                                "取消",
                                "获取",
                                "FitMind请求获取华为运动健康权限，以便展示步数信息",
                                LeftClickListener {
                                    PermissionCommonUtil.dismissTopDialog()
                                    val spUtils1 = SPUtils.getInstance()
                                    spUtils1.put("user_refuse_huawei_authorization", true)
                                }) {
                                PermissionCommonUtil.dismissTopDialog()
                                if (hwStepManager != null) {
                                    // Confirm asks the Huawei SDK for authorisation. The new state
                                    // is picked up by the checkAuth call on a later resume.
                                    hwStepManager!!.requestAuth()
                                }
                            }
                        } else {
                            // After an earlier refusal the user can still request authorisation
                            // from this tip's button.
                            PopTip.show("未开启步数获取权限，数据同步失败", "去获取")
                                .setButton { dialog, v ->
                                    if (hwStepManager != null) {
                                        hwStepManager!!.requestAuth()
                                    }
                                    false
                                }.showLong()
                        }
                    }
                }

                // A failed auth check is treated like "not authorised", except that a user who
                // refused before sees nothing at all.
                override fun onFailure(e: Exception) {
                    val spUtils = SPUtils.getInstance()
                    val isRefuse = spUtils.getBoolean("user_refuse_huawei_authorization", false)
                    if (!isRefuse) {
                        PermissionCommonUtil.toShowTopDiglog(
                            "获取华为运动健康权限说明",
                            "提供对用户华为运动健康访问权限,用于展示步数功能使用"
                        )
                        DialogCenterFactory(requireActivity()).showBottomSyncDataDialog(
                            "取消",
                            "获取",
                            "FitMind请求获取华为运动健康权限，以便展示步数信息",
                            LeftClickListener {
                                PermissionCommonUtil.dismissTopDialog()
                                val spUtils1 = SPUtils.getInstance()
                                spUtils1.put("user_refuse_huawei_authorization", true)
                            }) {
                            PermissionCommonUtil.dismissTopDialog()
                            if (hwStepManager != null) {
                                hwStepManager!!.requestAuth()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 页面返回权限申请
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only MY_PERMISSIONS_REQUEST_CAMERA is handled, and only when the first result is a
        // grant; an empty grantResults array, such as a cancelled request, is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CAMERA -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                xiaomiUploadStep()
            }

            else -> {}
        }
    }

    /**
     * 同步小米数据
     */
    private fun xiaomiUploadStep() {
        // Runs only when the Xiaomi step content provider exists on the device. The StepManager
        // instance is not stored; its callbacks deliver today's count (only logged) and the week
        // JSON.
        if(MiStepManager.hasMiContentProvider(requireContext())){

            StepManager(
                requireContext(), object : StepManager.TodayStepCallBack {
                    override fun onSuccessToday(step: Int) {
                        LogUtils.showCoutomMessage("LogInterceptor", "walk步数today: $step")
                    }

                    override fun onSuccess(weekJson: String) {
                        LogUtils.showCoutomMessage("LogInterceptor", "main步数week: $weekJson")

                        // An empty string or the literal "[]" means no week data, so nothing is
                        // uploaded.
                        if (!StringUtils.isEmpty(weekJson)
                            && !StringUtils.equals(weekJson, "[]")
                        ) {
                            if (stepModel != null) {
                                stepModel!!.updateStep(weekJson)
                            }
                        }
                    }

                    override fun onFailure(e: Throwable) {}
                }
            )
        }
    }

    /**
     * Lower bound for backward navigation, filled by logicChangeDate; null means not known yet.
     */
    private var firstTimetamp: Long? = null;

    private fun receiveEvnetBus() {
        // observe(this) binds each subscription to the fragment's lifecycle, so events arriving
        // while it is stopped are delivered when it becomes active again.
        LiveEventBus.get("requestRefreshData", RequestData::class.java)
            .observe(this) { data: RequestData? ->
                isNeedAssignStatisticsTag = data!!.isNeedAssignStatisticsTag
                if(isNeedAssignStatisticsTag){
                    statisticsTag = data?.statisticsTag!!
                }
                LogUtils.showCoutomMessage("LogInterceptor",  " --> LiveEventBus...requestRefreshData")
                // When the event does not assign a tag, this query uses "FITMIND" while the field
                // keeps its previous value.
                loadData(timeDim, time.toString(), if (isNeedAssignStatisticsTag)statisticsTag else "FITMIND",middleTab,bodyPosition);
            }
        // Reloads the current query unchanged; the String payload is ignored.
        LiveEventBus.get("RefreshWalkStatistics", String::class.java).observe(this) { it -> loadData(timeDim, time.toString(), statisticsTag, middleTab,bodyPosition); }

        // Resets the page to today in DAY mode; "goStatisticsDetailPage" selects the FITMIND tag,
        // "goStatisticsDetailStepPage" selects WALK, and any other payload is ignored.
        LiveEventBus.get("goStatisticsDetailPage", String::class.java).observe(this) { it ->
            if (TextUtils.equals("goStatisticsDetailPage", it)) {
                timeDim = "DAY"
                statisticsTag = "FITMIND"
                time = System.currentTimeMillis()
                loadData(timeDim, time.toString(), statisticsTag, middleTab,bodyPosition) { }
            }else if(TextUtils.equals("goStatisticsDetailStepPage", it)){
                timeDim = "DAY"
                statisticsTag = "WALK"
                time = System.currentTimeMillis()
                loadData(timeDim, time.toString(), statisticsTag, middleTab,bodyPosition) { }
            }
        }
    }

    private fun reFresh() {
        // Pull-to-refresh forces a full rebuild with the current query; finishRefresh is called by
        // the observer when data arrives.
        viewDataBinding.refresh.setOnRefreshListener { refreshLayout ->
            LogUtils.showCoutomMessage("LogInterceptor",  " --> 下拉刷新")
            DumbbellPieCharLayout.isClick = true
           loadData(timeDim, time.toString(), statisticsTag, middleTab,bodyPosition);
        }
    }

    private fun click() {
        viewDataBinding.share.setOnClickListener {
            // AntiShakeUtils rejects rapid repeated clicks on the same view.
            if(AntiShakeUtils.isInvalidClick(it)){
               return@setOnClickListener
            }
            // The share image file is written synchronously before the share activity starts, so
            // it exists when that screen opens.
            saveLayoutToMemory()
            val intent = Intent(
                requireActivity(),
                StatistNewShareActivity::class.java
            )
            launcher.launch(intent)
            // The bean is posted on the event bus 100 ms after the launch, not passed as an intent
            // extra.
            val shareBean = ShareBean().apply {
                this.time = this@StatisticsHomeFragment.time.toString();
                this.timeDim = this@StatisticsHomeFragment.timeDim
                this.statisticsTag = if (isNeedAssignStatisticsTag)this@StatisticsHomeFragment.statisticsTag else "FITMIND"
                // Rewrites the cached items in place. Each value is expected to be a number, a
                // space and a unit. For "12345 kcal" the number goes through toWanRounded and the
                // unit is rejoined after a space. Values whose first part already contains "w" are
                // left as they are, so sharing twice does not format twice.
                this@StatisticsHomeFragment.shareDataList?.forEach {
                    val  text = it.value ?: ""
                    val  arr = text.split(" ")
                    if(arr.isNotEmpty() && !arr[0].contains("w")){
                        it.value = "${arr[0].toFloat().toWanRounded()} ${arr[1]}"
                    }
                }

                // shareList receives the DataListBean items and shareDataList receives the
                // BarCharCapacity time list; the two names are crossed between this fragment and
                // ShareBean.
                this.shareList = this@StatisticsHomeFragment.shareDataList
                this.background=shareBackground
                this.shareDataList=shareDataBeanList
                this.setItemType(1)
            }
            LiveEventBus.get("ToStatistNewShareActivity", ShareBean::class.java).postDelay(shareBean, 100L)
        }
    }

    private fun saveLayoutToMemory() {
        // The logo footer and the placeholder view are not attached to the screen;
        // getBitmapNoMeasure renders them at the screen's width and height.
        val shareBottomLogoView = ShareBottomLogoView(requireContext())
        val logoLlt = BitmapUtils.getBitmapNoMeasure(
            shareBottomLogoView,
            ScreenTranslateUtils.getScreenW(requireContext()),
            ScreenTranslateUtils.getScreenH(requireContext())
        )
        val sharePlaceView = SharePlaceView(requireContext())
        val emptyShareView = BitmapUtils.getBitmapNoMeasure(
            sharePlaceView,
            ScreenTranslateUtils.getScreenW(requireContext()),
            ScreenTranslateUtils.getScreenH(requireContext())
        )
        // 获取日历视图
        val dateView = viewDataBinding.dateLayout;
        val captureDateView = BitmapUtils.getBitmapMeasure(dateView)


        // The page capture drops the bottom 110 dp of lltHome, which includes the 30 dp spacer
        // added by the observer. A white fill goes first so transparent areas are not black in the
        // JPEG.
        val  captureBitmap = Bitmap.createBitmap(
            viewDataBinding.lltHome.width,
            viewDataBinding.lltHome.height - AutoSizeUtils.dp2px(context,110f),
            Bitmap.Config.ARGB_8888);
        val canvas = Canvas(captureBitmap);
        canvas.drawColor(Color.WHITE)
        viewDataBinding.lltHome.draw(canvas);

        // Stacked top to bottom: placeholder, date header, page capture, the same placeholder
        // bitmap again, and the logo footer.
        val bitmapList = ArrayList<Bitmap>()
        bitmapList.add(emptyShareView)
        bitmapList.add(captureDateView)
        bitmapList.add(captureBitmap)
        bitmapList.add(emptyShareView)
        bitmapList.add(logoLlt)

        val emptyBitmap = BitmapUtils.concat(*bitmapList.toTypedArray())
        // Fixed file name, so each share overwrites the previous image. externalCacheDir!! throws
        // when external storage is unavailable.
        BitmapUtils.saveBitmapToLocal(emptyBitmap, requireContext().externalCacheDir!!.path, "share/share.jpg")
    }

    private fun initView() {
        // Starts hidden because time defaults to now and there is no later period;
        // controlNextVisiable updates it after each response.
        viewDataBinding.next.visibility = View.GONE;
        mCalendarAdapter  = StatisticsCalendarAdapter()
        viewDataBinding.rvCalendar.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.rvCalendar.adapter = mCalendarAdapter

        // Single selection: clicking the already selected tab does nothing. Otherwise every
        // selected item is cleared and the clicked one is marked. setData(index, item) redraws
        // each changed row, and a full reload runs with the tab's timeDim and the current time.
        mCalendarAdapter.setOnItemClickListener { adapter, view, position ->
            var  list  = mCalendarAdapter.data
            val isSelect =  list[position].select
            if (!isSelect) {
                for (index1  in  list.indices){
                    if (list[index1].select){
                        list[index1].select = false
                        mCalendarAdapter.setData(index1,  list[index1])
                    }
                }
                list[position].select = true
                mCalendarAdapter.setData(position, list[position])

                DumbbellPieCharLayout.isClick = true

                LogUtils.showCoutomMessage("LogInterceptor",  " --> mCalendarAdapter.setOnItemClickListener")
                loadData(list[position]?.timeDim ?:"", time.toString(), statisticsTag,middleTab,bodyPosition )
            }
        }

        viewDataBinding.pre.setOnClickListener(View.OnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)){
                return@OnClickListener
            }
            LogUtils.showCoutomMessage(tag, "timeDim = " +timeDim)
            // Maps the period to the java.util.Calendar field stepped by one; an unknown period
            // steps by one day.
            val timeField =  when (timeDim) {
                "YEAR" -> {
                    java.util.Calendar.YEAR
                }

                "MONTH" -> {
                    java.util.Calendar.MONTH
                }

                "WEEK" -> {
                    java.util.Calendar.WEEK_OF_YEAR
                }

                "DAY" -> {
                    java.util.Calendar.DAY_OF_YEAR
                }

                else -> {
                    java.util.Calendar.DAY_OF_YEAR
                }
            }

            // One period back: WEEK_OF_YEAR with -1 gives the same weekday seven days earlier, and
            // MONTH with -1 from the 31st gives the last day of the previous month.
            val timePre = addTime(timestamp = time, field = timeField, amount = -1)

            LogUtils.showCoutomMessage(tag, "timePre = " +timePre)
            // Having moved back, there is always a later period, so next is shown without
            // checking.
            viewDataBinding.next.visibility = View.VISIBLE

            // Hides previous when the new time is on the same calendar day as the first record.
            // This is a day comparison for every period.
            firstTimetamp?.let {
                if(TimeUtil.isOneDay(timePre,it)){
                    viewDataBinding.pre.visibility = View.INVISIBLE;
                }
            }

            LogUtils.showCoutomMessage("LogInterceptor",  " --> pre.click")
            // The field time is not changed here; it follows only when the observer copies
            // param.time, so a second click before the response steps from the old value.
            loadData( timeDim,  timePre.toString(), statisticsTag,middleTab,bodyPosition)

            DumbbellPieCharLayout.isClick = true
        });
        viewDataBinding.next.setOnClickListener(View.OnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)){
                return@OnClickListener
            }
            // Same mapping as the previous button.
            val timeField =  when (timeDim) {
                "YEAR" -> {
                    java.util.Calendar.YEAR
                }

                "MONTH" -> {
                    java.util.Calendar.MONTH
                }

                "WEEK" -> {
                    java.util.Calendar.WEEK_OF_YEAR
                }

                "DAY" -> {
                    java.util.Calendar.DAY_OF_YEAR
                }

                else -> {
                    java.util.Calendar.DAY_OF_YEAR
                }
            }
            // One period forward from the current time.
            val timeNext = addTime(timestamp = time, field = timeField, amount = 1)

            LogUtils.showCoutomMessage(tag, "下一个切换周期  timeNext = " +timeNext +" , timeDim = "+timeDim)

            // Hides next when the target period is the current one, so the user cannot step into
            // the future.
            controlNextVisiable(timeNext)

            LogUtils.showCoutomMessage("LogInterceptor",  " --> next.click")
            loadData( timeDim,  timeNext.toString(), statisticsTag,middleTab,bodyPosition)

            DumbbellPieCharLayout.isClick = true
        });

        viewDataBinding.chooseDateTv.setOnClickListener(View.OnClickListener {
            if(AntiShakeUtils.isInvalidClick(it)){
                return@OnClickListener
            }

            // Fetches the dates with records for the current period and tag; a null result becomes
            // an empty list, which each dialog handles separately.
            lifecycleScope.launch {
                // 按当前时间维度弹出对应的日期选择框
                val times = viewModel.getCalendarData(timeDim, time.toString(), statisticsTag) ?: emptyList()
                // DAY and WEEK open the month calendar; MONTH and YEAR open the wheel picker.
                if (TextUtils.equals(timeDim, "DAY") || TextUtils.equals(timeDim, "WEEK")) {
                    showCalendarDialog(times)
                } else {
                    showCalendarYearMonthDialog(times)
                }
            }

        })
    }

    private fun initData() {
        // Uses viewLifecycleOwner, so the observer is removed with the view and re-registered when
        // a new view is created.
        viewModel.dataModel.observe(viewLifecycleOwner) {
            LogUtils.showCoutomMessage(tag, "数据回来了,DumbbellPieCharLayout.isClick = "+DumbbellPieCharLayout.isClick)
                viewDataBinding.refresh.finishRefresh();

                loadSir.showSuccess();

                // When isClick is false, child 0 of lltHome stays and only the rest is rebuilt;
                // the pie chart card is added again only when isClick is true. Every reload path
                // in this fragment sets it true except the pie chart's own tag listener.
                if (!DumbbellPieCharLayout.isClick) {
                    viewDataBinding.lltHome.removeViews(1, viewDataBinding.lltHome.childCount - 1)
                } else {
                    viewDataBinding.lltHome.removeAllViews()
                }

                // The response's param becomes the current query, so later actions start from what
                // the server actually returned.
                timeDim = it.param.timeDim
                time = it.param.time
                middleTab = it.param.middleTab
                bodyPosition = it.param.bodyPosition

                LogUtils.showCoutomMessage(tag,  "isNeedAssignStatisticsTag = "+isNeedAssignStatisticsTag +" , it.param.statisticsTag = "+it.param.statisticsTag)
                if(isNeedAssignStatisticsTag){
                    statisticsTag = it.param.statisticsTag
                }

                shareBackground = it.shareData.backgroundImg
                shareDataBeanList = it.shareData.timeList
                shareDataList = it.shareData.data.dataList

                // Runs after the fields are updated because both methods read timeDim and time.
                controlPreVisiable()
                controlNextVisiable(time)

                // Cards are added in response order and unknown ids are ignored. The calendar card
                // fills the period tab strip instead of adding a view to lltHome.
                it.cardList.forEach { data ->
                    when (data.id) {
                        "SPORT_LOG_STATS_CALENDAR_CARD" -> {
                            initCalendarView(data, it.param)
                        }

                        "SPORT_LOG_LIST_CARD" -> {
                            val sportListView = initSportListView(data.data)
                            sportListView?.let { it1 -> viewDataBinding.lltHome.addView(it1) }
                        }

                        "SPORT_LOG_STATS_PIE_CHART_CARD" -> {
                            if (DumbbellPieCharLayout.isClick){
                                val piechartView = initPiechartView(data.data.dataList, isHaveHuaweiStepAnthority)
                                viewDataBinding.lltHome.addView(piechartView)
                            }
                        }

                        "SPORT_LOG_STATS_OVERVIEW_CARD" -> {
                            val logStatsView = initLogStatsView(data.data.dataList)
                            viewDataBinding.lltHome.addView(logStatsView)
                        }

                        "SPORT_LOG_MIDDLE_TAB_CARD" -> {
                            val middleTabView = initMiddleTabView(data.data.dataList)
                            viewDataBinding.lltHome.addView(middleTabView)
                        }

                        "SPORT_LOG_STATS_DUMBBELL_POSITION_FREQUENCY_CARD" -> {
                            LogUtils.showCoutomMessage(tag, "哑铃统计部位频次 = " +data.data)
                            val fitnessAreaView = initStatisticsFitnessAreaView(data.data)
                            viewDataBinding.lltHome.addView(fitnessAreaView)
                        }

                        "SPORT_LOG_STATS_DUMBBELL_POSITION_CAPACITY_CARD" -> {
                            val lineChar = initLineChar(data.data)
                            viewDataBinding.lltHome.addView(lineChar)
                        }

                        "SPORT_LOG_STATS_DUMBBELL_POSITION_COUNT_COMPARE_CARD" -> {
                            val bobyPartCompareView = initBobyPartCompareView(data.data)
                            viewDataBinding.lltHome.addView(bobyPartCompareView)
                        }

                        "SPORT_LOG_STATS_DUMBBELL_TIME_CARD" -> {
                            val bobyPartCompareView = initTrainTimeView(data.data)
                            viewDataBinding.lltHome.addView(bobyPartCompareView)
                        }

                    }
                }

                //添加空白
                val emptyView = View(requireContext())
                // Bottom spacer 30 dp high and screen-wide; the share capture crops it away.
                emptyView.layoutParams = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), AutoSizeUtils.dp2px(context,30f))
                viewDataBinding.lltHome.addView(emptyView)
        }
    }

    /**
     * Hides next when timeNext lies in the current day, month, week or year, and shows it
     * otherwise. For DAY, a timeNext of today gives GONE and yesterday gives VISIBLE. Any other
     * period leaves the visibility unchanged.
     */
    private fun controlNextVisiable(timeNext: Long) {
        if (TextUtils.equals(timeDim, "DAY")){
            if(TimeUtil.isOneDay(timeNext,System.currentTimeMillis())){
                viewDataBinding.next.visibility = View.GONE;
            }else{
                viewDataBinding.next.visibility = View.VISIBLE;
            }
        }

        if(TextUtils.equals(timeDim, "MONTH")){
            if(TimeUtil.comparedMouth(timeNext,System.currentTimeMillis())){
                viewDataBinding.next.visibility = View.GONE;
            }else{
                viewDataBinding.next.visibility = View.VISIBLE;
            }
        }

        if(TextUtils.equals(timeDim, "WEEK")){
            if(TimeUtil.isThisWeek(timeNext)){
                viewDataBinding.next.visibility = View.GONE;
            }else{
                viewDataBinding.next.visibility = View.VISIBLE;
            }
        }

        if(TextUtils.equals(timeDim, "YEAR")){
            if(TimeUtil.comparedYear(timeNext,System.currentTimeMillis())){
                viewDataBinding.next.visibility = View.GONE;
            }else{
                viewDataBinding.next.visibility = View.VISIBLE;
            }
        }
    }

    /**
     * Does nothing until firstTimetamp is known. It hides previous when the first record lies in
     * the current period. Otherwise it shows previous only when the distance from the first record
     * to time is positive. A distance of zero keeps whatever the arrow clicks set.
     */
    private fun controlPreVisiable() {
        firstTimetamp?.let {
             val timestamp= it;
            if (TextUtils.equals(timeDim, "DAY")){
                if(TimeUtil.isOneDay(timestamp,System.currentTimeMillis())){
                    viewDataBinding.pre.visibility = View.INVISIBLE;
                }else{
                    LogUtils.showCoutomMessage(tag, "相隔天数 = " + TimeUtil.apartDays(timestamp,time))
                    // For DAY, a first record three days before time gives apartDays 3 and shows
                    // the button; the same day gives 0 and the visibility is left as is.
                    if(TimeUtil.apartDays(timestamp,time)>0){
                        viewDataBinding.pre.visibility = View.VISIBLE;
                    }
                }
            }

            if(TextUtils.equals(timeDim, "WEEK")){
                if(TimeUtil.isThisWeek(timestamp)){
                    viewDataBinding.pre.visibility = View.INVISIBLE;
                }else{
                    LogUtils.showCoutomMessage(tag, "相隔周数 = "+TimeUtil.apartWeeks(timestamp,time))
                    if(TimeUtil.apartWeeks(timestamp,time)>0){
                        viewDataBinding.pre.visibility = View.VISIBLE;
                    }
                }
            }

            if(TextUtils.equals(timeDim, "MONTH")){
                if(TimeUtil.comparedMouth(timestamp,System.currentTimeMillis())){
                    viewDataBinding.pre.visibility = View.INVISIBLE;
                }else{
                    LogUtils.showCoutomMessage(tag, "相隔月数 = "+TimeUtil.apartMonth(timestamp,time))
                    if(TimeUtil.apartMonth(timestamp,time)>0){
                        viewDataBinding.pre.visibility = View.VISIBLE;
                    }
                }
            }

            if(TextUtils.equals(timeDim, "YEAR")){
                if(TimeUtil.comparedYear(timestamp,System.currentTimeMillis())){
                    viewDataBinding.pre.visibility = View.INVISIBLE;
                }else{
                    LogUtils.showCoutomMessage(tag, "相隔年数 = "+TimeUtil.apartYear(timestamp,time))
                    if(TimeUtil.apartYear(timestamp,time)>0){
                        viewDataBinding.pre.visibility = View.VISIBLE;
                    }
                }
            }
        }
    }


    /**
     * The calendar strip is made visible even when the card has no items. With a null list neither
     * the tabs nor the date label are updated.
     */
    private fun initCalendarView(statisticsCardList:  StatisticsCardList, param: StatisticsParam) {
        viewDataBinding.clCalendar.visibility = View.VISIBLE
        statisticsCardList.data.dataList?.let {
            if(it.isNotEmpty()){
                it.forEach {
                    // Marks the tab whose timeDim matches the response; the list is fresh from the
                    // server, so no other item needs clearing here.
                    if(StringUtils.equals(it.timeDim,param.timeDim)){
                        it.select = true
                    }
                }
            }

            mCalendarAdapter.setList(statisticsCardList.data.dataList)
            // The label drops the year when the date is in the current year; unknown periods keep
            // the old text.
            when (param.timeDim) {
                "DAY" -> {
                    viewDataBinding.chooseDateTv.text = getDayFromTimestamp(param.time)
                }

                "WEEK" -> {
                    viewDataBinding.chooseDateTv.text = getWeekRangeFromTimestamp(param.time)
                }

                "MONTH" -> {
                    viewDataBinding.chooseDateTv.text = getMonthFromTimestamp(param.time)
                }

                "YEAR" -> {
                    viewDataBinding.chooseDateTv.text = TimeUtils.millis2String(param.time,"yyyy年")
                }

                else -> {

                }

            }
        }
    }

    /**
     * A null list is shown as an empty chart. The Huawei authorisation flag is taken as it was at
     * the moment the card is built.
     */
    private fun initPiechartView(dataList: List<DataListBean>?, huaweiStepAuth: Boolean): View? {
        val piechartView = DumbbellPieCharLayout(requireContext())
        piechartView.setData(dataList ?: ArrayList(), statisticsTag, huaweiStepAuth)
        // Selecting a slice switches the sport tag and reloads. Unlike the other reload paths,
        // this one does not set isClick to true.
        piechartView.setPieCharOnClickListener { tag: String ->
            LogUtils.showCoutomMessage(this@StatisticsHomeFragment.tag, "timeDim = " +timeDim)
            statisticsTag = tag

            LogUtils.showCoutomMessage("LogInterceptor",  " --> piechartView.setPieCharOnClickListener")
            loadData(timeDim, time.toString(), statisticsTag, middleTab,bodyPosition)
        }

        piechartView.setCalendarClickListener {
            // 模拟点击日历dialog 视图
            viewDataBinding.chooseDateTv.performClick()
        }
        /**
         * 同步步数服务
         */
        piechartView.sysnStep {
            // On Huawei the button asks for Huawei authorisation. Elsewhere it starts a WeChat
            // step sync when WeChat is installed and the activity is not finishing. Otherwise it
            // shows a toast.
            if (RomUtils.isHuawei()) {
                if (hwStepManager != null) {
                    hwStepManager!!.requestAuth()
                }
            } else {
                if (!requireActivity().isFinishing && WXEntryActivity.isWeixinAvilible(activity)) {
                    WechatShareUtil.syncStep();
                } else {
                   TelbeLiaToast2.show("未安装微信")
                }
            }
        }
        return piechartView
    }

    private fun initMiddleTabView(dataList: List<DataListBean>?): View? {
        val middleTabView = StatisticsTabView(requireContext());
        // The list is copied into a mutable list and the current middleTab marks the selected tab.
        middleTabView.setData(dataList?.toMutableList(), middleTab);
        middleTabView.setTabSelectListener { tagID: String ->
            LogUtils.showCoutomMessage(tag, "历史和统计选择了 = " +tagID+ " ， timeDim= "+timeDim)

            LogUtils.showCoutomMessage("LogInterceptor",  " --> middleTabView.setTabSelectListener")
            // Sends the chosen tab id; the middleTab field changes only when the response comes
            // back.
            loadData(timeDim, time.toString(), statisticsTag, tagID,bodyPosition)
        }
        return middleTabView;
    }

    private fun initLogStatsView(dataList: List<DataListBean>?) : View? {
        val statsView = StatisticsLogStatsView(requireContext())
        statsView.setData(dataList)
        return statsView;
    }

    private fun initSportListView(statisticsDataBean: StatisticsDataBean): View? {
        val sportListView = StatisticsSportListView(requireContext())
        sportListView.setData(statisticsDataBean)
        // A record tap opens its detail screen; "more" opens the paged bottom list.
        sportListView.setOnItemClickListener { recodeBean -> itemClickToEnterActivity(recodeBean) }
        sportListView.setMoreClickListener { clickMoreData() }
        return sportListView
    }


    private fun initStatisticsFitnessAreaView(statisticsDataBean: StatisticsDataBean): View? {
        val sportListView = StatisticsFitnessAreaView(requireContext())
        sportListView.setData(statisticsDataBean)
        return sportListView
    }

    private fun initLineChar(statisticsDataBean: StatisticsDataBean):View?{
        val lineChar = DumbbellLineCharLayout(requireContext())
        lineChar.setData(statisticsDataBean)
        return lineChar
    }

    private fun initBobyPartCompareView(statisticsDataBean: StatisticsDataBean):View?{
        val bobyPartCompareView = DumbbellBodyPartsBarChartLayout(requireContext())
        bobyPartCompareView.setData(statisticsDataBean)
        return bobyPartCompareView
    }


    private fun initTrainTimeView(statisticsDataBean: StatisticsDataBean):View?{
        val trainTimeBarChar = DumbbellTrainTimeBarCharLayout(requireContext())
        trainTimeBarChar.setData(statisticsDataBean)
        return trainTimeBarChar
    }

    /**
     * Null arguments become empty strings before reaching the view model; deal is forwarded to
     * getHomeData unchanged.
     */
    private fun loadData(timeDim: String? = "",
                         time: String? = "",
                         statisticsTag: String?="",
                         middleTab: String?="",
                         bodyPosition: String?="",
                         deal:() -> Unit = {}) {
        LogUtils.showCoutomMessage(tag,  "loadData")
        viewModel.getHomeData(timeDim ?: "", time ?: "", statisticsTag ?: "", middleTab ?: "",bodyPosition ?: "",deal) {
            LogUtils.showCoutomMessage(tag,  "loadData ... errorCallBack")
            // The timeout page is installed only while no data has ever been loaded; later
            // failures keep the page that is already shown.
            if (viewModel.dataList.value == null) {
                //更换失败页面
                loadSir?.setCallBack(TimeoutCallback::class.java
                ) { context, view -> //刷新
                    view.findViewById<View>(R.id.retry).setOnClickListener(View.OnClickListener {
                        // Retry shows the progress state first, then calls loadData again.
                        loadService.showCallback(
                            ProgressBarCallback::class.java
                        )
                        LogUtils.showCoutomMessage("LogInterceptor",  " --> errorCallBack")
                        loadData()
                    })
                }
            }
        }
    }

    /**
     * 展示日历dialog
     */
    fun showCalendarDialog(times: List<Long>) {
        // times holds the epoch milliseconds of days with records. Each becomes a marked day. The
        // selectable range runs from times[0] to today. The current day or week is preselected,
        // and the month arrows hide at both ends of that range.
        val binding = DataBindingUtil.inflate<DialogStatisticsCalendarLayoutBinding>(LayoutInflater.from(context),R.layout.dialog_statistics_calendar_layout,null,false)
        val dialog = CustomDialog.build(
            requireActivity(),
            binding.root,CustomDialog.OnBindView { _, _ ->
            })
        dialog.setCancelable(true).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1.1f).show()

        val homeStatisticsBean = viewModel.dataModel.value
        LogUtils.showCoutomMessage(this@StatisticsHomeFragment.tag, "日历数据homeStatisticsBean = " +homeStatisticsBean)
        val time = homeStatisticsBean?.param?.time ?: System.currentTimeMillis()
        binding.tvMonth.text = TimeUtils.millis2String(time, "yyyy年M月")
        if(times.isNotEmpty()){
            val map: MutableMap<String, Calendar> = HashMap()
            for (time in times){
               time.let {
                   // The day is split with "yyyy", "M" and "d", which gives a 1-based month as the
                   // calendar library expects. The key is the library Calendar's toString, and the
                   // scheme text is the day's milliseconds.
                   val yearString = TimeUtils.millis2String(it, "yyyy")
                   val year = yearString.toInt()
                   val monthString = TimeUtils.millis2String(it, "M")
                   val month = monthString.toInt()
                   val dayString = TimeUtils.millis2String(it, "d")
                   val day = dayString.toInt()
                   com.blankj.utilcode.util.LogUtils.dTag("scheme_log","喝水...$year-$month-$day")
                   map[getSchemeCalendar(year,month,day,it.toString()).toString()] = getSchemeCalendar(year,month,day,it.toString())
               }
            }

            binding.calendarView.setSchemeDate(map)
            if(StringUtils.equals("DAY", homeStatisticsBean?.param?.timeDim)){
                // DAY mode: single selection on the day of the field time, limited to the span
                // from times[0] to today.
                binding.calendarView.setRange(getTodayStartDate(it = times[0]).first,getTodayStartDate(it = times[0]).second,getTodayStartDate(it = times[0]).third,getTodayStartDate(it = System.currentTimeMillis()).first,getTodayStartDate(it = System.currentTimeMillis()).second,getTodayStartDate(it = System.currentTimeMillis()).third)
                binding.calendarView.setSelectCalendarRange(getTodayStartDate(it = this.time).first,getTodayStartDate(it = this.time).second,getTodayStartDate(it = this.time).third,getTodayStartDate(it = this.time).first,getTodayStartDate(it = this.time).second,getTodayStartDate(it = this.time).third)
                binding.calendarView.setSelectSingleMode()
            }else{
                if(StringUtils.equals("WEEK", homeStatisticsBean?.param?.timeDim)){
                    // WEEK mode: range selection preset to the Sunday-to-Saturday week that
                    // contains the field time.
                    binding.calendarView.setSelectRangeMode()
                    val weekRan = getWeekStartDate(this@StatisticsHomeFragment.time)

                    val startYear = weekRan.first
                    val startMonth = weekRan.second
                    val startDay = weekRan.third

                    val weekEnd = getWeekEndDate(this@StatisticsHomeFragment.time)

                    val endYear = weekEnd.first
                    val endMonth = weekEnd.second
                    val endDay = weekEnd.third

                    binding.calendarView.setSelectCalendarRange(startYear,startMonth,startDay,endYear,endMonth,endDay)
                    binding.calendarView.setRange(getTodayStartDate(it = times[0]).first,getTodayStartDate(it = times[0]).second,getTodayStartDate(it = times[0]).third,getTodayStartDate(it = System.currentTimeMillis()).first,getTodayStartDate(it = System.currentTimeMillis()).second,getTodayStartDate(it = System.currentTimeMillis()).third)
                }
            }


            // No later month exists when the shown month is the current one.
            if(TimeUtil.isThisMonth(this@StatisticsHomeFragment.time)){
                binding.ivNext.visibility = View.INVISIBLE
            }

            // No earlier month exists when the shown month equals that of times[0].
            if(TimeUtil.comparedMouth(times[0],this@StatisticsHomeFragment.time)){
                binding.ivPre.visibility = View.INVISIBLE
            }
        }else{
            // Without records, today is the only selectable and selected day and both arrows are
            // hidden.
            binding.calendarView.setRange(getTodayStartDate(it = System.currentTimeMillis()).first,getTodayStartDate(it = System.currentTimeMillis()).second,getTodayStartDate(it = System.currentTimeMillis()).third,getTodayStartDate(it = System.currentTimeMillis()).first,getTodayStartDate(it = System.currentTimeMillis()).second,getTodayStartDate(it = System.currentTimeMillis()).third);
            binding.calendarView.setSelectCalendarRange(getTodayStartDate(it = System.currentTimeMillis()).first,getTodayStartDate(it = System.currentTimeMillis()).second,getTodayStartDate(it = System.currentTimeMillis()).third,getTodayStartDate(it = System.currentTimeMillis()).first,getTodayStartDate(it = System.currentTimeMillis()).second,getTodayStartDate(it = System.currentTimeMillis()).third);

            binding.ivNext.visibility = View.INVISIBLE
            binding.ivPre.visibility = View.INVISIBLE
        }
        // Scrolls to the current month only when the field time is in the current month.
        if(TimeUtil.comparedMouth(this.time, System.currentTimeMillis())) binding.calendarView.scrollToCurrent()

        binding.ivNext.setOnClickListener {
            binding.calendarView.scrollToNext(true)
        }
        binding.ivPre.setOnClickListener {
            binding.calendarView.scrollToPre(true)
        }

        binding.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener{
            // Called when the user changes month by swiping or with the arrows. The title is
            // rebuilt from year and month, and the arrows are re-evaluated for that month.
            override fun onMonthChange(year: Int, month: Int) {
                binding.tvMonth.text = year.toString()+"年"+month+"月"

                // getTimestamp returns the 15th of that month at 10:00, used only for the month
                // comparisons below.
                val changeTime = getTimestamp(year,month)
                LogUtils.showCoutomMessage(tag,  year.toString()+"年"+month+"月  , time[0] = "+times[0]+" , changeTime = "+changeTime)

                if(TimeUtil.isThisMonth(changeTime)){
                    binding.ivNext.visibility = View.INVISIBLE
                }else{
                    binding.ivNext.visibility = View.VISIBLE
                }

                if(TimeUtil.comparedMouth(times[0],changeTime)){
                    binding.ivPre.visibility = View.INVISIBLE
                }else{
                    binding.ivPre.visibility = View.VISIBLE
                }
            }


        })

        binding.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener{
            override fun onCalendarSelectOutOfRange(calendar: Calendar) {
            }

            override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {

            }

            // In DAY mode a tap sets the label and the field time, reloads and closes the dialog
            // at once. In WEEK mode the tapped day is widened to its whole Sunday-to-Saturday
            // week.
            override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
                LogUtils.showCoutomMessage(tag,  "选中的日期 = ${calendar.day} " + " , calendar =  "+calendar.timeInMillis+" ， isCanChooseCalendarData = "+isCanChooseCalendarData)
                if(StringUtils.equals("DAY", this@StatisticsHomeFragment.timeDim)){

                    viewDataBinding.chooseDateTv.text = calendar.month.toString()+"月"+calendar.day.toString()+"日"
                    this@StatisticsHomeFragment.time  = calendar.timeInMillis;

                    LogUtils.showCoutomMessage("LogInterceptor",  " --> onCalendarRangeSelect")
                    DumbbellPieCharLayout.isClick = true;
                    loadData(timeDim, calendar.timeInMillis.toString(), statisticsTag,middleTab,bodyPosition)
                    dialog.doDismiss()
                }else{
                    val weekStart = getWeekStartDate(calendar.timeInMillis)
                    val startYear = weekStart.first
                    val startMonth = weekStart.second
                    val startDay = weekStart.third

                    val weekEnd = getWeekEndDate(calendar.timeInMillis)

                    val endYear = weekEnd.first
                    val endMonth = weekEnd.second
                    val endDay = weekEnd.third

                    // The first callback replaces the selection with the full week and loads it;
                    // further callbacks before the delayed dismiss only reschedule the dismiss.
                    if(!isCanChooseCalendarData){
                        isCanChooseCalendarData = true
                        binding.calendarView.clearSelectRange()
                        binding.calendarView.setSelectCalendarRange(startYear,startMonth,startDay,endYear,endMonth,endDay)

                        viewDataBinding.chooseDateTv.text  = this@StatisticsHomeFragment.getWeekRangeFromTimestamp(calendar.timeInMillis)
                        LogUtils.showCoutomMessage("LogInterceptor",  " --> onCalendarRangeSelect2")
                        DumbbellPieCharLayout.isClick = true;
                        // Like the other loadData calls, this passes the current tag, middle tab
                        // and body position.
                        loadData( "WEEK",  calendar.timeInMillis.toString(), statisticsTag, middleTab, bodyPosition)
                    }
                    // After 500 ms the dialog closes and the guard reopens for the next dialog.
                    ThreadUtils.runOnUiThreadDelayed(Runnable {
                        dialog.doDismiss()
                        isCanChooseCalendarData = false
                    }, 500)
                }
            }

        })
    }

    /**
     * Returns 1-based year, month and day of the Sunday that starts the week containing dateTime.
     * A Wednesday gives the Sunday three days earlier, and a Sunday gives itself.
     */
    private fun getWeekStartDate(dateTime: Long): Triple<Int, Int, Int> {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = dateTime
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY)

        val startYear = calendar.get(java.util.Calendar.YEAR)
        val startMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val startDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)

        return Triple(startYear, startMonth, startDay)
    }

    /**
     * Only splits the timestamp into year, 1-based month and day of month; the time of day plays
     * no part.
     */
    private fun getTodayStartDate(it:Long):Triple<Int, Int, Int>{
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = it

        val startYear = calendar.get(java.util.Calendar.YEAR)
        val startMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val startDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        return Triple(startYear,startMonth,startDay)
    }


    /**
     * Adds six days to that Sunday. add carries into the next month or year, so a week starting on
     * the 28th of a 30-day month ends on the 4th of the next month.
     */
    private fun getWeekEndDate(dateTime: Long): Triple<Int, Int, Int> {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = dateTime
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY)
        calendar.add(java.util.Calendar.DAY_OF_WEEK, 6)

        val endYear = calendar.get(java.util.Calendar.YEAR)
        val endMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val endDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)

        return Triple(endYear, endMonth, endDay)
    }

    /**
     * Builds a library Calendar that marks one day. The month is 1-based here, and text is kept as
     * the scheme string.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    /**
     * Wheel picker for MONTH and YEAR. There is one entry per element of times, so a wheel index
     * maps straight to times[index]. The entry matching the field time is preselected; with
     * several matches the last one wins.
     */
    fun showCalendarYearMonthDialog(times: List<Long>) {
        val binding2 = DataBindingUtil.inflate<DialogStatisticsCalendarLayout2Binding>(LayoutInflater.from(context),R.layout.dialog_statistics_calendar_layout2,null,false)

        val dialog = CustomDialog.build(
            requireActivity(),
            binding2.root,CustomDialog.OnBindView { _, _ ->

            })
        dialog.setCancelable(true).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(1.0f).show()
        binding2.calendarView.setCyclic(false)

        val list = mutableListOf<String>()
        if(StringUtils.equals("YEAR", timeDim)){
            if(times.isNotEmpty()){
                for (index in times.indices){
                    val year = TimeUtils.millis2String(times[index],"yyyy") + "年"
                    list.add(year)
                    // A year entry matches when it is in the same year as the field time.
                    if(TimeUtil.comparedYear(times[index],time)){
                        binding2.calendarView.setCurrentItem(index)
                    }
                }
            }else{
                val year = TimeUtils.millis2String(System.currentTimeMillis(),"yyyy") + "年"
                list.add(year)
            }


            binding2.calendarView.adapter = ArrayWheelAdapter(list)
            // Picking an entry with records sets the field time and reloads. Without records,
            // picking only updates the label. The dialog closes in both cases.
            binding2.calendarView.setOnItemSelectedListener {
                viewDataBinding.chooseDateTv.text  = list[it]

                if(times.isNotEmpty()){
                    time = times[it]
                    LogUtils.showCoutomMessage("LogInterceptor",  " --> calendarView.setOnItemSelectedListener")
                    DumbbellPieCharLayout.isClick = true;
                    loadData(timeDim, time.toString(), statisticsTag,middleTab, bodyPosition)
                }
                dialog.doDismiss()
            }
        }else{
            if(times.isNotEmpty()){
                for (index in times.indices){
                    // Months of the current year are shown as "M月"; other years get the "yyyy年"
                    // prefix.
                    if(TimeUtil.comparedYear(times[index],System.currentTimeMillis())){
                        list.add(TimeUtils.millis2String(times[index],"M") + "月")
                    }else{
                        list.add(TimeUtils.millis2String(times[index],"yyyy") + "年"+TimeUtils.millis2String(times[index],"M") + "月")
                    }

                    if(TimeUtil.comparedMouth(times[index],time)){
                        binding2.calendarView.setCurrentItem(index)
                    }
                }
            }else{
                // With no records the wheel shows only the current month, and selecting it loads
                // nothing.
                list.add(TimeUtils.millis2String(System.currentTimeMillis(),"M") + "月")
            }

            binding2.calendarView.adapter = ArrayWheelAdapter(list)
            binding2.calendarView.setOnItemSelectedListener {
                viewDataBinding.chooseDateTv.text  = list[it]

                if(times.isNotEmpty()){
                    time = times[it]

                    LogUtils.showCoutomMessage("LogInterceptor",  " --> calendarView.setOnItemSelectedListener2")
                    DumbbellPieCharLayout.isClick = true;
                    loadData(timeDim, time.toString(), statisticsTag,middleTab,bodyPosition)
                }
                dialog.doDismiss()
            }
        }

    }

    /**
     * Opens the detail screen for a record. Schedules split by RUN, stepper records by
     * trainingType, and every other type goes to the rope screens by trainingType. WALK records
     * only log an event and open nothing. The bundle-based branches use recordId!!, which throws
     * when the id is null.
     */
    private fun itemClickToEnterActivity(recodeBean: DataListBean) {
        if (StringUtils.equals(recodeBean.recordType, "SPORT_SCHEDULE")) {//运动日程
            if (StringUtils.equals(recodeBean.scheduleType, "RUN")) {
                val intent = Intent(
                    requireActivity(),
                    SportStatisticsActivity::class.java
                )
                // The two schedule screens take the id under different keys ("recordId" and "id"),
                // each as a string.
                intent.putExtra("recordId", recodeBean.recordId.toString())
                ActivityUtils.startActivity(intent)
            } else {
                val intent = Intent(
                    requireActivity(),
                    ScheduleStatisticsActivity::class.java
                )
                intent.putExtra("id", recodeBean.recordId.toString())
                intent.putExtra("first", false)
                ActivityUtils.startActivity(intent)
            }
        } else if (StringUtils.equals(recodeBean.recordType, "WALK")) {//群走
            CommonBuryPointUtil.buryPointData("data_analysis_list_walk")

        } else if (TextUtils.equals("STEPPER", recodeBean.recordType)){
            if (recodeBean.trainingType != 10) {
                val it = Intent(activity, SteperStatisticActivity::class.java)
                it.putExtra("recordId", recodeBean.recordId as Serializable?)
                LogUtils.showCoutomMessage("LogInterceptor",  "recordId=" + recodeBean.recordId)
                startActivity(it)
            } else {
                val intent = Intent()
                intent.setClass(requireContext(), CourseStepStatisticsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("from", "statistics")
                // The stepper course screen gets the record's statisticsTag as courseType, while
                // the rope course branch below passes recordType.
                bundle.putString("courseType", recodeBean.statisticsTag)
                bundle.putInt("recordId", recodeBean.recordId!!)
                intent.putExtra("bundle", bundle)
                startActivity(intent)
            }
        } else {
                if (recodeBean.trainingType == 0) { //21天跳绳
                    CommonBuryPointUtil.buryPointData("data_analysis_list_other")
                    val intent = Intent(context, TwentyOneStatisticsActivity::class.java)
                    val bundleTwentyOne = Bundle()
                    bundleTwentyOne.putString("from", "statistics")
                    bundleTwentyOne.putInt("recordId", recodeBean.recordId!!)
                    intent.putExtra("bundle", bundleTwentyOne)
                    startActivity(intent)
                } else if (recodeBean.trainingType == 10) {//跳绳课程
                    val intent = Intent()
                    // A course record tagged STEPPER opens the stepper course screen even when it
                    // falls in this branch.
                    if (StringUtils.equals(recodeBean.statisticsTag, "STEPPER")) {
                        intent.setClass(requireContext(), CourseStepStatisticsActivity::class.java)
                    } else {
                        intent.setClass(requireContext(), CourseStatisticsActivity::class.java)
                    }
                    val bundleCourse = Bundle()
                    bundleCourse.putString("from", "statistics")
                    bundleCourse.putString("courseType", recodeBean.recordType)
                    bundleCourse.putInt("recordId", recodeBean.recordId!!)
                    intent.putExtra("bundle", bundleCourse)
                    startActivity(intent)
                } else {//自由跳
                    CommonBuryPointUtil.buryPointData("data_analysis_list_other")
                    val intent = Intent(context, RopeStatisticActivity::class.java)
                    intent.putExtra("titleName", recodeBean.recordName)
                    intent.putExtra("recordId", recodeBean.recordId as Serializable?)
                    startActivity(intent)
                }
        }
    }


    /**
     * Steps the timestamp by amount units of a java.util.Calendar field in the device time zone.
     * Smaller fields are clamped, so one MONTH forward from the 31st lands on the last day of the
     * next month.
     */
    private fun addTime(timestamp: Long, field: Int, amount: Int): Long {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.add(field, amount)
        return calendar.timeInMillis
    }

    /**
     * Created on first use and reused by every "more" dialog, so an earlier list stays until the
     * first page of the next request replaces it.
     */
    private var adapter: StatisticsSporAdapter? = null

    private fun clickMoreData() {
        // The dialog title repeats the period label currently shown on the page.
        val dialog = DialogCenterFactory(requireActivity()).showBottomRecyclerViewDialog()

        if(adapter == null){
            adapter = StatisticsSporAdapter()
        }
        dialog.recycler.adapter = adapter

        dialog.title.text = viewDataBinding.chooseDateTv.text.toString()


        // The loading dialog shown here is dismissed by obtainData when its request finishes.
        showEasyDialog()
        // Each opening of the dialog starts from page 1, as pull-to-refresh does.
        viewModel.pageNum = 1;
        obtainData();

        dialog.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            // Refresh restarts from page 1, which replaces the adapter's list.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.pageNum = 1;
                obtainData(refreshLayout)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // On the last page no request is made; otherwise the page number is increased
                // before the request is sent.
                if(viewModel.isLast){
                    dialog.footer.loadNotMore(true)
                    refreshLayout.finishLoadMore()
                }else{
                    viewModel.pageNum = viewModel.pageNum+1
                    obtainData(refreshLayout);
                    dialog.footer.loadNotMore(false)
                }
            }
        })
    }

    private fun obtainData(refreshLayout: RefreshLayout?=null) {
        // Runs in the fragment's lifecycleScope with the current period, time and tag. A missing
        // result counts as not last, so load-more stays available.
        lifecycleScope.launch {
            val moreData = viewModel.getMoreList(timeDim, time.toString(), statisticsTag, viewModel.pageNum.toString())
            viewModel.isLast = moreData?.result?.isLastPage ?: false

            LogUtils.showCoutomMessage(tag, "点击查看更多,数据 = "+moreData)
            dismissEasyDialog()

            // Both finish calls are made on every completion; the call that does not match the
            // running state has no visible effect.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()

            // Page 1 replaces the list and later pages append; a later page with null records
            // leaves the list unchanged.
            if( viewModel.pageNum == 1){
                adapter!!.setList(moreData?.result?.records)
            }else{
                if(moreData?.result?.records !=null){
                    adapter!!.addData(moreData.result!!.records!!)
                }
            }

            // The listener is set again after every page; it routes taps to the same detail
            // screens as the main list.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                itemClickToEnterActivity(recodeBean = adapter.data[position] as DataListBean)
            }
        }
    }

    //获取毫秒
    fun getTimestamp(year: Int, month: Int): Long {
        // month is 1-based and converted to Calendar's 0-based month. month = 3 calls set(year, 2,
        // 15, 10, 0, 0), and milliseconds are cleared, so the result depends only on year, month
        // and time zone.
        val calendar = java.util.Calendar.getInstance()
        calendar.set(year, month - 1, 15, 10, 0, 0)
        calendar.set(java.util.Calendar.SECOND, 0)
        calendar.set(java.util.Calendar.MILLISECOND, 0)
        return calendar.time.time
    }

    /**
     * Formats the Sunday-to-Saturday week that contains timestamp as "M月d日至M月d日". Both ends get a
     * "yyyy年" prefix when the timestamp's year differs from the current year. The year is taken
     * before moving to Sunday, so a week that crosses into a new year follows the year of the
     * timestamp itself.
     */
    private fun getWeekRangeFromTimestamp(timestamp: Long): String {

        val nowCalendar = java.util.Calendar.getInstance()

        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp

        //当前年份
        val nowYear = nowCalendar.get(java.util.Calendar.YEAR)
        //当前时间所在年份
        val timeYear = calendar.get(java.util.Calendar.YEAR)

        // 获取时间戳所在周的第一天（周日）
        calendar.firstDayOfWeek = java.util.Calendar.SUNDAY
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY)
        val startOfWeek = calendar.time

        // 获取时间戳所在周的最后一天（周六）
        calendar.add(java.util.Calendar.DAY_OF_WEEK, 6)
        val endOfWeek = calendar.time

        // Locale.getDefault only affects the digits; the Chinese pattern characters are literal
        // text.
        val formatter =  SimpleDateFormat("M月d日", Locale.getDefault())

        val formatter2 =  SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
        return if(nowYear == timeYear){
            formatter.format(startOfWeek) + "至" + formatter.format(endOfWeek)
        }else{
            formatter2.format(startOfWeek)+ "至" + formatter2.format(endOfWeek)
        }
    }

    /**
     * Month label such as "M月", with the year added only when the timestamp is not in the current
     * year.
     */
    private fun getMonthFromTimestamp(timestamp: Long): String {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp

        //当前年份
        val nowYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        //当前时间所在年份
        val timeYear = calendar.get(java.util.Calendar.YEAR)
        return if(nowYear == timeYear){
             TimeUtils.millis2String(timestamp,"M月")
        }else{
            TimeUtils.millis2String(timestamp,"yyyy年M月")
        }
    }

    /**
     * Day label such as "M月d日", with the year added only when the timestamp is not in the current
     * year.
     */
    private fun getDayFromTimestamp(timestamp: Long): String {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timestamp

        //当前年份
        val nowYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        //当前时间所在年份
        val timeYear = calendar.get(java.util.Calendar.YEAR)
        return if(nowYear == timeYear){
            TimeUtils.millis2String(timestamp,"M月d日")
        }else{
            TimeUtils.millis2String(timestamp,"yyyy年M月d日")
        }
    }

    private fun dataSuppleUpload() {
        // Skipped when the fragment is not attached to an activity; otherwise the view model
        // receives the activity.
        activity?.let {
            viewModel.dataSuppleUpload(it)
        }
    }

}
