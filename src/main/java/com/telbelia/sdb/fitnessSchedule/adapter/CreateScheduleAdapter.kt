/*
 * Binds schedule groups in a draggable list. Each row shows the group name, the action and set
 * totals, and a nested CreateScheduleMotionAdapter for the group's motion groups. setSort rebinds
 * every row to show or hide the drag handle.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleGroupInfo
import com.telbelia.sdb.R

class CreateScheduleAdapter :
    BaseQuickAdapter<ScheduleGroupInfo, BaseViewHolder>(R.layout.item_create_schedule_layout),DraggableModule{
    private var sort=false
    fun setSort(sort:Boolean){
        this.sort=sort
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: ScheduleGroupInfo) {
        holder.setText(R.id.tv_name,item.funcGroupName)
        // %2d pads to a width of two, so 5 actions and 3 sets show as "5个动作   3组".
        val tv=String.format("%1d个动作  %2d组",item.totalActNum,item.totalGroupNum)
        holder.setText(R.id.tv_group_number,tv)
        // A new child adapter is made on every bind, so nested lists never carry over between
        // recycled rows.
        val adapter= CreateScheduleMotionAdapter()
        val rvContent=holder.getView<RecyclerView>(R.id.rv_movement)
        rvContent.layoutManager= LinearLayoutManager(context)
        rvContent.adapter=adapter
        adapter?.setList(item?.motionGroupV3DO)
        // The drag handle is visible only while sort mode is on.
        holder.setGone(R.id.iv_sort,!sort)
    }
}
