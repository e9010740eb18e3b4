/*
 * Runnable that logs a message and, if a callback has been registered, fires its offline-data
 * timeout notification. With no callback set, running it only logs.
 */
package com.cj.common.ropeble.blecallback;

import com.cj.base.log.LogUtils;

public class OfflineCheckRunnable implements Runnable {
    private OfflineDataTimeCallback offlineDataTimeCallback;


    /**
     * May be set or replaced before run. Passing null turns the notification off.
     */
    public void setOfflineDataTimeCallback(OfflineDataTimeCallback offlineDataTimeCallback) {
        this.offlineDataTimeCallback = offlineDataTimeCallback;
    }

    @Override
    public void run() {
        LogUtils.showCoutomMessage("RopeInfoService", "时间到,认领吧,run方法");
        //一定时间后执行
        if(offlineDataTimeCallback!=null){
            offlineDataTimeCallback.offlineTimeOutCallback();
        }
    }


    public interface OfflineDataTimeCallback {
        //离线数据超时发送
        void offlineTimeOutCallback();
    }
}
