/*
 * Deletes the given schedule re-upload record through the fragment's scheduleDao, with no
 * retry-count check.
 */
package com.telbelia.sdb.mvvm.fragments

import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload

internal class ReSendUploadSucceededTask(
    private val fragment: HomePageFragment,
    private val scheduleUpload: ScheduleReUpload
) {

    fun run() {
        fragment.scheduleDao.deletScheduleUpload(scheduleUpload)
    }
}
