/*
 * Gson mapping for an evaluation response. @SerializedName binds the JSON keys message, code and
 * data to the upper-case fields. The data object carries a total, a strengthChallengeList mapped
 * onto RECORDS, and two level ints. Each RECORDSBean is one challenge entry made of int, long and
 * double fields.
 */
package com.telbelia.rope.evaluation.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvalutionNetBean {

    @SerializedName("message")
    private String MESSAGE;
    /**
     * CODE is a String here, so success checks compare text rather than the number 0 used for
     * BaseBean responses.
     */
    @SerializedName("code")
    private String CODE;
    @SerializedName("data")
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

        private int TOTAL;
        /**
         * The JSON list strengthChallengeList fills RECORDS, which may be null when the key is
         * absent.
         */
        @SerializedName("strengthChallengeList")
        private List<RECORDSBean> RECORDS;
        /**
         * enduranceLevel and uninterruptedLevel are read under their own field names, and they
         * default to 0 when missing.
         */
        private int enduranceLevel;
        private int uninterruptedLevel;

        public int getEnduranceLevel() {
            return enduranceLevel;
        }

        public void setEnduranceLevel(int enduranceLevel) {
            this.enduranceLevel = enduranceLevel;
        }

        public int getUninterruptedLevel() {
            return uninterruptedLevel;
        }

        public void setUninterruptedLevel(int uninterruptedLevel) {
            this.uninterruptedLevel = uninterruptedLevel;
        }

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }

        public List<RECORDSBean> getRECORDS() {
            return RECORDS;
        }

        public void setRECORDS(List<RECORDSBean> RECORDS) {
            this.RECORDS = RECORDS;
        }

        /**
         * One challenge entry; name and memo are ints, not strings.
         */
        public static class RECORDSBean {
            private int number;
            private int level;
            private int name;
            private int memo;
            /**
             * updateTime is a long and time is a double, both stored exactly as parsed.
             */
            private long updateTime;
            private double time;
            private int id;
            private int type;
            /**
             * successPeople is a plain int that defaults to 0 when the key is missing.
             */
            private int successPeople;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getName() {
                return name;
            }

            public void setName(int name) {
                this.name = name;
            }

            public int getMemo() {
                return memo;
            }

            public void setMemo(int memo) {
                this.memo = memo;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public double getTime() {
                return time;
            }

            public void setTime(double time) {
                this.time = time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSuccessPeople() {
                return successPeople;
            }

            public void setSuccessPeople(int successPeople) {
                this.successPeople = successPeople;
            }
        }
    }
}
