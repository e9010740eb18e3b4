/*
 * Holds one TipsModel, created by the field initializer and given the tips string in the
 * constructor, so createModel returns that configured instance. Data loads when the screen is
 * created, not on resume.
 */
package com.telbelia.sdb.activity.tips;

import com.cj.common.bean.TipBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;

import java.util.List;

public class TipViewModel extends BaseMvvmViewModel<TipsModel, List<TipBean>> {

    private TipsModel model=new TipsModel();

    public TipViewModel(String tips) {
        model.setTips(tips);
    }

    @Override
    public TipsModel createModel() {
        return model;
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
