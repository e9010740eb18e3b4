/*
 * Drives the app's home screen. The view model delivers a HomePageBean to onNetworkResponded,
 * which fills today's calorie and duration figures, the recommendation lists and the hot-activity
 * banner; banner, ad and list clicks either open screens directly or first make a network lookup
 * that decides which screen to open. A four-page pager (schedule, water, weight, diary) is shown
 * only when the server's "plan" flag allows it, and later calls that reach the diary page go
 * through its adapter. A floating panel tracks a fitness training stored through ScheduleTrainDao,
 * with a four-hour timeout check and a retry of saved uploads; the companion flag fitnessTrain
 * holds the shared training state. Rope-device results come back through one activity-result
 * launcher.
 */
package com.telbelia.sdb.mvvm.fragments

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseBean
import com.cj.base.bean.BaseData
import com.cj.base.bean.club.ClubItemBean
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.adapter.HomeTagAdapter
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.HomeItemBean.RecommendInfoListDTO
import com.cj.common.bean.HomeMainBean
import com.cj.common.bean.RuleTitleBean
import com.cj.common.bean.fitnessLog.FitnessDataInfo
import com.cj.common.bean.fitnessLog.HomeHappyInfo
import com.cj.common.bean.fitnessLog.RecommendGroupInfo
import com.cj.common.ble.DeviceLocalUtil
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.integral.IntegralBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.cj.common.views.FloatBallManager
import com.example.coutom.lib_share.util.CommonShareUtil
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.haibin.calendarview.Calendar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.telbelia.club.apiService.ClubApiService
import com.telbelia.club.circle.views.CircleDetailsActivity
import com.telbelia.lib_login.newimpl.net.CommonNetListener
import com.telbelia.lib_login.newimpl.net.CommonOberver
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity
import com.example.steper.app.bean.HotActiveBean
import com.telbelia.rope.main.view.RopeConnectActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.rope.punch.views.PunchClockDetailActivity
import com.telbelia.rope.twentyoneday.views.TwentyOneDayActivity
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity
import com.telbelia.rope.zerobuy.ZeroBuyActivity
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.user.HelpAndCallbackActivity
import com.telbelia.sdb.activity.user.QuestionNaiveStepTwoActivity
import com.telbelia.sdb.adapter.HomePageAdapter
import com.telbelia.sdb.bean.AdJumpBean
import com.telbelia.sdb.bean.HomePageBean
import com.telbelia.sdb.databinding.FragmentHomePageBinding
import com.telbelia.sdb.device.TelbeliaAddDeviceActivity
import com.telbelia.sdb.fitnessSchedule.bean.CreateTrainingBean
import com.telbelia.sdb.fitnessSchedule.dataupload.ScheduleUpload
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.views.EditFitnessPlanActivity
import com.telbelia.sdb.fitnessSchedule.views.EditTrainingDayActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleStatisticsActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleTrainStatisticsActivity
import com.telbelia.sdb.fitnessSchedule.views.ScheduleTrainingNewActivity
import com.telbelia.sdb.mvvm.adapters.HomeItemAdapter
import com.telbelia.sdb.mvvm.adapters.HomePageScheduleAdapter
import com.telbelia.sdb.mvvm.adapters.HomeRecordAdapter
import com.telbelia.sdb.mvvm.viewmodels.HomeMainViewModel
import com.telbelia.sdb.view.rule.ScrollRulerLayout
import com.zhpan.bannerview.utils.BannerUtils
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The three type arguments are the view binding, the view model from getViewModel, and the payload
 * type that the base class passes to onNetworkResponded after each load.
 */
class HomePageFragment : BaseMvvmFragment<FragmentHomePageBinding, HomeMainViewModel, HomePageBean>() {

    /**
     * Pager adapter for the four schedule pages. It is assigned only when initSchedule receives
     * true, so any code that reads adapter.fragments (the write-diary click, videoPlay, goWebpage,
     * gonewdiaryin, setDiaryFragmentHeight, seturl) throws UninitializedPropertyAccessException
     * until then.
     */
    private lateinit var adapter: HomePageScheduleAdapter
    private var fitnessReSendPosition = 0
    /**
     * Assigned in onViewCreated before checkScheduleData, checkFitnessQuit or any other DAO use
     * can run; every query and update is keyed by userId.
     */
    lateinit var scheduleDao: ScheduleTrainDao
    /**
     * Plan and schedule ids of the running training, copied from viewModel.scheduleTrain in
     * initScheduleTraining and sent as extras whenever the training screen is resumed; both stay 0
     * until a non-null value is observed.
     */
    private var traingPlanId = 0
    private var traingScheduleId = 0

    private var calendarType = "WEEK"
    private var date = System.currentTimeMillis().toString()
    private var currentData = System.currentTimeMillis().toString()
    /**
     * Read once when the fragment object is created, so it does not follow a later change of the
     * logged-in user; every DAO call in this class uses this captured value.
     */
    private var userId = UserInfoManage.getInstance().userClient.id


    private lateinit var mItemAdapter: HomeItemAdapter
    private lateinit var mTagAdapter: HomeTagAdapter
    private var mRecordAdapter: HomeRecordAdapter? = null
    /**
     * Screen Y of the water tab in pixels, measured once after the first layout pass in
     * onViewCreated and used by the goHomeWaterPage observer to scroll that tab into view.
     */
    private var waterInScreenYDistance = 0


    override fun getFragmentTag(): String {
        return this::class.java.simpleName
    }


    override fun getLoadSirView(): View? {
        return viewDataBinding.clHomePage
    }

