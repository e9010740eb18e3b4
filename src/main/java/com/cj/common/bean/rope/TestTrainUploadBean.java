/*
 * Builds an upload record for one test-mode training session by filling the inherited
 * UploadRecodeBean fields from constructor arguments in a single call.
 */
package com.cj.common.bean.rope;

import android.text.TextUtils;

import com.cj.base.bean.DetailsAllBean;
import com.cj.base.bean.UploadRecodeBean;

import java.util.List;

public class TestTrainUploadBean extends UploadRecodeBean{


    public TestTrainUploadBean(int bpm, float calorie, List<DetailsAllBean> detailsAll, String detailsShow, long endTime, int number, long startTime, int successGap, int trainingId, String trainingName, int trainingTime,String equipmentType ,long uploadTime,int trainingType,int heartRate,String heartRateMap) {
        this.bpm = bpm;
        this.calorie = calorie;
        this.detailsAll = detailsAll;
        this.detailsShow = detailsShow;
        this.endTime = endTime;
        this.number = number;
        this.startTime = startTime;
        this.successGap = successGap;
        this.trainingId = trainingId;
        this.trainingName = trainingName;
        this.trainingTime = trainingTime;
        this.equipmentType = equipmentType;
        this.uploadTime = uploadTime;
        this.trainingType = trainingType;
        // A heart rate of 0 is treated as no reading, so the inherited value is kept.
        if(heartRate!=0)
        this.heartRate = heartRate;
        // TextUtils.isEmpty is true for both null and "", so in either case the inherited map is
        // kept.
        if(!TextUtils.isEmpty(heartRateMap))
            this.heartRateMap = heartRateMap;
    }
}
