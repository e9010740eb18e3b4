/*
 * Picks the quit path at call time from the shared flag: upload and quit when it is set, otherwise
 * clear both training flags and stop.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

import kotlin.jvm.internal.Ref

/**
 * 检查有没有上传数据
 */
class CheckFitnessQuitHandler(
    private val haveData: Ref.BooleanRef,
    private val fragment: ScheduleParticularsCurrentFragment,
) {

    suspend operator fun invoke() {
        if (haveData.element){
            fragment.quitFitnessUpload()
        }else{
            fragment.train = false
            fragment.fitnessTrain = false
            fragment.stopTraining()
        }
    }

}
