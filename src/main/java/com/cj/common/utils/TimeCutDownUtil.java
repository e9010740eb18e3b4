/*
 * Runs one-second countdowns on RxJava intervals from a single shared instance. startTimeDown and
 * startTimeDownMain report through TimeCallback and share mDisposable. startTimeDownCut reports
 * through TimeCutDownListener, keeps its own disposable and takes its length from the time field.
 * time starts at 60, is overwritten by startTimeDown on each tick, and goes back to 60 when
 * startTimeDownCut completes or disposRxjava runs. Starting startTimeDown or startTimeDownCut
 * cancels the earlier run that uses the same handle, and disposRxjava cancels both.
 */
package com.cj.common.utils;

import com.cj.base.log.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TimeCutDownUtil {
    private Disposable disposable;

    private int time;

    private TimeCutDownUtil() {
        time = 60;
    }

    public int getTime() {
        return time;
    }

    /**
     * Negative values are ignored; 0 makes the next startTimeDownCut complete at once, since
     * take(0) emits nothing.
     */
    public void setTime(int time) {
        if (time >= 0)
            this.time = time;
    }

    private static TimeCutDownUtil INSTANCE;

    /**
     * Created lazily on first use; the synchronized block keeps two threads from each building an
     * instance.
     */
    public static TimeCutDownUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (TimeCutDownUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TimeCutDownUtil();
                }
            }
        }
        return INSTANCE;
    }

    private Disposable mDisposable;


    public void startTimeDown(int timeCut, TimeCallback timeCallback) {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // A mutable holder the map step can change: each tick first subtracts one, so timeCut 3
        // gives callback(2) at once, callback(1) a second later, then complete.
        AtomicInteger time = new AtomicInteger(timeCut);
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        time.addAndGet(-1);
                        return time.get();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer aLong) throws Exception {
                        // A timeCut of 0 or less passes 0 without ever equalling it, so complete
                        // is not called and ticks continue until disposed.
                        if (aLong != 0) {
                            // Mirrors the remaining seconds into time so getTime reports them and
                            // a later startTimeDownCut starts from there.
                            TimeCutDownUtil.this.time = aLong;
                            timeCallback.callback(aLong);
                        } else {
                            timeCallback.complete();
                            if (null != mDisposable)
                                mDisposable.dispose();

                        }

                    }
                });
    }


    public void startTimeDownMain(long count, long time, TimeCallback timeCallback) {
        // intervalRange emits count, count+1, and so on, for time items, and the map counts them
        // down from count-1. For example, count 5 and time 5 give 4, 3, 2 and then complete at 1.
        // With no observeOn, callbacks run on RxJava's computation scheduler.
        this.mDisposable = Observable.intervalRange(count, time, 0, 1, TimeUnit.SECONDS)//初始值、次数、从第几秒开始
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - 1 - (aLong - count);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Completion needs the value 1 to appear, which takes at least count - 1
                        // items; with fewer items the sequence ends without complete being called.
                        if (aLong != 1) {
                            timeCallback.callback((int) (long) aLong);
                        } else {
                            timeCallback.complete();
                            if (null != mDisposable)
                                mDisposable.dispose();

                        }
                    }
                });
    }


    public void startTimeDownCut(final TimeCutDownListener timeCutDownListener) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        LogUtils.showCoutomMessage("观察者", "TimeCutDownUtil.getInstance().getTime()=" + TimeCutDownUtil.getInstance().getTime());
        // Read once, so setTime during a run does not change its length, and this method never
        // updates time per tick.
        int timeCut = TimeCutDownUtil.getInstance().getTime();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeCut)
                .map(aLong ->
                        timeCut - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next start or disposRxjava can cancel this run.
                        disposable = d;
                        timeCutDownListener.onSubscribe(d);

                    }

                    @Override
                    public void onNext(Object value) {
                        timeCutDownListener.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also cancels any startTimeDown run and resets time to 60.
                        disposRxjava();
                        timeCutDownListener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Resets so the next run lasts 60 seconds unless setTime is called first.
                        time = 60;
                        timeCutDownListener.onComplete();
                    }
                });
    }


    /**
     * 释放资源
     */
    public void disposRxjava() {
        // Both runs are cancelled; mDisposable is also cleared, while disposable is disposed but
        // kept.
        time = 60;
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Used by startTimeDown and startTimeDownMain: callback gets the remaining seconds, and
     * complete fires in place of the final value, 0 or 1 respectively.
     */
    public interface TimeCallback {
        void callback(int time);

        void complete();
    }
}
