package com.telbelia.rope.main.netbean;

import java.util.List;

/**
 * Same outer shape as HomeActiviteBean (CODE, MESSAGE, RESULT), but it is a separate type with its
 * own RESULTBean, so the two are not interchangeable.
 */
public class MainNetBean {

    private String CODE;
    private String MESSAGE;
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
     * Summary payload. The numeric fields are primitives, so an unset value reads as 0 and a zero
     * total cannot be told from a missing one. ropeSkippingUser and officialMatch stay null until
     * set.
     */
    public static class RESULTBean {
        private RopeSkippingUserBean ropeSkippingUser;
        /**
         * AllNumber, AllCalorie and AllTrainingTime start with a capital letter while their day
         * counterparts do not. The accessors are getAllNumber and so on either way, so check the
         * field spelling when renaming.
         */
        private int AllNumber;
        private int dayNumber;
        /**
         * Calories are double while counts and times are int, so calorie sums keep fractions. For
         * example, 12.5 + 7.25 gives 19.75.
         */
        private double dayCalorie;
        private double AllCalorie;
        private int dayTrainingTime;
        private int AllTrainingTime;
        private List<OfficialMatchBean> officialMatch;

        public int getAllTrainingTime() {
            return AllTrainingTime;
        }

        /**
         * The parameter allTrainingTime differs in case from the field AllTrainingTime, so the
         * plain assignment writes the field.
         */
        public void setAllTrainingTime(int allTrainingTime) {
            AllTrainingTime = allTrainingTime;
        }

        public RopeSkippingUserBean getRopeSkippingUser() {
            return ropeSkippingUser;
        }

        public void setRopeSkippingUser(RopeSkippingUserBean ropeSkippingUser) {
            this.ropeSkippingUser = ropeSkippingUser;
        }

        public int getAllNumber() {
            return AllNumber;
        }

        /**
         * The parameter has the same name as the field AllNumber, so this. is required. Without
         * it, the parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setAllNumber(int AllNumber) {
            this.AllNumber = AllNumber;
        }

        public int getDayNumber() {
            return dayNumber;
        }

        public void setDayNumber(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public double getDayCalorie() {
            return dayCalorie;
        }

        public void setDayCalorie(double dayCalorie) {
            this.dayCalorie = dayCalorie;
        }

        public double getAllCalorie() {
            return AllCalorie;
        }

        /**
         * This setter has the same shadowing as setAllNumber. Without this., the field would keep
         * its old value.
         */
        public void setAllCalorie(double AllCalorie) {
            this.AllCalorie = AllCalorie;
        }

        public int getDayTrainingTime() {
            return dayTrainingTime;
        }

        public void setDayTrainingTime(int dayTrainingTime) {
            this.dayTrainingTime = dayTrainingTime;
        }

        /**
         * Returns the stored list reference, so edits made by a caller change this bean.
         */
        public List<OfficialMatchBean> getOfficialMatch() {
            return officialMatch;
        }

        public void setOfficialMatch(List<OfficialMatchBean> officialMatch) {
            this.officialMatch = officialMatch;
        }

        /**
         * Per-user settings record. Every numeric field reads 0 when not set, so a flag or level
         * of 0 looks the same as an absent one.
         */
        public static class RopeSkippingUserBean {
            private int id;
            /**
             * token is held as a plain String, and getToken returns it unchanged.
             */
            private String token;
            /**
             * timeZone is kept as raw text. Nothing here parses or validates it.
             */
            private String timeZone;
            private int countDown;
            private int broadcastIntervalTime;
            private int broadcastIntervalNumber;
            private int uninterruptedLevel;
            private int enduranceLevel;
            private int levelChallengeLevel;
            private int levelChallengeLevelDetails;
            private int targetNumber;
            /**
             * pushTime is the only long in this class. All the other counters and flags are int.
             */
            private long pushTime;
            private int pushFlag;

