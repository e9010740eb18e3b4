/*
 * Room entity for the step_counter table. Each row stores a local date string, that day's midnight
 * in milliseconds, a step count, the sensor counter baseline for the day, a date-change flag, the
 * previous day's total and a source label. The public column-name constants are shared with
 * StepDao's query strings, so renaming a column here changes those queries too. StepManager reads
 * rows flagged as date changes and uses lastSensorStep and yesterdayStep to build its week list.
 */
package com.telbelia.pedometer.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 本地存储步数信息 StepBean
 */
@Entity(
        tableName = StepBean.TABLE_NAME
)
public class StepBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization from depending on a computed class hash,
     * so the value should stay fixed while serialized forms must remain readable.
     */
    private static final long serialVersionUID = 6617082471728834795L;
    /**
     * step_counter table
     */
    public static final String TABLE_NAME = "step_counter";
    /**
     * step_counter dateToday
     */
    public static final String DATE_TODAY = "date_today";
    /**
     * step_counter dateMillis
     */
    public static final String DATE_MILLIS = "date_millis";
    /**
     * step_counter currentStep
     */
    public static final String CURRENT_STEP = "current_step";
    /**
     * step_counter lastSensorStep
     */
    public static final String LAST_SENSOR_STEP = "last_sensor_step";
    /**
     * step_counter isDateChange
     */
    public static final String DATE_CHANGE = "date_change";
    /**
     * step_counter yesterdayStep
     */
    public static final String YESTERDAY_STEP = "yesterday_step";
    /**
     * step_counter 步数来源
     */
    public static final String SOURCE = "step_source";

    /**
     * An int key with autoGenerate treats 0 as unset, so Room assigns the id when a row is
     * inserted with uid 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    /**
     * StepManager compares this with a yyyy-MM-dd string by exact equality, so it must use that
     * format to be recognized as today.
     */
    @ColumnInfo(name = DATE_TODAY)
    private String dateToday; // 日期 yyyy-MM-dd

    /**
     * StepDao's week query filters on this with BETWEEN and orders by it. StepManager dates a
     * row's yesterdayStep one day before this value.
     */
    @ColumnInfo(name = DATE_MILLIS)
    private long dateMillis; // 当日日期零时

    @ColumnInfo(name = CURRENT_STEP)
    private int currentStep; // 当日步数

    /**
     * Baseline of the since-boot sensor counter for the day. Today's steps are the current reading
     * minus this value.
     */
    @ColumnInfo(name = LAST_SENSOR_STEP)
    private int lastSensorStep; // 当日零时步数

    /**
     * Matched with "is :isDateChange" in StepDao. Room stores the boolean as an integer, 0 or 1.
     */
    @ColumnInfo(name = DATE_CHANGE)
    private boolean isDateChange; // 日期变化

    /**
     * A value of 0 makes StepManager leave the previous day out of its week list.
     */
    @ColumnInfo(name = YESTERDAY_STEP)
    private int yesterdayStep; // 前一日的步数

    @ColumnInfo(name = SOURCE)
    private String source; // 步数来源

    public StepBean() {
    }

    /**
     * Room builds rows with the no-argument constructor. This one leaves uid at 0, so an insert
     * gets a generated key.
     */
    @Ignore
    public StepBean(String dateToday, long dateMillis, int currentStep, int lastSensorStep, boolean isDateChange, int yesterdayStep, String source) {
        this.dateToday = dateToday;
        this.dateMillis = dateMillis;
        this.currentStep = currentStep;
        this.lastSensorStep = lastSensorStep;
        this.isDateChange = isDateChange;
        this.yesterdayStep = yesterdayStep;
        this.source = source;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getDateToday() {
        return dateToday;
    }

    public void setDateToday(String dateToday) {
        this.dateToday = dateToday;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getLastSensorStep() {
        return lastSensorStep;
    }

    public void setLastSensorStep(int lastSensorStep) {
        this.lastSensorStep = lastSensorStep;
    }

    public boolean isDateChange() {
        return isDateChange;
    }

    public void setDateChange(boolean dateChange) {
        isDateChange = dateChange;
    }

    public int getYesterdayStep() {
        return yesterdayStep;
    }

    public void setYesterdayStep(int yesterdayStep) {
        this.yesterdayStep = yesterdayStep;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "StepBean{" +
                "uid=" + uid +
                ", dateToday='" + dateToday + '\'' +
                ", dateMillis=" + dateMillis +
                ", currentStep=" + currentStep +
                ", lastSensorStep=" + lastSensorStep +
                ", isDateChange=" + isDateChange +
                ", yesterdayStep=" + yesterdayStep +
                ", source='" + source + '\'' +
                '}';
    }
}
