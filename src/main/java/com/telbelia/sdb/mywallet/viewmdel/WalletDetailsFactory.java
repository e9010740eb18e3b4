/*
 * Builds a WalletDetailsViewModel from the source and type held here for a ViewModelProvider.
 * create returns that model for any requested class through an unchecked cast.
 */
package com.telbelia.sdb.mywallet.viewmdel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class WalletDetailsFactory implements ViewModelProvider.Factory {
    private int source;
    private String type;

    public WalletDetailsFactory(int source, String type) {
        this.source = source;
        this.type = type;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new WalletDetailsViewModel(source, type);
    }
}
