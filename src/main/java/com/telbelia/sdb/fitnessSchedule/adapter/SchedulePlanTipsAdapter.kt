/*
 * Renders guide titles in a list where the item's isSelected state drives both the view's selected
 * flag and its text colour. The full convert sets the title text and the selection state. The
 * payload convert, used for partial refreshes, only reapplies the selection state and colour and
 * leaves the text as already bound.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.dumbbell.GuideBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemPlanTipsBinding

class SchedulePlanTipsAdapter :
    BaseQuickAdapter<GuideBean, BaseDataBindingHolder<ItemPlanTipsBinding>>(R.layout.item_plan_tips) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemPlanTipsBinding>,
        item: GuideBean
    ) {
        holder.setText(R.id.title, item.title)

        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.title.isSelected = item.isSelected
            if (item.isSelected) {
                dataBinding.title.setTextColor(Color.parseColor("#F53C59"))
            } else {
                dataBinding.title.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    /**
     * On the partial-refresh path, notifying items with a payload after changing isSelected
     * recolours their rows without rebinding the title.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemPlanTipsBinding>,
        item: GuideBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.title.isSelected = item.isSelected
            if (item.isSelected) {
                dataBinding.title.setTextColor(Color.parseColor("#F53C59"))
            } else {
                dataBinding.title.setTextColor(Color.parseColor("#666666"))
            }
        }
    }
}
