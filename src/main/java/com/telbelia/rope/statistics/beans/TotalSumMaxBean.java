package com.telbelia.rope.statistics.beans;

/**
 * The best day for one total: its value and the day's time t in milliseconds.
 */
public class TotalSumMaxBean {
    private double value;
    private long t;

    public double getValue() {
        return value;
    }

    public long getT() {
        return t;
    }

    @Override
    public String toString() {
        return "TotalSumMaxBean{" +
                "value=" + value +
                ", t=" + t +
                '}';
    }
}
