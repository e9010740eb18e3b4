/*
 * Month variant of Statist_AllBaseFragment: it supplies a DecorationStatisticSumAdapter, an
 * AllViewModel built with 3, header type 2 with a comparison against last month, dimension 3 and a
 * two-line share title.
 */
package com.telbelia.sdb.fragments.staticsic.all;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelia.sdb.fragments.staticsic.viewmodels.AllViewModel;
import com.telbelia.sdb.mvvm.adapters.DecorationStatisticSumAdapter;

public class Statist_AllMonth_Fragment extends Statist_AllBaseFragment {
    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DecorationStatisticSumAdapter();
    }

    @Override
    protected AllViewModel getViewModelDiff() {
        // A factory is needed because AllViewModel takes a constructor argument. The provider is
        // scoped to this fragment and calls create only when it holds no instance yet.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new AllViewModel(3);
            }
        }).get(AllViewModel.class);
    }

    @Override
    protected void assginData() {
        headBind.compareTv.setText("相比上月");
        headBind.setType(2);
        headBind.setDateType(2);
    }

    @Override
    protected int getDim() {
        return 3;
    }

    @Override
    protected String getShareTitle() {
        return "一个月累计运\n动记录";
    }
}
