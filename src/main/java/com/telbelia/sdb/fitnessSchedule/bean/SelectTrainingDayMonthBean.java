/*
 * Holds a month header's label and weekday, both set only by the constructor, with no setters.
 */
package com.telbelia.sdb.fitnessSchedule.bean;

/**
 * 选择训练日列表的月份头：month 显示的文字，week 为当月第一天的星期（周日 = 1）
 */
public class SelectTrainingDayMonthBean {
    public SelectTrainingDayMonthBean(String month, int week) {
        this.month = month;
        this.week = week;
    }

    private String month;
    private int week;

    public String getMonth() {
        return month;
    }

    public int getWeek() {
        return week;
    }
}
