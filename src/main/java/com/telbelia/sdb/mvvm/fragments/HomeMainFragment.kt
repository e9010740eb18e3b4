/*
 * Shows the app's home screen and sends each tap on it to another screen, a network call or a CC
 * component action. The view model delivers a HomePageBean to onNetworkResponded. That method
 * fills the goal header, the recommendation card, the hot-activity banner and the item strip, and
 * it re-binds every click listener that needs that bean. onViewCreated runs first and sets up
 * everything that does not need data: it creates the item adapter, sets the tab and float-ball
 * clicks, subscribes to the LiveEventBus channels and registers the activity-result launcher. The
 * launcher and connDialog are shared state: the connect dialog, the bind and connect screens and
 * the training screen all go through the launcher, and its callback decides what to show next.
 */
package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseBean
import com.cj.base.bean.BaseData
import com.cj.base.bean.club.ClubItemBean
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.AnimateActionBottomTop
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.HomeItemBean
import com.cj.common.bean.HomeMainBean
import com.cj.common.bean.RuleTitleBean
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.happyexciting.HappyMusicActivityBean
import com.cj.common.ble.DeviceLocalUtil
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.integral.IntegralBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.HtmlUtils
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.views.FloatBallManager
import com.example.bottom_navagation.option2.NavigationBarView
import com.example.coutom.lib_share.util.CommonShareUtil
import com.example.lib_ble.rope.RopeBleDevice
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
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
import com.telbelia.rope.challenge.bean.MatchBean
import com.telbelia.rope.challenge.views.ChallengeMainActivity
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
import com.telbelia.sdb.adapter.TopicPageAdapter
import com.telbelia.sdb.bean.AdJumpBean
import com.telbelia.sdb.bean.HomePageBean
import com.telbelia.sdb.databinding.FragmentHomeMainBinding
import com.telbelia.sdb.device.TelbeliaAddDeviceActivity
import com.telbelia.sdb.mvvm.adapters.HomeItemAdapter
import com.telbelia.sdb.mvvm.viewmodels.HomeMainViewModel
import com.telbelia.sdb.ui.AlphaPageTransformer
import com.telbelia.sdb.view.rule.ScrollRulerLayout
import com.zhpan.bannerview.utils.BannerUtils

import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.math.ceil

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * The three type arguments are the data-binding class, the view model class and the bean type that
 * the base class passes to onNetworkResponded.
 */
class HomeMainFragment : BaseMvvmFragment<FragmentHomeMainBinding, HomeMainViewModel, HomePageBean>() {
    /**
     * The tag comes from the runtime class, so a subclass reports its own simple name rather than
     * "HomeMainFragment".
     */
    override fun getFragmentTag(): String {
        return this.javaClass.simpleName
    }


    /**
     * Created in onViewCreated; onNetworkResponded calls setList on it, so data must not be
     * delivered before the view is set up or the lateinit access throws.
     */
    private lateinit var mItemAdapter: HomeItemAdapter
    /**
     * Stays null until onViewCreated registers it; every launch uses ?., so a launch before then
     * does nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    override fun getLayoutId() = R.layout.fragment_home_main

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so each fragment instance
     * gets its own HomeMainViewModel, which outlives configuration changes.
     */
    override fun getViewModel() = ViewModelProvider(this).get(HomeMainViewModel::class.java)


    /**
     * Read by the base class together with getLoadSirView; here the answer is false and the target
     * view is clHomePage.
     */
    override fun isLoadSirAllCover(): Boolean {
        return false
    }

    override fun getLoadSirView(): View? {

        return viewDataBinding.clHomePage
    }

