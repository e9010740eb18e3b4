/*
 * Nests a response as CODE, RESULT and a RECORDS list with one RECORDSBean per time bucket, each
 * holding a long time and integer totals and readings for that bucket. Only getters exist, so an
 * unfilled field keeps Java's default: null for CODE, RESULT and RECORDS, 0 for each number.
 */
package com.telbelia.sdb.fragments.staticsic.netbean;

import java.util.List;

/**
 * 骑行日/周/月柱状数据接口的返回：CODE 为 "0" 时 RESULT.RECORDS 为各时间段的记录
 */
public class BicycleNetBean {
    private String CODE;
    private RESULTBean RESULT;

    public String getCODE() {
        return CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        /**
         * Null when never filled, which differs from an empty list of buckets.
         */
        private List<RECORDSBean> RECORDS;

        public List<RECORDSBean> getRECORDS() {
            return RECORDS;
        }

        public static class RECORDSBean {
            private long time;
            /**
             * All values other than time are ints, so fractional amounts can't be held.
             */
            private int trainingTime;
            private int calorie;
            private int distance;
            private int heartRate;
            private int velocity;
            private int cadence;
            private int resistanceLevel;
            private int strategy;

            public long getTime() {
                return time;
            }

            public int getTrainingTime() {
                return trainingTime;
            }

            public int getCalorie() {
                return calorie;
            }

            public int getDistance() {
                return distance;
            }

            public int getHeartRate() {
                return heartRate;
            }

            public int getVelocity() {
                return velocity;
            }

            public int getCadence() {
                return cadence;
            }

            public int getResistanceLevel() {
                return resistanceLevel;
            }

            public int getStrategy() {
                return strategy;
            }
        }
    }
}
