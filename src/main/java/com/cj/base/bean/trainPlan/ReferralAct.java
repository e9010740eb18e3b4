/*
 * Carries one exercise entry of a training plan as plain data: identifiers, name, description,
 * several video references plus an ordered array of clip references, timing and count values, and
 * two type strings. The all-arguments constructor fills every field at once. Each field then has a
 * getter and a setter, and toString renders the whole state. No method checks or converts its
 * input, so whatever a caller passes, including null or negative numbers, is stored as given.
 */
package com.cj.base.bean.trainPlan;

import java.util.Arrays;

public class ReferralAct {
    /**
     * Identifier of this entry itself, separate from actId below. The only constructor requires
     * both, so neither is left at the int default.
     */
    private int id;
    //训练动作Id
    private int actId;
    //动作名称
    private String actName;
    //动作正面视频
    private String videoFront;
    //动作侧面视频
    private String videoSide;
    //动作特写视频
    private String videoFeature;
    //动作分解视频
    private String[] videoSeq;
    //动作描述
    private String memo;
    //动作耗时
    private int timeConsume;
    //动作要点
    private String actPoints;
    //动作数量
    private int actCount;
    //运动间隔时间
    private int restTime;
    //动作准备时间
    private int prepareTime;
    //动作准备视频
    private String prepareVideo;
    //动作计时类型
    private String timeCountType;
    //动作性质
    private String actType;

    /**
     * Assigns all sixteen parameters straight to fields in the same order. actCount, restTime and
     * prepareTime are adjacent ints, and the three video arguments are adjacent Strings, so
     * swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public ReferralAct(int id, int actId, String actName, String videoFront, String videoSide, String videoFeature, String[] videoSeq, String memo, int timeConsume, String actPoints, int actCount, int restTime, int prepareTime, String prepareVideo, String timeCountType, String actType) {
        this.id = id;
        this.actId = actId;
        this.actName = actName;
        this.videoFront = videoFront;
        this.videoSide = videoSide;
        this.videoFeature = videoFeature;
        // The array reference is kept, not copied, so later writes by the caller into that array
        // show up in this object.
        this.videoSeq = videoSeq;
        this.memo = memo;
        this.timeConsume = timeConsume;
        this.actPoints = actPoints;
        this.actCount = actCount;
        this.restTime = restTime;
        this.prepareTime = prepareTime;
        this.prepareVideo = prepareVideo;
        this.timeCountType = timeCountType;
        this.actType = actType;
    }

    public String getTimeCountType() {
        return timeCountType;
    }

    public void setTimeCountType(String timeCountType) {
        this.timeCountType = timeCountType;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getVideoFront() {
        return videoFront;
    }

    public void setVideoFront(String videoFront) {
        this.videoFront = videoFront;
    }

    public String getVideoSide() {
        return videoSide;
    }

    public void setVideoSide(String videoSide) {
        this.videoSide = videoSide;
    }

    public String getVideoFeature() {
        return videoFeature;
    }

    public void setVideoFeature(String videoFeature) {
        this.videoFeature = videoFeature;
    }

    /**
     * Returns the same array held in the field, so changing its elements changes this entry too.
     */
    public String[] getVideoSeq() {
        return videoSeq;
    }

    public void setVideoSeq(String[] videoSeq) {
        this.videoSeq = videoSeq;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getTimeConsume() {
        return timeConsume;
    }

    public void setTimeConsume(int timeConsume) {
        this.timeConsume = timeConsume;
    }

    public String getActPoints() {
        return actPoints;
    }

    public void setActPoints(String actPoints) {
        this.actPoints = actPoints;
    }

    public int getActCount() {
        return actCount;
    }

    public void setActCount(int actCount) {
        this.actCount = actCount;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(int prepareTime) {
        this.prepareTime = prepareTime;
    }

    public String getPrepareVideo() {
        return prepareVideo;
    }

    public void setPrepareVideo(String prepareVideo) {
        this.prepareVideo = prepareVideo;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the clip references element by element, or null for a null array,
        // where plain concatenation would show only the array's type and hash. String fields are
        // wrapped in single quotes, so a null one appears as 'null'.
        return "ReferralAct{" +
                "id=" + id +
                ", actId=" + actId +
                ", actName='" + actName + '\'' +
                ", videoFront='" + videoFront + '\'' +
                ", videoSide='" + videoSide + '\'' +
                ", videoFeature='" + videoFeature + '\'' +
                ", videoSeq=" + Arrays.toString(videoSeq) +
                ", memo='" + memo + '\'' +
                ", timeConsume=" + timeConsume +
                ", actPoints='" + actPoints + '\'' +
                ", actCount=" + actCount +
                ", restTime=" + restTime +
                ", prepareTime=" + prepareTime +
                ", prepareVideo='" + prepareVideo + '\'' +
                ", timeCountType='" + timeCountType + '\'' +
                ", actType='" + actType + '\'' +
                '}';
    }
}
