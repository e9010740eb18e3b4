/*
 * Binds one motion group: a title, hidden for "SINGLE" groups, and a nested list of the group's
 * actions rendered by DumbbellHomeActionAdapter. The nested layout manager refuses vertical
 * scrolling, so vertical scroll gestures are left to the enclosing list.
 */
package com.telbelia.sdb.mvvm.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemDumbbellScheduleGroupLayoutBinding

class DumbbellHomeGroupAdapter :
    BaseQuickAdapter<ScheduleMotionGroupInfo, BaseDataBindingHolder<ItemDumbbellScheduleGroupLayoutBinding>>(R.layout.item_dumbbell_schedule_group_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDumbbellScheduleGroupLayoutBinding>,
        item: ScheduleMotionGroupInfo
    ) {
        holder.dataBinding?.also {
            it.tvTitle.visibility =
                if (StringUtils.equals(item.motionGroupActType, "SINGLE")) View.GONE else View.VISIBLE
            it.tvTitle.text = item.actGroupName
            // A new adapter and layout manager are built on every bind, so a recycled row never
            // keeps the previous group's actions.
            val adapter = DumbbellHomeActionAdapter()
            it.rvAction.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.rvAction.adapter = adapter
            adapter.setList(item.actList)
        }
    }
}
