/*
 * Binds each ScheduleGroupInfo to a row with its funcGroupName title and a nested vertical list of
 * its motion groups, drawn by ScheduleDetailsMotionGroupAdapter.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo
import com.telbelia.sdb.R

class ScheduleDetailsGroupAdapter(private val isGoneTitle: Boolean = false) : BaseQuickAdapter<ScheduleGroupInfo, BaseViewHolder>(
    R.layout.item_schedule_details_group) {

    override fun convert(holder: BaseViewHolder, item: ScheduleGroupInfo) {
        // isGoneTitle is fixed at construction, so the title is removed from layout for every row
        // or for none.
        if (isGoneTitle){
            holder.setGone(R.id.tv_name,true)
        }else{
            holder.setGone(R.id.tv_name,false)
        }
        holder.setText(R.id.tv_name,item.funcGroupName)
        // A fresh adapter and layout manager are built on every bind, so the nested list always
        // shows the current item's motionGroupV3DO.
        val actionAdapter = ScheduleDetailsMotionGroupAdapter()
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_motion)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = actionAdapter
        actionAdapter.setList(item.motionGroupV3DO)
    }
}
