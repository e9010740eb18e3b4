/*
 * Binds one GroupInfo set to a row labelled 第N组, taking N from groupNumber. A single-action set is
 * shown inline from the first entry of groupList, with the nested list hidden. Any other actType
 * shows the whole groupList through a nested ScheduleStatisticsActionAdapter and leaves the inline
 * content blank. In both cases a positive time is shown in seconds.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.GroupInfo
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R

class ScheduleStatisticsGroupAdapter :
    BaseQuickAdapter<GroupInfo, BaseViewHolder>(R.layout.item_schedule_statistics_group) {
    override fun convert(holder: BaseViewHolder, item: GroupInfo) {
        holder.setText(R.id.tv_group, "第${item.groupNumber}组")
        // Only the exact value SINGLE takes the inline path; every other actType, null included,
        // goes to the nested-list branch.
        if (StringUtils.equals(item.actType, "SINGLE")) {
            holder.setGone(R.id.rv_action, true)
            // Only the first entry is shown; on this path, any further entries in groupList are
            // not displayed.
            if (item.groupList.isNotEmpty()) {
                val actionInfo = item.groupList[0]
                val unit = if (StringUtils.equals(actionInfo.unit, "NUMBER")) {
                    "次"
                } else {
                    "s"
                }
                // Weight is appended only when capacity is positive, e.g. 12次 x 20kg; otherwise
                // the text is just 12次, or 30s for a timed action.
                if (actionInfo.capacity > 0f) {
                    holder.setText(
                        R.id.tv_content,
                        "${actionInfo.number}${unit} x ${
                            TextUtil.formatFloat(actionInfo.capacity)
                        }kg"
                    )
                } else {
                    holder.setText(R.id.tv_content, "${actionInfo.number}${unit}")
                }
                // A time of zero or less clears the field rather than showing 0s.
                if (item.time > 0) {
                    holder.setText(R.id.tv_time, "${item.time}s")
                } else {
                    holder.setText(R.id.tv_time, "")
                }
            }
        } else {
            // Visibility is reset here because a recycled row may come from a SINGLE item whose
            // nested list was set gone.
            holder.setVisible(R.id.rv_action, true)
            holder.setText(R.id.tv_content, "")
            if (item.time > 0) {
                holder.setText(R.id.tv_time, "${item.time}s")
            } else {
                holder.setText(R.id.tv_time, "")
            }
            val adapter = ScheduleStatisticsActionAdapter()
            val rvAction = holder.getView<RecyclerView>(R.id.rv_action)
            rvAction.layoutManager = LinearLayoutManager(context)
            rvAction.adapter = adapter
            adapter.setList(item.groupList)
        }
    }

}
