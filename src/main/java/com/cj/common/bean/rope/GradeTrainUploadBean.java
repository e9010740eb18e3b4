/*
 * Builds an advanced-training jump-rope record for upload by assigning all seventeen constructor
 * arguments to the fields inherited from UploadRecodeBean, including level challenge, success gap,
 * equipment and heart-rate data.
 */
package com.cj.common.bean.rope;

import com.cj.base.bean.DetailsAllBean;
import com.cj.base.bean.UploadRecodeBean;

import java.util.List;

/**
 * 跳绳-进阶训练
 */
public class GradeTrainUploadBean extends UploadRecodeBean {
    /**
     * levelChallengeType, successGap and trainingId are three adjacent int parameters, so callers
     * that swap them still compile but send the wrong values; the assignment order inside differs
     * from the parameter order and has no effect.
     */
    public GradeTrainUploadBean(int bpm, float calorie, int number, int trainingTime, long startTime, long endTime, String detailsShow
            , int trainingType, List<DetailsAllBean> detailsAll, int levelChallengeType, int successGap, int trainingId, String trainingName, long uploadTime, String equipmentType,int heartRate, String heartRateMap) {
        this.bpm = bpm;
        this.calorie = calorie;
        this.number = number;
        this.trainingTime = trainingTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.detailsShow = detailsShow;
        this.detailsAll = detailsAll;
        this.trainingType = trainingType;
        this.levelChallengeType = levelChallengeType;
        this.trainingId = trainingId;
        this.trainingName = trainingName;
        this.uploadTime = uploadTime;
        this.equipmentType = equipmentType;
        this.successGap = successGap;
        this.heartRate = heartRate;
        this.heartRateMap = heartRateMap;
    }
}
