/*
 * Fetches the point activity list and the user's point balance together, combines them with
 * Observable.zip and keeps the balance in a field while the list goes to this model's onSuccess.
 * zip emits only after both requests deliver a result, and an error from either ends in onFailure
 * and loadFail. A list with code 0 is passed to the listener without a last-page flag; other codes
 * go to loadFail.
 */
package com.telbelia.sdb.integral.model;

import androidx.lifecycle.MutableLiveData;

import com.cj.base.bean.BaseData;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.integral.IntegralBean;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public class IntegralModel extends BaseMvvmModel<BaseDataListBean<IntegralBean>, List<IntegralBean>> {

    /**
     * Keeps its previous value, 0 at first, when the balance response has a non-zero code;
     * getPoint reads it.
     */
    private int point = 0;

    public IntegralModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }
    private MutableLiveData<String> ruleUrl;
    /**
     * Builds a non-paging model with no cache key or predefined data and keeps the LiveData shared
     * with the view model.
     */
    public IntegralModel(MutableLiveData<String> ruleUrl) {
        super(false,null,null);
        this.ruleUrl = ruleUrl;
    }

    private Observable<BaseDataListBean<IntegralBean>> getList() {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).obtainPointsActivitys("");
    }

    private Observable<BaseData<Integer>> getMyPoint(){
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).obtainMyPoint();
    }

    @Override
    public void load() {
        Observable.zip(getList(), getMyPoint(), new BiFunction<BaseDataListBean<IntegralBean>, BaseData<Integer>, BaseDataListBean<IntegralBean>>() {
            @Override
            public BaseDataListBean<IntegralBean> apply(BaseDataListBean<IntegralBean> integralBeanBaseDataListBean, BaseData<Integer> pointData) throws Throwable {
                if (pointData.getCode() == 0)
                    point = pointData.getData();

                return integralBeanBaseDataListBean;
            }
        }).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
    }

    @Override
    public void onSuccess(BaseDataListBean<IntegralBean> data, boolean isFromCache) {
        if (data.getCode() == 0) {
            notifyResultToListener(data, data.getData(), false);
        } else {
            loadFail(data.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    /**
     * Returns the balance from the last load whose balance response had code 0.
     */
    public int getPoint() {
        return point;
    }

}
