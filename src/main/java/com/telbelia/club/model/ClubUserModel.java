package com.telbelia.club.model;

import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_network.CommonRetrofitManager;

public class ClubUserModel {
    /**
     * Requests rope-skipping statistics for targetId, starting from the time TimeUtil2 derives
     * from the current clock.
     */
    public void getUserRopeData(long targetId, UserRopeDataListener listener) {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainOtherUserData("ROPESKIPPING","1", TimeUtil2.getStartTime(System.currentTimeMillis()),targetId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<BaseDataListBean<StaticsBean>>(new CommonNetCallback<BaseDataListBean<StaticsBean>>() {
                    @Override
                    public void onSuccessed(BaseDataListBean<StaticsBean> data) {
                        // Only code 0 reaches the listener, and only the first statistics entry is
                        // reported.
                        if(data.getCode() == 0) {
                            if(listener != null){
                                listener.ropeDataInfo(data.getData().get(0));
                            }
                        }
                    }

                    // Failures are ignored, and the listener is never called.
                    @Override
                    public void onFailed(String msg) {

                    }
                })));
    }

    public interface UserRopeDataListener {
        void ropeDataInfo(StaticsBean bean);
    }
}
