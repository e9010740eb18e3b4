/*
 * Marks the user's stored training record as not training and saves it. No record means no write.
 */
package com.telbelia.sdb.fitnessSchedule.views

/**
 * 关闭划is_training的状态
 */
internal fun ScheduleDetailsActivity.stopTrainingState(){
    var scheduleTraining = scheduleDao?.getScheduleTrainingByUserId(userId)
    scheduleTraining?.let {
        it.isTraining = false
        scheduleDao?.updateScheduleTraining(it)
    }
}
