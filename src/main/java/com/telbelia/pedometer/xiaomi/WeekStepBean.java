/*
 * Immutable pair of a step count and its date value, set only in the constructor.
 */
package com.telbelia.pedometer.xiaomi;

/**
 * 一日的步数 【上传 walkBatch 的 number/date 条目】
 */
public class WeekStepBean {
    private int number;
    private long date;

    public WeekStepBean(int number, long date) {
        this.number = number;
        this.date = date;
    }

    public int getNumber() {
        return number;
    }

    public long getDate() {
        return date;
    }
}
