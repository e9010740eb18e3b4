/*
 * Holds four LiveData values shared through one ViewModel: a float progress and three boolean
 * flags, two for refresh requests and one for a joined state.
 */
package com.telbelia.club.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ClubDetailViewModel extends ViewModel {
    private MutableLiveData<Float> progress = new MutableLiveData<>();
    private MutableLiveData<Boolean> isNeedToRefresh = new MutableLiveData<>();
    private MutableLiveData<Boolean> isNeedToRefreshSum = new MutableLiveData<>();
    private MutableLiveData<Boolean> isJoined = new MutableLiveData<>();
    /**
     * The only setter that uses setValue, so it must be called on the main thread, and observers
     * see the change at once.
     */
    public void setIsJoined(boolean isJoined) {
        this.isJoined.setValue(isJoined);
    }
    public LiveData<Boolean> getIsJoined() {
        return isJoined;
    }
    /**
     * postValue may be called from any thread; if several calls arrive before the main thread
     * runs, only the last value is delivered.
     */
    public void setProgress(float per) {
        progress.postValue(per);
    }
    public MutableLiveData<Float> getProgress() {
        return progress;
    }

    public void setIsNeedToRefresh(boolean isNeedToRefresh) {
        this.isNeedToRefresh.postValue(isNeedToRefresh);
    }
    public LiveData<Boolean> getIsNeedToRefresh() {
        return isNeedToRefresh;
    }

    public void setIsNeedToRefreshSum(boolean isNeedToRefreshSum) {
        this.isNeedToRefreshSum.postValue(isNeedToRefreshSum);
    }
    public LiveData<Boolean> getIsNeedToRefreshSum() {
        return isNeedToRefreshSum;
    }
}
