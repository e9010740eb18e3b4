/*
 * Record-list view model that applies the constructor's time dimension to its AllModel each time
 * the base class requests the model. Range queries and start/end times go through the inherited
 * model field. Loading is requested on create only, never on resume.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.utils.TimeUtil;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.AllModel;

public class AllViewModel extends BaseMvvmViewModel<AllModel, RopeBean> {

    private AllModel allModel = new AllModel(true, "", "", 1);

    private int timeDim;

    private MutableLiveData<Boolean> isChangeList = new MutableLiveData<>(false);

    public AllViewModel(int dim){
        this.timeDim = dim;
    }

    @Override
    public AllModel createModel() {
        allModel.setTimeDim(timeDim);
        return allModel;
    }

    public void reSetPager() {
        model.reSettingPager();
    }

    public LiveData<Boolean> getIsChangeList(){
        return isChangeList;
    }

    /**
     * isChangeList is updated before the query starts: false when endTime lies on the same
     * calendar day as now, true otherwise. Because it uses setValue, this must be called on the
     * main thread.
     */
    public void getOneRecodes(long startTime, long endTime) {
        if(TimeUtil.isOneDay(endTime,System.currentTimeMillis())){
            isChangeList.setValue(false);
        }else{
            isChangeList.setValue(true);
        }
        model.getRecodeDataList(startTime,endTime);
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
