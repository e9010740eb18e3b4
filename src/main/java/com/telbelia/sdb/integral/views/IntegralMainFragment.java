/*
 * Shows the points home screen: a pull-to-refresh task list, the point total drawn as one image
 * per digit, and buttons that open the detail, exchange and owned-gift screens. onViewCreated
 * wires the views and reads the "giftBag" and "giftBagShowSecond" arguments, which guild uses to
 * decide whether to build the two-page guide and which page to open. The list and total arrive in
 * onNetworkResponded after the view model loads, which onResume and pull-to-refresh both trigger.
 * The guide's Controller is kept in a field so the back-key listener set in onResume can consume
 * back presses while the guide is up.
 */
package com.telbelia.sdb.integral.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.integral.IntegralBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.example.lib_network.CommonRetrofitManager;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.telbelia.lib_guild.NewbieGuide;
import com.telbelia.lib_guild.core.Controller;
import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.lib_guild.util.ScreenUtils;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.IntegralMainLayoutBinding;
import com.telbelia.sdb.integral.adapter.IntegralAdapter;
import com.telbelia.sdb.integral.viewmodel.IntegralMainViewModel;
import com.telbelia.sdb.utils.DrawableUtils;

import java.util.List;

/**
 * 积分主页面
 */
public class IntegralMainFragment extends BaseMvvmFragment<IntegralMainLayoutBinding, IntegralMainViewModel, List<IntegralBean>> {

    /**
     * Created in onViewCreated; onNetworkResponded uses it without a null check, so a response
     * must not arrive before the view is set up.
     */
    private IntegralAdapter adapter;
    /**
     * Stays null unless guild ran with "show"; the back-key listener null-checks it before asking
     * whether the guide is showing.
     */
    private Controller controller;

    @Override
    protected String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public IntegralMainViewModel getViewModel() {
        // Scoping the provider to this fragment returns the same view model instance for as long
        // as the fragment lives.
        return new ViewModelProvider(this).get(IntegralMainViewModel.class);
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.integralRy;
    }

    @Override
    public void onNetworkResponded(List<IntegralBean> list, boolean isDataUpdated) {
        // Ends the refresh animation for every response, whether it came from a pull or from the
        // refresh in onResume.
        viewDataBinding.integralRefresh.finishRefresh();
        adapter.setNewInstance(list);

        // The total is turned into text to count its digits, e.g. 305 gives "305" and length 3, so
        // three ImageViews are added.
        int point = viewModel.getPoint();
        int length = String.valueOf(point).length();
        // Clearing first keeps repeated responses from appending a second set of digit images
        // after the old ones.
        viewDataBinding.sumPoint.removeAllViews();
        // 每一位数字用一张图片显示
        for (int i = 0; i < length; i++) {
            ImageView view = new ImageView(context);
            // The width is 60 raw pixels and is not converted, while the height is 44dp converted
            // to pixels.
            view.setLayoutParams(new ViewGroup.LayoutParams(60, ConvertUtils.dp2px(44)));
            char charAt = String.valueOf(point).charAt(i);
            LogUtils.showCoutomMessage("charAt", "charAt=" + charAt);
            // Each character, e.g. '3', '0', then '5', is mapped by DrawableUtils to the drawable
            // for that digit.
            view.setImageResource(DrawableUtils.giveIntegralNumberDrawable(charAt));
            viewDataBinding.sumPoint.addView(view);
        }
    }

