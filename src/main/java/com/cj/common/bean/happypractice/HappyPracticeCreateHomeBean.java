/*
 * Holds a custom practice in which every field except id has a setter, so the name, songs,
 * timings, calorie and shuffle flag can be set one by one.
 */
package com.cj.common.bean.happypractice;

import java.util.List;

/**
 * 自定义练习：rule 为歌单，time 为总时长(秒)，restTime 为歌曲间休息(秒)，cyclicFlag 为随机播放
 */
public class HappyPracticeCreateHomeBean {
    private int id;
    private String name;
    private int num;
    private int time;
    /**
     * Rest falls only between songs, so n songs give n-1 gaps. With 3 songs in rule and restTime
     * 10, that makes 20 seconds of rest.
     */
    private int restTime;
    private double calorie;
    private boolean cyclicFlag;
    private List<HappyPracticeCreateMusicBean> rule;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public boolean isCyclicFlag() {
        return cyclicFlag;
    }

    public void setCyclicFlag(boolean cyclicFlag) {
        this.cyclicFlag = cyclicFlag;
    }

    public List<HappyPracticeCreateMusicBean> getRule() {
        return rule;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list also show here.
     */
    public void setRule(List<HappyPracticeCreateMusicBean> rule) {
        this.rule = rule;
    }
}
