/*
 * Carries one weekday choice: label, weekday value and today flag are fixed at construction, and
 * select is the one field that can change, through setSelect.
 */
package com.telbelia.sdb.fitnessSchedule.bean;

/**
 * 周选择弹窗的一项：week 显示的文字，weekInt 为 Calendar 的星期值（周日 = 1）
 */
public class WeekSelectBean {
    public WeekSelectBean(String week, int weekInt, boolean isToday, boolean select) {
        this.week = week;
        this.weekInt = weekInt;
        this.isToday = isToday;
        this.select = select;
    }

    private String week;
    private int weekInt;
    private boolean isToday;
    private boolean select;

    public String getWeek() {
        return week;
    }

    public int getWeekInt() {
        return weekInt;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this item's flag; other items keep theirs.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
