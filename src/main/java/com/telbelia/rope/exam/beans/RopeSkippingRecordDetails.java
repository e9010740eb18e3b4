package com.telbelia.rope.exam.beans;

/**
 * One sampled point of a skipping record; field names match the JSON keys in the sample below.
 */
public class RopeSkippingRecordDetails {

    /**
     * bpm : 16
     * interruptFlag : 0
     * number : 1
     * suspendFlag : 0
     * time : 1
     */

    private int bpm;//每分钟跳绳数
    /**
     * Flags are ints holding 1 or 0, not booleans, so they map straight from the sampled data.
     */
    private int interruptFlag;//是否中断阶段：1是，0否
    private int number;//个数
    private int suspendFlag;//是否暂停阶段：1是，0否
    /**
     * Relative to the record start at 0; long while every other field is int.
     */
    private long time;//采集的相对时间，基准为0

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getInterruptFlag() {
        return interruptFlag;
    }

    public void setInterruptFlag(int interruptFlag) {
        this.interruptFlag = interruptFlag;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSuspendFlag() {
        return suspendFlag;
    }

    public void setSuspendFlag(int suspendFlag) {
        this.suspendFlag = suspendFlag;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "RopeSkippingRecordDetails{" +
                "bpm=" + bpm +
                ", interruptFlag=" + interruptFlag +
                ", number=" + number +
                ", suspendFlag=" + suspendFlag +
                ", time=" + time +
                '}';
    }
}
