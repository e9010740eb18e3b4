/*
 * Describes one exercise inside a free training plan: which action, how many sets, its place in
 * the training sequence and the rest time. It also holds the ids that link it to a recommended
 * plan and to the server's copy of the action. Values go in through the seven-argument constructor
 * or the setters, and come out through getters, toString or the positional array from toObject.
 */
package com.cj.base.bean.FreeTrain.bean;

/**
 * 免费版锻炼方案动作
 */
public class FreePlanAct {

    /**
     * 主键ID
     */
    private int id;

    /**
     * 动作id
     */
    private int actId;

    /**
     * 动作组数
     */
    private int actCount;

    /**
     * 锻炼顺序
     */
    private int trainingSeq;

    /**
     * 休息时间
     */
    private int restTime;

    /**
     * 推荐训练id
     */
    private int ftpId;

    /**
     * 服务器动作id
     */
    private int serverId;

    public FreePlanAct() {
    }

    /**
     * Parameter order is the same as the element order of the array returned by toObject.
     */
    public FreePlanAct(int id, int actId, int actCount, int trainingSeq, int restTime, int ftpId ,int serverId) {
        this.id = id;
        this.actId = actId;
        this.actCount = actCount;
        this.trainingSeq = trainingSeq;
        this.restTime = restTime;
        this.ftpId = ftpId;
        this.serverId = serverId;
    }

    /**
     * Boxes the seven fields into an array ordered id, actId, actCount, trainingSeq, restTime,
     * ftpId, serverId; callers that read by position depend on this order.
     */
    public Object[] toObject(){
        return new Object[]{
                id,actId,actCount,trainingSeq,restTime,ftpId,serverId
        };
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

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getFtpId() {
        return ftpId;
    }

    public void setFtpId(int ftpId) {
        this.ftpId = ftpId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return "FreePlanAct{" +
                "id=" + id +
                ", actId=" + actId +
                ", actCount=" + actCount +
                ", trainingSeq=" + trainingSeq +
                ", restTime=" + restTime +
                ", ftpId=" + ftpId +
                ", serverId=" + serverId +
                '}';
    }
}
