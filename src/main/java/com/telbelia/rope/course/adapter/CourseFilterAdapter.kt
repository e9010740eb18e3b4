/*
 * Binds first-level filter categories as a text label plus a state icon, using data binding. Two
 * flags produce three looks. isOpen wins and shows red text with the red open icon. Otherwise
 * selected shows red text with a red closed icon, and neither flag gives grey text with a grey
 * closed icon. Every branch sets text colour, icon and tint, so reused holders never keep an
 * earlier state.
 */
package com.telbelia.rope.course.adapter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.course.CourseFilterBean
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ItemCourseFilterLayoutBinding

/**
 * 一级分类筛选列表适配器
 */
class CourseFilterAdapter :
    BaseQuickAdapter<CourseFilterBean, BaseDataBindingHolder<ItemCourseFilterLayoutBinding>>(
        R.layout.item_course_filter_layout
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCourseFilterLayoutBinding>,
        item: CourseFilterBean
    ) {
        // dataBinding is nullable; if it is null, every ?. call here is skipped and the view keeps
        // whatever it showed before.
        holder.dataBinding?.tvItem?.text = item.conditionType;
        // isOpen is checked first. For example, an item with isOpen true and selected false still
        // renders red with the open icon.
        if (item.isOpen) {
            holder.dataBinding?.tvItem?.setTextColor(ColorUtils.getColor(R.color.red_f53c59))
            holder.dataBinding?.ivState?.setImageResource(R.drawable.ic_filter_open)
            // The icon tint follows the text colour so both parts of the item change together.
            holder.dataBinding?.ivState?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.red_f53c59)))
        } else {
            if (item.selected) {
                holder.dataBinding?.tvItem?.setTextColor(
                    ColorUtils.getColor(R.color.red_f53c59)
                )
                holder.dataBinding?.ivState?.setImageResource(R.drawable.ic_filter_close)
                holder.dataBinding?.ivState?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.red_f53c59)))
            } else {
                holder.dataBinding?.tvItem?.setTextColor(
                    ColorUtils.getColor(R.color.g_999999)
                )
                holder.dataBinding?.ivState?.setImageResource(R.drawable.ic_filter_close)
                holder.dataBinding?.ivState?.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.g_999999)))
            }
        }
    }


}
