/*
 * Serializable record of one period's body and activity figures (BMI, calories, weight range,
 * training time, steps), keyed by timestamp t and userId; toString prints only t.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

import java.io.Serializable;

public class AllBean implements Serializable {

    public double bmi;
    public int calorie;
    public double heaviest;
    public double lightest;
    public double weight;
    public int trainingTime;
    public int walkCount;

    public long t;
    public int userId;

    public long getT() {
        return t;
    }

    @Override
    public String toString() {
        return "AllBean{" + "t=" + t + '}';
    }
}
