/*
 * Holds a response made of a message, a code and a nested result; the result carries a total, two
 * level integers, a rule link string and a list of records, each with id, memo, name, subtitle,
 * level and minute and second counts. The accessors use upper-case names (getMESSAGE, getCODE,
 * getRESULT, getRECORDS) that differ from the fields they read and write, so the field names and
 * the accessor names do not match. Every field is a plain value with no checks, and int fields
 * read as 0 until set.
 */
package com.telbelia.rope.grade.beans;

import java.util.List;

public class LevelNetBean {

    private String message;
    private String code;
    /**
     * Read and written through getRESULT and setRESULT, not through accessors named after this
     * field.
     */
    private RESULTBean data;


    public String getMESSAGE() {
        return message;
    }

    public void setMESSAGE(String MESSAGE) {
        this.message = MESSAGE;
    }

    public String getCODE() {
        return code;
    }

    public void setCODE(String CODE) {
        this.code = CODE;
    }

    public RESULTBean getRESULT() {
        return data;
    }

    public void setRESULT(RESULTBean RESULT) {
        this.data = RESULT;
    }

    public static class RESULTBean {

        private int TOTAL;
        private int levelChallengeLevelDetails;
        private int levelChallengeLevel;
        /**
         * Exposed through getRECORDS and setRECORDS; stays null until setRECORDS is called.
         */
        private List<RECORDSBean> levelChallengeList;

        private String ruleUrl;

        public void setLevelChallengeLevelDetails(int levelChallengeLevelDetails) {
            this.levelChallengeLevelDetails = levelChallengeLevelDetails;
        }

        public int getLevelChallengeLevelDetails() {
            return levelChallengeLevelDetails;
        }

        public void setLevelChallengeLevel(int levelChallengeLevel) {
            this.levelChallengeLevel = levelChallengeLevel;
        }


        public int getLevelChallengeLevel() {
            return levelChallengeLevel;
        }

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }

        /**
         * Returns the stored list object itself, so a caller that changes it changes this bean.
         */
        public List<RECORDSBean> getRECORDS() {
            return levelChallengeList;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }

        public void setRECORDS(List<RECORDSBean> RECORDS) {
            this.levelChallengeList = RECORDS;
        }

        /**
         * One list entry; strings stay null and ints stay 0 for any value never set.
         */
        public static class RECORDSBean {
            private int id;
            private String memo;

            private String name;
            private int secondNumber;
            private int level;
            private int minuteNumber;
            private String subtitle;

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getSecondNumber() {
                return secondNumber;
            }

            public void setSecondNumber(int secondNumber) {
                this.secondNumber = secondNumber;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMinuteNumber() {
                return minuteNumber;
            }

            public void setMinuteNumber(int minuteNumber) {
                this.minuteNumber = minuteNumber;
            }
        }
    }
}
