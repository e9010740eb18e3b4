/*
 * Binds editable workout groups, and each row hosts its own CreateFitnessExerciseAdapter listing
 * that group's exercises. setSort changes the shared sort state and rebinds every row, so the more
 * and delete icons give way to the drag handle; DraggableModule supplies the dragging. Clicks
 * inside a child list reach the host through CreateItemClick, and only for auto-filled groups.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.CreateGroupInfo
import com.cj.common.bean.fitnessLog.CreateRecommendInfo
import com.telbelia.sdb.R

class CreateFitnessAdapter(private val isCreate:Boolean) :BaseQuickAdapter<CreateGroupInfo, BaseViewHolder>(R.layout.item_fitness_create_layout),DraggableModule{
    /**
     * Stays null until setCreateItemClick is called; until then, child clicks are dropped.
     */
    private  var mCreateItemClick: CreateItemClick?=null
    private var sort=false
    fun setCreateItemClick(createItemClick: CreateItemClick){
        mCreateItemClick=createItemClick
    }
    fun setSort(sort:Boolean){
        this.sort=sort
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: CreateGroupInfo) {
        holder.setText(R.id.tv_name,item?.funcGroupName)
        // A new child adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous group's list.
        val adapter=CreateFitnessExerciseAdapter(isCreate)
        val rvContent=holder.getView<RecyclerView>(R.id.rv_movement)
        rvContent.layoutManager=LinearLayoutManager(context)
        rvContent.adapter=adapter
        // An auto group shows one synthetic SINGLE row flagged isIfAuto, which the child adapter
        // draws as a checkable placeholder instead of real exercises.
        if(item.ifAuto){
            val createRecommendInfo=CreateRecommendInfo()
            createRecommendInfo.actName="  自动填充练前热身动作"
            createRecommendInfo.actType="SINGLE"
            createRecommendInfo.isIfAuto=item.ifAuto
            val data=ArrayList<CreateRecommendInfo>()
            data.add(createRecommendInfo)
            adapter?.setList(data)
        }else{
            // A null or empty list skips setList and leaves the new child adapter empty.
            if(item.createRecommendInfos!=null&&item.createRecommendInfos.size>0){
                adapter?.setList(item?.createRecommendInfos)
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if(item.ifAuto) {
                // The parent index is this group's position in the outer list, the child index is
                // the clicked row, and the group name is passed along.
                mCreateItemClick?.click(getItemPosition(item), position,item.funcGroupName)
            }
        }
        if(isCreate) {
            holder.setGone(R.id.iv_more, sort)
            holder.setGone(R.id.iv_delete, sort)
            holder.setGone(R.id.iv_sort, !sort)
        }else{
            holder.setGone(R.id.iv_more,true)
            holder.setGone(R.id.iv_delete,true)
            holder.setGone(R.id.iv_sort,true)
            holder.setGone(R.id.add_action_group,true)
        }
    }
}
