/*
 * Binds sign-in detail entries into item_circle_sign_details rows in one of two modes fixed at
 * construction. With dayStatistics set, rank and value are blanked and amount is read as a
 * millisecond timestamp shown as relative time. Otherwise the row shows position, amount and the
 * count unit 次. Every row also loads a circle-cropped avatar.
 */
package com.telbelia.club.circle.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.circle.CircleSignDetailsBean
import com.telbelia.club.R

class CircleSignDetailsListAdapter(val dayStatistics: Boolean) :
    BaseQuickAdapter<CircleSignDetailsBean.RankDTO, BaseViewHolder>(R.layout.item_circle_sign_details) {

    override fun convert(holder: BaseViewHolder, item: CircleSignDetailsBean.RankDTO) {
        holder.setText(R.id.tv_name, item.username)
        if (dayStatistics) {
            holder.setText(R.id.tv_rank, "")
            holder.setText(R.id.tv_activity_value, "")
            holder.setText(R.id.activity_value, getTimeString(item.amount.toLong()))
        } else {
            holder.setText(R.id.tv_rank, item.position.toString())
            holder.setText(R.id.tv_activity_value, item.amount)
            holder.setText(R.id.activity_value, "次")
        }
        Glide.with(context)
            .load(item.pic)
            .circleCrop()
            .into(holder.getView(R.id.iv_head) as ImageView)
    }

    /**
     * Over 24 h shows the date and time, over 1 h whole hours, and from 1 min whole minutes. For
     * example, 90 minutes ago gives 1小时前. A future timestamp gives 刚刚.
     */
    private fun getTimeString(createTime: Long): String {
        val l = System.currentTimeMillis() - createTime
        // At the boundaries, exactly 24 h (86,400,000 ms) falls to the hours branch as 24小时前, and
        // exactly 1 h (3,600,000 ms) falls to the minutes branch as 60分钟前.
        return if (l > 24 * 60 * 60 * 1000) {
            TimeUtils.millis2String(createTime, "yyyy-MM-dd HH:mm")
        } else if (l > 60 * 60 * 1000) {
            "${l / (60 * 60 * 1000)}小时前"
        } else if (l >= 60 * 1000) {
            "${l / (60 * 1000)}分钟前"
        } else if (l < 60 * 1000) {
            "刚刚"
        } else {
            ""
        }
    }
}
