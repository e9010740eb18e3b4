/*
 * Loads pages of point cards of one type and sends exchange requests, using this model itself as
 * the observer for loads and a separate observer for submits. integralType is sent with each page
 * request, so setIntegralType has to run before the first load. Load results with CODE 0 reach the
 * listener with the RESULT records and last-page flag; other codes and errors go to loadFail,
 * while submit outcomes go to submitSuccess or submitFailed.
 */
package com.telbelia.sdb.integral.model;

import com.cj.base.bean.BaseBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.IntegralMineBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntegralExchangeModel extends BaseMvvmModel<BaseListBean<IntegralMineBean>, List<IntegralMineBean>> {

    private String integralType;

    public IntegralExchangeModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }

    @Override
    public void load() {
        // Page size is fixed at 10 and mPage comes from the base class; BaseObserver(this, this)
        // routes results to onSuccess and onFailure below.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainPointsCards(mPage,10,integralType).
                compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(BaseListBean<IntegralMineBean> t, boolean isFromCache) {
        if (t.getCODE() == 0) {
            notifyResultToListener(null, t.getRESULT().getRECORDS(), false, t.getRESULT().isLastPage());
        } else {
            loadFail(t.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void submit(String... parmas) {
        super.submit(parmas);
        // With null or empty params only the base submit runs and no exchange request is sent;
        // only parmas[0] is used, sent as a UTF-8 JSON request body.
        if (parmas != null && parmas.length > 0){
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                    .pointExchange(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmas[0]))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean t, boolean isFromCache) {
                    if (t.getCODE() == 0){
                        submitSuccess();
                    }else {
                        submitFailed(t.getMESSAGE());
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    submitFailed(e.getMessage());
                }
            })));
        }
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }
}
