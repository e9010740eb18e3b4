/*
 * Holds an activity's state as a plain data holder: an int activity flag, a count of completed
 * days, and lists of rule and task beans, each read and written only through its getter and
 * setter. It extends BaseBean typed with itself, and toString prints all four fields.
 */
package com.telbelia.rope.punch.bean;

import com.cj.base.bean.BaseBean;

import java.util.List;

/**
 * 活动状态
 */
public class ActiveBean extends BaseBean<ActiveBean> {

    private int activityFlag;
    private int completeDay;
    private List<ActiveRuleBean> rules;
    private List<ActiveTaskBean> tasks;

    public List<ActiveTaskBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<ActiveTaskBean> tasks) {
        this.tasks = tasks;
    }

    public int getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public int getCompleteDay() {
        return completeDay;
    }

    public void setCompleteDay(int completeDay) {
        this.completeDay = completeDay;
    }

    public List<ActiveRuleBean> getRules() {
        return rules;
    }

    public void setRules(List<ActiveRuleBean> rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        // The lists print through their elements' own toString, so task entries appear in the
        // ActiveTask{...} form.
        return "ActiveBean{" +
                "activityFlag=" + activityFlag +
                ", completeDay=" + completeDay +
                ", rules=" + rules +
                ", tasks=" + tasks +
                '}';
    }
}
