/*
 * Serves the stepper home screen. load zips four requests (today's statistics, step settings, the
 * ST_GAME config value and the STEPPER_HOME promo entries) into one StepSumBean, which onSuccess
 * hands to the BaseMvvmModel listener. submit sends a settings JSON by PUT and reports through
 * submitSuccess or submitFailed. obtainSumData posts one statistics record into a lazily created
 * LiveData and falls back to an all-zero StaticsBean. obtainCarouselData passes reward records to
 * a callback. Every request takes its service from CommonRetrofitManager and is scheduled with its
 * applySchedulers transformer.
 */
package com.example.steper.app.model;

import androidx.lifecycle.MutableLiveData;

import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.example.steper.app.bean.HotActiveBean;
import com.example.steper.app.bean.StepCarousel;
import com.example.steper.app.bean.StepSumBean;
import com.example.steper.app.ext.StepCons;
import com.example.steper.app.main.bean.StepSetBean;
import com.example.steper.app.net.StepNetService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StepMainModel extends BaseMvvmModel<StepSumBean, StepSumBean> {

    public StepMainModel(boolean canCache, String url, String interceptorFip, int... modelState) {
        super(canCache, url, interceptorFip, modelState);
    }
    /**
     * Receives the record list from obtainCarouselData; it is invoked only when the response code
     * is 0.
     */
    public interface CarouselDataCallback{
        void carouselData(List<StepCarousel> liveInfo);
    }
    /**
     * Created on the first getSumData call. obtainSumData posts to it through getSumData, so
     * observers should take it from there too.
     */
    private MutableLiveData<StaticsBean>sumData;

    public MutableLiveData<StaticsBean> getSumData() {
        if (sumData==null){
            sumData=new MutableLiveData<>();
        }
        return sumData;
    }

    @Override
    public void load() {
        // zip emits only once all four sources have each emitted, and an error in any one source
        // ends the combined stream without a StepSumBean.
        Observable.zip(
                obtainTodayData(),
                obtainStepSetting(),
                obtainGameCoverPic(),
                getHotPlace(),
                (staticsData, setData, coverData, hotInfo) ->
                {
                    // Only the first statistics record is used. A null or empty list gives
                    // StaticsBean(0,0,0,0,0), so the home bean is built either way.
                    if (staticsData.getData() != null && staticsData.getData().size() > 0) {
                        //  获取到运动数据的值
                        LogUtils.showCoutomMessage("LogInterceptor", "首页数据="+staticsData.getData().get(0));

                        return new StepSumBean(staticsData.getData().get(0), setData.getData(), coverData.getData(), hotInfo.getData());
                    } else {
                        return new StepSumBean(new StaticsBean(0,0,0,0,0), setData.getData(), coverData.getData(), hotInfo.getData());
                    }
                }
        ).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, this)));
    }
    /**
     * Query with timeDim 1 and the current time in milliseconds as "after"; obtainSumData sends
     * the same query with timeDim 0.
     */
    public Observable<BaseDataListBean<StaticsBean>> obtainTodayData(){
        return CommonRetrofitManager.getInstance().createRetrofitService(StepNetService.class)
                .getStatistics(1, System.currentTimeMillis(), "STEPPER");
    }
    /**
     * Reads the common config value for param ST_GAME, which load puts into StepSumBean as the
     * cover data.
     */
    public Observable<BaseData<String>> obtainGameCoverPic(){
        return CommonRetrofitManager.getInstance().createRetrofitService(StepNetService.class)
                .getWechatShopUrl("ST_GAME");
    }
    public Observable<BaseData<StepSetBean>> obtainStepSetting() {
        return CommonRetrofitManager.getInstance().createRetrofitService(StepNetService.class)
                .settingObtain();
    }
    @Override
    public void onSuccess(StepSumBean data, boolean isCache) {
        // The settings part or its music value can be missing, and the exception is caught so the
        // result still reaches the listener below.
        try {
            StepCons.Companion.setStepMusic(data.getSetBean().getMusic());
        }catch (Exception e){
            e.printStackTrace();
        }
        notifyResultToListener(data,data,false,true);
    }

    @Override
    public void onFailure(Throwable e) {
        // Only the throwable's message is passed on to loadFail.
        loadFail(e.getMessage());
    }


    @Override
    public void submit(String... params) {
        // The request goes out only when at least one parameter is given. params[0] is the JSON
        // body and params[1] goes to submitSuccess, so callers must pass two values for the
        // success path.
        super.submit(params);
        if (params != null && params.length > 0) {
            LogUtils.showCoutomMessage("LogInterceptor","设定目标="+params[0]);
            CommonRetrofitManager.getInstance().createRetrofitService(StepNetService.class)
                    .settingUpdate(
                            RequestBody.create(
                                    MediaType.parse("application/json; charset=utf-8"),
                                    params[0]
                            )
                    )
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseData<String>>() {
                        @Override
                        public void onSuccess(BaseData<String> data, boolean isCache) {
                            // Code 0 means the update was accepted; any other code reports the
                            // server's message.
                            if (data.getCode() == 0) {
                                submitSuccess(params[1]);
                            } else {
                                submitFailed(data.getMessage());
                            }
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            submitFailed(e.getMessage());
                        }
                    })));
        }
    }

    /**
     * Each outcome posts exactly one value: the first record, or a zero StaticsBean when the list
     * is empty, the code is non-zero or the request fails. postValue lets this run from a
     * background thread.
     */
    public void obtainSumData() {
        CommonRetrofitManager.getInstance().createRetrofitService(StepNetService.class)
                .getStatistics(0, System.currentTimeMillis(), "STEPPER")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseDataListBean<StaticsBean>>() {
                    @Override
                    public void onSuccessed(BaseDataListBean<StaticsBean> dataListBean) {
                        if (dataListBean.getCode()==0) {
                            if (dataListBean.getData() != null && dataListBean.getData().size()>0) {
                                getSumData().postValue(dataListBean.getData().get(0));
                            }else {
                                getSumData().postValue(new StaticsBean(0,0,0,0,0));
                            }
                        }else {
                            getSumData().postValue(new StaticsBean(0,0,0,0,0));
                        }
                    }

                    @Override
                    public void onFailed(String errorInfo) {
                        getSumData().postValue(new StaticsBean(0,0,0,0,0));
                    }
                })));
    }

    /**
     * Asks for page 1 with up to 30 records. On a non-zero code or a failure the callback is never
     * called, so callers get no signal.
     */
    public void obtainCarouselData(CarouselDataCallback callback){
        CommonRetrofitManager.getInstance().createRetrofitService(StepNetService.class)
                .getCarousel(1,30)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<StepCarousel>>() {
            @Override
            public void onSuccessed(BaseListBean<StepCarousel> result) {
                if (result.getCODE() == 0) {
                    callback.carouselData(result.getRESULT().getRECORDS());

                }
            }

            @Override
            public void onFailed(String errorInfo) {
            }
        })));
    }

    /**
     * Fetches promo entries for the STEPPER_HOME slot, the fourth source zipped in load.
     */
    public Observable<BaseDataListBean<HotActiveBean>> getHotPlace(){
        return  CommonRetrofitManager.getInstance().createRetrofitService(StepNetService.class)
                .getHotActives("STEPPER_HOME");
    }
}
