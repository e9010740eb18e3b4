/*
 * Stage training record with its attached suit records; toObject flattens id, ptpId, createTime
 * and isActive in that order and leaves the suit list out.
 */
package com.cj.base.bean.trainPlan;

import java.util.List;

/**
 * 用户阶段训练记录 (CLIENT_T_USER_PERIOD_TRAINING_PLAN)
 */
public class UserPeriodTrainingRecord {
    private int id;
    private int ptpId;//阶段训练计划id
    private long createTime;
    /**
     * Any string is accepted; nothing here checks the value.
     */
    private String isActive;//是否激活 Y/N
    private List<SuitTrainingRecord> listsuttTrainingRecord;

    /**
     * Leaves every field at its default: 0, null for the strings and for the list.
     */
    public UserPeriodTrainingRecord() {
    }

    /**
     * For a record not yet stored: id keeps its default 0 until setId is called.
     */
    public UserPeriodTrainingRecord(int ptpId, long createTime, String isActive) {
        this.ptpId = ptpId;
        this.createTime = createTime;
        this.isActive = isActive;
    }

    public Object[] toObject() {
        return new Object[]{id, ptpId, createTime, isActive};
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPtpId() {
        return ptpId;
    }

    public void setPtpId(int ptpId) {
        this.ptpId = ptpId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setListsuttTrainingRecord(List<SuitTrainingRecord> listsuttTrainingRecord) {
        this.listsuttTrainingRecord = listsuttTrainingRecord;
    }
}
