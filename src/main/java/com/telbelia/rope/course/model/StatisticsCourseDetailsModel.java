/*
 * Groups a course's details, a step record and a twenty-one statistics bean in one holder with
 * plain getters and setters. Each field stays null until it is set.
 */
package com.telbelia.rope.course.model;

import com.cj.base.bean.step.StepBean;
import com.telbelia.rope.twentyoneday.bean.TwentyOneStatisticsBean;

public class StatisticsCourseDetailsModel {
    private CourseDetailsModel courseBean;
    private StepBean mStepBean;
    private TwentyOneStatisticsBean twentyOneStatisticsBean;

    public TwentyOneStatisticsBean getTwentyOneStatisticsBean() {
        return twentyOneStatisticsBean;
    }

    public void setTwentyOneStatisticsBean(TwentyOneStatisticsBean twentyOneStatisticsBean) {
        this.twentyOneStatisticsBean = twentyOneStatisticsBean;
    }

    public CourseDetailsModel getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseDetailsModel courseBean) {
        this.courseBean = courseBean;
    }

    public StepBean getStepBean() {
        return mStepBean;
    }

    public void setStepBean(StepBean stepBean) {
        mStepBean = stepBean;
    }
}
