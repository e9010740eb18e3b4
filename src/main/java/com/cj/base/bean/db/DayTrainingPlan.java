/*
 * Holds one day of a phase plan, with its rest marker, trained flag, time and calorie figures, and
 * lazily attaches the acts and courses that belong to it. Both lazy getters query the training
 * plan manager with tpcId rather than this row's own id and cache the result in public list
 * fields; the no-argument getters only read the cache. toObject flattens the scalar columns into
 * an array.
 */
package com.cj.base.bean.db;

import com.cj.base.mananger.MainManager;

import java.util.List;

public class DayTrainingPlan {
    private int id;//INTEGER(11)',
    private int ptpId;//INTEGER(11)',
    private String memo;//varchar(255)',
    private String fitGoal;//varchar(255) FitGoalEnum',
    private int planDays;// INTEGER(11)'
    private String jumpAble;//char(1) '0-不可以跳过，1-可以跳过',
    /**
     * Public caches filled by the lazy getters; null makes the matching getter load the list.
     */
    public List<TrainingPlanAct> trainingPlanAct;
    private String rest;
    private int tpcId;//INTEGER(11) '课程id（如果为空，就不属于训练流程里）',
    public List<TrainingPlanCourse> trainingPlanCourse;
    private String isTrained;//  是否做过训练计划,0:没有训练过 ，1:训练过
    private int timeConsume; //  训练时间消耗
    private int planCalories;//  训练计划中的卡路里

    /**
     * Eleven values in fixed order; isTrained comes before rest although it is declared after it,
     * and both lists are excluded, so a positional mapping of this array must follow this order.
     */
    public Object[] toObject() {
        return new Object[]{id, ptpId, memo, fitGoal, planDays, jumpAble, tpcId, isTrained, rest, timeConsume, planCalories};
    }

    /**
     * Refetches when the cache is null or update is true; the key is tpcId, not id, so tpcId must
     * be set before the first call.
     */
    public List<TrainingPlanAct> getTrainingPlanAct(boolean update) {
        if (trainingPlanAct==null||update) {
            trainingPlanAct=MainManager.getInstance().trainingPlanManager.getTrainingPlanActByTpcId(getTpcId());
        }
        return trainingPlanAct;
    }

    public List<TrainingPlanAct> getTrainingPlanAct() {
        return trainingPlanAct;
    }

    public void setTrainingPlanAct(List<TrainingPlanAct> trainingPlanAct) {
        this.trainingPlanAct = trainingPlanAct;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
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

    public int getPlanDays() {
        return planDays;
    }

    public void setPlanDays(int planDays) {
        this.planDays = planDays;
    }

    public String getJumpAble() {
        return jumpAble;
    }

    public void setJumpAble(String jumpAble) {
        this.jumpAble = jumpAble;
    }

    public int getTpcId() {
        return tpcId;
    }

    public void setTpcId(int tpcId) {
        this.tpcId = tpcId;
    }

    /**
     * Uses the same tpcId key and cache rule as getTrainingPlanAct(boolean); the two lists are
     * cached independently, so each needs its own update call to refresh.
     */
    public List<TrainingPlanCourse> getTrainingPlanCourse(boolean update) {
        if (trainingPlanCourse==null||update) {
            trainingPlanCourse=MainManager.getInstance().trainingPlanManager.getTrainingPlanCourse(getTpcId());
        }
        return trainingPlanCourse;
    }

    public List<TrainingPlanCourse> getTrainingPlanCourse() {
        return trainingPlanCourse;
    }

    public void setTrainingPlanCourse(List<TrainingPlanCourse> trainingPlanCourse) {
        this.trainingPlanCourse = trainingPlanCourse;
    }

    public String getIsTrained() {
        return isTrained;
    }

    public void setIsTrained(String isTrained) {
        this.isTrained = isTrained;
    }

    public int getTimeConsume() {
        return timeConsume;
    }

    public void setTimeConsume(int timeConsume) {
        this.timeConsume = timeConsume;
    }

    public int getPlanCalories() {
        return planCalories;
    }

    public void setPlanCalories(int planCalories) {
        this.planCalories = planCalories;
    }

    @Override
    public String toString() {
        // Leaves out isTrained and the course list, and prints rest without quotes, unlike the
        // other text fields.
        return "DayTrainingPlan{" +
                "id=" + id +
                ", ptpId=" + ptpId +
                ", tpcId=" + tpcId +
                ", memo='" + memo + '\'' +
                ", fitGoal='" + fitGoal + '\'' +
                ", planDays=" + planDays +
                ", jumpAble='" + jumpAble + '\'' +
                ", trainingPlanAct=" + trainingPlanAct +
                ", rest=" + rest +
                ", timeConsume=" + timeConsume +
                ", planCalories=" + planCalories +
                '}';
    }
}
