/*
 * Runs the stepper home screen: a two-page ViewPager2 banner with today's and cumulative steps,
 * duration and calories, a daily target with a progress ring, a tip carousel, a hot activity list
 * and shortcut buttons. Server replies arrive in onNetworkResponded and set the baseline fields
 * persenNum, persenTime and persenCal. Per-second device events add to that baseline into the temp
 * fields shown live. Upload-over and refresh events copy temp into baseline and request a quiet
 * reload, while isManualRefresh and isNeedReflash decide whether that reply may overwrite the
 * baseline. onViewCreated must build the banner adapter in stepInit before deviceData registers
 * the observers that write to it.
 */
package com.example.steper.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.billy.cc.core.component.CC
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.step.StepData
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.SureIntClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.DialogTargetNum
import com.cj.common.utils.ExamFactory
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.CircleRatioView
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.R
import com.example.steper.app.adapter.MainBannerAdapter
import com.example.steper.app.adapter.MainHotAdapter
import com.example.steper.app.bean.ActBean
import com.example.steper.app.bean.CommonTip
import com.example.steper.app.bean.StepCarousel
import com.example.steper.app.bean.StepSumBean
import com.example.steper.app.ble.StepBleManage
import com.example.steper.app.ble.StepConnectHelper
import com.example.steper.app.customview.CarouselTipView
import com.example.steper.app.ext.subStartAndEnd
import com.example.steper.app.main.bean.MainBean
import com.example.steper.app.net.StepNetService
import com.example.steper.app.viewmodel.StepMainViewModel
import com.example.steper.databinding.StepMainLayoutBinding
import com.example.steper.game.SteperGameActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.enums.IndicatorSlideMode
import com.zhpan.indicator.enums.IndicatorStyle

import org.json.JSONObject

/**
 * @des 运动首页
 */
class SteperMainFragment : BaseMvvmFragment<StepMainLayoutBinding, StepMainViewModel, StepSumBean>() {

    /**
     * 最近一次刷新时间
     */
    private var lastReflashTime: Long = 0

    /**
     * 最大同步数
     */
    private var persenNum: Long = 0

    /**
     * 时长
     */
    private var persenTime: Long = 0

    /**
     * 消耗
     */
    private var persenCal: Double = 0.0

    /**
     * 临时缓存的用来做增加的数据
     */
    private var tempNum: Long = 0

    /**
     * 临时缓存的用来做时长的数据
     */
    private var tempTime: Long = 0

    /**
     * 临时缓存的用来做增加的消耗
     */
    private var tempCal: Double = 0.0

    /**
     * 目标
     */
    private var targetNum: Int = 0

    /**
     * 是否是手动刷新请求
     */
    private var isManualRefresh: Boolean = false

    /**
     * 是否需要去刷新
     */
    private var isNeedReflash: Boolean = false

    /**
     * The refresh layout is handed to the base class as its load-state view; onNetworkResponded
     * ends its refresh animation on every reply.
     */
    override fun getLoadSirView(): SmartRefreshLayout {
        return viewDataBinding.refreshLayout
    }

    override fun getLayoutId() = R.layout.step_main_layout

    override fun isLoadSirAllCover(): Boolean {
        return false
    }

    override fun getViewModel() =
        ViewModelProvider(this).get(StepMainViewModel::class.java)

    override fun getFragmentTag(): String {
        return this.javaClass.simpleName
    }

