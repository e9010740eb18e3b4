/*
 * Holds one phase of a long plan, ordered by seq and repeated loopTimes, and lazily attaches the
 * day plans it contains. getDayTrainingPlan(boolean) asks the training plan manager for the days
 * by this phase's id and caches them; the plain getter and the setter only touch the cache. Across
 * these plan classes, the long plan loads its phases by its id, each phase loads its days by its
 * id, and each day loads its acts and courses by tpcId.
 */
package com.cj.base.bean.db;

import com.cj.base.mananger.MainManager;

import java.util.List;

public class PeriodTrainingPlan {
    private int id;//INTEGER(11)'阶段训练计划表主键',
    private int bptpId;//INTEGER(11)'大阶段关联表主键',
    private int seq;//INTEGER(11)'训练计划阶段顺序',
    private String name;//varchar(255)'阶段名称',
    private String memo;//varchar(255)'备注',
    private String fitGoal;//Fit_Goal_Enum
    /**
     * Private cache, unlike the public lists on the other plan classes; null makes the lazy getter
     * load it.
     */
    private List<DayTrainingPlan> dayTrainingPlan;
    private String pic;//阶段缩略图
    private int loopTimes;

    public void setDayTrainingPlan(List<DayTrainingPlan> dayTrainingPlan) {
        this.dayTrainingPlan = dayTrainingPlan;
    }

    public List<DayTrainingPlan> getDayTrainingPlan() {
        return dayTrainingPlan;
    }

    /**
     * Eight values; loopTimes comes before pic although it is declared after it, and the day list
     * is excluded.
     */
    public Object[] toObject() {
        return new Object[]{id, bptpId, seq, name, memo, fitGoal, loopTimes, pic};
    }

    @Override
    public String toString() {
        return "PeriodTrainingPlan{" +
                "id=" + id +
                ", bptpId=" + bptpId +
                ", seq=" + seq +
                ", name='" + name + '\'' +
                ", memo='" + memo + '\'' +
                ", fitGoal='" + fitGoal + '\'' +
                ", loopTimes=" + loopTimes +
                ", dayTrainingPlan=" + dayTrainingPlan +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBptpId() {
        return bptpId;
    }

    public void setBptpId(int bptpId) {
        this.bptpId = bptpId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFitGoal() {
        return fitGoal;
    }

    public void setFitGoal(String fitGoal) {
        this.fitGoal = fitGoal;
    }

    /**
     * Refetches when the cache is null or update is true, keyed by getId(), so the id must be set
     * first.
     */
    public List<DayTrainingPlan> getDayTrainingPlan(boolean update) {
        if (dayTrainingPlan==null||update) {
            dayTrainingPlan= MainManager.getInstance().trainingPlanManager.getDayTrainingPlansByPtpId(getId());
        }
        return dayTrainingPlan;
    }

    public int getLoopTimes() {
        return loopTimes;
    }

    public void setLoopTimes(int loopTimes) {
        this.loopTimes = loopTimes;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
