/*
 * Builds ScheduleDetailsViewModel from the host's planId and type, whatever class is requested.
 * modelClass.cast throws ClassCastException if any other ViewModel class is asked for.
 */
package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleDetailsViewModel

class ScheduleDetailsActivityViewModelFactory(
    private val host: ScheduleDetailsActivity,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(
            ScheduleDetailsViewModel(host.planId, host.type)
        )
    }
}
