/*
 * Describes one recommended exercise, whose act id is held in total, and derives its name and
 * dumbbell weights from the training-plan data reached through MainManager. getActName and
 * getRecommendWeight ignore the strings passed to the constructor and query by total instead. So
 * setTotal must be called before either getter; until then total is 0. getRecommendWeight maps the
 * current training day into the current plan loop, finds that day's plan, and joins the dumbbell
 * values of every difficulty level found for the act.
 */
package com.cj.base.bean.exercise;

import android.util.Log;

import com.cj.base.bean.db.TrainingPlanAct;
import com.cj.base.bean.update.DifficultyLevel;
import com.cj.base.mananger.MainManager;

import java.util.List;

public class TrainStatisActAdvice{
    private String actName;//建议动作名称
    private String recommendWeight;//建议哑铃重量
    private boolean result;
    /**
     * Used by both getters as the act id to look up; the constructor never sets it.
     */
    private int total;//建议动作id
    private String row;
    private String msg;

    public TrainStatisActAdvice( String actName,String recommendWeight,String msg) {
        this.actName = actName;
        this.recommendWeight = recommendWeight;
        this.msg = msg;
    }

    public String getActName() {
        // Returns the looked-up name, not the actName field, which only toString shows.
        return MainManager.getInstance().trainingPlanManager.getTActByActId(total).getActName();
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getRecommendWeight() {
        //根据循环时间和每日训练量算出推荐哑铃，从数据库里查
        int loopTime = MainManager.getInstance().trainingPlanManager.queryLoopTime();
        int trainDay = MainManager.getInstance().trainingPlanManager.queryTrainDay();
        int totalDay = MainManager.getInstance().trainingPlanManager.queryTotalDay();
        // Day index within the current loop, e.g. loopTime 2, totalDay 30, trainDay 35 gives 35 -
        // 1*30 = 5.
        int postion = trainDay - (loopTime - 1) * totalDay;
        int tpcId = MainManager.getInstance().trainingPlanManager.getDayTrainingPlan(postion).getTpcId();
        List<TrainingPlanAct> trainingPlanActList = MainManager.getInstance().trainingPlanManager.getTrainingPlanActByActIdTpcId(total, tpcId);
        StringBuilder stringBuilder=new StringBuilder();
        Log.v("trainingPlanActList",""+trainingPlanActList.size());
        for(TrainingPlanAct t:trainingPlanActList){
            List<DifficultyLevel> dList=MainManager.getInstance().trainingPlanManager.queryDifficultyLevel(this.total,t.getTpaId());
            Log.v("getRecommendWeight",dList.toString());
            for(DifficultyLevel d:dList){
                // No separator goes before the first value, and later ones get a full-width comma,
                // e.g. 2，4，6; if no level is found the result is an empty string.
                if( stringBuilder.toString().equals(""))
                    stringBuilder.append(d.getDumbbellBl());
                else {
                    stringBuilder.append("，" + d.getDumbbellBl());
                }
            }
        }
        // Stores the joined result in the field, so toString shows what the last call produced.
        recommendWeight = stringBuilder.toString();
        return recommendWeight;
    }

    public void setRecommendWeight(String recommendWeight) {
        this.recommendWeight = recommendWeight;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "TrainStatisActAdvice{" +
                "actName='" + actName + '\'' +
                ", recommendWeight='" + recommendWeight + '\'' +
                ", result=" + result +
                ", total=" + total +
                ", row='" + row + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
