/*
 * Shows the user's gifts as a paged, pull-to-refresh list and a banner for an unclaimed new-user
 * gift. When the view is created, the fragment asks the view model whether to show the banner. If
 * yes, the banner's button claims the gift; if no, it may save a guide flag based on the
 * arguments. Observers turn viewStatusLiveData, submitError and submitState into empty-state,
 * toast and banner changes, and submitSuccess reloads the list. Tapping "check details" on an item
 * opens a WeChat mini program page using that item's id.
 */
package com.telbelia.sdb.integral.views;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.pagestate.IntegralEmptyCallback;
import com.cj.base.utils.SharedPreBalanceUserUtil;
import com.cj.base.utils.ToastUitls;
import com.cj.common.bean.IntegralMineBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.DividerItemDecoration;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.IntegralNewMineGiftsLayoutBinding;
import com.telbelia.sdb.integral.adapter.IntegralMineGiftsAdapter;
import com.telbelia.sdb.integral.viewmodel.IntegralMineGiftsViewModel;
import com.telbelia.sdb.mvvm.callback.NetCallback;

import java.util.List;
import java.util.Locale;

public class IntegralNewMineGiftsFragment extends BaseMvvmFragment<IntegralNewMineGiftsLayoutBinding, IntegralMineGiftsViewModel, List<IntegralMineBean>> {
    /**
     * Created in onViewCreated and used by onNetworkResponded and the child-click listener.
     */
    private IntegralMineGiftsAdapter adapter;

    @Override
    protected String getFragmentTag() {
        // The tag is the simple class name of the host context, so this must only be called while
        // the fragment is attached.
        return getContext().getClass().getSimpleName();
    }

    @Override
    public IntegralMineGiftsViewModel getViewModel() {
        // Uses the fragment's default factory, so one instance is kept per fragment scope.
        return new ViewModelProvider(this).get(IntegralMineGiftsViewModel.class);
    }

    @Override
    protected @NonNull
    View getLoadSirView() {
        return viewDataBinding.smartRefresh;
    }


    @Override
    public void onNetworkResponded(List<IntegralMineBean> result, boolean isDataUpdated) {
        viewDataBinding.smartRefresh.finishRefresh();
        viewDataBinding.smartRefresh.finishLoadMore();

        // An empty first page leaves the adapter as it is; the empty state comes from the
        // viewStatusLiveData observer instead.
        if (viewModel.isFirstPage()) {
            if (result != null && !result.isEmpty()) {
                adapter.setList(result);
            }
        } else {
            adapter.addData(result);
        }

    }

    @Override
    protected void onViewCreated() {
        StatusBarTool.setStatusBarColor(getActivity(), android.R.color.white);
        StatusBarTool.setLightStatusBar(getActivity(), true, false);
        // 是否领取新人好礼
        viewModel.getIsReceivedBigGift(new NetCallback<Boolean>() {
            @Override
            public void succeeded(Boolean result) {
                // True shows the banner and wires its claim button; false hides it.
                if (result) {
                    viewDataBinding.unreceiveLayout.setVisibility(View.VISIBLE);
                    viewDataBinding.receiveAgain.setText(converText("立即领取"));
                    viewDataBinding.receiveTv.setText(converText("100元新人大礼包"));

                    viewDataBinding.receiveAgain.setOnClickListener(view -> {
                        // The outcome of the claim arrives through the submitError and submitState
                        // observers and the submitSuccess override.
                        viewModel.submit();
                        //我的新人好礼-点击事件
                        CommonBuryPointUtil.buryPointData("my_gifts_new_persion","points_rewards","my_growth_level");
                    });

                } else {
                    viewDataBinding.unreceiveLayout.setVisibility(View.GONE);

                    // 判断是否是领取大礼包过来
                    if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("giftBag"))
                            && "open".equals(getArguments().getString("giftBag"))) {
                        LogUtils.showCoutomMessage("giftBag", "open");

                        // The flag is written only when both arguments match, e.g. giftBag "open"
                        // plus giftBagNotShowIntegral "notShowIntegral"; with any other value
                        // nothing is stored.
                        if (!TextUtils.isEmpty(getArguments().getString("giftBagNotShowIntegral")) && "notShowIntegral".equals(getArguments().getString("giftBagNotShowIntegral"))) {
                            SharedPreBalanceUserUtil.putData("save_user_guide", true);
                        }
                    }
                }
            }

            @Override
            public void fail(String msg) {

            }
        });

        // The adapter is set up after the gift-status request starts; that callback never touches
        // the adapter, so the order does not matter.
        adapter = new IntegralMineGiftsAdapter();
        viewDataBinding.mineRy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        viewDataBinding.mineRy.setAdapter(adapter);
        viewDataBinding.mineRy.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.itembecoration));

        // Only status 1 switches to the empty state, and only when a page-state layer exists;
        // other values are ignored.
        viewModel.viewStatusLiveData.observe(getViewLifecycleOwner(), viewStatus -> {
            if (viewStatus == 1) {
                if (getLoadSir() != null) {
                    getLoadSir().showCallback(IntegralEmptyCallback.class);
                }
            }
        });

        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (viewModel.isLastPage()) { // 最后一页
                    refreshLayout.finishLoadMore();
                } else {
                    // The next page arrives through onNetworkResponded and is appended.
                    viewModel.loadNextPage();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh delegates to the view model, as submitSuccess also does.
                viewModel.refreshNotLoading();
            }
        });

        // Only clicks on the check-details view are dispatched to the listener below.
        adapter.addChildClickViewIds(R.id.tv_check_details);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_check_details) {

                // 积分商城-我的礼物tab-点击事件
                CommonBuryPointUtil.buryPointData("my_rewards_copy","integral","mine_android");
                // The tapped item's numeric id becomes the couponId, e.g. 42 becomes "42". With
                // the event logged inside gotoShop, one tap records two tracking events.
                gotoShop(String.valueOf(((IntegralMineBean) adapter.getData().get(position)).getId()));
            }
        });

        viewModel.submitError.observe(getViewLifecycleOwner(), s -> {
            // TextUtils.isEmpty also covers null, so null or empty messages show no toast.
            if (!TextUtils.isEmpty(s)) {
                ToastUitls.showShortToast(getContext(), s);
            }
        });

        viewModel.submitState.observe(getViewLifecycleOwner(), submitState -> {
            // Status 2 hides the claim banner; other values have no effect here.
            if (submitState == 2) {
                viewDataBinding.unreceiveLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void submitSuccess() {
        super.submitSuccess();
        // Reloads the gift list after a successful claim.
        viewModel.refreshNotLoading();
    }

    private void gotoShop(String code) {
        // 我的礼物tab-点击查看详情 埋点
        CommonBuryPointUtil.buryPointData("my_points_go_to_store","integral","mine_android");

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // There is no early return here: an empty code still launches the mini program, just with
        // no path set.
        if (!StringUtils.isEmpty(code)) {
            req.path = String.format(Locale.getDefault(), "__plugin__/YOUR_PLUGIN_APP_ID/pages/couponDetail/couponDetail.html?couponId=%s", code);
        }
        req.miniprogramType = 0;
        // The request uses the mini program type value 0, and the result of sendReq is not
        // checked.
        api.sendReq(req);
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_new_mine_gifts_layout;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }
}
