/*
 * Supplies the month settings for the step statistics page: a fragment-scoped
 * StepStatisticViewModel built with argument 3, header date type and type 2, a
 * DecorationStatisticSumAdapter list, dimension 3 and the month share title.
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
 * 月详情页
 * **/
public class StepMonthFragment extends StepStaticstBaseFragment{

    @Override
    protected StepStatisticViewModel getViewModelDiff() {
        // The factory ignores modelClass and always builds with 3; ViewModelProvider keeps the
        // first instance for this fragment, so later lookups reuse it.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new StepStatisticViewModel(3);
            }
        }).get(StepStatisticViewModel.class);
    }

    @Override
    protected void getDayOrWeekOrMonth() {
        headBind.setDateType(2);
        headBind.setType(2);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected int getDim() {
        // Dimension 3 makes the base replace both range bounds with the TimeUtil month helpers,
        // pass the share date through unchanged, and label the share "月".
        return 3;
    }

    @Override
    protected String getShareTitle() {
        return "一个月累计踏\n步运动记录";
    }
}
