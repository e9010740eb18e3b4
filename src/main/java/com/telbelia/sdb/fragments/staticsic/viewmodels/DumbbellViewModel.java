/*
 * Dumbbell statistics view model that builds a DumbbellModel for each dimension the base class
 * asks for. Its constructor starts a TrainDaysModel load and forwards the resulting list of
 * training-day times into the public dates LiveData.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.telbelia.sdb.fragments.staticsic.base.BaseViewModel;
import com.telbelia.sdb.fragments.staticsic.base.IBaseModelListener;
import com.telbelia.sdb.fragments.staticsic.bean.DumbbellBean;
import com.telbelia.sdb.fragments.staticsic.model.DumbbellModel;
import com.telbelia.sdb.fragments.staticsic.model.TrainDaysModel;

import java.util.ArrayList;
import java.util.List;

public class DumbbellViewModel extends BaseViewModel<DumbbellModel, List<DumbbellBean>> {

    private DumbbellModel dumbbellModel;

    public MutableLiveData<List<Long>> dates = new MutableLiveData<>();

    private TrainDaysModel trainDaysModel;

    public DumbbellViewModel(){
        if(trainDaysModel == null){
            trainDaysModel = new TrainDaysModel();
        }
        trainDaysModel.getData();

        trainDaysModel.register(new IBaseModelListener<List<Long>>() {
            @Override
            public void onSuccess(List<Long> times) {
                // postValue lets the listener deliver from a background thread.
                dates.postValue(times);
            }

            @Override
            public void onFailure(String msg) {
                // On failure an empty list is posted, so observers of dates get an empty list
                // rather than nothing.
                ArrayList<Long> list = new ArrayList<>();
                dates.postValue(list);
            }
        });
    }

    @Override
    public DumbbellModel createModel(int dayWeekMonth) {
        dumbbellModel = new DumbbellModel(dayWeekMonth);
        return dumbbellModel;
    }

    /**
     * Depends on createModel having run first, since dumbbellModel is null until then.
     */
    public void resetQuestUrl(int thisDayOfWeek){
        dumbbellModel.resetQuestUrl(thisDayOfWeek);
    }
}
