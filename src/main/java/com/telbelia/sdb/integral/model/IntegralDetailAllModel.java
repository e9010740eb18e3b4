/*
 * Loads a paged list of point detail records for one source and reports each page to the inherited
 * MVVM listener. setSource stores the source and then calls refresh, and load builds a fresh
 * request from mSource, the inherited mPage and a fixed page size of 10. A response with CODE 0
 * passes its RESULT records and last-page flag on; any other code or a network error ends in
 * loadFail with the message.
 */
package com.telbelia.sdb.integral.model;

import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseListBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.integral.IntegralDetailBean;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class IntegralDetailAllModel extends BaseMvvmModel<String, List<IntegralDetailBean>> {

    /**
     * Read by load each time it builds a request; setSource assigns it before calling refresh.
     */
    private int mSource;

    public void setSource(int source) {
        this.mSource = source;
        refresh();
    }

    public IntegralDetailAllModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }

    private final int PAGE_SIZE = 10;

    /**
     * Replaced on each load call; the subscription goes through its own anonymous observer below
     * rather than through this model.
     */
    private Observable<BaseListBean<IntegralDetailBean>> observable;
    @Override
    public void load() {
        observable = CommonRetrofitManager.getInstance().
                createRetrofitService(AppNetService.class).
                obtainPointsAll(mSource, mPage, PAGE_SIZE);

        observable.
                compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseListBean<IntegralDetailBean>>() {
                    @Override
                    public void onSuccess(BaseListBean<IntegralDetailBean> t, boolean isFromCache) {
                        LogUtils.showCoutomMessage("mvvm", "t=" + t);
                        if (t.getCODE() == 0) {
                            LogUtils.showCoutomMessage("mvvm", "t.isLastPage()=" + t.getRESULT().isLastPage());
                            notifyResultToListener("", t.getRESULT().getRECORDS(), false, t.getRESULT().isLastPage());
                        } else {
                            loadFail(t.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        loadFail(e.getMessage());
                    }
                })));
    }

    /**
     * load hands its request to the anonymous observer, so results of that request arrive there
     * and not here.
     */
    @Override
    public void onSuccess(String t, boolean isFromCache) {

    }

    @Override
    public void onFailure(Throwable e) {

    }
}
