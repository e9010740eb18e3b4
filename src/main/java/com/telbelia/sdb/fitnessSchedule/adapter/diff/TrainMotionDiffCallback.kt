/*
 * Matches motion group rows in a list diff by uid, and marks a row changed only when its
 * completion, selection or training time differs, so edits to other fields cause no rebind.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData

class TrainMotionDiffCallback : DiffUtil.ItemCallback<ScheduleMotionGroupData>() {
    override fun areItemsTheSame(oldItem: ScheduleMotionGroupData, newItem: ScheduleMotionGroupData): Boolean {
        return oldItem.uid == newItem.uid
    }

    override fun areContentsTheSame(oldItem: ScheduleMotionGroupData, newItem: ScheduleMotionGroupData): Boolean {
        // 只比较可能变化的内容
        return oldItem.isComplete == newItem.isComplete &&
               oldItem.select == newItem.select &&
               oldItem.trainTime == newItem.trainTime
    }
}
