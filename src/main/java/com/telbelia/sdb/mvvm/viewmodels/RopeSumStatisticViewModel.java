/*
 * Builds a rope summary model seeded with the after value and time dimension given at
 * construction, and forwards pager resets to it.
 */
package com.telbelia.sdb.mvvm.viewmodels;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.RopeSumStatisticModel;

public class RopeSumStatisticViewModel extends BaseMvvmViewModel<RopeSumStatisticModel, RopeBean> {
    private long after;
    private int timeDim;
    private RopeSumStatisticModel model = new RopeSumStatisticModel(true, null, null, 1);

    public RopeSumStatisticViewModel(long after, int timeDim) {
        this.after = after;
        this.timeDim = timeDim;
    }

    @Override
    public RopeSumStatisticModel createModel() {
        // Returns the field instance, so reSetpager acts on the same model the base class
        // receives.
        model.setAfter(after);
        model.setTimeDim(timeDim);
        return model;
    }

    public void reSetpager() {
        model.reSetpager();
    }
}
