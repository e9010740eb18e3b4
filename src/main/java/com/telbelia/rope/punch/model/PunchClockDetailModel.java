/*
 * Fetches points-activity data and reports the first IntegralBean of the returned list to the
 * model's listener. The single-argument constructor turns paging off. A response code of 0 counts
 * as success; any other code, or a thrown error, goes to loadFail with its message.
 */
package com.telbelia.rope.punch.model;

import com.cj.common.base.BaseDataListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.integral.IntegralBean;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

public class PunchClockDetailModel extends BaseMvvmModel<BaseDataListBean<IntegralBean>, IntegralBean> {

    /**
     * Stored from the constructor but not read by the request below.
     */
    private String mActiveId;

    public PunchClockDetailModel(String activeId) {
        super(false, null, null);
        mActiveId = activeId;
    }

    public PunchClockDetailModel(boolean isPage, String pageIndexFiledName, String pageSizeIndexName, int... pageSize) {
        super(isPage, pageIndexFiledName, pageSizeIndexName, pageSize);
    }

    @Override
    public void load() {
        // Reports a null bean and a null item without any network request; data only arrives after
        // reLoad.
        notifyResultToListener(null, null, false);
    }

    @Override
    public void onSuccess(BaseDataListBean<IntegralBean> bean, boolean noMore) {

        if (bean.getCode() == 0) {
            // A null or empty data list still reports success, with a null item, so listeners must
            // handle null.
            notifyResultToListener(bean, bean.getData() != null && !bean.getData().isEmpty() ? bean.getData().get(0) : null, false);
        } else {
            loadFail(bean.getMessage());
        }

    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    public void reLoad() {
        // Passing this model to BaseObserver routes the response back into onSuccess and onFailure
        // above.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class).obtainPointsActivitys("5")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));

    }
}
