/*
 * ViewModel that builds a model for a day, week or month type and registers itself as that model's
 * listener. On success it publishes the result through dataList; failures are dropped.
 */
package com.cj.common.staticsicbase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel<MODEL extends BaseModel,DATA> extends ViewModel implements
        IBaseModelListener<DATA> {

    public abstract MODEL createModel(int dayWeekMonthType);
    public MutableLiveData<DATA> dataList=new MutableLiveData<>();

    protected MODEL model;
    private int mDayWeekMonth;

    /**
     * Rebuilds the model when the type changes. mDayWeekMonth starts at 0, so a first call with 2
     * builds the model twice: once because it is null and again because 0 differs from 2.
     */
    public void getData(int dayWeekMonth) {
        if(model==null){
            model=createModel(dayWeekMonth);
        }
        if(mDayWeekMonth!=dayWeekMonth){
            model=createModel(dayWeekMonth);
            mDayWeekMonth=dayWeekMonth;
        }
        if(model!=null){
            model.register(this);
            model.getData();
        }
    }

    @Override
    public void onFailure(String strReason) {
    }

    @Override
    public void onSuccess(DATA data) {
        // postValue allows a model to deliver from a background thread; rapid values may merge
        // into the latest one.
        dataList.postValue(data);
    }

}
