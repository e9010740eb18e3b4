/*
 * Turns the device's cumulative step-counter sensor into a daily step count that follows an
 * activity's lifecycle. onCreate opens the "pedometer" preferences. onResume registers for sensor
 * events, after the ACTIVITY_RECOGNITION permission on Q and later, and loads the stored day
 * window or starts a new one. Each reading goes through updateShow, which derives today's total
 * from a stored baseline and saves it. onStop unregisters. The keys startTime, endTime, steps and
 * stepsExtra are shared by pedometer, saveSharedPreferences and updateShow.
 */
package com.telbelia.sdb.walk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalkCountFunction implements DefaultLifecycleObserver, SensorEventListener {
    private Activity activity;
    private long startTime;
    private long endTime;

    /**
     * Day total at the moment the stepsExtra baseline was taken; -1 means no baseline has been
     * captured yet for the current day.
     */
    private int steps;
    /**
     * Sensor reading used as the baseline; today's count is steps plus how far the sensor has
     * moved past it.
     */
    private int stepsExtra;
    private int steps_today;

    // 当前的传感器计数
    private int stepsSensor = 0;

    private SharedPreferences sharedPreferences;

    /**
     * True between onResume and onStop; updateShow drops readings outside that window.
     */
    private boolean isResume;

    public WalkCountFunction(Activity activity) {
        this.activity = activity;
    }

    @Override // DefaultLifecycleObserver
    public void onCreate(@NonNull LifecycleOwner owner) {

        // Must run before onResume, since pedometer and updateShow use this field without a null
        // check.
        sharedPreferences = activity.getSharedPreferences("pedometer", Context.MODE_PRIVATE);

    }

    @Override // DefaultLifecycleObserver
    public void onResume(@NonNull LifecycleOwner owner) {
        isResume = true;
        LogUtils.dTag("stepPermission", "WalkCount");
        // ACTIVITY_RECOGNITION is a runtime permission from Android Q on. Below Q no runtime
        // permission is needed, so pedometer() is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            XXPermissions.with(activity)
                    .permission(Permission.ACTIVITY_RECOGNITION)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if(all) {
                                pedometer();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {

                        }
                    });
        } else {
            pedometer();
        }
    }

    @Override // DefaultLifecycleObserver
    public void onStop(@NonNull LifecycleOwner owner) {
        isResume = false;
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(this);
    }

    private void pedometer() {
        // 获取传感器管理器的实例
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // 获取计步传感器
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

        if (detectorSensor != null) {
            // A maximum report latency of 0 asks for events as they occur rather than batched.
            sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_UI, 0);// 计步精度
            // A stored startTime means a day window was saved earlier; without one, a fresh window
            // is created.
            if (sharedPreferences.contains("startTime")) {
                startTime = sharedPreferences.getLong("startTime", 0);
                endTime = sharedPreferences.getLong("endTime", 0);
                steps = sharedPreferences.getInt("steps", 0);
                stepsExtra = sharedPreferences.getInt("stepsExtra", 0);
                // 当前时间超过结束时间就是新的一天
                if (System.currentTimeMillis() > endTime) {
                    //初始化开始时间、结束时间和当天步数
                    saveSharedPreferences(sharedPreferences);
                }
            } else {
                //初始化开始时间、结束时间和当天步数
                saveSharedPreferences(sharedPreferences);
            }
        }
    }

    @Override // SensorEventListener
    public void onSensorChanged(SensorEvent event) {
        com.cj.base.log.LogUtils.showCoutomMessage("传感器", "步数=" + event.values[0]);
        // A reading too large for an int is dropped instead of being cast.
        if (event.values[0] > Integer.MAX_VALUE) {
            return;
        } else {
            // The step counter reports a running total since the sensor last reset, not the steps
            // in this event.
            stepsSensor = (int) event.values[0];
            updateShow();
        }
    }

    @Override // SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 初始化开始时间、结束时间和当天步数
     */
    private void saveSharedPreferences(SharedPreferences sp) {
        // Computes local midnight today and midnight tomorrow; for example, a reset at 15:20 gives
        // a startTime of 00:00 today and an endTime of 00:00 the next day.
        Calendar c = Calendar.getInstance();
        // 设置当前时间
        c.setTimeInMillis(System.currentTimeMillis());
        //将当天零点设置为开始时间
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        long currentTime = c.getTimeInMillis();

        //将当天零点增加一天作为结束时间
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Calendar.add rolls over month and year ends, so the last day of a month still gets the
        // right endTime.
        c.add(Calendar.DATE, 1);
        long nextDayTime = c.getTimeInMillis();

        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("startTime", currentTime);
        editor.putLong("endTime", nextDayTime);
        // -1 marks that no baseline has been taken yet; the first reading after the reset becomes
        // the new stepsExtra.
        editor.putInt("steps", -1);
        editor.putInt("stepsExtra", 0);
        editor.apply();

        // Reading back right after apply() returns the new values, because apply updates the
        // in-memory map at once and writes to disk later.
        startTime = sp.getLong("startTime", 0);
        endTime = sp.getLong("endTime", 0);
        steps = sp.getInt("steps", 0);
        stepsExtra = sp.getInt("stepsExtra", 0);

    }

    private void updateShow() {

        if (!isResume) return;
        // 当前时间超过结束时间就是新的一天
        if (System.currentTimeMillis() > endTime) {
            // A day boundary crossed while the activity stays resumed resets the window before
            // this reading is counted.
            saveSharedPreferences(sharedPreferences);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // First reading after a reset: the baseline becomes this reading and steps goes from -1 to
        // 0, so the day starts at zero.
        if (steps < 0) {
            editor.putInt("stepsExtra", this.stepsSensor);
            stepsExtra = this.stepsSensor;
            steps++;
        }
        // A reading below the baseline means the counter restarted from zero.
        if (this.stepsSensor < stepsExtra) {
            // For example, a reading of 10 against a baseline of 5030 sets the baseline to 0, so
            // those 10 steps are added to steps.
            stepsExtra = 0;
        }
        // A zero or negative reading becomes the baseline, so for it steps_today equals steps.
        if(this.stepsSensor <= 0) {
            editor.putInt("stepsExtra", this.stepsSensor);
            stepsExtra = this.stepsSensor;
        }
        // After a reset, a reading of 5000 sets stepsExtra to 5000 and steps to 0, giving 0; a
        // reading of 5030 then gives 0 + 5030 - 5000 = 30. The fields stay at 0 and 5000 while the
        // store gets 30 and 5030, so after a later resume a reading of 5040 gives 30 + 5040 - 5030
        // = 40.
        steps_today = steps + this.stepsSensor - stepsExtra;
        editor.putInt("steps", steps_today);
        editor.putInt("stepsExtra", this.stepsSensor);
        editor.commit();

        try {
            if(steps_today < 0) steps_today = Math.abs(steps_today);
            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "上传步数=" + this.steps_today);
            // The total is wrapped as a JSON object under the key "param" and turned into a JSON
            // request body.
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("param", this.steps_today);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonStr = jsonObj.toString();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
