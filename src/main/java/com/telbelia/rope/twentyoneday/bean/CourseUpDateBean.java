/*
 * Carries three strings together: exercise detail, segment data and video play time, each set and
 * read only through its own accessor.
 */
package com.telbelia.rope.twentyoneday.bean;

public class CourseUpDateBean {

    private String exerciseDetail;
    private String segmentData;
    private String videoPlayTime;

    public String getExerciseDetail() {
        return exerciseDetail;
    }

    public void setExerciseDetail(String exerciseDetail) {
        this.exerciseDetail = exerciseDetail;
    }

    public String getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(String videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public String getSegmentData() {
        return segmentData;
    }

    public void setSegmentData(String segmentData) {
        this.segmentData = segmentData;
    }

}
