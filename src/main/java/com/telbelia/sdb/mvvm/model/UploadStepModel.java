/*
 * Reads step counts from the device's step source and uploads them to the walkBatch endpoint as
 * JSON arrays of number and date objects. initStepManager picks the source by ROM, and initStep
 * registers a StepManager callback. That callback feeds today's count to updataTodayStep and a
 * multi-day JSON string straight to updateStep. Upload decisions use the last successful upload
 * time and step count kept in SPUtils, which updateStep writes back after a success.
 */
package com.telbelia.sdb.mvvm.model;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.BaseData;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TimeUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.pedometer.StepManager;
import com.telbelia.pedometer.huawei.HwStepManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadStepModel {
    /**
     * Copied from the lastUploadStepsTime preference in initStepManager only; updateStep writes
     * the preference but not this field, so later checks in this instance compare against the time
     * loaded at init.
     */
    private long lastUploadCurrentTime;

    /**
     * 初始化数据
     */
    public void initStepManager(Context mContext) {
        lastUploadCurrentTime = SPUtils.getInstance().getLong("lastUploadStepsTime");
        // Xiaomi devices read steps directly; Huawei on API 23 or later runs initStep only when
        // checkAuth reports true; every other ROM only logs and reads nothing.
        if (RomUtils.isXiaomi()) {
            initStep();
        } else if (RomUtils.isHuawei() && Build.VERSION.SDK_INT >= 23) {
                new HwStepManager(mContext).checkAuth(new HwStepManager.CheckAuthCallback() {
                    @Override
                    public void onSuccess(boolean aBoolean) {
                         LogUtils.showCoutomMessage("步数","mHwStepManager.checkAuth...aBoolean = "+aBoolean);
                        if(aBoolean){
                            initStep();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LogUtils.showCoutomMessage("huaweiHealth","mHwStepManager.checkAuth...onFailure = ");
                    }
                });
        }else{
            LogUtils.showCoutomMessage("huaweiHealth","else");
        }

    }

    private void checkPermissions() {

        // From Android 10 (API 29) the ACTIVITY_RECOGNITION permission is needed; with no current
        // activity nothing is requested and reading never starts, and a request that is not fully
        // granted also skips initStep.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (MyApplication.getInstance().getActivity() != null) {
                if (XXPermissions.isGranted(MyApplication.getInstance().getActivity(), Manifest.permission.ACTIVITY_RECOGNITION)) {
                    initStep();
                } else {
                    XXPermissions.with(MyApplication.getInstance().getActivity()).permission(Manifest.permission.ACTIVITY_RECOGNITION).request((permissions, all) -> {
                                if (all) {
                                    initStep();
                                }
                            }
                    );
                }
            }
        } else {
            initStep();
        }
    }

    private void initStep() {
        LogUtils.showCoutomMessage("步数","调用:initStep" );
        new StepManager(MyApplication.getContext(), new StepManager.TodayStepCallBack() {
            @Override
            public void onSuccessToday(int step) {
                LogUtils.showCoutomMessage("步数","model步数today: "+step);
                // A zero count is treated as no data and is never uploaded; updataTodayStep
                // repeats this check for direct callers.
                if (step == 0){
                    return;
                }
                updataTodayStep(step);
            }

            @Override
            public void onSuccess(String json) {
                LogUtils.showCoutomMessage("步数","model步数week: "+json);
                // An empty string or an empty JSON array means there is no history to send.
                if (StringUtils.isEmpty(json) || StringUtils.equals(json, "[]")) {
                    return;
                }
                LogUtils.showCoutomMessage("步数","week是不是同一天: "+TimeUtil.isOneDay(lastUploadCurrentTime, System.currentTimeMillis()) );
                // The multi-day data goes up unchanged only when TimeUtil.isOneDay is false for
                // the last upload time and now, and no step count is passed, so lastUploadSteps
                // keeps its old value.
                if (!TimeUtil.isOneDay(lastUploadCurrentTime, System.currentTimeMillis())) {
                    updateStep(json);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.showCoutomMessage("步数","model步数Failure: "+e );
            }
        });
    }

    public void updataTodayStep(int step) {
        if (step == 0){
            return;
        }
        // This returns when isOneDay is false, so today's count is sent only when the last upload
        // and now fall on the same day by that check.
        if (!TimeUtil.isOneDay(lastUploadCurrentTime, System.currentTimeMillis())) {
            LogUtils.showCoutomMessage("步数","model步数today: 今天上传过，不上传了");
            return;
        }
        int lastUploadSteps = SPUtils.getInstance().getInt("lastUploadSteps");
        LogUtils.showCoutomMessage("步数","model步数today: "+(lastUploadSteps!=step));
        // Example: an upload earlier today stored 4000; a reading of 5200 sends
        // [{"number":5200,"date":now}], a success stores 5200, and a later reading of 5200 sends
        // nothing.
        if (lastUploadSteps != step) {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("number", step);
                jsonObject.put("date", System.currentTimeMillis());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            updateStep(jsonArray.toString(), step);
        }
    }

    /**
     * Unlike updataTodayStep, skips the same-day and unchanged-count checks, so any non-zero count
     * is sent and, on success, stored as lastUploadSteps.
     */
    public void updataTodayStepPunch(int step){
        if (step == 0){
            return;
        }
        LogUtils.showCoutomMessage("步数","model步数today: "+step);
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("number", step);
            jsonObject.put("date", System.currentTimeMillis());
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateStep(jsonArray.toString(), step);
    }

    /**
     * step is optional: the single-day callers pass the count, and only its first element is used.
     */
    public void updateStep(String newStepJson, int... step) {
        LogUtils.showCoutomMessage("LogInterceptor", "上传步数=" + newStepJson);
        LogUtils.showCoutomMessage("步数", "上传步数=" + newStepJson);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), newStepJson);
        CommonRetrofitManager.getInstance()
                .createRetrofitService(ApiInterface.class).walkBatch(requestBody)
                .compose(CommonRetrofitManager.getInstance()
                        .applySchedulers(new CommonObserver<BaseData>(new CommonNetCallback<BaseData>() {
                            @Override
                            public void onSuccessed(BaseData responseBody) {
                                // Preferences change only on code 0; a non-zero code or a
                                // transport failure leaves both the time and the count as they
                                // were, and no refresh event is posted.
                                if (responseBody.getCode() == 0) {
                                    LogUtils.showCoutomMessage("LogInterceptor", "上传步数成功: "+responseBody.toString());
                                    SPUtils.getInstance().put("lastUploadStepsTime", System.currentTimeMillis());
                                    if (step.length > 0) {
                                        SPUtils.getInstance().put("lastUploadSteps", step[0]);
                                    }
                                    LiveEventBus.get("RefreshWalkStatistics").post("RefreshWalkStatistics");
                                } else {
                                    LogUtils.showCoutomMessage("LogInterceptor", "上传步数失败：" + responseBody.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(String errorMessage) {
                                LogUtils.showCoutomMessage("LogInterceptor", "上传步数异常" );
                            }
                        })));
    }

}
