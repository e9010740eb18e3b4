/*
 * Reports today's step count and a JSON list of recent daily steps through a TodayStepCallBack,
 * taking them from one of three sources. On Xiaomi devices with MiStepManager's content provider
 * it reads through MiStepManager, on Huawei devices at API 23 or above it checks authorization and
 * reads through HwStepManager, and otherwise it listens to the TYPE_STEP_COUNTER sensor. In the
 * sensor path the first reading removes the listener, loads rows of the last week whose
 * date-change flag is true, and subtracts each row's stored sensor baseline from the reading to
 * get today's steps. Every callback of the sensor path runs on the main thread, after the database
 * query finishes.
 */
package com.telbelia.pedometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.room.EmptyResultSetException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.telbelia.pedometer.dao.StepBean;
import com.telbelia.pedometer.dao.StepDao;
import com.telbelia.pedometer.dao.StepDataBase;
import com.telbelia.pedometer.huawei.HwStepManager;
import com.telbelia.pedometer.xiaomi.MiStepManager;
import com.telbelia.pedometer.xiaomi.WeekStepBean;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 步数管理 【获取设备记录到步数】
 */

public class StepManager implements SensorEventListener {
    // 今日步数
    private int mStepCunt = 0;
    /**
     * Starts true and is cleared only when the Xiaomi or Huawei path reports today's count.
     */
    private boolean isSensor = true;
    private final Context mContext;
    private final StepDao mStepDao;
    /**
     * Filled lazily by registerSensor and kept afterwards, since unRegisterSensor does not reset
     * it.
     */
    private Sensor mSensor;
    private SensorManager mSensorManager;
    private TodayStepCallBack mTodayStepCallback;

    /**
     * Leaves the callback null, so a request on this instance should go through getStep, which
     * stores the callback before any source is queried.
     */
    public StepManager(Context mContext) {
        this.mContext = mContext;
        StepDataBase mStepDataBase = StepDataBase.getInstance(mContext);
        this.mStepDao = mStepDataBase.getStepDao();
    }

    /**
     * Starts a request at once through getTodayStep, so the callback passed here receives the
     * first results.
     */
    public StepManager(Context mContext, TodayStepCallBack todayStepCallBack) {
        this.mContext = mContext;
        this.mTodayStepCallback = todayStepCallBack;
        StepDataBase mStepDataBase = StepDataBase.getInstance(mContext);
        this.mStepDao = mStepDataBase.getStepDao();
        getTodayStep();
    }

