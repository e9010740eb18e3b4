/*
 * Supplies the single-day settings for the step statistics page: a fragment-scoped
 * StepStatisticViewModel built with argument 1, header date type and type 0, a
 * DecorationStatisticSumAdapter list, dimension 1 and the day share title.
 */
package com.telbelia.sdb.fragments.staticsic.step;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.viewmodels.StepStatisticViewModel;

/**
 *
 * 单日数据详情页
 * **/
public class StepDayFragment extends StepStaticstBaseFragment{

    @Override
    protected StepStatisticViewModel getViewModelDiff() {
        // The factory ignores modelClass and always builds with 1; ViewModelProvider keeps the
        // first instance for this fragment, so repeated getViewModel calls from the base return
        // that same model.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new StepStatisticViewModel(1);
            }
        }).get(StepStatisticViewModel.class);
    }

    @Override
    protected void getDayOrWeekOrMonth() {
        headBind.setDateType( 0);
        headBind.setType(0);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected int getDim() {
        // Dimension 1 makes the base take each bar's range from TimeUtil2 start and end of the
        // bar's date, and label the share "日".
        return 1;
    }

    @Override
    protected String getShareTitle() {
        return "单日踏步情况\n一览";
    }
}