    @Override
    protected void onViewCreated() {
        // With a transparent status bar the layout draws beneath it, so the title's top margin is
        // set to the status bar height to push it back into view.
        StatusBarTool.transparencyBar(getActivity());
        ConstraintLayout.LayoutParams ps = (ConstraintLayout.LayoutParams) viewDataBinding.titleLayout.getLayoutParams();
        ps.topMargin = StatusBarTool.getStatusBarHeight(getContext());
        viewDataBinding.titleLayout.setLayoutParams(ps);

        // Empty defaults mean guild builds no guide when there are no arguments or the keys are
        // absent.
        String show = "";
        String showSecond = "";
        if (getArguments() != null) {
            if (getArguments().containsKey("giftBag")) {
                show = getArguments().getString("giftBag");
            }
            if (getArguments().containsKey("giftBagShowSecond")) {
                showSecond = getArguments().getString("giftBagShowSecond");
            }
            LogUtils.showCoutomMessage("giftBag", "show=" + show);
            LogUtils.showCoutomMessage("giftBag", "showSecond=" + showSecond);
        }

        // Back finishes the whole host activity rather than popping a navigation destination.
        viewDataBinding.back.setOnClickListener(view -> {
            requireActivity().finish();
        });

        viewDataBinding.exchangeGift.setText(converText("兑换好礼"));
        viewDataBinding.integralTitle.setText(converText("我的积分"));
        viewDataBinding.integralRule.setText(converText("规则"));
        // Registers the rule button's listener, which fetches the rule page on tap.
        click();
        viewDataBinding.myGift.setText(converText("我的好礼"));
        viewDataBinding.giftDayTitle.setText(converText("每日任务"));
        viewDataBinding.pintDetailTv.setText(converText("积分明细"));

        viewDataBinding.integralRy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new IntegralAdapter();
        viewDataBinding.integralRy.setAdapter(adapter);
        // The item decoration needs a Context, so it is skipped when the fragment has none.
        if (getContext() != null) {
            viewDataBinding.integralRy.addItemDecoration(new TelbeliaItemDecoration(getContext()));
        }

        viewDataBinding.pintDetailTv.setOnClickListener(view -> {
            // Repeated quick taps are dropped before the tracking event is recorded and before
            // navigation, so neither happens twice.
            if (AntiShakeUtils.isInvalidClick(view)) return;
            CommonBuryPointUtil.buryPointData("points_details", "integral", "mine_android");
            NavController navController = Navigation.findNavController(view);
            navController.navigate(R.id.action_integralMainFragment_to_integralDetailFragment);
        });
        viewDataBinding.exchangeGift.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) return;
            CommonBuryPointUtil.buryPointData("redeem_my_points", "integral", "mine_android");
            NavController navController = Navigation.findNavController(view);
            navController.navigate(R.id.action_integralMainFragment_to_integralExchangeGiftsFragment);
        });
        viewDataBinding.myGift.setOnClickListener(view -> {
            if (AntiShakeUtils.isInvalidClick(view)) return;
            CommonBuryPointUtil.buryPointData("my_rewards", "integral", "mine_android");
            NavController navController = Navigation.findNavController(view);
            navController.navigate(R.id.action_integralMainFragment_to_integralMineGiftsFragment);
        });

        ShadowDrawable.setShadowDrawable(viewDataBinding.integralRy, -1,
                ScreenTranslateUtils.dp2px(getContext(), 10),
                Color.parseColor("#5f999999"), 10, 0, 0);
        ShadowDrawable.setShadowDrawable(viewDataBinding.giftLayout, -1,
                ScreenTranslateUtils.dp2px(getContext(), 10),
                Color.parseColor("#5f999999"), 10, 0, 0);

        // The refreshed data comes back through onNetworkResponded, which is where the refresh
        // animation is ended.
        viewDataBinding.integralRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.refreshNotLoading();
        });

        // The guide is built last, after every view and listener it points at has been set up.
        guild(show, showSecond);
    }

    /**
     * 新手引导弹窗
     *
     * @param show giftBag 为 show 时显示引导
     * @param showSecond 为 showSecond 时直接显示第二页引导
     */
    private void guild(String show, String showSecond){
        // Only the exact value "show" builds the guide; any other value, including "open", shows
        // nothing.
        if (!TextUtils.isEmpty(show) && "show".equals(show)) {
            // alwaysShow(true) lets the guide appear on every qualifying visit, and pages with
            // setEverywhereCancelable(false) do not close on a tap outside their controls.
            controller = NewbieGuide.with(this)
                    .setLabel("guide")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance().setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.guide_mask_integral_main_page, R.id.next_btn)
                            .setOnLayoutInflatedListener((view, controller) -> {
                                TextView titleTodayState = view.findViewById(R.id.mask_title_today_state);
                                TextView todayState = view.findViewById(R.id.mask_today_state);
                                TextView nextBtn = view.findViewById(R.id.next_btn);
                                titleTodayState.setText(converText("查看积分明细、兑换好礼、查看我拥有的好礼"));
                                todayState.setText(converText("查看今日积分任务完成情况"));
                                nextBtn.setText(converText("下一步"));

                                View top1Mask = view.findViewById(R.id.mask_top1);
                                View giftLayoutMask = view.findViewById(R.id.mask_gift_layout);

                                //底部导航栏高度适配
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) top1Mask.getLayoutParams();
                                // Each mask piece gets a bottom margin equal to the navigation bar
                                // height so it lines up with the real views above the bar.
                                layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight(getActivity());
                                top1Mask.setLayoutParams(layoutParams);

                                ConstraintLayout.LayoutParams layoutParamsGiftLayoutMask = (ConstraintLayout.LayoutParams) giftLayoutMask.getLayoutParams();
                                layoutParamsGiftLayoutMask.bottomMargin = ScreenUtils.getNavigationBarHeight(getActivity());
                                giftLayoutMask.setLayoutParams(layoutParamsGiftLayoutMask);
                            }))
                    .addGuidePage(GuidePage.newInstance().setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.guide_mask_integral_main_page2)
                            .setOnLayoutInflatedListener((view, controller) -> {
                                TextView myGiftTv = view.findViewById(R.id.my_gift);
                                TextView seeMinePointTv = view.findViewById(R.id.see_mine_point_tv);
                                TextView iknowBtn = view.findViewById(R.id.iknow_btn);
                                myGiftTv.setText(converText("我的好礼"));
                                seeMinePointTv.setText(converText("看看我拥有什么好礼"));
                                iknowBtn.setText(converText("下一步"));

                                View giftLayout = view.findViewById(R.id.gift_layout);
                                //底部导航栏高度适配
                                ConstraintLayout.LayoutParams layoutParamsGiftLayout = (ConstraintLayout.LayoutParams) giftLayout.getLayoutParams();
                                layoutParamsGiftLayout.bottomMargin = ScreenUtils.getNavigationBarHeight(getActivity());
                                giftLayout.setLayoutParams(layoutParamsGiftLayout);

                                // The owned-gifts screen receives "giftBag" set to "open"; both
                                // buttons on this page send the same bundle.
                                Bundle bundle = new Bundle();
                                bundle.putString("giftBag", "open");
                                iknowBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Here controller is the lambda parameter, which hides the
                                        // field of the same name; the guide is removed before
                                        // navigating so it does not stay over the next screen.
                                        if(controller!=null){
                                            controller.remove();
                                            // 跳转到我的好礼
                                            NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                                            navController.navigate(R.id.action_integralMainFragment_to_integralMineGiftsFragment, bundle);
                                        }
                                    }
                                });
                                myGiftTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(controller!=null){
                                            controller.remove();
                                            // 跳转到我的好礼
                                            NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                                            navController.navigate(R.id.action_integralMainFragment_to_integralMineGiftsFragment, bundle);
                                        }
                                    }
                                });
                            }))
                    .build();
            // "showSecond" opens index 1, the second page, skipping the first page; otherwise the
            // guide starts at its first page.
            if(!TextUtils.isEmpty(showSecond) && showSecond.equals("showSecond")){
                controller.showPage(1);
            }else {
                controller.show();
            }
        }
    }

    private void click() {
        viewDataBinding.integralRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) return;
                getRules();
            }
        });
    }

    /**
     * Requests the "POINT" rules; code 0 opens TwentyOneRuleActivity with the returned url and
     * title, another code shows the server message, and a network failure shows the failure
     * message.
     */
    public void getRules() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getMatchRules("POINT", "")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseData<RuleTitleBean>>(new CommonNetCallback<BaseData<RuleTitleBean>>() {
                    @Override
                    public void onSuccessed(BaseData<RuleTitleBean> t) {
                        // When the code is 0, getData() is used without a null check, so a success
                        // response must carry data.
                        if (t.getCode() == 0) {
                            Intent intent = new Intent(getContext(), TwentyOneRuleActivity.class);
                            intent.putExtra("url", t.getData().getUrl());
                            intent.putExtra("title", t.getData().getTitle());
                            startActivity(intent);
                        } else {
                            TelbeLiaToast2.show(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        showToast(msg);
                    }
                })));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Reloads on every resume, so the total and task list are current after returning from
            // the exchange or gift screens.
            viewModel.refresh();
        }
        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // never gets the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // While the guide is showing, back is consumed and does nothing; in every
                        // other case false is returned so normal back handling runs.
                        if(controller!=null && controller.isShowing()){
                            LogUtils.showCoutomMessage("giftBag","controller显示");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the arguments stops the guide flags from being read again if the view is
        // recreated, for example when returning from a screen opened by the guide.
        setArguments(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_main_layout;
    }


}
