/*
 * Pairs a calendar day's timestamp with its completion progress, both read-only through getters.
 */
package com.cj.common.bean.fitnessLog;

/**
 * 日历上一天的完成进度，date 为当天的时间(毫秒)
 */
public class ProgressDateInfo {
    private long date;
    private int progress;

    public long getDate() {
        return date;
    }

    public int getProgress() {
        return progress;
    }
}
