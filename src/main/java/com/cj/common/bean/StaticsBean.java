/*
 * Serializable record of exercise figures for one recordDate: duration, calories, a count, a walk
 * count and a capacity value. The constructor fills every field except walkCount, which is set
 * afterwards through its setter.
 */
package com.cj.common.bean;

import java.io.Serializable;

public class StaticsBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * class changes. Changing it makes them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 123478965L;
    private long recordDate;
    private long duration;
    private double calorie;
    private long count;
    private int walkCount;
    private float capacity;

    /**
     * There is no no-argument constructor, so every creation supplies these five values, and
     * walkCount starts at 0.
     */
    public StaticsBean(long recordDate, long duration, double calorie, long count, float capacity) {
        this.recordDate = recordDate;
        this.duration = duration;
        this.calorie = calorie;
        this.count = count;
        this.capacity = capacity;
    }

    public long getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }


    public void setWalkCount(int walkCount) {
        this.walkCount = walkCount;
    }

    public int getWalkCount() {
        return walkCount;
    }

    public float getCapacity() {
        return capacity;
    }

    public void setCapacity(float capacity) {
        this.capacity = capacity;
    }

    /**
     * Leaves out capacity.
     */
    @Override
    public String toString() {
        return "StaticsBean{" +
                "recordDate=" + recordDate +
                ", duration=" + duration +
                ", calorie=" + calorie +
                ", count=" + count +
                ", walkCount=" + walkCount +
                '}';
    }
}
