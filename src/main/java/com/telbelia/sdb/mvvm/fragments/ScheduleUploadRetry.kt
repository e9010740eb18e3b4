/*
 * Counts retries of a stored calendar upload and drops the record after the limit.
 */
package com.telbelia.sdb.mvvm.fragments

import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleReUpload

//重试一次日历任务同步
fun HomePageFragment.retryScheduleUpload(scheduleUpload: ScheduleReUpload) {
    val count = scheduleUpload.count
    // Starting from 0, calls raise count to 1, 2 and 3; the call that finds 3 deletes the record.
    if (count < 3) {
        scheduleUpload.count = scheduleUpload.count + 1
        scheduleDao.updateScheduleReUpload(scheduleUpload)
    } else {
        scheduleDao.deletScheduleUpload(scheduleUpload)
    }
}
