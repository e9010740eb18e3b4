/*
 * Binds one numbered motion group inside a schedule: its set count with an optional rest between
 * sets, then a nested CreateScheduleActionAdapter listing its actions.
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

class CreateScheduleMotionAdapter :  BaseQuickAdapter<ScheduleMotionGroupInfo, BaseViewHolder>(R.layout.item_create_schedule_action_layout){
    override fun convert(holder: BaseViewHolder, item: ScheduleMotionGroupInfo) {
        // The position shown counts from one.
        holder.setText(R.id.tv_num,"${getItemPosition(item)+1}")
        // groupNum 3 with interGroupRest 60 gives "3组  组间休息60s"; a rest of zero or less shows only
        // "3组".
        val text=if (item.interGroupRest>0){
            "${item.groupNum}组  组间休息${item.interGroupRest}s"
        }else{
            "${item.groupNum}组"
        }
        val information = SpannableStringBuilder(text)
        // Shrinks the single 组 character after the digits to 9sp: for 3 it spans index 1 to 2, for
        // 12 index 2 to 3.
        information.setSpan(
            AbsoluteSizeSpan(AutoSizeUtils.sp2px(context, 9f)),
            item.groupNum.toString().length,
            item.groupNum.toString().length+1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.getView<TextView>(R.id.tv_group_number).text=information
        // Each bind creates a new action adapter fed from this group's actList.
        val adapter=CreateScheduleActionAdapter()
        val rvContent=holder.getView<RecyclerView>(R.id.rv_action_item)
        rvContent.layoutManager=LinearLayoutManager(context)
        rvContent.adapter=adapter
        adapter?.setList(item?.actList)
    }
}
