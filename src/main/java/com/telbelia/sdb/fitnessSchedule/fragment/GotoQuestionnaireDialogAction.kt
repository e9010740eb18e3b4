/*
 * Callable that opens the questionnaire through the fragment, nothing more.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

class GotoQuestionnaireDialogAction(
    private val fragment: ScheduleParticularsCurrentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.gotoAuestionnaireActivity()
    }
}
