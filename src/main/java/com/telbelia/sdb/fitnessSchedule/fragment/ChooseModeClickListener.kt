/*
 * Handles a training-mode choice from a dialog. It stores the chosen index on the fragment and
 * records an analytics event for indices 0, 1 or 2, each under the same category and page. It then
 * asks the fragment to apply the mode.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

import com.cj.common.ui.dialog.SureIntClickListener
import com.cj.common.utils.butydata.CommonBuryPointUtil

class ChooseModeClickListener(
    private val fragment: ScheduleParticularsCurrentFragment
) :
    SureIntClickListener {
    override fun click(i: Int) {
        // Stored before the mode update so the fragment already holds the new index when it
        // applies it.
        fragment.chooseModeIndex = i
        when (i) { //0自由模式 1 跟练模式 2 直录模式
            0 -> {
                CommonBuryPointUtil.buryPointData(
                    "free_mode",
                    "training_methods",
                    "dumbbell_homepage"
                )
            }

            1 -> {
                CommonBuryPointUtil.buryPointData(
                    "follow_practice",
                    "training_methods",
                    "dumbbell_homepage"
                )
            }

            2 -> {
                 CommonBuryPointUtil.buryPointData(
                    "direct_recording",
                    "training_methods",
                    "dumbbell_homepage"
                )
            }
        }
        // Runs for every index, including any outside 0 to 2 that record no event.
        fragment.updateModeChoose(i)
    }
}
