/*
 * Function object that returns the activity to its schedule page.
 */
package com.telbelia.sdb.fitnessSchedule.views

internal class GotoSchedulePageAction3(private val activity: ScheduleDetailsActivity) : () -> Unit {
    override fun invoke() {
          activity.gotoSchedulePage()
    }
}
