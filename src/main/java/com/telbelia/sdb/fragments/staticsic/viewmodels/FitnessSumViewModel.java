/*
 * View model that gives the base class one FitnessSumModel, created with fixed arguments when the
 * view model is built. It also lets callers reset that model's paging.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.FitnessSumModel;

//健身类型汇总统计的viewModel
public class FitnessSumViewModel extends BaseMvvmViewModel<FitnessSumModel, RopeBean> {

    private FitnessSumModel allSumModel = new FitnessSumModel(true, "", "", 1);

    @Override
    public FitnessSumModel createModel() {
        return allSumModel;
    }


    public void resetPager() {
        allSumModel.reSetPager();
    }

}
