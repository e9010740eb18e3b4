/*
 * Matches schedule group rows in a list diff by uid, and rebinds a row only when its selection
 * flag or its number of child motion groups changes.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData

/**
 * 功能说明：技巧组和动作组区别重要标准
 */
class TrainDiffCallback : DiffUtil.ItemCallback<ScheduleGroupData>() {
    override fun areItemsTheSame(oldItem: ScheduleGroupData, newItem: ScheduleGroupData): Boolean {
        return oldItem.uid == newItem.uid
    }

    override fun areContentsTheSame(oldItem: ScheduleGroupData, newItem: ScheduleGroupData): Boolean {
        // 只比较可能变化的内容：选中状态和子项数量
        val oldSubCount = oldItem.scheduleMotionGroupList?.size ?: 0
        // A null child list counts as zero, so null and empty compare equal, and two lists of the
        // same size with different children also count as unchanged.
        val newSubCount = newItem.scheduleMotionGroupList?.size ?: 0
        return oldItem.select == newItem.select && oldSubCount == newSubCount
    }
}
