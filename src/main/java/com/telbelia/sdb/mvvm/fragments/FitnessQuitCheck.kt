/*
 * Decides what quitting fitness training does: with recorded data the fragment shows its quit
 * prompt, otherwise the shared training flag is cleared and training stops.
 */
package com.telbelia.sdb.mvvm.fragments

import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Ref

internal class FitnessQuitCheck(
    private val haveData: Ref.BooleanRef,
    private val fragment: HomePageFragment
) {

    fun run() {
        LogUtils.dTag("ccccc_log", "1=$1")
        if (haveData.element) {
            fragment.showFitnessTrainQuit()
        } else {
            HomePageFragment.fitnessTrain = false
            fragment.stopTraining()
        }
    }
}
