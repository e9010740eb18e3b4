/*
 * Deletes only the actions under one motion; the motion row stays, and a null action list deletes
 * nothing.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData

internal class DeleteMotionAction(
    private val motion: ScheduleMotionGroupData,
    private val activity: ScheduleTrainingNewActivity
) {
    fun run() {
        motion.scheduleActionList?.forEach { action ->
            activity.scheduleDao.deleteAction(action)
        }
    }
}
