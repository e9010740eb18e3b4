/*
 * Callable that only opens the questionnaire through the fragment.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

class GotoQuestionnaireAction(
    private val fragment: ScheduleParticularsCurrentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.gotoAuestionnaireActivity()
    }
}
