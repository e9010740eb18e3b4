/*
 * Binds each statistics entry to a list row, showing its name, formatted date and value text, and
 * picking an icon from the row's position.
 */
package com.telbelia.rope.adapter.statics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.utils.TimeUtil
import com.telbelia.rope.R
import com.telbelia.rope.statistics.beans.TotalStaticsBean

class TotalStatisticsAdapter():BaseQuickAdapter<TotalStaticsBean, BaseViewHolder>(R.layout.static_total_item){
    override fun convert(holder: BaseViewHolder, item: TotalStaticsBean) {
        holder.setText(R.id.name,item.name)
        // The icon follows the holder's layout position, not the item. Rows at positions other
        // than 1, 2 or 3 get no image call here.
        when(holder.layoutPosition){
            1->holder.setImageResource(R.id.img,R.drawable.rope_item)
            2->holder.setImageResource(R.id.img,R.drawable.statistics_time)
            3->holder.setImageResource(R.id.img,R.drawable.statistics_hot)
        }
        holder.setText(R.id.date, TimeUtil.showSingleDay(item.date))
        holder.setText(R.id.value,item.value)

    }
}
