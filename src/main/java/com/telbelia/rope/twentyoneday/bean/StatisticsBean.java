/*
 * Holds the stored result of one finished course as read-only data: there is no constructor with
 * arguments and no setter, so each field stays null or 0 unless something fills it by reflection,
 * and every getter returns its field unchanged.
 */
package com.telbelia.rope.twentyoneday.bean;

/**
 * The record of a finished course: the course it belongs to, the activity, the played video time
 * in seconds and the exercise detail text.
 */
public class StatisticsBean {

    private String courseName;
    private String courseUrl;
    private int courseId;
    private int time;
    private String type;
    private String calorie;
    private String level;
    private String levelName;
    private int activityId;
    /**
     * videoPlayTime, calorie and level are held as text while time and the two ids are int, so
     * callers must parse these text fields themselves.
     */
    private String videoPlayTime;
    private String exerciseDetail;
    private String backImg;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getVideoPlayTime() {
        return videoPlayTime;
    }

    public String getExerciseDetail() {
        return exerciseDetail;
    }

    public String getBackImg() {
        return backImg;
    }
}
