/*
 * Drives the rope-skipping home screen: a pull-to-refresh list whose header holds a two-slot
 * banner (today's totals at index 0, cumulative totals at index 1), a daily target ring, mode
 * buttons and device entry points, followed by function items and hot activities. Server data
 * arrives through onNetworkResponded, which seeds or overwrites the banner, the target text and
 * the list. Between refreshes, jump events posted on the RopeMainDataUpdate bus add to the banner
 * through DataObserver and mainDataUpdate. persenNum, targetNum, tempNumber, tempAdd and
 * isManualRefresh are shared by these paths, and several bus events reset them. onViewCreated must
 * run first, because it builds the adapters, header and observers that the other methods use.
 */
package com.telbelia.rope.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.UploadRecodeBean
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.ToastUitls
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.HomeItemBean
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.UserEquipmentBean
import com.cj.common.bean.fitnessLog.HomeHappyInfo
import com.cj.common.ble.DeviceConnectUtil
import com.cj.common.ble.DeviceLocalUtil
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.integral.IntegralBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ropeble.RopeInfoService
import com.cj.common.ropeble.statistic.RopeDataUpload
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.DialogTargetNum
import com.cj.common.utils.DividerItemDecoration
import com.cj.common.utils.ExamFactory
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.TimeUtil
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.CircleRatioView
import com.example.coutom.lib_share.util.CommonShareUtil
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_ble.utils.RopeUtil
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.telbelia.rope.R
import com.telbelia.rope.adapter.main.MainBannerAdapter
import com.telbelia.rope.adapter.main.Main_ActList_Adapter
import com.telbelia.rope.challenge.views.ChallengeMainActivity
import com.telbelia.rope.databinding.RopeMainHeadLayoutBinding
import com.telbelia.rope.databinding.RopeMainLayoutBinding
import com.telbelia.rope.dialogs.DialogCenterFactory
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.evaluation.views.EvaluationActivity
import com.telbelia.rope.exam.view.ExamMainActivity
import com.telbelia.rope.grade.views.GradeMainActivity
import com.telbelia.rope.guide.PopWindowUtil
import com.telbelia.rope.main.beans.ActBean
import com.telbelia.rope.main.beans.ActConcatBean
import com.telbelia.rope.main.beans.MainBean
import com.telbelia.rope.main.beans.RopeMainBean
import com.telbelia.rope.main.viewmodel.MainViewModel
import com.telbelia.rope.model.ObtainEquipmentModel
import com.telbelia.rope.net.RopeService
import com.telbelia.rope.punch.views.PunchClockDetailActivity
import com.telbelia.rope.twentyoneday.views.TwentyOneDayActivity
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity
import com.telbelia.rope.zerobuy.ZeroBuyActivity
import com.zhpan.indicator.IndicatorView

import org.json.JSONObject

/**
 * Screen state lives in plain fields rather than in the view model, so it is rebuilt from server
 * data and bus events each time the view is created.
 */
class RopeMainFragment : BaseMvvmFragment<RopeMainLayoutBinding, MainViewModel, RopeMainBean>() {

    /**
     * Set only by getFirstBehavior(6): true when the server does not report that behavior as done.
     * jumpToExam forwards it as "isShow".
     */
    var isGuide: Boolean = false
    /**
     * Created on the first activity result and then reused for every later equipment refresh.
     */
    private var obtainEquipmentModel: ObtainEquipmentModel? = null

    /**
     * All three timing modes open the same exam screen. The mode travels inside a Bundle stored
     * under the "exam" extra, not as top-level extras.
     */
    private fun jumpToExam(columName: String) {
        val bundle = Bundle()
        bundle.putString("column", columName)
        bundle.putBoolean("isShow", isGuide)
        val intent: Intent = Intent(activity, ExamMainActivity::class.java)
        intent.putExtra("exam", bundle)
        startActivity(intent)
    }


    /**
     * A single instance, so that onDestroyView removes the exact observer that
     * mainBannerDataUpdate registered.
     */
    private val dataObserver = DataObserver()

    /**
     * observeForever is not tied to a lifecycle, so this registration stays active until
     * onDestroyView removes it. It is the only bus observer here that is removed by hand.
     */
    private fun mainBannerDataUpdate() {
        LiveEventBus.get("RopeMainDataUpdate",UploadRecodeBean::class.java).observeForever(dataObserver)
    }

    /**
     * Assigned in onAttach, before any click can use it. The bind-rope buttons launch
     * BindRopeActivity through it so that its return triggers an equipment reload.
     */
    lateinit var registerForActivityResult: ActivityResultLauncher<Intent>


    private var dialogFactory: DialogCenterFactory? = null

    override fun getLayoutId(): Int = R.layout.rope_main_layout
    override fun getViewModel() = ViewModelProvider(this).get(MainViewModel::class.java)

    private val ropeDataUpload = RopeDataUpload()

    override fun getFragmentTag(): String {
        return "RopeMainFragment"
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.ropeMainRefresh
    }

    override fun isLoadSirAllCover(): Boolean {
        return false
    }

    private lateinit var listAdapter: Main_ActList_Adapter
    /**
     * Keeps the latest server response, including null when a response carries no data.
     */
    private var mainBean: RopeMainBean? = null
    private lateinit var headView: View

    /**
     * Today's jump count as shown against the target. onNetworkResponded only raises it, while
     * mainDataUpdate copies it from banner slot 0.
     */
    private var persenNum = 0L
    /**
     * The daily target. Zero means no target is set, and mainDataUpdate skips the ring update in
     * that case.
     */
    private var targetNum = 0

