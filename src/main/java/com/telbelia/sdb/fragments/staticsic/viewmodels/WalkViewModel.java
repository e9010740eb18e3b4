/*
 * Walk statistics view model that passes the constructor's dimension and after value into its
 * WalkModel whenever the base class asks for the model. Paged record queries and pager resets go
 * straight to that same model. Loading starts on create, not on resume.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import com.cj.common.bean.StaticsBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.fragments.staticsic.model.WalkModel;

import java.util.List;

//走路类型统计的viewModel
public class WalkViewModel extends BaseMvvmViewModel<WalkModel, List<StaticsBean>> {

    private int timeDim = 1;
    private long after;
    /**
     * This private field hides any inherited model field, so every method here works on this
     * WalkModel instance.
     */
    private WalkModel model = new WalkModel(false, null,null);

    public WalkViewModel(int dim,long after){
       this. timeDim = dim;
       this.after = after;
    }

    @Override
    public WalkModel createModel() {
        model.setParams(timeDim,after);
        return model;
    }

    public void getOneRecodes(long startTime, long endTime, int pageNum, WalkModel.LoadMoreDataListener loadMoreDataListener) {
        model.getOneRecodese(startTime,endTime,pageNum,loadMoreDataListener);
    }

    public void reSetPager() {
        model.reSettingPager();
    }

    @Override
    protected boolean isOnCreateLoad() {
        return true;
    }

    @Override
    protected boolean isOnResumeLoad() {
        return false;
    }
}