    /**
     * Stops the pull-to-refresh spinner before the null check, so a refresh ends even when the
     * view model delivers no data. Every listener set below captures this bean, so a later
     * response replaces them with ones bound to the newer data. The isRefreshed flag is not read.
     */
    override fun onNetworkResponded(bean: HomePageBean?, isRefreshed: Boolean) {
        viewDataBinding.homeMainRefresh.finishRefresh()
        if (bean == null) {
            return
        }
        // The card and strip are only touched when homeItemBean is present; the header and banner
        // below still use homeMainBean and hotActiveBeans in every case.
        if (bean.homeItemBean != null) {
            mItemAdapter.setList(bean.homeItemBean.recommendInfoList)

            // StringUtils.equals is null-safe, so a null or unknown card type (for example
            // "TOPIC") takes the topic branch. Only "MUSIC" and "CLUB" show the slHappyExciting
            // card instead.
            if (!StringUtils.equals("MUSIC", bean.homeItemBean.recommendCard.type) &&
                !StringUtils.equals("CLUB", bean.homeItemBean.recommendCard.type)
            ) {
                //展示话题
                viewDataBinding.slHappyExciting.visibility = View.GONE
                viewDataBinding.topicLayout.visibility = View.VISIBLE
                Glide.with(requireActivity()).load(bean.homeItemBean.recommendCard?.backgroundImg)
                    .into(viewDataBinding.topicImg)
                // A vertical, auto-scrolling banner that users cannot swipe. It moves every 3000
                // ms with a 1000 ms slide. A tap on a page is forwarded to topicLayout through
                // performClick, so it logs the same point and opens the same H5 page as a tap on
                // the layout.
                viewDataBinding.topicBanner
                    .setPageStyle(0)
                    .setAdapter(TopicPageAdapter())
                    .registerLifecycleObserver(lifecycle)
                    .setIndicatorVisibility(View.GONE)
                    .setUserInputEnabled(false)
                    .setScrollDuration(1000)
                    .setInterval(3000)
                    .addPageTransformer(AlphaPageTransformer())
                    .setOnPageClickListener { clickedView, position ->
                        if (AntiShakeUtils.isInvalidClick(clickedView)) {
                            return@setOnPageClickListener
                        }
                        viewDataBinding.topicLayout.performClick()
                    }
                    .setOrientation(ViewPager2.ORIENTATION_VERTICAL)

                    .create(bean.homeItemBean.recommendCard?.topicList)
            } else {
                // MUSIC and CLUB cards share one view; only the background image changes here, and
                // the click handler below tells the two types apart.
                viewDataBinding.slHappyExciting.visibility = View.VISIBLE
                viewDataBinding.topicLayout.visibility = View.GONE
                Glide.with(requireActivity()).load(bean.homeItemBean.recommendCard?.backgroundImg)
                    .into(viewDataBinding.ivHappyBg)
            }

        }

        viewDataBinding.tvTitle.text = (bean.homeMainBean.mainTitle)
        viewDataBinding.tvSubtitle.text = (bean.homeMainBean.subTitle)
        viewDataBinding.tvSubDesc.text = (bean.homeMainBean.subDesc)
        viewDataBinding.tvMainDesc.text = (bean.homeMainBean.mainDesc)
        // Calories are rounded up for display, so 12.3 shows as "13". The target beside it is
        // truncated by toInt, so 300.9 shows as " / 300".
        viewDataBinding.tvKcalProgress.text =
            ceil(bean.homeMainBean.calorie.toDouble()).toInt().toString() + ""
        viewDataBinding.tvKcalDesc.text = " / " + bean.homeMainBean.targetCalorie.toInt()
        // Duration is in seconds and is shown in whole minutes rounded up: 125 s gives 2.08, which
        // shows as "3". The target uses integer division, so 1830 s shows as " / 30".
        viewDataBinding.tvTimeProgress.text =
            ceil((bean.homeMainBean.duration / 60f).toDouble()).toInt().toString() + ""
        viewDataBinding.tvTimeDesc.text = " / " + bean.homeMainBean.targetDuration / 60
        // Both arguments are completed-to-target ratios. For example, 150 kcal of 300 gives 0.5,
        // and 900 s of 1800 s gives 0.5.
        viewDataBinding.progress.setProgress(
            bean.homeMainBean.calorie / bean.homeMainBean.targetCalorie,
            bean.homeMainBean.duration / bean.homeMainBean.targetDuration.toDouble()
        )

        // Logs two points, then branches on the card type: MUSIC opens the card's H5 page, and
        // CLUB opens the circle directly when the user has already joined, or asks the server to
        // join first. Any other type only logs the points.
        viewDataBinding.slHappyExciting.setOnClickListener {

            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "propaganda_music_mode",
                "propaganda",
                "homepage"
            )
            CommonBuryPointUtil.buryPointData("enter_mode", "details_page", "music_mode")

            if (StringUtils.equals("MUSIC", bean.homeItemBean.recommendCard.type)){
                HtmlUtils.jumpToHtmlActivityByUrl(bean.homeItemBean.recommendCard.h5Url)

            } else if (StringUtils.equals("CLUB", bean.homeItemBean.recommendCard.type)) {
                if (bean.homeItemBean.recommendCard.clubInfo.hasJoined) {
                    goCircle(
                        "" + bean.homeItemBean.recommendCard.contentId,
                        bean.homeItemBean.recommendCard.clubInfo
                    )
                } else {
                    joinCircle(
                        "" + bean.homeItemBean.recommendCard.contentId,
                        bean.homeItemBean.recommendCard.clubInfo
                    )
                }
            }

        }

        // The image and the text of the ad lead to the same adClick with the same point. The text
        // listener logs after jumping, the image listener before.
        viewDataBinding.ivAd.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener

            CommonBuryPointUtil.buryPointData(
                "propaganda_shopping_mall",
                "propaganda",
                "homepage"
            )

