/*
 * View model whose factory ignores the day/week/month argument and returns a new BicycleAllModel
 * on every call.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import com.telbelia.sdb.fragments.staticsic.base.BaseViewModel;
import com.telbelia.sdb.fragments.staticsic.bean.BicycleAllBean;
import com.telbelia.sdb.fragments.staticsic.model.BicycleAllModel;

public class BicycleAllViewModel extends BaseViewModel<BicycleAllModel, BicycleAllBean> {
    @Override
    public BicycleAllModel createModel(int dayWeekMonth) {
        return new BicycleAllModel();
    }
}
