/*
 * Callback that carries the motion group list, the clicked view and its position.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.train

import android.view.View
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData

interface ActionMoreClickListener {
    fun onClick(dataList: List<ScheduleMotionGroupData>, view: View, position: Int)
}
