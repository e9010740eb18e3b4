/*
 * Fitness record-list view model that sets the constructor's time dimension on its FitnessModel
 * whenever the base class requests the model. Paging resets, range queries and start/end times are
 * then sent through the inherited model field. It loads on create and skips reloading on resume.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.FitnessModel;

public class FitnessViewModel extends BaseMvvmViewModel<FitnessModel, RopeBean> {

    private FitnessModel allModel = new FitnessModel(true, "", "", 1);

    private int timeDim;

    private MutableLiveData<Boolean> isChangeList = new MutableLiveData<>(false);

    public FitnessViewModel(int dim) {
        this.timeDim = dim;
    }

    @Override
    public FitnessModel createModel() {
        allModel.setTimeDim(timeDim);
        return allModel;
    }

    public void reSetPager() {
        model.reSettingPager();
    }

    public LiveData<Boolean> getIsChangeList() {
        return isChangeList;
    }

    /**
     * Publishes isChangeList before querying: false if endTime falls on today's date, true for any
     * other day. setValue requires the main thread.
     */
    public void getOneRecodes(long startTime, long endTime) {
        if (TimeUtil.isOneDay(endTime, System.currentTimeMillis())) {
            isChangeList.setValue(false);
        } else {
            isChangeList.setValue(true);
        }
        model.getRecodeDataList(startTime, endTime);
    }

    public void setStartTime(long start) {
        model.setMoreStartTime(start);
    }

    public void setEndTime(long end) {
        model.setMoreEndTime(end);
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
