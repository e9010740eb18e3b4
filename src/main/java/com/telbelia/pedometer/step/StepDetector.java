/*
 * Counts steps from the accelerometer. Each sample is reduced to the length of its vector, and
 * detectorPeak finds peaks and valleys. detectorNewStep accepts a peak as a step when it comes at
 * least 250 ms after the last one and is tall enough for a threshold adapted from recent
 * peak-valley gaps. countStep adds steps only once ten arrive with gaps of 3 s or less. mCount
 * goes to PreferencesHelper and the listener on each change, and on a new day saveDB inserts the
 * old day's record and moves its count into a running sum.
 */
package com.telbelia.pedometer.step;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telbelia.pedometer.dao.StepBean;
import com.telbelia.pedometer.dao.StepDao;
import com.telbelia.pedometer.dao.StepDataBase;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class StepDetector implements SensorEventListener {
    /**
     * Streak length before counting starts; the tenth step of a streak adds all ten at once.
     */
    private static final int SAVE_STEP_THRESHOLD = 9;
    /**
     * Largest gap in ms between counted peaks that keeps a streak going.
     */
    private static final float CLEAN_STEP_TIME_THRESHOLD = 3000;
    private final String TAG = "TodayStepDetector";

    private final Context mContext;
    private final StepDao mStepDao;
    private Disposable mDisposable;
    private BroadcastReceiver mReceiver;
    private int mCount;
    private int mLastStepCount;
    private String mTodayDate;
    private final OnStepCountListener mOnStepCountListener;


    public StepDetector(Context context, OnStepCountListener listener) {
        mContext = context;
        mOnStepCountListener = listener;
        StepDataBase stepDataBase = StepDataBase.getInstance(context);
        mStepDao = stepDataBase.getStepDao();

        // Count and running sum come from preferences, so the count carries over restarts.
        mCount = PreferencesHelper.getCurrentStep();
        LogUtils.d("stepDetector: "+mCount);
        mLastStepCount = PreferencesHelper.getLastSensorStep();
        mTodayDate = getTodayDate();
        dateChangeCleanStep();
        initDataChangePeriodTask();
        initBroadcastReceiver();
        // Pushes the restored count to the listener at once.
        updateStepCounter();
    }

    /**
     * The date check comes first, so when a day has passed the previous day's record is saved
     * before the count is reported.
     */
    private void updateStepCounter() {
        dateChangeCleanStep();
        if (mOnStepCountListener != null)
            mOnStepCountListener.onChangeStepCount(mCount);
    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        // 时间和日期变化广播
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {

                if (Intent.ACTION_TIME_TICK.equals(intent.getAction())
                        || Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                    dateChangeCleanStep();
                }
            }
        };
        mContext.registerReceiver(receiver, filter);
        // Kept so cancel can unregister it and null it, which makes a second cancel do nothing.
        mReceiver = receiver;
    }

    /**
     * First fires at the next local midnight, e.g. after 3,600,000 ms at 23:00, then every 24 h.
     */
    private void initDataChangePeriodTask() {
        //rxjava定时器在晚上12点执行
        Observable.interval(getWeeOfToday() + 1000 * 60 * 60 * 24 - System.currentTimeMillis(), 1000 * 60 * 60 * 24, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        LogUtils.d("onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        dateChangeCleanStep();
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


    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();

    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            LogUtils.e("====定时器取消======");
        }
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }

    }

    /**
     * Synchronized on this, like countStep and the completion block in saveDB, so count updates
     * and the save do not interleave.
     */
    private synchronized void dateChangeCleanStep() {
        String nowDate = getTodayDate();
        if (!nowDate.equals(mTodayDate)) {
            saveDB();
            // Moved forward right after the insert starts, not on completion, so later ticks that
            // day do not save again; a failed insert is only logged.
            mTodayDate = getTodayDate();
        }
    }

    private void saveDB() {
        // Difference between the in-memory and the stored running sums at the time of saving.
        int stepIncrement = mLastStepCount - PreferencesHelper.getLastSensorStep();
        // Snapshot of the day's count. Steps counted while the insert runs remain in mCount
        // afterwards, e.g. 1215 minus 1200 saved leaves 15.
        final int savedCount = mCount;
        // Dated with mTodayDate, which still holds the old day because dateChangeCleanStep updates
        // it only after this call returns.
        StepBean stepBean = new StepBean(mTodayDate, System.currentTimeMillis(), savedCount,
                mLastStepCount,false, stepIncrement, "stepDetector");

        mStepDao.insert(stepBean).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                // The "last sensor step" slot holds a running sum of earlier days here. For
                // example, 5000 + 1200 gives 6200, and the day's count keeps only steps taken since.
                synchronized (StepDetector.this) {
                    mLastStepCount = mLastStepCount + savedCount;
                    PreferencesHelper.setLastSensorStep(mLastStepCount);
                    //清零
                    mCount = mCount - savedCount;
                    PreferencesHelper.setCurrentStep(mCount);
                }
                LogUtils.d( "stepDetector insert step complete");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("stepDetector insert step error："+ e );

            }
        });
    }

    private String getTodayDate() {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    }

    //存放三轴加速度数据
    private final float[] oriValues = new float[3];
    //平均值滤波的样本数
    private final int ValueNum = 4;
    //存放模的数组，用于平均值滤波
    private final float[] tempValue = new float[ValueNum];
    private int tempCount = 0;
    //判断上升或下降
    private boolean isDirectionUp = false;
    //统计上升过程中的个数
    private int continueUpCount = 0;
    //统计上升时候的上一个数，只记录上升前两次的数据！
    private int continueUpFormerCount = 0;
    //波峰值和波谷值
    private float peakOfWave = 0;
    private float valleyOfWave = 0;
    //上一个波峰的时间
    private long timeOfThisPeak = 0;
    private float gravityOld = 0;
    private float threadValue = (float) 2.0; //动态阈值初始值

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
            // Length of the acceleration vector, e.g. (0, 0, 9.8) gives 9.8, so the phone's
            // orientation does not change the value.
            System.arraycopy(event.values, 0, oriValues, 0, 3);
            float sum = (float) Math.sqrt(oriValues[0] * oriValues[0] + oriValues[1] * oriValues[1] + oriValues[2] * oriValues[2]);
            detectorNewStep(sum);
        }
    }


    private void detectorNewStep(float values) {
        // The first sample only seeds gravityOld; a stored value of exactly 0 counts as unset.
        if (gravityOld == 0) {
            gravityOld = values;
        } else {
            if (detectorPeak(values, gravityOld)) {
                long timeOfLastPeak = timeOfThisPeak;
                long timeOfNow = System.currentTimeMillis();
                // A step needs at least 250 ms since the last accepted peak and a peak-valley gap
                // at or above the current threshold, which starts at 2.0.
                if (timeOfNow - timeOfLastPeak >= 250 && (peakOfWave - valleyOfWave >= threadValue)) {
                    timeOfThisPeak = timeOfNow;
                    countStep();
                }
                // Any gap of at least 1.3 at that spacing feeds the threshold, even one too small
                // to count, and it also moves timeOfThisPeak.
                if (timeOfNow - timeOfLastPeak >= 250
                        && (peakOfWave - valleyOfWave >= 1.3F)) {
                    // 符合时间差条件，波峰波谷差值大于initialValue，则将该差值纳入阈值的计算中
                    timeOfThisPeak = timeOfNow;
                    //更新阈值
                    threadValue = peakValleyThread(peakOfWave - valleyOfWave);
                }
            }
        }
        // Keeps the latest magnitude for the next comparison.
        gravityOld = values;
    }

    /**
     * Tracks whether magnitudes rise or fall. A peak is the previous value when a rise turns into
     * a fall after at least two rising samples, or when that value is 20 or more. A valley is
     * recorded when a fall turns into a rise, and only a peak returns true.
     */
    private boolean detectorPeak(float newValue, float oldValue) {
        //上次状态
        boolean lastDirection = isDirectionUp;
        if (newValue >= oldValue) {
            isDirectionUp = true;
            continueUpCount++;
        } else {
            // Length of the rise that just ended, used by the peak test below.
            continueUpFormerCount = continueUpCount;
            continueUpCount = 0;
            isDirectionUp = false;
        }

        if (!isDirectionUp && lastDirection
                && (continueUpFormerCount >= 2 || oldValue >= 20)) {
            peakOfWave = oldValue;
            return true;
        } else if (!lastDirection && isDirectionUp) {
            valleyOfWave = oldValue;
            return false;
        } else {
            return false;
        }
    }

    /**
     * 阈值的计算（通过最近四次的峰谷差值计算阈值）
     *
     */
    private float peakValleyThread(float value) {
        // For the first four gaps the buffer fills and the threshold stays as it is. After that,
        // the graded average of the four buffered gaps is returned and the new gap is shifted in,
        // so the new gap only affects the next update.
        float tempThread = threadValue;
        if (tempCount < ValueNum) {
            tempValue[tempCount] = value;
            tempCount++;
        } else {
            tempThread = averageValue(tempValue, ValueNum);
            for (int i = 1; i < ValueNum; i++) {
                tempValue[i - 1] = tempValue[i];
            }
            tempValue[ValueNum - 1] = value;
        }
        return tempThread;
    }

    /**
     * 梯度化阈值：根据峰谷差的平均值将阈值分为五个等级。
     */
    private float averageValue(float value[], int N) {
        // Maps the average gap onto five fixed levels, e.g. gaps 4, 5, 6 and 5 average 5 and give
        // 2.3, while an average under 3 gives 1.3. It divides by ValueNum, which equals N at its
        // only call.
        float ave = 0;
        for (int i = 0; i < N; i++) {
            ave += value[i];
        }
        ave /= ValueNum;
        if (ave >= 8)
            ave = (float) 4.3;
        else if (ave >= 7 && ave < 8)
            ave = (float) 3.3;
        else if (ave >= 4 && ave < 7)
            ave = (float) 2.3;
        else if (ave >= 3 && ave < 4)
            ave = (float) 2.0;
        else {
            ave = (float) 1.3;
        }
        return ave;
    }

    /**
     * 用于存放连续的步伐，判断步数记录是否有效。时间间隔在3秒内
     */
    private int count = 0;
    /**
     * Starts at 0, so the first call always finds a gap over 3 s and sets count to 1.
     */
    private long timeOfCountedPeak = 0;

    /**
     * 检查步数
     */
    private synchronized void countStep() {
        // 第一步需要时间戳作为参考，因此不计算在步数中
        long timeOfLastPeak = this.timeOfCountedPeak;
        long timeOfNow = System.currentTimeMillis();
        this.timeOfCountedPeak = timeOfNow;
        // Trace: the first peak sets count to 1, and the next eight within 3 s each raise it, up
        // to 9. The tenth makes it 10 and adds 10 to mCount, and each later peak adds 1. A gap
        // over 3 s resets count to 1 without taking back steps already added.
        if (timeOfNow - timeOfLastPeak <= CLEAN_STEP_TIME_THRESHOLD) {
            if (count < SAVE_STEP_THRESHOLD) {
                // 不会存入数据库，只是进行计步，如果连走9步后中断超过3秒，则不保存
                count++;
            } else if (count == SAVE_STEP_THRESHOLD) {
                // 连续走够10步后开始记录，一次加上这10步
                count++;
                mCount = mCount + count;
                // Saved at once, so a restart resumes from this count.
                PreferencesHelper.setCurrentStep(mCount);
                updateStepCounter();
            } else {
                // 如果连续走，每次进来都记录
                mCount += 1;
                PreferencesHelper.setCurrentStep(mCount);
                updateStepCounter();
            }
        } else {
            count = 1;
            LogUtils.d("超时");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * The in-memory count; after a day change it drops by the saved amount only once the insert
     * completes.
     */
    public int getCurrentStep() {
        return mCount;
    }
}
