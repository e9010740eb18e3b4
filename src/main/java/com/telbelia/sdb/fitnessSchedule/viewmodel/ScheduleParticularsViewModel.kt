/*
 * Exposes the PlanCollectionDetailBean loaded by a ScheduleParticularsModel, which loads once on
 * creation. The constructor values seed only the first request. setData and setTimeDim forward to
 * the model without triggering a load, and the model's own fields do not change this class's
 * constructor vals.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import com.cj.common.bean.dumbbell.PlanCollectionDetailBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.ScheduleParticularsModel

class ScheduleParticularsViewModel(
    val scheduleId: Int? = null,
    private val fitnessGoal: String? = null,
    val gender: String? = null, val timeDim: Int = 0
) : BaseMvvmViewModel<ScheduleParticularsModel, PlanCollectionDetailBean>() {

    private var model2: ScheduleParticularsModel? = null
    /**
     * Stores the new model in the base class's model field before returning it. setData and
     * setTimeDim read that field, so they need createModel to have run first.
     */
    override fun createModel(): ScheduleParticularsModel {
        model = ScheduleParticularsModel(scheduleId, fitnessGoal, gender, timeDim)
        return model
    }

    fun setData(fitnessGoal: String?, gender: String?, scheduleId: Int?, timeDim: Int) {
        model.setData(fitnessGoal, gender, scheduleId, timeDim)
    }

    fun setTimeDim(timeDim: Int) {

        model.setTimeDimData(timeDim)
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    override fun isOnResumeLoad(): Boolean {
        return false
    }
}
