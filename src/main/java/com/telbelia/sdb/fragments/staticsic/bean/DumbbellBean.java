/*
 * Serializable dumbbell training summary for one date, with plain getters and setters for its
 * scalar figures and a public list of per-muscle values in message. The fields are public too, so
 * code can read or write them directly without the accessors.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 哑铃数据实体类
 */
public class DumbbellBean implements Serializable {
    /**
     * 日期时间戳
     */
    public long dateTime;
    /**
     * 总时间消耗
     */
    public double timeConsume;
    /**
     * 总消耗热量
     */
    public double totalCalorie;
    /**
     * 总完成量
     */
    public double totalCommple;
    /**
     * 有效的训练次数
     */
    public int totalBl;
    /**
     * 生理年龄
     */
    public int physicalAge;
    /**
     * 雷达数据
     */
    public List<MessageBean> message;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public double getTimeConsume() {
        return timeConsume;
    }

    public void setTimeConsume(double timeConsume) {
        this.timeConsume = timeConsume;
    }

    public double getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(double totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public double getTotalCommple() {
        return totalCommple;
    }

    public void setTotalCommple(double totalCommple) {
        this.totalCommple = totalCommple;
    }

    public int getTotalBl() {
        return totalBl;
    }

    public void setTotalBl(int totalBl) {
        this.totalBl = totalBl;
    }

    public int getPhysicalAge() {
        return physicalAge;
    }

    public void setPhysicalAge(int physicalAge) {
        this.physicalAge = physicalAge;
    }

    /**
     * Prints the six scalar fields only; the message list is left out, so a log line shows no
     * per-muscle data.
     */
    @Override
    public String toString() {
        return "DumbbellBean{" + "dateTime=" + dateTime + ", timeConsume=" + timeConsume + ", totalCalorie=" + totalCalorie + ", totalCommple=" + totalCommple + ", totalBl=" + totalBl + ", physicalAge=" + physicalAge + '}';
    }

    /**
     * Element of message: one muscle id with its muscle1rm value. Unlike PolygonBean, the id here
     * is an int.
     */
    public static class MessageBean implements Serializable {
        /**
         * 肌肉id
         */
        public int muscleId;

        /**
         * 肌肉维度数据
         */
        public double muscle1rm;

    }

}
