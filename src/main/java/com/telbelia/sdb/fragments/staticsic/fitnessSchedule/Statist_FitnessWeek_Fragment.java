/*
 * Week view of the fitness statistics page. It fills in the base fragment's hooks with a
 * DecorationStatisticSumAdapter, a FitnessViewModel built with argument 2, header labels comparing
 * against last week, dimension 2 and a one-week share title.
 */
package com.telbelia.sdb.fragments.staticsic.fitnessSchedule;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.fragments.staticsic.viewmodels.FitnessViewModel;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;

public class Statist_FitnessWeek_Fragment extends Statist_FitnessBaseFragment {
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
                return (T) new FitnessViewModel(2);
            }
        }).get(FitnessViewModel.class);
    }

    @Override
    protected void assginData() {
        headBind.compareTv.setText("相比上周");
        headBind.setType(1);
        headBind.setDateType(1);
    }

    @Override
    protected int getDim() {
        // Kept equal to the argument passed to FitnessViewModel above.
        return 2;
    }

    @Override
    protected String getShareTitle() {
        // The embedded newline splits the share title onto two lines.
        return "一周累计运动\n记录";
    }
}
