/*
 * Action row that is write-only through its API: every field has a setter, and none has a getter
 * or toObject to read it back.
 */
package com.cj.base.bean.db;

/**
 * 课程动作中的独立动作 (T_TRAINING_PLAN_INDIE_ACT)
 */
public class TrainingPlanIndieAct {
    private int id;
    private int tpaId;
    private int seq;
    /**
     * Start and end times are kept as strings; nothing here parses or orders them.
     */
    private String actStartTime;
    private String actEndTime;
    private String type;

    public void setId(int id) {
        this.id = id;
    }

    public void setTpaId(int tpaId) {
        this.tpaId = tpaId;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setActStartTime(String actStartTime) {
        this.actStartTime = actStartTime;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
