/*
 * Plain mutable holder for one selectable day: two day strings, an int week and a selected flag.
 * It offers a no-argument constructor and one that sets all four fields.
 */
package com.telbelia.sdb.fitnessSchedule.bean;

/**
 * Unlike the schedule beans, it does not implement Serializable.
 */
public class SelectTrainingDayBean {
    /**
     * Leaves both strings null, week at 0 and select false until the setters run.
     */
    public SelectTrainingDayBean() {
    }

    public SelectTrainingDayBean(String day, String updataDay, int week, boolean select) {
        this.day = day;
        this.updataDay = updataDay;
        this.week = week;
        this.select = select;
    }

    private String day;
    private String updataDay;
    private int week;
    private boolean select;

    public String getUpdataDay() {
        return updataDay;
    }

    public void setUpdataDay(String updataDay) {
        this.updataDay = updataDay;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
