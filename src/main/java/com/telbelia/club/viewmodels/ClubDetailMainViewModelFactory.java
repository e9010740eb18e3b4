/*
 * Builds a ClubDetailMainViewModel for the club id given at construction, whatever class is
 * requested; asking for another type ends in a ClassCastException where the result is used.
 */
package com.telbelia.club.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ClubDetailMainViewModelFactory implements ViewModelProvider.Factory {
    private String mClubId;

    public ClubDetailMainViewModelFactory(String clubId) {
        mClubId = clubId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new ClubDetailMainViewModel(mClubId);
    }
}
