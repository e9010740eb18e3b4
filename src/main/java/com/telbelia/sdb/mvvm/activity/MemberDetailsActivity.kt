/*
 * Shows a member's growth level: the MVVM base class delivers a MemberBean to onNetworkResponded,
 * which fills an image strip, a five-column equity grid and three task lists, and shows labels and
 * a banner. That bean is kept in `data`, and the click handlers read it later to pick the rule
 * URL, the equity links, the banner action and whether daily tasks exist. Task rows are routed
 * through jumpPlace by their jumpPlace string; each route logs an analytics point and then opens
 * an activity, an H5 page or a mini program, or calls the server. initView must run before the
 * first response, because onNetworkResponded fills the adapters it creates. getIntegralUrl
 * separately fetches the points-shop URL used by the COUPON banner.
 */
package com.telbelia.sdb.mvvm.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.RuleTitleBean
import com.cj.common.bean.member.MemberLightBean
import com.cj.common.bean.member.MemberBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.SureClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.decorations.TelbeliaItemDecoration
import com.cj.common.utils.ui.CustomAttachPowerMPopup
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.game.SteperGameActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telbelia.club.views.main.ClubMainActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.MemberDetailLayoutBinding
import com.telbelia.sdb.integral.views.IntegralMainActivity
import com.telbelia.sdb.mvvm.adapters.MemberEquityAdapter
import com.telbelia.sdb.mvvm.adapters.MemberImgAdapter
import com.telbelia.sdb.mvvm.adapters.MemberTaskAdapter
import com.telbelia.sdb.mvvm.viewmodels.MemberDetailsViewModel
import androidx.fragment.app.FragmentActivity

/**
 * The third type argument is the bean type the base class hands to onNetworkResponded.
 */
class MemberDetailsActivity : BaseMvvmActivity<MemberDetailLayoutBinding, MemberDetailsViewModel, MemberBean>() {

    /**
     * All five adapters are null until initView creates them, so onNetworkResponded reaches them
     * through safe calls.
     */
    private var adapterImg: MemberImgAdapter? = null
    private var adapterEquity: MemberEquityAdapter? = null
    private var adapterTaskFit: MemberTaskAdapter? = null
    private var adapterTaskMind: MemberTaskAdapter? = null
    private var adapterTaskDiary: MemberTaskAdapter? = null

    /**
     * Holds the latest response and is null until one arrives. Every handler reads it with safe
     * calls, so taps before loading either do nothing or pass null on.
     */
    private var data: MemberBean? = null
    /**
     * Stays empty until getIntegralUrl gets a code-0 reply. A COUPON banner tap before then opens
     * this empty value.
     */
    private var integralUrl: String = ""

    /**
     * Is null when `activity` is null. Only the follow-up dialog in showOrderDialog uses it;
     * showOrderDialog builds its own factory for the input dialog on each call.
     */
    val dialogFactory: DialogCenterFactory? by lazy {
        if (activity == null)
            null
        else
            DialogCenterFactory(activity as FragmentActivity)
    }

    /**
     * Gives the base class a new MemberDetailsViewModel instance.
     */
    override fun getViewModel(): MemberDetailsViewModel {
        return MemberDetailsViewModel()
    }

    /**
     * The root ConstraintLayout of the binding is the view the base class uses for its load-state
     * display.
     */
    override fun getLoadSirView(): ConstraintLayout {
        return viewDataBinding.memberLayout
    }

    /**
     * Sets up the lists and adapters first, then attaches the click listeners, then starts the
     * points-shop URL request, which runs alongside the main data load.
     */
    override fun onViewCreated() {
        initView()
        viewClick()
        getIntegralUrl()
    }

