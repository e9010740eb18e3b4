/*
 * Builds the profile tab from the mine_layout binding and the user held by UserInfoManage, wiring
 * click handlers that open profile, social, points, medal, device, wallet, order and settings
 * screens. onCreateView inflates the binding, and onActivityCreated sets labels, handlers, the
 * optional guide and the LiveEventBus observers. Each onResume refreshes the background, points,
 * workout statistics, follow counts and member data through Retrofit requests whose callbacks
 * write straight into the binding. The binding and the cached client are shared by every handler
 * and callback, so onActivityCreated must have set client before onResume reads it. onPause clears
 * the one-time point gain and the fragment arguments.
 */
package com.telbelia.sdb.mvvm.fragmentnew;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.CourseUrlBean;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.ble.DeviceLocalUtil;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.UnitUtil;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.club.views.list.ClubSortListActivity;
import com.telbelia.lib_guild.NewbieGuide;
import com.telbelia.lib_guild.core.Controller;
import com.telbelia.lib_guild.listener.OnGuideChangedListener;
import com.telbelia.lib_guild.listener.OnHighlightDrewListener;
import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.lib_guild.model.HighLight;
import com.telbelia.lib_guild.model.HighlightOptions;
import com.telbelia.lib_guild.util.ScreenUtils;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;
import com.telbelia.rope.activitycenter.views.ActivityCenterActivity;
import com.telbelia.rope.medal.views.MedalChangeNewActivity;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.MessageActivity;
import com.telbelia.sdb.activity.follow.FansActivity;
import com.telbelia.sdb.activity.follow.FollowActivity;
import com.telbelia.sdb.activity.user.HelpAndCallbackActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity;
import com.telbelia.sdb.activity.user.QuestionNaiveStepTwoActivity;
import com.telbelia.sdb.activity.user.SettingActivity;
import com.telbelia.sdb.bean.NewFansBean;
import com.telbelia.sdb.databinding.MineLayoutBinding;
import com.telbelia.sdb.device.TelbeliaMyDevicesActivity;
import com.telbelia.sdb.integral.views.IntegralMainActivity;
import com.telbelia.sdb.integral.views.IntegralNewActivity;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.mvvm.activity.MemberDetailsActivity;
import com.telbelia.sdb.mvvm.activity.PersonCenterActivity;
import com.telbelia.sdb.mvvm.activity.ShowMineBackgroundActivity;
import com.telbelia.sdb.mywallet.WalletActivity;
import com.telbelia.sdb.service.WebSocketService;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseFragment, whose openActivity, converText, showToast and dialog helpers are used
 * throughout; the handlers start screens and do not return results to this fragment.
 */
public class MineNewFragment extends BaseFragment {

