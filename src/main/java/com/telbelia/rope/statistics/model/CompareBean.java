/*
 * Pairs the current period's time label and value with the previous period's, tagged with the
 * period kind; every field is public and set once by the constructor.
 */
package com.telbelia.rope.statistics.model;

public class CompareBean {
    public String nowTime;
    public String preTime;
    public int nowValue;
    public int preValue;
    //0为日,1为周，2为月，3为总计
    public int dayWeekMonth;

    public CompareBean(String nowTime, String preTime, int nowValue, int preValue, int dayWeekMonth) {
        this.nowTime = nowTime;
        this.preTime = preTime;
        this.nowValue = nowValue;
        this.preValue = preValue;
        this.dayWeekMonth = dayWeekMonth;
    }
}
