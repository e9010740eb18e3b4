/*
 * Matches action rows in a list diff by uid, and rebinds a row only when its completion,
 * selection, count or weight changes. Edits to any other field, such as the name, leave the bound
 * row as it was.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData

/**
 * 功能说明：技巧组和动作组区别重要标准
 */
class TrainActionDiffCallback : DiffUtil.ItemCallback<ScheduleActionData>() {
    override fun areItemsTheSame(oldItem: ScheduleActionData, newItem: ScheduleActionData): Boolean {
        return oldItem.uid == newItem.uid
    }

    override fun areContentsTheSame(oldItem: ScheduleActionData, newItem: ScheduleActionData): Boolean {
        // 只比较可能变化的内容
        return oldItem.isComplete == newItem.isComplete &&
               oldItem.select == newItem.select &&
               oldItem.number == newItem.number &&
               oldItem.weight == newItem.weight
    }
}
