/*
 * Sets up the shared rope statistics screen for a month by overriding the base fragment's hooks.
 * It supplies a DecorationStatisticSumAdapter, a RopeStatisticViewModel built with 3, header date
 * type and type 2, dimension 3, the "compared to last month" label and a monthly share title.
 */
package com.telbelia.sdb.fragments.staticsic.rope;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.viewmodels.RopeStatisticViewModel;

public class Statics_RopeMonthFragment extends Statics_BaseRopeFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected void getDayOrWeekOrMonth() {
        headBind.setDateType(2);
        headBind.setType(2);
    }

    @Override
    protected String getCompareTv() {
        return "相比上月";
    }

    @Override
    protected int getDim() {
        return 3;
    }

    @Override
    protected String getShareTitle() {
        return "一个月累计跳\n绳运动记录";
    }

    @Override
    protected RopeStatisticViewModel getViewModelDiff() {
        // The factory is used only if no RopeStatisticViewModel is stored for this fragment yet,
        // so the argument 3 applies to the first creation only.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

                return (T) new RopeStatisticViewModel(3);
            }

        }).get(RopeStatisticViewModel.class);
    }
}
