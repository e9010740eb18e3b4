/*
 * Requests the dates on which the user trained and passes a copy of the returned Long list to the
 * listener. A missing or empty record list is reported as "noData", a non-zero CODE as "error",
 * and a network failure with its own message.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.log.LogUtils;
import com.cj.common.base.BaseListBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.sdb.fragments.staticsic.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TrainDaysModel extends BaseModel<List<Long>> {


    @Override
    public void getData() {
        LogUtils.showCoutomMessage("LogInterceptor", "哑铃训练过的天数请求");
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .obtainCalendar()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseListBean<Long>>() {
                    @Override
                    public void onSuccessed(BaseListBean<Long> longBaseDataListBean) {
                        if (longBaseDataListBean.getCODE() == 0){
                            // A null RESULT, null RECORDS, or an empty RECORDS list all count as
                            // "noData", so the listener is never handed an empty list.
                            if (longBaseDataListBean.getRESULT() == null || (longBaseDataListBean.getRESULT() != null && (longBaseDataListBean.getRESULT().getRECORDS() == null || longBaseDataListBean.getRESULT().getRECORDS().size() == 0))){
                                loadFail("noData");
                            }else {
                                // Copies the records into a new list, so the listener does not
                                // hold the response bean's list.
                                List<Long> dateList = new ArrayList<>(longBaseDataListBean.getRESULT().getRECORDS());
                                notifyResultToListener(dateList, false);
                            }
                        }else {
                            loadFail("error");
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        loadFail(msg);
                    }
                })));
    }
}
