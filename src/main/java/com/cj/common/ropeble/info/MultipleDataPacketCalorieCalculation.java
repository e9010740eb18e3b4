/*
 * Keeps a running calorie total that grows by one fixed step per call.
 */
package com.cj.common.ropeble.info;

//合并包的
public class MultipleDataPacketCalorieCalculation implements ICalculationCalorie {
    @Override
    public double calculationCalorie(double time, double speed) {
        //跳绳热量消耗= MET   *  weight  * 3.5/200/ 60
        calorieNum += getMet(speed) * getWeight() * 3.5 / 200 / 60 ;
        return calorieNum;
    }

    private double calorieNum;
}
