/*
 * Callable that delegates straight to the fragment's resetPlan.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

class ResetPlanAction(
    private val fragment: ScheduleParticularsCurrentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.resetPlan()
    }
}
