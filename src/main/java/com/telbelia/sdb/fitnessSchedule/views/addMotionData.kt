/*
 * Passes a motion group to the main adapter's addAction; the drag adapter is left unchanged.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.annotation.SuppressLint
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData

@SuppressLint("NotifyDataSetChanged")
fun addMotionData(activity: ScheduleTrainingNewActivity, motionData: ScheduleMotionGroupData) {
    activity.mAdapter.addAction(motionData)
}
