/*
 * Builds PunchClockDetailViewModel instances carrying the given activity id, ignoring the
 * requested class and casting the result unchecked to T.
 */
package com.telbelia.rope.punch.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class PunchDetailViewModelFactory implements ViewModelProvider.Factory{

    private String mActiveId;

    public PunchDetailViewModelFactory(String activeId) {
        mActiveId=activeId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new PunchClockDetailViewModel(mActiveId);
    }
}
