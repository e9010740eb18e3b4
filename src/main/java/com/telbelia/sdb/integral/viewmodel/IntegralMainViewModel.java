/*
 * Creates the point activity model, shares a rule URL LiveData with it and exposes the model's
 * point balance.
 */
package com.telbelia.sdb.integral.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.integral.IntegralBean;
import com.telbelia.sdb.integral.model.IntegralModel;

import java.util.List;

public class IntegralMainViewModel extends BaseMvvmViewModel<IntegralModel, List<IntegralBean>> {

    private IntegralModel model;

    private MutableLiveData<String> ruleUrl = new MutableLiveData<>();

    public String getRuleUrl(){
        return ruleUrl.getValue();
    }

    @Override
    public IntegralModel createModel() {
        return model = new IntegralModel(ruleUrl);
    }

    public int getPoint(){
        // model is only assigned in createModel, so this must not be called before createModel has
        // run.
        return model.getPoint();
    }
}
