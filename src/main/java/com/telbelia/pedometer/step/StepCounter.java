/*
 * Turns readings of the hardware step-counter sensor into saved daily records. The sensor is
 * registered only on demand: at construction on a first start or when the last save was not today,
 * when a minute tick, date broadcast or midnight timer finds the date past mTodayDate, and on a
 * shutdown broadcast. Each reading goes through saveStepDb, which picks a date-change, shutdown or
 * first-state path and inserts a StepBean. On success it updates PreferencesHelper and unregisters
 * the sensor, so one registration normally yields one saved record.
 */
package com.telbelia.pedometer.step;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telbelia.pedometer.dao.StepBean;
import com.telbelia.pedometer.dao.StepDao;
import com.telbelia.pedometer.dao.StepDataBase;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class StepCounter implements SensorEventListener {

    private final Context mContext;
    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private final StepDao mStepDao;
    /**
     * Path flags for saveStepDb: mShutdown is set by the shutdown broadcast, and mDateChange by a
     * detected new day or by a first-state save; the completion handler or dateChangeCleanStep
     * clears them again.
     */
    private boolean mShutdown;
    private boolean mDateChange;
    private Disposable mDisposable;
    private boolean mFirstStart;
    private BroadcastReceiver receiver;
    private String mTodayDate;

    public StepCounter(Context context) {
        mContext = context;
        mSensorManager = ((SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE));
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        StepDataBase stepDataBase = StepDataBase.getInstance(context);
        mStepDao = stepDataBase.getStepDao();
        mShutdown = false;
        mDateChange = false;
        mFirstStart = PreferencesHelper.getFirstStart();
        // When the stored date reads back empty, the current date is used, so the first minute
        // tick does not see a date change.
        mTodayDate = PreferencesHelper.getTodayDate().isEmpty() ? getTodayDate() : PreferencesHelper.getTodayDate();
        initDataChangePeriodTask();
        initBroadcastReceiver();

        // With no first start and a last save from today, no reading is taken until a broadcast or
        // the timer registers the sensor.
        if (mFirstStart){
            registerSensor();
        }else {
            //相差一天也注册传感器
            if (!TimeUtils.isToday(PreferencesHelper.getDateMillis())) {
                registerSensor();
            }
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // Android reports the counter as a float total since the last reboot; the cast drops
            // any fraction.
            saveStepDb((int) event.values[0]);

        }
    }

    private void saveStepDb(int counterStep) {
        int currentStep = 0;
        int todayStep = 0;
        String path = "";

        // Each path fills at most one of currentStep and todayStep, and the other stays 0 in the
        // record; only currentStep is written back to preferences.
        if (mDateChange) {
            LogUtils.d("saveStepDb_mDateChange" + ": isToday=" + TimeUtils.isToday(PreferencesHelper.getDateMillis() + 24 * 60 * 60 * 1000) + ",isShutdown=" + PreferencesHelper.getShutdown() + ",counterStep=" + counterStep + ",currentStep=" + PreferencesHelper.getCurrentStep() + ",lastSensorStep=" + PreferencesHelper.getLastSensorStep());
            //加一天返回正好是今天
            path = "dateChange";
            // Adding one day and landing on today means the last save was yesterday, e.g. saved at
            // 22:00 yesterday plus 24 h is 22:00 today; otherwise todayStep stays 0.
            if (TimeUtils.isToday(PreferencesHelper.getDateMillis() + 24 * 60 * 60 * 1000)) {
                if (PreferencesHelper.getShutdown()) {
                    // After a recorded shutdown the reading is added to the stored count: 3000
                    // stored plus 500 read gives 3500.
                    todayStep = PreferencesHelper.getCurrentStep() + counterStep;
                } else if (counterStep < PreferencesHelper.getLastSensorStep()) {
                    //重启手机或恢复出厂设置
                } else {
                    // The day's steps are the rise since the last stored reading: 12000 read minus
                    // 10000 stored gives 2000. A reading below the stored one leaves 0.
                    todayStep = counterStep - PreferencesHelper.getLastSensorStep();
                }
            }
        } else if (mShutdown) {
            LogUtils.d("saveStepDb_mShutdown" + ": isToday=" + TimeUtils.isToday(PreferencesHelper.getDateMillis() + 24 * 60 * 60 * 1000) + ",isShutdown=" + PreferencesHelper.getShutdown() + ",counterStep=" + counterStep + ",currentStep=" + PreferencesHelper.getCurrentStep() + ",lastSensorStep=" + PreferencesHelper.getLastSensorStep());
            //今天
            path = "shutDown";
            // Same arithmetic as the date-change path, but it applies only when the last save was
            // today, and it fills currentStep.
            if (TimeUtils.isToday(PreferencesHelper.getDateMillis())) {
                if (PreferencesHelper.getShutdown()) {
                    currentStep = PreferencesHelper.getCurrentStep() + counterStep;
                } else if (counterStep < PreferencesHelper.getLastSensorStep()) {
                    //重启手机或恢复出厂设置
                } else {
                    currentStep = counterStep - PreferencesHelper.getLastSensorStep();
                }
            }
        } else {
            //first state
            LogUtils.d("saveStepDb_else" + ": mFirstStart=" + mFirstStart + ",isShutdown=" + PreferencesHelper.getShutdown() + ",counterStep=" + counterStep + ",currentStep=" + PreferencesHelper.getCurrentStep() + ",lastSensorStep=" + PreferencesHelper.getLastSensorStep());
            path = mFirstStart ? "firstStart" : "else";
            // The completion handler sees this flag, clears it and skips the shutdown branch, so
            // it lasts for this one save.
            this.mDateChange = true;
        }

        // The record is dated with the date at write time, not with mTodayDate.
        StepBean bean = new StepBean(getTodayDate(), System.currentTimeMillis(), currentStep, counterStep, mDateChange, todayStep, path);
        int finalCurrentstep = currentStep;
        mStepDao.insert(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Unregistering only after a successful insert means a failed insert
                        // leaves the sensor registered, so the next event runs the save again.
                        unRegisterSensor();
                        PreferencesHelper.setCurrentStep(finalCurrentstep);
                        PreferencesHelper.setLastSensorStep(counterStep);
                        PreferencesHelper.setDateMillis(System.currentTimeMillis());
                        mTodayDate = getTodayDate();
                        PreferencesHelper.setTodayDate(getTodayDate());
                        // Cleared first, so only the shutdown branch below sets it back to true.
                        PreferencesHelper.setShutDown(false);

                        LogUtils.d(mFirstStart);
                        if (mDateChange) {
                            //开机后检测到日期变化，重置开机标记
                            mDateChange = false;
                        } else if (mShutdown) {
                            //开机状态 关机后标记保存一次，不然后面下次重启会判断为恢复出来设置
                            mShutdown = false;
                            // Persisted so that the first reading after the next boot is added to
                            // the stored count instead of being compared with the old reading.
                            PreferencesHelper.setShutDown(true);

                        }

                        if (mFirstStart) {
                            //首次启动已记录，重置首次启动标记
                            mFirstStart = false;
                            PreferencesHelper.setFirstStart(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("saveDb_onError: " + e);
                    }
                });
    }

    private void registerSensor() {
        mSensorManager.registerListener(this, mSensor, 0);
    }

    private void unRegisterSensor() {
        mSensorManager.unregisterListener(this, mSensor);
    }

    /**
     * Runs dateChangeCleanStep at each local midnight: the first delay is the time left until
     * tomorrow's midnight, e.g. 3,600,000 ms at 23:00, then every 24 h.
     */
    private void initDataChangePeriodTask() {
        //rxjava定时器在晚上12点执行
        Observable.interval(getWeeOfToday() + 1000 * 60 * 60 * 24 - System.currentTimeMillis(), 1000 * 60 * 60 * 24, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancel can stop the timer.
                        mDisposable = d;
                        LogUtils.d("onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        dateChangeCleanStep();
                        LogUtils.d("onNext: " + TimeUtils.getNowString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("onComplete");
                    }
                });
    }

    /**
     * Epoch milliseconds of midnight at the start of the current day, in the default time zone.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /**
     * Unregisters the broadcast receiver and disposes the midnight timer if it is still running.
     */
    public void cancel() {
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            LogUtils.e("====定时器取消======");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * mTodayDate moves forward only after a successful save, so on a new day every minute tick
     * registers the sensor again until one save completes.
     */
    private void dateChangeCleanStep() {
        String nowDate = getTodayDate();
        //对比上次计步记录日期
        if (!nowDate.equals(mTodayDate)) {
            mDateChange = true;
            // Clears a pending shutdown, so saveStepDb takes the date-change path.
            mShutdown = false;
            registerSensor();
        }
    }


    private void initBroadcastReceiver() {
        final IntentFilter filter = new IntentFilter();
        // 时间、日期变化和关机广播
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_SHUTDOWN);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // ACTION_TIME_TICK arrives once a minute, so a date change is noticed within about
                // a minute.
                if (intent.getAction().equals(Intent.ACTION_TIME_TICK) || intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
                    dateChangeCleanStep();

                } else if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
                    // Takes one reading through the shutdown path, so the count is saved with the
                    // shutdown flag set.
                    mShutdown = true;
                    registerSensor();
                }

            }
        };
        mContext.registerReceiver(receiver, filter);
    }

    private String getTodayDate() {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    }
}
