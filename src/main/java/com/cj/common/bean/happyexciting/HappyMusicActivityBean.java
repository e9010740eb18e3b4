/*
 * Exposes only an activity start time, read through getStart.
 */
package com.cj.common.bean.happyexciting;

/**
 * 嗨燃活动，start 为开始时间(毫秒)
 */
public class HappyMusicActivityBean {
    private long start;

    public long getStart() {
        return start;
    }
}
