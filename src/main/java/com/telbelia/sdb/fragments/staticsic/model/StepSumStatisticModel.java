/*
 * Loads the all-time stepper summary. On page 1 it zips three requests: best records, the chart
 * statistics with dimension 0 and after 0, and the first page of training records. Together they
 * form one RopeBean, which reaches onSuccess. Later pages fetch only records and report them
 * directly from the callback. Every record request covers the start of the account creation day
 * through the end of today, ten records per page at the current mPage.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.BestRecord;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function3;

import java.util.List;

public class StepSumStatisticModel extends BaseMvvmModel<RopeBean, RopeBean> {


    public StepSumStatisticModel(boolean pageNoAutoAdd, String cacheKey, String apkName, int... pageNoOffset) {
        super(pageNoAutoAdd, cacheKey, apkName, pageNoOffset);
    }

    /**
     * Set only by the page-1 zip function, and only when the record response's CODE is 0.
     * onSuccess reads it to decide whether to advance the pager. After a non-zero CODE it keeps
     * its previous value.
     */
    private boolean lastPage;


    @Override
    public void load() {
        // mPage decides the path: page 1 reloads chart and best records along with records, and
        // any other page fetches records alone.
        if (mPage == 1)Observable.zip(getStepBeatData(), getChartList(),getRecodeList(), new Function3<BaseData<List<BestRecord>>, BaseDataListBean<StaticsBean>, BaseListBean<TrainRecodeBean>, RopeBean>() {
            @Override
            public RopeBean apply(BaseData<List<BestRecord>> listBaseData, BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean, BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) throws Throwable {
                RopeBean ropeBean = new RopeBean();
                // A non-zero CODE on the records response does not fail the load. The bean still
                // carries the chart and best records, just without a record list.
                if (trainRecodeBeanBaseListBean.getCODE() == 0) ropeBean.setRecodeBean(trainRecodeBeanBaseListBean.getRESULT().getRECORDS());
                ropeBean.setChartList(staticsBeanBaseDataListBean.getData());
                ropeBean.setBestRecordList(listBaseData.getData());
                if (trainRecodeBeanBaseListBean.getCODE() == 0) lastPage = trainRecodeBeanBaseListBean.getRESULT().isLastPage();
                return ropeBean;
            }
        }).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
        else {
            getRecodeList().compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<TrainRecodeBean>>() {

                @Override
                public void onSuccessed(BaseListBean<TrainRecodeBean> trainRecodeBeanBaseListBean) {
                    if (trainRecodeBeanBaseListBean.getCODE() == 0){
                        RopeBean ropeBean = new RopeBean();
                        ropeBean.setRecodeBean(trainRecodeBeanBaseListBean.getRESULT().getRECORDS());
                        // Follow-up pages pass null as the first value and give no last-page flag,
                        // unlike the first-page path in onSuccess.
                        notifyResultToListener(null, ropeBean, false);
                        // The pager moves forward only while the server reports more pages, so a
                        // further load after the last page asks for that same page again.
                        if (!trainRecodeBeanBaseListBean.getRESULT().isLastPage()) setPagerAddAdd(ropeBean);
                    }else {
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

    private Observable<BaseData<List<BestRecord>>> getStepBeatData() {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticBeatRecode("STEPPER");
    }

    private Observable<BaseDataListBean<StaticsBean>> getChartList() {
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatistics(0, 0, "STEPPER");
    }

    private Observable<BaseListBean<TrainRecodeBean>> getRecodeList() {
        // create time
        long ceateStampsTime = UserInfoManage.getInstance().getUserClient().getCreateTime();
        // The start is moved back to the beginning of the creation day, so records made earlier
        // that day are included.
        ceateStampsTime = TimeUtil2.getStartTime(ceateStampsTime);
        long endStampsTime = TimeUtil2.getTodayEndTime();
        return CommonRetrofitManager.getInstance()
                .createRetrofitService(RopeService.class)
                .getStatisticRecodes("STEPPER", ceateStampsTime, endStampsTime, mPage, 10);
    }

    @Override
    public void onSuccess(RopeBean ropeBean, boolean result) {
        // Advances the pager only when lastPage, taken from the first-page zip, is false.
        notifyResultToListener(ropeBean, ropeBean, false);
        if (!lastPage) setPagerAddAdd(ropeBean);
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
