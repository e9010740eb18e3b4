/*
 * Sets up the shared rope statistics screen for a week by overriding the base fragment's hooks. It
 * supplies a DecorationStatisticSumAdapter, a RopeStatisticViewModel built with 2, header date
 * type and type 1, dimension 2, the "compared to last week" label and a weekly share title.
 */
package com.telbelia.sdb.fragments.staticsic.rope;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;
import com.telbelia.sdb.mvvm.viewmodels.RopeStatisticViewModel;

public class Statics_RopeWeekFragment extends Statics_BaseRopeFragment {


    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected RopeStatisticViewModel getViewModelDiff() {
        // The factory runs only when no RopeStatisticViewModel is stored for this fragment yet.
        // Later calls return the cached one.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RopeStatisticViewModel(2);
            }
        }).get(RopeStatisticViewModel.class);
    }

    @Override
    protected void getDayOrWeekOrMonth() {
        headBind.setDateType(1);
        headBind.setType(1);
    }

    @Override
    protected String getCompareTv() {
        return "相比上周";
    }

    @Override
    protected int getDim() {
        return 2;
    }

    @Override
    protected String getShareTitle() {
        return "一周跳绳运动\n记录";
    }
}