    /**
     * A custom factory is needed because HomeMainViewModel takes a Context in its constructor.
     * ViewModelProvider keeps the instance in this fragment's ViewModelStore, so the factory only
     * runs when no instance exists yet. cast throws ClassCastException if a different class is
     * ever requested.
     */
    override fun getViewModel(): HomeMainViewModel {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.cast(HomeMainViewModel(requireContext()))!!
            }
        })[HomeMainViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_page
    }

    override fun isLoadSirAllCover(): Boolean {
        return false
    }

    /**
     * Stops the pull-to-refresh animation first, so the spinner ends even when dataList is null.
     * The two status-bar margin calls run on every response. Everything else runs only when a
     * payload is present.
     */
    override fun onNetworkResponded(dataList: HomePageBean?, isDataUpdated: Boolean) {
        viewDataBinding.homeMainRefresh.finishRefresh()
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ivContactUs)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ivHomeAdd)
        dataList?.apply {
            if (homeItemBean != null) {
                // The same recommendation list feeds both adapters; only mTagAdapter is attached
                // to a RecyclerView in this class.
                mItemAdapter.setList(homeItemBean.recommendInfoList)
                mTagAdapter.setList(homeItemBean.recommendInfoList)
            }
            viewDataBinding.tvPercentage.text = homeMainBean?.percentage?.toString()
            viewDataBinding.tvTitle.text = homeMainBean?.mainTitle
            viewDataBinding.tvSubtitle.text = homeMainBean?.subTitle
            // Calories are rounded up to a whole number, so 12.1 kcal shows as 13; the target is
            // truncated by toInt.
            viewDataBinding.tvTodayKcal.text = ceil(homeMainBean.calorie).toInt().toString()
            viewDataBinding.tvTodayKcalDesc.text = " / ${homeMainBean.targetCalorie.toInt()}"
            // Duration arrives in seconds and is shown in minutes rounded up: 61 s gives 61/60F ≈
            // 1.02, which ceil turns into 2. The target uses integer division instead, so 1830 s
            // shows as 30.
            viewDataBinding.tvTodayTime.text = ceil(homeMainBean.duration / 60F).toInt().toString()
            viewDataBinding.tvTodayTimeDesc.text = " / ${homeMainBean.targetDuration / 60}"
            // Each ring gets its share of the target: 150 kcal of 300 gives 0.5, and 900 s of 1800
            // s gives 0.5.
            viewDataBinding.homeProgress.setProgress(
                homeMainBean.calorie / homeMainBean.targetCalorie,
                homeMainBean.duration / homeMainBean.targetDuration.toDouble()
            )
            // The banner is rebuilt from hotActiveBeans on every response. Its page-click position
            // indexes the same list, so the list handed to create must stay the one the click
            // handler reads.
            viewDataBinding.banner
                .setPageStyle(8)
                .setRevealWidth(BannerUtils.dp2px(0F))
                .registerLifecycleObserver(lifecycle)
                .setPageMargin(BannerUtils.dp2px(20F))
                .setAdapter(HomePageAdapter())
                .setIndicatorVisibility(View.GONE)
                .setOnPageClickListener { view, position ->
                    if (AntiShakeUtils.isInvalidClick(view)) return@setOnPageClickListener
                    // The analytics key carries the clicked entity's id, for example
                    // "propaganda_id_42" for entityId 42, before hotClick routes the click.
                    CommonBuryPointUtil.buryPointData(
                        "propaganda_id_" + hotActiveBeans[position].entityId,
                        "propaganda",
                        "homepage_record"
                    )
                    hotClick(hotActiveBeans[position])
                }
                .create(hotActiveBeans)

            // The today-time and today-kcal tiles only record analytics; changing the targets
            // happens through clHomeTop2.
            viewDataBinding.todayTime.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                CommonBuryPointUtil.buryPointData("set_up_time", "set_up", "homepage_record")
            }

            viewDataBinding.todayKcal.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                CommonBuryPointUtil.buryPointData("set_up_calorie", "set_up", "homepage_record")
            }

            // Opens the target editor with the current targets: the duration in whole minutes by
            // integer division and the calories truncated. The changeUserTargetData event reaches
            // this handler through performClick, so it also passes the anti-shake check.
            viewDataBinding.clHomeTop2.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                homeMainBean?.let { mainBean ->
                    val time = mainBean.targetDuration / 60
                    homeMainBean?.let { targetBean ->
                        showTargetDialog(time, targetBean.targetCalorie.toInt())
                    }
                }
            }

            // Sets how many indicator lines take up space: one page shows line1 only; two pages
            // keep line3 as an invisible slot while line2 is gone; three or more keep all three
            // slots with only line1 visible. An empty or null list leaves the lines as they are.
            if (!hotActiveBeans.isNullOrEmpty()) {
                val size = hotActiveBeans.size
                if (size == 1) {
                    viewDataBinding.vLine1.visibility = View.VISIBLE
                    viewDataBinding.vLine2.visibility = View.GONE
                    viewDataBinding.vLine3.visibility = View.GONE
                } else if (size == 2) {
                    viewDataBinding.vLine1.visibility = View.VISIBLE
                    viewDataBinding.vLine2.visibility = View.GONE
                    viewDataBinding.vLine3.visibility = View.INVISIBLE
                } else if (size >= 3) {
                    viewDataBinding.vLine1.visibility = View.VISIBLE
                    viewDataBinding.vLine2.visibility = View.INVISIBLE
                    viewDataBinding.vLine3.visibility = View.INVISIBLE
                }
                // The short lines under the banner mark the selected page
                viewDataBinding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        if (size == 2) {
                            viewDataBinding.vLine1.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                            viewDataBinding.vLine3.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                        } else if (size >= 3) {
                            viewDataBinding.vLine1.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                            viewDataBinding.vLine2.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                            viewDataBinding.vLine3.visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
                        }
                    }
                })
            }
        }
    }

    /**
     * Sends the circle id as the raw JSON request body. Code 0 shows a toast and opens the circle,
     * code 10012 forwards the server message on the "checkCheat" bus for another observer to
     * handle, and any other code or a network failure shows the failure toast.
     */
    private fun joinCircle(circleId: String, clubInfo: ClubItemBean) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(ClubApiService::class.java)
            .joinClub(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), circleId))
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseBean<*>> {
                        // requireContext throws if the reply arrives after the fragment has
                        // detached.
                        override fun onSuccessed(data: BaseBean<*>) {
                            when (data.code) {
                                0 -> {
                                    TelbeliaToast.show(requireContext(), "加入成功", 1)
                                    goCircle(circleId, clubInfo)
                                }

                                10012 -> {
                                    LiveEventBus.get("checkCheat", String::class.java).post(data.message)
                                }

                                else -> {
                                    TelbeliaToast.show(requireContext(), "加入失败", 1)
                                }
                            }
                        }

                        override fun onFailed(msg: String) {
                            TelbeliaToast.show(requireContext(), "加入失败", 1)
                        }
                    }))
            )
    }

    /**
     * Packs the club fields into a Bundle sent under the "detail" extra. isCreated is "0" when the
     * signed-in user is the club's sponsor and "1" otherwise, and numeric fields are turned into
     * strings by concatenation with "".
     */
    private fun goCircle(circleId: String, item: ClubItemBean) {
        val intent = Intent(activity, CircleDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("clubId", circleId)
        bundle.putSerializable("clubRecordBean", item)
        val isCreated = if (item.sponsorUserId == UserInfoManage.getInstance().userClient.id) {
            "0"
        } else {
            "1"
        }
        LogUtils.showCoutomMessage("detail", "isCreate=$isCreated")
        LogUtils.showCoutomMessage("detail", "item.isJoinFlag()=${item.hasJoined}")
        bundle.putString("isCreated", isCreated)
        bundle.putString("name", item.name)
        bundle.putString("memo", item.memo)
        bundle.putString("code", item.generateCode)
        bundle.putString("number", "" + item.numberOfPeople)
        bundle.putString("id", "" + item.id)
        bundle.putString("img", item.img)
        bundle.putString("type", item.clubType)
        // The city code is converted with toInt and stored under "position"; the receiving screen
        // reads it by that key.
        bundle.putInt("position", item.cityCode.toInt())
        intent.putExtra("detail", bundle)
        startActivity(intent)
    }

    /**
     * Handles three advertising types, each by removing every backslash from androidJumpUrl and
     * parsing the rest as an AdJumpBean. An escaped payload such as {\"id\":5} therefore parses as
     * {"id":5}. Any other advertising type does nothing.
     */
    private fun adClick(adPopupBean: HomeMainBean.AdvertisingDTODTO) {
        if (StringUtils.equals("ACTIVITY", adPopupBean.advertisingType)) {
            // The Kotlin literal "\\\\" is the regex \\, which matches one literal backslash.
            val adJumpBean = GsonUtils.fromJson(
                adPopupBean.androidJumpUrl.replace(Regex("\\\\"), ""),
                AdJumpBean::class.java
            )
            jumpToActivity(adJumpBean)
        } else if (StringUtils.equals("NEWCOURSE", adPopupBean.advertisingType)) {
            val adJumpBean = GsonUtils.fromJson(
                adPopupBean.androidJumpUrl.replace(Regex("\\\\"), ""),
                AdJumpBean::class.java
            )
            jumoToCourse(adJumpBean)
        } else if (StringUtils.equals("NEWPRODUCT", adPopupBean.advertisingType)) {
            val adJumpBean = GsonUtils.fromJson(
                adPopupBean.androidJumpUrl.replace(Regex("\\\\"), ""),
                AdJumpBean::class.java
            )
            gotoShop(adJumpBean.url)
        }
    }

    /**
     * Opens a WeChat mini program through the OpenSDK using the app id and mini-program user name
     * strings given here. The path is set only when code is non-empty, so an empty code opens the
     * mini program's default page.
     */
    private fun gotoShop(code: String) {
        LogUtils.showCoutomMessage("ad_log", "wxcode=$code")
        val api: IWXAPI = WXAPIFactory.createWXAPI(requireContext(), "WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "WECHAT_MINI_PROGRAM_ID"
        if (!StringUtils.isEmpty(code)) {
            req.path = code
        }
        req.miniprogramType = 0
        api.sendReq(req)
    }

    /**
     * Hands course details to the "ComponentRope" component through CC. isActivity is false, so
     * the target treats the course as a standalone course rather than as part of an activity.
     */
    private fun jumoToCourse(adJumpBean: AdJumpBean) {
        val id = adJumpBean.id
        val name = adJumpBean.name
        val url = adJumpBean.url
        val map: MutableMap<String, Any> = HashMap()
        map["activityId"] = id
        map["courseName"] = name
        map["courseUrl"] = url
        map["isActivity"] = false
        CC.obtainBuilder("ComponentRope").setActionName("showCourseDetails").setParams(map).build().call()
    }

    /**
     * Routing table for ad-driven activities. OFFICIAL_MATCH opens the rules while the status is
     * NOT_STARTED and the match detail otherwise; COURSE and ZERO_PURCHASE call ComponentRope
     * actions with the id as a keyless parameter; NEW_YEAR resolves a URL first; any other type
     * opens the HTML page for the id.
     */
    private fun jumpToActivity(adJumpBean: AdJumpBean) {
        val type = adJumpBean.type
        val id = adJumpBean.id
        LogUtils.showCoutomMessage("ad_log", "activityType=$type")
        LogUtils.showCoutomMessage("ad_log", "id=$id")
        if (StringUtils.equals(type, "OFFICIAL_MATCH")) {
            if (StringUtils.equals(adJumpBean.status, "NOT_STARTED")) {
                getMatchRules(id.toString())
            } else {
                getMatchDetail(id.toString())
            }
        } else if (StringUtils.equals(type, "COURSE")) {
            CC.obtainBuilder("ComponentRope").setActionName("showTwentyDay").setParamWithNoKey(id).build().call()
        } else if (StringUtils.equals(type, "ZERO_PURCHASE")) {
            LogUtils.showCoutomMessage("ad_log", "ZERO_PURCHASE")
            CC.obtainBuilder("ComponentRope").setActionName("showZeruBuy").setParamWithNoKey(id).build().call()
        } else if (StringUtils.equals(type, "NEW_YEAR")) {
            checkNewYearSignUp(id)
        } else {
            HtmlUtils.jumpToHtmlActivityById(id.toString())
        }
    }

    /**
     * Routing for banner items by entityType. Unlike jumpToActivity, a match here opens its rules
     * only while the status is CREATED. An entity type not listed here does nothing.
     */
    private fun hotClick(actBean: HotActiveBean) {
        if (actBean.entityType == "POINT_ACTIVITY") {
            // Records the Umeng click event with the entity id before the points-activity request
            // starts.
            val map: MutableMap<String, String> = HashMap(5)
            map["key"] = "home_official_event"
            map["content_type"] = "competition"
            map["content_id"] = actBean.entityId.toString()
            MobclickAgent.onEvent(MyApplication.gContext, "click_event_rope", map)
            // The loading dialog is dismissed in both the success and the failure callback, so
            // every reply, good or bad, removes it.
            showLoadingDialog()
            CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService::class.java)
                .obtainPointsActivitys("5")
                .compose(
                    CommonRetrofitManager.getInstance()
                        .applySchedulers(CommonObserver(object : CommonNetCallback<BaseDataListBean<IntegralBean>> {
                            override fun onFailed(msg: String) {
                                dismissLoadingDialog()
                                showToast(msg)
                            }

                            // Only the first points activity in the reply is used.
                            // isTodayCompleteFlag equal to 3 opens the rule page without its begin
                            // button; any other value opens the punch-clock detail. A non-zero
                            // code or an empty list shows the server message.
                            override fun onSuccessed(data: BaseDataListBean<IntegralBean>?) {
                                dismissLoadingDialog()
                                if (data != null && data.code == 0 && !data.data.isNullOrEmpty()) {
                                    if (data.data[0].isTodayCompleteFlag == 3) {
                                        val intent = Intent(activity, TwentyOneRuleActivity::class.java)
                                        intent.putExtra("url", data.data[0].ruleUrl)
                                        intent.putExtra("data", data.data[0])
                                        intent.putExtra("title", "跳绳打卡")
                                        intent.putExtra("isShowBegin", false)
                                        startActivity(intent)
                                    } else {
                                        val intent = Intent(activity, PunchClockDetailActivity::class.java)
                                        intent.putExtra("data", data.data[0])
                                        ActivityUtils.startActivity(intent)
                                    }
                                } else {
                                    showToast(data?.message)
                                }
                            }
                        }))
                )
        } else if (actBean.entityType == "ACTIVITY") {
            val intent = Intent(requireActivity(), TwentyOneDayActivity::class.java)
            intent.putExtra("activityId", actBean.entityId.toString())
            ActivityUtils.startActivity(intent)
        } else if (actBean.entityType == "H5_ACTIVITY") {
            getHtmlActivityUrl(actBean.entityId)
        } else if (actBean.entityType == "H5") {
            HtmlUtils.jumpToHtmlActivityById(actBean.entityId.toString())
        } else if (StringUtils.equals(actBean.entityType, "NEW_YEAR")) {
            checkNewYearSignUp(actBean.entityId)
        } else if (StringUtils.equals(actBean.entityType, "ROPE_SKIPPING_MATCH")) {
            if (StringUtils.equals(actBean.status, "CREATED")) {
                getMatchRules(actBean.entityId.toString())
            } else {
                getMatchDetail(actBean.entityId.toString())
            }
        }
    }

    /**
     * Only the reply code is checked. On code 0 the rule screen opens with just the match id,
     * whereas getMatchRules also supplies the rule URL and title.
     */
    private fun getMatchDetail(matchId: String) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .obtainMatchInfo(matchId)
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(data: BaseData<*>?) {
                            if (data?.code == 0) {
                                val intent = Intent(requireActivity(), TwentyOneRuleActivity::class.java)
                                intent.putExtra("matchId", matchId)
                                ActivityUtils.startActivity(intent)
                            } else {
                                showToast(data?.message)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            showToast(msg)
                        }
                    }))
            )
    }

    /**
     * Asks for the rules of an "OFFICIAL" match and opens the rule screen with the returned URL,
     * title and match id; errors go to TelbeLiaToast2 rather than showToast.
     */
    private fun getMatchRules(matchId: String) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getMatchRules("OFFICIAL", matchId)
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<RuleTitleBean>> {
                        override fun onSuccessed(data: BaseData<RuleTitleBean>?) {
                            if (data != null && data.code == 0) {
                                val intent = Intent(requireActivity(), TwentyOneRuleActivity::class.java)
                                intent.putExtra("url", data.data.url)
                                intent.putExtra("title", data.data.title)
                                intent.putExtra("matchId", matchId)
                                ActivityUtils.startActivity(intent)
                            } else {
                                TelbeLiaToast2.show(data?.message)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            TelbeLiaToast2.show(msg)
                        }
                    }))
            )
    }

    /**
     * Uses the same getHtmlUrl endpoint as getHtmlActivityUrl but opens the returned URL directly
     * in the HTML screen instead of ZeroBuyActivity.
     */
    private fun checkNewYearSignUp(id: Int) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getHtmlUrl(id.toString())
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String>> {
                        override fun onSuccessed(data: BaseData<String>?) {
                            if (data?.code == 0) {
                                HtmlUtils.jumpToHtmlActivityByUrl(data.data)
                            } else {
                                TelbeLiaToast2.show(data?.message)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            TelbeLiaToast2.show(msg)
                        }
                    }))
            )
    }

    /**
     * On code 0 it records the zero-yuan check-in event and opens ZeroBuyActivity. activityId is
     * put as an Int here, while other screens in this class receive ids as strings.
     */
    private fun getHtmlActivityUrl(id: Int) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getHtmlUrl(id.toString())
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String>> {
                        override fun onSuccessed(data: BaseData<String>) {
                            if (data.code == 0) {
                                CommonBuryPointUtil.buryPointData(
                                    "banner_check_in",
                                    "event_details",
                                    "zero_yuan_check_in"
                                )
                                val intent = Intent(requireActivity(), ZeroBuyActivity::class.java)
                                intent.putExtra("activityId", id)
                                intent.putExtra("url", data.data)
                                ActivityUtils.startActivity(intent)
                            } else {
                                showToast(data.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            showToast(msg)
                        }
                    }))
            )
    }

    /**
     * Builds a CalendarView marker for one day with scheme as its label; the year, month and day
     * are stored exactly as passed in.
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
     * Setup order matters here: scheduleDao is assigned before checkScheduleData queries it, and
     * the launcher is registered before any rope dialog can use it. Observers tied to
     * viewLifecycleOwner stop with the view; the "bindingState" and "changeUserTargetData"
     * observers are tied to the fragment itself.
     */
    override fun onViewCreated() {
        LiveEventBus.get("writeButtonState", Int::class.java).observe(
            viewLifecycleOwner
        ) {
            writeButtonState(it)
        }
        scheduleDao = ScheduleDataBase.get(requireContext()).scheduleTrainDao()
        initScheduleTraining()
        initScheduleTrainView()
        checkScheduleData()
        initFitnessUploadResult()
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Result code 9910 from a launched rope screen either asks the user to connect the
            // rope or starts the training, depending on whether the rope is connected now; 60035
            // shows the mode-switch notice. Other result codes are ignored.
            if (it.resultCode == 9910) {
                if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                    showConnRopeDialog()
                } else {
                    startHappyTraining()
                }
            } else if (it.resultCode == 60035) {
                showDisConnRopeDialog()
            }
        }


        mItemAdapter = HomeItemAdapter()
        mTagAdapter = HomeTagAdapter()

        // The tag list is vertical, with a 13 dp decoration passed to TelbeliaItemDecoration.
        viewDataBinding.rvTag.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rvTag.adapter = mTagAdapter

        viewDataBinding.rvTag.addItemDecoration(
            TelbeliaItemDecoration(
                activity, 0, ConvertUtils.dp2px(13F)
            )
        )


        // Item clicks are chosen first by type "CLUB", then by an exact title match for the mall
        // entry, which needs WeChat installed; everything else opens the item's h5Url.
        mItemAdapter.setOnItemClickListener { adapter, view, position ->

            if (AntiShakeUtils.isInvalidClick(view)) return@setOnItemClickListener
            val dto = adapter.data[position] as RecommendInfoListDTO
            if (StringUtils.equals("CLUB", dto.type)) {
                CC.obtainBuilder("componentClub").setActionName("showClubMain").build()
                    .call()
            } else if (dto.title == "商城") {
                CommonBuryPointUtil.buryPointData(
                    "choice_shopping_mall",
                    "function_selection",
                    "homepage"
                )

                if (CommonShareUtil.isInstallWechatApp()) {
                    gotoShop(dto.h5Url)
                } else {
                    showToast("未安装微信应用")
                }

            } else {
                HtmlUtils.jumpToHtmlActivityByUrl(dto.h5Url)
            }

        }

        // CLUB and MALL return early. MUSIC and TOPIC only add an analytics event and then fall
        // through, like every other type, to opening h5Url.
        mTagAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnItemClickListener

            val dto = adapter.data[position] as RecommendInfoListDTO

            when (dto.type) {
                "CLUB" -> {
                    CommonBuryPointUtil.buryPointData(
                        "choice_circle",
                        "interaction",
                        "homepage_record"
                    )
                    CC.obtainBuilder("componentClub").setActionName("showClubMain").build()
                        .call()
                    return@setOnItemClickListener
                }

                "MALL" -> {

                    CommonBuryPointUtil.buryPointData(
                        "choice_shopping_mall",
                        "interaction",
                        "homepage_record"
                    )

                    if (CommonShareUtil.isInstallWechatApp()) {
                        gotoShop(dto.h5Url)
                    } else {
                        showToast("未安装微信应用")
                    }
                    return@setOnItemClickListener
                }

                "MUSIC" -> {
                    CommonBuryPointUtil.buryPointData(
                        "choice_music_mode",
                        "interaction",
                        "homepage_record"
                    )
                }

                "TOPIC" -> {
                    CommonBuryPointUtil.buryPointData(
                        "choice_discuss",
                        "interaction",
                        "homepage_record"
                    )

                }

                else -> {

                }
            }


            HtmlUtils.jumpToHtmlActivityByUrl(dto.h5Url)

        }

        viewDataBinding.tvActivityCenter.setOnClickListener {

            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("propaganda_more", "propaganda", "homepage_record")
            ActivityUtils.startActivity(ActivityCenterActivity::class.java)
        }

        viewDataBinding.ivContactUs.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("set_up_service", "set_up", "homepage_record")
            openActivity(HelpAndCallbackActivity::class.java)
        }

        viewDataBinding.ivHomeAdd.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("set_up_equipment", "set_up", "homepage_record")
            openActivity(TelbeliaAddDeviceActivity::class.java)
        }
        // Reloads the home data without the loading overlay, and tells the currently visible
        // schedule page to reload through its own bus key. A current page outside 0 to 3 sends
        // nothing.
        viewDataBinding.homeMainRefresh.setOnRefreshListener {
            viewModel.refreshNotLoading()

            if (viewDataBinding.scheduleVp2.currentItem == 0) {
                LiveEventBus.get("HomePageFragmentRefreshSport", String::class.java)
                    .post("HomePageFragmentRefreshSport")
            } else if (viewDataBinding.scheduleVp2.currentItem == 1) {
                LiveEventBus.get("HomePageFragmentRefreshWater", String::class.java)
                    .post("HomePageFragmentRefreshWater")
            } else if (viewDataBinding.scheduleVp2.currentItem == 2) {
                LiveEventBus.get("HomePageFragmentRefreshWeight", String::class.java)
                    .post("HomePageFragmentRefreshWeight")
            } else if (viewDataBinding.scheduleVp2.currentItem == 3) {
                LiveEventBus.get("HomePageFragmentRefreshDiary", String::class.java)
                    .post("HomePageFragmentRefreshWeightDiary")
            }

        }

        // Makes the suspension button draggable inside the refresh layout. A click sends the
        // button's center in window coordinates: a button at (100, 400) that is 60 px square sends
        // CLICK_X 130 and CLICK_Y 430.
        FloatBallManager(viewDataBinding.suspensionBtn, viewDataBinding.homeMainRefresh)
            .setFloatMove()
            .setClickListener {
                val locations = IntArray(2)
                it.getLocationInWindow(locations)
                CommonBuryPointUtil.buryPointData(
                    "propaganda_window",
                    "propaganda",
                    "homepage_record"
                )
                CC.obtainBuilder("componentAPP").setActionName("showTips")
                    .addParam("CLICK_X", (locations[0] + it.width / 2))
                    .addParam(
                        "CLICK_Y", (locations[1] + (it.height / 2))
                    )
                    .build().call()
            }

        // When the bound device reports status 1 while the connect dialog is showing, the dialog
        // is closed and the training starts, so connecting from another screen continues the flow
        // the dialog began. The !! throws if no bound device is set when the event arrives.
        LiveEventBus.get("bindingState", String::class.java).observe(this) {
            LogUtils.showCoutomMessage("RopeInfoService", "设备变动=$it")
            val bindDevice = RopeDeviceManager.getINSTANCE().currentBindDevice.get()!!
            if (bindDevice.status.get() == 1) {
                connDialog?.run {
                    if (isShow) {
                        doDismiss()
                        startHappyTraining()
                    }
                }
            }
        }

        // Reopens the target editor by simulating a click on the target card, which reuses that
        // card's current values.
        LiveEventBus.get("changeUserTargetData", String::class.java).observe(this) {
            viewDataBinding.clHomeTop2.performClick()
        }

        // Asks the server whether to show the schedule pager; adapter is assigned only after that
        // reply.
        initScheduleView()

        // The three webview events keep the custom scroll view informed of whether the diary web
        // page is scrolling, has reached its bottom, or is really on screen, so the outer scroll
        // and the web page do not both scroll at once.
        LiveEventBus.get("scrollInWebView", Boolean::class.java).observe(viewLifecycleOwner) {
            viewDataBinding.scrollView.setIsWebView(it)
        }
        LiveEventBus.get("webViewOverScrolled", Boolean::class.java).observe(viewLifecycleOwner) {
            viewDataBinding.scrollView.setIsWebViewOnBottom(it)
        }



        LiveEventBus.get("webViewIsViewShowReally", Boolean::class.java).observe(viewLifecycleOwner) {
            viewDataBinding.scrollView.setIsOthersLayoutShow(it)
        }

        // A page reports its content height in pixels and the pager is resized to exactly that
        // height.
        LiveEventBus.get("measureHeight", Int::class.java).observe(viewLifecycleOwner) {
            LogUtils.showCoutomMessage("measure_log", "currentHeight=$it")

            val layoutParams = viewDataBinding.scheduleVp2.layoutParams
            layoutParams.height = it
            viewDataBinding.scheduleVp2.layoutParams = layoutParams
        }

        // Copies the live member count, author and music name into the MUSIC tag entry and
        // refreshes only that row. The !! throws if the event carries null.
        LiveEventBus.get("HomeHappyInfo", HomeHappyInfo::class.java).observe(viewLifecycleOwner) {
            mTagAdapter?.data?.forEachIndexed { index, item ->
                val dto = item as RecommendInfoListDTO
                if (StringUtils.equals(dto.type, "MUSIC")) {
                    dto.dynamicContent.memberNum = it?.memberNum!!
                    dto.dynamicContent.authorName = it.authorName
                    dto.dynamicContent.musicName = it.musicName
                    mTagAdapter?.setData(index, dto)
                }
            }
        }

        // Delegates to the diary page only when that page is the current one; other pages ignore
        // the click.
        viewDataBinding.writeDiary.setOnClickListener {
            if (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] is ScheduleDiaryHtmlFragment) {
                (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] as ScheduleDiaryHtmlFragment).writeDiary()
            }
        }



        // Checking the water radio button makes the RadioGroup listener switch the pager to page
        // 1. The scroll then leaves the tab 50 dp below the top: with a measured 1200 px and a
        // density of 3, scrollY becomes 1200 − 150 = 1050.
        LiveEventBus.get("goHomeWaterPage", String::class.java)
            .observe(viewLifecycleOwner) {
                viewDataBinding.water.isChecked = true
                LogUtils.showCoutomMessage("goHomeWaterPage", "waterInScreenYDistance = $waterInScreenYDistance")
                viewDataBinding.scrollView.scrollY = waterInScreenYDistance - ConvertUtils.dp2px(50F)
            }

        // Posting waits until the view has been laid out, so the measured screen position is real
        // and not 0.
        viewDataBinding.water.post {
            val location = IntArray(2)
            viewDataBinding.water.getLocationOnScreen(location)
            waterInScreenYDistance = abs(location[1])
            LogUtils.showCoutomMessage("goHomeWaterPage", "waterInScreenYDistance初始 = $waterInScreenYDistance")
        }
    }

    /**
     * Wires the floating training panel. It can be dragged; the train button resumes the stored
     * schedule and plan; the statistics button opens the training statistics; the close button
     * goes through checkFitnessQuit.
     */
    private fun initScheduleTrainView() {
        FloatBallManager(viewDataBinding.clFitnessHome, viewDataBinding.homeMainRefresh)
            .setFloatMove()

        viewDataBinding.ivFitnessTrain.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("floating_window_follow_page", "background_operation", "recording_function")
            CommonBuryPointUtil.buryPointData("minimize", "training_methods", "dumbbell_homepage")
            val intent = Intent(requireActivity(), ScheduleTrainingNewActivity::class.java)
            intent.putExtra("scheduleTraining", true)
            intent.putExtra("scheduleId", traingScheduleId)
            intent.putExtra("planId", traingPlanId)
            ActivityUtils.startActivity(intent)
        }

        viewDataBinding.ivFitnessStatistics.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("floating_window_statistics_page", "background_operation", "recording_function")
            ActivityUtils.startActivity(ScheduleTrainStatisticsActivity::class.java)
        }

        viewDataBinding.ivFitnessClose.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("close", "background_operation", "recording_function")
            checkFitnessQuit()
        }
    }

    /**
     * Runs only while a training is active. The stored row is marked as stopped asynchronously and
     * the upload starts with source "home". The upload result comes back on the "schedule_upload"
     * bus, where initFitnessUploadResult opens the statistics screen. The flag is cleared and the
     * panel hidden immediately.
     */
    private fun quitScheduleUpload() {
        if (fitnessTrain) {
            stopTraining()
            val scheduleUpload = ScheduleUpload()
            scheduleUpload.upload(requireContext(), "home")
            fitnessTrain = false
            viewDataBinding.clFitnessHome.visibility = View.GONE
        }
    }

    /**
     * Runs on the IO dispatcher and also sets the shared fitnessTrain flag there. An active
     * training whose last recorded time is more than four hours old ends automatically: with no
     * trained group it shows the timeout notice, otherwise it uploads with source "home_time".
     * Every other case retries any saved re-upload; the timeout path does not.
     */
    private fun checkScheduleData() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val scheduleTraining = scheduleDao.getScheduleTrainingByUserId(userId)
            fitnessTrain = scheduleTraining?.isTraining ?: false
            if (fitnessTrain) {
                val scheduleTrainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
                // A training left running for more than four hours counts as timed out
                val timeOut =
                    scheduleTrainTimeData?.currentTime?.run {
                        // 4 × 60 × 60 × 1000 = 14,400,000 ms. A stored time of 0 or less never
                        // times out, and a missing time row counts as not timed out.
                        this > 0 && System.currentTimeMillis() - this > 4 * 60 * 60 * 1000
                    } ?: false
                if (timeOut) {
                    var empty = true
                    val allMotionGroupData = scheduleDao.getAllMotionGroupDataByUserId(userId)
                    if (!allMotionGroupData.isNullOrEmpty()) {
                        if (allMotionGroupData.any {
                                it.trainTime > 0
                            }) {
                            empty = false
                        }
                    }
                    // Hiding the panel is a separate main-thread launch that is not awaited, while
                    // the empty-plan dialog below waits for the main thread before the coroutine
                    // goes on.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewDataBinding.clFitnessHome.visibility = View.GONE
                    }
                    if (empty) {
                        withContext(Dispatchers.Main) {
                            showScheduleEmpty()
                        }
                    } else {
                        val scheduleUpload = ScheduleUpload()
                        scheduleUpload.upload(requireContext(), "home_time")
                    }
                } else {
                    initScheduleReUpload()
                }
            } else {
                initScheduleReUpload()
            }
        }

    }

    /**
     * Takes the single saved re-upload record for this user, if any, and sends it as a first
     * attempt.
     */
    private fun initScheduleReUpload() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val scheduleUploadData = scheduleDao.getScheduleReUploadByUserId(userId)
            if (scheduleUploadData != null) {
                uploadReSendScheduleData(scheduleUploadData, 1)
            }
        }
    }

    /**
     * Re-sends the stored JSON exactly as saved. Code 0 deletes the record. On a first attempt, a
     * failure is passed to showScheduleUploadReSendFailed. On a later attempt the record is
     * updated in the DAO, and a network failure also schedules another pass through
     * initScheduleReUpload.
     */
    private fun uploadReSendScheduleData(scheduleUpload: ScheduleReUpload, count: Int) {
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            scheduleUpload.uploadData
        )
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).uploadFitRecord(body)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<Long>>{
                        override fun onFailed(msg: String) {
                            if (count == 1) {
                                showScheduleUploadReSendFailed(scheduleUpload)
                            } else {
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    scheduleDao.updateScheduleReUpload(scheduleUpload)
                                    initScheduleReUpload()
                                }
                            }
                        }

                        override fun onSuccessed(data: BaseData<Long>) {
                            if (data.code == 0) {
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    scheduleDao.deleteScheduleReUpload(scheduleUpload)
                                }
                            } else {
                                if (count == 1) {
                                    showScheduleUploadReSendFailed(scheduleUpload)
                                } else {
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        scheduleDao.updateScheduleReUpload(scheduleUpload)
                                    }
                                }
                            }
                        }
                    })
                )
            )
    }

    /**
     * Same lookup and first-attempt upload as initScheduleReUpload, for callers that want to
     * trigger a re-send directly.
     */
    private fun reSendScheduleData() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val scheduleUploadData = scheduleDao.getScheduleReUploadByUserId(userId)
            if (scheduleUploadData != null) {
                uploadReSendScheduleData(scheduleUploadData, 1)
            }
        }
    }


    /**
     * The first callback records the end event and uploads through quitScheduleUpload; the second
     * records the continue event and reopens the training screen with the stored schedule and plan
     * ids.
     */
    fun showFitnessTrainQuit() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "结束",
            "继续",
            "您还有未完成的计划",
            0, {
                CommonBuryPointUtil.buryPointData("end", "background_operation", "recording_function")
                quitScheduleUpload()
            }, {
                CommonBuryPointUtil.buryPointData("continue", "background_operation", "recording_function")
                val intent = Intent(requireActivity(), ScheduleTrainingNewActivity::class.java)
                intent.putExtra("scheduleTraining", true)
                intent.putExtra("scheduleId", traingScheduleId)
                intent.putExtra("planId", traingPlanId)
                ActivityUtils.startActivity(intent)
            })
    }

    /**
     * Both callbacks are empty, so the dialog only tells the user that the timed-out plan was
     * closed.
     */
    private fun showScheduleEmpty() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "结束",
            "我知道了",
            "您的计划超时未完成，已自动结束",
            8, {
            }, {
            })
    }

    /**
     * Only the second callback ends and uploads the training; the first just closes the dialog.
     */
    private fun showFitnessTrainQuitConfirm() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "取消",
            "确定",
            "确定结束训练?",
            0, {
            }, {
                quitScheduleUpload()
            })
    }



    /**
     * Mirrors the view model's training row into the shared flag and the ids used when resuming. A
     * null row hides the panel but leaves fitnessTrain and the ids as they were.
     */
    private fun initScheduleTraining() {
        viewModel.scheduleTrain.observe(viewLifecycleOwner) {
            if (it != null) {
                fitnessTrain = it.isTraining
                traingScheduleId = it.scheduleId
                traingPlanId = it.planId
                viewDataBinding.clFitnessHome.visibility = if (fitnessTrain) View.VISIBLE else View.GONE
            } else {
                viewDataBinding.clFitnessHome.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the user's stored groups, motions and actions in that order, all inside one IO
     * coroutine.
     */
    private fun clearDataBase() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.deleteAllGroupByUserId(userId)
            scheduleDao.deleteAllMotionByUserId(userId)
            scheduleDao.deleteAllActionByUserId(userId)
        }
    }


    /**
     * The adapter is created only on the visible path. The RadioGroup and the pager update each
     * other: checking a button sets the page, and selecting a page checks the matching button.
     * RadioGroup.check returns early for the id that is already checked, so the two listeners do
     * not loop.
     */
    private fun initSchedule(isShow: Boolean) {
        if (isShow) {
            viewDataBinding.scheduleVp2.visibility = View.VISIBLE
            viewDataBinding.scheduleCategory.visibility = View.VISIBLE
            adapter = HomePageScheduleAdapter(requireActivity())
            viewDataBinding.scheduleVp2.adapter = adapter

            viewDataBinding.scheduleCategory.setOnCheckedChangeListener { _, checkedId ->
                viewDataBinding.scrollView.setIsWebView(false)
                when (checkedId) {
                    R.id.schedule -> {
                        viewDataBinding.scheduleVp2.currentItem = 0
                        viewDataBinding.writeDiary.visibility = View.GONE
                        CommonBuryPointUtil.buryPointData("click_schedule", "schedule", "homepage_record")
                        viewDataBinding.scrollView.setIsWebView(false)
                    }

                    R.id.water -> {
                        viewDataBinding.scheduleVp2.currentItem = 1
                        viewDataBinding.writeDiary.visibility = View.GONE
                        CommonBuryPointUtil.buryPointData("click_drink", "drink_water", "homepage_record")
                        viewDataBinding.scrollView.setIsWebView(false)
                    }

                    R.id.weight -> {
                        viewDataBinding.scheduleVp2.currentItem = 2
                        viewDataBinding.writeDiary.visibility = View.GONE
                        viewDataBinding.scrollView.setIsWebView(false)
                    }

                    // The diary case leaves the write-diary button as it is; on page 3 its
                    // visibility comes from writeButtonState.
                    R.id.diary -> {
                        viewDataBinding.scheduleVp2.currentItem = 3
                        viewDataBinding.scrollView.setIsWebView(true)
                    }


                }
            }

            // Swiping pages keeps the tabs, the write-diary button and the scroll view's web mode
            // in sync, following the same per-page rules as the tab listener.
            viewDataBinding.scheduleVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 0) {
                        viewDataBinding.scheduleCategory.check(R.id.schedule)
                        viewDataBinding.writeDiary.visibility = View.GONE
                        viewDataBinding.scrollView.setIsWebView(false)
                    } else if (position == 1) {
                        viewDataBinding.scheduleCategory.check(R.id.water)
                        viewDataBinding.scrollView.setIsWebView(false)
                        viewDataBinding.writeDiary.visibility = View.GONE
                    } else if (position == 2) {
                        viewDataBinding.scheduleCategory.check(R.id.weight)
                        viewDataBinding.writeDiary.visibility = View.GONE

                        viewDataBinding.scrollView.setIsWebView(false)
                    } else if (position == 3) {
                        viewDataBinding.scheduleCategory.check(R.id.diary)
                        viewDataBinding.scrollView.setIsWebView(true)
                    }
                }
            })
        } else {
            viewDataBinding.scheduleVp2.visibility = View.GONE
            viewDataBinding.scheduleCategory.visibility = View.GONE
        }
    }

    /**
     * Shows the schedule pager only when the "plan" request returns code 0 with data true. Any
     * other code or a failure hides it, and in those cases adapter is never assigned.
     */
    private fun initScheduleView() {
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).isShowSchedule("plan")
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<Boolean>>{
                        override fun onSuccessed(baseBean: BaseData<Boolean>) {
                            if (baseBean.code == 0) {
                                initSchedule(baseBean.data)
                            } else {
                                initSchedule(false)
                            }
                        }

                        override fun onFailed(msg: String) {
                            initSchedule(false)
                        }


                    })
                )
            )
    }


    private fun buryPointData(type: String) {
        if(type == ""){

        }
    }



    /**
     * After the next layout pass, the child is measured at its exact width with unlimited height,
     * and the pager takes that height when it differs. For example, a child that measures 820 px
     * in a 600 px pager sets the pager to 820.
     */
    private fun updatePagerHeightForChild(view: View, pager: ViewPager2) {
        view.post {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.width,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            LogUtils.showCoutomMessage(
                "页面切换",
                "view.measuredHeight=${view.measuredHeight},\t pager.layoutParams.height=${pager.layoutParams.height}"

            )
            if (pager.layoutParams.height != view.measuredHeight) {
                // if the height of viewpager and it's fragment are the same then there is no need
                // to update the height of viewpager
                val layoutParams = pager.layoutParams
                layoutParams.height = view.measuredHeight
                pager.layoutParams = layoutParams
            }
        }
    }

    /**
     * Same measurement, but on a mismatch the pager is switched to WRAP_CONTENT and the child is
     * asked to lay out again, instead of being pinned to a fixed height.
     */
    private fun updatePagerHeightForChildWarp(view: View, pager: ViewPager2) {
        view.post {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.width,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            LogUtils.showCoutomMessage(
                "页面切换",
                "2view.measuredHeight=${view.measuredHeight},\t pager.layoutParams.height=${pager.layoutParams.height}"

            )
            if (pager.layoutParams.height != view.measuredHeight) {
                // if the height of viewpager and it's fragment are the same then there is no need
                // to update the height of viewpager
                val layoutParams = pager.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                pager.layoutParams = layoutParams

                view.requestLayout()
            }
        }
    }

    /**
     * Marks the stored training row as not training from an IO coroutine; the companion
     * fitnessTrain flag and the panel are left alone.
     */
    fun stopTraining() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val scheduleTraining = scheduleDao.getScheduleTrainingByUserId(userId)
            scheduleTraining?.let {
                it.isTraining = false
                scheduleDao.updateScheduleTraining(it)
            }
        }
    }

    /**
     * Shared by the HappyTraining, BindRope and RopeConnect launches so that all their results
     * reach the one handler in onViewCreated. It stays null until onViewCreated registers it, and
     * until then startHappyTraining does nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    fun startHappyTraining() {
        launcher?.let {
            it.launch(Intent(requireActivity(), HappyTrainingActivity::class.java))
        }
    }

    /**
     * Both callbacks are empty; the dialog only tells the user that the rope mode has changed.
     */
    private fun showDisConnRopeDialog() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "我知道了",
            "我知道了",
            "由于跳绳模式已切换，您已退出嗨燃",
            8, {
            }, {
            })
    }

    /**
     * Targets under 10 minutes open at 10: a 300 s target is 5 minutes and is shown as 10. The
     * rulers write the chosen values into the two text views, and confirming reads those texts
     * back, so the text views hold the dialog's state.
     */
    private fun showTargetDialog(timeItem: Int, kcalItem: Int) {
        CustomDialog.show(
            requireActivity(),
            R.layout.dialog_home_target
        ) { dialog, v ->
            val scrollRulerLayout = v.findViewById<ScrollRulerLayout>(R.id.timeRule)
            val kcalRule = v.findViewById<ScrollRulerLayout>(R.id.kcalRule)
            val tv_time = v.findViewById<TextView>(R.id.tv_time)
            val tv_kcal = v.findViewById<TextView>(R.id.tv_kcal)
            val sure = v.findViewById<Button>(R.id.sure)
            val cancle = v.findViewById<Button>(R.id.cancle)

            scrollRulerLayout.unit = 6

            if(timeItem<10){
                scrollRulerLayout.setCurrentItem("10")
                tv_time.text = "10"
            }else {
                tv_time.text = timeItem.toString()
                scrollRulerLayout.setCurrentItem(timeItem.toString())

            }
            scrollRulerLayout.changeColor()
            kcalRule.unit = 7
            kcalRule.setCurrentItem(kcalItem.toString())
            tv_kcal.text = kcalItem.toString()
            kcalRule.changeColor()
            scrollRulerLayout.setScrollSelected { time ->
                tv_time.text = time
            }
            kcalRule.setScrollSelected { kcal ->
                tv_kcal.text = kcal
            }


            cancle.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                dialog.doDismiss()
            }
            sure.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                // Minutes are turned back into seconds for the server: choosing 30 sends a
                // duration of 1800.
                setTarget(tv_time.text.toString().toInt() * 60, tv_kcal.text.toString().toInt())
                dialog.doDismiss()
            }
        }
    }

    /**
     * The LinkedHashMap keeps the JSON order as {"calorie":kcal,"duration":seconds}. Code 0
     * reloads the home data, which redraws the targets through onNetworkResponded; any other
     * result shows the converted message.
     */
    private fun setTarget(time: Int, kcal: Int) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["calorie"] = kcal

        map["duration"] = time

        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            GsonUtils.toJson(map)
        )
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).targetSetting(body)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonOberver(object : CommonNetListener<BaseBean<*>>() {
                        override fun successCallback(baseBean: BaseBean<*>?) {
                            if (baseBean != null && baseBean.code == 0) {
                                viewModel.refreshNotLoading()
                            } else {
                                TelbeliaToast.show(
                                    activity,
                                    converText(baseBean?.message),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                        override fun errorCallback(message: String) {
                            TelbeliaToast.show(
                                activity,
                                converText(message),
                                Toast.LENGTH_SHORT
                            )
                        }
                    })
                )
            )
    }

    /**
     * Checks that the music activity is available and only then opens the given h5Url; any other
     * code or a failure shows the message.
     */
    private fun getMusicActivity(h5Url: String?) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .musicActivity
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(data: BaseData<*>?) {
                            if (data?.code == 0) {
                                HtmlUtils.jumpToHtmlActivityByUrl(h5Url)
                            } else {
                                showToast(data?.message)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            showToast(msg)
                        }

                    }))
            )
    }

    /**
     * Kept so the "bindingState" observer can close this dialog and start the training when the
     * rope connects while it is showing.
     */
    private var connDialog: CustomDialog? = null
    /**
     * The first callback starts the training without a connected rope. The second sends the user
     * to bind a rope when none is bound, or to connect one when a bound rope is not connected;
     * both go through the launcher, so result 9910 comes back to onViewCreated. A rope that is
     * already connected starts the training at once.
     */
    fun showConnRopeDialog() {
        connDialog = DialogCenterFactory(requireActivity()).showConfirmDialogBuild(
            "下次再说",
            "立即连接",
            "设备未连接",
            0, {
                startHappyTraining()
                CommonBuryPointUtil.buryPointData("next_time", "details_page", "music_mode")
            }, {
                CommonBuryPointUtil.buryPointData("connecting_devices", "details_page", "music_mode")
                if (RopeDeviceManager.getINSTANCE().deviceNameList.isEmpty()) {//无绑定设备
                    val intent = Intent(requireActivity(), BindRopeActivity::class.java)
                    intent.putExtra("needResult", true)
                    launcher?.let {
                        it.launch(intent)
                    }
                } else {//已绑定设备
                    if (!RopeDeviceManager.getINSTANCE().isConnect) {
                        launcher?.let {
                            it.launch(Intent(requireActivity(), RopeConnectActivity::class.java))
                        }
                    } else {
                        startHappyTraining()
                    }
                }

            })

    }

    /**
     * Sets the global DeviceLocalUtil.deviceName to "rope" before opening the profile
     * questionnaire in "mineUpdate" mode with a bottom-to-top animation.
     */
    private fun gotoCompletePersonInfo() {
        val gender = UserInfoManage.getInstance().userClient.gender
        val yearBorn = UserInfoManage.getInstance().userClient.birthDay
        DeviceLocalUtil.deviceName = "rope"
        val bundle = Bundle()
        bundle.putString("type", "mineUpdate")
        openActivity(
            QuestionNaiveStepTwoActivity::class.java,
            bundle,
            AnimateActionBottomTop()
        )
    }

    /**
     * Each payload is a JSON string whose "msg" holds the uploaded record id. Every event marks
     * the stored row as stopped first. With code 0, type "home" opens the statistics screen
     * directly and "home_time" asks the user first. optInt reads a missing code as 0, and a
     * malformed string makes JSONObject throw.
     */
    private fun initFitnessUploadResult() {
        LiveEventBus.get("schedule_upload", String::class.java).observe(viewLifecycleOwner) {
            LogUtils.showCoutomMessage("fitness_upload_log", "it=$it")
            stopTraining()
            val jsonObject = JSONObject(it)
            val code = jsonObject.optInt("code")
            val id = jsonObject.optString("msg")
            val type = jsonObject.optString("type")
            if (code == 0) {
                if (StringUtils.equals(type, "home")) {
                    val intent = Intent(requireActivity(), ScheduleStatisticsActivity::class.java)
                    intent.putExtra("first", true)
                    intent.putExtra("id", id)
                    ActivityUtils.startActivity(intent)
                } else if (StringUtils.equals(type, "home_time")) {
                    showFitnessDayUpload(id)
                }
            }
        }
    }

    /**
     * Offers the statistics of a plan that ended by timeout; only the second callback opens them,
     * with first set to true.
     */
    private fun showFitnessDayUpload(id: String) {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "退出",
            "查看详情",
            "您的计划超时未完成，已自动结束",
            0, {
            }, {
                val intent = Intent(requireActivity(), ScheduleStatisticsActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("first", true)
                ActivityUtils.startActivity(intent)
            })
    }

    private fun showFitnessUploadFailed() {
    }

    private fun showScheduleUploadReSendFailed(scheduleUpload: ScheduleReUpload) {
    }

    /**
     * Converts the plan into the editor's bean. Groups with no recommendations are dropped. Each
     * recommendation becomes one inner list: an auto entry gives an empty list, SINGLE gives its
     * one actInfo, and any other type gives all of actList. So [SINGLE a, auto, other [b, c]]
     * becomes [[a], [], [b, c]], with positions kept in order.
     */
    fun startFitnessEdit(
        fitnessDataInfo: FitnessDataInfo,
        timeDims: List<Long>
    ) {
        val createTrainingBean = CreateTrainingBean()
        createTrainingBean.scheduleId = fitnessDataInfo.scheduleId.toString()
        createTrainingBean.remindHour = fitnessDataInfo.remindHour
        createTrainingBean.remindMinute = fitnessDataInfo.remindMinute
        createTrainingBean.timeDims = timeDims
        createTrainingBean.scheduleName = ""

        val motionPlanParam = CreateTrainingBean.MotionPlanParamDTO()
        motionPlanParam.planName = fitnessDataInfo.motionPlanParam.planName
        val groupListBeans = mutableListOf<CreateTrainingBean.MotionPlanParamDTO.GroupListDTO>()
        fitnessDataInfo.motionPlanParam.groupList.forEach { groupList ->
            if (!groupList.createRecommendInfos.isNullOrEmpty()) {
                val groupListDTO =
                    CreateTrainingBean.MotionPlanParamDTO.GroupListDTO()
                groupListDTO.funcGroupName = groupList.funcGroupName
                val actList: MutableList<List<RecommendGroupInfo>> = mutableListOf()
                groupList.createRecommendInfos.forEach { createRecommendInfo ->
                    val acts = mutableListOf<RecommendGroupInfo>()
                    if (!createRecommendInfo.isIfAuto) {
                        if (StringUtils.equals(createRecommendInfo.actType, "SINGLE")) {
                            acts.add(createRecommendInfo.actInfo)
                        } else {
                            acts.addAll(createRecommendInfo.actList)
                        }
                    }
                    actList.add(acts)
                }
                groupListDTO.actList = actList
                groupListBeans.add(groupListDTO)
            }
        }
        motionPlanParam.groupList = groupListBeans
        createTrainingBean.motionPlanParam = motionPlanParam
        val intent =
            Intent(requireActivity(), EditFitnessPlanActivity::class.java)
        LogUtils.showCoutomMessage("fitness_log", "startFitnessEdit=${GsonUtils.toJson(createTrainingBean)}")
        intent.putExtra("createTrainingBean", createTrainingBean)
        ActivityUtils.startActivity(intent)
    }


    /**
     * Fetches the schedule's dates and passes them on: type 0 opens the whole-plan editor, and any
     * other type opens the single-day editor with a mutable copy of the list.
     */
    private fun getDateById(
        fitnessDataInfo: FitnessDataInfo,
        type: Int
    ) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getFitnessDateById(fitnessDataInfo.scheduleId.toString())
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<List<Long>>> {
                        override fun onSuccessed(data: BaseData<List<Long>>?) {
                            if (data?.code == 0) {
                                if (type == 0) {
                                    startFitnessEdit(fitnessDataInfo, data.data)
                                } else {
                                    startFitnessDayEdit(fitnessDataInfo, data.data.toMutableList())
                                }
                            } else {
                                showToast(data?.message)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            showToast(msg)
                        }

                    }))
            )
    }

    /**
     * Builds the bean with the same conversion as startFitnessEdit but opens the day editor, and
     * keeps the caller's mutable date list as timeDims.
     */
    fun startFitnessDayEdit(fitnessDataInfo: FitnessDataInfo, timeDims: MutableList<Long>) {
        val createTrainingBean = CreateTrainingBean()
        createTrainingBean.scheduleId = fitnessDataInfo.scheduleId.toString()
        createTrainingBean.remindHour = fitnessDataInfo.remindHour
        createTrainingBean.remindMinute = fitnessDataInfo.remindMinute
        createTrainingBean.timeDims = timeDims
        createTrainingBean.scheduleName = ""

        val motionPlanParam = CreateTrainingBean.MotionPlanParamDTO()
        motionPlanParam.planName = fitnessDataInfo.motionPlanParam.planName
        val groupListBeans = mutableListOf<CreateTrainingBean.MotionPlanParamDTO.GroupListDTO>()
        fitnessDataInfo.motionPlanParam.groupList.forEach { groupList ->
            if (!groupList.createRecommendInfos.isNullOrEmpty()) {
                val groupListDTO =
                    CreateTrainingBean.MotionPlanParamDTO.GroupListDTO()
                groupListDTO.funcGroupName = groupList.funcGroupName
                val actList: MutableList<List<RecommendGroupInfo>> = mutableListOf()
                groupList.createRecommendInfos.forEach { createRecommendInfo ->
                    val acts = mutableListOf<RecommendGroupInfo>()
                    if (!createRecommendInfo.isIfAuto) {
                        if (StringUtils.equals(createRecommendInfo.actType, "SINGLE")) {
                            acts.add(createRecommendInfo.actInfo)
                        } else {
                            acts.addAll(createRecommendInfo.actList)
                        }
                    }
                    actList.add(acts)
                }
                groupListDTO.actList = actList
                groupListBeans.add(groupListDTO)
            }
        }
        motionPlanParam.groupList = groupListBeans
        createTrainingBean.motionPlanParam = motionPlanParam
        val intent =
            Intent(requireActivity(), EditTrainingDayActivity::class.java)
        LogUtils.showCoutomMessage("fitness_log", "startFitnessDayEdit=${GsonUtils.toJson(createTrainingBean)}")
        intent.putExtra("createTrainingBean", createTrainingBean)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Forwards to the diary page only while it is the current page, and does nothing on the other
     * three pages; it needs adapter to be assigned.
     */
    fun videoPlay(videoUrl: String) {
        if (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] is ScheduleDiaryHtmlFragment) {
            (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] as ScheduleDiaryHtmlFragment).videoPlay(videoUrl)
        }
    }

    fun goWebpage(url: String) {
        if (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] is ScheduleDiaryHtmlFragment) {
            (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] as ScheduleDiaryHtmlFragment).goWebpage(url)
        }
    }

    /**
     * Logs the URL, then forwards it to the diary page under the same current-page rule.
     */
    fun gonewdiaryin(url: String) {
        LogUtils.showCoutomMessage("html_activity_log", "gonewdiaryin3 = $url")
        if (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] is ScheduleDiaryHtmlFragment) {
            (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] as ScheduleDiaryHtmlFragment).gonewdiaryin(url)
        }
    }

    /**
     * The height string is passed to the diary page unchanged; how it is parsed is up to that
     * page.
     */
    fun setDiaryFragmentHeight(height: String) {
        if (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] is ScheduleDiaryHtmlFragment) {
            (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] as ScheduleDiaryHtmlFragment).setLayoutHeight(height)
        }

    }

    fun seturl(url: String) {
        if (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] is ScheduleDiaryHtmlFragment) {
            (adapter.fragments[viewDataBinding.scheduleVp2.currentItem] as ScheduleDiaryHtmlFragment).seturl(url)
        }
    }

    /**
     * Only page 3 (the diary) follows the requested visibility; the tab and page listeners keep
     * the button hidden on pages 0 to 2.
     */
    fun writeButtonState(visibility: Int) {
        if (viewDataBinding.scheduleVp2.currentItem == 3) {
            viewDataBinding.writeDiary.visibility = visibility
        }
    }


    /**
     * Only the second callback goes on to check and end the training.
     */
    private fun showFitnessEditConfirm() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "取消",
            "结束训练",
            "您还有未完成的计划",
            0, {
            }, {
                checkFitnessQuit()
            })
    }

    /**
     * Looks on the IO dispatcher for any motion group with training time above 0 and logs the
     * result. It then switches to the main thread before calling quitScheduleUpload, because that
     * method changes views.
     */
    private fun checkFitnessQuit() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            var haveData = false
            val allMotionGroupData = scheduleDao.getAllMotionGroupDataByUserId(userId)
            com.blankj.utilcode.util.LogUtils.dTag("ccccc_log", "motion=${allMotionGroupData?.size}")
            if (!allMotionGroupData.isNullOrEmpty()) {
                if (allMotionGroupData.any { it.trainTime > 0 }) {
                    haveData = true
                }
            }
            com.blankj.utilcode.util.LogUtils.dTag("ccccc_log", "haveData=$haveData")
            withContext(Dispatchers.Main) {
                if (haveData) {
                    quitScheduleUpload()
                } else {
                    quitScheduleUpload()
                }
            }
        }
    }



    /**
     * Companion fields are shared by every instance in the process. fitnessTrain is written by
     * checkScheduleData, initScheduleTraining and quitScheduleUpload, and quitScheduleUpload reads
     * it to decide whether there is anything to end.
     */
    companion object {
        var fitnessTrain = false
        var isCalenderWaterShrink = true
        var isCalenderWeightShrink = true
        var isCalenderSportShrink = true
        var isCalenderDiaryShrink = true
    }
}
