/*
 * View model whose createModel supplies a FansModel built from the user id passed to the
 * constructor.
 */
package com.telbelia.sdb.activity.follow.fans;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;

public class FansViewModel extends BaseMvvmViewModel<FansModel, String> {
    private long userId;


    public FansViewModel(long userId) {
        this.userId = userId;

    }


    @Override
    public FansModel createModel() {
        return new FansModel(userId);
    }

}
