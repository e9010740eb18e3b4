/*
 * Holds a response with a CODE string and a RESULT carrying totals for calorie, distance and
 * training time, plus a MaxBean for the best of each. Only getters exist, so a field nothing
 * filled keeps Java's default: null for CODE, RESULT and each MaxBean, 0 for the numbers.
 */
package com.telbelia.sdb.fragments.staticsic.netbean;

/**
 * 骑行总数据接口的返回：CODE 为 "0" 时 RESULT 有总热量、总距离、总时长和三项最佳值
 */
public class BicycleAllNetBean {
    private String CODE;
    private RESULTBean RESULT;

    public String getCODE() {
        return CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    /**
     * Totals are doubles; each best value comes with its own long time t in MaxBean.
     */
    public static class RESULTBean {
        private double calorieAll;
        private double distanceAll;
        private double trainingTimeAll;
        private MaxBean maxCalorie;
        private MaxBean maxDistance;
        private MaxBean maxTrainTime;

        public double getCalorieAll() {
            return calorieAll;
        }

        public double getDistanceAll() {
            return distanceAll;
        }

        public double getTrainingTimeAll() {
            return trainingTimeAll;
        }

        public MaxBean getMaxCalorie() {
            return maxCalorie;
        }

        public MaxBean getMaxDistance() {
            return maxDistance;
        }

        public MaxBean getMaxTrainTime() {
            return maxTrainTime;
        }
    }

    /**
     * 一项最佳值和它的时间
     */
    public static class MaxBean {
        private double value;
        private long t;

        public double getValue() {
            return value;
        }

        public long getT() {
            return t;
        }
    }
}
