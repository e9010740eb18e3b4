/*
 * Builds a course training record for upload by copying its ten constructor arguments straight
 * into the fields inherited from UploadRecodeBean, with no checks or conversion.
 */
package com.cj.common.bean.rope;

import com.cj.base.bean.UploadRecodeBean;

public class CourseUploadBean extends UploadRecodeBean {
    public CourseUploadBean(int bpm, float calorie, String detailsShow, long endTime, int number, long startTime, int trainingId, String trainingName, int trainingTime, int trainingType) {
        this.bpm = bpm;
        this.calorie = calorie;
        this.detailsShow = detailsShow;
        this.endTime = endTime;
        this.number = number;
        this.startTime = startTime;
        this.trainingId = trainingId;
        this.trainingName = trainingName;
        this.trainingTime = trainingTime;
        this.trainingType = trainingType;
    }
}
