/*
 * Works like the rope statistics view model for step data: it builds a StepModel with the time
 * dimension, forwards paging and time-range calls, and publishes whether a requested range ends on
 * a day other than today.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.StepModel;

public class StepStatisticViewModel extends BaseMvvmViewModel<StepModel, RopeBean> {
    private int timeDim;
    private MutableLiveData<Boolean> isChangeList = new MutableLiveData<>(false);

    public StepStatisticViewModel(int timeDim) {
        this.timeDim = timeDim;
    }

    public LiveData<Boolean> getIsChangeList() {
        return isChangeList;
    }

    @Override
    public StepModel createModel() {
        // The new model is built here and is not stored in a field of this class; the model used
        // below is a member inherited from BaseMvvmViewModel, not declared here.
        StepModel model = new StepModel(true, null, null, 1);
        model.setTimeDim(timeDim);
        return model;
    }

    public void reSetPager(){
        model.reSettingPager();
    }

    public void getOneRecodes(long otherStartTime, long otherEndTime) {
        // Posts false when the end time falls on today and true otherwise.
        if (TimeUtil.isOneDay(otherEndTime, System.currentTimeMillis())) {
            isChangeList.postValue(false);
        } else {
            isChangeList.postValue(true);
        }
        model.getRecodeDataList(otherStartTime, otherEndTime);
    }

    public void setStartTime(long starTime){
        model.setMoreStartTime(starTime);
    }

    public void setEndTime(long endTime){
        model.setMoreEndTime(endTime);
    }

    @Override
    protected boolean isOnCreateLoad() {
        return true;
    }

    @Override
    protected boolean isOnResumeLoad() {
        return false;
    }
}