    /**
     * Running sum of live jumps for a session, held back until it passes 3 so that a few stray
     * counts do not move the banner.
     */
    private var tempNumber = 0
    /**
     * Becomes true once the held-back sum has been added to the banner. After that, each event
     * adds only its own count.
     */
    private var tempAdd = false


    override fun onViewCreated() {

        //상태바 높이
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.ropeMainRefresh)

        // The unbound-rope page starts hidden. Its learnMore and bindRope buttons are still wired
        // up further down.
        viewDataBinding.noBindRopePage.visibility = View.GONE
        viewDataBinding.ropeManager = RopeDeviceManager.getINSTANCE()
        LogUtils.showCoutomMessage("首页绑定情况", "设置情况"+RopeDeviceManager.getINSTANCE().getDeviceList())
        viewDataBinding.lifecycleOwner = this

        // The header is inflated on its own, with no parent, and added to the list as a header
        // view. Header widgets are therefore found through headView, and the header binding gets
        // its own lifecycle owner so that its rope-manager bindings update.
        val head_binding = DataBindingUtil.inflate<RopeMainHeadLayoutBinding>(
            LayoutInflater.from(
                context
            ), R.layout.rope_main_head_layout, null , false
        )
        headView = head_binding.root
        head_binding.userRopeManager = RopeDeviceManager.getINSTANCE()
        head_binding.lifecycleOwner = this


        requireView().findViewById<RecyclerView>(R.id.act_ry).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        listAdapter = Main_ActList_Adapter()
        listAdapter.addHeaderView(headView)
        requireView().findViewById<RecyclerView>(R.id.act_ry).adapter = listAdapter

        // Must exist before the page transformer and the page-select callback run, because both
        // read or write bannerAdapter.data.
        bannerAdapter = MainBannerAdapter()
        headView.findViewById<ViewPager2>(R.id.vp2).adapter = bannerAdapter

