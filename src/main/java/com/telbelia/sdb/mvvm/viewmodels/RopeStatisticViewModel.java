/*
 * Wraps a rope statistics model created along with the ViewModel, passing it the time dimension
 * and forwarding paging and time-range calls to it. It also publishes whether a requested range
 * ends on a day other than today, starting at false.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.RopeStatisticModel;

public class RopeStatisticViewModel extends BaseMvvmViewModel<RopeStatisticModel, RopeBean> {
    private RopeStatisticModel model = new RopeStatisticModel(true, null, null, 1);
    private int timeDim;
    private MutableLiveData<Boolean> isChangeList = new MutableLiveData<>(false);

    public RopeStatisticViewModel(int timeDim) {
        this.timeDim = timeDim;
    }

    public LiveData<Boolean> getIsChangeList() {
        return isChangeList;
    }

    @Override
    public RopeStatisticModel createModel() {
        // Returns the same instance that the other methods here act on.
        model.setTimeDim(timeDim);
        return model;
    }

    /**
     * For example, an end time earlier today posts false and one from yesterday posts true;
     * postValue delivers the flag on the main thread later, not before this method returns.
     */
    public void getOneRecodes(long otherStartTime, long otherEndTime) {
        if (TimeUtil.isOneDay(otherEndTime, System.currentTimeMillis())) {
            isChangeList.postValue(false);
        } else {
            isChangeList.postValue(true);
        }
        model.getRecodeDataList(otherStartTime, otherEndTime);
    }

    public void reSetPager() {
        model.reSettingPager();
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
