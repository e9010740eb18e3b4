/*
 * Holds a response with an integer code, a message and a DataBean result carrying a total walk
 * count, the day with the most walking as text, and a long timestamp.
 */
package com.telbelia.sdb.bean.statcis;

public class AllStepBean {

    private int CODE;
    private String MESSAGE;
    private DataBean RESULT;

    /**
     * getData and setData read and write the RESULT field, so the accessor names differ from the
     * field name.
     */
    public DataBean getData() {
        return RESULT;
    }

    public void setData(DataBean resultBasic) {
        this.RESULT = resultBasic;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int code) {
        this.CODE = code;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String message) {
        this.MESSAGE = message;
    }

    public static class DataBean {

        private int allWalk;
        private String maxWalkDay;
        private long dateTime;


        public int getAllWalk() {
            return allWalk;
        }

        public void setAllWalk(int allWalk) {
            this.allWalk = allWalk;
        }

        public String getMaxWalkDay() {
            return maxWalkDay;
        }

        public void setMaxWalkDay(String maxWalkDay) {
            this.maxWalkDay = maxWalkDay;
        }

        public long getDateTime() {
            return dateTime;
        }

        public void setDateTime(long dateTime) {
            this.dateTime = dateTime;
        }
    }
}
