/*
 * Loads the FITMIND statistics page for timeDim 1, 2 or 3 (today, this week, this month) as
 * RopeBean results. Page 1 zips a chart request with a first page of records, and later pages
 * fetch records alone. getFirstData computes the startTime and endTime range and stores it in
 * fields, and getMoreData reuses that range for every following page; setMoreStartTime and
 * setMoreEndTime let a caller replace it. On page 1 the chart may come from the inherited cache
 * when it was loaded on the same day; otherwise StatisticsCommonModel builds it. Results go out
 * through notifyResultToListener and errors through loadFail.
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

public class AllModel extends StaticsCacheMvvmBaseModel<RopeBean,RopeBean> {
    /**
     * Created once per model and used to shape the raw chart response into day, week or month
     * chart lists.
     */
    private StatisticsCommonModel commonModel;
    /**
     * End of the record range; startTime is inherited. It is set by getFirstData or setMoreEndTime
     * and read by getMoreData for every page after the first.
     */
    private long endTime;
    public AllModel(boolean isPaging, String isPagingKey, String apkIndexPagge,  int ...infPage) {
        super(isPaging, isPagingKey, apkIndexPagge,infPage);
        commonModel = new StatisticsCommonModel();
    }

    /**
     * Chart request for the given dimension; getFirstData passes the value from getAfterTimeByDim
     * here, not the record range start.
     */
    private Observable<BaseDataListBean<StaticsBean>> getChartList(int timeDim,long startTime){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatistics(timeDim, startTime,"FITMIND");
    }

    /**
     * One page of training records inside [startTime, endTime], fixed at 10 records per page; load
     * treats page 1 as the first page.
     */
    private Observable<BaseListBean<TrainRecodeBean>> getRecodeList(long startTime,long endTime,int page){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatisticRecodes("FITMIND",startTime,endTime,page,10);
    }

    @Override
    public void load() {
        // Page 1 also refreshes the chart and recomputes the time range; any other page only
        // appends records within the range already stored.
        if(mPage==1){
            getFirstData();
        }else{
             getMoreData();
        }
    }

    /**
     * 第一次的 接口转换设置
     */
    private void getFirstData() {
        LogUtils.showCoutomMessage("LogInterceptor","getFirstData__timeDim="+timeDim);
        // The range is kept in fields so that getMoreData can later page through the same records.
        if(timeDim==1){  //今日的时间范围
            startTime = TimeUtil2.getTodayStartTime();
            endTime = TimeUtil2.getTodayEndTime();
        }else if(timeDim==2){  //本周的时间范围
            startTime = TimeUtil.getThisWeekMinOfTimeRope();
            endTime = TimeUtil.getThisWeekMaxTimeRope();
        }else{  //这个月的时间范围
            startTime =TimeUtil.getLastMinMonthTime(System.currentTimeMillis());
            endTime = TimeUtil.getThisMaxMonthTime();
        }

        // The chart's start comes from the inherited getAfterTimeByDim, and the same value is
        // compared with mLastLoadTime when deciding whether to reuse the cached chart.
        after = getAfterTimeByDim("FITMIND");
        // zip waits until both requests have emitted and packs their results into one list, chart
        // at index 0 and records at index 1; the casts in onSuccessed depend on that order.
        Observable.zip(getChartList(timeDim, after),getRecodeList(startTime,endTime,mPage), (chartList, recodeList) -> {
            List result = new ArrayList<>(2);
            result.add(chartList);
            result.add(recodeList);
            return result;
        }).compose(CommonRetrofitManager.getInstance().applySchedulers(new
                CommonObserver<List>(new CommonNetCallback<List>() {
                    @Override
                    public void onSuccessed(List list) {
                        RopeBean  rb = new RopeBean();
                        BaseDataListBean<StaticsBean> listChart = (BaseDataListBean<StaticsBean>) list.get(0);
                        BaseListBean<TrainRecodeBean> listBeanBaseListBean = (BaseListBean<TrainRecodeBean>) list.get(1);
                        // Both responses must report code 0; if either does not, nothing is
                        // published and loadFail gets a fixed message.
                        if(listChart.getCode()==0&&listBeanBaseListBean.getCODE()==0){
                            if(timeDim==1){
                                // The cached chart is reused only when cacheDataList has entries
                                // and TimeUtil.isOneDay accepts after and mLastLoadTime;
                                // assginCacheData first receives the fresh response, and then the
                                // cache list is published.
                                if(cacheDataList != null && !cacheDataList.isEmpty() &&
                                    TimeUtil.isOneDay(after, mLastLoadTime)) {
                                    assginCacheData(listChart);
                                    rb.setChartList(cacheDataList);
                                }else{
                                   // Without a usable cache, StatisticsCommonModel rebuilds the
                                   // chart from the response, tagged allDay.
                                   rb.setChartList(commonModel.getDayStaticsBean(listChart,"allDay"));
                                }
                            }
                            // Same cache rule as the day branch, falling back to the week builder.
                            if(timeDim==2) {
                                if (cacheDataList != null && !cacheDataList.isEmpty() &&
                                        TimeUtil.isOneDay(after, mLastLoadTime)) {
                                    assginCacheData(listChart);
                                    rb.setChartList(cacheDataList);
                                } else {
                                    rb.setChartList(commonModel.getWeekStaticsBean(listChart,"allWeek"));
                                }
                            }
                           // Same cache rule again, falling back to the month builder.
                           if(timeDim==3) {
                               if (cacheDataList != null && !cacheDataList.isEmpty() &&
                                       TimeUtil.isOneDay(after, mLastLoadTime)) {
                                   assginCacheData(listChart);
                                   rb.setChartList(cacheDataList);
                               } else {
                                   rb.setChartList(commonModel.getMonthStaticsBean(listChart,"allMonth"));
                               }
                           }
                            // The first page of records goes into the same RopeBean as the chart,
                            // so the listener receives both in one call.
                            rb.setRecodeBean(listBeanBaseListBean.getRESULT().getRECORDS());
                            // This call passes no last-page flag, unlike the record-only paths
                            // below, which pass isLastPage.
                            notifyResultToListener(rb,rb,false);
                            // setPagerAddAdd runs only while the server reports more pages, so a
                            // single-page result leaves the pager where it is.
                            if(!listBeanBaseListBean.getRESULT().isLastPage()) {
                                setPagerAddAdd(rb);
                            }
                        }else{
                            loadFail("接口报错");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        loadFail(msg);
                    }
                })));
    }

    /**
     *  第一次肯定加载第二页
     */
    private void getMoreData() {
        LogUtils.showCoutomMessage("LogInterceptor", "getMoreData="+timeDim);
         // Reads the startTime and endTime fields, so getFirstData or the setters must have set
         // the range before a later page is requested.
         getRecodeList(startTime,endTime,mPage)
         .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseListBean<TrainRecodeBean>>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                 @Override
                 public void onSuccessed(BaseListBean<TrainRecodeBean> recodeListBean) {
                     // Code 0 publishes only the new records together with the last-page flag; any
                     // other code sends the server's message to loadFail.
                     if(recodeListBean.getCODE()==0){
                         RopeBean ropeBean = new RopeBean();
                         ropeBean.setRecodeBean(recodeListBean.getRESULT().getRECORDS());
                         notifyResultToListener(ropeBean,ropeBean,false,recodeListBean.getRESULT().isLastPage());
                         if(!recodeListBean.getRESULT().isLastPage()) {
                             setPagerAddAdd(ropeBean);
                         }
                         LogUtils.showCoutomMessage("LogInterceptor", "-->"+" ="+getPager());
                     }else{
                         loadFail(recodeListBean.getMESSAGE());
                     }
                 }

                 @Override
                 public void onFailed(String msg) {
                     loadFail(msg);
                 }
             })));
    }

    /**
     * Exposes the inherited pager reset.
     */
    public void reSettingPager(){
        super.reSetPager();
    }

    /**
     * 切换时间了,拉取新的数据
     * @param startTime
     * @param endTime
     */
    public void getRecodeDataList(long startTime, long endTime) {
        LogUtils.showCoutomMessage("获取数据","startTime="+TimeUtil2.showYearMonthDayHourMinuteMill(startTime));
        LogUtils.showCoutomMessage("获取数据","endTime="+TimeUtil2.showYearMonthDayHourMinuteMill(endTime));
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatisticRecodes("FITMIND",startTime,endTime,1,10)
        .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseListBean<TrainRecodeBean>>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                    @Override
                    public void onSuccessed(BaseListBean<TrainRecodeBean> recodeListBean) {
                        // A non-zero code, like a network failure below, is reported through
                        // loadFail.
                        if(recodeListBean.getCODE()==0) {
                            RopeBean ropeBean = new RopeBean();
                            ropeBean.setRecodeBean(recodeListBean.getRESULT().getRECORDS());
                            notifyResultToListener(ropeBean, ropeBean, false, recodeListBean.getRESULT().isLastPage());
                            if(!recodeListBean.getRESULT().isLastPage()) {
                                setPagerAddAdd(ropeBean);
                            }
                        }else{
                            loadFail(recodeListBean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        loadFail(msg);
                    }
                })));
    }

    /**
     * Left empty; this model publishes through notifyResultToListener and loadFail instead.
     */
    @Override
    public void onSuccess(RopeBean data, boolean isFromCache) {

    }

    /**
     * Replaces the range start that getMoreData uses.
     */
    public void setMoreStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Replaces the range end that getMoreData uses.
     */
    public void setMoreEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void onFailure(Throwable e) {

    }
}
