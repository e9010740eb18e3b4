/*
 * Fills each plan directory row from a PlanBean through data binding. The row shows the plan name
 * passed through subString(7), plus two number/title pairs taken from title1Num/title1 and
 * title2Num/title2.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.dumbbell.PlanBean
import com.telbelia.rope.utils.file.subString
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemPlanDirectoryBinding

class ScheduleParticularsDirectoryAdapter :
    BaseQuickAdapter<PlanBean, BaseDataBindingHolder<ItemPlanDirectoryBinding>>(R.layout.item_plan_directory) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemPlanDirectoryBinding>,
        item: PlanBean
    ) {
        val dataBinding = holder.dataBinding
        // A row whose binding is null is left as it is rather than failing.
        if (dataBinding != null) {
            dataBinding.name.text = item.planName.subString(7)
            dataBinding.numWarm.text = item.title1Num
            dataBinding.warmName.text = item.title1
            dataBinding.numTrain.text = item.title2Num
            dataBinding.trainName.text = item.title2
        }
    }
}
