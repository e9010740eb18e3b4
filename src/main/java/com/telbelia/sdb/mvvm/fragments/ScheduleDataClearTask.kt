/*
 * Ends fitness training: it clears the shared training flag, stops training on the fragment and
 * hides the fitness home panel.
 */
package com.telbelia.sdb.mvvm.fragments

import android.view.View

internal class ScheduleDataClearTask(private val fragment: HomePageFragment) {

    fun run() {
        HomePageFragment.fitnessTrain = false
        fragment.stopTraining()
        fragment.viewDataBinding.clFitnessHome.visibility = View.GONE
    }
}
