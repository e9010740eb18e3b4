/*
 * Carries the data of one training session for serialization, with a nested OptionalParam for
 * extra per-course values. Most numeric fields are boxed, and their int or long getters unbox
 * them, so reading one that was never set throws NullPointerException. Only getBpm and
 * getHeartRate turn null into 0. setCalorie rounds to two decimals, and setEquipmentType also
 * copies its value into modelId. equals and hashCode depend only on startTime, so records with the
 * same start time count as one entry in sets and map keys.
 */
package com.cj.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

public class UploadRecodeBean implements Serializable {

    //关于序列化的UID
    private static final long serialVersionUID = 4200998231L;
    protected Integer bpm;//心率
    /**
     * Primitive float, so it defaults to 0 rather than null. getCalorie widens it to double, which
     * can expose float noise: a stored 1.23f reads back as 1.2300000190734863.
     */
    protected float calorie;//卡路里
    protected Long endTime;//结束时间
    /**
     * Only this field decides equality and hash code. Records that differ in everything else but
     * share a start time are equal.
     */
    protected Long startTime;//开始时间
    protected Integer number;//圈数
    protected Integer trainingTime;//训练总时间
    protected Integer trainingType;//训练模式
    protected Integer gender; // 性别
    protected String level;//等级
    protected String instrument; // 仪表
    protected Integer levelChallengeType; // 分类数据绑定的按钮
    protected Integer score;
    protected Integer scoreGap;
    protected Integer successGap;
    protected Integer trainingId; //课程ID
    protected String trainingName; //课程名称
    /**
     * Written and read under the JSON key detailsMap instead of the field name.
     */
    @SerializedName("detailsMap")
    protected String detailsShow;
    /**
     * A String field whose name matches the element type of detailsAll. In type positions such as
     * List<DetailsAllBean> the name still resolves to the class. Gson maps this field under the
     * key DetailsAllBean.
     */
    protected String DetailsAllBean;
    protected Long uploadTime;
    protected List<DetailsAllBean> detailsAll;
    protected String equipmentType;
    protected Integer heartRate;
    protected String heartRateMap;
    protected OptionalParam optionalParam;
    @Expose(serialize = false, deserialize = false)
    private boolean isUploadVideoSuccess;

    /**
     * Has a setter but no getter, so its value leaves the object only through field-based
     * serialization.
     */
    private String macA;

    public void setMacA(String macA) {
        this.macA = macA;
    }

    /**
     * No setter of its own; setEquipmentType copies the same value here, so both fields carry it
     * when serialized.
     */
    private String modelId;

    public boolean getIsUploadVideoSuccess() {
        return isUploadVideoSuccess;
    }


    public void setIsUploadVideoSuccess(boolean isUploadVideoSuccess) {
        this.isUploadVideoSuccess = isUploadVideoSuccess;
    }

    /**
     * No accessor exists here, so this stays null unless deserialization fills it.
     */
    private String macB;

    //课程首次上线时间
    @Expose(serialize = false, deserialize = false)
    private long courseFirstTime;

    public void setCourseFirstTime(long courseFirstTime) {
        this.courseFirstTime = courseFirstTime;
    }

    public long getCourseFirstTime() {
        return courseFirstTime;
    }

    /**
     * Nested holder for course and device extras, serialized as an object under optionalParam. It
     * is Serializable itself, so the outer record can be Java-serialized with it.
     */
    public static class OptionalParam implements Serializable {
        private static final long serialVersionUID = 435654376531L;
        private String videoPlayTime; //在线课程 视频播放的时长
        private String segmentData;   //无屏课程使用

        protected String activityId;
        protected String actualNumber;
        protected String macAddress; //新设备的mac地址
        private String segmentDataTime;
        private String cheatingFlag;  //作弊标识：1作弊
        private boolean isFreePurchase; // 判断是否在免费时段  付费课程 免费课程
        private String exerciseDetail;  //运动单元的内容
        private int practiceId;  //打卡运动的id
        private String workId;    //打卡运动的id
        private int progress;  //打卡运动的完成进度
        private String planName;   //修学计划的名字
        private String planId;  //修学计划的Id
        private String scheduleId;  //修学计划的日程Id
        private boolean direct; //使用修学计划上课时标识直接开始，而不是继续
        private boolean isOffline; //是否离线运动
        private String videoPath; //打卡运动上课时视频路径