    /**
     * 统一获取步数接口
     */
    public void getStep(TodayStepCallBack todayStepCallBack) {
        this.mTodayStepCallback = todayStepCallBack;
        // A Xiaomi failure falls back to the sensor, while a Huawei failure or missing
        // authorization only triggers requestAuth. Devices matching neither branch get no request
        // and no callback from this method.
        if (RomUtils.isXiaomi() && MiStepManager.hasMiContentProvider(mContext)) {
            MiStepManager.getWeekSteps(mContext, new MiStepManager.OnWeekStepCallback() {
                @Override
                public void onSuccessToday(int todayStep) {
                    mStepCunt = todayStep;
                    isSensor = false;
                    mTodayStepCallback.onSuccessToday(todayStep);
                }

                @Override
                public void onSuccess(String xiaomiWeekStepJson) {
                    mTodayStepCallback.onSuccess(xiaomiWeekStepJson);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    registerSensor();
                }
            });
        } else if (RomUtils.isHuawei() && Build.VERSION.SDK_INT >= 23) {
            HwStepManager mHwStepManager = new HwStepManager(mContext);
            mHwStepManager.checkAuth(new HwStepManager.CheckAuthCallback() {
                @Override
                public void onSuccess(boolean aBoolean) {
                    if (aBoolean) {
                        mHwStepManager.readWeekStep(new HwStepManager.ReadWeekStepCallback() {
                            @Override
                            public void onSuccessToday(int todayStep) {
                                mStepCunt = todayStep;
                                isSensor = false;
                                mTodayStepCallback.onSuccessToday(todayStep);
                            }

                            @Override
                            public void onSuccess(String huaweiWeekStep) {
                                mTodayStepCallback.onSuccess(huaweiWeekStep);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                mTodayStepCallback.onFailure(e);
                            }
                        });
                    } else {
                        // Only asks for authorization; this call does not read steps afterwards.
                        mHwStepManager.requestAuth();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    mHwStepManager.requestAuth();
                }
            });
        }
    }

    /**
     * 获取当天步数
     */
    public void getTodayStep() {
        // Same source order as getStep, with different fallbacks. A Xiaomi failure is forwarded to
        // the callback, and a Huawei authorization refusal or failure switches to the sensor.
        if (RomUtils.isXiaomi() && MiStepManager.hasMiContentProvider(mContext)) {
            MiStepManager.getWeekSteps(mContext, new MiStepManager.OnWeekStepCallback() {
                @Override
                public void onSuccessToday(int todayStep) {
                    mStepCunt = todayStep;
                    isSensor = false;
                    mTodayStepCallback.onSuccessToday(todayStep);
                }

                @Override
                public void onSuccess(String xiaomiWeekStepJson) {
                    mTodayStepCallback.onSuccess(xiaomiWeekStepJson);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    mTodayStepCallback.onFailure(throwable);
                }
            });
        } else if (RomUtils.isHuawei() && Build.VERSION.SDK_INT >= 23) {
            HwStepManager mHwStepManager = new HwStepManager(mContext);
            mHwStepManager.checkAuth(new HwStepManager.CheckAuthCallback() {
                @Override
                public void onSuccess(boolean aBoolean) {
                    LogUtils.dTag("步数", "checkAuth...aBoolean = " + aBoolean);
                    if (aBoolean) {
                        mHwStepManager.readWeekStep(new HwStepManager.ReadWeekStepCallback() {
                            @Override
                            public void onSuccessToday(int todayStep) {
                                mStepCunt = todayStep;
                                isSensor = false;
                                mTodayStepCallback.onSuccessToday(todayStep);
                            }

                            @Override
                            public void onSuccess(String huaweiWeekStep) {
                                mTodayStepCallback.onSuccess(huaweiWeekStep);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                mTodayStepCallback.onFailure(e);
                            }
                        });
                    } else {
                        LogUtils.dTag("步数", "请求权限");
                        registerSensor();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    registerSensor();
                }
            });
        } else {
            // Every device that is neither a Xiaomi with the provider nor a Huawei at API 23 or
            // above counts steps only through the hardware sensor.
            registerSensor();
        }
    }

    /**
     * 监听步数传感器
     */
    private void registerSensor() {
        // Both fields stay set after unregistering, so each instance registers the listener at
        // most once. Later calls, including the fallbacks in getStep and getTodayStep, do nothing.
        if (mSensorManager == null && mSensor == null) {
            mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    /**
     * 反注册传感器
     */
    private void unRegisterSensor() {
        // Removes the listener but keeps the manager and sensor references.
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.unregisterListener(this, mSensor);
        }
    }

    /**
     * 传感器步数 封装嫩今日的步数
     * 从系统开机到当前时间的所有步数，传感器采集步数
     */
    private void getStepByWeek(int currentSensorStep) {
        long timeMillis = System.currentTimeMillis();
        String dateToday = TimeUtils.millis2String(timeMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        long currentTimeMillis = System.currentTimeMillis();
        // 往前推一周
        long setTimeMillis = getWeeOfToday() - 604800000;
        // Room returns the rows ordered by date_millis ascending. Only rows flagged as date
        // changes are loaded, so the week is built from those records alone.
        mStepDao.getDateChangeStepByWeek(setTimeMillis, currentTimeMillis, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<StepBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<StepBean> stepCounterBeans) {
                        // The listener was removed at the first reading, so one sensor
                        // reading serves as the snapshot for this request.
                        unRegisterSensor();
                        initStepByWeek(currentSensorStep, stepCounterBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        unRegisterSensor();
                        // Matches the exact class only, not subclasses. An empty result reports 0
                        // steps and an empty string instead of a JSON array, and every other error
                        // goes to onFailure.
                        if (ObjectUtils.equals(e.getClass(), EmptyResultSetException.class)) {
                            mTodayStepCallback.onSuccessToday(0);
                            mTodayStepCallback.onSuccess("");
                        } else {
                            mTodayStepCallback.onFailure(e);
                        }
                    }
                });
    }

    private void initStepByWeek(int currentSensorStep, List<StepBean> stepCounterBeans) {
        String today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        List<WeekStepBean> weekStepBeans = new ArrayList<>();
        for (StepBean stepCounterBean : stepCounterBeans) {
            // A row with a stored previous-day total adds an entry dated one day (86,400,000 ms)
            // before the row's own midnight. A yesterdayStep of 0 adds no entry.
            if (stepCounterBean.getYesterdayStep() != 0) {
                long yesterdayMillis = stepCounterBean.getDateMillis() - 24 * 60 * 60 * 1000;
                weekStepBeans.add(new WeekStepBean(stepCounterBean.getYesterdayStep(), yesterdayMillis));
            }
            if (StringUtils.equals(stepCounterBean.getDateToday(), today)) {
                // Today's steps are the current counter minus the baseline stored for today. For
                // example, a reading of 12,500 with a lastSensorStep of 9,000 gives 3,500.
                WeekStepBean todayStepBean = new WeekStepBean(currentSensorStep - stepCounterBean.getLastSensorStep(), stepCounterBean.getDateMillis());
                // Only a positive difference is reported and listed. If the reading is at or below
                // the baseline (for example 200 against 9,000), no today entry is added and
                // onSuccessToday is not called. Each row dated today runs this check again.
                if (currentSensorStep - stepCounterBean.getLastSensorStep() > 0) {
                    mTodayStepCallback.onSuccessToday(currentSensorStep - stepCounterBean.getLastSensorStep());
                    weekStepBeans.add(todayStepBean);
                }
            }
        }
        // Sent even when the list is empty, in which case the JSON is an empty array.
        String weekStepJson = new Gson().toJson(weekStepBeans);
        mTodayStepCallback.onSuccess(weekStepJson);
    }

    /**
     * 精度变化 【no use】
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 传感器变化
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        LogUtils.dTag("步数", "onSensorChanged...sensorEvent=" + sensorEvent.sensor.getType());
        // The counter value is the total since boot, which is why getStepByWeek needs a stored
        // baseline to turn it into a daily figure.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The counter arrives as a float and is truncated to int. The first reading removes
            // the listener and starts one database query.
            int currentSensorStep = (int) sensorEvent.values[0];
            unRegisterSensor();
            getStepByWeek(currentSensorStep);
        }
    }

    /**
     * 当天零时的时间戳
     */
    private static long getWeeOfToday() {
        // Uses the default time zone, so "midnight" is local midnight, matching the yyyy-MM-dd
        // strings built from the local clock.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * onSuccessToday carries today's count and onSuccess a step JSON string, which is empty when
     * the sensor path finds no rows. In the sensor path either success method may be skipped:
     * onSuccessToday when today's difference is not positive.
     */
    public interface TodayStepCallBack {
        void onSuccessToday(int todayStep);

        void onSuccess(String stepJson);

        void onFailure(Throwable throwable);
    }

}
