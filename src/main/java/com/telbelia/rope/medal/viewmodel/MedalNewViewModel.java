/*
 * Creates a MedalNewModel for the given user id and tells the base view model to load at creation
 * but not on resume.
 */
package com.telbelia.rope.medal.viewmodel;

import com.cj.common.base.MedalParentBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.medal.model.MedalNewModel;

import java.util.List;

public class MedalNewViewModel extends BaseMvvmViewModel<MedalNewModel, List<MedalParentBean>> {

    private String userId;

    public MedalNewViewModel(String userId) {
        super();
        this.userId = userId;
    }

    @Override
    public MedalNewModel createModel() {
        return new MedalNewModel(userId);
    }

    /**
     * Together with isOnResumeLoad returning false, coming back to the screen keeps the first
     * result instead of fetching again.
     */
    @Override
    protected boolean isOnCreateLoad() {
        return true;
    }

    @Override
    protected boolean isOnResumeLoad() {
        return false;
    }
}