            /**
             * id and userId are separate ints. getId returns id, not userId.
             */
            private int userId;
            private int musicFlag;
            private int durationBroadcast;
            private int numberBroadcast;
            private int targetFlag;
            private int personalNumber;

            public int getMusicFlag() {
                return musicFlag;
            }

            public void setMusicFlag(int musicFlag) {
                this.musicFlag = musicFlag;
            }

            public int getDurationBroadcast() {
                return durationBroadcast;
            }

            public void setDurationBroadcast(int durationBroadcast) {
                this.durationBroadcast = durationBroadcast;
            }

            public int getNumberBroadcast() {
                return numberBroadcast;
            }

            public void setNumberBroadcast(int numberBroadcast) {
                this.numberBroadcast = numberBroadcast;
            }

            public int getTargetFlag() {
                return targetFlag;
            }

            public void setTargetFlag(int targetFlag) {
                this.targetFlag = targetFlag;
            }

            public int getPersonalNumber() {
                return personalNumber;
            }

            public void setPersonalNumber(int personalNumber) {
                this.personalNumber = personalNumber;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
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

            public int getCountDown() {
                return countDown;
            }

            public void setCountDown(int countDown) {
                this.countDown = countDown;
            }

            public int getBroadcastIntervalTime() {
                return broadcastIntervalTime;
            }

            public void setBroadcastIntervalTime(int broadcastIntervalTime) {
                this.broadcastIntervalTime = broadcastIntervalTime;
            }

            public int getBroadcastIntervalNumber() {
                return broadcastIntervalNumber;
            }

            public void setBroadcastIntervalNumber(int broadcastIntervalNumber) {
                this.broadcastIntervalNumber = broadcastIntervalNumber;
            }

            public int getUninterruptedLevel() {
                return uninterruptedLevel;
            }

            public void setUninterruptedLevel(int uninterruptedLevel) {
                this.uninterruptedLevel = uninterruptedLevel;
            }

            public int getEnduranceLevel() {
                return enduranceLevel;
            }

            public void setEnduranceLevel(int enduranceLevel) {
                this.enduranceLevel = enduranceLevel;
            }

            public int getLevelChallengeLevel() {
                return levelChallengeLevel;
            }

            public void setLevelChallengeLevel(int levelChallengeLevel) {
                this.levelChallengeLevel = levelChallengeLevel;
            }

            public int getLevelChallengeLevelDetails() {
                return levelChallengeLevelDetails;
            }

            public void setLevelChallengeLevelDetails(int levelChallengeLevelDetails) {
                this.levelChallengeLevelDetails = levelChallengeLevelDetails;
            }

            public int getTargetNumber() {
                return targetNumber;
            }

            public void setTargetNumber(int targetNumber) {
                this.targetNumber = targetNumber;
            }

            public long getPushTime() {
                return pushTime;
            }

            public void setPushTime(long pushTime) {
                this.pushTime = pushTime;
            }

            public int getPushFlag() {
                return pushFlag;
            }

            public void setPushFlag(int pushFlag) {
                this.pushFlag = pushFlag;
            }

            public String getTimeZone() {
                return timeZone;
            }

            public void setTimeZone(String timeZone) {
                this.timeZone = timeZone;
            }


        }

        /**
         * One official match entry. Its fields match ActivityListDTO, except that it has posterImg
         * in place of posterUrl and no ruleUrl. There is no shared type, so values must be copied
         * field by field between them.
         */
        public static class OfficialMatchBean {
            private int id;
            private String name;
            private String info;
            private String activityImg;
            /**
             * This field is named posterImg here, unlike posterUrl in ActivityListDTO. Code that
             * expects the name posterUrl will find this value null.
             */
            private String posterImg;
            private int type;
            /**
             * Object fields are passed through with no conversion, so check the type before
             * casting.
             */
            private Object pointsActivityDetails;
            private int seq;
            private Object delFlag;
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

            public String getPosterImg() {
                return posterImg;
            }

            public void setPosterImg(String posterImg) {
                this.posterImg = posterImg;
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
    }
}
