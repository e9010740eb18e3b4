/*
 * Fetches the detail of one training record by its id and delivers it in one of two ways. load
 * informs the model's listeners, and it skips the request for locally sourced data or a zero id.
 * loadData bypasses the listeners and reports only to the callback it is given. In both paths a
 * reply counts as a success only when its code is 0; otherwise its message is reported as a
 * failure.
 */
package com.telbelia.rope.statistics.model;

import android.text.TextUtils;

import com.cj.base.bean.BaseData;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.callback.NetWorkCallback;

public class RopeStaticsticsTrainModel extends BaseMvvmModel<BaseData<ServiceRecodeBean>,ServiceRecodeBean> {
    private String dataFrom;
    private int recordId;



    /**
     * Turns caching off and sets no activity or fragment, so each load goes to the network.
     */
    public RopeStaticsticsTrainModel(int recordId,String dataFrom) {
        super(false, null, null);
        this.recordId = recordId;
        this.dataFrom = dataFrom;
    }

    /**
     * Leaves recordId at 0 and dataFrom null, so load and loadData both return without a request
     * unless those fields are set.
     */
    public RopeStaticsticsTrainModel(boolean needCache, String activity, String fragment, int... ids) {
        super(needCache, activity, fragment, ids);
    }

    @Override
    public void load() {
        //本地数据不请求网络，直接通知监听者
        if (TextUtils.equals(dataFrom, "local") || TextUtils.equals(dataFrom, "localThreeBuy")) {
            // The listeners get no data, and the false flag is the same one used for a successful
            // network reply.
            notifyResultToListener(null,null,false);
            return;
        }
        // Zero is treated as having no record, and no listener is notified in that case.
        if (recordId == 0) {
            return;
        }

        // The request runs through the manager's shared schedulers, with this model passed twice
        // to the observer; onSuccess and onFailure below handle the reply.
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .obtainTrainDetail(recordId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new
                        BaseObserver<>(this, this)));
    }

    /**
     * 结果只通过回调返回，不通知监听者
     */
    public void loadData(NetWorkCallback<ServiceRecodeBean> callback) {
        // Returns without calling the callback, so a caller waiting on it gets neither success nor
        // failure.
        if (recordId == 0) {
            return;
        }
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .obtainTrainDetail(recordId)
                .compose(
                        CommonRetrofitManager.getInstance().applySchedulers(new
                                CommonObserver<>(new CommonNetCallback<BaseData<ServiceRecodeBean>>() {
                                    @Override
                                    public void onSuccessed(BaseData<ServiceRecodeBean> serviceRecodeBeanBaseData) {
                                        // Code 0 means success; any other code sends the server's
                                        // message as the failure text.
                                        if (serviceRecodeBeanBaseData.getCode() == 0) {
                                            callback.succeed(serviceRecodeBeanBaseData.getData());
                                        } else {
                                            callback.failed(serviceRecodeBeanBaseData.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailed(String errMsg) {
                                        callback.failed(errMsg);
                                    }
                                })));
    }

    @Override
    public void onSuccess(BaseData<ServiceRecodeBean> data, boolean isCache) {
        // Both the whole reply and its data part go to the listeners, and a non-zero code is
        // reported through loadFail.
        if (data.getCode() == 0) {
            notifyResultToListener(data,data.getData(), false);
        } else {
            loadFail(data.getMessage());
        }

    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }
}
