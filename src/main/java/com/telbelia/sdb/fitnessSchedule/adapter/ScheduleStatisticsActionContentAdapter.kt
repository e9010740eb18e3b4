/*
 * Binds each ScheduleStatisticsContent entry to one cell of a statistics grid. Each cell shows its
 * 1-based index and a styled text of reps or seconds, plus weight when capacity is non-zero.
 * convert first builds the plain string and then lays size and colour spans over it by character
 * offsets, so every span position depends on the exact layout of that string.
 * ScheduleStatisticsActionGroupAdapter creates one of these adapters per action row.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleStatisticsContent
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ScheduleStatisticsActionContentAdapter :
    BaseQuickAdapter<ScheduleStatisticsContent, BaseViewHolder>(R.layout.item_schedule_statistics_content) {
    override fun convert(holder: BaseViewHolder, item: ScheduleStatisticsContent) {
        // getItemPosition gives the cell's index in this adapter's list; adding one numbers the
        // cells from 1, so the first cell shows 1.
        val getItemPosition = getItemPosition(item)
        holder.setText(R.id.tv_number, "${getItemPosition + 1}")
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        // Only the exact value NUMBER gives the count unit 次; any other value, null included, is
        // treated as seconds. Both units are one character long, which the span offsets below rely
        // on.
        val unit = if (StringUtils.equals(item.unit, "NUMBER")) {
            "次"
        } else {
            "s"
        }

        val weight = TextUtil.formatFloat(item.capacity)
        val number = item.number.toString()
        // A capacity of exactly 0.0 drops the weight part, giving e.g. 12次; otherwise the text is
        // number, unit, " x ", formatted weight and kg, e.g. 12次 x 20kg.
        val content = if (item.capacity == 0.0f) {
            number + unit
        } else {
            "$number$unit x ${weight}kg"
        }
        val spannableStringBuilder = SpannableStringBuilder(content)
        // The unit character is drawn at 9sp for counts and 12sp for seconds, and greyed below.
        // Both spans cover only the unit, from number.length to number.length + unit.length.
        val textSize7 = if (StringUtils.equals(item.unit, "NUMBER")) {
            AutoSizeUtils.sp2px(context, 9f)
        } else {
            AutoSizeUtils.sp2px(context, 12f)
        }

        val absoluteSizeSpan2 = AbsoluteSizeSpan(textSize7)

        spannableStringBuilder.setSpan(
            absoluteSizeSpan2,
            number.length, number.length + unit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#999999")),
            number.length,
            number.length + unit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        val textSize5 = AutoSizeUtils.sp2px(context, 10f)
        // The kg spans apply only for positive capacity. For 12次 x 20kg, number and weight are 2
        // characters each, so kg sits at 2+2+4 = 8 to 10, where the 4 is the unit plus " x ".
        if (item.capacity > 0f) {
            val span = AbsoluteSizeSpan(textSize5)
            spannableStringBuilder.setSpan(
                span, number.length + (weight).length + 4, number.length + (weight).length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")),
                number.length + (weight).length + 4,
                number.length + (weight).length + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The x separator sits at number.length + 2, after the one-character unit and a space,
            // e.g. index 4 to 5 in 12次 x 20kg.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")),
                number.length + 2,
                number.length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        tvContent.text = spannableStringBuilder
    }

}
