/*
 * Starts enabled and does nothing on back, so back presses are absorbed.
 */
package com.telbelia.sdb.fitnessSchedule.views

import androidx.activity.OnBackPressedCallback

class OnViewCreatedBackCallback : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
    }
}
