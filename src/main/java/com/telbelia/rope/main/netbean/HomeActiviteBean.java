package com.telbelia.rope.main.netbean;

import java.util.List;

/**
 * Response wrapper holding a code, a message and a RESULT payload. Every field starts null until
 * set. Getters return the stored references unchanged, with no defaults, so callers must handle a
 * null RESULT and null lists.
 */
public class HomeActiviteBean {
    /**
     * CODE is a String, so compare it with equals rather than ==. The field names are upper case,
     * and the accessor names follow that spelling, so renaming a field changes the name any
     * field-based binding sees.
     */
    private String CODE;
    private String MESSAGE;
    private RESULTDTO RESULT;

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

    public RESULTDTO getRESULT() {
        return RESULT;
    }

    public void setRESULT(RESULTDTO RESULT) {
        this.RESULT = RESULT;
    }

    /**
     * Payload with two independent lists. Either may be null when not set, and a null list and an
     * empty one are different states.
     */
    public static class RESULTDTO {
        private List<ActivityListDTO> activityList;
        private List<MatchListDTO> matchList;

        /**
         * Returns the stored list itself, so changes a caller makes to it change this bean as
         * well.
         */
        public List<MatchListDTO> getMatchList() {
            return matchList;
        }

        public void setMatchList(List<MatchListDTO> matchList) {
            this.matchList = matchList;
        }

        public List<ActivityListDTO> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListDTO> activityList) {
            this.activityList = activityList;
        }

        /**
         * One activity entry. Its int and long fields read 0 when never set, so a zero id, type,
         * seq or time cannot be told apart from a missing one.
         */
        public static class ActivityListDTO {
            private int id;
            private String name;
            private String info;
            private String activityImg;
            private String posterUrl;
            private int type;

            /**
             * ruleUrl is declared below its accessors. Field order in Java has no effect on them.
             */
            public String getRuleUrl() {
                return ruleUrl;
            }

            public void setRuleUrl(String ruleUrl) {
                this.ruleUrl = ruleUrl;
            }

            private String ruleUrl;

            /**
             * Object-typed fields hold whatever value was set, with no conversion. Callers must
             * check the runtime type before casting, and a null is passed through unchanged.
             */
            private Object pointsActivityDetails;
            private int seq;
            private Object delFlag;
            /**
             * startTime and endTime are held as long. Nothing here checks their order, so endTime
             * may be less than startTime.
             */
            private long startTime;
            private long endTime;
            private Object updateTime;
            private Object period;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getActivityImg() {
                return activityImg;
            }

            public void setActivityImg(String activityImg) {
                this.activityImg = activityImg;
            }

            public String getPosterUrl() {
                return posterUrl;
            }

            public void setPosterUrl(String posterUrl) {
                this.posterUrl = posterUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Object getPointsActivityDetails() {
                return pointsActivityDetails;
            }

            public void setPointsActivityDetails(Object pointsActivityDetails) {
                this.pointsActivityDetails = pointsActivityDetails;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public Object getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(Object delFlag) {
                this.delFlag = delFlag;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getPeriod() {
                return period;
            }

            public void setPeriod(Object period) {
                this.period = period;
            }
        }

        /**
         * One match entry. Like ActivityListDTO it has posterUrl, type, startTime, endTime and
         * updateTime, but the two classes share no supertype, so code handling both must treat
         * them separately.
         */
        public static class MatchListDTO {

            private int id;
            private Object sponsorUserId;
            private String sponsorUserName;

            public Object getImg() {
                return img;
            }

            public void setImg(Object img) {
                this.img = img;
            }

            /**
             * img is typed Object, unlike matchImg, which is a String. The getter returns it
             * uncast.
             */
            private Object img;

            public Object getSponsorUserId() {
                return sponsorUserId;
            }

            public void setSponsorUserId(Object sponsorUserId) {
                this.sponsorUserId = sponsorUserId;
            }

            private Object number;
            private String posterUrl;
            private Object invitationFlag;
            private Object numberOfWatch;
            private int type;
            private int model;
            /**
             * numberOfPeople is an int and reads 0 when not set. number and numberOfWatch are
             * Object and stay null when not set.
             */
            private int numberOfPeople;
            private long startTime;
            private long endTime;
            private int subject;
            private Object updateTime;
            private String matchName;
            private String matchImg;
            private Object ticketFlag;
            private Object ticketScore;
            private Object invitationCode;
            private Object time;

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

            public String getMatchImg() {
                return matchImg;
            }

            public void setMatchImg(String matchImg) {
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

            public String getPosterUrl() {
                return posterUrl;
            }

            public void setPosterUrl(String posterUrl) {
                this.posterUrl = posterUrl;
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

            public Object getTime() {
                return time;
            }

            public void setTime(Object time) {
                this.time = time;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getInvitationFlag() {
                return invitationFlag;
            }

            public void setInvitationFlag(Object invitationFlag) {
                this.invitationFlag = invitationFlag;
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

            public Object getInvitationCode() {
                return invitationCode;
            }

            public void setInvitationCode(Object invitationCode) {
                this.invitationCode = invitationCode;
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
