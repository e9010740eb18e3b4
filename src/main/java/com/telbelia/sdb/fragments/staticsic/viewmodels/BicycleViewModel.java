/*
 * View model whose factory builds a new BicycleModel on each call, passing through the
 * day/week/month dimension it receives.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import com.telbelia.sdb.fragments.staticsic.base.BaseViewModel;
import com.telbelia.sdb.fragments.staticsic.bean.BicycleBean;
import com.telbelia.sdb.fragments.staticsic.model.BicycleModel;

public class BicycleViewModel extends BaseViewModel<BicycleModel, BicycleBean> {
    @Override
    public BicycleModel createModel(int dayWeekMonth) {
        return new BicycleModel(dayWeekMonth);
    }
}
