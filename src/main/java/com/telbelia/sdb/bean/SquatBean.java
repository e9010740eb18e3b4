/*
 * Only setters exist, so nothing in this class reads the count, times or activity id back. Unset
 * times stay 0 and the id stays null.
 */
package com.telbelia.sdb.bean;

/**
 * 深蹲活动一次训练的上传数据：次数、起止时间（毫秒）和活动id
 */
public class SquatBean {
    private int squatCount;
    private long startTime;
    private long endTime;
    private String activityId;

    public void setSquatCount(int squatCount) {
        this.squatCount = squatCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
