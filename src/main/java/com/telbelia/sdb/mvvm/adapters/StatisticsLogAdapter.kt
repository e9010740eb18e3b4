/*
 * Shows each DataListBean as a statistics cell with a title, a number and a unit. It sizes each
 * cell so that two or three cells fit across the screen width.
 */
package com.telbelia.sdb.mvvm.adapters

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.statistics.DataListBean
import com.telbelia.rope.utils.file.toWanRounded
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemSportLogStatsBinding

class StatisticsLogAdapter:
    BaseQuickAdapter<DataListBean, BaseDataBindingHolder<ItemSportLogStatsBinding>>(R.layout.item_sport_log_stats) {
    override fun convert(holder: BaseDataBindingHolder<ItemSportLogStatsBinding>, item: DataListBean) {
        holder.dataBinding?.sportLogTitle?.text = item.desc ?: ""
        // The value is split on spaces into number and unit, e.g. "1.5 km" gives number "1.5" and
        // unit "km".
        val list = (item.value ?: "").split(" ")
        if (list.isNotEmpty()) {
            // A first part that is not a float, such as an empty value, shows as empty text.
            holder.dataBinding?.sportLogValue?.text = list[0].toFloatOrNull()?.toWanRounded() ?: ""
            if (list.size > 1) {
                holder.dataBinding?.sportLogUnit?.text = list[1]
            } else {
                holder.dataBinding?.sportLogUnit?.text = ""
            }
        }
        // The divisor depends on the size of the whole list: with 1080 px width and 4 items each
        // cell is 360 px, and with 2 items it is 540 px.
        val size = if (data.size > 2) 3 else 2
        val params = holder.dataBinding?.clSport?.layoutParams as ViewGroup.LayoutParams
        params.width = context.resources.displayMetrics.widthPixels / size
        holder.dataBinding?.clSport?.layoutParams = params
    }
}
