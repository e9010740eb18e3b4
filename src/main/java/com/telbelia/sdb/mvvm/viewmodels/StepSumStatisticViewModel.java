/*
 * Supplies only the StepSumStatisticModel for step summary data typed as RopeBean; everything else
 * is left to BaseMvvmViewModel.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.StepSumStatisticModel;

public class StepSumStatisticViewModel extends BaseMvvmViewModel<StepSumStatisticModel, RopeBean> {

    @Override
    public StepSumStatisticModel createModel() {
        return new StepSumStatisticModel(true, null, null, 1);
    }
}
