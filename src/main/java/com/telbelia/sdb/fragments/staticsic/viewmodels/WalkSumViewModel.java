/*
 * View model that wires its own sumList LiveData into a WalkSumModel when the base class requests
 * the model. Whatever the model posts there reaches observers as a read-only LiveData through
 * getSumList.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;
import com.telbelia.sdb.fragments.staticsic.model.WalkSumModel;

import java.util.List;

//走路类型汇总统计的viewModel
public class WalkSumViewModel extends BaseMvvmViewModel<WalkSumModel, RopeBean> {

    private WalkSumModel walkModel = new WalkSumModel(false, null,null);

    private MutableLiveData<List<TrainRecodeBean>> sumList =new MutableLiveData<>();

    public LiveData<List<TrainRecodeBean>> getSumList(){
        return sumList;
    }

    @Override
    public WalkSumModel createModel() {
        // The LiveData is set on every createModel call, before the model is returned.
        walkModel.setLiveData(sumList);
        return walkModel;
    }

}
