/*
 * Builds a course record for upload without rope data. It copies nine arguments into fields
 * inherited from UploadRecodeBean and does not set bpm, which keeps whatever default the base
 * class gives it.
 */
package com.cj.common.bean.rope;

import com.cj.base.bean.UploadRecodeBean;

public class CourseUploadNoRopeBean extends UploadRecodeBean {
    public CourseUploadNoRopeBean(float calorie,  String detailsShow, long endTime, int number, long startTime, int trainingId, String trainingName, int trainingTime, int trainingType) {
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
