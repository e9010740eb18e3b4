/*
 * Keeps a running calorie total, adding MET*weight*3.5/200/60 scaled by each packet's time.
 */
package com.cj.common.ropeble.info;

import com.cj.base.log.LogUtils;

//单包的
public class SingleDataPacketCalorieCalculation implements ICalculationCalorie {

    @Override
    public double calculationCalorie(double speed, double time) {
        //跳绳热量消耗= MET   *  weight  * 3.5/200/ 60  * time;
        if (time > 0) {
            LogUtils.showCoutomMessage("卡路里", "单包的速度=" + speed);
            LogUtils.showCoutomMessage("卡路里", "单包的时间=" + time);
            LogUtils.showCoutomMessage("卡路里", "单包的卡路里=" + getMet(speed) * getWeight() * 3.5 / 200 / 60 * time);
            calorieNum += getMet(speed) * getWeight() * 3.5 / 200 / 60 * time;
        }
        return calorieNum;
    }

    private double calorieNum;
}
