package com.telbelia.sdb.mvvm.fragments

import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload

class ReSendCountAction(
    private val scheduleUpload: ScheduleReUpload,
    private val fragment: DumbbellMainFragment
) {
    fun invoke() {
        // Keep the pending upload for another attempt until it has been retried 3 times
        if (scheduleUpload.count < 3) {
            // The bumped count is saved through the DAO so it persists; 2 becomes 3.
            scheduleUpload.count++
            fragment!!.scheduleDao.updateScheduleReUpload(scheduleUpload)
        } else {
            fragment!!.scheduleDao.deletScheduleUpload(scheduleUpload)
        }
    }
}
