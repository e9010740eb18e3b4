/*
 * Carries the result of one training or practice session: a Long uniqueTime, ids, time, ranking
 * and score figures, calorie, accuracy and music names, plus a list of named per-stage score
 * series. Boxed number types let each of those values stay null when absent, while practiceId is a
 * primitive. toString builds a readable dump and hands each stage entry to
 * StageScoreListDTO.toString, which renders its integers in the same bracketed, comma-separated
 * way.
 */
package com.cj.common.bean.happyexciting;

import java.util.List;

public class TrainingUpdataBean {

    /**
     * uniqueTime : 1725682495440
     * workId : 1
     * time : 160
     * fieldRanking : 5
     * totalScore : 90
     * trainTime : 200
     * calorie : 90
     * number : 80
     * accuracy : 85
     * musicName : name
     */


    private Long uniqueTime;
    private Integer workId;
    private Integer time;
    private Integer fieldRanking;
    private Integer totalScore;
    private Integer trainTime;
    /**
     * calorie is the only fractional number here, so it is a Double while the other counts and
     * scores are Integers.
     */
    private Double calorie;
    private Integer number;
    private Integer accuracy;
    private String musicName;
    /**
     * nextMusicName has getters and setters but is not written out by toString.
     */
    private String nextMusicName;
    /**
     * name : 节奏感
     * value : [10,20,100,50,100]
     */

    private List<StageScoreListDTO> stageScoreList;
    /**
     * 练习id
     */
    private int practiceId;
    /**
     * 乐谱类型:音阶/音程/节奏/乐理知识
     */
    private String musicRecordType;

    /**
     * 统计类型:ENUMERATION(枚举),TIME(时间),FREQUENCY(次数)
     */
    private String statisticsType;

    /**
     * practiceId is a primitive int, so it reads 0 when never set, unlike the boxed fields, which
     * read null.
     */
    public int getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(int practiceId) {
        this.practiceId = practiceId;
    }

    public String getMusicRecordType() {
        return musicRecordType;
    }

    public void setMusicRecordType(String musicRecordType) {
        this.musicRecordType = musicRecordType;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public String getNextMusicName() {
        return nextMusicName;
    }

    public void setNextMusicName(String nextMusicName) {
        this.nextMusicName = nextMusicName;
    }

    public Long getUniqueTime() {
        return uniqueTime;
    }

    public void setUniqueTime(Long uniqueTime) {
        this.uniqueTime = uniqueTime;
    }

    public Integer getWorkId() {
        return workId;
    }

    public void setWorkId(Integer workId) {
        this.workId = workId;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getFieldRanking() {
        return fieldRanking;
    }

    public void setFieldRanking(Integer fieldRanking) {
        this.fieldRanking = fieldRanking;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

    public Integer getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(Integer trainTime) {
        this.trainTime = trainTime;
    }

    public Double getCalorie() {
        return calorie;
    }

    public void setCalorie(Double calorie) {
        this.calorie = calorie;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public List<StageScoreListDTO> getStageScoreList() {
        return stageScoreList;
    }

    public void setStageScoreList(List<StageScoreListDTO> stageScoreList) {
        this.stageScoreList = stageScoreList;
    }

    @Override
    public String toString() {
        // The stage list text is built first: an opening bracket, then each entry followed by a
        // comma.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (stageScoreList != null && !stageScoreList.isEmpty()) {
            for (StageScoreListDTO s : stageScoreList) {
                sb.append(s.toString()).append(",");
            }
            // Removes the trailing comma, for example "[A,B," becomes "[A,B". The non-empty guard
            // matters, because on a null or empty list this deletion would remove the opening
            // bracket instead, and the result would then be "]" rather than "[]".
            sb.deleteCharAt(sb.length() - 1);
        }

        // Only the closing bracket is appended here. practiceId, musicRecordType, statisticsType
        // and nextMusicName do not appear in this output.
        return "TrainingUpdataBean{" +
                "uniqueTime=" + uniqueTime +
                ", workId=" + workId +
                ", time=" + time +
                ", fieldRanking=" + fieldRanking +
                ", totalScore=" + totalScore +
                ", trainTime='" + trainTime + '\'' +
                ", calorie=" + calorie +
                ", number=" + number +
                ", accuracy=" + accuracy +
                ", musicName='" + musicName + '\'' +
                ", stageScoreList=" + sb.append("]").toString() +
                '}';
    }

    /**
     * Each entry pairs a stage name with its list of integer values, and toString renders values
     * 10, 20 and 100 as [10,20,100].
     */
    public static class StageScoreListDTO {
        private String name;
        private List<Integer> value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Integer> getValue() {
            return value;
        }

        public void setValue(List<Integer> value) {
            this.value = value;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            if (value != null && !value.isEmpty()) {
                // Each Integer is unboxed to int, so the list must hold no null elements, or a
                // NullPointerException is thrown here.
                for (int s : value) {
                    sb.append(s).append(",");
                }
                // The same trailing-comma removal as in the outer toString, guarded so that an
                // empty or null list prints as [].
                sb.deleteCharAt(sb.length() - 1);
            }
            return "StageScoreListDTO{" +
                    "name='" + name + '\'' +
                    ", value=" + sb.append("]").toString() +
                    '}';
        }
    }
}
