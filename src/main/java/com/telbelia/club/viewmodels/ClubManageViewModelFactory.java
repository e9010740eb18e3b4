/*
 * Builds a ClubNumberManageViewModel for the club id given at construction, whatever class is
 * requested; asking for another type ends in a ClassCastException where the result is used.
 */
package com.telbelia.club.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ClubManageViewModelFactory implements ViewModelProvider.Factory {
    private String mClubId;

    public ClubManageViewModelFactory(String clubId) {
        mClubId = clubId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new ClubNumberManageViewModel(mClubId);
    }
}
