package com.telbelia.rope.twentyoneday.bean;

/**
 * One day of the week strip: its label, its day of the month and its clock-in code (0 missed, 1
 * clocked in, 3 clocked in on the old background, anything else not yet clocked in).
 */
public class WeekClockInBean {

    private String week;
    private String month;
    private int clockIn;

    public WeekClockInBean(String week, String month, int clockIn) {
        this.week = week;
        this.month = month;
        this.clockIn = clockIn;
    }

    public String getWeek() {
        return week;
    }

    public String getMonth() {
        return month;
    }

    public int getClockIn() {
        return clockIn;
    }
}
