/*
 * Lists discount gifts that can be bought with points, using an IntegralExchangeViewModel created
 * with "DISCOUNT" and a paged pull-to-refresh list. Tapping the exchange button on an unlocked
 * item opens a confirmation dialog. Confirming submits a JSON body and remembers the item id in
 * code. The base class then calls submitSuccess or submitError: success shows a toast, sets
 * submitState to 99 and opens the coupon page in the WeChat mini program for the remembered id,
 * and an error shows the first message as a toast.
 */
package com.telbelia.sdb.integral.views;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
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
import com.telbelia.sdb.databinding.IntegralExchangeDiscountGiftsLayoutBinding;
import com.telbelia.sdb.integral.adapter.IntegralExchangeAdapter;
import com.telbelia.sdb.integral.viewmodel.IntegralExchangeViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IntegralNewExchangeGiftsForDiscountFragment extends BaseMvvmFragment<IntegralExchangeDiscountGiftsLayoutBinding, IntegralExchangeViewModel, List<IntegralMineBean>> {

    private IntegralExchangeAdapter adapter;
    /**
     * Id of the most recently confirmed exchange. It is set when the request is sent, read by
     * gotoShop after success, and kept until the next confirmation.
     */
    private String code;

    @Override
    protected String getFragmentTag() {
        return "IntegralExchangeGiftsFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_exchange_discount_gifts_layout;
    }

    @Override
    public IntegralExchangeViewModel getViewModel() {
        // A custom factory is needed because the view model takes a constructor argument;
        // ViewModelProvider only calls it when this fragment's store has no instance yet.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new IntegralExchangeViewModel("DISCOUNT");
            }
        }).get(IntegralExchangeViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.exchangeRefresh;
    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    public void onNetworkResponded(List<IntegralMineBean> data, boolean isDataUpdated) {
        viewDataBinding.exchangeRefresh.finishRefresh();
        viewDataBinding.exchangeRefresh.finishLoadMore();
        // Unlike later pages, an empty or null first page switches the list area to the empty view
        // right here.
        if (viewModel.isFirstPage()) {
            if (data != null && !data.isEmpty()) {
                adapter.setList(data);
            } else {
                getLoadSir().showCallback(IntegralEmptyCallback.class);
            }
        } else {
            adapter.addData(data);
        }
    }

    @Override
    protected void onViewCreated() {
        StatusBarTool.setStatusBarColor(getActivity(), android.R.color.white);
        StatusBarTool.setLightStatusBar(getActivity(), true, false);
        adapter = new IntegralExchangeAdapter();
        viewDataBinding.exchangeRy.setAdapter(adapter);
        viewDataBinding.exchangeRy.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL, R.drawable.itembecoration));
        viewDataBinding.exchangeRy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.addChildClickViewIds(R.id.exchangeTv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            IntegralMineBean bean = (IntegralMineBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.exchangeTv:
                    // Locked items ignore the tap; unlocked items pass their numeric id as a
                    // string, so id 15 becomes "15".
                    if (!bean.isIfLock()) {
                        showIntegralDialog(String.valueOf(bean.getId()));
                    }
                    break;
                default:
                    break;
            }
        });

        viewDataBinding.exchangeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (viewModel.isLastPage()) {
                    // 最后一页，直接关闭刷新
                    refreshLayout.finishLoadMore();
                } else {
                    viewModel.loadNextPage();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshNotLoading();
            }
        });
    }

    private void showIntegralDialog(String id) {
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(requireActivity());
        dialogCenterFactory.showSyncDataDialog("取消", "确认", "兑换成功后，积分不可退回", null,
                () -> {
                    CommonBuryPointUtil.buryPointData("redeem_points_confirm", "integral", "mine_android");
                    // The body is a one-entry map serialized by Gson; id "15" gives {"code":"15"}.
                    Map<String, String> params = new HashMap<>(2);
                    params.put("code", id);
                    final String jsonParam = GsonUtils.toJson(params);
                    LogUtils.showCoutomMessage("LogInterceptor", "兑换上传参数=" + jsonParam);
                    viewModel.submit(jsonParam);
                    // Stored so that submitSuccess can open the coupon page for this id.
                    code = id;
                });
    }

    @Override
    protected void submitError(String... data) {
        super.submitError();
        // A null or empty message array shows no toast; otherwise only the first message is
        // displayed.
        if (data != null && data.length > 0) {
            ToastUitls.showShortToast(getContext(), data[0]);
        }
    }

    @Override
    protected void submitSuccess() {
        super.submitSuccess();
        TelbeliaToast.show(getContext(), "兑换成功", android.widget.Toast.LENGTH_LONG);
        // Marks submitState as 99 before the mini program is opened.
        viewModel.submitState.setValue(99);
        gotoShop();
    }

    private void gotoShop() {
        // Without a remembered code nothing is opened, so whenever a request is sent it carries
        // the coupon-detail path.
        if (StringUtils.isEmpty(code)) return;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = "YOUR_MINI_PROGRAM_ID";

        if (!StringUtils.isEmpty(code)) {
            req.path = String.format(Locale.getDefault(), "__plugin__/YOUR_PLUGIN_APP_ID/pages/couponDetail/couponDetail.html?couponId=%s", code);
        }

        //启动微信小程序
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
