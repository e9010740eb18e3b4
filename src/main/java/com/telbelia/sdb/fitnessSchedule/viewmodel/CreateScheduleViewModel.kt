/*
 * Wraps a CreateScheduleModel built from planId, isQrCode and type, which yields a ScheduleInfo.
 * The model loads once on creation and not on resume. The extra LiveData fields hold stretch
 * groups, warm-up groups, a warm-up note, a cover image URL and a canCreate flag. No code in this
 * class fills them.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.CreateScheduleModel

class CreateScheduleViewModel(val planId: Int, private val isQrCode: Boolean, val type: Int) :
    BaseMvvmViewModel<CreateScheduleModel, ScheduleInfo>() {
    val canCreate: MutableLiveData<Boolean> = MutableLiveData()
    val stretchGroup: MutableLiveData<MutableList<ScheduleMotionGroupInfo>> = MutableLiveData()
    val warmUpGroup: MutableLiveData<MutableList<ScheduleMotionGroupInfo>> = MutableLiveData()
    val warmUpNote: MutableLiveData<String> = MutableLiveData()
    val coverImgUrl: MutableLiveData<String> = MutableLiveData()
    override fun createModel(): CreateScheduleModel {
        return CreateScheduleModel(planId, isQrCode, type)
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    override fun isOnResumeLoad(): Boolean {
        return false
    }
}
