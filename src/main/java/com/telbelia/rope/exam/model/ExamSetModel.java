/*
 * Sends one setting change at a time as a JSON body to the settingUpdate endpoint and reports the
 * result to a registered UploadServiceListener. register must be called before upDateSetting,
 * because upDateSetting dereferences the weak reference without a null check. If the listener has
 * already been collected, results are dropped. load, onSuccess and onFailure are empty, because
 * results arrive through the CommonNetCallback built in upDateSetting.
 */
package com.telbelia.rope.exam.model;

import android.text.TextUtils;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.exam.view.UploadServiceListener;
import com.telbelia.rope.net.RopeService;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个工具就是专门给考试界面设置使用的
 * 调用同一个接口，但是传递的值不同
 */
public class ExamSetModel extends BaseMvvmModel {

    public ExamSetModel(boolean runOnUIThread, String urlId, String tag, int... sucCodes) {
        super(runOnUIThread, urlId, tag, sucCodes);
    }

    /**
     * Runs off the UI thread, with no urlId, no tag and no success codes.
     */
    public ExamSetModel() {
        super(false, null, null);
    }

    /**
     * get() returns null once the listener has been collected, so the model does not keep it
     * reachable by itself.
     */
    private WeakReference<UploadServiceListener> listenerWeakReference;

    //注册上传结果监听
    public void register(UploadServiceListener listenChanges) {
        listenerWeakReference = new WeakReference<>(listenChanges);
    }

    @Override
    public void load() {

    }

    public <V> void upDateSetting(int type, V value, String key) {

        // The listener is read once here and captured by the callback. A listener still present at
        // this point stays reachable until the response arrives.
        UploadServiceListener listener = listenerWeakReference.get();

        JSONObject paramObject = new JSONObject();
        try {
            if (value instanceof String) {

                if ("broadcastType".equals(key) || "backgroundMusicType".equals(key)) {
                    paramObject.put(key, value);
                } else {
                    //除了播报类型和背景音乐类型，其它的都要剔除非数字字符
                    String replaceNumber = ((String) value).replaceAll("\\D+", "");
                    paramObject.put(key, replaceNumber);
                }

            } else {
                paramObject.put(key, value);
            }

            // Every request carries the current user's id alongside the single setting key.
            paramObject.put("userId", UserInfoManage.getInstance().getUserClient().getId());

        } catch (JSONException e) {
            // If a JSONException occurs, the stack trace is printed and the request still goes out
            // with whatever keys were already added.
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(paramObject.toString())) {
            return;
        }
        LogUtils.showCoutomMessage("LogInterceptor", "设置上传参数=" + paramObject.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());

        CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
                .settingUpdate(body)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(
                        new CommonObserver<>(new CommonNetCallback<BaseData<String>>() {
                            @Override
                            public void onSuccessed(BaseData<String> paramT) {

                                try {
                                    // A code of 0 counts as success, and any other code passes the
                                    // server's message to failed.
                                    if (paramT.getCode() == 0) {
                                        if (listener != null) {
                                            LogUtils.showCoutomMessage("LogInterceptor", "设置上传参数成功=" + type + "s=" + value);
                                            // The original value is passed for both value
                                            // arguments, not the digit-stripped string sent to the
                                            // server. type tells the listener which setting
                                            // changed.
                                            listener.success(type, value, value);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.failed(paramT.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String errorString) {
                                if (listener != null) {
                                    listener.failed(errorString);
                                }
                            }
                        })
                ));
    }

    @Override
    public void onSuccess(Object body, boolean isFromCache) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

}
