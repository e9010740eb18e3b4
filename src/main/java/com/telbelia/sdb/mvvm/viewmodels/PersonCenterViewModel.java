/*
 * Builds a PersonCenterModel for one user id and overrides the base load hooks, returning false
 * for create and true for resume.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import com.cj.common.base.PersonUserBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.mvvm.model.PersonCenterModel;

public class PersonCenterViewModel extends BaseMvvmViewModel<PersonCenterModel, PersonUserBean> {

    private long userId;

    /**
     * Because this is the only constructor, the default ViewModelProvider factory cannot build
     * this class.
     */
    public PersonCenterViewModel(long userId) {
        this.userId = userId;
    }

    @Override
    public PersonCenterModel createModel() {
        return new PersonCenterModel(userId);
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
