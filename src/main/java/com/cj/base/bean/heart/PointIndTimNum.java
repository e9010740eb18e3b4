package com.cj.base.bean.heart;

/**
 * A sample value with its time and its index in the averaged list.
 */
public class PointIndTimNum {
    private long time;
    private double num;
    private int index;

    public PointIndTimNum(long time, double num, int index) {
        this.time = time;
        this.num = num;
        this.index = index;
    }

    public long getTime() {
        return time;
    }

    public double getNum() {
        return num;
    }

    public int getIndex() {
        return index;
    }
}
