/*
 * Holds one jump-rope best record for display: a name, a start timestamp, the jump count, the
 * duration, calories and calories per minute, each set and read through its own accessor pair.
 */
package com.cj.common.bean.rope;

/**
 * <p>文件描述：跳绳历史最好记录-用来显示最好记录<p>
 */
public class BestRecord {

    /**
     * 记录名称
     */
    private String recordName;
    /**
     * 开始时间
     */
    private long startTimestamp;
    /**
     * 跳绳个数
     */
    private int count;
    /**
     * 耗时
     */
    private int duration;
    /**
     * 能量
     */
    private double calorie;
    /**
     * 每分钟能量
     */
    private double capacity;

    /**
     * Capacity is stored as given; this class never derives it from calorie and duration, so
     * callers must keep the two consistent.
     */
    public double getCapacity() {
        return capacity;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public int getCount() {
        return count;
    }

    public double getCalorie() {
        return calorie;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

}
