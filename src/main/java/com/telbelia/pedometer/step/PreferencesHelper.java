/*
 * Static accessors over one named SPUtils preferences store that holds the step state read and
 * written by StepCounter and StepDetector: the last raw sensor reading, the current count, the
 * first-start and shutdown flags, and the time and date of the last save. Each accessor fetches
 * the store through getInstance instead of keeping a reference of its own.
 */
package com.telbelia.pedometer.step;

import com.blankj.utilcode.util.SPUtils;

public class PreferencesHelper {
    private static final String TAG = "PreferencesHelper";
    /**
     * Name of the preferences store; a different name reads from another store, so saved counts
     * and flags would not be found.
     */
    private static final String APP_SHARD = "today_step_share_prefs";
    private static final String LAST_SENSOR_STEP = "last_sensor_step";
    private static final String CURR_STEP = "current_step";
    private static final String FIRST_START = "first_start";
    private static final String DATE_MILLIS = "date_millis";
    private static final String IS_SHUT_DOWN = "is_shut_down";
    private static final String TODAY_DATE = "today_date";


    private static SPUtils getSharedPreferences() {
        return SPUtils.getInstance(APP_SHARD);
    }

    public static void setTodayDate(String todayDate) {
        getSharedPreferences().put(TODAY_DATE, todayDate);
    }

    public static String getTodayDate() {
        return getSharedPreferences().getString(TODAY_DATE);
    }

    public static void setLastSensorStep(int lastSensorCount) {
        getSharedPreferences().put(LAST_SENSOR_STEP, lastSensorCount);
    }

    public static int getLastSensorStep() {
        // Reads 0 until a first save, as does the current step below.
        return getSharedPreferences().getInt(LAST_SENSOR_STEP, 0);
    }

    public static void setCurrentStep(int currStep) {
        getSharedPreferences().put(CURR_STEP, currStep);
    }

    public static int getCurrentStep() {
        return getSharedPreferences().getInt(CURR_STEP, 0);
    }

    public static void setFirstStart(boolean isFirstStart) {
        getSharedPreferences().put(FIRST_START, isFirstStart);
    }

    public static boolean getFirstStart() {
        // Defaults to true, so a fresh install counts as a first start until setFirstStart(false)
        // is called.
        return getSharedPreferences().getBoolean(FIRST_START, true);
    }

    public static void setDateMillis(long millis) {
        getSharedPreferences().put(DATE_MILLIS, millis);
    }

    public static long getDateMillis() {
        // Reads 0 when never saved; StepCounter finds that time not today and registers its
        // sensor.
        return getSharedPreferences().getLong(DATE_MILLIS, 0);
    }

    public static void setShutDown(boolean isShutdown) {
        getSharedPreferences().put(IS_SHUT_DOWN, isShutdown);
    }

    public static boolean getShutdown() {
        // Defaults to false when no shutdown was recorded.
        return getSharedPreferences().getBoolean(IS_SHUT_DOWN, false);
    }


}
