/*
 * Clears the per-user first-question flag in shared preferences, keyed by user id, then opens the
 * questionnaire.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

import com.blankj.utilcode.util.SPUtils

class FirstQuestionnaireAction(
    private val userId: Long,
    private val fragment: ScheduleParticularsCurrentFragment,
) : () -> Unit {

    override fun invoke() {
        SPUtils.getInstance().put("firstQuestion$userId", false)
        fragment.gotoAuestionnaireActivity()
    }
}
