/*
 * Shares a date type value: requestDateType sets it, getDateType exposes it read-only.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StaticsViewModel extends ViewModel {
    private MutableLiveData<Integer> dateType = new MutableLiveData<>();

    public LiveData<Integer> getDateType(){
        return dateType;
    }

    public void requestDateType(int date){
        // setValue must run on the main thread.
        dateType.setValue(date);
    }
}
