/*
 * Wraps Huawei Health Kit step access for one Context. It checks and requests step-read
 * authorization, parses the authorization result, reads today's step total and the last seven days
 * of daily totals, and revokes consent. The SettingController is fetched once in the constructor
 * and shared by the authorization methods, while each data read fetches a data controller for that
 * call. Every operation is asynchronous and reports through a small callback interface.
 * requestAuthCallback parses the Intent returned by the activity that requestAuth starts under
 * HW_REQUEST_CODE.
 */
package com.telbelia.pedometer.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.telbelia.pedometer.xiaomi.WeekStepBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HwStepManager {
    private static final String TAG = "huaweiHealth";
    private final Context mContext;

    /**
     * The context is kept for data reads and revocation, and it is cast to Activity in
     * requestAuth.
     */
    public HwStepManager(Context context) {
        mContext = context;
        mSettingController = HuaweiHiHealth.getSettingController(context);
    }

    /**
     * Request code given to startActivityForResult, so the returning result can be matched to this
     * authorization request.
     */
    public static final int HW_REQUEST_CODE = 2000;
    private final SettingController mSettingController;

    //步数
    public static final String[] SCOPES =
            new String[]{
                    "https://www.huawei.com/healthkit/step.read",
            };

    /**
     * Shared by checkAuth and getAuth, which run the same authorization query.
     */
    public interface CheckAuthCallback {
        void onSuccess(boolean isAuthorized);

        void onFailure(Exception e);
    }

    /**
     * Same query as getAuth, except that this version also logs the failure before forwarding it.
     */
    public void checkAuth(CheckAuthCallback checkAuthCallback) {
        //检查应用授权
        mSettingController.getHealthAppAuthorization().addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean isAuth) {
                LogUtils.dTag(TAG, "步数 onSuccess: " + isAuth);
                checkAuthCallback.onSuccess(isAuth);

            }
        }).addOnFailureListener(e -> {
            LogUtils.dTag(TAG, "步数 checkAuthOnFailure: " + e.getMessage());
            checkAuthCallback.onFailure(e);
        });
    }

    public void getAuth(CheckAuthCallback checkAuthCallback) {
        //检查应用授权
        mSettingController.getHealthAppAuthorization().addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean isAuth) {
                LogUtils.dTag(TAG, "onSuccess: " + isAuth);
                checkAuthCallback.onSuccess(isAuth);

            }
        }).addOnFailureListener(checkAuthCallback::onFailure);
    }

    /**
     * mContext must be an Activity here, or the cast throws ClassCastException. The grant comes
     * back through the activity result under HW_REQUEST_CODE.
     */
    public void requestAuth() {
        //申请授权
        Intent intent = mSettingController.requestAuthorizationIntent(SCOPES, true);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, HW_REQUEST_CODE);
    }

    public interface RequestAuthCallback {
        void onSuccess();

        void onFailure(int errCode);
    }

    public void requestAuthCallback(Intent data, RequestAuthCallback callback) {
        // A null parse result is reported as error code -1, which keeps it apart from any error
        // code the SDK returns.
        HealthKitAuthResult result = mSettingController.parseHealthKitAuthResultFromIntent(data);
        if (result == null) {
            LogUtils.dTag(TAG, "huawei_health_authorization fail");
            callback.onFailure(-1);
            return;
        }
        if (result.isSuccess()) {
            // On success the result JSON is stored under "huawei_result" in SPUtils' default
            // preferences before the caller is told.
            SPUtils.getInstance().put("huawei_result", result.toJson());
            callback.onSuccess();
        } else {
            LogUtils.dTag(TAG, "huawei_health_authorization fail, errorCode:" + result.getErrorCode());
            callback.onFailure(result.getErrorCode());
        }
    }

    public interface ReadTodayStepCallback {
        void onSuccess(String s);

        void onFailure(Exception e);
    }

    public void readToday(ReadTodayStepCallback readTodayStepCallback) {
        //读取当天累计步数
        HuaweiHiHealth.getDataController(mContext).readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA).addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                // No sample points means no steps recorded today, so "0" is reported as a success
                // instead of a failure.
                if (sampleSet.getSamplePoints() == null || sampleSet.getSamplePoints().isEmpty()) {
                    readTodayStepCallback.onSuccess("0");
                    return;
                }

                List<SamplePoint> dots = sampleSet.getSamplePoints();

                // onSuccess fires once for every field named "steps" across all points, so several
                // points would give several calls. The text comes from String.valueOf on the field
                // value, not from asIntValue as in readWeekStep.
                for (SamplePoint dot : dots) {
                    for (Field field : dot.getDataType().getFields()) {
                        if ("steps".equals(field.getName())) {
                            //记录总步数
                            readTodayStepCallback.onSuccess(String.valueOf(dot.getFieldValue(field)));
                        }
                    }
                }
            }
        }).addOnFailureListener((Exception e1) -> {
            // Read errors are passed through unchanged, with no logging.
            readTodayStepCallback.onFailure(e1);
        });
    }


    public interface ReadWeekStepCallback {
        void onSuccess(String s);

        void onSuccessToday(int s);

        void onFailure(Exception e);
    }

    public void readWeekStep(ReadWeekStepCallback readWeekStepCallback) {

        // time1 is today's midnight and time2 is six days of 86,400,000 ms earlier, so the range
        // covers seven days including today.
        long time1 = getWeeOfToday();
        long time2 = getWeeOfToday() - 6 * 24 * 60 * 60 * 1000L;
//拿到当天零点时间戳

        String endString = TimeUtils.millis2String(time1, TimeUtils.getSafeDateFormat("yyyyMMdd"));
        String startString = TimeUtils.millis2String(time2, TimeUtils.getSafeDateFormat("yyyyMMdd"));
        // The yyyyMMdd string becomes an eight-digit int, the date form readDailySummation takes
        // for its start and end.
        int endTime = Integer.parseInt(endString);
        int startTime = Integer.parseInt(startString);
        //读取近七天每日累计步数
        HuaweiHiHealth.getDataController(mContext)
                .readDailySummation(DataType.DT_CONTINUOUS_STEPS_DELTA, startTime, endTime)
                .addOnSuccessListener(new OnSuccessListener<SampleSet>() {
                    @Override
                    public void onSuccess(SampleSet sampleSet) {
                        // Unlike readToday, an empty result here counts as a failure with the
                        // message "step is empty".
                        if (sampleSet.getSamplePoints() == null || sampleSet.getSamplePoints().isEmpty()) {
                            readWeekStepCallback.onFailure(new Exception("step is empty"));
                            return;
                        }
                        // nowTime holds the start time of the point being examined. stepNumToday
                        // stays 0 if no point falls on today.
                        long nowTime = 0;
                        int stepNumToday = 0;

                        List<SamplePoint> dots = sampleSet.getSamplePoints();
                        List<WeekStepBean> weekStatistics = new ArrayList<>();

                        for (SamplePoint dot : dots) {
                            for (Field field : dot.getDataType().getFields()) {
                                if ("steps".equals(field.getName())) {
                                    nowTime = dot.getStartTime(TimeUnit.MILLISECONDS); //获取开始时间，毫秒
                                    // Today's total is taken from the point whose start time lies
                                    // on the current day. If several points match, the last one
                                    // wins.
                                    if (TimeUtils.isToday(nowTime)) {
                                        //记录总步数
                                        stepNumToday = (dot.getFieldValue(field).asIntValue());
                                    }
                                    // Days with zero steps are left out, so the list can hold
                                    // fewer than seven entries.
                                    if (dot.getFieldValue(field).asIntValue() != 0) {
                                        weekStatistics.add(new WeekStepBean(
                                                dot.getFieldValue(field).asIntValue(), nowTime));
                                    }
                                }
                            }
                        }
                        // The week list is sent as a JSON array of WeekStepBean first, and then
                        // today's count through a second callback, always in that order.
                        Gson gson = new Gson();
                        readWeekStepCallback.onSuccess(gson.toJson(weekStatistics));
                        readWeekStepCallback.onSuccessToday(stepNumToday);
                    }
                }).addOnFailureListener(e -> {
            LogUtils.dTag(TAG, "readOnFailure: " + e);
            readWeekStepCallback.onFailure(e);
        });
    }


    /**
     * Returns midnight of the current day in the default time zone. For example, 14:35:12.250
     * becomes 00:00:00.000 of the same day.
     */
    private static long getWeeOfToday() {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public interface CancelAuthCallback {
        void onSuccess();

        void onFailure(Exception e);
    }

    public void cancelAuthorization(CancelAuthCallback cancelAuthCallback) {
        // The revoke result is forwarded to the caller after logging, on both success and failure.
        HuaweiHiHealth.getConsentsController(mContext).revoke("YOUR_APP_ID").addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void avoid) {
                LogUtils.dTag(TAG, "huawei_health_cancelAuthorization success");
                cancelAuthCallback.onSuccess();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                LogUtils.dTag(TAG, "huawei_health_cancelAuthorization fail: " + e.getMessage());
                cancelAuthCallback.onFailure(e);
            }
        });
    }
}
