/*
 * Pairs an ActivityBean with a CourseBean so that both can be passed around and read as one value.
 */
package com.telbelia.rope.twentyoneday.bean;

public class TwentyOneDayBean {
    private ActivityBean activityBean;
    private CourseBean courseBean;

    public ActivityBean getActivityBean() {
        return activityBean;
    }

    public void setActivityBean(ActivityBean activityBean) {
        this.activityBean = activityBean;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
