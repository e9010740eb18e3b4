/*
 * Loads rope training statistics of type "SPORT_SCHEDULE" for one time dimension: chart data plus
 * a paged list of training records, ten per page. load checks mPage. Page 1 runs the chart and
 * record requests in parallel with Observable.zip and builds one RopeBean, while later pages fetch
 * only records for the same startTime and endTime window. startTime, timeDim, after,
 * cacheDataList, mLastLoadTime and mPage come from the base class, and endTime is held here.
 * Callers can set the window first through setMoreStartTime and setMoreEndTime, and reset paging
 * with reSettingPager.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class FitnessModel extends StaticsCacheMvvmBaseModel<RopeBean, RopeBean> {

    /**
     * Builds the day, week or month chart list when the cached list is not reused.
     */
    private StatisticsCommonModel commonModel = new StatisticsCommonModel();
    /**
     * End of the record window; 0 means not set, which makes getFirstData fill in a default
     * window.
     */
    private long endTime;

    public FitnessModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }


    /**
     * Returns a cold Observable; nothing is sent until the zip in getFirstData subscribes to it.
     */
    private Observable<BaseDataListBean<StaticsBean>> getChartList(int diem, long after) {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatistics(diem, after, "SPORT_SCHEDULE");
    }

    /**
     * The page size is fixed at 10 here and in every other record request of this class.
     */
    private Observable<BaseListBean<TrainRecodeBean>> getRecodeList(long startTime, long endTime, int page) {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticRecodes("SPORT_SCHEDULE", startTime, endTime, page, 10);
    }

    @Override
    public void onSuccess(RopeBean response, boolean isform) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void load() {
        // Page 1 loads both chart and records; any other page loads only further records.
        if (mPage == 1) {  // 获取第一页数据
            getFirstData();
        } else {
            getMoreData();
        }
    }

    private void getFirstData() {
        // timeDim 1 gives today's bounds, 2 this week's, and anything else the month branch.
        // Bounds are replaced only when either one is 0, so a window where both were set through
        // the setters is kept; if only startTime was set, both are overwritten.
        if (timeDim == 1) {
            if (startTime == 0 || endTime == 0) {
                startTime = TimeUtil2.getTodayStartTime();
                endTime = TimeUtil2.getTodayEndTime();
            }
        } else if (timeDim == 2) {
            if (startTime == 0 || endTime == 0) {
                startTime = TimeUtil.getThisWeekMinOfTimeRope();
                endTime = TimeUtil.getThisWeekMaxTimeRope();
            }
        } else {
            if (startTime == 0 || endTime == 0) {
                startTime = TimeUtil.getLastMinMonthTime(System.currentTimeMillis());
                endTime = TimeUtil.getThisMaxMonthTime();
            }
        }

        // Computed before the zip because the success callback compares it with mLastLoadTime.
        after = getAfterTimeByDim("SPORT_SCHEDULE");
        // zip emits only once both requests have answered; an error in either one fails the whole
        // call and reaches onFailed.
        Observable.zip(
                getChartList(timeDim, after),
                getRecodeList(startTime, endTime, mPage),
                (staticsBeanBaseDataListBean, trainRecodeBeanBaseListBean) -> {
                    // Position matters: index 0 is the chart result and index 1 the records,
                    // matching the casts in onSuccessed.
                    List list = new ArrayList(2);
                    list.add(staticsBeanBaseDataListBean);
                    list.add(trainRecodeBeanBaseListBean);
                    return list;
                }).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<List>() {
            @Override
            public void onSuccessed(List result) {
                RopeBean bean = new RopeBean();
                BaseDataListBean<StaticsBean> chartResult = (BaseDataListBean<StaticsBean>) result.get(0);
                BaseListBean<TrainRecodeBean> recodeResult = (BaseListBean<TrainRecodeBean>) result.get(1);

                // Both responses must report code 0; the chart bean uses getCode and the record
                // bean getCODE.
                if (chartResult.getCode() == 0 && recodeResult.getCODE() == 0) {
                    if (timeDim == 1) {
                        // The cached list is reused only when it is non-empty and after and
                        // mLastLoadTime fall on the same day; assginCacheData receives the fresh
                        // result before the cached list is attached.
                        if (cacheDataList != null && !cacheDataList.isEmpty() && TimeUtil.isOneDay(after, mLastLoadTime)) {
                            assginCacheData(chartResult);
                            bean.setChartList(cacheDataList);
                        } else {
                            bean.setChartList(commonModel.getDayStaticsBean(chartResult, "allDay"));
                        }
                    }
                    if (timeDim == 2) {
                        if (cacheDataList != null && !cacheDataList.isEmpty() && TimeUtil.isOneDay(after, mLastLoadTime)) {
                            assginCacheData(chartResult);
                            bean.setChartList(cacheDataList);
                        } else {
                            bean.setChartList(commonModel.getWeekStaticsBean(chartResult, "allWeek"));
                        }
                    }

                    // A timeDim outside 1 to 3 sets no chart list, even though the window above
                    // used the month branch.
                    if (timeDim == 3) {
                        if (cacheDataList != null && !cacheDataList.isEmpty() && TimeUtil.isOneDay(after, mLastLoadTime)) {
                            assginCacheData(chartResult);
                            bean.setChartList(cacheDataList);
                        } else {
                            bean.setChartList(commonModel.getMonthStaticsBean(chartResult, "allMonth"));
                        }
                    }

                    bean.setRecodeBean(recodeResult.getRESULT().getRECORDS());
                    // Unlike getMoreData, this call passes no last-page flag.
                    notifyResultToListener(bean, bean, false);
                    // The pager is advanced only while the server reports more pages, so a last
                    // page leaves mPage unchanged.
                    if (!recodeResult.getRESULT().isLastPage()) {
                        setPagerAddAdd(bean);
                    }
                } else {
                    // A nonzero code from either response gives the same fixed message, so the
                    // caller cannot tell which request failed.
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
     * Uses the stored startTime and endTime with the current mPage, so it must follow a first-page
     * load over the same window.
     */
    private void getMoreData() {
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticRecodes("SPORT_SCHEDULE", startTime, endTime, mPage, 10)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) {
                        if (trainRecodeBeanBaseListBean.getCODE() == 0) {
                            RopeBean bean = new RopeBean();
                            bean.setRecodeBean(trainRecodeBeanBaseListBean.getRESULT().getRECORDS());
                            // Passes isLastPage so the listener can stop asking for more pages.
                            notifyResultToListener(bean, bean, false, trainRecodeBeanBaseListBean.getRESULT().isLastPage());
                            if (!trainRecodeBeanBaseListBean.getRESULT().isLastPage()) {
                                setPagerAddAdd(bean);
                            }
                            LogUtils.showCoutomMessage("LogInterceptor", "--> =" + getPager());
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

    /**
     * Public entry to the base class reSetPager.
     */
    public void reSettingPager() {
        super.reSetPager();
    }

    /**
     * Always fetches page 1 of the given window, and does not store these bounds for getMoreData.
     * A nonzero code or a failure is reported through loadFail.
     */
    public void getRecodeDataList(long startTime, long endTime) {
        // Logs both bounds in readable form before the request.
        LogUtils.showCoutomMessage("获取数据", "startTime=" + TimeUtil2.showYearMonthDayHourMinuteMill(startTime));
        LogUtils.showCoutomMessage("获取数据", "endTime=" + TimeUtil2.showYearMonthDayHourMinuteMill(endTime));

        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticRecodes("SPORT_SCHEDULE", startTime, endTime, 1, 10)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) {
                        if (trainRecodeBeanBaseListBean.getCODE() == 0) {
                            RopeBean bean = new RopeBean();
                            bean.setRecodeBean(trainRecodeBeanBaseListBean.getRESULT().getRECORDS());
                            notifyResultToListener(bean, bean, false, trainRecodeBeanBaseListBean.getRESULT().isLastPage());
                            if (!trainRecodeBeanBaseListBean.getRESULT().isLastPage()) {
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

    /**
     * Writes the inherited startTime; together with a nonzero endTime it stops getFirstData from
     * replacing the window with the default.
     */
    public void setMoreStartTime(long moreStartTime) {
        startTime = moreStartTime;
    }

    public void setMoreEndTime(long endTime) {
        this.endTime = endTime;
    }


}
