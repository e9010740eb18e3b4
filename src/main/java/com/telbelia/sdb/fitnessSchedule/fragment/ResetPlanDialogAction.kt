/*
 * Callable with the same behaviour, delegating to the fragment's resetPlan.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

class ResetPlanDialogAction(
    private val fragment: ScheduleParticularsCurrentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.resetPlan()
    }
}
