/*
 * Builds a PK-mode jump-rope record for upload. It copies the training data and id into the
 * inherited UploadRecodeBean fields and logs the trainingId. Heart-rate data is set only when
 * non-zero or non-empty.
 */
package com.cj.common.bean.rope;

import android.text.TextUtils;

import com.cj.base.bean.DetailsAllBean;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.log.LogUtils;

import java.util.List;

public class PKUploadBean extends UploadRecodeBean {
    public PKUploadBean(int bpm, float calorie, int number, int trainingTime, long startTime, long endTime, String detailsShow
            , int trainingType, List<DetailsAllBean> detailsAll, int trainingId, String trainingName,int heartRate, String heartRateMap) {
        this.bpm = bpm;
        this.calorie = calorie;
        this.number = number;
        this.trainingTime = trainingTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.detailsShow = detailsShow;
        this.detailsAll = detailsAll;
        this.trainingType = trainingType;
        this.trainingId = trainingId;
        // Logs the trainingId being uploaded under the tag 统计 before the name is assigned.
        LogUtils.showCoutomMessage("统计","上传trainingId="+trainingId);
        this.trainingName = trainingName;

        // A zero heartRate or an empty heartRateMap leaves the inherited values untouched, so a
        // missing reading is not sent as a real value.
        if(heartRate != 0){
            this.heartRate = heartRate;
        }
        if (! TextUtils.isEmpty(heartRateMap)){
            this.heartRateMap = heartRateMap;
        }
    }
}
