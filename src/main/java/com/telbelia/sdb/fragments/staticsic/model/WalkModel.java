/*
 * Loads walking ("WALK") statistics for the timeDim and after values given to setParams, and hands
 * the listener both the raw response and the period series that StatisticsCommonModel builds and
 * caches under a per-dimension file name. getOneRecodese fetches one page of walk records and
 * delivers it to a caller-supplied listener instead of the model's listener. The overridden
 * onSuccess and onFailure do nothing, because both requests use their own CommonNetCallback.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;

import java.util.List;

public class WalkModel extends BaseMvvmModel<BaseDataListBean<StaticsBean>, List<StaticsBean>> {

    /**
     * The default is the day dimension with after 0 until setParams is called.
     */
    private int timeDim = 1;
    private long after;
    /**
     * Created only in setParams, so setParams must run before a load whose response has CODE 0, or
     * the chart building calls into a null reference.
     */
    private StatisticsCommonModel commonModel;

    public WalkModel(boolean pageNoAutoAdd, String cacheKey, String apkName, int... pageNoOffset) {
        super(pageNoAutoAdd, cacheKey, apkName, pageNoOffset);
    }

    /**
     * Replaces the helper on each call as well as the parameters.
     */
    public void setParams(int timeDim, long after) {
        this.timeDim = timeDim;
        this.after = after;
        this.commonModel = new StatisticsCommonModel();
    }

    @Override
    public void load() {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatistics(timeDim, after, "WALK")
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(
                                new CommonObserver<>(new CommonNetCallback<BaseDataListBean<StaticsBean>>() {
                                    @Override
                                    public void onSuccessed(BaseDataListBean<StaticsBean> bean) {
                                        // This response type exposes getCode and getMessage, not
                                        // the upper-case getters the record responses use.
                                        if (bean.getCode() == 0) {

                                            // Three separate checks: a timeDim outside 1 to 3 with
                                            // CODE 0 notifies nothing and does not call loadFail,
                                            // so the listener gets no result at all.
                                            if (timeDim == 1) {
                                                notifyResultToListener(bean, commonModel.getDayStaticsBean(bean, "walkDay"), false);
                                            }

                                            if (timeDim == 2) {
                                                notifyResultToListener(bean, commonModel.getWeekStaticsBean(bean, "walkWeek"), false);
                                            }

                                            if (timeDim == 3) {
                                                notifyResultToListener(bean, commonModel.getMonthStaticsBean(bean, "walkMonth"), false);
                                            }

                                        } else {
                                            loadFail(bean.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        loadFail(msg);
                                    }
                                })
                        )
                );
    }

    /**
     * The caller's page number is sent to the server and passed back unchanged to the listener, so
     * the caller can tell which page the records belong to. Only a CODE 0 response reaches the
     * listener, so the code it gets is always 0. A non-zero CODE or a network failure produces no
     * callback.
     */
    public void getOneRecodese(long startTime, long endTime, int page, final LoadMoreDataListener loadMoreDataListener) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getStatisticRecodes("WALK", startTime, endTime, page, 10).compose(
                CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) {
                        if (trainRecodeBeanBaseListBean.getCODE() == 0){
                            loadMoreDataListener.successLoadMoreData(trainRecodeBeanBaseListBean.getCODE(), trainRecodeBeanBaseListBean.getRESULT().getRECORDS(),page);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    /**
     * Left empty because load delivers its results through CommonObserver callbacks, not through
     * these overrides.
     */
    @Override
    public void onSuccess(BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean, boolean result) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    /**
     * Exposes the inherited pager reset under a public name for callers outside the model.
     */
    public void reSettingPager() {
        super.reSetPager();
    }


    /**
     * Callback for getOneRecodese, called only on a successful response with that response's
     * records.
     */
    public interface LoadMoreDataListener{
        void successLoadMoreData(int code, List<TrainRecodeBean> list, int page);
    }
}
