/*
 * View model for recommended people that builds a FindPeopleModel from the constructor's user id.
 */
package com.telbelia.sdb.activity.follow.find;

import com.cj.common.bean.follow.PersonBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;

import java.util.List;

public class FindPeopleViewModel extends BaseMvvmViewModel<FindPeopleModel, List<PersonBean>> {
    private long userId;

    public FindPeopleViewModel(long userId) {
        this.userId = userId;
    }

    @Override
    public FindPeopleModel createModel() {
        return new FindPeopleModel(userId);
    }

    @Override
    protected boolean isOnCreateLoad() {
        return false;
    }

    @Override
    protected boolean isOnResumeLoad() {
        return true;
    }
}
