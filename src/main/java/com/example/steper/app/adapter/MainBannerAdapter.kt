/*
 * Binds a MainBean to one item of a banner list, writing its count, time and calorie totals into
 * text views with a compact "w" suffix for large values and fixed caps beyond the largest range.
 * Each of the three values picks one of three ranges independently, then a step icon is attached
 * and the three label texts are copied as given.
 */
package com.example.steper.app.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.utils.UnitUtil
import com.example.lib_ble.utils.RopeMathUtil
import com.example.steper.R
import com.example.steper.app.main.bean.MainBean

class MainBannerAdapter : BaseQuickAdapter<MainBean, BaseViewHolder>(R.layout.main_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MainBean) {
        // Stores the bind position on the item view so code holding only the view can read which
        // item it shows.
        holder.itemView.tag = holder.adapterPosition
        holder.setText(R.id.item_title, item.title)

        if (item.num < 100000) {
            holder.setText(R.id.today_time, "${item.num}")
        } else if (item.num < 10000000) {
            holder.setText(R.id.today_time, "${item.num / 10000}w")
        } else {
            holder.setText(R.id.today_time, "999.9w+")
        }

        if (item.time / 60 < 100000) {
            // The quotient by 60 is rounded up when any remainder exists, so 125 gives 2 plus 1,
            // i.e. 3min.
            val data: Int = (item.time / 60).toInt() + if (item.time % 60 > 0) 1 else 0
            holder.setText(R.id.today_consume, UnitUtil.numberRoundRule(data) + "min")
        } else if (item.time / 60 < 10000000) {
            // Divides by 10000.0 so the minute count keeps a fraction before numberRoundRule
            // formats it.
            val timeData: Double = (item.time / 60 / 10000.0)
            holder.setText(R.id.today_consume, UnitUtil.numberRoundRule(timeData.toFloat()) + "w min")
        } else {
            holder.setText(R.id.today_consume, "999.9w+ min")
        }

        if (item.calorie < 10000.0) {
            // When the value from saveOneHalf is whole it is printed through toInt, so no trailing
            // ".0" appears.
            if (RopeMathUtil.isInteger(RopeMathUtil.saveOneHalf(item.calorie))) {
                holder.setText(R.id.today_class, "${RopeMathUtil.saveOneHalf(item.calorie).toInt()}kcal")
            } else {
                holder.setText(R.id.today_class, "${RopeMathUtil.saveOneHalf(item.calorie)}kcal")
            }
        } else if (item.calorie < 10000000) {
            if (RopeMathUtil.isInteger(RopeMathUtil.saveOneHalf(item.calorie / 10000.0))) {
                holder.setText(R.id.today_class, "${RopeMathUtil.saveOneHalf(item.calorie / 10000.0).toInt()}w kcal")
            } else {
                holder.setText(R.id.today_class, "${RopeMathUtil.saveOneHalf(item.calorie / 10000.0)}w kcal")
            }
        } else {
            holder.setText(R.id.today_class, "999.9w+ kcal")
        }
        val todayTime = holder.getView<TextView>(R.id.today_fixtime)
        val rdRes: Drawable = ResourceUtils.getDrawable(R.drawable.main_page_step)
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are
        // sized to its minimum dimensions first.
        rdRes.setBounds(
            0, 0, rdRes.minimumWidth,
            rdRes.minimumHeight
        )
        todayTime.setCompoundDrawables(rdRes, null, null, null)

        holder.setText(R.id.today_fixtime, item.numText)
        holder.setText(R.id.today_fixconsume, item.timeText)
        holder.setText(R.id.today_fixclass, item.calorieText)
    }


}
