/*
 * Pairs a millisecond timestamp with one bar's value; the class has only getters, so both values
 * stay as constructed.
 */
package com.cj.common.utils.histogram;

/**
 * 柱状图的一根柱子：日期(毫秒)和数值
 */
public class HistogramBean {

    private long date;
    private double value;

    public HistogramBean(long date, double value) {
        this.date = date;
        this.value = value;
    }

    public long getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }
}
