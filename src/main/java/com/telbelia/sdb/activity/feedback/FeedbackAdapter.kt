/*
 * Binds each FeedbackBean to one row of item_feedback_layout, showing its content, its creation
 * time as year-month-day hour:minute, and a resolved or pending label chosen by ifHandle.
 */
package com.telbelia.sdb.activity.feedback

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.FeedbackBean
import com.telbelia.sdb.R

class FeedbackAdapter : BaseQuickAdapter<FeedbackBean, BaseViewHolder>(R.layout.item_feedback_layout) {
    override fun convert(holder: BaseViewHolder, item: FeedbackBean) {
        holder.setText(R.id.tv_content, item.feedbackContent)
        holder.setText(
            R.id.tv_time,
            TimeUtils.millis2String(item.createTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
        )
        holder.setText(R.id.tv_status, if (item.ifHandle) "已解决" else "待解决")
        // Color follows the same flag as the label: unhandled items get orange, handled ones grey.
        holder.setTextColor(
            R.id.tv_status,
            ColorUtils.getColor(if (!item.ifHandle) R.color.orange_FF7C3B else R.color.color_cdcdcd)
        )
    }
}
