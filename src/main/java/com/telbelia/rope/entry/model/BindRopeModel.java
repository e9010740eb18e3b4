/*
 * Sends a rope-binding request and reports its result through the base model's submitSuccess and
 * submitFailed. submit wraps the first parameter as a JSON request body and posts it to
 * RopeService.bindRopeHardware through the shared Retrofit manager and its schedulers. The reply
 * is read as BaseData<BindFlag>, and only its code and message are used. The cache callbacks and
 * load are left empty, so this model acts only through submit.
 */
package com.telbelia.rope.entry.model;

import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver;
import com.example.lib_ble.command.HeartRopeCommand;
import com.example.lib_network.CommonRetrofitManager;
import com.cj.common.bean.BindFlag;
import com.telbelia.rope.net.RopeService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindRopeModel extends BaseMvvmModel<String, String> {

    public BindRopeModel(boolean cache, String pageKey, String signature, int... intercept_type) {
        super(cache, pageKey, signature, intercept_type);
    }

    @Override
    public void onSuccess(String data, boolean isCache) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void load() {

    }

    @Override
    public void submit(String... params) {
        // The base submit runs before the parameter check, so it still runs when params is null or
        // empty and no request is sent.
        super.submit(params);
        if (params != null && params.length > 0) {
            LogUtils.showCoutomMessage("LogInterceptor","绑定页面。。。绑定跳绳="+params[0]);
            // Only params[0] is sent, as a raw JSON string; any further parameters are ignored.
            CommonRetrofitManager
                    .getInstance()
                    .createRetrofitService(RopeService.class)
                    .bindRopeHardware(RequestBody
                            .create(MediaType
                                            .parse("application/json; charset=utf-8")
                                    , params[0]))
                    .compose(CommonRetrofitManager.getInstance()
                            .applySchedulers(new BaseObserver<>(this, new MvvmDataObserver<BaseData<BindFlag>>() {
                                @Override
                                public void onSuccess(BaseData<BindFlag> data, boolean isCache) {
                                    // Code 0 means the server accepted the bind; local rope data
                                    // is cleared through HeartRopeCommand before success is
                                    // reported.
                                    if (data.getCode()==0){
                                        new HeartRopeCommand().cleanData();
                                        BindRopeModel.this.submitSuccess();
                                    } else {
                                        BindRopeModel.this.submitFailed(data.getMessage());
                                    }

                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    // Transport or parsing errors end in the same submitFailed
                                    // path as a non-zero server code, carrying the exception
                                    // message.
                                    BindRopeModel.this.submitFailed(e.getMessage());
                                }
                            })));
        }
    }
}
