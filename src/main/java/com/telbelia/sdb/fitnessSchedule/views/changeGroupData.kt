/*
 * Replaces the main adapter's item at the activity's changePosition with the given group; the drag
 * adapter is not updated.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.annotation.SuppressLint
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
fun changeGroupData(activity: ScheduleTrainingNewActivity, groupData: ScheduleGroupData) {
    activity.mAdapter.setData(activity.changePosition, groupData)
}
