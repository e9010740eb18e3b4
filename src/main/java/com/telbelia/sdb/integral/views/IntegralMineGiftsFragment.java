/*
 * Shows the user's redeemed gifts in a paged pull-to-refresh list, which the view model fills
 * through onNetworkResponded. When the view is created, the fragment asks the view model whether a
 * big gift can still be claimed and shows a claim banner if so. It also wires up the title bar,
 * the list, refresh and load-more, and item taps. Item taps, the title's shop button and the guide
 * dialog all open a WeChat mini program through gotoShop, and pass a coupon id only for item taps.
 * The title back button and the hardware back key both use the "giftBag" argument: "stepGame"
 * finishes the activity, and any other value pops back to integralMainFragment.
 */
package com.telbelia.sdb.integral.views;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.pagestate.IntegralEmptyCallback;
import com.cj.base.utils.SharedPreBalanceUserUtil;
import com.cj.base.utils.ToastUitls;
import com.cj.common.bean.IntegralMineBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.DividerItemDecoration;
import com.cj.common.utils.ScreenTranslateUtils;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.lib_guild.NewbieGuide;
import com.telbelia.lib_guild.core.Controller;
import com.telbelia.lib_guild.model.GuidePage;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.IntegralMineGiftsLayoutBinding;
import com.telbelia.sdb.integral.adapter.IntegralMineGiftsAdapter;
import com.telbelia.sdb.integral.viewmodel.IntegralMineGiftsViewModel;
import com.telbelia.sdb.mvvm.callback.NetCallback;

import java.util.List;
import java.util.Locale;

public class IntegralMineGiftsFragment extends BaseMvvmFragment<IntegralMineGiftsLayoutBinding, IntegralMineGiftsViewModel, List<IntegralMineBean>> {

    /**
     * Created in onViewCreated, and onNetworkResponded dereferences it, so it must exist before
     * the first page arrives.
     */
    private IntegralMineGiftsAdapter adapter;
    /**
     * Set only by showGuide; the back-key listener checks it and swallows back presses while the
     * guide is showing.
     */
    private Controller guildBuild;
    /**
     * Read once from the arguments in onViewCreated and used later by the back-key listener to
     * choose between finishing the activity and popping the back stack.
     */
    private String giftBag;


    @Override
    protected String getFragmentTag() {
        // Uses the host context's class name, so an activity named MainActivity gives
        // "MainActivity"; the fragment must be attached, or getContext() returns null.
        return this.getContext().getClass().getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_mine_gifts_layout;
    }

