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
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rope statistics with chart caching. The first page loads the chart and the records together;
 * later pages load records only. startTime is inherited from the base class, while endTime is kept
 * here.
 */
public class RopeStatisticModel extends StaticsCacheMvvmBaseModel<RopeBean, RopeBean> {

    /**
     * Zero means unset, and load() then fills in the default range for the current dimension.
     */
    private long endTime = 0;
    private StatisticsCommonModel commonModel;

    public RopeStatisticModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);

        commonModel = new StatisticsCommonModel();

    }

    /**
     * 获取跳绳 图表数据
     */
    private Observable<BaseDataListBean<StaticsBean>> getChartList(int mTimeDimByViewModel, long timestamp) {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatistics(mTimeDimByViewModel, timestamp,"ROPESKIPPING");
    }

    /**
     * 获取跳绳记录数据
     */

    public void getRecodeDataList(long startTime, long endTime) {
        // Uses the passed range, not the stored fields, and always requests page 1 with 10
        // records. The pager still advances when more pages exist.
        RopeMathUtil.logStartTime(startTime);
        RopeMathUtil.logEndTime(endTime);

        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatisticRecodes("ROPESKIPPING",startTime, endTime, 1,10)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseListBean<
                        TrainRecodeBean>>(
                        new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                            @Override
                            public void onSuccessed(BaseListBean<TrainRecodeBean> bean) {
                                if (bean.getCODE() == 0) {
                                    RopeBean ropeBean = new RopeBean();
                                    ropeBean.setRecodeBean(bean.getRESULT().getRECORDS());
                                    notifyResultToListener(ropeBean, ropeBean, false, bean.getRESULT().isLastPage());
                                    // The pager is advanced only while the server reports more
                                    // pages.
                                    if (!bean.getRESULT().isLastPage() ) {
                                        setPagerAddAdd(ropeBean);
                                    }
                                    LogUtils.showCoutomMessage("LogInterceptor","--> mPage="+getPager());
                                } else {
                                    loadFail(bean.getMESSAGE());
                                }
                            }
                            @Override
                            public void onFailed(String msg) {
                                loadFail(msg);
                            }
                        })));


    }



    /**
     * Page size is fixed at 10, and iNextPageIndex is passed through as the page number.
     */
    private Observable<BaseListBean<TrainRecodeBean>> getRecodeList(long startTime, long endTime, int iNextPageIndex) {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatisticRecodes("ROPESKIPPING",startTime, endTime,iNextPageIndex,10);
    }

    @Override
    public void onSuccess(RopeBean data, boolean isFromCache) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void load() {
        // Page 1 is a fresh load of the chart plus records; any other page only fetches more
        // records.
        if (mPage == 1) {
            // Dimension 1 uses today's range and 2 this week's range; anything else falls to the
            // month helpers.
            if (getTimeDimByViewModel() == 1) {
                // Defaults apply only when either end is zero. A range set through
                // setMoreStartTime/setMoreEndTime survives, and so does an earlier range when the
                // dimension changes.
                if (startTime == 0
                        || endTime == 0) {
                    startTime = TimeUtil2.getTodayStartTime();
                    endTime = TimeUtil2.getTodayEndTime();
                }

            }else if(getTimeDimByViewModel() == 2){
                if (startTime == 0
                        || endTime == 0) {
                    startTime = TimeUtil.getThisWeekMinOfTimeRope();
                    endTime = TimeUtil.getThisWeekMaxTimeRope();
                }

            }else {
                if (startTime == 0
                        || endTime == 0) {
                    startTime = TimeUtil.getLastMinMonthTime(System.currentTimeMillis());
                    endTime = TimeUtil.getThisMaxMonthTime();
                }

            }
            LogUtils.showCoutomMessage("onNetworkResponded","getFirstPageData");

            getFirstPageData();
        } else {// 更多数据
            LogUtils.showCoutomMessage("onNetworkResponded","getMoreData");

            getMoreData();
        }
        LogUtils.showCoutomMessage("LogInterceptor","--> load mPage="+mPage+",");

    }

    /**
     * Reuses the stored range and the current mPage, so the range has to stay the same between
     * pages.
     */
    private void getMoreData() {

        RopeMathUtil.logStartTime(startTime);
        RopeMathUtil.logEndTime(endTime);

        getRecodeList(startTime, endTime, mPage)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseListBean<TrainRecodeBean>>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<TrainRecodeBean> bean) {
                        // As on the first page, a non-zero code here is reported through
                        // loadFail.
                        if (bean.getCODE() == 0) {
                            RopeBean ropeBean = new RopeBean();
                            ropeBean.setRecodeBean(bean.getRESULT().getRECORDS());
                            notifyResultToListener(ropeBean, ropeBean, false, bean.getRESULT().isLastPage());
                            if (!bean.getRESULT().isLastPage()) {
                                setPagerAddAdd(ropeBean);
                            }

                        } else {
                            loadFail(bean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        loadFail(msg);
                    }
                })));
    }

    /**
     * 第一页数据的方面
     */
     private void getFirstPageData(){
        // Resets the pager before mPage is read for the record request below.
        reSettingPager();

        RopeMathUtil.logStartTime(startTime);
        RopeMathUtil.logEndTime(endTime);

        // Not overridden in this class, so this is the base value 0. It feeds both the chart
        // request and the same-day cache check.
        after = getAfterTimeByDim("ROPESKIPPING");
        // zip waits for both responses. An error in either one reaches onFailed and nothing is
        // delivered.
        Observable.zip(getChartList(getTimeDimByViewModel(), after),
                getRecodeList(startTime, endTime,mPage),
                (chartResponse, recordResponse) -> {
                    // Index 0 is the chart and index 1 the records; the casts in onSuccessed
                    // depend on this order.
                    List<Object> list = new ArrayList<>(2);
                    list.add(chartResponse);
                    list.add(recordResponse);
                    return list;
                }
        ).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<List<Object>>(new CommonNetCallback<List<Object>>() {
            @Override
            public void onSuccessed(List<Object> objects) {
                RopeBean ropeBean = new RopeBean();
                BaseDataListBean<StaticsBean> chartResponse = (BaseDataListBean<StaticsBean>) objects.get(0);
                BaseListBean<TrainRecodeBean> recordResponse = (BaseListBean<TrainRecodeBean>) objects.get(1);
                // Both codes must be zero, otherwise loadFail is reported.
                if (chartResponse.getCode() == 0 && recordResponse.getCODE() == 0) {
                    commonModel.setLastLoadTime(mLastLoadTime);
                    if (timeDim == 1) {
                        // The cache is reused only when it is non-empty and after falls on the
                        // same day as mLastLoadTime, and then only its last entry is refreshed.
                        // Otherwise the list is rebuilt under the "ropeDay" key.
                        if (cacheDataList != null && !cacheDataList.isEmpty()) {
                            if (TimeUtil.isOneDay(after, mLastLoadTime)) {
                                assginCacheData(chartResponse);
                                ropeBean.setChartList(cacheDataList);
                            } else {
                                ropeBean.setChartList(commonModel.getDayStaticsBean(chartResponse, "ropeDay"));
                            }
                        } else {
                            ropeBean.setChartList(commonModel.getDayStaticsBean(chartResponse, "ropeDay"));
                        }
                    }

                    // Same rule as the day view, rebuilt under "ropeWeek".
                    if (timeDim == 2) {
                        if (cacheDataList != null && !cacheDataList.isEmpty()) {
                            if (TimeUtil.isOneDay(after, mLastLoadTime)) {
                                assginCacheData(chartResponse);
                                ropeBean.setChartList(cacheDataList);
                            } else {
                                ropeBean.setChartList(commonModel.getWeekStaticsBean(chartResponse, "ropeWeek"));
                            }
                        } else {
                            ropeBean.setChartList(commonModel.getWeekStaticsBean(chartResponse, "ropeWeek"));
                        }
                    }

                    // Same rule, rebuilt under "ropeMonth". For any other timeDim no chart list is
                    // set.
                    if (timeDim == 3) {
                        if (cacheDataList != null && !cacheDataList.isEmpty()) {
                            if (TimeUtil.isOneDay(after, mLastLoadTime)) {
                                assginCacheData(chartResponse);
                                ropeBean.setChartList(cacheDataList);
                            } else {
                                ropeBean.setChartList(commonModel.getMonthStaticsBean(chartResponse, "ropeMonth"));
                            }
                        } else {
                            ropeBean.setChartList(commonModel.getMonthStaticsBean(chartResponse, "ropeMonth"));
                        }
                    }

                    ropeBean.setRecodeBean(recordResponse.getRESULT().getRECORDS());

                    // Records are delivered even on the last page; only the pager advance depends
                    // on isLastPage.
                    notifyResultToListener(ropeBean, ropeBean, false, recordResponse.getRESULT().isLastPage());
                    if (!recordResponse.getRESULT().isLastPage() ) {
                        setPagerAddAdd(ropeBean);
                    }
                } else {
                    loadFail(recordResponse.getCODE() != 0 ? recordResponse.getMESSAGE() : chartResponse.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                loadFail(msg);
            }
        })));
    }

    public void reSettingPager() {
        super.reSetPager();
    }


    /**
     * A non-zero value here keeps load() from replacing it with the default range.
     */
    public void setMoreStartTime(long startTime){
        this.startTime = startTime;
    }

    public void setMoreEndTime(long endTime){
        this.endTime = endTime;
    }
}
