/*
 * Clears the fragment's fitness-training flag, stops training, then hides the fitness home layout.
 */
package com.telbelia.sdb.mvvm.fragments

import android.view.View

class CheckScheduleDataAction(private val fragment: DumbbellMainFragment) {
    fun invoke() {
        fragment!!.fitnessTrain = false
        fragment!!.stopTraining()
        fragment!!.viewDataBinding.clFitnessHome.visibility = View.GONE
    }
}
