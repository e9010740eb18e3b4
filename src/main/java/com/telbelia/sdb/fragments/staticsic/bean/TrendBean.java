/*
 * Keeps one chart point fixed at construction; the double passed in is stored boxed as a Double.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

/**
 * 趋势图的一个点：日期（毫秒）和数值
 */
public class TrendBean {
    private long date;
    private Double value;

    public TrendBean(long date, double value) {
        this.date = date;
        this.value = value;
    }

    public long getDate() {
        return date;
    }

    public Double getValue() {
        return value;
    }
}
