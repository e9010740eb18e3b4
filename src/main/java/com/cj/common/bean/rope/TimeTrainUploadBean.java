/*
 * Builds an upload record for a timed training session, filling a smaller set of inherited
 * UploadRecodeBean fields than the test-mode bean: no training id, equipment type, upload time or
 * success gap.
 */
package com.cj.common.bean.rope;

import android.text.TextUtils;

import com.cj.base.bean.DetailsAllBean;
import com.cj.base.bean.UploadRecodeBean;

import java.util.List;

public class TimeTrainUploadBean extends UploadRecodeBean {

    public TimeTrainUploadBean(int bpm, float calorie,  int number, int trainingTime, long startTime, long endTime, String detailsShow, int  trainingType,List<DetailsAllBean> detailsAll,int heartRate,String heartRateMap ) {
        this.bpm = bpm;
        this.calorie = calorie;
        this.number = number;
        this.trainingTime = trainingTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.detailsShow = detailsShow;
        this.detailsAll = detailsAll;
        this.trainingType = trainingType;
        // Only a nonzero heart rate replaces the inherited value.
        if(heartRate!=0)
        this.heartRate = heartRate;
        // A null or empty map leaves the inherited value in place.
        if(!TextUtils.isEmpty(heartRateMap))
        this.heartRateMap = heartRateMap;
    }
}