    @Override
    public IntegralMineGiftsViewModel getViewModel() {
        return new ViewModelProvider(this).get(IntegralMineGiftsViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        // Page-state callbacks such as the empty view are applied to the refresh layout rather
        // than to the whole page.
        return viewDataBinding.smartRefresh;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    public void onNetworkResponded(List<IntegralMineBean> data, boolean isDataUpdated) {
        // Both indicators are stopped on every response, so the call works whichever gesture
        // started the load.
        viewDataBinding.smartRefresh.finishRefresh();
        viewDataBinding.smartRefresh.finishLoadMore();
        // A first page replaces the list. An empty or null first page leaves the old rows in
        // place, and the empty view comes from viewStatusLiveData instead. Later pages are
        // appended.
        if (viewModel.isFirstPage()) {
            if (data != null && !data.isEmpty()) {
                adapter.setList(data);
            }
        } else {
            adapter.addData(data);
        }
    }

    @Override
    protected void onViewCreated() {
        StatusBarTool.setStatusBarColor(getActivity(), android.R.color.white);
        StatusBarTool.setLightStatusBar(getActivity(), true, false);
        if (getArguments() != null) {
            giftBag = getArguments().getString("giftBag");
        }
        // A true result shows the claim banner, whose button calls viewModel.submit(); submitState
        // 2 later hides the banner, and submitSuccess reloads the list.
        viewModel.getIsReceivedBigGift(new NetCallback<Boolean>() {
            @Override
            public void succeeded(Boolean data) {
                if (data) {
                    viewDataBinding.unreceiveLayout.setVisibility(View.VISIBLE);
                    viewDataBinding.receiveAgain.setText(converText("立即领取"));
                    viewDataBinding.receiveTv.setText(converText("100元新人大礼包"));
                    viewDataBinding.receiveAgain.setOnClickListener(view -> {
                        viewModel.submit();
                        CommonBuryPointUtil.buryPointData("my_rewards_get", "integral", "mine_android");
                    });
                } else {
                    viewDataBinding.unreceiveLayout.setVisibility(View.GONE);
                    // When nothing can be claimed and the arguments hold giftBag "open" and
                    // giftBagNotShowIntegral "notShowIntegral", the "save_user_guide" preference
                    // is set to true.
                    if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("giftBag")) && "open".equals(getArguments().getString("giftBag"))) {
                        LogUtils.showCoutomMessage("giftBag", "open");
                        if (!TextUtils.isEmpty(getArguments().getString("giftBagNotShowIntegral")) && "notShowIntegral".equals(getArguments().getString("giftBagNotShowIntegral"))) {
                            SharedPreBalanceUserUtil.putData("save_user_guide", true);
                        }

                    }
                }
            }

            @Override
            public void fail(String message) {

            }
        });


        setTitleLayout();

        adapter = new IntegralMineGiftsAdapter();
        viewDataBinding.mineRy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewDataBinding.mineRy.setAdapter(adapter);
        viewDataBinding.mineRy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.itembecoration));
        // Status 1 switches the refresh area to the integral empty view, but only when a
        // page-state handler exists.
        viewModel.viewStatusLiveData.observe(getViewLifecycleOwner(), status -> {
            if (status == 1 && getLoadSir() != null) {
                getLoadSir().showCallback(IntegralEmptyCallback.class);
            }
        });
        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (viewModel.isLastPage()) {
                    // 最后一页，直接关闭刷新
                    refreshLayout.finishLoadMore();
                } else {
                    // The next page comes back through onNetworkResponded with isFirstPage false,
                    // so it is appended rather than replacing the list.
                    viewModel.loadNextPage();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads from the first page without a loading overlay; the response then
                // replaces the adapter's list.
                viewModel.refreshNotLoading();
            }
        });
        // Only registered child ids reach the item-child click listener below, so the details
        // button needs this call to react to taps.
        adapter.addChildClickViewIds(R.id.tv_check_details);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_check_details:
                    CommonBuryPointUtil.buryPointData("my_rewards_copy", "integral", "mine_android");
                    // The item's numeric id becomes the coupon id, so an id of 42 opens the coupon
                    // page with couponId=42.
                    gotoShop(String.valueOf(((IntegralMineBean) adapter.getData().get(position)).getId()));
                    break;
                default:
                    break;
            }
        });

        // Failed claim messages appear as a short toast; null or empty messages are ignored.
        viewModel.submitError.observe(getViewLifecycleOwner(), s -> {
            if (!TextUtils.isEmpty(s)) {
                ToastUitls.showShortToast(getContext(), s);
            }
        });

        // State 2 hides the claim banner so it cannot be pressed again; other values leave the
        // banner as it is.
        viewModel.submitState.observe(getViewLifecycleOwner(), integer -> {
            if (integer == 2) {
                viewDataBinding.unreceiveLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void submitSuccess() {
        super.submitSuccess();
        // Reloads the first page quietly after the base handling, so the list reflects the new
        // submission.
        viewModel.refreshNotLoading();
    }

    private void showGuide() {
        // Builds a one-page guide labelled "guide" that shows every time and cannot be dismissed
        // by tapping outside it. The controller is kept so the back key can be blocked while it is
        // visible.
        guildBuild = NewbieGuide.with(this)
                .setLabel("guide")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_mask_integral_mine_page)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            View maskBgView = view.findViewById(R.id.mask_bg_view);
                            TextView copyCodeTv = view.findViewById(R.id.copy_code_tv);
                            TextView seeMinePointTv = view.findViewById(R.id.see_mine_point_tv);
                            TextView iknowBtn = view.findViewById(R.id.iknow_btn);

                            copyCodeTv.setText(converText("复制券码"));
                            seeMinePointTv.setText(converText("一键复制优惠码"));
                            iknowBtn.setText(converText("下一步"));
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) maskBgView.getLayoutParams();
                            // Places the highlight just below the title bar: the title's measured
                            // height plus the status bar height plus 10dp. For example, a 144px
                            // title, a 72px status bar and 10dp at density 3 (30px) give a 246px
                            // top margin. The title must already be measured, or its height counts
                            // as 0.
                            params.topMargin = viewDataBinding.integralMineTitleLayout.getRoot().getMeasuredHeight() + ScreenTranslateUtils.getStatusBarHeight(getActivity()) + ScreenTranslateUtils.dp2px(getContext(), 10.0F);
                            maskBgView.setLayoutParams(params);
                            // Both buttons do the same thing: copy, remove the guide overlay, then
                            // show the shop dialog. Removing the overlay first keeps it from
                            // staying on top of the dialog.
                            iknowBtn.setOnClickListener(v -> {
                                copyCode();
                                controller.remove();
                                showShopGuideDailog();
                            });
                            copyCodeTv.setOnClickListener(v -> {
                                copyCode();
                                controller.remove();
                                showShopGuideDailog();
                            });
                        }))
                .build();
        guildBuild.show();

    }



    private void copyCode() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (adapter.getData() != null) {
            adapter.getData().size();
        }
    }

    private void showShopGuideDailog() {
        // The dialog's confirm action opens the mini program at its default page, because no
        // coupon id is passed.
        new DialogCenterFactory(requireActivity()).showShopGuideDialog(() -> {
            gotoShop(null);
        });
    }

    private void setTitleLayout() {
        viewDataBinding.integralMineTitleLayout.settingTitle.setText(converText("我的好礼"));
        viewDataBinding.integralMineTitleLayout.back.setOnClickListener(view -> {
            // When the page was opened from "stepGame", back closes the whole activity. Otherwise
            // it pops the back stack to integralMainFragment and keeps that destination.
            if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("giftBag")) && "stepGame".equals(getArguments().getString("giftBag"))) {
                requireActivity().finish();
            } else {
                Navigation.findNavController(view).popBackStack(R.id.integralMainFragment, false);
            }
        });
        viewDataBinding.integralMineTitleLayout.settingMore.setTextColor(ContextCompat.getColor(getContext(), R.color.g_ff6820));
        viewDataBinding.integralMineTitleLayout.settingMore.setText(converText("商城"));
        viewDataBinding.integralMineTitleLayout.settingMore.setCompoundDrawablePadding(ScreenTranslateUtils.dp2px(getContext(), 5.0F));
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shop);
        // setCompoundDrawables draws nothing without bounds, so the icon's intrinsic size is set
        // explicitly.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        viewDataBinding.integralMineTitleLayout.settingMore.setCompoundDrawables(drawable, null, null, null);
        viewDataBinding.integralMineTitleLayout.settingMore.setOnClickListener(view -> {
            gotoShop(null);
        });
    }

    private void gotoShop(String code) {
        CommonBuryPointUtil.buryPointData("my_points_go_to_store", "integral", "mine_android");
        // A new API instance and request are built on every call; the request always targets the
        // release build of the mini program.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = "YOUR_MINI_PROGRAM_ID";

        // A null or empty code leaves the path unset, so the mini program opens its default page;
        // otherwise it opens the coupon-detail page for that code.
        if (!StringUtils.isEmpty(code)) {
            req.path = String.format(Locale.getDefault(), "__plugin__/YOUR_PLUGIN_APP_ID/pages/couponDetail/couponDetail.html?couponId=%s", code);
        }

        //启动微信小程序
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view has to be focusable and focused to receive key events; this is redone on
        // every resume because focus can move while the fragment is paused.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of back is handled, so one press triggers navigation once.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {    //监听按键
                // Back is consumed and ignored while the guide overlay is showing.
                if (guildBuild != null && guildBuild.isShowing()) {
                    LogUtils.showCoutomMessage("giftBag", "controller显示");
                    return true;
                } else {
                    if (StringUtils.equals(giftBag, "stepGame")) {
                        requireActivity().finish();
                    } else {
                        Navigation.findNavController(v).popBackStack(R.id.integralMainFragment, false);
                    }
                }
                return true;
            }

            // Other keys and the key-up of back are passed on unhandled.
            return false;
        });
    }
}
