/*
 * Exposes the CreateGroupInfo list loaded by a CreateFitnessModel. The overrides ask the base
 * class to load once on creation and not again on resume. canCreate is an extra Boolean LiveData
 * alongside the base result.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.common.bean.fitnessLog.CreateGroupInfo
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.CreateFitnessModel

class CreateFitnessViewModel : BaseMvvmViewModel<CreateFitnessModel, List<CreateGroupInfo>>() {
    val canCreate: MutableLiveData<Boolean> = MutableLiveData()
    override fun createModel(): CreateFitnessModel {
        return CreateFitnessModel()
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    override fun isOnResumeLoad(): Boolean {
        return false
    }

}
