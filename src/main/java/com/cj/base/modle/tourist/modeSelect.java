/*
 * Picks a long-cycle training plan from body data. BMI chooses the branch; in the top band, num
 * and the anaeMetab answer decide between the caller's TrainType and a fixed "减脂". The plan is
 * fetched through MainManager's trainingPlanManager, with mm and conditionED passed on unchanged.
 */
package com.cj.base.modle.tourist;

import com.cj.base.bean.db.BigPeriodTrainingPlan;
import com.cj.base.mananger.MainManager;

public class modeSelect {


    /**
     *
     * @param bmi BMI
     * @param anaeMetab 经常/不经常
     * @param TrainType 增肌/塑性/减脂
     * @param mm  运动阶段 1,2
     * @param conditionED 疲劳/运动基础
     * @param num 疲劳值
     * @return 大周期训练计划
     */
    public BigPeriodTrainingPlan getschom(float bmi,String anaeMetab,String TrainType,int mm,String conditionED,int num){
        if(bmi<18.9){//消瘦/标准
            return MainManager.getInstance().trainingPlanManager.getPeriodTraingPlanByAss("增肌",mm,conditionED);
        }else if(18.9<bmi&&bmi<23.9){//标准/肥胖
            return MainManager.getInstance().trainingPlanManager.getPeriodTraingPlanByAss(TrainType,mm,conditionED);
        }else if(bmi>23.9){
            // A num of exactly 15 fails both tests and ends at the null return.
            if(num<15){//正常/疲劳
                return MainManager.getInstance().trainingPlanManager.getPeriodTraingPlanByAss("减脂",mm,conditionED);
            }else if(num>15){//正常/疲劳
                // Any anaeMetab other than the two listed strings also falls through to null.
                if(anaeMetab.equals("经常")){
                    return MainManager.getInstance().trainingPlanManager.getPeriodTraingPlanByAss(TrainType,mm,conditionED);
                }else if(anaeMetab.equals("不经常")){
                    return MainManager.getInstance().trainingPlanManager.getPeriodTraingPlanByAss("减脂",mm,conditionED);
                }
            }
        }
        return null;
    }
}
