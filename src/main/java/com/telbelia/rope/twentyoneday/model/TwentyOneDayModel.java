/*
 * Loads the data for a 21-day activity screen and sends a few one-off requests for it. load()
 * chains two requests. It fetches the activity by the constructor's id, then fetches the course by
 * that activity's contentId, and fills a single TwentyOneDayBean that it hands to the listener
 * through notifyResultToListener. checkMac and twentyOneLike publish their results on LiveEventBus
 * channels instead of the listener, and uploadService only logs. Every request builds a Retrofit
 * service from CommonRetrofitManager and wraps its observer with applySchedulers.
 */
package com.telbelia.rope.twentyoneday.model;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.rope.net.RopeService;
import com.telbelia.rope.twentyoneday.bean.ActivityBean;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.twentyoneday.bean.TwentyOneDayBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TwentyOneDayModel extends BaseMvvmModel<BaseData<TwentyOneDayBean>, TwentyOneDayBean> {

    /**
     * Used by getActivityInfo and getIfMakeUp. It stays null when the no-arg constructor is used.
     * getCourseInfo takes its own id parameter, which hides this field.
     */
    private String id;

    public TwentyOneDayModel(String id) {
        // Chains to the no-arg constructor so that the superclass is set up before id is assigned.
        this();
        this.id = id;
    }

    public TwentyOneDayModel() {
        super(false, null, null);
    }

    private Observable<BaseData<ActivityBean>> getActivityInfo(){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getActivityInfo(id);
    }

    private Observable<BaseData<CourseBean>> getCourseInfo(String id){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getCourseInfo(id);
    }

    private Observable<BaseData<String>> getIfMakeUp(){
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class).getIfMakeUp(id);
    }

    @Override
    public void load() {
        // Both nested callbacks fill this one instance, first with the activity and then with the
        // course.
        TwentyOneDayBean twentyOneDayBean = new TwentyOneDayBean();
        getActivityInfo()
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseData<ActivityBean>>() {
                            @Override
                            public void onSuccess(BaseData<ActivityBean> model, boolean isNetWork) {
                                // A non-zero code ends the chain here, so the course request is
                                // never sent and the listener is not notified.
                                if (model.getCode() == 0){
                                    twentyOneDayBean.setActivityBean(model.getData());
                                    // The course lookup depends on the activity response, so it
                                    // can only start inside this callback, keyed on contentId as a
                                    // string.
                                    TwentyOneDayModel.this.getCourseInfo(String.valueOf(model.getData().getContentId()))
                                            .compose(CommonRetrofitManager.getInstance()
                                                    .applySchedulers(new BaseObserver<>(TwentyOneDayModel.this, new MvvmDataObserver<BaseData<CourseBean>>() {
                                                        @Override
                                                        public void onSuccess(BaseData<CourseBean> model, boolean isNetWork) {
                                                            if (model.getCode() == 0){
                                                                twentyOneDayBean.setCourseBean(model.getData());
                                                            }
                                                            // Runs whether or not the course code is 0. The bean
                                                            // can therefore reach the listener holding only the
                                                            // activity and no course.
                                                            TwentyOneDayModel.this.notifyResultToListener(null,twentyOneDayBean , false);
                                                        }
                                                        @Override
                                                        public void onFailure(Throwable e) {

                                                        }
                                                    })));
                                }
                            }
                            @Override
                            public void onFailure(Throwable e) {

                            }
                        })));
    }

    /**
     * Posts a String to "check_mac". The payload is the server's data when the code is 0 and the
     * data is non-empty, and otherwise the literal text "null", not a null reference. A transport
     * failure goes to onFailed, which posts nothing, so subscribers get no event in that case.
     */
    public void checkMac(String bluetoothAddress, String name){
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .checkOnlyBind(bluetoothAddress,name)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<String>>(){
                            @Override
                            public void onSuccessed(BaseData<String> data) {
                                LogUtils.dTag("dialog_log","data: "+data.toString());
                                if (data.getCode() == 0){
                                    if (StringUtils.isEmpty(data.getData())){
                                        LogUtils.dTag("dialog_log","data: 1");
                                        LiveEventBus.get("check_mac" , String.class).post("null");
                                    }else {
                                        LogUtils.dTag("dialog_log","data: 2");
                                        LiveEventBus.get("check_mac" , String.class).post(data.getData());
                                    }
                                }else {
                                    LogUtils.dTag("dialog_log","data: 3");
                                    LiveEventBus.get("check_mac" , String.class).post("null");
                                }
                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        })));
    }

    public void twentyOneLike(String contentId , String contentType , String likeType){
        // Sends the three values as one JSON object, for example
        // {"contentId":"5","contentType":"2","likeType":"1"}. HashMap does not fix the key order.
        Map<String , String> map = new HashMap<>();
        map.put("contentId" , contentId);
        map.put("contentType" , contentType);
        map.put("likeType" , likeType);
        String s = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .twentyOneLike(body)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>(){
                            @Override
                            public void onSuccessed(BaseData data) {
                                if (data.getCode() == 0){
                                    // Posts true only when likeType is "1", so a likeType of "0"
                                    // posts false. StringUtils.equals tolerates null, and null
                                    // also posts false.
                                    LiveEventBus.get("twenty_one_like" , Boolean.class).post(StringUtils.equals(likeType , "1"));
                                }else {
                                    // A non-zero code shows the server message in a toast and
                                    // posts nothing to "twenty_one_like".
                                    TelbeLiaToast2.show(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        })));
    }

    /**
     * Reports a share to AppNetService.shareSuccess. The result is only logged, either with its
     * code or as a failure, and nothing is returned to callers.
     */
    public void uploadService(){
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .shareSuccess()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData data) {
                        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor" , "分享成功，计算分享积分="+data.getCode());
                    }

                    @Override
                    public void onFailed(String msg) {
                        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor","分享成功，计算分享积分,失败");
                    }
                })));

    }

    /**
     * Left empty because load() reports its result through notifyResultToListener, not through
     * these callbacks.
     */
    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccess(BaseData<TwentyOneDayBean> data, boolean isNetWork) {

    }

}
