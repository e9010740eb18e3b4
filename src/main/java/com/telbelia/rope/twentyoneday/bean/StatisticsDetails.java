/*
 * Pairs a TwentyOneStatisticsBean with a CourseBean so that both travel as one value, each set and
 * read through its own accessor.
 */
package com.telbelia.rope.twentyoneday.bean;

public class StatisticsDetails {
    private TwentyOneStatisticsBean twentyOneStatisticsBean;
    private CourseBean courseBean;

    public TwentyOneStatisticsBean getTwentyOneStatisticsBean() {
        return twentyOneStatisticsBean;
    }

    public void setTwentyOneStatisticsBean(TwentyOneStatisticsBean twentyOneStatisticsBean) {
        this.twentyOneStatisticsBean = twentyOneStatisticsBean;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
