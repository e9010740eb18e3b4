/*
 * Loads the all-time FITMIND summary as RopeBean results, covering records from the user's account
 * creation up to now. Page 1 zips three requests: a chart with dimension 0 and start 0, the first
 * record page, and the best records. It publishes them together only when all three report code 0.
 * Later pages fetch records alone. Each path advances the inherited pager only while the server
 * reports more pages, and failures are passed to loadFail.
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

/**
 * @Description: 总和的  Model
 */
public class AllSumModel extends BaseMvvmModel<RopeBean, RopeBean> {
    private int timeDim=0;

    public AllSumModel(boolean isPaging, String isPagingKey, String apkIndexPagge, int ...infPage) {
        super(isPaging, isPagingKey, apkIndexPagge,infPage);
    }


    /**
     * Chart request; getFirstData calls it with dimension 0 and start 0, with no per-dimension
     * range.
     */
    private Observable<BaseDataListBean<StaticsBean>> getChartList(int timeDim,long startTime){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatistics(timeDim,startTime,"FITMIND");
    }

    /**
     * One record page of 10 for the given range and page number.
     */
    private Observable<BaseListBean<TrainRecodeBean>> getRecodeList(long startTime,long endTime,int page){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatisticRecodes("FITMIND",startTime,endTime,page,10);
    }

    /**
     * Best-record request for FITMIND, fetched only together with page 1.
     */
    private Observable<BaseData<List<BestRecord>>> getRopeBeatData(){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService
                .class).getStatisticBeatRecode("FITMIND");
    }
    @Override
    public void load() {
        // Page 1 reloads the chart, best records and records together; other pages only append
        // records.
        if(mPage==1){
            getFirstData();
        }else{
           getMoreData();
        }

    }

    private void getMoreData() {
        // Later pages use the raw creation time and System.currentTimeMillis as the range, while
        // page 1 uses TimeUtil2.getStartTime of the creation time and the end of today.
        CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticRecodes("FITMIND", UserInfoManage.getInstance().getUserClient()
                        .getCreateTime(),System.currentTimeMillis(),mPage,10)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<BaseListBean<TrainRecodeBean>>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {
                            @Override
                            public void onSuccessed(BaseListBean<TrainRecodeBean> recodeListBean) {
                                // Code 0 publishes only the new records with the last-page flag;
                                // otherwise the server's message goes to loadFail.
                                if(recodeListBean.getCODE()==0){
                                    RopeBean ropeBean = new RopeBean();
                                    ropeBean.setRecodeBean(recodeListBean.getRESULT().getRECORDS());
                                    notifyResultToListener(ropeBean,ropeBean,false,recodeListBean.getRESULT().isLastPage());
                                    if(!recodeListBean.getRESULT().isLastPage()){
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

    @Override
    public void reSetPager() {
       super.reSetPager();
    }

    /**
     * 获取启动到现在的数据
     */
    private void getFirstData() {
        // The record range runs from the value TimeUtil2.getStartTime gives for the account
        // creation time up to the end of today.
        long startTime = TimeUtil2.getStartTime(UserInfoManage.getInstance().getUserClient().getCreateTime());
        long endTime = TimeUtil2.getTodayEndTime();
        // zip emits once all three requests have emitted; the combiner's list order (chart,
        // records, best records) is the order the casts in onSuccessed index by.
        Observable.zip(getChartList(0,0), getRecodeList(startTime,endTime,1), getRopeBeatData(), new Function3<BaseDataListBean<StaticsBean>, BaseListBean<TrainRecodeBean>, BaseData<List<BestRecord>>, List>() {
            @Override
            public List apply(BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean,
                              BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean,
                              BaseData<List<BestRecord>> listBaseData) throws Throwable {
                List<Object> result = new ArrayList<>(3);
                result.add(staticsBeanBaseDataListBean);
                result.add(trainRecodeBeanBaseListBean);
                result.add(listBaseData);
                return result;
            }
        }).compose(CommonRetrofitManager.getInstance().applySchedulers(new
                CommonObserver<List>(new CommonNetCallback<List>() {
                    @Override
                    public void onSuccessed(List list) {
                        RopeBean  ropeBean = new RopeBean();
                        BaseDataListBean<StaticsBean> listChart = (BaseDataListBean<StaticsBean>) list.get(0);
                        BaseListBean<TrainRecodeBean> listBeanBaseListBean = (BaseListBean<TrainRecodeBean>) list.get(1);
                        BaseData<List<BestRecord>> ropeBeatBaseData = (BaseData<List<BestRecord>>) list.get(2);
                        // All three codes must be 0; a single failing response discards the other
                        // two, and loadFail gets a fixed message.
                        if(listChart.getCode()==0&&listBeanBaseListBean.getCODE()==0&&ropeBeatBaseData.getCode()==0){
                            ropeBean.setRecodeBean(listBeanBaseListBean.getRESULT().getRECORDS());
                            ropeBean.setBestRecordList(ropeBeatBaseData.getData());
                            // The chart list is taken directly from the response data without
                            // further shaping.
                            ropeBean.setChartList(listChart.getData());
                            notifyResultToListener(ropeBean,ropeBean,false,listBeanBaseListBean.getRESULT().isLastPage());
                            // The pager moves on only while more record pages remain.
                            if(!listBeanBaseListBean.getRESULT().isLastPage()){
                                setPagerAddAdd(ropeBean);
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
     * Left empty; this model publishes through notifyResultToListener and loadFail.
     */
    @Override
    public void onSuccess(RopeBean data, boolean isFromCache) {

    }

    @Override
    public void onFailure(Throwable e) {

    }
}
