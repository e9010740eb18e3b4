/*
 * Loads the list of all clubs page by page from the club API and hands the records to the base
 * model's listeners. load() requests the current page (mPage, from the base class) at a fixed
 * size, and the BaseObserver built with this model routes the reply back to onSuccess or onFailure
 * here. load2 is a separate path that skips the listener machinery and reports straight to a
 * caller's callback. On both paths, response code 0 means success, and any other code becomes a
 * failure carrying the server message.
 */
package com.telbelia.club.model;

import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.beans.clublist.ClubRecordBean;

import java.util.List;

/**
 * 所有圈子
 */
public class ClubAllModel extends BaseMvvmModel<BaseListBean<ClubRecordBean>, List<ClubRecordBean>> {
    /**
     * Page size for both load paths; load2 multiplies it by its step.
     */
    private int pagerSize = 10;

    public ClubAllModel(boolean loadFromNet, String cacheKey, String dirKey, int... pageInfo) {
        super(loadFromNet, cacheKey, dirKey, pageInfo);
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .obtainAllClub(mPage, pagerSize)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
    }

    /**
     * Re-fetches everything from the start in one request: page 1 with step times the page size.
     * For example, step 3 asks for 30 records. mPage is neither read nor changed.
     */
    public void load2(int step, CommonNetCallback<List<ClubRecordBean>> callback) {
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .obtainAllClub(1, step * pagerSize)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<ClubRecordBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<ClubRecordBean> bean) {
                        if (bean.getCODE() == 0) {
                            callback.onSuccessed(bean.getRESULT().getRECORDS());
                        } else {
                            callback.onFailed(bean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        callback.onFailed(errorMsg);
                    }
                })));
    }

    @Override
    public void onSuccess(BaseListBean<ClubRecordBean> requestServerBean, boolean backgroundSuccess) {
        if (requestServerBean.getCODE() == 0) {
            // Passes the result's isLastPage flag through, so the base class learns whether more
            // pages exist.
            notifyResultToListener(requestServerBean, requestServerBean.getRESULT().getRECORDS(), false, requestServerBean.getRESULT().isLastPage());
        } else {
            loadFail(requestServerBean.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }


}
