package com.cj.base.bean;

/**
 * One offline rope record as listed in the offline-data dialog: end time, count and duration
 * text. The offline statistics page lists it with its start and end time and its date.
 */
public class RopeOfflineBean {
    private String time;
    private int number;
    private String duration;
    private String startTime;
    private String endTime;
    private String date;

    public RopeOfflineBean() {
    }

    public RopeOfflineBean(String startTime, String endTime, int number, String date, String duration) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.number = number;
        this.date = date;
        this.duration = duration;
    }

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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDate() {
        return date;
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
