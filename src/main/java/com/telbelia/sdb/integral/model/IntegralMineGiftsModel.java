/*
 * Loads pages of the user's own point cards, re-requests a big gift bag on submit, and checks
 * whether that gift has been received. Page loads report to this model's onSuccess and onFailure,
 * which pass the response on to the listener or call loadFail. submit and getIsReceivedBigGift
 * each use their own observer: submit reports through submitSuccess or submitFailed, and the check
 * reports through the caller's NetCallback.
 */
package com.telbelia.sdb.integral.model;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.IntegralMineBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.sdb.mvvm.callback.NetCallback;

import java.util.List;

public class IntegralMineGiftsModel extends BaseMvvmModel<BaseListBean<IntegralMineBean>, List<IntegralMineBean>> {

    public IntegralMineGiftsModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }

    @Override
    public void load() {
        // Page size is fixed at 10; the page index mPage comes from the base class.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainMinePointsCards(mPage,10)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this,this)));
    }

    @Override
    public void onSuccess(BaseListBean<IntegralMineBean> data, boolean isFromCache) {
        if (data.getCODE() == 0) {
            // The whole response bean is passed as the first argument, beside its RESULT records
            // and last-page flag.
            notifyResultToListener(data, data.getRESULT().getRECORDS(), false, data.getRESULT().isLastPage());
        } else {
            loadFail(data.getMESSAGE());
        }
    }

    @Override
    public void submit(String... parmas) {
        super.submit(parmas);
        // Any params are only forwarded to the base submit; this request itself takes no
        // arguments.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainBigGiftBagAgain()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t, boolean isFromCache) {
                        if (t.getCODE() == 0) {
                            submitSuccess();
                        } else {
                            submitFailed(t.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        submitFailed(e.getMessage());
                    }
                })));
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    /**
     * Queries getUserFirstBehavior with the fixed argument 4 and reports through callback, which
     * may be null. With code 0 and data false the callback gets succeeded(true); with code 0 and
     * data true neither callback method is called; any other code or a network failure calls fail
     * with the message.
     */
    public void getIsReceivedBigGift(NetCallback<Boolean> callback){
        CommonRetrofitManager.
                getInstance().
                createRetrofitService(AppNetService.class).
                getUserFirstBehavior(4).
                compose(CommonRetrofitManager.
                        getInstance().
                        applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<Boolean>>() {
                            @Override
                            public void onSuccessed(BaseData<Boolean> booleanBaseData) {
                                if (booleanBaseData.getCode() == 0) {
                                    if (!booleanBaseData.getData()){
                                        if (callback != null)
                                            callback.succeeded(true);
                                    }
                                } else {
                                    if (callback != null)
                                        callback.fail(booleanBaseData.getMessage());
                                }
                            }
                            @Override
                            public void onFailed(String msg) {
                                if (callback != null)
                                    callback.fail(msg);
                            }
                        })));
    }
}
