/*
 * Loads a plan or template ScheduleInfo through ScheduleModel, where type 0 means the plan. It
 * loads once on creation and not on resume.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.ScheduleModel

class ScheduleTrainViewModel(val planId: Int, val type: Int) :
    BaseMvvmViewModel<ScheduleModel, ScheduleInfo>() {

    override fun createModel(): ScheduleModel {
        return ScheduleModel(planId, type)
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    override fun isOnResumeLoad(): Boolean {
        return false
    }
}
