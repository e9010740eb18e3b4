/*
 * Shows a paged, pull-to-refresh list of exchangeable items that come from a view model built with
 * the argument "FREE". Pull and load-more gestures call the view model, and each page comes back
 * through onNetworkResponded, which either replaces or extends the adapter list. Tapping the
 * exchange button on an unlocked item opens a confirmation dialog. Confirming submits a JSON body
 * holding the item id and stores that id in the code field. After submitSuccess, gotoShop reads
 * the code field to open a WeChat mini program page for that id.
 */
package com.telbelia.sdb.integral.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.telbelia.sdb.databinding.IntegralExchangeGoodsGiftsLayoutBinding;
import com.telbelia.sdb.integral.adapter.IntegralExchangeAdapter;
import com.telbelia.sdb.integral.viewmodel.IntegralExchangeViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 实物兑换 fragment
 */
public class IntegralNewExchangeGiftsForGoodsFragment extends BaseMvvmFragment<IntegralExchangeGoodsGiftsLayoutBinding, IntegralExchangeViewModel, List<IntegralMineBean>> {
    /**
     * Created in onViewCreated, so onNetworkResponded must not run before the view is set up.
     */
    private IntegralExchangeAdapter adapter;
    /**
     * Id of the item most recently confirmed in the dialog; null until the first confirmation,
     * which makes gotoShop return without launching anything.
     */
    private String code;

    @Override
    public IntegralExchangeViewModel getViewModel() {
        // A custom factory is needed because the view model takes a constructor argument; the
        // provider only calls create when no instance is stored yet for this fragment.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The requested modelClass is ignored, so this factory always builds the same view
                // model type.
                return (T) new IntegralExchangeViewModel("FREE");
            }
        }).get(IntegralExchangeViewModel.class);
    }

    @Override
    protected @NonNull
    View getLoadSirView() {
        return viewDataBinding.exchangeRefresh;
    }

    @Override
    public void onNetworkResponded(List<IntegralMineBean> result, boolean isDataUpdated) {
        // Both spinners are stopped on every response, so whichever gesture started the request
        // ends without tracking which one it was.
        viewDataBinding.exchangeRefresh.finishRefresh();
        viewDataBinding.exchangeRefresh.finishLoadMore();
        // First page: a null or empty result shows the empty-state callback and leaves the adapter
        // untouched; otherwise the list is replaced. Later pages are appended.
        if (viewModel.isFirstPage()) {
            if (result == null || result.isEmpty()) {
                getLoadSir().showCallback(IntegralEmptyCallback.class);
            } else {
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
        adapter = new IntegralExchangeAdapter();

        viewDataBinding.exchangeRy.setAdapter(adapter);
        viewDataBinding.exchangeRy.addItemDecoration(new DividerItemDecoration(requireActivity(), 1, R.drawable.itembecoration));
        viewDataBinding.exchangeRy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // adapter子控件点击
        adapter.addChildClickViewIds(R.id.exchangeTv);
        // The lambda's adapter parameter shadows the field; position indexes its data list, and
        // taps on locked items (isIfLock true) are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            IntegralMineBean value = (IntegralMineBean) adapter.getData().get(position);
            if (view.getId() == R.id.exchangeTv) {
                if (!value.isIfLock()) {
                    // The numeric id becomes the exchange code, e.g. id 42 is passed as "42".
                    showIntegralDialog(String.valueOf(value.getId()));
                }
            }
        });

        viewDataBinding.exchangeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page only the footer spinner is stopped; otherwise the next page is
                // requested and arrives through onNetworkResponded.
                if (viewModel.isLastPage()) {
                    refreshLayout.finishLoadMore();
                } else {
                    viewModel.loadNextPage();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refreshNotLoading();
            }
        });
    }

    private void showIntegralDialog(String goodCode) {
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(requireActivity());
        // Only the final callback does work: it runs on confirmation, logs a tracking event, then
        // submits the request.
        dialogCenterFactory.showSyncDataDialog("取消", "确认", "兑换成功后，积分不可退回", null, () -> {

            CommonBuryPointUtil.buryPointData("redeem_points_confirm", "integral", "mine_android");

            // A one-entry map serialised by Gson, e.g. code "42" gives {"code":"42"}.
            Map<String, String> params = new HashMap<>(2);
            params.put("code", goodCode);
            String parames = GsonUtils.toJson(params);
            LogUtils.showCoutomMessage("LogInterceptor", "兑换上传参数=" + parames);
            viewModel.submit(parames);

            // Kept so gotoShop can open the detail page for this item once submission succeeds.
            code = goodCode;
        });
    }

    @Override
    protected void submitError(String... msg) {
        // The base method is called without the messages; only the first message, if any, is
        // toasted, and an empty argument list shows nothing.
        super.submitError();
        if (msg != null && msg.length > 0) {
            ToastUitls.showShortToast(getContext(), msg[0]);
        }
    }

    @Override
    protected void submitSuccess() {
        super.submitSuccess();
        TelbeliaToast.show(getContext(), "兑换成功", 1);
        viewModel.submitState.setValue(99);
        // Runs after the toast and the state write, using the code stored when the dialog was
        // confirmed.
        gotoShop();
    }

    private void gotoShop() {
        // Because of this guard, the isEmpty check below always passes.
        if (StringUtils.isEmpty(code)) return;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        if (!StringUtils.isEmpty(code)) {
            // With code "42" the path ends in "couponDetail.html?couponId=42"; the locale does not
            // change how %s formats a String.
            req.path = String.format(Locale.getDefault(), "__plugin__/YOUR_PLUGIN_APP_ID/pages/couponDetail/couponDetail.html?couponId=%s", code);
        }
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    protected String getFragmentTag() {
        return "IntegralExchangeGiftsFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_exchange_goods_gifts_layout;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }
}
