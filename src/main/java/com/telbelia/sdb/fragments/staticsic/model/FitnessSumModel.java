/*
 * Loads the all-time "SPORT_SCHEDULE" summary: chart totals, training records since the account
 * was created, and the list of best records, combined into one RopeBean. load checks mPage. Page 1
 * zips three requests and delivers them together, while later pages fetch only further records,
 * ten per page. Unlike FitnessModel, no cached list is used and the chart data is passed through
 * unchanged.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.BestRecord;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public class FitnessSumModel extends BaseMvvmModel<RopeBean, RopeBean> {

    private int timeDim = 0;

    public FitnessSumModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }


    /**
     * Chart request; getFirstData calls it with dimension 0 and after 0.
     */
    private Observable<BaseDataListBean<StaticsBean>> getChartList(int diem, long after) {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatistics(diem, after, "SPORT_SCHEDULE");
    }

    private Observable<BaseListBean<TrainRecodeBean>> getRecodeList(long startTime, long endTime, int page) {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticRecodes("SPORT_SCHEDULE", startTime, endTime, page, 10);
    }

    /**
     * Fetches the best records; only used on the first page.
     */
    private Observable<BaseData<List<BestRecord>>> getRopeBeatData() {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticBeatRecode("SPORT_SCHEDULE");
    }

    @Override
    public void onSuccess(RopeBean response, boolean isform) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void load() {
        // Page 1 loads chart, records and best records; any other page loads records only.
        if (mPage == 1) {  // 获取第一页数据
            getFirstData();
        } else {
            getMoreData();
        }
    }

    private void getMoreData() {

        // The window runs from the raw account creation time to the current time at each call,
        // while getFirstData starts at TimeUtil2.getStartTime of that creation time and ends at
        // TimeUtil2.getTodayEndTime.
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticRecodes("SPORT_SCHEDULE", UserInfoManage.getInstance().getUserClient().getCreateTime(), System.currentTimeMillis(), mPage, 10)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) {
                        if (trainRecodeBeanBaseListBean.getCODE() == 0) {
                            RopeBean bean = new RopeBean();
                            bean.setRecodeBean(trainRecodeBeanBaseListBean.getRESULT().getRECORDS());
                            notifyResultToListener(bean, bean, false, trainRecodeBeanBaseListBean.getRESULT().isLastPage());
                            if (!trainRecodeBeanBaseListBean.getRESULT().isLastPage()) {
                                // The pager is advanced only while more pages remain.
                                setPagerAddAdd(bean);
                            }
                        } else {
                            loadFail(trainRecodeBeanBaseListBean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailed(String e) {
                        loadFail(e);
                    }
                })));
    }

    private void getFirstData() {
        // Both bounds are recomputed on each first-page load, so no window is stored between
        // calls.
        long startTime = TimeUtil2.getStartTime(UserInfoManage.getInstance().getUserClient().getCreateTime());
        long endTime = TimeUtil2.getTodayEndTime();

        Observable<List> observable = Observable.zip(
                getChartList(0, 0),
                getRecodeList(startTime, endTime, 1),
                getRopeBeatData(),
                new Function3<BaseDataListBean<StaticsBean>, BaseListBean<TrainRecodeBean>, BaseData<List<BestRecord>>, List>() {
                    @Override
                    public List apply(BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean, BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean, BaseData<List<BestRecord>> listBaseData) throws Throwable {
                        List list = new ArrayList(3);
                        list.add(staticsBeanBaseDataListBean);
                        list.add(trainRecodeBeanBaseListBean);
                        list.add(listBaseData);
                        return list;
                    }
                });

        observable.compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<List>() {
            @Override
            public void onSuccessed(List result) {
                RopeBean bean = new RopeBean();
                BaseDataListBean<StaticsBean> chartResult = (BaseDataListBean<StaticsBean>) result.get(0);
                BaseListBean<TrainRecodeBean> recodeResult = (BaseListBean<TrainRecodeBean>) result.get(1);
                BaseData<List<BestRecord>> listBaseData = (BaseData<List<BestRecord>>) result.get(2);

                // All three responses must report code 0; otherwise one fixed message is reported,
                // whichever request failed.
                if (chartResult.getCode() == 0 && recodeResult.getCODE() == 0 && listBaseData.getCode() == 0) {
                    bean.setRecodeBean(recodeResult.getRESULT().getRECORDS());
                    bean.setBestRecordList(listBaseData.getData());
                    // The chart list is attached exactly as received, with no per-dimension
                    // conversion.
                    bean.setChartList(chartResult.getData());
                    // Passes isLastPage so the listener knows whether further record pages exist.
                    notifyResultToListener(bean, bean, false, recodeResult.getRESULT().isLastPage());
                    if (!recodeResult.getRESULT().isLastPage()) {
                        setPagerAddAdd(bean);
                    }
                } else {
                    loadFail("接口报错");
                }
            }

            @Override
            public void onFailed(String e) {
                loadFail(e);
            }
        })));
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void reSetPager() {
        super.reSetPager();
    }
}