    private fun getIntegralUrl() {
        // Asks RopeService for the match rules of type "POINT_SHOP" with an empty second argument,
        // and keeps only the returned url.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getMatchRules("POINT_SHOP", "")
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<RuleTitleBean>> {
                    override fun onSuccessed(t: BaseData<RuleTitleBean>) {
                        // Code 0 counts as success. Any other code shows the server message, and
                        // integralUrl keeps its previous value.
                        if (t.code == 0){
                            t.data.url.let {
                                integralUrl = it
                            }
                        }else{
                            TelbeLiaToast2.show(t.message)
                        }
                    }

                    override fun onFailed(msg: String) {
                        // A network failure shows the message and leaves integralUrl unchanged.
                        showToast(msg)
                    }
                }))
            )
    }

    private fun getUrl(url: String): String {
        // Splits on a literal question mark and drops trailing empty pieces to decide whether a
        // query string already exists. For example, "rule?id=3" gives two pieces and becomes
        // "rule?id=3&subType=app_1", while "rule" gives one piece and becomes
        // "rule?subType=app_1".
        val strURL: List<String> = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
        if (strURL.size > 1) {
            return "${url}&subType=app_1"
        }
        return "${url}?subType=app_1"
    }

    private fun viewClick() {
        // The back button logs its analytics point before finishing the activity.
        viewDataBinding.back.setOnClickListener {
            //埋点
            CommonBuryPointUtil.buryPointData(
                "membership_level_return",
                "membership_level",
                "membership_click"
            )
            finish()
        }

        // The rule button does nothing until a response with a ruleUrl has arrived.
        viewDataBinding.settingMore.setOnClickListener {
            //埋点
            if (!AntiShakeUtils.isInvalidClick(it)) {
                CommonBuryPointUtil.buryPointData(
                    "membership_rule_click",
                    "membership_rule",
                    "my_growth_level"
                )

                data?.ruleUrl?.let {
                    // A URL that already carries a subType according to HtmlUtils.getSubType is
                    // opened as it is. Otherwise getUrl appends subType=app_1.
                    if (!TextUtils.isEmpty(HtmlUtils.getSubType(it))){
                        HtmlUtils.jumpToHtmlActivityByUrl(it)
                    }else{
                        HtmlUtils.jumpToHtmlActivityByUrl(getUrl(it))
                    }
                }
            }

        }

        viewDataBinding.memberPoint.setOnClickListener {
            if (!AntiShakeUtils.isInvalidClick(it)) {
                //埋点
                CommonBuryPointUtil.buryPointData(
                    "points_details_click",
                    "points",
                    "my_growth_level"
                )

                // The "details" extra is passed to IntegralMainActivity under the key "details".
                val intent = Intent(activity, IntegralMainActivity::class.java)
                intent.putExtra("details", "details")
                openActivity(intent)
            }
        }

        viewDataBinding.memberDevelopNumberTv.setOnClickListener {
            if (!AntiShakeUtils.isInvalidClick(it)) {
                //埋点
                CommonBuryPointUtil.buryPointData(
                    "growth_value_click",
                    "growth_value",
                    "my_growth_level"
                )

                openActivity(MemberDevelopActivity::class.java)
            }
        }
        // A banner tap only acts when bannerInfo exists and has a non-empty img, which is the same
        // condition onNetworkResponded uses to make the banner visible. Banner types other than
        // COUPON and SHOPPING_MALL do nothing.
        viewDataBinding.placeholderImageView.setOnClickListener {
            data?.bannerInfo?.let { banner ->
                if (!TextUtils.isEmpty(banner.img)) {
                    when {
                        TextUtils.equals(banner.type, "COUPON") -> {
                            //埋点
                            CommonBuryPointUtil.buryPointData(
                                "points_mall_click",
                                "points_mall",
                                "my_growth_level"
                            )

                            HtmlUtils.jumpToHtmlActivityByUrl(integralUrl)
                        }

                        // Launches the release build of a WeChat mini program. banner.url becomes
                        // the page path only when it is non-empty; otherwise the mini program
                        // opens at its default page.
                        TextUtils.equals(banner.type, "SHOPPING_MALL") -> {
                            // 打开微信小程序
                           val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                            if (!StringUtils.isEmpty(banner.url)) {
                                req.path = banner.url
                            }
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
                            api.sendReq(req)
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        // The status bar is made transparent first, so the back button is then pushed down by the
        // status bar height to keep it below the bar.
        StatusBarTool.transparencyBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.back)

        viewDataBinding.title.text = "我的成长等级"
        viewDataBinding.settingMore.text = "规则"

        // Horizontal strip for the level images. Turning off change animations makes item updates
        // redraw in place without the default change animation.
        viewDataBinding.memberStateRy.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        adapterImg = MemberImgAdapter()
        viewDataBinding.memberStateRy.adapter = adapterImg
        (viewDataBinding.memberStateRy.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


        // The equity icons are laid out five per row.
        viewDataBinding.memberGradeRy.layoutManager = GridLayoutManager(this, 5)
        adapterEquity = MemberEquityAdapter()
        viewDataBinding.memberGradeRy.adapter = adapterEquity

        // Each of the three task lists gets the same 1dp divider decoration.
        adapterTaskFit = MemberTaskAdapter()
        viewDataBinding.lightFitRy.adapter = adapterTaskFit
        viewDataBinding.lightFitRy.addItemDecoration(
            TelbeliaItemDecoration(activity, ConvertUtils.dp2px(1f), 1)
        )

        adapterTaskMind = MemberTaskAdapter()
        viewDataBinding.lightMindRy.adapter = adapterTaskMind
        viewDataBinding.lightMindRy.addItemDecoration(
            TelbeliaItemDecoration(activity, ConvertUtils.dp2px(1f), 1)
        )

        adapterTaskDiary = MemberTaskAdapter()
        viewDataBinding.lightDiaryRy.adapter = adapterTaskDiary
        viewDataBinding.lightDiaryRy.addItemDecoration(
            TelbeliaItemDecoration(activity, ConvertUtils.dp2px(1f), 1)
        )

        // Registering taskBtn and illustrate as child click ids is what makes the
        // setOnItemChildClickListener handlers below fire for those two views. All three task
        // adapters register both ids.
        adapterTaskFit!!.addChildClickViewIds(R.id.taskBtn)
        adapterTaskMind!!.addChildClickViewIds(R.id.taskBtn)
        adapterTaskDiary!!.addChildClickViewIds(R.id.taskBtn)

        adapterTaskFit!!.addChildClickViewIds(R.id.illustrate)
        adapterTaskMind!!.addChildClickViewIds(R.id.illustrate)
        adapterTaskDiary!!.addChildClickViewIds(R.id.illustrate)

        // The equity click looks up the tapped entry by position in data.iconList, not in the
        // adapter. This matches because onNetworkResponded gives the adapter that same list.
        adapterEquity?.setOnItemClickListener { _, view, position ->
            if (!AntiShakeUtils.isInvalidClick(view)) {
                // Each known title maps to its own analytics event. A title without a branch logs
                // nothing but still reaches the link below.
                when(data?.iconList?.get(position)?.title) {
                    "会员日秒杀" -> {
                        //埋点
                        CommonBuryPointUtil.buryPointData(
                            "member_sale_click",
                            "member_sale",
                            "my_growth_level"
                        )
                    }
                    "专享活动" -> {
                        //埋点
                        CommonBuryPointUtil.buryPointData(
                            "vip_activity_click",
                            "vip_activity",
                            "my_growth_level"
                        )
                    }
                    "商城折扣" -> {
                        //埋点
                        CommonBuryPointUtil.buryPointData(
                            "mall_discount_click",
                            "mall_discount",
                            "my_growth_level"
                        )
                    }
                    "实物兑换" -> {
                        //埋点
                        CommonBuryPointUtil.buryPointData(
                            "merchandise_exchange_click",
                            "merchandise_exchange",
                            "my_growth_level"
                        )
                    }
                    "积分奖励" -> {
                        //埋点
                        CommonBuryPointUtil.buryPointData(
                            "points_rewards_click",
                            "points_rewards",
                            "my_growth_level"
                        )
                    }
                    "积分消费" -> {
                      //埋点
                        CommonBuryPointUtil.buryPointData(
                            "points_spending_click",
                            "points_spending",
                            "my_growth_level"
                        )
                    }
                    "等级勋章" -> {
                       //埋点
                        CommonBuryPointUtil.buryPointData(
                            "level_medals_click",
                            "level_medals",
                            "my_growth_level"
                        )
                    }
                    "游戏赢实物" -> {
                     //埋点
                        CommonBuryPointUtil.buryPointData(
                            "games_merchandise_click",
                            "games_merchandise",
                            "my_growth_level"
                        )
                    }
                }
                // Runs for every tapped icon, whatever its title. If data is null, this passes
                // null to HtmlUtils.
                HtmlUtils.jumpToHtmlActivityByUrl(data?.iconList?.get(position)?.h5Url)
            }
        }

        // The three task lists share the same handler. taskBtn routes the row through jumpPlace,
        // and illustrate shows the popup. The row position is kept so showOrderDialog can redraw
        // that row later.
        adapterTaskMind?.setOnItemChildClickListener { adapter, v, position ->
            if (!AntiShakeUtils.isInvalidClick(v)) {
                // The item is read from the adapter that was tapped, so it is the very instance
                // held in that adapter's list.
                val item: MemberLightBean = adapter.data[position] as MemberLightBean
                if (v.id == R.id.taskBtn) {
                    jumpPlace(position, item)
                } else if (R.id.illustrate == v.id) {
                    showPopDialog(v, item)
                }
            }
        }
        adapterTaskFit?.setOnItemChildClickListener { adapter, v, position ->
            if (!AntiShakeUtils.isInvalidClick(v)) {
                val item: MemberLightBean = adapter.data[position] as MemberLightBean
                if (v.id == R.id.taskBtn) {
                    jumpPlace(position, item)
                } else if (R.id.illustrate == v.id) {
                    showPopDialog(v, item)
                }
            }
        }
        adapterTaskDiary?.setOnItemChildClickListener { adapter, v, position ->
            if (!AntiShakeUtils.isInvalidClick(v)) {
                val item: MemberLightBean = adapter.data[position] as MemberLightBean
                if (v.id == R.id.taskBtn) {
                    jumpPlace(position, item)
                } else if (R.id.illustrate == v.id) {
                    showPopDialog(v, item)
                }
            }
        }
    }

    /**
     * The popup is shown only for BIND_DEVICE rows. It attaches to the tapped view, shifted 30dp
     * to the left, with no shadow, and is destroyed when it is dismissed.
     */
    private fun showPopDialog(view: View, memberLightBean: MemberLightBean) {
        if (TextUtils.equals("BIND_DEVICE", memberLightBean.jumpPlace)) {
            XPopup.Builder(activity)
                .offsetX(-ConvertUtils.dp2px(30f)).hasStatusBarShadow(false)
                .hasShadowBg(false).isDestroyOnDismiss(true).autoDismiss(true).atView(view)
                .asCustom(CustomAttachPowerMPopup(activity)).show()
        }
    }

    /**
     * Completed rows are ignored. Otherwise the jumpPlace string picks one branch, and a value
     * that matches none does nothing.
     */
    private fun jumpPlace(position: Int, memberLightBean: MemberLightBean) {
        if (memberLightBean.getIfComplete()) {
            return
        }
        // For CLUB, TOPIC, ROPE_HOME and STATISTICS, isInTask decides whether a do_tasks or a
        // complete_tasks event is logged before navigating.
        if (TextUtils.equals("CLUB", memberLightBean.jumpPlace)) {
            if (isInTask()) {
                CommonBuryPointUtil.buryPointData(
                    "do_tasks_circle",
                    "do_tasks",
                    "my_growth_level"
                )
            } else {
                CommonBuryPointUtil.buryPointData(
                    "t_complete_tasks",
                    "complete_tasks",
                    "my_growth_level"
                )
            }
            openActivity(ClubMainActivity::class.java)
        } else if (TextUtils.equals("BIND_DEVICE", memberLightBean.jumpPlace)) {
            CommonBuryPointUtil.buryPointData(
                "M_complete_tasks",
                "complete_tasks",
                "my_growth_level"
            )
            showOrderDialog(position, memberLightBean)
        } else if (TextUtils.equals("PUBLIC_HOME", memberLightBean.jumpPlace)) {
            CommonBuryPointUtil.buryPointData(
                "do_tasks_setting_target",
                "do_tasks",
                "my_growth_level"
            )
            // Starts the main activity and then posts a LiveEventBus event 500 ms later. The
            // branches below for ROPE_HOME, STATISTICS, STATISTICS_STEP, SHOPPING_MALL and COURSE
            // use the same pattern.
            openActivity(MainNewActivity::class.java)
            LiveEventBus.get<String>("changeUserTargetData", String::class.java)
                .postDelay("changeUserTargetData", 500)
        } else if (TextUtils.equals("TOPIC", memberLightBean.jumpPlace)) {
            if (isInTask()) {
                CommonBuryPointUtil.buryPointData(
                    "do_tasks_talk",
                    "do_tasks",
                    "my_growth_level"
                )
            } else {
                CommonBuryPointUtil.buryPointData(
                    "n_complete_tasks",
                    "complete_tasks",
                    "my_growth_level"
                )
            }
            HtmlUtils.jumpToHtmlActivityByUrl(memberLightBean.jumpUrl)
        } else if (TextUtils.equals("ROPE_HOME", memberLightBean.jumpPlace)) {
            if (isInTask()) {
                CommonBuryPointUtil.buryPointData(
                    "do_tasks_calc",
                    "do_tasks",
                    "my_growth_level"
                )
            } else {
                CommonBuryPointUtil.buryPointData(
                    "i_complete_tasks",
                    "complete_tasks",
                    "my_growth_level"
                )
            }
            openActivity(MainNewActivity::class.java)
            LiveEventBus.get<String>("goRopeMainPage", String::class.java)
                .postDelay("goRopeMainPage", 500)
        } else if (TextUtils.equals("STATISTICS", memberLightBean.jumpPlace)) {
            if (isInTask()) {
                CommonBuryPointUtil.buryPointData(
                    "do_tasks_share",
                    "do_tasks",
                    "my_growth_level"
                )
            } else {
                CommonBuryPointUtil.buryPointData(
                    "d_complete_tasks",
                    "complete_tasks",
                    "my_growth_level"
                )
            }
            openActivity(MainNewActivity::class.java)
            LiveEventBus.get<String>("goStatisticsPage", String::class.java)
                .postDelay("goRopeMainPage", 500)
        } else if (TextUtils.equals("STATISTICS_STEP", memberLightBean.jumpPlace)) {
            CommonBuryPointUtil.buryPointData(
                "do_tasks_step",
                "do_tasks",
                "my_growth_level"
            )
            openActivity(MainNewActivity::class.java)
            LiveEventBus.get<String>("goStatisticsPage", String::class.java)
                .postDelay("goRopeMainPageStep", 500)
        } else if (TextUtils.equals("DIARY", memberLightBean.jumpPlace)) {
            CommonBuryPointUtil.buryPointData(
                "do_tasks_diary",
                "do_tasks",
                "my_growth_level"
            )
            HtmlUtils.jumpToHtmlActivityByUrl(memberLightBean.jumpUrl)
        } else if (TextUtils.equals("SHOPPING_MALL", memberLightBean.jumpPlace)) {
            CommonBuryPointUtil.buryPointData(
                "do_tasks_mall",
                "do_tasks",
                "my_growth_level"
            )
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                .completeMemberTask()
                .compose(CommonRetrofitManager.getInstance()
                    .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String>> {
                        override fun onSuccessed(baseData: BaseData<String>) {
                            // Navigation to the mall happens only after the server accepts
                            // completeMemberTask with code 0. A non-zero code or a network failure
                            // leaves the user on this screen with a message.
                            if (baseData.code == 0) {
                                openActivity(MainNewActivity::class.java)
                                LiveEventBus.get<String>("goShopMail", String::class.java)
                                    .postDelay("goShopMail", 500)
                            } else {
                                showToast(baseData.message)
                            }
                        }

                        override fun onFailed(msg: String) {
                            showToast(msg)
                        }
                    }))
                )
        } else if (TextUtils.equals("COURSE", memberLightBean.jumpPlace)) {
            CommonBuryPointUtil.buryPointData(
                "do_tasks_finish_course",
                "do_tasks",
                "my_growth_level"
            )
            openActivity(MainNewActivity::class.java)
            LiveEventBus.get<String>("getCourse", String::class.java).postDelay("COURSE", 500)
        } else if (TextUtils.equals("STEPPER_HOME", memberLightBean.jumpPlace)) {
            // STEPPER_HOME logs no analytics here. Instead it passes burying_point=member to the
            // game activity in a Bundle.
            val bundle = Bundle()
            bundle.putString("burying_point", "member")
            openActivity(SteperGameActivity::class.java, bundle)
        } else if (TextUtils.equals("MUSIC", memberLightBean.jumpPlace)) {
            HtmlUtils.jumpToHtmlActivityByUrl(memberLightBean.jumpUrl)
        }
    }

    /**
     * Returns true only when the latest response has a non-empty diaryList. It returns false
     * before any data arrives.
     */
    private fun isInTask(): Boolean {
        return !data?.diaryList.isNullOrEmpty()
    }

    /**
     * Shows an input dialog and submits the entered text with submitMemberOrder. The outcome is a
     * success toast, a follow-up dialog that can reopen this one, or a toast with the server
     * message.
     */
    fun showOrderDialog(position: Int, memberLightBean: MemberLightBean) {
        DialogCenterFactory(this).inputOrderMemberDialog(
            this,
            object : SureClickListener {
                override fun click(str: String) {
                    // The loading dialog is dismissed in both onSuccessed and onFailed.
                    showEasyDialog()
                    CommonRetrofitManager.getInstance()
                        .createRetrofitService(RopeService::class.java)
                        .submitMemberOrder(str)
                        .compose(
                            CommonRetrofitManager.getInstance()
                                .applySchedulers(
                                    CommonObserver(object :
                                        CommonNetCallback<BaseData<String>> {
                                        override fun onSuccessed(baseData: BaseData<String>) {
                                            dismissEasyDialog()
                                            if (baseData.code == 0) {
                                                // With code 0, empty data means the order was
                                                // accepted. Non-empty data is text to show in a
                                                // follow-up dialog instead.
                                                if (TextUtils.isEmpty(baseData.data)) {
                                                    TelbeLiaToast2.show("提交成功")
                                                    // Marking the bean complete makes later taskBtn
                                                    // clicks return early in jumpPlace. Only the row at
                                                    // this position in the list holding the bean is redrawn.
                                                    memberLightBean.setIfComplete(true)
                                                    // The position alone does not say which of the three
                                                    // lists the row came from. So the adapter is found
                                                    // by comparing the row at that position against this
                                                    // bean by identity (===). If a newer response has
                                                    // replaced the lists, nothing matches and no row is
                                                    // redrawn, but the bean is still marked complete.
                                                    listOf(adapterTaskFit, adapterTaskMind, adapterTaskDiary)
                                                        .firstOrNull { it?.data?.getOrNull(position) === memberLightBean }
                                                        ?.setData(
                                                            position,
                                                            memberLightBean
                                                        )
                                                } else {
                                                    // Shows baseData.data with two buttons. The confirm
                                                    // action reopens the input dialog for the same row,
                                                    // so the user can enter the order again. If
                                                    // dialogFactory is null, nothing is shown.
                                                    dialogFactory?.showSyncDataDialog(
                                                        "下次再说",
                                                        "立即填写",
                                                        baseData.data,
                                                        null
                                                    ) {
                                                        showOrderDialog(position, memberLightBean)
                                                    }
                                                }
                                            } else {
                                                showToast(baseData.message)
                                            }
                                        }

                                        override fun onFailed(msg: String) {
                                            dismissEasyDialog()
                                            showToast(msg)
                                        }
                                    })
                                )
                        )
                }
            }
        )
    }

    override fun getLayoutId() = R.layout.member_detail_layout

    /**
     * The response is stored even when it is null, which stops later taps from using the previous
     * bean. isRefresh is not read.
     */
    override fun onNetworkResponded(t: MemberBean?, isRefresh: Boolean) {
        data = t
        if (t != null) {
            // The image strip and equity grid are replaced on every non-null response, including
            // with empty or null lists.
            adapterImg?.setList(t.lightImg)
            adapterEquity?.setList(t.iconList)

            viewDataBinding.memberStateTv.text = t.levelName
            viewDataBinding.memberPercent.text = t.remindWords
            viewDataBinding.memberPoint.text = "积分 ${t.points}"

            // Each task section is made visible and filled only when its list is non-empty.
            // Nothing here hides a section again, so a later response with an empty list leaves
            // the earlier rows on screen.
            if (!t.lightFitList.isNullOrEmpty()) {
                viewDataBinding.lightUpFit.visibility = View.VISIBLE
                viewDataBinding.lightFitRy.visibility = View.VISIBLE
                viewDataBinding.lightUpFit.text = "点亮Fit任务"
                adapterTaskFit?.setList(t.lightFitList)
            }
            if (!t.lightMindList.isNullOrEmpty()) {
                viewDataBinding.lightUpMind.visibility = View.VISIBLE
                viewDataBinding.lightMindRy.visibility = View.VISIBLE
                viewDataBinding.lightUpMind.text = "点亮Mind任务"
                adapterTaskMind?.setList(t.lightMindList)
            }
            if (!t.diaryList.isNullOrEmpty()) {
                viewDataBinding.lightDiaryRy.visibility = View.VISIBLE
                viewDataBinding.lightDiary.visibility = View.VISIBLE
                // The daily-task header is built as a span: the first part in bold white, the
                // second part in grey #7B7B82.
                val builder = SpanUtils.with(viewDataBinding.lightDiary)
                builder.append("每日任务").setForegroundColor(Color.parseColor("#FFFFFF")).setBold()
                    .append(" (每天0点更新任务)")
                    .setForegroundColor(Color.parseColor("#7B7B82")).create()
                adapterTaskDiary?.setList(t.diaryList)
            }
            // Growth is shown only when both values are non-empty. For example, growthValue "120"
            // and nextGrowthValue "300" display as "成长值 120 / 300".
            if (!TextUtils.isEmpty(t.growthValue) && !TextUtils.isEmpty(t.nextGrowthValue)) {
                viewDataBinding.memberDevelopNumberTv.text =
                    "成长值 ${t.growthValue} / ${t.nextGrowthValue}"
                viewDataBinding.memberDevelopNumberTv.visibility = View.VISIBLE
            }
            // The banner is hidden when bannerInfo or its image is missing, which matches the
            // guard in the banner click handler.
            if (null == t.bannerInfo || TextUtils.isEmpty(t.bannerInfo.img)) {
                viewDataBinding.placeholderImageView.visibility = View.GONE
            } else {
                viewDataBinding.placeholderImageView.visibility = View.VISIBLE
                // Center-crop runs before rounding, so the 10dp corners are cut from the cropped
                // bitmap.
                val options =
                    RequestOptions().transforms(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(10f)))
                Glide.with(viewDataBinding.placeholderImageView).load(t.bannerInfo.img)
                    .apply(options)
                    .into(viewDataBinding.placeholderImageView)
            }
        }
    }
}
