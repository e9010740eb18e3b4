/*
 * Holds a result with a flag, text totals, three weight strings, a message, an untyped aa value
 * and a list of RowBean rows. Each row carries rankings, counts, timing, two lists of per-muscle
 * 1RM entries and an optional StatisticsColumn. Every type implements Serializable, so a whole
 * object graph can be written with Java serialization if the value in aa is serializable too. Four
 * string getters on RowBean return "0" for null or empty values, and two of them also store that
 * "0". All other accessors store or return fields unchanged, list references included.
 */
package com.example.lib_network.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields changes it, and earlier serialized instances then fail to deserialize.
 */
public class DumbellDataBean implements Serializable {

    private long time;

    /**
     * isResult returns false for a bean whose result was never set.
     */
    private boolean result;
    private String total;
    private String nowWeight;
    private String lightWeight;
    private String heavyWeight;
    /**
     * Typed as Object, so any value can be stored here, but serializing this bean throws
     * NotSerializableException if that value does not implement Serializable.
     */
    private Object aa;
    private String msg;
    private List<RowBean> row;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(String nowWeight) {
        this.nowWeight = nowWeight;
    }


    public String getLightWeight() {
        return lightWeight;
    }

    public void setLightWeight(String lightWeight) {
        this.lightWeight = lightWeight;
    }


    public String getHeavyWeight() {
        return heavyWeight;
    }

    public void setHeavyWeight(String heavyWeight) {
        this.heavyWeight = heavyWeight;
    }

    public Object getAa() {
        return aa;
    }

