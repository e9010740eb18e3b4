/*
 * Binds one page per DumbbellPlanBean. Each page holds a non-scrolling list of motion groups
 * rendered by DumbbellHomeGroupAdapter, which in turn nests DumbbellHomeActionAdapter for the
 * actions. Only the plan's first training group feeds the page.
 */
package com.telbelia.sdb.mvvm.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.base.log.LogUtils
import com.cj.common.bean.dumbbell.DumbbellPlanBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemDumbbellHomeVpBinding

class DumbbellHomeVpAdapter :
    BaseQuickAdapter<DumbbellPlanBean, BaseDataBindingHolder<ItemDumbbellHomeVpBinding>>(R.layout.item_dumbbell_home_vp) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDumbbellHomeVpBinding>,
        item: DumbbellPlanBean
    ) {
        LogUtils.showCoutomMessage("itemitem","convert")
        holder.dataBinding?.also {
            val adapter = DumbbellHomeGroupAdapter()
            it.rv.layoutManager = object :LinearLayoutManager(context){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.rv.adapter = adapter
            // An empty trainingGroup leaves the fresh adapter empty, so the page shows no groups.
            // Groups after index 0 are not shown.
            if (item.plan.trainingGroup.isNotEmpty()){
                adapter.setList(item.plan.trainingGroup[0].motionGroupV3DO)
            }
        }
    }

}
