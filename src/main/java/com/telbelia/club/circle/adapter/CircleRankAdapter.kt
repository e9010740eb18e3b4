/*
 * Binds rank rows into item_circle_rank with load-more support. Each row shows a 1-based rank, the
 * name, the amount with its unit and a circle-cropped avatar.
 */
package com.telbelia.club.circle.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.bean.circle.CircleRankBean
import com.telbelia.club.R

class CircleRankAdapter :
    BaseQuickAdapter<CircleRankBean.RankList, BaseViewHolder>(R.layout.item_circle_rank),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CircleRankBean.RankList) {
        // The rank comes from the item's place in the adapter data, not from the bean, so index 0
        // shows 1.
        holder.setText(R.id.tv_rank, (getItemPosition(item) + 1).toString())
        holder.setText(R.id.tv_name, item.userName)
        holder.setText(R.id.tv_activity_value, item.amount)
        holder.setText(R.id.activity_value, item.unit)
        Glide.with(context)
            .load(item.img)
            .circleCrop()
            .into(holder.getView(R.id.iv_head) as ImageView)
    }
}