        //数数
        headView.findViewById<TextView>(R.id.columnNum).setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_mode_select_num", "mode_selection", "rope_skipping_page_android")
            // Only for an adult rope, pending rope data is uploaded before the exam screen opens.
            // The same check repeats for the time and free modes.
            if (RopeUtil.isAdultRope()) {
                ropeDataUpload.upload()
            }
            jumpToExam("num")
        }

        //计时
        headView.findViewById<TextView>(R.id.columnTime).setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_mode_select_time", "mode_selection", "rope_skipping_page_android")
            if (RopeUtil.isAdultRope()) {
                ropeDataUpload.upload()
            }
            jumpToExam("time")
        }

        //自由
        headView.findViewById<TextView>(R.id.columnFreestyle).setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_mode_select_free", "mode_selection", "rope_skipping_page_android")
            if (RopeUtil.isAdultRope()) {
                ropeDataUpload.upload()
            }
            jumpToExam("free")
        }

        //等级
        headView.findViewById<TextView>(R.id.columnGrade).setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_mode_select_level", "mode_selection", "rope_skipping_page_android")
            if (activity != null) {
                startActivity(Intent(activity, GradeMainActivity::class.java))
            }
        }

        //考试
        headView.findViewById<TextView>(R.id.columnExam).setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_mode_select_exam", "mode_selection", "rope_skipping_page_android")
            if (activity != null) {
                startActivity(Intent(activity, ExamMainActivity::class.java))
            }
        }

        //社团
        headView.findViewById<CardView>(R.id.ropeMainClub).setOnClickListener {
            if (activity != null) {
                // Opens the club screen through the CC component bus by component and action name,
                // without a direct class reference.
                CC.obtainBuilder("componentClub")
                        .setActionName("showClubMain")
                        .build()
                        .call()
            }
        }

        headView.findViewById<CardView>(R.id.columnEvaluation).setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_mode_select_challenge", "mode_selection", "rope_skipping_page_android")
            startActivity(Intent(activity, EvaluationActivity::class.java))
        }

        headView.findViewById<CardView>(R.id.columnAgainst).setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_mode_select_pk", "mode_selection", "rope_skipping_page_android")
            startActivity(Intent(activity, ChallengeMainActivity::class.java))
        }

        // activity!! is reached only after the null check, so the factory is left null when the
        // fragment has no activity.
        if (activity != null) {
            dialogFactory = DialogCenterFactory(activity!!)
        }

        requireView().findViewById<RecyclerView>(R.id.act_ry).addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.itembecoration))
        //底部间距
        val footerView = View(context)
        footerView.layoutParams = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(50f))
        listAdapter.addFooterView(footerView)


        headView.findViewById<ViewPager2>(R.id.vp2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        // Only the page tagged 0, which is taken to be the today slot, fades and shrinks the
        // target block together with its swipe. At position -0.5, halfway off to the left, alpha
        // and scale are both 0.5. At 0 they are 1.
        headView.findViewById<ViewPager2>(R.id.vp2).setPageTransformer{ page: View, position: Float ->
            if (page.tag == 0) {
                headView.findViewById<ConstraintLayout>(R.id.targetNum_layout).alpha = 1+position
                headView.findViewById<ConstraintLayout>(R.id.targetNum_layout).scaleX = 1+position
                headView.findViewById<ConstraintLayout>(R.id.targetNum_layout).scaleY = 1+position
            }
            LogUtils.showCoutomMessage("切换", "tag=" + page.tag + "=position=+{$position}")
        }

        headView.findViewById<ViewPager2>(R.id.vp2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 1 is the cumulative slot. Its totals are fetched only when the page is
                // shown, not on the first load.
                if (position == 1) {
                    //请求下数据
                    viewModel.getSumData()
                    // Earlier observers are removed first, because each visit to page 1 adds a new
                    // observer and they would otherwise stack up and write slot 1 once each.
                    viewModel.sumData()?.removeObservers(viewLifecycleOwner)
                    viewModel.sumData()?.observe(viewLifecycleOwner) {
                        // Writes slot 1 in place and redraws only that page, leaving today's slot
                        // untouched.
                        bannerAdapter.data[1] = MainBean(converText("累计跳绳"),
                                it.count, converText("个数"), it.duration,
                                converText("时长"), it.calorie, converText("消耗"))
                        bannerAdapter.notifyItemChanged(1)
                    }
                }
            }
        })

        headView.findViewById<ConstraintLayout>(R.id.targetNum_layout).setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_goal", "set_goals", "rope_skipping_page_android")

            // The dialog returns an index, not a value. The index picks an entry from
            // ExamFactory's target list, and the chosen value is sent with the user id as JSON.
            DialogTargetNum(context).showTargetNumDialog(
                    targetNum
            ) {
                val value: Int = ExamFactory.return100To100Thousand().get(it).toInt()
                val obj: JSONObject = JSONObject()
                obj.put("target", value)
                obj.put("userId", UserInfoManage.getInstance().getUserClient().id)
                viewModel.submit(obj.toString(), value.toString())
            }
        }

        viewModel.submitState.observe(viewLifecycleOwner) {
            // State 4 is treated as a failed target submission and shows the view model's stored
            // error message.
            if (it != null && it == 4) {
                TelbeliaToast.show(context, viewModel.submitError.value, 0)
            }
        }

        // When a new target is saved, the text and ring are redrawn against the current persenNum.
        // For example, 300 jumps against a target of 1000 shows "300/1000" with a ring ratio of
        // 0.3.
        viewModel.targetNumber.observe(viewLifecycleOwner) { integer ->
            if (integer != null) {
                //设置默认值
                targetNum = integer.toInt()

                //判断是否到达目标数
                if (persenNum >= targetNum) {
                    // Once the count reaches the target, the ring is hidden and only the done
                    // label is shown.
                    requireView().findViewById<TextView>(R.id.plan_day)?.text = "完成目标"
                    requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.plan_day)?.text = "$persenNum/$targetNum"
                    requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.VISIBLE
                }
                requireView().findViewById<CircleRatioView>(R.id.radioView)?.setRadio(persenNum.toDouble() / targetNum)

            }
        }


        // A pull-to-refresh sets isManualRefresh, so the next onNetworkResponded keeps the banner
        // and target as they are and rebuilds only the list and indicator.
        viewDataBinding.ropeMainRefresh.setOnRefreshListener {
            isManualRefresh = true
            viewModel.refreshNotLoading()
        }

        //了解更多
        viewDataBinding.learnMore.setOnClickListener {
            CommonBuryPointUtil.buryPointData("home_bind_rope_learn_more", "device_binding", "rope_skipping_page")

            showLoadingDialog()
            // The server returns a mini-program path for the shop. A code of 0 opens it in WeChat,
            // and any other result shows the server message.
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                    .getWechatShopUrl("forward_address_xiaofeidao")
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(
                            CommonObserver(object : CommonNetCallback<BaseData<String>> {
                                override fun onSuccessed(data: BaseData<String>?) {
                                    dismissLoadingDialog()
                                    if (data != null && data.code == 0) {
                                        gotoShop(data.data)
                                    } else {
                                        showToast(data?.message)
                                    }
                                }

                                override fun onFailed(msg: String?) {
                                    dismissLoadingDialog()
                                    showToast(msg)
                                }
                            })))
        }

        // 绑定绳子
        viewDataBinding.bindRope.setOnClickListener {
            // AntiShakeUtils filters rapid repeat taps on the same view.
            if (!AntiShakeUtils.isInvalidClick(it)) {
                CommonBuryPointUtil.buryPointData("home_bind_rope", "device_binding", "rope_skipping_page_android")

                // Until the local flag is set, the behavior check and the device-connect check run
                // first, and BindRopeActivity opens only if connectRopeDevice returns true. Once
                // the flag is set, the screen opens directly.
                if (!SPUtils.getInstance().getBoolean("before_Show_userInfo_dialog", false)) {
                    getFirstBehavior(6);
                    val connectRopeDevice = DeviceConnectUtil().connectRopeDevice(this.activity as BaseActivity,
                            object : LeftClickListener {
                                override fun click() {
                                    dismissLoadingDialog()
                                }
                            })
                    // Records the result of the connect check as one of two codes for
                    // DeviceLocalUtil to read.
                    DeviceLocalUtil.click = if (connectRopeDevice) 1 else 33
                    if (connectRopeDevice) {
                        val action = AnimateActionBottomTop()
                        openActivityForResult(BindRopeActivity::class.java, action, registerForActivityResult)
                    }
                } else {
                    val action = AnimateActionBottomTop()
                    openActivityForResult(BindRopeActivity::class.java, action, registerForActivityResult)
                }
            }
        }

        // Tied to the view lifecycle. A non-empty string marks a finished record upload. The live
        // counters are reset because the server totals now include those jumps, and
        // isManualRefresh is cleared so that the banner is overwritten.
        LiveEventBus.get("ropeMainRefresh" , String::class.java)
                .observe(viewLifecycleOwner,{ string ->
                    if(!TextUtils.isEmpty(string)){
                        //上传完记录后，刷新首页
                        LogUtils.showCoutomMessage("LogInterceptor", "上传完记录，刷新首页")
                        isManualRefresh = false
                        tempNumber = 0
                        tempAdd = false
                        viewModel.refreshNotLoading()
                    }
                })

        // One button covers three states: no bound device opens binding, a bound but disconnected
        // device opens the connect screen, and a connected device opens the detail screen.
        head_binding.connectBle.setOnClickListener {
            if (activity != null && !AntiShakeUtils.isInvalidClick(it)) {

                if (!SPUtils.getInstance().getBoolean("before_Show_userInfo_dialog", false)) {
                    getFirstBehavior(6);
                    val connectRopeDevice = DeviceConnectUtil().connectRopeDevice(this.activity as BaseActivity,
                            object : LeftClickListener {
                                override fun click() {
                                    dismissLoadingDialog()
                                }
                            })
                    DeviceLocalUtil.click = if (connectRopeDevice) 1 else 33
                    if (connectRopeDevice) {
                        // In this branch the detail screen is never opened. A connected device
                        // with the connect check passed does nothing.
                        if (RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty()) {
                            openActivity(BindRopeActivity::class.java, AnimateActionBottomTop())
                        } else if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                            openActivity(RopeConnectActivity::class.java, AnimateActionBottomTop())
                        }
                    }
                } else {
                    if (RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty()) {
                        openActivity(BindRopeActivity::class.java, AnimateActionBottomTop())
                    } else if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                        openActivity(RopeConnectActivity::class.java, AnimateActionBottomTop())
                    } else {
                        //RopeDeviceDetailActivity
                        val intent = Intent(this@RopeMainFragment.context, Class.forName("com.telbelia.sdb.activity.user.RopeDeviceDetailActivity"));
                        val bean = UserEquipmentBean();
                        // The current device is read three times. A null device leaves the mac
                        // address, name and bindId unset instead of failing.
                        bean.equipmentMacA = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()?.macAddress
                        bean.deviceName = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()?.ropeName?.get()
                        RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get()?.let { device ->
                            bean.bindId = device.deviceId
                        }

                        //跳转蓝牙数据
                        intent.putExtra("ropeType", "10")
                        // The access token travels inside the bean, so the detail screen receives
                        // it without fetching it again.
                        bean.token = UserInfoManage.getInstance().getUserClient().accessToken
                        intent.putExtra("bean", bean)
                        activity?.startActivity(intent)
                    }
                }
            }
        }

        // Runs on every view creation so that isGuide is known before the user taps a mode button.
        getFirstBehavior(6)

        // Both bus subscriptions are set up only after the adapters exist, because their handlers
        // write into bannerAdapter and the counters.
        mainBannerDataUpdate()
        tempInit()

        liveEventBusDeal()
    }

    private fun liveEventBusDeal() {
        // This observer is bound to the view's lifecycle, so it is removed at onDestroyView. It
        // touches only type-0 items whose plays.type is MUSIC.
        LiveEventBus.get("HomeHappyInfo", HomeHappyInfo::class.java).observe(viewLifecycleOwner) { it ->
            listAdapter.data.forEachIndexed { index, actConcatBean ->
                if (actConcatBean.itemType == 0 && StringUtils.equals(actConcatBean.plays.type, "MUSIC")) {
                    // Each matching item is updated in place and then passed back by index so that
                    // the adapter redraws that row.
                    actConcatBean.plays.dynamicContent.memberNum = it.memberNum.toInt()
                    actConcatBean.plays.dynamicContent.authorName = it.authorName
                    actConcatBean.plays.dynamicContent.musicName = it.musicName
                    listAdapter.setData(index, actConcatBean)
                }
            }
        }
    }

    private fun tempInit() {
        // A session's end clears both, so the next session's first events are summed again.
        LiveEventBus.get("RefreshMainDataValClear", String::class.java).observe(viewLifecycleOwner) {
            // Only a non-empty payload counts as a reset signal. An empty or null string is
            // ignored.
            if (!TextUtils.isEmpty(it)) {
                tempNumber = 0;
                tempAdd = false
            }
        }

    }


    /**
     * Both banner slots, index 0 for today and index 1 for totals, must already exist. Otherwise
     * the event is skipped. Each slot gets the event added to it, for example a today count
     * of 100 plus an event of 20 gives 120.
     */
    private fun mainDataUpdate(bean: UploadRecodeBean) {
        val data: MutableList<MainBean> = bannerAdapter.data
        // Nothing is added before the first server response has filled both slots, so early live
        // events are dropped.
        if (data.size < 2) return
        com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "现场包需求...更新至首页的数据=" + bean.number + "\t ,adapter.num=" + data[0].num)
        com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "ropeNumber,收到RopeMainDataUpdate，第二步=" + bean.number + ",it[0].num=" + data[0].num)

        // Both slots get the same increments for count, duration and calorie. New MainBean objects
        // are built instead of changing the old ones.
        val bean1 = MainBean(converText("今日跳绳"),
                data[0].num + bean.number, converText("个数"),
                data[0].time + bean.trainingTime, converText("时长"),
                data[0].calorie + bean.calorie, converText("消耗"))

        var bean2 = MainBean(converText("累计跳绳"),
                data[1].num + bean.number, converText("个数"),
                data[1].time + bean.trainingTime, converText("时长"),
                data[1].calorie + bean.calorie, converText("消耗"))
        // The adapter receives a fresh two-item list, replacing both pages at once.
        bannerAdapter.setList(mutableListOf(bean1,bean2))
        com.blankj.utilcode.util.LogUtils.iTag("RopeInfoService", "ropeNumber,收到，dayBanner=" + bean1)

        //数据改后，判断是否要设置完成标志
        persenNum = data[0].num
        com.blankj.utilcode.util.LogUtils.iTag("persenNum", "ropeNumber,persenNum=" + persenNum + "...targetNum=" + targetNum)
        // This guard skips the update when no target is set, which also prevents a division by
        // zero in setRadio.
        if (targetNum > 0) {
            //判断是否到达目标数
            if (persenNum >= targetNum) {
                requireView().findViewById<TextView>(R.id.plan_day)?.text = "完成目标"
                requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.plan_day)?.text = "$persenNum/$targetNum"

                requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.VISIBLE
            }
            // For example, 1200 jumps against a target of 1000 gives a ratio of 1.2 while the ring
            // is hidden.
            requireView().findViewById<CircleRatioView>(R.id.radioView)?.setRadio(persenNum.toDouble() / targetNum)
        }
    }

    //主页-热门活动 item 的点击
    private fun listHotItemClick(bean: ActBean) {
        // Dispatches on the server's entityType string. A type that matches none of the branches
        // does nothing when tapped.
        if (bean.entityType == "POINT_ACTIVITY") {
            // Sends an analytics event with the activity id before the network call, so the tap is
            // counted even if the request fails.
            val map = HashMap<String, String>(5)
            map["key"] = "home_official_event"
            map["content_type"] = "competition"
            map["content_id"] = bean.id.toString()
            MobclickAgent.onEvent(MyApplication.gContext, "click_event_rope", map)

            showLoadingDialog()
            // Fetches the points activities with the argument "5", independent of the tapped
            // item's own id.
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).obtainPointsActivitys("5")
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseDataListBean<IntegralBean>> {
                        override fun onFailed(msg: String) {
                            dismissLoadingDialog()
                            showToast(msg)
                        }

                        override fun onSuccessed(baseData: BaseDataListBean<IntegralBean>?) {
                            dismissLoadingDialog()
                            if (baseData != null && baseData.code == 0 && !baseData.data.isNullOrEmpty()) {

                                // An empty list is handled like a failed request. Only the first
                                // activity returned is used.
                                val integralBean: IntegralBean = baseData.data[0]
                                // A flag of 3 opens the rule page with the begin button hidden.
                                // Any other flag opens the punch-clock detail.
                                if (integralBean.isTodayCompleteFlag == 3) {
                                    //今天已完成
                                    val intent = Intent(activity, TwentyOneRuleActivity::class.java)
                                    intent.putExtra("url", integralBean.ruleUrl)
                                    // The first activity is cast to Parcelable for the extra, so
                                    // IntegralBean must implement it or this cast throws.
                                    intent.putExtra("data", baseData.data[0] as Parcelable)
                                    intent.putExtra("title", "跳绳打卡")
                                    intent.putExtra("isShowBegin", false)
                                    startActivity(intent)

                                } else {
                                    //其他状态，跳转详情
                                    val intent = Intent(activity, PunchClockDetailActivity::class.java)
                                    intent.putExtra("data", baseData.data[0] as Parcelable)
                                    ActivityUtils.startActivity(intent)

                                }
                            } else {
                                showToast(baseData?.message)
                            }
                        }
                    })))
        } else if (bean.entityType == "ACTIVITY") {
            // requireActivity throws if the fragment is detached at tap time.
            val intent = Intent(requireActivity(), TwentyOneDayActivity::class.java)
            intent.putExtra("activityId", bean.id.toString())
            ActivityUtils.startActivity(intent)
        } else if (bean.entityType == "H5_ACTIVITY") {
            getHtmlActivityUrl(bean.id)
        } else if (bean.entityType == "H5") {
            HtmlUtils.jumpToHtmlActivityById(bean.id.toString())
        } else if ((StringUtils.equals(bean.entityType, "NEW_YEAR"))) {
            checkNewYearSignUp(bean.id)
        } else if (StringUtils.equals(bean.entityType, "ROPE_SKIPPING_MATCH")) {
            // 跳绳赛事
            if (StringUtils.equals(bean.status, "CREATED")) {
                viewModel.getMatchRules(requireActivity(), bean.id.toString())
            } else {
                getMatchDetail(bean.id.toString())
            }
        }

    }

    //主页-功能说明介绍 item 的点击
    private fun listFunListItemClick(data: HomeItemBean.RecommendInfoListDTO) {
        // TOPIC, MUSIC and any unknown type all open data.h5Url in the web view. Only MALL and
        // CLUB leave the web view path.
        when (data.type) {
            "TOPIC" -> {
                //主页-社群热议
                CommonBuryPointUtil.buryPointData("choice_discuss", "interaction", "homepage_record")
                HtmlUtils.jumpToHtmlActivityByUrl(data.h5Url)
            }
            "MUSIC" -> {
                //主页-音乐模式
                CommonBuryPointUtil.buryPointData("choice_music_mode", "interaction", "homepage_record")
                HtmlUtils.jumpToHtmlActivityByUrl(data.h5Url)
            }
            "MALL" -> {
                //主页-购物商城
                CommonBuryPointUtil.buryPointData("choice_shopping_mall", "interaction", "homepage_record")
                // For MALL, h5Url is used as the mini-program path, not as a web address, so
                // WeChat must be installed.
                if (CommonShareUtil.isInstallWechatApp()) {
                    val url = data.h5Url

                    gotoShop(url)
                } else {
                    showToast("未安装微信应用")
                }
            }
            "CLUB" -> {
                //主页-圈子
                CommonBuryPointUtil.buryPointData("choice_circle", "interaction", "homepage_record")
                CC.obtainBuilder("componentClub")
                        .setActionName("showClubMain")
                        .build()
                        .call()
            }
            else -> {
                HtmlUtils.jumpToHtmlActivityByUrl(data.h5Url)
            }
        }
    }

    /**
     * Resolves the sign-up page URL on the server. Failures are only logged, and the user sees no
     * message.
     */
    private fun checkNewYearSignUp(activityId: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                .getHtmlUrlV2(activityId.toString())
                .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<HtmlUrlData>> {
                    override fun onSuccessed(data: BaseData<HtmlUrlData>?) {
                        if (data != null && data.code == 0) {
                            HtmlUtils.jumpToHtmlActivityByUrl(data.data.url)
                        } else {
                            LogUtils.showCoutomMessage("checkNewYearSignUp", "activityId=" + activityId + ",msg=" + data?.message)
                        }
                    }

                    override fun onFailed(msg: String?) {
                        LogUtils.showCoutomMessage("checkNewYearSignUp", "activityId=" + activityId + ",msg=" + msg)
                    }
                })))
    }

    /**
     * A code of 0 opens the zero-cost purchase page with the returned URL. The id is passed as an
     * Int extra here, while other screens receive ids as Strings.
     */
    private fun getHtmlActivityUrl(activityId: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                .getHtmlUrl(
                        activityId.toString()
                )
                .compose(
                        CommonRetrofitManager.getInstance().applySchedulers(
                                CommonObserver(object : CommonNetCallback<BaseData<String>> {
                                    // This callback declares a non-null BaseData, unlike the other
                                    // callbacks in this fragment.
                                    override fun onSuccessed(data: BaseData<String>) {
                                        if (data.code == 0) {
                                            //跳转0元购页面
                                            CommonBuryPointUtil.buryPointData("banner_check_in", "event_details", "zero_yuan_check_in")
                                            val intent = Intent(requireActivity(), ZeroBuyActivity::class.java)
                                            intent.putExtra("activityId", activityId)
                                            intent.putExtra("url", data.data)
                                            ActivityUtils.startActivity(intent)
                                        } else {
                                            showToast(data.message)
                                        }
                                    }

                                    override fun onFailed(msg: String) {
                                        showToast(msg)
                                    }

                                })
                        )
                )
    }

    /**
     * Used only to check the match. The response body is not read, and on success the H5 page
     * opens by id.
     */
    private fun getMatchDetail(matchId: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                .obtainMatchInfo(matchId)
                .compose(
                        CommonRetrofitManager.getInstance().applySchedulers(
                                CommonObserver(object : CommonNetCallback<BaseData<*>> {
                                    override fun onSuccessed(data: BaseData<*>?) {
                                        if (data != null && data.code == 0) {
                                            HtmlUtils.jumpToHtmlActivityById(matchId)
                                        } else {
                                            showToast(data?.message)
                                        }
                                    }

                                    override fun onFailed(msg: String?) {
                                        showToast(msg)
                                    }
                                })
                        )
                )
    }

    inner class DataObserver : Observer<UploadRecodeBean> {
        override fun onChanged(t: UploadRecodeBean) {
            // Only training type 8 is counted. For events of 1, 1, 1 and 2, tempNumber goes 1, 2,
            // 3, 5. At 5 the banner gains 5, and a following event of 2 raises tempNumber to 7 but
            // adds only 2.
            if (t.trainingType == 8) {
                tempNumber = tempNumber + t.number;
                com.blankj.utilcode.util.LogUtils.iTag("首页更新", "bean.number=" + t.number + ",tempNumber=" + tempNumber + ",tempNumber=" + tempNumber)
                //累计超过 3 个后才更新首页
                if(tempNumber > 3){
                    if (!tempAdd) {
                        //初始化首页信息
                        t.number = tempNumber
                        mainDataUpdate(t)
                        tempAdd = true
                    } else {
                        //只更新首页数据
                        mainDataUpdate(t)
                    }
                }
            }
        }
    }

    override fun submitError(vararg msg: String?) {
        super.submitError(*msg)
        if (context != null) {
            ToastUitls.showShortToast(context, converText("设置失败"))
        }
    }

    /**
     * Registering in onAttach meets the Activity Result API rule that launchers must be registered
     * before the fragment is started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result code and data are ignored. Any return from the launched screen reloads the
        // user's equipment list.
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            LogUtils.showCoutomMessage("LogInterceptor", "绑定完成，请求列表接口")
            if (obtainEquipmentModel == null) {
                obtainEquipmentModel = ObtainEquipmentModel()
            }
            obtainEquipmentModel?.obtainEquipment()
        }
    }

    /**
     * Read and cleared in onNetworkResponded. The pull-to-refresh listener sets it, and the upload
     * event clears it.
     */
    private var isManualRefresh = false

    override fun onNetworkResponded(mainBean: RopeMainBean?, isDataUpdated: Boolean) {
        // Ends the pull-to-refresh animation first, whatever the response contains, including
        // null.
        viewDataBinding.ropeMainRefresh.finishRefresh()
        LogUtils.showCoutomMessage("跳绳", "首页=" + mainBean + "..." + isManualRefresh)
        com.blankj.utilcode.util.LogUtils.iTag("跳绳", "ropeNumber,收到RopeMainDataUpdate，首页=" + mainBean?.staticsBean+"..." + isManualRefresh)
        com.blankj.utilcode.util.LogUtils.iTag("跳绳", "首页=" + mainBean+"..." + isManualRefresh)

        this.mainBean = mainBean

        mainBean?.also {
            val s = it.staticsBean
            //首页更新，不是手动的时候才更新UI
            if (!isManualRefresh) {
                com.blankj.utilcode.util.LogUtils.iTag("跳绳", "首页数据=" + mainBean.staticsBean)

                // An empty adapter means first load. Today comes from the server statistics, and
                // the cumulative slot uses the last sumData value or zeros if none has arrived
                // yet.
                if (bannerAdapter.data.isEmpty()) {
                    //首次初始化
                    val dayBanner = MainBean(
                            converText("今日跳绳"), s.count, converText("个数"), s.duration, converText("时长"), s.calorie, converText("消耗"))
                    val weekBanner = MainBean(
                            converText("累计跳绳"), viewModel.sumData()?.value?.count
                            ?: 0, converText("个数"), viewModel.sumData()?.value?.duration
                            ?: 0.toLong(), converText("时长"), viewModel.sumData()?.value?.calorie
                            ?: 0.0, converText("消耗"))

                    bannerAdapter.setList(mutableListOf(dayBanner, weekBanner))
                }else{
                    // Within one day, a server count lower than the displayed count keeps the
                    // local value. For example, 120 shown from live events against a server 100 is
                    // kept, while a server 130 overwrites slot 0.
                    if ((s.count< bannerAdapter.data[0].num) && TimeUtil.isOneDay(System.currentTimeMillis() ,viewDataBinding.timeClassicsHeader.lastTime)) {
                        //同一天内服务端数据少于本地显示时不覆盖
                    }else{
                        bannerAdapter.data[0] =  MainBean(
                                converText("今日跳绳"), s.count, converText("个数"),
                                s.duration, converText("时长"), s.calorie, converText("消耗"))
                        com.blankj.utilcode.util.LogUtils.iTag("跳绳","首页设置值"+s+".count")
                        bannerAdapter.notifyItemChanged(0)
                    }
                }

            }
            //设置指示器
            requireView().findViewById<IndicatorView>(R.id.indicatorView)?.also { indicatorView ->
                indicatorView.setSliderColor(ContextCompat.getColor(context!!, R.color.indicator_unchoosed), Color.WHITE)

                indicatorView.setSliderWidth(resources.getDimension(R.dimen.dp_40))
                indicatorView.setSliderHeight(ConvertUtils.dp2px(2f).toFloat())
                indicatorView.setSliderGap(-5f)
                indicatorView.setSlideMode(3) // 设置滑动样式
                indicatorView.setIndicatorStyle(4) // 设置指示样式

                indicatorView.setupWithViewPager(headView.findViewById<ViewPager2>(R.id.vp2))
            }

            //分析轮播图数据
            if (!isManualRefresh) {
                //判断是否有目标，默认隐藏
                if (mainBean.targetNumber == 0) {
                    requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.plan_day)?.text = converText("设定目标")
                } else if (mainBean.targetNumber > 0) {
                    requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.VISIBLE
                }

                LogUtils.showCoutomMessage("persenNum", "persenNum=" + mainBean.staticsBean.count)
                // persenNum only moves up here, so a smaller server count never lowers the
                // progress shown.
                if (persenNum <= mainBean.staticsBean.count) {
                    //设置数字时候，判断是否比原数字大，防止小数重复刷新
                    persenNum = mainBean.staticsBean.count

                    //有目标的时：需要设置目标
                    if (mainBean.targetNumber > 0) {
                        // Restores full opacity in case the page transformer faded the target
                        // block during a swipe.
                        requireView().findViewById<ConstraintLayout>(R.id.targetNum_layout)?.alpha = 1f

                        //判断是否到达目标数
                        targetNum = mainBean.targetNumber
                        if (persenNum >= targetNum) {
                            requireView().findViewById<TextView>(R.id.plan_day)?.text = "完成目标"
                            requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.plan_day)?.text = "$persenNum/$targetNum"
                            requireView().findViewById<CircleRatioView>(R.id.radioView)?.visibility = View.VISIBLE
                        }
                        requireView().findViewById<CircleRatioView>(R.id.radioView)?.setRadio(persenNum.toDouble() / targetNum)
                    }
                }
            }

            // The list is fully rebuilt on each response: function items as type 0 first, then hot
            // activities as type 1.
            listAdapter.data.clear()

            mainBean.recommendInfoList?.also { subList ->
                if (subList.isNotEmpty()) {
                    listAdapter.addData(mutableListOf<ActConcatBean>().apply {
                        subList.forEach {
                            // Function items get an empty placeholder ActBean, and hot items get
                            // an empty RecommendInfoListDTO, so both fields are non-null whatever
                            // the type.
                            add(ActConcatBean(ActBean("", 0, "", ""), 0, it))
                        }
                    })
                }
            }


            mainBean.hotActiveBeanList?.also { subList ->
                val mList = mutableListOf<ActConcatBean>()
                mainBean.hotActiveBeanList.forEach {
                    mList.add(ActConcatBean(ActBean(it.imgUrl, it.entityId, it.entityType, it.status, it.likeNum), 1,
                            HomeItemBean.RecommendInfoListDTO()))
                }
                listAdapter.addData(mList)
            }


            // The click listener is replaced on each response. The position is used directly as an
            // index into listAdapter.data.
            listAdapter.setOnItemClickListener { adapter, view, position ->
                //防连点
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return@setOnItemClickListener
                }

                //区分类型：0 为功能列表，1 为热门活动
                val mcBean = listAdapter.data[position]
                when (mcBean.itemType) {
                    0 -> {
                        //功能列表点击
                        val actClick = mcBean.plays
                        listFunListItemClick(actClick)
                    }
                    1 -> {
                        listHotItemClick(mcBean.actBean)
                    }
                }

            }

        }
        // Reset even when mainBean is null, so one manual refresh affects only the next response.
        isManualRefresh = false
    }


    private lateinit var bannerAdapter: MainBannerAdapter


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A sticky observer receives the last posted count on registration as well, so pending
        // offline data found before this fragment existed still shows the sync dialog.
        LiveEventBus.get("cacheNumber", Int::class.javaObjectType).observeSticky(this, { num ->
            LogUtils.showCoutomMessage("LogInterceptor", "num = " +num)
            if(num > 0){
                DialogCenterFactory(requireActivity()).showSyncDataDialog("下次再说","立即同步"," 有未同步至APP的离线数据",
                    object : LeftClickListener {
                        override fun click() {
                            temporaryLien()
                        }
                    },
                    object : RightClickListener {
                        override fun click() {
                            synchronizationDataNow()
                        }
                    })
            }
        })
    }

    internal fun synchronizationDataNow(){
        // Sends the sync action to RopeInfoService, which does the work outside this fragment.
        RopeInfoService.getInstance().doAction("synchronization")
    }

    internal fun temporaryLien(){
        //显示临时保留弹窗
        activity?.apply {
            // The single button only closes the dialog. The offline data is kept for a later sync.
            DialogCenterFactory(this).showSyncOneButtonDialog("我知道了", "您可以下次再同步或长按跳绳按钮\n永久删除数据",
                    object : RightClickListener {
                        override fun click() {
                        }
                    })
        }
    }


    override fun onResume() {
        super.onResume()
        StatusBarTool.setLightStatusBar(activity, true, true)
        // When the refresh header's last refresh time falls on a different day from now, the data
        // is reloaded in full so that today's banner starts over.
        if(!TimeUtil.isOneDay(System.currentTimeMillis(), viewDataBinding.timeClassicsHeader.lastTime)){
            viewModel.refresh()
        }

        // Only type 6 changes isGuide in getFirstBehavior, so this type 1 call only logs its
        // result.
        if (MyApplication.getInstance().getType() == 0) {
            getFirstBehavior(1)
        }

    }

    override fun onPause() {
        super.onPause()
        PopWindowUtil.dismiss()
    }


    // requestCode标识请求的标准码，resultCode表示响应码
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.showCoutomMessage("onActivityResult", "onActivityResult"+resultCode)

        // This handler serves the older request-code path. A matching code returning RESULT_OK
        // opens the system location settings.
        if (requestCode == 2980) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtils.showCoutomMessage("onActivityResult", "onActivityResult")
                //打开定位设置
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }

    }

    //微信接口
    private fun gotoShop(code: String) {
        LogUtils.showCoutomMessage("ad_log", "wxcode=" + code)
        // Builds a WeChat API client with the app id, then asks WeChat to open the mini program.
        val api = WXAPIFactory.createWXAPI(requireContext(), "WECHAT_APP_ID_PLACEHOLDER")

        //跳转小程序
        val req = WXLaunchMiniProgram.Req()

        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"

        // An empty code leaves the path unset, so the mini program opens at its default page.
        if (!StringUtils.isEmpty(code)) {
            req.path = code
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }


    private fun getFirstBehavior(type: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
                .getUserFirstBehavior(type)
                .compose(
                        CommonRetrofitManager.getInstance().applySchedulers(
                                CommonObserver(
                                        object : CommonNetCallback<BaseData<Boolean>> {
                                            override fun onSuccessed(data: BaseData<Boolean>?) {
                                                if (data != null && data.code == 0) {
                                                    LogUtils.showCoutomMessage("getFirstBehavior", "type=" + type + ",data=" + data.data)
                                                    if (type == 6) {
                                                        // True when the server returns false or null for the
                                                        // behavior, meaning the guide should show.
                                                        isGuide = data.data != true
                                                    }
                                                }
                                            }

                                            override fun onFailed(msg: String?) {
                                                LogUtils.showCoutomMessage("getFirstBehavior", "type=" + type + ",msg=" + msg)
                                            }
                                        }
                                )
                        )
                )
    }


    public override fun onDestroyView() {
        super.onDestroyView()
        // Needed because this observer was added with observeForever. Without removing it, events
        // would still reach bannerAdapter after the view is gone.
        LiveEventBus.get("RopeMainDataUpdate",UploadRecodeBean::class.java).removeObserver(dataObserver)
    }


}
