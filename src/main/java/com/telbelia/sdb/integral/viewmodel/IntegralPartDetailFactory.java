/*
 * Builds an IntegralDetailViewModel carrying the source passed to the factory, whatever class is
 * requested.
 */
package com.telbelia.sdb.integral.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class IntegralPartDetailFactory implements ViewModelProvider.Factory {
    private int source;

    public IntegralPartDetailFactory(int source) {
        this.source = source;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast to T is unchecked, so callers must ask for IntegralDetailViewModel or a
        // supertype.
        return (T) new IntegralDetailViewModel(source);
    }
}
