/*
 * Binds each ScheduleMotionGroupInfo on the pause screen to a row showing either a multi-action
 * set or a single-action summary. With more than one action, the row shows the set count and lists
 * the actions through a nested ScheduleTrainPauseActionAdapter. With one action, it hides that
 * list and writes a combined text such as 12次 x 20kg x 3组 into tv_group, plus the rest after the
 * set. The name and group text turn red when select is true and grey otherwise, and rows come from
 * ScheduleTrainPauseGroupAdapter.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.utils.TextUtil
import com.telbelia.sdb.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ScheduleTrainPauseMotionAdapter :
    BaseQuickAdapter<ScheduleMotionGroupInfo, BaseViewHolder>(R.layout.item_schedule_train_pause_motion) {
    override fun convert(holder: BaseViewHolder, item: ScheduleMotionGroupInfo) {
        // setVisible(false) makes the check icon invisible while it still takes up space, unlike
        // the setGone calls elsewhere.
        holder.setVisible(R.id.iv_check, false)
        holder.setText(R.id.tv_name, item.actGroupName)

        // The nested adapter is filled on every bind, even when the single-action branch below
        // then hides it.
        val adapter = ScheduleTrainPauseActionAdapter()
        val rvAction = holder.getView<RecyclerView>(R.id.rv_action)
        rvAction.layoutManager = LinearLayoutManager(context)
        rvAction.adapter = adapter
        adapter.setList(item.actList)

        val tvGroup = holder.getView<TextView>(R.id.tv_group)
        // The multi-action branch uses the motion group's own groupNum, while the single-action
        // branch below reads groupNum from the action itself.
        if (item.actList.size > 1) {
            val text = "${item.groupNum}组"
            val spannableStringBuilder = SpannableStringBuilder(text)
            val absoluteSizeSpan = AbsoluteSizeSpan(AutoSizeUtils.sp2px(context, 10f))
            // Only the 组 character is shrunk to 10sp; it starts right after the digits, e.g. index
            // 1 to 2 in 3组.
            spannableStringBuilder.setSpan(
                absoluteSizeSpan,
                item.groupNum.toString().length,
                item.groupNum.toString().length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            tvGroup.text = spannableStringBuilder
            holder.setGone(R.id.rest, true)
            holder.setGone(R.id.tv_rest_time, true)
            holder.setVisible(R.id.rv_action, true)
        } else { // 一个或无时，显示单组
            holder.setGone(R.id.rv_action, true)
            // Exactly one action gives the summary text; an empty actList leaves tv_group blank,
            // but the rest views below are still evaluated.
            if (item.actList.size == 1) {
                val scheduleActionInfo = item.actList[0]
                val unit = if (StringUtils.equals(scheduleActionInfo.unit, "NUMBER")) {
                    "次"
                } else {
                    "s"
                }
                val weight = TextUtil.formatFloat(scheduleActionInfo.weight)
                val number = scheduleActionInfo.number.toString()
                // Zero weight gives e.g. 12次 x 3组; otherwise the text is 12次 x 20kg x 3组, with the
                // weight always followed by "kg x " before the count.
                val content = if (scheduleActionInfo.weight == 0.0f) {
                    number + unit +" x "+ scheduleActionInfo.groupNum.toString() +"组"
                } else {
                    "$number$unit x $weight"+"kg x "+ scheduleActionInfo.groupNum.toString() +"组"
                }

                val spannableStringBuilder = SpannableStringBuilder(content)
                val textSize7 = if (StringUtils.equals(scheduleActionInfo.unit, "NUMBER")) {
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

                val textSize3 = AutoSizeUtils.sp2px(context, 10f)
                val span3 = AbsoluteSizeSpan(textSize3)
                // The last character is 组 in both forms, so content.length - 1 marks it for the
                // 10sp span.
                spannableStringBuilder.setSpan(
                    span3,
                    content.length-1,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                val textSize5 = AutoSizeUtils.sp2px(context, 10f)
                // kg starts at number + weight + 4, as in the other adapters; in 12次 x 20kg x 3组
                // that is 2+2+4 = 8, ending at 10 before the second x.
                if (scheduleActionInfo.weight > 0f) {
                    val span = AbsoluteSizeSpan(textSize5)
                    spannableStringBuilder.setSpan(
                        span,
                        number.length + (weight).length + 4,
                        number.length + (weight).length + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                tvGroup.text = spannableStringBuilder
            } else {
                tvGroup.text = ""
            }

            // The rest views appear only in the single or empty case and only for a positive
            // afterGroupRest, formatted as e.g. 60s; the multi-action branch always hides them.
            if (item.afterGroupRest > 0) {
                holder.setGone(R.id.rest, false)
                holder.setGone(R.id.tv_rest_time, false)
                holder.setText(R.id.tv_rest_time, String.format("%ds", item.afterGroupRest))
            } else {
                holder.setGone(R.id.rest, true)
                holder.setGone(R.id.tv_rest_time, true)
            }
        }
        // Colours are applied on every bind, outside both branches, so a recycled row never keeps
        // the highlight of a previously selected item.
        holder.setTextColor(
            R.id.tv_name, if (item.select) {
                Color.parseColor("#F53C59")
            } else {
                Color.parseColor("#666666")
            },
        )
        holder.setTextColor(
            R.id.tv_group, if (item.select) {
                Color.parseColor("#F53C59")
            } else {
                Color.parseColor("#666666")
            },
        )
    }
}
