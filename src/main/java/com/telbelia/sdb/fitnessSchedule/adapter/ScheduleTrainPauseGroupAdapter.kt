/*
 * Shows one functional group of a schedule on the pause screen, titled with funcGroupName. Its
 * motionGroupV3DO list is rendered by a nested ScheduleTrainPauseMotionAdapter, which in turn
 * nests ScheduleTrainPauseActionAdapter rows.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo
import com.telbelia.sdb.R

class ScheduleTrainPauseGroupAdapter :
    BaseQuickAdapter<ScheduleGroupInfo, BaseViewHolder>(R.layout.item_fitness_create_layout) {
    override fun convert(holder: BaseViewHolder, item: ScheduleGroupInfo) {
        // The row layout also carries editing controls; all three are set gone, so this list only
        // displays the group.
        holder.setGone(R.id.iv_delete, true)
        holder.setGone(R.id.iv_more, true)
        holder.setGone(R.id.add_action_group, true)
        holder.setText(R.id.tv_name, item.funcGroupName)
        val adapter = ScheduleTrainPauseMotionAdapter()
        val rvMovement = holder.getView<RecyclerView>(R.id.rv_movement)
        rvMovement.layoutManager = LinearLayoutManager(context)
        rvMovement.adapter = adapter
        adapter.setList(item.motionGroupV3DO)
    }

}
