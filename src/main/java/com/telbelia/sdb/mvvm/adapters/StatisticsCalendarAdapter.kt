/*
 * Renders each DataListBean as one calendar tab, showing its title and styling it by its select
 * flag. A selected item gets a white rounded background and dark bold text, and any other item
 * gets a transparent background and grey regular text.
 */
package com.telbelia.sdb.mvvm.adapters

import android.graphics.Color
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.statistics.DataListBean
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemDumbbellStatisticsCalendarLayoutBinding

class StatisticsCalendarAdapter: BaseQuickAdapter<DataListBean, BaseDataBindingHolder<ItemDumbbellStatisticsCalendarLayoutBinding>>(
    R.layout.item_dumbbell_statistics_calendar_layout
)  {
    override fun convert(holder: BaseDataBindingHolder<ItemDumbbellStatisticsCalendarLayoutBinding>, item: DataListBean) {
        holder.dataBinding?.tvCalendar?.text = item.title?:""
        // Both branches set the background, colour and typeface, because views are recycled: a
        // branch that skipped one would keep the style of the item the view showed before.
        if(item.select){
            holder.dataBinding?.tvCalendar?.setBackgroundResource(R.drawable.round_white_10_bg)
            holder.dataBinding?.tvCalendar?.setTextColor(ContextCompat.getColor(context,R.color.black_333333))
            holder.dataBinding?.tvCalendar?.typeface = Typeface.DEFAULT_BOLD
        }else{
            // setBackgroundColor replaces the rounded drawable set by the selected branch.
            holder.dataBinding?.tvCalendar?.setBackgroundColor(Color.TRANSPARENT)
            holder.dataBinding?.tvCalendar?.setTextColor(ContextCompat.getColor(context, R.color.g_999999))
            holder.dataBinding?.tvCalendar?.typeface = Typeface.DEFAULT
        }
    }

}
