package com.telbelia.sdb.mvvm.fragments

import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload

internal class ReSendUploadFailedTask(
    private val scheduleUpload: ScheduleReUpload,
    private val fragment: HomePageFragment
) {

    fun run() {
        // Keep the record for another retry until it has failed three times
        if (scheduleUpload.count < 3) {
            // For example, from 0 three failures raise the count to 3, and the fourth failure
            // deletes the record.
            scheduleUpload.count++
            fragment.scheduleDao.updateScheduleReUpload(scheduleUpload)
        } else {
            fragment.scheduleDao.deletScheduleUpload(scheduleUpload)
        }
    }
}
