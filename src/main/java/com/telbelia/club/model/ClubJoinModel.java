/*
 * Joins a club by id outside the MVVM model machinery and reports to an optional callback. The id
 * is converted to its decimal string and sent as the request body. Code 0 gives true to the
 * callback. Code 10012 posts the server message on the "checkCheat" event bus channel without
 * calling the callback. Any other code, or a network error, passes a message to onFailed.
 */
package com.telbelia.club.model;

import com.cj.base.bean.BaseBean;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.club.apiService.ClubApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClubJoinModel  {

    /**
     * A null netCallback is allowed; results are then dropped, except for the event bus post on
     * code 10012.
     */
    public void join(int clubId,CommonNetCallback<Boolean> netCallback){
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(clubId));
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .joinClub(body)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                    @Override
                    public void onSuccessed(BaseBean baseBean) {
                        if (baseBean.getCODE() == 0) {
                            if(netCallback!=null){
                                netCallback.onSuccessed(true);
                            }
                        } else if (baseBean.getCODE() == 10012) {
                            LiveEventBus.get("checkCheat", String.class).post(baseBean.getMESSAGE());
                        } else {
                            if(netCallback!=null){
                                netCallback.onFailed(baseBean.getMESSAGE());
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        if(netCallback!=null){
                            netCallback.onFailed(errorMsg);
                        }
                    }
                }))
                );
    }
}
