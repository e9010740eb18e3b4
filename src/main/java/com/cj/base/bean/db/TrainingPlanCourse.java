/*
 * Course row with its action list. toObject flattens only id, videoPath, fitGoal, memo and type,
 * so trainingTime and the action list never reach the row array.
 */
package com.cj.base.bean.db;

import java.util.List;

/**
 * 训练课程 (T_TRAINING_PLAN_COURSE)
 */
public class TrainingPlanCourse {
    private int id;
    private String videoPath;//视频路径
    private String fitGoal;//适合目标
    private String memo;
    private String type;
    private int trainingTime;//课程的训练时间
    /**
     * No setter exists, so getTrainingPlanAct returns null unless the field is filled by other
     * means.
     */
    private List<TrainingPlanAct> trainingPlanAct;

    public Object[] toObject() {
        return new Object[]{id, videoPath, fitGoal, memo, type};
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setFitGoal(String fitGoal) {
        this.fitGoal = fitGoal;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public List<TrainingPlanAct> getTrainingPlanAct() {
        return trainingPlanAct;
    }
}