    /**
     * Created in stepInit, and the per-second handler in deviceData writes to it, so stepInit must
     * run before deviceData.
     */
    private lateinit var bannerAdapter: MainBannerAdapter
    private lateinit var listAdapter: MainHotAdapter
    /**
     * Order matters: stepInit creates bannerAdapter, viewClick wires buttons, deviceData
     * subscribes to events that use bannerAdapter, then the carousel is fetched and the hot list
     * is set up.
     */
    override fun onViewCreated() {
        // Adds a top margin equal to the status bar height so the refresh layout starts below the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.refreshLayout)
        stepInit()
        viewClick()
        deviceData()
        obtainCarouselData()
        // 收到新的轮播消息时插入提示
        LiveEventBus.get("StepMainCarousel", StepCarousel::class.java)
            .observe(viewLifecycleOwner, {
                // Bound to viewLifecycleOwner, so events stop once the view is destroyed; each
                // event appends one temporary tip, formatted the same way as in
                // obtainCarouselData.
                requireView().findViewById<CarouselTipView>(R.id.carouselLayout)
                    .addTempTip(
                        CommonTip(
                            it.img,
                            it.userName.subStartAndEnd() + "获得了" + it.info
                        )
                    )
            })
        // 活动列表
        listAdapter = MainHotAdapter()
        // A vertical, non-reversed list for the hot activities.
        viewDataBinding.rvHot.apply {
            setLayoutManager(
                LinearLayoutManager(
                    this@SteperMainFragment.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            adapter = listAdapter
        }
        // A blank footer one screen wide and 50dp tall adds empty space below the last hot item.
        val tempView = View(context)
        tempView.layoutParams =
            ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(50f))
        listAdapter.addFooterView(tempView)
    }

    /**
     * Fetches the carousel once; an empty list leaves the carousel view at its layout visibility,
     * and a non-empty one makes it visible and replaces its tips.
     */
    private fun obtainCarouselData() {
        viewModel.obtainCarouselData {
            if (it.isNotEmpty()) {
                requireView().findViewById<CarouselTipView>(R.id.carouselLayout).visibility =
                    View.VISIBLE
                LogUtils.showCoutomMessage("动画", "列表" + it)
                // Each StepCarousel becomes one CommonTip built from the processed user name,
                // "获得了" and the info text.
                val data = mutableListOf<CommonTip>()
                it.forEach { carousel ->
                    data.add(
                        CommonTip(
                            carousel.img,
                            carousel.userName.subStartAndEnd() + "获得了" + carousel.info
                        )
                    )
                }
                requireView().findViewById<CarouselTipView>(R.id.carouselLayout).setTipList(data)
            }
        }
    }

    /**
     * Requests the page URL for an activity and chooses a component action from the reply; calls
     * happen only when the reply code is 0.
     */
    private fun checkNewYearSignUp(activityId: Int) {

        CommonRetrofitManager.getInstance().createRetrofitService(
            StepNetService::class.java
        ).getHtmlUrlV2(activityId.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
                CommonNetCallback<BaseData<HtmlUrlData>> {
                override fun onFailed(msg: String?) {
                    TelbeLiaToast2.show(msg)
                }

                override fun onSuccessed(t: BaseData<HtmlUrlData>?) {
                    // A null reply also fails this test, so the else branch then shows a toast
                    // with a null message.
                    if (t?.code == 0) {
                        // The same parameter map goes to both actions: activityId is always set,
                        // and url only for the rule page.
                        val value = mutableMapOf<String, Any>()
                        value["activityId"] = activityId
                        if (StringUtils.equals(t.data.url, "alreadySignUp")) {
                            //已经报过名了，直接弹提示
                            CC.obtainBuilder("componentAPP")
                                .setActionName("showNewYear")
                                .setParams(value)
                                .build()
                                .call()
                        } else {
                            // Any url other than the literal "alreadySignUp" is treated as the
                            // rule page address.
                            value["url"] = t.data.url
                            CC.obtainBuilder("componentAPP")
                                .setActionName("showNewYearRule")
                                .setParams(value)
                                .build()
                                .call()
                        }
                    } else {
                        TelbeLiaToast2.show(t?.message)
                    }
                }
            })))
    }

    private fun deviceData() {
        // Once an upload finishes, today's numbers are read again from the server (a training's
        // steps too), and the uploaded session becomes the baseline until the reply arrives.
        LiveEventBus.get("stepUploadOver", String::class.java).observe(viewLifecycleOwner, {
            // Clearing the manual flag lets the coming reply update the baseline in
            // onNetworkResponded.
            isManualRefresh = false
            viewModel.refreshNotLoading()
            // Example: baseline 1000 steps and a session that raised tempNum to 1200 leave a
            // baseline of 1200, so later counters add to 1200 and a server count of 1200 or more
            // can replace it.
            persenNum = tempNum
            persenTime = tempTime
            persenCal = tempCal
        })
        // A target change redraws progress against the baseline, not the live temp total.
        viewModel.getTargetNumber().observe(viewLifecycleOwner, {
            it?.let {
                targetNum = it.toInt()
                setTargetViewData(persenNum)
            }
        })
        viewModel.submitState.observe(viewLifecycleOwner, {
            if (it != null) {
                // Only state 4 is handled here; it shows the text in submitError as a toast, and
                // other states are ignored.
                if (it == 4) {
                    TelbeliaToast.show(getContext(), viewModel.submitError.value, 0)
                }
            }
        })
        // With no current device LiveData, the safe call skips the whole subscription. State 0
        // shows "未连接", a red dot and starts a reconnect; every other state shows the device name
        // and a blue dot.
        StepBleManage.getInstance().currentDevice?.observe(viewLifecycleOwner, {
            LogUtils.showCoutomMessage("stepInfo", "收到状态改变,首页")
            if (it.state == 0) {
                requireView().findViewById<TextView>(R.id.typeName).text = "未连接"
                requireView().findViewById<ImageView>(R.id.rope_isConnect)
                    .setImageResource(R.drawable.bluetooth_point_red)
                StepConnectHelper.getInstance().connect()
            } else {
                requireView().findViewById<TextView>(R.id.typeName).text = it.name
                requireView().findViewById<ImageView>(R.id.rope_isConnect)
                    .setImageResource(R.drawable.bluetooth_point_blue)
            }
        })
        //监听数据，每秒回调
        LiveEventBus.get("stepMainData", StepData::class.java).observe(viewLifecycleOwner, {
            LogUtils.showCoutomMessage(
                "stepInfo",
                "踏步首页数据,增加的数据=" + it.counter + ",秒1,卡路里" + it.calorie
            )
            // The counter is added to the baseline, not to the previous temp value. Example:
            // baseline 1000 and counter 35 give tempNum 1035, while tempTime is always the
            // baseline duration plus one.
            tempNum = persenNum + it.counter
            tempTime = persenTime + 1
            tempCal = persenCal + it.calorie
            // Temp values are updated on every event, but the banner and target view change only
            // when the counter is positive.
            if (it.counter > 0) {
                // The banner list stays empty until the first server reply fills it, so early
                // events skip the banner update.
                if (bannerAdapter.data.isNotEmpty()) {
                    bannerAdapter.data[0] =
                        MainBean(
                            converText("今日踏步"),
                            tempNum,
                            converText("步数"),
                            tempTime,
                            converText("时长"),
                            tempCal,
                            converText("消耗")
                        )
                    bannerAdapter.notifyItemChanged(0)
                }
                // With no target set, the target view keeps its "设定目标" state.
                if (targetNum != 0) {
                    LogUtils.showCoutomMessage("stepInfo", "persenNum2=$persenNum")
                    setTargetViewData(tempNum)
                }
            }
            LogUtils.showCoutomMessage("stepInfo", "踏步首页数据,persenNum=$persenNum")
        })
        //监听刷新消息
        LiveEventBus.get("ropeMainRefresh", String::class.java).observe(viewLifecycleOwner, {
            // An empty message is ignored; otherwise it makes the same baseline promotion and
            // quiet refresh as an upload finishing.
            if (!TextUtils.isEmpty(it)) {
                LogUtils.showCoutomMessage("stepInfo", "踏步首页数据,收到netty消息，刷新")
                isManualRefresh = false
                viewModel.refreshNotLoading()
                persenNum = tempNum
                persenTime = tempTime
                persenCal = tempCal
            }
        })
    }

    /**
     * Three outcomes: target 0 shows "设定目标" and hides the ring; a count at or over the target
     * shows "完成目标" and hides the ring; otherwise it shows "count/target" with the ring. Example:
     * 1500 of 3000 shows "1500/3000" with ratio 0.5. The ratio is set only in the non-zero branch,
     * so there is no division by zero.
     */
    private fun setTargetViewData(it: Long) {
        if (targetNum == 0) {
            requireView().findViewById<TextView>(R.id.plan_day)?.text = "设定目标"
            requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.GONE
        } else {
            if (it >= targetNum) {
                requireView().findViewById<TextView>(R.id.plan_day)?.text = "完成目标"
                requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.plan_day)?.text = "$it/$targetNum"
                requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility =
                    View.VISIBLE
            }
            requireView().findViewById<CircleRatioView>(R.id.radioView)
                ?.setRadio(it.toDouble() / targetNum)

        }
    }

    /**
     * Sets the disconnected label, attaches the banner adapter and hooks page movement to the
     * target widget and the cumulative data fetch.
     */
    private fun stepInit() {

        requireView().findViewById<TextView>(R.id.typeName).text = "未连接"
        bannerAdapter = MainBannerAdapter()
        requireView().findViewById<ViewPager2>(R.id.vp2).adapter = bannerAdapter
        // For the page tagged 0, the target layout's alpha and scale follow 1 + position. Example:
        // swiping it halfway off to the left gives position -0.5, so the target layout is drawn at
        // half opacity and half size.
        requireView().findViewById<ViewPager2>(R.id.vp2).setPageTransformer { page, position ->
            //                    .0 表示当前显示的
//                    -1.0 表示之前的
//                    1.0 表示之后
            if (page.getTag() == 0) {
                requireView().findViewById<ConstraintLayout>(R.id.targetNum_layout)
                    .setAlpha((1 + position))
                requireView().findViewById<ConstraintLayout>(R.id.targetNum_layout)
                    .setScaleX(1 + position)
                requireView().findViewById<ConstraintLayout>(R.id.targetNum_layout)
                    .setScaleY(1 + position)
            }
            LogUtils.showCoutomMessage("切换", "tag=${page.getTag()}=position=+{$position}")
        }
        requireView().findViewById<ViewPager2>(R.id.vp2)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Selecting page 1 asks for cumulative totals and writes them into banner item 1.
                // The list must already hold two entries, and only onNetworkResponded sets them.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 1) {
                        viewModel.getSumData()
                        viewModel.sumData()?.observe(viewLifecycleOwner, {
                            bannerAdapter.data[1] =
                                MainBean(
                                    converText("累计踏步"),
                                    it.count,
                                    converText("步数"),
                                    it.duration,
                                    converText("时长"),
                                    it.calorie,
                                    converText("消耗")
                                )
                            bannerAdapter.notifyItemChanged(1)
                        })
                    }
                }
            })
    }

    /**
     * 是页面加载的入口
     */
    override fun onNetworkResponded(data: StepSumBean?, isLoadMore: Boolean) {
        // Stops the pull-to-refresh animation and stamps the time that onResume uses for its
        // same-day check.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        lastReflashTime = System.currentTimeMillis()
        // 自己的页面加载放在这个位置
        if (!isManualRefresh) {
            data?.staticsBean?.let {
                LogUtils.showCoutomMessage(
                    "踏步数据",
                    "踏步首页数据，接口返回count=" + it.count + ",persenNum=" + persenNum
                )
                // The server count replaces the baseline only if it is not lower, or if a day
                // change forced it. Example: a local baseline of 1200 and a server count of 1100
                // are kept, but after midnight a count of 0 is accepted because isNeedReflash is
                // set.
                if (persenNum <= it.count || isNeedReflash) {
                    // Temp values are reset to zero together with the new baseline.
                    clearTempData()
                    isNeedReflash = false
                    persenNum = it.count
                    persenTime = it.duration
                    persenCal = it.calorie
                    // Rebuilds both banner pages; the cumulative page uses the last sumData value,
                    // or zeros if none has loaded yet.
                    bannerAdapter.setList(
                        mutableListOf(
                        MainBean(
                            converText("今日踏步"),
                            it.count,
                            converText("步数"),
                            it.duration,
                            converText("时长"),
                            it.calorie,
                            converText("消耗")
                        ),
                        MainBean(
                            converText("累计踏步"),
                            viewModel.sumData()?.value?.count ?: 0L,
                            converText("步数"),
                            viewModel.sumData()?.value?.duration ?: 0L,
                            converText("时长"),
                            viewModel.sumData()?.value?.calorie ?: 0.0,
                            converText("消耗")
                        )
                    ))
                }
            }
            // A target from the reply replaces the local one and redraws progress against the new
            // baseline.
            data?.setBean?.let {
                targetNum = it.target
                setTargetViewData(persenNum)
            }
        }

        // Each reply replaces the hot list, hides the title when it is empty, and registers the
        // click handler again.
        data?.hotBeanList?.let { hotList ->
            val listTemp = mutableListOf<ActBean>()
            hotList.forEach { active ->
                listTemp.add(
                    ActBean(
                        active.imgUrl,
                        active.entityId,
                        active.entityType,
                        active.status,
                        active.likeNum
                    )
                )
                LogUtils.showCoutomMessage("step_hot", "active=$active")
            }
            if (listTemp.isEmpty()) {
                viewDataBinding.titleHot.visibility = View.GONE
            } else {
                viewDataBinding.titleHot.visibility = View.VISIBLE
            }
            listAdapter.setList(listTemp)
            //注册监听器
            listAdapter.setOnItemClickListener { adapter, view, position ->
                if (AntiShakeUtils.isInvalidClick(view)) {
                    // Ignores a click that AntiShakeUtils reports as invalid.
                    return@setOnItemClickListener
                }
                val active = adapter.data[position] as ActBean
                // Only entries of type "NEW_YEAR" react to a click; other types do nothing here.
                if (StringUtils.equals(active.entityType, "NEW_YEAR")) {
                    //说明是新春跳转，单独处理
                    checkNewYearSignUp(active.id)
                }
            }
        }
        // The indicator is styled and linked to the banner pager on every reply; the negative gap
        // makes the sliders overlap slightly.
        val indicatorView = requireView().findViewById<IndicatorView>(R.id.indicatorView)
        indicatorView?.let {
            it.setSliderColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.indicator_unchoosed
                ), Color.WHITE)
            it.setSliderWidth(resources.getDimension(R.dimen.dp_40))
            it.setSliderHeight(ConvertUtils.dp2px(2f).toFloat())
            it.setSliderGap(-5.0f)
            it.setSlideMode(IndicatorSlideMode.WORM)
            it.setIndicatorStyle(IndicatorStyle.ROUND_RECT)
            val vp2 = requireView().findViewById<ViewPager2>(R.id.vp2)
            it.setupWithViewPager(vp2)
        }
        // With a null reply the url is null and is passed to Glide as is.
        val bannerUrl = data?.picAddress
        Glide.with(viewDataBinding.gamePic)
            .load(bannerUrl)
            .into(viewDataBinding.gamePic)
    }

    /**
     * Resets the session values that are added on top of the baseline.
     */
    private fun clearTempData() {
        tempCal = 0.0
        tempNum = 0
        tempTime = 0
    }

    /**
     * Wires every button on the page, including pull-to-refresh and the target dialog.
     */
    private fun viewClick() {
        requireView().findViewById<LinearLayout>(R.id.connectBle).setOnClickListener {
            if (StepBleManage.getInstance().isHaveDevice()) {
                // Only state 1 opens the detail page; a null device or value gives null, which is
                // not 1, so the connect page opens.
                if (StepBleManage.getInstance().currentDevice?.value?.state == 1) {
                    //首页点击
                    val bundle = Bundle()
                    bundle.putString("source", "stepMainPage")
                    openActivity(
                        StepDetailActivity::class.java,
                        bundle,
                        AnimateActionBottomTop()
                    )
                } else {
                    openActivity(StepConnectActivity::class.java, AnimateActionBottomTop())
                }
            } else {
                openActivity(BindStepActivity::class.java, AnimateActionBottomTop())
            }
        }
        requireView().findViewById<ImageView>(R.id.goTrain).setOnClickListener {
            CommonBuryPointUtil.buryPointData("mode_select_free", "mode_selection", "stepper_page_android")
            startActivity(Intent(context, StepTrainActivity::class.java))
        }
        //下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Marks the reload as manual so onNetworkResponded skips the stats and target update.
            isManualRefresh = true
            viewModel.refreshNotLoading()
        }

        requireView().findViewById<ConstraintLayout>(R.id.targetNum_layout).setOnClickListener {
            // The dialog returns an index; that index picks a string from the ExamFactory list,
            // which is parsed to an int and sent with the user id. The result reaches submitState.
            DialogTargetNum(context).showTargetNumDialog(targetNum, object : SureIntClickListener {
                override fun click(value: Int) {
                    val strTheTrueTarget = ExamFactory.return100To100Thousand().get(value)
                    val theTrueTarget = strTheTrueTarget.toInt()
                    val jsonObject = JSONObject()
                    jsonObject.put("target", theTrueTarget)
                    jsonObject.put("userId", UserInfoManage.getInstance().userClient.id)
                    viewModel.submit(jsonObject.toString(), theTrueTarget.toString())
                }
            })
        }

        requireView().findViewById<ConstraintLayout>(R.id.goGame).setOnClickListener {
            CommonBuryPointUtil.buryPointData("join_game", "stepper_game", "stepper_game_click")
            ActivityUtils.startActivity(SteperGameActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.learnMore).setOnClickListener {
            gotoMall()
        }
        requireView().findViewById<TextView>(R.id.bindStep).setOnClickListener {
            // Reuses the connectBle click handler so both buttons follow the same device checks.
            requireView().findViewById<LinearLayout>(R.id.connectBle).performClick()
        }
    }

    /**
     * Shows a loading dialog and closes it on both paths. On code 0 it opens the returned address
     * as a web page; a failure only closes the dialog.
     */
    private fun gotoMall() {
        showLoadingDialog()
        CommonRetrofitManager.getInstance().createRetrofitService(
            StepNetService::class.java
        ).getWechatShopUrl("forward_address_tabuji")
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(
            object : CommonNetCallback<BaseData<String?>> {
                override fun onFailed(msg: String) {
                    dismissLoadingDialog()
                }

                override fun onSuccessed(t: BaseData<String?>?) {
                    dismissLoadingDialog()
                    if (t?.code == 0) {
                        HtmlUtils.jumpToHtmlActivityByUrl(t.data)
                    }
                }
            })))
    }

    override fun onStop() {
        super.onStop()
        // Clears the manual flag so a later reply is again allowed to update the baseline.
        isManualRefresh = false
        LogUtils.showCoutomMessage("踏步机首页", "onStop")
    }

    override fun onResume() {
        super.onResume()
        // The bind prompt is shown only while no device is known.
        if (StepBleManage.getInstance().isHaveDevice()) {
            requireView().findViewById<ConstraintLayout>(R.id.bindStepLayout).visibility =
                View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.bindStepLayout).visibility =
                View.VISIBLE
        }
        val oneDay = TimeUtil.isOneDay(lastReflashTime, System.currentTimeMillis())
        com.blankj.utilcode.util.LogUtils.iTag(
            "stepInfo",
            "是不是同一天=$oneDay,\t lastReflashTime=$lastReflashTime,\t System.currentTimeMillis()=${System.currentTimeMillis()}"
        )
        // Skipped before the first reply, when lastReflashTime is 0. On a new day, isNeedReflash
        // makes onNetworkResponded accept the server count even if it is below yesterday's
        // baseline.
        if (lastReflashTime > 0 && !oneDay) {
            com.blankj.utilcode.util.LogUtils.iTag("stepInfo", "是不是同一天,不是同一天，隔天刷新")
            isNeedReflash = true
            viewModel.refreshNotLoading()
        }
    }

}
