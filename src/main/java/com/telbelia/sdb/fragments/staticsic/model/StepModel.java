/*
 * Loads stepper ("STEPPER") statistics for one time dimension. Each load sends a chart request and
 * one page of training records together and zips the two responses into a single RopeBean.
 * StatisticsCommonModel turns the chart part into a period series and caches it under a
 * per-dimension file name. onSuccess then passes the bean to the listener with the last-page flag
 * that the zip function stored in isLastPage, and advances the pager. getRecodeDataList is a
 * separate path that fetches only records, for an explicit range.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public class StepModel extends StaticsCacheMvvmBaseModel<RopeBean, RopeBean> {

    /**
     * Every load reuses this helper. It keeps no state between calls that the chart building
     * depends on.
     */
    private StatisticsCommonModel commonModel = new StatisticsCommonModel();

    public StepModel(boolean pageNoAutoAdd, String cacheKey, String apkName, int... pageNoOffset) {
        super(pageNoAutoAdd, cacheKey, apkName, pageNoOffset);
    }


    /**
     * Written inside the zip function and read later in onSuccess, so it always holds the flag
     * from the most recent combined response.
     */
    private boolean isLastPage;

    /**
     * A zero value here, or in startTime, makes load replace both bounds with the default range
     * for the current timeDim.
     */
    private long endTime;

    /**
     * The new start time only takes effect if endTime is also non-zero when load runs. Otherwise
     * both bounds are reset to the default.
     */
    public void setMoreStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setMoreEndTime(long endTime){
        this.endTime = endTime;
    }

    @Override
    public void load() {
        super.load();
        // Default record ranges: timeDim 1 uses today's start and end, timeDim 2 uses this week's
        // bounds, and any other value uses the month bounds below. Both bounds are replaced
        // together. For example, startTime set but endTime still 0 means the set start is
        // discarded.
        if (timeDim == 1){
            if (startTime == 0 || endTime == 0){
                startTime = TimeUtil2.getTodayStartTime();
                endTime = TimeUtil2.getTodayEndTime();
            }
        }else if (timeDim == 2){
            if (startTime == 0 || endTime == 0){
                startTime = TimeUtil.getThisWeekMinOfTimeRope();
                endTime = TimeUtil.getThisWeekMaxTimeRope();
            }
        }else {
            if (startTime == 0 || endTime == 0){
                startTime = TimeUtil.getLastMinMonthTime(System.currentTimeMillis());
                endTime = TimeUtil.getThisMaxMonthTime();
            }
        }
        LogUtils.showCoutomMessage("LogInterceptor", "--> load mPage=" + mPage + "," );
        // The zip emits only when both requests have produced a value. An error from either source
        // ends the combined stream with that error, so chart and records succeed or fail together.
        Observable.zip(getChartList(timeDim, after), getRecodeList(startTime, endTime, mPage), new BiFunction<BaseDataListBean<StaticsBean>, BaseListBean<TrainRecodeBean>, RopeBean>() {
            @Override
            public RopeBean apply(BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean, BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) throws Throwable {
                RopeBean ropeBean = new RopeBean();
                // The record response's CODE is not checked here, unlike in getRecodeDataList.
                // RESULT is read directly.
                ropeBean.setRecodeBean(trainRecodeBeanBaseListBean.getRESULT().getRECORDS());
                ropeBean.setChartList(getChartData(staticsBeanBaseDataListBean));
                isLastPage = trainRecodeBeanBaseListBean.getRESULT().isLastPage();
                return ropeBean;
            }

        }).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<RopeBean>(this, this)));
    }

    /**
     * Picks the chart builder and cache file name by timeDim. For a timeDim outside 1 to 3 no
     * builder runs and the chart list is null.
     */
    private List<StaticsBean> getChartData(BaseDataListBean<StaticsBean> datas){
        List<StaticsBean> chartList = null;
        if (timeDim == 1){
            chartList = commonModel.getDayStaticsBean(datas, "stepDay");
        }else if (timeDim == 2){
            chartList = commonModel.getWeekStaticsBean(datas, "stepWeek");
        }else if (timeDim == 3){
            chartList = commonModel.getMonthStaticsBean(datas, "stepMonth");
        }
        return chartList;
    }

    /**
     * The parameters are the caller's values, passed in explicitly. load hands over the current
     * timeDim and after.
     */
    private Observable<BaseDataListBean<StaticsBean>> getChartList(int timeDim, long after) {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatistics(timeDim, after, "STEPPER");
    }

    /**
     * Requests a single page of stepper records within the range, ten records per page.
     */
    private Observable<BaseListBean<TrainRecodeBean>> getRecodeList(long startTime, long endTime, int page) {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class).getStatisticRecodes("STEPPER", startTime, endTime, page, 10);
    }

    /**
     * Advances the pager after every successful zipped load, whatever isLastPage says.
     * getRecodeDataList advances it only when more pages remain.
     */
    @Override
    public void onSuccess(RopeBean ropeBean, boolean result) {
        super.onSuccess(ropeBean, result);
        notifyResultToListener(ropeBean, ropeBean, false, isLastPage);
        setPagerAddAdd(ropeBean);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        loadFail(e.getMessage());
    }

    public void reSettingPager() {
        super.reSetPager();
    }

    /**
     * Always asks for page 1 of the given range, no matter what mPage is. It advances the pager
     * only when more pages remain. A non-zero CODE or a network failure is reported through loadFail.
     */
    public void getRecodeDataList(long startTime, long endTime) {
        RopeMathUtil.logStartTime(startTime);
        RopeMathUtil.logEndTime(endTime);
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getStatisticRecodes("STEPPER", startTime, endTime, 1, 10).compose(
                CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) {
                        if (trainRecodeBeanBaseListBean.getCODE() == 0){
                            RopeBean ropeBean = new RopeBean();
                            ropeBean.setRecodeBean(trainRecodeBeanBaseListBean.getRESULT().getRECORDS());
                            notifyResultToListener(ropeBean, ropeBean,false, trainRecodeBeanBaseListBean.getRESULT().isLastPage());
                            if (!trainRecodeBeanBaseListBean.getRESULT().isLastPage()) setPagerAddAdd(ropeBean);
                            LogUtils.showCoutomMessage("LogInterceptor", "--> mPage=" + getPager() );
                        } else {
                            loadFail(trainRecodeBeanBaseListBean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        loadFail(msg);
                    }
                })));
    }

}
