/*
 * View model whose createModel builds an uncached BindRopeModel with null page key and signature
 * and no intercept types, and keeps it in a field.
 */
package com.telbelia.rope.entry.viewmodel;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.entry.model.BindRopeModel;

public class BindViewModel extends BaseMvvmViewModel<BindRopeModel, String> {
    private BindRopeModel model;

    @Override
    public BindRopeModel createModel() {
        model=new BindRopeModel(false,null,null);
        return model;
    }
}
