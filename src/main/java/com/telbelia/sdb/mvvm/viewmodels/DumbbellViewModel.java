/*
 * Holds a lazily created LiveData for a training plan and another for a total calorie value,
 * shared by observers of this ViewModel; nothing here sets them.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cj.base.bean.db.BigPeriodTrainingPlan;

/**
 * 哑铃训练
 */
public class DumbbellViewModel extends ViewModel {
    //整个训练计划
    private MutableLiveData<BigPeriodTrainingPlan> bigPeriodTrainingPlan;
    private MutableLiveData<Float> calorieAll;


    public MutableLiveData<BigPeriodTrainingPlan> getBigPeriodTrainingPlan() {
        if (bigPeriodTrainingPlan == null) {
            bigPeriodTrainingPlan = new MutableLiveData<>();
        }
        return bigPeriodTrainingPlan;
    }

    /**
     * Created on the first call; later calls return the same holder.
     */
    public MutableLiveData<Float> getCalorieAll() {
        if (calorieAll == null) {
            calorieAll = new MutableLiveData<>();
        }
        return calorieAll;
    }

}
