/*
 * Exposes the ActionListInfo list loaded by an EditorFitnessModel. It adds LiveData for the motion
 * groups, the action-list size, and the stretch and warm-up groups. It overrides neither load
 * hook, so the base class decides when loading happens.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.common.bean.fitnessLog.ActionListInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.EditorFitnessModel

class EditorFitnessViewModel : BaseMvvmViewModel<EditorFitnessModel, List<ActionListInfo>>() {
    val motionList: MutableLiveData<MutableList<ScheduleMotionGroupInfo>> = MutableLiveData()
    val actionListSize: MutableLiveData<Int> = MutableLiveData()
    val stretchGroup: MutableLiveData<MutableList<ScheduleMotionGroupInfo>> = MutableLiveData()
    val warmUpGroup: MutableLiveData<MutableList<ScheduleMotionGroupInfo>> = MutableLiveData()

    override fun createModel(): EditorFitnessModel {
        return EditorFitnessModel()
    }
}
