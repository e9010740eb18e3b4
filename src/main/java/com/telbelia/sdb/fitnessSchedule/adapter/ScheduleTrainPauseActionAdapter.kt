/*
 * Binds each ScheduleActionInfo inside a multi-action set on the pause screen. It reuses the
 * motion row layout but hides that layout's check, rest and rest-time views. Each row gets the
 * action name and a styled count or duration, with weight when non-zero.
 * ScheduleTrainPauseMotionAdapter supplies these rows when a set has more than one action.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ScheduleTrainPauseActionAdapter :
    BaseQuickAdapter<ScheduleActionInfo, BaseViewHolder>(R.layout.item_schedule_train_pause_motion) {
    override fun convert(holder: BaseViewHolder, item: ScheduleActionInfo) {
        // The layout is shared with ScheduleTrainPauseMotionAdapter, so the views only that
        // adapter fills are set gone here.
        holder.setGone(R.id.iv_check, true)
        holder.setGone(R.id.rest, true)
        holder.setGone(R.id.tv_rest_time, true)
        holder.setText(R.id.tv_name, "  ${item.actName}")

        val tvGroup = holder.getView<TextView>(R.id.tv_group)

        val unit = if (StringUtils.equals(item.unit, "NUMBER")) {
            "次"
        } else {
            "s"
        }
        val weight = TextUtil.formatFloat(item.weight)
        val number = item.number.toString()
        // The text is number plus unit, with " x ", the weight and kg appended unless weight is
        // exactly zero, e.g. 12次 x 20kg. It is written into tv_group, not into a content view.
        val content = if (item.weight == 0.0f) {
            number + unit
        } else {
            "$number$unit x ${weight}kg"
        }

        val spannableStringBuilder = SpannableStringBuilder(content)
        // The unit span is 10sp for counts and 14sp for seconds, and it covers just the
        // one-character unit after the number.
        val textSize7 = if (StringUtils.equals(item.unit, "NUMBER")) {
            AutoSizeUtils.sp2px(context, 10f)
        } else {
            AutoSizeUtils.sp2px(context, 14f)
        }
        val absoluteSizeSpan2 = AbsoluteSizeSpan(textSize7)
        spannableStringBuilder.setSpan(
            absoluteSizeSpan2,
            number.length, number.length + unit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        val textSize5 = AutoSizeUtils.sp2px(context, 10f)
        // For positive weight the kg suffix is shrunk to 10sp. It starts at number length + weight
        // length + 4, the 4 being one unit character plus " x ", e.g. 2+2+4 = 8 in 12次 x 20kg.
        if (item.weight > 0f) {
            val span = AbsoluteSizeSpan(textSize5)
            spannableStringBuilder.setSpan(
                span, number.length + (weight).length + 4, number.length + (weight).length + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tvGroup.text = spannableStringBuilder
    }
}
