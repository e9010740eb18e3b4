/*
 * Ends a fitness-training quit request: with recorded data it asks the fragment to confirm
 * quitting, otherwise it clears the training flag and stops.
 */
package com.telbelia.sdb.mvvm.fragments

import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Ref

class CheckFitnessQuitAction (private val haveData: Ref.BooleanRef,
                              private val fragment: DumbbellMainFragment){
    fun invoke() {
        LogUtils.dTag("ccccc_log", "1=\$1")
        if (haveData!!.element){
            fragment.showFitnessTrainQuit()
        }else{
            fragment!!.fitnessTrain = false
            fragment!!.stopTraining()
        }
    }
}
