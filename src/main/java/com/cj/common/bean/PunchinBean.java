/*
 * Holds an activity id, an assessment threshold kept as text and two boxed Integer values, ability
 * and targetTrainingTime.
 */
package com.cj.common.bean;

public class PunchinBean {

    private String activityId;
    private String assessThreshold;
    /**
     * These are Integer rather than int, so they are null when unset, and unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer ability;
    private Integer targetTrainingTime;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getAssessThreshold() {
        return assessThreshold;
    }

    public void setAssessThreshold(String assessThreshold) {
        this.assessThreshold = assessThreshold;
    }

    public Integer getAbility() {
        return ability;
    }

    public void setAbility(Integer ability) {
        this.ability = ability;
    }

    public Integer getTargetTrainingTime() {
        return targetTrainingTime;
    }

    public void setTargetTrainingTime(Integer targetTrainingTime) {
        this.targetTrainingTime = targetTrainingTime;
    }



}
