/*
 * Appends a group to both adapters, then suspends 300 ms before refreshing progress, so it must be
 * called from a coroutine.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.annotation.SuppressLint
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import kotlinx.coroutines.delay

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
suspend fun addGroupDataDelay(activity: ScheduleTrainingNewActivity, groupData: ScheduleGroupData) {
    activity.mAdapter.addData(groupData)
    activity.mDragAdapter.addData(groupData)
    delay(300)
    activity.progressChange()
}