        public boolean isDirect() {
            return direct;
        }

        public void setDirect(boolean direct) {
            this.direct = direct;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }


        public int getPracticeId() {
            return practiceId;
        }

        public void setPracticeId(int practiceId) {
            this.practiceId = practiceId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public String getWorkId() {
            return workId;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        /**
         * Set on its own; nothing here keeps it in step with whether segmentData is null.
         */
        private boolean hasSegmentData; //无屏课程使用

        public void setCheatingFlag(String cheatingFlag) {
            this.cheatingFlag = cheatingFlag;
        }

        public String getCheatingFlag() {
            return cheatingFlag;
        }


        public void setOffline(boolean offline) {
            isOffline = offline;
        }

        public boolean isOffline() {
            return isOffline;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActualNumber() {
            return actualNumber;
        }

        public void setActualNumber(String actualNumber) {
            this.actualNumber = actualNumber;
        }

        public void setSegmentDataTime(String segmentDataTime) {
            this.segmentDataTime = segmentDataTime;
        }

        public String getSegmentDataTime() {
            return segmentDataTime;
        }

        public boolean isHasSegmentData() {
            return hasSegmentData;
        }

        public void setHasSegmentData(boolean hasSegmentData) {
            this.hasSegmentData = hasSegmentData;
        }

        public String getSegmentData() {
            return segmentData;
        }

        public void setSegmentData(String segmentData) {
            this.segmentData = segmentData;
        }

        public String getExerciseDetail() {
            return exerciseDetail;
        }

        public void setExerciseDetail(String exerciseDetail) {
            this.exerciseDetail = exerciseDetail;
        }

        public String getVideoPlayTime() {
            return videoPlayTime;
        }

        public void setVideoPlayTime(String videoPlayTime) {
            this.videoPlayTime = videoPlayTime;
        }

        public boolean isFreePurchase() {
            return isFreePurchase;
        }

        public void setFreePurchase(boolean freePurchase) {
            isFreePurchase = freePurchase;
        }

        /**
         * Prints only some fields. Plan, practice, progress, workId, cheating flag, segment time,
         * free-purchase flag, direct flag and video path are left out.
         */
        @Override
        public String toString() {
            return "OptionalParam{" +
                    "exerciseDetail='" + exerciseDetail + '\'' +
                    ", videoPlayTime='" + videoPlayTime + '\'' +
                    ", segmentData='" + segmentData + '\'' +
                    ", actualNumber='" + actualNumber + '\'' +
                    ", macAddress='" + macAddress + '\'' +
                    ", activityId='" + activityId + '\'' +
                    ", hasSegmentData=" + hasSegmentData +
                    ", isOffline=" + isOffline +
                    '}';
        }
    }

    public OptionalParam getOptionalParam() {
        return optionalParam;
    }

    public void setOptionalParam(OptionalParam optionalParam) {
        this.optionalParam = optionalParam;
    }

    public List<DetailsAllBean> getDetailsAll() {
        return detailsAll;
    }

    public void setDetailsAll(List<DetailsAllBean> detailsAll) {
        this.detailsAll = detailsAll;
    }

    /**
     * Unboxes uploadTime, so it throws NullPointerException if nothing has set the field.
     */
    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Returns 0 when bpm is null, which can happen after setBpm((Integer) null) or when the JSON
     * lacks the key.
     */
    public int getBpm() {
        return bpm == null ? 0 : bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public double getCalorie() {
        return calorie;
    }

    /**
     * Stores the value rounded half-up to two decimals through numberRoundFloat. For example,
     * 3.456f becomes 3.46. NaN or an infinite value makes BigDecimal.valueOf throw
     * NumberFormatException.
     */
    public void setCalorie(float calorie) {
        this.calorie = numberRoundFloat(calorie);
    }

    /**
     * Unboxes endTime, so it throws NullPointerException while the field is null.
     */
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

    /**
     * Like the other int getters on boxed fields, this unboxes without a null check.
     */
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

    public int getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(int trainingType) {
        this.trainingType = trainingType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevelChallengeType() {
        return levelChallengeType;
    }

    public void setLevelChallengeType(int levelChallengeType) {
        this.levelChallengeType = levelChallengeType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Returns the boxed value, so a null from deserialization passes through to the caller.
     */
    public Integer getScoreGap() {
        return scoreGap;
    }

    public void setScoreGap(int scoreGap) {
        this.scoreGap = scoreGap;

    }

    public Integer getSuccessGap() {
        return successGap;
    }

    /**
     * Takes an Integer, unlike setScoreGap, so null can be stored here.
     */
    public void setSuccessGap(Integer successGap) {
        this.successGap = successGap;
    }

    public int getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public String getDetailsShow() {
        return detailsShow;
    }

    public void setDetailsShow(String detailsShow) {
        this.detailsShow = detailsShow;
    }

    public String getDetailsAllBean() {
        return DetailsAllBean;
    }

    public void setDetailsAllBean(String detailsAllBean) {
        DetailsAllBean = detailsAllBean;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    /**
     * Keeps modelId equal to equipmentType, but only while the value is set through this method.
     * Deserialization fills the two fields separately.
     */
    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
        this.modelId = equipmentType;
    }

    /**
     * Overload of setBpm(int). An int argument picks the int version, while an Integer variable
     * picks this one and may store null.
     */
    public void setBpm(Integer bpm) {
        this.bpm = bpm;
    }

    /**
     * Turns null into 0 but still returns an Integer, so callers can compare the result without a
     * null check.
     */
    public Integer getHeartRate() {
        return heartRate == null ? 0 : heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public String getHeartRateMap() {
        return heartRateMap;
    }

    public void setHeartRateMap(String heartRateMap) {
        this.heartRateMap = heartRateMap;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    @Override
    public String toString() {
        // Leaves out macA, macB, modelId, isUploadVideoSuccess and courseFirstTime.
        return "UploadRecodeBean{" +
                "bpm=" + bpm +
                ", calorie=" + calorie +
                ", endTime=" + endTime +
                ", startTime=" + startTime +
                ", number=" + number +
                ", trainingTime=" + trainingTime +
                ", trainingType=" + trainingType +
                ", gender=" + gender +
                ", level='" + level + '\'' +
                ", instrument='" + instrument + '\'' +
                ", levelChallengeType=" + levelChallengeType +
                ", score=" + score +
                ", scoreGap=" + scoreGap +
                ", successGap=" + successGap +
                ", trainingId=" + trainingId +
                ", trainingName='" + trainingName + '\'' +
                ", detailsShow='" + detailsShow + '\'' +
                ", DetailsAllBean='" + DetailsAllBean + '\'' +
                ", uploadTime=" + uploadTime +
                ", detailsAll=" + detailsAll +
                ", equipmentType='" + equipmentType + '\'' +
                ", heartRate=" + heartRate +
                ", heartRateMap='" + heartRateMap + '\'' +
                ", optionalParam=" + optionalParam +
                '}';
    }

    /**
     * The getClass check makes a subclass instance never equal to a plain UploadRecodeBean. Two
     * records that both have a null startTime are equal, because Objects.equals(null, null) is
     * true.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UploadRecodeBean recodeBean = (UploadRecodeBean) obj;
        return Objects.equals(startTime, recodeBean.startTime);
    }

    /**
     * The float is widened to double before rounding, so a value sitting just below a half rounds
     * down. For example, 2.675f is held as 2.67499995..., which gives 2.67, not 2.68.
     */
    private float numberRoundFloat(float value) {
        return BigDecimal.valueOf(value)
                .setScale(2, RoundingMode.HALF_UP)
                .floatValue();
    }

    @Override
    public int hashCode() {
        // Hashes only startTime to stay consistent with equals. A null startTime gives 31, from
        // Objects.hash over a single null element.
        return Objects.hash(startTime);
    }


}
