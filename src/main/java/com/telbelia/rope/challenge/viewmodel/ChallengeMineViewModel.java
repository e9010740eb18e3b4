/*
 * View model for the user's own challenge matches; it builds ChallengeMineModel with a
 * MutableLiveData of MineAchieveBean, so the model can publish achievement data that views
 * observe.
 */
package com.telbelia.rope.challenge.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.bean.MineAchieveBean;
import com.telbelia.rope.challenge.model.ChallengeMineModel;

import java.util.List;

public class ChallengeMineViewModel extends BaseMvvmViewModel<ChallengeMineModel, List<MatchBean>> {
    /**
     * Public and mutable, so both the model and outside callers can set its value.
     */
    public MutableLiveData<MineAchieveBean> mineAchieveBeanMutableLiveData = new MutableLiveData<>();
    @Override
    public ChallengeMineModel createModel() {
        return new ChallengeMineModel(mineAchieveBeanMutableLiveData);
    }

    public void onResume(){

    }

}
