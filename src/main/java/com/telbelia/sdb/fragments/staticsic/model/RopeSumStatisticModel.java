package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.BestRecord;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * Overall rope statistics: chart, records and best records. There is no chart cache, and timeDim
 * and after are held here rather than inherited.
 */
public class RopeSumStatisticModel extends BaseMvvmModel<RopeBean, RopeBean> {

    private long after;
    private int timeDim;

    public RopeSumStatisticModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
    }

    /**
     * 获取跳绳 图表数据
     *
     * @param timestamp           开始时间戳
     */
    private Observable<BaseDataListBean<StaticsBean>> getChartList(int mTimeDimByViewModel, long timestamp) {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatistics(mTimeDimByViewModel, timestamp, "ROPESKIPPING");
    }

    /**
     * Best records are not tied to any time range or page.
     */
    private Observable<BaseData<List<BestRecord>>> getRopeBeatData() {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatisticBeatRecode("ROPESKIPPING");

    }


    /**
     * 获取跳绳记录数据
     */
    public void getRecodeDataList() {
        // Later pages use the range-free records endpoint with the current mPage and 10 per page,
        // while the first page uses the dimension's range.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatisticRecodesMore("ROPESKIPPING",mPage, 10)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(
                        new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                            @Override
                            public void onSuccessed(BaseListBean<TrainRecodeBean> bean) {
                                if (bean.getCODE() == 0) {
                                    RopeBean ropeBean = new RopeBean();
                                    ropeBean.setRecodeBean(bean.getRESULT().getRECORDS());
                                    notifyResultToListener(ropeBean, ropeBean, false, bean.getRESULT().isLastPage());
                                    if (!bean.getRESULT().isLastPage() ) {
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


    private Observable<BaseListBean<TrainRecodeBean>> getRecodeList(long startTime, long endTime, int iNextPageIndex) {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatisticRecodes("ROPESKIPPING",startTime, endTime, iNextPageIndex, 10);
    }

    @Override
    public void onSuccess(RopeBean data, boolean isFromCache) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void load() {
        if (mPage == 1) {
            // The range is recomputed on every first-page load, so no earlier range carries over.
            long startTime = 0, endTime = 0;
            if (timeDim == 1) {
                startTime = TimeUtil2.getTodayStartTime();
                endTime = TimeUtil2.getTodayEndTime();
            } else if (timeDim == 2) {
                startTime = TimeUtil.getThisWeekMinOfTime();
                endTime = TimeUtil.getThisWeekMaxTime();
            } else if (timeDim == 3){
                startTime = TimeUtil.getLastMinMonthTime(System.currentTimeMillis());
                endTime = TimeUtil.getThisMaxMonthTime();

            }else{
                // Any timeDim other than 1 to 3 spans from TimeUtil2.getStartTime of the account's
                // creation time to the end of today.
                startTime =  TimeUtil2.getStartTime(UserInfoManage.getInstance().getUserClient().getCreateTime());
                endTime = TimeUtil2.getTodayEndTime();
            }
            LogUtils.showCoutomMessage("LogInterceptor","startTime="+startTime);
            LogUtils.showCoutomMessage("LogInterceptor","endTime="+endTime);

            // The chart request takes the values given to setTimeDim and setAfter, and records
            // always start at page 1. zip delivers only when all three succeed; an error in any
            // goes to onFailed.
            Observable.zip(getChartList(getTimeDimByViewModel(), getTimeByViewModel()),
                    getRecodeList(startTime, endTime, 1),
                    getRopeBeatData(), new Function3<BaseDataListBean<StaticsBean>, BaseListBean<TrainRecodeBean>, BaseData<List<BestRecord>>, List>() {
                        @Override
                        public List apply(BaseDataListBean<StaticsBean> chartData, BaseListBean<TrainRecodeBean> recordData, BaseData<List<BestRecord>> bestData) throws Throwable {
                            // The order is chart, records, best records; the casts in onSuccessed
                            // rely on it.
                            List list = new ArrayList(3);
                            list.add(chartData);
                            list.add(recordData);
                            list.add(bestData);

                            return list;
                        }
                    }
            ).compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<List>(new CommonNetCallback<List>() {
                @Override
                public void onSuccessed(List objects) {
                    RopeBean ropeBean = new RopeBean();
                    BaseDataListBean<StaticsBean> chartResponse = (BaseDataListBean<StaticsBean>) objects.get(0);
                    BaseListBean<TrainRecodeBean> recordResponse = (BaseListBean<TrainRecodeBean>) objects.get(1);
                    BaseData<List<BestRecord>> bestResponse = (BaseData<List<BestRecord>>) objects.get(2);
                    // All three codes must be zero. A non-zero code in any of them fails the whole
                    // load with a fixed message.
                    if (chartResponse.getCode() == 0 && recordResponse.getCODE() == 0 && bestResponse.getCode() == 0) {
                        // Chart data is passed through as received, without the cache merge.
                        ropeBean.setChartList(chartResponse.getData());
                        ropeBean.setRecodeBean(recordResponse.getRESULT().getRECORDS());
                        ropeBean.setBestRecordList(bestResponse.getData());

                        notifyResultToListener(ropeBean, ropeBean, false, recordResponse.getRESULT().isLastPage());
                        if (!recordResponse.getRESULT().isLastPage() ) {
                            setPagerAddAdd(ropeBean);
                        }
                    } else {
                        loadFail("接口报错");
                    }
                }

                @Override
                public void onFailed(String msg) {
                    loadFail(msg);
                }
            })));
        } else {// 更多数据
            getRecodeDataList();
        }

    }

    /**
     * Returns after, the timestamp sent with the chart request.
     */
    public long getTimeByViewModel() {
        return after;
    }

    public int getTimeDimByViewModel() {
        return timeDim;
    }

    public void setAfter(long after) {
        this.after = after;
    }
    public void setTimeDim(int timeDim) {
        this.timeDim = timeDim;
    }

    public void reSetpager(){
        super.reSetPager();
    }
}
