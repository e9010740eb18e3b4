/*
 * Binds one banner card of daily totals: a count, a duration and calories, each shortened with a
 * "w" suffix (ten-thousands) above a limit and capped at a fixed "999.9w+" text. The same card
 * also shows a small icon and the item's three caption texts.
 */
package com.telbelia.rope.adapter.main

import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.log.LogUtils
import com.cj.common.utils.UnitUtil
import com.example.lib_ble.utils.RopeMathUtil
import com.telbelia.rope.R
import com.telbelia.rope.main.beans.MainBean

class MainBannerAdapter :
    BaseQuickAdapter<MainBean, BaseViewHolder>(R.layout.main_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MainBean) {
        LogUtils.showCoutomMessage("convert", "item=$item")
        // Stores the adapter position on the item view so code holding only the view can recover
        // its row.
        holder.itemView.tag = holder.adapterPosition
        holder.setText(R.id.item_title, item.title)
        // Counts up to 99999 are shown as they are, counts below ten million are divided by 10000
        // and given a "w" suffix, and anything larger shows the cap text.
        if (item.num < 100000) {
            holder.setText(R.id.today_time, item.num.toString())
        } else if (item.num < 10000000) {
            holder.setText(R.id.today_time, (item.num / 10000).toString() + "w")
        } else {
            holder.setText(R.id.today_time, "999.9w+")
        }
        // time is turned into minutes rounded up: 125 gives 2 whole minutes plus 1 for the 5 left
        // over, so 3min.
        if (item.time / 60 < 100000) {
            val i = (item.time / 60).toInt() + if (item.time % 60 > 0) 1 else 0
            holder.setText(R.id.today_consume, UnitUtil.numberRoundRule(i) + "min")
        } else if (item.time / 60 < 10000000) {
            // In the middle range the minutes are divided by 10000.0 and formatted by
            // UnitUtil.numberRoundRule. For example, 600000 seconds are 10000 minutes, shown as
            // the rounded form of 1.0 with a "w min" suffix.
            val d = item.time / 60 / 10000.0
            holder.setText(R.id.today_consume, UnitUtil.numberRoundRule(d.toFloat()) + "w min")
        } else {
            holder.setText(R.id.today_consume, "999.9w+ min")
        }
        // Calories below 10000 are shown after RopeMathUtil.saveOneHalf. When
        // RopeMathUtil.isInteger accepts that value, it is printed through toInt so no fraction is
        // shown.
        if (item.calorie < 10000) {
            if (RopeMathUtil.isInteger(RopeMathUtil.saveOneHalf(item.calorie))) {
                holder.setText(
                    R.id.today_class,
                    RopeMathUtil.saveOneHalf(item.calorie).toInt().toString() + "kcal"
                )
            } else {
                holder.setText(
                    R.id.today_class,
                    RopeMathUtil.saveOneHalf(item.calorie).toString() + "kcal"
                )
            }
        } else if (item.calorie < 10000000) {
            // The same whole-number check is applied after dividing by 10000.0 for the "w kcal"
            // range.
            if (RopeMathUtil.isInteger(RopeMathUtil.saveOneHalf(item.calorie / 10000.0))) {
                holder.setText(
                    R.id.today_class,
                    RopeMathUtil.saveOneHalf(item.calorie / 10000.0).toInt().toString() + "w kcal"
                )
            } else {
                holder.setText(
                    R.id.today_class,
                    RopeMathUtil.saveOneHalf(item.calorie / 10000.0).toString() + "w kcal"
                )
            }
        } else {
            holder.setText(R.id.today_class, "999.9w+ kcal")
        }
        val view: TextView = holder.getView(R.id.today_fixtime)
        val drawable = ResourceUtils.getDrawable(R.drawable.rope_samll_icon)
        // setCompoundDrawables draws a drawable using its own bounds, so they are set to its
        // minimum size first or the icon could be drawn with zero size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(drawable, null, null, null)
        holder.setText(R.id.today_fixtime, item.numText)
        holder.setText(R.id.today_fixconsume, item.timeText)
        holder.setText(R.id.today_fixclass, item.calorieText)
    }
}
