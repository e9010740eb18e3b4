/*
 * Loads FitnessDataInfo for an id through a FitnessHomeModel, both on creation and again on every
 * resume, so the data refreshes each time the screen returns. The id is only available through the
 * constructor, so the nested factory is needed to build this ViewModel through ViewModelProvider.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cj.common.bean.fitnessLog.FitnessDataInfo
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.FitnessHomeModel

class FitnessHomeViewModel(val id: String) :
    BaseMvvmViewModel<FitnessHomeModel, FitnessDataInfo>() {

    val canCreate: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Always builds FitnessHomeViewModel, whatever class is requested. cast throws if modelClass
     * cannot hold that type.
     */
    class FitnessHomeFactory(private val id: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.cast(FitnessHomeViewModel(id))!!
        }
    }

    override fun createModel(): FitnessHomeModel {
        return FitnessHomeModel(id)
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    override fun isOnResumeLoad(): Boolean {
        return true
    }


}
