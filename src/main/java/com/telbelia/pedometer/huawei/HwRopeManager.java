/*
 * Writes one fixed jumping-rope activity record to Huawei Health Kit: a 30-second session ending
 * now, with 125 skips, 2 stumbles, skip-speed statistics (average 125, maximum 150, minimum 100)
 * and one instantaneous skip-speed sample of 110. Each data type gets its own DataCollector tagged
 * with the app package. The feature point and the statistics point go into an ActivitySummary,
 * which is wrapped in an ActivityRecord. That record and the instantaneous-speed SampleSet are
 * inserted in one call through the controller, and the outcome is only logged.
 */
package com.telbelia.pedometer.huawei;

import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.hihealth.ActivityRecordsController;
import com.huawei.hms.hihealth.HiHealthStatusCodes;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.data.ActivityRecord;
import com.huawei.hms.hihealth.data.ActivitySummary;
import com.huawei.hms.hihealth.data.DataCollector;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ActivityRecordInsertOptions;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class HwRopeManager {

    private static final String TAG = "huawei_rope";

    private void addRope(){
        // The controller is bound to whatever activity is on top when addRope runs.
        ActivityRecordsController activityRecordsController = HuaweiHiHealth.getActivityRecordsController(ActivityUtils.getTopActivity());

        long now = System.currentTimeMillis();
        // The session window is 30,000 ms wide. For example, now = 1,000,000 gives startTime =
        // 970,000, and every point and the record itself use this same window.
        long startTime = now - 30 * 1000;

        //跳绳运动
        DataCollector mDataCollector = new DataCollector.Builder()
                .setDataType(DataType.DT_ACTIVITY_FEATURE_JUMPING_ROPE)//数据类型
                .setDataGenerateType(0)//数据来源，设备直接产生或处理获得
                .setPackageName(AppUtils.getAppPackageName())//APP包名
                .setDataCollectorName("FitMind")//数据采集器名称
                .build();
        SamplePoint pointJumpRope = new SamplePoint.Builder(mDataCollector).build();
        Log.i(TAG, "addRope: 1");
        // setTimeInterval returns the same point, so the skip count is set on it in the same
        // chain.
        pointJumpRope
                .setTimeInterval(startTime, now, TimeUnit.MILLISECONDS)
                .getFieldValue(Field.SKIP_NUM).setIntValue(125);
        pointJumpRope.getFieldValue(Field.STUMBLING_ROPE).setIntValue(2);

        // The summary combines the main feature point with the speed statistics set just below.
        ActivitySummary activitySummary = new ActivitySummary();
        //主数据
        activitySummary.setActivityFeature(pointJumpRope);

        //跳绳配速统计数据
        DataCollector mDataCollector1 = new DataCollector.Builder()
                .setDataType(DataType.DT_CONTINUOUS_SKIP_SPEED_STATISTICS)
                .setDataGenerateType(0)
                .setPackageName(AppUtils.getAppPackageName())
                .setDataCollectorName("FitMind")
                .build();
        SamplePoint skipSpeedStatDot = new SamplePoint.Builder(mDataCollector1).build();
        Log.i(TAG, "addRope: 2");
        skipSpeedStatDot
                .setTimeInterval(startTime, now, TimeUnit.MILLISECONDS)
                .getFieldValue(Field.AVG).setIntValue(125);
        skipSpeedStatDot.getFieldValue(Field.MAX).setIntValue(150);
        skipSpeedStatDot.getFieldValue(Field.MIN).setIntValue(100);

        //配速统计
        activitySummary.setDataSummary(Collections.singletonList(skipSpeedStatDot));
        // Active time of 30 * 1000 ms equals endTime minus startTime, so the whole window counts
        // as active. The time zone is fixed at +0800 whatever the device setting.
        ActivityRecord mActivityRecord = new ActivityRecord.Builder()
                .setName("添加跳绳运动")//活动名称
                .setDesc("测试一条!")//活动描述
                .setId("id")//活动记录的标识符
                .setStartTime(startTime, TimeUnit.MILLISECONDS)//起始时间
                .setActiveTime(30 * 1000, TimeUnit.MILLISECONDS)//运动时间
                .setEndTime(now, TimeUnit.MILLISECONDS)//结束时间
                .setActivitySummary(activitySummary)//运动总体情况描述
                .setActivityTypeId("jumping_rope")//活动类型
                .setMetadata("this is a jumping rope activity test")//元数据
                .setTimeZone("+0800")//时区
                .build();

        //即时跳绳配速
        DataCollector dc = new DataCollector.Builder().setDataType(DataType.DT_INSTANTANEOUS_SKIP_SPEED)
                .setDataGenerateType(0).setPackageName(AppUtils.getAppPackageName()).setDataCollectorName("FitMind").build();
        // createSamplePoint builds a point of the set's data type, but the point only joins the
        // set once addSample is called.
        SampleSet sampleSet = SampleSet.create(dc);
        //每一个跳绳数据点
        SamplePoint jumpRopeSpeedDot = sampleSet.createSamplePoint().setTimeInterval(startTime, now, TimeUnit.MILLISECONDS);
        Log.i(TAG, "addRope: 3");
        // SKIP_SPEED belongs to DT_INSTANTANEOUS_SKIP_SPEED, the type of dc that this set was
        // created from.
        jumpRopeSpeedDot.getFieldValue(Field.SKIP_SPEED).setIntValue(110);
        sampleSet.addSample(jumpRopeSpeedDot);

        // The record and its detail sample set are inserted together in one request, and success
        // is only logged.
        activityRecordsController.addActivityRecord(new ActivityRecordInsertOptions.Builder()
                .setActivityRecord(mActivityRecord)
                .addSampleSet(sampleSet)
                .build()
        ).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtils.dTag(TAG,"ActivityRecord add was successful!");
            }
        }).addOnFailureListener(e -> {
            //数据添加失败
            String mExceptionMessage = e.getMessage();
            // When the exception message is a numeric status code, the failure handler maps it to
            // readable text.
            String mErrorInfo;
            try {
                // A null or non-numeric message makes parseInt throw NumberFormatException, so the
                // raw message (possibly null) is logged unchanged.
                int mStatusCode = Integer.parseInt(mExceptionMessage);
                mErrorInfo = HiHealthStatusCodes.getStatusCodeMessage(mStatusCode);
            } catch (NumberFormatException ex) {
                mErrorInfo = mExceptionMessage;
            }
            LogUtils.dTag(TAG, e + "---" + mExceptionMessage + ": " + mErrorInfo);
        });
    }
}
