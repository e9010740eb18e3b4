/*
 * Loads a plan or template ScheduleInfo through ScheduleModel, where type 0 means the plan. It
 * loads on every resume but not on creation, so each return to the screen fetches fresh data.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.ScheduleModel

class ScheduleDetailsViewModel(val planId: Int, val type: Int) :
    BaseMvvmViewModel<ScheduleModel, ScheduleInfo>() {

    override fun createModel(): ScheduleModel {
        return ScheduleModel(planId, type)
    }

    override fun isOnCreateLoad(): Boolean {
        return false
    }

    override fun isOnResumeLoad(): Boolean {
        return true
    }

}
