/*
 * Copies the user's stored training flag, plan id and schedule id onto the activity. A missing dao
 * or record gives false, 0, 0.
 */
package com.telbelia.sdb.fitnessSchedule.views

/**
 * 初始化是否正在训练
 */
internal fun ScheduleDetailsActivity.initTrainingState(){
    val scheduleTraining = scheduleDao?.getScheduleTrainingByUserId(userId)
    fitnessTrain = scheduleTraining?.isTraining ?: false
    traingPlanId = scheduleTraining?.planId ?: 0
    traingScheduleId = scheduleTraining?.scheduleId ?: 0
}
