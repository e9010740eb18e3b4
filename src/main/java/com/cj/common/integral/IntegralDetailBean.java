/*
 * Exposes getters only; with no setters or constructor arguments, its fields are filled
 * reflectively, as a JSON parser does.
 */
package com.cj.common.integral;

/**
 * 积分或成长值明细的一条，points 为变化量（负数为扣除），time 为毫秒
 */
public class IntegralDetailBean {
    private String name;
    private long time;
    private int points;

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public int getPoints() {
        return points;
    }
}
