/*
 * View model that hands the base class one AllSumModel, built with fixed arguments when the view
 * model is constructed. It also lets callers reset that same model's paging.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.AllSumModel;

//全部类型统计的viewModel
public class AllSumViewModel extends BaseMvvmViewModel<AllSumModel,RopeBean> {

    private AllSumModel allSumModel= new AllSumModel(true,"","",1);

    @Override
    public AllSumModel createModel() {
        return allSumModel;
    }


    public void resetPager(){
        allSumModel.reSetPager();
    }

}
