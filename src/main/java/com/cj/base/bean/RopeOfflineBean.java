package com.cj.base.bean;

/**
 * One offline rope record as listed in the offline-data dialog: end time, count and duration
 * text.
 */
public class RopeOfflineBean {
    private String time;
    private int number;
    private String duration;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "RopeOfflineBean{" +
                "time='" + time + '\'' +
                ", number=" + number +
                ", duration='" + duration + '\'' +
                '}';
    }
}
