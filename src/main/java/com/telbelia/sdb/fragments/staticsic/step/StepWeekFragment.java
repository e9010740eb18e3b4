/*
 * Weekly stepper statistics page that fills the hooks of StepStaticstBaseFragment: it builds a
 * StepStatisticViewModel with argument 2, sets the header's date type and type to 1, and supplies
 * a DecorationStatisticSumAdapter and the week share title.
 */
package com.telbelia.sdb.fragments.staticsic.step;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.viewmodels.StepStatisticViewModel;

//周
public class StepWeekFragment extends StepStaticstBaseFragment {
    @Override
    protected StepStatisticViewModel getViewModelDiff() {
        // The factory passes 2 to the constructor, matching the value returned by getDim.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new StepStatisticViewModel(2);
            }
        }).get(StepStatisticViewModel.class);
    }

    @Override
    protected void getDayOrWeekOrMonth() {
        // This sets the header binding variables that the base class's header layout reads.
        headBind.setDateType(1);
        headBind.setType(1);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected int getDim() {
        return 2;
    }

    @Override
    protected String getShareTitle() {
        return "一周踏步运动\n记录";
    }

}
