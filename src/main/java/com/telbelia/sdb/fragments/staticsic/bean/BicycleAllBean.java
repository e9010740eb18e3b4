/*
 * Lifetime bicycle totals plus three best single records, each nested record pairing its value
 * with the timestamp t at which it was reached. BicycleAllStatisticsFragment reads all six fields.
 */
package com.telbelia.sdb.fragments.staticsic.bean;

public class BicycleAllBean {

    public MaxCalorie maxCalorie;
    public MaxTrainTime maxTrainTime;
    public MaxDistance maxDistance;
    public int calorieAll;
    public int trainingTimeAll;
    public int distanceAll;

    public static class MaxCalorie {
        public int value;
        public long t;
    }

    public static class MaxTrainTime {
        public int value;
        public long t;
    }

    public static class MaxDistance {
        public int value;
        public long t;
    }
}
