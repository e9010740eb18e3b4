/*
 * Renders a month calendar as a sectioned list. Header sections carry a SelectTrainingDayMonthBean
 * and place the month label in one of seven weekday columns, while body sections carry a
 * SelectTrainingDayBean and show a single day. Each callback checks the wrapped object's type and
 * leaves the view untouched when it is the other kind. A day's isSelect flag switches it between
 * white text on the selected drawable and grey text with no background.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbelia.sdb.R
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDayMonthBean
import com.telbelia.sdb.fitnessSchedule.bean.SelectTrainingDaySection

class SelectTrainingDayAdapter() :
    BaseSectionQuickAdapter<SelectTrainingDaySection, BaseViewHolder>(
        R.layout.item_training_day_month_layout,
        R.layout.item_training_day_day_layout
    ) {
    override fun convertHeader(helper: BaseViewHolder, item: SelectTrainingDaySection) {
        val data = item.`object`
        if (data is SelectTrainingDayMonthBean) {
            // week 1 goes to the last column (tv_7), and weeks 2–7 go to tv_1–tv_6. Any other
            // value sets no text. A recycled header may still show another month in another
            // column, so every column is cleared first.
            listOf(R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7).forEach {
                helper.setText(it, "")
            }
            when (data.week) {
                1 -> helper.setText(R.id.tv_7, data.month)
                2 -> helper.setText(R.id.tv_1, data.month)
                3 -> helper.setText(R.id.tv_2, data.month)
                4 -> helper.setText(R.id.tv_3, data.month)
                5 -> helper.setText(R.id.tv_4, data.month)
                6 -> helper.setText(R.id.tv_5, data.month)
                7 -> helper.setText(R.id.tv_6, data.month)
            }
        }
    }

    /**
     * Day cells are bound here, while month headers go through convertHeader with their own
     * layout.
     */
    override fun convert(holder: BaseViewHolder, item: SelectTrainingDaySection) {
        val data = item.`object`
        if (data is SelectTrainingDayBean) {
            holder.setText(R.id.tv_day, data.day)
            // Both branches set the text colour and the background, so a recycled cell never keeps
            // the highlight of a previously selected day.
            if (data.isSelect) {
                holder.setTextColor(R.id.tv_day, ColorUtils.getColor(R.color.white))
                holder.setBackgroundResource(R.id.tv_day, R.drawable.month_select_bg)
            } else {
                holder.setTextColor(R.id.tv_day, ColorUtils.getColor(R.color.black_666666))
                holder.getView<TextView>(R.id.tv_day).setBackground(null)
            }
        }
    }


}
