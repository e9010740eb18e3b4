/*
 * Checks a batch of upload records before upload and either returns the list unchanged or returns
 * null to cancel it. Unless the caller names itself as one of two excluded sources, each record
 * triggers a component call for the server time. If TimeUtil.SERVICE_WEB_TIME is then positive,
 * the record's end time must fall on the same day. The first record that fails schedules a dialog
 * event one second later and ends the whole batch with null.
 */
package com.cj.common.ropeble.statistic;

import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.log.LogUtils;
import com.cj.common.utils.TimeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class UpdateDataAdapter {

    private static final String TAG = "上传数据";

    public static List<UploadRecodeBean> chain(List<UploadRecodeBean> list, String className) {
        LogUtils.showCoutomMessage(TAG, "上传数据的来源=" + className);
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                UploadRecodeBean uploadRecodeBean = list.get(i);
                LogUtils.showCoutomMessage(TAG, "上传数据的类型是=" + uploadRecodeBean
                        .getTrainingType());
                LogUtils.showCoutomMessage(TAG, "-------------------------------");
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "className=" + className);
                //webService 获取时间
                if (!TextUtils.equals(className, "RetryDataIntentService") && !TextUtils.equals(className, "OfflineCallbackActivity")) {
                    CC.obtainBuilder("componentAPP")
                            .setActionName("getWebRealTime")
                            .build()
                            .call();
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "TimeUtil.SERVICE_WEB_TIME=" + TimeUtil.SERVICE_WEB_TIME);
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "uploadRecodeBean.getEndTime()=" + uploadRecodeBean.getEndTime());
                    // When the server time is zero or negative, the day check is skipped and the
                    // record passes.
                    if (TimeUtil.SERVICE_WEB_TIME > 0) {
                        if (!TimeUtil.isOneDay(uploadRecodeBean.getEndTime(), TimeUtil.SERVICE_WEB_TIME)) {
                            //弹窗
                            com.blankj.utilcode.util.LogUtils.iTag(TAG, "不是同一天-->弹窗");
                            ViewUtils.runOnUiThreadDelayed(() -> {
                                LiveEventBus.get("time_not_unify_dialog", String.class).post("time_not_unify_dialog");
                            }, 1000);
                            // Stops at the first mismatch, so callers must treat null as a
                            // cancelled upload and not as an empty list.
                            return null;
                        }
                    }
                }

            }
        }

        // A null or empty input list is returned as it came.
        return list;
    }


}
