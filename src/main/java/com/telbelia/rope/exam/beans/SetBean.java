package com.telbelia.rope.exam.beans;

import com.cj.base.bean.MusicBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Training settings; int and boolean fields fall back to 0 or false when unset, but reference
 * fields stay null.
 */
public class SetBean {

    private String musicName;

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicName() {
        return musicName;
    }

    /**
     * Integer, not int, so it stays null when absent; unboxing a null value throws
     * NullPointerException.
     */
    private Integer meterNumber;   //节拍器bpm

    private String backgroundMusicType;     //背景音乐类型

    public Integer getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(Integer meterNumber) {
        this.meterNumber = meterNumber;
    }

    //背景音乐具体ID信息
    @SerializedName("backgroundMusicBOList")
    private List<MusicBean> musicList;

    //单次训练时间
    private int countDown;

    //播报方式
    private String broadcastType;

    public void setBackgroundMusicType(String backgroundMusicType) {
        this.backgroundMusicType = backgroundMusicType;
    }

    public String getBackgroundMusicType() {
        return backgroundMusicType;
    }

    //播报时间间隔
    private int broadcastTimeInterval;

    //播报跳绳数量间隔
    private int broadcastNumberInterval;

    //目标
    private int target;

    //中断提醒,推送
    private boolean push;

    //最大心率
    private int heartRate;

    /**
     * The JSON key is backgroundMusicBOList, fixed by SerializedName, so renaming this field does
     * not change the serialized name.
     */
    public void setMusicList(List<MusicBean> musicList) {
        this.musicList = musicList;
    }

    public List<MusicBean> getMusicList() {
        return musicList;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public String getBroadcastType() {
        return broadcastType;
    }

    public void setBroadcastType(String broadcastType) {
        this.broadcastType = broadcastType;
    }

    public int getBroadcastTimeInterval() {
        return broadcastTimeInterval;
    }

    public void setBroadcastTimeInterval(int broadcastTimeInterval) {
        this.broadcastTimeInterval = broadcastTimeInterval;
    }

    public int getBroadcastNumberInterval() {
        return broadcastNumberInterval;
    }

    public void setBroadcastNumberInterval(int broadcastNumberInterval) {
        this.broadcastNumberInterval = broadcastNumberInterval;
    }

    /**
     * Target has no unit of its own here; read it alongside countDown and the broadcast intervals.
     */
    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

}