    public void setAa(Object aa) {
        this.aa = aa;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean; it is null
     * until setRow is called.
     */
    public List<RowBean> getRow() {
        return row;
    }

    public void setRow(List<RowBean> row) {
        this.row = row;
    }

    @Override
    public String toString() {
        return "DumbellDataBean{" +
                "result=" + result +
                ", total='" + total + '\'' +
                ", nowWeight='" + nowWeight + '\'' +
                ", lightWeight='" + lightWeight + '\'' +
                ", heavyWeight='" + heavyWeight + '\'' +
                ", aa=" + aa +
                ", msg='" + msg + '\'' +
                ", row=" + row +
                '}';
    }

    public static class RowBean  implements Serializable
    {
        private int walkRankingAll;
        private int calorieRanking;
        private int physicalAge;
        /**
         * allBl, trainCompletion, walkCount and allCalorie are strings whose getters supply "0"
         * when they are empty; the int rankings and the long times default to 0.
         */
        private String allBl;
        private String trainCompletion;
        private int allBlRanking;
        private double bmi;
        private long datetime;
        private int trainCompletionRanking;
        private String walkCount;
        private String allCalorie;
        private double timeConsume;
        private long startTime;
        private long endTime;
        /**
         * Both message lists default to null rather than empty, so callers that iterate them need
         * a null check.
         */
        private List<NowMessage> nowMessage;
        private List<PreMessage> preMessage;
        private StatisticsColumn statisticsColumn;

        /**
         * statisticsColumn is null unless it is set, and it is separate from the row's own
         * walkCount, bmi and timeConsume fields.
         */
        public StatisticsColumn getStatisticsColumn() {
            return statisticsColumn;
        }

        public void setStatisticsColumn(StatisticsColumn statisticsColumn) {
            this.statisticsColumn = statisticsColumn;
        }


        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public List<NowMessage> getNowMessage() {
            return nowMessage;
        }

        public void setNowMessage(List<NowMessage> nowMessage) {
            this.nowMessage = nowMessage;
        }

        public List<PreMessage> getPreMessage() {
            return preMessage;
        }

        public void setPreMessage(List<PreMessage> preMessage) {
            this.preMessage = preMessage;
        }

        /**
         * Fields have no access modifier, so classes in this package can read and write them
         * directly, bypassing the getters. The explicit 0 gives the same value as PreMessage's
         * unset default of 0.0.
         */
        public static class NowMessage  implements Serializable{
            String  muscleId;

            double muscle1rm=0;

            public String getMuscleId() {
                return muscleId;
            }

            public void setMuscleId(String muscleId) {
                this.muscleId = muscleId;
            }

            public double getMuscle1rm() {
                return muscle1rm;
            }

            public void setMuscle1rm(double muscle1rm) {
                this.muscle1rm = muscle1rm;
            }
        }



        public static class PreMessage  implements Serializable{
            String  muscleId;
            double muscle1rm;

            public String getMuscleId() {
                return muscleId;
            }

            public void setMuscleId(String muscleId) {
                this.muscleId = muscleId;
            }

            public double getMuscle1rm() {
                return muscle1rm;
            }

            public void setMuscle1rm(double muscle1rm) {
                this.muscle1rm = muscle1rm;
            }
        }

        public int getWalkRankingAll() {
            return walkRankingAll;
        }

        public void setWalkRankingAll(int walkRankingAll) {
            this.walkRankingAll = walkRankingAll;
        }

        public int getCalorieRanking() {
            return calorieRanking;
        }

        public void setCalorieRanking(int calorieRanking) {
            this.calorieRanking = calorieRanking;
        }

        public int getPhysicalAge() {
            return physicalAge;
        }

        public void setPhysicalAge(int physicalAge) {
            this.physicalAge = physicalAge;
        }

        public String getAllBl() {
            // TextUtils.isEmpty is true for both null and "", so either case is replaced, and
            // unlike getWalkCount the "0" is stored back into allBl. Example: with allBl null,
            // getAllBl() returns "0" and a later toString prints allBl='0'.
            if(TextUtils.isEmpty(allBl))
            {
                allBl="0";
            }
            return allBl;
        }

        public void setAllBl(String allBl) {
            this.allBl = allBl;
        }

        public String getTrainCompletion() {
            // Follows the same write-back rule as getAllBl: a null or empty trainCompletion
            // becomes "0" in the field itself, so this getter has a side effect.
            if(TextUtils.isEmpty(trainCompletion))
            {
                trainCompletion="0";
            }
            return trainCompletion;
        }

        public void setTrainCompletion(String trainCompletion) {
            this.trainCompletion = trainCompletion;
        }

        public int getAllBlRanking() {
            return allBlRanking;
        }

        public void setAllBlRanking(int allBlRanking) {
            this.allBlRanking = allBlRanking;
        }

        public double getBmi() {
            return bmi;
        }

        public void setBmi(double bmi) {
            this.bmi = bmi;
        }

        public long getDatetime() {
            return datetime;
        }

        public void setDatetime(long datetime) {
            this.datetime = datetime;
        }

        public int getTrainCompletionRanking() {
            return trainCompletionRanking;
        }

        public void setTrainCompletionRanking(int trainCompletionRanking) {
            this.trainCompletionRanking = trainCompletionRanking;
        }

        public String getWalkCount() {
            // Returns "0" for null or empty without touching the field. Example: with walkCount
            // "", this returns "0" while toString still prints walkCount=''.
            if(TextUtils.isEmpty(walkCount))
            {
                return "0";
            }
            return walkCount;
        }

        public void setWalkCount(String walkCount) {
            this.walkCount = walkCount;
        }

        public String getAllCalorie() {
            // Uses the same read-only fallback as getWalkCount: allCalorie stays null or empty in
            // the field, and only the returned value is "0".
            if(TextUtils.isEmpty(allCalorie))
            {
                return "0";
            }
            return allCalorie;
        }

        public void setAllCalorie(String allCalorie) {
            this.allCalorie = allCalorie;
        }

        public double getTimeConsume() {
            return timeConsume;
        }

        public void setTimeConsume(double timeConsume) {
            this.timeConsume = timeConsume;
        }

        @Override
        public String toString() {
            // Prints raw fields rather than getters, so a "0" fallback shows only for allBl and
            // trainCompletion, and only after their getters have run; statisticsColumn is not
            // printed.
            return "RowBean{" +
                    "allCalorie='" + allCalorie + '\'' +
                    ", timeConsume=" + timeConsume +
                    ", trainCompletion='" + trainCompletion + '\'' +
                    ", allBl='" + allBl + '\'' +
                    ", walkCount='" + walkCount + '\'' +
                    ", walkRankingAll=" + walkRankingAll +
                    ", bmi=" + bmi +
                    ", physicalAge=" + physicalAge +
                    ", calorieRanking=" + calorieRanking +
                    ", allBlRanking=" + allBlRanking +
                    ", trainCompletionRanking=" + trainCompletionRanking +
                    ", datetime=" + datetime +
                    ", endTime=" + endTime +
                    ", startTime=" + startTime +
                    ", nowMessage="+nowMessage+
                    ", preMessage="+preMessage+
                    '}';
        }
        /**
         * Holds a per-row summary whose bmi and timeConsume are ints, unlike RowBean's double
         * fields of the same names. Its fields are package-private, so same-package code can set
         * them without the setters.
         */
        public static class StatisticsColumn implements Serializable {
            long startTime;
            long endTime;
            int walkCount;
            int walkRankingAll;
            int calorieRanking;
            int allBlRanking;
            int bmi;
            int timeConsume;
            int totalCalorie;

            float totalCommple;

            public float getTotalCommple() {
                return totalCommple;
            }

            public void setTotalCommple(float totalCommple) {
                this.totalCommple = totalCommple;
            }

            public int getBmi() {
                return bmi;
            }

            public void setBmi(int bmi) {
                this.bmi = bmi;
            }

            public int getTotalCalorie() {
                return totalCalorie;
            }

            public void setTotalCalorie(int totalCalorie) {
                this.totalCalorie = totalCalorie;
            }

            public int getTimeConsume() {
                return timeConsume;
            }

            public void setTimeConsume(int timeConsume) {
                this.timeConsume = timeConsume;
            }

            @Override
            public String toString() {
                // Prints only the times, the walk count and the three rankings; bmi, timeConsume,
                // totalCalorie and totalCommple are left out, so a logged instance does not show
                // them.
                return "StatisticsColumn{" +
                        "startTime=" + startTime +
                        ", endTime=" + endTime +
                        ", walkCount=" + walkCount +
                        ", walkRankingAll=" + walkRankingAll +
                        ", calorieRanking=" + calorieRanking +
                        ", allBlRanking=" + allBlRanking +
                        '}';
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

            /**
             * walkCount is an int here, while RowBean keeps its own walkCount as a String with a
             * "0" fallback; the two fields are separate.
             */
            public int getWalkCount() {
                return walkCount;
            }

            public void setWalkCount(int walkCount) {
                this.walkCount = walkCount;
            }

            public int getWalkRankingAll() {
                return walkRankingAll;
            }

            public void setWalkRankingAll(int walkRankingAll) {
                this.walkRankingAll = walkRankingAll;
            }

            public int getCalorieRanking() {
                return calorieRanking;
            }

            public void setCalorieRanking(int calorieRanking) {
                this.calorieRanking = calorieRanking;
            }

            public int getAllBlRanking() {
                return allBlRanking;
            }

            public void setAllBlRanking(int allBlRanking) {
                this.allBlRanking = allBlRanking;
            }
        }
    }
}
