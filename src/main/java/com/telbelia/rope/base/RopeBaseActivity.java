package com.telbelia.rope.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.cj.common.base.BaseMvvmActivity;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.kingja.loadsir.core.LoadService;

/**
 * Base of the rope screens built on a data-binding layout and a BaseMvvmViewModel. mLoadService
 * holds the LoadSir pages over getLoadSirView(), so a screen can show a page of its own.
 */
public abstract class RopeBaseActivity<VIEW extends ViewDataBinding, VIEWMODEL extends BaseMvvmViewModel, DATA> extends BaseMvvmActivity<VIEW, VIEWMODEL, DATA> {

    protected LoadService mLoadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadService = getLoadService();
    }
}
