/*
 * Holds a response envelope of message, code and a result. The result is a RESULTBean carrying a
 * TOTAL count and a list of RECORDSBean entries, each with score, number, trainingTime, calorie,
 * time, id and userId. The classes only store values through getters and setters and do no checks.
 * The field names repeat the keys of the sample payload in the comments.
 */
package com.telbelia.rope.statistics;

import java.util.List;

public class NarmolNetBean {


    /**
     * MESSAGE : string
     * CODE : string
     * RESULT : {"TOTAL":0,"RECORDS":[{"score":"string","number":0,"trainingTime":0,"calorie":0,"time":0,"id":0,"userId":0}]}
     */

    private String MESSAGE;
    private String CODE;
    /**
     * Unset fields keep Java defaults: MESSAGE, CODE and RESULT stay null, and int fields stay 0.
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

    /**
     * Nothing here ties TOTAL to RECORDS.size(), so callers should not assume the two match.
     */
    public static class RESULTBean {
        /**
         * TOTAL : 0
         * RECORDS : [{"score":"string","number":0,"trainingTime":0,"calorie":0,"time":0,"id":0,"userId":0}]
         */

        private int TOTAL;
        /**
         * Null unless set; the getter returns this same list object, so changes made through it
         * alter the bean.
         */
        private List<RECORDSBean> RECORDS;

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

        public static class RECORDSBean {
            /**
             * score : string
             * number : 0
             * trainingTime : 0
             * calorie : 0
             * time : 0
             * id : 0
             * userId : 0
             */

            private Object score;
            private int number;
            private int trainingTime;
            private int calorie;
            /**
             * time is the only long field: the int fields top out at 2,147,483,647, while time can
             * also hold larger values such as 10,000,000,000.
             */
            private long time;
            private int id;
            private int userId;

            /**
             * score is typed Object although the sample shows a string, so callers must check its
             * runtime type before casting.
             */
            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getTrainingTime() {
                return trainingTime;
            }

            public void setTrainingTime(int trainingTime) {
                this.trainingTime = trainingTime;
            }

            public int getCalorie() {
                return calorie;
            }

            public void setCalorie(int calorie) {
                this.calorie = calorie;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }

    @Override
    public String toString() {
        // RESULTBean has no toString of its own, so RESULT prints as its class name and hash code,
        // or null when unset.
        return "NarmolNetBean{" +
                "MESSAGE='" + MESSAGE + '\'' +
                ", CODE='" + CODE + '\'' +
                ", RESULT=" + RESULT +
                '}';
    }
}
