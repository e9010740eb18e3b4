/*
 * Loads wallet detail records page by page for the MVVM base model. load picks the endpoint from
 * type, "0" for walletDetails and "1" for giftCashDetails, and sends mSource, the base model's
 * current page mPage and a fixed page size. Each reply either hands the records and the last-page
 * flag to notifyResultToListener or reports a failure through loadFail. setType must be called
 * before setSource, because setSource starts a refresh at once and load reads type.
 */
package com.telbelia.sdb.mywallet.viewmdel;

import android.text.TextUtils;

import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.mywallet.WalletDetailsBean;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.List;

public class WalletDetailAllModel extends BaseMvvmModel<String, List<WalletDetailsBean>> {


    /**
     * Sent as the first argument of both requests; changing it through setSource calls refresh.
     */
    private int mSource;

    /**
     * 每页加载10条
     */
    private final int PAGE_SIZE = 10;

    /**
     * Selects the endpoint in load. Any value other than "0" or "1", including null, sends no
     * request.
     */
    private String type;


    /**
     * All arguments pass unchanged to BaseMvvmModel.
     */
    public WalletDetailAllModel(boolean notifyMultipleTimes, String cachePreferenceKey, String predefinedData, int... initPageNumber) {
        super(notifyMultipleTimes, cachePreferenceKey, predefinedData, initPageNumber);
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setSource(int state) {
        mSource = state;
        refresh();
    }

    /**
     * Left empty because replies are handled by the observers built in type0 and type1.
     */
    @Override
    public void onSuccess(String resString, boolean isFromCache) {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void load() {
        // When no branch matches, nothing is requested and no listener is called, so the view is
        // left waiting for a reply.
        if (TextUtils.equals("0", type)) {
            type0();
        } else if (TextUtils.equals("1", type)) {
            type1();
        }

    }

    private void type1() {
        // giftCashDetails uses the same paging arguments and the same reply handling as type0;
        // only the endpoint differs.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .giftCashDetails(mSource, mPage, PAGE_SIZE)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        new BaseObserver<BaseListBean<WalletDetailsBean>>(WalletDetailAllModel.this, new MvvmDataObserver<BaseListBean<WalletDetailsBean>>() {
                            @Override
                            public void onSuccess(BaseListBean<WalletDetailsBean> cashDetailsBean, boolean isFromCache) {
                                LogUtils.showCoutomMessage("mvvm", "t=" + cashDetailsBean);
                                // CODE 0 means success. The records go out with an empty string as
                                // the raw result, isFromCache false and the server's last-page
                                // flag. Any other code passes MESSAGE to loadFail.
                                if (cashDetailsBean.getCODE() == 0) {
                                    LogUtils.showCoutomMessage("mvvm", "t.isLastPage()=" + cashDetailsBean.getRESULT().isLastPage());
                                    notifyResultToListener("", cashDetailsBean.getRESULT().getRECORDS(), false, cashDetailsBean.getRESULT().isLastPage());

                                } else {
                                    loadFail(cashDetailsBean.getMESSAGE());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                //接口报错，在notify方法里面也没有抛出异常，所以在这里处理这种情况
                                loadFail(e.getMessage());
                            }
                        })));
    }

    private void type0() {
        // Request used for type "0"; the observer body is the same as the one in type1.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .walletDetails(mSource, mPage, PAGE_SIZE)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        new BaseObserver<BaseListBean<WalletDetailsBean>>(WalletDetailAllModel.this, new MvvmDataObserver<BaseListBean<WalletDetailsBean>>() {
                            @Override
                            public void onSuccess(BaseListBean<WalletDetailsBean> cashDetailsBean, boolean isFromCache) {
                                LogUtils.showCoutomMessage("mvvm", "t=" + cashDetailsBean);
                                if (cashDetailsBean.getCODE() == 0) {
                                    LogUtils.showCoutomMessage("mvvm", "t.isLastPage()=" + cashDetailsBean.getRESULT().isLastPage());
                                    notifyResultToListener("", cashDetailsBean.getRESULT().getRECORDS(), false, cashDetailsBean.getRESULT().isLastPage());

                                } else {
                                    loadFail(cashDetailsBean.getMESSAGE());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                //接口报错，在notify方法里面也没有抛出异常，所以在这里处理这种情况
                                loadFail(e.getMessage());
                            }
                        })));
    }


}
