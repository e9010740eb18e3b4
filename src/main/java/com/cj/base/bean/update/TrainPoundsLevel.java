/*
 * Records one user's difficulty standard for a small series: ids, level, creation time, active
 * flag, a gravity-normalised value and an action id. toObject flattens these into a positional
 * array for callers that bind values by index.
 */
package com.cj.base.bean.update;

/**
 * 实体类，每个用户,对应的标准
 */
public class TrainPoundsLevel {

    /**
     * The order is id, userId, tpaid, difficultyLevel, createTime, isActive, fitMindUnit, actId,
     * so id comes first although it is declared last, and callers that read by index depend on
     * this order. Unset boxed fields appear as null, while fitMindUnit and actId appear as 0.0 and
     * 0.
     */
    public Object[] toObject()
    {
        return new Object[]{id,userId,tpaid,difficultyLevel,createTime,isActive,fitMindUnit,actId};
    }

    /**
     * 对应TableRecord 表中 userId
     * 总之通过 userId 和 tpaid 从TableRecord类中取出userId ,如果返回为null,则为一次加入运动
     */
    private Integer userId;
    /**
     * 所属小系列id
     */
    private Integer tpaid;

    /**
     * 该小系列难度等级 1,2,3
     */
    private Integer difficultyLevel;

    /**
     * 这组数据创建的时间--毫秒
     */
    private Long createTime;

    /**
     * 该小系列是否有效
     */
    private String isActive;

    /**
     * 这个属性本没有，但是 通过除非属性做了下处理，用于查询显示
     */
    private int actId;
    /**
     * 对应重力归一化
     */
    private float fitMindUnit;

    /**
     * Boxed, so it reads null until it is set.
     */
    private Integer id ;

    /**
     * Primitive int, so an unset value reads 0, not null.
     */
    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTpaid() {
        return tpaid;
    }

    public void setTpaid(Integer tpaid) {
        this.tpaid = tpaid;
    }

    public Integer getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(Integer difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * The active flag is stored as a String, not a boolean, so callers compare its text.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public float getFitMindUnit() {
        return fitMindUnit;
    }

    public void setFitMindUnit(float fitMindUnit) {
        this.fitMindUnit = fitMindUnit;
    }

    @Override
    public String toString() {
        return "TrainPoundsLevel{" +
                "id=" + id +
                ", userId=" + userId +
                ", tpaid=" + tpaid +
                ", difficultyLevel=" + difficultyLevel +
                ", createTime=" + createTime +
                ", isActive='" + isActive + '\'' +
                ", actId=" + actId +
                ", fitMindUnit=" + fitMindUnit +
                '}';
    }
}
