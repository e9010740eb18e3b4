package com.cj.base.bean.heart;

/**
 * A sample value with its time and its packet sequence number.
 */
public class PointSeqTimNum {
    private long time;
    private double num;
    private int seq;

    public PointSeqTimNum(long time, double num, int seq) {
        this.time = time;
        this.num = num;
        this.seq = seq;
    }

    public long getTime() {
        return time;
    }

    public double getNum() {
        return num;
    }

    public int getSeq() {
        return seq;
    }
}
