/*
 * Supplies a ClubListModel built for the user id fixed at construction; the id is kept only to
 * pass into createModel.
 */
package com.telbelia.club.viewmodels;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.model.ClubListModel;

import java.util.List;

public class ClubListViewModel extends BaseMvvmViewModel<ClubListModel, List<ClubRecordBean>> {
    private long userId;

    public ClubListViewModel(long userId) {
        this.userId = userId;
    }

    @Override
    public ClubListModel createModel() {
        return new ClubListModel(userId);
    }
}
