/*
 * Performs the same binding as ScheduleDetailsMotionGroupAdapter but inflates
 * item_schedule_details_motion_group2. Each row gets a group-count label, with the rest time
 * appended when positive, and a nested vertical list of actions drawn by
 * CreateScheduleActionAdapter.
 */
package com.telbelia.sdb.fitnessSchedule.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.telbelia.sdb.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ScheduleDetailsMotionGroupAdapter2 : BaseQuickAdapter<ScheduleMotionGroupInfo, BaseViewHolder>(
    R.layout.item_schedule_details_motion_group2) {

    override fun convert(holder: BaseViewHolder, item: ScheduleMotionGroupInfo) {
        // For groupNum 4 with interGroupRest 30 the text is "4组  组间休息30s"; any rest of 0 or less
        // leaves only "4组".
        val text = if (item.interGroupRest > 0){
            "${item.groupNum}组  组间休息${item.interGroupRest}s"
        }else{
            "${item.groupNum}组"
        }
        val spannableStringBuilder = SpannableStringBuilder(text)
        // groupNum's digit count marks where 组 starts; groupNum 5 has length 1, so the span runs
        // from index 1 to 2.
        val length = item.groupNum.toString().length
        val sp2px: Int = AutoSizeUtils.sp2px(context,9f)
        // Smaller text for the unit character right after the group count
        spannableStringBuilder.setSpan(AbsoluteSizeSpan(sp2px),length,length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tv_group_number).text = spannableStringBuilder
        // Adapter and layout manager are rebuilt on each bind, so recycled rows never show a
        // previous item's actList.
        val actionAdapter = CreateScheduleActionAdapter()
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_action)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = actionAdapter
        actionAdapter.setList(item.actList)
        // The rest-time block is hidden unconditionally; the rest value is shown only through the
        // label text.
        holder.setGone(R.id.cl_rest_time,true)
    }
}
