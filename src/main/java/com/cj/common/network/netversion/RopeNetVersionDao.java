/*
 * Fetches the newest firmware version for the currently bound rope device. The device type is read
 * from RopeDeviceManager's bound device and used as the request parameter, and the device's local
 * version is sent alongside it. On a reply with code 0, the force-update flag is written to the
 * application object, the version and download path are written back onto the bound device, and
 * the version is passed to the callback. A network failure passes null to the callback.
 */
package com.cj.common.network.netversion;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.FirmwareBean;
import com.cj.common.net.AppNetService;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_network.CommonRetrofitManager;

public class RopeNetVersionDao implements IRopeObtainNetDao{

    /**
     * Kept across calls: if a later reply has code 0 but no data, the callback receives the
     * version stored by an earlier call, or null if there was none.
     */
    private String version;

    @Override
    public void obtainRopeVersion(RopeVersionCallback ropeVersionCallback) throws Exception {
        obtainHardWareNetWorkVersion(ropeVersionCallback);
    }

    private void obtainHardWareNetWorkVersion(RopeVersionCallback ropeVersionCallback) throws Exception {
        String versionPar = "";
        // A missing device or type is caught and printed here rather than rethrown, which leaves
        // versionPar empty so that the check below stops the request.
        try {
            if(RopeDeviceManager.getINSTANCE().getCurrentBindDevice() == null || TextUtils.isEmpty(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType() )){
                throw new IllegalArgumentException("获取网络版号--没找到设备");
            }
            versionPar = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType().toString();

        }catch (Exception e){
            e.printStackTrace();
        }

        LogUtils.iTag("LogInterceptor", "获取固件版本，接口参数="+versionPar+"，版本号="+RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getLocalVersion());
        if(TextUtils.isEmpty(versionPar)){
            // This exception reaches the caller of obtainRopeVersion before any request is made,
            // and the callback is not invoked.
            throw new IllegalArgumentException("获取网络版号--参数有问题");
        }
        CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService.class)
                .updateFirmware(versionPar,RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getLocalVersion())
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData<FirmwareBean>>() {
                    @Override
                    public void onSuccessed(BaseData<FirmwareBean> firmwareBeanBaseData) {
                        try {
                            LogUtils.iTag("LogInterceptor", "获取固件版本，bean="+firmwareBeanBaseData);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Only code 0 reaches the callback; a reply with any other code calls
                        // nothing, so the caller waits with no answer.
                        if(firmwareBeanBaseData.getCode() == 0){

                            if(firmwareBeanBaseData.getData() != null) {
                                // The force-update flag lives on the application-wide object, so
                                // later screens read it from there rather than from this reply.
                                MyApplication.gContext.isOTAMust = firmwareBeanBaseData.getData().getForceUpdate();
                                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNetWorkVersion(firmwareBeanBaseData.getData().getVersion());
                                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setZipNetWorkAddress(firmwareBeanBaseData.getData().getFlushbonadingPath());
                                version = firmwareBeanBaseData.getData().getVersion();
                            }
                            if(ropeVersionCallback!=null) {
                                ropeVersionCallback.obtainVersion(version);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorInfo) {
                        if(ropeVersionCallback!=null) {
                            ropeVersionCallback.obtainVersion(null);
                        }
                    }
                })));

    }
}
