/*
 * Forwards club creation to ClubCreateModel, registering itself as the model's listener and
 * handing it this class's own submitState. That field hides the inherited one of the same name, so
 * observers must use this one. onSuccess posts 2 and any first URL to submitUrl, and onFail posts
 * 4 and puts the message in submitError.
 */
package com.telbelia.club.viewmodels;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.club.model.ClubCreateModel;
import com.telbelia.club.mvvm.IUpdateStateListener;

public class ClubCreateViewModel extends BaseMvvmViewModel<ClubCreateModel, String> implements IUpdateStateListener {
    private ClubCreateModel model;
    public MutableLiveData<Integer> submitState = new MutableLiveData<>();

    @Override
    public ClubCreateModel createModel() {
        model=new ClubCreateModel();
        return model;
    }

    /**
     * Does nothing before createModel has run; choosePosition and chooseType have no such check.
     */
    public void submit(String averageLimit){
        if (model!=null){
            model.setListener(this);
            model.setState(submitState);
            model.submit(averageLimit);
        }
    }

    @Override
    public void onSuccess(Object bean, String... url) {
        if (url!=null && url.length>0){
            submitUrl.postValue(url[0]);
        }
        submitState.postValue(2);
    }

    @Override
    public void onFail(String e) {
        submitState.postValue(4);
        submitError.postValue(e);
    }

    public void choosePosition(String oneWeek, String tenWeek, ClubCreateModel.ChoosePositionListener positionListener) {
        model.choosePosition(oneWeek,tenWeek,positionListener);
    }

    public void chooseType(View view, ClubCreateModel.ChooseTypeListener typeListener) {
        model.chooseType(view,typeListener);
    }
}
