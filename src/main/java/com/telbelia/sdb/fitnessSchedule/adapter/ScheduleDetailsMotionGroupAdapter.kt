/*
 * Binds each ScheduleMotionGroupInfo to a row with a group-count label and a nested vertical list
 * of its actions, drawn by CreateScheduleActionAdapter. The label may carry the inter-group rest
 * time, and the rest-time block in the layout is always removed.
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

class ScheduleDetailsMotionGroupAdapter : BaseQuickAdapter<ScheduleMotionGroupInfo, BaseViewHolder>(
    R.layout.item_schedule_details_motion_group) {

    override fun convert(holder: BaseViewHolder, item: ScheduleMotionGroupInfo) {

        // The rest suffix appears only when interGroupRest is positive: groupNum 3 with rest 60
        // gives "3组  组间休息60s", and rest 0 gives "3组".
        val text = if (item.interGroupRest > 0){
            "${item.groupNum}组  组间休息${item.interGroupRest}s"
        }else{
            "${item.groupNum}组"
        }
        val spannableStringBuilder = SpannableStringBuilder(text)
        // The digit count of groupNum is the index of 组; for groupNum 12 the length is 2, so the
        // span covers index 2 to 3.
        val length = item.groupNum.toString().length
        val sp2px: Int = AutoSizeUtils.sp2px(context,9f)
        // Smaller text for the unit character right after the group count
        spannableStringBuilder.setSpan(AbsoluteSizeSpan(sp2px),length,length + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tv_group_number).text = spannableStringBuilder
        // A new action adapter is created per bind, so the nested list always holds this item's
        // actList.
        val actionAdapter = CreateScheduleActionAdapter()
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_action)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = actionAdapter
        actionAdapter.setList(item.actList)
        // cl_rest_time is gone on every bind whatever interGroupRest is, so the rest value shows
        // only inside the label text.
        holder.setGone(R.id.cl_rest_time,true)
    }
}
