/*
 * Pairs a jump count with an interrupt value for drawn-line data, holding both as strings so
 * callers must convert numbers themselves.
 */
package com.cj.common.bean.rope;

/**
 * 跳绳：划线数据集合中间的
 *
 */
public class DetailMap {
    /**
     * 跳绳的个数
     */
    private String number;
    /**
     * 断绳
     */
    private String interrupt;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setInterrupt(String interrupt) {
        this.interrupt = interrupt;
    }

    public String getInterrupt() {
        return interrupt;
    }

    public String getNumber() {
        return number;
    }

}
