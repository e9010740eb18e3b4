/*
 * Lists redeemable gifts in a paged, pull-to-refresh RecyclerView, lets the user redeem one after
 * a confirmation dialog, then opens a WeChat mini program page for the redeemed item. Pages from
 * IntegralExchangeViewModel arrive in onNetworkResponded, which replaces the adapter list on the
 * first page, or shows an empty state, and appends later pages. Tapping an item's exchangeTv view
 * shows the dialog; its confirm action sends the item id as JSON through viewModel.submit and
 * stores the id in code. The submitSuccess override then calls gotoShop, which reads code to build
 * the mini program path.
 */
package com.telbelia.sdb.integral.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.pagestate.IntegralEmptyCallback;
import com.cj.base.utils.ToastUitls;
import com.cj.common.bean.IntegralMineBean;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.DividerItemDecoration;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.IntegralExchangeGiftsLayoutBinding;
import com.telbelia.sdb.integral.adapter.IntegralExchangeAdapter;
import com.telbelia.sdb.integral.viewmodel.IntegralExchangeViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IntegralExchangeGiftsFragment extends BaseMvvmFragment<IntegralExchangeGiftsLayoutBinding, IntegralExchangeViewModel, List<IntegralMineBean>> {
    @Override
    public IntegralExchangeViewModel getViewModel() {
        // The factory ignores modelClass and always builds IntegralExchangeViewModel with a null
        // argument; because the provider is scoped to this fragment, the same instance is returned
        // on later calls instead of calling create again.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new IntegralExchangeViewModel(null);
            }
        }).get(IntegralExchangeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_exchange_gifts_layout;
    }

    @Override
    protected View getLoadSirView() {
        // LoadSir states, such as the empty callback, are shown in place of the refresh layout
        // only.
        return viewDataBinding.exchangeRefresh;
    }

    /**
     * Created in onViewCreated; onNetworkResponded uses it without a null check.
     */
    private IntegralExchangeAdapter adapter;

    @Override
    public void onNetworkResponded(List<IntegralMineBean> response, boolean isRefreshOf) {
        // Both finish calls run on every response, so whichever of refresh or load-more started
        // the request stops its indicator.
        viewDataBinding.exchangeRefresh.finishRefresh();
        viewDataBinding.exchangeRefresh.finishLoadMore();

        // Paging is decided by viewModel.isFirstPage(), not by isRefreshOf; an empty or null first
        // page shows IntegralEmptyCallback instead of setting the list.
        if (viewModel.isFirstPage()) {//第一页的时候是刷新数据
            if (response == null || response.isEmpty()) {
                getLoadSir().showCallback(IntegralEmptyCallback.class);
            } else {

                adapter.setList(response);
            }
        } else {//非第一页的就是加载更多了
            adapter.addData(response);
        }
    }

    @Override
    protected void onViewCreated() {
        StatusBarTool.setStatusBarColor( getActivity(), android.R.color.white);
        StatusBarTool.setLightStatusBar(getActivity(),true,false);
        viewDataBinding.exchangeGiftTitleLayout.settingTitle.setText(converText("兑换好礼"));
        viewDataBinding.exchangeGiftTitleLayout.back.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        adapter = new IntegralExchangeAdapter();
        viewDataBinding.exchangeRy.setAdapter(adapter);
        viewDataBinding.exchangeRy.addItemDecoration(new DividerItemDecoration(requireActivity(), 1, R.drawable.itembecoration));
        viewDataBinding.exchangeRy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Registering exchangeTv is what makes the child-click listener below receive taps on that
        // view.
        adapter.addChildClickViewIds(R.id.exchangeTv);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            IntegralMineBean mBean = (IntegralMineBean) adapter1.getData().get(position);
            if(view.getId()==R.id.exchangeTv){
                showIntegralDialog(String.valueOf(mBean.getId()));

            }
        });

        viewDataBinding.exchangeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page no request is sent, so nothing would reach onNetworkResponded
                // to stop the load-more spinner; it is stopped here instead.
                if (viewModel.isLastPage()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                viewModel.loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshNotLoading();
            }
        });

    }
    /**
     * Holds the id of the last confirmed redemption; gotoShop returns early while it is null or
     * empty.
     */
    private String code;
    private void showIntegralDialog(String ids) {

        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(requireActivity());
        // Only the confirm action sends a request; cancelling sends nothing. For item id 42 the
        // request body is {"code":"42"}.
        dialogCenterFactory.showSyncDataDialog("取消","确认","兑换成功后，积分不可退回",null,()->{

            CommonBuryPointUtil.buryPointData("redeem_points_confirm","integral","mine_android");
             Map<String, String> map = new HashMap<>(2);
             map.put("code", ids);
             String request = GsonUtils.toJson(map);
             LogUtils.showCoutomMessage("LogInterceptor","兑换上传参数=" + request);
             viewModel.submit(request);
             code=ids;
        });
    }


    @Override
    protected void submitError(String... result) {
        super.submitError();
        // The varargs may be null or empty; only the first message is shown.
        if (result != null && result.length > 0) {
            ToastUitls.showShortToast(getContext(), result[0]);
        }

    }

    @Override
    protected void submitSuccess() {
        super.submitSuccess();
        TelbeliaToast.show(getContext(),"兑换成功",1);
        viewModel.submitState.setValue(99);
        gotoShop();
    }

    private void gotoShop(){
        if(StringUtils.isEmpty(code)){
            return;
        }
        String shopAppId = "WX_APP_ID_PLACEHOLDER";
        // Uses the base class's context field; userName picks the mini program, and the coupon
        // page path gets code as couponId, so code "42" ends in couponId=42.
        IWXAPI api = WXAPIFactory.createWXAPI(context, shopAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID_PLACEHOLDER"; //商城小程序原始ID
        if(!StringUtils.isEmpty(code)){
            req.path = String.format(Locale.getDefault(),"__plugin__/WX_PLUGIN_APP_ID_PLACEHOLDER/pages/couponDetail/couponDetail.html?couponId=%s",code);
        }
        // The release type opens the published build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    protected String getFragmentTag() {
        return "IntegralExchangeGiftsFragment";
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }
}
