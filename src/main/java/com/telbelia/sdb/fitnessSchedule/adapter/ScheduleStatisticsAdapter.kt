/*
 * Forms the top level of the statistics list: each ScheduleStatisticsGroup row shows its actName
 * and hosts a vertical list of ScheduleStatisticsActionGroupAdapter rows for its actionList. Those
 * rows in turn nest ScheduleStatisticsActionContentAdapter grids, giving a three-level hierarchy
 * of group, action and content, with every nested adapter rebuilt on each bind.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleStatisticsGroup
import com.telbelia.sdb.R

class ScheduleStatisticsAdapter :
    BaseQuickAdapter<ScheduleStatisticsGroup, BaseViewHolder>(R.layout.item_schedule_statistics_title) {
    override fun convert(holder: BaseViewHolder, item: ScheduleStatisticsGroup) {
        holder.setText(R.id.tv_name, item.actName)
        val adapter = ScheduleStatisticsActionGroupAdapter()
        val rvGroup = holder.getView<RecyclerView>(R.id.rv_group)
        rvGroup.layoutManager = LinearLayoutManager(context)
        rvGroup.adapter = adapter
        adapter.setList(item.actionList)
    }

}
