/*
 * Holds one exercise step of a plan: which act, how many repetitions, its order, video, rest and
 * preparation times, difficulty and type, plus display fields for the act's name and pictures and
 * paging fields. Most fields are public and can be read or written without the accessors. The name
 * and picture path can be filled lazily: the boolean getters look the act up by actId through the
 * training plan manager and copy one field from the result. toObject flattens the stored columns
 * in its own order.
 */
package com.cj.base.bean.db;

import com.cj.base.mananger.MainManager;

import java.util.List;

public class TrainingPlanAct {

    /**
     * Public fields: writes through them bypass the setters and are still seen by toObject and the
     * lazy getters.
     */
    public int tpaId;
    public int dtpId;
    public int actId;
    public int actCount;
    public int tpcId;//INTEGER(11) '课程id（如果为空，就不属于训练流程里）',
    public int trainingSeq;
    public String videoPath;//视频地址
    public int restTime;
    public int exhaustedCount;//最大运动次数
    public String actStartTime;
    public String actEndTime;
    public int difficultyLevel;//动作难度
    public String type;//动作类型  0-有氧 1-无氧
    /**
     * Unlike the others, these two are private and reachable only through their accessors and the
     * full constructor.
     */
    private int prepareTime;
    private int prepareVideoid;

    public String actName;
    public String picPath;
    public String picserPath;//动作


    /**
     * Paging values kept as strings; not included in toObject.
     */
    public String page;//""分页页码
    public String rows;//每页记录数

    /**
     * Never loaded lazily here; it is set only through the constructor, the setter or direct
     * writes.
     */
    public List<TrainingPlanIndieAct> trainingPlanIndieAct;


    public TrainingPlanAct() {
        super();
    }

    /**
     * Assigns each of the 21 fields from its parameter in declaration order, with no checks; null
     * strings and lists are stored as given.
     */
    public TrainingPlanAct(int tpaId, int dtpId, int actId, int actCount, int tpcId, int trainingSeq,
                           String videoPath, int restTime, int exhaustedCount, String actStartTime,
                           String actEndTime, int difficultyLevel, String type, int prepareTime,
                           int prepareVideoid, String actName, String picPath, String picserPath,
                           String page, String rows, List<TrainingPlanIndieAct> trainingPlanIndieAct) {
        super();
        this.tpaId = tpaId;
        this.dtpId = dtpId;
        this.actId = actId;
        this.actCount = actCount;
        this.tpcId = tpcId;
        this.trainingSeq = trainingSeq;
        this.videoPath = videoPath;
        this.restTime = restTime;
        this.exhaustedCount = exhaustedCount;
        this.actStartTime = actStartTime;
        this.actEndTime = actEndTime;
        this.difficultyLevel = difficultyLevel;
        this.type = type;
        this.prepareTime = prepareTime;
        this.prepareVideoid = prepareVideoid;
        this.actName = actName;
        this.picPath = picPath;
        this.picserPath = picserPath;
        this.page = page;
        this.rows = rows;
        this.trainingPlanIndieAct = trainingPlanIndieAct;
    }

    /**
     * Fifteen values; tpcId sits after exhaustedCount here rather than after actCount as in the
     * fields and constructor, and actName, picPath, picserPath, page, rows and the list are left
     * out, so positional readers must use this order.
     */
    public Object[] toObject() {
        return new Object[]{tpaId, dtpId, actId, actCount, trainingSeq, videoPath, restTime, exhaustedCount,
                tpcId, actStartTime, actEndTime, difficultyLevel, type, prepareTime, prepareVideoid};
    }

    /**
     * No lazy variant: picserPath is only what was set.
     */
    public String getPicserPath() {
        return picserPath;
    }

    /**
     * Looks the act up by actId when picPath is null or update is true and keeps only its picPath;
     * the result is used directly, so the lookup must return an act for that id. If the act's own
     * path is null, every later call looks it up again.
     */
    public String getPicPath(boolean update) {
        if (picPath==null||update) {
            picPath = MainManager.getInstance().trainingPlanManager.getTActByActId(getActId()).getPicPath();
        }
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPicserPath(String picserPath) {
        this.picserPath = picserPath;
    }

    /**
     * Same rule as getPicPath(boolean) but copies actName; each getter makes its own lookup, so
     * refreshing both with update true queries the manager twice.
     */
    public String getActName(boolean update) {
        if (actName==null||update) {
            actName = MainManager.getInstance().trainingPlanManager.getTActByActId(getActId()).getActName();
        }
        return actName;
    }

    /**
     * Returns the cached name only; it stays null until it is set or getActName(boolean) has run.
     */
    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }


    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getTpaId() {
        return tpaId;
    }

    public void setTpaId(int tpaId) {
        this.tpaId = tpaId;
    }

    public int getDtpId() {
        return dtpId;
    }

    public void setDtpId(int dtpId) {
        this.dtpId = dtpId;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public int getActCount() {
        return actCount;
    }

    public void setActCount(int actCount) {
        this.actCount = actCount;
    }

    public int getTrainingSeq() {
        return trainingSeq;
    }

    public void setTrainingSeq(int trainingSeq) {
        this.trainingSeq = trainingSeq;
    }

    public int getExhaustedCount() {
        return exhaustedCount;
    }

    public void setExhaustedCount(int exhaustedCount) {
        this.exhaustedCount = exhaustedCount;
    }

    public int getTpcId() {
        return tpcId;
    }

    public void setTpcId(int tpcId) {
        this.tpcId = tpcId;
    }

    public String getActStartTime() {
        return actStartTime;
    }

    public void setActStartTime(String actStartTime) {
        this.actStartTime = actStartTime;
    }

    public String getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Plain read of the cache, with no lookup.
     */
    public String getPicPath() {
        return picPath;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public List<TrainingPlanIndieAct> getTrainingPlanIndieAct() {
        return trainingPlanIndieAct;
    }

    public void setTrainingPlanIndieAct(List<TrainingPlanIndieAct> trainingPlanIndieAct) {
        this.trainingPlanIndieAct = trainingPlanIndieAct;
    }

    public int getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(int prepareTime) {
        this.prepareTime = prepareTime;
    }

    public int getPrepareVideoid() {
        return prepareVideoid;
    }

    public void setPrepareVideoid(int prepareVideoid) {
        this.prepareVideoid = prepareVideoid;
    }

    /**
     * Prints every field, including those left out of toObject.
     */
    @Override
    public String toString() {
        return "TrainingPlanAct{" +
                "tpaId=" + tpaId +
                ", dtpId=" + dtpId +
                ", actId=" + actId +
                ", actCount=" + actCount +
                ", tpcId=" + tpcId +
                ", trainingSeq=" + trainingSeq +
                ", videoPath='" + videoPath + '\'' +
                ", restTime=" + restTime +
                ", exhaustedCount=" + exhaustedCount +
                ", actStartTime='" + actStartTime + '\'' +
                ", actEndTime='" + actEndTime + '\'' +
                ", difficultyLevel=" + difficultyLevel +
                ", type='" + type + '\'' +
                ", prepareTime=" + prepareTime +
                ", prepareVideoid=" + prepareVideoid +
                ", actName='" + actName + '\'' +
                ", picPath='" + picPath + '\'' +
                ", picserPath='" + picserPath + '\'' +
                ", page='" + page + '\'' +
                ", rows='" + rows + '\'' +
                ", trainingPlanIndieAct=" + trainingPlanIndieAct +
                '}';
    }
}
