/*
 * Mirrors a paged match-list response: a message, a code, and a RESULT holding a total count and
 * one page of match records. Every member is a plain field with a getter and setter and no
 * default, so unset strings, objects and lists stay null while unset numbers are 0. The upper-case
 * names MESSAGE, CODE, RESULT, TOTAL and RECORDS are used as they stand. If Gson fills this object
 * by field name, renaming one would leave that key unread.
 */
package com.telbelia.rope.challenge.bean;

import java.util.List;

public class MatchNetBean {

    private String MESSAGE;
    private String CODE;
    /**
     * Null until set. getRESULT hands it back as is, so callers check it before reading TOTAL or
     * RECORDS.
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
         * TOTAL is stored as received and is not derived from RECORDS, so the two can differ, for
         * example TOTAL 45 with 10 records on a page.
         */
        private int TOTAL;
        private List<RECORDSBean> RECORDS;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }

        public List<RECORDSBean> getRECORDS() {
            // Returns null when no records were set; unlike DetailBean, there is no empty-list
            // default.
            return RECORDS;
        }

        public void setRECORDS(List<RECORDSBean> RECORDS) {
            this.RECORDS = RECORDS;
        }

        /**
         * One match in the list. Eight fields are typed Object and hold whatever the parser
         * produced, so callers must check their runtime type before use. With Gson, a JSON number
         * in such a field becomes a Double and a string becomes a String.
         */
        public static class RECORDSBean {

            /**
             * posterImg is an Object, unlike the String img, so it may hold a non-string value.
             */
            private Object posterImg;
            private String img;
            private Object sponsorUserId;
            private int subject;
            private String matchName;
            private Object updateTime;
            private int type;
            private Object matchImg;
            private String sponsorUserName;
            private Object number;
            private Object ticketScore;
            /**
             * startTime and endTime are long values, so a record without them reads as 0.
             */
            private long startTime;
            private int model;
            private long endTime;
            private int time;
            /**
             * id, subject, type, model, time and numberOfPeople are primitives too, so a record
             * missing any of them reads 0, not null.
             */
            private int id;
            private Object ticketFlag;
            private Object numberOfWatch;
            private int numberOfPeople;

            public Object getPosterImg() {
                return posterImg;
            }

            public void setPosterImg(Object posterImg) {
                this.posterImg = posterImg;
            }

            public String getImg() {
                return img;
            }

            /**
             * The parameter is named itemImg but it writes img, the field that getImg returns.
             */
            public void setImg(String itemImg) {
                this.img = itemImg;
            }

            public Object getSponsorUserId() {
                return sponsorUserId;
            }

            public void setSponsorUserId(Object sponsorUserId) {
                this.sponsorUserId = sponsorUserId;
            }

            public int getSubject() {
                return subject;
            }

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public String getMatchName() {
                return matchName;
            }

            public void setMatchName(String matchName) {
                this.matchName = matchName;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Object getMatchImg() {
                return matchImg;
            }

            public void setMatchImg(Object matchImg) {
                this.matchImg = matchImg;
            }

            public String getSponsorUserName() {
                return sponsorUserName;
            }

            public void setSponsorUserName(String sponsorUserName) {
                this.sponsorUserName = sponsorUserName;
            }

            public Object getNumber() {
                return number;
            }

            public void setNumber(Object number) {
                this.number = number;
            }

            public Object getTicketScore() {
                return ticketScore;
            }

            public void setTicketScore(Object ticketScore) {
                this.ticketScore = ticketScore;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getModel() {
                return model;
            }

            public void setModel(int model) {
                this.model = model;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getTicketFlag() {
                return ticketFlag;
            }

            public void setTicketFlag(Object ticketFlag) {
                this.ticketFlag = ticketFlag;
            }

            public Object getNumberOfWatch() {
                return numberOfWatch;
            }

            public void setNumberOfWatch(Object numberOfWatch) {
                this.numberOfWatch = numberOfWatch;
            }

            public int getNumberOfPeople() {
                return numberOfPeople;
            }

            public void setNumberOfPeople(int numberOfPeople) {
                this.numberOfPeople = numberOfPeople;
            }
        }
    }
}
