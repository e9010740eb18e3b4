/*
 * Binds each DataListBean to a row that has two alternative groups. Every bind shows one group and
 * hides the other, so a recycled row never keeps the layout of the other record type. A recordType
 * of exactly "WALK" picks the walk group; anything else, including null, picks the general group.
 */
package com.telbelia.sdb.mvvm.adapters

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cj.common.bean.statistics.DataListBean
import com.example.lib_ble.utils.RopeMathUtil
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ItemStatisticsSportLayoutBinding

/**
 * 最近运动记录：群走记录只显示时间和步数，其余记录显示名称、时间和各项数值
 */
class StatisticsSporAdapter :
    BaseQuickAdapter<DataListBean, BaseDataBindingHolder<ItemStatisticsSportLayoutBinding>>(R.layout.item_statistics_sport_layout) {
    override fun convert(holder: BaseDataBindingHolder<ItemStatisticsSportLayoutBinding>, item: DataListBean) {
        // With no data binding attached to the holder, the row is left as it is.
        val binding = holder.dataBinding ?: return
        // The end timestamp is used when present, and null falls back to the start time. If the
        // result is null or 0, the time text is empty.
        val time = item.endTimestamp ?: item.startTimestamp
        val timeText = if (time == null || time == 0L) "" else TimeUtils.millis2String(time, "MM/dd HH:mm")
        if (item.recordType == "WALK") {
            binding.clWalk.visibility = View.VISIBLE
            binding.clOther.visibility = View.GONE
            binding.tvWalkTime.text = timeText
            // A null count shows as 0.
            binding.tvWalkNum.text = (item.count ?: 0).toString()
            binding.tvWalkUnit.text = "步"
        } else {
            binding.clWalk.visibility = View.GONE
            binding.clOther.visibility = View.VISIBLE
            binding.tvName.text = item.recordName ?: ""
            binding.tvTime.text = timeText
            binding.tvValue1.text = (item.count ?: 0).toString()
            binding.tvValue2.text = RopeMathUtil.formatHourMinuteSecond(item.duration ?: 0)
            // Calorie, frequency and capacity are each rounded to a whole number, and a null value
            // shows as 0.
            binding.tvValue3.text = Math.round(item.calorie ?: 0f).toString()
            binding.tvValue4.text = Math.round(item.frequency ?: 0f).toString()
            binding.tvValue5.text = Math.round(item.capacity ?: 0f).toString()
        }
    }
}
