/*
 * Clears the training flag on the activity's current training record and saves it; with no record,
 * nothing happens.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.annotation.SuppressLint

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
fun checkProgress(activity: ScheduleTrainingNewActivity) {
    activity.userTraining?.let {
        it.isTraining = false
        activity.scheduleDao.updateScheduleTraining(it)
    }
}
