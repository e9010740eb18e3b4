/*
 * Reports a firmware version by passing a request parameter and a version to the
 * firmwareUpdateSuccess call on the shared Retrofit-built AppNetService. The call is routed
 * through the manager's applySchedulers with a CommonObserver, and its result is discarded.
 */
package com.cj.common.network.netversion;

import android.text.TextUtils;

import com.cj.base.bean.BaseData;
import com.cj.common.bean.FirmwareBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;

public class NoticeFirmWareVersionImpl implements INoticeFirmwareVersion{
    @Override
    public void noticeFirmwareVersion(String netPar, String version) {
        // If either string is null or empty, nothing is sent and no error is raised, so the caller
        // cannot tell that the call was skipped.
        if(!TextUtils.isEmpty(netPar) && !TextUtils.isEmpty(version)) {
            CommonRetrofitManager.getInstance()
                    .createRetrofitService(AppNetService.class)
                    .firmwareUpdateSuccess(netPar,version)
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<FirmwareBean>>() {
                                // Both callbacks are empty, so neither success nor failure reaches
                                // the caller.
                                @Override
                                public void onSuccessed(BaseData<FirmwareBean> firmwareBeanBaseData) {

                                }

                                @Override
                                public void onFailed(String errorInfo) {

                                }
                            }
                    )));
        }
    }
}
