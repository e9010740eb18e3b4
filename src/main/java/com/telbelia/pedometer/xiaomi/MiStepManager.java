/*
 * Reads step records from the content provider at MiConstants.CONTENT_URI and totals them by
 * adding column index 2 of every matching row. The query and summing run on an RxJava io thread,
 * and results reach the caller's callback on the main thread. Three entry points share this
 * pattern: today's total, a caller-given time range, and a seven-day breakdown that is serialized
 * to JSON with Gson. getWeeOfToday supplies the local-midnight boundary for the time windows, and
 * hasMiContentProvider tells whether the provider can be used at all. No mutable state is shared
 * between calls, so the entry points can be called in any order.
 */
package com.telbelia.pedometer.xiaomi;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 小米步数入口
 */
public class MiStepManager {

    /**
     * 查询出今天步数的全部数据
     */
    private static final String SELECTION = "_begin_time>?";

    /**
     * 获取指定时间段的数据
     */
    private static final String SELECTION_DATE = "_begin_time>? and _end_time<?";

    /**
     * 当前时间 yyyy-MM-dd 00:00:00
     */
    private static final String TODAY = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")) + " 00:00:00";

    /**
     * Computed once when the class loads, so it keeps the midnight of that load day for as long as
     * the process lives; getTodaySteps computes its own midnight on each call.
     */
    private static final String[] TODAY_ARGS = {String.valueOf(TimeUtils.string2Millis(TODAY))};

