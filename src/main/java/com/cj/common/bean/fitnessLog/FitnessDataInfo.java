/*
 * Holds one schedule record. It carries an existence flag, reminder text, hour and minute, a
 * schedule id, a Long dateTime, a progress value and a nested MotionPlanParamDTO. The plan object
 * holds an id, a name and a list of CreateGroupInfo. Each group in turn holds its
 * CreateRecommendInfo items, giving a plan, group and action hierarchy. Every top-level field is
 * boxed, so any value left unset reads null rather than 0 or false.
 */
package com.cj.common.bean.fitnessLog;

import java.util.List;

public class FitnessDataInfo {

    /**
     * ifExist : false
     * remindWords : string
     * remindHour : 0
     * remindMinute : 0
     * scheduleId : 0
     * dateTime : 0
     * progress : 0
     * motionPlanParam : {"planId":0,"planName":"平坦","groupList":[{"id":852,"funcGroupName":"臀肌能力","ifAuto":false,"actVO":[{"id":2323,"actName":"大重量深蹲","actMemo":"大重量训练，学会站起来","type":1,"unit":"kg","number":20,"groupNum":4,"seq":1}]}]}
     */

    private Boolean ifExist;
    private String remindWords;
    /**
     * Hour and minute are separate Integers with no range check here, so values are stored exactly
     * as given, including null.
     */
    private Integer remindHour;
    private Integer remindMinute;
    private Integer scheduleId;
    /**
     * Boxed Long; its unit is not set by this class, and unboxing a null value throws
     * NullPointerException.
     */
    private Long dateTime;
    private Integer progress;
    /**
     * Null when no plan was supplied; callers must check it before reaching into groupList.
     */
    private MotionPlanParamDTO motionPlanParam;

    public Boolean getIfExist() {
        return ifExist;
    }

    public void setIfExist(Boolean ifExist) {
        this.ifExist = ifExist;
    }

    public String getRemindWords() {
        return remindWords;
    }

    public void setRemindWords(String remindWords) {
        this.remindWords = remindWords;
    }

    public Integer getRemindHour() {
        return remindHour;
    }

    public void setRemindHour(Integer remindHour) {
        this.remindHour = remindHour;
    }

    public Integer getRemindMinute() {
        return remindMinute;
    }

    public void setRemindMinute(Integer remindMinute) {
        this.remindMinute = remindMinute;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public MotionPlanParamDTO getMotionPlanParam() {
        return motionPlanParam;
    }

    public void setMotionPlanParam(MotionPlanParamDTO motionPlanParam) {
        this.motionPlanParam = motionPlanParam;
    }

    /**
     * Static nested class, so instances exist without an enclosing FitnessDataInfo and hold no
     * link back to one.
     */
    public static class MotionPlanParamDTO {
        /**
         * planId : 0
         * planName : 平坦
         * groupList : [{"id":852,"funcGroupName":"臀肌能力","ifAuto":false,"actVO":[{"id":2323,"actName":"大重量深蹲","actMemo":"大重量训练，学会站起来","type":1,"unit":"kg","number":20,"groupNum":4,"seq":1}]}]
         */

        private int planId;
        private String planName;
        private List<CreateGroupInfo> groupList;

        /**
         * planId is a primitive int, so a missing value reads 0 here, unlike the boxed fields of
         * the outer class.
         */
        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        /**
         * Returns the stored list itself or null; each CreateGroupInfo inside carries its own
         * action list.
         */
        public List<CreateGroupInfo> getGroupList() {

            return groupList;
        }

        public void setGroupList(List<CreateGroupInfo> groupList) {
            this.groupList = groupList;
        }

    }
}
