/*
 * Shows one weekday choice per row, with the today marker visible only when isToday is set.
 * isSelect picks white text on the selected drawable or dark text with no background. Both
 * branches set colour and background, so recycled rows keep no stale highlight.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.bean.WeekSelectBean

class WeekSelectAdapter :
    BaseQuickAdapter<WeekSelectBean, BaseViewHolder>(R.layout.item_dialog_week_layout) {
    override fun convert(holder: BaseViewHolder, item: WeekSelectBean) {
        holder.setText(R.id.tv_week, item.week)
        holder.setGone(R.id.tv_today, !item.isToday)

        if (item.isSelect) {
            holder.setTextColor(R.id.tv_week, ColorUtils.getColor(R.color.white))
            holder.setBackgroundResource(R.id.tv_week, R.drawable.month_select_bg)
        } else {
            holder.setTextColor(R.id.tv_week, ColorUtils.getColor(R.color.black_333333))
            holder.getView<TextView>(R.id.tv_week).setBackground(null)
        }
    }
}
