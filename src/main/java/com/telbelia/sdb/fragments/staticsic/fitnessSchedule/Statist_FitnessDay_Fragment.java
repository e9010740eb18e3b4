/*
 * Day view of the fitness statistics page. It fills in the base fragment's hooks with a
 * DecorationStatisticSumAdapter, a FitnessViewModel built with argument 1, header labels comparing
 * against yesterday, dimension 1 and a one-day share title.
 */
package com.telbelia.sdb.fragments.staticsic.fitnessSchedule;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.fragments.staticsic.viewmodels.FitnessViewModel;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;

public class Statist_FitnessDay_Fragment extends Statist_FitnessBaseFragment {
    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected FitnessViewModel getViewModelDiff() {
        // A custom factory is needed because FitnessViewModel takes a constructor argument. The
        // provider is scoped to this fragment, so the argument only takes effect when the instance
        // is first created.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FitnessViewModel(1);
            }
        }).get(FitnessViewModel.class);
    }

    @Override
    protected void assginData() {
        headBind.compareTv.setText("相比昨天");
        headBind.setType(0);
        headBind.setDateType(0);
    }

    @Override
    protected int getDim() {
        // Kept equal to the argument passed to FitnessViewModel above.
        return 1;
    }

    @Override
    protected String getShareTitle() {
        // The embedded newline splits the share title onto two lines.
        return "单日总运动情\n况一览";
    }
}