            adClick(bean.homeMainBean.advertisingDTO)

        }
        viewDataBinding.tvAd.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            adClick(bean.homeMainBean.advertisingDTO)
            CommonBuryPointUtil.buryPointData(
                "propaganda_shopping_mall",
                "propaganda",
                "homepage"
            )

        }
        // Only records the point; the target dialog is opened from clHomeTop.
        viewDataBinding.ivKcal.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            CommonBuryPointUtil.buryPointData("set_up_calorie", "set_up", "homepage")


        }
        viewDataBinding.ivTime.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            CommonBuryPointUtil.buryPointData("set_up_time", "set_up", "homepage")


        }
        // Opens the target editor with the current targets: minutes from integer division of the
        // seconds value (1830 gives 30) and calories truncated to an Int.
        viewDataBinding.clHomeTop.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            if (bean.homeMainBean != null) {
                bean.homeMainBean?.run {
                    val timeItem = bean.homeMainBean.targetDuration / 60
                    bean.homeMainBean?.run {
                        showTargetDialog(timeItem, this.targetCalorie.toInt())
                    }
                }
            }

        }
        // Hot-activity banner. The page index taken from the click is used directly on
        // hotActiveBeans for both the logged point id and the item that is opened.
        viewDataBinding.banner.setPageStyle(8)
            .setRevealWidth(BannerUtils.dp2px(0f))
            .registerLifecycleObserver(lifecycle)
            .setPageMargin(BannerUtils.dp2px(20f))
            .setAdapter(HomePageAdapter())
            .setIndicatorVisibility(View.GONE)
            .setOnPageClickListener { clickedView, position ->
                if (AntiShakeUtils.isInvalidClick(clickedView))
                    return@setOnPageClickListener
                CommonBuryPointUtil.buryPointData(
                    "propaganda_id_" + bean.hotActiveBeans.get(position).entityId,
                    "propaganda",
                    "homepage"
                )
                val actBean = bean.hotActiveBeans.get(position)
                hotClick(actBean)

            }
            .create(bean.hotActiveBeans)
        // Also reached from the topic banner's page clicks through performClick.
        viewDataBinding.topicLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            CommonBuryPointUtil.buryPointData("propaganda_discuss", "propaganda", "homepage")
            HtmlUtils.jumpToHtmlActivityByUrl(bean.homeItemBean.recommendCard?.h5Url)
        }


        // vLine1, vLine2 and vLine3 act as first, middle and last position marks. One item shows
        // only vLine1. Two items use vLine1 and vLine3 and keep vLine2 gone. Three or more mark
        // the first page here, and the callback moves the mark as pages change.
        if (bean.hotActiveBeans != null && bean.hotActiveBeans.isNotEmpty()) {
            val size = bean.hotActiveBeans.size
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
            // For three or more items, every page between the first and the last shows the middle
            // mark. For example, with size 4, page 2 shows vLine2. clIndicator is hidden only when
            // there is a single item.
            viewDataBinding.banner.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    if (size == 1) {
                        viewDataBinding.clIndicator.visibility = View.GONE
                        viewDataBinding.vLine1.visibility = View.VISIBLE
                        viewDataBinding.vLine2.visibility = View.GONE
                        viewDataBinding.vLine3.visibility = View.GONE
                    } else if (size == 2) {
                        viewDataBinding.clIndicator.visibility = View.VISIBLE
                        if (position == 0) {
                            viewDataBinding.vLine1.visibility = View.VISIBLE
                            viewDataBinding.vLine2.visibility = View.GONE
                            viewDataBinding.vLine3.visibility = View.INVISIBLE
                        } else {
                            viewDataBinding.vLine1.visibility = View.INVISIBLE
                            viewDataBinding.vLine2.visibility = View.GONE
                            viewDataBinding.vLine3.visibility = View.VISIBLE
                        }
                    } else if (size >= 3) {
                        viewDataBinding.clIndicator.visibility = View.VISIBLE
                        if (position == 0) {
                            viewDataBinding.vLine1.visibility = View.VISIBLE
                            viewDataBinding.vLine2.visibility = View.INVISIBLE
                            viewDataBinding.vLine3.visibility = View.INVISIBLE
                        } else if (position == size - 1) {
                            viewDataBinding.vLine1.visibility = View.INVISIBLE
                            viewDataBinding.vLine2.visibility = View.INVISIBLE
                            viewDataBinding.vLine3.visibility = View.VISIBLE
                        } else {
                            viewDataBinding.vLine1.visibility = View.INVISIBLE
                            viewDataBinding.vLine2.visibility = View.VISIBLE
                            viewDataBinding.vLine3.visibility = View.INVISIBLE
                        }
                    }
                }
            })
        }

    }


    /**
     * Posts the circle id as the raw request body, with a JSON content type. Code 0 shows a toast
     * and opens the circle. Code 10012 forwards the server message on the "checkCheat" bus channel
     * for whichever screen observes it. Any other code and any transport failure show the failure
     * toast. data!! throws if the callback receives null.
     */
    private fun joinCircle(circleId: String, clubInfo: ClubItemBean) {
        CommonRetrofitManager.getInstance().createRetrofitService(
            ClubApiService::class.java
        )
            .joinClub(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    circleId
                )
            )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object : CommonNetCallback<BaseBean<*>> {
                            override fun onSuccessed(data: BaseBean<*>?) {
                                if (data!!.code == 0) {
                                    TelbeliaToast.show(requireContext(), "加入成功", 1)
                                    goCircle(circleId, clubInfo)
                                } else if (data.code == 10012) {
                                    //作弊弹框
                                    LiveEventBus.get("checkCheat", String::class.java)
                                        .post(data.message)
                                } else {
                                    TelbeliaToast.show(requireContext(), "加入失败", 1)
                                }
                            }

                            override fun onFailed(msg: String?) {
                                TelbeliaToast.show(requireContext(), "加入失败", 1)
                            }
                        }
                    )
                )
            )
    }

    /**
     * Everything the details screen needs is packed into one Bundle under the "detail" extra
     * instead of separate extras.
     */
    private fun goCircle(circleId: String, item: ClubItemBean) {
        val intent = Intent(activity, CircleDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("clubId", circleId)
        bundle.putSerializable("clubRecordBean", item)
        var isCreate = "0"
        // "isCreated" is "0" when the club's sponsor id equals the logged-in user's id, and "1"
        // otherwise.
        if (item.sponsorUserId == UserInfoManage.getInstance().userClient.id) {
            isCreate = "0"
        } else {
            isCreate = "1"
        }
        LogUtils.showCoutomMessage("detail", "isCreate=" + isCreate)
        LogUtils.showCoutomMessage("detail", "item.isJoinFlag()=" + item.hasJoined)
        bundle.putString("isCreated", isCreate)
        bundle.putString("name", item.name)
        bundle.putString("memo", item.memo)
        bundle.putString("code", item.generateCode)
        bundle.putString("number", "" + item.numberOfPeople)
        bundle.putString("id", "" + item.id)
        bundle.putString("img", item.img)
        bundle.putString("type", item.clubType)
        // The position key carries the club's cityCode converted to Int.
        bundle.putInt("position", item.cityCode.toInt())
        intent.putExtra("detail", bundle)
        startActivity(intent)
    }

    /**
     * Only "ACTIVITY", "NEWCOURSE" and "NEWPRODUCT" do anything; other ad types, and a null type,
     * are ignored. In each of the three branches, androidJumpUrl holds escaped JSON that is
     * unescaped and parsed into an AdJumpBean.
     */
    private fun adClick(adPopupBean: HomeMainBean.AdvertisingDTODTO) {
        if (StringUtils.equals("ACTIVITY", adPopupBean.advertisingType)) {
            var bean = adPopupBean.androidJumpUrl
            // The raw-string regex \\ matches one literal backslash, so every backslash is
            // removed. For example, {\"id\":5} becomes {"id":5}, which Gson can parse.
            bean = bean.replace("""\\""".toRegex(), "")//去掉反斜杠
            val adJumpBean: AdJumpBean = GsonUtils.fromJson(bean, AdJumpBean::class.java)//再将字符串转化为实体类对象

            jumpToActivity(adJumpBean)
        } else if (StringUtils.equals("NEWCOURSE", adPopupBean.advertisingType)) {

            var bean = adPopupBean.androidJumpUrl
            bean = bean.replace("""\\""".toRegex(), "")//去掉反斜杠
            val adJumpBean: AdJumpBean = GsonUtils.fromJson(bean, AdJumpBean::class.java)//再将字符串转化为实体类对象

            jumoToCourse(adJumpBean)

        } else if (StringUtils.equals("NEWPRODUCT", adPopupBean.advertisingType)) {

            var bean = adPopupBean.androidJumpUrl

            bean = bean.replace("""\\""".toRegex(), "")//去掉反斜杠
            val adJumpBean: AdJumpBean = GsonUtils.fromJson(bean, AdJumpBean::class.java)//再将字符串转化为实体类对象

            gotoShop(adJumpBean.url)
        }
    }

    /**
     * Opens a WeChat mini program. The code argument becomes the page path only when it is
     * non-empty; otherwise no path is set. The boolean returned by sendReq is not checked.
     */
    private fun gotoShop(code: String) {
        LogUtils.showCoutomMessage("ad_log", "wxcode=" + code)
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        if (!StringUtils.isEmpty(code)) {
            req.path = code //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = 0 //正式版

        iwxapi.sendReq(req)
    }

    /**
     * Hands course details to the "ComponentRope" component as named parameters, with isActivity
     * fixed to false so the receiver treats this as a course rather than an activity.
     */
    private fun jumoToCourse(adJumpBean: AdJumpBean) {

        val id = adJumpBean.id
        val name = adJumpBean.name
        val url = adJumpBean.url
        val hashMap: HashMap<String, Any> = HashMap<String, Any>()
        hashMap.put("activityId", id)
        hashMap.put("courseName", name)
        hashMap.put("courseUrl", url)
        hashMap.put("isActivity", false)
        CC.obtainBuilder("ComponentRope")
            .setActionName("showCourseDetails")
            .setParams(hashMap)
            .build()
            .call()

    }

    /**
     * Dispatches on the parsed jump type. OFFICIAL_MATCH goes to the rules page while the status
     * is "NOT_STARTED" and to the match page otherwise. COURSE and ZERO_PURCHASE pass the id as an
     * unnamed CC parameter. NEW_YEAR asks the server first. Any other type, including null, opens
     * an H5 page by id.
     */
    private fun jumpToActivity(adJumpBean: AdJumpBean) {

        val activityType = adJumpBean.type
        val id = adJumpBean.id
        LogUtils.showCoutomMessage("ad_log", "activityType=" + activityType)
        LogUtils.showCoutomMessage("ad_log", "id=" + id)
        if (StringUtils.equals(activityType, "OFFICIAL_MATCH")) {

            if (StringUtils.equals(adJumpBean.status, "NOT_STARTED")) {
                getMatchRules(id.toString() + "")
            } else {
                getMatchDetail(id.toString() + "")
            }
        } else if (StringUtils.equals(activityType, "COURSE")) {

            CC.obtainBuilder("ComponentRope")
                .setActionName("showTwentyDay")
                .setParamWithNoKey(id)
                .build()
                .call()
        } else if (StringUtils.equals(activityType, "ZERO_PURCHASE")) {
            LogUtils.showCoutomMessage("ad_log", "ZERO_PURCHASE")
            CC.obtainBuilder("ComponentRope")
                .setActionName("showZeruBuy")
                .setParamWithNoKey(id)
                .build()
                .call()
        } else if (StringUtils.equals(activityType, "NEW_YEAR")) {
            checkNewYearSignUp(id)
        } else {
            HtmlUtils.jumpToHtmlActivityById(id.toString())
        }

    }

    /**
     * Dispatches a hot-banner item on entityType. POINT_ACTIVITY sends a Umeng event and then
     * fetches the current check-in activity. ACTIVITY, H5_ACTIVITY and H5 open their pages.
     * NEW_YEAR and ROPE_SKIPPING_MATCH go through server calls. Here a match counts as not started
     * when its status is "CREATED". Unknown types do nothing.
     */
    private fun hotClick(actBean: HotActiveBean) {
        if (actBean.entityType == "POINT_ACTIVITY") {
            // The initial capacity of 5 covers the three entries put below.
            val map: MutableMap<String, String> = HashMap(5)
            map["key"] = "home_official_event"
            map["content_type"] = "competition"
            map["content_id"] = actBean.entityId.toString() + ""
            MobclickAgent.onEvent(
                MyApplication.gContext,
                "click_event_rope",
                map
            )

            // The loading dialog is dismissed in both callbacks, so a success and a failure both
            // clear it.
            showLoadingDialog()
            CommonRetrofitManager.getInstance().createRetrofitService(
                AppNetService::class.java
            ).obtainPointsActivitys("5")
                .compose(
                    CommonRetrofitManager.getInstance().applySchedulers(
                        CommonObserver(
                            object : CommonNetCallback<BaseDataListBean<IntegralBean>> {
                                override fun onSuccessed(data: BaseDataListBean<IntegralBean>?) {
                                    // 隐藏加载框
                                    dismissLoadingDialog()

                                    if (null != data && data.code == 0 && !data.data.isNullOrEmpty()) {
                                        // An empty list is handled like a failed request.
                                        // Only the first entry is used. A flag of 3 opens
                                        // the rule page with isShowBegin false, and any other
                                        // value opens the punch detail page.
                                        if (data.data[0].isTodayCompleteFlag == 3) {
                                            val intent = Intent(
                                                activity,
                                                TwentyOneRuleActivity::class.java
                                            )
                                            intent.putExtra("url", data.data[0].ruleUrl)
                                            // The extra requires IntegralBean to implement
                                            // Parcelable; otherwise this cast throws
                                            // ClassCastException.
                                            intent.putExtra("data", data.data[0] as Parcelable)
                                            intent.putExtra("title", "跳绳打卡")
                                            intent.putExtra("isShowBegin", false)
                                            startActivity(intent)
                                        } else {
                                            val intent = Intent(
                                                activity,
                                                PunchClockDetailActivity::class.java
                                            )
                                            intent.putExtra("data", data.data[0] as Parcelable)
                                            ActivityUtils.startActivity(intent)
                                        }
                                    } else {
                                        showToast(data?.message)
                                    }
                                }

                                override fun onFailed(msg: String) {
                                    dismissLoadingDialog()
                                    showToast(msg)
                                }
                            }
                        )
                    )
                )
        } else if (actBean.entityType == "ACTIVITY") {//21天活动跳转
            val intent = Intent(requireActivity(), TwentyOneDayActivity::class.java)
            intent.putExtra("activityId", actBean.entityId.toString() + "")
            ActivityUtils.startActivity(intent)
        } else if (actBean.entityType == "H5_ACTIVITY") {
            // entityId!! throws when an H5_ACTIVITY item has no id.
            getHtmlActivityUrl(actBean.entityId!!)
        } else if (actBean.entityType == "H5") {
            HtmlUtils.jumpToHtmlActivityById(actBean.entityId.toString() + "")
        } else if (StringUtils.equals(actBean.entityType, "NEW_YEAR")) {
            checkNewYearSignUp(actBean.entityId)
        } else if (StringUtils.equals(actBean.entityType, "ROPE_SKIPPING_MATCH")) {
            if (StringUtils.equals(actBean.status, "CREATED")) {
                getMatchRules(actBean.entityId.toString() + "")
            } else {
                getMatchDetail(actBean.entityId.toString() + "")
            }
        }

    }

    /**
     * Fetches the match and opens ChallengeMainActivity with a Bundle under the "bundle" extra.
     * The match id and mode are always included. For a TEAM match with exactly two teams, the ids
     * of teams 0 and 1 are added as left and right. With any other team count the team ids are
     * left out. A non-zero code or a failure shows a toast with the message.
     */
    private fun getMatchDetail(matchId: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).obtainMatchInfo(matchId)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        (object :
                            CommonNetCallback<BaseData<MatchBean?>> {
                            override fun onSuccessed(data: BaseData<MatchBean?>?) {
                                if (null != data && data.code == 0) {

                                    val bundle = Bundle()
                                    bundle.putString("matchId", matchId)
                                    bundle.putString("mode", data.data?.model)
                                    if (StringUtils.equals(data.data?.model, "TEAM")) {
                                        if (null != data.data?.teamInfo && data.data?.teamInfo!!.size == 2) {
                                            bundle.putString(
                                                "teamLeftId",
                                                "" + data.data?.teamInfo?.get(0)?.id
                                            )
                                            bundle.putString(
                                                "teamRightId",
                                                "" + data.data?.teamInfo!!.get(1).id
                                            )
                                        }
                                    }

                                    val intent =
                                        Intent(requireActivity(), ChallengeMainActivity::class.java)
                                    intent.putExtra("bundle", bundle)
                                    ActivityUtils.startActivity(intent)
                                } else {
                                    TelbeLiaToast2.show(data?.message)
                                }
                            }

                            override fun onFailed(msg: String?) {
                                TelbeLiaToast2.show(msg)
                            }

                        })
                    )
                )
            )
    }

    /**
     * The first path argument is fixed to "OFFICIAL". On success, the rule screen receives the url
     * and title from the response plus the match id.
     */
    private fun getMatchRules(matchId: String) {

        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getMatchRules("OFFICIAL", matchId)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        (object :
                            CommonNetCallback<BaseData<RuleTitleBean?>> {
                            override fun onSuccessed(data: BaseData<RuleTitleBean?>?) {
                                if (null != data && data.code == 0) {
                                    val intent =
                                        Intent(
                                            requireActivity(),
                                            TwentyOneRuleActivity::class.java
                                        )
                                    intent.putExtra("url", data.data?.url)
                                    intent.putExtra("title", data.data?.title)
                                    intent.putExtra("matchId", matchId)
                                    ActivityUtils.startActivity(intent)
                                } else {
                                    TelbeLiaToast2.show(data?.message)
                                }
                            }

                            override fun onFailed(msg: String?) {
                                TelbeLiaToast2.show(msg)
                            }

                        })
                    )
                )
            )
    }

    /**
     * A returned url equal to "alreadySignUp" opens "showNewYear" with only the activity id. Any
     * other value is treated as the rule page and passed as "url" to "showNewYearRule". A
     * LinkedHashMap keeps activityId ahead of url. data.data!! throws when a success has no
     * payload.
     */
    private fun checkNewYearSignUp(id: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getHtmlUrlV2("" + id)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        (object :
                            CommonNetCallback<BaseData<HtmlUrlData?>> {
                            override fun onSuccessed(data: BaseData<HtmlUrlData?>?) {
                                if (null != data && data.code == 0) {

                                    val hashMap = LinkedHashMap<String, Any>()
                                    hashMap.put("activityId", id)

                                    if (StringUtils.equals(data.data?.url, "alreadySignUp")) {
                                        CC.obtainBuilder("componentAPP")
                                            .setActionName("showNewYear")
                                            .setParams(hashMap)
                                            .build()
                                            .call()
                                    } else {
                                        hashMap.put("url", data.data!!.url)
                                        CC.obtainBuilder("componentAPP")
                                            .setActionName("showNewYearRule")
                                            .setParams(hashMap)
                                            .build()
                                            .call()
                                    }
                                } else {
                                    TelbeLiaToast2.show(data?.message)
                                }
                            }

                            override fun onFailed(msg: String?) {
                                TelbeLiaToast2.show(msg)
                            }
                        })
                    )
                )
            )
    }

    /**
     * Asks the server for the page URL and opens ZeroBuyActivity with it. The activityId extra is
     * put as an Int here, while the ACTIVITY branch of hotClick puts its id as a String. data!!
     * throws if the callback receives null.
     */
    private fun getHtmlActivityUrl(id: Int) {
        CommonRetrofitManager.getInstance().createRetrofitService(
            RopeService::class.java
        ).getHtmlUrl(id.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(
                        object :
                            CommonNetCallback<BaseData<String?>> {
                            override fun onSuccessed(data: BaseData<String?>?) {
                                if (data!!.code == 0) {
                                    CommonBuryPointUtil.buryPointData(
                                        "banner_check_in",
                                        "event_details",
                                        "zero_yuan_check_in"
                                    )
                                    val intent =
                                        Intent(
                                            requireActivity(),
                                            ZeroBuyActivity::class.java
                                        )
                                    intent.putExtra("activityId", id)
                                    intent.putExtra("url", data.data)
                                    ActivityUtils.startActivity(intent)
                                } else {
                                    showToast(data.message)
                                }
                            }

                            override fun onFailed(msg: String?) {
                                showToast(msg)
                            }
                        })
                )
            )
    }

    /**
     * nav_view is looked up in the host activity, so this fragment must sit in an activity whose
     * layout contains that NavigationBarView. Without it, findViewById returns null.
     */
    protected override fun onViewCreated() {
        val navView =
            requireActivity().findViewById<NavigationBarView>(R.id.nav_view)

        viewDataBinding.ivTopic.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            CommonBuryPointUtil.buryPointData("choice_skipping_rope", "choice_pattern", "homepage")
            // The tab is switched before "gotoPlan" is posted, so the plan screen at tab index 2
            // receives "rope" or "stepper" as the mode to show.
            navView.clickOneColunm(2)
            LiveEventBus.get("gotoPlan", String::class.java).post("rope")

        }
        viewDataBinding.ivHappy.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            CommonBuryPointUtil.buryPointData("choice_stepper", "choice_pattern", "homepage")
            navView.clickOneColunm(2)
            LiveEventBus.get("gotoPlan", String::class.java).post("stepper")
        }
        viewDataBinding.ivDiary.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            navView.clickOneColunm(1)
        }
        // Results from the bind, connect and training screens all arrive here. Result code 9910
        // checks the rope connection again: it shows the connect dialog when the rope is
        // disconnected and starts training when it is connected. Result code 60035 shows the
        // mode-switched notice. Other codes are ignored.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 9910) {
                if (!RopeDeviceManager.getINSTANCE().isConnect) {
                    showConnRopeDialog()
                } else {
                    startHappyTraining()
                }
            } else if (it.resultCode == 60035) {
                showDisConnRopeDialog()
            }
        }
        mItemAdapter = HomeItemAdapter()
        viewDataBinding.rvItem.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewDataBinding.rvItem.adapter = mItemAdapter
        // Disabled so the seek bar only mirrors the list's scroll and cannot be dragged.
        viewDataBinding.rvSeek.isEnabled = false
        viewDataBinding.rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll position as a percentage of the scrollable distance. For example, offset
                // 150 with range 800 and extent 500 gives 150 / 300 * 100 = 50.
                val offset = recyclerView.computeHorizontalScrollOffset().toFloat() /
                    (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()) * 100
                viewDataBinding.rvSeek.setProgress(offset.toInt())
            }
        })
        mItemAdapter.setOnItemClickListener { clickAdapter, clickedView, position ->
            if (AntiShakeUtils.isInvalidClick(clickedView))
                return@setOnItemClickListener
            // The cast assumes every element in the adapter is a RecommendInfoListDTO, which is
            // what onNetworkResponded puts in with setList.
            val dto = clickAdapter.data[position] as HomeItemBean.RecommendInfoListDTO
            // Type is checked before title, so a CLUB item whose title matches "商城" still opens
            // the club component. The title match sends the user to the mini program only when
            // WeChat is installed. Every other item opens its H5 URL.
            if (StringUtils.equals("CLUB", dto.type)) {
                //跳转到社区tab
                CC.obtainBuilder("componentClub")
                    .setActionName("showClubMain")
                    .build()
                    .call()
            } else if (StringUtils.equals("商城", dto.title)) {
                CommonBuryPointUtil.buryPointData(
                    "choice_shopping_mall",
                    "function_selection",
                    "homepage"
                )
                //已安装调起小程序
                if (CommonShareUtil.isInstallWechatApp()) {
                    gotoShop(dto.h5Url)
                } else {
                    showToast("未安装微信应用")
                }

            } else {
                HtmlUtils.jumpToHtmlActivityByUrl(dto.h5Url)
            }
        }
        viewDataBinding.tvActivityCenter.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            ActivityUtils.startActivity(ActivityCenterActivity::class.java)
        }
        viewDataBinding.ivContactUs.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            CommonBuryPointUtil.buryPointData("set_up_service", "set_up", "homepage")

            openActivity(HelpAndCallbackActivity::class.java)
        }
        viewDataBinding.slAddDevice.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it))
                return@setOnClickListener
            CommonBuryPointUtil.buryPointData("set_up_equipment", "set_up", "homepage")
            openActivity(TelbeliaAddDeviceActivity::class.java)

        }
        // The new data returns through onNetworkResponded, which also ends the refresh animation.
        viewDataBinding.homeMainRefresh.setOnRefreshListener { _ ->
            viewModel.refreshNotLoading()
        }
        val floatBallManager = FloatBallManager(
            viewDataBinding.suspensionBtn,
            viewDataBinding.homeMainRefresh
        )
        floatBallManager.setFloatMove()
            .setClickListener { view ->
                val location = IntArray(2)
                view.getLocationInWindow(location)
                CommonBuryPointUtil.buryPointData("propaganda_window", "propaganda", "homepage")

                CC.obtainBuilder("componentAPP")
                    .setActionName("showTips")
                    .addParam("CLICK_X", location[0] + view.width / 2)
                    .addParam("CLICK_Y", location[1] + view.height / 2)
                    .build()
                    .call()
            }
        // Once the bound device reports status 1 while the connect dialog is showing, the dialog
        // is dismissed and training starts, so connecting from the dialog leads straight into
        // training.
        LiveEventBus.get("bindingState", String::class.java)
            .observe(this) {
                LogUtils.showCoutomMessage("RopeInfoService", "设备变动=$it")
                val deviceInfo: RopeBleDevice = RopeDeviceManager.getINSTANCE().currentBindDevice.get() as RopeBleDevice
                if (1 == deviceInfo.status.get()) {
                    connDialog?.run {
                        if (this.isShow) {
                            this.doDismiss()
                            startHappyTraining()

                        }
                    }
                }
            }
        LiveEventBus.get("changeUserTargetData", String::class.java)
            .observe(this) {
                // Reopens the target dialog through clHomeTop's listener, which onNetworkResponded
                // sets. Before the first response there is no listener, and performClick does
                // nothing.
                viewDataBinding.clHomeTop.performClick()
            }

    }

    /**
     * Launches through the shared launcher so the training screen's result code reaches the
     * callback registered in onViewCreated. Nothing happens while launcher is null.
     */
    fun startHappyTraining() {
        launcher?.launch(Intent(requireActivity(), HappyTrainingActivity::class.java))
    }

    /**
     * Both button listeners are empty, so the dialog only informs the user.
     */
    private fun showDisConnRopeDialog() {
        DialogCenterFactory(requireActivity()).showConfirmDialog(
            "我知道了",
            "我知道了",
            "由于跳绳模式已切换，您已退出嗨燃",
            8,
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
     * The time ruler never starts below 10 minutes: a current target of 5 opens at 10. Calories
     * open at the current value. Scrolling a ruler copies the selected value into its text view.
     * Confirming reads the texts back and converts minutes to seconds, so "30" is saved as a
     * duration of 1800.
     */
    private fun showTargetDialog(timeItem: Int, kcalItem: Int) {

        CustomDialog.show(
            requireActivity(),
            R.layout.dialog_home_target
        ) { dialog: CustomDialog, view: View ->
            val timeRule = view!!.findViewById<ScrollRulerLayout>(R.id.timeRule)
            val kcalRule = view.findViewById<ScrollRulerLayout>(R.id.kcalRule)
            val tvTime = view.findViewById<TextView>(R.id.tv_time)
            val tvKcal = view.findViewById<TextView>(R.id.tv_kcal)
            val sure = view.findViewById<Button>(R.id.sure)
            val cancle = view.findViewById<Button>(R.id.cancle)
            timeRule.setUnit(6)
            if (timeItem < 10) {
                timeRule.currentItem = "10"
                tvTime.text = "10"
            } else {
                tvTime.text = "" + timeItem
                timeRule.currentItem = "" + timeItem
            }
            timeRule.changeColor()

            kcalRule.setUnit(7)
            kcalRule.currentItem = "" + kcalItem
            tvKcal.text = "" + kcalItem
            kcalRule.changeColor()

            kcalRule.setScrollSelected {
                tvKcal.text = it
            }
            timeRule.setScrollSelected {
                tvTime.text = it

            }
            cancle.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it) )
                    return@setOnClickListener
                dialog.doDismiss()
            }
            sure.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it))
                    return@setOnClickListener
                setTarget(tvTime.text.toString().toInt() * 60, tvKcal.text.toString().toInt())
                dialog.doDismiss()
            }
        }
    }

    /**
     * Sends {"calorie":kcal,"duration":time}, in that key order because of the LinkedHashMap.
     * Duration is in seconds, as showTargetDialog passes minutes * 60. Errors are shown through
     * converText, in a short toast.
     */
    private fun setTarget(time: Int, kcal: Int) {

        val param: MutableMap<String, Int> =
            LinkedHashMap()
        param["calorie"] = kcal
        param["duration"] = time

        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).targetSetting(
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                GsonUtils.toJson(param)
            )
        )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonOberver(object :
                        CommonNetListener<BaseBean<*>>() {
                        override fun successCallback(baseBean: BaseBean<*>?) {
                            if (null != baseBean && baseBean.code == 0) {
                                // On success the home data is reloaded so that the progress and
                                // targets show the new values.
                                viewModel.refreshNotLoading()
                            } else {
                                TelbeliaToast.show(
                                    activity,
                                    converText(
                                        baseBean?.message
                                    ),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                        override fun errorCallback(message: String?) {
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
     * Compares the current epoch milliseconds with the activity's start. Before the start it opens
     * the H5 page. From the start on, it checks the rope connection and shows the connect dialog
     * or starts training. baseData!! and data!! throw when the response or its payload is null.
     */
    private fun getMusicActivity(h5Url: String) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .musicActivity
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object :
                        CommonNetCallback<BaseData<HappyMusicActivityBean?>> {
                        override fun onSuccessed(baseData: BaseData<HappyMusicActivityBean?>?) {
                            if (baseData!!.code == 0) {
                                if (System.currentTimeMillis() < baseData.data!!.start) {
                                    HtmlUtils.jumpToHtmlActivityByUrl(h5Url)
                                } else {
                                    if (!RopeDeviceManager.getINSTANCE().isConnect) {
                                        showConnRopeDialog()
                                    } else {
                                        startHappyTraining()
                                    }
                                }
                            } else {
                                TelbeLiaToast2.show(baseData.message)
                            }
                        }

                        override fun onFailed(msg: String?) {
                            TelbeLiaToast2.show(msg)
                        }
                    })
                )
            )
    }

    /**
     * Kept so the "bindingState" observer can dismiss this dialog and start training once the
     * device connects.
     */
    private var connDialog: CustomDialog? = null
    fun showConnRopeDialog() {

        connDialog = DialogCenterFactory(requireActivity())
            .showConfirmDialogBuild(
                "下次再说",
                "立即连接",
                "设备未连接",
                0,
                object : LeftClickListener {
                    override fun click() {
                        // Choosing to connect later still starts training, without a connected
                        // rope.
                        startHappyTraining()

                        CommonBuryPointUtil.buryPointData("next_time", "details_page", "music_mode")

                    }
                },
                object : RightClickListener {
                    override fun click() {
                        CommonBuryPointUtil.buryPointData(
                            "connecting_devices",
                            "details_page",
                            "music_mode"
                        )

                        // With no bound devices, the bind screen is opened with needResult true.
                        // With a bound but disconnected device, the connect screen is opened. Both
                        // go through the launcher, so their result code decides the next step. A
                        // connected rope starts training at once.
                        if (RopeDeviceManager.getINSTANCE().deviceNameList.isEmpty()) {
                            //还没绑定过，需要先去绑定设备
                            val intent: Intent =
                                Intent(requireActivity(), BindRopeActivity::class.java)
                            intent.putExtra(
                                "needResult",
                                true
                            )
                            launcher?.launch(intent)
                        } else {
                            //已经绑定过，直接去连接设备
                            if (!RopeDeviceManager.getINSTANCE().isConnect) {
                                launcher?.launch(Intent(
                                    requireActivity(),
                                    RopeConnectActivity::class.java
                                ))
                            } else {
                                startHappyTraining()
                            }
                        }

                    }
                }
            )
    }

    private fun gotoCompletePersonInfo() {


        val sex = UserInfoManage.getInstance().userClient.gender
        val birthday = UserInfoManage.getInstance().userClient.birthDay

        //跳转到完善信息页面
        DeviceLocalUtil.deviceName = "rope"
        val bundle: Bundle = Bundle()
        bundle.putString("type", "mineUpdate")
        openActivity(
            QuestionNaiveStepTwoActivity::class.java,
            bundle,
            AnimateActionBottomTop()
        )
    }

}
