/*
 * Represents one recommended training plan: its id, numeric name, muscle-part id, level, user
 * count, memo, ordering value, picture path, creation time, a delete remark and a plan time
 * string. Instances are filled by the full constructor or by setters, and can be flattened into a
 * positional Object array through toObjects.
 */
package com.cj.base.bean.FreeTrain.bean;

/**
 * 推荐锻炼方案封装类
 *
 */
public class RecommendPlan {

    /**
     * 主键id
     */
    private int id;

    /**
     * 锻炼计划名称
     */
    private int planName;

    /**
     * 部位id
     */
    private int muscleId;

    /**
     * 动作预览图
     */
    private int planPartsMemo;

    /**
     * 锻炼计划的级别
     */
    private int planLevel;

    /**
     * 使用人数
     */
    private int planUserCount;

    /**
     * 备注
     */
    private int memo;

    /**
     * 顺序
     */
    private int seq;

    /**
     * 锻炼计划图片
     */
    private String pic;

    /**
     * Stored as given; the class sets no value beyond the default 0 and does no unit conversion.
     */
    private long createTime;
    private String remarkDelete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanName() {
        return planName;
    }

    public void setPlanName(int planName) {
        this.planName = planName;
    }

    public int getMuscleId() {
        return muscleId;
    }

    public void setMuscleId(int muscleId) {
        this.muscleId = muscleId;
    }

    public int getPlanPartsMemo() {
        return planPartsMemo;
    }

    public void setPlanPartsMemo(int planPartsMemo) {
        this.planPartsMemo = planPartsMemo;
    }

    public int getPlanLevel() {
        return planLevel;
    }

    public void setPlanLevel(int planLevel) {
        this.planLevel = planLevel;
    }

    public int getPlanUserCount() {
        return planUserCount;
    }

    public void setPlanUserCount(int planUserCount) {
        this.planUserCount = planUserCount;
    }

    public int getMemo() {
        return memo;
    }

    public void setMemo(int memo) {
        this.memo = memo;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRemarkDelete() {
        return remarkDelete;
    }

    public void setRemarkDelete(String remarkDelete) {
        this.remarkDelete = remarkDelete;
    }


    /**
     * 计划时间
     */
    private String actTime;

    public String getActTime() {
        return actTime;
    }

    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    /**
     * 转为字段值数组
     */
    public Object[] toObjects(){
        // The array order is id, planName, muscleId, planPartsMemo, planLevel, planUserCount,
        // createTime, memo, seq, pic, remarkDelete. createTime sits seventh here but tenth in the
        // constructor's parameters, and actTime is not included, so anyone reading the array by
        // index must use this order, not the constructor's.
        return new Object[]{
                id,planName,muscleId,planPartsMemo,planLevel,planUserCount,createTime,memo,seq,pic,remarkDelete
        };
    }

    /**
     * Leaves all numbers at 0 and pic, remarkDelete and actTime null.
     */
    public RecommendPlan() {
    }

    /**
     * Takes eleven values; actTime is not among them and stays null until setActTime is called.
     */
    public RecommendPlan(int id, int planName, int muscleId, int planPartsMemo, int planLevel, int planUserCount, int memo, int seq, String pic, long createTime, String remarkDelete) {
        this.id = id;
        this.planName = planName;
        this.muscleId = muscleId;
        this.planPartsMemo = planPartsMemo;
        this.planLevel = planLevel;
        this.planUserCount = planUserCount;
        this.memo = memo;
        this.seq = seq;
        this.pic = pic;
        this.createTime = createTime;
        this.remarkDelete = remarkDelete;
    }
}
