/*
 * Decides how a workout ends: it uploads when any stored motion group has positive train time, and
 * otherwise it clears both flags and stops training.
 */
package com.telbelia.sdb.fitnessSchedule.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScheduleDetailsActivity.checkFitnessQuit() {
    val list = scheduleDao?.getAllMotionGroupDataByUserId(userId)
    // A null DAO result or an empty list counts as nothing trained.
    val flag = !list.isNullOrEmpty() && list.any { it.trainTime > 0 }
    withContext(Dispatchers.Main) {
        if (flag) {
            quitFitnessUpload()
        } else {
            train = false
            fitnessTrain = false
            stopTraining()
        }
    }
}
