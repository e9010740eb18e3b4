/*
 * One comparison row: labels and values for the current and previous point, a compareType code and
 * the period code. BicycleDayStatisticsFragment builds three of these per selected entry, all with
 * dayWeekMonth 0.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

/**
 * 今日与昨日对比类
 * dayWeekMonth: 0：日，1：周，2：月， 3：年
 */
public class CompareBean {
    public String nowTime;
    public String preTime;
    public int nowValue;
    public int preValue;
    public int compareType;
    public int dayWeekMonth;


    public CompareBean(String nowTime, String preTime, int nowValue, int preValue, int compareType, int dayWeekMonth) {
        this.nowTime = nowTime;
        this.preTime = preTime;
        this.nowValue = nowValue;
        this.preValue = preValue;
        this.compareType = compareType;
        this.dayWeekMonth = dayWeekMonth;
    }
}
