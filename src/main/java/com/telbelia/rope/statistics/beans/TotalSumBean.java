/*
 * Carries overall totals: the total count, the total training time and the total calories, plus
 * three TotalSumMaxBean entries for the largest count, calories and training time. It extends
 * BaseBean with itself as the type argument, and only the fields and accessors here are defined in
 * this class.
 */
package com.telbelia.rope.statistics.beans;

import com.cj.base.bean.BaseBean;

public class TotalSumBean extends BaseBean<TotalSumBean> {
    private int allNumber;
    private int allTrainingTime;
    /**
     * Calories are a double while the count and the training time are ints, so sums keep fractions
     * only for calories.
     */
    private double allCalorie;
    private TotalSumMaxBean maxNumber;
    private TotalSumMaxBean maxCalorie;
    private TotalSumMaxBean maxTrainingTime;

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getAllTrainingTime() {
        return allTrainingTime;
    }

    public void setAllTrainingTime(int allTrainingTime) {
        this.allTrainingTime = allTrainingTime;
    }

    public double getAllCalorie() {
        return allCalorie;
    }

    public void setAllCalorie(double allCalorie) {
        this.allCalorie = allCalorie;
    }

    public TotalSumMaxBean getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(TotalSumMaxBean maxNumber) {
        this.maxNumber = maxNumber;
    }

    public TotalSumMaxBean getMaxCalorie() {
        return maxCalorie;
    }

    public void setMaxCalorie(TotalSumMaxBean maxCalorie) {
        this.maxCalorie = maxCalorie;
    }

    public TotalSumMaxBean getMaxTrainingTime() {
        return maxTrainingTime;
    }

    public void setMaxTrainingTime(TotalSumMaxBean maxTrainingTime) {
        this.maxTrainingTime = maxTrainingTime;
    }

    @Override
    public String toString() {
        // allTrainingTime is printed inside quotes even though it is an int, so a value of 90
        // shows as allTrainingTime='90'; nested beans print through their own toString, or as
        // null.
        return "TotalSumBean{" +
                "allNumber=" + allNumber +
                ", allTrainingTime='" + allTrainingTime + '\'' +
                ", allCalorie=" + allCalorie +
                ", maxNumber=" + maxNumber +
                ", maxCalorie=" + maxCalorie +
                ", maxTrainingTime=" + maxTrainingTime +
                '}';
    }
}
