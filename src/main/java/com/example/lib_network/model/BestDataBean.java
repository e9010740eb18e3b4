/*
 * Holds a status-and-payload record: an int code, a message string and a nested DataBean. DataBean
 * groups totals, a BMI, three weight strings and three "max" records. Every method only stores or
 * returns a field, with no checks, so fields that were never set read as 0, 0.0 or null. Each
 * nested max bean pairs a value with a long t and is reached only through DataBean's getters.
 */
package com.example.lib_network.model;

public class BestDataBean {

    private int CODE;
    private String MESSAGE;
    private DataBean RESULT;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * The accessor pair is named for "data" while the field is RESULT, so anything that matches
     * getters to fields by name will not link them; callers must use getData and setData.
     */
    public DataBean getData() {
        return RESULT;
    }

    public void setData(DataBean RESULT) {
        this.RESULT = RESULT;
    }

    public static class DataBean {

        /**
         * Totals are doubles and start at 0.0 when never set, which a caller cannot tell apart
         * from a real zero.
         */
        private double sumAllTrainTime;
        private MaxWalkCountBean maxWalkCount;
        private MaxTrainTimeBean maxTrainTime;
        private MaxCalorieBean maxCalorie;
        private double sumAllCalorie;
        private double bmi;
        /**
         * The three weights are stored as raw strings with no parsing or format check, so callers
         * convert them if they need numbers.
         */
        private String nowWeight;
        private String lightest;
        private String heaviest;

        public MaxTrainTimeBean getMaxTrainTime() {
            return maxTrainTime;
        }

        public void setMaxTrainTime(MaxTrainTimeBean maxTrainTime) {
            this.maxTrainTime = maxTrainTime;
        }

        public MaxWalkCountBean getMaxWalkCount() {
            return maxWalkCount;
        }

        public void setMaxWalkCount(MaxWalkCountBean maxWalkCount) {
            this.maxWalkCount = maxWalkCount;
        }

        public MaxCalorieBean getMaxCalorie() {
            return maxCalorie;
        }

        public void setMaxCalorie(MaxCalorieBean maxCalorie) {
            this.maxCalorie = maxCalorie;
        }

        public double getSumAllTrainTime() {
            return sumAllTrainTime;
        }

        public void setSumAllTrainTime(double sumAllTrainTime) {
            this.sumAllTrainTime = sumAllTrainTime;
        }


        public double getSumAllCalorie() {
            return sumAllCalorie;
        }

        public void setSumAllCalorie(double sumAllCalorie) {
            this.sumAllCalorie = sumAllCalorie;
        }


        public double getBmi() {
            return bmi;
        }

        public void setBmi(double bmi) {
            this.bmi = bmi;
        }


        public String getNowWeight() {
            return nowWeight;
        }

        public void setNowWeight(String nowWeight) {
            this.nowWeight = nowWeight;
        }

        /**
         * Returns the field lightest; the getter and setter names differ from the field name, as
         * getHeavyWeight does with heaviest.
         */
        public String getLightWeight() {
            return lightest;
        }

        public void setLightWeight(String lightest) {
            this.lightest = lightest;
        }

        public String getHeavyWeight() {
            return heaviest;
        }

        public void setHeavyWeight(String heaviest) {
            this.heaviest = heaviest;
        }

        /**
         * The walk-count maximum holds an int value, while the train-time and calorie maxima below
         * hold doubles; all three keep t as a long and return it unchanged.
         */
        public static class MaxWalkCountBean {

            private int value;
            private long t;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public long getT() {
                return t;
            }

            public void setT(long t) {
                this.t = t;
            }
        }

        public static class MaxTrainTimeBean {

            private double value;
            private long t;

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public long getT() {
                return t;
            }

            public void setT(long t) {
                this.t = t;
            }
        }

        public static class MaxCalorieBean {

            private double value;
            private long t;

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public long getT() {
                return t;
            }

            public void setT(long t) {
                this.t = t;
            }
        }
    }
}
