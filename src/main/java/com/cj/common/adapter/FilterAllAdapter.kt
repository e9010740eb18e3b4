/*
 * Renders each filter group as a titled row holding its own four-column grid of conditions, driven
 * by a nested FilterSingleAdapter. Taps in a grid flip pending-change flags on the tapped
 * ConditionModel and redraw just that cell.
 */
package com.cj.common.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.R
import com.cj.common.bean.course.ConditionModel
import com.cj.common.bean.course.CourseFilterBean
import com.cj.common.databinding.ItemAllFilterLayoutBinding

class FilterAllAdapter :
    BaseQuickAdapter<CourseFilterBean, BaseDataBindingHolder<ItemAllFilterLayoutBinding>>(R.layout.item_all_filter_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemAllFilterLayoutBinding>,
        item: CourseFilterBean
    ) {
        holder.dataBinding?.tvTitle?.text = item.conditionType
        // A fresh inner adapter is built on every bind, so its click handling only touches this
        // group's conditions.
        val adapter = FilterSingleAdapter()
        holder.dataBinding?.rvFilter?.layoutManager = GridLayoutManager(context, 4)
        holder.dataBinding?.rvFilter?.adapter = adapter
        adapter.setList(item.conditionModels)
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val itemBean = baseAdapter.data[position] as ConditionModel
            // An applied condition toggles a pending removal and an unapplied one toggles a
            // pending addition, so a second tap on the same cell undoes the first.
            if (itemBean.isSelected) {
                itemBean.preUnSelection = !itemBean.preUnSelection
            } else {
                itemBean.preselection = !itemBean.preselection
            }
            adapter.setData(position, itemBean)
        }
    }
}
