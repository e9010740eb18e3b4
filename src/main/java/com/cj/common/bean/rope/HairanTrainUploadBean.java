/*
 * Builds a free-training jump-rope record for upload from counts, times, detail lists and score.
 * Heart-rate data is copied only when present, so absent values leave the inherited defaults from
 * UploadRecodeBean in place.
 */
package com.cj.common.bean.rope;

import android.text.TextUtils;

import com.cj.base.bean.DetailsAllBean;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.log.LogUtils;

import java.util.List;

/**
 * 跳绳-自由训练
 *
 */
public class HairanTrainUploadBean extends UploadRecodeBean {
    public HairanTrainUploadBean(int bpm, float calorie, int number, int trainingTime, long startTime, long endTime, String detailsShow
            , int trainingType, List<DetailsAllBean> detailsAll, int heartRate, String heartRateMap,int score) {
        this.bpm = bpm;
        this.calorie = calorie;
        this.number = number;
        this.trainingTime = trainingTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.detailsShow = detailsShow;
        this.detailsAll = detailsAll;
        this.trainingType = trainingType;
        // A heartRate of 0 means no reading, so it is skipped and the base-class default stays.
        if(heartRate != 0){
            this.heartRate = heartRate;
        }
        // A null or empty heartRateMap is skipped the same way, via TextUtils.isEmpty.
        if (! TextUtils.isEmpty(heartRateMap)){
            this.heartRateMap = heartRateMap;
        }
        this.score = score;
        // Logs only the fixed text "bean=", not the field values.
        LogUtils.showCoutomMessage("LogInterceptor", "bean=");
    }
}
