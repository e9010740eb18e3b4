/*
 * Matches action rows by uid and rebinds a row only when its picture path changes. The null-safe
 * string equality counts two null paths as the same, so such a row keeps its current image.
 */
package com.telbelia.sdb.fitnessSchedule.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.StringUtils
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData

class TrainPlayerDiffCallback : DiffUtil.ItemCallback<ScheduleActionData>() {
    override fun areItemsTheSame(oldItem: ScheduleActionData, newItem: ScheduleActionData): Boolean {
        return oldItem.uid == newItem.uid
    }

    override fun areContentsTheSame(oldItem: ScheduleActionData, newItem: ScheduleActionData): Boolean {
        // 只比较 GIF 路径是否变化
        return StringUtils.equals(oldItem.actPicPath, newItem.actPicPath)
    }

}
