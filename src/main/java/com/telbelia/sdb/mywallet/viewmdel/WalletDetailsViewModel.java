/*
 * Holds the source and type for one wallet detail list and builds its WalletDetailAllModel from
 * them.
 */
package com.telbelia.sdb.mywallet.viewmdel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.mywallet.WalletDetailsBean;

import java.util.List;

public class WalletDetailsViewModel extends BaseMvvmViewModel<WalletDetailAllModel, List<WalletDetailsBean>> {

    private int source;

    private String type;

    @Override
    public WalletDetailAllModel createModel() {
        // The model notifies more than once, has no cache key and no predefined data, and starts
        // at page 1.
        model = new WalletDetailAllModel(true, null, null, new int[]{1});
        model.setType(type);
        // setSource triggers the first load, so type has to be set before it.
        model.setSource(source);
        return model;
    }


    public WalletDetailsViewModel(int source, String type) {
        this.source = source;
        this.type = type;
    }
}
