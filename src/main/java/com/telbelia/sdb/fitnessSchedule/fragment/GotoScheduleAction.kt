/*
 * Stateless singleton callable; invoking it performs no work.
 */
package com.telbelia.sdb.fitnessSchedule.fragment

object GotoScheduleAction : () -> Unit {

    override fun invoke() {

    }
}
