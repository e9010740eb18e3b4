/*
 * Holds a jump-rope total of count, calories and training time, and persists it through Java
 * serialization, so the field set and serialVersionUID form a stored format. toString gives a
 * one-line dump of the three values.
 */
package com.cj.common.bean.rope;

import java.io.Serializable;

/**
 * 该类是用来保存跳绳的参数，通过序列化进行持久化.修改需谨慎
 * 跳绳的bean
 * 包括次数，时间，卡路里
 *
 */
public class RopeSaveBean implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1114324422L;
    /**
     * 时间、次数、卡路里
     */
    private int number;
    private double calorie;
    private int trainingTime;


    public RopeSaveBean() {
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    @Override
    public String toString() {
        return "number=" + number + ", calorie=" + calorie + ", trainingTime=" + trainingTime;
    }
}
