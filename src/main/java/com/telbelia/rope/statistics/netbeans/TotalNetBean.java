/*
 * Holds one response as a message, a code and a result, where the result carries three totals
 * (calorie, number, training time) and three DetailBean entries, each pairing a double value with
 * a long t. Only getters and setters are here, with no checks or derived values.
 */
package com.telbelia.rope.statistics.netbeans;

public class TotalNetBean {

    private String MESSAGE;
    private String CODE;
    /**
     * Stays null until setRESULT is called, so any reader of the totals must check it first.
     */
    private RESULTBean RESULT;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public void setRESULT(RESULTBean RESULT) {
        this.RESULT = RESULT;
    }

    public static class RESULTBean {

        /**
         * The totals are doubles and read as 0.0 if their setters never run.
         */
        private double AllCalorie;
        private double AllNumber;
        private double AllTrainingTime;
        /**
         * Each max entry is null until its setter runs, and a setter stores the reference it is
         * given.
         */
        private DetailBean maxCalorie;
        private DetailBean maxNumber;
        private DetailBean maxTrainingTime;

        public DetailBean getMaxNumber() {
            return maxNumber;
        }

        public void setMaxNumber(DetailBean maxNumber) {
            this.maxNumber = maxNumber;
        }

        public DetailBean getMaxCalorie() {
            return maxCalorie;
        }

        public void setMaxCalorie(DetailBean maxCalorie) {
            this.maxCalorie = maxCalorie;
        }

        public DetailBean getMaxTrainingTime() {
            return maxTrainingTime;
        }

        public void setMaxTrainingTime(DetailBean maxTrainingTime) {
            this.maxTrainingTime = maxTrainingTime;
        }

        public double getAllTrainingTime() {
            return AllTrainingTime;
        }

        public void setAllTrainingTime(double AllTrainingTime) {
            this.AllTrainingTime = AllTrainingTime;
        }

        public double getAllNumber() {
            return AllNumber;
        }

        public void setAllNumber(double AllNumber) {
            this.AllNumber = AllNumber;
        }

        public double getAllCalorie() {
            return AllCalorie;
        }

        public void setAllCalorie(double AllCalorie) {
            this.AllCalorie = AllCalorie;
        }

        /**
         * Static nested, so an instance can be built without a RESULTBean, and all its members are
         * plain accessors.
         */
        public static class DetailBean {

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
