/*
 * Pairs the medal grid screen with a MedalModel and loads once at creation, never on resume. It
 * takes no arguments, so the default ViewModelProvider factory can build it.
 */
package com.telbelia.rope.medal.viewmodel;

import com.cj.common.base.MedalItemBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.medal.model.MedalModel;

import java.util.List;

public class MedalViewModel extends BaseMvvmViewModel<MedalModel, List<MedalItemBean>> {
    @Override
    public MedalModel createModel() {
        return new MedalModel();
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
