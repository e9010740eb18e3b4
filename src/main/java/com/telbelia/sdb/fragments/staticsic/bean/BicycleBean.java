/*
 * One bicycle entry keyed by time. BicycleDayStatisticsFragment sorts entries on time, charts
 * calorie, and compares trainTime, calorie and distance.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

import java.io.Serializable;

/**
 * 骑行的Bean
 */
public class BicycleBean implements Serializable {

    public long time;
    public int trainTime;
    public int calorie;
    public int distance;
    public int heartRate;
    public int velocity;
    public int cadence;
    public int resistanceLevel;
    public int strategy;

    public long getTime() {
        return time;
    }
}
