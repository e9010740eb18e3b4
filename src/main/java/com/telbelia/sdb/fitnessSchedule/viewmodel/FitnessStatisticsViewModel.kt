/*
 * Exposes the ScheduleStatisticsBean loaded by a FitnessStatisticsModel for the given id. Load
 * timing is left to the base class defaults.
 */
package com.telbelia.sdb.fitnessSchedule.viewmodel

import com.cj.common.bean.fitnessLog.ScheduleStatisticsBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.model.FitnessStatisticsModel

class FitnessStatisticsViewModel(val id: String) :
    BaseMvvmViewModel<FitnessStatisticsModel, ScheduleStatisticsBean>() {

    override fun createModel(): FitnessStatisticsModel {
        return FitnessStatisticsModel(id)
    }
}
