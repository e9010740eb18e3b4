/*
 * Binds weight measurements as a vertical timeline. Each row shows BMI, weight, body fat, weight
 * change, a mood icon and the clock time. Connector lines are hidden at both ends of the list.
 */
package com.telbelia.sdb.mvvm.adapters

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.bean.weight.Detail
import com.telbelia.rope.utils.file.formatNumberFloat
import com.telbelia.sdb.R

class HomeWeightRecordAdapter :
    BaseQuickAdapter<Detail, BaseViewHolder>(R.layout.item_home_weight_record) {
    override fun convert(holder: BaseViewHolder, item: Detail) {
        // The first row hides its upper connector and the last row hides its lower one, so a
        // single-item list hides both.
        if (getItemPosition(item) == 0) {
            holder.setVisible(R.id.v_top_line, false)
        } else {
            holder.setVisible(R.id.v_top_line, true)
        }

        if (getItemPosition(item) == data.size - 1) {
            holder.setVisible(R.id.v_bottom_line, false)
        } else {
            holder.setVisible(R.id.v_bottom_line, true)
        }
        holder.setText(
            R.id.tv_bmi,
            item.bmi?.let { "%s %s".format(formatNumberFloat(it.toFloat()), item.bmiInfo) } ?: "-")
        // Always one decimal place: a weight of 72.34 shows as 72.3Kg.
        holder.setText(R.id.tv_weight, "%.1fKg".format(item.weight.toFloat()))
        holder.setText(
            R.id.tv_body, item.bodyFat?.let { formatNumberFloat(it.toFloat()) } ?: "-")
        holder.setText(
            R.id.tv_weight_change,
            item.different?.let { formatNumberFloat(it.toFloat()) + "kg" } ?: "-")

        // Any value other than GOOD or BAD, null included, gets the neutral icon.
        when (item.differentImg) {
            "GOOD" -> {
                holder.setImageResource(R.id.iv_emote, R.drawable.ic_weight_record_happy)
            }

            "BAD" -> {
                holder.setImageResource(R.id.iv_emote, R.drawable.ic_weight_record_sad)
            }

            else -> {
                holder.setImageResource(R.id.iv_emote, R.drawable.ic_weight_record_flat)
            }
        }
        // createTime is read as epoch milliseconds and shown as hours and minutes only.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime, "HH:mm"))
    }
}
