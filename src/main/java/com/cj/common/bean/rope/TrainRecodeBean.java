/*
 * A data holder for one training record. Only type, count and startTime can be changed through
 * methods; every other field keeps whatever was put in by other means, or else 0 or null.
 */
package com.cj.common.bean.rope;

/**
 * 一条训练记录。type 为设备类型（如 WALK），scheduleType 为 RUN、COURSE、ROPE 等，detailsType 为 0 免费课程、10 课程统计；
 * frequency 为平均频率(次/分)，calorie 为千卡，startTime、endTime 为毫秒。
 */
public class TrainRecodeBean {
    private int recordId;
    private String recordName;
    private String type;
    private String scheduleType;
    private String recordSource;
    /**
     * A record without this value keeps 0, which reads the same as the free-course type.
     */
    private int detailsType;
    private int count;
    private double frequency;
    private double calorie;
    /**
     * Both times share one unit, so endTime minus startTime gives the length: for example, 1000
     * and 61000 give 60000 ms, which is one minute.
     */
    private long startTime;
    private long endTime;

    public int getRecordId() {
        return recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getRecordSource() {
        return recordSource;
    }

    public int getDetailsType() {
        return detailsType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getFrequency() {
        return frequency;
    }

    public double getCalorie() {
        return calorie;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
