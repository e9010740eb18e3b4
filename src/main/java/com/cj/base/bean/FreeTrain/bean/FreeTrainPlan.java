/*
 * Free-version plan carrying two keys, the local appId and the server id, filled through setters
 * and flattened by toObject. No getters exist, so toObject is how its values are read back out.
 */
package com.cj.base.bean.FreeTrain.bean;

/**
 * 免费版锻炼方案
 */
public class FreeTrainPlan {

    /**
     * 服务器方案id (SERVER_ID)
     */
    private int id;

    /**
     * 本地主键ID
     */
    private int appId;

    private int userId;

    private int seq;

    private String memo;

    private String trainingPlanType;

    private String name;

    private long createTime;

    /**
     * Seven columns plus SERVER_ID last: ID, USER_ID, SEQ, MEMO, TRAINING_PLAN_TYPE, NAME,
     * CREATE_TIME, SERVER_ID.
     */
    public Object[] toObject() {
        // appId fills the first slot and the server id the last, so swapping them mis-keys the
        // row; e.g. appId 3 and id 17 give an array that starts with 3 and ends with 17.
        return new Object[]{appId, userId, seq, memo, trainingPlanType, name, createTime, id};
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setTrainingPlanType(String trainingPlanType) {
        this.trainingPlanType = trainingPlanType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
