/*
 * Supplies a ClubMineListModel with the same constructor arguments that ClubAllViewModel uses, and
 * has the base class load once on creation but not again on resume.
 */
package com.telbelia.club.viewmodels;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.club.model.ClubMineListModel;

import java.util.List;

public class ClubMineListViewModel extends BaseMvvmViewModel<ClubMineListModel, List<BaseNode>> {

    @Override
    public ClubMineListModel createModel() {
        return new ClubMineListModel(true,null,null,1);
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
