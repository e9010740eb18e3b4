/*
 * Creates a paging point detail model that starts at page 1 and is bound to the source given to
 * the constructor.
 */
package com.telbelia.sdb.integral.viewmodel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.cj.common.integral.IntegralDetailBean;
import com.telbelia.sdb.integral.model.IntegralDetailAllModel;

import java.util.List;

public class IntegralDetailViewModel extends BaseMvvmViewModel<IntegralDetailAllModel, List<IntegralDetailBean>> {

    private int source;

    public IntegralDetailViewModel(int source) {
        this.source = source;
    }

    @Override
    public IntegralDetailAllModel createModel() {
        model = new IntegralDetailAllModel(true,null,null, 1);
        // setSource also calls refresh on the new model.
        model.setSource(source);
        return model;
    }
}
