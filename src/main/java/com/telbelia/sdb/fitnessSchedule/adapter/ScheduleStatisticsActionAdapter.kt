/*
 * Formats one statistics row per ActionInfo: the action name, and a content line giving the count
 * with its unit, plus the weight when capacity is positive.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ActionInfo
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R

class ScheduleStatisticsActionAdapter :
    BaseQuickAdapter<ActionInfo, BaseViewHolder>(R.layout.item_schedule_statistics_group) {

    override fun convert(holder: BaseViewHolder, item: ActionInfo) {
        // The nested list is hidden and the time text is emptied, because action rows show
        // neither.
        holder.setGone(R.id.rv_action, true)
        holder.setText(R.id.tv_group, item.actName)
        // The unit is "s" unless item.unit equals "NUMBER", which uses "次". For example, number 12
        // with capacity 0 shows "12次"; a positive capacity appends " x ", the formatted capacity
        // and "kg".
        var unit = "s"
        if (StringUtils.equals(item.unit, "NUMBER")) {
            unit = "次"
        }
        if (item.capacity > 0) {
            holder.setText(
                R.id.tv_content,
                "${item.number}${unit}" + " x " + TextUtil.formatFloat(item.capacity) + "kg"
            )
        } else {
            holder.setText(R.id.tv_content, "" + item.number + unit)
        }
        holder.setText(R.id.tv_time, "")
    }
}
