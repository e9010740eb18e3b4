/*
 * Describes one level entry: boxed level, active value and people count, a Long successTime,
 * reward text, and an int array colors that has no key in the sample.
 */
package com.cj.common.bean.circle;

public class LevelInfoList {
    /**
     * level : 0
     * successTime : 0
     * rewardInfo :
     * activeValue : 0
     * people : 0
     */

    private Integer level;
    /**
     * Boxed Long, so an unset time is null; unboxing it into a long throws NullPointerException.
     */
    private Long successTime;
    private String rewardInfo;
    private Integer activeValue;
    private Integer people;
    /**
     * The array is stored and returned by reference, so writing into getColors()[i] changes this
     * object's colors.
     */
    private int[]colors;

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(Long successTime) {
        this.successTime = successTime;
    }

    public String getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(String rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public Integer getActiveValue() {
        return activeValue;
    }

    public void setActiveValue(Integer activeValue) {
        this.activeValue = activeValue;
    }

    public Integer getPeople() {
        return people;
    }

    public void setPeople(Integer people) {
        this.people = people;
    }
}
