/*
 * Binds each ScheduleStatisticsAction to a row that shows the action name only for combined
 * actions. It lays out the action's contentList as a three-column grid of
 * ScheduleStatisticsActionContentAdapter cells, and ScheduleStatisticsAdapter creates one of these
 * adapters per group.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleStatisticsAction
import com.telbelia.sdb.R

class ScheduleStatisticsActionGroupAdapter  :
    BaseQuickAdapter<ScheduleStatisticsAction, BaseViewHolder>(R.layout.item_schedule_statisitcs_sub_group) {

    override fun convert(holder: BaseViewHolder, item: ScheduleStatisticsAction) {

        // Both branches set visibility because rows are recycled; a row reused from a COMBINE item
        // would otherwise keep its title shown.
        if (StringUtils.equals(item.actType, "COMBINE")) {
            holder.getView<TextView>(R.id.tv_action).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_action).visibility = View.GONE
        }
        holder.setText(R.id.tv_action, item.actName)

        // Every bind builds a new nested adapter and grid manager, so the inner grid always holds
        // only the current item's contentList.
        val adapter = ScheduleStatisticsActionContentAdapter()
        val rvGroup = holder.getView<RecyclerView>(R.id.rv_group)
        rvGroup.layoutManager = GridLayoutManager(context, 3)
        rvGroup.adapter = adapter
        adapter.setList(item.contentList)
    }
}
