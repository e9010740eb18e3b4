/*
 * Fetches a Boolean from the server for the type given to setType and hands it to the caller's
 * callback.
 */
package com.cj.common.model;

import com.cj.base.bean.BaseData;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;

public class FirstBehaviorModel implements QuickNetModel{
    private int type;

    /**
     * Must be called before request; otherwise the int default of 0 is sent.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void request(CommonNetCallback callback) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .getUserFirstBehavior(type)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<Boolean>>() {
                    @Override
                    public void onSuccessed(BaseData<Boolean> data) {
                        // A response code of 0 counts as success, and only the Boolean payload is
                        // passed on; any other code reports the server message as a failure.
                        if (data.getCode() == 0) {
                            callback.onSuccessed(data.getData());
                        } else {
                            callback.onFailed(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        callback.onFailed(msg);
                    }
                })));
    }
}
