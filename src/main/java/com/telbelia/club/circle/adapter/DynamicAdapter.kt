/*
 * Binds each DynamicBean to an item_dynamic row in a list that also supports load-more paging.
 * Each row shows the name, creation time, content, like count, a like icon picked by likeOrNot,
 * and a more button shown only when ifOwner is true. The avatar is loaded with Glide and cropped
 * to a circle. getTimeString turns createTime into a relative or absolute label measured against
 * the device clock.
 */
package com.telbelia.club.circle.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.circle.DynamicBean
import com.telbelia.club.R

class DynamicAdapter : BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.item_dynamic), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        holder.setText(R.id.tv_name, item.userName)
        // createTime!! throws if the bean has no time, and likeOrNot and ifOwner below are
        // unwrapped the same way.
        holder.setText(R.id.tv_time, getTimeString(item.createTime!!))
        holder.setText(R.id.tv_dynamic_name, item.contentInfo)
        holder.setText(R.id.tv_like, item.likeNum.toString())
        if (item.likeOrNot!!) {
            holder.setBackgroundResource(R.id.iv_dynamic_like, R.drawable.ic_circle_is_like)
        } else {
            holder.setBackgroundResource(R.id.iv_dynamic_like, R.drawable.ic_circle_like)
        }
        holder.setVisible(R.id.iv_dynamic_more, item.ifOwner!!)
        Glide.with(context).load(item.userImg).circleCrop().into(holder.getView<ImageView>(R.id.iv_head))
    }

    // Relative time for the last day, full date and time beyond that
    private fun getTimeString(createTime: Long): String {
        val l = System.currentTimeMillis()
        val m = l - createTime
        // m is elapsed milliseconds and the checks run from longest to shortest; for example, m =
        // 9,000,000 (2.5 hours) skips this branch and gives 9,000,000 / 3,600,000 = 2 hours,
        // because integer division truncates.
        if (m > 1000 * 60 * 60 * 24) {
            return TimeUtils.millis2String(createTime, "yyyy-MM-dd HH:mm")
        }
        // The check is strict, so exactly 3,600,000 ms falls through to the minute branch and
        // shows 60 minutes.
        if (m > 1000 * 60 * 60) {
            val i = m / (1000 * 60 * 60)
            return "${i}小时前"
        }
        if (m >= 1000 * 60) {
            val i = m / (1000 * 60)
            return "${i}分钟前"
        }
        // A negative m, from a createTime later than the device clock, also lands here.
        if (m < 1000 * 60) {
            return "刚刚"
        }
        return ""
    }
}
