/*
 * Supplies a ClubMainModel whose data type is a list of BaseNode items, and exposes a public,
 * writable dataList of the same type.
 */
package com.telbelia.club.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.club.model.ClubMainModel;

import java.util.List;

public class ClubMainViewModel extends BaseMvvmViewModel<ClubMainModel, List<BaseNode>> {
    public MutableLiveData<List<BaseNode>> dataList = new MutableLiveData<>();
    @Override
    public ClubMainModel createModel() {
        return new ClubMainModel();
    }

}
