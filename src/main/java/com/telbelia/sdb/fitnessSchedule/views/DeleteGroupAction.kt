/*
 * Deletes a schedule group and everything under it, bottom up: each motion's actions, then that
 * motion, then the group itself.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData

internal class DeleteGroupAction(
    private val scheduleGroupData: ScheduleGroupData,
    private val activity: ScheduleTrainingNewActivity
) {
    fun run() {
        // Null lists are skipped, and the group is still deleted.
        scheduleGroupData.scheduleMotionGroupList?.forEach { motion ->
            motion.scheduleActionList?.forEach { action ->
                activity.scheduleDao.deleteAction(action)
            }
            activity.scheduleDao.deleteMotion(motion)
        }
        activity.scheduleDao.deleteGroup(scheduleGroupData)
    }
}
