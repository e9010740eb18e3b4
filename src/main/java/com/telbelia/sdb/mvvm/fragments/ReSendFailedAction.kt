package com.telbelia.sdb.mvvm.fragments

import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload

class ReSendFailedAction(
    private val scheduleUpload: ScheduleReUpload,
    private val fragment: DumbbellMainFragment
) {
    fun invoke() {
        // Keep the pending upload for another attempt until it has been retried 3 times
        if (scheduleUpload.count < 3) {
            scheduleUpload.count++
            fragment!!.scheduleDao.updateScheduleReUpload(scheduleUpload)
        } else {
            // Reached once count is 3 or more; a count of 2 is first bumped to 3.
            fragment!!.scheduleDao.deletScheduleUpload(scheduleUpload)
        }
    }
}
