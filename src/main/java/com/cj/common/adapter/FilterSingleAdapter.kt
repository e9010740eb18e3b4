/*
 * Draws one filter condition as a tag whose look shows its effective state: the applied flag
 * isSelected combined with the pending flag that taps in FilterAllAdapter set.
 */
package com.cj.common.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.R
import com.cj.common.bean.course.ConditionModel
import com.cj.common.databinding.ItemFilterLayoutBinding

class FilterSingleAdapter :
    BaseQuickAdapter<ConditionModel, BaseDataBindingHolder<ItemFilterLayoutBinding>>(R.layout.item_filter_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemFilterLayoutBinding>,
        item: ConditionModel
    ) {

        holder.dataBinding?.tvCondition?.text = item.conditions

        // The tag is highlighted (selected background, red text) when it is applied and not
        // pending removal, or unapplied but pending addition; e.g. isSelected true with
        // preUnSelection true draws the unselected style.
        if (item.isSelected) {
            if (item.preUnSelection) {
                // Every branch sets both the background and the text color, since a recycled
                // holder would otherwise keep the previous cell's style.
                holder.dataBinding?.tvCondition?.setBackgroundResource(R.drawable.item_filter_item_un_selected)
                holder.dataBinding?.tvCondition?.setTextColor(ColorUtils.getColor(R.color.g_999999))
            } else {
                holder.dataBinding?.tvCondition?.setBackgroundResource(R.drawable.item_filter_item_selected)
                holder.dataBinding?.tvCondition?.setTextColor(ColorUtils.getColor(R.color.red_f53c59))
            }
        } else {
            if (item.preselection) {
                holder.dataBinding?.tvCondition?.setBackgroundResource(R.drawable.item_filter_item_selected)
                holder.dataBinding?.tvCondition?.setTextColor(ColorUtils.getColor(R.color.red_f53c59))
            } else {
                holder.dataBinding?.tvCondition?.setBackgroundResource(R.drawable.item_filter_item_un_selected)
                holder.dataBinding?.tvCondition?.setTextColor(ColorUtils.getColor(R.color.g_999999))
            }
        }
    }
}