    /**
     * Set once in onCreateView; every listener, observer and network callback below writes to its
     * views, so none of them may run before inflation.
     */
    private MineLayoutBinding binding;
    /**
     * Cached from UserInfoManage in onActivityCreated; onResume reads it and pushes the current
     * user name into it, and the achievement handler reads its id at click time.
     */
    private UserClient client ;
    /**
     * Holds the guide returned by show() so that a tap on the highlighted area can remove it;
     * stays null when no guide was requested.
     */
    private Controller markController ;

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned root
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater , R.layout.mine_layout,container,false);
        // Pushes the message button below the status bar before the view is shown.
        setParam(binding.message) ;
        return binding.getRoot();
    }

    /**
     * Sets the view's top margin to the status bar height plus 10 dp, for example 72 px plus 30 px
     * at density 3 gives 102 px; the cast needs the parent to supply MarginLayoutParams, otherwise
     * it throws ClassCastException.
     */
    private void setParam(View view) {
        int height = StatusBarTool.getStatusBarHeight(getContext()) + ScreenTranslateUtils.dp2px(getContext(),10);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        layoutParams.topMargin = height ;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Runs after onCreateView, so binding exists; handlers are attached first, then labels, the
     * cached user, the optional guide, the marker flags and the event observers.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners only read client when clicked, so attaching them before client is assigned a
        // few lines below is fine.
        viewClick() ;
        // Each fixed label goes through converText before it is shown, so changing a label means
        // changing the text passed here.
        binding.mineIntegraltv.setText(converText("我的积分"));
        binding.mineOrderTv.setText(converText("我的订单"));
        binding.mineCircleTv.setText(converText("我的圈子"));
        binding.mineDiaryTv.setText(converText("我的日记"));
        binding.mineActivity.setText(converText("活动中心"));
        binding.mineMedal.setText(converText("我的勋章"));
        binding.mineDevice.setText(converText("我的设备"));
        binding.mineWallet.setText(converText("我的钱包"));
        binding.mineSettv.setText(converText("设置"));
        binding.mineFeedbackTv.setText(converText("意见反馈"));
        binding.consumHeatUnit.setText(converText("千卡"));
        // Cached once; onResume dereferences it directly, so this assignment must stay ahead of
        // the first resume.
        client = UserInfoManage.getInstance().getUserClient() ;
        //判断是否需要展示引导
        if(getArguments() != null && getArguments().getBoolean("openMineGuild")){
            showGuide() ;
        }
        // These flags default to true and are set to false by the diary, circle and member click
        // handlers in viewClick.
        boolean diaryNew = SPUtils.getInstance().getBoolean("showDiaryNew" , true) ;
        boolean circlueNew = SPUtils.getInstance().getBoolean("showCircleNew" , true) ;
        boolean memberNew = SPUtils.getInstance().getBoolean("showMemberNew" , true) ;
        // INVISIBLE keeps the markers' space in the layout, so hiding them does not shift
        // neighbouring views.
        binding.mineCircleNew.setVisibility(View.INVISIBLE);
        binding.mineDiaryNew.setVisibility(View.INVISIBLE);
        binding.mineOrderNew.setVisibility(View.INVISIBLE);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed; true
        // selects the message_readed icon and false the message_no_read icon.
        LiveEventBus.get("unReadMessage" , Boolean.class).observe(getViewLifecycleOwner() , v  -> {
            if(v){
                binding.message.setImageResource(R.drawable.message_readed);
            }else{
                binding.message.setImageResource(R.drawable.message_no_read);
            }
        });
        // A positive new follower count shows a "+N" badge capped by UnitUtil.moreThen99999 and
        // updates the fan and follow counts from the bean without a network call; null or zero
        // hides the badge.
        LiveEventBus.get("newFansNumber" , NewFansBean.class).observe(getViewLifecycleOwner() , fansBean  -> {
            if(fansBean != null && fansBean.getNewFollowerNumber() > 0){
                binding.newfans.setVisibility(View.VISIBLE);
                binding.newfans.setText("+" + UnitUtil.moreThen99999(fansBean.getNewFollowerNumber()));
                obtainFollowInfo(fansBean) ;
            }else{
                binding.newfans.setVisibility(View.GONE);
            }
        });
        // Sets the badge from the cached user so it is right before any newFansNumber event
        // arrives.
        if(client.getNewFollowerNumber() > 0){
            binding.newfans.setVisibility(View.VISIBLE);
            binding.newfans.setText("+" + UnitUtil.moreThen99999(client.getNewFollowerNumber()));
        }else{
            binding.newfans.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a single guide page that highlights the points row with a rounded rectangle; tapping
     * the highlight removes the guide, and onRemoved then opens IntegralNewActivity.
     */
    private void showGuide() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                    }
                })
                .setOnClickListener(v -> {
                    // markController is assigned only after show() returns, so the null check
                    // covers a tap that comes before the assignment.
                    if(markController != null){
                        markController.remove();
                    }
                })
                .build();

        // The guide is built for this fragment under the label "guide" with alwaysShow(true).
        markController =
                NewbieGuide.with(this)
                        .setLabel("guide")
                        .alwaysShow(true)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {
                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                //跳转到积分界面
                                Intent intent = new Intent(getActivity() , IntegralNewActivity.class);
                                // MineNewFragment.this is needed because plain this here is the
                                // anonymous listener.
                                MineNewFragment.this.startActivity(intent);
                            }
                        })  //设置要高亮的区域
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLightWithOptions(binding.mineIntegralLayout, HighLight.Shape.ROUND_RECTANGLE, options)
                                .setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.guide_mask_mine_page , R.id.iknow_btn)
                                .setOnLayoutInflatedListener((view, controller) -> {
                                    // Runs when the mask layout is inflated; it moves the mask's
                                    // container so its text sits relative to the highlighted
                                    // points row on screen.
                                    int[] location = new int[2];
                                    binding.mineIntegralLayout.getLocationOnScreen(location);
                                    View container = view.findViewById(R.id.container);
                                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
                                    // Bottom margin is row height plus navigation bar height plus
                                    // the row's top on screen plus 11 dp, for example 200 + 48 +
                                    // 500 + 33 px at density 3 gives 781 px.
                                    layoutParams.bottomMargin =  binding.mineIntegralLayout.getMeasuredHeight() + ScreenUtils.getNavigationBarHeight(getActivity()) + location[1] + ScreenTranslateUtils.dp2px(getContext() , 11);
                                    TextView textView = container.findViewById(R.id.see_mine_point_tv) ;
                                    TextView clickView = container.findViewById(R.id.iknow_btn) ;
                                    // Mask texts go through converText like the page labels.
                                    textView.setText(converText("点击查看积分详情"));
                                    clickView.setText(converText("下一步"));
                                })
                        ).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests the home name and shows the order row only for code 0 with data equal to "商城";
     * empty data or any other code hides it, and errorCallback leaves the visibility as it was.
     */
    private void initShopName(){
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getHomeName()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<String>>() {
                    @Override
                    public void successCallback(BaseData<String> baseData) {
                        if (baseData.getCode()==0){
                            if (!StringUtils.isEmpty(baseData.getData())){
                                if (StringUtils.equals(baseData.getData(),"商城")){
                                    binding.mineOrderLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.mineOrderLayout.setVisibility(View.GONE);
                                }
                            } else {
                                binding.mineOrderLayout.setVisibility(View.GONE);
                            }
                        } else {
                            binding.mineOrderLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void errorCallback(String str) {

                    }
                })));
    }

    /**
     * Requests the user's statistics with "FITMIND", "1" and the current time in milliseconds,
     * using a plain RxJava Observer whose empty onError leaves the last shown values in place on
     * failure.
     */
    private void obtainUserStatisticsData() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainUserData("FITMIND", "1", System.currentTimeMillis())
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new Observer<BaseDataListBean<StaticsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean) {
                        // Only the first list element is read; any other elements are ignored.
                        if (staticsBeanBaseDataListBean.getCode() == 0) {
                            if (staticsBeanBaseDataListBean.getData() != null && !staticsBeanBaseDataListBean.getData().isEmpty()) {
                                // Duration is divided by 60 and rounded up, so 125 gives
                                // ceil(2.08) = 3 and 0 gives 0.
                                binding.minuteTv.setText(
                                        (int) (Math.ceil(staticsBeanBaseDataListBean.getData().get(0).getDuration() / 60.0)) + "");
                                // The calorie value goes through RopeMathUtil.saveOneHalf; when
                                // the result is whole it is printed without a decimal part,
                                // otherwise as the double.
                                if (RopeMathUtil.isInteger(RopeMathUtil.saveOneHalf(staticsBeanBaseDataListBean.getData().get(0).getCalorie()))) {
                                    binding.calorieTv.setText(String.valueOf((int) RopeMathUtil.saveOneHalf(staticsBeanBaseDataListBean.getData().get(0).getCalorie())));
                                } else {
                                    binding.calorieTv.setText(String.valueOf(RopeMathUtil.saveOneHalf(staticsBeanBaseDataListBean.getData().get(0).getCalorie())));

                                }

                            } else {
                                // An empty or null list and a non-zero code both reset the minute
                                // and calorie texts to "0".
                                binding.minuteTv.setText("0");
                                binding.calorieTv.setText("0");
                            }
                        } else {
                            binding.minuteTv.setText("0");
                            binding.calorieTv.setText("0");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Attaches every click handler on the page; many first drop repeated taps through
     * AntiShakeUtils.isInvalidClick, and most also hide the new-fans badge before navigating.
     */
    private void viewClick() {
        binding.achieveLayout.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view))
                return;

            // The click is recorded through CommonBuryPointUtil before the medal screen opens.
            CommonBuryPointUtil.buryPointData("membership_achievements_click","membership_achievements","membership_click");
            Bundle bundle = new Bundle() ;
            // userId is passed as a String here, while the fans, follow and person screens below
            // receive it as a long, so each receiver must read its own type.
            bundle.putString("userId", String.valueOf(client.getId()));
            openActivity(MedalChangeNewActivity.class ,bundle);
        });

        binding.mineGradeText.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view))
                return;
            // Hides the member marker and stores false under showMemberNew, the key read in
            // onActivityCreated.
            binding.memberNew.setVisibility(View.INVISIBLE);
            SPUtils.getInstance().put("showMemberNew" , false) ;
            CommonBuryPointUtil.buryPointData("membership_level_click","membership_level","membership_click");
            openActivity(MemberDetailsActivity.class);
        });

        binding.mineSetting.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view))
                return;
            // Opening settings also hides the new-fans badge.
            binding.newfans.setVisibility(View.GONE);
            openActivity(SettingActivity.class);
        });

        binding.mineDiaryLayout.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view))
                return;
            binding.newfans.setVisibility(View.GONE);
            // Stores false under showDiaryNew and hides the diary marker before HtmlUtils opens
            // the diary.
            SPUtils.getInstance().put("showDiaryNew" , false) ;
            binding.mineDiaryNew.setVisibility(View.INVISIBLE);
            HtmlUtils.jumpToDiary();
        });
        binding.mineOrderLayout.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view))
                return;

            // The order row has no fixed target; getOrderHtmlUrl fetches the page address first.
            getOrderHtmlUrl();
        });
       binding.mineCircleLayout.setOnClickListener((view) -> {
           if (AntiShakeUtils.isInvalidClick(view))
               return;
           // Stores false under showCircleNew, the key read in onActivityCreated, then opens the
           // club list with type "mine" through ActivityUtils rather than openActivity.
           SPUtils.getInstance().put("showCircleNew" , false) ;
           binding.mineCircleNew.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(getContext(), ClubSortListActivity.class);
            intent.putExtra("type", "mine");
            ActivityUtils.startActivity(intent);
        });
        binding.mineFeedback.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view))
                return;
            binding.newfans.setVisibility(View.GONE);
            CommonBuryPointUtil.buryPointData("me_setting_feedback", "setup_page", "mine_android");
            openActivity(HelpAndCallbackActivity.class);
        });
        // A view keeps only one click listener, so the handlers set further down for
        // myDeviceLayout and myWalletLayout replace these two.
        binding.myDeviceLayout.setOnClickListener((view) -> openActivity(TelbeliaMyDevicesActivity.class));
        binding.myWalletLayout.setOnClickListener((view) -> openActivity(WalletActivity.class));
        // This handler has no repeated-tap check and opens IntegralMainActivity without extras,
        // unlike mineIntegLayout below.
        binding.mineIntegralLayout.setOnClickListener((view) -> {
            binding.newfans.setVisibility(View.GONE);
            CommonBuryPointUtil.buryPointData("my_points" ,"integral" ,  "mine_android");
            openActivity(IntegralMainActivity.class);
        });
        binding.myDeviceLayout.setOnClickListener((view)->{
            binding.newfans.setVisibility(View.GONE);
            openActivity(TelbeliaMyDevicesActivity.class);
        });
        binding.myWalletLayout.setOnClickListener((view)->{
            binding.newfans.setVisibility(View.GONE);
            openActivity(WalletActivity.class);
        });
        // Opening messages hides the new-fans badge and records the tap.
        binding.message.setOnClickListener((view)->{
            binding.newfans.setVisibility(View.GONE);
            openActivity(MessageActivity.class);
            CommonBuryPointUtil.buryPointData("me_news","Me_news","mine_android");
        });
        // 点击头像或者昵称进入个人主页
        binding.mineName.setOnClickListener((view) -> startToPerson());
        binding.imageView.setOnClickListener((view) -> startToPerson());
        binding.ivBoxHead.setOnClickListener((view) -> startToPerson());
        // The head box image is loaded only here, once per view, and is not reloaded in onResume.
        if(!StringUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getHeadBoxImg())){
            Glide.with(this).load(UserInfoManage.getInstance().getUserClient().getHeadBoxImg()).into(binding.ivBoxHead);
        }

        // Activity centre opens directly with no repeated-tap check.
        binding.myActivityLayout.setOnClickListener((view) -> {
            binding.newfans.setVisibility(View.GONE);
            openActivity(ActivityCenterActivity.class);
        });

        binding.myMedalLayout.setOnClickListener((view) -> {
            binding.newfans.setVisibility(View.GONE);
            CommonBuryPointUtil.buryPointData("me_badge","mine_badge","mine_android");
            // The medal page address is fetched before navigating, so nothing opens if the request
            // fails.
            gotoMedalPager();
        });

        binding.completeTv.setOnClickListener(view -> {
            // The text forwards to the layout through performClick so both share one handler.
            binding.completeLayout.performClick();
        });
        binding.completeLayout.setOnClickListener(view -> {
            binding.newfans.setVisibility(View.GONE);
            gotoCompletePersonInfo() ;
        });

        binding.newfans.setOnClickListener(view -> {
            // Tapping the badge behaves exactly like tapping the fan count.
            binding.fans.performClick();
        });
        binding.fans.setOnClickListener(view -> {
            CommonBuryPointUtil.buryPointData("fans_click_enter","fans_click","follow_click");
            binding.newfans.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            // The user id comes from UserInfoManage at click time rather than from the cached
            // client.
            bundle.putLong("userId", UserInfoManage.getInstance().getUserClient().getId());
            openActivity(FansActivity.class, bundle);
        });
        binding.follow.setOnClickListener(view -> {
            CommonBuryPointUtil.buryPointData("subscribe_click_enter","subscribe_click","follow_click");
            binding.newfans.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putLong("userId", UserInfoManage.getInstance().getUserClient().getId());
            openActivity(FollowActivity.class, bundle);
        });
        binding.imgBg.setOnClickListener(view -> {
            // Opens the background screen with an AnimateActionBottomTop passed to openActivity;
            // changeBg forwards its tap here.
            openActivity(ShowMineBackgroundActivity.class, new AnimateActionBottomTop());
        });
        binding.changeBg.setOnClickListener(view -> {
            binding.imgBg.performClick();
        });
        // Both the member background and the grade text open MemberDetailsActivity, but only the
        // grade text clears the member marker.
        binding.memberBgLayout.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view)) return;
            openActivity(MemberDetailsActivity.class);
        });
        binding.mineOrder.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view)) return;
            getOrderHtmlUrl();
        });
        binding.mineWalletLayout.setOnClickListener((view) ->{
            if (AntiShakeUtils.isInvalidClick(view))
                return ;
            openActivity(WalletActivity.class);
        });
        // Unlike mineIntegralLayout, this opens IntegralMainActivity with the extra "details" set
        // to "details".
        binding.mineIntegLayout.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view))
                return;
            Intent intent = new Intent(getActivity(), IntegralMainActivity.class);
            intent.putExtra("details", "details");
            openActivity(intent);
        });
        // The gift entry opens an address fetched by getIntegralUrl.
        binding.mineGift.setOnClickListener((view) -> {
            if (AntiShakeUtils.isInvalidClick(view)) return;
            getIntegralUrl();
        });
        binding.mineDevices.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) return;
            openActivity(TelbeliaMyDevicesActivity.class);
        });

    }

    /**
     * Fetches the MEDAL_3D rule and opens its URL in the HTML activity on code 0; getData is read
     * without a null check, so a code 0 response must carry data, and a failure does nothing.
     */
    private void gotoMedalPager(){
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMatchRules("MEDAL_3D", "")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<RuleTitleBean>>() {
                    @Override
                    public void onSuccessed(BaseData<RuleTitleBean> baseData) {
                        if(baseData.getCode() == 0){
                            HtmlUtils.jumpToHtmlActivityByUrl(baseData.getData().getUrl());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                })));
    }

    /**
     * Fetches the MY_COUPON rule behind a dialog; both callbacks dismiss it, and the URL opens
     * only for code 0 with non-null data.
     */
    private void getIntegralUrl(){
        showEasyDialog();
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMatchRules("MY_COUPON","")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<RuleTitleBean>>() {
                    @Override
                    public void onSuccessed(BaseData<RuleTitleBean> ruleTitleBeanBaseData) {
                        dismissEasyDialog();
                        if(ruleTitleBeanBaseData.getCode()==0&&ruleTitleBeanBaseData.getData()!=null){
                            HtmlUtils.jumpToHtmlActivityByUrl(ruleTitleBeanBaseData.getData().getUrl());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        dismissEasyDialog();
                    }
                })));

    }

    /**
     * Hides the new-fans badge, records the tap and opens the person screen with the current user
     * id as a long.
     */
    private void startToPerson() {
        binding.newfans.setVisibility(View.GONE);
        CommonBuryPointUtil.buryPointData("me_head","mine_head","mine_android");
        Bundle bundle = new Bundle();
        bundle.putLong("userId", UserInfoManage.getInstance().getUserClient().getId());
        openActivity(PersonCenterActivity.class, bundle);
    }

    /**
     * Runs on every return to the tab: sets status bar style, shows the background, starts three
     * requests, rebinds the user and refreshes member, name, memo, point gain and completeness
     * views.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both calls set the status bar appearance; they run on each resume because other screens
        // may change it.
        StatusBarTool.setLightStatusBar(getActivity(), false, true);
        BarUtils.setStatusBarLightMode(requireActivity() , true) ;
        String backGroundImg = UserInfoManage.getInstance().getUserClient().getBackgroundImg();
        LogUtils.showCoutomMessage("背景图", "backGroundImg = " + backGroundImg);

        // An empty background URL shows the changeBg prompt instead of loading an image.
        if (!TextUtils.isEmpty(backGroundImg)) {
            Glide.with(binding.imgBg).load(backGroundImg).into(binding.imgBg);
            binding.changeBg.setVisibility(View.GONE);
        } else {
            binding.changeBg.setVisibility(View.VISIBLE);
        }

        // The three requests run independently and their callbacks may arrive in any order; each
        // updates only its own views.
        obtainUserPoints() ;
        obtainUserStatisticsData();
        obtainFollowInfo(null);

        LogUtils.showCoutomMessage("LogInterceptor" , "个人信息="+UserInfoManage.getInstance().getUserClient()) ;
        LogUtils.showCoutomMessage("LogInterceptor" , "个人手机号="+UserInfoManage.getInstance().getUserClient().getMobile()) ;
        // Rebinding lets layout expressions pick up any change made to the user while another
        // screen was open.
        binding.setUser(UserInfoManage.getInstance().getUserClient());

        String name = UserInfoManage.getInstance().getUserClient().getUserName();

        // The current user name is copied into the cached client before it is read below.
        client.setUserName(name);

        // If medal count, member level or level name is empty, getUserInfo fetches them; otherwise
        // the cached values are shown at once.
        if(TextUtils.isEmpty(client.getMedalNum()) || TextUtils.isEmpty(client.getMemberLevel()) || TextUtils.isEmpty(client.getMemberLevelName())){
            getUserInfo();
        }else{
            binding.achieveNum.setText(client.getMedalNum());
            // Level and level name are joined by one space, and the same text goes to both grade
            // views.
            binding.mineGradeText.setText(client.getMemberLevel() + " " + client.getMemberLevelName());
            binding.fitmindGrade.setText(client.getMemberLevel() + " " + client.getMemberLevelName());
        }

        if(!TextUtils.isEmpty(client.getUserName())){
            // SPANNABLE lets the name view hold span styling.
            binding.mineName.setText(client.getUserName(), TextView.BufferType.SPANNABLE);
        }
        if(!TextUtils.isEmpty(client.getUserMemo())){
            binding.mineMemo.setText(client.getUserMemo());
        }else{
            // An empty memo shows the fixed prompt text instead.
            binding.mineMemo.setText("简单介绍一下自己");
        }

        // Builds a JSON object holding one code field and sends its text through WebSocketService
        // only while the activity exists and is not finishing.
        JSONObject jsonObject = new JSONObject() ;
        try {
            jsonObject.put("code" ,"10007") ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = jsonObject.toString() ;
        if(getActivity() != null && !getActivity().isFinishing() && !TextUtils.isEmpty(content)){
            WebSocketService.getInstance().sendMessage(content);
        }

        // A positive point gain held by MyApplication is shown as "+N"; onPause resets it to 0 so
        // each gain appears once.
        if(MyApplication.gContext.getPoint() > 0){
            binding.singleIntegral.setText("+"+MyApplication.gContext.getPoint());
        }

        //如果完善度为100 则不显示
        if(personComplete() == 100){
            binding.completeLayout.setVisibility(View.GONE);
        }else{
            binding.completeLayout.setVisibility(View.VISIBLE);
            binding.complateTv2.setText("资料完善度低于" + personComplete() + "%，完善有助于精确热量计算");
        }

    }

    /**
     * Re-reads the user through loginByToken and, on code 0, copies medal count, member level,
     * level name and background into the shared user before refreshing the same views onResume
     * fills.
     */
    private void getUserInfo(){
        CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class)
                .loginByToken()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<UserClient>>() {
                    @Override
                    public void successCallback(BaseData<UserClient> baseData) {
                        if(baseData.getCode() == 0){
                            UserInfoManage.getInstance().getUserClient().setMedalNum(baseData.getData().getMedalNum());
                            UserInfoManage.getInstance().getUserClient().setMemberLevel(baseData.getData().getMemberLevel());
                            UserInfoManage.getInstance().getUserClient().setMemberLevelName(baseData.getData().getMemberLevelName());
                            UserInfoManage.getInstance().getUserClient().setBackgroundImg(baseData.getData().getBackgroundImg());
                            LogUtils.showCoutomMessage("背景图", "bean.getData().getBackgroundImg()=" + baseData.getData().getBackgroundImg());

                            binding.setUser(UserInfoManage.getInstance().getUserClient());
                            binding.achieveNum.setText(baseData.getData().getMedalNum());
                            binding.mineGradeText.setText(baseData.getData().getMemberLevel() + " " + baseData.getData().getMemberLevelName());
                            binding.fitmindGrade.setText(baseData.getData().getMemberLevel() + " " + baseData.getData().getMemberLevelName());
                            // Same background rule as onResume: an empty URL shows the changeBg
                            // prompt.
                            if (!TextUtils.isEmpty(baseData.getData().getBackgroundImg())) {
                                Glide.with(binding.imgBg).load(baseData.getData().getBackgroundImg()).into(binding.imgBg);
                                binding.changeBg.setVisibility(View.GONE);
                            } else {
                                binding.changeBg.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    @Override
                    public void errorCallback(String str) {

                    }
                })));
    }

    /**
     * A null bean triggers a network request for follower and following counts; a bean from the
     * newFansNumber event is used directly.
     */
    private void obtainFollowInfo(NewFansBean fansBean) {
        if(fansBean == null){
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                    .getFollowWorkInfo()
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<PersonBean>>() {
                        @Override
                        public void onSuccessed(BaseData<PersonBean> personBeanBaseData) {
                            // Counts are shown only for code 0; failure keeps the previous text.
                            if (personBeanBaseData.getCode() == 0) {
                                assestFanBean(personBeanBaseData.getData().getFollowerNumber(), personBeanBaseData.getData().getFollowingNumber());
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                        }
                    })));
        }else{
            assestFanBean(fansBean.getFollowerNumber(), fansBean.getFollowingNumber());
        }

    }

    /**
     * Replaces the fan and follow texts with spans: the count at 14 sp, bold, in the dincond_bold
     * font and colour #333333, then a 10 or 12 px space and the label at 12 sp.
     */
    private void assestFanBean(int fansNumber , int fllowNumber){
        SpanUtils.with(binding.fans).append(String.valueOf(fansNumber)).setFontSize(ConvertUtils.sp2px(14))
                .setBold()
                .setTypeface(ResourcesCompat.getFont(getContext() ,R.font.dincond_bold))
                .setForegroundColor(Color.parseColor("#333333"))
                .appendSpace(10)
                .append("粉丝").setFontSize(ConvertUtils.sp2px(12))
                .create();
        SpanUtils.with(binding.follow).append(String.valueOf(fllowNumber)).setFontSize(ConvertUtils.sp2px(14))
                .setBold()
                .setTypeface(ResourcesCompat.getFont(getContext() ,R.font.dincond_bold))
                .setForegroundColor(Color.parseColor("#333333"))
                .appendSpace(12)
                .append("关注").setFontSize(ConvertUtils.sp2px(12))
                .create();
    }

    /**
     * Fetches the point total and shows it only for code 0; failure keeps the previous value.
     */
    private void obtainUserPoints() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainMyPoint()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<Integer>>() {
                    @Override
                    public void onSuccessed(BaseData<Integer> integerBaseData) {
                        if (integerBaseData.getCode() == 0) {
                            binding.sumIntegral.setText(String.valueOf(integerBaseData.getData()));
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * Clears the point gain text and the stored gain before pausing, then drops the arguments so
     * openMineGuild is not read again.
     */
    @Override
    public void onPause() {
        binding.singleIntegral.setText("");
        MyApplication.gContext.setPoint(0);
        super.onPause();
        setArguments(null);
    }

    //判断资料完善程度
    private int personComplete(){
        // Starts at 100 and takes 20 off for each missing item: empty gender, zero birthday, zero
        // height or zero weight; with gender and birthday missing it returns 60, and the lowest
        // result is 20.
        String gender = UserInfoManage.getInstance().getUserClient().getGender();
        long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();
        float height = UserInfoManage.getInstance().getUserClient().getHeight();
        float weight = UserInfoManage.getInstance().getUserClient().getWeight();
        int score = 100 ;
        //判断性别
        if(TextUtils.isEmpty(gender)){
            score -= 20 ;
        }
        //判断生日
        if(birthDay == 0){
            score -= 20 ;
        }
        //判断身高
        if(height == 0){
            score -= 20 ;
        }
        //判断体重
        if(weight == 0){
            score -= 20 ;
        }

        return score ;
    }

    /**
     * Fetches the shop order page and opens its H5 URL on code 0; a non-zero code toasts the
     * response message and a failure toasts the error text.
     */
    private void getOrderHtmlUrl() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getShopOrderUrl()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<CourseUrlBean>>() {
                    @Override
                    public void onSuccessed(BaseData<CourseUrlBean> courseUrlBeanBaseData) {
                        if (courseUrlBeanBaseData.getCode() == 0) {
                            HtmlUtils.jumpToHtmlActivityByUrl(courseUrlBeanBaseData.getData().getH5Url());
                        } else {
                            showToast(courseUrlBeanBaseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        showToast(msg);
                    }
                })));


    }

    //跳转到完善资料界面
    private void gotoCompletePersonInfo(){
            // Sets DeviceLocalUtil.deviceName to "rope" and passes type "mineUpdate"; a missing
            // gender or birthday opens step one, otherwise step two opens, both with the
            // bottom-to-top animation.
            String gender = UserInfoManage.getInstance().getUserClient().getGender();
            long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();
            DeviceLocalUtil.deviceName = "rope";
            Bundle bundle = new Bundle() ;
            bundle.putString("type" , "mineUpdate");
            if(TextUtils.isEmpty(gender) || birthDay == 0){
                openActivity(QuestionNaiveStepOneActivity.class , bundle , new AnimateActionBottomTop());
            }else{
                openActivity(QuestionNaiveStepTwoActivity.class, bundle, new AnimateActionBottomTop());
            }
    }

}