    /**
     * 是否可以使用小米计步的 ContentProvider
     */
    public static boolean hasMiContentProvider(Context context) {
        // Queries the whole URI with no projection or filter only to learn whether anything
        // answers; a null cursor means no provider resolved.
        final Cursor cursor = context.getContentResolver().query(MiConstants.CONTENT_URI, null, null,
                null, null);
        if (cursor == null) {
            return false;
        } else {
            // A non-null cursor is not enough: the result also requires
            // FeatureParser.getBoolean(FeatureParser.name, false) to be true, and the cursor is
            // closed on both branches before returning.
            if (FeatureParser.getBoolean(FeatureParser.name, false)) {
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
        }
    }

    /**
     * 获取今日记录
     */
    public static void getTodaySteps(Context context, final OnStepCallback onStepCallback) {

        //线程中读取步数，并且在UI线程中显示
        Observable
                .create((ObservableOnSubscribe<Integer>) emitter -> {
                    // Selects rows whose _begin_time is after local midnight, computed at the
                    // moment the query runs, ordered by _id; the timestamp is bound as a decimal
                    // string.
                    final Cursor cursorSteps = context
                            .getContentResolver()
                            .query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION,
                                    new String[]{String.valueOf(getWeeOfToday())}, "_id asc");
                    int step = 0;
                    // A null cursor reports a total of 0 through onSuccess, so the caller sees the
                    // same result for "no cursor" and "no steps today".
                    if (cursorSteps == null) {
                        //没有查询到数据
                        emitter.onNext(step);
                        return;
                    }
                    // moveToFirst returns false on an empty cursor, which skips the loop and
                    // leaves 0; otherwise, for example, rows of 120, 300 and 45 give 465.
                    if (cursorSteps.moveToFirst()) {
                        do {
                            //累加取出总数
                            step += cursorSteps.getInt(2);
                        } while (cursorSteps.moveToNext());
                    }
                    // onComplete is never emitted, so the observer's onComplete never runs; an
                    // exception thrown inside this lambda is routed by Observable.create to
                    // onError and then to onFailure.
                    emitter.onNext(step);
                    cursorSteps.close();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    // observeOn moves every observer callback to the main thread; onSubscribe only
                    // logs the Disposable and keeps no reference to it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("MiStepOnSubscribe: " + d);
                    }

                    @Override
                    public void onNext(Integer step) {
                        LogUtils.d("MiStepOnNext: " + step);
                        onStepCallback.onSuccess(step);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("MiStepOnError: " + e);
                        onStepCallback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("MiStepOnComplete: ");
                    }
                });
    }

    /**
     * 获取一周的步数
     */
    public static void getWeekSteps(Context context, final OnWeekStepCallback onWeekStepCallback) {
        // end is the current time, and each earlier boundary is today's midnight minus a whole
        // number of 24-hour spans, e.g. before6Days = midnight − 144·3,600,000 = midnight −
        // 518,400,000 ms, a product that still fits in int before it is subtracted from the long.
        final long end = System.currentTimeMillis();
        final long today = getWeeOfToday();
        final long yesterday = getWeeOfToday() - 24 * 60 * 60 * 1000;
        final long before2Days = getWeeOfToday() - 48 * 60 * 60 * 1000;
        final long before3Days = getWeeOfToday() - 72 * 60 * 60 * 1000;
        final long before4Days = getWeeOfToday() - 96 * 60 * 60 * 1000;
        final long before5Days = getWeeOfToday() - 120 * 60 * 60 * 1000;
        final long before6Days = getWeeOfToday() - 144 * 60 * 60 * 1000;

        Observable.create((ObservableOnSubscribe<List<WeekStepBean>>) emitter -> {

            List<WeekStepBean> weekStepList = new ArrayList<>();

            // Each pair fills SELECTION_DATE as (start, end), and both bounds are strict: a row
            // counts only if _begin_time > start and _end_time < end. Today's window ends now, and
            // each older window ends at the next day's midnight.
            final String[] todayArgs = {String.valueOf(today), String.valueOf(end)};
            final String[] yesterdayArgs = {String.valueOf(yesterday), String.valueOf(today)};
            final String[] before2DaysArgs = {String.valueOf(before2Days), String.valueOf(yesterday)};
            final String[] before3DaysArgs = {String.valueOf(before3Days), String.valueOf(before2Days)};
            final String[] before4DaysArgs = {String.valueOf(before4Days), String.valueOf(before3Days)};
            final String[] before5DaysArgs = {String.valueOf(before5Days), String.valueOf(before4Days)};
            final String[] before6DaysArgs = {String.valueOf(before6Days), String.valueOf(before5Days)};

            final ContentResolver contentResolver = context.getContentResolver();
            // All seven cursors are opened before any is read; each is closed in its own non-null
            // branch, and any still open are closed in the finally block.
            Cursor cursorToday = null, cursorYesterday = null, cursorBefore2 = null, cursorBefore3 = null,
                    cursorBefore4 = null, cursorBefore5 = null, cursorBefore6 = null;
            try {
            cursorToday = contentResolver.query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION_DATE, todayArgs, "_id asc");
            cursorYesterday = contentResolver.query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION_DATE, yesterdayArgs, "_id asc");
            cursorBefore2 = contentResolver.query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION_DATE, before2DaysArgs, "_id asc");
            cursorBefore3 = contentResolver.query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION_DATE, before3DaysArgs, "_id asc");
            cursorBefore4 = contentResolver.query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION_DATE, before4DaysArgs, "_id asc");
            cursorBefore5 = contentResolver.query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION_DATE, before5DaysArgs, "_id asc");
            cursorBefore6 = contentResolver.query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION_DATE, before6DaysArgs, "_id asc");

            // Today's total goes to onSuccessToday even when it is 0, but it enters the list only
            // when non-zero, and its entry is stamped with end (now) rather than a midnight.
            if (cursorToday != null) {
                int stepsToday = 0;
                if (cursorToday.moveToFirst()) {
                    do {
                        stepsToday += cursorToday.getInt(2);
                    } while (cursorToday.moveToNext());
                }
                // Posted to the main thread, like the other callbacks, ahead of the week list.
                final int todaySteps = stepsToday;
                AndroidSchedulers.mainThread().scheduleDirect(() -> onWeekStepCallback.onSuccessToday(todaySteps));
                if (stepsToday != 0) {
                    weekStepList.add(new WeekStepBean(stepsToday, end));
                }
                cursorToday.close();
            }

            // Each earlier day adds an entry only when its sum is non-zero, stamped with that
            // day's starting midnight. The list therefore holds 0 to 7 entries, newest first, and
            // days without steps are absent rather than zero.
            if (cursorYesterday != null) {
                int stepsYesterday = 0;
                if (cursorYesterday.moveToFirst()) {
                    do {
                        stepsYesterday += cursorYesterday.getInt(2);
                    } while (cursorYesterday.moveToNext());
                }
                if (stepsYesterday != 0) {
                    weekStepList.add(new WeekStepBean(stepsYesterday, yesterday));
                }
                cursorYesterday.close();
            }

            if (cursorBefore2 != null) {
                int stepsBefore2 = 0;
                if (cursorBefore2.moveToFirst()) {
                    do {
                        stepsBefore2 += cursorBefore2.getInt(2);
                    } while (cursorBefore2.moveToNext());
                }
                if (stepsBefore2 != 0) {
                    weekStepList.add(new WeekStepBean(stepsBefore2, before2Days));
                }
                cursorBefore2.close();
            }

            if (cursorBefore3 != null) {
                int stepsBefore3 = 0;
                if (cursorBefore3.moveToFirst()) {
                    do {
                        stepsBefore3 += cursorBefore3.getInt(2);
                    } while (cursorBefore3.moveToNext());
                }
                if (stepsBefore3 != 0) {
                    weekStepList.add(new WeekStepBean(stepsBefore3, before3Days));
                }
                cursorBefore3.close();
            }

            if (cursorBefore4 != null) {
                int stepsBefore4 = 0;
                if (cursorBefore4.moveToFirst()) {
                    do {
                        stepsBefore4 += cursorBefore4.getInt(2);
                    } while (cursorBefore4.moveToNext());
                }
                if (stepsBefore4 != 0) {
                    weekStepList.add(new WeekStepBean(stepsBefore4, before4Days));
                }
                cursorBefore4.close();
            }

            if (cursorBefore5 != null) {
                int stepsBefore5 = 0;
                if (cursorBefore5.moveToFirst()) {
                    do {
                        stepsBefore5 += cursorBefore5.getInt(2);
                    } while (cursorBefore5.moveToNext());
                }
                if (stepsBefore5 != 0) {
                    weekStepList.add(new WeekStepBean(stepsBefore5, before5Days));
                }
                cursorBefore5.close();
            }

            if (cursorBefore6 != null) {
                int stepsBefore6 = 0;
                if (cursorBefore6.moveToFirst()) {
                    do {
                        stepsBefore6 += cursorBefore6.getInt(2);
                    } while (cursorBefore6.moveToNext());
                }
                if (stepsBefore6 != 0) {
                    weekStepList.add(new WeekStepBean(stepsBefore6, before6Days));
                }
                cursorBefore6.close();
            }

            } finally {
                // closeCursors skips cursors that were never opened or were already closed in
                // their branch, so a query or read that throws partway still releases every cursor
                // that was opened.
                closeCursors(cursorToday, cursorYesterday, cursorBefore2, cursorBefore3,
                        cursorBefore4, cursorBefore5, cursorBefore6);
            }

            // The list is emitted only after every cursor has been handled; if anything above
            // throws, onNext is skipped and the exception reaches onFailure instead.
            emitter.onNext(weekStepList);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WeekStepBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<WeekStepBean> weekStepBeans) {
                        // Gson turns the list into a JSON array string; an empty list becomes
                        // "[]".
                        final String data = new Gson().toJson(weekStepBeans);
                        LogUtils.d("onNext=" + data);
                        onWeekStepCallback.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onWeekStepCallback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("onComplete");
                    }
                });
    }

    /**
     * 获取指定时间范围的步数
     *
     * @param args 开始时间戳和结束时间戳
     */
    public static void getDateSteps(Context context, String[] args, final OnStepCallback onStepCallback) {
        //线程中读取步数，并且在UI线程中显示
        Observable
                .create((ObservableOnSubscribe<Integer>) emitter -> {
                    // args fills the two placeholders of SELECTION_DATE in order, so a row counts
                    // only if _begin_time > args[0] and _end_time < args[1].
                    final Cursor cursorSteps = context
                            .getContentResolver()
                            .query(MiConstants.CONTENT_URI, MiConstants.PROJECTION, SELECTION_DATE, args, "_id asc");
                    int step = 0;
                    // As in getTodaySteps, a null cursor reports 0 instead of an error.
                    if (cursorSteps == null) {
                        //没有查询到数据
                        emitter.onNext(step);
                        return;
                    }
                    if (cursorSteps.moveToFirst()) {
                        do {
                            //累加取出总数
                            step += cursorSteps.getInt(2);
                        } while (cursorSteps.moveToNext());
                    }
                    emitter.onNext(step);
                    cursorSteps.close();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("MiStepOnSubscribe: " + d);
                    }

                    @Override
                    public void onNext(Integer step) {
                        LogUtils.d("MiStepOnNext: " + step);
                        onStepCallback.onSuccess(step);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("MiStepOnError: " +e);
                        onStepCallback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("MiStepOnComplete: ");
                    }
                });
    }

    /**
     * 获取今天凌晨的时间戳
     */
    private static long getWeeOfToday() {
        // Calendar.getInstance uses the default time zone, so zeroing the time fields gives local
        // midnight of the current date; e.g. 15:42:10.500 becomes 00:00:00.000 on the same day.
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Accepts nulls and already-closed cursors, so it can be called on any mix left over after a
     * partial failure.
     */
    private static void closeCursors(Cursor... cursors) {
        for (Cursor cursor : cursors) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Receives either a summed step count or the error from the query, on the main thread.
     */
    public interface OnStepCallback {
        void onSuccess(int step);
        void onFailure(Throwable e);
    }

    /**
     * For a week query, onSuccessToday comes first when today's cursor is non-null, then onSuccess
     * with the JSON list. If a later query or read throws, onFailure can follow an onSuccessToday
     * that was already delivered.
     */
    public interface OnWeekStepCallback {
        void onSuccess(String data);
        void onSuccessToday(int todayStep);
        void onFailure(Throwable e);
    }
}
