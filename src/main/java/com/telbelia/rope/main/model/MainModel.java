package com.telbelia.rope.main.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.club.ClubItemBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.HomeItemBean;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.ropeble.info.RopeHeartRadio;
import com.cj.common.utils.TimeUtil;
import com.example.lib_network.ApiException;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.telbelia.rope.callback.NetWorkCallback;
import com.telbelia.rope.exam.beans.SetBean;
import com.telbelia.rope.main.beans.RopeMainBean;
import com.example.steper.app.bean.HotActiveBean;
import com.telbelia.rope.main.netbean.MainNetBean;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainModel extends BaseMvvmModel<MainNetBean, RopeMainBean> {
    private MutableLiveData<StaticsBean> sumData;
    private ClubItemBean cacheRecommendClub;
    private SharedViewModel applicationScopeViewModel;
    public MutableLiveData<StaticsBean> getSumData() {
        if (sumData == null){
            sumData = new MutableLiveData<>();
        }
        return sumData;
    }

    public MainModel(boolean needSaveRequestData, String modelNo, String activityName, int... typefeature) {
        super(needSaveRequestData, modelNo, activityName, typefeature);
    }

    public void obtainSumData(){
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getStatistics(0,System.currentTimeMillis(),"ROPESKIPPING")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseDataListBean<StaticsBean>>() {
            @Override
            public void onSuccessed(BaseDataListBean<StaticsBean> result) {
                if (result.getCode()==0){
                    if (result.getData() != null && result.getData().size()>0){
                        getSumData().postValue(result.getData().get(0));
                    }else {
                        getSumData().postValue(new StaticsBean(0,0,0,0,0));
                    }

                }else {
                    getSumData().postValue(new StaticsBean(0,0,0,0,0));
                }
            }

            @Override
            public void onFailed(String msg) {
                getSumData().postValue(new StaticsBean(0,0,0,0,0));
            }
        })));
    }
    //获取目标设定
    public Observable<BaseData<SetBean>> obtainTargetSetting(){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).settingObtain();
    }
    //获取今日的数据
    public Observable<BaseDataListBean<StaticsBean>> obtainTodayData(){
            return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                    .getStatistics(1,System.currentTimeMillis(),"ROPESKIPPING");
    }
    //获取热门位置
    public Observable<BaseDataListBean<HotActiveBean>> getHotPlace(){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getHotActives("ROPE_SKIPPING_HOME");
    }
    private Observable<BaseData<HomeItemBean>> getHomeItem(){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getHomeItem("ROPE_SKIPPING_HOME");
    }
    @Override
    public void load() {
        //是否缓存
        long cacheTime= MMKV.defaultMMKV().decodeLong("ropeLastTime");
        boolean isClicked=MMKV.defaultMMKV().decodeBool("ropeMainIsClick");
        LogUtils.showCoutomMessage("LogInterceptor","上次加载圈子的时间="+cacheTime);
        LogUtils.showCoutomMessage("LogInterceptor","上次加载圈子点过吗="+isClicked);
        if (cacheTime!=0){
            TimeUtil.isOneDay(cacheTime,System.currentTimeMillis());
        }
        boolean isTodayHasCache=TimeUtil.isOneDay(cacheTime,System.currentTimeMillis())&&!isClicked;
        LogUtils.showCoutomMessage("LogInterceptor","isTodayHasCache="+isTodayHasCache);

        LogUtils.showCoutomMessage("LogInterceptor","首页加载4个接口");
        Observable.zip(obtainTodayData(),
                       getHotPlace(),
                       obtainTargetSetting(),
                       getHomeItem(),
                this::combineData)
                  .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<RopeMainBean>(this, new MvvmDataObserver<RopeMainBean>() {
            @Override
            public void onSuccess(RopeMainBean ropeMainBean, boolean isCache) {
                if (ropeMainBean==null){
                    loadFail("解析出错");
                }else {
                    notifyResultToListener(null,ropeMainBean,false);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                loadFail(throwable.getMessage());
            }
        })));
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onSuccess(MainNetBean mainNetBean, boolean isCache) {
    }




    private RopeMainBean combineData(BaseDataListBean<StaticsBean> todayData,BaseDataListBean<HotActiveBean> nowHotAcitveBeanList,BaseData<SetBean> settingBean,BaseData<HomeItemBean> homeItemBean) throws ApiException {
        if (todayData.getCode()==0&&nowHotAcitveBeanList.getCode()==0&&settingBean.getCode()==0){
            RopeMainBean ropeMainBean=new RopeMainBean();
            if(todayData.getData() != null && todayData.getData().size()>0){
                ropeMainBean.setStaticsBean(todayData.getData().get(0));
            }else {
                ropeMainBean.setStaticsBean(new StaticsBean(0,0,0,0,0));
            }
            ropeMainBean.setHotActiveBeanList(nowHotAcitveBeanList.getData());
            ropeMainBean.setTargetNumber(settingBean.getData().getTarget());
            //设置首页数据
            if (homeItemBean.getCode()==0&&homeItemBean.getData()!=null){
                ropeMainBean.setRecommendInfoList(homeItemBean.getData().getRecommendInfoList());
            }
            com.blankj.utilcode.util.LogUtils.iTag("跳绳","首页数据="+todayData.getData());
            com.blankj.utilcode.util.LogUtils.iTag("跳绳","首页数据="+"转换"+ropeMainBean.getStaticsBean());
            saveUserData(settingBean.getData());
            if (settingBean.getData().getHeartRate() == 0) {
                UserInfoManage.getInstance().getUserClient().setHeartRate(RopeHeartRadio.getHeartRadio());
            }else {
                UserInfoManage.getInstance().getUserClient().setHeartRate(settingBean.getData().getHeartRate());
            }
            return ropeMainBean;
        }else {
            throw new ApiException("解析出错");
        }
    }
    private void saveUserData(SetBean settingBean) {
        LogUtils.showCoutomMessage("LogInterceptor","首页加载接口="+settingBean);
        com.blankj.utilcode.util.LogUtils.iTag("用户信息","首页加载,当前用户跳绳设置返回接口="+settingBean);
        if (settingBean!=null){
            UserInfoManage.getInstance().getUserClient().setRopeCountDown(settingBean.getCountDown());
            UserInfoManage.getInstance().getUserClient().setRopeBroadcastIntervalTime(settingBean.getBroadcastTimeInterval());
            UserInfoManage.getInstance().getUserClient().setRopeBroadcastIntervalNumber(settingBean.getBroadcastNumberInterval());
            UserInfoManage.getInstance().getUserClient().setBroadcastType(settingBean.getBroadcastType());
            if (TextUtils.isEmpty(settingBean.getBroadcastType())){
                UserInfoManage.getInstance().getUserClient().setBroadcastType("TIME");
                UserInfoManage.getInstance().getUserClient().setRopeBroadcastIntervalTime(30);
                UserInfoManage.getInstance().getUserClient().setRopeBroadcastIntervalNumber(50);
            }

            if (settingBean.getMusicList()!=null){
                if (applicationScopeViewModel==null) applicationScopeViewModel=  MyApplication.getInstance().getApplicationScopeViewModel();
                    applicationScopeViewModel.setMusicBeans(settingBean.getMusicList());
            }
            if (!TextUtils.isEmpty(settingBean.getBackgroundMusicType())){
                UserInfoManage.getInstance().getUserClient().setBackgroundMusicType(settingBean.getBackgroundMusicType());
            }else {
                UserInfoManage.getInstance().getUserClient().setBackgroundMusicType("MUSIC");
            }
            if (settingBean.getMeterNumber() == null){
                UserInfoManage.getInstance().getUserClient().setMeterNumber(140);
            }else {
                UserInfoManage.getInstance().getUserClient().setMeterNumber(settingBean.getMeterNumber());
            }
            if (!TextUtils.isEmpty(settingBean.getMusicName())){
                UserInfoManage.getInstance().getUserClient().setMusicName(settingBean.getMusicName());
            }else {
                UserInfoManage.getInstance().getUserClient().setMusicName("迷幻的动感节奏");
            }

        }
    }




    //设定目标
    @Override
    public void submit(String... parmas) {
        super.submit(parmas);
        if (parmas != null && parmas.length>0){
            LogUtils.showCoutomMessage("LogInterceptor","设定目标="+parmas[0]);
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                    .settingUpdate(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmas[0]))
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseData<String>>(this,new MvvmDataObserver<BaseData<String>>() {
                @Override
                public void onSuccess(BaseData<String> stringBaseData, boolean isCache) {
                    if(stringBaseData.getCode() == 0) {
                        submitSuccess(parmas[1]);
                    }else {
                        submitFailed(stringBaseData.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    submitFailed(throwable.getMessage());
                }
            })));
        }
    }

    /**
     * 获取赛事规则
     * @param activityId
     */
    public void getMatchRules(Activity activity,String activityId) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .getMatchRules("OFFICIAL",activityId).compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseData<RuleTitleBean>>(MainModel.this, new MvvmDataObserver<BaseData<RuleTitleBean>>() {
            @Override
            public void onSuccess(BaseData<RuleTitleBean> ruleTitleBeanBaseData, boolean isCache) {
                if (ruleTitleBeanBaseData.getCode() == 0) {
                    Intent intent = new Intent(activity, TwentyOneRuleActivity.class);
                    intent.putExtra("url",ruleTitleBeanBaseData.getData().getUrl());
                    intent.putExtra("title",ruleTitleBeanBaseData.getData().getTitle());
                    intent.putExtra("matchId",activityId);
                    ActivityUtils.startActivity(intent);
                }else {
                    TelbeLiaToast2.show(ruleTitleBeanBaseData.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                TelbeLiaToast2.show(throwable.getMessage());
            }
        }))) ;
    }

    /**
     * 加入俱乐部
     * @param clubId
     * @param listener
     */
    public void joinClub(int clubId, NetWorkCallback listener) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .addClubUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(clubId)))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseBean>(MainModel.this
                ,new MvvmDataObserver<BaseBean>(){
                    @Override
                    public void onSuccess(BaseBean baseBean, boolean isCache) {
                        if(baseBean.getCODE() == 0) {
                            listener.succeed(null);

                        }else if(baseBean.getCODE() == 10012){//弹窗作弊
                            LiveEventBus.get("checkCheat", String.class).post(baseBean.getMESSAGE());
                        }else {
                            listener.failed(baseBean.getMESSAGE());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        listener.failed("加入失败");
                    }
        })));
    }

    /**
     * 获取今日跳绳数据
     * @param listener
     */
    public void getTodayDay(TodayDataListener listener){
        obtainTodayData().compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseDataListBean<StaticsBean>>(MainModel.this, new MvvmDataObserver<BaseDataListBean<StaticsBean>>() {
            @Override
            public void onSuccess(BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean, boolean isCache) {
                LogUtils.showCoutomMessage("RopeInfoService","获取今日跳绳数据="+staticsBeanBaseDataListBean);
                if (listener!=null){
                    if (staticsBeanBaseDataListBean.getCode()==0){
                        if (staticsBeanBaseDataListBean.getData() == null || staticsBeanBaseDataListBean.getData().isEmpty()) {
                            listener.todayData(new StaticsBean(0,0,0,0,0));
                        }else {
                            listener.todayData(staticsBeanBaseDataListBean.getData().get(0));
                        }
                    }else {
                        listener.todayData(new StaticsBean(0,0,0,0,0));
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (listener!=null){
                    listener.todayData(null);
                }
            }
        })));
    }

    public interface TodayDataListener{
        void todayData(StaticsBean staticsBean);
    }
}
