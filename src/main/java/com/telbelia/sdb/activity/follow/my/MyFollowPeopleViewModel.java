/*
 * Supplies the followed-people list screen with a MyFollowPeopleModel bound to the user id given
 * at construction. Loading is switched from the base class's create hook to its resume hook, so
 * fetching is tied to the screen resuming rather than to its creation.
 */
package com.telbelia.sdb.activity.follow.my;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;

import java.util.List;

public class MyFollowPeopleViewModel extends BaseMvvmViewModel<MyFollowPeopleModel, List<PersonBean>> {

    private long userId;

    public MyFollowPeopleViewModel(long userId) {
        this.userId = userId;
        LogUtils.showCoutomMessage("MyFollowPeopleViewModel", "userId=" + userId);
    }

    @Override
    public MyFollowPeopleModel createModel() {
        return new MyFollowPeopleModel(userId);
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
