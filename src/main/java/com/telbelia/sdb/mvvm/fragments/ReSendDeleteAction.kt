/*
 * Removes one pending schedule re-upload record through the fragment's schedule DAO, with no
 * retry-count check.
 */
package com.telbelia.sdb.mvvm.fragments

import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload

class ReSendDeleteAction(
    private val fragment: DumbbellMainFragment,
    private val scheduleUpload: ScheduleReUpload
) {
    fun invoke() {
        fragment!!.scheduleDao.deletScheduleUpload(scheduleUpload)
    }
}
