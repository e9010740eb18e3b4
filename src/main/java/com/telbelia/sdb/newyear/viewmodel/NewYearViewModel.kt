/*
 * Creates one NewYearModel for the id at construction and returns that same instance from
 * createModel. The LiveData exposed here are therefore the model's own objects, and observers see
 * the values that load sets.
 */
package com.telbelia.sdb.newyear.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cj.common.bean.RankBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.newyear.model.NewYearModel

class NewYearViewModel(val id: Int) :
    BaseMvvmViewModel<NewYearModel, RankBean?>() {
    private val mModel = NewYearModel(id)
    override fun createModel(): NewYearModel {
        return mModel
    }

    val champion: MutableLiveData<RankBean>
        get() = mModel!!.champion

    val silver: MutableLiveData<RankBean>
        get() = mModel!!.silver

    val bronze: MutableLiveData<RankBean>
        get() = mModel!!.bronze

    val dataList: MutableLiveData<List<RankBean>?>
        get() = mModel!!.dataList

}
