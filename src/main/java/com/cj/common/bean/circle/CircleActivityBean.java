/*
 * Describes one clock-in activity in a circle. Every field is read-only except the clock-in flag,
 * which setIfClockIn can flip locally.
 */
package com.cj.common.bean.circle;

import java.util.List;

/**
 * 圈子里的签到活动。ifClockIn 为今天是否已签到，memberImg 为部分参与者头像。
 */
public class CircleActivityBean {
    private int id;
    private String name;
    private String info;
    private int totalJoin;
    private int todayJoin;
    private boolean ifClockIn;
    /**
     * Holds only some avatars, so its size can be smaller than totalJoin, for example 3 images for
     * 50 participants.
     */
    private List<String> memberImg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public int getTotalJoin() {
        return totalJoin;
    }

    public int getTodayJoin() {
        return todayJoin;
    }

    public boolean getIfClockIn() {
        return ifClockIn;
    }

    public void setIfClockIn(boolean ifClockIn) {
        this.ifClockIn = ifClockIn;
    }

    public List<String> getMemberImg() {
        return memberImg;
    }
}
