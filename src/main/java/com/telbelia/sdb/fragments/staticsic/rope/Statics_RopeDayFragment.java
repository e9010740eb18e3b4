/*
 * Sets up the shared rope statistics screen for a single day by overriding the base fragment's
 * hooks. It supplies a DecorationStatisticSumAdapter, a RopeStatisticViewModel built with 1,
 * header date type and type 0, dimension 1, the "compared to yesterday" label and a one-day share
 * title.
 */
package com.telbelia.sdb.fragments.staticsic.rope;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.viewmodels.RopeStatisticViewModel;

public class Statics_RopeDayFragment extends Statics_BaseRopeFragment {


    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected RopeStatisticViewModel getViewModelDiff() {
        // The factory runs only when this fragment has no stored RopeStatisticViewModel yet. Later
        // calls return the cached instance.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RopeStatisticViewModel(1);
            }
        }).get(RopeStatisticViewModel.class);
    }

    @Override
    protected void getDayOrWeekOrMonth() {
        headBind.setDateType(0);
        headBind.setType(0);
    }

    @Override
    protected String getCompareTv() {
        return "相比昨天";
    }

    @Override
    protected int getDim() {
        return 1;
    }

    @Override
    protected String getShareTitle() {
        return "单日跳绳情况\n一览";
    }
}
